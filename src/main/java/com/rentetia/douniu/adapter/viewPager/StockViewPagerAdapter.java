/*
 * Supplies one FragmentFenShi per DinZhi entry, passing that entry's SecurityID under "code" in
 * the fragment arguments. The page count follows mList, and addDatas replaces the list's contents
 * in place.
 */
package com.rentetia.douniu.adapter.viewPager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentetia.douniu.bean.stock.DinZhi;
import com.rentetia.douniu.bean.stock.FenShi;
import com.rentetia.douniu.view.fragment.FragmentFenShi;

import java.util.ArrayList;

public class StockViewPagerAdapter extends FragmentPagerAdapter {


    private ArrayList<DinZhi> mList;

    public StockViewPagerAdapter(FragmentManager fm, ArrayList<DinZhi> dinZhiArrayList,ArrayList<FenShi> list) {
        super(fm);
        // The caller's list is kept by reference, so addDatas clearing it also empties the
        // caller's list.
        mList = dinZhiArrayList;

    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position.
        // Arguments are used so the code survives fragment re-creation.
        Bundle bundle = new Bundle();
        FragmentFenShi fFenShi = new FragmentFenShi();
        bundle.putString("code",mList.get(position).SecurityID);
        fFenShi.setArguments(bundle);
        return fFenShi;

    }

    @Override
    public int getCount() {
        if(mList == null){

            return 0;
        }

        return mList.size();
    }

    public void addDatas(ArrayList<DinZhi> list){
        // mList must be non-null here, unlike in getCount, which guards against null.
        mList.clear();
        mList.addAll(list);
    }
}

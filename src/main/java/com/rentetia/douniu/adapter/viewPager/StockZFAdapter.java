/*
 * Serves three fixed tabs of FStockZDC fragments, all built once in the constructor with types 1,
 * 2 and 3 and titles in the same order. Only the first fragment receives mData as its "data" list.
 * getItem and getPageTitle index the prebuilt lists modulo the fragment count. addDatas refills
 * mData in place and notifies the pager.
 */
package com.rentetia.douniu.adapter.viewPager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rentetia.douniu.bean.stock.ZhangFu;
import com.rentetia.douniu.view.fragment.FStockZDC;

import java.util.ArrayList;

public class StockZFAdapter extends FragmentPagerAdapter {

    private ArrayList<ZhangFu> mData = null;

    private ArrayList<String> titles = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public StockZFAdapter(FragmentManager fm, ArrayList<ZhangFu> list) {
        super(fm);
        // The list is held by reference, so addDatas changes the caller's list as well.
        mData = list;
        titles.add("涨幅榜");
        titles.add("跌幅榜");
        titles.add("成交额");

        FStockZDC fStockZDC1 = new FStockZDC();
        FStockZDC fStockZDC2 = new FStockZDC();
        FStockZDC fStockZDC3 = new FStockZDC();

        Bundle args1 = new Bundle();
        Bundle args2 = new Bundle();
        Bundle args3 = new Bundle();

        args1.putInt("type",1);
        // Only the type-1 fragment gets the data list; types 2 and 3 receive just their type.
        args1.putParcelableArrayList("data",mData);
        fStockZDC1.setArguments(args1);
        fragments.add(fStockZDC1);



        args2.putInt("type",2);
        fStockZDC2.setArguments(args2);
        fragments.add(fStockZDC2);


        args3.putInt("type",3);
        fStockZDC3.setArguments(args3);
        fragments.add(fStockZDC3);



    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index within the three titles. For example, position 4 gives 4 % 3
        // = 1, which is "跌幅榜".
        return titles.get(position % fragments.size());
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position % fragments.size());

    }



    @Override
    public int getCount() {

        return fragments.size();
    }

    public void addDatas(ArrayList<ZhangFu> list){

        // mData must be non-null here. It is cleared and refilled rather than replaced, so every
        // holder of the same list sees the new rows.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();

    }
}

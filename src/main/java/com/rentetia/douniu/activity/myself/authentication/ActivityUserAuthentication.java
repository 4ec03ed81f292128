/*
 * Hosts the identity-upload screen: FragmentUploadCard and FragmentPersonalCardUpload sit in a
 * NoSlidingViewPager under a TabLayout titled "身份证" and "其他证件". The idCardStatus Intent extra
 * picks the mode. "3" or "4" hides the tab row, disables swiping and opens the second page; any
 * other value, including a missing extra, shows the tabs on the first page. Activity results are
 * forwarded to every fragment that the support FragmentManager currently holds.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.util.UnitTurnUtil;
import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.TablayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityUserAuthentication extends BaseActivity {

    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tl_user)
    TabLayout tlUser;
    @BindView(R.id.vp_user)
    NoSlidingViewPager vpUser;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * Filled in parallel with titleList: title i labels fragment i. Both lists are handed to the
     * adapter as they are.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private AdapterOfVp adapterOfVp;
    private String idCardStatus;
    Fragment uploadFragment;
    Fragment uploadcardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_authentication);
        ButterKnife.bind(this);
        idCardStatus = getIntent().getStringExtra("idCardStatus");
        ivBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBaseTitle.setText("上传身份信息");

        // The order in which fragments are added is the page order; setCurrentItem(1) below relies
        // on uploadcardFragment being second.
        uploadFragment = new FragmentUploadCard();
        uploadcardFragment = new FragmentPersonalCardUpload();

        fragmentArrayList.add(uploadFragment);
        fragmentArrayList.add(uploadcardFragment);
        titleList.add("身份证");
        titleList.add("其他证件");

        adapterOfVp = new AdapterOfVp(getSupportFragmentManager(), fragmentArrayList, titleList);
        vpUser.setAdapter(adapterOfVp);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        tlUser.setupWithViewPager(vpUser);
        // Posted so that it runs after onCreate returns and the tab views exist; the 120 px width
        // and height are converted with px2dip before being passed.
        tlUser.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtil.setIndicator(tlUser, UnitTurnUtil.px2dip(ContextUtil.getContext(), 120),
                        UnitTurnUtil.px2dip(ContextUtil.getContext(), 120));
            }
        });

        // statuses "3" and "4" hide the tabs and lock the pager on the second page
        if ("3".equals(idCardStatus)||"4".equals(idCardStatus)){
            llTab.setVisibility(View.GONE);
            vpUser.setCanScroll(false);
            vpUser.setCurrentItem(1);
        }else {
            llTab.setVisibility(View.VISIBLE);
            vpUser.setCanScroll(true);
            vpUser.setCurrentItem(0);
        }

    }

    /**
     * Every held fragment receives every result, so each fragment must check requestCode itself
     * and ignore results it did not ask for.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Page count follows the fragment list's size, and getPageTitle indexes the title list by the
     * same position, so the title list must be at least as long.
     */
    public class AdapterOfVp extends FragmentPagerAdapter {
        private List<Fragment> list_fragment = new ArrayList<>();
        private List<String> list_title = new ArrayList<>();

        public AdapterOfVp(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
            super(fm);
            // The constructor's lists replace the empty ones from the field initializers; the
            // adapter keeps the caller's lists rather than copies.
            this.list_fragment = list_fragment;
            this.list_title = list_title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_title.get(position);
        }
    }
}

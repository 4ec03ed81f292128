/*
 * Hosts a two-tab screen where a TabLayout drives a ViewPager over an ask-question fragment and a
 * my-questions fragment. onCreate only sets the layout, asks the IM SDK manager for its
 * conversation list and wires the back button. All paging setup happens in onResume, guarded by
 * null and empty checks so it runs once per instance even though onResume repeats. Each resume
 * also reads a shared-preference flag stored under the isToMyAskList key, jumps to the second tab
 * when it is true and then writes false back, so one jump happens each time the flag is set.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.TIMManager;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.moudle.askanswer.fragment.AskAnswerFragment;
import com.rentetia.douniu.moudle.askanswer.fragment.MyAskFragment;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ResourceUtil;
import com.rentetia.douniu.utils.TablayoutUtil;
import com.rentetia.util.SpTools;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AskAnswerHomeActivity
 */
public class AskAnswerHomeActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "AskAnswerHomeActivity";
    //是否自动跳转到 我的提问界面列表
    public static final String isToMyAskList = "isToMyAskList";
    //我要提问
    private AskAnswerFragment askAnswerFragment;
    //我的提问
    private MyAskFragment myAskFragment;
    //tablayout
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    //viewpager
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    //TabLayout标签的集合
    private List<Fragment> list_fragment = new ArrayList<>();
    //TabLayout有多少标签
    private List<String> list_title = new ArrayList<>();
    //是否跳到我的提问列表界面
    private boolean isToAskList = false;
    //viewpager适配器
    private FragmentStatePagerAdapter mAdapter;
    //返回键
    @BindView(R.id.rl_base_back)
    public RelativeLayout rlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_answer_home);
        LogUtils.e("TAG", "AskAnswerHomeActivity" + "-----------getStatusBarHeight="+ WindowScreenUtils.getStatusBarHeight(this));
        //获取会话列表
        TIMManager.getInstance().getConversationList();
        //返回按钮
        rlBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //防止创建多个实例
        if(askAnswerFragment == null){
            askAnswerFragment = new AskAnswerFragment();
        }
        if(myAskFragment == null){
            myAskFragment = new MyAskFragment();
        }
        //防止list_fragment重复添加
        if(list_fragment.size() == 0){
            list_fragment.add(askAnswerFragment);
            list_fragment.add(myAskFragment);
        }
        if(list_title.size() == 0){
            // Titles come from a string array resource and are added in array order, only while
            // the list is still empty.
            String [] work_one = ResourceUtil.getResource().getStringArray(R.array.fragment_ask_question);
            for(int i = 0;i < work_one.length;i++){
                list_title.add(work_one[i]);
            }
        }
        //防止页面多次调用适配器而导致页面错位
        if(mAdapter == null){
            // Both lists are handed to the adapter in the order built above; creating it only once
            // keeps the ViewPager from receiving a fresh adapter on every resume.
            mAdapter = new BarItemAdapter(getSupportFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            //将TabLayout和ViewPager关联起来。
            mTabLayout.setupWithViewPager(mViewPager);
            //设置默认第一个标签高亮
            mTabLayout.getTabAt(0).select();
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.e("TAG", "------------------position="+tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

            });
            // Posted so the indicator is adjusted after the TabLayout has been laid out; calling
            // it directly here could run before the tabs have sizes.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TablayoutUtil.setIndicator(mTabLayout, UnitTurnUtil.px2dip(ContextUtil.getContext(),90.0F), UnitTurnUtil.px2dip(ContextUtil.getContext(),90.0F));
                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.e("TAG", "------------------position="+position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        //判断是否自动切换到我的提问列表界面
        isToAskList = SpTools.getBoolean(AskAnswerHomeActivity.this, isToMyAskList,false);
        if(isToAskList){
            mTabLayout.getTabAt(1).select();
        }
        // Cleared at once so that a later resume, such as returning from another screen, keeps
        // whatever tab the user left selected.
        SpTools.setBoolean(ContextUtil.getContext(), isToMyAskList, false);
        LogUtils.e("TAG", "AskAnswerHomeActivity" + "-----------isToAskList------------------"+isToAskList);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other id reaches default and does nothing.
        switch (v.getId()){
            //返回键
            case R.id.rl_base_back:
                finish();
                break;
            default:
                break;
        }
    }
}

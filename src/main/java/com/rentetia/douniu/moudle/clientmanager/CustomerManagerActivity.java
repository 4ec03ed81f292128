/*
 * Hosts a two-tab customer screen: a ViewPager holds a client list fragment and a client group
 * fragment, and a TabLayout linked to it shows custom tab views built by getTabView. onCreate must
 * create both pages, link the tabs and then replace each tab's view, because the listeners from
 * initEvent read those custom views to switch icon, text color and spinner visibility. The spinner
 * lives only in the first tab's view. Its selections go to whatever FreshDataListener was last
 * stored in the static field through getFreshData.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.TablayoutUtil;

import java.util.ArrayList;
import java.util.List;

//客户管理->我的客户模块
public class CustomerManagerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CustomerManagerActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Assigned only while getTabView(0) builds the first tab's view; every later spinner call uses
     * this one instance.
     */
    Spinner spinner = null;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Pages and titles are kept index-aligned: index 0 is the client list, index 1 the client
     * group, and BarItemAdapter receives both lists.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private String[] labelNams = {"我的客户", "客户群"};
    /**
     * Both icon arrays are indexed by tab position, so they must keep the same length and order as
     * labelNams.
     */
    private int[] iconSelect = {R.drawable.client_manager_client_select,
            R.drawable.client_manager_group_select};
    private int[] iconUnselect = {R.drawable.client_manager_client_unselect,
            R.drawable.client_manager_group_unselect};

    /**
     * Static, so it is shared by every instance of this activity and outlives it; the last
     * registration through getFreshData wins.
     */
    public static FreshDataListener freshDataListener;

    public static void getFreshData(FreshDataListener freshDataListener) {

        CustomerManagerActivity.freshDataListener = freshDataListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_customer);
        LogUtils.e("TAG", "CustomerManagerActivity--------onCreate---------");
        tvTitle.setText("我的客户");

        // Titles are inserted by index so that listTitle.get(position) in getTabView matches the
        // tab order.
        listTitle.add(0, labelNams[0]);
        listTitle.add(1, labelNams[1]);

        ClientListFragment clientListFragment = new ClientListFragment();
        ClientGroupFragment clientGroupFragment = new ClientGroupFragment();
        mFragList.add(0, clientListFragment);
        mFragList.add(1, clientGroupFragment);

        BarItemAdapter adapter = new BarItemAdapter(getSupportFragmentManager(), mFragList, listTitle);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, which is why getTabAt(0) and
        // getTabAt(1) exist below.
        tabLayout.setupWithViewPager(viewPager);

        //界面显示小滑块改变大小
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtil.setIndicator(tabLayout,
                        UnitTurnUtil.px2dip(ContextUtil.getContext(), 80),
                        UnitTurnUtil.px2dip(ContextUtil.getContext(), 60));
            }
        });

        // Tab 0 must be built first: getTabView(1) calls setAdapter on the spinner field, and only
        // getTabView(0) assigns that field.
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));

        ivBack.setOnClickListener(this);

        // Registered after the custom views exist, since the handlers fetch the icon and text from
        // tab.getCustomView().
        initEvent();
    }

    /**
     * Inflates one tab layout and styles it as selected for position 0 and unselected otherwise,
     * so the first tab starts out active. Every call, for either position, sets the adapter and
     * listener on the single spinner field again.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_client_manager, null);
        TextView tv = view.findViewById(R.id.tv);
        ImageView iv = view.findViewById(R.id.iv);

        //只有第一个显示Spinner
        if (position == 0) {
            spinner = view.findViewById(R.id.spinner);
            tv.setText(listTitle.get(position));
            iv.setImageResource(iconSelect[position]);
            tv.setTextColor(Color.parseColor("#FFE31D1A"));
            spinner.setVisibility(View.VISIBLE);
        } else {
            tv.setText(listTitle.get(position));
            iv.setImageResource(iconUnselect[position]);
        }
        LogUtils.e("TAG", "CustomerManagerActivityTest------getTabView--------" + position);
        // Entries come from the client_manager_spinner array, and each chosen index is passed
        // unchanged to freshDataListener.freshDats.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.client_manager_spinner));
        spinner.setAdapter(dataAdapter);

        //下拉选项的处理
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                freshDataListener.freshDats(position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    private void initEvent() {
        // Only select and unselect change a tab's look; reselecting the current tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 按下的标签
     *
     * @param tab
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab as well as restyling it; tab 0 also makes the spinner
        // visible again.
        View view = tab.getCustomView();
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        tv.setTextColor(Color.parseColor("#FFE31D1A"));
        if (tab.getPosition() == 0) {
            iv.setImageResource(iconSelect[0]);
            viewPager.setCurrentItem(0);
            spinner.setVisibility(View.VISIBLE);
        } else {
            iv.setImageResource(iconSelect[1]);
            viewPager.setCurrentItem(1);
        }
        LogUtils.e("TAG", "CustomerManagerActivityTest------changeTabSelect--------" + tab.getPosition());
    }

    /**
     * 恢复按下的标签
     *
     * @param tab
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        // Only the unselected tab's icon and text color change here; the pager is moved by
        // changeTabSelect for the newly selected tab.
        View view = tab.getCustomView();
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        tv.setTextColor(Color.parseColor("#FF222222"));
        if (tab.getPosition() == 0) {
            iv.setImageResource(iconUnselect[0]);

        } else {
            iv.setImageResource(iconUnselect[1]);
            spinner.setVisibility(View.INVISIBLE);
        }
        LogUtils.e("TAG", "CustomerManagerActivityTest------changeTabNormal--------" + tab.getPosition());
    }

    @Override
    public void onClick(View v) {

        // Only the back button is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    public interface FreshDataListener {
        void freshDats(int position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

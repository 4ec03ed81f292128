/*
 * Second-floor panel that shows twelve fixed function tiles in a two-column staggered grid. The
 * tiles are built locally and each carries a type code, which onItemClick maps to the screen to
 * open. Pull-down refresh is off, and pull-up only plays a 300 ms footer without loading anything.
 * The text link and Back both close the panel with the main_enter/second_exit transition. Back
 * also sets a RESULT_OK result with an empty "type" extra.
 */
package com.rentetia.douniu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveuser.TVHomeActivity;
import com.rentetia.douniu.activity.myself.install.ActivityAskQuestion;
import com.rentetia.douniu.activity.shop.ActivityShop;
import com.rentetia.douniu.activity.zhima.ActivityZhimaIndex;
import com.rentetia.douniu.activity.ziben.ActivityZibentongjian;
import com.rentetia.douniu.adapter.HotFunctionAdapter;
import com.rentetia.douniu.bean.HotFunctionBean;
import com.rentetia.douniu.moudle.askanswer.activity.AskAnswerHomeActivity;
import com.rentetia.douniu.moudle.datacenter.DragonListActivity;
import com.rentetia.douniu.moudle.datacenter.StockSearchActivity;

import java.util.ArrayList;

public class SecondFloorActivity extends AppCompatActivity implements View.OnClickListener, HotFunctionAdapter.OnItemClickListener {

    /**
     * These three views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_to_first_floor)
    TextView tvToFirstFloor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_floor);
        // Has to follow setContentView, because binding looks the ids up in the layout that was
        // just inflated.
        ButterKnife.bind(this);

        // 功能推荐数据
        HotFunctionAdapter hotFunctionAdapter = new HotFunctionAdapter(this, creteHotFunctionDataList());

        // 瀑布流布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        // Two vertical columns. Each tile is placed in the shorter column, so rows need not line
        // up.
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(hotFunctionAdapter);

        // 上拉刷新控件
        refreshLayout.setEnableRefresh(false);
        // No data is fetched here. The footer just closes after 300 ms, so the list never grows
        // past its twelve tiles.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(300);
            }
        });

        // Both method references lead back to this activity's own handlers, so grid taps and the
        // text link are handled below.
        hotFunctionAdapter.setOnItemClickListener(this::onItemClick);
        tvToFirstFloor.setOnClickListener(this::onClick);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // 关闭二楼后返回一楼的主页面
        setResult(RESULT_OK, new Intent().putExtra("type", ""));
        finish();
        // 返回一楼的过渡动画
        overridePendingTransition(R.anim.main_enter, R.anim.second_exit);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_to_first_floor) {
            finish();
//在finish方法后面加上这个进入动画和退出动画
            overridePendingTransition(R.anim.main_enter, R.anim.second_exit);
        }
    }

    /**
    * <pre>
    * @desc: 创建功能推荐的数据
    * </pre>
    */
    private ArrayList<HotFunctionBean.ModuleBean> creteHotFunctionDataList() {
        // The list order is the tile order in the grid. Each type string is a key that onItemClick
        // switches on, so a new tile needs a matching case there or its taps do nothing.
        ArrayList<HotFunctionBean.ModuleBean> hotFunctionBeans = new ArrayList<>();

        // One variable is reused, but it gets a fresh ModuleBean before each add, so every list
        // entry is a separate object.
        HotFunctionBean.ModuleBean moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "1";
        moduleBean.name = "斗牛TV";
        moduleBean.describe = "交易时间，在线直播";
        // iconUrl holds a drawable resource id here, not a web address.
        moduleBean.iconUrl = R.drawable.second_floor_tv;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "2";
        moduleBean.name = "斗牛学院";
        moduleBean.describe = "投资进阶，实战课程";
        moduleBean.iconUrl = R.drawable.second_floor_class_video;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "3";
        moduleBean.name = "金股池";
        moduleBean.describe = "短/中线股票优选";
        moduleBean.iconUrl = R.drawable.second_floor_gold_pool;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "6";
        moduleBean.name = "牛视点";
        moduleBean.describe = "最新投资策略";
        moduleBean.iconUrl = R.drawable.second_floor_bull_view;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        // Types are not in numeric order: "1029" sits between "6" and "4" because the list follows
        // the display order.
        moduleBean.type = "1029";
        moduleBean.name = "百问百答";
        moduleBean.describe = "专业投顾，有问必答";
        moduleBean.iconUrl = R.drawable.second_floor_ask_anser;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "4";
        moduleBean.name = "直播秀";
        moduleBean.describe = "畅聊A股交朋友";
        moduleBean.iconUrl = R.drawable.second_floor_living_show;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "13";
        moduleBean.name = "知马研报";
        moduleBean.describe = "中线行业调研报告";
        moduleBean.iconUrl = R.drawable.second_floor_research_report;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "11";
        moduleBean.name = "资本价";
        moduleBean.describe = "股票估值系统";
        moduleBean.iconUrl = R.drawable.second_floor_capital_pirce;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "5";
        moduleBean.name = "商城";
        moduleBean.describe = "你的A股百宝箱";
        moduleBean.iconUrl = R.drawable.second_floor_shopping;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "1035";
        moduleBean.name = "千股千寻";
        moduleBean.describe = "智能诊股，数据说话";
        moduleBean.iconUrl = R.drawable.second_floor_judhe_stock;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "1025";
        moduleBean.name = "龙虎榜";
        moduleBean.describe = "深挖游资走向";
        moduleBean.iconUrl = R.drawable.second_floor_dragon_rank;
        hotFunctionBeans.add(moduleBean);

        moduleBean = new HotFunctionBean.ModuleBean();
        moduleBean.type = "12";
        moduleBean.name = "问问题";
        moduleBean.describe = "问题反馈，联系客服";
        moduleBean.iconUrl = R.drawable.second_floor_ask_question;
        hotFunctionBeans.add(moduleBean);

        return hotFunctionBeans;
    }

    /**
    * <pre>
    * @desc: 点击功能的帮回调
    * </pre>
    */
    @Override
    public void onItemClick(String type) {
        // A String switch compares with equals. A type without a case starts nothing, and a null
        // type would throw NullPointerException.
        switch (type) {
            case "1":
                startActivity(new Intent(this, TVHomeActivity.class));
                break;
            case "13":
                startActivity(new Intent(this, ActivityZhimaIndex.class));
                break;
            case "12":
                startActivity(new Intent(this, ActivityAskQuestion.class));
                break;
            case "11":
                startActivity(new Intent(this, ActivityZibentongjian.class));
                break;
            case "1025":
                startActivity(new Intent(this, DragonListActivity.class));
                break;
            case "1029":
                startActivity(new Intent(this, AskAnswerHomeActivity.class));
                break;
            case "1035":
                startActivity(new Intent(this, StockSearchActivity.class));
                break;
            // Types 2, 3, 4 and 6 have no screen of their own. Each reopens HomeActivity with its
            // type as the "type" extra.
            case "2":
                // intent is declared in this case, but its scope is the whole switch block, so
                // cases 3, 4 and 6 reassign it without declaring it again.
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case "3":
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case "5":
                startActivity(new Intent(this, ActivityShop.class));
                break;
            case "4":
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case "6":
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("type", "6");
                startActivity(intent);
                break;
        }
    }
}

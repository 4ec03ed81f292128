/*
 * Shows a vertical list of ZhangFu rows passed in through the fragment arguments and keeps it
 * current with a repeating timer. The view, adapter, timer and task are created only when their
 * fields are null, so a recreated view reuses them. Each timer run calls loadData, which posts a
 * signed request with the type argument and replaces the adapter rows with the parsed StockZDC
 * data. onDestroyView cancels and clears the timer, and the close icon opens the index list
 * screen.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockIndexListActivity;
import com.rentetia.douniu.adapter.recycleView.StockZDCAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.stock.StockZDC;
import com.rentetia.douniu.bean.stock.ZhangFu;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 股市行情固定类
 */
public class FStockZDC extends BaseFragment {

    private static final String TAG = "FStockZDC";
    @BindView(R.id.rv_stocklist_zdc)
    RecyclerView rvZdc;


    private int type;

    Unbinder unbinder;
    private View view;

    private StockZDCAdapter adapter;
    private ArrayList<ZhangFu> data;

    private boolean isAttach = false;
    private Timer mTimer = null;
    private TimerTask mTask = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttach = true;
    }

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The inflated view is cached across view recreations, and it is detached from any old
        // parent first because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.f_stock_zdc, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        unbinder = ButterKnife.bind(this, view);

        // The arguments must hold "data" as a parcelable ArrayList and "type" as an int, and
        // getArguments() is dereferenced directly.
        data = getArguments().getParcelableArrayList("data");
        type = getArguments().getInt("type");

        if (adapter == null) {
            if (type == 1) {
                adapter = new StockZDCAdapter(getActivity(), data, type);
            } else {
                adapter = new StockZDCAdapter(getActivity(), data, type);
            }
            rvZdc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvZdc.setAdapter(adapter);
        }

        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTask == null) {

            mTask = new TimerTask() {
                @Override
                public void run() {
                    loadData();
                }
            };
        }

        // refresh the list every 5 seconds
        if (mTimer != null && mTask != null) {
            // The first run is immediate (delay 0), then every 5000 ms. A Timer rejects a task
            // that was already scheduled or cancelled, so mTask is cleared along with mTimer in
            // onDestroyView.
            mTimer.schedule(mTask, 0, 5000);
        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        NewsInternetRequest.postSignRequest(getString(R.string.stock_zdc), params, new ParseListener<String>() {
            @Override
            public void onResponse(String o) {
                // The response JSON is mapped onto StockZDC, and its data list replaces the
                // adapter contents instead of being appended.
                StockZDC zhangFuList = new Gson().fromJson(o, StockZDC.class);
                adapter.setData(zhangFuList.data);
                LogUtils.e("TAG", "FStockZDC---------加载数据-----------" + zhangFuList.data);
            }

            @Override
            public String onError(Exception e) {
                return null;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mTimer != null){
            mTimer.cancel();
        }
        // A cancelled Timer cannot take new tasks, so nulling both fields makes the next view
        // creation build a new timer and task.
        mTimer = null;
        mTask = null;
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close_zdc)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), StockIndexListActivity.class));
    }

}

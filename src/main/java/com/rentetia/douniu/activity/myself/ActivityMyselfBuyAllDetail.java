/*
 * Shows one service record in detail: the advisor's avatar, nickname and a list of service items.
 * It loads them once from the serverValidInfo endpoint, keyed by sxId and uvNameId from the
 * intent. initView must run before visitInternet, because it fills both ids. On a "10" reply the
 * adapter is created with its click listener the first time, and later replies only replace its
 * data. A tap hands the whole reply and the tapped item to
 * HomeChannelJumpUtils.jumpToContentForSeverInfo with true, where the expired detail screen passes
 * false.
 */
package com.rentetia.douniu.activity.myself;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.SeverInfoAdapter;
import com.rentetia.douniu.bean.MyServer.MyServerInfo;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityMyselfBuyAllDetail extends AppCompatActivity {

    @BindView(R.id.iv_rl_bg)
    ImageView ivbg;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_advisor)
    ImageView ivAdvisor;
    @BindView(R.id.tv_base_repay)
    TextView tvBaseRepay;
    @BindView(R.id.rv_buy_all)
    RecyclerView rvBuyAll;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Filled from the "uv_sx_id" and "uv_name_id" extras in initView; a missing extra leaves null,
     * which is put in the request map as is.
     */
    private String uv_sx_id;
    private String uv_name_id;
    private SeverInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_buy_all_detail);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the request carries the ids read from the intent.
        visitInternet();
    }

    private void visitInternet() {
        Map<String, String> paamers = new HashMap<>();
        paamers.put("sxId", uv_sx_id);
        paamers.put("uvNameId", uv_name_id);
        new BaseInternetRequestNew
                (this, new BaseInternetRequestNew.HttpUtilsListenerNew<MyServerInfo>() {
                    @Override
                    public void onResponse(MyServerInfo bean, int requstCode) {
                        // Only code "10" fills the screen; a null reply or code leaves it
                        // unchanged.
                        if (bean != null && bean.businessCode != null) {
                            if (bean.businessCode.equals("10")) {
                                LogUtils.e("TAG", "--onResponse---"+bean.udNickname);
                                // Crops the avatar to a circle and shows the placeholder drawable
                                // until the image loads.
                                RequestOptions options = RequestOptions.circleCropTransform()
                                        .placeholder(R.drawable.home_adviosr_img);//开启圆形图片
                                // udPhotoFileid is handed to Glide as the image source for the
                                // avatar.
                                Glide.with(ActivityMyselfBuyAllDetail.this).load(bean.udPhotoFileid).apply(options).into(ivAdvisor);
                                tvTittle.setText(bean.udNickname);
                                // An empty item list shows the no-data view but still sets up the
                                // adapter below.
                                if (bean.serverInfoList.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                // The adapter and listener are built only on the first reply; a
                                // later reply swaps the items through setData.
                                if(adapter==null){
                                    adapter = new SeverInfoAdapter(ActivityMyselfBuyAllDetail.this, bean.serverInfoList);
                                    rvBuyAll.setLayoutManager(new LinearLayoutManager(ActivityMyselfBuyAllDetail.this, RecyclerView.VERTICAL, false));
                                    rvBuyAll.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new SeverInfoAdapter.MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int SeverPosition) {
                                            // Passes the reply the listener was built with and the
                                            // item at the tapped position; true is the flag this
                                            // screen sends.
                                            HomeChannelJumpUtils.jumpToContentForSeverInfo(ActivityMyselfBuyAllDetail.this,
                                                    bean,bean.serverInfoList.get(SeverPosition),true);
                                        }
                                    });
                                }else {
                                    adapter.setData(bean.serverInfoList);
                                }
                            } else if (bean.businessCode.equals("30")) {
                                // "30" toasts the server message, and "20" shows nothing; other
                                // codes toast only when the message is non-empty.
                                ToastUtils.toastMessage(bean.businessMessage);
                            } else if (bean.businessCode.equals("20")) {

                            } else {
                                if (!TextUtils.isEmpty(bean.businessMessage))
                                    ToastUtils.toastMessage(bean.businessMessage);
                            }
                        }

                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMsg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int requstCode) {

                    }
                }
                ).postSign(getResources().getString(R.string.serverValidInfo), true, paamers, MyServerInfo.class);

    }

    private void initView() {
        tvBaseTitle.setText("包年服务详情");
        // Read before visitInternet, which sends both values.
        uv_sx_id=getIntent().getStringExtra("uv_sx_id");
        uv_name_id=getIntent().getStringExtra("uv_name_id");
    }

    @OnClick({R.id.iv_base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
        }
    }
}

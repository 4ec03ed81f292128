/*
 * Shows the detail of one expired service record, loading it once from the serverExpireInfo
 * endpoint with sxId and uvNameId from the intent. It uses the same layout as
 * ActivityMyselfBuyAllDetail. Besides the avatar, nickname and item list, it also loads uvnImg
 * into the background image. initView reads the ids and must run before visitInternet. A "10"
 * reply builds the adapter the first time and only swaps its data on later replies. Item taps go
 * to HomeChannelJumpUtils.jumpToContentForSeverInfo with false, where the valid detail screen
 * passes true.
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
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.SeverInfoAdapter;
import com.rentetia.douniu.bean.MyServer.MyServerInfo;
import com.rentetia.douniu.bean.MyselfSeverDetailBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityMyselfBuyAllDetailExpire extends AppCompatActivity {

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
    private String uv_sx_id;
    private String uv_name_id;
    private SeverInfoAdapter adapter;
    /**
     * Inside onResponse the parameter also named bean hides this field, so every bean used there
     * is the reply, not this field.
     */
    private MyselfSeverDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the valid detail layout; only the title text and the data source differ.
        setContentView(R.layout.activity_myself_buy_all_detail);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the ids from the intent are in the request.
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
                        // Only code "10" updates the views; a null reply or code is ignored.
                        if (bean != null && bean.businessCode != null) {
                            if (bean.businessCode.equals("10")) {
                                // Crops the avatar to a circle, with a placeholder shown while it
                                // loads.
                                RequestOptions options = RequestOptions.circleCropTransform()
                                        .placeholder(R.drawable.home_adviosr_img);//开启圆形图片
                                Glide.with(ActivityMyselfBuyAllDetailExpire.this).load(bean.udPhotoFileid).apply(options).into(ivAdvisor);
                                // Loads the background as a bitmap with no placeholder, so ivbg
                                // keeps what the layout gives it until the image arrives.
                                Glide.with(ActivityMyselfBuyAllDetailExpire.this).asBitmap().load(bean.uvnImg).into(ivbg);
                                tvTittle.setText(bean.udNickname);
                                // An empty list shows the no-data view, and the adapter is still
                                // set up below.
                                if (bean.serverInfoList.size() == 0) {
                                    llNodata.setVisibility(View.VISIBLE);
                                } else {
                                    llNodata.setVisibility(View.GONE);
                                }
                                // Builds the adapter and listener once; a later reply only
                                // replaces the items through setData.
                                if(adapter==null){
                                    adapter = new SeverInfoAdapter(ActivityMyselfBuyAllDetailExpire.this, bean.serverInfoList);
                                    rvBuyAll.setLayoutManager(new LinearLayoutManager(ActivityMyselfBuyAllDetailExpire.this, RecyclerView.VERTICAL, false));
                                    rvBuyAll.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new SeverInfoAdapter.MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int SeverPosition) {
                                            // Sends the reply the listener was built with and the
                                            // tapped item, with false as the flag this screen
                                            // passes.
                                            HomeChannelJumpUtils.jumpToContentForSeverInfo(ActivityMyselfBuyAllDetailExpire.this,bean,
                                                    bean.serverInfoList.get(SeverPosition),false);
                                        }
                                    });
                                }else {
                                    adapter.setData(bean.serverInfoList);
                                }

                            } else if (bean.businessCode.equals("30")) {
                                // "30" toasts the server message, and "20" is silent; other codes
                                // toast only a non-empty message.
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
                ).postSign(getResources().getString(R.string.serverExpireInfo), true, paamers, MyServerInfo.class);

    }

    private void initView() {
        tvBaseTitle.setText("包年服务失效详情");
        // A missing extra leaves the id null, and it is sent in the request as is.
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

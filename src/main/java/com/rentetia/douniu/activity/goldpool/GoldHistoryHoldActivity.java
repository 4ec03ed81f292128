/*
 * Shows a list of past holdings. onCreate binds the views, sets the title and back handler, then
 * reads sx_ub_id, djf_id and isVip from the launching intent and posts them to the goldSellInfo
 * endpoint. The JSON reply is parsed into LatestSellBean. On code "200" its latestSellJgcList
 * fills the RecyclerView through GoldPondSelldetailadapter, and any other code shows the server's
 * message as a toast.
 */
package com.rentetia.douniu.activity.goldpool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.GoldPondSelldetailadapter;
import com.rentetia.douniu.bean.goldpool.LatestSellBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class GoldHistoryHoldActivity  extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.rv_gold_sell)
    RecyclerView mRecyclerView;

    private int sx_ub_id;
    private int djf_id;
    private String isVip;
    private LatestSellBean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_sell_detail);
        // Binding has to run before initView and initListener, because both use the injected
        // fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0 for the ids and null for isVip, and these values are sent
        // unchanged.
        sx_ub_id = intent.getIntExtra("sx_ub_id", 0);
        djf_id = intent.getIntExtra("djf_id", 0);
        isVip = intent.getStringExtra("isVip");

        visitInternet();
    }

    private void visitInternet() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The ids go out as decimal strings; for example, 42 becomes "42".
        hashMap.put("sxId", sx_ub_id + "");
        hashMap.put("djfId", djf_id + "");
        hashMap.put("isVip", isVip);
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.goldSellInfo), hashMap, true, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                result = new Gson().fromJson(response, LatestSellBean.class);
                if (result != null) {
                    // The layout manager and adapter are only created on success, so after a
                    // failed reply the list has no adapter.
                    if (result.code.equals("200")) {

                        List<LatestSellBean.LatestSell.LatestSellJgcList> data = result.data.latestSellJgcList;
                        GoldPondSelldetailadapter goldPondSelldetailadapter = new GoldPondSelldetailadapter(GoldHistoryHoldActivity.this, data);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(GoldHistoryHoldActivity.this, LinearLayoutManager.VERTICAL, false));
                        mRecyclerView.setAdapter(goldPondSelldetailadapter);

                    } else {
                        ToastUtils.toastMessage(result.message);
                    }
                }
            }

            @Override
            public String onError(Exception e) {
                // On error the progress dialog is dismissed and no message is shown.
                ProgressDialogUtil.dismissProgressDialog();
                return null;
            }
        });
    }

    private void initListener() {
        ivBaseBack.setOnClickListener(this);
    }

    private void initView() {
        tvBaseTitle.setText("历史持仓");
        // The shared title bar's edit icon is hidden on this screen.
        ivBaseEdit.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so every other id falls to default.
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            default:
                break;
        }
    }
}

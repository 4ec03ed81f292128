/*
 * Shows a profit ranking fetched from the server in one of two scroll panes. onCreate binds the
 * views, reads an optional recommend id from the launching intent and posts one signed request.
 * The response callback uses the result's type to pick the day pane or the week pane, fills that
 * pane's list and hides the other. onDestroy releases the view bindings, which is why the callback
 * first checks whether the activity is already destroyed.
 */
package com.rentetia.douniu.activity.goldpool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.goldpool.RankDayAdapter;
import com.rentetia.douniu.adapter.goldpool.RankWeekAdapter;
import com.rentetia.douniu.bean.goldpool.ProfitRankBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class GoldPoolRankActivity extends AppCompatActivity {

    private static final String TAG = "GoldPoolRankActivity";
    /**
     * Intent extra key for the recommend id, also used as the request parameter name.
     */
    public static final String FLAG_RECOMMEND_ID = "recommendId";


    @BindView(R.id.tv_top_title_day)
    TextView tvTitleDay;
    @BindView(R.id.tv_top_title_week)
    TextView tvTitleWeek;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_rank_day)
    RecyclerView rvRankDay;
    @BindView(R.id.sc_rank_day)
    NestedScrollView svRankDay;
    @BindView(R.id.sc_rank_week)
    NestedScrollView svRankWeek;
    @BindView(R.id.rv_rank_week)
    RecyclerView rvRankWeek;
    private Unbinder unbinder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_pool_rank);
        unbinder = ButterKnife.bind(this);
        llBack.setOnClickListener(view -> finish());
        String recommendId = getIntent().getStringExtra(FLAG_RECOMMEND_ID);
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(recommendId)) {
            // The extra must be a decimal integer string or parseInt throws. Parsing and turning
            // the number back into text normalizes it, so "007" is sent as "7". With no extra the
            // map stays empty and the request carries no parameters.
            int id = Integer.parseInt(recommendId);
            map.put(FLAG_RECOMMEND_ID, "" + id);
        }
        // Posts to the endpoint named by the jgcIncomeData string resource and maps the reply onto
        // ProfitRankBean, which is handed to onResponse below.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ProfitRankBean>() {
            @Override
            public void onResponse(ProfitRankBean result, int id) {
                // The answer may come after the screen is closed and its views unbound: then it
                // changes nothing.
                if (isDestroyed()) {
                    return;
                }
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(result.businessCode)) {
                    String type = result.type;
                    // Type "1" fills the day pane, and "2" and "3" both use the week pane. Any
                    // other type leaves both panes and both titles as they were.
                    if ("1".equals(type)) {
                        tvTitleDay.setText(result.title);
                        svRankDay.setVisibility(View.VISIBLE);
                        svRankWeek.setVisibility(View.INVISIBLE);
                        // Each response builds a new adapter and layout manager, so the list shows
                        // only this result's infoList.
                        RankDayAdapter adapter = new RankDayAdapter(GoldPoolRankActivity.this, result.infoList);
                        rvRankDay.setLayoutManager(new LinearLayoutManager(GoldPoolRankActivity.this, LinearLayoutManager.VERTICAL, false));
                        rvRankDay.setAdapter(adapter);
                    } else if ("2".equals(type) || "3".equals(type)) {
                        tvTitleWeek.setText(result.title);
                        svRankDay.setVisibility(View.INVISIBLE);
                        svRankWeek.setVisibility(View.VISIBLE);
                        RankWeekAdapter adapter = new RankWeekAdapter(GoldPoolRankActivity.this, result.infoList);
                        rvRankWeek.setLayoutManager(new LinearLayoutManager(GoldPoolRankActivity.this, LinearLayoutManager.VERTICAL, false));
                        rvRankWeek.setAdapter(adapter);
                    }
                } else {
                    // A business code other than success shows the server's message instead of a
                    // list.
                    ToastUtils.toastMessage(result.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.jgcIncomeData), true, map, ProfitRankBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. It must run only once, because a second unbind throws.
        unbinder.unbind();
    }
}

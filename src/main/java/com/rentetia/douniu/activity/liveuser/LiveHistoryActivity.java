/*
 * Shows a paged list of past broadcasts for the room whose id arrives in the launching intent,
 * loading each page through a signed POST request. onCreate binds the views and calls initData,
 * which builds the request from the shared historyPage counter. The first usable response creates
 * the adapter and wires pull-to-refresh and load-more; later responses replace the list on page 1
 * or append otherwise. Refresh and load-more change historyPage before calling initData again, a
 * failed request steps a later page back, and both callbacks end the pull/load spinner.
 */
package com.rentetia.douniu.activity.liveuser;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboHistoryAdapter;
import com.rentetia.douniu.bean.living.ZhiboHistoryBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class LiveHistoryActivity extends AppCompatActivity {
    @BindView(R.id.rv_zhibo_history)
    PullLoadMoreRecyclerView rvZhibo;
    @BindView(R.id.iv_kong)
    ImageView ivKong;
    @BindView(R.id.tv_history_text)
    TextView tvHistoryText;
    /**
     * Shared by request building and the response callback: starts at 1, refresh resets it,
     * load-more raises it before the request, and onError lowers it only while it is above 1.
     */
    private int historyPage = 1;
    /**
     * Stays null until a response with businessCode "10" and non-null info arrives; its nullness
     * decides whether this is first-time setup or a set/add of data.
     */
    private ZhiboHistoryAdapter historyAdapter;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azhibo_history);
        ButterKnife.bind(this);
        tvBaseTitle.setText("历史回放");
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The room id is read from the "lvr_id" extra on every call, and the page goes out as a
        // string, e.g. "2" after one load-more.
        map.put("lvrrId", getIntent().getStringExtra("lvr_id"));
        map.put("page", "" + historyPage);
        map.put("lvrrType", "2");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboHistoryBeanNew>() {

            @Override
            public void onResponse(ZhiboHistoryBeanNew zhibo, int id) {
                // Only businessCode "10" updates the list; "20" and any other code leave it as is,
                // and only a null response or null code reaches the toast in the outer else.
                if (zhibo != null && zhibo.businessCode != null) {
                    if (zhibo.businessCode.equals("10")) {
                        if (zhibo.info != null) {
                            // The empty picture and text show only for an empty first page; an
                            // empty later page leaves the list visible with what it already holds.
                            if (historyPage == 1 && zhibo.info.size() == 0) {
                                ivKong.setVisibility(View.VISIBLE);
                                tvHistoryText.setVisibility(View.VISIBLE);
                                rvZhibo.setVisibility(View.GONE);
                            } else {
                                ivKong.setVisibility(View.GONE);
                                tvHistoryText.setVisibility(View.GONE);
                                rvZhibo.setVisibility(View.VISIBLE);
                            }
                            // Setup runs once, so the item decoration and the pull listener are
                            // added a single time; doing it per response would stack decorations
                            // and offsets.
                            if (historyAdapter == null) {
                                ArrayList<ZhiboHistoryBeanNew.HistoryInfo> info = zhibo.info;
                                if (info != null && info.size() > 0) {
                                    // On first load the first item starts selected when the list
                                    // is non-empty.
                                    zhibo.info.get(0).isSelected = true;
                                }
                                historyAdapter = new ZhiboHistoryAdapter(LiveHistoryActivity.this, zhibo.info);
                                historyAdapter.setChangeColor(true);
                                rvZhibo.setLinearLayout();
                                rvZhibo.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                        // Example: position 0 gets left 0, right 5, and position 3
                                        // gets left 5, right 0.
                                        super.getItemOffsets(outRect, view, parent, state);
                                        // alternate 5px gaps between the two columns
                                        if (parent.getChildAdapterPosition(view) % 2 == 0) {
                                            outRect.left = 0;
                                            outRect.right = 5;
                                        } else {
                                            outRect.left = 5;
                                            outRect.right = 0;
                                        }
                                    }
                                });
                                rvZhibo.setAdapter(historyAdapter);
                                rvZhibo.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                                    @Override
                                    public void onRefresh() {
                                        // Back to page 1 so the response takes the setData branch
                                        // and replaces the whole list.
                                        historyPage = 1;
                                        initData();
                                    }

                                    @Override
                                    public void onLoadMore() {
                                        // Raised before the request so the response appends
                                        // through addDatas; onError undoes the step if the request
                                        // fails.
                                        historyPage++;
                                        initData();
                                    }
                                });
                            } else {
                                // Page 1 (first load after setup or a refresh) replaces the data,
                                // every later page appends to it.
                                if (historyPage == 1) {
                                    historyAdapter.setData(zhibo.info);
                                } else {
                                    historyAdapter.addDatas(zhibo.info);
                                }
                            }
                        } else {
                            // A "10" response without info only shows the server message.
                            ToastUtils.toastMessage(zhibo.businessMessage);
                        }
                    } else if (zhibo.businessCode.equals("20")) {

                    }
                } else {
                    // A null response or one without a code toasts only when there is a non-empty
                    // message.
                    if (zhibo != null && !TextUtils.isEmpty(zhibo.businessMessage))
                        ToastUtils.toastMessage(zhibo.businessMessage);
                }
                // Runs after every branch of onResponse so the refresh or load-more indicator
                // never stays on.
                rvZhibo.setPullLoadMoreCompleted();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back only above 1, so the counter never drops below 1; e.g. load-more to
                // page 3 fails and it returns to 2, so the next load-more asks for page 3 again.
                if (historyPage > 1) {
                    historyPage--;
                }
                rvZhibo.setPullLoadMoreCompleted();
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.zhiboHistoryNew), true, map, ZhiboHistoryBeanNew.class);
    }

    /**
     * The back area of the shared title bar closes the screen.
     */
    @OnClick(R.id.rl_base_back)
    public void onViewClicked() {
        finish();
    }
}

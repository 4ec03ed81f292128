/*
 * Plays one replay of a live room and lists the room's other replays beneath, with room info and a
 * gift button. onCreate sets up the player and list, then requests room info and the first replay
 * page independently. getHistory merges pages into historyList, the list shared with the adapter.
 * The first response that arrives while the list is empty calls selectStart, which picks the
 * requested replay or the first one. Both selectStart and item taps go through playVideo, which
 * refuses locked or missing videos. The gift flow checks login, fetches the gift list, shows a
 * popup built once and reused, and sends the chosen giftId for this room.
 */
package com.rentetia.douniu.activity.liveuser;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.GetgiftAdapter;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboHistoryAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.living.ZhiboDetailBeanNew;
import com.rentetia.douniu.bean.living.ZhiboGiftBeanNew;
import com.rentetia.douniu.bean.living.ZhiboHistoryBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.DragFloatActionButton;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 直播间的一条回放：播放 "lvrr_id" 对应的回放，下方是直播间信息和该直播间的回放列表（点一条换播），
 * 悬浮按钮给主播送礼物。
 */
public class HistoryDetailActivity extends BaseActivity {

    ImageView ivDetail;
    TextView tvName;
    TextView tvDesc;
    PullLoadMoreRecyclerView rvDetail;
    DragFloatActionButton btSendPresent;
    FrameLayout flRoot;
    BaseAliPlayerView jcPlayer;

    private String lvrId;
    private String lvrrId;
    private String lvrrType;
    /**
     * The page being requested: load-more increments it before the call, refresh resets it to 1,
     * and a failed request rolls it back.
     */
    private int page = 1;
    private ZhiboHistoryAdapter adapter;
    /**
     * Shared with the adapter, which is told to redraw after each in-place change.
     */
    private final ArrayList<ZhiboHistoryBeanNew.HistoryInfo> historyList = new ArrayList<>();

    private PopupWindow pw;
    private TextView myNiubi;
    /**
     * Stays null until a gift is tapped, and keeps its value across popup showings because the
     * popup is reused.
     */
    private String giftId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        lvrId = getIntent().getStringExtra("lvr_id");
        lvrrId = getIntent().getStringExtra("lvrr_id");
        lvrrType = getIntent().getStringExtra("lvrr_type");
        // Replay type defaults to "2", matching what getHistory sends.
        if (TextUtils.isEmpty(lvrrType)) {
            lvrrType = "2";
        }
        jcPlayer.setKeepScreenOn(true);
        jcPlayer.setAutoPlay(true);
        jcPlayer.setTheme(BaseAliPlayerView.Theme.Red);

        adapter = new ZhiboHistoryAdapter(this, historyList);
        adapter.setChangeColor(true);
        adapter.setOnItemClick(new ZhiboHistoryAdapter.OnItemClick() {
            @Override
            public void onclick(String video, int position) {
                playVideo(video);
            }
        });
        rvDetail.setLinearLayout();
        rvDetail.setAdapter(adapter);
        rvDetail.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A page-1 response clears the list before adding, so refresh replaces rather than
                // appends.
                page = 1;
                getHistory();
            }

            @Override
            public void onLoadMore() {
                page++;
                getHistory();
            }
        });
        getRoomInfo();
        getHistory();
    }

    /**
     * 直播间信息：主播头像、名称和简介
     */
    private void getRoomInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvrId);
        new BaseInternetRequestNew<ZhiboDetailBeanNew>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboDetailBeanNew>() {
            @Override
            public void onResponse(ZhiboDetailBeanNew bean, int id) {
                if (bean == null || !"10".equals(bean.businessCode)) {
                    return;
                }
                tvName.setText(TextUtils.isEmpty(bean.lvrName) ? bean.udNickname : bean.lvrName);
                tvDesc.setText(bean.lvrInfo);
                Glide.with(HistoryDetailActivity.this).load(bean.udPhotoFileid)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.home_adviosr_img))
                        .into(ivDetail);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.liveDetailNew), true, map, ZhiboDetailBeanNew.class);
    }

    private void getHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvrId);
        map.put("page", "" + page);
        map.put("lvrrType", lvrrType);
        new BaseInternetRequestNew<ZhiboHistoryBeanNew>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboHistoryBeanNew>() {
            @Override
            public void onResponse(ZhiboHistoryBeanNew bean, int id) {
                // Stops the pull or load-more indicator before any early return, so it never stays
                // spinning.
                rvDetail.setPullLoadMoreCompleted();
                if (bean == null || bean.businessCode == null) {
                    return;
                }
                if (!bean.businessCode.equals("10")) {
                    // Code "20" is silent; any other non-"10" code shows its message, and the list
                    // is left unchanged.
                    if (!bean.businessCode.equals("20") && !TextUtils.isEmpty(bean.businessMessage)) {
                        ToastUtils.toastMessage(bean.businessMessage);
                    }
                    return;
                }
                // A missing list is treated as an empty page.
                ArrayList<ZhiboHistoryBeanNew.HistoryInfo> info = bean.info == null ? new ArrayList<>() : bean.info;
                // Checked before a page-1 clear, so a refresh of a filled list does not restart
                // playback; while the list stays empty, every response calls selectStart again and
                // repeats its toast.
                boolean first = historyList.isEmpty();
                if (page == 1) {
                    historyList.clear();
                }
                historyList.addAll(info);
                if (first) {
                    selectStart();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                rvDetail.setPullLoadMoreCompleted();
                // Page 1 is never decremented; e.g. a failed load of page 3 returns page to 2, so
                // the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.zhiboHistoryNew), true, map, ZhiboHistoryBeanNew.class);
    }

    /**
     * 打开时播放传入的回放，列表里没有它就播放第一条
     */
    private void selectStart() {
        // No replays at all: only a toast, and the player is not touched.
        if (historyList.isEmpty()) {
            ToastUtils.toastMessage("该主播暂时没有历史回听");
            return;
        }
        ZhiboHistoryBeanNew.HistoryInfo start = historyList.get(0);
        for (ZhiboHistoryBeanNew.HistoryInfo item : historyList) {
            // Prefers the item whose lvrrId matches the intent's; with no match, or no lvrr_id,
            // the first item plays.
            if (!TextUtils.isEmpty(lvrrId) && lvrrId.equals(item.lvrrId)) {
                start = item;
                break;
            }
        }
        for (ZhiboHistoryBeanNew.HistoryInfo item : historyList) {
            // Marks exactly the chosen object as selected, compared by reference.
            item.isSelected = item == start;
        }
        adapter.setClickItemID(start.lvrrId);
        playVideo(start.lvrrVideo);
    }

    private void playVideo(String video) {
        for (ZhiboHistoryBeanNew.HistoryInfo item : historyList) {
            // A listed item with this URL and a non-zero lockStatus blocks playback; a URL not
            // found in the list is not blocked by this check.
            if (video != null && video.equals(item.lvrrVideo) && item.lockStatus != 0) {
                ToastUtils.toastMessage("往期回放暂未开放");
                return;
            }
        }
        if (TextUtils.isEmpty(video)) {
            ToastUtils.toastMessage("回放视频暂未生成");
            return;
        }
        UrlSource source = new UrlSource();
        source.setUri(video);
        // The player becomes visible only once a playable URL is set.
        jcPlayer.setVisibility(View.VISIBLE);
        jcPlayer.setLocalSource(source);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_send_present) {
            // Logged-out users go to the login screen and no gift list is requested.
            if (!SpTools.getBoolean(this, "ISLOGIN", false)) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            requestNetForGift();
        }
    }

    private void requestNetForGift() {
        new BaseInternetRequestNew<ZhiboGiftBeanNew>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboGiftBeanNew>() {
            @Override
            public void onResponse(ZhiboGiftBeanNew bean, int id) {
                if (bean == null || bean.businessCode == null) {
                    return;
                }
                if (bean.businessCode.equals("10")) {
                    showGiftPopup(bean);
                } else if (!bean.businessCode.equals("20") && !TextUtils.isEmpty(bean.businessMessage)) {
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.getgiftNew), true, null, ZhiboGiftBeanNew.class);
    }

    private void showGiftPopup(final ZhiboGiftBeanNew bean) {
        // Built on the first successful gift fetch only; the adapter and the click lookup keep the
        // first call's bean, and later calls only refresh the balance text.
        if (pw == null) {
            View popup = View.inflate(this, R.layout.living_popup_present, null);
            pw = new PopupWindow(popup, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            final RecyclerView rvGift = popup.findViewById(R.id.rv_gift_items);
            final GetgiftAdapter giftAdapter = new GetgiftAdapter(bean, this);
            // Gifts are laid out four per row.
            rvGift.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            rvGift.setAdapter(giftAdapter);
            giftAdapter.setOnItemClickListener(new GetgiftAdapter.setOnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // Clears the highlight on every visible gift cell, then highlights the tapped
                    // one.
                    for (int i = 0; i < rvGift.getChildCount(); i++) {
                        ((GetgiftAdapter.MyHolder) rvGift.getChildViewHolder(rvGift.getChildAt(i))).getIv().setBackground(null);
                    }
                    view.setBackground(getResources().getDrawable(R.drawable.backgroud_bar_zhibo_text));
                    // giftId comes from the same position in the first bean's gift list.
                    giftId = bean.giftlist.get(position).lgId;
                }
            });
            myNiubi = popup.findViewById(R.id.et_present_myniubi);
            popup.findViewById(R.id.tv_present_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until a gift has been chosen.
                    if (giftId == null) {
                        ToastUtils.toastMessage("请选择礼物");
                        return;
                    }
                    sendPresent();
                }
            });
        }
        myNiubi.setText(bean.myniubi);
        pw.showAtLocation(flRoot, Gravity.BOTTOM, 0, 0);
    }

    private void sendPresent() {
        Map<String, String> map = new HashMap<>();
        map.put("lgId", giftId);
        map.put("lvrId", lvrId);
        new BaseInternetRequestNew<BaseInfoOfResult>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult result, int id) {
                if (result == null || result.businessCode == null) {
                    return;
                }
                // "10" confirms and closes the popup, "50" reports a low balance, "20" is silent,
                // and other codes show the server message.
                if (result.businessCode.equals("10")) {
                    ToastUtils.toastMessage("礼物赠送成功");
                    pw.dismiss();
                } else if (result.businessCode.equals("50")) {
                    ToastUtils.toastMessage("金牛余额不足，请先充值");
                } else if (!result.businessCode.equals("20") && !TextUtils.isEmpty(result.businessMessage)) {
                    ToastUtils.toastMessage(result.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.sendGiftNew), true, map, BaseInfoOfResult.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay is switched back on before the player resumes.
        jcPlayer.setAutoPlay(true);
        jcPlayer.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        jcPlayer.onStop();
    }

    @Override
    protected void doFinishBeforeOffline() {
        super.doFinishBeforeOffline();
        // Playback also stops when this BaseActivity hook runs, not only in onStop.
        jcPlayer.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed so its window does not outlive the activity.
        if (pw != null) {
            pw.dismiss();
        }
        jcPlayer.onDestroy();
    }
}

/*
 * onCreate reads the news id, sets up the WebView and an adapter that shares the comments list,
 * wires clicks and calls initData, whose reply fills the views through showDetail. Every request
 * sends the id as ccId through BaseInternetRequestNew, and most replies are judged by
 * businessCode, where "10" means success. Liking changes the screen first and rolls back on
 * failure, guarded by isCanRequestZan, while a comment joins the list only after the server
 * accepts it. Like, reward and send first pass checkLogin.
 */
package com.rentetia.douniu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMShareAPI;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.DaShangInformationResult;
import com.rentetia.douniu.bean.NewsInfomationResult;
import com.rentetia.douniu.bean.headline.HeadLineCommentBean;
import com.rentetia.douniu.bean.headline.HeadLineDetailBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 头条详情：按 "newsinfoId" 加载文章（网页正文）、阅读数、点赞、打赏和评论，可点赞、打赏、发表评论、分享和调字号。
 */
public class HeadLineDetailActivity extends BaseActivity implements View.OnClickListener {

    ImageView back;
    ImageView edit;
    ImageView share;
    TextView title;
    RecyclerView mRecyclerView;
    LinearLayout ll_shang;
    LinearLayout ll_sofa;
    LinearLayout ll_zan;
    TextView name;
    TextView detail_title;
    TextView time;
    TextView count;
    TextView count_zan;
    TextView count_shang;
    TextView comment;
    TextView comment_count;
    WebView mWebView;
    EditText et_comment;
    TextView tv_send;
    ImageView iv_heart;
    TextView textSize;

    /**
     * Comes from the newsinfoId extra; 0 means none was given, and then initData sends no request.
     */
    private int mNewsinfoId;
    private WebSettings settings;
    private boolean isZan = false;
    /**
     * False while a like request is pending; its reply and its error both set it back to true.
     */
    private boolean isCanRequestZan = true;
    /**
     * Shown like count, which praise never lets fall below 0.
     */
    private int zanCount = 0;
    /**
     * Total comment count shown. It is set by the detail reply and rises by one per accepted
     * comment; 0 shows the sofa prompt.
     */
    private int commentNum = 0;
    /**
     * The same list object the adapter reads, so every change must be followed by
     * notifyDataSetChanged.
     */
    private final List<HeadLineCommentBean> comments = new ArrayList<>();
    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headline_detail);
        mNewsinfoId = getIntent().getIntExtra("newsinfoId", 0);
        title.setText("头条详情");
        edit.setVisibility(View.INVISIBLE);
        share.setVisibility(View.VISIBLE);
        detail_title.getPaint().setFakeBoldText(true);

        settings = mWebView.getSettings();
        // JavaScript is enabled for the article page. Mixed-content mode only exists from API 21,
        // hence the version check.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Built before initData runs, so a reply always finds an adapter to fill.
        commentAdapter = new CommentAdapter(this, comments);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(commentAdapter);

        back.setOnClickListener(this);
        share.setOnClickListener(this);
        ll_zan.setOnClickListener(this);
        ll_shang.setOnClickListener(this);
        ll_sofa.setOnClickListener(this);
        comment.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        initData();
    }

    private void initData() {
        if (mNewsinfoId == 0) {
            return;
        }
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        Map<String, String> map = new HashMap<>();
        map.put("ccId", mNewsinfoId + "");
        new BaseInternetRequestNew<HeadLineDetailBean>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<HeadLineDetailBean>() {
            @Override
            public void onResponse(HeadLineDetailBean result, int id) {
                // The dialog is closed on every reply and every error before anything else
                // happens.
                ProgressDialogUtil.dismissProgressDialog();
                // With no reply or no businessCode, nothing is shown. "10" fills the screen, "20"
                // stays silent, and any other code toasts businessMessage when there is one.
                if (result == null || result.businessCode == null) {
                    return;
                }
                if (result.businessCode.equals("10")) {
                    showDetail(result);
                } else if (!result.businessCode.equals("20") && !TextUtils.isEmpty(result.businessMessage)) {
                    ToastUtils.toastMessage(result.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign("news/zixun/info", true, map, HeadLineDetailBean.class);
    }

    private void showDetail(HeadLineDetailBean result) {
        NewsInfomationResult info = result.info;
        if (info != null) {
            detail_title.setText(info.cc_title);
            // The author falls back to cc_from when there is no nickname.
            name.setText(TextUtils.isEmpty(info.ud_nickname) ? info.cc_from : info.ud_nickname);
            time.setText(info.cc_datetime);
            count.setText("阅读 " + (info.cc_count == null ? "0" : info.cc_count));
            // e.g. cc_agr "12" gives 12, while null or a non-numeric value gives 0 through toInt.
            zanCount = toInt(info.cc_agr);
            // An article URL wins over inline HTML, which loads with a null base URL. With
            // neither, the WebView stays empty.
            if (!TextUtils.isEmpty(info.context_url)) {
                mWebView.loadUrl(info.context_url);
            } else if (!TextUtils.isEmpty(info.cc_context)) {
                mWebView.loadDataWithBaseURL(null, info.cc_context, "text/html", "utf-8", null);
            }
        }
        isZan = "1".equals(result.isZan);
        showZan();
        // Without dashang the reward count keeps its current text; a null ds_count shows 0.
        if (result.dashang != null) {
            count_shang.setText(result.dashang.ds_count == null ? "0" : result.dashang.ds_count);
        }
        // The list is replaced, not appended to, so a second load shows no duplicates.
        comments.clear();
        if (result.commentList != null) {
            comments.addAll(result.commentList);
        }
        // Uses commentCount when given, e.g. "25" even if only 10 comments came back. An empty
        // value falls back to the list size, and a non-numeric one to 0.
        commentNum = TextUtils.isEmpty(result.commentCount) ? comments.size() : toInt(result.commentCount);
        showCommentCount();
        commentAdapter.notifyDataSetChanged();
    }

    private void showZan() {
        count_zan.setText(zanCount + "");
        iv_heart.setImageResource(isZan ? R.drawable.iv_zhima_dianzan : R.drawable.iv_zhima_not_zan);
        // Accent color when liked, grey 0xff999999 otherwise.
        count_zan.setTextColor(isZan ? ColorUtils.getColorAccent(this) : 0xff999999);
    }

    private void showCommentCount() {
        comment_count.setText(commentNum + "");
        // 没有评论时显示抢沙发
        ll_sofa.setVisibility(commentNum == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Trims before parsing. null, empty and non-numeric strings all end in a caught
     * RuntimeException and give 0, while " 7 " gives 7.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private boolean checkLogin() {
        // Reads the ISLOGIN flag, default false. When it is off, LoginActivity opens without a
        // transition animation and the caller's action is not run, so the user must tap again
        // after signing in.
        if (!SpTools.getBoolean(this, "ISLOGIN", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(0, 0);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_base_share:
                HomeChannelJumpUtils.share(this, mNewsinfoId + "", "2");
                break;
            case R.id.ll_headline_detail_zan:
                if (checkLogin()) {
                    praise();
                }
                break;
            case R.id.ll_headline_detail_shang:
                if (checkLogin()) {
                    reward();
                }
                break;
            case R.id.ll_headline_detail_shafa:
            case R.id.tv_headline_detail_comment:
                // Focus comes first because the soft keyboard is shown for the focused view; the
                // sofa prompt and the comment text both lead here.
                et_comment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case R.id.tv_headline_detail_send:
                if (checkLogin()) {
                    sendComment();
                }
                break;
        }
    }

    /**
     * 点赞/取消点赞，先改界面再请求
     */
    private void praise() {
        // A tap while a like request is pending only shows a toast.
        if (!isCanRequestZan) {
            ToastUtils.toastMessage("请您温柔一点哟~");
            return;
        }
        isCanRequestZan = false;
        // The old state is kept for rollback. e.g. with 5 likes and not liked, the screen shows 6
        // and liked at once, and returns to 5 if the request fails; unliking at 0 stays at 0.
        final boolean oldZan = isZan;
        final int oldZanCount = zanCount;
        isZan = !isZan;
        zanCount = Math.max(0, zanCount + (isZan ? 1 : -1));
        showZan();
        Map<String, String> map = new HashMap<>();
        map.put("ccId", mNewsinfoId + "");
        // 0 点赞，1 取消
        map.put("type", (isZan ? 0 : 1) + "");
        new BaseInternetRequestNew<BaseInfoOfResult>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult result, int id) {
                isCanRequestZan = true;
                // Rolled back only when the server gives a code other than "10"; a null reply or
                // null code keeps the new state.
                if (result != null && result.businessCode != null && !result.businessCode.equals("10")) {
                    isZan = oldZan;
                    zanCount = oldZanCount;
                    showZan();
                }
                // Toasts for any code except "10" and "20", but only if it carries a message.
                if (result != null && result.businessCode != null && !result.businessCode.equals("10")
                        && !result.businessCode.equals("20") && !TextUtils.isEmpty(result.businessMessage)) {
                    ToastUtils.toastMessage(result.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport error restores the old state.
                isCanRequestZan = true;
                isZan = oldZan;
                zanCount = oldZanCount;
                showZan();
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign("news/zixun/praise", true, map, BaseInfoOfResult.class);
    }

    /**
     * 打赏作者，余额不足等情况显示服务端提示
     */
    private void reward() {
        Map<String, String> map = new HashMap<>();
        map.put("ccId", mNewsinfoId + "");
        new BaseInternetRequestNew<DaShangInformationResult>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<DaShangInformationResult>() {
            @Override
            public void onResponse(DaShangInformationResult result, int id) {
                // Any non-null reply counts as success, and the count is taken from the reply
                // rather than from local state.
                if (result != null) {
                    count_shang.setText(result.ds_count == null ? "0" : result.ds_count);
                    ToastUtils.toastMessage("打赏成功");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                // Shows the server's message for an error code and returns true, unlike the other
                // requests on this screen.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.toastMessage(msg);
                }
                return true;
            }
        }).postSign("news/zixun/dashang", true, map, DaShangInformationResult.class);
    }

    private void sendComment() {
        final String content = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.toastMessage("请输入评论内容");
            return;
        }
        // Send stays disabled until the reply or error arrives, so the same text cannot be posted
        // twice in the meantime.
        tv_send.setClickable(false);
        Map<String, String> map = new HashMap<>();
        map.put("ccId", mNewsinfoId + "");
        map.put("ccpInfo", content);
        new BaseInternetRequestNew<HeadLineCommentBean>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<HeadLineCommentBean>() {
            @Override
            public void onResponse(HeadLineCommentBean result, int id) {
                tv_send.setClickable(true);
                if (result == null || result.businessCode == null) {
                    return;
                }
                if (result.businessCode.equals("10")) {
                    // If the reply lacks the text, the typed text is shown instead.
                    if (TextUtils.isEmpty(result.ccpInfo)) {
                        result.ccpInfo = content;
                    }
                    // Newest comment goes first; commentNum then rises, which hides the sofa
                    // prompt.
                    comments.add(0, result);
                    commentAdapter.notifyDataSetChanged();
                    commentNum++;
                    showCommentCount();
                    et_comment.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    }
                    ToastUtils.toastMessage("评论成功");
                } else if (!TextUtils.isEmpty(result.businessMessage)) {
                    ToastUtils.toastMessage(result.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                tv_send.setClickable(true);
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign("news/zixun/comment", true, map, HeadLineCommentBean.class);
    }

    /**
     * 字号切换：T小 → T中 → T大 → T小
     */
    public void onViewClicked(View view) {
        // Acts only for the font-size view, and only once onCreate has set settings.
        if (view.getId() != R.id.tv_information_content || settings == null) {
            return;
        }
        // The label names the current size: T小 is 100%, T中 110% and T大 130%. Each tap moves to the
        // next size and wraps around, while any other label text changes nothing.
        switch (textSize.getText().toString()) {
            case "T小":
                settings.setTextZoom(110);
                textSize.setText("T中");
                break;
            case "T中":
                settings.setTextZoom(130);
                textSize.setText("T大");
                break;
            case "T大":
                settings.setTextZoom(100);
                textSize.setText("T小");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is paused and resumed together with the activity.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog in case the screen ends while initData's request is pending.
        ProgressDialogUtil.dismissProgressDialog();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI so the share library can finish flows that return
        // to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 评论列表
     */
    private static class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {
        private final Context context;
        private final List<HeadLineCommentBean> list;

        CommentAdapter(Context context, List<HeadLineCommentBean> list) {
            this.context = context;
            // Keeps the activity's own list, not a copy.
            this.list = list;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_headline_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            HeadLineCommentBean bean = list.get(position);
            holder.name.setText(bean.udNickName);
            holder.time.setText(bean.ccpTime);
            holder.content.setText(bean.ccpInfo);
            // The avatar is circle-cropped, with home_adviosr_img shown as the placeholder while
            // it loads.
            Glide.with(context).load(bean.udPhotoFileid)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.home_adviosr_img))
                    .into(holder.avatar);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name, time, content;

            Holder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.iv_comment_avatar);
                name = itemView.findViewById(R.id.tv_comment_name);
                time = itemView.findViewById(R.id.tv_comment_time);
                content = itemView.findViewById(R.id.tv_comment_content);
            }
        }
    }
}

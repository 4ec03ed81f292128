/*
 * Shows the detail of one asked question in one of two modes chosen from the launching Intent. The
 * first is a paged quick-answer view whose analysts are listed in a pull-to-load-more list. The
 * second is an appointment view with order status, a customer-service call strip and a
 * cancel-order action. onCreate reads the order id and type extras, sets which sections are
 * visible and sends the matching signed POST; each success callback then fills the question text,
 * top tip and up to three thumbnails from a comma-separated image string. mPage is shared by the
 * load-more listener and the quick-answer callbacks, which roll it back on failure.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveshow.ActivityPicturePreView;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.adapter.QuestionAnalystListAdapter;
import com.rentetia.douniu.moudle.askanswer.bean.QuestionDetailBean;
import com.rentetia.douniu.utils.CornerTransform;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.widget.MyDialogFragment;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * description: 我的提问
 */
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "QuestionDetailActivity";

    @BindView(R.id.iv_base_back)
    public ImageView ivBack;
    @BindView(R.id.tv_base_title)
    public TextView tvTitle;

    /**
     * Read from the pmo_id extra in onCreate and sent as orderId by all three requests in this
     * class; stays null if the extra is absent.
     */
    private String mOrderId = null;
    /**
     * 1-based page for the quick-answer request: 1 means replace the list, anything higher means
     * append. Raised by onLoadMore, lowered by onError, and never taken below 1.
     */
    private int mPage = 1;
    /*------直接判断类型   1、quick:快问快答    2、voice:语音提问-------*/
    public static final String question_id = "question_id";
    /**
     * Extra key whose value becomes mOrderId.
     */
    public static final String pmo_id = "pmo_id";
    /**
     * Extra key for the mode; its value is compared with question_types[0] in onCreate.
     */
    public static final String question_type = "question_type";
    /**
     * Only index 0 is tested: a type equal to "quick" selects the quick-answer layout, while any
     * other value, null included, falls to the appointment layout.
     */
    public static final String[] question_types = {"quick", "voice"};

    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top_tip)
    LinearLayout llTopTip;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    @BindView(R.id.ll_quick_ask_show)
    TextView tvQuickAskShow;
    @BindView(R.id.ll_analyst)
    LinearLayout llAnalyst;
    @BindView(R.id.recyclerView)
    public PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.tv_base_done)
    TextView tvCancelOrder;

    /**
     * Cancel-order confirmation, replaced by a new one each time the cancel action opens it; read
     * by the open guard and by both dialog buttons.
     */
    MyDialogFragment dialogFragment;
    /**
     * Created by the first successful page-1 quick-answer response and reused after that; null
     * until then.
     */
    QuestionAnalystListAdapter listAdapter;
    //语音提问
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_appoint_result)
    TextView tvAppointResult;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.ll_voice_bottom)
    RelativeLayout llVoiceBottom;
    @BindView(R.id.tv_bottom_client_service)
    TextView tvBottomClientService;
    /**
     * Mode string from the question_type extra, used only for the branch in onCreate.
     */
    private String mQuestionType;


    /*---------lifecycle-------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);

        // The bound views are used from here on, so they must already be set once the layout is in
        // place.
        tvTitle.setText("我的提问");
        ivBack.setOnClickListener(this);
        mOrderId = getIntent().getStringExtra(pmo_id);
        mQuestionType = getIntent().getStringExtra(question_type);
        LogUtils.e("TAG", "QuestionDetailActivity-------onCreate------mOrderId=" + mOrderId);
        LogUtils.e("TAG", "QuestionDetailActivity-------onCreate------mQuestionType=" + mQuestionType);
        // Quick mode shows the top tip and the list and asks for page 1 of answers; the analyst
        // block's visibility is left to the response.
        if (question_types[0].equals(mQuestionType)) {
            //快问快答
            llTopTip.setVisibility(View.VISIBLE);
            llVoice.setVisibility(View.GONE);//快问快答没有预约那块
            llVoiceBottom.setVisibility(View.GONE);//底部有电话、
            requestQuickAskAnswer();//请求快问快答问题
            recyclerView.setVisibility(View.VISIBLE);//显示recycleView
        } else {
            //您该问我答
            tvQuickAskShow.setVisibility(View.VISIBLE);
            // Appointment mode hides the tip, analyst block and list, and shows the appointment
            // block and bottom strip instead.
            llTopTip.setVisibility(View.GONE);
            llAnalyst.setVisibility(View.GONE);//分析师不显示
            recyclerView.setVisibility(View.GONE);//不显示真是投顾的recyclerView
            llVoice.setVisibility(View.VISIBLE);//显示预约那块
            llVoiceBottom.setVisibility(View.VISIBLE);//底部有电话、
            requestYouAskMeAnswer();//请求您该问我答的问题
        }
        // The appointment response shows or hides this view by order state; a tap reaches onClick,
        // which opens the cancel confirmation.
        tvCancelOrder.setOnClickListener(this);
        //上拉加载更多
        recyclerView.setPullRefreshEnable(false);
        // Only load-more at the bottom is enabled, so onRefresh is left empty.
        recyclerView.setPushRefreshEnable(true);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request so that the next page is sent. Example: at
                // page 2 a load-more sends page 3, and if it fails, onError sets it back to 2 so
                // the next try asks for 3 again.
                mPage++;
                //请求
                requestQuickAskAnswer();
            }
        });
    }

    /*请求快问快答的答案*/
    private void requestQuickAskAnswer() {
        // Both values go as strings, so page 3 is sent as "3".
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("page", "" + mPage);
        new BaseInternetRequestNew(QuestionDetailActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<QuestionDetailBean>() {
            @Override
            public void onResponse(QuestionDetailBean t, int id) {
                // Ends the loading indicator first so it stops on every response, business
                // failures included.
                recyclerView.setPullLoadMoreCompleted();
                // Only the success business code updates the screen; any other code just toasts
                // the server's message.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(t.businessCode)) {
                    tvAnswer.setText(t.questionText);
                    //for topMsg
                    if (TextUtils.isEmpty(t.topMsg)) {
                        llTopTip.setVisibility(View.GONE);
                    } else {
                        llTopTip.setVisibility(View.VISIBLE);
                        tvTopTip.setText(t.topMsg);
                    }
                    //顶部有图片
                    String[] split = t.questionImg.split(",");//得到所有链接的数组
                    int length = 0;
                    if (split != null) {
                        length = split.length;
                    }
                    LogUtils.e("TAG", "QuestionDetailActivity--------------------" + split.length);
                    LogUtils.e("TAG", "QuestionDetailActivity--------------------" + split[0]);
                    CornerTransform transformation = new CornerTransform(QuestionDetailActivity.this, 5);
                    transformation.setExceptCorner(false, false, false, false);
                    RequestOptions options = RequestOptions.bitmapTransform(transformation);
                    // A thumbnail is filled only if the split has that many entries. String.split
                    // drops trailing empty parts: "a.jpg,b.jpg," gives two entries, so only the
                    // left and middle images load and the right one is not touched. An empty
                    // string still gives one empty entry.
                    if (split.length >= 1) {
                        // url is final so the click listener can capture it; a tap opens the
                        // picture preview with this url under the "url" extra.
                        final String url = split[0];
                        Glide.with(QuestionDetailActivity.this).load(url).apply(options).into(ivLeft);
                        ivLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(QuestionDetailActivity.this, ActivityPicturePreView.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        });
                    }
                    if (split.length >= 2) {
                        final String url = split[1];
                        Glide.with(QuestionDetailActivity.this).load(url).apply(options).into(ivMiddle);
                        ivMiddle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(QuestionDetailActivity.this, ActivityPicturePreView.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        });
                    }
                    if (split.length >= 3) {
                        final String url = split[2];
                        Glide.with(QuestionDetailActivity.this).load(url).apply(options).into(ivRight);
                        ivRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(QuestionDetailActivity.this, ActivityPicturePreView.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        });
                    }

                    //更新投顾列表
                    if (mPage == 1) {
                        //如果是空数据，就更新数据
                        if (listAdapter == null) {
                            // On page 1 with no adapter yet, the adapter is built from the first
                            // entities and the order id. A later page-1 response replaces its data
                            // instead.
                            listAdapter = new QuestionAnalystListAdapter(QuestionDetailActivity.this, t.entities, mOrderId);
                            recyclerView.setLinearLayout();//重新设置布局
                            recyclerView.setAdapter(listAdapter);
                            LogUtils.e("TAG", "----------requestData-------------1");
                        } else {
                            LogUtils.e("TAG", "----------requestData-------------2");
                            listAdapter.updateData(t.entities);
                        }
                    } else {
                        LogUtils.e("TAG", "----------requestData-------------3");
                        // Pages after 1 append to the rows already listed. The check below then
                        // shows the analyst block only if this page itself returned at least one
                        // entity, so an empty later page hides it even when earlier rows remain.
                        listAdapter.addData(t.entities);
                    }

                    //判断分析师是否分配
                    if (t != null && t.entities.size() >= 1) {
                        //有分析师可见
                        llAnalyst.setVisibility(View.VISIBLE);
                    } else {
                        //没有则不可见
                        llAnalyst.setVisibility(View.GONE);
                    }

                    // Layout and adapter are set again after every successful response, whether
                    // page 1 or a later page.
                    recyclerView.setLinearLayout();//重新设置布局
                    recyclerView.setAdapter(listAdapter);
                } else {
                    ToastUtils.toastMessage(t.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String s, String s1) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the onLoadMore increment so the next load retries the same page; page 1
                // is left as it is.
                if (mPage > 1) {
                    mPage--;
                }
                recyclerView.setPullLoadMoreCompleted();
                ToastUtils.toastMessage("网络异常，请稍后重试");
            }
        }).postSign(getString(R.string.ask_answer_question_detail), true, params, QuestionDetailBean.class);
    }

    /*请求您该问我答的答案*/
    private void requestYouAskMeAnswer() {
        // The appointment detail takes only the order id and has no paging.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        new BaseInternetRequestNew(QuestionDetailActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<QuestionDetailBean>() {
            @Override
            public void onResponse(final QuestionDetailBean detailBean, int id) {
                // detailBean is final because the call strip's click listener reads customerPhone
                // from it when tapped.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(detailBean.businessCode)) {
                    tvAnswer.setText(detailBean.questionText);
                    //for topMsg
                    if (TextUtils.isEmpty(detailBean.topMsg)) {
                        llTopTip.setVisibility(View.GONE);
                    } else {
                        llTopTip.setVisibility(View.VISIBLE);
                        tvTopTip.setText(detailBean.topMsg);
                    }
                    //订单情况，如：预约中，取消订单，已回复
                    tvAppointResult.setText(detailBean.orderTypeMessage);
                    // appointmentTime is concatenated as is after the fixed label.
                    tvAppointTime.setText("我的预约时间：" + detailBean.appointmentTime);
                    //判断是否有底部的电话条
                    if ("1".equals(detailBean.orderTypeCode)) {
                        //如果是预约中状态，就隐藏整个底部
                        llVoiceBottom.setVisibility(View.GONE);
                    } else {
                        //如果不是当前状态，就显示底部
                        llVoiceBottom.setVisibility(View.VISIBLE);
                        // The text is set first so that the Spannable below wraps exactly this
                        // string.
                        tvBottomClientService.setText("对订单存在问题，联系客服");
                        Spannable span = new SpannableString(tvBottomClientService.getText());
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                        // The red span covers indices 8 up to 12 (end exclusive), the four
                        // characters 联系客服 of this 12-character text. Editing the text means moving
                        // these bounds.
                        span.setSpan(colorSpan, 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvBottomClientService.setText(span);
                        // A tap opens the dialer with the customerPhone from this same response.
                        tvBottomClientService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(detailBean.customerPhone);
                            }
                        });
                        tvBottomClientService.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    //如果是预约中状态的订单，就显示取消订单按钮
                    if ("1".equals(detailBean.orderTypeCode)) {
                        // Same test as the strip above: code "1" shows cancel and hides the strip,
                        // and every other code, null included, does the reverse, so the two are
                        // never shown together.
                        tvCancelOrder.setText("取消订单");
                        tvCancelOrder.setVisibility(View.VISIBLE);
                    } else {
                        tvCancelOrder.setVisibility(View.GONE);
                    }
                    //顶部有图片
                    String[] split = detailBean.questionImg.split(",");//得到所有链接的数组
                    int length = 0;
                    if (split != null) {
                        length = split.length;
                    }
                    // Thumbnails follow the same count rule as the quick-answer response: one, two
                    // or three entries from the comma split.
                    CornerTransform transformation = new CornerTransform(QuestionDetailActivity.this, 5);
                    transformation.setExceptCorner(false, false, false, false);
                    RequestOptions options = RequestOptions.bitmapTransform(transformation);
                    if (split.length >= 1) {
                        final String url = split[0];
                        Glide.with(QuestionDetailActivity.this).load(url).apply(options).into(ivLeft);
                        ivLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                    if (split.length >= 2) {
                        final String url = split[1];
                        Glide.with(QuestionDetailActivity.this).load(url).apply(options).into(ivMiddle);
                        ivMiddle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                    if (split.length >= 3) {
                        final String url = split[2];
                        Glide.with(QuestionDetailActivity.this).load(url).apply(options).into(ivRight);
                        ivRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } else {
                    ToastUtils.toastMessage(detailBean.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String s, String s1) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getString(R.string.ask_answer_question_detail_voice), true, params, QuestionDetailBean.class);

    }

    /**
     * Registered only on the back arrow and the title bar's done view.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_base_back) {
            finish();
        } else if (viewId == R.id.tv_base_done) {
            //取消订单
            if (dialogFragment != null && dialogFragment.isAdded() && dialogFragment.getDialog().isShowing()) {
                return;
            }
            // View.inflate with a root attaches the layout to that root and returns the root
            // itself, so view is this white rounded LinearLayout holding the inflated content.
            LinearLayout llRoot = new LinearLayout(this);
            llRoot.setBackgroundResource(R.drawable.bg_white_radius);
            View view = View.inflate(this, R.layout.activity_confirm_cancel_order, llRoot);
            // This button sends the cancel request for mOrderId; the dialog stays open unless the
            // server reports success.
            view.findViewById(R.id.tv_confirm_pay_dialog_cannel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消订单
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderId", mOrderId);
                    new BaseInternetRequestNew(QuestionDetailActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                        @Override
                        public void onResponse(BaseInfoOfResult t, int id) {
                            // On success the status text is set from the message, then
                            // requestYouAskMeAnswer reloads the whole detail. That reload
                            // overwrites the status with orderTypeMessage and hides the cancel
                            // action once the code is no longer "1".
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(t.businessCode)) {
                                tvAppointResult.setText(t.businessMessage);
                                ToastUtils.toastMessage(t.businessMessage);
                                requestYouAskMeAnswer();
                                dialogFragment.dismiss();
                            } else {
                                ToastUtils.toastMessage(t.businessMessage);
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String s, String s1) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    }).postSign(getResources().getString(R.string.ask_answer_appoint_cancel_order), true, params, BaseInfoOfResult.class);
                }
            });
            // This button only closes the dialog and sends no request.
            view.findViewById(R.id.tv_confirm_pay_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogFragment.dismiss();
                }
            });
            // A new dialog is built on every tap; the guard above keeps only one visible.
            dialogFragment = new MyDialogFragment.Builder(this, 0)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setDialogView(view)
                    .show();
        }
    }

    // 打电话
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call. A null number becomes "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

}

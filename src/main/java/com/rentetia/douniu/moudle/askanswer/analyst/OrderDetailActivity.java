/*
 * Shows one ask-answer order to an analyst and lets them either grab it or start a call about it.
 * onCreate reads the order id, module type and order status from the intent, then uses module type
 * "1030" to show the grab button and any other value to show the call button, each with its own
 * title rules. Every onResume reloads the order detail, fills in name, time, question text and up
 * to three thumbnails, and sets the button look from rushStatus. The detail response also fills
 * userName, acceptId and the next-screen name and head image, which the grab dialog and the call
 * button read later, so those actions rely on the detail having loaded first.
 */
package com.rentetia.douniu.moudle.askanswer.analyst;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.liveshow.ActivityPicturePreView;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.VideoChatActivity;
import com.rentetia.douniu.moudle.askanswer.analyst.bean.OrderDetailBean;
import com.rentetia.douniu.moudle.askanswer.bean.GrabOrderBean;
import com.rentetia.douniu.utils.CornerTransform;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.widget.MyDialogFragment;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "OrderDetailActivity";
    /**
     * The three keys below are the intent extras this screen reads; callers must supply each value
     * as a String, because getStringExtra returns null for any other type.
     */
    public static final String order_id = "order_id";
    public static final String module_type = "module_type";
    public static final String order_status = "order_status";
    /**
     * In this class only index 0, "0", is used, as the open status for which the grab-mode title
     * is set.
     */
    public static final String [] order_status_array = new String[]{"0","1"};
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.iv_btn_grab_order)
    ImageView ivGrabOrder;
    @BindView(R.id.iv_btn_call)
    ImageView ivCall;


    private String mOrderId;
    private String mModuleType;
    MyDialogFragment dialogFragment;
    String userName;
    String mOrderStatus;
    /**
     * Null until the first detail response; while it is null the call button does nothing.
     */
    String mRushStatus;
    String userHeadToNext;
    String userNameToNext;
    /**
     * User id from the question entry, passed on as the other party when a video chat is opened.
     */
    private String acceptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        Intent intent = getIntent();

        mOrderId = intent.getStringExtra(order_id);
        mModuleType = intent.getStringExtra(module_type);
        mOrderStatus = intent.getStringExtra(order_status);

        LogUtils.e("TAG","OrderDetailActivity----------onCreate---------------mModuleType="+mModuleType);
        LogUtils.e("TAG","OrderDetailActivity----------onCreate---------------mOrderId="+mOrderId);
        LogUtils.e("TAG","OrderDetailActivity----------onCreate---------------mOrderStatus="+mOrderStatus);

        // In grab mode the title is set only for status "0"; any other status keeps whatever title
        // the layout defines.
        if ("1030".equals(mModuleType)){//抢单

            ivGrabOrder.setVisibility(View.VISIBLE);
            ivCall.setVisibility(View.GONE);

            if (order_status_array[0].equals(mOrderStatus)){
                tvTitle.setText("待抢的订单");
            }

        }else {//拨打
            ivGrabOrder.setVisibility(View.GONE);
            ivCall.setVisibility(View.VISIBLE);

            // In call mode only "1" gives the unfinished title; any other value, including a
            // missing extra, gives the ended title.
            if ("1".equals(mOrderStatus)){
                tvTitle.setText("未完结的订单");
            }else {
                tvTitle.setText("已结束的订单");
            }
        }

        ivBack.setOnClickListener(this);
        // The three thumbnails start on this listener, which has no case for them, so tapping one
        // does nothing until the detail response installs its preview listener.
        ivLeft.setOnClickListener(this);
        ivMiddle.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivCall.setOnClickListener(this);
        ivGrabOrder.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting here rather than in onCreate reloads the detail and button state every time
        // the screen returns to the foreground, for example after a chat or a grab.
        requestOrderDetail();

    }

    private void requestOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The order id goes out as businessId and the module type as type, so grab and call orders
        // are both served by this one endpoint.
        params.put("businessId",mOrderId);
        params.put("type", mModuleType);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<OrderDetailBean>() {
            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onResponse(OrderDetailBean dataBean, int id) {
                if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(dataBean.businessCode)){


                    // Only the first question entry is shown, so the response must contain at
                    // least one entry for this to succeed.
                    OrderDetailBean.QuestionListBean questionListBean = dataBean.questionList.get(0);

                    userName = questionListBean.ubNickName;

                    tvName.setText(userName);
                    tvTime.setText(questionListBean.createTime);
                    tvQuestion.setText(questionListBean.questionText);

                    // questionImg is split on commas into picture URLs; for example "a,b" gives
                    // two entries, filling the left and middle slots and leaving the right one as
                    // it was.
                    String [] picArr = questionListBean.questionImg.split(",");
                    userHeadToNext = questionListBean.ubPhotoFileid;

                    userNameToNext = questionListBean.ubNickName;
                    acceptId = questionListBean.ubId;

                    //僅四個角设置圆角
                    CornerTransform transformation = new CornerTransform(OrderDetailActivity.this, 5);
                    transformation.setExceptCorner(false, false, false, false);
                    // One options object is shared by all three thumbnail loads, so every image
                    // gets the same corner treatment.
                    RequestOptions options = RequestOptions.bitmapTransform(transformation);

                    // Each slot is filled only when its URL exists, and a slot with no URL keeps
                    // its previous image and listener across refreshes.
                    if(picArr.length>=1){
                        String pic1 = picArr[0];
                        Glide.with(OrderDetailActivity.this).load(pic1).apply(options).into(ivLeft);
                        // Replaces the activity-level listener, so a tap opens the full-size
                        // preview for this exact URL.
                        ivLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(OrderDetailActivity.this, ActivityPicturePreView.class);
                                intent.putExtra("url", pic1);
                                startActivity(intent);
                            }
                        });
                    }
                    if(picArr.length>=2) {
                        String pic2 = picArr[1];
                        Glide.with(OrderDetailActivity.this).load(pic2).apply(options).into(ivMiddle);
                        ivMiddle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(OrderDetailActivity.this, ActivityPicturePreView.class);
                                intent.putExtra("url", pic2);
                                startActivity(intent);
                            }
                        });
                    }
                    if(picArr.length>=3){
                        String pic3 = picArr[2];
                        Glide.with(OrderDetailActivity.this).load(pic3).apply(options).into(ivRight);
                        ivRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(OrderDetailActivity.this, ActivityPicturePreView.class);
                                intent.putExtra("url", pic3);
                                startActivity(intent);
                            }
                        });
                    }

                    // Stored for both modes because the call click handler checks it later, not
                    // just the styling below.
                    mRushStatus = questionListBean.rushStatus;
                    if ("1030".equals(mModuleType)){//抢单
                        /** 抢单状态  0--抢单已结束   1---抢单中*/
                        if ("0".equals(mRushStatus)){
                            ivGrabOrder.setBackgroundResource(R.drawable.ask_answer_grab_unable);
                            tvBottomTip.setVisibility(View.VISIBLE);
                            tvBottomTip.setText("很遗憾，名额抢占通道已经关闭啦~");
                        }else if ("1".equals(mRushStatus)){
                            ivGrabOrder.setBackgroundResource(R.drawable.ask_answer_grab_enable);
                        }else{
                            ivGrabOrder.setBackgroundResource(R.drawable.ask_answer_grab_unable);
                            tvBottomTip.setVisibility(View.VISIBLE);
                            tvBottomTip.setText("您已经抢过该订单，静待用户选择啦~");
                        }
                    }else if ("1031".equals(mModuleType)){//拨打通话状态  0--等待接听   1--继续通话   2---已拨打   3---放弃通话
                        // Values outside 0 to 3 leave the call button's look unchanged.
                        if ("0".equals(mRushStatus)){
                            ivCall.setBackgroundResource(R.drawable.ask_answer_to_call_unable);
                        }else if ("1".equals(mRushStatus)){
                            ivCall.setBackgroundResource(R.drawable.ask_answer_to_call);
                        }else if ("2".equals(mRushStatus)){
                            // Status "2" shows the tip without setting its text, so the layout's
                            // own text is what appears.
                            tvBottomTip.setVisibility(View.VISIBLE);
                            ivCall.setBackgroundResource(R.drawable.ask_answer_to_call_end);
                        }else if ("3".equals(mRushStatus)){
                            ivCall.setBackgroundResource(R.drawable.ask_answer_to_call_cancel);
                        }
                    }

                }else {
                    // Failure codes only toast the server message, and the views keep whatever an
                    // earlier load put in them.
                    ToastUtils.toastMessage(dataBean.businessMessage);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.ask_answer_order_detail), true,params, OrderDetailBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_btn_grab_order:
                grabOrder();
                break;
            case R.id.iv_btn_call:
                // Only status "1" opens the video chat; every other status, or no response yet,
                // leaves the tap with no effect.
                if(!TextUtils.isEmpty(mRushStatus) && "1".equals(mRushStatus)) {//等待接通通话接入
                    // Passes the first chat type, the other party's id, the order id and the name
                    // and head image taken from the detail response.
                    JumpToActivityUtil.jumpToVideoAChatActivity(this, VideoChatActivity.types[0], acceptId, mOrderId, userNameToNext, userHeadToNext);
                }
                break;
        }
    }

    /**
     * Posts the order id as questionId. On success it shows a dialog whose tap opens the order's
     * group chat, and on failure it toasts the server message. Network errors are ignored.
     */
    private void grabOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("questionId", mOrderId);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<GrabOrderBean>() {
            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onResponse(GrabOrderBean grabOrderBean, int id) {
                if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(grabOrderBean.businessCode)){

                    // Skips building a second dialog while one is attached and showing, so
                    // repeated successful grabs never stack dialogs.
                    if (null != dialogFragment && dialogFragment.isAdded() && dialogFragment.getDialog().isShowing()){
                        return;
                    }

                    LinearLayout linearLayout;
                    View view = null;
                    linearLayout = new LinearLayout(OrderDetailActivity.this);
                    // Passing a root makes View.inflate attach the layout to it and return that
                    // root, so the click listener below covers the whole dialog content.
                    view = View.inflate(OrderDetailActivity.this, R.layout.activity_view, linearLayout);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.Group);
                            // The chat id comes from the grab response, while the display name
                            // comes from the earlier detail response.
                            chatInfo.setId(grabOrderBean.groupId);
                            chatInfo.setChatName(userName);
                            // The role and module values are picked by fixed index from
                            // TIMChatActivity's arrays and passed straight to the chat launcher.
                            int groupType = TIMChatActivity.roles[3];
                            String module = TIMChatActivity.module[4];
                            JumpToActivityUtil.jumpToOrderTIMChatActivity(OrderDetailActivity.this,chatInfo,groupType,module);
                            // Closes the dialog only after the chat has been launched, using the
                            // instance stored below.
                            dialogFragment.dismiss();
                        }
                    });
                    // The built dialog is kept in dialogFragment so the duplicate check above and
                    // the chat click can reach it.
                    dialogFragment = new MyDialogFragment.Builder(OrderDetailActivity.this,
                            0)
                            .setCancelableOutside(false)
                            .setCancelable(true)
                            .setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setDialogView(view)
                            .show();
                }else {
                    ToastUtils.toastMessage(grabOrderBean.businessMessage);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.ask_question_grab_order), true,params, GrabOrderBean.class);
    }
}

package com.rentetia.douniu.activity.myself.install;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.feedback.FeedBackTextBean;
import com.rentetia.douniu.bean.feedback.FeedBackTextListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description :　问问题
 */
public class ActivityAskQuestion extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.iv_base_back)
    ImageView back;              //返回

    @BindView(R.id.tv_base_title)
    TextView title;              //标题

    @BindView(R.id.iv_base_edit)
    ImageView edit;              //编辑

    @BindView(R.id.my_feedback_message)
    ImageView myFeedbackMessage; //消息

    @BindView(R.id.my_feedback_message_notice)
    ImageView myFeedbackMessageNotice; //消息提示

    @BindView(R.id.rl_myself_question_submit)
    RelativeLayout submit;    //提交

    @BindView(R.id.et_myself_question_content)
    EditText content;        //提出意见

    @BindView(R.id.et_myself_question_phone)
    EditText phone;          //联系电话

    @BindView(R.id.tv_feedback_tips)
    TextView tvTips;      //反馈提示文字

    @BindView(R.id.tv_myself_question_service_period)
    TextView tvServicePeriod;    //客服时间

    @BindView(R.id.tv_kefu)
    TextView tvKefu;             //客服热线

    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;      //投资顾问

    @BindView(R.id.tv_char_count)
    TextView tvCharCount;   //字符计数

    private int isEmpty = 1 ;
    String  servicePhone;
    String  serviceText;

    private List<String> chatIDList = new ArrayList<>();

    private TIMMessageListener messageListener;
    private ConversationManagerKit.MessageUnreadWatcherOfSingleChat unreadWatcher;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        ButterKnife.bind(this);

        title.setText("问问题");
        edit.setVisibility(View.INVISIBLE);
        myFeedbackMessage.setVisibility(View.GONE); //消息
        myFeedbackMessageNotice.setVisibility(View.GONE); //消息提示

        initdata() ;

        initListener();
    }

    private void initdata() {

        new BaseInternetRequestNew<FeedBackTextBean>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<FeedBackTextBean>() {
            @Override
            public void onError(Call call, Exception e, int what) {
            }
            @Override
            public boolean dealErrorCode(String errorCode, String msg) {
                return false;
            }

            @Override
            public void onResponse(FeedBackTextBean entity, int sign) {
                if (null != entity && null != entity.businessCode) {
                    if (entity.businessCode.equals("10")) {
                        tvTips.setText(entity.text1);
                        tvServicePeriod.setText(entity.text2);
                        servicePhone = entity.phone ;
                        serviceText = entity.phoneText ;

                    } else if (entity.businessCode.equals("30")) {
                        ToastUtils.toastMessage(entity.businessMessage);

                    } else if (entity.businessCode.equals("20")) {

                    } else if (!TextUtils.isEmpty(entity.businessMessage)) {
                        ToastUtils.toastMessage(entity.businessMessage);
                    }
                }

            }

        }).postSign(this.getResources().getString(R.string.feedbackText), true, null, FeedBackTextBean.class);

        initLive();
     }

    private void initLive() {

        new BaseInternetRequestNew<FeedBackTextListBean>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<FeedBackTextListBean>() {
            @Override
            public void onError(Call call, Exception e, int what) {
            }
            @Override
            public boolean dealErrorCode(String errorCode, String msg) {
                return false;
            }

            @Override
            public void onResponse(FeedBackTextListBean entity, int sign) {
                if (null != entity && null != entity.businessCode) {
                    if (entity.businessCode.equals("10")) {

                         if(null != entity.vipInfoList &&  entity.vipInfoList.size()>0) {

                            rvFeedback.setVisibility(View.VISIBLE);

                            rvFeedback.setLayoutManager(new LinearLayoutManager(ActivityAskQuestion.this,RecyclerView.VERTICAL,false));
                            List<FeedBackTextListBean.VipInfoList> vipInfoList = entity.vipInfoList;

                            VipInfoAdapter vipInfoAdapter = new VipInfoAdapter(ActivityAskQuestion.this,vipInfoList);
                            rvFeedback.setAdapter(vipInfoAdapter);
                         }

                    }  else if (!TextUtils.isEmpty(entity.businessMessage)) {
                        ToastUtils.toastMessage(entity.businessMessage);
                    }
                }
            }

        }).postSign(this.getResources().getString(R.string.feedbackTextList), true, null, FeedBackTextListBean.class);

    }


    private void initListener() {
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        myFeedbackMessage.setOnClickListener(this);
        tvKefu.setOnClickListener(this);
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() <= 150) {
                    tvCharCount.setText(s.toString().length() + "/150");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.rl_myself_question_submit:
                final String str_content = content.getText().toString();
                final String str_phone = phone.getText().toString();
                if (TextUtils.isEmpty(str_content)) {
                    ToastUtils.toastMessage("请提出您宝贵的意见");
                    return;
                }
                if (!TextUtils.isEmpty(str_phone)) {
                    if (!JudgeUtil.isMobilePhone(str_phone)) {
                        ToastUtils.toastMessage("您输入的手机号有误");
                        return;
                    }
                }
                MobclickAgent.onEvent(this,  "question_submit", "问问题意见反馈提交按钮点击");
                new AlertDialog.Builder(this).setTitle("您的意见已经提交我们会尽快处理").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("fbContext",str_content);
                        map.put("fbPhone",str_phone);
                        new BaseInternetRequestNew<BaseInfoOfResult>(ActivityAskQuestion.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                            @Override
                            public void onError(Call call, Exception e, int what) {
                                ToastUtils.toastMessage("提交失败，请稍后重试");
                            }

                            @Override
                            public boolean dealErrorCode(String errorCode, String msg) {
                                return false;
                            }

                            @Override
                            public void onResponse(BaseInfoOfResult entity, int sign) {

                                if (null != entity && null != entity.businessCode) {
                                    if (entity.businessCode.equals("10")) {
                                        finish();
                                        ToastUtils.toastMessage(entity.businessMessage);

                                    } else if (entity.businessCode.equals("30")) {
                                        ToastUtils.toastMessage(entity.businessMessage);

                                    }  else if (!TextUtils.isEmpty(entity.businessMessage)) {
                                        ToastUtils.toastMessage(entity.businessMessage);
                                    }
                                }
                            }

                        }).postSign(ActivityAskQuestion.this.getResources().getString(R.string.feedback), true, map, BaseInfoOfResult.class);
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.tv_kefu:
                if(TextUtils.isEmpty(servicePhone) || TextUtils.isEmpty(serviceText)) return;
                MobclickAgent.onEvent(this,  "question_phone", "问问题客服热线点击");
                new AlertDialog.Builder(this).setTitle(serviceText).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityAskQuestion.this.startActivity(dialIntent);
                        dialog.dismiss();
                    }
                }).show();

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (String phone : chatIDList) {
            ConversationManagerKit.getInstance().get(TIMManager.getInstance().getConversation(TIMConversationType.C2C, phone));
        }
    }

    @Override
    protected void onDestroy() {
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
            messageListener = null;
        }
        ConversationManagerKit.getInstance().removeUnreadWatcherOfSingleChat(unreadWatcher);
        super.onDestroy();
    }

    public class VipInfoAdapter extends RecyclerView.Adapter<VipInfoAdapter.MyHolder> {

        private final Context context;
        private final List<FeedBackTextListBean.VipInfoList> vipInfoList;
        private Map<String, View> unReadMessageViews = new HashMap<>();

        public VipInfoAdapter(Context context, List<FeedBackTextListBean.VipInfoList> vipInfoList) {
            this.vipInfoList = vipInfoList;
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.item_feedback_advisor, null);
            final MyHolder myHolder = new MyHolder(view);
            // One watcher serves every row, so the one added for an earlier row is replaced.
            ConversationManagerKit.getInstance().removeUnreadWatcherOfSingleChat(unreadWatcher);
            unreadWatcher = new ConversationManagerKit.MessageUnreadWatcherOfSingleChat() {
                @Override
                public void updateUnread(int count, String phone) {
                    View view = unReadMessageViews.get(phone);
                    if (view == null) return;
                    if (view instanceof TextView) {
                        if (count > 99) {
                            ((TextView) view).setText("99+");
                            view.setVisibility(View.VISIBLE);
                        } else if (count > 0) {
                            ((TextView) view).setText(count + "");
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            };
            ConversationManagerKit.getInstance().addUnreadWatcherOfSingleChat(unreadWatcher);
            if (messageListener == null) {
                messageListener = new TIMMessageListener() {
                    @Override
                    public boolean onNewMessages(List<TIMMessage> list) {
                        for (String phone : chatIDList) {
                            ConversationManagerKit.getInstance().get(TIMManager.getInstance().getConversation(TIMConversationType.C2C, phone));
                        }
                        return false;
                    }
                };
                TIMManager.getInstance().addMessageListener(messageListener);
            }
            return myHolder;
        }

        @Override
        public void onViewRecycled(MyHolder holder) {
            super.onViewRecycled(holder);
            String phone = null;
            try {
                phone = (String) holder.itemView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (phone == null) return;
            if (chatIDList.contains(phone)) {
                chatIDList.remove(phone);
            }
            if (unReadMessageViews.containsKey(phone)) {
                unReadMessageViews.remove(phone);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

            holder.tvName.setText(vipInfoList.get(position).udNickname);
            holder.tvAttentionCount.setText("关注人数:"+vipInfoList.get(position).dyCount);
            Glide.with(context).load(vipInfoList.get(position).gradeImg).into(holder.ivGrade);
            Glide.with(context).load(vipInfoList.get(position).sxInfoImg).into(holder.ivAdvisorType);

            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.home_adviosr_img);
            Glide.with(context).load(vipInfoList.get(position).udPhotoFileid).apply(options).into(holder.ivHomeAdvisorImg);

            if("1".equals(vipInfoList.get(position).isWordVip)){
                holder.rvEnterLive.setVisibility(View.VISIBLE);

                holder.rvEnterLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(vipInfoList.get(position).zbId == 0)return;
                        Intent intent = new Intent(context, LivingActivity.class);
                        intent.putExtra("id", vipInfoList.get(position).zbId + "");
                        intent.putExtra("sx_id", vipInfoList.get(position).sxId);
                        intent.putExtra("posion",1);
                        startActivity(intent);
                        MobclickAgent.onEvent(context,  "question_zhiboxiu", "问问题进入直播秀按钮点击");
                    }
                });

            }else{
                holder.rvEnterLive.setVisibility(View.GONE);
            }

            if("1".equals(vipInfoList.get(position).isOneOnOneVip)){
                holder.rvEnterConversation.setVisibility(View.VISIBLE);
            }else{
                holder.rvEnterConversation.setVisibility(View.GONE);
            }

            holder.rvEnterConversation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(vipInfoList.get(position).sxId+"");
                    chatInfo.setChatName(vipInfoList.get(position).udNickname);

                    Intent intent = new Intent(context, TIMChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.putExtra("role", TIMChatActivity.roles[0]);
                    intent.putExtra("module", TIMChatActivity.module[1]);
                    startActivity(intent);
                    MobclickAgent.onEvent(context,  "question_IM", "问问题私信按钮点击");
                }
            });

            if (!chatIDList.contains(vipInfoList.get(position).sxId)) {
                chatIDList.add(vipInfoList.get(position).sxId);
            }
            holder.itemView.setTag(vipInfoList.get(position).sxId);
            unReadMessageViews.put(vipInfoList.get(position).sxId, holder.tvMessageCount);
            ConversationManagerKit.getInstance().get(TIMManager.getInstance().getConversation(TIMConversationType.C2C, vipInfoList.get(position).sxId));

        }

        @Override
        public int getItemCount() {
            return vipInfoList==null? 0 : vipInfoList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_home_advisor_img)
            ImageView ivHomeAdvisorImg;

            @BindView(R.id.tv_advisor_name)
            TextView tvName;

            @BindView(R.id.iv_grade)
            ImageView ivGrade;

            @BindView(R.id.iv_advisor_type)
            ImageView ivAdvisorType;

            @BindView(R.id.tv_attention_count)
            TextView tvAttentionCount;

            @BindView(R.id.rv_enter_live)
            RelativeLayout rvEnterLive;

            @BindView(R.id.rv_enter_conversation)
            RelativeLayout rvEnterConversation;

            @BindView(R.id.tv_message_count)
            TextView tvMessageCount;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(MyHolder.this, itemView);
            }
        }
    }
}

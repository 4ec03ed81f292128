/*
 * Shows one analyst's profile, using the analyst id passed in the intent extra keyed by
 * analyst_ubid. onCreate posts a signed request with that id as userId. A successful response
 * fills the header, prices, star rating, labels and a list of highlighted replies. The
 * text-and-picture option checks login, then a risk check, then opens the payment screen, while
 * the voice option goes from the login check straight to the ask screen. When payment comes back
 * with RESULT_OK, onActivityResult opens a group chat named after analystName, which only a
 * successful profile response sets.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.DealViewUtils;
import com.rentetia.douniu.moudle.askanswer.adapter.GoodReplyAdapter;
import com.rentetia.douniu.moudle.askanswer.bean.AnalystDetailBean;
import com.rentetia.douniu.moudle.askanswer.bean.GoodReplyBean;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.StarCommentView;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AnalystHomeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AnalystHomeActivity";

    /**
     * Intent extra key under which the caller passes the analyst id; onCreate reads it once into
     * mUnId.
     */
    public static final String analyst_ubid = "analyst_ubid";

    /**
     * Analyst id sent as userId in the profile request, as sxUbId in the pay map and to the ask
     * screen; onCreate replaces the empty default with getStringExtra, which gives null when the
     * extra is absent.
     */
    private String mUnId = "";

    @BindView(R.id.iv_base_backto)
    public ImageView ivBack;

    @BindView(R.id.iv_head)
    public ImageView ivHead;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.iv_label)
    public ImageView ivLabel;

    @BindView(R.id.tv_certification)
    public TextView tvCertification;

    @BindView(R.id.tv_label1)
    public TextView tvLabel1;

    @BindView(R.id.tv_label2)
    public TextView tvLabel2;

    @BindView(R.id.tv_label3)
    public TextView tvLabel3;

    @BindView(R.id.tv_speciality)
    public TextView tvSpeciality;

    @BindView(R.id.tv_experence)
    public TextView tvExperience;

    @BindView(R.id.rl_pic_text)
    public RelativeLayout rlPicText;

    @BindView(R.id.tv_pic_text_price)
    public TextView tvPicTextPrice;

    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;

    @BindView(R.id.tv_voice_price)
    public TextView tvVoicePrice;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_good_reply_title)
    TextView tvGoodReplyTitle;

    /**
     * Filled only by a successful profile response and used later as the chat name in
     * onActivityResult; stays null until then.
     */
    private String analystName;

    @BindView(R.id.view_star_comment)
    StarCommentView starCommentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyst_detail);

        LogUtils.e("TAG", "AnalystHomeActivity-------onCreate------");

        mUnId = getIntent().getStringExtra(analyst_ubid);

        rlPicText.setOnClickListener(this);
        rlVoice.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // The analyst id travels to the server as the userId header parameter of the signed post.
        HashMap<String, String> headerParams = new HashMap<String, String>();
        headerParams.put("userId", mUnId);

        // Posts to the URL held in the youAskAnaylstDetail string resource, with the sign flag
        // true, the header map and AnalystDetailBean as the type the response is parsed into.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<AnalystDetailBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AnalystDetailBean reBean, int id) {
                // Only the success business code fills the page; any other code shows the server's
                // businessMessage as a toast and leaves the views as the layout defined them.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(reBean.businessCode)) {
                    // CircleCrop makes Glide draw the analyst photo as a circle inside ivHead.
                    Glide.with(AnalystHomeActivity.this)
                            .load(reBean.udPhotoFileNew)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivHead);
                    analystName = reBean.usRealname;
                    tvName.setText(reBean.usRealname);
                    tvCertification.setText("资格证号: " + reBean.usAdvisorCode);
                    tvSpeciality.setText("擅长方向: " + reBean.usGoodAt);
                    tvExperience.setText("从业经验: " + reBean.udMemo);
                    // Both prices are shown as the raw value followed by a per-time unit suffix,
                    // so a qaTextPrice of 20 reads as 20 plus that suffix.
                    tvPicTextPrice.setText(reBean.qaTextPrice + "元/次");
                    tvVoicePrice.setText(reBean.qaAutoPrice + "元/次");
                    String grade = reBean.grade;
                    // The grade becomes a star count only when JudgeUtil.isNumeric accepts it;
                    // otherwise the star view is left untouched.
                    if (JudgeUtil.isNumeric(grade)) {
                        starCommentView.setShowStarComment(Integer.parseInt(grade));
                    }
                    DealViewUtils.dealAnalystTypeShow(reBean.usType, ivLabel);
                    //设置标签
                    DealViewUtils.dealAnalystLabelShow(reBean.usLabel, tvLabel1, tvLabel2, tvLabel3);

                    // Each quality entry is copied into a GoodReplyBean entry with only title,
                    // answer abstract and answer id, because GoodReplyAdapter takes that type.
                    List<GoodReplyBean.QResponseEntityListBean> goods = new ArrayList<>();
                    for (int i = 0; i < reBean.qualityList.size(); i++) {
                        GoodReplyBean.QResponseEntityListBean bean = new GoodReplyBean.QResponseEntityListBean();
                        AnalystDetailBean.QualityListBean qualityListBean = reBean.qualityList.get(i);
                        bean.qaQuestionTitle = qualityListBean.qaQuestionTitle;
                        bean.qaAnswerAbstract = qualityListBean.qaAnswerAbstract;
                        bean.answerId = qualityListBean.answerId;
                        goods.add(bean);
                    }
                    // The list setup runs only while no adapter exists, so only the first
                    // successful response builds it. With zero quality entries, goods.size() is 0
                    // and the section title is hidden.
                    if (detailReplyAdapter == null) {
                        detailReplyAdapter = new GoodReplyAdapter(AnalystHomeActivity.this, goods);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(AnalystHomeActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(detailReplyAdapter);

                        if (goods.size() < 1) {
                            tvGoodReplyTitle.setVisibility(View.GONE);
                        }
                    }
                } else  {
                    ToastUtils.toastMessage(reBean.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                // Returns false for every business code passed to it.
                return false;
            }
        }).postSign(getResources().getString(R.string.youAskAnaylstDetail), true, headerParams, AnalystDetailBean.class);
    }

    /**
     * Adapter for the highlighted replies; it stays null until the first successful profile
     * response creates it.
     */
    GoodReplyAdapter detailReplyAdapter = null;

    @Override
    public void onClick(View view) {
        // Both purchase options read the ISLOGIN preference, default false, and open LoginActivity
        // instead of continuing when it is not true.
        switch (view.getId()) {
            case R.id.iv_base_backto: {
                finish();
                break;
            }
            case R.id.rl_pic_text: {
                if (!SpTools.getBoolean(AnalystHomeActivity.this, "ISLOGIN", false)) {
                    startActivity(new Intent(AnalystHomeActivity.this, LoginActivity.class));
                } else
                    toPay();
                break;
            }
            case R.id.rl_voice: {
                if (!SpTools.getBoolean(AnalystHomeActivity.this, "ISLOGIN", false)) {
                    startActivity(new Intent(AnalystHomeActivity.this, LoginActivity.class));
                } else
                    JumpToActivityUtil.jumpToAskActivity(this, AskActivity.Type_Array[1], mUnId);
                break;
            }

        }
    }

    /**
     * Checks ISLOGIN again through the application context, then asks RiskinfoUtil about the
     * YouAskMeAnswer goods type. Only onCanToPay goes on to payment; onCannotToPay does nothing.
     */
    private void toPay() {
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            startActivity(new Intent(ContextUtil.getContext(), LoginActivity.class));
        } else {
            RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.YouAskMeAnswer.getValue(), "", new RiskinfoUtil.PayListener() {
                @Override
                public void onCanToPay() {
                    // 1031 is used both to look up the goods type in the pay map and as the
                    // request code for the payment screen.
                    toPayActivity(1031);
                }

                @Override
                public void onCannotToPay(String message) {
                }
            });
        }
    }

    /**
     * 跳转支付页面
     */
    private void toPayActivity(int vipType) {
        // MySerializableMap wraps the plain Map so it can travel as one serializable extra. It
        // holds the goods type looked up from vipType, the analyst id as sxUbId, and pmoType "0".
        MySerializableMap mySerializableMap = new MySerializableMap();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsType", PayActivity.GoodsType.getGoodsTypeByValue(vipType));
        map.put("sxUbId", mUnId);
        map.put("pmoType", "0");
        mySerializableMap.setMap(map);
        Intent intent = new Intent(AnalystHomeActivity.this, PayActivity.class);
        intent.putExtra("pay_map", mySerializableMap);
        // Question text, image and scheduleId go out empty, and the service type is the first
        // entry of you_ask_me_answer_service_types.
        intent.putExtra("question_text", "");
        intent.putExtra("question_img", "");
        intent.putExtra("scheduleId", "");
        intent.putExtra("service_type", PayActivity.you_ask_me_answer_service_types[0]);
        // The request code equals vipType, 1031 from toPay, yet onActivityResult acts on any
        // RESULT_OK whatever the request code.
        startActivityForResult(intent, vipType);
        // Zero animation resources turn off the transition into the payment screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, sets the isToMyAskList preference to true, then opens a group conversation
        // whose id is the group_id extra returned by the payment screen.
        if (resultCode == RESULT_OK) {
            SpTools.setBoolean(ContextUtil.getContext(), "isToMyAskList", true);
            LogUtils.e("TAG", "AnalystHomeActivity---------------------onActivityResult------------------------------");
            data.getStringExtra("pmo_id");
            String groupId = data.getStringExtra("group_id");

            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.Group);
            chatInfo.setId(groupId);
            chatInfo.setChatName(analystName);
            JumpToActivityUtil.jumpToOrderTIMChatActivity(AnalystHomeActivity.this, chatInfo, TIMChatActivity.roles[0], TIMChatActivity.module[4]);
        }
        // The superclass handler runs after this handling for every result, successful or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

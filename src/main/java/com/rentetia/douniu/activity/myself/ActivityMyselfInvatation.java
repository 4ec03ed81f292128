/*
 * Shows the signed-in user's invitation screen: onCreate binds the views, wires clicks, then posts
 * the stored user id to the invite-code endpoint. A successful reply fills the invite count, code
 * text and QR image, and is kept in codeInfo, share_url and either url_show or rules. onClick
 * later reads these fields to share a web link, copy the code to the clipboard or open the invitee
 * list. Share outcomes come back through shareListener, and onActivityResult and onDestroy hand
 * results and cleanup to the share library.
 */
package com.rentetia.douniu.activity.myself;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.InvateCodeInfoNew;
import com.rentetia.douniu.bean.task.TaskCompleteBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInterRequestUtils;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的邀请码
 */
public class ActivityMyselfInvatation extends FragmentActivity implements View.OnClickListener {


    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.iv_base_share)
    ImageView ivBaseShare;
    /**
     * Rule lines from the reply, kept only when isjump is false; showDlalog joins them into the
     * dialog text.
     */
    private List<String> rules = new ArrayList<>();
    private StringBuffer sbu_content;
    /**
     * Copied from the reply's isjump flag; it decides whether ruleUrl or codeRule is kept.
     */
    private boolean jumpToOther = false;
    private String url_show = "";
    /**
     * Stays empty until a successful reply sets it; the share button builds its link from whatever
     * it holds at click time.
     */
    private String share_url = "";
    @BindView(R.id.iv_invate_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_invate_number)
    TextView invateNumber;
    @BindView(R.id.tv_invate_copy)
    TextView invateCopy;
    /**
     * Null until a successful reply arrives; the invite-count click checks it before reading the
     * invitee list.
     */
    private InvateCodeInfoNew codeInfo;
    @BindView(R.id.tv_invate_count)
    TextView tvInvateCount;
    private ClipData mClipData;
    /**
     * Obtained in initData rather than in a field initializer, so the copy click relies on
     * initData having run in onCreate.
     */
    private ClipboardManager mClipboardManager;

    /**
     * Order matters: ButterKnife.bind must fill the view fields before initView uses them and
     * before initData's callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_invatation);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * ubId falls back to "0" when no USERID is stored. Null replies, replies without a business
     * code and network errors (onError is empty) all leave the screen unchanged.
     */
    public void initData() {
        //获取Context.CLIPBOARD_SERVICE。
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        HashMap<String, String> map = new HashMap<>();
        map.put("ubId", SpTools.getString(this, "USERID", "0"));
        BaseInternetRequestNew request = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<InvateCodeInfoNew>() {
            @Override
            public void onResponse(InvateCodeInfoNew emptyModel, int requestId) {
                if (emptyModel != null && emptyModel.businessCode != null) {
                    // Only business code "10" counts as success; any other code just shows the
                    // server message when one is present.
                    if (emptyModel.businessCode.equals("10")) {
                        codeInfo = emptyModel;
                        // The count is joined into the sentence as is, so myxjCount 3 gives
                        // "您已成功邀请3位好友".
                        tvInvateCount.setText("您已成功邀请" + emptyModel.myxjCount + "位好友");
                        if (emptyModel.dfCode != null) {
                            invateNumber.setText(emptyModel.dfCode);
                        }
                        // When isShowInvite is null the view keeps the clickable state that
                        // setOnClickListener in initView already gave it.
                        if (emptyModel.isShowInvite != null) {
                            // "0" turns off clicks on the count so the invitee list cannot be
                            // opened; any other value turns them back on.
                            if (emptyModel.isShowInvite.equals("0")) {
                                tvInvateCount.setClickable(false);
                            } else {
                                tvInvateCount.setClickable(true);
                            }
                        }
                        jumpToOther = emptyModel.isjump;
                        share_url = emptyModel.shareUrl;
                        // Only one of ruleUrl and codeRule is stored per reply, and the rule text
                        // buffer is reset for the non-jump case.
                        if (jumpToOther) {
                            url_show = emptyModel.ruleUrl;
                        } else {
                            rules = emptyModel.codeRule;
                            sbu_content = new StringBuffer();
                        }
                        // The QR image is loaded by Glide straight from the qrcode value into
                        // ivErweima; with no value the layout's image stays.
                        if (emptyModel.qrcode != null) {
                            Glide.with(ActivityMyselfInvatation.this).load(emptyModel.qrcode).into(ivErweima);
                        }
                    } else if (!TextUtils.isEmpty(emptyModel.businessMessage)) {
                        ToastUtils.toastMessage(emptyModel.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {

            }
        });
        request.postSign(getResources().getString(R.string.requestInvateCode), true, map, InvateCodeInfoNew.class);
    }

    /**
     * One listener, this activity, serves four views, and onClick tells them apart by view id.
     */
    public void initView() {
        tvBaseTitle.setText("我的邀请码");
        ivBaseEdit.setVisibility(View.GONE);
        ivBaseShare.setVisibility(View.VISIBLE);
        ivBaseBack.setOnClickListener(this);
        tvInvateCount.setOnClickListener(this);
        ivBaseShare.setOnClickListener(this);
        invateCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;

            case R.id.iv_base_share:
                // The link, title, description and local logo thumbnail make up the shared web
                // card.
                UMWeb web = new UMWeb(share_url);
                web.setTitle("斗牛财经");
                web.setDescription("邀您共创智能投顾新时代");
                web.setThumb(new UMImage(this, R.drawable.share_logo));
                ShareBoardConfig config = new ShareBoardConfig();
                config.setIndicatorVisibility(false);
                // The share board is limited to five targets, and every outcome is reported to
                // shareListener.
                new ShareAction(this).withText("斗牛财经").withMedia(web).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open(config);
                break;
            case R.id.tv_invate_copy:
                // Copies the text currently shown in the code view, not codeInfo, so it copies
                // whatever the view holds at the moment of the click.
                mClipData = ClipData.newPlainText("我的邀请码", invateNumber.getText().toString());
                mClipboardManager.setPrimaryClip(mClipData);
                ToastUtils.toastMessage("已保存到剪切板");
                break;
            case R.id.tv_invate_count:
                // 邀请数据尚未加载成功
                if (codeInfo == null) {
                    break;
                }
                Intent intent = new Intent(this, ActivityInvateList.class);
                // The cast to a raw ArrayList picks the Serializable overload of putExtra so the
                // list can travel in the intent.
                intent.putExtra("codeInfo", (ArrayList) codeInfo.myxjList);
                intent.putExtra("count", codeInfo.myxjCount);
                startActivity(intent);
                break;
        }
    }


    /**
     * Built on the first showDlalog call and reused afterwards.
     */
    Dialog mDialog;

    /**
     * The dialog is shown before its window content is replaced, because AlertDialog installs its
     * own layout when first shown and would overwrite an earlier setContentView.
     */
    public void showDlalog() {
        if (mDialog == null) {
            sbu_content = new StringBuffer();
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setCancelable(true);
            mDialog = builder1.create();
            mDialog.show();
            View dialogView = View.inflate(this, R.layout.dialog_invate_rule, null);
            mDialog.getWindow().setContentView(dialogView);
            LinearLayout relativeRuleDialog = (LinearLayout) dialogView.findViewById(R.id.relative_rule_dialog);
            TextView tvRuleContent = (TextView) dialogView.findViewById(R.id.tv_rule_content);
            Button button = (Button) dialogView.findViewById(R.id.btn_iknow);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            // Rules are joined with a blank line between them and none after the last, e.g.
            // ["a","b","c"] becomes "a\n\nb\n\nc"; when rules is null the container keeps its
            // layout height and the text stays empty.
            if (rules != null) {
                for (int i = 0; i < rules.size(); i++) {
                    if (i == rules.size() - 1) {
                        sbu_content.append(rules.get(i));
                    } else {
                        sbu_content.append(rules.get(i) + "\n\n");
                    }
                }
                ViewGroup.LayoutParams layoutParams = relativeRuleDialog.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.dm600);
                relativeRuleDialog.setLayoutParams(layoutParams);
            }
            tvRuleContent.setText(sbu_content);
        } else {
            // Later calls only show the dialog again, so the text fixed at the first build is not
            // refreshed.
            mDialog.show();
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // On success it toasts, then calls shareForNiuBi and toasts the task title and point
        // reward from the returned bean; onStart and onCancel do nothing.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.toastMessage("分享成功");
            NewsInterRequestUtils.shareForNiuBi(new ParseListener<TaskCompleteBean>() {
                @Override
                public void onResponse(TaskCompleteBean emptyModel) {
                    ToastUtils.toastMessage("完成" + emptyModel.getTc_title() + "任务，奖励" + emptyModel.getTc_reward_niubi() + "积分");

                }

                @Override
                public String onError(Exception e) {
                    return null;
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.toastMessage("分享失败");
            // Logs both the throwable's string form and its message.
            LogUtils.e("分享失败原因。。。。。。。" + t.toString() + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the share library, which needs it to finish share
        // flows that return to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }
}

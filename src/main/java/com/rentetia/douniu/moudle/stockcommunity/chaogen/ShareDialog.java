/*
 * Shows a full-width sharing dialog pinned to the bottom of the screen for one goods id, and
 * shares a web link from the server to the platform the user taps. A tap stores the chosen
 * platform in type. checkInstall then stops with a toast if that platform's client app is missing;
 * otherwise it starts the request in initShare and dismisses the dialog. The response builds a web
 * card from the returned url, title and time and hands it to the share SDK with shareListener,
 * which reports success or failure by toast. initShare reads goodsId from the arguments that
 * newInstance sets.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.ShareBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShareDialog  extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach and used by the response and share callbacks. Nothing in this class clears
     * it.
     */
    private Activity mActivity;
    /**
     * Set in onCreateView. checkInstall calls it, and clicks can only arrive once the view exists.
     */
    private UMShareAPI mShareAPI;
    /**
     * Platform from the last tapped button. It is null until one of the four platform buttons is
     * pressed, and checkInstall guards against that. initShare reads it when the response arrives,
     * not when the request is sent.
     */
    private SHARE_MEDIA type;

    /**
     * Stores goodsId in the arguments bundle, which the fragment framework keeps when it
     * re-creates the fragment, so initShare can read it later.
     */
    public static ShareDialog newInstance (String goodsId){
        ShareDialog shareFragment = new ShareDialog();
        Bundle args = new Bundle();
        args.putString("goodsId",goodsId);
        shareFragment.setArguments(args);
        return shareFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_share_layout, container, false);
        mShareAPI = UMShareAPI.get(getActivity());
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.view_share_weixin).setOnClickListener(this);
        view.findViewById(R.id.view_share_qq).setOnClickListener(this);
        view.findViewById(R.id.view_share_wxp).setOnClickListener(this);
        view.findViewById(R.id.share_sina).setOnClickListener(this);
        view.findViewById(R.id.share_cancel_btn).setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int height = display.getHeight();//获取屏幕高度
        // Stretches the dialog window to the full screen width, lets its height follow the content
        // and pins it to the bottom edge. This runs on every resume, before super.onResume.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setAttributes((WindowManager.LayoutParams) params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle has to run before the dialog is built in onCreateDialog, which comes after
        // onCreate, so that the no-title bottom style applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyleBottom);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(getActivity()).release();
    }

    private void share(){
        initShare();
    }
    /**
     * Only success and error are shown to the user; start and cancel do nothing. Toasts use
     * mActivity, the activity kept from onAttach, because dismiss is called right after the
     * request is started.
     */
    private UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "分享成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The SDK's message is appended to the fixed prefix. If t.getMessage() is null, the
            // toast shows the text "null".
            Toast.makeText(mActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onClick(View v) {
        // Each platform button sets type and then runs the install check. The cancel button only
        // dismisses and leaves type unchanged.
        switch (v.getId()){
            case R.id.view_share_weixin:
                type = SHARE_MEDIA.WEIXIN;
                checkInstall();
                break;
            case R.id.view_share_qq:
                type = SHARE_MEDIA.QQ;
                checkInstall();
                break;
            case R.id.view_share_wxp:
                type = SHARE_MEDIA.WEIXIN_CIRCLE;
                checkInstall();
                break;
            case R.id.share_sina:
                type = SHARE_MEDIA.SINA;
                checkInstall();
                break;
            case R.id.share_cancel_btn:
                dismiss();
                break;

        }
    }
    private void checkInstall(){
        if (type==null){
            return;
        }
        //检测客户端是否安装
        if (!mShareAPI.isInstall(getActivity(), type) ){
            //未安装提示消息
            switch (type){
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    Toast.makeText(getActivity(), "检测到未安装微信", Toast.LENGTH_SHORT).show();
                    break;
                case SINA:
                    Toast.makeText(getActivity(), "检测到未安装新浪", Toast.LENGTH_SHORT).show();
                    break;
                case QQ:
                    Toast.makeText(getActivity(), "检测到未安装QQ", Toast.LENGTH_SHORT).show();
                    break;
            }
        }else {
            // share() only starts the request. The dialog is dismissed straight away, and the
            // share itself is started from the response callback through mActivity.
            share();
            dismiss();
        }
    }

    public void initShare(){
        // Requires the arguments set by newInstance; without them getArguments() returns null.
        String goodsId = getArguments().getString("goodsId");

        Map<String, String> params = new HashMap<>();
        params.put ("id", goodsId);
        params.put ("type", "m1021");

        BaseInternetRequestNew baseInternetRequest
                = new BaseInternetRequestNew (mActivity,
                new BaseInternetRequestNew
                        .HttpUtilsListenerNew<ShareBean> () {
                    @Override
                    public boolean dealErrorCode(String errorCode, String message) {
                        return false;
                    }

                    @Override
                    public void onResponse(ShareBean response, int flag) {
                        // The constant is on the left of equals, so a null businessCode takes the
                        // else branch instead of throwing.
                        if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals
                                (response.businessCode)){
                            UMWeb web = new UMWeb(response.url);
                            web.setTitle(response.title);//标题
                            // The response's time field is used as the card description shown
                            // under the title.
                            web.setDescription(response.time);//描述
                            web.setThumb(new UMImage(mActivity, R.drawable.share_logo));  //缩略图

                            // type is read here, at response time. It still holds the platform
                            // that passed checkInstall, because the dismissed dialog takes no
                            // further taps.
                            new ShareAction(mActivity).setCallback(shareListener)
                                    .setPlatform(type)
                                    .withMedia(web)
                                    .share();
                            
                        } else {
                            // A business code other than success shows the server's message, and
                            // nothing is shared.
                            ToastUtils.toastMessage (response.businessMessage);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int flag) {

                    }
                });
        // The endpoint comes from the shareShare string resource, and the reply is parsed into
        // ShareBean.
        baseInternetRequest.postSign(getActivity().getResources().getString
                (R.string.shareShare), true, params,
                ShareBean.class);
    }

}

/*
 * Runs a feedback screen where the user picks a category, writes a message and an expected
 * solution, attaches up to three camera photos, and submits it all to the server. On creation it
 * sends two signed requests: one loads the tip texts and a service hotline, the other loads the
 * category list. Each photo goes through PictureSelector, is saved as a local JPEG, and is
 * uploaded to OSS with credentials fetched for that upload. The returned URL is then appended to
 * imgList, whose order matches the preview slots iv1 to iv3. Deleting a photo removes its URL and
 * rebinds any later images one slot to the left, and submit joins imgList with commas.
 */
package com.rentetia.douniu.activity.myself.install;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveshow.ActivityPicturePreView;
import com.rentetia.douniu.adapter.FeedBackAdapter;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.bean.OtherResult;
import com.rentetia.douniu.bean.feedback.FeedBackTextBean;
import com.rentetia.douniu.bean.feedback.FeedBackTypeBean;
import com.rentetia.douniu.bean.myself.OSSInfoBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.OSSUtil;
import com.rentetia.douniu.view.dialog.PermissionTipsDialog;
import com.rentetia.net.constant.OssUploadType;
import com.rentetia.util.FileUtils;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends FragmentActivity implements View.OnClickListener{
    private static final String TAG = "FeedbackActivity";

    @BindView(R.id.iv_base_back)
    ImageView back;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_base_edit)
    ImageView edit;
    @BindView(R.id.rl_myself_question_submit)
    RelativeLayout submit;
    @BindView(R.id.et_myself_question_phone)
    EditText phone;
    @BindView(R.id.et_myself_question_content)
    EditText content;
    @BindView(R.id.my_feedback_message)
    ImageView myFeedbackMessage;
    @BindView(R.id.my_feedback_message_notice)
    ImageView myFeedbackMessageNotice;
    @BindView(R.id.tv_feedback_tips)
    TextView tvTips;
    @BindView(R.id.tv_myself_question_service_period)
    TextView tvServicePeriod;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    /**
     * Filled only when the tips request answers with code "10"; the hotline dialog stays closed
     * while either of these is empty.
     */
    String servicePhone;
    String serviceText;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.delete_left)
    ImageView deleteLeft;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.delete_middle)
    ImageView deleteMiddle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.delete_right)
    ImageView deleteRight;

    private int isEmpty = 1;
    private OtherResult otherResult;

    /**
     * Uploaded image URLs in slot order: index 0 is shown in iv1, 1 in iv2 and 2 in iv3. Entries
     * are appended only after an upload succeeds and shifted left by the delete buttons, so the
     * slot views must be rebound whenever an earlier entry is removed.
     */
    ArrayList<String> imgList = new ArrayList<>();

    /**
     * Used both as the local file name of the saved JPEG and as the middle part of the upload key.
     */
    private String FEEDBACKICON = "feedbackupload";
    String[] mImgs = new String[4];
    /**
     * Value of the selected category, sent as "type" on submit; it stays empty if the category
     * list never loads or comes back empty.
     */
    String mCateId = "";
    /**
     * The button listeners read this field at click time, so they act on whichever instance was
     * assigned last, which is the one from builder.create().
     */
    private PermissionTipsDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_question);
        ButterKnife.bind(this);
        title.setText("意见反馈");
        edit.setVisibility(View.INVISIBLE);
        myFeedbackMessage.setVisibility(View.GONE);
        myFeedbackMessageNotice.setVisibility(View.GONE);
        // The counter starts hidden; the upload callback updates its text but only ever sets its
        // visibility to GONE.
        tvPicCount.setVisibility(View.GONE);
        // Both requests run asynchronously, so listeners are attached before any response arrives;
        // the category row stays empty and mCateId stays blank until the second response.
        initdata();
        initListener();
    }

    /**
     * 获取联网数据
     */
    private void initdata() {
        //获取提示相关数据
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<FeedBackTextBean>() {
            @Override
            public void onResponse(FeedBackTextBean response, int id) {
                // A null response or null code is ignored. Code "10" fills the tips, the service
                // period and the hotline used by tv_kefu, "20" does nothing, and "30" or any other
                // code carrying a message only shows a toast.
                if (response != null && response.businessCode != null){
                    if (response.businessCode.equals("10")){
                        //提示说明
                        tvTips.setText(response.text1);
                        tvServicePeriod.setText(response.text2);
                        servicePhone = response.phone;
                        serviceText = response.phoneText;
                    }else if (response.businessCode.equals("20")){
                    }else if (response.businessCode.equals("30")){
                        ToastUtils.toastMessage(response.businessMessage);
                    }else if (!TextUtils.isEmpty(response.businessMessage)){
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMsg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.feedbackText), true, null, FeedBackTextBean.class);

        //获取问题类型
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<FeedBackTypeBean>() {
            @Override
            public void onResponse(FeedBackTypeBean response, int id) {
                LogUtils.e("--------------onResponseonResponse---------------");
                // Without at least one category nothing is bound and mCateId remains an empty
                // string.
                if (response == null || response.voList == null || response.voList.isEmpty()) {
                    return;
                }

                // Preselects the first category, so a submit made without tapping any type still
                // carries its value.
                response.voList.get(0).isChecked = true;

                FeedBackAdapter adapter = new FeedBackAdapter(FeedbackActivity.this, response.voList);
                rvType.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this, LinearLayoutManager.HORIZONTAL, false));
                rvType.setAdapter(adapter);

                mCateId = response.voList.get(0).value + "";


                // Single selection: the loop clears every other item's flag and marks only pos,
                // then a full refresh redraws the row. Tapping position 2 of three items leaves
                // the flags false, false, true and sets mCateId to item 2's value.
                adapter.setOnRiskClick(new FeedBackAdapter.onRiskClick() {
                    @Override
                    public void onRiskItemClick(int pos) {
                        for (int i = 0; i < response.voList.size(); i++) {
                            FeedBackTypeBean.VoListDTO bean = response.voList.get(i);
                            if (i == pos) {
                                bean.isChecked = true;
                                mCateId = bean.value + "";
                            } else {
                                bean.isChecked = false;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        FeedBackTypeBean.VoListDTO bean = response.voList.get(pos);
                        LogUtils.e("---onRiskItemClick---" + bean.value + "--" + bean.key + "---" + bean.isChecked);
                    }
                });

            }
            @Override
            public void onError(Call call, Exception e, int id) { }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMsg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.feeedbackType), true, null, FeedBackTypeBean.class);
    }


    /**
     * The three delete buttons are registered through method references to the same onClick as the
     * other views, so every click is dispatched by view id in one switch.
     */
    private void initListener() {
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        myFeedbackMessage.setOnClickListener(this);
        tvKefu.setOnClickListener(this);
        ivAddIcon.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        deleteLeft.setOnClickListener(this::onClick);
        deleteMiddle.setOnClickListener(this::onClick);
        deleteRight.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_base_back://返回键
                finish();
                break;
            case R.id.rl_myself_question_submit://提交反馈信息
                // Content is required. The second check shows its message only when the
                // expectation field is empty and JudgeUtil also rejects it; any non-empty text
                // passes and is sent as desiredScenario.
                String str_content = content.getText().toString();
                String str_phone = phone.getText().toString();
                if (TextUtils.isEmpty(str_content)){
                    ToastUtils.toastMessage("请提出您宝贵的意见");
                }else if (TextUtils.isEmpty(str_phone)&&!JudgeUtil.isMobilePhone(str_phone)){
                    ToastUtils.toastMessage("请您输入期望方案");
                }else {
                    //添加提示
                    new AlertDialog.Builder(this)
                            .setTitle("您的意见已经提交我们会尽快处理")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                // Runs only when the confirm button is pressed, so the request is
                                // sent after confirmation; closing the dialog any other way sends
                                // nothing.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Joins the uploaded URLs with commas and no trailing
                                    // separator: ["a", "b", "c"] gives "a,b,c", and an empty list
                                    // gives an empty string.
                                    String s = "";
                                    if (imgList != null && imgList.size() > 0){
                                        for (int i = 0; i < imgList.size(); i++) {
                                            if (imgList.size() == i+1){
                                                s = s + imgList.get(i);
                                            }else {
                                                s = s + imgList.get(i) + ",";
                                            }
                                        }
                                    }
                                    Map<String, String> map = new HashMap<>();
                                    map.put("fbContext",str_content);
                                    map.put("desiredScenario",str_phone);
                                    map.put("imgs",s);
                                    map.put("type",mCateId);
                                    map.put("desiredScenario",str_phone);

                                    // Only code "10" closes the screen, followed by a toast; other
                                    // codes leave the form filled in so the user can send it
                                    // again.
                                    new BaseInternetRequestNew(FeedbackActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                                        @Override
                                        public void onResponse(BaseInfoOfResult response, int id) {
                                            if (response != null && response.businessCode != null){
                                                if (response.businessCode.equals("10")){
                                                    finish();
                                                    ToastUtils.toastMessage(response.businessMessage);
                                                }else if (response.businessCode.equals("30")){
                                                    ToastUtils.toastMessage(response.businessMessage);
                                                }else if (!TextUtils.isEmpty(response.businessMessage)){
                                                    ToastUtils.toastMessage(response.businessMessage);
                                                }
                                            }
                                        }
                                        @Override
                                        public void onError(Call call, Exception e, int id) { ToastUtils.toastMessage("提交失败，请稍后重试"); }

                                        @Override
                                        public boolean dealErrorCode(String businessCode, String businessMsg) {
                                            return false;
                                        }
                                    }).postSign(getResources().getString(R.string.feedback), true, map, BaseInfoOfResult.class);
                                    // Runs right after the request is queued, so the dialog closes
                                    // without waiting for the server's answer.
                                    dialog.dismiss();

                                }
                            }).show();
                }
                break;
            case R.id.tv_kefu://客服热线
                // Works only after the tips request has supplied both the number and the dialog
                // title; before that, the click does nothing.
                if (!TextUtils.isEmpty(servicePhone) && !TextUtils.isEmpty(serviceText)){
                    new AlertDialog.Builder(this)
                            .setTitle(serviceText)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // does not place the call itself.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    dialog.dismiss();
                                }}
                            ).show();
                }

                break;
            case R.id.iv_add_icon://添加图片
                // If any storage permission is missing, the explanation dialog is shown first;
                // with all of them granted, the source picker opens directly.
                if (!getisPermission()) {
                    showDialog();
                } else {
                    addPic();
                }
                break;
            case R.id.iv1://预览第一张图
                // The preview receives the remote URL stored in imgList, not the local bitmap
                // shown in the slot.
                Intent intent1 = new Intent(this, ActivityPicturePreView.class);
                intent1.putExtra("url", imgList.get(0));
                startActivity(intent1);
                break;
            case R.id.iv2://预览第二张图
                Intent intent2 = new Intent(this, ActivityPicturePreView.class);
                intent2.putExtra("url", imgList.get(1));
                startActivity(intent2);
                break;
            case R.id.iv3://预览第三张图
                Intent intent3 = new Intent(this, ActivityPicturePreView.class);
                intent3.putExtra("url", imgList.get(2));
                startActivity(intent3);
                break;
            case R.id.delete_left://删除第一张照片
                // Removing index 0 shifts later URLs left, so the remaining images are reloaded
                // into the earlier slots and the last visible slot is hidden. With three images,
                // deleting the first puts the old second and third into iv1 and iv2 and hides the
                // right slot.
                if (imgList != null && imgList.size() > 0){
                    imgList.remove(0);
                    if (imgList.size() == 0){
                        rlLeft.setVisibility(View.GONE);
                    }else if (imgList.size() == 1){
                        Glide.with(this).load(imgList.get(0)).into(iv1);
                        rlMiddle.setVisibility(View.GONE);
                    }else if (imgList.size() == 2){
                        Glide.with(this).load(imgList.get(0)).into(iv1);
                        Glide.with(this).load(imgList.get(1)).into(iv2);

                        rlRight.setVisibility(View.GONE);
                    }


                    // At least one slot is now free, so the add button is shown again.
                    ivAddIcon.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.delete_middle://删除第2张照片
                // Needs at least two entries. Removing index 1 moves a third image, if present,
                // into the middle slot and hides the right one; with one image left, only the
                // middle slot is hidden.
                if (imgList != null && imgList.size() > 1){
                    imgList.remove(1);
                    if (imgList.size() == 1){
                        rlMiddle.setVisibility(View.GONE);
                    }else if (imgList.size() == 2){
                        Glide.with(this).load(imgList.get(1)).into(iv2);
                        rlRight.setVisibility(View.GONE);
                    }

                    ivAddIcon.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.delete_right://删除第3张照片
                // Removes the third URL; nothing follows it in the list, so no other slot needs
                // rebinding.
                if (imgList != null && imgList.size() > 0){
                    imgList.remove(2);
                    rlRight.setVisibility(View.GONE);
                    ivAddIcon.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Explains the storage request before asking for it. Confirm re-checks the permissions: if
     * they were granted in the meantime it opens the picker, otherwise it asks the system with
     * request code 123, which onRequestPermissionsResult handles.
     */
    private void showDialog() {
        dialog = new PermissionTipsDialog(this);
        PermissionTipsDialog.Builder builder = new PermissionTipsDialog.Builder(this)
                .setConfirmName("去申请")
                .setCancelName("不了")
                .setTitle("权限申请提示")
                .setMessage("我们需要获取相机、存储等权限，以便使用图片，继而更换用户头像")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getisPermission()) {
                            //选择图片源
                            addPic();
                        } else {
                            ToastUtils.toastMessage("如无法获取请去系统设置中获取");
                            ActivityCompat.requestPermissions(FeedbackActivity.this, mPermissionList, 123);
                        }
                        dialog.dismiss();

                    }
                });
        // Replaces the instance created at the top of this method; the button listeners reference
        // the field, so they dismiss this one.
        dialog = builder.create();

        // The width is 72% of the screen, and the height wraps its content. For example, on a
        // 1080 px screen, 1080 × 0.72 = 777.6, which is cast to 777.
        dialog.setProperty(0, 0, (int) (WindowScreenUtils.getScreenWidth(this) * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    //打开相册拍照
    private String[] pictureList = {"拍照"};

    /**
     * Whichever branch runs, PictureSelector returns through onActivityResult with CHOOSE_REQUEST,
     * where the first result is saved and uploaded.
     */
    private void addPic() {
        // pictureList supplies the labels shown, and the chosen index selects the branch below,
        // with index 0 being the camera.
        SinglePicker<String> picker = getSinglePicker(pictureList);
        picker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                switch (index) {
                    case 0://拍照
                        // The capture is cropped to a fixed 1:1 frame and compressed;
                        // onActivityResult reads getCompressPath of the result, so compression is
                        // kept on here.
                        PictureSelector.create(FeedbackActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult requestCode
                        break;
                    // Gallery choice is limited to one image, with the same crop and compression
                    // settings as the camera and preview turned off.
                    case 1:
                        //相册
                        PictureSelector.create(FeedbackActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                //选择模式： 多选：PictureConfig.MULTIPLE, 单选：  PictureConfig.SINGLE
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                .compress(true)// 是否压缩 true or false
                                .previewImage(false)// 是否可预览图片 true or false
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * Builds a non-looping picker with wheel mode off, a fixed item width, title height and title
     * size, and the selected item drawn in orange.
     */
    private SinglePicker<String> getSinglePicker(String[] listData) {
        SinglePicker<String> picker = new SinglePicker<>(this, listData);
        picker.setItemWidth(200);
        picker.setTopHeight(50);
        picker.setTitleTextSize(22);
        picker.setCanLoop(false);//不循环
        picker.setWheelModeEnable(false);
        picker.setSelectedTextColor(Color.parseColor("#ff6905"));
        return picker;
    }

    /**
     * Both storage permissions are checked together by getisPermission and requested together
     * under code 123.
     */
    String[] mPermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    //权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 123:
                // Only the first result, write storage, decides whether the picker opens; a denial
                // shows a toast and nothing else.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addPic();
                } else {
                    ToastUtils.toastMessage("未获得相应权限");
                }
                break;
        }
    }

    /**
     * 判断权限状态
     * @return 权限状态
     */
    private boolean getisPermission() {
        // Starts true and is cleared by any permission not granted, so the result is true only
        // when every entry of mPermissionList is granted; the loop does not stop early.
        boolean b = true;
        for (int i = 0; i < mPermissionList.length; i++) {
            if (ContextCompat.checkSelfPermission(this, mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                b = false;
            }
        }
        return b;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return is handled; a cancelled capture falls through to super with no
        // change to the form.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选图回调
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                    // Only the first selected item is used, decoded from its compressed file.
                    Bitmap zoomBitMap = FileUtils.getBitmap(result.get(0).getCompressPath());

                    // A null bitmap skips the upload without any message. Otherwise the bitmap is
                    // written to a fixed local file named by FEEDBACKICON, so each new photo
                    // overwrites the previous file, and that saved path is what gets uploaded.
                    if (zoomBitMap != null) {
                        //保存图片到本地准备上传
                        FileUtils.saveBitmapFile(zoomBitMap, FEEDBACKICON, Bitmap.CompressFormat.JPEG);
                        //key-上传的文件名称,value-该文件在手机中的地址
                        String key = SpTools.getString(AppApplication.getAppContext(), "USERID","0") + FEEDBACKICON + System.currentTimeMillis() + ".jpg";
                        Map<String, String> ossFiles = new HashMap<>();
                        ossFiles.put(key, FileUtils.getBitmapFileOfSaved(FEEDBACKICON).getAbsolutePath());
                        // Upload credentials are requested for each photo from the signature
                        // endpoint for this upload type. Only code "10" starts the OSS upload with
                        // them; other codes at most show a toast.
                        OssUploadType uploadType = OssUploadType.UPLOAD_TYPE_FEEDBACK;
                        //发起网络请求获取上传所需token等参数
                        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<OSSInfoBean>() {
                            @Override
                            public void onResponse(OSSInfoBean response, int id) {
                                if (response != null && response.businessCode != null){
                                    if (response.businessCode.equals("10")){
                                        OSSUtil.getInstance().uploadFile(response, ossFiles, new OSSUtil.OSSStateListener() {
                                            @Override
                                            public void onInitSuccess() {
                                                LogUtils.e("OSS", "onInitSuccess:初始化成功");
                                            }

                                            @Override
                                            public void onFileUploadSuccess(String s) {
                                                //s 为上传成功后的图片地址
                                                runOnUiThread(new Runnable() {
                                                    // The view changes and the imgList update are posted
                                                    // to the UI thread because they run inside the OSS
                                                    // upload callback.
                                                    @Override
                                                    public void run() {
                                                        LogUtils.e("OSS", "onFileUploadSuccess:" + s);

                                                        // The slot shows the local bitmap, encoded as
                                                        // lossless PNG bytes for Glide, while imgList keeps
                                                        // the remote URL s.
                                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                        zoomBitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                                        byte[] b = baos.toByteArray();

                                                        // The slot is chosen by the count before this image
                                                        // is added: 0 fills iv1, 1 fills iv2, and 2 fills
                                                        // iv3 and hides the add button because all three
                                                        // slots are then used. The add below must therefore
                                                        // come after this check.
                                                        if (imgList.size() == 0){
                                                            rlLeft.setVisibility(View.VISIBLE);
                                                            Glide.with(FeedbackActivity.this).load(b).apply(new RequestOptions()).into(iv1);
                                                        }else if (imgList.size() == 1){
                                                            rlMiddle.setVisibility(View.VISIBLE);
                                                            Glide.with(FeedbackActivity.this).load(b).apply(new RequestOptions()).into(iv2);
                                                        }else if (imgList.size() == 2){
                                                            rlRight.setVisibility(View.VISIBLE);
                                                            Glide.with(FeedbackActivity.this).load(b).apply(new RequestOptions()).into(iv3);

                                                            ivAddIcon.setVisibility(View.GONE);
                                                            tvPicCount.setVisibility(View.GONE);
                                                        }

                                                        tvPicCount.setText(imgList.size() + "/3");
                                                        // Appending last keeps index i of imgList aligned
                                                        // with the slot picked above for that count.
                                                        imgList.add(s);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFileUploadFail(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                                                // A failed upload only shows a toast; imgList and
                                                // the slots stay unchanged, so the user can try
                                                // another photo.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.toastMessage("图片上传失败，请重试");
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onFileUploadProgressCallback(PutObjectRequest putObjectRequest, long l, long l1) {

                                            }
                                        });
                                    }else if (response.businessCode.equals("20")){

                                    }else if (response.businessCode.equals("30")){
                                        ToastUtils.toastMessage(response.businessMessage);
                                    }else if (!TextUtils.isEmpty(response.businessMessage)){
                                        ToastUtils.toastMessage(response.businessMessage);
                                    }
                                }
                            }
                            // A network failure of the credentials request is only logged; the
                            // user sees no message and no slot is filled.
                            @Override
                            public void onError(Call call, Exception e, int id) { Log.e(TAG, "ActivityMyselfInformation onError:" + e.getMessage()); }

                            @Override
                            public boolean dealErrorCode(String businessCode, String businessMsg) {
                                return false;
                            }
                        }).postSign("upload/sigurature/" +
                                uploadType.type, true, null, OSSInfoBean.class);
                    }
                    break;
            }
        }
        // Called for every request and result code, after any photo handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

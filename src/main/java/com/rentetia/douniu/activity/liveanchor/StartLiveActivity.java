/*
 * Lets an anchor set up a live room: it fills the title, orientation, cover and paid-live entry
 * from the launching intent, lets the user pick a square cover that is saved, previewed and
 * uploaded, and switches between landscape and portrait. onCreate binds the views, registers for
 * EventBus, then runs initView and then initData. After that, clicks and the picker result update
 * the shared fields type and imgUrl. Starting needs a non-empty title and a known imgUrl.
 * getPushUrl then packs the room parameters into a MySerializableMap, opens the landscape or
 * portrait live activity and finishes this one. A closing LiveStatus event also finishes the
 * screen.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.util.WindowScreenUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.LiveStatus;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.LiLiCai;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开启直播
 */
public class StartLiveActivity extends AppCompatActivity {
    private static final String TAG = "StartLiveActivity";

    @BindView(R.id.iv_start_upload)
    ImageView ivUpload; //上传图片
    @BindView(R.id.iv_start_user)
    ImageView ivUser; //头像
    @BindView(R.id.tv_start_user)
    TextView tvUser; //昵称
    @BindView(R.id.et_start_live)
    EditText etLive; //输入直播间主题
    @BindView(R.id.tv_start_landscape)
    TextView tvLandscape; //横屏
    @BindView(R.id.tv_start_portrait)
    TextView tvPortrait; //竖屏
    @BindView(R.id.tv_pay_zhibo)
    TextView tvPayZhibo; //付费直播
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_landscape)
    ImageView ivLandscape;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;


    /**
     * Set from the intent's lvr_live_type and by the two orientation clicks. getPushUrl uses it to
     * choose which live activity to open, and sends it as lvrLiveType.
     */
    private int type = 0; //0 横屏 1 竖屏
    private int is_force = 0;   // 0,不强制横屏或竖屏 1 强制横屏或竖屏
    private String lvId;
    private String lvInfo;
    private String lvName;
    private String mPushUrl;
    /**
     * PNG bytes of the last picked cover.
     */
    private byte[] bytes;
    private String collect; //"1" 时显示付费直播入口
    private Intent intent;
    /**
     * Starts as the intent's cover URL, is cleared when a new cover is picked and is set to the
     * server URL once its upload succeeds.
     */
    private String imgUrl;

    /**
     * Both permissions are requested together under PERMISSION_GET_CODE, so one missing permission
     * triggers a request for the pair.
     */
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final int PERMISSION_GET_CODE = 1024;
    /**
     * Written by checkPermission and by the permission result. The local of the same name in
     * checkPermissionAll shadows it and does not touch it.
     */
    boolean isAllGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astart_live);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        WindowScreenUtils.transparentBar(this);

        initView();
        initData();
    }

    /**
     * Returns true only if every listed permission is granted, and stops at the first missing one.
     * An empty array yields true.
     */
    boolean checkPermissionAll(String[] permission) {
        boolean isAllGranted = true;
        for (String permissionItem : permission) {
            if (ContextCompat.checkSelfPermission(this, permissionItem) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        return isAllGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_GET_CODE:
                // Any denied entry shows a toast and closes the screen, so the anchor cannot stay
                // here without both permissions. An empty grantResults leaves isAllGranted true
                // and keeps the screen open.
                isAllGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                if (!isAllGranted) {
                    ToastUtils.toastMessage("\u8bf7\u5148\u8d4b\u4e88App\u76f8\u673a\u548c\u9ea6\u514b\u98ce\u6743\u9650\uff01");
                    finish();
                }
                break;
        }
    }

    private void checkPermission() {
        // Runtime permissions exist only from API 23. Below that, no check runs and isAllGranted
        // keeps its initial false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isAllGranted = checkPermissionAll(permission);
            if (!isAllGranted) {
                ActivityCompat.requestPermissions(this, permission, PERMISSION_GET_CODE);
            }
        }
    }

    private void initView() {
        // Falls back to a fixed default label when no nickname is stored.
        tvUser.setText(SpTools.getString(this, "NICKNAME", "\u4e3b\u64ad"));
        checkPermission();

        // Any exception while loading the avatar is caught and printed, so a bad stored URL cannot
        // stop the screen from opening.
        try {
            String string = SpTools.getString(this, "IMGURL", "");
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.home_adviosr_img);
            Glide.with(this).load(string).apply(options).into(ivUser);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {
        // These extras describe the room being edited. Any missing extra stays null, and the later
        // checks treat null as absent.
        lvId = getIntent().getStringExtra("lvId");
        lvInfo = getIntent().getStringExtra("lvr_info");
        lvName = getIntent().getStringExtra("lvr_name");
        imgUrl = getIntent().getStringExtra("lvr_img_small_url");
        collect = getIntent().getStringExtra("lvr_can_collect");

        try {
            // A null or non-numeric lvr_live_type makes Integer.valueOf throw
            // NumberFormatException, which is caught. type then keeps 0 and the orientation views
            // keep their layout state. Any non-zero value is drawn as portrait.
            type = Integer.valueOf(getIntent().getStringExtra("lvr_live_type"));
            if (type == 0) { //横屏
                // The selected side gets the start_live colour and its click_ drawable, and the
                // other side gets colorText and a phone drawable. The click handler repeats this
                // same pairing.
                tvLandscape.setTextColor(getResources().getColor(R.color.start_live));
                tvPortrait.setTextColor(getResources().getColor(R.color.colorText));

                Glide.with(this).load(R.drawable.click_horizontal).into(ivLandscape);
                Glide.with(this).load(R.drawable.iv_phone_portrait).into(ivPortrait);
            } else {   //竖屏
                tvPortrait.setTextColor(getResources().getColor(R.color.start_live));
                tvLandscape.setTextColor(getResources().getColor(R.color.colorText));

                Glide.with(this).load(R.drawable.iv_phone_landscape).into(ivLandscape);
                Glide.with(this).load(R.drawable.click_vertical).into(ivPortrait);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(lvName)) {
            etLive.setText(lvName);
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            ViewGroup.LayoutParams params = ivUpload.getLayoutParams();
            // Sizes are raw pixels and do not scale with screen density. A newly picked cover is
            // later shown at 100 instead.
            params.width = 120;
            params.height = 120;
            ivUpload.setLayoutParams(params);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.home_adviosr_img);
            Glide.with(this).load(imgUrl).apply(options).into(ivUpload);
        }

        etLive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only warns: the text is not cut here. The toast repeats on every edit while the
                // length is 30 or more, so typing a 31st character toasts again.
                if (s.toString().length() >= 30) {
                    ToastUtils.toastMessage("\u6807\u9898\u6700\u591a30\u4e2a\u5b57");
                }
            }
        });

        // Any other value, including null, hides the entry.
        if ("1".equals(collect)) { //付费直播用户
            tvPayZhibo.setVisibility(View.VISIBLE);
        } else {
            tvPayZhibo.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed once per activity instance from the creation time. Each pick overwrites the same file
     * name, so both the upload and the fallback preview read the latest save.
     */
    private final String IMGURL = System.currentTimeMillis() + ".png";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code must match the forResult code used when opening the gallery.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调，取裁剪后的路径
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // selectionMode(PictureConfig.SINGLE) gives a single pick; the crop path is used
            // because cropping is enabled.
            Bitmap bitmap = FileUtils.getBitmap(selectList.get(0).getCutPath());
            // The saved file, the in-memory PNG bytes and the preview all come from this one
            // decoded bitmap.
            if (bitmap != null) {
                // The file must be written before uploadPicture runs, because the upload is given
                // this name rather than the bytes.
                FileUtils.saveBitmapFile(bitmap, IMGURL);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bytes = baos.toByteArray();
                // Clearing imgUrl makes Start Live refuse until the upload callback sets the new
                // server URL. This keeps the previous cover URL from being sent with a different
                // picture.
                imgUrl = null;

                ViewGroup.LayoutParams params = ivUpload.getLayoutParams();
                params.width = 100;
                params.height = 100;
                ivUpload.setLayoutParams(params);
                tvUpload.setText("\u4fee\u6539\u76f4\u64ad\u95f4\u5c01\u9762");
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.home_adviosr_img);
                // The preview comes from memory and does not wait for the upload.
                Glide.with(this).load(bytes).apply(options).into(ivUpload);
                // Uploads the file saved above under IMGURL. The picker's cache directory is
                // cleared on success and on error; imgUrl is set only on a non-null response.
                NewsInternetRequest.uplodePicture(IMGURL, new ParseListener<LiLiCai>() {
                    @Override
                    public void onResponse(LiLiCai response) {
                        // A null response leaves imgUrl null, so the cover has to be picked again
                        // before starting.
                        if (response != null) {
                            imgUrl = response.url;
                            PictureFileUtils.deleteCacheDirFile(StartLiveActivity.this, 1);
                        }
                    }

                    @Override
                    public String onError(Exception e) {
                        ToastUtils.toastMessage("封面上传失败");
                        PictureFileUtils.deleteCacheDirFile(StartLiveActivity.this, 1);
                        return null;
                    }
                });
            } else {
                // Runs when the crop path cannot be decoded. It previews whatever was last saved
                // under IMGURL at the dm100 size, and leaves bytes and imgUrl unchanged.
                byte[] bitMapByteArray = FileUtils.getBitMapByteArray(FileUtils.getCacheFile(IMGURL));
                int size = getResources().getDimensionPixelSize(R.dimen.dm100);
                RequestOptions options = new RequestOptions().override(size, size)
                        .placeholder(R.drawable.shop_sunscribe_default);
                Glide.with(this).load(bitMapByteArray).apply(options).into(ivUpload);
            }
        }
        // Called for every result, including the picker's own, once the handling above has
        // finished.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_base_back, R.id.ll_start_upload, R.id.ll_start_landscape, R.id.ll_start_portrait, R.id.tv_pay_zhibo, R.id.tv_start_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ll_start_upload: //上传图片
                // Opens the gallery for a single image with cropping at an initial 1:1 ratio. The
                // crop comes back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .compress(true)
                        .freeStyleCropEnabled(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .previewImage(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_start_landscape: //横屏
                // Orientation clicks change only type and the highlight. Nothing is sent until the
                // live activity starts.
                type = 0;
                Glide.with(this).load(R.drawable.click_horizontal).into(ivLandscape);
                Glide.with(this).load(R.drawable.iv_phone_portrait).into(ivPortrait);
                tvLandscape.setTextColor(getResources().getColor(R.color.start_live));
                tvPortrait.setTextColor(getResources().getColor(R.color.colorText));

                break;
            case R.id.ll_start_portrait: //竖屏
                type = 1;
                Glide.with(this).load(R.drawable.iv_phone_landscape).into(ivLandscape);
                Glide.with(this).load(R.drawable.click_vertical).into(ivPortrait);
                tvPortrait.setTextColor(getResources().getColor(R.color.start_live));
                tvLandscape.setTextColor(getResources().getColor(R.color.colorText));

                break;
            case R.id.tv_pay_zhibo:  //付费直播
                // Passes lvId, lvr_info and the current imgUrl, which is null while an upload is
                // pending or after it fails. The title and orientation are not passed.
                Intent intent1 = new Intent(this, StartLivingMultActivity.class);
                intent1.putExtra("lvId", lvId);
                intent1.putExtra("lvr_info", lvInfo);
                intent1.putExtra("img_url", imgUrl);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_start_live: //开始直播
                // The text is used as typed, without trimming, so only a zero-length title is
                // refused.
                String trim = etLive.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    // A known cover URL is needed, so a newly picked cover must finish
                    // uploading first.
                    if (imgUrl != null) {
                        getPushUrl(trim);
                    } else {
                        ToastUtils.toastMessage("\u8bf7\u4e0a\u4f20\u76f4\u64ad\u95f4\u5c01\u9762");
                    }
                } else {
                    ToastUtils.toastMessage("\u8bf7\u8f93\u5165\u76f4\u64ad\u6807\u9898");
                }

                break;
        }
    }

    private void getPushUrl(String trim) {
        // No network call happens here. lvrId is read again from the intent, lvrInfo is sent
        // empty, and the room is always marked free with fee id 0.
        HashMap<String, String> map = new HashMap<>();
        map.put("lvrId", getIntent().getStringExtra("lvId")); //lvr_id 主播主键id
        map.put("isForce", is_force + ""); //是否强制横竖屏: 0不强制，1强制
        map.put("lvrName", etLive.getText().toString());  //直播标题
        map.put("lvrInfo", "");  //直播简介
        map.put("imgUrl", imgUrl);   //图片地址
        map.put("lvrLiveType", type + "");  //0横屏，1竖屏
        map.put("lvrIsFree", "0");  //0免费，1付费
        map.put("lvrfId", "0"); //付费id
        // Wrapping the HashMap lets the whole parameter set travel as a single intent extra.
        MySerializableMap map1 = new MySerializableMap();
        map1.setMap(map);


        if (type == 0) { //横屏
            intent = new Intent(this, HorizontalZhiBoActivity.class);
        } else if (type == 1) { //竖屏
            intent = new Intent(this, VerticalZhiBoActivity.class);
        }
        intent.putExtra("lvId", lvId);
        // lvr_info carries the typed title, not the lvInfo field.
        intent.putExtra("lvr_info", trim);
        intent.putExtra("img_url", imgUrl);
        intent.putExtra("push_url", mPushUrl);
        intent.putExtra("map", map1);  //上传到服务器的参数
        startActivity(intent);
        // Finishing here means going back from the live screen does not return to this setup
        // screen.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveStatus event) {
        if (event.isColsure) { //直播间关闭
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate. Without it, EventBus would keep delivering events
        // to the destroyed activity and holding a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

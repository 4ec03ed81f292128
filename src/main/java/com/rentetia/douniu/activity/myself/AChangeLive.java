/*
 * Edits a record made of a name and a cover image. On creation a signed POST loads the current
 * data, which fills the nickname, the round avatar, the name field and the cover. Picking a
 * picture decodes the cropped file, saves it under IMGURL, previews it and uploads it. A non-null
 * upload response supplies the cover URL. Commit posts lvrId, the trimmed name and imgUrl, and it
 * does nothing while imgUrl is empty, for example between a pick and its upload answer. lvrId
 * comes only from the first load, so Commit relies on that load having answered.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.ChangeLiveNew;
import com.rentetia.douniu.bean.LiLiCai;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.util.FileUtils;
import com.rentetia.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AChangeLive extends BaseActivity {

    @BindView(R.id.iv_change_upload)
    ImageView ivChangeUpload;
    @BindView(R.id.et_change_live)
    EditText etChangeLive;
    @BindView(R.id.iv_change_user)
    ImageView ivChangeUser;
    @BindView(R.id.tv_change_user)
    TextView tvChangeUser;

    private String imgUrl;
    //个人信息
    private String lvrId;
    private String lvrName;
    private static final String TAG = "AChangeLive";
    private Bitmap zoomBitMap;
    /**
     * Fixed once per activity instance from the creation time in milliseconds, so a value of 1234
     * gives "1234.png". Every pick in this instance reuses the same name, and the fallback branch
     * reads that name back.
     */
    private final String IMGURL = System.currentTimeMillis() + ".png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_change_live);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        // The load's failures are only logged and dealErrorCode returns false, so a failed load
        // leaves the fields as the layout drew them.
        BaseInternetRequestNew httpUtilsNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ChangeLiveNew>() {
            /**
             * 查询成功后会调用这个方法回调数据
             *
             * @param requestResult
             */
            @Override
            public void onResponse(ChangeLiveNew requestResult, int id) {
                if (requestResult != null) {
                    tvChangeUser.setText(requestResult.udNickname);
                    String udPhotoFileid = requestResult.udPhotoFileid;
                    // Crops the avatar to a circle and shows the placeholder until the image
                    // arrives.
                    RequestOptions optionsa = RequestOptions.circleCropTransform().
                            placeholder(R.drawable.home_adviosr_img);
                    Glide.with(AChangeLive.this).load(udPhotoFileid).apply(optionsa).
                            into(ivChangeUser);
                    // imgUrl is the value Commit sends; after this it is cleared when a picture is
                    // picked and set when its upload answers with a non-null response.
                    imgUrl = requestResult.lvrImgSmallUrl;

                    lvrId = requestResult.lvrId;
                    lvrName = requestResult.lvrName;

                    //设置数据
                    etChangeLive.setText(lvrName);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Glide.with(AChangeLive.this).load(imgUrl).into(ivChangeUpload);
                    }
                }

            }


            /**
             * 查询出错的时候会调用这个方法回调出错信息
             *
             * @param e
             */
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
        });


        String url = getResources().getString(R.string.getchangeliveNew);
        // Posts without parameters; the result is delivered to the listener built above.
        httpUtilsNew.postSign(url, true, null, ChangeLiveNew.class);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, so a cancelled pick leaves imgUrl and the preview
        // unchanged; super still receives every result.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // The selector is set to single mode, so the first item is the picked image. The
                // compressed path exists because SelectPicture turns compression on.
                String path = localMedia.get(0).getCompressPath();

                zoomBitMap = FileUtils.getBitmap(path);
                //保存
                if (zoomBitMap != null) {
                    // The bitmap is written under IMGURL first because uplodePicture is given that
                    // same name rather than the bitmap.
                    FileUtils.saveBitmapFile(zoomBitMap, IMGURL);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so Android ignores the quality of 100. The bytes are used
                    // only for the local preview.
                    zoomBitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] b = baos.toByteArray();
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.home_adviosr_img);
                    Glide.with(this).load(b).apply(options).into(ivChangeUpload);
                    // Cleared so that Commit refuses to send the old cover while the new picture
                    // is still uploading.
                    imgUrl = null;

                    //上传
                    NewsInternetRequest.uplodePicture(IMGURL, new ParseListener<LiLiCai>() {
                        @Override
                        public void onResponse(LiLiCai response) {
                            if (response != null) {
                                imgUrl = response.url;
                                // The selector's cache is cleared on both success and error; a
                                // null response leaves imgUrl empty.
                                PictureFileUtils.deleteCacheDirFile(AChangeLive.this, 1);
                            }

                        }

                        @Override
                        public String onError(Exception e) {
                            // After a failed upload imgUrl stays null, so Commit does nothing
                            // until a later pick uploads successfully.
                            ToastUtils.toastMessage("封面上传失败");
                            PictureFileUtils.deleteCacheDirFile(AChangeLive.this, 1);
                            return null;
                        }
                    });
                } else {
                    // When decoding fails nothing new is saved, so this shows whatever an earlier
                    // pick in this instance stored under IMGURL. imgUrl is not cleared here, so
                    // the previous URL is still committed.
                    byte[] b = FileUtils.getBitMapByteArray(FileUtils.getCacheFile(IMGURL));
                    RequestOptions optionsa = new RequestOptions().placeholder(R.drawable.shop_sunscribe_default);
                    Glide.with(this).load(b).apply(optionsa).into(ivChangeUpload);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back icon closes the screen, the upload area opens the picker and the submit text posts
     * the change.
     */
    @OnClick({R.id.iv_base_back, R.id.ll_change_upload, R.id.tv_change_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ll_change_upload:
                SelectPicture();
                break;
            case R.id.tv_change_live:
                Commit();

                break;
        }
    }

    /**
     * Opens the gallery for one image, with free cropping that starts at 1:1, with compression and
     * with no preview. The result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void SelectPicture() {
        // 进入相册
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
    }

    private void Commit() {
        // Returns silently with no message; a name of only spaces counts as empty after trim, as
        // does a missing cover URL.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(etChangeLive.getText().toString().trim())) {
            return;
        }


        //参数
        Map<String, String> parameterMao = new HashMap<>();
        parameterMao.put("lvrId", lvrId);
        parameterMao.put("lvrName", etChangeLive.getText().toString().trim());
        parameterMao.put("lvrImgSmallUrl", imgUrl);


        BaseInternetRequestNew httpUtilsNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            /**
             * 查询成功后会调用这个方法回调数据
             *
             * @param requestResult
             */
            @Override
            public void onResponse(BaseInfoOfResult requestResult, int id) {
                // A businessCode of "10" is taken as success and closes the screen. Any non-empty
                // businessMessage is toasted whatever the code, even after finish.
                if (requestResult != null && requestResult.businessCode != null) {
                    if (requestResult.businessCode.equals("10")) {
                        finish();
                    }
                }
                if (requestResult != null && !TextUtils.isEmpty(requestResult.businessMessage)) {
                    ToastUtils.toastMessage(requestResult.businessMessage);
                }
            }

            /**
             * 查询出错的时候会调用这个方法回调出错信息
             *
             * @param e
             */
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error is only logged, so the screen stays open with no message to
                // the user.
                LogUtils.e(TAG, "onError:" + e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
        });


        String url = getResources().getString(R.string.changeliveNew);
        httpUtilsNew.postSign(url, true, parameterMao, BaseInfoOfResult.class);

    }


}

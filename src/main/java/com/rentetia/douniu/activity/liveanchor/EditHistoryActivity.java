/*
 * Lets a user set a replay's title and cover and submit them to editHistoryNew, in one of two
 * modes chosen by editType. In create mode the room card prefills the title and cover and supplies
 * lvrId if the intent had none. In edit mode loadHistory walks the room's replay list page by page
 * until it finds lvrrId, then fills the title, cover, reason text and video preview. coverUrl is
 * shared state: showCover sets it, picking a new image clears it until the upload returns a URL,
 * and commit refuses to submit while it is empty. A "10" business code on submit closes the
 * screen.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.ChangeLiveNew;
import com.rentetia.douniu.bean.LiLiCai;
import com.rentetia.douniu.bean.living.ZhiboHistoryBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.util.FileUtils;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 编辑回放的标题和封面。"edit_type" 为 "0" 时是直播结束后生成回放（默认取直播间名称和封面），
 * 为 "1" 时编辑 "lvrr_id" 这条已有回放（可预览视频）；提交到 editHistoryNew，editType 即 edit_type。
 */
public class EditHistoryActivity extends BaseActivity {

    TextView tvBaseTitle;
    ImageView ivEditHistory;
    EditText etEditHistory;
    TextView tvButton;
    BaseAliPlayerView jcEditHistory;
    TextView tvDescribe;

    private String lvrId;
    private String lvrrId;
    private String lvrrType;
    private String editType;
    private String coverUrl;
    /**
     * Advanced only by loadHistory while it searches for the matching replay.
     */
    private int historyPage = 1;
    /**
     * Fixed when the activity is created, so every cover picked on this screen is saved over the
     * same file name.
     */
    private final String IMGURL = System.currentTimeMillis() + ".png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_history);
        lvrId = getIntent().getStringExtra("lvr_id");
        lvrrId = getIntent().getStringExtra("lvrr_id");
        lvrrType = getIntent().getStringExtra("lvrr_type");
        editType = getIntent().getStringExtra("edit_type");
        // A missing edit_type means create mode.
        if (TextUtils.isEmpty(editType)) {
            editType = "0";
        }
        boolean create = "0".equals(editType);
        tvBaseTitle.setText(create ? "生成回放" : "编辑回放");
        tvButton.setText(create ? "生成回放" : "保存");
        tvDescribe.setText("回放标题和封面将展示在直播间的回放列表中");
        jcEditHistory.setAutoPlay(false);
        jcEditHistory.setTheme(BaseAliPlayerView.Theme.Red);
        // Stays hidden unless edit mode finds a video URL for the replay.
        jcEditHistory.setVisibility(View.GONE);
        if (create) {
            loadRoomCard();
        } else {
            loadHistory();
        }
    }

    /**
     * 生成回放时默认用直播间名称和封面
     */
    private void loadRoomCard() {
        new BaseInternetRequestNew<ChangeLiveNew>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ChangeLiveNew>() {
            @Override
            public void onResponse(ChangeLiveNew bean, int id) {
                if (bean == null) {
                    return;
                }
                // An lvr_id passed in the intent wins; the room card's id is used only when none
                // was given.
                if (TextUtils.isEmpty(lvrId)) {
                    lvrId = bean.lvrId;
                }
                etEditHistory.setText(bean.lvrName);
                showCover(bean.lvrImgSmallUrl);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.getchangeliveNew), true, null, ChangeLiveNew.class);
    }

    /**
     * 编辑时从直播间的回放列表里找到这条回放
     */
    private void loadHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvrId);
        map.put("page", "" + historyPage);
        // Replay type defaults to "2" when the caller gave none.
        map.put("lvrrType", TextUtils.isEmpty(lvrrType) ? "2" : lvrrType);
        new BaseInternetRequestNew<ZhiboHistoryBeanNew>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboHistoryBeanNew>() {
            @Override
            public void onResponse(ZhiboHistoryBeanNew bean, int id) {
                // Only business code "10" with a non-null list is searched; anything else ends the
                // search silently and leaves the fields blank.
                if (bean == null || !"10".equals(bean.businessCode) || bean.info == null) {
                    return;
                }
                for (ZhiboHistoryBeanNew.HistoryInfo item : bean.info) {
                    // With lvrrId null nothing matches, so the search keeps paging until a page
                    // comes back empty.
                    if (lvrrId != null && lvrrId.equals(item.lvrrId)) {
                        etEditHistory.setText(item.lvrrTitle);
                        showCover(item.lvrrSmallImg);
                        if (!TextUtils.isEmpty(item.lvrrReason)) {
                            tvDescribe.setText(item.lvrrReason);
                        }
                        if (!TextUtils.isEmpty(item.lvrrVideo)) {
                            UrlSource source = new UrlSource();
                            source.setUri(item.lvrrVideo);
                            jcEditHistory.setVisibility(View.VISIBLE);
                            jcEditHistory.setLocalSource(source);
                        }
                        return;
                    }
                }
                // A non-empty page without a match requests the next one, e.g. no match on page 1
                // leads to page 2; the chain stops at a match, an empty page, a non-"10" reply or
                // an error.
                if (!bean.info.isEmpty()) {
                    historyPage++;
                    loadHistory();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.zhiboHistoryNew), true, map, ZhiboHistoryBeanNew.class);
    }

    private void showCover(String url) {
        // coverUrl is set even to an empty or null url, which makes commit ask for a new cover.
        coverUrl = url;
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(ivEditHistory);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_edit_history:
                // Single image, cropped to 16:9 and compressed; the result comes back in
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(16, 9)
                        .previewImage(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_confirm_history:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            // Uses the compressed file's path; an empty selection or unreadable file yields no
            // bitmap and nothing changes.
            Bitmap bitmap = media.isEmpty() ? null : FileUtils.getBitmap(media.get(0).getCompressPath());
            if (bitmap != null) {
                FileUtils.saveBitmapFile(bitmap, IMGURL);
                Glide.with(this).load(bitmap).into(ivEditHistory);
                // The new image is shown at once, but coverUrl is cleared so commit is refused
                // until the upload returns a URL. A failed upload leaves it null, and the previous
                // cover URL is not restored.
                coverUrl = null;
                NewsInternetRequest.uplodePicture(IMGURL, new ParseListener<LiLiCai>() {
                    @Override
                    public void onResponse(LiLiCai response) {
                        if (response != null) {
                            coverUrl = response.url;
                        }
                    }

                    @Override
                    public String onError(Exception e) {
                        ToastUtils.toastMessage("封面上传失败");
                        return null;
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void commit() {
        String title = etEditHistory.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.toastMessage("请输入回放标题");
            return;
        }
        // Also refuses while a cover upload is still pending.
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.toastMessage("请上传回放封面");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("editType", editType);
        map.put("lvrId", lvrId);
        map.put("lvrrId", lvrrId);
        map.put("lvrrTitle", title);
        map.put("lvrrSmallImg", coverUrl);
        new BaseInternetRequestNew<BaseInfoOfResult>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult result, int id) {
                if (result == null || result.businessCode == null) {
                    return;
                }
                if (!TextUtils.isEmpty(result.businessMessage)) {
                    ToastUtils.toastMessage(result.businessMessage);
                }
                // Any business message is toasted first; only "10" closes the screen.
                if (result.businessCode.equals("10")) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.editHistoryNew), true, map, BaseInfoOfResult.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player follows the activity's stop and destroy.
        jcEditHistory.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jcEditHistory.onDestroy();
    }
}

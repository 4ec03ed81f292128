/*
 * Lets a streamer pick a local video and a cover image, upload both to OSS, and then post a title
 * and the two returned file URLs to the replay-upload endpoint. The cover is uploaded as soon as
 * it is picked, and its URL is kept in coverUrl. The video is uploaded only when the upload button
 * is pressed and upload() finds a video path, a non-empty title and a cover URL. Every file goes
 * through uploadToOss, which first asks the server for OSS signing data, then hands the file to
 * OSSUtil and reports progress and the final URL on the main thread. The isUploading flag and the
 * disabled button block a second video upload until uploadEnd runs after the commit answer or a
 * failed step.
 */
package com.rentetia.douniu.activity.liveuser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.myself.OSSInfoBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.OSSUtil;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.net.constant.OssUploadType;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 主播上传回放视频：选视频（可预览）、选封面、填标题，视频和封面传到 OSS（斗牛TV回放），再提交回放。
 * 审核未通过的回放重新上传时带 "lvrr_reason"，显示失败原因。
 */
public class UploadVideoActivity extends BaseActivity {
    private static final String TAG = "UploadVideoActivity";
    /**
     * onActivityResult branches on these two codes to tell a picked video from a picked cover.
     */
    private static final int REQUEST_VIDEO = 1001;
    private static final int REQUEST_COVER = 1002;

    Button btSelectVideo;
    TextView tvVedioName;
    TextView tvUploadName;
    Button btUpload;
    /**
     * progessbar shows the video upload and progessbar2 shows the cover upload, as chosen by the
     * bar passed to uploadToOss.
     */
    ProgressBar progessbar;
    ProgressBar progessbar2;
    ImageView ivBaseBackto;
    TextView tvBaseTitle;
    ImageView ivRoomCover;
    TextView tvUploadCover;
    BaseAliPlayerView jcPlayer;
    EditText etTittle;
    LinearLayout llDefault;
    TextView tvFailreason;
    LinearLayout llReason;

    /**
     * Local path of the chosen video, which is used both for the preview and for the upload.
     * upload() refuses to start while it is empty.
     */
    private String videoPath;
    /**
     * Local path of the chosen cover, preferring the compressed file the picker produced.
     */
    private String coverPath;
    /**
     * Remote URL of the uploaded cover. It is set only when the cover's OSS upload succeeds and is
     * reset to null when a new cover is picked, so upload() cannot commit a previous cover or one
     * still in flight.
     */
    private String coverUrl;
    /**
     * True from the start of the video upload until uploadEnd. While it is true, a second upload
     * and picking another video are refused.
     */
    private boolean isUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
        tvBaseTitle.setText("上传回放");
        // A non-empty rejection reason from the caller shows the reason row, and an absent or
        // empty one hides it.
        String reason = getIntent().getStringExtra("lvrr_reason");
        if (TextUtils.isEmpty(reason)) {
            llReason.setVisibility(View.GONE);
        } else {
            llReason.setVisibility(View.VISIBLE);
            tvFailreason.setText(reason);
        }
        // The preview player starts hidden and without autoplay, and it is shown only after a
        // video has been picked.
        jcPlayer.setAutoPlay(false);
        jcPlayer.setTheme(BaseAliPlayerView.Theme.Red);
        jcPlayer.setVisibility(View.GONE);
        // Both bars run from 0 to 100, matching the percentage computed in the OSS progress
        // callback.
        progessbar.setMax(100);
        progessbar2.setMax(100);
    }

    /**
     * Dispatches clicks by view id; ids that are not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.bt_select_video:
            case R.id.tv_vedio_name:
                // The video cannot be swapped while its upload is running.
                if (isUploading) {
                    ToastUtils.toastMessage("视频上传中，请稍候");
                    return;
                }
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(REQUEST_VIDEO);
                break;
            // The cover is cropped to 16:9 and compressed. onActivityResult prefers the compressed
            // file when it uploads the cover.
            case R.id.iv_room_cover:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(16, 9)
                        .forResult(REQUEST_COVER);
                break;
            case R.id.bt_upload:
                upload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the current selection unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (media == null || media.isEmpty()) {
            return;
        }
        // Single selection mode is used, so only the first item matters.
        LocalMedia item = media.get(0);
        if (requestCode == REQUEST_VIDEO) {
            // Falls back to getPath when getRealPath is empty. The file name shown below falls
            // back to this path in the same way.
            videoPath = TextUtils.isEmpty(item.getRealPath()) ? item.getPath() : item.getRealPath();
            tvVedioName.setText(TextUtils.isEmpty(item.getFileName()) ? videoPath : item.getFileName());
            llDefault.setVisibility(View.GONE);
            jcPlayer.setVisibility(View.VISIBLE);
            UrlSource source = new UrlSource();
            source.setUri(videoPath);
            jcPlayer.setLocalSource(source);
        } else if (requestCode == REQUEST_COVER) {
            coverPath = TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath();
            // Clearing the old URL first means upload() reports a missing cover until this new one
            // finishes, rather than committing the previous image.
            coverUrl = null;
            Glide.with(this).load(coverPath).into(ivRoomCover);
            tvUploadCover.setText("封面上传中");
            // The cover upload starts at once and does not set isUploading, so it does not hold
            // the upload button. Only its success fills coverUrl.
            uploadToOss(coverPath, ".png", progessbar2, new OssDone() {
                @Override
                public void onDone(String url) {
                    coverUrl = url;
                    tvUploadCover.setText("封面上传成功");
                }
            });
        }
    }

    /**
     * Checks the video, then the title, then the cover, and toasts the first one missing. Only
     * after all three pass does it lock the UI and upload the video, whose URL is then handed to
     * commit.
     */
    private void upload() {
        if (isUploading) {
            return;
        }
        // The title is trimmed, so a title of only spaces counts as empty. It is final because the
        // callback below captures it.
        final String title = etTittle.getText().toString().trim();
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.toastMessage("请选择回放视频");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.toastMessage("请输入回放标题");
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.toastMessage("请上传回放封面");
            return;
        }
        // Set before the asynchronous call, so repeated taps return at the top of this method.
        isUploading = true;
        btUpload.setEnabled(false);
        tvUploadName.setText("视频上传中");
        uploadToOss(videoPath, ".mp4", progessbar, new OssDone() {
            @Override
            public void onDone(String url) {
                tvUploadName.setText("视频上传成功");
                // commit runs only after the video URL has arrived on the main thread.
                commit(title, url);
            }
        });
    }

    /**
     * 提交回放：标题、视频地址和封面地址
     */
    private void commit(String title, String videoUrl) {
        // coverUrl is read at commit time, so it holds the most recently uploaded cover.
        Map<String, String> map = new HashMap<>();
        map.put("lvrrTitle", title);
        map.put("lvrrVideo", videoUrl);
        map.put("lvrrSmallImg", coverUrl);
        new BaseInternetRequestNew<BaseInfoOfResult>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult result, int id) {
                // uploadEnd runs first on every response, so the button is re-enabled even when
                // the result is null or rejected. Only code "10" closes the screen; any other code
                // shows the server message if there is one.
                uploadEnd();
                if (result == null || result.businessCode == null) {
                    return;
                }
                if (result.businessCode.equals("10")) {
                    ToastUtils.toastMessage("上传成功，等待审核");
                    finish();
                } else if (!TextUtils.isEmpty(result.businessMessage)) {
                    ToastUtils.toastMessage(result.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                uploadEnd();
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign("app/live/history/upload", true, map, BaseInfoOfResult.class);
    }

    /**
     * Releases the lock taken in upload(). It is called when a commit ends, when the signing
     * request or an OSS upload fails, and for cover uploads as well as video uploads.
     */
    private void uploadEnd() {
        isUploading = false;
        btUpload.setEnabled(true);
    }

    /**
     * Callback for a finished OSS upload. It is invoked only from runOnUiThread, with the remote
     * file URL.
     */
    private interface OssDone {
        void onDone(String url);
    }

    /**
     * 取 OSS 凭证后上传一个本地文件，进度显示在 bar 上，成功后在主线程回调文件地址
     */
    private void uploadToOss(final String localPath, String suffix, final ProgressBar bar, final OssDone done) {
        // The object key is the stored user id, an underscore, the current time in milliseconds
        // and the suffix. For example, user 42 at 1234 ms with ".mp4" gives 42_1234.mp4, and a
        // missing stored id becomes "0". The map goes from that key to the local path.
        final Map<String, String> ossFiles = new HashMap<>();
        ossFiles.put(SpTools.getString(this, "USERID", "0") + "_" + System.currentTimeMillis() + suffix, localPath);
        // Reset so that a second or retried upload does not show the progress of the last run.
        bar.setProgress(0);
        new BaseInternetRequestNew<OSSInfoBean>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<OSSInfoBean>() {
            @Override
            public void onResponse(OSSInfoBean response, int id) {
                // A null answer or any code other than "10" stops before OSS is touched, unlocks
                // the UI and toasts the server message when one is present.
                if (response == null || !"10".equals(response.businessCode)) {
                    uploadEnd();
                    if (response != null && !TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                    return;
                }
                // The signing response is passed to OSSUtil together with the key-to-path map.
                // Each callback below switches to the main thread with runOnUiThread before it
                // touches views or the OssDone callback.
                OSSUtil.getInstance().uploadFile(response, ossFiles, new OSSUtil.OSSStateListener() {
                    @Override
                    public void onInitSuccess() {
                    }

                    @Override
                    public void onFileUploadSuccess(final String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Progress is set to 100 on success, whatever the last reported
                                // progress was.
                                bar.setProgress(100);
                                done.onDone(url);
                            }
                        });
                    }

                    @Override
                    public void onFileUploadFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failure unlocks the UI. For a cover upload, coverUrl stays
                                // null, so upload() keeps asking for a cover.
                                uploadEnd();
                                ToastUtils.toastMessage("上传失败，请重试");
                            }
                        });
                    }

                    @Override
                    public void onFileUploadProgressCallback(PutObjectRequest request, final long currentSize, final long totalSize) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips a zero or unknown total to avoid dividing by zero. For
                                // example, 3,000,000 of 12,000,000 bytes gives 3,000,000 * 100 /
                                // 12,000,000 = 25; the multiply is done in long before the cast.
                                if (totalSize > 0) {
                                    bar.setProgress((int) (currentSize * 100 / totalSize));
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed signing request unlocks the UI and only logs the error, without a
                // toast.
                uploadEnd();
                LogUtils.e(TAG, "oss sign onError:" + e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign("upload/sigurature/" + OssUploadType.UPLOAD_TYPE_TV_REPLAY.type, true, null, OSSInfoBean.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forwards the lifecycle to the player so playback stops along with the screen.
        jcPlayer.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is destroyed.
        jcPlayer.onDestroy();
    }
}

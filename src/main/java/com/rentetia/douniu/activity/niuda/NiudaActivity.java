/*
 * Runs a chat-style assistant screen: the user speaks or types a question, the question is posted
 * to a server, and the reply is added as a typed row to a RecyclerView and, unless sound is muted,
 * played back as base64 PCM audio. Recognized speech from mRecognizerListener or typed text from
 * the send button becomes a NiudaMeTextBean keyed by a millisecond singleMark. That bean is stored
 * in mapSendState, with its spinner view in mapWaitView, before requestMatchResult posts it, and
 * stopSendWaiting clears both entries when the matching reply arrives. Row layouts come from each
 * bean's resType through support, and link items either load a recommendation detail or open
 * another screen through jumpToPage. Worker threads in decoderBase64File swap the AudioTrack in
 * trackplayer, and the UI thread pauses, stops or releases it, with every access synchronized on
 * the activity.
 */
package com.rentetia.douniu.activity.niuda;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.advisor.AAdvisorAreaList;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.liveuser.TVHomeActivity;
import com.rentetia.douniu.activity.shop.ActivityShop;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.activity.zhima.ActivityZhimaIndex;
import com.rentetia.douniu.activity.ziben.ActivityZibentongjian;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfMultiTypeAdapter;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.adapter.recycleView.common.BaseViewHolder;
import com.rentetia.douniu.adapter.recycleView.common.MultiItemTypeSupport;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.niuda.NiudaBaseBean;
import com.rentetia.douniu.bean.niuda.NiudaMatchBean;
import com.rentetia.douniu.bean.niuda.NiudaMeAudioBean;
import com.rentetia.douniu.bean.niuda.NiudaMeTextBean;
import com.rentetia.douniu.bean.niuda.NiudaRecommendDetail;
import com.rentetia.douniu.bean.niuda.NiudaRecommendListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.MyRecordTextview;
import com.rentetia.douniu.view.dialog.PermissionTipsDialog;
import com.rentetia.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * Hosts the conversation list and both input modes; the optional extras voiceName, isVoice and
 * iconImg are read in initView before any request is made.
 */
public class NiudaActivity extends BaseActivity {
    private static final String TAG = "NiudaActivity";
    /**
     * Each TYPE_ constant equals the digit in a bean's resType string, so
     * String.valueOf(TYPE_ME_TEXT) gives "6", which support maps back to TYPE_ME_TEXT; the
     * constants, both switches in support and bindViewHolder must stay in step.
     */
    public static final int TYPE_ONLY_TEXT = 0;
    public static final int TYPE_ONLY_PRODUCT = 1;
    public static final int TYPE_ONLY_LINK = 2;
    public static final int TYPE_MULTI = 3;
    public static final int TYPE_RECOMMEND_DETAIL = 4;
    public static final int TYPE_RECOMMEND_LIST = 5;
    public static final int TYPE_ME_TEXT = 6;
    public static final int TYPE_ME_AUDIO = 7;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_niuda_tittle)
    ImageView ivNiudaTittle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.iv_input_type)
    ImageView ivInputType;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    /**
     * When true, reply audio is neither decoded nor played and the speaker icon shows closed;
     * callers read it at the moment each reply arrives, so toggling it later only pauses or
     * resumes a track that already exists.
     */
    public Boolean soundClose = false;
    @BindView(R.id.tv_speek)
    MyRecordTextview tvSpeek;
    @BindView(R.id.et_speek)
    EditText etSpeek;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.ll_input)
    LinearLayout llInput;

    /**
     * Permission explanation dialog, rebuilt on every showDialog call.
     */
    private PermissionTipsDialog dialog22;
    /**
     * Written on every pass of the loop in permissionCheck, so with the single listed permission
     * it always ends as 0.
     */
    private int mNoPermissionIndex = 0;
    /**
     * Request code handed to ActivityCompat.requestPermissions for the microphone request.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Only microphone access is checked and requested.
     */
    private final String[] permissionManifest = {
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * True while the hold-to-talk view is shown and false while the text field is shown; the
     * recorder callbacks in initView act only while it is true.
     */
    private boolean speekType = true;
    /**
     * Recording popup created anew by speekDialog; it is closed on release, on cancel, at end of
     * speech, or when switching back to voice mode.
     */
    private Dialog dialog;
    /**
     * Image inside the current recording popup; it is null until speekDialog first runs, which is
     * why the press handler calls speekDialog before loading a GIF into it.
     */
    private ImageView ivSpeek;
    private View popup;
    /**
     * Set to null in onPause and recreated in onResume through initData, so listeners and handlers
     * cannot assume one recognizer instance for the whole activity lifetime.
     */
    private SpeechRecognizer mIat;
    private SpeechSynthesizer mTts;
    /**
     * Collects recognizer result strings until the last one arrives; it is emptied only when a
     * match reply with businessCode "10" comes back, so text from a request that got no such reply
     * stays at the front of the next recognized sentence.
     */
    private StringBuffer buffer = new StringBuffer();
    private AudioTrack trackplayer;//Android底层Api 提供音频播放库 可播放base64音频
    /**
     * Extras from the launching intent: voiceName is the synthesis voice, isVoice is tested in
     * initData, and iconImg is the image copied onto the opening recommendation list.
     */
    private String voiceName;
    private String isVoice;
    private String iconImg;
    /**
     * Text that startSpeek hands to the synthesizer.
     */
    public String soundText;
    /**
     * Starts as the recordings folder itself; in voice mode the send button replaces it with a
     * file path inside that folder, and the recognizer's save path and playMyAudio both use the
     * current value, while onDestroy removes the whole folder.
     */
    public String soundPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/msc/niuda";

    /**
     * Maps each bean to a row type and a layout; an empty or null resType is treated as a
     * recommendation list, and an unrecognized code yields -1 from both methods.
     */
    private MultiItemTypeSupport<NiudaBaseBean> support = new MultiItemTypeSupport<NiudaBaseBean>() {
        @Override
        public int getItemViewType(int position, NiudaBaseBean bean) {
            // TextUtils.isEmpty covers both null and "", so beans built without a resType still
            // get a layout.
            if (TextUtils.isEmpty(bean.resType)) {
                return TYPE_RECOMMEND_LIST;
            }
            switch (bean.resType) {
                case "0"://仅语音文字
                    return TYPE_ONLY_TEXT;
                case "1"://仅商品
                    return TYPE_ONLY_PRODUCT;
                case "2"://仅跳转链接
                    return TYPE_ONLY_LINK;
                case "3"://商品及跳转链接
                    return TYPE_MULTI;
                case "4":
                    return TYPE_RECOMMEND_DETAIL;
                case "5":
                    return TYPE_RECOMMEND_LIST;
                case "6":
                    return TYPE_ME_TEXT;
                case "7":
                    return TYPE_ME_AUDIO;
            }
            // A -1 type also falls through getItemLayoutId to -1, so any new resType needs a case
            // in both switches.
            return -1;
        }

        @Override
        public int getItemLayoutId(int itemType) {
            // TYPE_ME_AUDIO has a layout here but no branch in bindViewHolder, so such rows show
            // their layout as inflated.
            switch (itemType) {
                case TYPE_ONLY_TEXT:
                    return R.layout.item_ai_only_text;
                case TYPE_ONLY_PRODUCT:
                    return R.layout.item_ai_only_product;
                case TYPE_ONLY_LINK:
                    return R.layout.item_ai_only_link;
                case TYPE_MULTI:
                    return R.layout.item_ai_product_and_link;
                case TYPE_RECOMMEND_LIST:
                    return R.layout.item_ai_recommend_list;
                case TYPE_RECOMMEND_DETAIL:
                    return R.layout.item_ai_recommend_detail;
                case TYPE_ME_TEXT:
                    return R.layout.item_ai_me_text;
                case TYPE_ME_AUDIO:
                    return R.layout.item_ai_me_audio;
            }
            return -1;
        }
    };
    /**
     * Keyed by singleMark; entries are added in bindViewHolder for unsent messages and removed by
     * onViewRecycled and stopSendWaiting, so it only refers to spinners currently bound to their
     * own message.
     */
    public Map<String, View> mapWaitView = new HashMap<>();//存储我发的等待动画
    /**
     * Keyed by singleMark; each outgoing bean is stored here when it is sent, and stopSendWaiting
     * removes it and flips its sendSuccess so a later rebind hides the spinner. Two sends in the
     * same millisecond get the same key, and the second replaces the first.
     */
    public Map<String, NiudaBaseBean> mapSendState = new HashMap<>();//存储我发的未成功请求
    /**
     * Single adapter for the whole conversation; every response handler appends with addDataBean
     * and then scrolls to getItemCount() - 1, the newest row.
     */
    private BaseRecyclerViewOfMultiTypeAdapter<NiudaBaseBean> baseAdapter = new BaseRecyclerViewOfMultiTypeAdapter<NiudaBaseBean>(this, support, null) {
        @Override
        public void onViewRecycled(BaseViewHolder holder) {
            super.onViewRecycled(holder);
            // Only TYPE_ME_TEXT rows carry a tag; for other rows the tag is null and
            // HashMap.remove(null) just returns null. Dropping the entry stops stopSendWaiting
            // from hiding a spinner in a view that now shows another message; if the message is
            // still unsent, the next bind registers it again.
            NiudaActivity.this.mapWaitView.remove((String) holder.itemView.getTag());
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, NiudaBaseBean bean) {
            // Each branch also checks the bean's class, so a bean whose resType does not match its
            // class binds nothing and keeps whatever the recycled view last showed.
            switch (itemType) {
                case TYPE_ONLY_TEXT:
                    // Integer division happens before the multiplication: a 1080-pixel screen
                    // gives 1080 / 3 * 2 = 720, and a 1081-pixel screen also gives 720.
                    holder.itemView.getLayoutParams().width = WindowScreenUtils.getScreenWidth(NiudaActivity.this) / 3 * 2;
                    holder.setTextOfTextView(R.id.tv_ai_voice_text, bean.voiceWord);
                    break;
                case TYPE_ONLY_PRODUCT:
                    if (bean instanceof NiudaMatchBean) {
                        RecyclerView rvAiItem = (RecyclerView) holder.getView(R.id.rv_ai_item);
                        // A recycled row keeps its inner adapter, so only the first bind creates
                        // one and sets a layout manager; later binds just swap the data list.
                        if (rvAiItem.getAdapter() == null) {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = getProductAdapter();
                            rvAiItem.setLayoutManager(new LinearLayoutManager(NiudaActivity.this, LinearLayoutManager.VERTICAL, false));
                            rvAiItem.setAdapter(adapter);
                            adapter.setDataList(((NiudaMatchBean) bean).productInfoList);
                        } else {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = (BaseRecyclerViewOfSingleTypeAdapter) rvAiItem.getAdapter();
                            adapter.setDataList(((NiudaMatchBean) bean).productInfoList);
                        }
                    }
                    break;
                case TYPE_ONLY_LINK:
                    if (bean instanceof NiudaMatchBean) {
                        holder.setTextOfTextView(R.id.tv_ai_voice_text, bean.voiceWord);
                        NiudaMatchBean matchBean = (NiudaMatchBean) bean;
                        holder.setTextOfTextView(R.id.tv_ai_hint, matchBean.hint);
                        RecyclerView rvAiItem = (RecyclerView) holder.getView(R.id.rv_ai_item);
                        if (rvAiItem.getAdapter() == null) {
                            rvAiItem.setLayoutManager(new LinearLayoutManager(NiudaActivity.this, LinearLayoutManager.VERTICAL, false));
                            BaseRecyclerViewOfSingleTypeAdapter adapter = getLinkAdapter();
                            rvAiItem.setAdapter(adapter);
                            adapter.setDataList(matchBean.jumpLinkList);
                        } else {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = (BaseRecyclerViewOfSingleTypeAdapter) rvAiItem.getAdapter();
                            adapter.setDataList(matchBean.jumpLinkList);
                        }
                    }
                    break;
                case TYPE_MULTI:
                    // Products and links get separate inner lists, each created once per row view
                    // and refilled on rebind.
                    if (bean instanceof NiudaMatchBean) {
                        NiudaMatchBean matchBean = (NiudaMatchBean) bean;
                        holder.setTextOfTextView(R.id.tv_ai_hint, matchBean.hint);
                        RecyclerView rvAiItemProduct = (RecyclerView) holder.getView(R.id.rv_ai_item_product);
                        RecyclerView rvAiItemLink = (RecyclerView) holder.getView(R.id.rv_ai_item_link);
                        if (rvAiItemProduct.getAdapter() == null) {
                            rvAiItemProduct.setLayoutManager(new LinearLayoutManager(NiudaActivity.this, LinearLayoutManager.VERTICAL, false));
                            BaseRecyclerViewOfSingleTypeAdapter adapter = getProductAdapter();
                            rvAiItemProduct.setAdapter(adapter);
                            adapter.setDataList(matchBean.productInfoList);
                        } else {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = (BaseRecyclerViewOfSingleTypeAdapter) rvAiItemProduct.getAdapter();
                            adapter.setDataList(matchBean.productInfoList);
                        }
                        if (rvAiItemLink.getAdapter() == null) {
                            rvAiItemLink.setLayoutManager(new LinearLayoutManager(NiudaActivity.this, LinearLayoutManager.VERTICAL, false));
                            BaseRecyclerViewOfSingleTypeAdapter adapter = getLinkAdapter();
                            rvAiItemLink.setAdapter(adapter);
                            adapter.setDataList(matchBean.jumpLinkList);
                        } else {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = (BaseRecyclerViewOfSingleTypeAdapter) rvAiItemLink.getAdapter();
                            adapter.setDataList(matchBean.jumpLinkList);
                        }
                    }
                    break;
                case TYPE_RECOMMEND_LIST:
                    if (bean instanceof NiudaRecommendListBean) {
                        holder.setTextOfTextView(R.id.tv_ai_voice_text, bean.voiceWord);
                        NiudaRecommendListBean niudaRecommendListBean = (NiudaRecommendListBean) bean;
                        holder.setTextOfTextView(R.id.tv_ai_hint, niudaRecommendListBean.hint);
                        // The waving GIF is chosen only while this image view carries no tag.
                        if (holder.getView(R.id.iv_ai_huishou).getTag() == null) {
                            LogUtils.e("NiudaActivity0801", "bindViewHolder:设置挥手GIF");
                            // The GIF appears only for lists of four or more entries; with three
                            // it is hidden.
                            if (niudaRecommendListBean.niuDaRecommendList.size() >= 4) {
                                holder.getView(R.id.iv_ai_huishou).setVisibility(View.VISIBLE);
                                // A remote icon is loaded as a GIF and falls back to the left-hand
                                // drawable if loading fails.
                                if (niudaRecommendListBean.iconImg != null) {
                                    Glide.with(NiudaActivity.this)
                                            .asGif()
                                            .load(niudaRecommendListBean.iconImg)
                                            .apply(new RequestOptions().error(R.drawable.iv_ai_huishou_left).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                            .into((ImageView) holder.getView(R.id.iv_ai_huishou));
                                } else {
                                    // Without an icon, each bind picks the left or right drawable
                                    // with equal odds, so a rebound row can switch sides.
                                    if (Math.random() < 0.5) {
                                        Glide.with(NiudaActivity.this)
                                                .asGif()
                                                .load(R.drawable.iv_ai_huishou_left)
                                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                                                .into((ImageView) holder.getView(R.id.iv_ai_huishou));
                                    } else {
                                        Glide.with(NiudaActivity.this)
                                                .asGif()
                                                .load(R.drawable.iv_ai_huishou_right)
                                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                                                .into((ImageView) holder.getView(R.id.iv_ai_huishou));
                                    }
                                }

                            } else {
                                holder.getView(R.id.iv_ai_huishou).setVisibility(View.GONE);
                            }
                        }
                        RecyclerView rvAiItem = (RecyclerView) holder.getView(R.id.rv_ai_item);
                        if (rvAiItem.getAdapter() == null) {
                            rvAiItem.setLayoutManager(new LinearLayoutManager(NiudaActivity.this, LinearLayoutManager.VERTICAL, false));
                            // Unlike the product and link lists, which receive a new adapter per
                            // row, every recommendation row is given the one shared
                            // baseRecommendListAdapter instance.
                            rvAiItem.setAdapter(baseRecommendListAdapter);
                            baseRecommendListAdapter.setDataList(niudaRecommendListBean.niuDaRecommendList);
                        } else {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = (BaseRecyclerViewOfSingleTypeAdapter) rvAiItem.getAdapter();
                            adapter.setDataList(niudaRecommendListBean.niuDaRecommendList);
                        }
                    }
                    break;
                case TYPE_RECOMMEND_DETAIL:
                    // Detail replies reuse the product adapter, so each product may in turn show
                    // its own list of links.
                    if (bean instanceof NiudaRecommendDetail) {
                        holder.setTextOfTextView(R.id.tv_ai_voice_text, bean.voiceWord);
                        RecyclerView rvAiItem = (RecyclerView) holder.getView(R.id.rv_ai_item);
                        if (rvAiItem.getAdapter() == null) {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = getProductAdapter();
                            rvAiItem.setLayoutManager(new LinearLayoutManager(NiudaActivity.this, LinearLayoutManager.VERTICAL, false));
                            rvAiItem.setAdapter(adapter);
                            adapter.setDataList(((NiudaRecommendDetail) bean).productInfoList);
                        } else {
                            BaseRecyclerViewOfSingleTypeAdapter adapter = (BaseRecyclerViewOfSingleTypeAdapter) rvAiItem.getAdapter();
                            adapter.setDataList(((NiudaRecommendDetail) bean).productInfoList);
                        }
                    }
                    break;
                case TYPE_ME_TEXT:
                    if (bean instanceof NiudaMeTextBean) {
                        // The tag lets onViewRecycled find and drop this row's spinner entry.
                        holder.itemView.setTag(((NiudaMeTextBean) bean).singleMark);
                        // sendSuccess is set only by stopSendWaiting; until then each bind
                        // registers the spinner view again under the same key and restarts its
                        // animation.
                        if (!((NiudaMeTextBean) bean).sendSuccess) {
                            mapWaitView.put(((NiudaMeTextBean) bean).singleMark, holder.getView(R.id.iv_ai_me_wait));
                            holder.getView(R.id.iv_ai_me_wait).setVisibility(View.VISIBLE);
                            Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_wait).into((ImageView) holder.getView(R.id.iv_ai_me_wait));
                        } else {
                            holder.getView(R.id.iv_ai_me_wait).setVisibility(View.GONE);
                        }
                        holder.setTextOfTextView(R.id.tv_ai_me_text, bean.voiceWord);
                    }
                    break;
            }
        }
    };

    /**
     * Adapter for recommendation titles; tapping a title posts requestRecommendDetail with that
     * entry's nrId, and the reply is appended as a new row.
     */
    private BaseRecyclerViewOfSingleTypeAdapter<NiudaRecommendListBean.NiuDaRecommend> baseRecommendListAdapter = new BaseRecyclerViewOfSingleTypeAdapter<NiudaRecommendListBean.NiuDaRecommend>(this, R.layout.item_ai_base_link, null) {
        @Override
        public void bindViewHolder(ViewHolder holder, NiudaRecommendListBean.NiuDaRecommend itemBean) {
            // Hides the divider under the last entry only; the check runs at bind time against the
            // current item count.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                holder.getView(R.id.v_ai_dividing_line).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.v_ai_dividing_line).setVisibility(View.VISIBLE);
            }
            holder.setTextOfTextView(R.id.tv_ai_link, itemBean.title).setItemListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestRecommendDetail(itemBean.nrId);
                }
            });
        }
    };

    /**
     * Starts speaking as soon as the synthesizer reports successful initialization; any other code
     * is only logged.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                LogUtils.e("科大讯飞文字转语音初始化失败：mTtsCode-----------" + code);
            } else {
                startSpeek();
            }
        }
    };

    // 语音合成播放语音
    private void startSpeek() {
        // The synthesizer is set to the cloud engine with voiceName on every call; while muted the
        // whole call is skipped.
        if (soundClose == false) {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            mTts.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mTts.setParameter(SpeechConstant.VOICE_NAME, voiceName);
            mTts.setParameter(SpeechConstant.SPEED, "50");
            mTts.setParameter(SpeechConstant.PITCH, "50");
            mTts.setParameter(SpeechConstant.VOLUME, "100");
            mTts.setParameter("request_audio_focus", "true");
            mTts.startSpeaking(soundText, mTtsListener);
        }
    }

    /**
     * Applies recognizer parameters only after the SDK reports success; on failure the recognizer
     * stays unconfigured and the code is only logged.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                LogUtils.e("科大讯飞语音转文字初始化失败：mIatCode-----------" + code);
            } else {
                // 清空参数
                mIat.setParameter("cloud_grammar", null);
                mIat.setParameter("subject", null);
                // 设置返回结果格式
                mIat.setParameter(SpeechConstant.RESULT_TYPE, "plain");
                // 设置识别引擎
                mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                // 设置语言
                mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
                // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                mIat.setParameter(SpeechConstant.VAD_BOS, "10000");
                // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                mIat.setParameter(SpeechConstant.VAD_EOS, "10000");
                // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
                mIat.setParameter(SpeechConstant.ASR_PTT, "0");
                // 设置音频保存格式
                mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
                // Recordings are saved at soundPath as it stands when initialization finishes; the
                // send button updates this parameter directly when it changes the path.
                mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, soundPath);
            }
        }
    };


    /**
     * Drives the title and speaker animations from synthesis events, and after a clean finish
     * plays back the user's own recording.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            // Both GIFs start when synthesis begins or resumes; pause and completion restore the
            // still title and let setSoundIcon redraw the speaker from soundClose.
            Glide.with(NiudaActivity.this).asGif().load(R.drawable.iv_ai_voice)
                    .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA)).into(ivSound);
            Glide.with(NiudaActivity.this).asGif().load(R.drawable.iv_ai_title_gif)
                    .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA)).into(ivNiudaTittle);
        }

        @Override
        public void onSpeakPaused() {
            Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
            setSoundIcon();
        }

        @Override
        public void onSpeakResumed() {
            Glide.with(NiudaActivity.this).asGif().load(R.drawable.iv_ai_voice)
                    .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA)).into(ivSound);
            Glide.with(NiudaActivity.this).asGif().load(R.drawable.iv_ai_title_gif)
                    .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA)).into(ivNiudaTittle);
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // A non-null error skips both the icon reset and the playback of the recording.
            if (error == null) {
                Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
                setSoundIcon();
                // The user's recording plays only after the synthesized reply has finished, from
                // the same soundPath the recognizer was told to save to.
                playMyAudio(soundPath);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView attaches listeners to the views, initView reads
        // iconImg before visiInternet copies it into the first reply, and the adapter is attached
        // before that request can return.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niuda);
        ButterKnife.bind(this);
        initView();
        initData();
        initRecyclerView();
        visiInternet();
    }

    private void initRecyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(baseAdapter);
    }

    private void initData() {
        // Both branches create the recognizer the same way; its parameters are applied later,
        // asynchronously, in mInitListener.
        if (isVoice != null && isVoice.equals("0")) {
            mIat = SpeechRecognizer.createRecognizer(NiudaActivity.this, mInitListener);
        } else {
            mIat = SpeechRecognizer.createRecognizer(NiudaActivity.this, mInitListener);
        }
    }

    /**
     * Fetches the opening recommendation list, with no parameters, once per onCreate.
     */
    private void visiInternet() {
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<NiudaRecommendListBean>() {
            @Override
            public void onResponse(NiudaRecommendListBean niudaRecommendListBean, int code) {
                if (niudaRecommendListBean != null && niudaRecommendListBean.businessCode != null) {
                    // Only businessCode "10" adds a row; any other code shows businessMessage when
                    // it is non-empty, and a null body or null code does nothing.
                    if (niudaRecommendListBean.businessCode.equals("10")) {
                        // The response is forced to resType "5" so support renders it as
                        // TYPE_RECOMMEND_LIST, and the launch icon is copied in for the waving
                        // GIF.
                        niudaRecommendListBean.resType = String.valueOf(5);
                        niudaRecommendListBean.iconImg = iconImg;
                        baseAdapter.addDataBean(niudaRecommendListBean);
                        recycleview.smoothScrollToPosition(baseAdapter.getItemCount() - 1);
                        // Audio is decoded on a worker thread; soundClose is passed as it is now,
                        // so a reply that arrives while muted is never decoded.
                        decoderBase64File(NiudaActivity.this, niudaRecommendListBean.voiceWordAudio, soundPath, soundClose);
                    } else if (!TextUtils.isEmpty(niudaRecommendListBean.businessMessage)) {
                        ToastUtils.toastMessage(niudaRecommendListBean.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.niudaRecommendList), true, null, NiudaRecommendListBean.class);
    }

    /**
     * 判断相应权限是否开启
     *
     * @return 返回权限判断结果
     */
    private boolean permissionCheck() {
        // Checks every entry even after a denial and returns false if any one is missing; with
        // only RECORD_AUDIO listed, the result is that permission's state.
        boolean permy = true;
        for (int i = 0; i < permissionManifest.length; i++) {
            String permission = permissionManifest[i];
            mNoPermissionIndex = i;
            int checkResult = PermissionChecker.checkSelfPermission(this, permission);
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                permy = false;
            }
        }

        if (permy) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Explains why the microphone is needed before asking the system; confirm either requests the
     * permission or, if it was granted in the meantime, starts recording exactly as the press
     * handler does.
     */
    private void showDialog() {
        // The first instance is replaced at once by the builder's result, and both button handlers
        // dismiss whatever dialog22 holds when they run.
        dialog22 = new PermissionTipsDialog(this);
        dialog22 = new PermissionTipsDialog.Builder(NiudaActivity.this)
                .setConfirmName("去申请")
                .setCancelName("不了")
                .setTitle("权限申请提示")
                .setMessage("我们需要获取麦克风等权限，以便使语音功能，继而实现语音转换")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog22.dismiss();
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean permySend = permissionCheck();
                        if (!permySend) {//授权通过后 执行对应的逻辑  不然 请求授权
                            // The runtime request is made only on API 23 and above, where
                            // microphone access is granted at run time; below that nothing is
                            // requested.
                            if (Build.VERSION.SDK_INT >= 23) {
                                ActivityCompat.requestPermissions(NiudaActivity.this, permissionManifest, PERMISSION_REQUEST_CODE);
                            }
                        } else {
                            if (speekType) {
                                if (mTts != null && mTts.isSpeaking())
                                    mTts.stopSpeaking();
                                synchronized (NiudaActivity.this) {
                                    if (trackplayer != null && trackplayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                                        trackplayer.stop();
                                    }
                                }
                                speekDialog();
                                mIat.startListening(mRecognizerListener);
                                Glide.with(NiudaActivity.this).asGif().load(R.drawable.speek).into(ivSpeek);
                                Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
                                setSoundIcon();
                                recycleview.smoothScrollToPosition(baseAdapter.getItemCount()-1);
                            }
                        }
                        dialog22.dismiss();
                    }
                })
                .create();
        // Width is 72 percent of the screen, truncated by the cast: 1080 * 0.72 = 777.6 becomes
        // 777 pixels, and the height wraps its content.
        dialog22.setProperty(0, 0, (int) (WindowScreenUtils.getScreenWidth(NiudaActivity.this) * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog22.show();
    }

    /**
     * Reads the intent extras and wires the hold-to-talk view and the text field; the recorder
     * callbacks only act while speekType is true.
     */
    private void initView() {
        voiceName = getIntent().getStringExtra("voiceName");
        isVoice = getIntent().getStringExtra("isVoice");
        iconImg = getIntent().getStringExtra("iconImg");
        tvSpeek.setOnRecordListener(new MyRecordTextview.OnRecordListener() {
            @Override
            public void down() {
                // Without permission a press only opens the explanation dialog; recording starts
                // on a later press or from the dialog's confirm button.
                boolean permySend = permissionCheck();
                if (!permySend) {//授权通过后 执行对应的逻辑  不然 请求授权
                    showDialog();
                } else {
                    if (speekType) {
                        // Synthesized speech and any reply track are stopped before the microphone
                        // opens, so reply audio is silent while recording.
                        if (mTts != null && mTts.isSpeaking())
                            mTts.stopSpeaking();
                        synchronized (NiudaActivity.this) {
                            if (trackplayer != null && trackplayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                                trackplayer.stop();
                            }
                        }
                        // speekDialog must run before the GIF load because it creates ivSpeek; the
                        // still bitmap it loads is then replaced by the animated one.
                        speekDialog();
                        mIat.startListening(mRecognizerListener);
                        Glide.with(NiudaActivity.this).asGif().load(R.drawable.speek).into(ivSpeek);
                        Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
                        setSoundIcon();
                        recycleview.smoothScrollToPosition(baseAdapter.getItemCount()-1);
                    }
                }
            }

            @Override
            public void finish() {
                // On release the popup closes and stopListening ends capture; the final text then
                // arrives through mRecognizerListener.onResult.
                if (speekType) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    //1.开始转写
                    mIat.stopListening();
                    if (ivSpeek != null) {
                        // Loading the drawable asBitmap shows only its first frame, which freezes
                        // the animation; the view belongs to a popup that may already be
                        // dismissed.
                        Glide.with(NiudaActivity.this).asBitmap().load(R.drawable.speek).into(ivSpeek);
                    }
                    if (ivNiudaTittle != null) {
                        Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
                    }
                }
            }

            @Override
            public void cancle() {
                // cancel() follows stopListening to abandon the session, and the label is reset to
                // the idle prompt.
                if (speekType) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    //1.结束转写
                    mIat.stopListening();
                    mIat.cancel();
                    tvSpeek.setText("按住并开始说话");
                    if (ivSpeek != null) {
                        Glide.with(NiudaActivity.this).asBitmap().load(R.drawable.speek).into(ivSpeek);
                    }
                }
            }
        });

        etSpeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Gaining focus scrolls the list to the newest row.
        etSpeek.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    recycleview.smoothScrollToPosition(baseAdapter.getItemCount()-1);
                }
            }
        });
    }

    /**
     * Turns the final recognizer result into an outgoing message; partial results accumulate in
     * buffer.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            buffer.append(recognizerResult.getResultString());
            LogUtils.e(" RecognizerResult----------" + recognizerResult.getResultString());
            LogUtils.e(" isLast----------" + b);
            // A message is created only when the SDK marks the result as the last one and some
            // text has been collected, so an empty final result adds nothing.
            if (b && buffer != null && buffer.toString().length() > 0) {
                // The current time in milliseconds becomes the key that links this message, its
                // spinner and the reply; a send at 123456 ms gets the key "123456".
                String singleMark = String.valueOf(System.currentTimeMillis());
                NiudaMeTextBean meTextBean = new NiudaMeTextBean();
                meTextBean.voiceWord = buffer.toString();
                meTextBean.singleMark = singleMark;
                meTextBean.resType = String.valueOf(TYPE_ME_TEXT);
                // The collected text is posted under the same key, and buffer is left intact until
                // the matching reply arrives.
                baseAdapter.addDataBean(meTextBean);
                mapSendState.put(meTextBean.singleMark, meTextBean);
                recycleview.smoothScrollToPosition(baseAdapter.getItemCount() - 1);
                requestMatchResult(buffer.toString(), singleMark);
            }

        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onEndOfSpeech() {
            // Closes the recording popup when the SDK detects end of speech, which can happen
            // before the button is released, for example after the 10000 ms end silence set in
            // mInitListener.
            dialog.dismiss();
            LogUtils.e(" onEndOfSpeech()----------");
        }

        @Override
        public void onError(SpeechError speechError) {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    /**
     * 子项的点击效果
     */
    private <T> BaseRecyclerViewOfSingleTypeAdapter<NiudaMatchBean.JumpLink> getLinkAdapter() {
        // Creates a fresh link adapter for each inner list; a tap passes that link to jumpToPage.
        return new BaseRecyclerViewOfSingleTypeAdapter<NiudaMatchBean.JumpLink>(this, R.layout.item_ai_base_link, null) {
            @Override
            public void bindViewHolder(ViewHolder holder, NiudaMatchBean.JumpLink itemBean) {
                // Same last-row divider rule as the recommendation adapter.
                if (holder.getAdapterPosition() == getItemCount() - 1) {
                    holder.getView(R.id.v_ai_dividing_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.v_ai_dividing_line).setVisibility(View.VISIBLE);
                }
                holder.setTextOfTextView(R.id.tv_ai_link, itemBean.showWord).setItemListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToPage(itemBean);
                    }
                });
            }
        };
    }

    /**
     * Creates a product adapter for each inner list; each product shows an optional description
     * and nests one more link list, so a TYPE_MULTI row holds up to three levels of RecyclerView.
     */
    private BaseRecyclerViewOfSingleTypeAdapter<NiudaMatchBean.ProductInfo> getProductAdapter() {
        return new BaseRecyclerViewOfSingleTypeAdapter<NiudaMatchBean.ProductInfo>(this, R.layout.item_ai_product_content, null) {
            @Override
            public void bindViewHolder(ViewHolder holder, NiudaMatchBean.ProductInfo productInfo) {
                if (holder.getAdapterPosition() == getItemCount() - 1) {
                    holder.getView(R.id.v_ai_dividing_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.v_ai_dividing_line).setVisibility(View.VISIBLE);
                }
                // An empty or null description hides the text view, and visibility is set both
                // ways so a recycled row never keeps the previous state.
                if (!TextUtils.isEmpty(productInfo.proInfo)) {
                    holder.setTextOfTextView(R.id.tv_ai_voice_text, productInfo.proInfo);
                    holder.getView(R.id.tv_ai_voice_text).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_ai_voice_text).setVisibility(View.GONE);
                }
                RecyclerView rvAiItemItem = (RecyclerView) holder.getView(R.id.rv_ai_item_item);
                if (rvAiItemItem.getAdapter() == null) {
                    rvAiItemItem.setLayoutManager(new LinearLayoutManager(NiudaActivity.this, LinearLayoutManager.VERTICAL, false));
                    BaseRecyclerViewOfSingleTypeAdapter adapter = getLinkAdapter();
                    rvAiItemItem.setAdapter(adapter);
                    adapter.setDataList(productInfo.proJumpLinkList);
                } else {
                    BaseRecyclerViewOfSingleTypeAdapter adapter = (BaseRecyclerViewOfSingleTypeAdapter) rvAiItemItem.getAdapter();
                    adapter.setDataList(productInfo.proJumpLinkList);
                }
            }
        };
    }


    /**
     * Handles the back, input-mode, speaker and send buttons.
     */
    @OnClick({R.id.iv_back, R.id.iv_input_type, R.id.iv_send, R.id.iv_sound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_input_type:
                LogUtils.e("----iv_input_type2-----");
                // Going to text mode swaps the hold-to-talk view for the text field and shows the
                // voice icon; going back also closes any open recording popup and resets the
                // prompt.
                if (speekType) {
                    Glide.with(NiudaActivity.this).load(R.drawable.niuda_sound_icon).into(ivInputType);
                    speekType = false;
                    tvSpeek.setVisibility(View.GONE);
                    etSpeek.setVisibility(View.VISIBLE);
                } else {
                    tvSpeek.setVisibility(View.VISIBLE);
                    etSpeek.setVisibility(View.GONE);
                    Glide.with(NiudaActivity.this).load(R.drawable.ic_keyboard).into(ivInputType);
                    speekType = true;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    tvSpeek.setText("按住并开始说话");
                }
                recycleview.smoothScrollToPosition(baseAdapter.getItemCount()-1);
                break;
            case R.id.iv_sound:
                // Unmuting resumes the existing track, and muting pauses rather than stops it;
                // replies that arrive while muted are never decoded, so there is no new track to
                // resume.
                if (soundClose) {
                    LogUtils.e("----iv_input_type-----");
                    synchronized (NiudaActivity.this) {
                        if (trackplayer != null) {
                            trackplayer.play();
                        }
                    }
                    ivSound.setImageResource(R.drawable.iv_ai_voice_open);
                    soundClose = false;
                    Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
                } else {
                    ivSound.setImageResource(R.drawable.iv_ai_voice_close);
                    soundClose = true;
                    synchronized (NiudaActivity.this) {
                        if (trackplayer != null) {
                            trackplayer.pause();
                        }
                    }
                    Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
                }
                break;
            case R.id.iv_send:
                LogUtils.e("----iv_input_type3-----");
                String mEditorWord = null;
                // In voice mode mEditorWord stays null, so after pointing the recognizer at a new
                // UUID-named wav file the check below shows the toast and returns; only text mode
                // reaches the request.
                if (speekType) {
                    tvSpeek.setText("按住并开始说话");
                    soundPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/msc/niuda/" + "+" + UUID.randomUUID().toString() + ".wav";
                    mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, soundPath);
                } else {
                    mEditorWord = etSpeek.getText().toString();
                    etSpeek.setText("");
                }
                // The placeholder prompt and empty input are rejected; by then the field has
                // already been cleared above.
                if (mEditorWord == null || mEditorWord.equals("请输入您想咨询的问题") || mEditorWord.isEmpty()) {
                    ToastUtils.toastMessage("请先输入内容");
                    return;
                }
                String singleMark = String.valueOf(System.currentTimeMillis());
                NiudaMeTextBean meTextBean = new NiudaMeTextBean();
                meTextBean.voiceWord = mEditorWord;
                meTextBean.singleMark = singleMark;
                meTextBean.resType = String.valueOf(TYPE_ME_TEXT);

                // Stored under the same key that is posted as singleMark, so the reply can find
                // this bean in stopSendWaiting.
                mapSendState.put(meTextBean.singleMark, meTextBean);
                baseAdapter.addDataBean(meTextBean);
                recycleview.smoothScrollToPosition(baseAdapter.getItemCount() - 1);
                requestMatchResult(mEditorWord, singleMark);
                etSpeek.clearFocus();
                break;
        }
    }

    /**
     * Posts the question text with its key; a reply with businessCode "10" is appended, clears
     * buffer, starts its audio and ends the waiting state of the message whose key it carries
     * back.
     */
    private void requestMatchResult(String sentence, String singleMark) {
        Map<String, String> map = new HashMap<>();
        map.put("sentence", sentence);
        map.put("singleMark", singleMark);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<NiudaMatchBean>() {
            @Override
            public void onResponse(NiudaMatchBean niudaMatchBean, int code) {
                if (niudaMatchBean != null && niudaMatchBean.businessCode != null) {
                    if (niudaMatchBean.businessCode.equals("10")) {
                        baseAdapter.addDataBean(niudaMatchBean);
                        recycleview.smoothScrollToPosition(baseAdapter.getItemCount() - 1);
                        buffer.delete(0, buffer.length());
                        decoderBase64File(NiudaActivity.this, niudaMatchBean.voiceWordAudio, soundPath, soundClose);
                        // The key is read from the reply bean, so the spinner clears only when the
                        // response echoes the singleMark posted above; any other businessCode
                        // leaves the spinner and the mapSendState entry in place.
                        stopSendWaiting(niudaMatchBean.singleMark);
                    } else if (!TextUtils.isEmpty(niudaMatchBean.businessMessage)) {
                        ToastUtils.toastMessage(niudaMatchBean.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.niudaMatch), true, map, NiudaMatchBean.class);
    }

    /**
     * 开启播放语音
     */
    private void startSpeaking(String str) {
        // Speaks str only when it is non-empty, a synthesizer exists and sound is on; unlike
        // startSpeek it keeps whatever parameters were set last.
        if (!TextUtils.isEmpty(str)) {
            if (mTts != null && !soundClose) {
                mTts.startSpeaking(str, mTtsListener);
            }
        }
    }

    /**
     * Posts the chosen recommendation's nrId; unlike visiInternet, the reply's resType is kept, so
     * its row type follows the code in the response, such as "4" for TYPE_RECOMMEND_DETAIL.
     */
    private void requestRecommendDetail(String nrId) {
        Map<String, String> map = new HashMap<>();
        map.put("nrId", nrId);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<NiudaRecommendDetail>() {
            @Override
            public void onResponse(NiudaRecommendDetail niudaRecommendDetail, int code) {
                if (niudaRecommendDetail != null && niudaRecommendDetail.businessCode != null) {
                    if (niudaRecommendDetail.businessCode.equals("10")) {
                        baseAdapter.addDataBean(niudaRecommendDetail);
                        recycleview.smoothScrollToPosition(baseAdapter.getItemCount() - 1);
                        decoderBase64File(NiudaActivity.this, niudaRecommendDetail.voiceWordAudio, soundPath, soundClose);
                    } else if (!TextUtils.isEmpty(niudaRecommendDetail.businessMessage)) {
                        ToastUtils.toastMessage(niudaRecommendDetail.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.niudaRecommendDetail), true, map, NiudaRecommendDetail.class);
    }


    /**
     * 停止等待
     */
    private void stopSendWaiting(String singleMark) {
        // An empty key is ignored, and an unknown key finds nothing in either map, so nothing
        // changes.
        if (TextUtils.isEmpty(singleMark)) return;
        // The spinner is absent from the map if its row was recycled; setting the bean's flag
        // below still makes the next bind hide it.
        View gifView = mapWaitView.remove(singleMark);
        if (gifView != null) {
            gifView.setVisibility(View.GONE);
        }
        NiudaBaseBean baseBean = mapSendState.remove(singleMark);
        if (baseBean instanceof NiudaMeTextBean) {
            ((NiudaMeTextBean) baseBean).sendSuccess = true;
        } else if (baseBean instanceof NiudaMeAudioBean) {
            ((NiudaMeAudioBean) baseBean).sendSuccess = true;
        }
    }

    /**
     * Turns a tapped link into navigation by jumpType and then moduleType; any path that leaves
     * intent null ends this screen with finish(), including an unknown jumpType or moduleType.
     * jumpType must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void jumpToPage(NiudaMatchBean.JumpLink jumpLink) {
        if (jumpLink == null) return;
        LogUtils.e("TAG", "NiudaActivity-----------test-------------" + jumpLink.jumpType);
        Intent intent = null;
        switch (jumpLink.jumpType) {
            case "0":
                intent = new Intent(this, ActivityAdvisorStudio.class);
                // A non-numeric analystId only drops the "id" extra; the studio screen still
                // opens.
                try {
                    intent.putExtra("id", Integer.valueOf(jumpLink.analystId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case "1":
                intent = new Intent(this, AAdvisorAreaList.class);
                intent.putExtra("areaId", jumpLink.area);
                break;
            case "2":
                LogUtils.e("NiudaActivity----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                intent = new Intent(this, ActivityAdvisorStudio.class);
                try {
                    intent.putExtra("id", Integer.valueOf(jumpLink.analystId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // moduleType is forwarded only when it is none of 9, 4, 5, 6 or 10; for example
                // "2" is passed on while "9" is not.
                if (!"9".equals(jumpLink.moduleType) && !"4".equals(jumpLink.moduleType) && !"5".equals(jumpLink.moduleType) &&
                        !"6".equals(jumpLink.moduleType) && !"10".equals(jumpLink.moduleType)) {
                    intent.putExtra("moduleType", jumpLink.moduleType);
                }
                break;
            case "3":
                // Module types 6, 10, 0, 1, 2 and 7 only set HomeActivity.tabHost and jumpIndex
                // and leave intent null, so this page then finishes; "0" gives tab 2 with index 2,
                // and "7" gives tab 2 with index 1.
                if ("4".equals(jumpLink.moduleType)) {
                    intent = new Intent(this, ActivityShop.class);
                } else if ("5".equals(jumpLink.moduleType)) {
                    intent = new Intent(this, ActivityZibentongjian.class);
                } else if ("6".equals(jumpLink.moduleType)) {
                    HomeActivity.tabHost = 1;
                    HomeActivity.jumpIndex = 0;
                } else if ("10".equals(jumpLink.moduleType)) {
                    HomeActivity.tabHost = 3;
                    HomeActivity.jumpIndex = 0;
                } else if ("0".equals(jumpLink.moduleType)) {
                    HomeActivity.tabHost = 2;
                    HomeActivity.jumpIndex = 2;
                } else if ("1".equals(jumpLink.moduleType)) {
                    HomeActivity.tabHost = 2;
                    HomeActivity.jumpIndex = 0;
                } else if ("2".equals(jumpLink.moduleType)) {
                    HomeActivity.tabHost = 2;
                    HomeActivity.jumpIndex = 3;
                } else if ("3".equals(jumpLink.moduleType)) {
                    intent = new Intent(this, TVHomeActivity.class);
                } else if ("7".equals(jumpLink.moduleType)) {
                    HomeActivity.tabHost = 2;
                    HomeActivity.jumpIndex = 1;
                } else if ("8".equals(jumpLink.moduleType)) {
                    intent = new Intent(this, ActivityZhimaIndex.class);
                } else if ("9".equals(jumpLink.moduleType)) {
                    // An analystId that parses, such as "12", opens the studio with id 12; an
                    // empty one, or one that fails to parse, opens the area list instead.
                    if (!TextUtils.isEmpty(jumpLink.analystId)) {
                        LogUtils.e("NiudaActivity----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                        intent = new Intent(this, ActivityAdvisorStudio.class);
                        try {
                            intent.putExtra("id", Integer.valueOf(jumpLink.analystId));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            intent = new Intent(this, AAdvisorAreaList.class);
                        }
                    } else {
                        intent = new Intent(this, AAdvisorAreaList.class);
                    }
                }
                break;

            case "4":
                LogUtils.e("NiudaActivity", "jumpToPage:这个是要跳转到详情页面，现在代码还没有实现");
                if ("2".equals(jumpLink.detailType)) {
                    //资金池
                    Intent pondIntent = new Intent(this, GoldPondDetailActivity.class);
                    try {
                        pondIntent.putExtra("jgcId", Integer.valueOf(jumpLink.detailId));
                        pondIntent.putExtra("id", Integer.valueOf(jumpLink.analystId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // detail pages are neither opened nor is this page closed
                return;
            case "5":
                // The stock code is passed on as a string, without parsing.
                intent = new Intent(this, StockInfoActivity.class);
                intent.putExtra("code", jumpLink.stockCode);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        } else {
            finish();
        }
    }

    //录音旋转动画
    private void speekDialog() {
        // Builds a new recording popup on each call and stores it in dialog; touching outside or
        // pressing back only closes the popup, with no listener that stops the recognizer.
        dialog = new Dialog(this, R.style.dialogStyle);
        popup = View.inflate(this, R.layout.niuda_speek_dialog, null);
        dialog.setContentView(popup);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ivSpeek = (ImageView) popup.findViewById(R.id.iv_dialog_speek);
        Glide.with(this).asBitmap().load(R.drawable.speek).into(ivSpeek);
        dialog.show();
    }

    //播放自己的语音
    private MediaPlayer mMediaPlayer;

    /**
     * Plays a local audio file through one MediaPlayer that is created on first use and reset
     * before each later use.
     */
    private void playMyAudio(String url) {
        mTts.stopSpeaking();
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // After an error the player is reset so the next call can set a new data
                    // source.
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }
        FileInputStream fis = null;
        try {
            // If url names a missing file or the recordings folder itself, FileInputStream throws
            // FileNotFoundException, which is caught below, and nothing plays.
            File audioFile = new File(url);
            fis = new FileInputStream(audioFile);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The stream may be closed in finally, because after setDataSource(FileDescriptor)
            // returns the caller is free to close the descriptor.
            mMediaPlayer.setDataSource(fis.getFD());
            // prepare() is synchronous, so this call blocks the UI thread until the file is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech objects, the player and the reply track, then removes every saved
        // recording under msc/niuda together with the folder.
        super.onDestroy();
        if (mTts != null) {
            mTts.destroy();
        }
        if (mIat != null) {
            mIat.destroy();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        synchronized (NiudaActivity.this) {
            if (trackplayer != null) {
                trackplayer.stop();
                trackplayer.release();
            }
        }
        deleteFolderFile(Environment.getExternalStorageDirectory() + "/msc/niuda", true);
    }

    @Override
    protected void onPause() {
        // Destroys both speech objects and stops the reply track on every pause; only mIat is set
        // to null, and that is what onResume tests to rebuild it.
        super.onPause();
        if (mTts != null) {
            mTts.destroy();
        }
        if (mIat != null) {
            mIat.destroy();
            mIat = null;
        }
        synchronized (NiudaActivity.this) {
            if (trackplayer != null) {
                // The track is stopped but not released; the next decode or onDestroy releases it.
                trackplayer.stop();
            }
        }
        Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_title).into(ivNiudaTittle);
        setSoundIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreating the recognizer runs mInitListener again, which reapplies its parameters,
        // including the current soundPath.
        if (mIat == null) {
            initData();
        }
    }

    /**
     * Deletes a file or a directory tree depth first; children are always deleted, and
     * deleteThisPath decides whether the starting path goes too. For a folder holding a.wav and
     * sub/b.wav, passing true removes both files and sub before the folder itself.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {//如果下面还有文件夹
                    // listFiles() returns null when the directory cannot be read; the loop then
                    // throws NullPointerException, which the catch below logs, leaving the rest of
                    // the tree in place.
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    // A directory is deleted only if it is empty after its children were handled,
                    // because File.delete() cannot remove a non-empty directory.
                    if (!file.isDirectory()) {
                        file.delete();
                    } else if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws the speaker icon from soundClose; it is called wherever an animation may have
     * replaced the still icon.
     */
    private void setSoundIcon() {
        if (soundClose) {
            Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_voice_close).into(ivSound);
        } else {
            Glide.with(NiudaActivity.this).load(R.drawable.iv_ai_voice_open).into(ivSound);
        }
    }

    /**
     * Decodes a reply's base64 PCM audio on a new thread and streams it through a fresh AudioTrack
     * that replaces the previous one. Nothing happens when the soundClose argument is true or
     * base64Code is empty; that argument is the caller's snapshot and shadows the field.
     */
    public void decoderBase64File(Context mContext, String base64Code, String targetPath, boolean soundClose) {
        if (!soundClose && !TextUtils.isEmpty(base64Code)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // This local buffer shadows the recognition StringBuffer field and holds only
                    // the decoded PCM bytes. A malformed base64 string throws here, on the
                    // worker thread, before any existing track is stopped.
                    byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
                    int streamType = AudioManager.STREAM_MUSIC;
                    // The data is played as 16-bit stereo PCM at 8000 Hz, so 8000 * 2 channels * 2
                    // bytes = 32000 bytes per second, and a 64000-byte decoded buffer lasts about
                    // two seconds; server audio has to match this format.
                    int sampleRateInHz = 8000;
                    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
                    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                    // getMinBufferSize gives the smallest buffer for this format; in MODE_STREAM
                    // the track is fed by write() below rather than loaded all at once.
                    int bufSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
                    AudioTrack track = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufSize, AudioTrack.MODE_STREAM);
                    // The swap happens under the activity lock, so the UI thread's pause, resume
                    // and stop calls and another reply's thread never find a released track in
                    // trackplayer.
                    synchronized (NiudaActivity.this) {
                        if (trackplayer != null && trackplayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            trackplayer.stop();
                        }
                        if (trackplayer != null) {
                            trackplayer.release();
                        }
                        trackplayer = track;
                        // play() runs before write() so data is heard as it is written; write is
                        // outside the lock, so a newer reply can stop and release this track while
                        // it is still being fed.
                        track.play();
                    }
                    // In MODE_STREAM this write blocks the worker thread until the whole buffer
                    // has been handed to the track.
                    track.write(buffer, 0, buffer.length);
                }
            }).start();

        }
    }

}

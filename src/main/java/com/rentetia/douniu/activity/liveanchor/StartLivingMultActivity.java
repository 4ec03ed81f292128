/*
 * Collects the settings for a new live broadcast (title, description, cover picture, screen
 * orientation and price) and then opens the landscape or portrait broadcast screen with them.
 * onCreate binds the views and fills the form from intent extras of a room being reopened and from
 * saved preferences. It then either fetches a price list from the server or, when a fixed fee came
 * in the intent, builds a one-item list locally. Picking a cover runs through the picture
 * selector, saves and shows the cropped image, and uploads it; only the upload's reply sets
 * imgUrl, which the start button requires. The activity listens on EventBus from onCreate to
 * onDestroy and closes when a broadcast reports it has ended.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboPriceAdapter;
import com.rentetia.douniu.base.LiveStatus;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.LiLiCai;
import com.rentetia.douniu.bean.living.ZhiBoPriceBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开始直播页面
 */
public class StartLivingMultActivity extends AppCompatActivity {
    private static final String TAG = "StartLivingMultActivity";
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.ll_upload_image)
    LinearLayout llUploadImage;
    @BindView(R.id.ll_landscape)
    LinearLayout llLandscape;
    @BindView(R.id.ll_portrait)
    LinearLayout llPortrait;
    @BindView(R.id.rv_zhibo_price)
    RecyclerView rvZhiboPrice;
    @BindView(R.id.tv_start_zhibo)
    TextView tvStartZhibo;
    @BindView(R.id.et_zhibo_roomdescribe)
    EditText etZhiboRoomdescribe;
    @BindView(R.id.et_zhibo_tittle)
    EditText etZhiboTittle;
    @BindView(R.id.iv_zhibo_advisor)
    ImageView ivZhiboAdvisor;
    @BindView(R.id.iv_upload_image)
    ImageView ivUploadImage;
    @BindView(R.id.tv_zhibo_advisor)
    TextView tvZhiboAdvisor;
    @BindView(R.id.iv_landscape)
    ImageView ivLandscape;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_zhibo_landscape)
    TextView tvZhiboLandscape;
    @BindView(R.id.tv_zhibo_portrait)
    TextView tvZhiboPortrait;
    @BindView(R.id.tv_zhibo_price)
    TextView tvZhiboPrice;
    private Intent intent;
    /**
     * Orientation choice: 0 means landscape and opens HorizontalZhiBoActivity, 1 means portrait
     * and opens VerticalZhiBoActivity; it stays 0 unless the intent extra or a tap changes it.
     */
    private int type = 0;
    /**
     * Sent as the isForce parameter; nothing shown here changes it from 0.
     */
    private int is_force = 0;
    /**
     * Price options shown by priceAdapter; the server reply replaces this reference, and the item
     * click handler and getPushUrl read whatever it holds at that moment.
     */
    private List<ZhiBoPriceBeanNew.PriceInfo> list;
    private ZhiboPriceAdapter priceAdapter;
    /**
     * Set only by tapping a server-listed price; it stays null in the fixed-fee case, where
     * getPushUrl takes the id from list instead.
     */
    private String priceId;
    private String lvId;
    /**
     * Cover file name, fixed when the activity object is created as the current millisecond count
     * followed by .png, so every cover picked during one visit is saved and uploaded under the
     * same name.
     */
    private final String IMGURL= System.currentTimeMillis()+".png";
    private byte[] bytes;
    private String mPushUrl;
    /**
     * Cover URL: it starts as the extra of a room being reopened, is cleared when a new picture is
     * picked and is set again by the upload's reply; start is refused while it is null.
     */
    private String imgUrl;
    /**
     * Room title, description and fixed fee from the intent; a non-null fee switches the price
     * section to a single local entry.
     */
    private String name, info, fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before initView and initListener touch the
        // bound views, and the EventBus registration here pairs with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_zhi_bo);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        WindowScreenUtils.transparentBar(this);
        initView();
        initListener();
        visitInternet();
    }

    /**
     * Live character counters and length warnings for the description and title fields.
     */
    private void initListener() {
        //显示已输入字数
        etZhiboRoomdescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before each edit, so the counter briefly shows the old length;
                // afterTextChanged below then writes the new one.
                String content = etZhiboRoomdescribe.getText().toString().trim();
                int number = content.length();
                tvDescribeCount.setText(number + "/100");
            }

            @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The warning checks the untrimmed length while the counter shows the trimmed
                    // one, so 101 characters ending in a space raise the toast while the counter
                    // reads 100/100.
                    if ( s.toString().length() > 100) {
                        ToastUtils.toastMessage("简介最多100个字");
                    }
                    String content = etZhiboRoomdescribe.getText().toString().trim();
                    int number = content.length();
                    tvDescribeCount.setText(number + "/100");
                }
            });

        etZhiboTittle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("---", "afterTextChanged: " + editable.length());
                // Uses >= so the warning already shows on reaching exactly 30 characters; the text
                // itself is not shortened here.
                if (editable.toString().length() >= 30) {
                    Toast.makeText(StartLivingMultActivity.this, "标题最多30个字", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the room extras, shows the streamer's avatar and nickname from preferences, asks for
     * camera and microphone permission, and preselects the orientation.
     */
    private void initView() {
        list = new ArrayList<>();
        lvId = getIntent().getStringExtra("lvId");
        name = getIntent().getStringExtra("lvr_name");
        info = getIntent().getStringExtra("lvr_info");
        imgUrl = getIntent().getStringExtra("lvr_img_small_url");
        fee = getIntent().getStringExtra("lvrv_fee");

        //设置主播头像和昵称预显示
        String IMGURL = SpTools.getString(this, "IMGURL", "");
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.home_adviosr_img);
        Glide.with(this).load(IMGURL).apply(options).into(ivZhiboAdvisor);
        String nickname = SpTools.getString(this, "NICKNAME", "主播");
        tvZhiboAdvisor.setText(nickname);

        //6.0动态权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);

        // The title, description and cover set before the parse stay in effect even if the parse
        // throws.
        try {
            if (null != name) {
                etZhiboTittle.setText(name);
            }
            if (null != info) {
                etZhiboRoomdescribe.setText(info);
            }
            if (null != imgUrl) {
                Glide.with(this).load(imgUrl).into(ivUploadImage);
                tvUpload.setText("修改直播间封面");
            }
            // If lvr_live_type is absent or not a number, Integer.valueOf throws, the catch
            // swallows it, type stays 0 and none of the orientation styling below is applied.
            type = Integer.valueOf(getIntent().getStringExtra("lvr_live_type"));
            if (type == 0) {
                tvZhiboLandscape.setTextColor(getResources().getColor(R.color.start_live));
                tvZhiboPortrait.setTextColor(getResources().getColor(R.color.colorText));
                Glide.with(this).load(R.drawable.click_horizontal).into(ivLandscape);
                Glide.with(this).load(R.drawable.iv_phone_portrait).into(ivPortrait);
            } else {
                tvZhiboPortrait.setTextColor(getResources().getColor(R.color.start_live));
                tvZhiboLandscape.setTextColor(getResources().getColor(R.color.colorText));
                Glide.with(this).load(R.drawable.iv_phone_landscape).into(ivLandscape);
                Glide.with(this).load(R.drawable.click_vertical).into(ivPortrait);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the price strip. With no fee extra it posts to the price-list endpoint and fills the
     * adapter when the reply arrives; with a fee it adds one local entry at once. The adapter is
     * created first so either path can call setData on it.
     */
    private void visitInternet() {
        priceAdapter = new ZhiboPriceAdapter(this, list);
        LogUtils.e("TAG", "StartLivingMultActivity--visitInternet---" + fee);
        if (fee == null) {
            //请求网络
            new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiBoPriceBeanNew>() {
                @Override
                public boolean dealErrorCode(String businessCode, String businessMessage) {
                    return false;
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(ZhiBoPriceBeanNew bean, int id) {
                    // Code 10 is treated as success and replaces the list, 20 is ignored silently,
                    // and any other code shows the server's message when it has one.
                    if (null != bean && null != bean.businessCode) {
                        //请求成功
                        if (bean.businessCode.equals("10")) {
                            list = bean.info;
                            priceAdapter.setData(list);
                        } else if (!bean.businessCode.equals("20")) {
                            //其他结果，根据情况做提示
                            if (!TextUtils.isEmpty(bean.businessMessage)) {
                                ToastUtils.toastMessage(bean.businessMessage);
                            }
                        }
                    }
                }
            }).postSign(getResources().getString(R.string.getValueListNew), true, null, ZhiBoPriceBeanNew.class);
        } else {
            ZhiBoPriceBeanNew.PriceInfo priceInfo = new ZhiBoPriceBeanNew.PriceInfo();
            priceInfo.lvrfId = "1";//默认为1
            priceInfo.lvrfFee = fee; //传入的固定值
            list.add(priceInfo);
            priceAdapter.setData(list);
        }
        // 价格列表异步加载时此处可能仍为空
        LogUtils.e("TAG", "StartLivingMultActivity---onItemClick---" + (list.isEmpty() ? null : list.get(0).lvrfId));
        // Horizontal, non-reversed layout, so the prices sit in one scrollable row.
        rvZhiboPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvZhiboPrice.setAdapter(priceAdapter);
        // A click handler is attached only for server prices; the single fixed-fee entry needs no
        // choice because getPushUrl reads it directly.
        if (fee == null) {
            priceAdapter.setOnItemClickListener(new ZhiboPriceAdapter.setOnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    priceId = list.get(position).lvrfId;
                    LogUtils.e("TAG", "StartLivingMultActivity---onItemClick2---" + priceId);
                    // Clears the tick on every attached row, then shows it on the tapped one;
                    // getChildAt returns null for positions past the rows currently laid out,
                    // hence the null check.
                    for (int i = 0; i < priceAdapter.getItemCount(); i++) {
                        View childAt = rvZhiboPrice.getChildAt(i);
                        if (null != childAt) {
                            ZhiboPriceAdapter.ViewHolder holder = (ZhiboPriceAdapter.ViewHolder) rvZhiboPrice.getChildViewHolder(childAt);
                            holder.getIv().setVisibility(View.GONE);
                        }
                    }
                    ((ImageView) view.findViewById(R.id.iv_shop_list_select)).setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * One handler for all tappable controls, dispatched on the view id.
     */
    @OnClick({R.id.iv_base_backto, R.id.ll_upload_image, R.id.tv_start_zhibo, R.id.ll_landscape, R.id.ll_portrait, R.id.iv_zhibo_advisor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto://返回键
                finish();
                break;
            case R.id.ll_upload_image://上传直播间封面
                // Single-image gallery pick with free-form cropping from a 1:1 starting ratio and
                // compression; the result comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .compress(true)// 是否压缩
                        .withAspectRatio(1,1)
                        .previewImage(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
                break;
            case R.id.tv_start_zhibo:
                //防连点
                tvStartZhibo.setClickable(false);
                //开始直播
                String title = etZhiboTittle.getText().toString();
                String describe = etZhiboRoomdescribe.getText().toString();
                // Title and description are checked first, and both toasts show when both are
                // empty. Only when both are filled are the cover and then the price checked.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(describe)) {
                    if(title.isEmpty()) { ToastUtils.toastMessage("请输入直播标题"); }
                    if(describe.isEmpty()) { ToastUtils.toastMessage("请输入直播描述"); }
                } else {
                    // A cover counts once its URL is known: one that came in with the intent, or
                    // the upload's answer for a picture picked here.
                    if(imgUrl == null){
                        ToastUtils.toastMessage("请上传直播间封面");
                    }else if(priceId == null && fee == null){
                        ToastUtils.toastMessage("请选择价格");
                    }else {
                        // The title is what getPushUrl receives as describe and passes on as
                        // lvr_info.
                        getPushUrl(title);
                    }
                }
                tvStartZhibo.setClickable(true);
                break;
            case R.id.ll_landscape://横屏
                // Only the local choice and its styling change here; type is read later when
                // getPushUrl picks the target screen.
                type = 0;
                Glide.with(this).load(R.drawable.click_horizontal).into(ivLandscape);
                Glide.with(this).load(R.drawable.iv_phone_portrait).into(ivPortrait);
                tvZhiboLandscape.setTextColor(getResources().getColor(R.color.colorRed));
                tvZhiboPortrait.setTextColor(getResources().getColor(R.color.colorText));
                break;
            case R.id.ll_portrait://竖屏
                type = 1;
                Glide.with(this).load(R.drawable.iv_phone_landscape).into(ivLandscape);
                Glide.with(this).load(R.drawable.click_vertical).into(ivPortrait);
                tvZhiboLandscape.setTextColor(getResources().getColor(R.color.colorText));
                tvZhiboPortrait.setTextColor(getResources().getColor(R.color.colorRed));
                break;
        }
    }

    /**
     * 组装开播参数，跳转横屏或竖屏直播页面
     */
    private void getPushUrl(String describe) {
        // Parameters for the broadcast screen; lvrId is read from the lvId extra again, the same
        // value the lvId field holds.
        HashMap<String, String> params = new HashMap<>();
        params.put("lvrId", getIntent().getStringExtra("lvId"));//房间ID
        params.put("isForce", is_force + "");
        params.put("lvrName", etZhiboTittle.getText().toString());//房间名称
        params.put("lvrInfo", etZhiboRoomdescribe.getText().toString());//房间描述
        params.put("imgUrl", imgUrl);//图片URL
        params.put("lvrLiveType", type + "");//直播类型
        params.put("lvrIsFree", "1");
        // With a fixed fee the id is the local entry's 1; otherwise it is the tapped server price.
        if(fee != null){
            params.put("lvrfId",list.get(0).lvrfId);//价格ID
        }else {
            params.put("lvrfId",priceId);//价格ID
        }
        // The map is wrapped in MySerializableMap so it can travel as a single intent extra under
        // the key map.
        MySerializableMap myMap = new MySerializableMap();
        myMap.setMap(params);
        // Only the values 0 and 1 pick a target screen.
        if(type == 0){
            intent = new Intent(this,HorizontalZhiBoActivity.class);
            //横屏
        }else if(type == 1){
            //竖屏
            intent = new Intent(this,VerticalZhiBoActivity.class);
        }
        intent.putExtra("lvId", lvId);
        intent.putExtra("lvr_info", describe);
        intent.putExtra("img_url", imgUrl);
        intent.putExtra("push_url", mPushUrl);
        intent.putExtra("map", myMap);
        startActivity(intent);
        // Finishing means Back from the broadcast screen does not return to this form.
        finish();
    }

    @BindView(R.id.tv_describe_count)
    TextView tvDescribeCount;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK){
            // 选择的图片回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Cropping is enabled in the picker, so the cropped file's path is used; only the
            // first item is read because selection is single.
            String realPath = selectList.get(0).getCutPath();
            Bitmap bitmap = FileUtils.getBitmap(realPath);

            if(bitmap != null) {
                // Saved under the IMGURL name because both the upload below and the fallback
                // branch find the picture by that name.
                FileUtils.saveBitmapFile(bitmap, IMGURL);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 does not change the bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bytes = baos.toByteArray();
                // Cleared so start is refused until the upload below answers; if the upload fails
                // it stays null and a picture has to be picked again.
                imgUrl = null;
                ViewGroup.LayoutParams layoutParams = ivUploadImage.getLayoutParams();
                // LayoutParams take raw pixels, so this is 100 px on any screen, unlike the dm100
                // dimension used in the fallback branch.
                layoutParams.width = 100;
                layoutParams.height = 100;
                ivUploadImage.setLayoutParams(layoutParams);
                tvUpload.setText("修改直播间封面");
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.home_adviosr_img);
                Glide.with(this).load(bytes).apply(requestOptions).into(ivUploadImage);

                //图片上传
                NewsInternetRequest.uplodePicture(IMGURL, new ParseListener<LiLiCai>() {
                    @Override
                    public String onError(Exception e) {
                        ToastUtils.toastMessage("封面上传失败");
                        // The picker's image cache is cleared on failure here and on a non-null
                        // success below.
                        PictureFileUtils.deleteCacheDirFile(StartLivingMultActivity.this, PictureMimeType.ofImage());
                        return null;
                    }

                    @Override
                    public void onResponse(LiLiCai liLiCai) {
                        // A null reply leaves imgUrl null and the picker cache in place.
                        if(liLiCai != null){
                            imgUrl = liLiCai.url;
                            PictureFileUtils.deleteCacheDirFile(StartLivingMultActivity.this, PictureMimeType.ofImage());
                        }
                    }
                });
            } else{
                // When the cropped file cannot be decoded, a cover saved earlier under the same
                // name is shown instead, if one exists; imgUrl is left as it was.
                Bitmap cacheFile = FileUtils.getCacheFile(IMGURL);
                if(cacheFile != null){
                    byte[] bitMapByteArray = FileUtils.getBitMapByteArray(cacheFile);
                    //获取自定义默认图片
                    int size = getResources().getDimensionPixelSize(R.dimen.dm100);
                    RequestOptions requestOptions = new RequestOptions()
                            .override(size, size)
                            .placeholder(R.drawable.shop_sunscribe_default);
                    Glide.with(this).load(bitMapByteArray).apply(requestOptions).into(ivUploadImage);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveStatus event) {
        //直播关闭时退出页面
        if (event.isColsure) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding this destroyed activity and delivering further
        // events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

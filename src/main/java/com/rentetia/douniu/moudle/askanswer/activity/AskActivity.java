/*
 * Lets a user write a question of up to 300 characters, attach up to three pictures and go on to
 * payment, in one of two modes chosen by the TYPE_PAGE extra. In quick-ask mode only the question
 * and a tip show. In the other mode the analyst's profile is loaded, and a bottom dialog pages
 * through seven days to fetch bookable slots. Each picked picture is cropped, saved locally and
 * uploaded with credentials from a signed request. Its URL then goes into arrayListPics by slot. A
 * successful payment result opens the question detail and closes this screen.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.myself.OSSInfoBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.OSSUtil;
import com.rentetia.douniu.moudle.askanswer.DealViewUtils;
import com.rentetia.douniu.moudle.askanswer.adapter.AppointTimeAdapter;
import com.rentetia.douniu.moudle.askanswer.bean.AnalystDetailBean;
import com.rentetia.douniu.moudle.askanswer.bean.AppointTimeBean;
import com.rentetia.douniu.moudle.askanswer.bean.AskDetailBean;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 提问题
 */
public class AskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used only as the log tag when the upload-credentials request fails in onActivityResult.
     */
    private static final String TAG = "AskActivity";
    /**
     * 上一个activity传过来的类型
     */
    public static final String TYPE_PAGE = "type_page";
    /**
     * 快速提问:1030，您问我答:1031；
     */
    public static final String[] Type_Array = {"1030", "1031"};
    /**
     * Intent extra key. Its value goes into mAnalystId, which is sent as usUbId, userId, sxUbId
     * and analystUbId in the different requests. If the extra is missing, getStringExtra gives
     * null and that null is put into the maps.
     */
    public static final String analyst_id = "analyst_id";
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_title)
    TextView tvTitle;
    /**
     * 分析师头像
     */
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    /**
     * 分析师的标签
     */
    @BindView(R.id.iv_label)
    public ImageView ivLabel;
    /**
     * 分析师的标签的文字
     */
    @BindView(R.id.tv_label1)
    public TextView tvLabel1;
    @BindView(R.id.tv_label2)
    public TextView tvLabel2;
    @BindView(R.id.tv_label3)
    public TextView tvLabel3;
    /**
     * 分析师的昵称
     */
    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * 认证信息
     */
    @BindView(R.id.tv_certification)
    public TextView tvCertification;
    /**
     * 问题描述
     */
    @BindView(R.id.et_question_content)
    EditText etInput;
    /**
     * Shows the question length as "n/300"; the TextWatcher in onCreate keeps it current.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * First picture slot. Tapping it opens the gallery with clickFlag 0. After a successful upload
     * it shows the chosen image; refreshView puts the add-picture drawable back when the slot
     * empties.
     */
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * The close buttons are made visible only by the upload-success callback for their slot, and
     * refreshView hides them again.
     */
    @BindView(R.id.iv_pic_close)
    ImageView ivPicClose;
    //上传的图片
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    /**
     * The second and third slot containers appear only once the slot before them holds an uploaded
     * picture, and refreshView hides them as pictures are removed.
     */
    @BindView(R.id.rl_pic2)
    RelativeLayout rlPic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rlPic3;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic_close2)
    ImageView ivPicClose2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic_close3)
    ImageView ivPicClose3;
    //去支付
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    //前往预约(快速提问的时候隐藏该控件，您问我答的时候显示该控件)
    @BindView(R.id.ll_time_select)
    LinearLayout llTimeSelect;
    //选择时间区间的控件(您问我答的时候使用)
    @BindView(R.id.rl_select)
    public RelativeLayout rlSelect;
    //选择的时间(您问我答的时候使用)
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    /**
     * Analyst profile block, visible only in the appointment mode.
     */
    @BindView(R.id.rl_top_anlyst_info)
    RelativeLayout rlAnlystInfor;

    //底部提示的文字(黑色)
    @BindView(R.id.tv_bottom_txt_black)
    TextView tvBottomTxtBlack;
    /**
     * Red tip line, shown with youAskRed only in the appointment mode; quick-ask mode hides it.
     */
    @BindView(R.id.tv_bottom_txt_red)
    TextView tvBottomTxtRed;

    /**
     * Replaced by a new adapter each time a day's slots finish loading in initTimeSelectData.
     */
    AppointTimeAdapter appointTimeAdapter = null;

    /**
     * Set once in onCreate and read by every request and by the payment map.
     */
    private String mAnalystId;

    //快速提问 提示语
    private String quickAsk = "请输入您想咨询的问题，会有分析师进行抢答，给您更多选择";
    //预约的提示语1
    private String youAskRed = "预约成功后，您只能取消2个小时之后的订单，提交未支付的订单将在15分钟后自动取消；";
    //预约的提示语2
    private String youAskBlack =
            "预约成功后分析师会在预约时间内联系您，请保持账号登录，保证网络状态良好；\n" +
                    "您只可预约7天之内的时间（当天请提前1个小时预约），可预约时间为30分钟，语音通话时间为15分钟；\n" +
                    "如分析师时间有变，我们会第一时间通知您；\n" +
                    "如因您个人原因导致通话失败，我们将全额扣款；\n" +
                    "若分析师在预约时间内未给您回复，预约费用将会给您退回。";

    //选中的预约时间段id
    private String scheduleId;

    /**
     * Set by a picture-slot click just before the gallery opens. It is read in onActivityResult to
     * name the local file, and read again when the upload finishes to choose which slot is filled.
     * So the value current at completion decides the slot.
     */
    private int clickFlag = 0;//选择哪一个view的标志，默认第一个

    /**
     * Local file name for the saved bitmap. onActivityResult switches it to one.png, two.png or
     * three.png by clickFlag, so each slot writes its own file.
     */
    private String MYICON = "test.jpg";

    /**
     * Last uploaded URL for slot one; putPicUrl copies it into arrayListPics at index 0.
     */
    private String pic1;//第一张
    private String pic2;//第二张
    private String pic3;//第三张

    /**
     * Uploaded URLs in display order, where index i belongs to slot i. The close handlers shift
     * later entries down so the list has no gaps. toPayActivity joins the entries with commas into
     * question_img.
     */
    private ArrayList<String> arrayListPics = new ArrayList<>();

    /**
     * True while slot one shows an uploaded picture. These three flags are set by the
     * upload-success callback and cleared by refreshView, which always empties the highest filled
     * slot.
     */
    boolean First = false;
    boolean Two = false;
    boolean Three = false;

    /**
     * Compared with Type_Array[0]; any other value, null included, takes the appointment path. It
     * is also sent as "type" and appended to the upload-signature path.
     */
    String mType = "";//提问还是问答

    /**
     * Day shown in the appointment dialog. showTimeSelectView resets it to today at midnight, and
     * the arrow handlers move it one day at a time.
     */
    Calendar calendar;//日期的选取
    /**
     * Stays between 1 (today) and 7 (six days ahead), because the arrow handlers hide the previous
     * arrow at 1 and the next arrow at 7.
     */
    private int mCurrentDayIndex = 1;//当前是第几天，以1为基数；


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_ask);

        Intent intent = getIntent();
        // Both extras are read before any view or request uses them, so the mode and analyst id
        // are fixed for the life of the screen.
        mType = intent.getStringExtra(TYPE_PAGE);
        mAnalystId = intent.getStringExtra(analyst_id);

        //如果是快速提问
        if (Type_Array[0].equals(mType)){
            //隐藏预约的控件
            llTimeSelect.setVisibility(View.GONE);
            //隐藏分析师信息
            rlAnlystInfor.setVisibility(View.GONE);
            // Quick-ask mode shows only the black tip line, holding the quickAsk text.
            tvBottomTxtRed.setVisibility(View.GONE);
            //显示的提示语
            tvBottomTxtBlack.setVisibility(View.VISIBLE);
            tvBottomTxtBlack.setText(quickAsk);
        }else{
            //展示数据
            showAnalystData();

            //显示预约的控件
            llTimeSelect.setVisibility(View.VISIBLE);
            //显示分析师信息
            rlAnlystInfor.setVisibility(View.VISIBLE);
            // The appointment mode shows both tip lines: the red cancellation rule and the black
            // booking rules.
            tvBottomTxtRed.setVisibility(View.VISIBLE);
            tvBottomTxtRed.setText(youAskRed);
            tvBottomTxtBlack.setVisibility(View.VISIBLE);
            tvBottomTxtBlack.setText(youAskBlack);
        }


        // Listeners are registered in both modes; every click goes to onClick below, which
        // switches on the view id.
        rlSelect.setOnClickListener(this);
        tvTitle.setText("提问题");
        ivBack.setOnClickListener(this);
        ivPic.setOnClickListener(this);
        ivPicClose.setOnClickListener(this);
        ivPic2.setOnClickListener(this);
        ivPicClose2.setOnClickListener(this);
        ivPic3.setOnClickListener(this);
        ivPicClose3.setOnClickListener(this);
        tvToPay.setOnClickListener(this);
        // Enforces the 300-character limit as text changes. For example, pasting so the text
        // reaches 320 characters shows a toast, replaces the text with its first 300 characters
        // and pins the counter at 300/300.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, including text just cleared, resets the counter to 0/300 in the else
                // branch.
                if (!TextUtils.isEmpty(s)) {
                    int len = s.length();
                    if (len <= 300) {
                        tvNum.setText(len + "/300");
                    } else {
                        ToastUtils.toastMessage("最多可输入300个字");
                        // setText runs this listener again with length 300, which takes the first
                        // branch and writes 300/300 as well.
                        etInput.setText(s.toString().substring(0, 300));
                        // Puts the cursor after the last kept character once the text has been
                        // replaced.
                        etInput.setSelection(etInput.getText().toString().length());
                        tvNum.setText("300/300");
                    }
                } else {
                    tvNum.setText("0/300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //获取提问信息
        HashMap<String, String> map = new HashMap<>();
        map.put("usUbId", mAnalystId);
        map.put("type", mType);

        new BaseInternetRequestNew(AskActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<AskDetailBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AskDetailBean response, int id) {
                if (!ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    ToastUtils.toastMessage(response.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.askAnswerAskInfo), true, map, AskDetailBean.class);


    }

    /**
     * 展示分析师的一些信息
     */
    private void showAnalystData() {
        // Called only in the appointment mode, from onCreate; fills the profile block when the
        // request succeeds.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mAnalystId);

        new BaseInternetRequestNew(AskActivity.this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<AnalystDetailBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AnalystDetailBean response, int id) {
                        // On success it loads the photo as a circle crop, then sets the name and
                        // certification code, and hands the label text to DealViewUtils for the
                        // three label views. Otherwise it toasts the server message.
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                            //头像
                            Glide.with(AskActivity.this).load(response.udPhotoFileNew).
                                    apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);

                            //姓名
                            tvName.setText(response.usRealname);

                            //认证编号
                            tvCertification.setText(response.usAdvisorCode);

                            //分析师标签
                            DealViewUtils.dealAnalystLabelShow(response.usLabel, tvLabel1, tvLabel2, tvLabel3);

                        } else {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String msg) {
                        return false;
                    }
                }).postSign(getResources().getString(R.string.youAskAnaylstDetail), true, map,
                AnalystDetailBean.class);
    }

    @Override
    public void onClick(View v) {
        // Picture clicks set clickFlag then open the gallery, close clicks remove a picture, pay
        // validates and goes to payment, and rl_select opens the day and slot dialog.
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            //问题的图片1
            case R.id.iv_pic:
                // The slot index must be stored before selectPic, because the result comes back
                // later in onActivityResult.
                clickFlag = 0;
                selectPic();
                break;
            // refreshView runs first because it reads arrayListPics before the entries are
            // shifted. With [a,b,c], slot one then shows b, slot two shows c, slot three is reset
            // and the list becomes [b,c].
            case R.id.iv_pic_close:
                //关闭当前选择的图片
                refreshView(0);
                if (arrayListPics.size() == 1) {
                    arrayListPics.remove(0);
                } else if (arrayListPics.size() == 2) {
                    arrayListPics.set(0, arrayListPics.get(1));
                    arrayListPics.remove(1);
                } else if (arrayListPics.size() == 3) {
                    arrayListPics.set(0, arrayListPics.get(1));
                    arrayListPics.set(1, arrayListPics.get(2));
                    arrayListPics.remove(2);
                }
                break;
            //问题的图片2
            case R.id.iv_pic2:
                clickFlag = 1;
                selectPic();
                break;
            // Same order as for slot one. With [a,b,c], slot one keeps a, slot two shows c and the
            // list becomes [a,c]; with [a,b] the list becomes [a].
            case R.id.iv_pic_close2:
                //关闭当前选择的图片
                refreshView(1);
                if (arrayListPics.size() == 2) {
                    arrayListPics.remove(1);
                } else if (arrayListPics.size() == 3) {
                    arrayListPics.set(1, arrayListPics.get(2));
                    arrayListPics.remove(2);
                }

                break;
            //问题的图片3
            case R.id.iv_pic3:
                clickFlag = 2;
                selectPic();
                break;
            // The third close button only appears after the third upload, and then the last entry
            // is simply dropped.
            case R.id.iv_pic_close3:
                //关闭当前选择的图片
                refreshView(2);
                arrayListPics.remove(2);

                break;
            //前往支付
            case R.id.tv_to_pay:
                // First check: only empty text is refused here; toPayActivity checks again with
                // spaces removed.
                String question = etInput.getText().toString();
                if (TextUtils.isEmpty(question) || question.length() < 1) {
                    ToastUtils.toastMessage("请输入您想咨询的问题");
                    return;
                }
                //防止点击过快生成两个订单
                if (SingleClickUtils.isFirstClick()) {
                    //去支付
                    if (Type_Array[0].equals(mType)){
                        // Quick-ask goods type when mType equals Type_Array[0], otherwise the
                        // appointment goods type; the value later doubles as the request code.
                        toPay(PayActivity.GoodsType.QuickAskQuickAnswer.getValue());
                    }else{
                        toPay(PayActivity.GoodsType.YouAskMeAnswer.getValue());
                    }

                }
                break;
            case R.id.rl_select:
                //点击选择时间区间
                showTimeSelectView();
                break;
            default:
                break;
        }
    }

    /**
     * 前往支付
     *
     * @param goodType
     */
    private void toPay(int goodType) {
        // Reads the "ISLOGIN" preference. When not logged in it opens LoginActivity and stops, so
        // the user must tap pay again after logging in.
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN",
                false)) {
            startActivity(new Intent(ContextUtil.getContext(), LoginActivity.class));
            return;
        }

        //判断是否前往支付
        RiskinfoUtil.getRiskinfo(AskActivity.this, goodType, "", new RiskinfoUtil.PayListener() {
            @Override
            public void onCanToPay() {
                toPayActivity(goodType);
            }

            @Override
            public void onCannotToPay(String remind) {

            }
        });

    }

    /**
     * Builds the PayActivity intent with the question text, the joined picture URLs and a
     * serializable map, and starts it for a result keyed by goods type.
     */
    private void toPayActivity(int goodsType) {
        String question = etInput.getText().toString();
        // Only plain spaces are removed for this check, and the text as typed is what is sent. A
        // question made only of spaces passes the check in onClick but is rejected here.
        String quest = question.replace(" ", "");

        // Comma-joined URLs, for example [u1,u2] gives "u1,u2". It stays empty when no picture was
        // uploaded.
        String questImg = "";

        if (TextUtils.isEmpty(quest) || quest.length() < 1) {
            ToastUtils.toastMessage("请输入您想咨询的问题");
            return;
        } else {
            //多张

            if (arrayListPics != null && arrayListPics.size() > 0) {
                if (arrayListPics.size() == 1) {
                    questImg = arrayListPics.get(0);
                } else if (arrayListPics.size() == 2) {
                    questImg = arrayListPics.get(0) + "," + arrayListPics.get(1);
                } else {
                    questImg = arrayListPics.get(0) + "," + arrayListPics.get(1) + "," + arrayListPics.get(2);
                }
            }

        }


        // The pay map carries the goods type converted from its int value, the analyst id and
        // pmoType "0".
        MySerializableMap myMap = new MySerializableMap();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsType", PayActivity.GoodsType.getGoodsTypeByValue(goodsType));
        map.put("sxUbId", mAnalystId);
        map.put("pmoType", "0");
        myMap.setMap(map);

        Intent intentPayment = new Intent(AskActivity.this, PayActivity.class);
        intentPayment.putExtra("pay_map", myMap);
        // The text is sent as typed, spaces included; the space-stripped copy is used only for the
        // check.
        intentPayment.putExtra("question_text", question);
        intentPayment.putExtra("question_img", questImg);

        // 您问我答
        if (goodsType != PayActivity.GoodsType.QuickAskQuickAnswer.getValue()
                && goodsType == PayActivity.GoodsType.YouAskMeAnswer.getValue()) {
            intentPayment.putExtra("scheduleId", scheduleId);
            intentPayment.putExtra("service_type", PayActivity.you_ask_me_answer_service_types[1]);
        }
        // Using goodsType as the request code lets onActivityResult tell the two payment flows
        // apart.
        startActivityForResult(intentPayment, goodsType);
        //关闭底部弹出动画
        overridePendingTransition(0, 0);
    }

    /**
     * 删除某张图片后刷新图片的显示
     *
     * @param index
     */
    private void refreshView(int index) {
        // Called before arrayListPics is shifted, so the indexes here are the old positions. The
        // remaining images move one slot left, the highest filled slot is emptied and its flag and
        // close button are cleared.
        if (First && Two && Three) {
            if (index == 0) {
                Glide.with(AskActivity.this).load(arrayListPics.get(1)).into(ivPic);
                Glide.with(AskActivity.this).load(arrayListPics.get(2)).into(ivPic2);
            } else if (index == 1) {
                Glide.with(AskActivity.this).load(arrayListPics.get(0)).into(ivPic);
                Glide.with(AskActivity.this).load(arrayListPics.get(2)).into(ivPic2);
            } else if (index == 2) {
                Glide.with(AskActivity.this).load(arrayListPics.get(0)).into(ivPic);
                Glide.with(AskActivity.this).load(arrayListPics.get(1)).into(ivPic2);
            }
            Glide.with(AskActivity.this).load(R.drawable.ask_question_add_pic).into(ivPic3);
            Three = false;
            ivPicClose3.setVisibility(View.GONE);
        } else if (First && Two) {
            rlPic3.setVisibility(View.GONE);
            if (index == 0) {
                Glide.with(AskActivity.this).load(arrayListPics.get(1)).into(ivPic);
            } else if (index == 1) {
                Glide.with(AskActivity.this).load(arrayListPics.get(0)).into(ivPic);
            }
            Glide.with(AskActivity.this).load(R.drawable.ask_question_add_pic).into(ivPic2);
            Two = false;
            ivPicClose2.setVisibility(View.GONE);
        } else if (First) {
            rlPic3.setVisibility(View.GONE);
            rlPic2.setVisibility(View.GONE);
            Glide.with(AskActivity.this).load(R.drawable.ask_question_add_pic).into(ivPic);
            First = false;
            ivPicClose.setVisibility(View.GONE);
        }
    }


    /**
     * Overwrites slot index when the list already reaches it, otherwise appends. For example,
     * [a,b] with index 0 becomes [new,b], and [a] with index 1 becomes [a,new]. ArrayList.add
     * needs index to be at most the current size.
     */
    private void putPicUrl(int index, String url) {
        if (arrayListPics.size() > index) {
            arrayListPics.set(index, url);
        } else {
            arrayListPics.add(index, url);
        }
    }

    /**
     * 打开相册
     */
    private void selectPic() {
        // Opens the gallery for one image, with free-form cropping, no compression and no preview.
        // The result arrives in onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .compress(false)
                .freeStyleCropEnabled(true)
                .previewImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both payment results and gallery results come through here; anything but RESULT_OK is
        // only passed to super.
        if (resultCode == RESULT_OK) {
            String pmoId = intent.getStringExtra("pmo_id");
            // A request code equal to a goods type means payment finished. It sets the
            // "isToMyAskList" flag, opens the question detail for type 0 or 1 with the returned
            // pmo_id, and finishes.
            if (requestCode == PayActivity.GoodsType.QuickAskQuickAnswer.getValue()) {// 快问快答
                //标识是从支付页面跳过来
                SpTools.setBoolean(ContextUtil.getContext(), "isToMyAskList", true);
                JumpToActivityUtil.jumpToQustionDetailActivity(AskActivity.this, QuestionDetailActivity.question_types[0], pmoId);
                finish();
            } else if (requestCode == PayActivity.GoodsType.YouAskMeAnswer.getValue()) {// 您问我答
                //标识是从支付页面跳过来
                SpTools.setBoolean(ContextUtil.getContext(), "isToMyAskList", true);
                JumpToActivityUtil.jumpToQustionDetailActivity(AskActivity.this, QuestionDetailActivity.question_types[1], pmoId);
                finish();
            }
            //图片上传
            if (clickFlag == 0) {
                MYICON = "one.png";
            } else if (clickFlag == 1) {
                MYICON = "two.png";
            } else if (clickFlag == 2) {
                MYICON = "three.png";
            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
                // Single-selection mode, so the first entry is the picked image.
                LocalMedia selectedPic = result.get(0);
                /**
                 * 结果回调
                 */
                LogUtils.e("TAG", "AskActivity----------getCutPath1---------------" + selectedPic.getPath());
                LogUtils.e("TAG", "AskActivity----------getCutPath2---------------" + selectedPic.getCutPath());
                // The cropped file is loaded, so the crop the user made is what gets saved and
                // uploaded.
                final Bitmap zoomBitMap = FileUtils.getBitmap(selectedPic.getCutPath());
                if (zoomBitMap != null) {
                    //保存到本地
                    FileUtils.saveBitmapFile(zoomBitMap, MYICON);
                    final Map<String, String> ossFiles = new HashMap<>();
                    // The object key is the stored user id (default "0"), an underscore, the
                    // current milliseconds and ".jpg". For example, user 42 at 123456 ms gives
                    // "42_123456.jpg".
                    ossFiles.put(SpTools.getString(AppApplication.getAppContext(), "USERID", "0") +
                            "_" + System.currentTimeMillis() + ".jpg",//文件名
                            FileUtils.getBitmapFileOfSaved(MYICON).getAbsolutePath());//文件路径
                    // Fetches upload credentials from "upload/sigurature/" plus mType; the file is
                    // sent only after this answers.
                    new BaseInternetRequestNew(AskActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<OSSInfoBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "ActivityMyselfInformation onError:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(OSSInfoBean response, int id) {
                            if (response != null && response.businessCode != null) {
                                // Code "10" starts the upload; "30" always toasts its message; any
                                // other code except "20" toasts when a message is present; "20" is
                                // silent.
                                if (response.businessCode.equals("10")) {
                                    OSSUtil.getInstance().uploadFile(response, ossFiles, new OSSUtil.OSSStateListener() {
                                        @Override
                                        public void onInitSuccess() {
                                            LogUtils.e("OSS", "onInitSuccess" + ":" + "初始化成功");
                                        }

                                        @Override
                                        public void onFileUploadSuccess(String fileUrl) {
                                            //获得云上传文件url
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LogUtils.e("OSS", "onFileUploadSuccess" + ":" + fileUrl);
                                                    //展示图片
                                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                    // The kept bitmap is encoded to PNG bytes so Glide
                                                    // shows the picture from memory.
                                                    zoomBitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                                    //字节数组
                                                    byte[] byteArray = baos.toByteArray();

                                                    // clickFlag is read here, at upload completion. The
                                                    // slot is marked filled, the next slot is revealed,
                                                    // and the URL is stored at that slot's index.
                                                    if (clickFlag == 0) {
                                                        First = true;
                                                        Glide.with(AskActivity.this).load(byteArray).into(ivPic);
                                                        //第二个框显示
                                                        rlPic2.setVisibility(View.VISIBLE);
                                                        //关闭圈显示
                                                        ivPicClose.setVisibility(View.VISIBLE);
                                                        //记录第一张图片的地址
                                                        pic1 = fileUrl;
                                                        putPicUrl(0, pic1);
                                                    } else if (clickFlag == 1) {
                                                        Two = true;
                                                        Glide.with(AskActivity.this).
                                                                load(byteArray).into(ivPic2);
                                                        //第三个框显示
                                                        rlPic3.setVisibility(View.VISIBLE);
                                                        //关闭圈显示
                                                        ivPicClose2.setVisibility(View.VISIBLE);
                                                        //记录第二张图片的地址
                                                        pic2 = fileUrl;
                                                        putPicUrl(1, pic2);

                                                    } else if (clickFlag == 2) {
                                                        Three = true;
                                                        //关闭圈显示
                                                        ivPicClose3.setVisibility(View.VISIBLE);
                                                        Glide.with(AskActivity.this).load(byteArray).into(ivPic3);
                                                        pic3 = fileUrl;
                                                        putPicUrl(2, pic3);

                                                    }
                                                    //保存最近上传的图片地址
                                                    SpTools.setString(AskActivity.this, "IMGURL", fileUrl);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFileUploadFail(PutObjectRequest putObjectRequest,
                                                                     ClientException clientException,
                                                                     ServiceException serviceException) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.toastMessage("图片上传失败，请重试");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFileUploadProgressCallback(PutObjectRequest putObjectRequest,
                                                                                 long currentSize, long sumSize) {
                                        }
                                    });
                                } else if (response.businessCode.equals("30")) {
                                    ToastUtils.toastMessage(response.businessMessage);
                                } else if (!response.businessCode.equals("20") && !TextUtils.isEmpty(response.businessMessage)) {
                                    ToastUtils.toastMessage(response.businessMessage);
                                }
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String msg) {
                            return false;
                        }
                    }).postSign("upload/sigurature/".concat(mType), true, null, OSSInfoBean.class);
                } else {
                    // When the cropped file cannot be decoded, the cached MYICON file is shown in
                    // the slot instead. Nothing is uploaded, and arrayListPics and the slot flags
                    // stay unchanged.
                    byte[] bytes = FileUtils.getBitMapByteArray(FileUtils.getCacheFile(MYICON));
                    if (clickFlag == 0) {
                        Glide.with(this).load(bytes).into(ivPic);
                    } else if (clickFlag == 1) {
                        Glide.with(this).load(bytes).into(ivPic2);
                    } else if (clickFlag == 2) {
                        Glide.with(this).load(bytes).into(ivPic3);
                    }
                }
            }
        }
        // super runs for every result, after the handling above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 显示预约的日期控件
     */
    private void showTimeSelectView() {
        // Bottom sheet for choosing a day and slot. A new dialog is built each time rl_select is
        // tapped.
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_ask_time_select, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        bottomDialog.setCanceledOnTouchOutside(true);
        TextView tvDate = contentView.findViewById(R.id.tv_date);
        LinearLayout ivLastDay = contentView.findViewById(R.id.ll_last_day);
        LinearLayout ivNextDay = contentView.findViewById(R.id.ll_next_day);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Each opening starts on day 1 with the previous arrow hidden and unclickable.
        mCurrentDayIndex = 1;
        ivLastDay.setVisibility(View.INVISIBLE);
        ivLastDay.setClickable(false);

        // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so the
        // calendar starts at midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = sdf.format(curDate);
        Date date = null;
        try {
            date = sdf.parse(str);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The calendar is reset to today every time the dialog opens, as is mCurrentDayIndex above.
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        initTimeSelectData(recyclerView, tvDate);
        // Previous arrow: the index drops first, then the arrows are updated, the calendar moves
        // back one day and that day's slots load. For example, going from 2 to 1 hides this arrow
        // again.
        ivLastDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentDayIndex--;
                if (mCurrentDayIndex == 1) {
                    ivLastDay.setVisibility(View.INVISIBLE);
                    ivLastDay.setClickable(false);
                } else if (mCurrentDayIndex == 7) {
                    ivNextDay.setVisibility(View.INVISIBLE);
                    ivNextDay.setClickable(false);
                } else {
                    ivLastDay.setVisibility(View.VISIBLE);
                    ivLastDay.setClickable(true);
                    ivNextDay.setVisibility(View.VISIBLE);
                    ivNextDay.setClickable(true);
                }
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                initTimeSelectData(recyclerView, tvDate);

            }
        });
        // Next arrow: the calendar moves forward first, then the index rises. Going from 6 to 7
        // hides the next arrow, and any middle value shows both arrows.
        ivNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                mCurrentDayIndex++;
                if (mCurrentDayIndex == 1) {
                    ivLastDay.setVisibility(View.INVISIBLE);
                    ivLastDay.setClickable(false);
                } else if (mCurrentDayIndex == 7) {
                    ivNextDay.setVisibility(View.INVISIBLE);
                    ivNextDay.setClickable(false);
                } else {
                    ivLastDay.setVisibility(View.VISIBLE);
                    ivLastDay.setClickable(true);
                    ivNextDay.setVisibility(View.VISIBLE);
                    ivNextDay.setClickable(true);
                }
                initTimeSelectData(recyclerView, tvDate);
            }
        });

    }

    /**
     * 获取预约的日期内容
     */
    private void initTimeSelectData(RecyclerView recyclerView, TextView tvDate) {
        // Shows the date as yyyy-MM-dd plus the weekday, then requests that date's slots for the
        // stored user id and the analyst.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvDate.setText(sdf.format(calendar.getTime()) + " " + getWeekDay(calendar));

        HashMap<String, String> map = new HashMap<>();
        map.put("ubId", SpTools.getString(AskActivity.this, "USERID", "0"));
        map.put("analystUbId", mAnalystId);
        map.put("date", sdf.format(calendar.getTime()));

        new BaseInternetRequestNew(AskActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<AppointTimeBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AppointTimeBean response, int id) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    // On success a fresh adapter fills a four-column vertical grid, replacing the
                    // previous day's list.
                    appointTimeAdapter = new AppointTimeAdapter(AskActivity.this, response.appoinTimeEntityList);
                    recyclerView.setLayoutManager(new GridLayoutManager(AskActivity.this, 4, GridLayoutManager.VERTICAL, false));
                    //把适配器添加到recycleview中
                    recyclerView.setAdapter(appointTimeAdapter);
                    appointTimeAdapter.setOnItemClickListener(new AppointTimeAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            // Tapping a slot stores its scheduleId, which toPayActivity later
                            // sends to the pay screen.
                            scheduleId = response.appoinTimeEntityList.get(postion).scheduleId;
                            AppointTimeBean.AppoinTimeEntityListBean appoinTimeEntityListBean = response.appoinTimeEntityList.get(postion);
                            // This assumes "yyyy-MM-dd HH:mm..." strings of at least 16
                            // characters. Start characters 5 to 16 give "MM-dd HH:mm" and end
                            // characters 11 to 16 give "HH:mm", so the label reads "MM-dd
                            // HH:mm-HH:mm".
                            tvSelectTime.setText(appoinTimeEntityListBean.statrTime.substring(5, 16) + "-" +
                                    appoinTimeEntityListBean.endTime.substring(11, 16));

                        }
                    });
                } else {
                    ToastUtils.toastMessage(response.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.askAppointTime), true, map, AppointTimeBean.class);


    }

    /**
     * 获取今天是星期几
     *
     * @param cd
     * @return
     */
    public static String getWeekDay(Calendar cd) {
        // Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a Chinese weekday
        // name. Any other value returns an empty string.
        String week = "";
        int weekIndex = cd.get(Calendar.DAY_OF_WEEK);
        if (weekIndex == 1) {
            week += "星期日";
        }
        if (weekIndex == 2) {
            week += "星期一";
        }
        if (weekIndex == 3) {
            week += "星期二";
        }
        if (weekIndex == 4) {
            week += "星期三";
        }
        if (weekIndex == 5) {
            week += "星期四";
        }
        if (weekIndex == 6) {
            week += "星期五";
        }
        if (weekIndex == 7) {
            week += "星期六";
        }
        return week;

    }


}

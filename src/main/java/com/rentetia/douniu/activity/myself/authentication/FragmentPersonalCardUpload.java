/*
 * Lets a user enter an identity card's type, real name and number, attach up to two card photos,
 * and submit them for review. On creation it asks the server for the current certification state
 * and, depending on the status, shows the stored record read-only or editable. Tapping a photo
 * slot opens a camera-or-gallery picker; the chosen image is staged to a file, uploaded to OSS
 * with credentials fetched from the server, and its URL is recorded. imagePathOfLocal and
 * imagePathOfRemote are kept in step, index 0 for the first slot and 1 for the second, and
 * isCanUpload blocks a new pick until the current one ends. Submit validates the fields and posts
 * the texts with the recorded URLs.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rentetia.douniu.GlideEngine;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.bean.certification.PersonCardSubmitReturnBean;
import com.rentetia.douniu.bean.certification.PersonCertificationStateInfoBean;
import com.rentetia.douniu.bean.myself.OSSInfoBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.OSSUtil;
import com.rentetia.douniu.view.dialog.AuditDialog;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *
 * 机构个人的证件上传
 * */
public class FragmentPersonalCardUpload extends Fragment{
    /**
     * Log tag used by the onError handlers of the server requests.
     */
    private static final String TAG = "PersonalCardUplod";

    /**
     * Choices shown in the photo-source picker (take a photo, choose from the album); the picked
     * index maps to onItemPicked's cases, 0 opening the camera and 1 the gallery.
     */
    private String[] pictureList = {
            "拍照",
            "从相册中选择"
    };
    /**
     * Review dialog, built on the first successful submit and kept in this field for later
     * submits.
     */
    private AuditDialog auditDialog = null;
    Unbinder unbinder;
    @BindView(R.id.et_card_upload_card_type)
    EditText etCardUploadCardType;
    @BindView(R.id.et_card_upload_name)
    EditText etCardUploadName;
    @BindView(R.id.et_card_upload_number)
    EditText etCardUploadNumber;
    /**
     * Slot the current pick is for, set when a slot is tapped; it decides which list index the
     * uploaded photo fills and which view shows it.
     */
    ImageView clickedImageView;
    @BindView(R.id.iv_card_upload_1)
    ImageView ivCardUpload1;
    @BindView(R.id.iv_card_upload_2)
    ImageView ivCardUpload2;
    @BindView(R.id.btn_card_upload_submit)
    TextView btnCardUploadSubmit;
    @BindView(R.id.ll_card_upload_tips)
    LinearLayout llCardUploadTips;
    @BindView(R.id.iv_card_upload_1_close)
    ImageView ivCardUpload1Close;
    @BindView(R.id.iv_card_upload_2_close)
    ImageView ivCardUpload2Close;
    @BindView(R.id.tv_card_upload_tips)
    TextView tvCardUploadTips;
    @BindView(R.id.iv_card_upload_tips)
    ImageView ivCardUploadTips;

    /**
     * Fixed staging file name: each picked bitmap is written here before upload, so every pick
     * overwrites the previous one.
     */
    private String MYICON = "uploadCard.jpg";
    /**
     * Paths the slots reload from, index 0 for the first slot and 1 for the second; new picks
     * store a saved file path, while setPersonCardInfo stores the server URL.
     */
    List<String> imagePathOfLocal = new ArrayList<> (2);
    /**
     * URLs sent on submit, index-aligned with imagePathOfLocal: index 0 goes out as the front
     * picture and index 1 as the back picture.
     */
    List<String> imagePathOfRemote = new ArrayList<> (2);
    /**
     * Guard against overlapping picks: a slot tap sets it false, and it is set true again on
     * picker cancel, an unknown picker index, a non-OK activity result, an unreadable image, and
     * each outcome handled by the OSS info request and upload callbacks.
     */
    private boolean isCanUpload=true;

    /**
     * Starts with only the first slot visible and both close icons hidden; the second slot appears
     * once the first holds a photo. initData then fetches the saved certification state, which may
     * refill the slots.
     */
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_personal_car_upload, container, false);
        unbinder = ButterKnife.bind(this, view);

        ivCardUpload1.setVisibility(View.VISIBLE);
        ivCardUpload2.setVisibility(View.GONE);
        ivCardUpload1Close.setVisibility(View.GONE);
        ivCardUpload2Close.setVisibility(View.GONE);

        initData();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind nulls the bound views, which is what the null check at the start of
        // initData's response relies on when the answer arrives late.
        unbinder.unbind();
    }

    /**
     * Single click dispatcher for the two photo slots, their close icons and the submit button.
     */
    @OnClick({R.id.iv_card_upload_1, R.id.iv_card_upload_2, R.id.btn_card_upload_submit,
            R.id.iv_card_upload_1_close, R.id.iv_card_upload_2_close})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_card_upload_1:
                // A tap is ignored while another pick or upload is still running; the picker or
                // upload callbacks clear the flag again.
                if(!isCanUpload) return;
                isCanUpload=false;
                clickedImageView = ivCardUpload1;
                showSinglePicker();
                break;
            case R.id.iv_card_upload_1_close:

                // With two photos, removing index 0 shifts the second photo down, so the first
                // slot then shows what was the second and the second slot returns to its
                // placeholder. For example local [front, back] becomes [back]; the first close
                // icon stays visible.
                if((imagePathOfLocal.size() > 1) && (!TextUtils.isEmpty(imagePathOfLocal.get(1)))){
                    imagePathOfLocal.remove(0);
                    // The remote list is shifted under the same rule as the local list, but
                    // checked against its own contents.
                    if((imagePathOfRemote.size() > 1) && (!TextUtils.isEmpty(imagePathOfRemote.get(1)))){
                        imagePathOfRemote.remove(0);
                    }
                    // The shifted local entry may be a saved file path or, for a record loaded by
                    // setPersonCardInfo, a server URL; Glide loads either.
                    Glide.with( this )
                            .load( imagePathOfLocal.get(0) )
                            .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                            .into(ivCardUpload1);

                    Glide.with( this )
                            .load( R.drawable.iv_person_card_init)
                            .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                            .into(ivCardUpload2);
                    ivCardUpload2.setBackgroundColor( Color.TRANSPARENT);
                    ivCardUpload2Close.setVisibility(View.GONE);
                    ivCardUpload2.setVisibility(View.VISIBLE);

                }else{
                    // With one photo or none, both lists are emptied and the view returns to its
                    // start state: placeholder in the first slot, second slot hidden, no close
                    // icons.
                    imagePathOfLocal.clear();
                    imagePathOfRemote.clear();
                    Glide.with( this )
                            .load( R.drawable.iv_person_card_init)
                            .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                            .into(ivCardUpload1);
                    ivCardUpload1.setBackgroundColor( Color.TRANSPARENT);
                    ivCardUpload1Close.setVisibility(View.GONE);
                    ivCardUpload2.setVisibility(View.GONE);
                    ivCardUpload1.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.iv_card_upload_2:
                if(!isCanUpload) return;
                isCanUpload=false;
                clickedImageView = ivCardUpload2;
                showSinglePicker();
                break;
            case R.id.iv_card_upload_2_close:
                // Only a non-empty second entry is dropped; the first photo and its close icon
                // stay, and the second slot keeps showing with its placeholder so a photo can be
                // picked again.
                if((imagePathOfLocal.size() > 1) && (!TextUtils.isEmpty(imagePathOfLocal.get(1)))){
                    imagePathOfLocal.remove(1);
                }
                if((imagePathOfRemote.size() > 1) && (!TextUtils.isEmpty(imagePathOfRemote.get(1)))){
                    imagePathOfRemote.remove(1);
                }

                Glide.with( this )
                        .load( R.drawable.iv_person_card_init)
                        .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                        .into(ivCardUpload2);
                ivCardUpload2.setBackgroundColor( Color.TRANSPARENT);
                ivCardUpload2Close.setVisibility(View.GONE);


                break;
            case R.id.btn_card_upload_submit:
                // Checks run in order and stop at the first failure: card type, name, number, then
                // at least one uploaded photo URL. The texts are trimmed only for these checks.
                if(TextUtils.isEmpty(etCardUploadCardType.getText().toString().trim())){
                    ToastUtils.toastMessage("请输入证件类型");
                }else if(TextUtils.isEmpty(etCardUploadName.getText().toString().trim())){
                    ToastUtils.toastMessage("请输入真实姓名");
                }else if(TextUtils.isEmpty(etCardUploadNumber.getText().toString().trim())){
                    ToastUtils.toastMessage("请输入证件号码");
                }else if(imagePathOfRemote.size() == 0){
                    ToastUtils.toastMessage("请添加证件照片");
                }else{
                    uploadImagePathToServer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the form to the personCardSubmit endpoint. The texts go as typed, spaces included,
     * since the trimming in onViewClicked is used only for validation. A "10" business code opens
     * the review dialog; any other code shows the server message when there is one.
     */
    private void uploadImagePathToServer() {
        Map<String, String > map = new HashMap<>();
        map.put("cardName", etCardUploadCardType.getText().toString());
        map.put("cardNum", etCardUploadNumber.getText().toString());
        map.put("realName", etCardUploadName.getText().toString());
        // Index 0 is sent under fornPicUrl and index 1 under backPicUrl; with only one URL the
        // back key is absent. If the first slot was cleared and the back photo moved down, that
        // photo is sent as the front picture.
        for(int i = 0; i < imagePathOfRemote.size(); i++ ){
            if(i == 0){
                map.put("fornPicUrl", imagePathOfRemote.get(i));
            }else if(i == 1){
                map.put("backPicUrl", imagePathOfRemote.get(i));
            }
        }
        new BaseInternetRequestNew( getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<PersonCardSubmitReturnBean>() {
            @Override
            public void onResponse(PersonCardSubmitReturnBean returnData, int timeTamp) {
                // A null response or a missing business code changes nothing.
                if( returnData != null && returnData.businessCode != null ){
                    if(returnData.businessCode.equals("10")){
                        if(auditDialog == null) {
                            auditDialog = new AuditDialog(getContext());
                            AuditDialog.Builder builder = new AuditDialog.Builder(getContext());
                            // The positive button dismisses the dialog and finishes the host
                            // activity, ending the upload flow.
                            auditDialog = builder.setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    auditDialog.dismiss();
                                    getActivity().finish();
                                }
                            }).create();
                            auditDialog.show();
                        }else {
                            auditDialog.show();
                        }
                    }else{
                        if(!TextUtils.isEmpty(returnData.businessMessage)){
                            ToastUtils.toastMessage(returnData.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A submit that fails at the network level is only logged; the user gets no
                // message and can press submit again.
                Log.e( TAG, "onError:" + e.getMessage() );
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        } ).postSign( getResources().getString( R.string.personCardSubmit ), true, map, PersonCardSubmitReturnBean.class );

    }

    /**
     * Posts with no parameters to the personCardInfo endpoint and lets authStatus choose the mode:
     * "3" (under review) makes everything read-only, "4" (certified before) fills the form and
     * keeps it editable for resubmission, and "0" or any other value leaves the empty start state.
     */
    private void initData() {

        new BaseInternetRequestNew( getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<PersonCertificationStateInfoBean>() {
            @Override
            public void onResponse(PersonCertificationStateInfoBean returnData, int timeTamp) {
                // The answer may come after the view is destroyed and unbound: then it changes
                // nothing.
                if (tvCardUploadTips == null) {
                    return;
                }
                if( returnData != null && returnData.businessCode != null ){
                    if(returnData.businessCode.equals("10")){
                        if("3".equals(returnData.authStatus)){
                            //审核中
                            setPersonCardInfoReadOnly(returnData);
                        }else if("4".equals(returnData.authStatus)){
                            //有过认证，允许重新提交
                            setPersonCardInfoReadAndWrite(returnData);
                        }else if("0".equals(returnData.authStatus)){
                            //无认证信息
                        }
                    }else{
                        // Any business code other than "10" shows the server message if one came
                        // and leaves the form as it was.
                        if(!TextUtils.isEmpty(returnData.businessMessage)){
                            ToastUtils.toastMessage(returnData.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // As with the submit request, a failure here is only logged, so the form stays in
                // its empty, editable start state.
                Log.e( TAG, "onError:" + e.getMessage() );
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        } ).postSign( getResources().getString( R.string.personCardInfo ), true, null, PersonCertificationStateInfoBean.class );

    }


    /**
     * 仅仅是读，不可写，只显示审核状态和原因，并且提交按操作不可用
     *
     * */
    private void setPersonCardInfoReadOnly(PersonCertificationStateInfoBean returnData) {
        if(returnData != null){

            setPersonCardInfo(returnData);
        }
        // setFocusable(false) stops the fields from being edited; with the slots not clickable,
        // taps on them no longer reach onViewClicked, and the submit button is both unclickable
        // and hidden.
        etCardUploadCardType.setFocusable(false);
        etCardUploadName.setFocusable(false);
        etCardUploadNumber.setFocusable(false);
        ivCardUpload1.setClickable(false);
        ivCardUpload2.setClickable(false);
        ivCardUpload1Close.setVisibility(View.GONE);
        ivCardUpload2Close.setVisibility(View.GONE);
        btnCardUploadSubmit.setClickable(false);
        btnCardUploadSubmit.setVisibility(View.GONE);

        Glide.with( this )
                .load( R.drawable.iv_person_card_tanhao)
                .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                .into(ivCardUploadTips);
        // The white tip background and the tanhao icon mark the read-only state; the editable
        // state uses a light yellow background and another icon.
        llCardUploadTips.setBackgroundColor( getResources().getColor( R.color.white));

    }

    /**
     * 可读可写，显示审核状态和原因，弹出证照选择，并且提交按钮可用
     *
     * */
    private void setPersonCardInfoReadAndWrite( PersonCertificationStateInfoBean returnData) {

        if(returnData != null){
            setPersonCardInfo(returnData);
        }
        etCardUploadCardType.setFocusable(true);//获得焦点 可以编辑
        etCardUploadName.setFocusable(true);
        etCardUploadNumber.setFocusable(true);
        ivCardUpload1.setClickable(true);
        ivCardUpload2.setClickable(true);

        btnCardUploadSubmit.setVisibility(View.VISIBLE);
        btnCardUploadSubmit.setClickable(true);

        // Close icons follow how many photos setPersonCardInfo has just loaded: two entries show
        // both icons, one shows only the first, none hides both. For example a record with only a
        // back picture leaves one entry, so only the first slot's close icon appears.
        if(imagePathOfLocal.size() > 1){
            ivCardUpload1Close.setVisibility(View.VISIBLE);
            ivCardUpload2Close.setVisibility(View.VISIBLE);
        }else if(imagePathOfLocal.size() > 0){
            ivCardUpload1Close.setVisibility(View.VISIBLE);
            ivCardUpload2Close.setVisibility(View.GONE);
        }else{
            ivCardUpload1Close.setVisibility(View.GONE);
            ivCardUpload2Close.setVisibility(View.GONE);
        }


        Glide.with( this )
                .load( R.drawable.iv_person_card_back)
                .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                .into(ivCardUploadTips);
        llCardUploadTips.setBackgroundColor( Color.parseColor("#FFFDE1"));

    }

    /**
     * 信息显示
     *
     * */
    private void setPersonCardInfo( PersonCertificationStateInfoBean returnData ){
        // Copies the record into the form and rebuilds both path lists from it, putting the same
        // server URL in the local and the remote list so the close handlers and submit see the
        // same photos.
        tvCardUploadTips.setText(returnData.desc);
        etCardUploadNumber.setText(returnData.cardNum);
        etCardUploadName.setText(returnData.realName);
        etCardUploadCardType.setText(returnData.cardName);

        // Both lists are cleared first, so earlier picks are replaced by the record rather than
        // mixed with it.
        imagePathOfLocal.clear();
        imagePathOfRemote.clear();

        // A front picture takes index 0 and the first slot; the second slot then shows its
        // placeholder and is made visible so a back picture can be added.
        if(!TextUtils.isEmpty(returnData.frontPicUrl)){
            imagePathOfLocal.add( 0, returnData.frontPicUrl );
            imagePathOfRemote.add( 0, returnData.frontPicUrl );
            Glide.with( this )
                    .load(returnData.frontPicUrl)
                    .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                    .into(ivCardUpload1);
            ivCardUpload1.setBackground( getResources().getDrawable( R.drawable.background_person_card_image ));

            Glide.with( this )
                    .load( R.drawable.iv_person_card_init)
                    .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                    .into(ivCardUpload2);
            ivCardUpload2.setBackgroundColor( Color.TRANSPARENT);
            ivCardUpload2.setVisibility(View.VISIBLE);
            // A back picture together with a front one fills index 1 and replaces the placeholder
            // in the second slot.
            if(!TextUtils.isEmpty(returnData.backPicUrl)){
                imagePathOfLocal.add( 1, returnData.backPicUrl );
                imagePathOfRemote.add( 1, returnData.backPicUrl );

                Glide.with( this )
                        .load(returnData.backPicUrl)
                        .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                        .into(ivCardUpload2);
                ivCardUpload2.setBackground( getResources().getDrawable( R.drawable.background_person_card_image ));
                ivCardUpload2.setVisibility(View.VISIBLE);
            }
        }else{
            // Without a front picture, a back picture takes index 0 and the first slot, the same
            // layout the first close icon leaves after shifting a back photo down. Example: empty
            // front and a set back give both lists [back].
            if(!TextUtils.isEmpty(returnData.backPicUrl)){
                imagePathOfLocal.add( 0, returnData.backPicUrl );
                imagePathOfRemote.add( 0, returnData.backPicUrl );
                Glide.with( this )
                        .load(returnData.backPicUrl)
                        .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                        .into(ivCardUpload1);
                ivCardUpload1.setBackground( getResources().getDrawable( R.drawable.background_person_card_image ));
                ivCardUpload1.setVisibility(View.VISIBLE);

                Glide.with( this )
                        .load( R.drawable.iv_person_card_init)
                        .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                        .into(ivCardUpload2);
                ivCardUpload2.setBackgroundColor( Color.TRANSPARENT);
                ivCardUpload2.setVisibility(View.VISIBLE);
            }else{
                // With neither picture the lists stay empty and the first slot shows the
                // placeholder; the second slot's visibility is left as it was.
                Glide.with( this )
                        .load( R.drawable.iv_person_card_init)
                        .apply(new RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE ) )
                        .into(ivCardUpload1);
                ivCardUpload1.setBackgroundColor( Color.TRANSPARENT);
                ivCardUpload1.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Opens the photo-source wheel. Both choices start PictureSelector with request code
     * CHOOSE_REQUEST, cropping off and compression on, and the chosen image comes back through
     * onActivityResult.
     */
    private void showSinglePicker() {
        SinglePicker singlePicker = getSinglePicker( pictureList );
        singlePicker.setSinglePickerCancel(new SinglePicker.SinglePickerCancel() {
            @Override
            public void onCancel() {
                //取消时需要重置状态
                isCanUpload = true;
            }
        });
        singlePicker.setOnItemPickListener( new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                switch(index){
                    case 0:
                        // The camera returns a single captured image, compressed and not cropped,
                        // which onActivityResult reads by its compressed path.
                        PictureSelector.create( getActivity() )
                                .openCamera( PictureMimeType.ofImage())
                                .loadImageEngine( GlideEngine.createGlideEngine() )
                                .enableCrop( false )
                                .compress( true )
                                .freeStyleCropEnabled( false )
                                .forResult( PictureConfig.CHOOSE_REQUEST );
                        break;
                    case 1:
                        // selectionMode(PictureConfig.SINGLE) limits the gallery to one image,
                        // matching onActivityResult, which reads only the first item.
                        PictureSelector.create( getActivity() )
                                .openGallery( PictureMimeType.ofImage() )
                                .loadImageEngine( GlideEngine.createGlideEngine() )
                                .selectionMode( PictureConfig.SINGLE )
                                .enableCrop( false )
                                .compress( true )
                                .freeStyleCropEnabled( false )
                                .compress( true )
                                .previewImage( false )
                                .forResult( PictureConfig.CHOOSE_REQUEST );
                        break;
                    default:
                        // An index outside the two choices starts no selector, so the guard must
                        // be released here or both slots would stay blocked.
                        isCanUpload = true;
                        break;
                }


            }
        } );
        singlePicker.show();
    }

    /**
     * Builds a non-looping picker with wheel mode off, a fixed item width, top height and title
     * size, and an accent color for the selected item; the caller adds the listeners and shows it.
     */
    private SinglePicker getSinglePicker( String[] list ) {
        SinglePicker<String> picker = new SinglePicker<>( getActivity(), list );
        picker.setItemWidth( 200 );
        picker.setTopHeight( 50 );
        picker.setTitleTextSize( 22 );
        picker.setCanLoop( false );
        picker.setWheelModeEnable(false);
        picker.setSelectedTextColor( Color.parseColor("#ff6905") );

        return picker;
    }

    /**
     * Handles the image chosen in showSinglePicker: decodes it, stages it to MYICON, builds an OSS
     * object key, fetches upload credentials from the personCardUploadOSSInfo endpoint and then
     * uploads. super.onActivityResult is called at the end for every request code and result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( resultCode == Activity.RESULT_OK ){
            switch (requestCode) {

                // PictureConfig.CHOOSE_REQUEST is the request code passed to forResult in
                // showSinglePicker. Changing one without the other drops every result.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);// 图片选择结果回调
                    // Only the first selected item is read, through its compressed path; a bitmap
                    // that cannot be decoded goes to the failure branch below.
                    final Bitmap zoomBitMap = FileUtils.getBitmap(imgList.get(0).getCompressPath());

                    if(zoomBitMap != null){

                        // Staging to the fixed MYICON file gives the upload a file on disk; the
                        // next pick overwrites it.
                        FileUtils.saveBitmapFile( zoomBitMap, MYICON );



                        // Taken when the result arrives and used only after a successful upload,
                        // to name a separate copy that later picks do not overwrite.
                        final String localImageName = System.currentTimeMillis() + ".jpg";

                        Map<String, Object> bookImg = new HashMap<>();
                        bookImg.put( "file", FileUtils.getBitmapFileOfSaved( MYICON ) );
                        final Map<String, String> filesPath = new HashMap<>();//保存需要上传的文件路径

                            /**
                             * 拼接文件路径
                             */
                            String filePath = SpTools.getString(AppApplication.getAppContext(), "USERID", "0") + "_" + System.currentTimeMillis() + ".jpg";
                            // The object key is the stored USERID, or "0" when none is saved, an
                            // underscore, then the current milliseconds: user 42 at time t gives
                            // 42_t.jpg. filesPath maps that key to the staged file's absolute
                            // path.
                            filesPath.put(filePath, FileUtils.getBitmapFileOfSaved( MYICON ).getAbsolutePath() );

                        // Credentials come first: only a "10" response starts the OSS upload, and
                        // every other outcome of this request releases isCanUpload so the user can
                        // retry.
                        new BaseInternetRequestNew( getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<OSSInfoBean>() {
                            @Override
                            public void onResponse(OSSInfoBean returnData, int timeTamp) {
                                if( returnData != null && returnData.businessCode != null ){
                                    if(returnData.businessCode.equals("10")){
                                        //获取OSS信息成功后上传图片

                                        final ImageView currentV = clickedImageView;

                                        OSSUtil.getInstance().uploadFile(returnData, filesPath, new OSSUtil.OSSStateListener() {
                                            @Override
                                            public void onInitSuccess() {
                                                LogUtils.e("OSS", "onInitSuccess:初始化成功");

                                            }

                                            @Override
                                            public void onFileUploadSuccess(String filePathUrl) {
                                                // View work is posted to the UI thread with
                                                // runOnUiThread; if the fragment has been detached
                                                // before posting or before the runnable runs,
                                                // nothing is updated.
                                                final Activity activity = getActivity();
                                                if(activity == null) return;
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(getContext() == null) return;
                                                        LogUtils.e("OSS", "onFileUploadSuccess:" + filePathUrl);
                                                        //显示图片
                                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                        // The slot shows the decoded bitmap re-encoded as
                                                        // PNG bytes rather than the uploaded file, with
                                                        // Glide's disk cache turned off.
                                                        zoomBitMap.compress( Bitmap.CompressFormat.PNG, 100, baos );
                                                        byte[] userImage = baos.toByteArray();
                                                        RequestOptions options = new RequestOptions()
                                                                .diskCacheStrategy( DiskCacheStrategy.NONE );
                                                        Glide.with( getContext() )
                                                                .load( userImage )
                                                                .apply( options )
                                                                .into( currentV );

                                                        currentV.setBackground( getResources().getDrawable( R.drawable.background_person_card_image ));

                                                        isCanUpload = true;

                                                        // Filling the first slot reveals the second slot and
                                                        // the first close icon.
                                                        if(currentV == ivCardUpload1){
                                                            ivCardUpload2.setVisibility(View.VISIBLE);
                                                            ivCardUpload1Close.setVisibility(View.VISIBLE);

                                                            // Index 0 is replaced when present and otherwise
                                                            // inserted: [] becomes [url], while [old] and [old,
                                                            // back] keep their length with url at index 0.
                                                            if(imagePathOfRemote.size() > 0 &&  (imagePathOfRemote.get(0) != null)){
                                                                imagePathOfRemote.set( 0, filePathUrl );
                                                            }else{
                                                                imagePathOfRemote.add( 0, filePathUrl );
                                                            }
                                                        }else if(currentV == ivCardUpload2){
                                                            ivCardUpload2Close.setVisibility(View.VISIBLE);
                                                            // Index 1 is replaced when present; otherwise the
                                                            // url is inserted after the first entry, so [front]
                                                            // becomes [front, url]. When index 0 holds null, an
                                                            // empty string is inserted in front of it first.
                                                            if(imagePathOfRemote.size() > 1 && (imagePathOfRemote.get(1) != null)){
                                                                imagePathOfRemote.set( 1, filePathUrl );
                                                            }else{
                                                                if(imagePathOfRemote.size() > 0 && (imagePathOfRemote.get(0) == null)){
                                                                    imagePathOfRemote.add( 0, "" );
                                                                }
                                                                imagePathOfRemote.add( 1, filePathUrl );
                                                            }

                                                        }




                                                        // clickedImageView is read again here instead of
                                                        // currentV; isCanUpload stays false from the tap
                                                        // until this callback, so no other slot tap can have
                                                        // changed it.
                                                        if( clickedImageView == ivCardUpload1 ){
                                                            //本地显示路劲
                                                            FileUtils.saveBitmapFile( zoomBitMap, localImageName );

                                                            if(imagePathOfLocal.size() > 0 && (imagePathOfLocal.get(0) != null)){
                                                                imagePathOfLocal.set( 0, FileUtils.getBitmapFileOfSaved( localImageName ).getAbsolutePath() );
                                                            }else{
                                                                imagePathOfLocal.add( 0, FileUtils.getBitmapFileOfSaved( localImageName ).getAbsolutePath() );
                                                            }


                                                        }else if( clickedImageView == ivCardUpload2 ){
                                                            //本地显示路劲
                                                            FileUtils.saveBitmapFile( zoomBitMap, localImageName );

                                                            if(imagePathOfLocal.size() > 1 && (imagePathOfLocal.get(1) != null)){
                                                                imagePathOfLocal.set( 1, FileUtils.getBitmapFileOfSaved( localImageName ).getAbsolutePath() );
                                                            }else{
                                                                if(imagePathOfLocal.size() > 0 && (imagePathOfLocal.get(0) == null)){
                                                                    imagePathOfLocal.add( 0, "" );
                                                                }
                                                                imagePathOfLocal.add( 1, FileUtils.getBitmapFileOfSaved( localImageName ).getAbsolutePath() );
                                                            }


                                                        }

                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFileUploadFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                final Activity activity = getActivity();
                                                if(activity == null) return;
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The guard is released before the context check, so
                                                        // a failed upload unblocks the slots even when the
                                                        // fragment is gone and no toast can be shown.
                                                        isCanUpload = true;
                                                        if(getContext() == null) return;
                                                        Toast.makeText( getContext(), "上传图片失败，请您重试！", Toast.LENGTH_SHORT ).show();
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onFileUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {

                                            }
                                        } );

                                    }else{
                                        // The guard is released whether or not the server
                                        // sends a message.
                                        isCanUpload = true;
                                        if(!TextUtils.isEmpty(returnData.businessMessage)){
                                            ToastUtils.toastMessage(returnData.businessMessage);
                                        }
                                    }
                                }else{
                                    isCanUpload = true;
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A failed credentials request releases the guard and asks the
                                // user to retry; the tapped slot keeps whatever it showed before.
                                isCanUpload = true;
                                Toast.makeText( getContext(),
                                        "上传图片失败，请您重试！"
                                        , Toast.LENGTH_SHORT ).show();
                                Log.e( TAG, "ActivityMyselfInformation onError:" + e.getMessage() );
                            }

                            @Override
                            public boolean dealErrorCode(String businessCode, String businessMessage) {
                                return false;
                            }
                        } ).postSign( getResources().getString( R.string.personCardUploadOSSInfo ), true, null, OSSInfoBean.class );




                        //保存app当前的用户状态
                        SpTools.setBoolean( getContext(), "ALREADYISLOGIN", true );
                    } else {
                        // An unreadable image resets the tapped slot to its placeholder and
                        // releases the guard; the path lists are left unchanged.
                        ToastUtils.toastMessage("选取图片失败，请您重试！");
                        isCanUpload = true;
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy( DiskCacheStrategy.NONE );
                        Glide.with( getContext() )
                                .load( R.drawable.iv_person_card_init )
                                .apply( options )
                                .into( clickedImageView );
                        clickedImageView.setBackgroundColor( Color.TRANSPARENT);
                    }
                    break;
                default:
                    break;
            }
        }else{
            // A cancelled or failed selector still releases the guard so the slots can be tapped
            // again.
            isCanUpload = true;
        }

        super.onActivityResult( requestCode, resultCode, data );
    }
}

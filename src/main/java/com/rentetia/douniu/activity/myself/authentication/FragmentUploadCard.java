/*
 * Collects a real name and an ID number, shows a hint fetched from the server, and submits the
 * pair for identity checking. Depending on the reply it shows a toast, closes the host activity or
 * shows an image dialog. Creating the view binds the widgets and sends the hint request; the
 * submit click checks both fields, posts them and parses the raw reply with Gson into the result
 * field. The result, picRes and dialogMessage fields are kept on the fragment so the dialog
 * button, tapped later, can read the type that chose the dialog.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.freeds.tool.util.WindowScreenUtils;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.risk.UploadCardBean;
import com.rentetia.douniu.bean.risk.UploadCardTipsBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.service.AppUpdateService;
import com.rentetia.douniu.view.dialog.GradeDialog;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentUploadCard extends Fragment{
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    Unbinder unbinder;


    /**
     * Held in a field so the positive-button listener, built before create() returns, can dismiss
     * it; it always points to the most recently built dialog.
     */
    private GradeDialog gradedialog;
    public int picRes;
    public String dialogMessage;
    /**
     * The most recent parsed submit reply; the dialog listener reads result.data.type when tapped,
     * so a newer reply replaces what an open dialog's button acts on.
     */
    private UploadCardBean result;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_upload_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The hint request goes out on every view creation, so a recreated view fetches the tips
        // again.
        initData();
        return view;
    }
    private void initData() {
        new BaseInternetRequestNew(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<UploadCardTipsBean>() {
            @Override
            public void onResponse(UploadCardTipsBean response, int id) {
                // A missing reply or business code ends here without any message.
                if (response == null || response.businessCode == null) {
                    return;
                }
                // Code "10" fills the hint, with the null check covering a reply that arrives
                // after the views were unbound; "30" always toasts, "20" is ignored, and any other
                // code toasts only when a message is present.
                if (response.businessCode.equals("10")) {
                    if (tvTips != null) {
                        tvTips.setText(response.tips);
                    }
                } else if (response.businessCode.equals("30")) {
                    ToastUtils.toastMessage(response.businessMessage);
                } else if (!response.businessCode.equals("20")) {
                    if (!TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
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
        }).postSign(this.getResources().getString(R.string.attestationIdTips), true, null, UploadCardTipsBean.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        // Both fields are trimmed before the check, so input of only spaces counts as empty; the
        // name is checked first, so with both empty only the name prompt appears.
        if (view.getId() == R.id.tv_submit) {
            String name = etName.getText().toString().trim();
            String number = etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.toastMessage("请输入真实姓名");
            } else if (TextUtils.isEmpty(number)) {
                ToastUtils.toastMessage("请输入身份证号");
            } else {
                // The form goes out under the keys name and idNo.
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("idNo", number);
                NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.attestationId), map, true, new ParseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is parsed here rather than by the request helper; a null parse
                        // or any code other than "200" leaves the screen as it was, with no
                        // message.
                        result = new Gson().fromJson(response, UploadCardBean.class);
                        if (result != null && "200".equals(result.code)) {
                            // Business code "10" with an empty type only shows the message and
                            // keeps the entered data.
                            if ("10".equals(result.data.businessCode) && TextUtils.isEmpty(result.data.type)) {
                                ToastUtils.toastMessage(result.data.businessMessage);
                            } else {
                                // Every other case with an empty type clears the form, closes the
                                // host activity and toasts the message; etName is null once the
                                // views are unbound, so the check skips the clearing then.
                                if (result.data.type == null || result.data.type.isEmpty()) {
                                    if (etName != null) {
                                        etName.setText("");
                                        etNumber.setText("");
                                    }
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                    ToastUtils.toastMessage(result.data.businessMessage);
                                } else {
                                    // Type "1" chooses the first image and any other non-empty
                                    // type chooses the second; in both cases a non-empty desc from
                                    // the server replaces the built-in text.
                                    if (result.data.type.equals("1")) {
                                        //认证失败
                                        picRes = R.drawable.iv_grade1_dialog;
                                        if (!TextUtils.isEmpty(result.data.desc)) {
                                            dialogMessage = result.data.desc;
                                        } else {
                                            dialogMessage = "验证失败，重新上传身份信息";
                                        }

                                    } else {
                                        //超过次数
                                        picRes = R.drawable.iv_grade4_dialog;
                                        if (!TextUtils.isEmpty(result.data.desc)) {
                                            dialogMessage = result.data.desc;
                                        } else {
                                            dialogMessage = "您的实名次数已超出限制，请联系客服进行修改";
                                        }
                                    }
                                    gradedialog = new GradeDialog.Builder(getContext())
                                            .setMessage(dialogMessage)
                                            .setPicRes(picRes)
                                            .setPositiveButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    gradedialog.dismiss();
                                                    // When tapped, this re-reads the type from the
                                                    // shared result: "1" clears the form for another
                                                    // try, and any other type closes the host activity.
                                                    if (result.data.type.equals("1")) {
                                                        etName.setText("");
                                                        etNumber.setText("");

                                                    } else {
                                                        getActivity().finish();
                                                    }
                                                }
                                            })
                                            .create(AppUpdateService.getPama());
                                    // Sizes the dialog to 70% of the screen width and 45% of the
                                    // screen height; for example, a 1080×1920 screen gives 756×864
                                    // pixels after the int casts.
                                    gradedialog.setProperty(0, (int) (0.7 * WindowScreenUtils.getScreenWidth(getContext())), (int) (0.45 * WindowScreenUtils.getScreenHeight(getContext())));
                                    gradedialog.show();
                                }
                            }
                        }
                    }

                    @Override
                    public String onError(Exception e) {
                        // A failed submit does nothing here, so the form stays as entered.
                        return null;
                    }
                });
            }
        }
    }
}

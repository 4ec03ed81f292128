/*
 * Shows a user's point totals and a list of point gains or spends, loaded from the server in one
 * of two modes chosen by the "type" intent extra. Mode "1" loads today's figures with the date
 * selector hidden, and mode "2" loads one month's figures chosen with a year/month dialog. Each
 * load posts a JSON body with a bearer token on an OkHttp background thread. It stores the parsed
 * data in the shared dataDTO field, then fills the totals and a new PointObtainAdapter on the UI
 * thread. The obtain/consume tabs only switch the adapter between the two lists of that stored
 * data, so they do nothing until a load has succeeded.
 */
package com.rentetia.douniu.moudle.pointmall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aigestudio.datepicker.views.DatePicker;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.DeviceInforUtil;
import com.freeds.tool.util.SystemInfoUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.bean.SunPointResult;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @desc: 总积分明细
 */
public class PointDetailActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvDate,tvTotalPoint,tvTotalObtain,tvTotalExpend,tvRightIn,tvLeftIn;
    RecyclerView rvPointObtain;
    PointObtainAdapter pointObtainAdapter;
    RelativeLayout rlDefault;
    LinearLayout llObtain,llConsume;
    DatePicker picker;
    /**
     * Overwritten in onCreate by the "type" extra. Only "1" and "2" start a load, so any other
     * value, or null when the extra is absent, leaves the screen unfilled.
     */
    private String mType = "0";
    /**
     * Last successful response. It is written on the OkHttp callback thread before the UI update
     * is posted, and onClick checks it for null before switching tabs.
     */
    SunPointResult.DataDTO dataDTO;
    /**
     * Replaced in onCreate by the current month as "yyyy-MM" and passed to initData when the type
     * is "2".
     */
    private String dateStr = "2023-07";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        mType =   getIntent().getStringExtra("type");
        LogUtils.e("---mType---"+mType);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 6 becomes month 7.
        int monthDay = calendar.get(Calendar.MONTH) + 1;
        String nowDate = "";
        // Pads single-digit months: 9 gives "Y-09" and 10 gives "Y-10", matching the format
        // getDate builds.
        if(monthDay >9){
            nowDate = year +"-"+monthDay;
        }else{
            nowDate = year +"-0"+monthDay;
        }
        dateStr = nowDate;
        LogUtils.e("---dateStrdateStr---"+nowDate);
        picker =findViewById(R.id.time_picker);
        //指定一年月的数据渲染
        picker.setDate( 2015, 7);
        picker.setTodayDisplay(false);
        picker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(List<String> list) {
                // Joins the selected entries with newlines and leaves no separator after the last
                // one.
                String msg = "";
                Iterator iterator = list.iterator();
                while(iterator.hasNext()){
                    msg += iterator.next();
                    if(iterator.hasNext())
                        msg += "\n";
                }
                Toast.makeText(PointDetailActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvDate =findViewById(R.id.tv_date);
        tvDate.setOnClickListener(this);
        tvTotalPoint =findViewById(R.id.tv_total_point);
        tvTotalObtain =findViewById(R.id.tv_point_obtain);
        tvTotalExpend =findViewById(R.id.tv_point_expend);
        rvPointObtain =findViewById(R.id.rv_point_otaion);
        rlDefault = findViewById(R.id.rl_default);
        tvLeftIn = findViewById(R.id.tv_left_in);
        tvRightIn = findViewById(R.id.tv_right_in);
        llObtain = findViewById(R.id.ll_obtain);
        llConsume = findViewById(R.id.ll_consume);
        llConsume.setOnClickListener(this);
        llObtain.setOnClickListener(this);
        // "1" shows today's figures without a date selector, and "2" shows the date selector and
        // loads the current month.
        if("1".equals(mType)){
            initToday();
            tvDate.setVisibility(View.GONE);
        }else if("2".equals(mType)){
            tvDate.setVisibility(View.VISIBLE);
            initData(dateStr);
        }
    }

    /**
     * Loads today's figures. Its RequestParams has no time set, and Gson leaves out null fields by
     * default, so the body carries no date.
     */
    private void initToday() {
        RequestParams requestParams = new RequestParams();
        String str = "";
        // The token comes from shared preferences first and from AppApplication.TOKEN second.
        if(!TextUtils.isEmpty(SpTools.getString(AppApplication.getAppContext(), "TOKEN", "")))
            str = SpTools.getString(AppApplication.getAppContext(), "TOKEN", "");
        else if(!TextUtils.isEmpty(AppApplication.TOKEN))
            str = AppApplication.TOKEN;
        // With no token at all, no request is made and the views keep their layout defaults.
        if(TextUtils.isEmpty(str))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("pmIp", SpTools.getString(PointDetailActivity.this, "OUTIP", ""));
        map.put("pmMac", DeviceInforUtil.getMac(AppContext.getAppContext()));
        map.put("pmSystem", "Android " + SystemInfoUtils.getSystemVersion());
        map.put("pmAppVersion", AppInforUtil.getAppVersionCode(PointDetailActivity.this));
        map.put("pmModel", DeviceInforUtil.getDeviceModel());
        map.put("pmOperator", JudgeUtil.getOperators(PointDetailActivity.this));
        // Copies the device fields into a String map. Null values fail the instanceof test and are
        // then skipped, so no key with a null value reaches the signature.
        Map<String, String> params = new HashMap<>();
        for(Map.Entry<String, Object> entry : map.entrySet()){
            if(entry.getValue() instanceof String){
                params.put(entry.getKey(), (String) entry.getValue());
            }else{
                if(entry.getValue() != null)
                    params.put(entry.getKey(), entry.getValue().toString());
            }
        }
        // The signature is computed before Authorization is added, so the token is not part of the
        // signed string.
        params.put("sign", SecurityUtil.md5(getSignToken(params)));
        params.put("Authorization", "Bearer " + str);
        // The request body is only the RequestParams JSON, and the token travels in the
        // Authorization header.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestParams));
        Request request = new Request.Builder().addHeader("Authorization", "Bearer " + str)
                .url(Config.service_host_address_new + getResources().getString(R.string.point_today_list)).post(body).build();
        // A new client is built per call, and enqueue runs the callbacks on a background thread,
        // which is why views are touched only inside runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged, and the views keep whatever they showed before.
                LogUtils.i("TAG", "\u5931\u8d25");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                SunPointResult sunPointResult = new Gson().fromJson(string, SunPointResult.class);
                if(sunPointResult != null && sunPointResult.data != null) {
                    String result = sunPointResult.data.totalPoints;
                    dataDTO = sunPointResult.data;
                    LogUtils.e("---onResponse---" + result);

                    // update the views on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // totalPoints is parsed as a double and truncated, so "12.8" is shown
                            // as 12 followed by the fixed suffix.
                            tvTotalPoint.setText((int)Double.parseDouble(dataDTO.totalPoints)+"\u79ef\u5206");
                            // A "+" is added only when the value is not exactly "0", so "5" shows
                            // as "+5" and "0" as "0". The spends total gets "-" by the same rule.
                            if(!"0".equals(dataDTO.totalIncrements)) {
                                tvTotalObtain.setText("+" + dataDTO.totalIncrements);
                            }else{
                                tvTotalObtain.setText("" + dataDTO.totalIncrements);
                            }
                            if(!"0".equals(dataDTO.totalSpends)) {
                                tvTotalExpend.setText("-" + dataDTO.totalSpends);
                            }else{
                                tvTotalExpend.setText("" + dataDTO.totalSpends);
                            }

                            // A new adapter is built for every response and starts on the
                            // increments list (type 1).
                            pointObtainAdapter = new PointObtainAdapter(PointDetailActivity.this,1,dataDTO);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PointDetailActivity.this);
                            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            rvPointObtain.setLayoutManager(linearLayoutManager);
                            rvPointObtain.setAdapter(pointObtainAdapter);
                            // The placeholder layout appears when the increments list is null or
                            // empty.
                            if(dataDTO.pointsIncrements == null || dataDTO.pointsIncrements.size()<1){
                                rlDefault.setVisibility(View.VISIBLE);
                            }else{
                                rlDefault.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the totals for one month. date is "yyyy-MM", from onCreate or from the dialog in
     * getDate.
     */
    private void initData(String date) {
        RequestParams requestParams = new RequestParams();
        requestParams.time = date;
        String str = "";
        if(!TextUtils.isEmpty(SpTools.getString(AppApplication.getAppContext(), "TOKEN", "")))
            str = SpTools.getString(AppApplication.getAppContext(), "TOKEN", "");
        else if(!TextUtils.isEmpty(AppApplication.TOKEN))
            str = AppApplication.TOKEN;
        if(TextUtils.isEmpty(str))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("pmIp", SpTools.getString(PointDetailActivity.this, "OUTIP", ""));
        map.put("pmMac", DeviceInforUtil.getMac(AppContext.getAppContext()));
        map.put("pmSystem", "Android " + SystemInfoUtils.getSystemVersion());
        map.put("pmAppVersion", AppInforUtil.getAppVersionCode(PointDetailActivity.this));
        map.put("pmModel", DeviceInforUtil.getDeviceModel());
        map.put("pmOperator", JudgeUtil.getOperators(PointDetailActivity.this));
        Map<String, String> params = new HashMap<>();
        for(Map.Entry<String, Object> entry : map.entrySet()){
            if(entry.getValue() instanceof String){
                params.put(entry.getKey(), (String) entry.getValue());
            }else{
                if(entry.getValue() != null)
                    params.put(entry.getKey(), entry.getValue().toString());
            }
        }
        params.put("sign", SecurityUtil.md5(getSignToken(params)));
        params.put("Authorization", "Bearer " + str);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(requestParams));
        Request request = new Request.Builder().addHeader("Authorization", "Bearer " + str)
                .url(Config.service_host_address_new + getResources().getString(R.string.point_total)).post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("TAG", "\u5931\u8d25");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                SunPointResult sunPointResult = new Gson().fromJson(string, SunPointResult.class);
                if(sunPointResult != null && sunPointResult.data != null) {
                    String result = sunPointResult.data.totalPoints;
                    dataDTO = sunPointResult.data;
                    LogUtils.e("---onResponse---" + result);
                    // update the views on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike initToday, totalPoints is shown as the raw string and both
                            // totals always get their sign, so "0" appears as "+0" and "-0".
                            tvTotalPoint.setText(dataDTO.totalPoints+"\u79ef\u5206");
                            tvTotalObtain.setText("+" + dataDTO.totalIncrements);
                            tvTotalExpend.setText("-" + dataDTO.totalSpends);
                            // Moves the tab indicator back to the obtain side, because the new
                            // adapter starts in increments mode.
                            tvLeftIn.setVisibility(View.VISIBLE);
                            tvRightIn.setVisibility(View.GONE);
                            pointObtainAdapter = new PointObtainAdapter(PointDetailActivity.this,1,dataDTO);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PointDetailActivity.this);
                            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            rvPointObtain.setLayoutManager(linearLayoutManager);
                            rvPointObtain.setAdapter(pointObtainAdapter);
                            if(dataDTO.pointsIncrements == null || dataDTO.pointsIncrements.size()<1){
                                rlDefault.setVisibility(View.VISIBLE);
                            }else{
                                rlDefault.setVisibility(View.GONE);
                            }
                        }
                    });

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                getDate();
                break;
            case R.id.ll_consume:
                // Before the first successful response there is no adapter or data, so tab taps
                // are ignored.
                if(pointObtainAdapter == null || dataDTO == null)
                    break;
                // Switches the same adapter to the spends list. The placeholder then follows the
                // spends list, not the increments list.
                pointObtainAdapter.updateData(2);
                tvLeftIn.setVisibility(View.GONE);
                tvRightIn.setVisibility(View.VISIBLE);
                if(dataDTO.pointsSpends == null || dataDTO.pointsSpends.size()<1){
                    rlDefault.setVisibility(View.VISIBLE);
                }else{
                    rlDefault.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_obtain:
                if(pointObtainAdapter == null || dataDTO == null)
                    break;
                // Switches back to increments and restores the obtain-side indicator.
                pointObtainAdapter.updateData(1);
                tvLeftIn.setVisibility(View.VISIBLE);
                tvRightIn.setVisibility(View.GONE);
                if(dataDTO.pointsIncrements == null || dataDTO.pointsIncrements.size()<1){
                    rlDefault.setVisibility(View.VISIBLE);
                }else{
                    rlDefault.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Builds the string to sign: parameters sorted by key, empty values skipped,
     * followed by the secret key.
     *
     * @param paramsMap request parameters
     * @return String
     */
    public String getSignToken(Map<String, String> paramsMap) {
        // Example: {pmModel=X, pmIp=""} gives "pmModel=X&key=" followed by the secret. The empty
        // pmIp is dropped, and the remaining pairs appear in key order.
        String result = "";
        try {

            List<Map.Entry<String, String>> infoIds =
                    new ArrayList<>(paramsMap.entrySet());
            // sort the parameters by key
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {

                @Override
                public int compare(Map.Entry<String, String> o1,
                                   Map.Entry<String, String> o2) {
                    // Sorts with String.compareTo, which is case-sensitive, so uppercase keys come
                    // before lowercase ones.
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });

            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> item : infoIds) {
                if (!TextUtils.isEmpty(item.getKey())) {
                    String key = item.getKey().toString();
                    String val = item.getValue();
                    // Pairs with empty values are left out of the signed string, but the key pair
                    // is always appended at the end.
                    if (!TextUtils.isEmpty(val)) {
                        sb.append(key + "=" + val + "&");
                    }

                }

            }
            // append the secret key

            sb.append("key=" + Config.secret_key);
            result = sb.toString();
        } catch (Exception e) {
            // Any exception gives null instead of a partly built string.
            result = null;
        }
        return result;
    }

    /**
     * Gson serializes this as the request body. Only initData sets time.
     */
    class RequestParams implements Serializable {
        String time;
    }

    /**
     * Opens a year/month dialog. Confirming it shows the chosen month in tvDate and reloads that
     * month's data.
     */
    private void getDate() {
        // dialog with a custom year/month layout
        View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_date_picker, null);

        final NumberPicker yearPicker = customLayout.findViewById(R.id.yearPicker);
        final NumberPicker monthPicker = customLayout.findViewById(R.id.monthPicker);

        // value ranges of the pickers; month values 0..11 are shown as 1..12
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from one before the current year to ten after it.
        yearPicker.setMinValue(currentYear - 1);
        yearPicker.setMaxValue(currentYear + 10);
        monthPicker.setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        yearPicker.setValue(currentYear);
        // The month picker's value is the zero-based Calendar.MONTH, shown through the "1".."12"
        // labels.
        monthPicker.setValue(Calendar.getInstance().get(Calendar.MONTH));
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only logs the selection. Nothing is applied until the positive button is
                // pressed.
                LogUtils.e("TAG", "Selected year: " + picker.getValue() + ", month: " + (monthPicker.getValue() + 1));
            }
        });

        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int selectedYear = yearPicker.getValue();
                int selectedMonth = picker.getValue();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u8bf7\u9009\u62e9\u5e74\u6708");
        builder.setView(customLayout);
        builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // reload the data for the chosen month
                int selectedYear = yearPicker.getValue();
                // Adds 1 to turn the zero-based picker value into a month number.
                int selectedMonth = monthPicker.getValue() + 1;
                LogUtils.e("TAG", "Selected year: " + selectedYear + ", month: " + selectedMonth);
                String str2 = "";
                // Pads as onCreate does: month 3 gives "Y-03" and 11 gives "Y-11".
                if(selectedMonth <10){
                    str2  = selectedYear + "-0" + selectedMonth;
                }else{
                    str2  = selectedYear + "-" + selectedMonth;
                }
                tvDate.setText(str2);

                initData(str2);
            }
        });
        // Cancel closes the dialog without changing the date or the data.
        builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}

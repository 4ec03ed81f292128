/*
 * Loads the data center's module list and shows it as a five-column grid of entries. onCreate
 * first asks BaseRequestTimeStamp for a timestamp, and only its success callback calls getData,
 * which signs the request with that timestamp and fetches the list. The back button is the only
 * other action.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.datacenter.DataCenterModelListBean;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.moudle.datacenter.adapter.ModuleAdapter;
import com.rentetia.net.BaseRequestTimeStamp;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.SixParamUtil;
import com.rentetia.net.observer.DefaultObserver;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据中心
 *
 */
public class DataCenterActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "DataCenterActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ModuleAdapter moduleAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_center);

        tvTitle.setText("数据中心");
        ivBack.setOnClickListener(this);

        // The request signature needs this timestamp, so the list call cannot start until it
        // arrives; a failure here leaves the grid empty with no message.
        BaseRequestTimeStamp timeStamp = new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {
            @Override
            public void onResponse(String timestamp) {
                getData(timestamp);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
        timeStamp.postSignAddTimeStamp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the query from the timestamp plus SixParamUtil.getBaseSixParam() and signs it with
     * the MD5 of GenerateSign.getSignToken over the whole map. It then sends token, timestamp and
     * sign alongside the same map. The sign covers every entry placed in the map before it is
     * computed.
     */
    private void getData(String timestamp) {
        HashMap<String, String> loginQueryMep = new HashMap<>();
        loginQueryMep.put("timestamp", timestamp);//时间戳自己添加
        loginQueryMep.putAll(SixParamUtil.getBaseSixParam());
        String sign = SecurityUtil.md5(GenerateSign.getSignToken(loginQueryMep));
        NetWorkManager.getApiService()
                .getDataCenterModerList("Bearer " +
                                SpTools.getString(BaseApplication.getAppContext(), "TOKEN", ""),
                        timestamp,
                        sign,
                        loginQueryMep
                )
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new DefaultObserver<DataCenterModelListBean>() {
                    @Override
                    public void onSuccess(DataCenterModelListBean dataCenterModelListBean) {
                        LogUtils.e("TAG", "DataCenterActivity---onNext---" + dataCenterModelListBean.businessCode);
                        if (dataCenterModelListBean !=null && dataCenterModelListBean.businessCode != null) {
                            // Business code "10" means the list came back: a new adapter is built
                            // on modelList and the grid gets five columns per row.
                            if (dataCenterModelListBean.businessCode.equals("10")) {
                                List<DataCenterModelListBean.ModelListBean> bean = dataCenterModelListBean.modelList;
                                moduleAdapter = new ModuleAdapter(DataCenterActivity.this, bean);
                                recyclerView.setLayoutManager(new GridLayoutManager(DataCenterActivity.this, 5));
                                recyclerView.setAdapter(moduleAdapter);
                            } else {
                                // Any other code shows the server's message as a toast, and only
                                // if one was sent.
                                if (!TextUtils.isEmpty(dataCenterModelListBean.businessMessage)) {
                                    ToastUtils.toastMessage(dataCenterModelListBean.businessMessage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // Exceptions go to DefaultObserver's own handling unchanged.
                        super.onException(reason);
                    }
                });
    }

}

/*
 * Detail screen for one stock's dragon-tiger entry on one date, built on BaseStockChartModule,
 * whose mCurrentDate and mStockCode fields feed the request. Each onResume reloads the base
 * module's data and then this screen's detail request. A successful reply fills in the traded
 * amount, the net buying, the detail list and the dates that the bottom date dialog offers.
 * Choosing a date in that dialog writes mCurrentDate and repeats the detail request.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.DragonDetailAdapter;
import com.rentetia.douniu.moudle.datacenter.adapter.DragonDetailDateAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.DragonDetailBean;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 龙虎榜详情页
 */
public class DragonRankDetailActivity extends BaseStockChartModule implements View.OnClickListener {
    private static final String TAG = "DragonRankDetailActivity";

    @BindView(R.id.tv_current_traded)
    TextView tvCurrentTraded;
    @BindView(R.id.tv_current_buy)
    TextView tvCurrentBuy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.rl_date_picker)
    RelativeLayout rlDatePicker;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Dates offered by the bottom dialog. It is empty until the first successful reply, so a
     * dialog opened earlier lists nothing.
     */
    ArrayList<DragonDetailBean.DateListBean> dateListBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragon_rank_detail);
        // Listeners are attached once here, while data loads on every onResume, so coming back to
        // the screen fetches again.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData(type_module[1]);
        initDragonRank();
    }

    private void initDragonRank() {
        HashMap<String, String> headers = new HashMap<>();
        // Both values come from fields not declared here and are posted as the dataDate and
        // stockCode parameters.
        headers.put("dataDate", mCurrentDate); //request_params 是请求参数
        headers.put("stockCode", mStockCode);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<DragonDetailBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(DragonDetailBean response, int id) {
                // A reply with any code other than success shows its businessMessage as a toast
                // and leaves the earlier contents on screen.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)){
                    tvBottomTip.setText(response.declare);
                    tvDate.setText(response.currentDate);
                    // Kept so that showBottomView can list these dates and map a tapped position
                    // back to a date.
                    dateListBeanList = response.dateList;
                    tvCurrentTraded.setText("当前交易额："+response.dealMoney);
                    // The colour comes from the separate netBuyingColor flag, not from the text of
                    // netBuying.
                    setViewColor(tvCurrentBuy, response.netBuyingColor);
                    tvCurrentBuy.setText(response.netBuying);
                    // A new adapter and layout manager are built on each successful reply,
                    // replacing the previous list instead of updating it.
                    DragonDetailAdapter dragonDetailAdapter = new DragonDetailAdapter(DragonRankDetailActivity.this, response.details);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DragonRankDetailActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(dragonDetailAdapter);
                }else {
                    ToastUtils.toastMessage(response.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String code, String businessMessage) {
                return false;
            }
        }).postSign(getResources().getString(R.string.dataCenterDetail), true, headers, DragonDetailBean.class);
    }

    /**
     * Maps the colour flag: "-1" gives the sell green, "1" the buy red, and anything else gives
     * black. A null flag also gives black, because the literals are the receivers of equals.
     */
    private void setViewColor(TextView tvText, String color) {
        if ("-1".equals(color)) {
            tvText.setTextColor(getResources().getColor(R.color.sellGreenColor));
        }else if ("1".equals(color)){
            tvText.setTextColor(getResources().getColor(R.color.buyRedColor));
        }else {
            tvText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void initListener() {
        // Calls the base first so that its handlers stay attached, then adds the date area.
        super.initListener();
        rlDatePicker.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; this switch then handles only the date
        // area.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_date_picker:
                showBottomView();
                break;
            default:

                break;
        }
    }

    /**
     * Shows a bottom-anchored dialog listing the stored dates; tapping one reloads the detail for
     * that date, and cancel just closes it.
     */
    private void showBottomView() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        bottomDialog.setContentView(contentView);
        // The params are read only after setContentView, because a view inflated with a null
        // parent has none until the dialog's window attaches it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the width to the full screen width in pixels makes the sheet span the screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DragonDetailDateAdapter dragonDetailDateAdapter = new DragonDetailDateAdapter(dateListBeanList, this);
        recyclerView.setAdapter(dragonDetailDateAdapter);
        dragonDetailDateAdapter.setOnItemClickListener(new DragonDetailDateAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // mCurrentDate is set before initDragonRank so the new request posts the chosen
                // date; the dialog closes without waiting for the reply.
                String date = dateListBeanList.get(position).date;
                mCurrentDate = date;
                tvDate.setText(date);
                initDragonRank();
                bottomDialog.dismiss();
            }
        });
    }
}

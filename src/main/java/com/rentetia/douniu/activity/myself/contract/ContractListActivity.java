/*
 * Shows the user's electronic contracts in a pull-to-refresh list, fetched page by page from the
 * server. onCreate builds an adapter that colours each row by its state and opens the contract's
 * detail page on tap, then requests the first page. Pull-to-refresh resets the page counter to 1
 * and repeats the request. A successful first-page reply either fills the list or shows the
 * empty/fail layout in its place.
 */
package com.rentetia.douniu.activity.myself.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.myself.UserProtocolBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.ContractDetailActivity;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ContractListActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "ActivityMyselfEleContra";

    @BindView(R.id.iv_base_back)
    ImageView back;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.rv_myself_contract)
    PullLoadMoreRecyclerView rvMyselfContract;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;

    /**
     * Page number sent with each request; reset to 1 on refresh and advanced after every
     * successful reply.
     */
    private int currentPage = 1;
    BaseRecyclerViewOfSingleTypeAdapter<UserProtocolBean.Protocol> adapter;
    private boolean isHasNotData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_ele_contract);
        ButterKnife.bind(this);

        back.setOnClickListener(this);
        title.setText("电子合同");

        // Builds an adapter with no initial data; rows appear only once setDataList is called from
        // a response.
        if (adapter == null){
            adapter = new BaseRecyclerViewOfSingleTypeAdapter<UserProtocolBean.Protocol>(this,
                    R.layout.item_myself_contract, null) {
                @Override
                public void bindViewHolder(ViewHolder holder, final UserProtocolBean.Protocol itemBean) {
                    holder.setTextOfTextView(R.id.tv_item_myself_contract_time, itemBean.upTime)
                            .setTextOfTextView(R.id.tv_item_myself_contract_type, itemBean.name)
                            .setTextOfTextView(R.id.tv_item_myself_contract_name, TextUtils.isEmpty(itemBean.pcName)? "服务协议书": itemBean.pcName);
                    LogUtils.i("TAG", TAG + "------invalid=" + itemBean.invalid + ", type=" + itemBean.type);
                    // Background precedence: invalid "1" wins over everything; otherwise type "0"
                    // gets the ended style and any other type the normal one.
                    if ("1".equals(itemBean.invalid)){
                        holder.getView(R.id.ll).setBackgroundResource(R.drawable.bg_contract_invalid);
                    }else {
                        if ("0".equals(itemBean.type)){
                            holder.getView(R.id.ll).setBackgroundResource(R.drawable.bg_contract_end);
                        }else{
                            holder.getView(R.id.ll).setBackgroundResource(R.drawable.bg_contract_normal);
                        }
                    }
                    // Opens the detail page with the contract URL and the raw pcName, not the
                    // fallback label shown in the row.
                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ContractListActivity.this, ContractDetailActivity.class);
                            intent.putExtra("url", itemBean.url);
                            intent.putExtra("title",itemBean.pcName);
                            startActivity(intent);
                        }
                    });
                }
            };
        }

        rvMyselfContract.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                isHasNotData = false;
                initdata();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rvMyselfContract.setPushRefreshEnable(false);
        rvMyselfContract.setLinearLayout();
        rvMyselfContract.setAdapter(adapter);
        initdata();
    }

    /**
     * Sends the current page as a string, so page 1 is posted as "1".
     */
    private void initdata() {
        Map<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<UserProtocolBean>() {
            @Override
            public void onResponse(UserProtocolBean result, int id) {
                // Stops the refresh indicator before anything else, whatever the reply holds.
                rvMyselfContract.setPullLoadMoreCompleted();
                if (result != null && result.businessCode != null) {
                    // "10" is treated as success; any other code toasts its message when one is
                    // present.
                    if (result.businessCode.equals("10")) {
                        // Only a first-page reply touches the list; replies for later pages change
                        // nothing on screen.
                        if (currentPage == 1){
                            if (result.list != null && result.list.size() > 0) {
                                llRequestFail.setVisibility(View.GONE);
                                rvMyselfContract.setVisibility(View.VISIBLE);
                                if (adapter != null)
                                    adapter.setDataList(result.list);
                            } else {
                                llRequestFail.setVisibility(View.VISIBLE);
                                rvMyselfContract.setVisibility(View.GONE);
                            }
                        }
                        // After the first load currentPage is 2, and it keeps growing on each
                        // success until a refresh sets it back to 1.
                        currentPage++;
                    }else if (!TextUtils.isEmpty(result.businessMessage)){
                        ToastUtils.toastMessage(result.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                rvMyselfContract.setPullLoadMoreCompleted();
                LogUtils.e(TAG, "ActivityMyselfEleContract onError:"+ e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                // Returning false leaves error-code handling to the request class.
                return false;
            }
        }).postSign(getResources().getString(R.string.userProtocol), true, params, UserProtocolBean.class);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so other ids never arrive here.
        switch (v.getId()) {
            case R.id.iv_base_back:
                finishAll();
                finish();
                break;
        }
    }

    private void finishAll() {
    }
}

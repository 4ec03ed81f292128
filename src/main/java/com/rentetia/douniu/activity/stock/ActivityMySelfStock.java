/*
 * Shows the user's watchlist as a tickable list and deletes the ticked stocks. loadList fills
 * mList from the server and empties mChecked. The adapter, the select-all row and showChecked all
 * read these same two collections, so every change to either is followed by notifyDataSetChanged
 * and showChecked, which keeps the rows, the count label and the select-all icon in step. Ticks
 * are keyed by SecurityID rather than by position, so they survive rebinding, but rows sharing an
 * id tick together. Deleting sends one request per ticked id, and each success runs loadList
 * again.
 */
package com.rentetia.douniu.activity.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.stock.StockSearch;
import com.rentetia.douniu.internet.BaseInternetRequest;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 编辑自选: the watchlist with a tick per stock; "全选" ticks all, "删除" removes the ticked stocks
 * (the addZx path with type 1, as StockInfoActivity does). The list comes from the editZx path,
 * in the reply shape of the stock search (result plus data rows with SecurityID and Symbol).
 */
public class ActivityMySelfStock extends BaseActivity implements View.OnClickListener {

    /**
     * Header and footer views. onCreate reads them straight after setContentView, so they must
     * already be assigned by then.
     */
    ImageView back;
    ImageView backto;
    ImageView edit;
    TextView title;
    ImageView select_all;
    TextView tv_all;
    RelativeLayout rl_delete;
    RelativeLayout rl_all;
    RecyclerView mRecyclerView;
    RelativeLayout rlBaseTitle;

    /**
     * Rows as last returned by the server, in display order. The adapter indexes this list by
     * position.
     */
    private final List<StockSearch.SelectSearch> mList = new ArrayList<>();
    /**
     * SecurityIDs of the ticked rows.
     */
    private final Set<String> mChecked = new HashSet<>();
    /**
     * Reads mList and mChecked directly and keeps no copy of its own, so it always shows the
     * activity's current state.
     */
    private final StockAdapter mAdapter = new StockAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_stock);
        title.setText("编辑自选");
        // Of the shared title bar, only the plain back arrow stays visible.
        backto.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        back.setOnClickListener(this);
        rl_all.setOnClickListener(this);
        rl_delete.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Draws "已选0只" and the unselected icon before the first reply arrives, while mList is
        // still empty.
        showChecked();
        loadList();
    }

    /**
     * Posts to the editZx path. Only a reply whose result.code is "10" replaces mList and clears
     * every tick. Any other reply, or one that Gson maps to null, only shows a toast and leaves
     * the old rows and ticks in place.
     */
    private void loadList() {
        new BaseInternetRequest(this, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                StockSearch result = new Gson().fromJson(response, StockSearch.class);
                if (result == null || result.result == null || !"10".equals(result.result.code)) {
                    ToastUtils.toastMessage("网络出现问题，请重新刷新");
                    return;
                }
                mList.clear();
                if (result.data != null) {
                    mList.addAll(result.data);
                }
                // Ticks are dropped on each reload because the ids they name may no longer be
                // listed. After a deletion, this also clears ticks whose removal has not answered
                // yet.
                mChecked.clear();
                mAdapter.notifyDataSetChanged();
                showChecked();
            }
        }).post(getResources().getString(R.string.editZx), true, null);
    }

    private void showChecked() {
        tv_all.setText("已选" + mChecked.size() + "只");
        // "All" needs a non-empty list and equal sizes. With 3 rows and 3 ticks the icon is
        // selected; with 0 rows and 0 ticks it is not.
        boolean all = !mList.isEmpty() && mChecked.size() == mList.size();
        select_all.setImageResource(all ? R.drawable.condition_select : R.drawable.condition_unselect);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.rl_myself_stock_all:
                // Same test as showChecked. When everything is ticked the tap clears all;
                // otherwise it ticks every row, so a partial selection becomes full rather than
                // empty.
                if (!mList.isEmpty() && mChecked.size() == mList.size()) {
                    mChecked.clear();
                } else {
                    for (StockSearch.SelectSearch stock : mList) {
                        mChecked.add(stock.SecurityID);
                    }
                }
                mAdapter.notifyDataSetChanged();
                showChecked();
                break;
            case R.id.rl_myself_stock_delete:
                if (mChecked.isEmpty()) {
                    ToastUtils.toastMessage("请选择要删除的股票");
                    return;
                }
                // The helper keeps one listener for all the calls; each removal that succeeds
                // reloads the list, and the last one says so.
                final int[] remaining = {mChecked.size()};
                NewsInternetRequest.ForResultListener listener = new NewsInternetRequest.ForResultListener() {
                    @Override
                    public void onResponseMessage(String code) {
                        if ("10".equals(code)) {
                            SpTools.setBoolean(ActivityMySelfStock.this, "BUY", true);
                            // The counter only drops on success, so if any one removal fails the
                            // success toast never shows, though each success still reloads.
                            if (--remaining[0] == 0) {
                                ToastUtils.toastMessage("删除自选成功");
                            }
                            loadList();
                        }
                    }
                };
                // Iterates a snapshot, so a request goes out for each id ticked at the tap even if
                // mChecked is cleared or changed during the loop.
                for (String securityID : new ArrayList<>(mChecked)) {
                    NewsInternetRequest.deleteZiXuanStockInformation(securityID, 1, listener);
                }
                break;
        }
    }

    /**
     * Binds each row from mList and toggles that row's tick on tap.
     */
    private class StockAdapter extends RecyclerView.Adapter<StockAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(ActivityMySelfStock.this).inflate(R.layout.item_myself_stock, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final StockSearch.SelectSearch stock = mList.get(position);
            holder.tvName.setText(stock.Symbol);
            holder.tvCode.setText(stock.SecurityID);
            // The tick comes from mChecked by SecurityID, so a recycled holder always shows the
            // state of the row it now holds.
            holder.ivCheck.setImageResource(mChecked.contains(stock.SecurityID) ? R.drawable.condition_select : R.drawable.condition_unselect);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the id was not ticked, and only then is it added,
                    // so one tap toggles the tick.
                    if (!mChecked.remove(stock.SecurityID)) {
                        mChecked.add(stock.SecurityID);
                    }
                    // Refreshes the whole list rather than this row alone, because other rows with
                    // the same SecurityID share the tick.
                    notifyDataSetChanged();
                    showChecked();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivCheck;
            final TextView tvName;
            final TextView tvCode;

            Holder(View itemView) {
                super(itemView);
                ivCheck = itemView.findViewById(R.id.iv_myself_stock_check);
                tvName = itemView.findViewById(R.id.tv_myself_stock_name);
                tvCode = itemView.findViewById(R.id.tv_myself_stock_code);
            }
        }
    }
}

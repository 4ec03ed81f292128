/*
 * Shows live-room entries in a RecyclerView: the first row can stand for a room that is live now,
 * and the other rows for past replays. The constructor's isHasLive flag decides whether position 0
 * is the live row. The live row gets a red heat icon and a price row when it is not free. Clicking
 * it posts a check request with the room id and opens a landscape or portrait live screen,
 * depending on the reply. Other rows hide the price and put back the holder's original heat icon.
 * They open a replay detail screen only when lockStatus is "0". setData replaces the list and
 * addDatas appends to it, and both redraw every row.
 */
package com.rentetia.douniu.adapter.recycleView.Advisor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveuser.HistoryDetailActivity;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.bean.SxLiveListBean;
import com.rentetia.douniu.bean.living.ZhiboCheckLiveNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.LoadPicUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 直播列表适配器
 */
public class SxLiveListAdapter extends RecyclerView.Adapter<SxLiveListAdapter.ViewHolder> {
    /**
     * When true, row 0 is treated as the room that is live now; the flag is set at construction
     * and does not change.
     */
    private final boolean isHasLive;
    private Context context;
    private List<SxLiveListBean.InfoDTO> list;
    private OnItemClick listener;

    public SxLiveListAdapter(Context context, List<SxLiveListBean.InfoDTO> list, boolean isHasLive) {
        this.context = context;
        this.list = list;
        this.isHasLive = isHasLive;

    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SxLiveListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.advisor_zhibo_list_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SxLiveListAdapter.ViewHolder holder, int position) {
        LoadPicUtil.load1bi1(context, list.get(position).lvrrSmallImg, holder.iv);
        holder.tvDate.setText(list.get(position).lvrrDiffTime);
        holder.tvCount.setText(list.get(position).hotNum);
        holder.tvTitle.setText(list.get(position).lvrrTitle);


        // Both branches set the heat icon, the price visibility and the click listener, because a
        // recycled holder keeps whatever its previous position left there.
        if (isHasLive && position == 0) {//直播中
            holder.ivheat.setImageResource(R.drawable.w_heat_red);
            // lvrIsFree "0" hides the price row. Any other value shows niubi with intValue, which
            // drops any fraction, so 12.8 shows as "12".
            if (list.get(0).lvrIsFree.equals("0")) {//免费
                holder.llPrice.setVisibility(View.GONE);
            } else {//收费
                holder.llPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(String.valueOf(list.get(0).niubi.intValue()));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //检查是否能看直播
                    ProgressDialogUtil.showProgressDialog(context, "加载中...");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("lvrId", list.get(position).lvrrId);
                    // Posts the room id with postSign to the checkLiveNew address read from string
                    // resources; the reply is parsed into ZhiboCheckLiveNew and handled in
                    // onResponse.
                    new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboCheckLiveNew>() {
                        @Override
                        public void onResponse(ZhiboCheckLiveNew zcln, int id) {
                            if (zcln != null && zcln.businessCode != null) {
                                // businessCode "10" opens the room and "30" shows the server
                                // message; "20" and any other code do nothing. A null reply or a
                                // null code goes to the else branch, which shows businessMessage
                                // only when it is non-empty.
                                if (zcln.businessCode.equals("10")) {//能够正常进入直播间
                                    Intent intent;
                                    // lvrLiveType "0" selects the landscape screen and also passes
                                    // lvr_type "0"; any other type opens the portrait screen with
                                    // only lvr_id.
                                    if (zcln.lvrLiveType.equals("0")) {
                                        intent = new Intent(context, LandscapeLiveActivity.class);
                                        intent.putExtra("lvr_id", list.get(position).lvrrId);
                                        intent.putExtra("lvr_type", "0");

                                    } else {
                                        intent = new Intent(context, PortraitLiveActivity.class);
                                        intent.putExtra("lvr_id", list.get(position).lvrrId);
                                    }
                                    // A status of "0" only adds a toast; the live screen is still
                                    // started below.
                                    if (zcln.lvrStatus.equals("0")) {
                                        ToastUtils.toastMessage("直播未开始");
                                    }
                                    context.startActivity(intent);
                                    MobclickAgent.onEvent(context,"douniutv_cell", "视频直播间点击");
                                } else if (zcln.businessCode.equals("30")) {
                                    ToastUtils.toastMessage(zcln.businessMessage);
                                } else if (zcln.businessCode.equals("20")) {

                                }

                            } else {
                                if (zcln != null && !TextUtils.isEmpty(zcln.businessMessage)) {
                                    ToastUtils.toastMessage(zcln.businessMessage);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public boolean dealErrorCode(String url, String data) {
                            return false;
                        }
                    }).postSign(context.getResources().getString(R.string.checkLiveNew), true, map, ZhiboCheckLiveNew.class);

                }
            });
        } else {
            holder.llPrice.setVisibility(View.GONE);
            // heatDefault is the icon captured when the holder was created, so a holder that
            // earlier showed row 0's red icon goes back to the normal one.
            holder.ivheat.setImageDrawable(holder.heatDefault);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e("---businessCodebusinessCode---" + list.get(position).lockStatus);
                    // Appending "" turns lockStatus into a string whatever its type, so a null
                    // value would become "null" and take the locked branch.
                    if ("0".equals(list.get(position).lockStatus + "")) {
                        // An unlocked replay passes fkLvrId as lvr_id, along with the row's own
                        // lvrrId and lvrrType, to the detail screen.
                        Intent intent = new Intent(context, HistoryDetailActivity.class);
                        intent.putExtra("lvr_id", list.get(position).fkLvrId);
                        intent.putExtra("lvrr_id", list.get(position).lvrrId);
                        intent.putExtra("lvrr_type", list.get(position).lvrrType);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.toastMessage("往期回放暂未开放");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClick {
        void onclick();
    }

    /**
     * Replaces the list reference, so later addDatas calls append into the list passed here.
     */
    public void setData(ArrayList<SxLiveListBean.InfoDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which is the caller's own list from the constructor or
     * setData, so the caller sees the new items too.
     */
    public void addDatas(List<SxLiveListBean.InfoDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_zhibo_history)
        ImageView iv;
        @BindView(R.id.iv_heat)
        ImageView ivheat;
        @BindView(R.id.tv_count_history)
        TextView tvCount;
        @BindView(R.id.tv_date_history)
        TextView tvDate;
        @BindView(R.id.tv_title_history)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_zhibo_price)
        LinearLayout llPrice;
        /**
         * Heat icon read from the inflated layout at construction; it is reused whenever a row is
         * not the live one.
         */
        Drawable heatDefault;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since ivheat is only assigned by the binding.
            heatDefault = ivheat.getDrawable();
        }
    }

}

/*
 * Shows live rooms in a RecyclerView and sends a tap on a room to login, password entry or a live
 * player. Each bind fills one item from the SingleLiveResponseVOList at that position and shows or
 * hides badges for live status, price, recommendation and lock, based on string flags. A tap first
 * checks the ISLOGIN preference. A locked room that the user cannot enter opens the password
 * screen for a result. Any other room triggers a signed checkLiveNew request, whose reply decides
 * whether a player opens and which one. The list is shared by reference with the caller through
 * the constructor and setDatas.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveuser.ActivityInputPassword;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.bean.living.SingleLiveResponseVOList;
import com.rentetia.douniu.bean.living.ZhiboCheckLiveNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {


    /**
     * Used for inflation, Glide and starting activities; the casts to Activity in the click paths
     * mean it must be an Activity.
     */
    private Context context;
    /**
     * Held by reference, not copied; setDatas replaces it, addDatas appends to it, and
     * getItemCount treats null as empty.
     */
    private ArrayList<SingleLiveResponseVOList> list;
    /**
     * Stays null until setPhoneNumber is called; it is only forwarded as the "phone" extra to the
     * password screen.
     */
    private String phoneNumber;

    public LiveListAdapter(Context context, ArrayList<SingleLiveResponseVOList> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zhibo_list, parent, false));
    }

    /**
     * Expects lvrStatus, lvrIsFree, lvrType and hasLock to be non-null, since equals is called on
     * each. Every flag sets visibility in both branches because holders are reused for other
     * positions.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        //顾问名称
        holder.tvZhiboAdvisor.setText(list.get(position).udNickname);
        //直播标题
        holder.tvZhiboItemTittle.setText(list.get(position).lvrName);
        //牛币
        holder.tvPrice.setText(list.get(position).niubi);
        //直播间背景
        RequestOptions options = new RequestOptions().error(R.drawable.zhibolist);
        // If the cover URL fails to load, the zhibolist drawable is shown instead.
        Glide.with(context).asBitmap().load(list.get(position).lvrImgSmallUrl).apply(options).into(holder.ivBgItem);
        //直播间状态
        if(list.get(position).lvrStatus.equals("1")) {
            holder.llZhiboState.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(R.drawable.w_heat_red).into(holder.ivZhiboStatus);
            // Only a live room (status "1") shows the heat icon and count; for example, a hotNum
            // of 230 displays as 230人.
            holder.tvZhiboStatus.setText(list.get(position).hotNum + "人");
        }else {
            holder.llZhiboState.setVisibility(View.GONE);
        }
        //牛币
        if (list.get(position).lvrIsFree.equals("0")) {//免费
            holder.llZhiboPrice.setVisibility(View.GONE);
        }else {
            holder.llZhiboPrice.setVisibility(View.VISIBLE);
        }
        //猜你喜欢
        if(list.get(position).lvrType.equals("1")){
            holder.ivHotRecomend.setVisibility(View.VISIBLE);
        }else {
            holder.ivHotRecomend.setVisibility(View.GONE);
        }
        //加密直播间
        if(list.get(position).hasLock.equals("1")){
            // This runs after the price block, so a locked room hides the price even when it is
            // paid. For example, hasLock "1" with lvrIsFree "1" ends with the price GONE and the
            // lock VISIBLE.
            holder.llZhiboPrice.setVisibility(View.GONE);
            holder.ll_zhibo_encrypt.setVisibility(View.VISIBLE);
        }else {
            holder.ll_zhibo_encrypt.setVisibility(View.GONE);
        }

        // The listener keeps the position from bind time and reads the item at that index when
        // tapped. The intent field is shared by the password and player branches.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            Intent intent;
            @Override
            public void onClick(View v) {
                // Login is checked first; a user who is not logged in goes to LoginActivity with
                // no transition animation.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    //跳转到登录界面
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(0, 0);
                }else {
                    //加密直播间
                    if(list.get(position).hasLock.equals("1") && list.get(position).canEnter.equals("0")){
                        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                            //跳转到登录界面
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(0, 0);
                            return;
                        }
                        intent = new Intent(context,ActivityInputPassword.class);
                        intent.putExtra("lvr_id",list.get(position).lvrId);
                        intent.putExtra("lvr_type",list.get(position).lvrType);
                        intent.putExtra("repeat_count",list.get(position).repeatCount);
                        //电话号码
                        intent.putExtra("phone",phoneNumber);
                        // The password screen's result comes back to the host Activity with
                        // request code 1; this adapter does not handle it.
                        intent.putExtra("position",position);
                        ((Activity)context).startActivityForResult(intent,1);
                    }else {
                        //不加密
                        if ("1".equals(list.get(position).lvrIsFree) && !SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
//跳转到登录界面
                            context.startActivity(new Intent(context, LoginActivity.class));
                            return;
                        }
                        ProgressDialogUtil.showProgressDialog(context, "加载中...");
                        // The request body carries only the room id.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("lvrId", list.get(position).lvrId);
                        new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboCheckLiveNew>() {
                            @Override
                            public boolean dealErrorCode(String code, String businessMessage) {
                                return false;
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(ZhiboCheckLiveNew response, int id) {
                                if (null != response && response.businessCode != null) {
                                    // Code "10" opens a player, "30" shows the server's message as
                                    // a toast, and "20" or any other code does nothing.
                                    if (response.businessCode.equals("10")) {

                                        // A room with lvrType "1" always opens the landscape
                                        // player tagged lvr_type "1". Otherwise the server's
                                        // lvrLiveType decides: "0" picks the landscape player with
                                        // lvr_type "0", and any other value picks the portrait
                                        // player, which gets no lvr_type extra.
                                        if (list.get(position).lvrType.equals("1")) {
                                            intent = new Intent(context, LandscapeLiveActivity.class);
                                            intent.putExtra("lvr_id", list.get(position).lvrId);
                                            //直播
                                            intent.putExtra("repeat_count", list.get(position).repeatCount);
                                            intent.putExtra("lvr_type", "1");
                                        } else if (response.lvrLiveType.equals("0")) {
                                            intent = new Intent(context, LandscapeLiveActivity.class);
                                            intent.putExtra("lvr_id", list.get(position).lvrId);
                                            intent.putExtra("repeat_count", list.get(position).repeatCount);
                                            intent.putExtra("lvr_type", "0");
                                        } else {
                                            intent = new Intent(context, PortraitLiveActivity.class);
                                            intent.putExtra("lvr_id", list.get(position).lvrId);
                                            //直播
                                            intent.putExtra("repeat_count", list.get(position).repeatCount);
                                        }
                                        // A room that has not started (server lvrStatus "0") still
                                        // opens, after a toast.
                                        if (response.lvrStatus.equals("0")) {
                                            ToastUtils.toastMessage("直播未开始");
                                        }
                                        context.startActivity(intent);
                                        // Records a Umeng click event each time a room is opened.
                                        MobclickAgent.onEvent(context, "douniutv_cell", "视频直播间点击");
                                    } else if (response.businessCode.equals("30")) {
                                        //弹框提示
                                        ToastUtils.toastMessage(response.businessMessage);
                                    } else if (response.businessCode.equals("20")) {

                                    }
                                }
                            }
                        }).postSign(context.getResources().getString(R.string.checkLiveNew), true, map, ZhiboCheckLiveNew.class);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * An old list that is a different instance is emptied before it is replaced, so any other
     * holder of that list sees it cleared. The new list is stored by reference, not copied.
     */
    public void setDatas(ArrayList<SingleLiveResponseVOList> integers) {
        if (list != null && list != integers) {
            list.clear();
        }
        list = integers;
        // Redraws every row, since no item-level change is reported.
        notifyDataSetChanged();
    }

    public void addDatas(ArrayList<SingleLiveResponseVOList> integers) {
        // A null or empty batch returns early, with no redraw.
        if (integers == null || integers.size() == 0) {
            return;
        }
        // Appends in place, so a list passed in by the caller changes too.
        list.addAll(integers);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_item)
        ImageView ivBgItem;
        @BindView(R.id.iv_zhibo_status)
        ImageView ivZhiboStatus;
        @BindView(R.id.tv_zhibo_status)
        TextView tvZhiboStatus;
        @BindView(R.id.tv_zhibo_advisor)
        TextView tvZhiboAdvisor;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_zhibo_item_tittle)
        TextView tvZhiboItemTittle;
        @BindView(R.id.ll_zhibo_price)
        LinearLayout llZhiboPrice;
        @BindView(R.id.ll_zhibo_list_encrypt)
        LinearLayout ll_zhibo_encrypt;
        @BindView(R.id.iv_hot_recomend)
        ImageView ivHotRecomend;
        @BindView(R.id.ll_zhibo_state)
        LinearLayout llZhiboState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        // Applies to taps made after this call, because the click listener reads the field when it
        // runs.
        this.phoneNumber = phoneNumber;
    }
}

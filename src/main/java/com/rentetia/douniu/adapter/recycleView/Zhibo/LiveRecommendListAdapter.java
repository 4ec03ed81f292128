/*
 * Shows live rooms as rows with a cover image, a heat count while the room is live, and a lock
 * icon when it has a password, then routes a tap on a row. A user who is not logged in goes to
 * LoginActivity. A locked room the user cannot enter yet opens ActivityInputPassword for a result.
 * Any other room first posts its lvrId to the checkLiveNew address, and a business code of "10"
 * opens the landscape or portrait player. The list is kept by reference, and phoneNumber is read
 * when a row is tapped, not when it is bound.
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

public class LiveRecommendListAdapter extends RecyclerView.Adapter<LiveRecommendListAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the constructor, so changes the caller makes to this list are shared
     * with the adapter.
     */
    private ArrayList<SingleLiveResponseVOList> list;
    /**
     * Null until setPhoneNumber is called. It is passed as the "phone" extra to the password
     * screen.
     */
    private String phoneNumber;

    public LiveRecommendListAdapter(Context context, ArrayList<SingleLiveResponseVOList> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zhibo_list_recommend, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // If the cover fails to load, advisor_detail is shown instead.
        Glide.with(context).asBitmap().load(list.get(position).lvrRecommendImg).apply(new RequestOptions().error(R.drawable.advisor_detail)).into(holder.ivBgItem);
        // Only lvrStatus "1" shows the state row, for example hotNum 250 displays "250人". Both
        // branches set visibility because a reused holder may still show the previous room's
        // state. GONE frees the row's space.
        if (list.get(position).lvrStatus.equals("1")) {
            holder.llZhiboState.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(R.drawable.w_heat_red).into(holder.ivZhiboStatus);
            holder.tvZhiboStatus.setText(list.get(position).hotNum + "人");
        } else {
            holder.llZhiboState.setVisibility(View.GONE);
        }
        // As above, both branches set visibility so a recycled row does not keep an old lock icon.
        if (list.get(position).hasLock.equals("1")) {
            holder.iv_lock.setVisibility(View.VISIBLE);//有密码锁
        } else {
            holder.iv_lock.setVisibility(View.GONE);//没有密码锁
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Shared by the branches below and by the asynchronous response callback, which
            // assigns it before starting the activity.
            Intent intent;

            @Override
            public void onClick(View view) {
                // Reads the stored "ISLOGIN" flag, which defaults to false. The cast below
                // requires context to be an Activity, and overridePendingTransition(0, 0) opens
                // the login screen without an animation.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent1);
                    ((Activity) context).overridePendingTransition(0, 0);
                } else {
                    // A room with a lock that reports canEnter "0" needs its password, so the user
                    // goes to the password screen instead of the room check.
                    if (list.get(position).hasLock.equals("1") && list.get(position).canEnter.equals("0")) {
                        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            context.startActivity(intent1);
                            ((Activity) context).overridePendingTransition(0, 0);
                        } else {
                            // Started for a result with request code 1 on the hosting Activity, so
                            // its onActivityResult receives the outcome. The "position" extra
                            // identifies the tapped row.
                            intent = new Intent(context, ActivityInputPassword.class);
                            intent.putExtra("lvr_id", list.get(position).lvrId);
                            intent.putExtra("lvr_type", list.get(position).lvrType);
                            intent.putExtra("repeat_count", list.get(position).repeatCount);
                            intent.putExtra("phone", phoneNumber);
                            intent.putExtra("position", position);
                            ((Activity) context).startActivityForResult(intent, 1);
                        }
                    } else if ("1".equals(list.get(position).lvrIsFree) && !SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                        //判断是否登录
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // Reached for unlocked rooms, and for locked rooms whose canEnter is not
                        // "0". The loading dialog is shown before the request goes out.
                        ProgressDialogUtil.showProgressDialog(context, "加载中...");
                        // The request body carries only the room id.
                        HashMap<String, String> checkLive = new HashMap<String, String>();
                        checkLive.put("lvrId", list.get(position).lvrId);
                        // The request address is read from the checkLiveNew string resource, and
                        // the reply is parsed into ZhiboCheckLiveNew.
                        new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboCheckLiveNew>() {

                            @Override
                            public void onResponse(ZhiboCheckLiveNew bean, int id) {
                                // If the reply or its businessCode is null, the tap has no further
                                // effect.
                                if (bean != null && bean.businessCode != null) {
                                    // Code "10" lets the user enter. The screen then depends on
                                    // the list item's lvrType and, when that is not "1", on the
                                    // reply's lvrLiveType.
                                    if (bean.businessCode.equals("10")) {
                                        //判断是横屏还是竖屏
                                        if (list.get(position).lvrType.equals("1")) {
                                            // A list item with lvrType "1" always opens the
                                            // landscape player with lvr_type "1".
                                            intent = new Intent(context, LandscapeLiveActivity.class);
                                            intent.putExtra("lvr_id", list.get(position).lvrId);
                                            intent.putExtra("repeat_count", list.get(position).repeatCount);
                                            intent.putExtra("lvr_type", "1");
                                        } else {
                                            // For other types, a reply with lvrLiveType "0" opens
                                            // the landscape player with lvr_type "0". Any other
                                            // value, for example lvrType "2" with lvrLiveType "1",
                                            // opens PortraitLiveActivity without an lvr_type
                                            // extra.
                                            if (bean.lvrLiveType.equals("0")) {
                                                intent = new Intent(context, LandscapeLiveActivity.class);
                                                intent.putExtra("lvr_id", list.get(position).lvrId);
                                                intent.putExtra("repeat_count", list.get(position).repeatCount);
                                                intent.putExtra("lvr_type", "0");
                                            } else {
                                                intent = new Intent(context, PortraitLiveActivity.class);
                                                intent.putExtra("lvr_id", list.get(position).lvrId);
                                                intent.putExtra("repeat_count", list.get(position).repeatCount);
                                            }
                                        }
                                        // A room that has not started shows a toast, but it is
                                        // still opened.
                                        if (bean.lvrStatus.equals("0")) {
                                            ToastUtils.toastMessage("直播未开始");
                                        }
                                        context.startActivity(intent);
                                        // The analytics event is recorded only after the room has
                                        // been opened.
                                        MobclickAgent.onEvent(context, "douniutv_cell", "视频直播间点击");
                                    } else if (bean.businessCode.equals("30")) {
                                        // Code "30" shows the server's message. Code "20" and any
                                        // other code do nothing.
                                        ToastUtils.toastMessage(bean.businessMessage);
                                    } else if (bean.businessCode.equals("20")) {
                                    }
                                }
                            }

                            @Override
                            public boolean dealErrorCode(String errorCode, String errorMessage) {
                                return false;
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        }).postSign(context.getResources().getString(R.string.checkLiveNew), true, checkLive, ZhiboCheckLiveNew.class);
                    }
                }
            }
        });
    }


    /**
     * Can be called after the rows are bound, because the click handler reads the field at tap
     * time.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are null until ButterKnife.bind fills them through
     * LiveRecommendListAdapter$ViewHolder_ViewBinding. They are package-private so that class can
     * assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_item)
        ImageView ivBgItem;
        @BindView(R.id.iv_zhibo_recommend_lock)
        ImageView iv_lock;
        @BindView(R.id.iv_zhibo_status)
        ImageView ivZhiboStatus;
        @BindView(R.id.tv_zhibo_status)
        TextView tvZhiboStatus;
        @BindView(R.id.ll_zhibo_state)
        LinearLayout llZhiboState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

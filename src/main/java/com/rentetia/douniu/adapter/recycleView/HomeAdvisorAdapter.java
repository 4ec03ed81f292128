/*
 * Binds a list of subscription entries to RecyclerView rows, showing an avatar, type and grade
 * images, a nickname, a count, a memo and a star for the attention flag, and forwards row clicks
 * with the entry's udUbId. The list in mDatas is the one piece of state shared by the adapter and
 * its holders. setDatas replaces it and addDatas appends to it. refreshData and isExit edit
 * entries in place, then notify the view so the affected rows are rebound through setRefreshData.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.shouxi.UserSXSubListBean;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdvisorAdapter extends RecyclerView.Adapter<HomeAdvisorAdapter.MyHolder>  {
    private Context mContext;
    /**
     * Holds the caller's list reference rather than a copy, so addDatas and the in-place edits
     * below also change the list the caller passed in.
     */
    private List<UserSXSubListBean.UserSubscriptionInfo> mDatas;
    private HomeAdvisorAdapter.MyItemClickListener mItemClickListener  = null;

    public  HomeAdvisorAdapter(Context context , List<UserSXSubListBean.UserSubscriptionInfo> datas){
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(HomeAdvisorAdapter.MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * The string is split by StringUtils.splitDouhao. id.get(0) is matched against udUbId and
     * id.get(1) is the flag. Flag "1" sets isAttention to "1" and raises dyCount by one; any other
     * flag sets "0" and lowers it. For example, with parts "12" and "1" and a dyCount of "5", the
     * entry ends with isAttention "1" and dyCount "6".
     */
    public void refreshData(String ids) {
        // The exact pair "0,0" is a no-op and returns before any splitting or scanning.
        if(ids.equals("0,0")){
            return;
        }
        try {
            ArrayList<String> id = StringUtils.splitDouhao(ids);
            for(int i = 0 ; i<mDatas.size();i++){
                if(mDatas.get(i).udUbId.equals(id.get(0))){
                    if(id.get(1).equals("1")){
                        mDatas.get(i).isAttention="1";
                        // Counts containing 万 are not plain integers, so they are left as they are
                        // rather than passed to Integer.valueOf.
                        if(!mDatas.get(i).dyCount.contains("万")){
                            mDatas.get(i).dyCount = Integer.valueOf(mDatas.get(i).dyCount)+1+"";
                        }
                    }else{
                        mDatas.get(i).isAttention="0";
                        if(!mDatas.get(i).dyCount.contains("万")){
                            mDatas.get(i).dyCount = Integer.valueOf(mDatas.get(i).dyCount)-1+"";
                        }
                    }
                    // Only the first matching entry is changed; returning here ends the scan after
                    // rebinding just that row.
                    notifyItemChanged(i);
                    return ;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the attention flag to "0" on every entry and rebinds all rows, so each star shows the
     * unset image.
     */
    public void isExit() {
        try {
            for(int i = 0 ; i<mDatas.size();i++){
                mDatas.get(i).isAttention="0";
            }
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * A null or empty list is ignored and the previous rows stay on screen; otherwise the
     * reference is swapped and every row rebinds.
     */
    public void setDatas(List<UserSXSubListBean.UserSubscriptionInfo> datas) {
        if(datas!=null&&datas.size()>0){
            mDatas = datas ;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HomeAdvisorAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_home_advisor,null);
        return new HomeAdvisorAdapter.MyHolder(v,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdvisorAdapter.MyHolder holder, int position) {
        holder.setRefreshData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null?0:mDatas.size();
    }

    /**
     * 自定义ItemClickListener的接口
     */
    public interface MyItemClickListener{
        void onItemClick(View view, int id, int postion);
    }

    /**
     * Appends another page. A null or empty page leaves the list unchanged and shows a toast
     * instead. mDatas must be non-null and modifiable for addAll.
     */
    public void addDatas(List<UserSXSubListBean.UserSubscriptionInfo> datas) {
        if (datas != null) {
            if (datas.size() != 0) {
                mDatas.addAll(datas);
                notifyDataSetChanged();
            } else {
                ToastUtils.toastMessage("没有更多了");
            }
        }else {
            ToastUtils.toastMessage("没有更多了");
        }
    }

    /**
     * Each holder keeps the listener that was current when onCreateViewHolder ran, so
     * setOnItemClickListener must be called before rows are created for them to report clicks.
     */
    class MyHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
         ImageView imageView;
         ImageView ivAdvisorType;
         ImageView ivAdvisorGrade;
         ImageView star;
         TextView name;
         TextView count;
         TextView detail;
         private MyItemClickListener mListener;

        public MyHolder(@NonNull View itemView, MyItemClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_home_advisor_img);
            ivAdvisorType = itemView.findViewById(R.id.iv_advisor_type);
            ivAdvisorGrade = itemView.findViewById(R.id.iv_grade);
            star = itemView.findViewById(R.id.iv_home_advisor_star);
            name = itemView.findViewById(R.id.tv_home_advisor_name);
            count = itemView.findViewById(R.id.tv_home_advisor_number);
            detail = itemView.findViewById(R.id.tv_home_advisor_detail);

            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the clicked entry's udUbId parsed as an int along with its layout
                // position, so udUbId must hold a decimal integer.
                mListener.onItemClick(v,Integer.parseInt(mDatas.get(getLayoutPosition()).udUbId),getLayoutPosition());//参数的传递
            }
        }

        public void setRefreshData(UserSXSubListBean.UserSubscriptionInfo userSubscriptionInfo) {

            // The avatar is cropped to a circle, cached on disk in every form, shown without
            // animation and replaced by the placeholder until it loads.
            RequestOptions requestOptions = RequestOptions
                    .circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(R.drawable.home_adviosr_img2);

            Glide.with(mContext).load(userSubscriptionInfo.udPhotoFileid).apply(requestOptions).into(imageView);
            Glide.with(mContext).load(userSubscriptionInfo.sxListImg).into(ivAdvisorType);
            Glide.with(mContext).load(userSubscriptionInfo.gradeImg).into(ivAdvisorGrade);
            name.setText(userSubscriptionInfo.udNickname);
            // The star changes only when isAttention is non-empty. The set image appears only for
            // "1" while the ISLOGIN preference is true; "0", any other value or a logged-out state
            // all give the unset image.
            if(!TextUtils.isEmpty(userSubscriptionInfo.isAttention)){
                if(userSubscriptionInfo.isAttention.equals("1")&&SpTools.getBoolean(ContextUtil.getContext(),"ISLOGIN",false)){
                    star.setImageResource(R.drawable.sx_home_zan);
                }else if(userSubscriptionInfo.isAttention.equals("0")&&SpTools.getBoolean(ContextUtil.getContext(),"ISLOGIN",false)){
                    star.setImageResource(R.drawable.sx_home_unzan);
                }else {
                    star.setImageResource(R.drawable.sx_home_unzan);
                }
            }


            count.setText(userSubscriptionInfo.dyCount);
            detail.setText(userSubscriptionInfo.udSxMemo);

        }
    }
}

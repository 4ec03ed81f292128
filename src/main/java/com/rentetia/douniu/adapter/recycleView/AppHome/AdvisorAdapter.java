/*
 * Lists advisor cards on the home screen, each with a round avatar, a grade badge, a name, a
 * title, a follow icon, a count and a memo line. The adapter keeps the list given by its caller
 * and edits its items in place. refreshData applies one follow or unfollow by user id and adjusts
 * that card's count. isExit marks every item as not followed. Each MyHolder receives the click
 * listener when it is created and reports the card's udUbId as an int, along with its position.
 * setDatas swaps in a non-empty list, and addDatas appends to the current one.
 */
package com.rentetia.douniu.adapter.recycleView.AppHome;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.HomeBean;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvisorAdapter extends RecyclerView.Adapter<AdvisorAdapter.MyHolder> {

    private Context mContext;
    private List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas;
    private MyItemClickListener mItemClickListener = null;//外部调用的点击接口

    public AdvisorAdapter(Context mContext, List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    //外部调用的点击方法
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

        //刷新指定的某一个，参数为"id,状态"
        public void refreshData(String ids){
            // ids has the form "id,state"; "0,0" means there is nothing to update.
            if (ids.equals("0,0")) {
                return;
            }
            try {
                // Example: "42,1" finds the item whose udUbId is "42", sets isAttention to "1" and
                // turns a dyCount of "9" into "10". Any other state, such as "42,0", sets "0" and
                // turns "9" into "8". A count containing 万 is already abbreviated and is left as
                // it is.
                ArrayList<String> split = StringUtils.splitDouhao(ids);
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).udUbId.equals(split.get(0))) {
                        if (split.get(1).equals("1")) {//增加
                            mDatas.get(i).isAttention="1";
                            if (!mDatas.get(i).dyCount.contains("万")) {
                                mDatas.get(i).dyCount = (Integer.valueOf(mDatas.get(i).dyCount) + 1) + "";

                            }
                        } else {//减少
                            mDatas.get(i).isAttention="0";
                            if (!mDatas.get(i).dyCount.contains("万")) {
                                mDatas.get(i).dyCount = (Integer.valueOf(mDatas.get(i).dyCount) - 1) + "";
                            }
                        }
                        // Only the first matching item is updated and redrawn.
                        notifyItemChanged(i);
                        break;
                    }
                }


            } catch (Exception e) {
                // A dyCount that is not a plain integer, or a split result with fewer than two
                // parts, ends up here without any notify call. isAttention may already have been
                // changed on the matched item.
                e.printStackTrace();
            }
        }

        //退出登录后全部置为未关注
        public void isExit(){
            try {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).isAttention="0";
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    //刷新数据
    public void setDatas(List<HomeBean.HomeDataBean.ModelList.InfoBean> mDatas) {
        // A null or empty list is ignored, so the old rows stay on screen.
        if (mDatas != null && mDatas.size() > 0) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = View.inflate(mContext, R.layout.home_shouxi_item, null);
        // 实例化自定义的ViewHolder
        MyHolder holder = new MyHolder(v, mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.setRefreshData(mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();//一定要有数据返回，否则看不到数据
    }

    /**
     * 自定义的ViewHolder
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

                @Override
        public void onClick(View view) {
            if (mListener != null) {
                // udUbId must parse as an int, or parseInt throws when the card is clicked.
                mListener.onItemClick(view, Integer.parseInt(mDatas.get(getLayoutPosition()).udUbId), getLayoutPosition());
            }
        }

        ImageView imageView;//图像
        TextView name;//名称
        TextView shouAdvisor;//个人情况
        ImageView star;//判断个人是否赞过；
        TextView detail;//个人详情
        TextView count;//个数
        ImageView ivAdvisorGrade;
        private MyItemClickListener mListener;

        public MyHolder(View itemView, MyItemClickListener mListener) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_home_sx);// 得到控件
            ivAdvisorGrade = (ImageView) itemView.findViewById(R.id.iv_advisor_grade);// 得到控件
            star = (ImageView) itemView.findViewById(R.id.iv_sx_count);// 得到控件
            name = (TextView) itemView.findViewById(R.id.tv_sx_name);// 得到控件
            shouAdvisor = (TextView) itemView.findViewById(R.id.tv_sx_bg);// 得到控件
            count = (TextView) itemView.findViewById(R.id.tv_sx_count);// 得到控件
            detail = (TextView) itemView.findViewById(R.id.tv_sx_desc);// 得到控件
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }



        public void setRefreshData(HomeBean.HomeDataBean.ModelList.InfoBean mDatas) {
            //把数据重新填充进去
            String file = mDatas.udPhotoFileid;
            // Glide crops the avatar to a circle, caches it on disk, and shows home_adviosr_img2
            // while loading and when loading fails.
            Glide.with(mContext).load(file).apply(RequestOptions.circleCropTransform().
                            placeholder(R.drawable.home_adviosr_img2).
                            diskCacheStrategy(DiskCacheStrategy.ALL).
                            dontAnimate()
                            .error(R.drawable.home_adviosr_img2)//图片加载出错时显示的图片
                    ).into(imageView);
            Glide.with(mContext).load(mDatas.gradeImg).into(ivAdvisorGrade);
            name.setText(mDatas.udNickName);
            shouAdvisor.setText(mDatas.sxDesignation);
            //判断是否为“1”，更换图标颜色
            if (!TextUtils.isEmpty(mDatas.isAttention)) {
                // The red zan icon shows only when isAttention is "1" and the ISLOGIN preference
                // is true. Every other case, including an empty value or a logged-out user, shows
                // the unzan icon.
                if (mDatas.isAttention.equals("1") && SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {//已点赞
                    star.setImageResource(R.drawable.sx_home_zan_red);
                } else if (mDatas.isAttention.equals("0") && SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {//未点赞
                    star.setImageResource(R.drawable.sx_home_unzan_red);
                } else {//未登录赞
                    star.setImageResource(R.drawable.sx_home_unzan_red);
                }
            } else {
                star.setImageResource(R.drawable.sx_home_unzan_red);
            }
            String fontColor = mDatas.fontColor;
            if (!TextUtils.isEmpty(fontColor)) {
                // fontColor is a hex value without the leading #, so "ff6600" becomes "#ff6600";
                // an empty value falls back to #222222.
                detail.setTextColor(Color.parseColor("#" + fontColor));
            } else {
                detail.setTextColor(Color.parseColor("#222222"));
            }
            count.setText(mDatas.dyCount);
            detail.setText(mDatas.udSxMemo);
        }

    }

    //声明一个内部接口
    /**
     * 用来定义ItemView里点击事件的接口
     */
    public interface MyItemClickListener {
        public void onItemClick(View view,int udubid, int postion);
    }


    /**
     * 添加加载数据
     *
     * @param emps
     */
    public void addDatas(List<HomeBean.HomeDataBean.ModelList.InfoBean> emps) {
        if (emps != null) {
            // Appends without a notify call, so the new items show only after something else
            // triggers a redraw.
            mDatas.addAll(emps);
        }
    }


}

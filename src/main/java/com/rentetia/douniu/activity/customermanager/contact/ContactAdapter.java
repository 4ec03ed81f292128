/*
 * Binds a list of ContactBean rows to item_contact views. Each row shows remark or city text, a
 * checked or unchecked icon, a level icon and an avatar loaded with Glide. The checked flag lives
 * on each bean in the shared list. updateData sets it on every row and redraws, while a row click
 * toggles one bean, swaps its icon in place and reports the new state to the CheckedListener.
 * setDatas only replaces the list reference and does not call notifyDataSetChanged.
 */
package com.rentetia.douniu.activity.customermanager.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    private static final String TAG = "ContactAdapter";
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Assigned by reference in the constructor, so checked changes made here are seen by whoever
     * holds the same list; getItemCount treats a null list as empty.
     */
    protected List<ContactBean> mDatas;
    /**
     * Called on every row click without a null check, so it has to be set before the first row can
     * be clicked.
     */
    private CheckedListener checkedListener;

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public ContactAdapter(Context context, List<ContactBean> datas) {
        mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<ContactBean> getDatas() {
        return mDatas;
    }

    /**
     * Returns this so calls can be chained; no refresh happens here.
     */
    public ContactAdapter setDatas(List<ContactBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /**
     * Sets checked to b on every bean and then redraws all rows; for example, false clears every
     * selection. The CheckedListener is not called for these changes, and mDatas must be non-null.
     */
    public void updateData(boolean b) {
        for(int i = 0; i < mDatas.size(); i++) {
            ContactBean contactBean = mDatas.get(i);
            contactBean.checked = b;
            mDatas.set(i, contactBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(
                R.layout.item_contact, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ContactBean contactBean = mDatas.get(position);

        // A non-empty remark takes the place of the city in the same text view.
        if(!TextUtils.isEmpty(contactBean.getRemark())){
            holder.tvCity.setText(contactBean.getRemark());
        }else {
            holder.tvCity.setText(contactBean.getCity());
        }

        LogUtils.i("TAG", TAG + "-----contactBean.checked" + "-----i=" + position + ", checked=" + contactBean.checked + "---" + contactBean.userName + ", --remark=" + contactBean.remark);
        // Both branches set the icon on every bind, because a recycled holder still carries the
        // previous row's drawable.
        if (contactBean.checked) {
            holder.ivCheck.setBackgroundResource(R.drawable.icon_contact_select);
        } else {
            holder.ivCheck.setBackgroundResource(R.drawable.icon_contact_unselect);
        }
        // A new listener replaces the old one on each bind. It reads checked from the bean
        // captured at bind time, swaps the icon directly, tells the listener the new state, then
        // writes the state back through mDatas at the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!contactBean.checked) {
                    holder.ivCheck.setBackgroundResource(R.drawable.icon_contact_select);
                    checkedListener.checkdClick(contactBean.userId, true, contactBean);
                    mDatas.get(position).checked = true;
                } else {
                    holder.ivCheck.setBackgroundResource(R.drawable.icon_contact_unselect);
                    checkedListener.checkdClick(contactBean.userId, false, contactBean);
                    mDatas.get(position).checked = false;
                }
            }
        });

        String isEnd = contactBean.level;
        // Only "1" and "0" set an icon. Any other level, including null, clears the icon.
        if ("1".equals(isEnd)) {
            holder.ivTradeType.setBackgroundResource(R.drawable.client_manager_trade_end);
        } else if ("0".equals(isEnd)) {
            holder.ivTradeType.setBackgroundResource(R.drawable.client_manager_trade_end_not);
        } else {
            holder.ivTradeType.setBackgroundResource(0);
        }

        LogUtils.e("TAG", TAG + "------------------联系人头像--------------------" + contactBean.photo);
        // A null or empty photo loads the bundled default icon into the same avatar view,
        // replacing whatever a recycled row showed before.
        if (TextUtils.isEmpty(contactBean.photo)) {
            Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.default_user_icon))
                    .into(holder.avatar);
        } else {
            Glide.with(mContext)
                    .load(contactBean.photo)
                    .into(holder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvCity;
        ImageView ivTradeType;
        ImageView avatar;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_select);
            tvCity = itemView.findViewById(R.id.tvCity);
            ivTradeType = itemView.findViewById(R.id.iv_account_trade_type);
            avatar = itemView.findViewById(R.id.ivAvatar);
            content = itemView.findViewById(R.id.content);
        }
    }

    /**
     * Called once per row click with the bean's userId, its new checked value and the bean itself.
     */
    public interface CheckedListener {
        void checkdClick(int tag, boolean checked, ContactBean contactBean);
    }

}

/*
 * Shows invitees as RecyclerView rows with nickname, phone and date, reading each value from
 * either of two spellings of the same field on the entry. The list passed to the constructor is
 * the displayed data, and a null list becomes an empty one. Rows are inflated from a fixed layout,
 * and each bind fills the three text views from the entry at that position.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.InvateCodeInfoNew;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.ViewHolder> {

    private onInvatePersonClick onInvatePersonClick;

    public void setOnInvatePersonClick(InvitationAdapter.onInvatePersonClick onInvatePersonClick) {
        this.onInvatePersonClick = onInvatePersonClick;
    }

    private Context context;
    private List<InvateCodeInfoNew.Myxj> list;

    /**
     * Replacing a null list with a new empty one lets getItemCount and onBindViewHolder use the
     * list without a null check.
     */
    public InvitationAdapter(Context context, List<InvateCodeInfoNew.Myxj> myxjs) {
        this.context = context;
        this.list = myxjs;
        if (list==null){
            list =new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the inflater does not apply the row root's layout params
        // from the XML.
        View view = View.inflate(context, R.layout.activity_invatation_person_item, null);
        return new ViewHolder(view,onInvatePersonClick);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        InvateCodeInfoNew.Myxj myxj = list.get(i);
        // Each text prefers the underscore-named field, then the camel-case one, then an empty
        // string. For example, an empty ud_nickname with udNickname "abc" shows "abc", and two
        // empty fields show "".
        String nickName = TextUtils.isEmpty(myxj.ud_nickname) ? (TextUtils.isEmpty(myxj.udNickname)? "":myxj.udNickname) : myxj.ud_nickname;
        String mobile = TextUtils.isEmpty(myxj.ub_phone) ? (TextUtils.isEmpty(myxj.ubPhone)?"":myxj.ubPhone):myxj.ub_phone;
        String time = TextUtils.isEmpty(myxj.ub_rdate) ? (TextUtils.isEmpty(myxj.ubRdate)?"":myxj.ubRdate):myxj.ub_rdate;

        viewHolder.name.setText(nickName);
        viewHolder.phone.setText(mobile);
        viewHolder.date.setText(time);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private TextView      name;
        private TextView      phone;
        private TextView      date;

        public ViewHolder(@NonNull final View itemView, final onInvatePersonClick onInvatePersonClick) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll_invate_detail);
            name = (TextView) itemView.findViewById(R.id.tv_invate_nickname);
            phone = (TextView) itemView.findViewById(R.id.tv_invate_phone);
            date = (TextView) itemView.findViewById(R.id.tv_invate_date);

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    public interface onInvatePersonClick{
        void onItemClick(int position);
    }
}

/*
 * Lists banned rooms from a BanRoomListBeanNew, showing each room's image, name, advisor nickname
 * and creation time. Row taps are reported to a listener that the caller registers. The
 * constructor and setData take the bean's banList by reference, and addData appends another bean's
 * list to it; both of these last two redraw all rows. Taps are forwarded with the holder's current
 * adapter position. The holder also exposes its remove image and checkbox through getImg and
 * getChecBox.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.BanRoomListBeanNew;

import java.util.ArrayList;
import java.util.List;

public class BanRoomListAdapter extends RecyclerView.Adapter<BanRoomListAdapter.MyHolder> {
    @BindView(R.id.ck_remove)
    CheckBox ckRemove;

    public interface setOnItemClick {
        void onItemClick(View view, int position);
    }

    private Boolean isSelcet = false;

    private List<BanRoomListBeanNew.BanList> banList;
    private Context context;
    private List<String> resultList=new ArrayList<>();
    private  setOnItemClick listener;
    /**
     * brlbn must be non-null. Its banList may be null, which getItemCount treats as zero rows.
     */
    public BanRoomListAdapter(BanRoomListBeanNew brlbn, Context context) {

        this.banList =brlbn.banList;
        this.context = context;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout parameters and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.banroom_items, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // A failed load shows shop_sunscribe_default instead of the room image.
        RequestOptions options = RequestOptions.circleCropTransform().error(R.drawable.shop_sunscribe_default);
        Glide.with(context).load(banList.get(position).lvrImgSmallUrl).apply(options).into(holder.ivBanroomAdvisor);
        holder.tvBanroomTittle.setText(banList.get(position).lvrName);
        holder.tvBanroomAdvisor.setText(banList.get(position).udNickname);
        holder.tvBanroomData.setText(banList.get(position).createTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so after inserts or removals the listener
                    // gets the row's current index. It can be RecyclerView.NO_POSITION (-1) while
                    // the row is being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return banList == null ? 0 : banList.size();
    }

    public void setData(BanRoomListBeanNew brlbn) {
        banList=brlbn.banList;
        notifyDataSetChanged();
    }

    public void addData(BanRoomListBeanNew brlbn) {
        // Needs a non-null current banList. It is appended in place, so the list taken in by the
        // constructor or setData grows too.
        banList.addAll(brlbn.banList);
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(setOnItemClick listener) {
        this.listener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banroom_advisor)
        ImageView ivBanroomAdvisor;
        @BindView(R.id.tv_banroom_tittle)
        TextView tvBanroomTittle;
        @BindView(R.id.tv_banroom_advisor)
        TextView tvBanroomAdvisor;
        @BindView(R.id.tv_banroom_data)
        TextView tvBanroomData;
        @BindView(R.id.tv_remove)
        ImageView tvRemove;
        @BindView(R.id.ck_remove)
        CheckBox ckRemove;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public ImageView getImg() {
            return tvRemove;
        }

        public CheckBox getChecBox() {
            return ckRemove;
        }
    }

}

/*
 * Lists gift-ranking rows as "NO." plus the rank, the nickname and "贡献" plus the amount. Each bind
 * first resets the rank number's colour to the holder's default. It then turns the current user's
 * row orange and finally applies the gold, grey or orange colour for ranks 1 to 3. setData
 * replaces the list from a new bean and redraws it.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.ZhiboRankBeanNew;
import com.rentetia.util.SpTools;

import java.util.List;

public class ZhiboRankAdapter extends RecyclerView.Adapter<ZhiboRankAdapter.MyHolder> {
	private List<ZhiboRankBeanNew.GiftRank> rankList;
	private Context context;

	public ZhiboRankAdapter(ZhiboRankBeanNew data, Context context) {
		// data must not be null. Its giftRank may be null, which gives zero rows.
		this.rankList = data.giftRank;
		this.context = context;
	}

	@NonNull
	@Override
	public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.rank_items, parent, false);
		return new MyHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull MyHolder holder, int position) {
		ZhiboRankBeanNew.GiftRank gift = rankList.get(position);
		holder.tvRankNumber.setText("NO." + gift.rank);
		holder.tvRankName.setText(gift.udNickname);
		holder.tvRankMoney.setText("贡献 "+gift.niubi);

		// Reset on every bind, because a reused holder may still carry a highlight colour from its
		// previous row.
		holder.tvRankNumber.setTextColor(holder.defaultNumberColors);
		// The current user's id is read from the stored "USERID" value, which defaults to "0". The
		// rank colours are applied afterwards, so a user ranked 2 ends up with #999999, not the
		// user colour.
		if (gift.ubId.equals(SpTools.getString(context,"USERID","0"))){
			holder.tvRankNumber.setTextColor(Color.parseColor("#ff561b"));
		}
		if (gift.rank.equals("1")) {//第一名
			holder.tvRankNumber.setTextColor(Color.parseColor("#fdaa09"));
		} else if (gift.rank.equals("2")) {//第二名
			holder.tvRankNumber.setTextColor(Color.parseColor("#999999"));
		} else if (gift.rank.equals("3")) {//第三名
			holder.tvRankNumber.setTextColor(Color.parseColor("#fd6b09"));
		}
	}

	@Override
	public int getItemCount() {
		return rankList == null ? 0 : rankList.size();
	}

	/**
	 * bean must not be null. All rows are redrawn with its giftRank.
	 */
	public void setData(ZhiboRankBeanNew bean) {
		this.rankList = bean.giftRank;
		notifyDataSetChanged();
	}

	private ZhiboRankAdapter.setOnItemClick listener;

	public void setOnItemClickListener(ZhiboRankAdapter.setOnItemClick listener) {
		this.listener = listener;
	}

	public interface setOnItemClick {
		void onItemClick(View v, int position);
	}

	public class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_rank_number)
		TextView tvRankNumber;
		@BindView(R.id.tv_rank_name)
		TextView tvRankName;
		@BindView(R.id.tv_rank_money)
		TextView tvRankMoney;
		ColorStateList defaultNumberColors;

		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Saves the layout's original colours before any bind changes them, so they can be
			// restored on reuse.
			defaultNumberColors = tvRankNumber.getTextColors();
		}
	}
}

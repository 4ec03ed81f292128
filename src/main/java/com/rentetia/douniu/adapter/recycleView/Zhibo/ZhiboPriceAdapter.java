/*
 * Shows price options as rows with an image and fee text, and marks the one that was tapped. Each
 * holder captures the listener when it is created, so setOnItemClickListener must be called before
 * the rows are built. A tap reports the position to the listener, stores it in selectPosition and
 * rebinds every row. onBindViewHolder then shows the marker only on that position. setData swaps
 * in a new list and redraws it.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.ZhiBoPriceBeanNew;

import java.util.List;

public class ZhiboPriceAdapter extends RecyclerView.Adapter<ZhiboPriceAdapter.ViewHolder> {

	private Context context;
	private List<ZhiBoPriceBeanNew.PriceInfo> list;
	/**
	 * Holds only the most recently created holder, overwritten on each onCreateViewHolder call.
	 */
	private ZhiboPriceAdapter.ViewHolder viewHolder;
	/**
	 * The position of the tapped option, -1 before any tap.
	 */
	private int selectPosition = -1;
	private static final String TAG = "ZhiboPriceAdapter";


	public ZhiboPriceAdapter(Context context, List<ZhiBoPriceBeanNew.PriceInfo> list) {
		this.context = context;
		this.list = list;
	}


	/**
	 * Replaces the list reference and redraws every row. A null list shows zero rows.
	 */
	public void setData(List<ZhiBoPriceBeanNew.PriceInfo> data) {
		this.list = data;
		notifyDataSetChanged();
	}

	private ZhiboPriceAdapter.setOnItemClick listener;

	public void setOnItemClickListener(ZhiboPriceAdapter.setOnItemClick listener) {
		this.listener = listener;
	}

	@Override
	public ZhiboPriceAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// The current listener is passed into the holder here. Setting a new listener later does
		// not reach holders that already exist.
		viewHolder = new ViewHolder(View.inflate(context, R.layout.live_price_item, null),listener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ZhiboPriceAdapter.ViewHolder holder, final int position) {
		String imgUrl = list.get(position).lvrfImg;
		LogUtils.i("TAG", "ZhiboPriceAdapter--------url-----------" + imgUrl );
		RequestOptions options = new RequestOptions()
				.error(R.drawable.pic_pay1);
		// If the image fails to load, pic_pay1 is shown instead.
		Glide.with(context).asBitmap().load(imgUrl).apply(options).into(holder.ivTopayImg);

		// The fee string is shown as it arrives.
		holder.tvPriceNiubi.setText(list.get(position).lvrfFee);
		// Only the tapped option shows its marker, whichever option the holder showed before.
		holder.ivShopListSelect.setVisibility(position == selectPosition ? View.VISIBLE : View.GONE);
	}

	@Override
	public int getItemCount() {
		return list != null ? list.size() : 0;
	}

	/**
	 * Shows the marker only when the last-created holder currently sits at this position;
	 * otherwise nothing happens. selectPosition is not changed, so the next rebind decides the
	 * marker again.
	 */
	public void setSelect(int position) {

		if (viewHolder.getLayoutPosition() == position) {
			viewHolder.getIv().setVisibility(View.VISIBLE);
		}
	}

	static public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_topay_img)
		ImageView ivTopayImg;
		@BindView(R.id.tv_price_niubi)
		TextView tvPriceNiubi;
		@BindView(R.id.iv_shop_list_select)
		ImageView ivShopListSelect;
		@BindView(R.id.rl_shop_pay_prices)
		RelativeLayout rlShopPayPrices;

		public ViewHolder(View itemView, final ZhiboPriceAdapter.setOnItemClick listener) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			rlShopPayPrices.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Any exception is printed and the remaining steps are skipped. This includes
					// a null listener, or a holder no longer bound, where getBindingAdapter
					// returns null.
					try {
						listener.onItemClick(rlShopPayPrices, getLayoutPosition());
						// Shown at once on the tapped row, before the full rebind repeats it.
						ivShopListSelect.setVisibility(View.VISIBLE);
						// The other rows, on screen or kept aside, are bound again without it.
						ZhiboPriceAdapter adapter = (ZhiboPriceAdapter) getBindingAdapter();
						adapter.selectPosition = getLayoutPosition();
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		}

		public ImageView getIv() {
			return ivShopListSelect;
		}
	}

	/**
	 * Receives the tapped row's container view and its layout position.
	 */
	public interface setOnItemClick {
		void onItemClick(View v, int position);

	}

}

/*
 * Feeds a RecyclerView with a timeline of live-show messages, choosing one of three row layouts
 * from each item's two type codes. The adapter keeps the caller's list object and changes it in
 * place. Only some of the mutators notify the view, so callers of the others must refresh it
 * themselves. Each holder binds the time, like count and like icon, hides the timeline connectors
 * at the list ends, and hands its like area to dealClickLike, which posts a like request and
 * updates both the views and the item on success. Picture and text-ad taps go to
 * MyItemClickListener, with an index shift when the list is sticky.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.LiveShowMsgBean;
import com.rentetia.douniu.bean.livingshow.ClickBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 最新直播
 */
public class LiveshowLiveAdapter extends RecyclerView.Adapter {
    private static final String TAG = "LiveshowLiveAdapter";
    /**
     * The same list object the constructor received, so every add, remove or clear here also
     * changes the caller's list, and the reverse.
     */
    private List<LiveShowMsgBean.InfoMsgsBean> mDatas;
    private Context mContext;
    private MyItemClickListener mItemClickListener = null;

    /**
     * View type ids returned by getViewType. LIVE_PIC and LIVE_PIC_AD both reach the last branch
     * of onCreateViewHolder, so they share the picture holder and layout.
     */
    private int LIVE_TEXT = 0;
    private int LIVE_PIC = 1;
    private int LIVE_TEXT_AD = 2;
    private int LIVE_PIC_AD = 3;

    /**
     * When true, adapter positions run one ahead of data indices: the click handlers subtract one
     * and ignore position 0.
     */
    private boolean mIsStick;

    public LiveshowLiveAdapter(Context mContext, List<LiveShowMsgBean.InfoMsgsBean> datas, boolean isSticky) {
        this.mContext = mContext;
        this.mDatas = datas;
        mIsStick = isSticky;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so the adapter keeps
     * reading the list it shares with the constructor's caller.
     */
    public void setmDatas(List<LiveShowMsgBean.InfoMsgsBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.i("TAG", "--onCreateViewHolder--viewType=" + viewType);
        View view = null;
        // Any view type other than LIVE_TEXT and LIVE_TEXT_AD, that is LIVE_PIC or LIVE_PIC_AD,
        // gets the picture holder.
        if (viewType == LIVE_TEXT) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_liveshow_live_text, parent, false);
            return new MyTextHolder(view, mItemClickListener);
        } else if (viewType == LIVE_TEXT_AD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_liveshow_live_text_ad, parent, false);
            return new TextAdHolder(view, mItemClickListener);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_liveshow_live_pic_ad, parent, false);
            return new MyPictureHolder(view, mItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class rather than by view type. Each holder decides inside
        // setRefreshData how its type label and like area look.
        if (holder instanceof MyTextHolder) {
            ((MyTextHolder) holder).setRefreshData(mDatas.get(position), position);
        } else if (holder instanceof MyPictureHolder) {
            ((MyPictureHolder) holder).setRefreshData(mDatas.get(position), position);
        } else if (holder instanceof TextAdHolder) {
            ((TextAdHolder) holder).setRefreshData(mDatas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holder for LIVE_TEXT rows. Taps on these rows are not forwarded to MyItemClickListener.
     */
    class MyTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView time;
        TextView content;
        TextView tvLikeNum;
        ImageView ivLike;
        RelativeLayout rlLike;
        private MyItemClickListener mListener;

        public MyTextHolder(View view, MyItemClickListener listener) {
            super(view);
            this.mListener = listener;
            time = (TextView) view.findViewById(R.id.tv_time);
            content = (TextView) view.findViewById(R.id.tv_text_content);
            tvLikeNum = (TextView) view.findViewById(R.id.tv_like_num);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            rlLike = (RelativeLayout) view.findViewById(R.id.rl_like);

            view.setOnClickListener(this);
        }


        public void setRefreshData(LiveShowMsgBean.InfoMsgsBean info, int position) {
            content.setText(info.getTliContext());
            time.setText(info.getTime());
            // Prefixing an empty string turns the number into text. Passing the int straight to
            // setText would make it be read as a string resource id.
            tvLikeNum.setText("" + info.getTliClick());
            // An isClick of 1 shows icon_liveshow_like. Any other value, including 0 after a
            // successful like, shows icon_liveshow_liked.
            if (1 == info.getIsClick()) {
                ivLike.setBackgroundResource(R.drawable.icon_liveshow_like);
            } else {
                ivLike.setBackgroundResource(R.drawable.icon_liveshow_liked);
            }

            // Both connectors are reset to visible before the end checks, because recycled holders
            // may still carry INVISIBLE from an earlier position. With a single item, position 0
            // takes only the first branch, so its bottom connector stays visible.
            itemView.findViewById(R.id.tv_left_line_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.tv_left_line_bottom).setVisibility(View.VISIBLE);
            if (position == 0) {
                itemView.findViewById(R.id.tv_left_line_top).setVisibility(View.INVISIBLE);
            } else if (position == mDatas.size() - 1) {
                itemView.findViewById(R.id.tv_left_line_bottom).setVisibility(View.INVISIBLE);
            }

            // The like handler is replaced on every bind, so it always acts on the item now bound
            // at this position.
            dealClickLike(info, rlLike, tvLikeNum, ivLike, position);

        }


        @Override
        public void onClick(View view) {

        }

    }

    /**
     * 图片
     */
    class MyPictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView time;
        ImageView img;
        TextView tvLikeNum;
        ImageView ivLike;
        TextView tvTitleInfoType;
        RelativeLayout rlLike;
        private MyItemClickListener mListener;

        public MyPictureHolder(View view, MyItemClickListener listener) {
            super(view);
            this.mListener = listener;
            time = (TextView) view.findViewById(R.id.tv_time);
            img = (ImageView) view.findViewById(R.id.iv_img_content);
            tvLikeNum = (TextView) view.findViewById(R.id.tv_like_num);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            tvTitleInfoType = (TextView) view.findViewById(R.id.tv_type);
            rlLike = (RelativeLayout) view.findViewById(R.id.rl_like);

            // Only the image is clickable here. Taps elsewhere in the row are not forwarded.
            img.setOnClickListener(this);
        }


        public void setRefreshData(LiveShowMsgBean.InfoMsgsBean info, int position) {

            // The corner radius is 8 dp, converted before it reaches RoundedCorners.
            int dio = UnitTurnUtil.dip2px(mContext, 8f);
            RoundedCorners roundedCorners = new RoundedCorners(dio);// 数字为像素，而非dp
            // Disk caching is off, so each bind fetches the image again unless Glide's memory
            // cache still holds it. The same drawable serves as placeholder and as error image.
            RequestOptions requestOptions = new RequestOptions()
                    .centerInside()
                    .placeholder(R.drawable.advisor_detail)
                    .error(R.drawable.advisor_detail)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).transform(roundedCorners);
            // For picture rows, tliContext is handed to Glide as the image source. Text rows show
            // the same field as plain text.
            Glide.with(mContext)
                    .load(info.getTliContext())
                    .apply(requestOptions)
                    .into(img);

            time.setText(info.getTime());

            // The trailing space forces string concatenation, so setText gets text and not a
            // resource id.
            tvLikeNum.setText(info.getTliClick() + " ");
            tvTitleInfoType.setText(getShowTypeText(info.getTliInfoType()));

            if (1 == info.getIsClick()) {
                ivLike.setBackgroundResource(R.drawable.icon_liveshow_like);
            } else {
                ivLike.setBackgroundResource(R.drawable.icon_liveshow_liked);
            }

            itemView.findViewById(R.id.tv_left_line_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.tv_left_line_bottom).setVisibility(View.VISIBLE);
            if (position == 0) {
                itemView.findViewById(R.id.tv_left_line_top).setVisibility(View.INVISIBLE);
            } else if (position == mDatas.size() - 1) {
                itemView.findViewById(R.id.tv_left_line_bottom).setVisibility(View.INVISIBLE);
            }

            // The label text is already set above. This block only decides visibility: hidden for
            // LIVE_PIC and shown for LIVE_PIC_AD.
            if (getViewType(position) == LIVE_PIC) {
                tvTitleInfoType.setVisibility(View.INVISIBLE);
            } else if (getViewType(position) == LIVE_PIC_AD) {
                String type = info.getTliInfoType();
                String strType = getShowTypeText(type);
                tvTitleInfoType.setText(strType);
                tvTitleInfoType.setVisibility(View.VISIBLE);
            }

            dealClickLike(info, rlLike, tvLikeNum, ivLike, position);
        }


        @Override
        public void onClick(View view) {


            // mListener is copied when the holder is created, so a listener set after rows exist
            // reaches only holders created later.
            if (mListener == null || mDatas == null) {
                return;
            }
            Log.e("TAG", "LiveshowLiveAdapter--------onClick---------getAdapterPosition="
                    + getAdapterPosition() + "----" + mDatas.size() + "----mIsStick=" + mIsStick);
            // Sticky example: a tap at adapter position 3 reports position 2 with mDatas.get(2),
            // and a tap at position 0 reports nothing. When not sticky, the adapter position
            // passes through unchanged, and NO_POSITION (-1) matches neither branch.
            if (mIsStick) {
                if (getAdapterPosition() > 0) {
                    mListener.onItemClick(view, getAdapterPosition() - 1,
                            mDatas.get(getAdapterPosition() - 1), null);
                }
            } else {
                if (getAdapterPosition() == 0) {
                    mListener.onItemClick(view, getAdapterPosition(),
                            mDatas.get(getAdapterPosition()), null);
                } else if (getAdapterPosition() > 0) {
                    mListener.onItemClick(view, getAdapterPosition(),
                            mDatas.get(getAdapterPosition()), null);
                }
            }



        }

    }

    /**
     * 文字广告
     */
    class TextAdHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView time;
        TextView tvContent;
        TextView tvLikeNum;
        ImageView ivLike;
        TextView tvTitleInfoType;
        RelativeLayout rlLike;

        private MyItemClickListener mListener;

        public TextAdHolder(View view, MyItemClickListener listener) {
            super(view);
            this.mListener = listener;
            time = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_text_content);
            tvLikeNum = (TextView) view.findViewById(R.id.tv_like_num);
            ivLike = (ImageView) view.findViewById(R.id.iv_like);
            tvTitleInfoType = (TextView) view.findViewById(R.id.tv_type);
            rlLike = (RelativeLayout) view.findViewById(R.id.rl_like);

            // Only the text content is clickable. The like area gets its own handler in
            // dealClickLike.
            tvContent.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {

            // A null listener swallows the tap, since dealOnClick calls mListener without checking
            // it.
            if (mListener != null) {
                LogUtils.i("TAG", "---------------onItemClick--------------------getAdapterPosition=" + getAdapterPosition());
                dealOnClick(view);
            }
        }

        private void dealOnClick(View view) {
            Log.e("TAG", "LiveshowLiveAdapter--------onClick---------getAdapterPosition="
                    + getAdapterPosition() + "----" + mDatas.size() + "----mIsStick=" + mIsStick);
            // Same index mapping as the picture holder's onClick, including the sticky shift by
            // one.
            if (mIsStick) {
                if (getAdapterPosition() > 0) {
                    mListener.onItemClick(view, getAdapterPosition() - 1,
                            mDatas.get(getAdapterPosition() - 1), null);
                }
            } else {
                if (getAdapterPosition() == 0) {
                    mListener.onItemClick(view, getAdapterPosition(),
                            mDatas.get(getAdapterPosition()), null);
                } else if (getAdapterPosition() > 0) {
                    mListener.onItemClick(view, getAdapterPosition(),
                            mDatas.get(getAdapterPosition()), null);
                }
            }
        }

        public void setRefreshData(LiveShowMsgBean.InfoMsgsBean info, int position) {
            time.setText(info.getTime());
            tvLikeNum.setText(info.getTliClick() + " ");
            // A missing or unlisted type code shows as "--".
            tvTitleInfoType.setText(getShowTypeText(info.getTliInfoType()));

            if (1 == info.getIsClick()) {
                ivLike.setBackgroundResource(R.drawable.icon_liveshow_like);
            } else {
                ivLike.setBackgroundResource(R.drawable.icon_liveshow_liked);
            }

            itemView.findViewById(R.id.tv_left_line_top).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.tv_left_line_bottom).setVisibility(View.VISIBLE);
            if (position == 0) {
                itemView.findViewById(R.id.tv_left_line_top).setVisibility(View.INVISIBLE);
            } else if (position == mDatas.size() - 1) {
                itemView.findViewById(R.id.tv_left_line_bottom).setVisibility(View.INVISIBLE);
            }

            // Rows reach this holder only with view type LIVE_TEXT_AD, which matches neither
            // branch, so the label keeps the visibility it has in the layout.
            if (getViewType(position) == LIVE_PIC) {
                tvTitleInfoType.setVisibility(View.INVISIBLE);
            } else if (getViewType(position) == LIVE_PIC_AD) {
                String type = info.getTliInfoType();
                String strType = getShowTypeText(type);
                tvTitleInfoType.setText(strType);
                tvTitleInfoType.setVisibility(View.VISIBLE);
            }

            tvContent.setText(info.getTliContext());

            dealClickLike(info, rlLike, tvLikeNum, ivLike, position);
        }
    }


    /**
     * Callback for picture and text-ad taps. Every call in this adapter passes null for imvPlayer.
     */
    public interface MyItemClickListener {
        // 条目点击回调
        void onItemClick(View view, int position, LiveShowMsgBean.InfoMsgsBean infos, ImageView imvPlayer);
    }

    /**
     * Appends without notifying, so the caller must refresh the view.
     */
    public void addDatas(List<LiveShowMsgBean.InfoMsgsBean> mDatas) {
        this.mDatas.addAll(mDatas);
    }

    /**
     * Empties the shared list without notifying. Binding stale positions before a refresh would
     * index past the end.
     */
    public void clearDatas() {
        this.mDatas.clear();
    }

    /**
     * Removes every item whose tliId equals id. Decrementing i re-checks the slot the next item
     * shifted into: with ids [5, 5, 7] and id 5, index 0 is removed twice, leaving [7]. The view
     * is notified once per removal.
     */
    public void deleteNewDatas(int id) {

        for (int i = 0; i < mDatas.size(); i++) {
            if (id == mDatas.get(i).getTliId()) {

                mDatas.remove(i);
                i--;
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Prepends and refreshes the whole list, so the first/last connector changes caused by the
     * shift are redrawn too.
     */
    public void addNewDatas(LiveShowMsgBean.InfoMsgsBean mDatas) {
        this.mDatas.add(0, mDatas);
        this.notifyDataSetChanged();
    }

    /**
     * Inserts the whole batch at the front, keeping the batch's own order.
     */
    public void addNewDatas(List<LiveShowMsgBean.InfoMsgsBean> mDatas) {
        this.mDatas.addAll(0, mDatas);
        this.notifyDataSetChanged();
    }

    /**
     * Same as the list overload of addNewDatas but without notifying.
     */
    public void refreshDatas(List<LiveShowMsgBean.InfoMsgsBean> mDatas) {
        this.mDatas.addAll(0, mDatas);
    }

    /**
     * Same as the single-item addNewDatas but without notifying.
     */
    public void refreshNewData(LiveShowMsgBean.InfoMsgsBean mDatas) {
        this.mDatas.add(0, mDatas);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);

    }

    /**
     * A tliType of "1" selects an *_AD constant, and a tliContextType of "1" selects a picture
     * constant. Example: ("1", "0") gives LIVE_TEXT_AD, 2. Any other pair falls back to LIVE_TEXT.
     * Because equals is called on the literals, null codes do not throw.
     */
    private int getViewType(int i) {

        String type = mDatas.get(i).getTliType();
        String type2 = mDatas.get(i).getTliContextType();

        if ("0".equals(type) && "0".equals(type2)) {
            return LIVE_TEXT;
        } else if ("0".equals(type) && "1".equals(type2)) {
            return LIVE_PIC;
        } else if ("1".equals(type) && "0".equals(type2)) {
            return LIVE_TEXT_AD;
        } else if ("1".equals(type) && "1".equals(type2)) {
            return LIVE_PIC_AD;
        } else {
            return LIVE_TEXT;
        }

    }


    /**
     * An isClick of 1 means the item is not yet liked, and only then is a click handler attached
     * to the like area. For any other value the like area's click handler is cleared.
     */
    private void dealClickLike(LiveShowMsgBean.InfoMsgsBean info, RelativeLayout rl_like, TextView tvLikeNum, ImageView iv_like, int position) {
        if (1 == info.getIsClick()) {
            rl_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the preference flag ISLOGIN is false, the login screen opens and no
                    // request is sent. The flag is read through the application context.
                    if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                        Intent intent2 = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent2);
                        return;
                    }

                    // The request body carries only the item's tliId, under fkTliId. The endpoint
                    // comes from the textLiveClick string resource.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("fkTliId", "" + info.getTliId());
                    new BaseInternetRequestNew(mContext, new BaseInternetRequestNew.HttpUtilsListenerNew<ClickBean>() {
                        @Override
                        public boolean dealErrorCode(String businessCode, String message) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(ClickBean response, int id) {
                            // On success the views captured at bind time and the item bound at
                            // position are both updated. isClick is set to 0, so a rebind shows
                            // the liked icon and attaches no new handler. The server message is
                            // toasted whatever the code.
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.getCode())) {
                                tvLikeNum.setText("" + response.getClick());
                                iv_like.setBackgroundResource(R.drawable.icon_liveshow_liked);

                                info.setIsClick(0);
                                info.setTliClick(response.getClick());
                            }
                            ToastUtils.toastMessage(response.getMessage());
                            LogUtils.i("TAG", "LiveshowLiveAdapter-------------getCode=" + response.getCode());
                            LogUtils.i("TAG", "LiveshowLiveAdapter-------------getClick=" + response.getClick());

                        }
                    }).postSign(mContext.getResources().getString(R.string.textLiveClick), true, map, ClickBean.class);
                }
            });
        } else {
            // Needed because holders are recycled: without it, a liked row would keep a handler
            // attached while bound to an earlier, unliked item.
            rl_like.setOnClickListener(null);
        }
    }

    /**
     * 将类型码转换为显示名称，未知类型返回"--"
     *
     * @param type
     * @return
     */
    public String getShowTypeText(String type) {
        // Null or empty codes and any code not listed below all yield "--".
        if (TextUtils.isEmpty(type)) {
            return "--";
        }

        String showType = "--";
        // The empty check above guarantees type is non-null here, which matters because a switch
        // on a null String throws NullPointerException.
        switch (type) {
            case "0":
                showType = "金股池";
                break;
            case "1":
                showType = "牛人课";
                break;
            case "2":
                showType = "牛视点";
                break;
            case "3":
                showType = " 知马研报";
                break;
            case "4":
                showType = "视频直播";
                break;
            case "5":
                showType = "商城";
                break;
            case "6":
                showType = "内部web";
                break;
            case "7":
                showType = "外部web";
                break;
            case "1031":
                showType = "百问百答";
                break;
        }
        return showType;
    }

}

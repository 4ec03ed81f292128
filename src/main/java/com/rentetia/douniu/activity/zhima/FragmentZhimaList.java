/*
 * Shows a paged list of report entries for one ubId in a pull-to-refresh list, fetching 15 entries
 * a page and picking one of four row layouts from each entry's imgType. onResume and
 * pull-to-refresh ask for page 1 and replace the list, load-more raises the page and appends, and
 * an empty page marks the end. Tapping a row opens ActivityZhimaContent with request code 1027,
 * and a result with refresh set marks that row as bought in place. Callbacks that may outlive the
 * view check the ButterKnife-bound fields, which onDestroyView sets to null.
 */
package com.rentetia.douniu.activity.zhima;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfMultiTypeAdapter;
import com.rentetia.douniu.adapter.recycleView.common.BaseViewHolder;
import com.rentetia.douniu.adapter.recycleView.common.MultiItemTypeSupport;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.AdvisorNiuCeLueBean;
import com.rentetia.douniu.bean.zhima.ZhimaListBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FragmentZhimaList extends BaseFragment {

    /**
     * Root view kept across view recreation, so initViewOnCreateView inflates it only once per
     * fragment instance.
     */
    private View view = null;
    @BindView(R.id.rv_advisor_all_reference)
    PullLoadMoreRecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;
    /**
     * 1-based page sent as pageNow; load-more raises it before the request and onError lowers it
     * again, so a failed page 3 leaves it at 2 and the next load-more asks for page 3 again.
     */
    private int currentPage = 1;
    private String ubId;
    /**
     * Request parameters, reused and cleared before each request so no key from an earlier call
     * remains.
     */
    private HashMap<String, String> map;
    private Boolean isFromClick = false;
    /**
     * Set when a request returns no entries; load-more then only toasts until a refresh or
     * onResume clears it.
     */
    private boolean isNotHaveData = false;

    /**
     * Row view types returned by getItemViewType; all differ from -1, which marks an unmapped
     * imgType.
     */
    public static final int ITEM_ONLY_TEXT = 1;
    public static final int ITEM_ONE_BIG_PICTURE = 2;
    public static final int ITEM_ONE_SMALL_PICTURE = 3;
    public static final int ITEM_THREE_SMALL_PICTURE = 4;

    private int refreshPos;

    /**
     * Stores ubId in the arguments, which onCreateView reads back; a null or empty ubId is later
     * left out of the request.
     */
    public static FragmentZhimaList newInstance(String ubId) {
        FragmentZhimaList zhimaList = new FragmentZhimaList();
        Bundle bundle = new Bundle();
        bundle.putString("ubId", ubId);
        zhimaList.setArguments(bundle);
        return zhimaList;
    }

    /**
     * Built once and kept across view recreation, so loaded rows stay while the RecyclerView is
     * rebuilt and the adapter reattached.
     */
    private BaseRecyclerViewOfMultiTypeAdapter<ZhimaListBeanNew.ReportInfo> multiTypeAdapter;

    @Override
    public View initViewOnCreateView(LayoutInflater mInflater) {
        // Inflated only on the first call; later calls return the same instance.
        if (view == null) {
            view = mInflater.inflate(R.layout.fragment_zhima_list, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and llRequestFail; must run before the listener and adapter setup
        // below, which use mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 and clears the end-of-list flag so load-more
                // works again.
                currentPage = 1;
                isNotHaveData = false;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed and unbound within the delay: then this
                        // changes nothing.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Stops the pull indicator after the 400 ms delay, then requests; the data
                        // arrives later in onResponse.
                        mRecyclerView.setPullLoadMoreCompleted();
                        visitInternet();
                    }
                }, 400);
            }

            @Override
            public void onLoadMore() {
                // The end of the list is already reached: no request is made, only the indicator
                // is stopped.
                if (isNotHaveData) {
                    ToastUtils.toastMessage("没有更多了！");
                    mRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                // Raised before the request so visitInternet sends the next page; onError undoes
                // this on failure.
                currentPage++;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed and unbound within the delay: then this
                        // changes nothing.
                        if (mRecyclerView == null) {
                            return;
                        }
                        mRecyclerView.setPullLoadMoreCompleted();
                        visitInternet();
                    }
                }, 400);
            }
        });
        ubId = getArguments().getString("ubId");
        // Only the first onCreateView builds the adapter, and it starts with no data.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new BaseRecyclerViewOfMultiTypeAdapter<ZhimaListBeanNew.ReportInfo>(getActivity(), itemTypeSupport, null) {
                @Override
                public void bindViewHolder(BaseViewHolder holder, final ZhimaListBeanNew.ReportInfo itemBean) {
                    // Set on each bind, so the listener captures the entry this row shows now.
                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Position read at click time rather than bind time, so it matches the
                            // row's current place; onActivityResult hands it to freshData.
                            clickPosition = holder.getAdapterPosition();
                            Intent intent = new Intent(getActivity(), ActivityZhimaContent.class);
                            intent.putExtra("id", itemBean.id);
                            intent.putExtra("price", itemBean.price);
                            intent.putExtra("hasBuy", itemBean.hasBuy);
                            intent.putExtra("needPay", itemBean.needPay);
                            intent.putExtra("ubName", itemBean.ubName);
                            intent.putExtra("time", itemBean.time);
                            intent.putExtra("buyCount", itemBean.buyCount);
                            // Request code 1027 is matched in onActivityResult.
                            startActivityForResult(intent, 1027);
                        }
                    });
                    // Icon height for the title; setLeftImage draws it twice as wide, so a 20 px
                    // result gives a 40 by 20 px icon.
                    int padding = (int) (getResources().getDimension(R.dimen.dm027) - getResources().getDimension(R.dimen.dm002));
                    TextView tvTitle = (TextView) holder.getView(R.id.tv_item_zhima_title);
                    tvTitle.setText(TextViewHelper.setLeftImage(getActivity(), R.drawable.iv_zhima_list_title, itemBean.title, padding));
                    holder.setTextOfTextView(R.id.tv_item_zhima_content, itemBean.desc);
                    //无需付费或没有购买人数时，不显示锁和右侧文字
                    if (!"1".equals(itemBean.needPay) || TextUtils.isEmpty(itemBean.buyCount)) {
                        holder.setTextOfTextView(R.id.tv_item_zhima_left_text, itemBean.time + " " + itemBean.ubName);
                        holder.getView(R.id.iv_item_zhima_suo).setVisibility(View.GONE);
                        holder.getView(R.id.tv_item_zhima_right_text).setVisibility(View.GONE);
                    } else {
                        // Paid entries with a buyer count put buyCount first: buyCount "12", time
                        // "09:30" and ubName "A" give "12 09:30 A".
                        holder.setTextOfTextView(R.id.tv_item_zhima_left_text, itemBean.buyCount + " " + itemBean.time + " " + itemBean.ubName);
                        // hasBuy "1" shows the bought label and the open lock icon; any other
                        // value shows the unlock prompt in the accent color and the closed lock.
                        if ("1".equals(itemBean.hasBuy)) {
                            holder.setTextOfTextView(R.id.tv_item_zhima_right_text, "已购买").setColorOfTextView(R.id.tv_item_zhima_right_text, getResources().getColor(R.color.color69));
                            holder.getView(R.id.tv_item_zhima_right_text).setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(R.drawable.iv_zhima_not_suo).into((ImageView) holder.getView(R.id.iv_item_zhima_suo));
                            holder.getView(R.id.iv_item_zhima_suo).setVisibility(View.VISIBLE);
                        } else {
                            holder.setTextOfTextView(R.id.tv_item_zhima_right_text, "解锁全文").setColorOfTextView(R.id.tv_item_zhima_right_text, ColorUtils.getColorAccent(getActivity()));
                            holder.getView(R.id.tv_item_zhima_right_text).setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(R.drawable.iv_zhima_suo).into((ImageView) holder.getView(R.id.iv_item_zhima_suo));
                            holder.getView(R.id.iv_item_zhima_suo).setVisibility(View.VISIBLE);
                        }
                    }
                    // Loads only the image views the chosen layout holds; text-only rows have
                    // none.
                    switch (itemType) {
                        case ITEM_ONLY_TEXT:
                            break;
                        case ITEM_ONE_BIG_PICTURE:
                            Glide.with(getActivity()).load(itemBean.img1).into((ImageView) holder.getView(R.id.iv_item_zhima_big_one));
                            break;
                        case ITEM_ONE_SMALL_PICTURE:
                            Glide.with(getActivity()).load(itemBean.img1).into((ImageView) holder.getView(R.id.iv_item_zhima_small_first));
                            break;
                        case ITEM_THREE_SMALL_PICTURE:
                            Glide.with(getActivity()).load(itemBean.img1).into((ImageView) holder.getView(R.id.iv_item_zhima_small_first));
                            Glide.with(getActivity()).load(itemBean.img2).into((ImageView) holder.getView(R.id.iv_item_zhima_small_second));
                            Glide.with(getActivity()).load(itemBean.img3).into((ImageView) holder.getView(R.id.iv_item_zhima_small_third));
                            break;
                    }
                }
            };
        }
        mRecyclerView.setLinearLayout();
        mRecyclerView.setAdapter(multiTypeAdapter);
        return view;
    }

    /**
     * An instance field, so it is set during construction and is ready when onCreateView passes it
     * to the adapter.
     */
    private MultiItemTypeSupport<ZhimaListBeanNew.ReportInfo> itemTypeSupport = new MultiItemTypeSupport<ZhimaListBeanNew.ReportInfo>() {
        @Override
        public int getItemViewType(int position, ZhimaListBeanNew.ReportInfo newsList) {
            int itemType = -1;
            // Maps imgType "0" to one small picture, "1" to one big picture, "2" to three small
            // pictures and "3" to text only; any other string leaves -1.
            switch (newsList.imgType) {
                case "0":
                    itemType = ITEM_ONE_SMALL_PICTURE;
                    break;
                case "1":
                    itemType = ITEM_ONE_BIG_PICTURE;
                    break;
                case "2":
                    itemType = ITEM_THREE_SMALL_PICTURE;
                    break;
                case "3":
                    itemType = ITEM_ONLY_TEXT;
                    break;
            }
            return itemType;
        }

        @Override
        public int getItemLayoutId(int type) {
            int layoutId = -1;
            // A -1 type comes from an unmapped imgType and ends in a RuntimeException instead of a
            // layout.
            if (type == -1) {
                throw new RuntimeException("请检查ItemViewType");
            }
            switch (type) {
                case ITEM_ONLY_TEXT:
                    layoutId = R.layout.item_zhima_list_only_text;
                    break;
                case ITEM_ONE_BIG_PICTURE:
                    layoutId = R.layout.item_zhima_list_one_big_picture;
                    break;
                case ITEM_ONE_SMALL_PICTURE:
                    layoutId = R.layout.item_zhima_list_one_small_picture;
                    break;
                case ITEM_THREE_SMALL_PICTURE:
                    layoutId = R.layout.item_zhima_list_three_small_picture;
                    break;
            }
            return layoutId;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; the delayed runnables and onResponse check these fields to
        // skip work from then on.
        unbinder.unbind();
    }

    private void visitInternet() {
        // Created on first use, then cleared and refilled for each request.
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        map.put("pageNow", currentPage + "");
        // Fixed page size of 15 entries.
        map.put("pageSize", "15");
        // ubId is sent only when non-empty, so a null ubId from the arguments requests without it.
        if (!TextUtils.isEmpty(ubId)) {
            map.put("ubId", ubId);
        }
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<ZhimaListBeanNew>() {

            @Override
            public void onResponse(ZhimaListBeanNew response, int id) {
                // The answer may come after the view is destroyed and unbound: then it changes
                // nothing.
                if (llRequestFail == null) {
                    return;
                }
                // A null response or a null businessCode changes nothing.
                if (null != response) {
                    if (response.businessCode != null) {
                        // Code "10" carries list data: a non-empty page hides the failure view,
                        // and page 1 replaces the list while later pages append.
                        if (response.businessCode.equals("10")) {
                            if (null != response.reportInfoList && response.reportInfoList.size() > 0) {
                                llRequestFail.setVisibility(View.GONE);
                                if (currentPage == 1) {
                                    multiTypeAdapter.setDataList(response.reportInfoList);
                                } else if (currentPage > 1) {
                                    multiTypeAdapter.addDataList(response.reportInfoList);
                                }
                            } else {
                                // An empty or null list marks the end: on page 1 it replaces the
                                // list and the failure view is shown, on later pages only a toast
                                // appears.
                                isNotHaveData = true;
                                if (currentPage == 1) {
                                    multiTypeAdapter.setDataList(response.reportInfoList);
                                    llRequestFail.setVisibility(View.VISIBLE);
                                } else if (currentPage > 1) {
                                    ToastUtils.toastMessage("没有更多了！");
                                }
                            }
                        } else if (response.businessCode.equals("30")) {
                            // Code "30" always toasts its message, code "20" shows nothing, and
                            // any other code toasts the message only when it is non-empty.
                            ToastUtils.toastMessage(response.businessMessage);
                        } else if (!response.businessCode.equals("20")) {
                            if (!TextUtils.isEmpty(response.businessMessage)) {
                                ToastUtils.toastMessage(response.businessMessage);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only load-more pages are rolled back; a failed page 1 stays at 1 and the shown
                // list is untouched.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.zhimaList), true, map, ZhimaListBeanNew.class);
    }

    /**
     * Adapter position of the last tapped row, or -1 when none is pending.
     */
    private int clickPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1027 with the refresh extra set true and a pending click; resetting
        // to -1 keeps a later result from marking a row again.
        if (requestCode == 1027) {
            if (data != null) {
                if (data.getBooleanExtra("refresh", false)) {
                    if (clickPosition != -1) {
                        freshData(clickPosition);
                        clickPosition = -1;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 on every resume, which also does the first load.
        currentPage = 1;
        isNotHaveData = false;
        visitInternet();
    }

    /**
     * Marks the entry at pos as bought and rebinds that row, so it shows the bought label and open
     * lock without a reload; pos must index the adapter's current list.
     */
    public void freshData(int pos) {
        ZhimaListBeanNew.ReportInfo reportInfo = multiTypeAdapter.getDataList().get(pos);
        reportInfo.hasBuy = "1";
        multiTypeAdapter.notifyItemChanged(pos);
    }

    ArrayList<AdvisorNiuCeLueBean.NewsList> list = new ArrayList<>();

}

/*
 * Shows a paged list of research reports below a collapsible profile header, inside a
 * NestedScrollView with pull-to-refresh and load-more. onCreate sizes the title bar for a
 * see-through status bar, then sets up the scroll and refresh listeners, builds the list adapter,
 * and fires the header request and the page-one list request. Scrolling fades the title bar from
 * transparent to the accent color over the header's height. If the header request fails, the
 * header is hidden and the bar turns solid. Tapping a report opens its detail screen, and a result
 * flagged "refresh" marks that row as bought.
 */
package com.rentetia.douniu.activity.zhima;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfMultiTypeAdapter;
import com.rentetia.douniu.adapter.recycleView.common.BaseViewHolder;
import com.rentetia.douniu.adapter.recycleView.common.MultiItemTypeSupport;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.zhima.ZhimaListBeanNew;
import com.rentetia.douniu.bean.zhima.ZhimaTitleBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 知马研报
 */
public class ActivityZhimaIndex extends BaseActivity {

    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_jianjie_icon)
    ImageView ivJianjieIcon;
    @BindView(R.id.tv_jianjie_name)
    TextView tvJianjieName;
    @BindView(R.id.tv_jianjie_content)
    TextView tvJianjieContent;
    @BindView(R.id.tv_jianjie_count)
    TextView tvJianjieCount;
    @BindView(R.id.ll_jianjie)
    LinearLayout llJianjie;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page to ask the server for next; refresh sets it back to 1 and each load-more adds 1 before
     * the list request.
     */
    private int currentPage = 1;
    private final int pageSize = 15;
    /**
     * Created once in initRecyclerView; page 1 replaces its list and later pages append to it.
     */
    private BaseRecyclerViewOfMultiTypeAdapter<ZhimaListBeanNew.ReportInfo> multiTypeAdapter;

    /**
     * File name under which the downloaded header background is saved on disk.
     */
    private static final String BITMAP_PATH = "zhimatitle.png";
    /**
     * SpTools key that holds the URL of the background image saved under BITMAP_PATH, so a
     * matching URL means the saved file can be used.
     */
    private static final String BITMAP_URL = "BITMAP_ZHIMA_TITLE_URL";
    /**
     * Accent color of the theme, set in initView; the title bar reaches it at full scroll and on
     * header failure.
     */
    int endcolor;
    /**
     * Title bar height after the status bar space is added in onCreate; it is used both as the
     * header's top padding and as the part of the header excluded from the fade distance.
     */
    private int titleHeight;
    /**
     * Set once a later page comes back empty, so further load-more gestures only show a toast;
     * refresh clears it.
     */
    private boolean isNotHaveData = false;
    /**
     * Adapter position of the last tapped report, or -1 when none is waiting for a detail-screen
     * result.
     */
    private int clickPosition = -1;


    /**
     * View-type codes returned to the adapter; each selects one item layout in getItemLayoutId.
     */
    public static final int ITEM_ONLY_TEXT = 1;
    public static final int ITEM_ONE_BIG_PICTURE = 2;
    public static final int ITEM_ONE_SMALL_PICTURE = 3;
    public static final int ITEM_THREE_SMALL_PICTURE = 4;

    /**
     * Maps each report to a view type and each view type to a layout, so the adapter can inflate
     * one of four row layouts.
     */
    private MultiItemTypeSupport<ZhimaListBeanNew.ReportInfo> itemTypeSupport = new MultiItemTypeSupport<ZhimaListBeanNew.ReportInfo>() {
        @Override
        public int getItemViewType(int position, ZhimaListBeanNew.ReportInfo reportInfo) {
            int viewType = -1;
            // The server's imgType is first turned into an inner code, which the second switch
            // then turns into a public constant. For example "0" gives 2, which becomes
            // ITEM_ONE_SMALL_PICTURE; "2" gives 3, which becomes ITEM_THREE_SMALL_PICTURE; "3"
            // gives 0, which becomes ITEM_ONLY_TEXT.
            switch (reportInfo.imgType) {
                case "0":
                    viewType = 2;
                    break;
                case "1":
                    viewType = 1;
                    break;
                case "2":
                    viewType = 3;
                    break;
                case "3":
                    viewType = 0;
                    break;
            }
            // Any imgType other than "0" to "3" leaves viewType at -1, which stays -1 here and
            // makes getItemLayoutId throw.
            switch (viewType) {
                case 0:
                    viewType = ITEM_ONLY_TEXT;
                    break;
                case 1:
                    viewType = ITEM_ONE_BIG_PICTURE;
                    break;
                case 2:
                    viewType = ITEM_ONE_SMALL_PICTURE;
                    break;
                case 3:
                    viewType = ITEM_THREE_SMALL_PICTURE;
                    break;
                default:
                    viewType = -1;
            }

            //0 = 文字+1小图，1 = 文字+1大图，2 = 文字+3小图，3 = 纯文章
            return viewType;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            int layoutId = -1;
            switch (viewType) {
                // A -1 type means the report's imgType was not recognized; throwing stops the
                // adapter from inflating a row with no layout.
                case -1:
                    throw new RuntimeException("请检查ItemViewType");
                case ITEM_ONE_BIG_PICTURE:
                    layoutId = R.layout.item_zhima_list_one_big_picture;
                    break;
                case ITEM_ONLY_TEXT:
                    layoutId = R.layout.item_zhima_list_only_text;
                    break;
                case ITEM_ONE_SMALL_PICTURE:
                    layoutId = R.layout.item_zhima_list_one_small_picture;
                    break;
                case ITEM_THREE_SMALL_PICTURE:
                    layoutId = R.layout.item_zhima_list_three_small_picture;
                    break;
                default:
                    layoutId = -1;
            }
            return layoutId;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhima_index);
        ButterKnife.bind(this);
        fullScreen(this);

        // The title bar must grow by the status bar height because fullScreen lets content draw
        // under the status bar.
        int statusHeight = WindowScreenUtils.getStatusBarHeight(this);

        // The 10 added here is extra space below the status bar; with a 72 px status bar,
        // statusHeight becomes 82.
        statusHeight += 10;

        LogUtils.e("ActivityZhimaIndex", "onCreate:" + statusHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // The bar height grows by the whole statusHeight, and that final height is kept in
        // titleHeight for the header layout and the scroll fade.
        layoutParams.height += statusHeight;
        titleHeight = layoutParams.height;
        // Top padding gets a further 10 on top of statusHeight, so with a 72 px status bar it is
        // 92 px. Right padding is set to 0 here.
        rlTitle.setPadding(rlTitle.getPaddingLeft(), statusHeight + 10, 0, rlTitle.getPaddingBottom());
        rlTitle.setLayoutParams(layoutParams);
        // initView must run before requestTitle, because it sets endcolor, which the title failure
        // paths use.
        initView();
        initRecyclerView();
        requestTitle();
        requestData();

    }

    /**
     * True while the scroll position is past the header's fade range. A later successful title
     * response then leaves the solid bar in place instead of making it transparent again.
     */
    boolean isNotVisibleTitleLayout = false;

    /**
     * 获取title
     */
    private void requestTitle() {

        // The header endpoint name comes from string resources, and this request is posted with no
        // parameters.
        String methodName = getResources().getString(R.string.zhimaTitle);
        BaseInternetRequestNew baseInternetRequestNewTitle = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<ZhimaTitleBean>() {
                    @Override
                    public void onResponse(ZhimaTitleBean zhimaTitleBean, int id) {
                        // A null bean or a bean without businessCode leaves the header in whatever
                        // state it already has.
                        if (zhimaTitleBean == null || zhimaTitleBean.businessCode == null)
                            return;
                        if (zhimaTitleBean.businessCode.equals("10")) {
                            // The bar is made transparent and the refresh layout's top margin is
                            // cleared only when the user has not scrolled past the header. This
                            // lets the header sit behind the bar.
                            if (!isNotVisibleTitleLayout) {
                                llJianjie.setVisibility(View.VISIBLE);
                                tvTitle.setVisibility(View.GONE);
                                rlTitle.setBackground(getResources().getDrawable(R.color.transparent, null));

                                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) smartRefresh.getLayoutParams();
                                layoutParams1.setMargins(0, 0, 0, 0);
                                smartRefresh.setLayoutParams(layoutParams1);
                            }

                            tvJianjieName.setText(zhimaTitleBean.title);
                            tvJianjieContent.setText(zhimaTitleBean.desc);
                            // The avatar is cropped to a circle, and the local icon shows until
                            // the network image loads.
                            RequestOptions options3 = RequestOptions.circleCropTransform()
                                    .placeholder(R.drawable.iv_zhima_icon);
                            Glide.with(ActivityZhimaIndex.this)
                                    .load(zhimaTitleBean.headPic)
                                    .apply(options3)
                                    .into(ivJianjieIcon);

                            tvJianjieCount.setText(zhimaTitleBean.buyCount);
                            // Posted so it runs after layout, when llJianjie has a measured height
                            // for sizing and for the Glide target.
                            llJianjie.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Top padding equal to titleHeight means the header was
                                    // already extended by an earlier response. Skipping then stops
                                    // it from growing by titleHeight on every refresh or
                                    // load-more.
                                    if (llJianjie.getPaddingTop() != titleHeight) {

                                        // The height is read before padding is added, so the new
                                        // height is the old content height plus titleHeight. For
                                        // example 400 + 200 gives 600.
                                        int originHeight = llJianjie.getMeasuredHeight();

                                        llJianjie.setPadding(llJianjie.getPaddingLeft(),
                                                titleHeight
                                                , llJianjie.getPaddingRight(),
                                                llJianjie.getPaddingBottom());

                                        llJianjie.measure(0, 0);
                                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llJianjie.getLayoutParams();
                                        layoutParams1.height = originHeight + titleHeight;
                                        llJianjie.setLayoutParams(layoutParams1);
                                    }

                                    // Background choice depends on the saved URL and the saved
                                    // file. With the same URL and a file, the file is shown and
                                    // nothing is downloaded. With the same URL and no file, the
                                    // placeholder is shown and the image is downloaded. With a
                                    // different URL, the old file or the placeholder is shown and
                                    // the new image is downloaded.
                                    String oldBGUrl = SpTools.getString(ActivityZhimaIndex.this, BITMAP_URL, "");
                                    if (oldBGUrl.equals(zhimaTitleBean.backPic)) {
                                        File backgroundPicFile = FileUtils.getBitmapFileOfSaved(BITMAP_PATH);
                                        if (backgroundPicFile != null) {
                                            Bitmap bm = BitmapFactory.decodeFile(backgroundPicFile.getPath());
                                            Drawable drawable = new BitmapDrawable(getResources(), bm);
                                            llJianjie.setBackground(drawable);
                                        } else {
                                            // The placeholder stays up for now, because the
                                            // download below only stores the image.
                                            llJianjie.setBackground(getResources().getDrawable(R.drawable.iv_zhima_bg, null));


                                            // Glide's disk cache is turned off because the image
                                            // is kept in BITMAP_PATH instead. The target size is
                                            // the header's current measured size.
                                            RequestOptions options2 = new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                                            Glide.with(ActivityZhimaIndex.this)
                                                    .load(zhimaTitleBean.backPic)
                                                    .apply(options2)
                                                    .into(new SimpleTarget<Drawable>(llJianjie.getMeasuredWidth(), llJianjie.getMeasuredHeight()) {
                                                        @Override
                                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                            // The downloaded image is saved and its URL recorded
                                                            // but not applied to the header. It appears the next
                                                            // time this code finds a matching URL and file.
                                                            FileUtils.saveBitmapFile(((BitmapDrawable) resource).getBitmap(), BITMAP_PATH);
                                                            SpTools.setString(ActivityZhimaIndex.this, BITMAP_URL, zhimaTitleBean.backPic);
                                                        }
                                                    });
                                            //未保存图片
                                        }
                                    } else {
                                        // The URL has changed, so the previously saved image is
                                        // shown while the new one downloads and replaces the saved
                                        // file and URL.
                                        File backgroundPicFile = FileUtils.getBitmapFileOfSaved(BITMAP_PATH);
                                        if (backgroundPicFile != null) {
                                            Bitmap bm = BitmapFactory.decodeFile(backgroundPicFile.getPath());
                                            Drawable drawable = new BitmapDrawable(getResources(), bm);
                                            llJianjie.setBackground(drawable);

                                            RequestOptions options2 = new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                                            Glide.with(ActivityZhimaIndex.this)
                                                    .load(zhimaTitleBean.backPic)
                                                    .apply(options2)
                                                    .into(new SimpleTarget<Drawable>(llJianjie.getMeasuredWidth(), llJianjie.getMeasuredHeight()) {
                                                        @Override
                                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                            FileUtils.saveBitmapFile(((BitmapDrawable) resource).getBitmap(), BITMAP_PATH);
                                                            SpTools.setString(ActivityZhimaIndex.this, BITMAP_URL, zhimaTitleBean.backPic);
                                                        }
                                                    });

                                        } else {
                                            // No saved file exists, so the placeholder shows until
                                            // a later visit finds the downloaded file.
                                            llJianjie.setBackground(getResources().getDrawable(R.drawable.iv_zhima_bg, null));
                                            RequestOptions options2 = new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                                            Glide.with(ActivityZhimaIndex.this)
                                                    .load(zhimaTitleBean.backPic)
                                                    .apply(options2)
                                                    .into(new SimpleTarget<Drawable>(llJianjie.getMeasuredWidth(), llJianjie.getMeasuredHeight()) {
                                                        @Override
                                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                            FileUtils.saveBitmapFile(((BitmapDrawable) resource).getBitmap(), BITMAP_PATH);
                                                            SpTools.setString(ActivityZhimaIndex.this, BITMAP_URL, zhimaTitleBean.backPic);
                                                        }
                                                    });
                                        }
                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // When the header request fails, the header is removed and the bar becomes
                        // solid with its title text. The refresh layout is then pushed below the
                        // bar so the list is not hidden under it.
                        llJianjie.setVisibility(View.GONE);
                        rlTitle.setBackgroundColor(endcolor);
                        rlTitle.setAlpha(1);
                        tvTitle.setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) smartRefresh.getLayoutParams();
                        layoutParams1.setMargins(0, rlTitle.getMeasuredHeight(), 0, 0);
                        smartRefresh.setLayoutParams(layoutParams1);
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String businessMsg) {
                        // Only business code "500" is handled here, in the same way as a network
                        // failure, and true is returned; any other code returns false.
                        if ("500".equals(businessCode)) {
                            llJianjie.setVisibility(View.GONE);
                            rlTitle.setBackgroundColor(endcolor);
                            rlTitle.setAlpha(1);
                            tvTitle.setVisibility(View.VISIBLE);
                            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) smartRefresh.getLayoutParams();
                            layoutParams1.setMargins(0, rlTitle.getMeasuredHeight(), 0, 0);
                            smartRefresh.setLayoutParams(layoutParams1);
                            return true;
                        }
                        return false;
                    }
                });
        baseInternetRequestNewTitle.postSign(methodName, true, null, ZhimaTitleBean.class);
    }

    /**
     * 获取列表数据
     */
    private void requestData() {

        Map<String, String> Params = new HashMap<>();
        // The page number is captured now, because currentPage can change before the response
        // arrives.
        final int requestPage = currentPage;
        Params.put("pageNow", "" + currentPage);
        // The page size is sent as a literal "15", which matches pageSize.
        Params.put("pageSize", "15");

        String methodName = getResources().getString(R.string.zhimaList);
        BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<ZhimaListBeanNew>() {
                    @Override
                    public void onResponse(ZhimaListBeanNew zhimaListBeanNew, int id) {
                        if (zhimaListBeanNew == null || zhimaListBeanNew.businessCode == null) return;
                        // A later page that arrives after a refresh reset paging is no longer wanted.
                        if (requestPage > currentPage) return;
                        // Code "10" means success; "30" shows the server message, "20" is ignored,
                        // and any other code shows the message only if it is not empty.
                        if (zhimaListBeanNew.businessCode.equals("10")) {
                            if (zhimaListBeanNew.reportInfoList != null && zhimaListBeanNew.reportInfoList.size() > 0) {
                                // Page 1 replaces the whole list and shows it again after a
                                // previous failure; later pages are appended.
                                if (requestPage == 1) {
                                    llRequestFail.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    smartRefresh.setEnableLoadMore(true);
                                    multiTypeAdapter.setDataList(zhimaListBeanNew.reportInfoList);
                                } else if (requestPage > 1) {
                                    multiTypeAdapter.addDataList(zhimaListBeanNew.reportInfoList);
                                }
                            } else {
                                //没有数据
                                if (requestPage == 1) {
                                    // An empty first page shows the failure layout and disables
                                    // load-more.
                                    llRequestFail.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                    smartRefresh.setEnableLoadMore(false);
                                } else if (requestPage > 1) {
                                    // An empty later page sets isNotHaveData, so the next
                                    // load-more only repeats this toast and sends no request.
                                    ToastUtils.toastMessage("没有更多了！");
                                    isNotHaveData = true;
                                }

                            }
                        } else if (zhimaListBeanNew.businessCode.equals("30")) {
                            ToastUtils.toastMessage(zhimaListBeanNew.businessMessage);
                        } else if (!zhimaListBeanNew.businessCode.equals("20")) {
                            if (!TextUtils.isEmpty(zhimaListBeanNew.businessMessage)) {
                                ToastUtils.toastMessage(zhimaListBeanNew.businessMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure on any page hides the list and shows the failure
                        // layout, and load-more stays off until a first page arrives again.
                        llRequestFail.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                        smartRefresh.setEnableLoadMore(false);
                    }

                    @Override
                    public boolean dealErrorCode(String code, String message) {
                        // Code "500" is treated like a network failure; true is returned only for
                        // that code.
                        if ("500".equals(code)) {
                            llRequestFail.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                            smartRefresh.setEnableLoadMore(false);
                            return true;
                        }
                        return false;
                    }
                });
        baseInternetRequestNew.postSign(methodName, true, Params, ZhimaListBeanNew.class);
    }

    private void initRecyclerView() {
        // The list sits inside the NestedScrollView, so nested scrolling is turned off and the
        // outer view scrolls both header and list.
        rvList.setNestedScrollingEnabled(false);
        // The adapter is built once and then reused.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new BaseRecyclerViewOfMultiTypeAdapter<ZhimaListBeanNew.ReportInfo>(ActivityZhimaIndex.this, itemTypeSupport, null) {
                @Override
                public void bindViewHolder(BaseViewHolder holder, ZhimaListBeanNew.ReportInfo itemBean) {
                    // The click listener reads holder.getAdapterPosition() when it is tapped
                    // rather than at bind time, so the position is still right after rows are
                    // inserted or moved. That position is later used by freshData.
                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickPosition = holder.getAdapterPosition();
                            Intent gotoContentIntent = new Intent(ActivityZhimaIndex.this, ActivityZhimaContent.class);
                            gotoContentIntent.putExtra("id", itemBean.id);
                            // Request code 1027 links this launch to the check in
                            // onActivityResult.
                            startActivityForResult(gotoContentIntent, 1027);
                            MobclickAgent.onEvent(ActivityZhimaIndex.this, "report_cell", " 知马研报点击跳转详情页");
                        }
                    });

                    //左侧标题
                    float drawbleWidth = getResources().getDimension(R.dimen.dm032) - getResources().getDimension(R.dimen.dm002);
                    // The title icon width is dm032 minus dm002, cut to whole pixels; for example
                    // 32.6 − 2.3 = 30.3 becomes 30.
                    drawbleWidth = (int) drawbleWidth;
                    ((TextView) holder.getView(R.id.tv_item_zhima_title)).setText(
                            TextViewHelper.setLeftImage(
                                    ActivityZhimaIndex.this,
                                    R.drawable.iv_zhima_list_title,
                                    itemBean.title,
                                    (int) drawbleWidth
                            )
                    );
                    //摘要
                    holder.setTextOfTextView(R.id.tv_item_zhima_content, itemBean.desc);

                    //套餐状态
                    if ("1".equals(itemBean.needPay) && !TextUtils.isEmpty(itemBean.buyCount)) {
                        // A paid report with a buy count shows count, time and ubName; any other
                        // report shows only time and ubName as free.
                        holder.setTextOfTextView(R.id.tv_item_zhima_left_text, itemBean.buyCount + " " + itemBean.time + " " + itemBean.ubName);
                        // hasBuy "1" shows the bought label in color69 with the unlocked icon; any
                        // other value shows the unlock prompt in the accent color with the lock
                        // icon.
                        if ("1".equals(itemBean.hasBuy)) {
                            //已购买
                            holder.setTextOfTextView(R.id.tv_item_zhima_right_text, "已购买")
                                    .setColorOfTextView(R.id.tv_item_zhima_right_text, getResources().getColor(R.color.color69));
                            // Visibility is set in every branch because a row holder can be reused
                            // from a report in the other state.
                            holder.getView(R.id.tv_item_zhima_right_text).setVisibility(View.VISIBLE);
                            //显示不锁图标
                            Glide.with(ActivityZhimaIndex.this).load(R.drawable.iv_zhima_not_suo)
                                    .into((ImageView) holder.getView(R.id.iv_item_zhima_suo));
                            holder.getView(R.id.iv_item_zhima_suo).setVisibility(View.VISIBLE);
                        } else {
                            //未购买
                            holder.setTextOfTextView(R.id.tv_item_zhima_right_text, "解锁全文")
                                    .setColorOfTextView(R.id.tv_item_zhima_right_text, ColorUtils.getColorAccent(ActivityZhimaIndex.this));
                            holder.getView(R.id.tv_item_zhima_right_text).setVisibility(View.VISIBLE);
                            //显示锁图标
                            Glide.with(ActivityZhimaIndex.this).load(R.drawable.iv_zhima_suo)
                                    .into((ImageView) holder.getView(R.id.iv_item_zhima_suo));
                            holder.getView(R.id.iv_item_zhima_suo).setVisibility(View.VISIBLE);
                        }
                    } else {
                        //显示免费
                        holder.setTextOfTextView(R.id.tv_item_zhima_left_text, itemBean.time + " " + itemBean.ubName);
                        // Free reports hide both the lock icon and the right-hand label.
                        holder.getView(R.id.iv_item_zhima_suo).setVisibility(View.GONE);
                        holder.getView(R.id.tv_item_zhima_right_text).setVisibility(View.GONE);
                    }


                    // Images are loaded only into the views that exist in the layout chosen for
                    // this view type; text-only rows load nothing.
                    switch (itemType) {
                        case ITEM_ONLY_TEXT:
                            break;
                        case ITEM_ONE_BIG_PICTURE:
                            Glide.with(ActivityZhimaIndex.this)
                                    .load(itemBean.img1)
                                    .into((ImageView) holder.getView(R.id.iv_item_zhima_big_one));
                            break;
                        case ITEM_ONE_SMALL_PICTURE:
                            Glide.with(ActivityZhimaIndex.this)
                                    .load(itemBean.img1)
                                    .into((ImageView) holder.getView(R.id.iv_item_zhima_small_first));
                            break;
                        case ITEM_THREE_SMALL_PICTURE:
                            Glide.with(ActivityZhimaIndex.this)
                                    .load(itemBean.img1)
                                    .into((ImageView) holder.getView(R.id.iv_item_zhima_small_first));
                            Glide.with(ActivityZhimaIndex.this)
                                    .load(itemBean.img2)
                                    .into((ImageView) holder.getView(R.id.iv_item_zhima_small_second));
                            Glide.with(ActivityZhimaIndex.this)
                                    .load(itemBean.img3)
                                    .into((ImageView) holder.getView(R.id.iv_item_zhima_small_third));
                            break;
                    }

                }

            };
        }
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(multiTypeAdapter);
    }

    private void initView() {

        // Read here first, because the scroll listeners and the title failure paths all use it.
        endcolor = ColorUtils.getColorAccent(this);

        // From API 23 on, View has its own scroll-change listener; older versions use
        // NestedScrollView's own listener, which has the same logic.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //6.0 -  最新
            //在6.0以后 的View 才有这个设置
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // With the header hidden after a title failure, the bar stays solid and
                    // scrolling changes nothing.
                    if (llJianjie.getVisibility() == View.GONE)
                        return;
                    // The fade covers scroll positions from 0 up to the header height minus
                    // titleHeight; past that the bar is solid with its title.
                    if (scrollY < llJianjie.getMeasuredHeight() - titleHeight && scrollY >= 0) {
                        isNotVisibleTitleLayout = false;
                        //创建颜色计算器
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        int startcolor = getResources().getColor(R.color.transparent);
                        // Fraction of the fade done. For example, a 600 px header, titleHeight 200
                        // and scrollY 100 give 100/400 = 0.25, so the color is a quarter of the
                        // way from transparent to endcolor.
                        float evaluate = (float) scrollY / (float) (llJianjie.getMeasuredHeight() - titleHeight);
                        int color = (int) argbEvaluator.evaluate(evaluate, startcolor, endcolor);
                        //设置 控件渐变的颜色
                        rlTitle.setBackgroundColor(color);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        // Marked so that a title response arriving while scrolled down does not
                        // reset the bar to transparent.
                        isNotVisibleTitleLayout = true;
                        //Scrollview不可见时，设置标题为 纯色
                        rlTitle.setBackgroundColor(endcolor);
                        rlTitle.setAlpha(1);
                        tvTitle.setVisibility(View.VISIBLE);

                    }
                }
            });

        } else {
            // Pre-API-23 path with the same fade range and color steps as above.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (llJianjie.getVisibility() == View.GONE)
                        return;
                    if (scrollY < llJianjie.getMeasuredHeight() - titleHeight && scrollY >= 0) {
                        isNotVisibleTitleLayout = false;
                        //创建颜色计算器
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        int startcolor = getResources().getColor(R.color.transparent);
                        float evaluate = (float) scrollY / (float) (llJianjie.getMeasuredHeight() - titleHeight);

                        int color = (int) argbEvaluator.evaluate(evaluate, startcolor, endcolor);
                        //设置 控件渐变的颜色
                        rlTitle.setBackgroundColor(color);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        //Scrollview不可见时，设置标题为 纯色
                        isNotVisibleTitleLayout = true;
                        rlTitle.setBackgroundColor(endcolor);
                        rlTitle.setAlpha(1);
                        tvTitle.setVisibility(View.VISIBLE);

                    }
                }
            });

        }


        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColors(
                getResources().getColor(R.color.white),
                Color.BLACK
        );
        // Load-more is on at start; an empty or failed first page turns it off, and a non-empty
        // first page turns it back on.
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(header);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the no-more-data flag and goes back to page 1. The page-1
                // response then replaces the list, and any later-page response that arrives after
                // this is dropped.
                isNotHaveData = false;
                currentPage = 1;
                requestTitle();
                requestData();
                // The refresh animation ends after 1000 ms whatever the requests return.
                smartRefresh.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once a later page has come back empty, no request is sent and the gesture ends
                // after 500 ms.
                if (isNotHaveData) {
                    ToastUtils.toastMessage("没有更多了！");
                    smartRefresh.finishLoadMore(500);
                } else {
                    // The page goes up before requestData reads it, and the header is requested
                    // again too.
                    currentPage++;
                    requestTitle();
                    requestData();
                    smartRefresh.finishLoadMore(1000);
                }
            }
        });

    }

    private void fullScreen(Activity activity) {
        // Below API 19 nothing changes and the status bar keeps its normal look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // From API 21 on, content is laid out behind a transparent status bar. onCreate
                // adds the status bar height to the title bar to make room for it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = this.getTheme();
                theme.resolveAttribute(R.attr.custom_bg_color, typedValue, true);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // On API 19 and 20 the translucent-status flag is used instead, because
                // setStatusBarColor needs API 21.
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @OnClick({R.id.iv_base_backto})
    public void onViewClicked(View view) {
        // Only the back icon is bound, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen can return "refresh" true; the row that was tapped is then updated and
        // clickPosition goes back to -1.
        if (requestCode == 1027 && data != null) {
            boolean refresh = data.getBooleanExtra("refresh", false);
            if (refresh) {
                if (clickPosition != -1) {
                    freshData(clickPosition);
                    clickPosition = -1;
                }
            }
        }
    }

    public void freshData(int position) {
        // Marks the report at this adapter position as bought; the position must still point into
        // the adapter's list.
        multiTypeAdapter.getDataList().get(position).hasBuy = "1";
        // Rebinding this row makes it show the bought label and the unlocked icon.
        multiTypeAdapter.notifyItemChanged(position);
    }
}

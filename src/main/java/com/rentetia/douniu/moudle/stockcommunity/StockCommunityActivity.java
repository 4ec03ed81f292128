/*
 * Shows the community home screen: a banner carousel above a paged list of account cards, filled
 * by one signed POST per page. onCreate sets the listeners and asks for page 1. After that, the
 * scroll listener asks for the next page each time the outer scroll view reaches its bottom, as
 * long as mPage is within mPageTotal. Each successful reply updates mPageTotal, then either builds
 * the adapter, divider and banner (page 1) or appends to the list (later pages), and then advances
 * mPage, so mPage names the next page to request. The search field, its clear icon and the more
 * controls lead to the search and list screens.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.util.UnitTurnUtil;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.CornerTransform;
import com.rentetia.douniu.view.RecycleViewDivider;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StockCommunityActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.iv_et_clear)
    public ImageView ivEtClear;


    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tv_default)
    TextView tvDefault;


    private static final String TAG = "StockCommunittyActivity";
    private StockCommunityListAdapter communityListAdapter = null;
    /**
     * Search text sent as the condition filter; it is read again from the search field at the
     * start of every loadData call.
     */
    private String contentSearch = "";


    RecycleViewDivider mDivider;
    /**
     * Next page to request. It starts at 1 and goes up by one only after a successful reply has
     * been applied.
     */
    private int mPage = 1;
    private final int mPageSize = 10;
    /**
     * Page count from the last successful reply. It starts at 1 so the bottom-scroll check passes
     * for page 1 before any reply has arrived.
     */
    private int mPageTotal = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_communitty);

        tvTitle.setText("模拟账户");

        // The analytics event is logged once each time the screen is created.
        MobclickAgent.onEvent(this, "caogen_browse", "用户进入草根首页浏览数量");

        /**
         * 注册监听
         */
        setListeners();

        // Paging restarts at page 1 so the first reply builds the adapter and banner instead of
        // appending.
        mPage = 1;
        loadData();

    }

    private void setListeners(){
        ivBack.setOnClickListener(this);

        ivMore.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        etSearch.setOnClickListener(this);

        ivEtClear.setOnClickListener(this);

        // Nested scrolling is off so the list scrolls as part of the outer NestedScrollView, whose
        // scroll position drives paging below.
        recyclerView.setNestedScrollingEnabled(false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height;
                // for example, 3000 px of content in an 1800 px view triggers at scrollY 1200. The
                // test uses exact equality, so only a scroll that lands on that value loads more.
                if( scrollY ==(v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())){
                    //滚动到底部时加载下一页
                    if(mPage<=mPageTotal) {
                        // With pageTotal 3, successful replies move mPage 1→2→3→4; at 4 the check
                        // fails and no further request is sent.
                        loadData();
                    }
                }
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus opens the search screen; the click listener on the same field also
                // opens it.
                if(hasFocus){
                    //请求search页面
                    Intent intent = new Intent(StockCommunityActivity.this, StockCommunitySearchActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The carousel runs only while the screen is resumed; onPause pauses it again.
        mMZBanner.start();
    }

    private void loadData(){
        contentSearch = etSearch.getText().toString();

        Map<String, String> params = new HashMap<>();
        // The request carries the current mPage, a fixed page size of 10, and the current search
        // text as condition, which may be empty.
        params.put("page", "" + mPage);
        params.put("pageSize", "" + 10);
        params.put("condition", "" + contentSearch);
        // The page is captured so the callback can tell whether mPage has moved since this request
        // was sent. For example, if two requests for page 2 are sent, the first reply moves mPage
        // to 3, and the second reply then finds 2 != 3.
        final int page = mPage;

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<StockCommunityHomeBean>() {
            @Override
            public void onResponse(StockCommunityHomeBean stateCode, int id) {
                // A second answer for a page already applied (the bottom reached again before
                // the first arrived) is dropped.
                if (stateCode == null || page != mPage) {
                    return;
                }
                // Success means the returned code equals the success business code. Any other
                // code shows the server's error message.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(stateCode.businessCode)) {
                    // 结果与业务代码无误
                    mPageTotal = stateCode.pageTotal;

                    // The reply's list is copied into a fresh list, with a missing list treated as
                    // empty, so the adapter is never given null.
                    List<StockCommunityHomeBean.ChaogenListBean> tempList = new ArrayList<>();
                    if (stateCode.chaogenList != null) {
                        tempList.addAll(stateCode.chaogenList);
                    }

                    // Page 1 rebuilds the adapter, layout manager and banner. Later pages only
                    // append to the existing adapter, which a page-1 reply has already built,
                    // because mPage passes 1 only after such a reply.
                    if (mPage == 1) {

                        communityListAdapter = new StockCommunityListAdapter(StockCommunityActivity.this,tempList,"");
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextUtil.getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);

                        //item点击回调
                        communityListAdapter.setOnItemClickListener(new StockCommunityListAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The clicked account is looked up in the adapter's current data,
                                // and its accountId is passed as the detailId extra.
                                List<StockCommunityHomeBean.ChaogenListBean> datas = communityListAdapter.getmDatas();
                                if (datas != null) {
                                    StockCommunityHomeBean.ChaogenListBean chaogen = datas.get(position);
                                    Intent intent = new Intent(StockCommunityActivity.this, ChaogenDetailActivity.class);
                                    intent.putExtra("detailId", chaogen.accountId);
                                    startActivity(intent);
                                }
                            }
                        });
                        // The divider is created and added only once per activity, so a rebuild on
                        // page 1 does not stack decorations.
                        if (mDivider == null) {
                            mDivider = new RecycleViewDivider(StockCommunityActivity.this, LinearLayoutManager.HORIZONTAL, UnitTurnUtil.dip2px(ContextUtil.getContext(), 14f), Color.parseColor("#FFF5F5F5"));
                            recyclerView.addItemDecoration(mDivider);
                        }
                        recyclerView.setAdapter(communityListAdapter);

                        //添加banner
                        final List<StockCommunityHomeBean.BannerListBean> listBeans = stateCode.bannerList;
                        // Banner pages are set only when the reply has a banner list; each holder
                        // gets the same list and indexes into it by position.
                        if(listBeans!=null){
                            mMZBanner.setPages(listBeans, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder(StockCommunityActivity.this,listBeans);
                                }
                            });
                        }

                    } else {
                        communityListAdapter.addMoreData(tempList);
                    }
                    // mPage advances only here, after a successful reply, so an error-coded or
                    // failed reply leaves the same page to be requested at the next bottom scroll.
                    mPage++;

                    //判断是否显示该界面
                    if(communityListAdapter.getItemCount()<1){
                        recyclerView.setVisibility(View.GONE);
                        tvDefault.setVisibility(View.VISIBLE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvDefault.setVisibility(View.GONE);
                    }

                } else {
                    // On a non-success code, mPage and the list stay as they are, and only the
                    // server's message is shown.
                    ToastUtils.toastMessage(stateCode.errorMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String code, String errorMessage) {
                return false;
            }
            @Override
            public void onError(Call call, Exception e, int id) { }
        }).postSign(getResources().getString(R.string.stockCommunityHome), true, params, StockCommunityHomeBean.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_search:{
                MobclickAgent.onEvent(this, "caogen_search", "用户点击搜索框次数");
                startActivity(new Intent(this, StockCommunitySearchActivity.class));
            }break;
            case R.id.iv_back: {
                finish();
            }
            break;
            // Both more controls share one case and open the list screen with the first
            // TYPE_STRING value as its type.
            case R.id.iv_more:
            case R.id.tv_more:{
                MobclickAgent.onEvent(this, "cagen_gengduo", "用户点击更多按钮次数");

                Intent intent = new Intent(StockCommunityActivity.this, StockCommunityListActivity.class);
                intent.putExtra(StockCommunityListActivity.FLAG_TYPE,StockCommunityListActivity.TYPE_STRING[0]);
                startActivity(intent);
            }break;
            case R.id.iv_et_clear:{
                // This only empties the field; the next loadData reads the field again and sends
                // an empty condition.
                etSearch.setText("");
            }break;

            default:break;
        }
    }

    /**
     * Carousel page holder that inflates one image view and binds banners from the list passed at
     * construction. Banners are looked up by position rather than through the data argument.
     */
    public static class BannerViewHolder implements MZViewHolder<Object> {
        private ImageView mImageView;

        Context mContext = null;
        List<StockCommunityHomeBean.BannerListBean> listBeans;

        public BannerViewHolder(Context context, List<StockCommunityHomeBean.BannerListBean> listBeans) {
            this.mContext = context;
            this.listBeans = listBeans;
        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.stock_community_item_banner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, Object data) {
            //设置圆角
            CornerTransform transformation = new CornerTransform(context, 18);
            // Radius 18 goes to CornerTransform with all four except flags false, and the
            // transform is applied to the loaded bitmap through Glide's bitmapTransform.
            transformation.setExceptCorner(false, false, false, false);
            //设置从网络加载图片并使用CornerTransform变形
            RequestOptions options=RequestOptions.bitmapTransform(transformation);
            Glide.with(context).load(listBeans.get(position).bannerUrl).apply(options).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "caogen_banner", "用户点击轮播图次数");
                    // A click opens the detail screen with the banner's bannerId as detailId,
                    // started from the context given at construction.
                    Intent intent = new Intent(mContext, ChaogenDetailActivity.class);
                    intent.putExtra("detailId", listBeans.get(position).bannerId);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}

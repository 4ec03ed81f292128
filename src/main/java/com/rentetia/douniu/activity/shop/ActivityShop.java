/*
 * Shows the shop home screen: a looping image banner, a horizontal list of new items, and a paged
 * vertical list of all goods inside a pull-to-refresh layout. onCreate binds views, builds
 * adapters and listeners in initView, then requests page 1 in initData. A page-1 response replaces
 * the banner and goods; a later page only appends goods. Pull-to-refresh resets currPage and
 * reloads through handler message 1, while load-more bumps currPage and calls initData directly.
 * Message 2 flips a ViewAnimator every three seconds while resumed, and onPause/onResume stop and
 * restart that loop and the banner carousel.
 */
package com.rentetia.douniu.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.ShopAllAdapter;
import com.rentetia.douniu.adapter.recycleView.ShopNewAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.Shop.HomeBean;
import com.rentetia.douniu.bean.Shop.ShopLunBoBean;
import com.rentetia.douniu.bean.Shop.SpmallListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.ActivityShipinWeb;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.MyLunBo;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.InnerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ActivityShop extends BaseActivity {

    private static final String TAG = "ActivityShop";
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;

    //    頂部LunBo
    @BindView(R.id.inwerview)
    InnerView inwerview;
    @BindView(R.id.item_home_pic_ll)
    LinearLayout itemHomePicLl;
    @BindView(R.id.va_activity_shop)
    ViewAnimator vaActivityShop;

    //    推荐UI
    @BindView(R.id.iv_recommend1)
    ImageView ivRecommend1;
    @BindView(R.id.tv_recommend1_a)
    TextView tvRecommend1A;
    @BindView(R.id.tv_recommend1_b)
    TextView tvRecommend1B;
    @BindView(R.id.tv_recommend1_c)
    TextView tvRecommend1C;
    @BindView(R.id.iv_recommend2)
    ImageView ivRecommend2;
    @BindView(R.id.tv_recommend2_a)
    TextView tvRecommend2A;
    @BindView(R.id.tv_recommend2_b)
    TextView tvRecommend2B;
    @BindView(R.id.tv_recommend2_c)
    TextView tvRecommend2C;
    @BindView(R.id.iv_recommend3)
    ImageView ivRecommend3;
    @BindView(R.id.tv_recommend3_a)
    TextView tvRecommend3A;
    @BindView(R.id.tv_recommend3_b)
    TextView tvRecommend3B;
    @BindView(R.id.tv_recommend3_c)
    TextView tvRecommend3C;
    @BindView(R.id.tv_today_recommend)
    TextView tvTodayRecommend;

    @BindView(R.id.tv_hot_new)
    TextView tvHotNew;
    //  热门新品
    @BindView(R.id.rv_shop_new)
    RecyclerView rvShopNew;
    @BindView(R.id.tv_all_shop)
    TextView tvAllShop;
    @BindView(R.id.rv_all_shop)
    RecyclerView rvAllShop;
    @BindView(R.id.srl_shop_home)
    SmartRefreshLayout smartShopLayout;
    private ShopAllAdapter shopAllAdapter;


    /**
     * Delay in milliseconds between ViewAnimator flips driven by handler message 2.
     */
    final private long TIME_INTERVAL = 3000;
    private HomeBean homeBean;
    /**
     * Page requested next; 1 means a full reload that also rebuilds the banner, any larger value
     * appends goods.
     */
    private int currPage = 1;
    private boolean first=true;

    /**
     * Banner items, replaced wholesale by each successful page-1 response and padded to one blank
     * item when that response has none.
     */
    private ArrayList<SpmallListBean.SpMallLunBoListBean> bannerList = new ArrayList<>();
    private ArrayList<ShopLunBoBean> textList = new ArrayList<>();
    private ArrayList<ShopLunBoBean> recommendList = new ArrayList<>();
    private ArrayList<ShopLunBoBean> hotList = new ArrayList<>();

    /**
     * Goods from the latest successful response only; on page 1 they become the adapter's data, on
     * later pages they are appended to it.
     */
    private ArrayList<SpmallListBean.SpMallGoodsListBean> goodsList = new ArrayList<>();

    private ShopNewAdapter adapter;
    private MyLunBo lunBo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        LogUtils.e(TAG+ "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // initView has to run first, because initData's response handler uses adapter and
        // shopAllAdapter, which initHotNew and initAll create.
        initView();
        initData();
    }

    /**
     * The four lists are cleared in place rather than replaced; any exception is printed and
     * swallowed so a refresh still goes on to initData.
     */
    private void clearData() {
        try {
            bannerList.clear();
            textList.clear();
            recommendList.clear();
            hotList.clear();
            // A new list, as the goods adapter still shows the one it was given until the reload lands.
            goodsList = new ArrayList<>();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView() {
        tvBaseTitle.setText("商城");
        ivBaseEdit.setVisibility(View.GONE);
        // Minimum banner height is 9/16 of the screen width with integer division first, e.g.
        // width 1080 gives 1080/16 = 67, times 9 = 603 pixels.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int minimumHeight = (width / 16) * 9;
        inwerview.setMinimumHeight(minimumHeight);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColors(ColorUtils.getColorAccent(this), Color.WHITE);
        smartShopLayout.setRefreshHeader(classicsHeader);
        // Refresh does not call initData directly; it goes through handler message 1, which clears
        // the lists before reloading.
        smartShopLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                handler.sendEmptyMessage(1);
            }
        });
        smartShopLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. onError steps it back, so after a failed
                // load the next load-more asks for the same page again.
                currPage++;
                initData();
            }
        });
        initHotNew();
        initAll();
    }

    private void initData() {
        // Only the page number is sent, as a string, e.g. page 3 becomes "3".
        HashMap hashMap = new HashMap();
        hashMap.put("page", currPage + "");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<SpmallListBean>() {
            @Override
            public void onResponse(SpmallListBean bean, int what) {
                // A null bean is ignored; neither finishRefresh nor finishLoadMore is called for
                // it here.
                if (bean == null)
                    return;
                try {
                    // Only a success business code changes the screen; any other code leaves the
                    // lists and currPage as they are.
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                        goodsList = bean.getSpMallGoodsList();

                        // Page 1 replaces the banner and the goods list; later pages only append
                        // goods.
                        if (currPage == 1) {
                            bean.getSpMallLunBoList();
                            SpmallListBean.SpMallLunBoListBean spMallLunBoListBean = new SpmallListBean.SpMallLunBoListBean();
                            bannerList = bean.getSpMallLunBoList();
                            // Keep one empty banner so the carousel still shows the placeholder image
                            if (bannerList == null || bannerList.size() == 0) {
                                bannerList = new ArrayList<>();
                                SpmallListBean.SpMallLunBoListBean listBean = new SpmallListBean.SpMallLunBoListBean();
                                bannerList.add(listBean);
                            }
                            // lunBopicture acts only on a non-empty bannerList, which the padding
                            // above guarantees on page 1.
                            lunBopicture();
                            adapter.notifyDataSetChanged();
                            shopAllAdapter.setData(goodsList);
                            shopAllAdapter.notifyDataSetChanged();
                            // The 800 ms delay keeps the refresh header visible briefly before it
                            // closes as a success.
                            smartShopLayout.finishRefresh(800);
                        } else {
                            // Appends this response's page after the goods already shown.
                            shopAllAdapter.addData(goodsList);
                            shopAllAdapter.notifyDataSetChanged();
                            smartShopLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while applying the response are printed and swallowed, and in
                    // that case the refresh or load-more is not finished here.
                    e.printStackTrace();
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int what) {
                // currPage above 1 means this was a load-more, so the failure goes to the footer;
                // otherwise the header's refresh is marked failed. E.g. a failed load of page 3
                // leaves currPage at 2.
                if (currPage > 1) {
                    currPage--;
                    smartShopLayout.finishLoadMore(false);
                } else {
                    smartShopLayout.finishRefresh(false);
                }
            }
        }).postSign(getResources().getString(R.string.mallList), true, hashMap, SpmallListBean.class);

    }

    private void initAll() {
        rvAllShop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopAllAdapter = new ShopAllAdapter(this, goodsList);
        rvAllShop.setAdapter(shopAllAdapter);
        shopAllAdapter.setOnItemClicListener(new ShopAllAdapter.OnItemClicListener() {
            @Override
            public void onItemClic(int position) {
                // Reads from the adapter's own data rather than goodsList, because goodsList holds
                // only the latest response page.
                SpmallListBean.SpMallGoodsListBean spMallGoodsListBean = shopAllAdapter.getData().get(position);
                HomeChannelJumpUtils.jumpToShopDetail(ActivityShop.this, spMallGoodsListBean.getGoodId() + "", spMallGoodsListBean.getSgSubcribeType(), spMallGoodsListBean.getSgGoodType());
                MobclickAgent.onEvent(ActivityShop.this, "sp_home_all", "商城首页全部商品列表点击 ");
                // Stores a marker string under a key of the same text.
                SpTools.setString(ActivityShop.this, "sp_home_all_buy", "sp_home_all_buy");
            }
        });
    }

    private void initHotNew() {
        // The new-items adapter is built on hotList, the same list object that clearData empties.
        adapter = new ShopNewAdapter(this, hotList);
        adapter.setOnItemClickListener(new ShopNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClic(View view, int position) {
                MobclickAgent.onEvent(ActivityShop.this, "sp_home_recommend", "商城首页热门新品栏目点击 ");
                SpTools.setString(ActivityShop.this, "sp_home_recommend_buy", "sp_home_recommend_buy");
            }
        });
        rvShopNew.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShopNew.setItemAnimator(new DefaultItemAnimator());
        rvShopNew.setAdapter(adapter);
    }

    // 1: reload from the first page, 2: flip the ViewAnimator and reschedule
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler constructor uses the creating thread's looper, so these
            // messages are handled on the thread that built the activity.
            switch (msg.what) {
                case 2:
                    showNext();
                    // Rescheduling from inside the handler keeps the loop going every
                    // TIME_INTERVAL until onPause removes the pending message 2.
                    handler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
                    break;
                case 1:
                    // Posting to the layout runs the clear-and-reload after the current refresh
                    // callback has returned.
                    smartShopLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            clearData();
                            initData();
                        }
                    });
                    break;
            }
        }
    };

    private void lunBopicture() {
        // Nothing happens for an empty list; a successful page-1 response always pads it to at
        // least one item.
        if (bannerList.size() > 0) {
            // The first call creates the adapter and the carousel; later calls give the new list
            // to both, so a refresh changes the banner count without starting a second carousel.
            if (myPicAdapter == null) {
                myPicAdapter = new MyPicAdapter(bannerList);
            } else {
                myPicAdapter.setDatas(bannerList);
                lunBo.setLunBoSize(bannerList.size());
            }
            if (lunBo == null) {
                // The carousel is started only here; afterwards onPause and onResume stop and
                // restart it.
                lunBo = new MyLunBo(itemHomePicLl, inwerview, bannerList.size());
                lunBo.startLunBO();
            } else {
                lunBo.setLunBoSize(bannerList.size());
            }
            inwerview.setAdapter(myPicAdapter);
        }
    }

    private MyPicAdapter myPicAdapter;

    /**
     * Each flip slides the current child up and out and the next one in from below; ViewAnimator
     * wraps to the first child after the last.
     */
    public void showNext() {
        vaActivityShop.setOutAnimation(this, R.anim.slide_up_out);
        vaActivityShop.setInAnimation(this, R.anim.slide_down_in);
        vaActivityShop.showNext();
    }

    @OnClick({R.id.iv_base_back, R.id.tv_hot_new, R.id.tv_today_recommend, R.id.tv_all_shop})
    public void onViewClicked(View view) {
        // Four views are bound to this method, but only the back button does anything here.
        if (view.getId() == R.id.iv_base_back) finish();
    }

    private void jumpDetail(SpmallListBean.SpMallLunBoListBean item) {
        // Picks the screen from string codes: srdType "1" with subscribe type "1" picks by good
        // type ("1" video, "2" voice, else image); srdType "1" with another subscribe type opens
        // the list screen with both types as extras; any other non-empty srdType opens the web
        // screen with fkTarget as "url". An empty srdType opens nothing.
        if (item.getSrdType().equals("")) {
            return;
        }
        Intent intent = null;
        if (item.getSrdType().equals("1")) {
            if (item.getSgSubscribeType().equals("1")) {
                if (item.getSgGoodType().equals("1")) {
                    intent = new Intent(this, ShopVideoDetail.class);
                } else if (item.getSgGoodType().equals("2")) {
                    intent = new Intent(this, ActivityVoicedetail.class);
                } else {
                    intent = new Intent(this, ShopImageDetail.class);
                }
            } else {
                intent = new Intent(this, ActivityDetailList.class);
                intent.putExtra("sg_good_type", item.getSgGoodType());
                intent.putExtra("sg_subscribe_type", item.getSgSubscribeType());
            }
        } else {
            intent = new Intent(this, ActivityShipinWeb.class);
            intent.putExtra("url", item.getFkTarget());
        }
        // Every branch also receives fkTarget under "id".
        intent.putExtra("id", item.getFkTarget());
        startActivity(intent);
        // Zero for both animations turns off the transition for this switch.
        overridePendingTransition(0, 0);
    }

    /**
     * Each page is a plain ImageView created for its position and removed when destroyed; the item
     * shown is the position modulo the list size.
     */
    private class MyPicAdapter extends PagerAdapter {
        private List<SpmallListBean.SpMallLunBoListBean> mDatas;

        public MyPicAdapter(List<SpmallListBean.SpMallLunBoListBean> datas) {
            this.mDatas = datas;
        }

        // Effectively endless paging for the looping carousel
        @Override
        public int getCount() {
            return mDatas != null ? Integer.MAX_VALUE : 0;
        }

        /**
         * Swaps the list reference and tells the pager its data changed.
         */
        public void setDatas(List<SpmallListBean.SpMallLunBoListBean> datas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(ActivityShop.this);
            // An empty list shows the placeholder without a click handler, which also keeps the
            // modulo below from dividing by zero.
            if (mDatas.size() == 0) {
                Glide.with(ActivityShop.this).load(R.drawable.shop_defout_horizontal_msall)
                        .apply(new RequestOptions().placeholder(R.drawable.shop_defout_horizontal_msall).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(imageView);
                return imageView;
            }

            // E.g. with 3 banners, position 7 shows item 7 % 3 = 1.
            final int i = position % mDatas.size();
            final SpmallListBean.SpMallLunBoListBean item = mDatas.get(i);
            Glide.with(ActivityShop.this).load(mDatas.get(i).getSrdImgUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.shop_defout_horizontal_msall)
                            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the banner item captured when the page was built.
                    jumpDetail(item);
                    MobclickAgent.onEvent(ActivityShop.this, "sp_home_banner", "商城首页Banner点击");
                    SpTools.setString(ActivityShop.this, "sp_home_banner_buy", "sp_home_banner_buy");
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object from instantiateItem is the ImageView itself, which isViewFromObject
            // matches by identity.
            container.removeView((View) object);
        }

    }

    /**
     * Set in onPause so onResume can tell a return from pause apart from the first resume after
     * creation.
     */
    private boolean isOnPause = false;

    @Override
    protected void onPause() {
        isOnPause = true;
        // Pending flips are removed so none fire while paused; onResume schedules a fresh one.
        handler.removeMessages(2);
        if (lunBo != null) {
            lunBo.stopLunBO();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Every resume schedules a flip, the first one included, so the loop starts TIME_INTERVAL
        // after the screen appears.
        handler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
        if (isOnPause) {
            // lunBo is still null if no page-1 response has arrived yet.
            if (lunBo != null) {
                lunBo.restartLunBO();
            }
            isOnPause = false;
        }
        super.onResume();
    }
}

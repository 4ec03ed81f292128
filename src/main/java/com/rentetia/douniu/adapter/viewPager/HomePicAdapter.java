/*
 * Feeds a ViewPager with banner images that loop without end: getCount reports Integer.MAX_VALUE
 * whenever the list has items, and instantiateItem maps each page position back into the list with
 * a modulo. Each page is a new ImageView filled by Glide. Tapping a page builds a URL from that
 * banner's fields and passes it, with the banner type, to WebViewJumpUtil. setDatas swaps the
 * list, and because getItemPosition returns POSITION_NONE, every page is then rebuilt.
 */
package com.rentetia.douniu.adapter.viewPager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.HomeBean;
import com.rentetia.douniu.utils.jump.WebViewJumpUtil;

import java.util.List;

public class HomePicAdapter extends PagerAdapter {

    private List<HomeBean.HomeDataBean.BannerList> mDatas;

    private Context context;
    private int width;


    public HomePicAdapter(List<HomeBean.HomeDataBean.BannerList> mDatas,Context context){
        this.mDatas = mDatas;

        this.context = context;


        width = WindowScreenUtils.getScreenWidth(context);

    }
    @Override
    public int getCount() {

        // 无限轮播
        if(mDatas != null && !mDatas.isEmpty()){
            // A huge count lets the user keep swiping in either direction. A null or empty list
            // gives 0, so no page is requested and the modulo in instantiateItem never divides by
            // a zero size.
            return Integer.MAX_VALUE;
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public void setDatas(List<HomeBean.HomeDataBean.BannerList> list){
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged all
        // pages are destroyed and recreated from the new list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // For example, with 3 banners, position 7 gives 7 % 3 = 1, which is the second banner.
        final int pos = position % mDatas.size();

        ImageView imageView = new ImageView(context);

        // The placeholder shows while loading, the fade is disabled, and both source and
        // transformed images are cached on disk.
        Glide.with(context).load(mDatas.get(pos).image).apply(new RequestOptions().placeholder(R.drawable.shop_defout_horizontal_msall).
                dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        container.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the current mDatas at the index captured when the page was
                // built.
                HomeBean.HomeDataBean.BannerList bannerList = mDatas.get(pos);

                String url = bannerList.url;

                // For these types, two extra fields are appended with commas. For example, url "a"
                // with ncProType 1 and ncConType 2 becomes "a,1,2". Any other type passes the url
                // unchanged.
                if("m1017".equals(bannerList.type) || "m1002".equals(bannerList.type)) {
                    url += "," + bannerList.ncProType + "," + bannerList.ncConType;
                }else if("m1003".equals(bannerList.type)) {
                    url += "," + bannerList.lvrLiveType + "," + bannerList.lvrType;
                }

                WebViewJumpUtil.jumpToActivity(context, bannerList.type, url);
            }
        });


        return imageView;

    }

    /**
     * @param object  销毁的对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem, so casting it to View removes
        // exactly the page added there.
        container.removeView((View)object);
    }

}

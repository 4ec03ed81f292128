/*
 * Shows two pages in a ViewPager, JinNiuFragment and JifenFragment, under two text tabs that act
 * as a segmented switch. Page 0 belongs to tvShopconsume with the left rounded background, and
 * page 1 to tvOtherconsume with the right one. Both paths restyle the tabs the same way: tapping a
 * tab moves the pager, and swiping fires the page listener. The active tab gets the accent colour
 * and its background, and the other gets white text and no background. The drawables must be
 * loaded before initdata, because the listener uses them.
 */
package com.rentetia.douniu.activity.myself;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ResourceUtil;
import com.rentetia.douniu.view.fragment.JifenFragment;
import com.rentetia.douniu.view.fragment.JinNiuFragment;

import java.util.ArrayList;
import java.util.List;

public class ConsumeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_shopconsume)
    TextView tvShopconsume;
    @BindView(R.id.tv_otherconsume)
    TextView tvOtherconsume;

    @BindView(R.id.vp_myself_consume)
    ViewPager mViewPager;

    private BarItemAdapter mAdapter;
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    /**
     * Loaded once in onCreate and reused on every tab switch.
     */
    private Drawable shape_left;//左按钮，需要修改button的background
    private Drawable shape_right;//右按钮，需要修改button的background
    private JinNiuFragment jinNiuFragment;
    private JifenFragment jifenFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_consume);
        ButterKnife.bind(this);
        Resources resources = this.getResources();
        // Loaded before initdata, since the page listener set up there applies these drawables.
        shape_left = resources.getDrawable(R.drawable.backgroud_bg_white_left);
        shape_right = resources.getDrawable(R.drawable.backgroud_bg_white_right);
        initdata();
    }

    private void initdata() {
         // Titles come from a string array, and their order must match the fragment order below:
         // title 0 labels the JinNiu page.
         if (list_title.size()==0){
             String[] array = ResourceUtil.getResource().getStringArray(R.array.fragment_myself_shop_consume_titles);
             for (int i = 0; i < array.length; i++) {
                 list_title.add(array[i]);
             }
         }
        // The null checks keep existing fragment instances if initdata runs again.
        if (jinNiuFragment ==null){
            jinNiuFragment = new JinNiuFragment();
        }
        if (jifenFragment ==null){
            jifenFragment = new JifenFragment();
        }

        // The list order sets the page index, 0 for JinNiu and 1 for Jifen. The tab mapping in
        // both handlers relies on this order.
        if (list_fragment.size() ==0){
            list_fragment.add(jinNiuFragment);
            list_fragment.add(jifenFragment);
        }
        // The adapter gets the activity's support fragment manager plus the fragment and title
        // lists.
        mAdapter= new BarItemAdapter(getSupportFragmentManager(),list_fragment,list_title);
        mViewPager.setAdapter(mAdapter);
        // The listener is only added after this call, so it does not restyle the tabs for this
        // first page; their starting look comes from the layout.
        mViewPager.setCurrentItem(0);//设置viewpager第一加载的fragment，0表示index
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. For either one, the selected tab is highlighted
                // and the other is reset.
                if (position == 0) {
                    tvShopconsume.setTextColor(ColorUtils.getColorAccent(ConsumeActivity.this));
                    tvShopconsume.setBackground(shape_left);
                    tvOtherconsume.setTextColor(Color.WHITE);
                    tvOtherconsume.setBackground(null);
                } else if (position == 1) {
                    tvOtherconsume.setTextColor(ColorUtils.getColorAccent(ConsumeActivity.this));
                    tvOtherconsume.setBackground(shape_right);
                    tvShopconsume.setTextColor(Color.WHITE);
                    tvShopconsume.setBackground(null);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_shopconsume, R.id.tv_otherconsume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Changing the pager to a different page also fires onPageSelected, which applies the
            // same styling. Both paths must stay in sync.
            case R.id.tv_shopconsume:
                mViewPager.setCurrentItem(0);
                tvShopconsume.setTextColor(ColorUtils.getColorAccent(this));
                tvShopconsume.setBackground(shape_left);
                tvOtherconsume.setTextColor(Color.WHITE);
                tvOtherconsume.setBackground(null);
                break;
            case R.id.tv_otherconsume:
                mViewPager.setCurrentItem(1);
                tvOtherconsume.setTextColor(ColorUtils.getColorAccent(this));
                tvOtherconsume.setBackground(shape_right);
                tvShopconsume.setTextColor(Color.WHITE);
                tvShopconsume.setBackground(null);
                break;
        }
    }
}

/*
 * Shows a tabbed pager of advisor areas, with one FragmentAdvisorArea per entry of a
 * ShouxiAreaListBean, each given its entry's type. The list comes from the "listBean" extra or,
 * when that is absent, from a signed request to the sxAreaArr endpoint. In both cases initview
 * builds the fragments and titles and a map from each entry's type to its tab index. It then opens
 * the tab whose type equals the "areaId" extra, or the first tab when no entry matches.
 */
package com.rentetia.douniu.activity.advisor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.shouxi.ShouxiAreaListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.TablayoutUtil;
import com.rentetia.douniu.view.fragment.FragmentAdvisorArea;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AAdvisorAreaList extends BaseActivity {
    private static final String TAG = "AAdvisorAreaList";

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tl_advisor_home)
    TabLayout tabLayout;
    @BindView(R.id.vp_advisor_home)
    ViewPager viewPager;

    /**
     * Maps an entry's type to its tab position; if two entries share a type, the later index wins.
     */
    private Map<String,Integer> jumpIndexMap;
    private ShouxiAreaListBean listBean;

    private String jumpAreaId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_area);
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        ButterKnife.bind(this);
        jumpAreaId = getIntent().getStringExtra("areaId");
        listBean = (ShouxiAreaListBean) getIntent().getSerializableExtra("listBean");
        // A passed-in list skips the network request entirely.
        if(listBean == null){
            initData();
        }else{
            initview();
        }
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName()+jumpAreaId+" "+listBean);
    }

    private void initData() {
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShouxiAreaListBean>() {
            @Override
            public void onResponse(ShouxiAreaListBean bean, int id) {
                // A missing body or code ends here with no toast and no tabs.
                if(bean == null || bean.businessCode == null){
                    return;
                }
                // Code "10" builds tabs only for a non-empty list, so an empty list leaves the
                // pager without an adapter.
                if (bean.businessCode.equals("10")) {
                    if(bean.arrList.size()>0){
                        listBean = bean;
                        initview();
                    }
                }else if (bean.businessCode.equals("30")) {
                    ToastUtils.toastMessage(bean.businessMessage);
                }else if(bean.businessCode.equals("20")){
                    // no toast for this code
                }else{
                    if(!TextUtils.isEmpty(bean.businessMessage)){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.sxAreaArr), true, null, ShouxiAreaListBean.class);
    }

    private void initview() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> mTitleList = new ArrayList<>();
        jumpIndexMap = new HashMap<>();
        tvBaseTitle.setText("首席工作室");

        // Rebuilds the titles, fragments and index map from scratch on every call.
        if(listBean!=null&&listBean.arrList.size()>0){
            for(int i=0;i<listBean.arrList.size();i++){
                mTitleList.add(listBean.arrList.get(i).title);
                FragmentAdvisorArea fragmentHomeBlock = new FragmentAdvisorArea();
                Bundle bundle = new Bundle();
                bundle.putString("type",listBean.arrList.get(i).type);
                fragmentHomeBlock.setArguments(bundle);
                fragments.add(fragmentHomeBlock);
                jumpIndexMap.put(listBean.arrList.get(i).type,i);
            }
        }

        int mIndex = 0;
        // Example: if areaId "x" maps to index 2, tab 2 opens; an unknown or empty areaId falls
        // back to 0.
        if(!TextUtils.isEmpty(jumpAreaId)){
            Integer areaId = jumpIndexMap.get(jumpAreaId);
            mIndex = areaId!=null?areaId:0;
        }


        BarItemAdapter adapter = new BarItemAdapter(getSupportFragmentManager(), fragments, mTitleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Posted so it runs after the TabLayout has been laid out with its tabs; both size
        // arguments convert 0 px, so they are 0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtil.setIndicator(tabLayout, UnitTurnUtil.px2dip(ContextUtil.getContext(), 0), UnitTurnUtil.px2dip(ContextUtil.getContext(), 0));
            }
        });
        // Selected after the adapter and tabs are attached so the tab strip follows the page.
        viewPager.setCurrentItem(mIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    @OnClick({R.id.iv_base_backto, R.id.tv_base_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            // Tapping the title does nothing.
            case R.id.tv_base_title:
                break;
        }
    }
}

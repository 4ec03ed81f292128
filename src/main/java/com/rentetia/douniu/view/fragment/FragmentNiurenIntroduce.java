/*
 * Shows the introduction tab of one course. On each resume it reads the course detail and title
 * held by ActivityNiurenOnce, fills an advisor row with photo, name, follower count and price when
 * the course has an advisor, and sets the title. It then loads the course description URL into a
 * WebView that has a JavaScript bridge. Tapping the advisor row opens ActivityAdvisorStudio with
 * the advisor id. The fragment makes no request of its own, so ActivityNiurenOnce must hold its
 * data before initDataOnResume runs.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.niurenke.CourseVideoInfo;
import com.rentetia.douniu.module_web.JsInterface;
import com.rentetia.util.WebSettingUtil;

public class FragmentNiurenIntroduce extends BaseFragment {

    private static final String TAG = "FragmentNiurenIntroduce";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_advosor)
    ImageView ivAdvosor;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_advisor)
    TextView tvAdvisor;
    @BindView(R.id.tv_concern_count)
    TextView tvConcernCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_advisor)
    LinearLayout llAdvisor;
    @BindView(R.id.line)
    View line;

    /**
     * Course detail shared by ActivityNiurenOnce; it is set on each resume and read again by the
     * click handler for the advisor id.
     */
    public CourseVideoInfo result;       //请求详情返回的数据

    private View view;
    private String tltle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a root, then bound, so the @BindView fields point into
        // this view before initDataOnResume uses them.
        view = inflater.inflate(R.layout.fragment_niuren_introduce, null, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {// 如果布局已经添加了父控件就移除此控件
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initDataOnResume() {
        result = ActivityNiurenOnce.getDada();  //获取视频课程的内容
        tltle = ActivityNiurenOnce.getNiurenTitle();
        // An advisor id of "-1" marks a course with no advisor, so the advisor row and divider
        // stay as the layout defines them.
        if (!result.shouxi.sxId.equals("-1")) {                         //存在投顾显示投顾视图
            llAdvisor.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            //圆形加载头像
            Glide.with(getActivity()).load(result.shouxi.auPhoto)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.home_adviosr_img)).into(ivAdvosor);
            tvAdvisor.setText(result.shouxi.auName);
            tvConcernCount.setText(result.shouxi.dfDycount);
            tvConcernCount.setText(result.shouxi.dfDycount);
            // A price of "0" hides the whole price row; any other value, e.g. "30", is shown as
            // text.
            if (result.videoInfo.niubi.equals("0")) {
                llPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText(result.videoInfo.niubi);
            }

        }
        tvTitle.setText(tltle);
        // Settings are applied and the bridge is added before loadUrl, so the page loads with
        // them; page scripts reach the bridge as window.JSInterface.
        WebSettingUtil.webSetting(webview);
        webview.addJavascriptInterface(new JsInterface(getActivity(), webview), "JSInterface");
        webview.loadUrl(result.videoInfo.ncDescribe);
    }

    @OnClick(R.id.ll_advisor)
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_advisor://点击进入投顾页面
                LogUtils.e("FragmentNiurenIntroduce----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                Intent intent = new Intent(getActivity(), ActivityAdvisorStudio.class);
                // Integer.parseInt turns an sxId such as "25" into the int extra 25, passed under
                // the key "id".
                intent.putExtra("id", Integer.parseInt(result.shouxi.sxId));
                startActivity(intent);
                break;
        }
    }
}

/*
 * Builds the course home screen from one signed request. Each model in the response becomes a
 * titled two-column grid of videos with a link to its full list, and an empty state is shown when
 * there are no models. visitInternet runs from initDataOnResume, on pull to refresh, and in
 * onResume when the user is logged in. A successful load with models rebuilds every section.
 * addView reads the needLogin flag from the latest response, so that flag is stored before the
 * sections are built. A ToTopBean event scrolls back to the top.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenListMore;
import com.rentetia.douniu.activity.niurenke.NiurenSubAvtivty;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenListAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.bean.niurenke.CourseVideoHomeList;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollegeFragment extends BaseFragment {
    private static final String TAG = "CollegeFragment";

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smart_lesson_home)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scroll)
    MyScrollview myScrollview;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_niuren_sub)
    ImageView ivNiurenSub;


    Unbinder unbinder;

    private NiurenListAdapter adapter;
    private View view;

    /**
     * These hold only the most recently built section, because addView overwrites them for each
     * model.
     */
    private View listmodelView;
    private LinearLayout llMore;
    private RecyclerView recycleview;
    private TextView modelTitle;
    private CourseVideoHomeList result;
    /**
     * Copied from the latest successful response and passed to each section's adapter as a yes or
     * no, true only for 1.
     */
    private String needLogin;

    /*******************************************************************
     * 生命周期方法
     ******************************************************************/

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unregistered here because initViewOnCreateView registers again each time the view is
        // created.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ToTopBean bus) {
        // Runs on the poster's thread, so posts must come from the main thread to touch the scroll
        // view.
        myScrollview.scrollTo(0,0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName() + "---isVisibleToUser=" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());


        if (view == null)
            view = inflater.inflate(R.layout.fragment_advisor_home_lesson, null);
        // The cached view may still sit in the previous container and is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        visitInternet();
    }

    @Override
    public void initListener() {
        super.initListener();
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        // Only pull to refresh is enabled, and the header's primary colours are white and black.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                visitInternet();
                // The indicator closes after a fixed 500 ms whether or not the request has
                // answered, since the request callbacks do not touch it.
                smartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);

            }
        });
    }


    private void visitInternet() {
        BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoHomeList>() {
            @Override
            public void onError(Call call, Exception e, int position) {
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

            @Override
            public void onResponse(CourseVideoHomeList response, int position) {

                // A missing response or businessCode is dropped without any message, and network
                // errors reach onError, which does nothing.
                if (response == null || response.businessCode == null) {
                    return;
                }

                // Only code 10 counts as success; any other code shows businessMessage as a toast
                // when it is not empty.
                if (response.businessCode.equals("10")) {
                    result = response;
                    // needLogin must be set before the loop below, because addView reads it for
                    // every section.
                    needLogin = result.needLogin;
                    if (result.models != null && result.models.size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        // Old sections are removed first, so repeated loads from refresh and
                        // resume do not stack duplicates.
                        if(llContent.getChildCount() != 0 ){
                            llContent.removeAllViews();
                        }
                        for (int i = 0; i < result.models.size(); i++) {
                            addView(result.models.get(i));
                        }
                    } else {
                        llContent.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);

                    }

                    // The subscription entry is shown only when showSub is exactly 1.
                    if ("1".equals(response.showSub)) {
                        ivNiurenSub.setVisibility(View.VISIBLE);
                    } else {
                        ivNiurenSub.setVisibility(View.GONE);
                    }

                } else {
                    if (!TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                }

            }
        });
        // No parameters are posted; the endpoint comes from a string resource and the body is
        // parsed into CourseVideoHomeList.
        baseInternetRequestNew.postSign(getResources().getString(R.string.courseVideoSyList), true, null, CourseVideoHomeList.class);

    }

    /**
     * Inflates one section for a model and appends it to llContent, so sections appear in the
     * order of the models list.
     */
    private void addView(final CourseVideoHomeList.AppNiurenCouresModel model) {

        listmodelView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_niuren_listmodel, null);
        modelTitle = (TextView) listmodelView.findViewById(R.id.tv_niuren_model_title);
        llMore = (LinearLayout) listmodelView.findViewById(R.id.ll_more);
        modelTitle.setText(model.ncmName);
        recycleview = (RecyclerView) listmodelView.findViewById(R.id.rv_niuren);
        // Two columns filled row by row, so positions 0 and 1 form the first row.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        adapter = new NiurenListAdapter(getActivity(), model.videos);
        adapter.setNeedLogin("1".equals(needLogin));
        recycleview.setAdapter(adapter);
        recycleview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even positions are in the left column and odd ones in the right. Position 0 gets
                // 3 px on its right and position 1 gets 3 px on its left, which gives a 6 px gap
                // between columns and none at the outer edges.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = 3;
                } else {
                    outRect.left = 3;
                    outRect.right = 0;
                }
            }
        });
        llContent.addView(listmodelView);
        // Each listener captures its own model, so every section's more link opens that section's
        // model.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityNiurenListMore.class);
                intent.putExtra("ncm_id", model.ncmId);
                intent.putExtra("ncm_name", model.ncmName);
                startActivity(intent);
                MobclickAgent.onEvent(getContext(),"college_all","斗牛学院查看全部按钮点击");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the sections only when the login flag in shared preferences is set.
        if (SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            visitInternet();
        }

    }


    @OnClick({R.id.rl_empty, 2131297572, R.id.iv_niuren_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_niuren_sub:

                getActivity().startActivity(new Intent(getActivity(), NiurenSubAvtivty.class));
                break;
            case R.id.rl_empty:
                // A tap on the empty state opens login only for a logged-out user; a logged-in
                // user's tap does nothing.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    Intent   intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);

                }
                break;
        }
    }
}

/*
 * Shows the signed-in user's gold pool list in a pull-to-refresh, load-more recycler, fetching 20
 * items per page from the server. initViewOnCreateView inflates and binds the layout once.
 * initDataOnResume and the refresh listener reset currentPage to 1, load-more raises it, and
 * visitInternet posts the request for currentPage. The response callback either rebuilds the
 * adapter for page 1 or appends to it, and on error it rolls the page counter back. A shared flag
 * in CommonVariables, checked in onResume, forces one more fetch.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Advisor.GoldPoolListAdvisorAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.goldpool.JgcListBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.CommonVariables;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

public class FragmentMyselfAllGoldMiddle extends BaseFragment {

    @BindView(R.id.rv_advisor_home_gold)
    PullLoadMoreRecyclerView mRecyclerView; // 金池列表

    private int currentPage = 1; // 当前页
    private GoldPoolListAdvisorAdapter mGoldAdapter; // 金池列表适配器

    private View view; // 本界面的总视图

    private JgcListBean result; // 用来接收服务器返回的金池列表数据

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The view is kept across calls, so a re-created fragment view reuses it. It must first be
        // detached from any old parent, because a view can have only one parent and adding it to
        // the new container would otherwise fail.
        if(null == view){
            view = inflater.inflate(R.layout.fragment_advisor_home_gold, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if(null != parent){
            parent.removeView(view);
        }

        // 绑定视图：
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void initDataOnResume() {
        // This reloads from page 1 so the list is rebuilt rather than appended to.
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("djfType","1");
        // The user id comes from shared preferences and falls back to "0" when none is stored.
        map.put("sxId", SpTools.getString(getActivity(),"USERID","0"));
        map.put("pageNow",currentPage+"");
        map.put("pageSize","20");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.myselfgp), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                // NewsInternetRequest hands a network error on as a null response.
                if (response == null) {
                    onError(null);
                }
                result = new Gson().fromJson(response, JgcListBean.class);
                if(null != result && result.code.equals("200")){
                    // Page 1 replaces the adapter outright, so a refresh discards earlier pages.
                    // Later pages reuse mGoldAdapter, so it must already have been built by a page
                    // 1 response.
                    if(currentPage == 1){
                        mGoldAdapter = new GoldPoolListAdvisorAdapter(getActivity(), result.data.jgcFaList);
                        mRecyclerView.setLinearLayout(); // 给RecyclerView设置布局
                        mRecyclerView.setAdapter(mGoldAdapter); // 设置RecyclerView的适配器
                    } else {
                        if(result.data.jgcFaList.size() > 0){
                            mGoldAdapter.addDatas(result.data.jgcFaList);
                        } else {
                            ToastUtils.toastMessage("没有更多数据了");
                        }
                    }
                } else if(null != result) {
                    ToastUtils.toastMessage(result.message);
                }
            }

            @Override
            public String onError(Exception error) {
                // This undoes the increment from onLoadMore so the next load-more asks for the
                // same page again; for example, a failure while fetching page 3 leaves currentPage
                // at 2.
                if (currentPage > 1) {
                    currentPage--;
                }
                return null;
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                visitInternet();
                // The spinner is stopped after a fixed delay, not when the response arrives.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                },1000);
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                },800);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so each time it is set causes exactly one reload;
        // that reload uses currentPage as it stands, not page 1.
        if(CommonVariables.buyGoldPoll_Middle){
            CommonVariables.buyGoldPoll_Middle = false;
            visitInternet();
        }
    }
}

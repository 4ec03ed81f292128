/*
 * Shows a two-column list of live entries for one lvr_id, loaded page by page through a signed
 * POST request. Each resume and each pull-to-refresh resets to page 1 and sends a request, and
 * load-more asks for the next page. A page-1 reply builds a new adapter, placing a live entry
 * built from sxInfo first when there is one, while later pages are appended to the existing
 * adapter. The listener, the request and the error callback all share curPage, and the pull
 * indicator is closed on a fixed delay instead of when the reply arrives.
 */
package com.rentetia.douniu.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Advisor.SxLiveListAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.SxLiveListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FragmentAdvisorHomeZhibo extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_zhibo)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;

    private View view;
    private SxLiveListAdapter adapter;
    /**
     * Page number sent with each request; it starts at 1, resume and refresh set it back to 1, and
     * a failed load-more takes it back by one.
     */
    private int curPage = 1;
    private String lvr_id;
    private String ud_ub_id;
    /**
     * True when the last page-1 reply carried at least one sxInfo entry, so the adapter's first
     * item is the live entry built from it.
     */
    private boolean isHasLive = false;
    /**
     * Kept so the decoration added by the previous page-1 reply can be removed first; RecyclerView
     * adds up the offsets of every decoration, so they would grow with each refresh.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The inflated view is kept across view re-creation, so it may still sit in an old parent;
        // Android refuses to add a view that already has a parent, hence the detach.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor_home_zhibo, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                visitInternet();
                // Completion is signalled 200 ms later whatever the request does; the null check
                // covers the view having been unbound in the meantime.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView != null) mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 200);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, and onError steps it back.
                curPage++;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView != null) mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 200);
            }
        });
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // Expects arguments holding lvr_id. Because this runs on every resume, each resume
        // reloads the list from page 1.
        Bundle bundle = getArguments();
        lvr_id = bundle.getString("lvr_id");
        ud_ub_id = bundle.getString("ud_ub_id");
        curPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        HashMap<String, String> params = new HashMap<>();
        // Every parameter is a string: page 3 is sent as "3", and lvrrType is always "2".
        params.put("page", "" + curPage);
        params.put("lvrId", lvr_id);
        params.put("lvrrType","2");
        LogUtils.e("TAG","---test4440---");
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<SxLiveListBean>() {
            @Override
            public void onResponse(SxLiveListBean result, int id) {
                // unbind sets mRecyclerView to null, so a reply that arrives after the view is
                // gone is dropped here.
                if (mRecyclerView == null) return;
                LogUtils.e("TAG","---test4441---"+result.sxInfo.size());
                if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(result.businessCode)){
                    LogUtils.e("TAG","---test4442---"+result.sxInfo.size());
                    List<SxLiveListBean.SxInfoDTO> sxInfoDTO = result.sxInfo;
                    List<SxLiveListBean.InfoDTO> infoDTO = result.info;

                    // Page 1 replaces the whole list, and any other page appends to it.
                    if (curPage == 1) {
                        // Example: one sxInfo entry and six info entries give seven items, with
                        // the live entry first, built from sxInfo's first element (its udNickname
                        // goes into lvrrDiffTime), and isHasLive set to true.
                        if(sxInfoDTO.size()>0){
                            SxLiveListBean.InfoDTO infoDto = new SxLiveListBean.InfoDTO();
                            infoDto.lvrrSmallImg = sxInfoDTO.get(0).lvrImgSmallUrl;
                            infoDto.hotNum = sxInfoDTO.get(0).hotNum;
                            infoDto.lvrrDiffTime = sxInfoDTO.get(0).udNickname;
                            infoDto.lvrrTitle = sxInfoDTO.get(0).lvrName;
                            infoDto.lvrrId = lvr_id;
                            infoDto.niubi = sxInfoDTO.get(0).niubi;
                            infoDto.yuan = sxInfoDTO.get(0).yuan;
                            infoDto.isBuy = sxInfoDTO.get(0).isBuy;
                            infoDto.lvrIsFree = sxInfoDTO.get(0).lvrIsFree;
                            // The reply may carry no info list, so one is created to hold the live
                            // entry alone.
                            if (infoDTO == null) infoDTO = new ArrayList<>();
                            infoDTO.add(0,infoDto);
                            isHasLive=true;
                        }else{
                            isHasLive=false;
                        }
                        // The failure layout is shown only when the first page comes back empty.
                        // Otherwise it is hidden.
                        if (infoDTO == null || infoDTO.size() == 0) {
                            llRequestFail.setVisibility(View.VISIBLE);
                        } else {
                            llRequestFail.setVisibility(View.GONE);
                        }
                        // A new adapter is built on every page-1 reply, and the isHasLive flag is
                        // passed to it along with the list.
                        adapter = new SxLiveListAdapter(getActivity(), infoDTO,isHasLive);
                        mRecyclerView.setGridLayout(2);
                        mRecyclerView.setAdapter(adapter);
                        if (itemDecoration != null) {
                            mRecyclerView.getRecyclerView().removeItemDecoration(itemDecoration);
                        }
                        itemDecoration = new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Even adapter positions get 5 px on the right and odd positions
                                // get 5 px on the left, so positions 0 and 1 end up 10 px apart;
                                // with one span per item, that is the gap between the two columns.
                                if(parent.getChildAdapterPosition(view)%2 == 0 ){
                                    outRect.left = 0;
                                    outRect.right = 5;
                                }else {
                                    outRect.left = 5;
                                    outRect.right = 0;
                                }
                            }
                        };
                        mRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);
                    }else {
                        // Adds to the adapter made by an earlier page-1 reply; the new page's info
                        // list is passed on as received.
                        adapter.addDatas(infoDTO);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // On a business error the server message is shown as a toast and the list
                    // stays as it was.
                    ToastUtils.toastMessage(result.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a transport failure reverses the increment made in onLoadMore; page 1 is
                // never decremented, so curPage stays at least 1.
                if (curPage > 1) {
                    curPage--;
                }
            }

        });



        // The endpoint comes from the zhiboHistoryNew string resource, and the reply is parsed
        // into SxLiveListBean before onResponse runs.
        baseInternetRequest.postSign(getString(R.string.zhiboHistoryNew), true, params, SxLiveListBean.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Holds the binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder viewUnbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }
}

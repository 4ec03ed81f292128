/*
 * Shows a paged list of voice orders inside a pull-to-refresh layout, loading page 1 on every
 * resume, on pull-down, and when the fragment becomes visible after its first resume. Pull-up
 * raises mPage and requests it only while it stays within mPageTotal. requestData posts the page
 * with a fixed appointment type. Its callback keys on the page it sent: a page-1 response builds a
 * fresh adapter, later pages append, and each successful response resets mPageTotal. A total of
 * zero replaces the list with an empty-state layout, and a failed later page steps mPage back so
 * the next pull-up asks for it again.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.askanswer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.analyst.OrderDetailActivity;
import com.rentetia.douniu.moudle.askanswer.analyst.adapter.VoiceOrderListAdaper;
import com.rentetia.douniu.moudle.askanswer.analyst.bean.VoiceOrderListBean;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class VoiceIngOrderFragment extends BaseFragment
{
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;

    /**
     * Created only when a page-1 response succeeds, so appending a later page relies on page 1
     * having loaded first.
     */
    private VoiceOrderListAdaper voiceOrderListAdaper=null;

    /**
     * 1-based page most recently asked for; reset to 1 by refresh, resume and visible hints,
     * raised only by load-more.
     */
    private int mPage=1;
    /**
     * Starts at 1, so a pull-up before any response (page 2 > 1) sends no request.
     */
    private int mPageTotal=1;

    /**
     * Set by the first onResume and never cleared here, so visibility hints that arrive before the
     * views are bound and shown do not start a request.
     */
    private boolean isOnResume=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_ing_order_voice, container,false);
        // Binding must come before the listeners below, which reach smartRefreshLayout through the
        // bound field.
        ButterKnife.bind(this, root);

        ClassicsHeader classicsHeader2 = new ClassicsHeader(getActivity());
        classicsHeader2.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        smartRefreshLayout.setRefreshHeader(classicsHeader2);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response take the rebuild branch and replace the
                // whole list.
                mPage=1;
                requestData();
                // The header closes after 500 ms whether or not the response has arrived; a page-1
                // success also closes it.
                smartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        ClassicsFooter classicsHeader = new ClassicsFooter(getActivity());
        classicsHeader.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        smartRefreshLayout.setRefreshFooter(classicsHeader);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the check: with mPageTotal 3 and mPage 3, mPage becomes 4,
                // nothing is sent, and it stays 4 until a refresh or resume resets it.
                mPage++;
                if (mPage<=mPageTotal)
                {
                    requestData();
                    // The footer is closed on a fixed 500 ms delay rather than when the response
                    // lands.
                    smartRefreshLayout.finishLoadMore(500);
                }else
                {
                    smartRefreshLayout.finishLoadMore(500);
                }
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from page 1, discarding any pages appended before.
        mPage=1;
        requestData();

        isOnResume=true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.e("TAG", "---------setUserVisibleHint------------" + isVisibleToUser);
        LogUtils.e("TAG", "---------setUserVisibleHint------------" + isOnResume);

        // Both conditions are required: the fragment must be visible now and must have resumed at
        // least once.
        if (isOnResume&&isVisibleToUser)
        {
            mPage=1;
            requestData();
        }
    }

    /**
     * Sends the current mPage. The callback decides between rebuilding and appending by the page
     * that was requested.
     */
    private void requestData(){
        final HashMap<String, String> map=new HashMap();
        // Captured because mPage can change before the callback runs, through another pull-up or a
        // reset to 1.
        final int page=mPage;

        map.put("page", ""+mPage);
        // The type comes from the first entry of OrderDetailActivity.order_status_array.
        map.put("appointmentType", OrderDetailActivity.order_status_array[0]);

        BaseInternetRequestNew baseInternetRequest=new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<VoiceOrderListBean>()
        {
            @Override
            public boolean dealErrorCode(String code, String msg)
            {
                return false;
            }

            @Override
            public void onResponse(VoiceOrderListBean response, int id)
            {
                // Only a success businessCode updates the list; any other code shows
                // businessMessage as a toast and leaves paging state untouched.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode))
                {
                    // Taken from every successful response, so the load-more bound always follows
                    // the server's latest count.
                    mPageTotal=response.totalPage;
                    // With zero pages the list is hidden and the empty layout shown, and the
                    // current adapter is kept.
                    if (mPageTotal==0)
                    {
                        rlDefault.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }

                    // A page above the new total is dropped; for example, if page 3 was requested
                    // but the total is now 2, nothing is added.
                    if (page<=mPageTotal)
                    {
                        // first page builds a new adapter, later pages are appended
                        if (page==1)
                        {
                            rlDefault.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // Both click handlers do nothing. The adapter takes the parent
                            // fragment's activity, so this fragment must be hosted inside a parent
                            // fragment.
                            voiceOrderListAdaper = new VoiceOrderListAdaper(new CommonViewHolder.onItemCommonClickListener()
                            {
                                @Override
                                public void onItemClickListener(int position)
                                {

                                }

                                @Override
                                public void onItemLongClickListener(int position) {

                                }
                            }, getParentFragment().getActivity(), response.entityList,"1");

                            // A new layout manager and adapter are set on each page-1 load, which
                            // resets the scroll position to the top.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(voiceOrderListAdaper);

                            smartRefreshLayout.finishRefresh();

                        }else
                        {
                            if (page<=response.totalPage)
                            {
                                // Adds this page's entityList to the existing adapter instead of
                                // rebuilding it.
                                voiceOrderListAdaper.addData(response.entityList);
                            }
                        }
                    }
                } else ToastUtils.toastMessage(response.businessMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                // The step back happens only for pages above 1 that are still the latest request.
                // For example, if page 3 fails while mPage is 3, mPage drops to 2 and the next
                // pull-up asks for 3 again; if a refresh has since reset mPage to 1, nothing
                // changes.
                if (page>1&&mPage==page)
                {
                    mPage--;
                }
            }
        });

        // The endpoint path is read from a string resource and the page map is posted through
        // postSign.
        baseInternetRequest.postSign(getResources().getString(R.string.ask_answer_voice_order_list), true, map, VoiceOrderListBean.class);

    }
}

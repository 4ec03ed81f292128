/*
 * Shows a paged list of text orders in a pull-to-refresh layout, asking for page 1 on each resume,
 * on pull-down, and on becoming visible once a resume has happened. Pull-up increments mPage and
 * requests it while it is within mPageTotal. requestData sends the page with a fixed orderType and
 * questionType. The response handler uses the captured requestPage: page 1 rebuilds
 * TextOrderListAdaper, later pages append, and a zero total shows the empty layout. A failed later
 * page rolls mPage back so it can be requested again.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.grab;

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
import com.rentetia.douniu.moudle.askanswer.analyst.adapter.TextOrderListAdaper;
import com.rentetia.douniu.moudle.askanswer.analyst.bean.TextOrderListBean;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class EndOrderFragment extends BaseFragment
{
    private static final String TAG = "EndOrderFragment";

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;

    /**
     * Null until the first page-1 success; later pages only call addData on it.
     */
    private TextOrderListAdaper textOrderListAdaper=null;

    /**
     * 1-based page last requested; reset to 1 by refresh, resume and visible hints.
     */
    private int mPage=1;
    /**
     * Updated from each successful response; the initial 1 keeps a pull-up before any data from
     * sending page 2.
     */
    private int mPageTotal=1;

    /**
     * Gates setUserVisibleHint so it only reloads once onResume has run and the views are in
     * place.
     */
    private boolean isOnResume=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_end_order, container,false);
        // The bound views are used by the listeners below, so binding has to happen first.
        ButterKnife.bind(this, root);

        ClassicsHeader classicsHeader2 = new ClassicsHeader(getActivity());
        classicsHeader2.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        smartRefreshLayout.setRefreshHeader(classicsHeader2);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 means the response builds a new adapter instead of
                // appending.
                mPage=1;
                requestData();
                // This delayed close runs whether or not the response has arrived yet.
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
                // mPage is raised before the bound check: with mPageTotal 2 and mPage 2, it
                // becomes 3, no request is sent, and it stays 3 until a reset to 1.
                mPage++;
                if (mPage<=mPageTotal)
                {
                    requestData();
                    // The footer closes on a fixed 500 ms delay, not on the response.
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
        mPage=1;

        // Setting the flag before requesting lets later visibility hints trigger reloads.
        isOnResume=true;

        requestData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("TAG",TAG+"--setUserVisibleHint--End"+isVisibleToUser);

        // A reload needs the fragment to be visible and to have been resumed before.
        if (isVisibleToUser&&isOnResume)
        {
            mPage=1;
            requestData();
        }
    }

    private void requestData(){
        final HashMap<String, String> map=new HashMap();

        map.put("page", ""+mPage);
        // Kept so the callbacks know which page they belong to even if mPage changes before they
        // run.
        final int requestPage=mPage;
        map.put("orderType", "2");
        map.put("questionType", "1030");

        BaseInternetRequestNew baseInternetRequest=new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<TextOrderListBean>()
        {
            @Override
            public boolean dealErrorCode(String code, String msg)
            {
                return false;
            }

            @Override
            public void onResponse(TextOrderListBean response, int id)
            {
                // Anything but the success code shows businessMessage as a toast and changes no
                // paging state.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode))
                {
                    // response.list is read here for every successful response, even one whose
                    // totalPage is 0.
                    LogUtils.e("TAG", "-----------Ing2--------------" + response.list.size());

                    // The load-more bound is reset from every successful response.
                    mPageTotal=response.totalPage;
                    // With no pages the empty layout replaces the list, and the existing adapter
                    // is left as it is.
                    if (mPageTotal==0)
                    {
                        rlDefault.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }

                    // Pages beyond the new total are ignored; for example, a response for page 4
                    // with totalPage 3 adds nothing.
                    if (requestPage<=mPageTotal)
                    {
                        // first page builds a new adapter, later pages are appended
                        if (requestPage==1)
                        {
                            rlDefault.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // The item click handlers are empty, and the adapter is given the
                            // parent fragment's activity along with TextOrderListAdaper.types[0]
                            // and "2".
                            textOrderListAdaper = new TextOrderListAdaper(new CommonViewHolder.onItemCommonClickListener()
                            {
                                @Override
                                public void onItemClickListener(int position)
                                {

                                }

                                @Override
                                public void onItemLongClickListener(int position) {

                                }
                            }, EndOrderFragment.this.getParentFragment().getActivity(), response.list, TextOrderListAdaper.types[0],"2");

                            // Rebuilding sets a new layout manager and adapter, so the list starts
                            // again from the top.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(textOrderListAdaper);

                            // Closes the refresh header as soon as page 1 is shown, ahead of the
                            // delayed close.
                            smartRefreshLayout.finishRefresh();

                        }else
                        {
                            if (requestPage<=response.totalPage)
                            {
                                // Later pages are added to the current adapter.
                                textOrderListAdaper.addData(response.list);
                            }

                        }
                    }
                } else ToastUtils.toastMessage(response.businessMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                // Only a failed later page that is still the latest request is rolled back. For
                // example, with requestPage and mPage both 2, mPage returns to 1; a failure on
                // page 1 changes nothing, so mPage never drops below 1.
                if (requestPage>1&&mPage==requestPage)
                {
                    mPage--;
                }
            }
        });

        // The endpoint path comes from a string resource, and the page map is posted through
        // postSign.
        baseInternetRequest.postSign(getResources().getString(R.string.ask_answer_text_pic_order_list), true, map, TextOrderListBean.class);

    }
}

/*
 * Lists announcements for the current security with paging through rl_lookmore. Each resume reads
 * stock type, code and pinyin from StockInfoActivity, resets to page 1 and posts to the
 * switchInfoTab endpoint with sii_id 12, reading noticeList from the response. A page with notices
 * creates the adapter if there is none, later pages append to it, and a failed request steps the
 * page back and shows a toast.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.adapter.StockNoticeAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.stock.StockBottomNews;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentStockNotice extends BaseFragment {

    @BindView(R.id.rv_stock_notice)
    RecyclerView rvStockNotice;
    @BindView(R.id.tv_lookmore)
    TextView tvLookmore;
    Unbinder unbinder;
    private View view;
    private String stock_type;
    private String code;
    private String pingyin;
    private int currentPage = 1;
    private StockBottomNews bean;
    private StockNoticeAdapter stockNoticeAdapter;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The view is inflated once and detached from any old parent before reuse, since Android
        // will not add a view that already has one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_notice,null);
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup !=null){
            viewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        stock_type = StockInfoActivity.getstock_type();
        code = StockInfoActivity.getcode();
        pingyin = StockInfoActivity.getPinyin();
        // Each resume restarts at page 1, and the response then builds a new adapter from the
        // first page.
        currentPage = 1;
        visitInternet();
    }

    public void visitInternet() {
        Map<String, String> parma = new HashMap<>();
        parma.put("page", currentPage + "");
        parma.put("sii_id", "12");
        parma.put("code", code);
        parma.put("stock_type", stock_type);
        parma.put("pingyin", pingyin);
        NewsInternetRequest.postSignRequest(getResources().getString(R.string.switchInfoTab), parma, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    bean = new Gson().fromJson(response, StockBottomNews.class);
                    if (currentPage==1 || (stockNoticeAdapter == null && bean.data.noticeList.size()>0)) {
                        // On page 1, or on the first notices after a failed page 1, the adapter and
                        // layout manager are set only when the page has notices. An empty first
                        // page changes the look-more text to 暂无公告 instead.
                        if (bean.data.noticeList.size()>0) {
                            stockNoticeAdapter = new StockNoticeAdapter(getContext(), bean.data.noticeList);
                            rvStockNotice.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
                            rvStockNotice.setAdapter(stockNoticeAdapter);
                        }else {
                            tvLookmore.setText("暂无公告");
                        }

                    }else {
                        // addData only runs with an adapter: while stockNoticeAdapter is null, any
                        // non-empty page takes the first branch, so only empty pages get here
                        // without one.
                        if (bean.data.noticeList.size()>0){
                            stockNoticeAdapter.addData(bean.data.noticeList);
                        }else {
                            ToastUtils.toastMessage("没有更多数据了");
                        }

                    }

                }
            }

            @Override
            public String onError(Exception error) {
                // e.g. a failed page 4 leaves currentPage at 3, so the next tap asks for 4 again;
                // page 1 stays 1.
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                ToastUtils.toastMessage("加载失败");
                return null;
            }
        });
    }

    @OnClick({R.id.tv_lookmore, R.id.rl_lookmore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on tv_lookmore are bound but do nothing; only rl_lookmore advances the page.
            case R.id.tv_lookmore:
                break;
            case R.id.rl_lookmore:
                currentPage = currentPage + 1;
                visitInternet();
                break;
        }
    }
}

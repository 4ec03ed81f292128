/*
 * Lists news for the current security in a RecyclerView, with a look-more control for paging.
 * initDataOnResume reads stock type, code and pinyin from static getters on StockInfoActivity,
 * resets the page to 1 and posts a signed request. The response builds a new adapter for page 1 or
 * appends to the existing one for later pages. currentPage is shared by the request, its callbacks
 * and the click handler.
 */
package com.rentetia.douniu.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.adapter.recycleView.StockNewsAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.stock.StockBottomNews;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentStockNews extends BaseFragment {
    private String stock_type;
    private String code;
    private String pingyin;

    @BindView(R.id.rv_stock_news)
    RecyclerView rvStockNews;
    @BindView(R.id.rl_lookmore)
    RelativeLayout rlLookmore;
    Unbinder unbinder;
    private StockBottomNews bean;
    private int currentPage=1;
    private StockNewsAdapter stockNewsAdapter;
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stock_news, null, false);
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void initDataOnResume() {
        stock_type = StockInfoActivity.getstock_type();
        code = StockInfoActivity.getcode();
        pingyin = StockInfoActivity.getPinyin();
        currentPage = 1;
        visitInternet();
    }
    private void visitInternet(){
        Map<String, String> parma = new HashMap<>();
        parma.put("page", currentPage + "");
        // The notice page posts to the same endpoint with sii_id 12.
        parma.put("sii_id", "11");
        parma.put("code", code);
        parma.put("stock_type", stock_type);
        parma.put("pingyin", pingyin);
        NewsInternetRequest.postSignRequest(getResources().getString(R.string.switchInfoTab), parma, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    bean = new Gson().fromJson(response, StockBottomNews.class);
                    // Page 1 installs a fresh layout manager and adapter, so a resume drops any
                    // pages loaded before it.
                    if (currentPage==1) {
                        rvStockNews.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
                        stockNewsAdapter = new StockNewsAdapter(getContext(), bean.data.newsList);
                        rvStockNews.setAdapter(stockNewsAdapter);
                        stockNewsAdapter.notifyDataSetChanged();

                    }else {
                        // Later pages are appended only when non-empty; an empty one shows a
                        // toast, and unlike onError this branch does not step currentPage back.
                        if (bean.data.newsList.size()>0){
                            stockNewsAdapter.addData(bean.data.newsList);
                        }else {
                            ToastUtils.toastMessage("没有更多数据了");
                        }

                    }

                }
            }

            @Override
            public String onError(Exception error) {
                // Stepping the page back makes the next look-more tap ask for the same page again;
                // e.g. a failed page 3 leaves currentPage at 2, and the next tap requests 3. Page
                // 1 is not decremented.
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                return null;
            }
        });
    }

    @OnClick(R.id.rl_lookmore)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lookmore:
                // The page is advanced before the request so visitInternet sends the new number.
                currentPage=currentPage+1;
                visitInternet();
                rvStockNews.scrollToPosition(1);
                break;
        }
    }
}

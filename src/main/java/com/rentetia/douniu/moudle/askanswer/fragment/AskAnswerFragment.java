/*
 * Builds the question-and-answer home screen from three text links and two lists. The inflated
 * view is kept in a field and reused. Each resume posts two signed requests: one for the analyst
 * cards and one for the first page of selected answers. Each successful reply installs a fresh
 * layout manager and adapter on its list, while a failed, null or list-less reply leaves that list
 * as it was. Clicks open the ask screen for the first question type, the analyst list or the
 * selected-answer list.
 */
package com.rentetia.douniu.moudle.askanswer.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.activity.AskActivity;
import com.rentetia.douniu.moudle.askanswer.activity.AskAnswerListActivity;
import com.rentetia.douniu.moudle.askanswer.activity.GoodReplyListActivity;
import com.rentetia.douniu.moudle.askanswer.adapter.AAHomeAdapter;
import com.rentetia.douniu.moudle.askanswer.adapter.GoodReplyAdapter;
import com.rentetia.douniu.moudle.askanswer.bean.AskAnswerHomeBean;
import com.rentetia.douniu.moudle.askanswer.bean.GoodReplyBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 问答首页：快速提问入口、分析师卡片（更多进入分析师列表）、优质问答（更多进入优质问答列表）
 */
public class AskAnswerFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_quick_ask)
    TextView tvQuickAsk;
    @BindView(R.id.tv_more_analyst)
    TextView tvMoreAnalyst;
    @BindView(R.id.tv_more_reply)
    TextView tvMoreReply;
    @BindView(R.id.rv_analyst)
    RecyclerView rvAnalyst;
    @BindView(R.id.rv_good_reply)
    RecyclerView rvGoodReply;

    private View view;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // Inflating only once keeps the same view, with the adapters already set on its lists,
        // across calls.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ask_answer, null);
        }
        // The reused view may still be attached to the container it was given to before. It is
        // detached here because a view that already has a parent cannot be added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call so the fields point at the reused view's children.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initListener() {
        super.initListener();
        tvQuickAsk.setOnClickListener(this);
        tvMoreAnalyst.setOnClickListener(this);
        tvMoreReply.setOnClickListener(this);
    }

    @Override
    public void initDataOnResume() {
        // Both requests run again on every resume, so the lists refresh whenever the screen
        // returns. The two replies may arrive in either order, since each touches only its own
        // list.
        super.initDataOnResume();
        loadAnalysts();
        loadGoodReplies();
    }

    private void loadAnalysts() {
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<AskAnswerHomeBean>() {
            @Override
            public void onResponse(AskAnswerHomeBean response, int id) {
                // Only a non-null reply with the success business code and a list is shown.
                // Otherwise the list keeps what it had.
                if (response != null && ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)
                        && response.youAskMeList != null) {
                    // A new layout manager and adapter are set for each reply, replacing the
                    // previous entries rather than merging with them.
                    rvAnalyst.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvAnalyst.setAdapter(new AAHomeAdapter(getActivity(), response.youAskMeList));
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign("askAnswer/home", true, new HashMap<String, String>(), AskAnswerHomeBean.class);
    }

    /**
     * 优质问答只取第一页
     */
    private void loadGoodReplies() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<GoodReplyBean>() {
            @Override
            public void onResponse(GoodReplyBean response, int id) {
                if (response != null && ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)
                        && response.qResponseEntityList != null) {
                    rvGoodReply.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvGoodReply.setAdapter(new GoodReplyAdapter(getActivity(), response.qResponseEntityList));
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.askAnswerQualityReplyList), true, map, GoodReplyBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quick_ask:
                // Type_Array[0] is the same value MyAskFragment treats as the first question type.
                // The empty string fills the third argument.
                JumpToActivityUtil.jumpToAskActivity(getActivity(), AskActivity.Type_Array[0], "");
                break;
            case R.id.tv_more_analyst:
                startActivity(new Intent(getActivity(), AskAnswerListActivity.class));
                break;
            case R.id.tv_more_reply:
                startActivity(new Intent(getActivity(), GoodReplyListActivity.class));
                break;
        }
    }
}

/*
 * Android screen for capital price queries. Each time it resumes, and on pull-to-refresh, it posts
 * one signed request. When the response's businessCode is "10", it rebuilds its bound views from
 * that response: the title labels, a wrapping row of hot stock names, three fixed free-trial slots
 * and a grid of industry tiles. Any other response shows the failure layout instead. Taps lead to
 * a search screen, a help web page, a stock detail screen or an industry screen, and most of them
 * also record a MobclickAgent event first.
 */
package com.rentetia.douniu.activity.ziben;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.zibentongjian.ZibentongjianIndexBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 资本价查询页面
 */

public class ActivityZibentongjian extends BaseActivity {
    /**
     * Used only as the log tag in jumpDetilAct.
     */
    static final String TAG = ActivityZibentongjian.class.getSimpleName();

    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_question)
    ImageView ivBaseQuestion;

    @BindView(R.id.srl_zibentongjian_main)
    SmartRefreshLayout srlZibentongjianMain;
    @BindView(R.id.ll_zibentongjian_request_fail)
    LinearLayout llZibentongjianRequestFail;
    @BindView(R.id.ll_research_zibentongjian_main)
    LinearLayout llResearchZibentongjianMain;//搜索框整体
    @BindView(R.id.et_research_hint_main)
    EditText etResearchHintMain;//搜索框

    @BindView(R.id.ll_zibentongjian_industry)
    LinearLayout llZibentongjianIndustry;//行业分布父布局
    @BindView(R.id.tv_zibentongjian_item_hot)
    TextView tvZibentongjianItemHot;
    @BindView(R.id.fl_zibentongjian_hot)
    FlexboxLayout flZibentongjianHot;//热门
    @BindView(R.id.tv_zibentongjian_item_free)
    TextView tvZibentongjianItemFree;
    @BindView(R.id.tv_zibentongjian_item_charge)
    TextView tvZibentongjianItemCharge;
    @BindView(R.id.tv_zibentongjian_item_charge_tips)
    TextView tvZibentongjianItemChargeTips;

    @BindView(R.id.rl_ziben_free1)
    RelativeLayout rlZibenFree1;
    @BindView(R.id.iv_ziben_free_look1)
    ImageView ivZibenFreeLook1;
    @BindView(R.id.tv_ziben_free_title1)
    TextView tvZibenFreeTitle1;
    @BindView(R.id.rl_ziben_free2)
    RelativeLayout rlZibenFree2;
    @BindView(R.id.iv_ziben_free_look2)
    ImageView ivZibenFreeLook2;
    @BindView(R.id.tv_ziben_free_title2)
    TextView tvZibenFreeTitle2;
    @BindView(R.id.rl_ziben_free3)
    RelativeLayout rlZibenFree3;
    @BindView(R.id.iv_ziben_free_look3)
    ImageView ivZibenFreeLook3;
    @BindView(R.id.tv_ziben_free_title3)
    TextView tvZibenFreeTitle3;
    /**
     * Overwritten on every jumpDetilAct call. The other navigation paths build their own local
     * Intent instead.
     */
    private Intent intent;


    /**
     * No data is loaded here. The first load comes from onResume, which Android runs after
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zibentongjian);
        // Must come after setContentView, because the @BindView ids are looked up in the inflated
        // layout. initView relies on these fields being bound.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title, shows the help icon and configures pull-to-refresh. It does not fetch
     * anything itself.
     */
    private void initView() {
        tvBaseTitle.setText("资本价查询");
        ivBaseQuestion.setVisibility(View.VISIBLE);

        ClassicsHeader mclassic = new ClassicsHeader(this);
        // Load-more is off because the page comes from a single index response with no paging.
        srlZibentongjianMain.setEnableLoadMore(false);
        srlZibentongjianMain.setRefreshHeader(mclassic);
        srlZibentongjianMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Called right after the request is fired rather than in its callback. The header
                // therefore closes after a 500 ms delay whether or not the response has arrived.
                srlZibentongjianMain.finishRefresh(500);
            }
        });
    }

    /**
     * Builds the response listener and posts the index request. It runs on every onResume and
     * every refresh, so each call rebuilds the page from the new response.
     */
    private void initData() {
        BaseInternetRequestNew request = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZibentongjianIndexBean>() {

            // No view is changed here.
            @Override
            public void onError(Call call, Exception ex, int tempt) {
            }

            @Override
            public void onResponse(ZibentongjianIndexBean indexBean, int tempt) {
                // Only businessCode "10" counts as success. A null bean, an empty code or any
                // other code takes the else branch. All four builders run before the content is
                // made visible.
                if (indexBean != null && !TextUtils.isEmpty(indexBean.businessCode) && indexBean.businessCode.equals("10")) {
                    initTitle(indexBean);
                    initHot(indexBean.findList);
                    initFreeStockName(indexBean.freeList);
                    initIndustryLayout(indexBean.industryEntityList);
                    // A failure layout left over from an earlier attempt is hidden again once a
                    // later response succeeds.
                    srlZibentongjianMain.setVisibility(View.VISIBLE);
                    llZibentongjianRequestFail.setVisibility(View.GONE);
                } else {
                    // The refresh layout's visibility is not touched here, so content from an
                    // earlier success stays as it was.
                    llZibentongjianRequestFail.setVisibility(View.VISIBLE);
                }
            }

            // The failure layout is shown only when both the code and the message are null. This
            // method returns false in every case.
            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                if (errorCode == null && errorMessage == null) {
                    llZibentongjianRequestFail.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // The endpoint comes from a string resource, the body argument is null, and the response
        // is parsed into ZibentongjianIndexBean.
        request.postSign(getString(R.string.zibentongjian_index), true, null, ZibentongjianIndexBean.class);
    }

    /**
     * Null-safe label fill: a null item shows as an empty string. Only item1 gets a full-width
     * colon appended, so "热门" becomes "热门：".
     */
    private void initTitle(ZibentongjianIndexBean indexBean) {

        tvZibentongjianItemHot.setText(indexBean.item1 == null ? "" : indexBean.item1 + "：");
        tvZibentongjianItemFree.setText(indexBean.item2 == null ? "" : indexBean.item2);
        tvZibentongjianItemCharge.setText(indexBean.item3 == null ? "" : indexBean.item3);
        tvZibentongjianItemChargeTips.setText(indexBean.item5 != null ? indexBean.item5 : "");
    }

    /**
     * The list must not be null, or size() throws NullPointerException. Old tags are removed
     * first; because this runs on every resume and refresh, tags would otherwise pile up.
     */
    private void initHot(List<ZibentongjianIndexBean.StockValueInfoFindVO> list) {
        if (flZibentongjianHot.getChildCount() > 0) {
            flZibentongjianHot.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            // One tag is added per entry, in list order, and FlexboxLayout wraps them onto new
            // lines as needed.
            flZibentongjianHot.addView(createNewFlexItemTextView(list.get(i)));
        }
    }

    /**
     * Works in two passes over three fixed slots. The first pass resets every slot to a
     * placeholder title and image, and its click only shows a toast. The second pass overwrites a
     * slot with a stock when the entry at that index has stockName, code and simpleName. For
     * example, [A valid, null, C valid] gives slot 1 = A, slot 2 = placeholder and slot 3 = C.
     * Entries after index 2 are ignored. A null list throws at size().
     */
    private void initFreeStockName(List<ZibentongjianIndexBean.StockValueInfoFreeVO> list) {
        // The reset is needed because the slots outlive each response. Without it, a stock missing
        // from a new response would keep its old title and click target.
        for (int i = 0; i <= 2; i++) {
            if (i == 0) {
                tvZibenFreeTitle1.setText("暂无推荐");
                ivZibenFreeLook1.setImageResource(R.drawable.jingqingqidai1);
                rlZibenFree1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_exprience", "资本通鉴免费股票点击量");//统计资本价免费体验点击量
                        ToastUtils.toastMessage("暂无免费体验股票哦");
                    }
                });
            } else if (i == 1) {
                tvZibenFreeTitle2.setText("暂无推荐");
                ivZibenFreeLook2.setImageResource(R.drawable.jingqingqidai2);
                rlZibenFree2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_exprience", "资本通鉴免费股票点击量");//统计资本价免费体验点击量
                        ToastUtils.toastMessage("暂无免费体验股票哦");
                    }
                });
            } else if (i == 2) {
                tvZibenFreeTitle3.setText("暂无推荐");
                ivZibenFreeLook3.setImageResource(R.drawable.jingqingqidai3);
                rlZibenFree3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_exprience", "资本通鉴免费股票点击量");//统计资本价免费体验点击量
                        ToastUtils.toastMessage("暂无免费体验股票哦");
                    }
                });
            }
        }

        // List position maps directly to slot number. A null or incomplete entry leaves its slot
        // on the placeholder; later entries do not move up to fill it.
        for (int i = 0; i < list.size(); i++) {
            ZibentongjianIndexBean.StockValueInfoFreeVO freeVO = list.get(i);
            if (freeVO != null && !TextUtils.isEmpty(freeVO.stockName)) {
                if (i == 0) {
                    // stockName is checked above and code and simpleName here. sviCode is not
                    // checked and is passed on as it is.
                    if (!TextUtils.isEmpty(freeVO.code) && !TextUtils.isEmpty(freeVO.simpleName)) {
                        tvZibenFreeTitle1.setText(freeVO.stockName);
                        ivZibenFreeLook1.setImageResource(R.drawable.dianjichakan1);
                        // The listener captures this freeVO, so each slot opens the stock it
                        // currently displays.
                        rlZibenFree1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_exprience", "资本通鉴免费股票点击量");//统计资本价免费体验点击量
                                jumpDetilAct(freeVO.code, freeVO.sviCode, freeVO.simpleName);
                            }
                        });
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(freeVO.code) && !TextUtils.isEmpty(freeVO.simpleName)) {
                        tvZibenFreeTitle2.setText(freeVO.stockName);
                        ivZibenFreeLook2.setImageResource(R.drawable.dianjichakan2);
                        rlZibenFree2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_exprience", "资本通鉴免费股票点击量");//统计资本价免费体验点击量
                                jumpDetilAct(freeVO.code, freeVO.sviCode, freeVO.simpleName);
                            }
                        });
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(freeVO.code) && !TextUtils.isEmpty(freeVO.simpleName)) {
                        tvZibenFreeTitle3.setText(freeVO.stockName);
                        ivZibenFreeLook3.setImageResource(R.drawable.dianjichakan3);
                        rlZibenFree3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_exprience", "资本通鉴免费股票点击量");//统计资本价免费体验点击量
                                jumpDetilAct(freeVO.code, freeVO.sviCode, freeVO.simpleName);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Builds one centered, orange, clickable hot-stock tag. Its tap logs an event and opens the
     * detail screen for that stock.
     */
    private TextView createNewFlexItemTextView(ZibentongjianIndexBean.StockValueInfoFindVO bean) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(bean.stockName);
        // The dimension is read in pixels and converted to sp, because setTextSize(float)
        // interprets its argument as sp.
        textView.setTextSize(UnitTurnUtil.px2sp(this, getResources().getDimension(R.dimen.dm023)));
        textView.setTextColor(Color.parseColor("#ff5808"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_spotlight", "资本价热门搜索推荐位点击");//统计资本价热门搜索推荐位点击
                jumpDetilAct(bean.code, bean.sviCode, bean.simpleName);
            }
        });
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        float dm017 = getResources().getDimension(R.dimen.dm017);
        // Only the top and right margins are set, both to dm017. Tags are spaced from their
        // neighbours and from the line above, and nothing pushes the first tag of a line away from
        // the edge.
        params.setMargins(0, (int) getResources().getDimension(R.dimen.dm017), (int) dm017, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Lays the industries out in blocks of up to 3 rows × 3 columns, and each block gets its own
     * background. size0 counts the items not yet placed. For 10 items, the outer loop runs for i =
     * 1 and then i = 0. Block one takes items 0–8. Block two holds item 9 plus two empty
     * placeholders and stops after its first row.
     */
    private void initIndustryLayout(List<ZibentongjianIndexBean.StockValueIndustryEntity> industryEntityList) {
        // Cleared before the empty check, so an empty or null list also removes the tiles from the
        // previous load.
        llZibentongjianIndustry.removeAllViews();
        if (industryEntityList == null || industryEntityList.size() == 0) {
            return;
        }
        int size0 = industryEntityList.size();
        // The size0 > 0 test stops the loop once every item is placed. With exactly 9 items, i = 0
        // would otherwise build an empty second block.
        for (int i = size0 / 9; i >= 0 && size0 > 0; i--) {
            final LinearLayout llTag = new LinearLayout(this);
            llTag.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dm008));
            llTag.setLayoutParams(params);
            for (int j = 0; j < 3; j++) {
                LinearLayout llLine = new LinearLayout(this);
                llLine.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int dm019 = (int) getResources().getDimension(R.dimen.dm019);
                int dm020 = (int) getResources().getDimension(R.dimen.dm020);
                int dm008 = (int) getResources().getDimension(R.dimen.dm008);
                // size0 here is the count still unplaced at the start of the row. If it is 3 or
                // less, this row is the last one and gets the larger dm020 bottom margin.
                if (j == 0) {
                    params1.setMargins(dm019, dm020, dm019, dm008);
                    if (size0 <= 3) {
                        params1.setMargins(dm019, dm020, dm019, dm020);
                    }
                } else {
                    params1.setMargins(dm019, 0, dm019, dm008);
                    // The third row of a full block also gets the dm020 bottom margin. For
                    // example, with 5 items, row 0 ends with dm008 (5 > 3), row 1 starts with
                    // size0 = 2 and ends with dm020, and then the loop breaks.
                    if (size0 <= 3 || j == 2) {
                        params1.setMargins(dm019, 0, dm019, dm020);
                    }
                }
                llLine.setLayoutParams(params1);
                for (int k = 0; k < 3; k++) {
                    // Once every item is placed, weight-1 empty views fill the remaining columns
                    // so the tiles keep their one-third width.
                    if (size0 <= 0) {
                        //占位，保持每行三列对齐
                        View emptyView = new View(this);
                        emptyView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1));
                        llLine.addView(emptyView);
                    } else {
                        // Turns the remaining count into a forward index. With 10 items, size0 =
                        // 10 gives index 0 and size0 = 1 gives index 9.
                        RelativeLayout rlItemOfIndustry = createRelativeLayoutOfIndustry(industryEntityList.get(industryEntityList.size() - size0));
                        // Zero width with weight 1 splits the row into three equal columns. The
                        // dm007 right margin goes only on columns 0 and 1 and acts as the gutter
                        // between tiles.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, (int) getResources().getDimension(R.dimen.dm033), (float) 1);
                        if (k != 2)
                            params2.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dm007), 0);
                        rlItemOfIndustry.setLayoutParams(params2);
                        llLine.addView(rlItemOfIndustry);
                    }
                    // Decremented for placeholders too, so size0 can go below zero. That is why
                    // the checks use <= 0.
                    size0--;
                }
                llTag.addView(llLine);
                // Stops adding rows as soon as the items run out, so a block has one to three
                // rows.
                if (size0 <= 0) {
                    break;
                }
            }
            llZibentongjianIndustry.addView(llTag);
            // Posted so it runs after the block has been measured. The measured height is pinned
            // before the background is set, so the block keeps the height of its rows; a
            // WRAP_CONTENT view would otherwise also respect the drawable's minimum height.
            llTag.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParamNew = llTag.getLayoutParams();
                    layoutParamNew.height = llTag.getMeasuredHeight();
                    llTag.setLayoutParams(layoutParamNew);
                    llTag.setBackground(getResources().getDrawable(R.drawable.bg_hangyefenlei, null));
                }
            });
        }
    }


    /**
     * Builds one industry tile: the name on the left, limited to one line and 5 ems with an
     * ellipsis at the end, and the count on the right. A tap opens ActivityZibenIndustry with the
     * id, name and count, then records an event.
     */
    private RelativeLayout createRelativeLayoutOfIndustry(final ZibentongjianIndexBean.StockValueIndustryEntity industryEntity) {
        RelativeLayout realtiveLayout = new RelativeLayout(this);
        realtiveLayout.setBackground(getResources().getDrawable(R.drawable.backgroud_bg_ziben_industry, null));
        realtiveLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView textName = new TextView(this);
        textName.setMaxLines(1);
        textName.setMaxEms(5);
        textName.setEllipsize(TextUtils.TruncateAt.END);
        textName.setText(industryEntity.name);
        textName.setTextSize(UnitTurnUtil.px2sp(this, getResources().getDimension(R.dimen.dm020)));
        textName.setTextColor(getResources().getColor(R.color.color62));
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        param1.setMargins((int) getResources().getDimension(R.dimen.dm010), 0, 0, 0);
        realtiveLayout.addView(textName, param1);

        TextView textValue = new TextView(this);
        // A count of 12 shows as "12支".
        textValue.setText(industryEntity.num + "支");
        textValue.setTextSize(UnitTurnUtil.px2sp(this, getResources().getDimension(R.dimen.dm017)));
        textValue.setTextColor(getResources().getColor(R.color.applyColor));
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param2.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dm010), 0);
        realtiveLayout.addView(textValue, param2);

        realtiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view0) {
                Intent intent = new Intent(ActivityZibentongjian.this, ActivityZibenIndustry.class);
                intent.putExtra("industryId", industryEntity.id);
                intent.putExtra("industryName", industryEntity.name);
                intent.putExtra("industryNum", industryEntity.num);
                startActivity(intent);

                MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_index", "资本价行业分类点击");//统计资本价行业分类点击
            }
        });
        return realtiveLayout;
    }

    /**
     * Tapping the search container or its field opens the search screen. Back finishes this
     * activity, and the help icon opens WebViewActivity with web_type "capital_price".
     */
    @OnClick({R.id.iv_base_back, R.id.et_research_hint_main, R.id.iv_base_question, R.id.ll_research_zibentongjian_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_research_zibentongjian_main:
            case R.id.et_research_hint_main:
                MobclickAgent.onEvent(ActivityZibentongjian.this, "valueInvest_search", "资本价功能搜索功能点击");//统计资本价功能搜索功能点击
                showResearchLayout();
                break;
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_base_question:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_type", "capital_price");
                startActivity(intent);
                break;
        }
    }

    /**
     * Search happens on a separate activity. Nothing in this screen's layout changes.
     */
    private void showResearchLayout() {
        Intent intent = new Intent(this, ActivityZibenSearch.class);
        startActivity(intent);
    }

    /**
     * Shared by the hot tags and the free slots. It passes code, sviCode and simpleName to the
     * detail screen as extras and logs code and simpleName first.
     */
    private void jumpDetilAct(String code, String sviCode, String simpleName) {
        LogUtils.e(TAG, "jumpDetilAct: " + code + "--" + simpleName);
        intent = new Intent(this, ActivtyZibenDetail.class);
        intent.putExtra("code", code);
        intent.putExtra("sviCode", sviCode);
        intent.putExtra("simpleName", simpleName);
        startActivity(intent);
    }

    /**
     * Reloads the data every time the screen returns to the foreground. This covers both the first
     * display after onCreate and coming back from the detail, industry or search screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}

/*
 * Shows an index detail screen with a list of its member stocks and a line chart that compares the
 * index with a fixed benchmark over a day, week or month period. onCreate reads the code and name
 * from the Intent, then stockList fills the RecyclerView and description texts while getTrustIndex
 * fetches the index series. getTrustIndex passes the capped, reversed series to getKLineData,
 * which fetches benchmark closes, brings both series to the same length and plots each as change
 * from its first point. The period tabs set mType and refetch, and both response handlers drop
 * replies whose period is no longer selected. dataList is shared by the x-axis formatter, the
 * benchmark loop and MyMarkerView, which all read dates by point index.
 */
package com.rentetia.douniu.moudle.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freeds.tool.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.IndexChartBean;
import com.rentetia.douniu.bean.StockCacheInfo;
import com.rentetia.douniu.bean.StockListBean;
import com.rentetia.douniu.bean.stock.KLineData;
import com.rentetia.douniu.internet.NetRequest;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Line;

public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "IndexActivity";

    /**
     * Intent extra key for the display name, which becomes the title, the index name text and the
     * index line's label.
     */
    public static final String StockName = "StockName";

    LineChart lineChart;
    RecyclerView recyclerView;
    RelativeLayout rlShowAll;
    TextView tvIndexName, tvTitle, tvDefine, tvRemark, tvDay, tvWeek, tvMonth;
    ImageView ivBack;
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Point cap for both chart series: each index response resets it to 30 and lowers it to the
     * series length, and getKLineData reads and may lower it again.
     */
    public int MAX_NUM = 30;
    /**
     * The full member-stock list from stockList; the adapter starts with at most its first four
     * items until the show-all row is tapped.
     */
    List<StockListBean.DataDTO.ListDTO> list = new ArrayList<>();
    StockListAdapter adapter;

    /**
     * Benchmark code sent as SecurityID with every k-line request, whatever index is on screen.
     */
    String mSh300 = "sh000300";
    /**
     * Selected period, 0 day, 1 week and 2 month, and also the value that stale responses are
     * checked against.
     */
    private int mType = 0;

    /**
     * 证券代码
     */
    public static final String SecurityID = "code";
    String mSecurityID;
    String mStockName;

    List<Line> lines = new ArrayList<>();
    /**
     * Dates of the plotted points in x order; point i's label, marker date and benchmark log all
     * come from dataList.get(i).
     */
    List<String> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        LogUtils.e(TAG + "---onCreate---");
        ivBack = (ImageView) findViewById(R.id.iv_base_back);
        tvTitle = (TextView) findViewById(R.id.tv_base_title);
        tvIndexName = (TextView) findViewById(R.id.tv_index_name);
        lineChart = findViewById(R.id.chart);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        rlShowAll = (RelativeLayout) findViewById(R.id.rl_show_all);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvDefine = (TextView) findViewById(R.id.tv_define);

        // getStringExtra returns null for a missing extra, so the title and the request id are
        // null if the caller leaves them out.
        Intent intent = getIntent();
        mSecurityID = intent.getStringExtra(SecurityID);
        mStockName = intent.getStringExtra(StockName);
        tvTitle.setText(mStockName);
        tvIndexName.setText(mStockName);

        // Both requests start at once with mType 0, so the chart first shows the daily period;
        // their replies arrive independently.
        stockList();
        getTrustIndex();
        ivBack.setOnClickListener(this);
        rlShowAll.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvDay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            // Hides the show-all row and gives the adapter the whole list; adapter is only set
            // once stockList's response has arrived.
            case R.id.rl_show_all:
                rlShowAll.setVisibility(View.GONE);
                adapter.addData(list);
                break;
            // Each period tab sets mType before calling getTrustIndex, because the request
            // captures it; the tapped tab gets the main colour and filled background, the other
            // two grey text on white.
            case R.id.tv_day:
                mType = 0;
                getTrustIndex();
                tvDay.setTextColor(getResources().getColor(R.color.main_color));
                tvWeek.setTextColor(getResources().getColor(R.color.color_9A9A9A));
                tvMonth.setTextColor(getResources().getColor(R.color.color_9A9A9A));
                tvDay.setBackgroundResource(R.drawable.bg_chart_time);
                tvWeek.setBackgroundResource(R.drawable.bg_chart_time_white);
                tvMonth.setBackgroundResource(R.drawable.bg_chart_time_white);
                break;
            case R.id.tv_month:
                mType = 2;
                getTrustIndex();
                tvDay.setTextColor(getResources().getColor(R.color.color_9A9A9A));
                tvWeek.setTextColor(getResources().getColor(R.color.color_9A9A9A));
                tvMonth.setTextColor(getResources().getColor(R.color.main_color));
                tvDay.setBackgroundResource(R.drawable.bg_chart_time_white);
                tvWeek.setBackgroundResource(R.drawable.bg_chart_time_white);
                tvMonth.setBackgroundResource(R.drawable.bg_chart_time);
                break;
            case R.id.tv_week:
                mType = 1;
                getTrustIndex();
                tvDay.setTextColor(getResources().getColor(R.color.color_9A9A9A));
                tvWeek.setTextColor(getResources().getColor(R.color.main_color));
                tvMonth.setTextColor(getResources().getColor(R.color.color_9A9A9A));
                tvDay.setBackgroundResource(R.drawable.bg_chart_time_white);
                tvWeek.setBackgroundResource(R.drawable.bg_chart_time);
                tvMonth.setBackgroundResource(R.drawable.bg_chart_time_white);
                break;
        }
    }

    /**
     * Fetches the index series for mType, keeps at most MAX_NUM points, reverses them and hands
     * them to getKLineData with sii_id mType+3 (day "3", week "4", month "5").
     */
    private void getTrustIndex() {
        lines.clear();
        // The period this request was sent for; a tab tap changes mType before the reply comes
        // back, which is what the check in onResponse detects.
        final int type = mType;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mSecurityID);
        params.put("type", "" + mType);//0:日  1：周   2：月

        NetRequest.postSignNewRequest("exponteApp/zxtlist", params, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                // A slow reply for a period no longer selected is dropped so it cannot overwrite
                // the newer chart.
                if (type != mType) {
                    return;
                }
                LogUtils.e("---getIndex1---" + "mType=" + mType + "---mSecurityID=" + mSecurityID);
                LogUtils.e("---getIndex1---" + response);
                IndexChartBean bean = new Gson().fromJson(response, IndexChartBean.class);
                List<IndexChartBean.DataDTO.ListDTO> beanList = bean.data.list;
                List<IndexChartBean.DataDTO.ListDTO> list_1 = new ArrayList<>();
                // Reset before each use because an earlier response may have lowered it; 45 items
                // keep the first 30, while 12 items set MAX_NUM to 12 and copy all of them.
                MAX_NUM = 30;
                if (beanList.size() >= MAX_NUM) {
                    //截取beanList的前MAX_NUM个元素add到list中
                    list_1.addAll(beanList.subList(0, MAX_NUM));
                } else {
                    MAX_NUM = beanList.size();
                    list_1.addAll(beanList);
                }
                // Reversed copy: listNew's first element is the last kept item, and getKLineData
                // uses that first element as the baseline.
                List<IndexChartBean.DataDTO.ListDTO> listNew = new ArrayList<>();
                for (int i = 0; i < list_1.size(); i++) {
                    //倒序
                    listNew.add(list_1.get(list_1.size() - 1 - i));
                }
                getKLineData("" + (mType + 3), listNew);
            }

            @Override
            public String onError(Exception e) {
                // Failures return null and leave the chart and list as they were.
                return null;
            }
        });
    }

    /**
     * Fetches the member stocks and description texts once per screen, sending only mSecurityID.
     */
    private void stockList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mSecurityID);
        NetRequest.postSignNewRequest("exponteApp/zsdetail", params, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                StockListBean bean = new Gson().fromJson(response, StockListBean.class);
                list.addAll(bean.data.list);

                // With more than four items the adapter gets a subList view of the first four and
                // the show-all row reveals the rest; with four or fewer it gets the whole list.
                if (bean.data.list.size() > 4) {
                    adapter = new StockListAdapter(IndexActivity.this, list.subList(0, 4));
                } else {
                    adapter = new StockListAdapter(IndexActivity.this, list);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(IndexActivity.this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                // averageDefinition and zydp go straight into the define and remark texts.
                tvDefine.setText(bean.data.averageDefinition);
                tvRemark.setText(bean.data.zydp);
            }

            @Override
            public String onError(Exception e) {
                return null;
            }
        });
    }

    /**
     * siiId carries the period as mType+3 and also serves as the staleness token; listNew is
     * trimmed in place to match the benchmark series.
     */
    private void getKLineData(String siiId, List<IndexChartBean.DataDTO.ListDTO> listNew) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sii_id", siiId);
        params.put("SecurityID", mSh300);//股票id
        // The k-line URL comes from the stock_kline string resource and is posted through
        // NewsInternetRequest rather than NetRequest.
        String url = getResources().getString(R.string.stock_kline);
        NewsInternetRequest.postSignRequest(url, params, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                // Same stale check as getTrustIndex: a week request ("4") is dropped once the
                // month tab has made the current value "5".
                if (!siiId.equals("" + (mType + 3))) {
                    return;
                }
                LogUtils.e("---getIndex2---" + "mType=" + (mType + 3) + "---SecurityID=" + mSh300);
                LogUtils.e("---getIndex2---" + response);
                KLineData klineData = new Gson().fromJson(response, KLineData.class);

                // The chart is configured on every accepted response: touch stays on so points can
                // be highlighted, while drag and all scaling are off.
                lineChart.setBackgroundColor(Color.WHITE);
                lineChart.getDescription().setEnabled(false);
                lineChart.setTouchEnabled(true);
                lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        LogUtils.e("---onValueSelected---" + e.getX());
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
                lineChart.setDrawGridBackground(false);
                // A new marker per response is given the dataList object itself, so it sees the
                // dates refilled further down.
                lineChart.setMarkerView(new MyMarkerView(IndexActivity.this, dataList));
                lineChart.setDragEnabled(false);//是否可以拖拽
                lineChart.setScaleEnabled(false);//是否可以缩放
                lineChart.setScaleXEnabled(false);
                lineChart.setScaleYEnabled(false);
                lineChart.setPinchZoom(false);

                XAxis xAxis = lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setLabelCount(4);//设置X轴坐标几等分
                xAxis.setDrawGridLines(false);
                // X values are point indexes 0..n-1, cast to int to look up the date label, so
                // dataList must hold a date for every point.
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return dataList.get((int) value);
                    }
                });
                YAxis axisLeft = lineChart.getAxisLeft();
                axisLeft.setAxisLineWidth(0f);
                axisLeft.setDrawGridLines(false);
                YAxis axisRight = lineChart.getAxisRight();
                axisRight.setEnabled(false);
                // Y values are fractions of the baseline; 0.0123 is shown as "1.23%".
                axisLeft.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return df.format(value * 100) + "%";
                    }
                });
                lineChart.getLegend().setEnabled(false);

                // Cleared right before refilling so a period switch does not append to the previous
                // period's dates.
                dataList.clear();
                // Drops the oldest index items when the k-line series is shorter, so both series
                // cover the same newest dates.
                if (klineData.data.size() < listNew.size()) {
                    // With 30 index points and 25 benchmark closes, the first 5 index points are
                    // removed, leaving 25.
                    listNew.subList(0, listNew.size() - klineData.data.size()).clear();
                }
                ArrayList<Entry> values = new ArrayList<>();
                // The first point is the baseline and each y is (value − closeFirst) / closeFirst,
                // so 200 followed by 210 gives 0.05, shown as 5.00%; listNew must not be empty.
                double closeFirst = listNew.get(0).value;
                for (int i = 0; i < (listNew.size()); i++) {
                    IndexChartBean.DataDTO.ListDTO dataBean = listNew.get(i);
                    // The Intent stored as entry data carries "xf" and the raw value, which
                    // MyMarkerView reads to choose the blue background and show the level.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("type", "xf");
                    mIntent.putExtra("value", "" + dataBean.value);
                    values.add(new Entry(i, (float) ((dataBean.value - closeFirst) / closeFirst), mIntent));
                    dataList.add(dataBean.date);
                    LogUtils.e("--XF--" + dataBean.date + "---" + ((dataBean.value - closeFirst) / closeFirst) + "---" + dataBean.value + "---" + closeFirst);
                }
                LineDataSet dataSetA = new LineDataSet(values, mStockName);//data :数据集合   ，data1 :数据集合的名称
                dataSetA.enableDashedLine(20,0,5);
                dataSetA.setColor(IndexActivity.this.getResources().getColor(R.color.blue));
                dataSetA.setCircleColor(IndexActivity.this.getResources().getColor(R.color.blue));
                dataSetA.setMode(LineDataSet.Mode.CUBIC_BEZIER);//曲线
                dataSetA.setLineWidth(2f);
                dataSetA.setCircleRadius(1f);//原点半径
                dataSetA.setDrawCircleHole(false);
                // Empty labels keep point values off the lines; values appear only in the marker.
                dataSetA.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });


                List<StockCacheInfo> newKData = klineData.data;
                // Keeps the newest MAX_NUM closes from the end, or lowers MAX_NUM when fewer
                // exist; with listNew already trimmed, both series end up equally long, e.g. 40
                // closes give the last 30, while 25 closes give all 25 against 25 index points.
                if (newKData.size() >= MAX_NUM) {
                    newKData = newKData.subList(newKData.size() - MAX_NUM, newKData.size());
                } else {
                    MAX_NUM = newKData.size();
                }
                ArrayList<Entry> values2 = new ArrayList<>();
                // close is text, so a non-numeric value throws NumberFormatException here or in
                // the loop; the first kept close is this series' baseline.
                double closeFirst2 = Double.parseDouble(newKData.get(0).close);

                for (int i = 0; i < newKData.size(); i++) {
                    StockCacheInfo kLineInfo = newKData.get(i);
                    float close = Float.parseFloat(kLineInfo.close);

                    Intent mIntent = new Intent();
                    mIntent.putExtra("type", "hs");
                    mIntent.putExtra("value", kLineInfo.close);
                    values2.add(new Entry(i, (float) ((close - closeFirst2) / closeFirst2), mIntent));
                    // dataList.get(i) stays in range because both series were brought to the same
                    // length above.
                    LogUtils.e("---valuesXXX---=" + dataList.get(i) + "--=" + ((close - closeFirst2) / closeFirst2) + "---" + close + "---" + closeFirst2);
                }

                LineDataSet dataSetB = new LineDataSet(values2, "沪深300");//data :数据集合   ，data1 :数据集合的名称
                dataSetB.enableDashedLine(20,0,5);
                dataSetB.setColor(IndexActivity.this.getResources().getColor(R.color.red));
                dataSetB.setCircleColor(IndexActivity.this.getResources().getColor(R.color.red));
                dataSetB.setLineWidth(2f);
                dataSetB.setCircleRadius(1f);//原点半径
                dataSetB.setMode(LineDataSet.Mode.CUBIC_BEZIER);//曲线
                dataSetB.setDrawCircleHole(false);
                dataSetB.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });


                List<ILineDataSet> iLineDataSets = new ArrayList<>();
                iLineDataSets.add(dataSetA);//index：数据集对应的下标   0代表dataSetA
                iLineDataSets.add(dataSetB);//     1代表dataSetB


                LineData data = new LineData(iLineDataSets);

                // setData replaces both series; animateX draws them in over 500 ms, and
                // notifyDataSetChanged plus invalidate recompute axis ranges and redraw.
                lineChart.setData(data);
                lineChart.animateX(500);
                lineChart.notifyDataSetChanged();
                lineChart.invalidate();
            }

            @Override
            public String onError(Exception e) {
                // Failures return null and leave the previous chart on screen.
                return null;
            }
        });
    }

}

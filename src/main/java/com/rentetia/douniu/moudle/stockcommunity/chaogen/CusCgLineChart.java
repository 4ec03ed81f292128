/*
 * Builds a compound view with a creation-time label, four period tabs and a two-line chart that
 * compares the two rate series of a ChaogenDetailBean over a chosen period. A caller first passes
 * the bean to setData, then calls refreshData with a tab number. That call picks a pair of lists
 * from the bean, and solveData turns them into entries and x-axis labels held in shared fields.
 * The private refreshData then pushes those entries into the chart, either reusing its two
 * existing data sets or building them. Clicking a tab only changes the selection and notifies the
 * listener; the chart loads nothing until refreshData is called.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * LinearLayout that inflates its own layout into itself and reports tab clicks as numbers 1 to 4
 * through OnDateItemClickListener.
 */
public class CusCgLineChart extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CusCgLineChart";
    /**
     * Shared by the left-axis label formatter and parString, so axis labels and parsed rates both
     * carry two decimals.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    private TextView tvCreateTime, tvDate1, tvDate2, tvDate3, tvDate4;
    private View mView;
    private Context mContext;
    private MyLineChart lineChart;
    private int hsColor = Color.parseColor("#3067F0");
    private int accountColor = Color.parseColor("#E31D1A");
    private CustomXAxisRenderer customXAxisRenderer;
    int count = 0;
    /**
     * One label per point index, read by the x-axis formatter in refreshData; an empty string
     * leaves that position unlabelled.
     */
    private ArrayList<String> xValue = new ArrayList<>();
    /**
     * Entries for the first chart line (data set index 0, blue), with x equal to the point's
     * position in its source list.
     */
    private List<Entry> hsData = new ArrayList();
    private List<Entry> accountData = new ArrayList<>();
    /**
     * Kept from setData and read on every refreshData(int); while it is null, only the no-data
     * state is shown.
     */
    private ChaogenDetailBean mData;
    private OnDateItemClickListener mListener;

    public CusCgLineChart(Context context) {
        this(context, null);
    }

    public CusCgLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CusCgLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The layout must contain all six ids looked up here, because the four tabs are dereferenced
     * at once.
     */
    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.cus_cg_detail_line_view, this, true);
        tvCreateTime = mView.findViewById(R.id.tvCreateTime);
        lineChart = mView.findViewById(R.id.lineChart);
        tvDate1 = mView.findViewById(R.id.tvDate1);
        tvDate2 = mView.findViewById(R.id.tvDate2);
        tvDate3 = mView.findViewById(R.id.tvDate3);
        tvDate4 = mView.findViewById(R.id.tvDate4);
        tvDate1.setOnClickListener(this);
        tvDate2.setOnClickListener(this);
        tvDate3.setOnClickListener(this);
        tvDate4.setOnClickListener(this);
        // Marks the first tab as selected at startup, but loads no data; the chart shows its
        // no-data text until refreshData is called.
        changeTvStatus(1);
        initLineChart();
    }

    @Override
    public void onClick(View view) {
        // Logs one analytics event for any click, before the tab is told apart.
        MobclickAgent.onEvent(mContext, "zuhexaingqing_zongdianji", "用户点击近七天一个月三个月全部次数总和");
        switch (view.getId()) {
            case R.id.tvDate1:
                changeTvStatus(1);
                if (mListener != null)
                    mListener.onDateItemClick(1);
                break;
            case R.id.tvDate2:
                changeTvStatus(2);
                if (mListener != null)
                    mListener.onDateItemClick(2);
                break;
            case R.id.tvDate3:
                changeTvStatus(3);
                if (mListener != null)
                    mListener.onDateItemClick(3);
                break;
            case R.id.tvDate4:
                changeTvStatus(4);
                if (mListener != null)
                    mListener.onDateItemClick(4);
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one tab ends up selected; a value outside 1 to 4 deselects all four.
     */
    private void changeTvStatus(int date) {
        tvDate1.setSelected(date == 1 ? true : false);
        tvDate2.setSelected(date == 2 ? true : false);
        tvDate3.setSelected(date == 3 ? true : false);
        tvDate4.setSelected(date == 4 ? true : false);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications, since each call in
     * onClick checks for null.
     */
    public void setOnDateItemClickListener(OnDateItemClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Receives the tab number (1 to 4) that was clicked, after the tab's selected state has
     * already changed.
     */
    public interface OnDateItemClickListener {
        public void onDateItemClick(int whichDay);
    }

    /**
     * Configures the chart once: dragging and the marker stay on, every kind of scaling is off,
     * only the left axis is shown, and the legend and description are hidden.
     */
    private void initLineChart() {
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);

        // A null formatter is passed; the marker formats its own values.
        LineChartMarkView mv = new LineChartMarkView(mContext, null);
        mv.setChartView(lineChart);

        lineChart.setMarker(mv);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(8f);
        xAxis.setGridColor(Color.parseColor("#4DDEDEDE"));
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setAxisLineColor(Color.parseColor("#4DDEDEDE"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setInverted(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.parseColor("#4DDEDEDE"));
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setGridColor(Color.parseColor("#4DDEDEDE"));

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Swaps in a custom x-axis renderer built from the chart's viewport and the left-axis
        // transformer, which the two data sets also use.
        customXAxisRenderer = new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT));
        lineChart.setXAxisRenderer(customXAxisRenderer);
        // Left-axis values get two decimals and a percent sign; for example 3.456 becomes "3.46%".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return decimalFormat.format(value)+"%";
            }
        });
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        // Text shown whenever the chart's data is null, as set by setNoData.
        lineChart.setNoDataText("暂无数据");
        lineChart.invalidate();
    }

    /**
     * Fills both series with count random points and rebuilds xValue. The first series lies in
     * [-50, range/2 - 50) and the second in [-50, range - 50).
     */
    private void setData(int count, float range) {

        ArrayList<Entry> values1 = new ArrayList<>();
        xValue.clear();
        // With more than four points, only indices 0, count/4, 2*count/4 and the last one get a
        // label. For count 8, subValue is 2, so indices 0, 2, 4 and 7 are labelled.
        if (count > 4) {
            int subValue = count / 4;
            for (int i = 0; i < count; i++) {
                float val = (float) (Math.random() * (range / 2f)) - 50;

                values1.add(new Entry(i, val));
                if (i == subValue * 0) {
                    xValue.add("第一个" + i);
                } else if (i == subValue * 1) {
                    xValue.add("第二个" + i);
                } else if (i == subValue * 2) {
                    xValue.add("第三个" + i);
                } else if (i == count - 1) {
                    xValue.add("第四个" + i);
                } else {
                    xValue.add("");
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                float val = (float) (Math.random() * (range / 2f)) - 50;

                values1.add(new Entry(i, val));
                xValue.add("" + i);
            }
        }
        hsData = values1;

        ArrayList<Entry> values2 = new ArrayList<>();

        // The second series uses the full range, so it spreads twice as wide as the first.
        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * range) - 50;
            values2.add(new Entry(i, val));
        }
        accountData = values2;
    }

    /**
     * Works from the xValue labels that solveData built just before, so the call order matters.
     */
    private void refreshData(final List<Entry> hsData, final List<Entry> accountData) {
        XAxis xAxis = lineChart.getXAxis();
        // Bounds are reset before being set again, so a shorter range does not keep the previous
        // maximum. The axis follows the longer of the two series, so 30 points give an axis
        // spanning 0..29.
        xAxis.resetAxisMaximum();
        xAxis.resetAxisMinimum();
        // A granularity of 1 keeps x-axis labels on whole indices, which the formatter below reads
        // as list positions.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        int pointCount = Math.max(hsData.size(), accountData.size());
        // One less than the point count: 7 points give labels and a maximum at index 6. An empty
        // pair would give -1, which refreshData(int) avoids by calling setNoData instead.
        xAxis.setLabelCount(pointCount - 1);
        xAxis.setAxisMaximum(pointCount - 1);

        // Reuses the chart's data sets when they exist, keeping the styling set in the else branch
        // below.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // Index 0 is the blue series and index 1 the red one, in the order the else branch
            // created them.
            LineDataSet indexDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet stockDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            indexDataSet.setValues(hsData);
            stockDataSet.setValues(accountData);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            // First load: both series use the left axis, draw neither circles nor value text, and
            // differ only in line and fill color.
            LineDataSet indexDataSet = new LineDataSet(hsData, "DataSet 1");
            indexDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            indexDataSet.setDrawCircles(false);
            indexDataSet.setColor(hsColor);
            indexDataSet.setCircleColor(Color.WHITE);
            indexDataSet.setDrawValues(false);
            indexDataSet.setLineWidth(2f);
            indexDataSet.setCircleRadius(3f);

            indexDataSet.setFillAlpha(65);
            indexDataSet.setFillColor(ColorTemplate.getHoloBlue());
            indexDataSet.setHighLightColor(Color.rgb(244, 117, 117));
            indexDataSet.setDrawCircleHole(false);

            LineDataSet stockDataSet = new LineDataSet(accountData, "DataSet 2");
            stockDataSet.setDrawCircles(false);
            stockDataSet.setDrawValues(false);
            stockDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            stockDataSet.setColor(accountColor);
            stockDataSet.setCircleColor(Color.WHITE);
            stockDataSet.setLineWidth(2f);
            stockDataSet.setCircleRadius(3f);
            stockDataSet.setFillAlpha(65);
            stockDataSet.setFillColor(Color.RED);
            stockDataSet.setDrawCircleHole(false);
            stockDataSet.setHighLightColor(Color.rgb(244, 117, 117));

            // create a data object with the data sets
            LineData data = new LineData(indexDataSet, stockDataSet);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            lineChart.setData(data);
            lineChart.invalidate();
            lineChart.notifyDataSetChanged();
        }
        // Maps each x position to its label in xValue. Fractions are cut to a whole index, and
        // anything out of range becomes blank.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValue.size() == 0)
                    return "";
                int v = (int) value;
                if (v < 0) return "";
                if (v >= xValue.size()) return "";
                return xValue.get(v);
            }
        });
    }

    /**
     * Tab number 1 to 4 selects the bean's 7-day, 30-day, 90-day or all-time list pair. Any other
     * number leaves the entries from the last solveData in place and redraws those.
     */
    public void refreshData(int index) {
        // setData must come first; otherwise the chart is cleared to its no-data text.
        if (mData == null) {
            setNoData();
        } else {
            switch (index) {
                case 1:
                    solveData(mData.account7Day, mData.hs3007Day);
                    break;
                case 2:
                    solveData(mData.account30Day, mData.hs30030Day);
                    break;
                case 3:
                    solveData(mData.account90Day, mData.hs30090Day);
                    break;
                case 4:
                    solveData(mData.accountAllDay, mData.hs300AllDay);
                    break;
            }
            // The chart is cleared only when both series are empty. If one is empty, the axis
            // still sizes itself from the other.
            if (accountData.size() == 0 && hsData.size() == 0) {
                setNoData();
            } else {
                refreshData(hsData, accountData);
            }
        }
    }

    /**
     * Shows the creation time but does not draw anything; refreshData(int) must follow. A null
     * bean fails here, because it is dereferenced right away.
     */
    public void setData(ChaogenDetailBean mData) {
        this.mData = mData;
        tvCreateTime.setText("(创建于" + getCreateTime(mData.createTime) + ")");
    }

    /**
     * Rebuilds both entry lists and xValue from scratch. Each entry's data holds the point's time,
     * which the marker shows as its date. Only the first list produces labels.
     */
    public void solveData(List<ChaogenDetailBean.ChartDataBean> accData, List<ChaogenDetailBean.ChartDataBean> hsData) {
        this.accountData.clear();
        this.hsData.clear();
        xValue.clear();
        // Label spacing is one third of the first list. For 30 points it is 10, so indices 0, 10,
        // 20 and 29 carry times and the rest stay blank.
        int subValue = accData != null ? accData.size() / 3 : 0;
        if (accData != null && accData.size() > 0) {
            for (int i = 0; i < accData.size(); i++) {
                ChaogenDetailBean.ChartDataBean bean = accData.get(i);
                float val = parString(bean.rate);
                Entry entry = new Entry(i, val, bean.time);
                accountData.add(entry);
                // With four points or fewer, every point gets its time as a label.
                if (accData.size() > 4) {
                    if (i == subValue * 0) {
                        xValue.add(bean.time);
                    } else if (i == subValue * 1) {
                        xValue.add(bean.time);
                    } else if (i == subValue * 2) {
                        xValue.add(bean.time);
                    } else if (i == accData.size() - 1) {
                        xValue.add(bean.time);
                    } else {
                        xValue.add("");
                    }
                } else {
                    xValue.add(bean.time);
                }

            }
        }
        // A null or empty second list leaves that series empty without touching the first.
        if (hsData != null && hsData.size() > 0) {
            for (int i = 0; i < hsData.size(); i++) {
                ChaogenDetailBean.ChartDataBean bean = hsData.get(i);
                float val = parString(bean.rate);
                Entry entry = new Entry(i, val, bean.time);
                this.hsData.add(entry);
            }
        }
    }

    /**
     * Turns a rate string such as "1.234%" into 1.23. The percent sign is dropped, and the value
     * is rounded through the two-decimal format and parsed again.
     */
    public float parString(String per) {
        float value = 0.00f;
        // The replace removes every percent sign, not just the trailing one.
        if (per.endsWith("%")) {
            per = per.replace("%", "");
        }
        try {
            value = Float.parseFloat(per);
            // Round-trips through text so stored values match what the axis and marker display.
            String temp = decimalFormat.format(value);
            value = Float.parseFloat(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a parse failure the exception is printed and 0 is returned, or the unrounded value if
        // only the second parse failed.
        return value;
    }

    private void setNoData() {
        lineChart.setData(null);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" string to "yyyy.MM.dd". If parsing fails, it returns an
     * empty string, so the label reads "(创建于)".
     */
    private String getCreateTime(String createTime) {
        String time = "";
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd");
        try {
            time = format2.format(format1.parse(createTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}

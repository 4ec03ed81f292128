/*
 * Popup over a highlighted chart point that shows its date, raw level and percent change, with a
 * background tinted by the series the point belongs to. The owner passes its date list, and
 * refreshContent reads the date at the entry's x index plus the "type" and "value" extras from the
 * Intent the entry carries.
 */
package com.rentetia.douniu.moudle.index;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.rentetia.douniu.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

class MyMarkerView extends MarkerView {
    private TextView tvContent, tvData, tvValue;
    private LinearLayout llBg;

    /**
     * Two decimals for the raw level; the percent pattern is set up in the constructor.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private DecimalFormat format;

    public MyMarkerView(Context context, List<String> list) {
        super(context, R.layout.layout_markerview);
        // The % pattern multiplies by 100, so 0.0523 becomes "5.23%".
        format = new DecimalFormat("##0.00%");

        dateList = list;
        //找到我们自定义的TextView标签
        llBg = (LinearLayout) findViewById(R.id.ll_bg);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvData = (TextView) findViewById(R.id.tv_date);
        tvValue = (TextView) findViewById(R.id.tv_value);

    }

    /**
     * Field initializers run before the constructor body, so the caller's list assigned there
     * replaces this empty one.
     */
    List<String> dateList = new ArrayList<>();

    //MarkerView要更新到最新内容的时候就是调用这个方法;我们需要去改变TextView的text值然后call super.refreshContent（）
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The date must be at least 6 characters; an 8-character "abcdefgh" shows as "abcd.ef.gh".
        String date = "" + dateList.get((int) e.getX());
        tvData.setText("日期：" + date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6));//"xxxx.xx.xx"
        Intent mIntent = (Intent) e.getData();
        tvValue.setText("指数：" + df.format(Double.parseDouble(mIntent.getStringExtra("value"))));
        tvContent.setText("涨跌：" + format.format(e.getY()));
        String stockType = mIntent.getStringExtra("type");
        // Any other type keeps whatever background the previous point set.
        if ("xf".equals(stockType)) {
            llBg.setBackgroundResource(R.drawable.bg_index_blue_radius_4dp);
        } else if ("hs".equals(stockType)) {
            llBg.setBackgroundResource(R.drawable.bg_index_red_radius_4dp);
        }
        // The parent call comes after the texts are set so the marker is laid out with the new
        // content.
        super.refreshContent(e, highlight);
    }


    //自定义偏移
    @Override
    public MPPointF getOffset() {
        // Moves left by half the width and up by the height plus 10 px, so the marker sits centred
        // above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }

}

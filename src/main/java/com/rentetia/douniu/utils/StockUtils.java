/*
 * Converts stock quote beans into KLineEntity lists for the chart views and applies shared colour
 * and chart settings. setTrendMin builds intraday points against the previous close. setKLine,
 * setYCWWLine and setBHLCTLine map daily bars field by field, and setBHData copies energyInertia
 * onto an existing list. The setTextColor overloads choose a rise, fall or neutral colour from a
 * change string and the saved theme, and isNight sets the chart background from a saved flag;
 * every method is static and no state is kept between calls.
 */
package com.rentetia.douniu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.freeds.tool.util.UnitTurnUtil;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.StockBHLCTInfo;
import com.rentetia.douniu.bean.StockCacheInfo;
import com.rentetia.douniu.bean.StockYCWWInfo;
import com.rentetia.douniu.bean.stock.FenShi;
import com.rentetia.douniu.view.chart.BaseKChart;
import com.rentetia.douniu.view.chart.KChartAdapter;
import com.rentetia.douniu.view.chart.KChartView;
import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.formatter.DateFormatter;
import com.rentetia.util.SpTools;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockUtils {

    /**
     * Binds the adapter and fixes a 4 by 4 grid. The 4dp over-scroll range is converted to pixels
     * using the context from ContextUtil.
     */
    public static void initKLineView(KChartView KChart, KChartAdapter adapter){
        KChart.setAdapter(adapter);
        KChart.setDateTimeFormatter(new DateFormatter());
        KChart.setGridRows(4);
        KChart.setGridColumns(4);
        KChart.setOverScrollRange(UnitTurnUtil.dip2px(ContextUtil.getContext(), 4f));
    }

    //涨跌 高 低
    public static void setTextColor(Context context, String data, ArrayList<TextView> tv){
        // "--" or "0" is neutral: black222 when the saved Theme is "0" or unset, and white
        // otherwise. Any other string containing "-" gets the theme's fall colour, and everything
        // else gets zhangfu. For example, "-1.2%" counts as a fall, while "0.00" is not neutral
        // and counts as a rise; data must be non-null.
        int color;
        if (data.equals("--") || data.equals("0")) {
            if (SpTools.getString(context, "Theme", "0").equals("0"))
                color = context.getResources().getColor(R.color.black222);
            else
                color = context.getResources().getColor(R.color.white);
        } else {
            if (data.contains("-"))
                color = context.getResources().getColor(ColorUtils.getDiefuColorIdOfTheme(context));
            else
                color = context.getResources().getColor(R.color.zhangfu);
        }
        for (TextView t: tv)
            t.setTextColor(color);

    }

    /**
     * Single-view form of the same colour rule, so both overloads must change together.
     */
    public static void setTextColor(Context context, String data, TextView tv){
        int color;
        if (data.equals("--") || data.equals("0")) {
            if (SpTools.getString(context, "Theme", "0").equals("0"))
                color = context.getResources().getColor(R.color.black222);
            else
                color = context.getResources().getColor(R.color.white);
        } else {
            if (data.contains("-"))
                color = context.getResources().getColor(ColorUtils.getDiefuColorIdOfTheme(context));
            else
                color = context.getResources().getColor(R.color.zhangfu);
        }
        tv.setTextColor(color);
    }
    /**
     * 分时数据设置与格式化
     * @param list 分时数据
     * @param prevClose 昨收
     * @param date 日期
     */
    public static ArrayList<KLineEntity> setTrendMin(ArrayList<FenShi> list, String prevClose, String date) {
        ArrayList<KLineEntity> minArrayList = new ArrayList<>();
        // clacPrevClose stays 0 when prevClose is empty, so avPrice, lastClosePrice and the
        // high/low band then centre on zero.
        float clacPrevClose = 0;
        for (int i = 0; i < list.size(); i++) {
            {
                // A non-numeric prevClose throws NumberFormatException, which aborts the whole
                // conversion.
                if (!TextUtils.isEmpty(prevClose)) {
                    clacPrevClose = Float.valueOf(prevClose);
                }
            }
            KLineEntity min = new KLineEntity();
            min.isMinDraw = true;
            // kColor and TradePrice are parsed for every point, so a null or non-numeric value in
            // either throws, even for a point later dropped for missing volume.
            min.kColor = Integer.parseInt(list.get(i).kColor);
            min.Close = Float.parseFloat(list.get(i).TradePrice);
            min.avPrice = clacPrevClose;
            {
                min.lastPrice = i>=0? Float.parseFloat(list.get(i).TradePrice): clacPrevClose;
            }
            min.lastClosePrice = clacPrevClose;
            // Points without TradeVolume are left out, so the result can be shorter than list and
            // its indices may not match the input.
            if (list.get(i).TradeVolume!=null){
                // Volume is the reported value scaled by 10000; for example, "1.5" becomes 15000.
                min.Volume = Float.valueOf(list.get(i).TradeVolume) * 10000;
                min.Date = list.get(i).Timestamp;
                // High and Low form a band that is symmetric about the previous close and uses the
                // larger of the two distances. With a close of 10, a high of 10.5 and a low of
                // 9.8, minDiff is 0.5 and maxDiff is 0.2, so High is 10.5 and Low is 9.5.
                float minDiff = Float.parseFloat(list.get(i).HighPrice) - clacPrevClose;
                float maxDiff = clacPrevClose - Float.parseFloat(list.get(i).LowPrice);
                {
                    min.High = (minDiff > maxDiff) ? (clacPrevClose + minDiff) : (clacPrevClose + maxDiff);
                    min.Low = (minDiff > maxDiff) ? (clacPrevClose - minDiff) : (clacPrevClose - maxDiff);
                }
                minArrayList.add(min);
            }
        }
        return minArrayList;
    }

    //数据格式转化为KLineEntity
    public static ArrayList<KLineEntity> setKLine(ArrayList<StockCacheInfo> list){
        // Each of the six fields is parsed with Float.parseFloat, so a null or non-numeric value
        // in any bar throws and aborts the conversion.
        ArrayList<KLineEntity> KLineArrayList = new ArrayList<>();
        for (int i = 0; i<list.size(); i++){
            KLineEntity data = new KLineEntity();
            data.Close = Float.parseFloat(list.get(i).close);
            data.Date = list.get(i).date;
            data.High = Float.parseFloat(list.get(i).high);
            data.Low = Float.parseFloat(list.get(i).low);
            data.Open = Float.parseFloat(list.get(i).open);
            data.Volume = Float.parseFloat(list.get(i).volume);
            KLineArrayList.add(data);
        }
        return KLineArrayList;
    }

    public static ArrayList<KLineEntity> setBHData(ArrayList<StockBHLCTInfo.Info> list,ArrayList<KLineEntity> KLineArrayList){
        // Loops over KLineArrayList's size and reads list at the same index, so list needs at
        // least that many entries. The entries are changed in place and the same list is returned.
        for (int i=0; i<KLineArrayList.size(); i++){
            KLineArrayList.get(i).energyInertia = list.get(i).energyInertia;
        }
        return KLineArrayList;
    }

    //数据格式转化为KLineEntity
    public static ArrayList<KLineEntity> setYCWWLine(ArrayList<StockYCWWInfo.Info> list){
        ArrayList<KLineEntity> KLineArrayList = new ArrayList<>();
        for (int i = 0; i<list.size(); i++){
            KLineEntity data = new KLineEntity();
            data.Close = Float.parseFloat(list.get(i).close);
            data.Date = list.get(i).date;
            data.High = Float.parseFloat(list.get(i).high);
            data.Low = Float.parseFloat(list.get(i).low);
            data.Open = Float.parseFloat(list.get(i).open);
            data.Volume = Float.parseFloat(list.get(i).volume);
            data.change = Float.parseFloat(list.get(i).change);
            // The optional fields are set only when present and otherwise keep KLineEntity's
            // defaults; the fields above them, including change, are always parsed.
            if (list.get(i).BJ!=null){
                data.BJ = Float.parseFloat(list.get(i).BJ);
            }
            if (list.get(i).SJ!=null){
                data.SJ = Float.parseFloat(list.get(i).SJ);
            }
            if (list.get(i).double_hold_money!=null){
                data.doubleHoldMoney = Float.parseFloat(list.get(i).double_hold_money);
            }
            if (list.get(i).single_hold_gp!=null){
                data.singleHoldStock = Float.parseFloat(list.get(i).single_hold_gp);
            }
            if (list.get(i).trade_price!=null){
                data.tradePrice = Float.parseFloat(list.get(i).trade_price);
            }
            if (list.get(i).tomory_trade_price!=null){
                data.tomoryTradePrice = Float.parseFloat(list.get(i).tomory_trade_price);
            }
            String m1 = list.get(i).M1;
            // M1 must also pass isNumber, so a value such as "--" is skipped instead of throwing.
            if (m1!=null && isNumber(m1))
                data.M1 = Float.parseFloat(list.get(i).M1);
            if (list.get(i).kColor!=null)
                data.kColor = Integer.parseInt(list.get(i).kColor);
            if (list.get(i).buyIn!=null)
                data.buyIn = Float.parseFloat(list.get(i).buyIn);
            if (list.get(i).sellOut!=null)
                data.sellOut = Float.parseFloat(list.get(i).sellOut);
            data.greenLine = list.get(i).greenLine;
            KLineArrayList.add(data);
        }
        return KLineArrayList;
    }

    /**
     * Accepts an optional minus sign followed by an integer without a leading zero, or one of the
     * decimal forms in the second pattern. For example, "12", "-3.5", "0.25", "5." and "0" match,
     * while ".5", "012" and "1e5" do not; both patterns are compiled on every call.
     */
    public static boolean isNumber(String str) {
        Pattern pattern_zhengshu = Pattern.compile("^-?[1-9]\\d*$");
        Matcher matcher = pattern_zhengshu.matcher(str);
        Pattern pattern_xiaoshu = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
        Matcher matcher1 = pattern_xiaoshu.matcher(str);
        return ( matcher.find() ||  matcher1.find());
    }

    //数据格式转化为KLineEntity
    public static ArrayList<KLineEntity> setBHLCTLine(ArrayList<StockBHLCTInfo.Info> list){
        ArrayList<KLineEntity> KLineArrayList = new ArrayList<>();
        for (int i = 0; i<list.size(); i++){
            KLineEntity data = new KLineEntity();
            // These fields are already numeric on StockBHLCTInfo.Info, so they are copied without
            // parsing, including kColor and energyInertia.
            data.Close = list.get(i).close;
            data.Date = list.get(i).date;
            data.High = list.get(i).high;
            data.Low = list.get(i).low;
            data.Open = list.get(i).open;
            data.Volume = list.get(i).volume;
            data.change = list.get(i).change;
            data.kColor = list.get(i).kColor;
            data.energyInertia = list.get(i).energyInertia;
            KLineArrayList.add(data);
        }
        return KLineArrayList;
    }

    /**
     * The background is opaque black when the saved ISNIGHT flag is true and opaque white
     * otherwise or when the flag is unset. This flag is a separate preference from the Theme
     * string used by setTextColor.
     */
    public static void isNight(Context context, BaseKChart kChart) {
        boolean isNight = SpTools.getBoolean(context, "ISNIGHT", false);
        if (isNight) {
            kChart.setBackgroundColor(0xff000000);
        } else {
            kChart.setBackgroundColor(0xffffffff);
        }
    }
}

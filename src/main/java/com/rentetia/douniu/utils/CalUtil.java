/*
 * Compares two numeric strings and colors a TextView by the result: red when the first is larger,
 * green when it is smaller, and gray when they are equal or when either value is missing or "--".
 * Both display methods go through biggerThan, whose string result picks the color.
 */
package com.rentetia.douniu.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;

public class CalUtil {

    private static final String TAG = "CalUtil";
    /**
     * These are the results returned by biggerThan, and callers compare against these strings
     * rather than against numbers.
     */
    public final static String NUM_ONE = "1";
    public final static String NUM_LINE_LINE = "--";
    public final static String NUM_ONE_NAGATIVE = "-1";
    public final static String NUM_ZERO = "0";

    /**
     * 比较两个数字的大小
     * @param fisrtNum 第一个数
     * @param secondNum 第二个数
     * @return "1" 大于, "-1" 小于, "0" 相等, 无法比较时为 "--"
     */
    public static String biggerThan(String fisrtNum, String secondNum) {
        // Placeholder and empty inputs return "--" before any parsing. A non-numeric string such
        // as "abc" still reaches Double.parseDouble and throws NumberFormatException.
        if ("--".equals(fisrtNum) ||  "--".equals(secondNum)){
            return NUM_LINE_LINE;
        }

        if(TextUtils.isEmpty(fisrtNum) ||  TextUtils.isEmpty(secondNum)){
            return NUM_LINE_LINE;
        }

        LogUtils.e("TAG", "CalUtil--------------------" + "fisrtNum=" + fisrtNum);
        LogUtils.e("TAG", "CalUtil--------------------" + "secondNum=" + secondNum);
        // Values are compared as doubles, not as text. "1.50" against "1.5" returns "0", and "2"
        // against "10" returns "-1".
        if(Double.parseDouble(fisrtNum)>Double.parseDouble(secondNum)){
            return NUM_ONE;
        }else if(Double.parseDouble(fisrtNum)<Double.parseDouble(secondNum)){
            return NUM_ONE_NAGATIVE;
        }else{
            return NUM_ZERO;
        }
    }

    /**
     * Shows the first number itself, or "--" when no comparison can be made. For example, ("3.2",
     * "3.0") shows 3.2 in red.
     */
    public static void showNumColorOnTextViewByCompare(TextView textView,String fisrtNum,String secondNum){
        String bigSmall=biggerThan(fisrtNum,secondNum);
        LogUtils.e("TAG", "CalUtil--------showNumColorOnTextViewByCompare----" + "bigSmall=" + bigSmall);
        if(CalUtil.NUM_ONE.equals(bigSmall)){
            textView.setText(fisrtNum);
            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.buyRedColor));
        }else if(CalUtil.NUM_ONE_NAGATIVE.equals(bigSmall)){
            textView.setText(fisrtNum);
            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.sellGreenColor));
        }else if(CalUtil.NUM_ZERO.equals(bigSmall)){
            textView.setText(fisrtNum);
            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.noChangeGrayColor));
        }else{
            // Only the "--" result reaches this branch, so the placeholder is shown in place of
            // the number.
            textView.setText(bigSmall);
            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.noChangeGrayColor));
        }
    }

    /****
     * 直接设置值
     * @param textView
     * @param fisrtNum
     * @param secondNum
     * @param setNumStr 显示的文字
     */
    public static void showNumColorOnTextViewByCompare(TextView textView, String fisrtNum, String secondNum, String setNumStr){
        String bigSmall=biggerThan(fisrtNum,secondNum);
        LogUtils.e("TAG", "CalUtil--------showNumColorOnTextViewByCompare----" + "bigSmall=" + fisrtNum);
        LogUtils.e("TAG", "CalUtil--------showNumColorOnTextViewByCompare----" + "bigSmall=" + secondNum);
        LogUtils.e("TAG", "CalUtil--------showNumColorOnTextViewByCompare----" + "bigSmall=" + bigSmall);

        if(CalUtil.NUM_ONE.equals(bigSmall)){

            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.buyRedColor));
        }else if(CalUtil.NUM_ONE_NAGATIVE.equals(bigSmall)){

            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.sellGreenColor));
        }else if(CalUtil.NUM_ZERO.equals(bigSmall)){

            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.noChangeGrayColor));
        }else{

            textView.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.noChangeGrayColor));
        }
        // The text is set after the color and does not depend on the comparison; only the color
        // reflects it.
        textView.setText(setNumStr);
    }
}

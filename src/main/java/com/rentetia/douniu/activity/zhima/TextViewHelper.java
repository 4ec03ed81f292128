/*
 * Builds SpannableStrings that place a drawable, wrapped in a MyImageSpan and sized to given pixel
 * bounds, at the start or end of a text; one variant also colors a range and bolds the rest.
 */
package com.rentetia.douniu.activity.zhima;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class TextViewHelper {

    /**
     * 左添加小图标
     */
    public static SpannableString setLeftImage(Context context, int drawableId, String str, int padding) {
        // Two spaces prefix the text: the span covers only the first, the second stays as a gap,
        // so "abc" becomes "  abc" with the icon on index 0.
        SpannableString spannableString = new SpannableString("  " + str);
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // Width is twice the height: padding 20 gives a 40 by 20 px icon.
        drawable.setBounds(0, 0, padding * 2, padding);
        MyImageSpan imageSpan = new MyImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 右添加小图标
     */
    public static SpannableString setRightImage(Context context, int drawableId, String str, int widthPixels, int heightPixels) {
        // The added trailing space carries the icon: "abc" becomes "abc " with the span on index
        // 3.
        String str2 = str + " ";
        SpannableString spannableString = new SpannableString(str2);
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        MyImageSpan imageSpan = new MyImageSpan(drawable);
        spannableString.setSpan(imageSpan, str2.length() - 1, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 左添加小图标，start到end改变文字颜色，end之后的文字加粗
     */
    public static SpannableString setLeftImageStartTextColor(Context context, int drawableId, String str, int resColorId, int start, int end, int padding) {
        // start and end index this prefixed string, so index i of str is i + 2 here.
        SpannableString spannableString = new SpannableString("  " + str);
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // Width is padding times 1.67, truncated: padding 30 gives a 50 by 30 px icon.
        drawable.setBounds(0, 0, (int)(padding * 1.67), padding);
        MyImageSpan imageSpan = new MyImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(resColorId);
        spannableString.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // str.length() + 2 is the full length, so the bold runs from end to the last character.
        spannableString.setSpan(styleSpan, end, str.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}

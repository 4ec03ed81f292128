/*
 * Splits strings: comma lists into trimmed pieces, dates into numeric fields, and #-delimited text
 * into coloured spans on a TextView.
 */
package com.rentetia.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 字符串拆分
 */
public class StringUtils {

    /** 按逗号（中英文）拆分 */
    public static ArrayList<String> splitDouhao(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        // Both "," and "，" separate pieces. Trailing empty pieces are dropped, so "a，b," gives [a,
        // b], while "" gives [""].
        for (String s : text.split("[,，]")) {
            list.add(s.trim());
        }
        return list;
    }

    /** 生日 "yyyy-MM-dd" 的第 index 段（0 年、1 月、2 日） */
    public static int splitBirthday(String birthday, int index) {
        // "1990-05-08" with index 1 returns 5. An index beyond the pieces, or a non-numeric piece,
        // throws.
        return Integer.parseInt(birthday.trim().split("[-/.]")[index]);
    }

    /** 注册信息中以 # 包起来的部分用 color 强调显示 */
    public static void splitRegistInfo(String info, TextView textView, String color) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Limit -1 keeps trailing empty pieces, so odd indices always fall after an odd number of
        // #. "共#3#人" splits into [共, 3, 人] and only "3" is coloured. After a single unpaired #,
        // the rest of the text is coloured.
        String[] parts = info.split("#", -1);
        for (int i = 0; i < parts.length; i++) {
            // The start is taken before the append, so the span covers exactly this piece.
            int start = sb.length();
            sb.append(parts[i]);
            if (i % 2 == 1) {
                sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(sb);
    }
}

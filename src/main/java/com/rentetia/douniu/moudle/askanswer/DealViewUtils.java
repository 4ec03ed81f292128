/*
 * Shows an analyst's type badge and up to three labels on a row's views, hiding anything with
 * nothing to show. Each call sets every view it is given, so a recycled row is fully reset.
 */
package com.rentetia.douniu.moudle.askanswer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.douniu.R;

/**
 * 分析师的类型标识与标签的显示.
 */
public class DealViewUtils {

    /**
     * 没有类型时隐藏标识; 类型 "1" 用醒目的标识, 其它类型用普通标识.
     */
    public static void dealAnalystTypeShow(String type, ImageView ivType) {
        // A null or empty type hides the badge. Any non-empty value other than "1" gets the plain
        // icon.
        if (TextUtils.isEmpty(type)) {
            ivType.setVisibility(View.GONE);
            return;
        }
        ivType.setVisibility(View.VISIBLE);
        ivType.setImageResource("1".equals(type) ? R.drawable.ask_answer_analyst_select : R.drawable.ask_answer_analyst_unselect);
    }

    /**
     * 标签以逗号分隔, 依次填入最多三个标签, 用不到的隐藏. 例: "实战派,短线" 显示前两个, 第三个隐藏.
     */
    public static void dealAnalystLabelShow(String labels, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3) {
        TextView[] views = {tvLabel1, tvLabel2, tvLabel3};
        int shown = 0;
        if (!TextUtils.isEmpty(labels)) {
            // Splits on both the ASCII and the full-width comma. Blank pieces are skipped and
            // pieces past the third are ignored, so "A,,B,C,D" fills A, B and C.
            for (String label : labels.split("[,，]")) {
                if (shown < views.length && !TextUtils.isEmpty(label.trim())) {
                    views[shown].setText(label.trim());
                    views[shown].setVisibility(View.VISIBLE);
                    shown++;
                }
            }
        }
        // Hides the slots left unfilled, so null or empty labels hide all three.
        for (; shown < views.length; shown++) {
            views[shown].setVisibility(View.GONE);
        }
    }
}

package com.rentetia.douniu.view.chart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.rentetia.douniu.view.chart.impl.IAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The points a K-line chart shows, oldest first. The fragments hand it a whole series on every
 * load, so a point whose Date is already held replaces the held one and only new dates are added
 * at the end; the chart is told of the change.
 */
public class KChartAdapter implements IAdapter {

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd", "yyyyMMdd", "HH:mm:ss", "HH:mm"};

    private final DataSetObservable mObservable = new DataSetObservable();
    private final List<KLineEntity> mDatas = new ArrayList<>();

    /** Copies the points from datas (the caller may clear its list afterwards). */
    public void addFooterData(List<KLineEntity> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        Map<String, Integer> held = new HashMap<>();
        for (int i = 0; i < mDatas.size(); i++) {
            held.put(mDatas.get(i).Date, i);
        }
        for (KLineEntity point : datas) {
            Integer index = point.Date == null ? null : held.get(point.Date);
            if (index != null) {
                mDatas.set(index, point);
            } else {
                held.put(point.Date, mDatas.size());
                mDatas.add(point);
            }
        }
        notifyDataSetChanged();
    }

    public List<KLineEntity> getDatas() {
        return mDatas;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /** The point's Date text read as a date, or null when it fits none of the usual forms. */
    @Override
    public Date getDate(int position) {
        String text = mDatas.get(position).Date;
        if (text == null) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            if (pattern.length() != text.trim().length()) {
                continue;
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }
}

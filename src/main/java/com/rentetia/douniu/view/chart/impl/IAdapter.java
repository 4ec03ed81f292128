/*
 * Supplies chart items and their dates by position, and lets observers hear of data changes.
 */
package com.rentetia.douniu.view.chart.impl;

import android.database.DataSetObserver;

import java.util.Date;

public interface IAdapter {

    Object getItem(int position) ;

    Date getDate(int position);

    int getCount() ;

    void registerDataSetObserver( DataSetObserver observer);

    void unregisterDataSetObserver( DataSetObserver observer) ;

    void notifyDataSetChanged() ;
}

/*
 * Parcelable minute point holding the time, high, latest and low prices, volume, traded value,
 * average and kColor, all as strings.
 */
package com.rentetia.douniu.bean.stock;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页品股推荐业务 分时bean
 */
public class FenShi implements Parcelable {
    public String Timestamp;//分钟时间
    public String HighPrice;//最高价
    public String TradePrice;//实时价格
    public String LowPrice;//最低价
    public String TradeVolume;//持仓量
    public String TotalValueTraded;//成交金额
    public String avg;//均价
    public String kColor;


    /**
     * Reads in the order Timestamp, HighPrice, LowPrice, TradePrice, then the rest. This differs
     * from the declaration order, where TradePrice precedes LowPrice, and only has to match
     * writeToParcel.
     */
    protected FenShi(Parcel in) {
        Timestamp = in.readString();
        HighPrice = in.readString();
        LowPrice = in.readString();
        TradePrice = in.readString();
        TradeVolume = in.readString();
        TotalValueTraded = in.readString();
        avg = in.readString();
        kColor = in.readString();
    }

    public static final Creator<FenShi> CREATOR = new Creator<FenShi>() {
        @Override
        public FenShi createFromParcel(Parcel in) {
            return new FenShi(in);
        }

        @Override
        public FenShi[] newArray(int size) {
            return new FenShi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the constructor reads. Swapping two writes would, for example, put
     * LowPrice into TradePrice on the receiving side with no error, since both are strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Timestamp);
        dest.writeString(HighPrice);
        dest.writeString(LowPrice);
        dest.writeString(TradePrice);
        dest.writeString(TradeVolume);
        dest.writeString(TotalValueTraded);
        dest.writeString(avg);
        dest.writeString(kColor);
    }
}

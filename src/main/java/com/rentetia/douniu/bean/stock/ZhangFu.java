/*
 * Parcelable row carrying code, names, latest price, traded value, change, percentage and gpType.
 * Instances are written by writeToParcel and rebuilt through CREATOR, which calls the Parcel
 * constructor.
 */
package com.rentetia.douniu.bean.stock;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhangFu implements Parcelable {

    public String code;
    public String SecurityID; //SZ002474 中文股票
    public String Symbol; //榕基软件 中文名字
    public String TradePrice; //最新价
    public String TotalValueTraded; //成交额
    public String change; //涨跌额
    public String Increase; //涨跌百分比
    public int gpType; //0:股票,1:板块


    /**
     * The order code, SecurityID, Symbol, change, TradePrice, Increase, TotalValueTraded, gpType
     * must match writeToParcel exactly, since a Parcel keeps no names.
     */
    protected ZhangFu(Parcel in) {
        code = in.readString();
        SecurityID = in.readString();
        Symbol = in.readString();
        change = in.readString();
        TradePrice = in.readString();
        Increase = in.readString();
        TotalValueTraded = in.readString();
        gpType = in.readInt();
    }

    /**
     * createFromParcel hands the Parcel to the constructor. newArray returns an array of nulls of
     * the given size; for example, newArray(3) yields three null slots.
     */
    public static final Creator<ZhangFu> CREATOR = new Creator<ZhangFu>() {
        @Override
        public ZhangFu createFromParcel(Parcel in) {
            return new ZhangFu(in);
        }

        @Override
        public ZhangFu[] newArray(int size) {
            return new ZhangFu[size];
        }
    };

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings and then gpType as an int. change is written before TradePrice even
     * though TradePrice is declared first, which works because the constructor reads in this same
     * order. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(SecurityID);
        dest.writeString(Symbol);
        dest.writeString(change);
        dest.writeString(TradePrice);
        dest.writeString(Increase);
        dest.writeString(TotalValueTraded);
        dest.writeInt(gpType);

    }
}

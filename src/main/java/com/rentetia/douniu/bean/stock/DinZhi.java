/*
 * Quote snapshot for one security, written to and read from an Android Parcel. writeToParcel
 * writes seventeen strings and then gpType as an int, and the Parcel constructor reads them back
 * in the same order. A Parcel stores no field names, so any new field must be added at the same
 * position in both methods.
 */
package com.rentetia.douniu.bean.stock;

import android.os.Parcel;
import android.os.Parcelable;

public class DinZhi implements Parcelable {

    public String code;
    public String SecurityID;
    public String Symbol;
    public String TradePrice;
    public String PreClosePx;
    public String Increase;
    public String change;
    public String HighPrice;
    public String LowPrice;
    public String TradeVolume;
    public String TotalValueTraded;
    public String shangzhang;
    public String pingpan;
    public String xiadie;
    public String Timestamp;
    public String name;
    public String OpenPrice; //开盘价
    public int gpType;

    /**
     * The only declared constructor, so new DinZhi() does not compile. It reads fields in
     * writeToParcel's order; for example, the fifth readString fills PreClosePx because PreClosePx
     * was the fifth string written.
     */
    protected DinZhi(Parcel in) {
        code = in.readString();
        SecurityID = in.readString();
        Symbol = in.readString();
        TradePrice = in.readString();
        PreClosePx = in.readString();
        Increase = in.readString();
        change = in.readString();
        HighPrice = in.readString();
        LowPrice = in.readString();
        TradeVolume = in.readString();
        TotalValueTraded = in.readString();
        shangzhang = in.readString();
        pingpan = in.readString();
        xiadie = in.readString();
        Timestamp = in.readString();
        name = in.readString();
        OpenPrice = in.readString();
        gpType = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray sizes arrays for typed
     * lists.
     */
    public static final Creator<DinZhi> CREATOR = new Creator<DinZhi>() {
        @Override
        public DinZhi createFromParcel(Parcel in) {
            return new DinZhi(in);
        }

        @Override
        public DinZhi[] newArray(int size) {
            return new DinZhi[size];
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
     * flags is ignored, and every field is written unconditionally, nulls included; writeString
     * accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(SecurityID);
        dest.writeString(Symbol);
        dest.writeString(TradePrice);
        dest.writeString(PreClosePx);
        dest.writeString(Increase);
        dest.writeString(change);
        dest.writeString(HighPrice);
        dest.writeString(LowPrice);
        dest.writeString(TradeVolume);
        dest.writeString(TotalValueTraded);
        dest.writeString(shangzhang);
        dest.writeString(pingpan);
        dest.writeString(xiadie);
        dest.writeString(Timestamp);
        dest.writeString(name);
        dest.writeString(OpenPrice);
        dest.writeInt(gpType);
    }
}

/*
 * Carries a ResultBean status and a list of SubscribePrices so both can pass through an Android
 * Parcel. writeToParcel writes result and then prices, and the Parcel constructor reads them back
 * in that same order; the nested SubscribePrices does the same with its six strings. A change to
 * the order on one side must be made on the other too. The only constructor takes a Parcel, so
 * instances come from CREATOR or from a Parcel built elsewhere.
 */
package com.rentetia.douniu.bean.Shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentetia.douniu.bean.MissionInfoResponse;

import java.util.ArrayList;

/**
 * 报价
 */
public class SubscribePricesBean implements Parcelable {

    public MissionInfoResponse.ResultBean result;
    public ArrayList<SubscribePrices> prices;

    public SubscribePricesBean(Parcel in) {
        // The ResultBean class loader is passed so readParcelable can find that type's CREATOR
        // when unparcelling.
        result = in.readParcelable(MissionInfoResponse.ResultBean.class.getClassLoader());
        // Reads the list written by writeTypedList, building each element with
        // SubscribePrices.CREATOR.
        prices = in.createTypedArrayList(SubscribePrices.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(result, flags);
        dest.writeTypedList(prices);
    }

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no file descriptors.
        return 0;
    }
    public static final Creator<SubscribePricesBean> CREATOR = new Creator<SubscribePricesBean>() {
        @Override
        public SubscribePricesBean createFromParcel(Parcel in) {
            return new SubscribePricesBean(in);
        }

        @Override
        public SubscribePricesBean[] newArray(int size) {
            return new SubscribePricesBean[size];
        }
    };

    public static class SubscribePrices implements Parcelable {
        public String sgp_orig_price;
        public String sgp_price_img;
        public String sgp_price_niubi;
        public String sgp_days;
        public String niubi;
        public String yuan;

        protected SubscribePrices(Parcel in) {
            // Reads start with sgp_days, not the first declared field, mirroring writeToParcel;
            // the first string written is read back into sgp_days.
            sgp_days = in.readString();
            sgp_orig_price = in.readString();
            sgp_price_img = in.readString();
            sgp_price_niubi = in.readString();
            niubi = in.readString();
            yuan = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sgp_days);
            dest.writeString(sgp_orig_price);
            dest.writeString(sgp_price_img);
            dest.writeString(sgp_price_niubi);
            dest.writeString(niubi);
            dest.writeString(yuan);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubscribePrices> CREATOR = new Creator<SubscribePrices>() {
            @Override
            public SubscribePrices createFromParcel(Parcel in) {
                return new SubscribePrices(in);
            }

            @Override
            public SubscribePrices[] newArray(int size) {
                return new SubscribePrices[size];
            }
        };
    }
}

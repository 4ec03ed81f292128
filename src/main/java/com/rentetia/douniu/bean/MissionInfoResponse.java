package com.rentetia.douniu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Mission info handed to ActivityMyselfTaskExplain as the "Missionbean" Parcelable extra.
 * record_list holds the task titles shown there.
 */
public class MissionInfoResponse implements Parcelable {

    private ArrayList<String> record_list;

    protected MissionInfoResponse(Parcel in) {
        record_list = in.createStringArrayList();
    }

    /**
     * Never null, so callers can addAll it directly.
     */
    public ArrayList<String> getRecord_list() {
        return record_list == null ? new ArrayList<String>() : record_list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(record_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MissionInfoResponse> CREATOR = new Creator<MissionInfoResponse>() {
        @Override
        public MissionInfoResponse createFromParcel(Parcel in) {
            return new MissionInfoResponse(in);
        }

        @Override
        public MissionInfoResponse[] newArray(int size) {
            return new MissionInfoResponse[size];
        }
    };

    /**
     * Type of the result field of the shop and risk beans. It has to be Parcelable because
     * SubscribePricesBean writes it with writeParcelable. No caller reads a value from it yet.
     */
    public static class ResultBean implements Parcelable {

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}

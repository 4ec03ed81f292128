/*
 * One invited person, with nickname, date and phone kept as strings, made Parcelable so that lists
 * of them can travel inside InvateCodeInfo.
 */
package com.rentetia.douniu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvatePerson implements Parcelable {

    public String ud_nickname;
    public String ub_rdate;
    public String ub_phone;

    /**
     * Reads phone, date and nickname in exactly the order writeToParcel writes them; because all
     * three are strings, a mismatch would swap values silently instead of failing.
     */
    protected InvatePerson(Parcel in) {
        ub_phone = in.readString();
        ub_rdate = in.readString();
        ud_nickname = in.readString();
    }

    /**
     * Used both directly and by InvateCodeInfo's createTypedArrayList to rebuild each element of
     * its list.
     */
    public static final Creator<InvatePerson> CREATOR = new Creator<InvatePerson>() {
        @Override
        public InvatePerson createFromParcel(Parcel in) {
            return new InvatePerson(in);
        }

        @Override
        public InvatePerson[] newArray(int size) {
            return new InvatePerson[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ub_phone);
        dest.writeString(ub_rdate);
        dest.writeString(ud_nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

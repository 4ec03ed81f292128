/*
 * Holds invitation-code data and passes it between Android components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. The list of invited people is stored by
 * delegating to InvatePerson's own Parcelable code.
 */
package com.rentetia.douniu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvateCodeInfo implements Parcelable{

    public String df_code;
    public int myxj_count;
    public String isShowInvite;
    public String inviteMsg;
    public String token;
    public String rule_url;
    public String share_url;
    public String qrcode;
    public boolean isjump;
    public List<String> code_rule;
    public List<InvatePerson> myxj;
    /**
     * Reads the fields strictly in the order writeToParcel wrote them, so reordering only one side
     * shifts every later value into the wrong field. The boolean comes back true for any non-zero
     * byte, and the list of persons is rebuilt with InvatePerson.CREATOR.
     */
    protected InvateCodeInfo(Parcel in) {
        isjump = in.readByte() != 0;
        rule_url = in.readString();
        isShowInvite = in.readString();
        token = in.readString();
        share_url = in.readString();
        inviteMsg = in.readString();
        df_code = in.readString();
        myxj_count = in.readInt();
        code_rule = in.createStringArrayList();
        qrcode = in.readString();
        myxj = in.createTypedArrayList(InvatePerson.CREATOR);
    }

    /**
     * Entry point the Parcel framework uses; createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<InvateCodeInfo> CREATOR = new Creator<InvateCodeInfo>() {
        @Override
        public InvateCodeInfo createFromParcel(Parcel in) {
            return new InvateCodeInfo(in);
        }

        @Override
        public InvateCodeInfo[] newArray(int size) {
            return new InvateCodeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isjump is stored as byte 1 for true and 0 for false, which matches the non-zero test on
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read in the Parcel constructor
        dest.writeByte((byte) (isjump ? 1 : 0));
        dest.writeString(rule_url);
        dest.writeString(isShowInvite);
        dest.writeString(token);
        dest.writeString(share_url);
        dest.writeString(inviteMsg);
        dest.writeString(df_code);
        dest.writeInt(myxj_count);
        dest.writeStringList(code_rule);
        dest.writeString(qrcode);
        // Each InvatePerson is written by its own writeToParcel, so that class's field order is
        // part of this format too.
        dest.writeTypedList(myxj);
    }
}

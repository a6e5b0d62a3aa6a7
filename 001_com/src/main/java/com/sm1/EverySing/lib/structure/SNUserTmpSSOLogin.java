/*
 * Holds an SNS type plus ID, picture path, name, email, nickname, birthday and gender for a
 * temporary sign-on login, and passes them between Android components as a Parcelable.
 * writeToParcel and CREATOR work as a pair: the birthday is flattened into year, month and day
 * ints, then rebuilt into a new SNDate on read.
 */
package com.sm1.EverySing.lib.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.SNDate;

public class SNUserTmpSSOLogin implements Parcelable {

    public E_SNS_Type mSNS_Type = E_SNS_Type.Default;
    public String mTMP_ID = null;
    public String mTMP_PicturePath = null;
    public String mTMP_Name = null;
    public String mTMP_Email = null;

    public String mTMP_NickName = null;
    /**
     * Starts as a non-null SNDate so that writeToParcel can read its fields even after the
     * no-argument constructor.
     */
    public SNDate mTMP_BirthDay = new SNDate();
    public String mTMP_Gender = null;

    public SNUserTmpSSOLogin() {

    }

    public SNUserTmpSSOLogin(E_SNS_Type pSNS_Type, String pTMP_ID, String pTMP_PicturePath, String pTMP_Name, String pTMP_Email, String pTMP_NickName, int pTMP_BirthDay_Y, int pTMP_BirthDay_M, int pTMP_BirthDay_D, String pTMP_Gender) {
        mSNS_Type = pSNS_Type;
        mTMP_ID = pTMP_ID;
        mTMP_PicturePath = pTMP_PicturePath;
        mTMP_Name = pTMP_Name;
        mTMP_Email = pTMP_Email;

        mTMP_NickName = pTMP_NickName;
        mTMP_BirthDay = new SNDate(pTMP_BirthDay_Y, pTMP_BirthDay_M, pTMP_BirthDay_D);
        mTMP_Gender = pTMP_Gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The SNS type travels as its ordinal, so the constant order of E_SNS_Type must match on
        // writer and reader.
        dest.writeInt(mSNS_Type.ordinal());
        dest.writeString(mTMP_ID);
        dest.writeString(mTMP_PicturePath);
        dest.writeString(mTMP_Name);
        dest.writeString(mTMP_Email);

        dest.writeString(mTMP_NickName);
        dest.writeInt(mTMP_BirthDay.mYear);
        dest.writeInt(mTMP_BirthDay.mMonth);
        dest.writeInt(mTMP_BirthDay.mDayOfMonth);
        dest.writeString(mTMP_Gender);
    }

    public static final Parcelable.Creator<SNUserTmpSSOLogin> CREATOR = new Parcelable.Creator<SNUserTmpSSOLogin>() {
        public SNUserTmpSSOLogin createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the reads follow writeToParcel's
            // order: type, five strings, three birthday ints, gender. Adding a field means
            // changing writeToParcel, this call and the constructor, all in the same position.
            return new SNUserTmpSSOLogin(E_SNS_Type.values()[source.readInt()], source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readInt(), source.readInt(), source.readString());
        }

        public SNUserTmpSSOLogin[] newArray(int size) {
            return new SNUserTmpSSOLogin[size];
        }
    };
}

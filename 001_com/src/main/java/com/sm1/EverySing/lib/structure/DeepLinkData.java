/*
 * Carries a deep-link target, made of a page type, a UUID and an int subtype, and lets Android
 * pass it between components as a Parcelable.
 */
package com.sm1.EverySing.lib.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrerio.everysing.server.dbstr_enum.E_PageType;

public class DeepLinkData implements Parcelable {
    public E_PageType mType;
    public long mUUID;
    public int mDeepType;

    public DeepLinkData(E_PageType lType, long pUUID, int pDeepType) {
        mType = lType;
        mUUID = pUUID;
        mDeepType = pDeepType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the page type by ordinal, then the UUID, then the subtype. createFromParcel must
        // read in this same order, and the ordinal only holds while E_PageType's constant order
        // matches on both sides.
        dest.writeInt(mType.ordinal());
        dest.writeLong(mUUID);
        dest.writeInt(mDeepType);
    }

    public static final Parcelable.Creator<DeepLinkData> CREATOR = new Parcelable.Creator<DeepLinkData>() {
        public DeepLinkData createFromParcel(Parcel source) {
            return new DeepLinkData(E_PageType.values()[source.readInt()], source.readLong(), source.readInt());
        }

        public DeepLinkData[] newArray(int size) {
            return new DeepLinkData[size];
        }
    };
}

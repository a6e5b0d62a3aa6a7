/*
 * Carries a page type, a long id and an int through an Android Parcel, written and read in one
 * fixed order: the type as its ordinal, then the long, then the int.
 */
package app.core.duet;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrerio.everysing.server.dbstr_enum.E_PageType;

public class PageKey implements Parcelable
{
	public E_PageType mType;
	public long mUUID;
	public int mDeepType;

	public PageKey(E_PageType type, long uuid, int deepType)
	{
		this.mType = type;
		this.mUUID = uuid;
		this.mDeepType = deepType;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		// On read the ordinal is mapped back through E_PageType.values(), so both sides rely on
		// the same constant order.
		out.writeInt(mType.ordinal());
		out.writeLong(mUUID);
		out.writeInt(mDeepType);
	}

	public static final Parcelable.Creator<PageKey> CREATOR = new Parcelable.Creator()
	{
		public PageKey createFromParcel(Parcel in)
		{
			return new PageKey(E_PageType.values()[in.readInt()], in.readLong(), in.readInt());
		}

		public PageKey[] newArray(int size)
		{
			return new PageKey[size];
		}
	};
}

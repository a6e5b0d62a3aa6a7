/*
 * Holds a user's profile fields tagged with an E_SNS_Type and moves them through an Android
 * Parcel. writeToParcel stores the type as its ordinal, then five strings, then the birthday as
 * year, month and day ints, then gender. CREATOR reads the same sequence and rebuilds the birthday
 * as a new SNDate from the three ints.
 */
package app.core.duet;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.SNDate;

public class SnsUserInfo implements Parcelable
{
	public E_SNS_Type mSNS_Type = E_SNS_Type.Default;

	public String mTMP_ID = null;
	public String mTMP_PicturePath = null;
	public String mTMP_Name = null;
	public String mTMP_Email = null;
	public String mTMP_NickName = null;
	public SNDate mTMP_BirthDay = new SNDate();
	public String mTMP_Gender = null;

	/**
	 * Leaves the type at Default, every string null and the birthday as a no-argument SNDate.
	 */
	public SnsUserInfo()
	{

	}

	public SnsUserInfo(E_SNS_Type sns_type, String m_id, String m_picture, String m_name, String m_email, String m_nickName, int year, int month, int day, String m_gender)
	{
		this.mSNS_Type = sns_type;

		this.mTMP_ID = m_id;
		this.mTMP_PicturePath = m_picture;
		this.mTMP_Name = m_name;
		this.mTMP_Email = m_email;
		this.mTMP_NickName = m_nickName;
		this.mTMP_BirthDay = new SNDate(year, month, day);
		this.mTMP_Gender = m_gender;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(this.mSNS_Type.ordinal());
		out.writeString(this.mTMP_ID);
		out.writeString(this.mTMP_PicturePath);
		out.writeString(this.mTMP_Name);
		out.writeString(this.mTMP_Email);
		out.writeString(this.mTMP_NickName);
		out.writeInt(this.mTMP_BirthDay.mYear);
		out.writeInt(this.mTMP_BirthDay.mMonth);
		out.writeInt(this.mTMP_BirthDay.mDayOfMonth);
		out.writeString(this.mTMP_Gender);
	}

	public static final Creator<SnsUserInfo> CREATOR = new Creator()
	{
		public SnsUserInfo createFromParcel(Parcel in)
		{
			// Java evaluates arguments left to right, so these reads follow the write order
			// exactly; reordering either side shifts every field.
			return new SnsUserInfo(E_SNS_Type.values()[in.readInt()], in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readString());
		}

		public SnsUserInfo[] newArray(int size)
		{
			return new SnsUserInfo[size];
		}
	};
}

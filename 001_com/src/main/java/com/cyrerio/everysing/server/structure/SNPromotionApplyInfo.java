/*
 * Collects an applicant's entry for a promotion and user posting: name, birthday, gender, contact
 * details, address and reason, plus generic custom fields (one boolean, three strings and one
 * int). The constructor sets empty strings, false, 0 and a fresh JMDate, so no field is null.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNPromotionApplyInfo extends JMStructure
{
	public long    mPromotionUUID;
	public long    mUserPostingUUID;
	public String  mName;
	public JMDate  mBirthDay;
	public String  mGender;
	public String  mPhoneNumber;
	public String  mEmail;
	public String  mAddress;
	public String  mApplyReason;
	public boolean mCustomFieldB1;
	public String  mCustomFieldS1;
	public String  mCustomFieldS2;
	public String  mCustomFieldS3;
	public int     mCustomFieldN1;

	public SNPromotionApplyInfo()
	{
		mPromotionUUID = 0;
		mUserPostingUUID = 0;
		mName = "";
		mBirthDay = new JMDate();
		mGender = "";
		mPhoneNumber = "";
		mEmail = "";
		mAddress = "";
		mApplyReason = "";
		mCustomFieldB1 = false;
		mCustomFieldS1 = "";
		mCustomFieldS2 = "";
		mCustomFieldS3 = "";
		mCustomFieldN1 = 0;
	}
}

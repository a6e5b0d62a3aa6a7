/*
 * Holds temporary profile data from a social sign-in: the network type, an id, a name, an email, a
 * nickname, a picture path, a birthday and a gender. Every field starts non-null, as an empty
 * string, a new date or the Default type.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.SNDate;

public class SNUser_TmpSSO_Login extends JMStructure {
	public E_SNS_Type mSNS_Type = E_SNS_Type.Default;
	public String mTMP_ID = "";
	public String mTMP_PicturePath = "";
	public String mTMP_Name = "";
	public String mTMP_Email = "";
	public String mTMP_NickName = "";
	public SNDate mTMP_BirthDay = new SNDate();
	public String mTMP_Gender = "";
}

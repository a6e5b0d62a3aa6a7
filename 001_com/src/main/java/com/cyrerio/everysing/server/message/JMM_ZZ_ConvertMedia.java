/*
 * Message with only Call_ fields: a recorded UUID, video width and height, a record mode
 * defaulting to None, and the Call_IsVideoRatated flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

public class JMM_ZZ_ConvertMedia extends JMM____Common
{
	public long												Call_UserRecordedUUID											= 0;
	public int												Call_Video_Width												= 0;
	public int												Call_Video_Height												= 0;
	public E_RecordMode										Call_RecordMode													= E_RecordMode.None;
	public boolean											Call_IsVideoRatated												= false;
}

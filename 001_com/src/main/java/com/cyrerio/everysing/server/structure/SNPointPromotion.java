/*
 * Describes one point promotion: its type, a target mUUID, a point value, a maximum count, a start
 * and end date, a creation time and a publish flag. New instances default to the DailyCount type,
 * zeros, fresh JMDate objects and unpublished, so a record stays unpublished until mIsPublish is
 * set.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_PointPromotionType;

public class SNPointPromotion extends JMStructure
{
	public long 				mPointPromotionUUID;
	public E_PointPromotionType mPointPromotionType;
	public long					mUUID;
	public int					mPoint;
	public int					mMaxCount;
	public JMDate 				mDate_Start;
	public JMDate 				mDate_End;
	public JMDate 				mDateTime_Created;
	public boolean  			mIsPublish;
	
	public SNPointPromotion()
	{
		mPointPromotionUUID = 0;
		mPointPromotionType = E_PointPromotionType.DailyCount;
		mUUID = 0;
		mPoint = 0;
		mMaxCount = 0;
		mDate_Start = new JMDate();
		mDate_End = new JMDate();
		mDateTime_Created = new JMDate();
		mIsPublish = false;
	}
}

/*
 * Holds one board post such as a notice, with its dates, content, redirect target and event banner
 * data. Equality and hashing both use only mBoardUUID, so boards with the same UUID match in
 * hash-based collections.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_BoardType;
import com.cyrerio.everysing.server.dbstr_enum.E_RedirectType;
import com.cyrerio.everysing.server.dbstr_enum.E_Use_YN;

public class SNBoard extends JMStructure {
    public long mBoardUUID = 0;
    public String mTitle = "";
    public E_BoardType mBoardType = E_BoardType.Notice;
    public int mSubType = 0;
    public E_Use_YN mUse_YN = E_Use_YN.Y;
    public String mLanguageISO = "";
    public JMDate mRegDate = new JMDate();
    public JMDate mStartDate = new JMDate();
    public JMDate mEndDate = new JMDate();
    public int mViewCnt = 0;
    public String mContent = "";
    public String mTitleImage = "";
    public boolean mIsIng = false;
    public String mBoardUKey = "";
    public E_RedirectType mRedirectType = E_RedirectType.Event;
    public String mRedirectParam = "";
    public String mS3Key_Event_Main_Banner_Image = "";
    //  Event Main Product 파일 idx
    public int mProductFileIDX = 0;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SNBoard) {
            SNBoard board = (SNBoard) obj;
            return this.mBoardUUID == board.mBoardUUID;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits together by XOR; for a UUID of (1L << 32) | 5 this gives
        // 1 ^ 5 = 4.
        return (int) (mBoardUUID ^ (mBoardUUID >>> 32));
    }

    /**
     * Builds the key from mBoardUUID and mProductFileIDX on each call; the
     * mS3Key_Event_Main_Banner_Image field is not read here.
     */
    public String getS3Key_Event_Main_Banner_Image() {
        return Tool_Common.getS3Key_Event_Main_Banner_Image_PNG(mBoardUUID, mProductFileIDX);
    }
}

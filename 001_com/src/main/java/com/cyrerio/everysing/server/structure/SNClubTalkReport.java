/*
 * Data holder for a report against a club talk post. It records the talk's key, the club, the talk
 * author, the reporter, the reason, and when the report was made and processed.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNClubTalkReport extends JMStructure {

    public String mDateTime_Created_UserUUID = "";      // SC_ClubTalk Key
    public JMDate mDateTime_Reported = new JMDate();    // 신고 날짜
    public long mClubUUID = 0L;                         // 신고대상 클럽UUID
    public SNUser mUser_Talk = new SNUser();            // Talk작성한 유저
    public SNUser mUser_Report = new SNUser();          // 신고한 유저
    public JMDate mDateTime_Processed = new JMDate();   // 처리한 날짜
    public String mReportComment = "";                  // 신고사유

    public SNClubTalkReport()
    {
        super();
    }
}

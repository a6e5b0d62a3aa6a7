/*
 * Reports a comment, named by posting UUID and creation time, with a report text in
 * Call_ReportComment. No reply fields are declared.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_UserPostingComment_Report extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 포스팅 댓글 신고를 요청함.
    //==============================================================================================
    public long Call_UserPostingUUID                    = 0;
    public JMDate Call_DateTime_Created                 = new JMDate();
    /**
     * Starts as the empty string, so a report sent without filling it carries no text.
     */
    public String Call_ReportComment                    = "";

    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
}

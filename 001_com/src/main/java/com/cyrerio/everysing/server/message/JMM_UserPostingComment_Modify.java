/*
 * Edits a comment's text. The comment is picked out by posting UUID and creation time, and no
 * reply fields are declared.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_UserPostingComment_Modify extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 포스팅 댓글 수정을 요청함.
    //==============================================================================================
    public long Call_UserPostingUUID                    = 0;
    public JMDate Call_DateTime_Created                 = new JMDate();
    /**
     * Holds the replacement text and defaults to the empty string.
     */
    public String Call_Comment                          = "";

    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
}

/*
 * Deletes a comment and declares no reply fields. The comment is named by its posting UUID
 * together with its creation time.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_UserPostingComment_Delete extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 포스팅 댓글 삭제를 요청함.
    //==============================================================================================
    public long Call_UserPostingUUID                    = 0;
    /**
     * Besides the posting UUID, this creation time is the only field that picks out the comment.
     * Modify, Like and Report use the same pair.
     */
    public JMDate Call_DateTime_Created                 = new JMDate();

    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
}

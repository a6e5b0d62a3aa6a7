/*
 * Creates a comment on a posting from Call_UserPostingUUID and Call_Comment. The created comment
 * returns in Reply_UserPostingComment.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNUserPostingComment;

/**
 * Modify, Delete, Like and Report carry a creation time, but this request does not. The reply
 * comment starts as an empty object, not null.
 */
public class JMM_UserPostingComment_Make extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 포스팅 댓글 생성을 요청함.
    //==============================================================================================
    public long Call_UserPostingUUID    = 0;
    public String Call_Comment          = "";

    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
    public SNUserPostingComment Reply_UserPostingComment = new SNUserPostingComment();
}

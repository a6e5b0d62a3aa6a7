package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public class JMM_UserPostingComment_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    //==============================================================================================
    public long Call_UserPostingUUID                                    = 0;                // 메인 컨텐츠 UUID
    /**
     * Both time bounds default to -1 rather than 0. Both are inclusive, so a comment made exactly
     * at a bound is kept.
     */
    public long Call_Option_UserPostingCommentDateTime_From_Inclusive   = -1;               // 이 시각 이후에 생성된 댓글만 필터링함.
    public long Call_Option_UserPostingCommentDateTime_To_Inclusive     = -1;               // 이 시각 이전에 생성된 댓글만 필터링함.
    /**
     * Defaults to 0, so an untouched request names no particular user.
     */
    public long Call_Option_UserUUID                                    = 0;                // 이 UUID 의 유저 댓글만 필터링함. [유저 UUID]


    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
    public JMVector<SNUserPostingComment> Reply_List_UserPostingComments   = new JMVector<SNUserPostingComment>( SNUserPostingComment.class );

    /**********************************************************************************************
     * 타운 포스팅 댓글 목록을 초기화함.
     **********************************************************************************************/
    public JMM_UserPostingComment_Get_List() {
        // At most 10 comments per reply. Set after the base class constructor, so this value wins.
        List_Call_ListMaxCount                                          = 10;
    }
}

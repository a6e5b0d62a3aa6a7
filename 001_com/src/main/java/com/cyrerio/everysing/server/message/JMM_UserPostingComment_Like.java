/*
 * Likes or unlikes one comment, named by posting UUID and creation time, and returns an int like
 * total.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;

public class JMM_UserPostingComment_Like extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 포스팅 댓글에 대한 좋아요/좋아요 취소 요청함.
    //==============================================================================================
    public long Call_UserPostingUUID                    = 0;
    public JMDate Call_DateTime_Created                 = new JMDate();
    /**
     * Defaults to true, so a request that leaves it alone is a like.
     */
    public boolean Call_IsLike                          = true;

    //==============================================================================================
    // Reply(응답)
    //==============================================================================================
    public int Reply_LikeCountTotal                     = 0;
}

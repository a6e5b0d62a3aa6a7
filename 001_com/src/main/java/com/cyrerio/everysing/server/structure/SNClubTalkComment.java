/*
 * Data holder for one comment on a club talk post.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNClubTalkComment extends JMStructure {
    /**
     * The parent talk is referenced by its created-time_user-UUID string key, not by a numeric id.
     * The comment's own key in the next field has the same form.
     */
    public String mTalkCreatedTime_UserUUID = "";                   // Talk 생성날짜_유저UUID
    public String mDateTime_CommentCreated_UserUUID = "";           // 생성날짜_유저UUID
    public JMDate mDateTime_CommentCreated = new JMDate();          // 커맨트 생성날짜
    public long mClubUUID = 0L;                                     // 클럽 UUID
    public SNUser mUser = new SNUser();                             // 커맨트 작성한 유저
    public String mContent = "";                                    // 커맨트 내용
    public boolean mIsExist = false;                                // 사용가능 상태

    public SNClubTalkComment()
    {
        super();
    }
}

package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNClubTalk extends JMStructure {
    public long mClubUUID = 0L;                             // 클럽 (그룹) UUID
    public SNUser mUser = new SNUser();                     // Talk 작성한 유저
    public JMDate mDateTime_Created = new JMDate();         // Talk 생성날짜
    /**
     * String key joining creation time and user UUID. Comments and reports refer to a talk by this
     * value.
     */
    public String mDateTime_Created_UserUUID = "";          // 생성날짜_유저UUID
    public String mContent = "";                            // Talk 내용
    public int mCount_Comment = 0;                          // 커맨트 수
    public boolean mIsExist = false;                        // 사용가능 상태
    public boolean mIsNotice = false;                        // 공지글 등록여부

    public SNClubTalk()
    {
        super();
    }
}

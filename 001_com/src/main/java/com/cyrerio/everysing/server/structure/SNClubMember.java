/*
 * Data holder linking a user to the club they joined and when they joined; the club is kept only
 * as mClubUUID, while the user is a full SNUser object.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNClubMember extends JMStructure {
    public long mClubUUID = 0L;                                                     // 클럽멤버 클럽UUID
    public JMDate mDateTime_ClubJoined = new JMDate();                              // 클럽 가입일
    public SNUser mUser = new SNUser();                                             // 클럽가입한 유저 정보
    public boolean mIsNew = false;
    public SNClubMember()
    {
        super();
    }
}

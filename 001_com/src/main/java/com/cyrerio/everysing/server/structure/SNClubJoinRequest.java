package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubJoinRequestType;

/**
 * One user's request to join one club. It starts as Waiting. mRejectMessage matters only after a
 * rejection.
 */
public class SNClubJoinRequest extends JMStructure {

    public long mRequestUUID = 0L;                                                        // 복수 유저가 같은 클럽을 요청할때 구분하는 Key
    public SNUser mUser = new SNUser();                                                   // 가입 요청 유저
    public SNClub mClub = new SNClub();                                                   // 가입 요청 클럽
    public E_ClubJoinRequestType mClubJoinRequestType = E_ClubJoinRequestType.Waiting;    // 가입 요청 타입
    public String mRequestDescription = "";                                                 // 가입 요청글
    public String mRejectMessage = "";                                                      // 거절시 거절 메시지
    public JMDate mDateTime_Requested = new JMDate();                                     // 가입 요청한 날짜
    /**
     * Stays at its default while the request is Waiting.
     */
    public JMDate mDateTime_Processed = new JMDate();                                     // 가입 요청을 처리(가입승인/거절/취소)한 날짜(대기중일때는 제외)

    public SNClubJoinRequest()
    {
        super();
    }
}

/*
 * Message that sends five last-read timestamps and gets back the user's state: coin and point
 * counts, five unread flags, the joined club, any pending join request, wallet and boost info. By
 * name, each Call_LastReadDateTime_ field pairs with the Reply_Unread_ flag of the same kind:
 * Contest, Audition, News, Event and Club.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.structure.SNBoostInfo;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;
import com.cyrerio.everysing.server.structure.SNUserWallet;

public class JMM_My_Get_Total extends JMM____Common {

    /**
     * Every timestamp starts as JMDate(0), so a caller that sets none of them sends that same
     * zero-based value for all five kinds.
     */
    public JMDate Call_LastReadDateTime_Contest = new JMDate(0);
    public JMDate Call_LastReadDateTime_Audition = new JMDate(0);
    public JMDate Call_LastReadDateTime_News = new JMDate(0);
    public JMDate Call_LastReadDateTime_Event = new JMDate(0);
    public JMDate Call_LastReadDateTime_Club = new JMDate(0);

    public int Reply_Count_Coin = 0;                                                                // 코인 수
    public int Reply_Count_Point = 0;                                                               // 포인트 수
    public boolean Reply_Unread_Contest = false;                                                    // 읽지 않은 콘테스트 소식 여부
    public boolean Reply_Unread_Audition = false;                                                   // 읽지 않은 오디션 소식 여부
    public boolean Reply_Unread_News = false;                                                       // 읽지 않은 새로운 소식 소식 여부
    public boolean Reply_Unread_Event = false;                                                      // 읽지 않은 이벤트 소식 여부
    public boolean Reply_Unread_Club = false;                                                       // 읽지 않은 클럽 소식 여부

    /**
     * Each reply object is created empty when the message is built, so a reply that fills none of
     * them still holds non-null objects.
     */
    public SNClub Reply_Club_Joined = new SNClub();
    public SNClubJoinRequest Reply_Club_JoinRequest = new SNClubJoinRequest();                      //가입요청중
    public SNUserWallet Reply_Wallet_Info = new SNUserWallet();
    public SNBoostInfo Reply_Boost_Info = new SNBoostInfo();
}

package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_PointHistoryType;

/**
 * // [ USE CASE ] 유저 포인트를 사용하거나 충전한다.<br>
 */
public class JMM_User_Point_Set extends JMM____Common
{
    public long Call_UserUUID                           = 0L;                            // 대상 유저 UUID
    /**
     * Defaults to Use, so a request that leaves the type unset counts as a use.
     */
    public E_PointHistoryType Call_PointHistoryType = E_PointHistoryType.Use;        // 포인트 사용
    public String Call_Content                          = "";                            // 포인트 내용
    public int Call_Amount                              = 0;                             // 지급/사용량
}

package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_SNS_Type;

/**
 * // [ USE CASE ] 유저가 연결한 SNS 리스트를 가져온다.<br>
 */
public class JMM_User_LinkedSNS_Get_List extends JMM____Common
{
    /**
     * Starts empty, so a user with no linked SNS gets an empty list.
     */
    public JMVector<E_SNS_Type> Reply_LinkedSNS = new JMVector<>(E_SNS_Type.class); // [Output] 연결된 SNS 리스트
}

package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 멤버 관리 단의 연동 해제 메시지와 달리 단순히 카카오 API로 링크 상태인지 여부를 체크하여 happy box에 연결된 카카오톡 ID를 하나도 가지고 있지 않도록 처리해 준다.<br>
 */
public class JMM_User_Disconnect_From_KaKaoTalk extends JMM____Common
{

}

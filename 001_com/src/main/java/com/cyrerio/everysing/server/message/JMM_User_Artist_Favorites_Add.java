package com.cyrerio.everysing.server.message;

/**
 * Comment : 유저의 favorite artist 에 추가 / 삭제 처리를 한다.
 */
public class JMM_User_Artist_Favorites_Add extends JMM____Common
{
    // OUTPUT 유저가 추가할 아티스트 UUID
    public long Call_Target_ArtistUUID = 0;

    // true - 추가 / false - 삭제
    public boolean Call_IsAdd = true;
}

/*
 * Request to gift a posting: which posting, which item and how many, plus a free-text message.
 */
package com.cyrerio.everysing.server.message;

/**
 * Comment : 아이템을 선물한다.
 */
public class JMM_UserPosting_Gift extends JMM____Common
{
    public long Call_UserPostingUUID = 0;
    public long Call_ItemUUID = 0;
    public int Call_ItemCount = 0;

    /**
     * 메세지
     */
    public String Call_Message = "";
}

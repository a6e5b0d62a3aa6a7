package com.cyrerio.everysing.server.message;

/**
 * // [ USE CASE ] 해피박스의 기부된 탬버린 상태를 가져온다.<br>
 */
public class JMM_User_Donated_Tambourine_Get extends JMM____Common
{
    /**
     * All counts default to 0 and both URLs to empty, so an unfilled reply reads as no tambourines
     * and no links.
     */
    public int Reply_TotalTambourine      = 0;    // 총 기부된 탬버린
    public int Reply_ExchangedTambourine  = 0;    // 교환된 탬버린
    public int Reply_ExchangableTambourine= 0;    // 교환 가능한 탬버린
    public int Reply_WillExpireTambourine = 0;    // 만료예정 탬버린
    public int Reply_ExpiredTambourine    = 0;    // 만료된 탬버린
    public String Reply_DonatedWebURL     = "";   // 기부 내역 웹 URL
    public String Reply_PrizeWebURL       = "";   // 경품을 받을 웹 URL

}

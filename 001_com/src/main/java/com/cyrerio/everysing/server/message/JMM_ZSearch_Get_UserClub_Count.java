/*
 * Count-only search: one search string in, user and club totals out.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZSearch_Get_UserClub_Count extends JMM____Common
{
    public String Call_Search = "";

    public int Reply_Count_User = 0;
    public int Reply_Count_Club = 0;
}

/*
 * Sing request message: song UUID, product type, record mode, duration and item UUID; record mode
 * starts as None, the rest at zero.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

public class JMM_User_Song_Sing extends JMM____Common
{
    public long Call_SongUUID = 0;
    public int Call_ProductSongType = 0;
    public E_RecordMode Call_RecordMode = E_RecordMode.None;
    public int Call_DurationInSec = 0;
    public long Call_ItemUUID = 0;
}

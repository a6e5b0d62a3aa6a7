/*
 * Song-list request message: the Call_ flags and IDs describe which songs are wanted,
 * Reply_List_Songs holds the SNSong results, and the constructor caps the list at 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSong;

public class JMM_User_SongUpload_Get_List extends JMM____Common
{
    public boolean Call_IsPopular = false;
    public boolean Call_IsRegistered = true;
    public boolean Call_IsUGCList = false;
    public JMVector<SNSong> Call_SongUUIDs = new JMVector<>(SNSong.class);
    public long Call_UserUUID = 0;

    public JMVector<SNSong> Reply_List_Songs = new JMVector<>(SNSong.class);

    public JMM_User_SongUpload_Get_List()
    {
        super();

        List_Call_ListMaxCount = 20;
    }
}

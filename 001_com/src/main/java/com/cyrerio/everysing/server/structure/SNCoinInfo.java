/*
 * Data holder pairing a user UUID with that user's current coin count, stored as an int.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNCoinInfo extends JMStructure {

    public long mUserUUID = 0;                               // 유저 UUID
    public int mCoin = 0;                                  // 유저가 소유한 코인 수

    public SNCoinInfo()
    {
        super();
    }
}

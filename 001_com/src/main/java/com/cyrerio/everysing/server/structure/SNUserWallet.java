/*
 * Groups a user's coin, point and tambourine info under one user id. Each nested info object is
 * created in the constructor, so none starts null.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUserWallet extends JMStructure
{
    public long mUserUUID;
    public SNCoinInfo mCoinInfo;
    public SNPointInfo mPointInfo;
    public SNTambourineInfo mTambourineInfo;

    public SNUserWallet()
    {
        super();

        mUserUUID = 0L;
        mCoinInfo = new SNCoinInfo();
        mPointInfo = new SNPointInfo();
        mTambourineInfo = new SNTambourineInfo();
    }
}

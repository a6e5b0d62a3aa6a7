/*
 * Holds a typed vector of per-song entries, each pairing a song UUID with a product type, a key
 * and a last-update time.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SongProductTypeKeys extends JMStructure
{
    public JMVector<SongProductTypeKey> mSongProductTypeKey = new JMVector<SongProductTypeKey>(SongProductTypeKey.class);

    public static class SongProductTypeKey extends JMStructure
    {
        public long mSongUUID = 0;
        /**
         * Defaults to 555 rather than 0 when not set.
         */
        public int mProductType = 555;
        public int mKey = 0;
        public long mLastUpdateTime = 0;
    }
}

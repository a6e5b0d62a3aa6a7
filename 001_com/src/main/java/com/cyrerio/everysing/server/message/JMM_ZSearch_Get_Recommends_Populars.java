/*
 * Takes a contest flag and returns two separate SNSearchWord vectors, one for search words and one
 * for popular search words.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class JMM_ZSearch_Get_Recommends_Populars extends JMM____Common
{
    public boolean Call_IsContest = false;

    public JMVector<SNSearchWord> Reply_SearchWords = new JMVector<>(SNSearchWord.class);
    public JMVector<SNSearchWord> Reply_Popular_SearchWords = new JMVector<>(SNSearchWord.class);
}

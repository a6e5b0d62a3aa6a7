/*
 * Takes one search string and returns SNSearchWord_Related entries rather than plain strings.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNSearchWord_Related;

public class JMM_ZSearch_Get_Relateds_V2 extends JMM____Common
{
    public String Call_Search = "";

    public JMVector<SNSearchWord_Related> Reply_Relateds = new JMVector<>(SNSearchWord_Related.class);
}

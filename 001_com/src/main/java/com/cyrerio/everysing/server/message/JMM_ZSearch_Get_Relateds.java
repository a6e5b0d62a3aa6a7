/*
 * Takes one search word and returns related terms as plain strings.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

public class JMM_ZSearch_Get_Relateds extends JMM____Common
{
    public String Call_SearchWord = "";

    public JMVector<String> Reply_Relateds = new JMVector<>(String.class);
}

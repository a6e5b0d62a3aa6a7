/*
 * Message with no request fields; recommendations return as plain strings.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

public class JMM_ZSearch_Get_Recommends extends JMM____Common
{
    public JMVector<String> Reply_Recommends = new JMVector<>(String.class);
}

/*
 * Events message returning SNBoard entries; its only request field is a deprecated QA-device flag.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNBoard;

public class JMM_ZMain_Get_Events extends JMM____Common
{
    @Deprecated
    public boolean Call_IsQATestDevice = false;

    public JMVector<SNBoard> Reply_Events = new JMVector<>(SNBoard.class);
}

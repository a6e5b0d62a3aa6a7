/*
 * Message with no request fields and one SNSearchBanner reply.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNSearchBanner;

public class JMM_ZSearch_Get_SearchBanner extends JMM____Common
{
    public SNSearchBanner Reply_SearchBanner = new SNSearchBanner();
}

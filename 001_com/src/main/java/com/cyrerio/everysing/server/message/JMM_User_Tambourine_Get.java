/*
 * Message with no request fields; Reply_TambourineInfo starts as a new SNTambourineInfo.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNTambourineInfo;

public class JMM_User_Tambourine_Get extends JMM____Common
{
    public SNTambourineInfo Reply_TambourineInfo = new SNTambourineInfo();
}

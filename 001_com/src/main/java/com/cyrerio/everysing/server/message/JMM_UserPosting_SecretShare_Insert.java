package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;

/**
 * Comment : 대상 회원들에 비밀공유 한다.
 */
public class JMM_UserPosting_SecretShare_Insert extends JMM____Common
{
    // OUTPUT 해당 UserPostingUUID
    public long Call_UserPostingUUID = 0;

    /**
     * Users to share the posting with. It starts as an empty vector, not null.
     */
    public JMVector<SNUUID> Call_TargetUserUUIDs = new JMVector<>(SNUUID.class);
}

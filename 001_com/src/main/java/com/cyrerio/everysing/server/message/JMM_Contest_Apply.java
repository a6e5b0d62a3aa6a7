/*
 * Apply message with contest and posting UUIDs and a Call_VoiceTypeUUIDs string; the reply has a
 * participation flag, a key and a result code.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Contest_Apply extends JMM____Common {

    /**
     * Codes 10 and 11 are values to compare Reply_ApplyResultCode against; its default of 0
     * matches neither.
     */
    public static final transient int ResultCode_VoiceType = 10;
    public static final transient int ResultCode_Tambourine = 11;

    public long Call_ContestUUID = 0L;
    public long Call_UserPostingUUID = 0L;
    public String Call_VoiceTypeUUIDs = "";

    public boolean Reply_CanParticipate = false;
    public long Reply_ContestApplyKey = 0L;
    public int Reply_ApplyResultCode = 0;
}

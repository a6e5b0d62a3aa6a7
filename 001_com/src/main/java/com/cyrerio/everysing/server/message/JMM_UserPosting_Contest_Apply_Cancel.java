package com.cyrerio.everysing.server.message;

public class JMM_UserPosting_Contest_Apply_Cancel extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 대상 컨테스트의 지원을 취소함.
    //==============================================================================================
    public long Call_UserPostingUUID                                    = 0;    // [사용자 포스팅] 대상 포스팅 UUID
    public long Call_UserUUID                                           = 0;    // 대상 유저 UUID
    /**
     * Defaults to false, so a cancel request is not treated as a reapplication unless the caller
     * sets it.
     */
    public boolean Call_ReApply                                         = false; // 재지원 여부


    //==============================================================================================
    // Reply(응답)
    // - 별도 응답값 없음.
    //==============================================================================================
}

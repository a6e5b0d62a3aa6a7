package com.cyrerio.everysing.server.message;

/**
 * Comment : 유저 팬 포스팅 신고 처리
 */
public class JMM_UserPosting_Report extends JMM____Common
{
    // 대상 유저 포스팅
    public long Call_UserPostingUUID = 0;

    /**
     * 신고 메세지 및 내용
     */
    public String Call_ReportComment = "";
}

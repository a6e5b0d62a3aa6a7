/*
 * Like or unlike a posting; the reply carries the resulting total like count.
 */
package com.cyrerio.everysing.server.message;

/**
 * Comment : 유저팬포스팅 좋아요
 */
public class JMM_UserPosting_Like extends JMM____Common
{
    public long Call_UserPostingUUID = 0;
    public boolean Call_IsLike = true;
    public int Reply_LikeCountTotal = 0;
}

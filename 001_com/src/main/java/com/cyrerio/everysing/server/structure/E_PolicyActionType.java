/*
 * Four policy action kinds, covering posting like, reports and login.
 */
package com.cyrerio.everysing.server.structure;

public enum E_PolicyActionType
{
    UserPosting_Like,
    UserPosting_Report,
    UserPostingComment_Report,
    User_Login;
}

/*
 * Message carrying one consent flag, false unless the caller sets it.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Term_History_Update extends JMM____Common
{
    public boolean Call_IsAgree_OptionalPrivacyCollect = false;
}

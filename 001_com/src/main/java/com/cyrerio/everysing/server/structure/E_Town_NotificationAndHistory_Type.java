/*
 * Two town list kinds, Notification and History, with no other members.
 */
package com.cyrerio.everysing.server.structure;

public enum E_Town_NotificationAndHistory_Type
{
    Notification,
    History
}

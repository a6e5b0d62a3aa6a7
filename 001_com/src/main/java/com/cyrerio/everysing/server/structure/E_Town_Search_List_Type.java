/*
 * Two town search list kinds, Popular and New, as plain constants.
 */
package com.cyrerio.everysing.server.structure;

public enum E_Town_Search_List_Type
{
    Popular,
    New
}

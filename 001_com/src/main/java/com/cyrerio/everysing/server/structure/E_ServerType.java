/*
 * Five server roles, Web, CMS, App, Periodic and Storage, as constants.
 */
package com.cyrerio.everysing.server.structure;

public enum E_ServerType
{
    Web, CMS, App, Periodic, Storage
}

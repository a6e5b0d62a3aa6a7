/*
 * Three monitor modes, Monitor, Periodic and All, as plain constants.
 */
package com.cyrerio.everysing.server.structure;

public enum E_MonitorType
{
    Monitor,
    Periodic,
    All
}

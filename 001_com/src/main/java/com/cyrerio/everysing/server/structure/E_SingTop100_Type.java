/*
 * Two Top 100 list kinds, All and Duet, as plain constants.
 */
package com.cyrerio.everysing.server.structure;

public enum E_SingTop100_Type
{
    All, Duet;
}

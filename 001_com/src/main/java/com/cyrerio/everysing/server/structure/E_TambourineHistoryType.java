/*
 * Three tambourine history kinds, Used, Charged and Donated, as plain constants.
 */
package com.cyrerio.everysing.server.structure;

public enum E_TambourineHistoryType
{
    Used,
    Charged,
    Donated;
}

/*
 * Ranking kinds: total and daily, each with a preview variant.
 */
package com.cyrerio.everysing.server.structure;

public enum E_Ranking_Type
{
    Total_Preview,
    Total,
    Daily_Priview,
    Daily
}

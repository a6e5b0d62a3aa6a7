/*
 * Ten town list kinds, from Feed through SingWithStar, as plain constants.
 */
package com.cyrerio.everysing.server.structure;

public enum E_Town_List_Type
{
    Feed,
    New,
    Hot,
    Today,
    Weekly,
    Monthly,
    Annual,
    Best,
    DuetJoin,
    SingWithStar
}

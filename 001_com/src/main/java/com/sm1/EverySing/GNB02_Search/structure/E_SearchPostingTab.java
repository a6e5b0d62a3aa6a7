/*
 * Tabs for search posting results, either popular or new.
 */
package com.sm1.EverySing.GNB02_Search.structure;

public enum E_SearchPostingTab {
    Popular,
    New
}

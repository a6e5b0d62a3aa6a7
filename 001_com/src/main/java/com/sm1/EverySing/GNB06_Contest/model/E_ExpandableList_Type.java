/*
 * Declares an enum with a single constant, RANKING.
 */
package com.sm1.EverySing.GNB06_Contest.model;

public enum  E_ExpandableList_Type {
    RANKING
}

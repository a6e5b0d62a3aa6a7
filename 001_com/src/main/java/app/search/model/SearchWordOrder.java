/*
 * Enumerates two search-word orderings, Popular and New, with no behaviour attached.
 */
package app.search.model;

public enum SearchWordOrder {
    Popular,
    New,
}

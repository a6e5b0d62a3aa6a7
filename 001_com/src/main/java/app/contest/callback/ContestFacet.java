/*
 * Memberless interface; implementing it adds a type but no obligations.
 */
package app.contest.callback;

public interface ContestFacet {
}

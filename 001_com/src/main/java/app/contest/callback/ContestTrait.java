/*
 * Memberless interface that implementers satisfy without writing any method.
 */
package app.contest.callback;

public interface ContestTrait {
}

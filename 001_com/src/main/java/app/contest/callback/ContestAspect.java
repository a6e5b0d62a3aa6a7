/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package app.contest.callback;

public interface ContestAspect {
}

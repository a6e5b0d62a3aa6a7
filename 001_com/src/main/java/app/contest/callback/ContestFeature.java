/*
 * Empty interface: no methods to implement and none to call.
 */
package app.contest.callback;

public interface ContestFeature {
}

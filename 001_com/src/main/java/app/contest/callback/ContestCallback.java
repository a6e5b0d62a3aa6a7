/*
 * Method-free interface; implementers gain only the type, no required behaviour.
 */
package app.contest.callback;

public interface ContestCallback {
}

/*
 * No methods are declared, so implementing it demands no code.
 */
package app.contest.callback;

public interface ContestPort {
}

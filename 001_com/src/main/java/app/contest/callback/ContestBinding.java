/*
 * Declares no methods; a class implements it without adding any members.
 */
package app.contest.callback;

public interface ContestBinding {
}

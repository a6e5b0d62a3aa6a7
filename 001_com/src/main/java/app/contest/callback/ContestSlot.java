/*
 * Declares nothing; implementing classes need no extra methods for it.
 */
package app.contest.callback;

public interface ContestSlot {
}

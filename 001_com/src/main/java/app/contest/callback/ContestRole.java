/*
 * Empty interface; a class can implement it with no further members.
 */
package app.contest.callback;

public interface ContestRole {
}

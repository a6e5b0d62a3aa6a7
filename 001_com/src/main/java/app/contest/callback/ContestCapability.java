/*
 * Empty type with no members, usable only as a declared type.
 */
package app.contest.callback;

public interface ContestCapability {
}

/*
 * Empty interface whose only effect is the type it gives implementers.
 */
package app.contest.callback;

public interface ContestMarker {
}

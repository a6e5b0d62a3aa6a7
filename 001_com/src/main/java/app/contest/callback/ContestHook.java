/*
 * Has no methods; implementing it only adds this type to a class.
 */
package app.contest.callback;

public interface ContestHook {
}

/*
 * Declares an empty interface; implementing it requires no methods.
 */
package app.filter.listener;

public interface FilterCallback {
}

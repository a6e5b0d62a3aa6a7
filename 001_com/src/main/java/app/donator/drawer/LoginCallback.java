/*
 * Declares no methods, so it serves only as a type.
 */
package app.donator.drawer;

public interface LoginCallback {

}

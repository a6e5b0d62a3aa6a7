/*
 * Empty interface that declares no methods, for presenter listener types.
 */
package app.club.ui.presenter;

public interface PresenterListener {
}

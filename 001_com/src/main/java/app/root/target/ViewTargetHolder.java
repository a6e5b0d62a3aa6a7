/*
 * Declares no methods; RootNewMarkUpdater casts a holder to C00Root_View.
 */
package app.root.target;

public interface ViewTargetHolder {
}

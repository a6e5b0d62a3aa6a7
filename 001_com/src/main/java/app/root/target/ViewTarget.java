/*
 * Marker-style interface that declares no methods or constants.
 */
package app.root.target;

public interface ViewTarget {
}

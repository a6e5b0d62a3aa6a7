/*
 * Marker interface that declares no methods.
 */
package dialog.edit;

public interface EditMarker {
}

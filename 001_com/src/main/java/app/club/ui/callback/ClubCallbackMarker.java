/*
 * Marker interface that declares no methods, for club callback types.
 */
package app.club.ui.callback;

public interface ClubCallbackMarker {
}

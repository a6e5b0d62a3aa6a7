/*
 * Marker interface that declares no methods, so implementing it adds no behaviour.
 */
package app.network.callback;

public interface CallbackMarker {
}

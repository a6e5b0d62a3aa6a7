// Told when a part of the player fails for good.
package app.core.audio;

public interface StateListener {
    void onFatalException(PlayerException.ErrorSource source, String location, Throwable throwable);
}

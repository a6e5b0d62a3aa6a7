// Told when a part of the player fails for good.
package app.core.audio;

public interface StateListener {
    void onFatalException(PlayerErrorCode.ErrorSource source, String location, Throwable throwable);
}

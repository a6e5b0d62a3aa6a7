// A player failure with the part of the player it came from; thrown or handed to PlayerListener.onError.
package app.core.audio;

public class PlayerException extends Throwable {
    /** PlayerController.onFatalException picks its message by these ordinals. */
    public enum ErrorSource {
        Unknown,
        Player,
        Recorder,
        ASS,
        Save_NotEnoughSpace,
        MusicFile,
        Camera
    }

    public ErrorSource source = ErrorSource.Unknown;

    public PlayerException(ErrorSource source) {
        this.source = source;
    }

    public PlayerException(String message, Throwable cause, ErrorSource source) {
        super(message, cause);
        this.source = source;
    }

    public PlayerException(Throwable cause, ErrorSource source) {
        super(cause);
        this.source = source;
    }
}

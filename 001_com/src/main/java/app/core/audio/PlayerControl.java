// The player that owns an audio player or recorder (PlayerController).
package app.core.audio;

public interface PlayerControl {
    boolean isPlaying();
}

// What the skip hint reads from the player: whether it plays and where.
package app.core.audio;

public interface MixerControl {
    boolean isPlaying();

    int getPosition();
}

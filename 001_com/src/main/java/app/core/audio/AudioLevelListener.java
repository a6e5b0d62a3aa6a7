// Told the duration and the playback position (ms) on each progress tick of a PlayerController.
package app.core.audio;

public interface AudioLevelListener {
    void onAudioLevel(float duration, float position);
}

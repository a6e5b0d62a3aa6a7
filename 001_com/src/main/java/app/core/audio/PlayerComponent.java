// The life cycle shared by PlayerController and the audio player/recorders it drives.
package app.core.audio;

import java.io.File;
import java.io.IOException;

public interface PlayerComponent {
    void init();

    void setAudioSource(String trackId, File file, boolean isBGM) throws IOException;

    void prepare() throws IOException;

    void start() throws IOException;

    void pause();

    void stop() throws IOException;

    void reset() throws IOException;

    void destroy() throws IOException;
}

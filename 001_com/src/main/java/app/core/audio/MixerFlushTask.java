// Posted after a cancelled mix: stops the mixer, closing its encoder.
package app.core.audio;

import com.sm1.EverySing.lib.media.MediaAudioMixer;

import java.io.IOException;

public class MixerFlushTask implements Runnable {
    public final MediaAudioMixer mixer;

    public MixerFlushTask(MediaAudioMixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public void run() {
        try {
            mixer.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

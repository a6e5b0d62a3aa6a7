// The native recorder's monitoring echo: the reverb taps, the gain and the echo blocks still to be mixed in.
package app.core.audio;

import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNReverb;

import java.util.TreeMap;

public class ReverbHolder {
    /** Index of the next input block. */
    public int blockCounter = 0;
    public final Settings settings = new Settings();

    public static class Settings {
        /** Percent; 100 leaves the samples unchanged. */
        public float gain = 100;
        public SNReverb[] reverbs = E_FXType.None.getReverbs();
        public final TreeMap<Integer, Block> blocks = new TreeMap<>();
    }

    public class Block {
        public int index;
        public short[] samples;
        public float gain;
    }

    /** Drops the pending echoes and starts counting blocks again. */
    public void clear() {
        blockCounter = 0;
        settings.blocks.clear();
    }
}

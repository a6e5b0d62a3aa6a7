// Collects the song's (decoded) and the singer's (recorded) samples per 512-sample block for pitch
// comparison; off unless enabled, and nothing in the app enables it.
package app.core.audio.engine.control;

import java.util.TreeMap;

public class PitchAnalyzer {
    public static final int BLOCK_SIZE = 512;

    private static PitchAnalyzer instance;

    /**
     * Creates the shared instance on first use; synchronized, so concurrent first calls get the
     * same object.
     */
    public static synchronized PitchAnalyzer getInstance() {
        if (instance == null)
            instance = new PitchAnalyzer();
        return instance;
    }

    public boolean enabled = false;
    /**
     * Keyed by block index; each array holds BLOCK_SIZE samples stored at their offset within the
     * block.
     */
    public final TreeMap<Integer, short[]> decodedBlocks = new TreeMap<>();
    public final TreeMap<Integer, short[]> recordedBlocks = new TreeMap<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void addDecodedSample(int block, short sample, int offset) {
        put(decodedBlocks, block, sample, offset);
    }

    public void addRecordedSample(int block, short sample, int offset) {
        put(recordedBlocks, block, sample, offset);
    }

    /**
     * Static and synchronized, so decoded and recorded writes share one class-level lock.
     */
    private static synchronized void put(TreeMap<Integer, short[]> blocks, int block, short sample, int offset) {
        // Offsets outside 0..511 are dropped without notice.
        if (offset < 0 || offset >= BLOCK_SIZE) return;
        short[] samples = blocks.get(block);
        if (samples == null) {
            // A new block starts zero-filled, so offsets never written read as 0.
            samples = new short[BLOCK_SIZE];
            blocks.put(block, samples);
        }
        samples[offset] = sample;
    }
}

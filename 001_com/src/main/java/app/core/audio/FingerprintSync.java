// The duet/solo fingerprint points (20 each) and the sync offset worked out from them once per instance.
package app.core.audio;

import com.sm1.EverySing.lib.media.PcmValue;

public class FingerprintSync {
    private static FingerprintSync instance;

    public static synchronized FingerprintSync getInstance() {
        if (instance == null)
            instance = new FingerprintSync();
        return instance;
    }

    public final PcmValue[] duetPoints = new PcmValue[20];
    public final PcmValue[] soloPoints = new PcmValue[20];
    /** In PCM blocks; 0 means not worked out yet. */
    public float syncOffset = 0;

    public FingerprintSync() {
        for (int i = 0; i < 20; i++) {
            duetPoints[i] = new PcmValue();
            soloPoints[i] = new PcmValue();
        }
    }
}

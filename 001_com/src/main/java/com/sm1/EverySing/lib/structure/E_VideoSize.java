/*
 * Gives a video height from a width, using a ratio per layout.
 */
package com.sm1.EverySing.lib.structure;

public enum E_VideoSize {
    AUDIO_SIZE(0.5625f), VIDEO_SIZE_SOLO(1.125f), VIDEO_SIZE_DUET_HOST(1.125f), VIDEO_SIZE_DUET_FINISHED(0.5625f);

    float mRatio = 1.0f;

    E_VideoSize(float pRatio) {
        mRatio = pRatio;
    }

    /**
     * Modes 2 and up use the ratio, and lower modes use 9:16. A width of 720 gives 810 for
     * VIDEO_SIZE_SOLO at mode 2, and 405 at mode 1.
     */
    public int getVideoHeight(int pWidth, int pRecordMode) {
        if (pRecordMode >= 2) {
            return (int) (pWidth * mRatio);
        }

        return (int) (pWidth * 9f / 16f);
    }
}

/*
 * Holds only the nested RecordListener callback interface, with no state or behavior of its own.
 */
package com.alraro.argear.gesture.listener;

public class RecordCallbacks {
    public interface RecordListener {
        void onRecordClosed();
        void onUpdateRecordingTime(boolean placeImage, long currentTime, boolean isFlat);
        void onVideoSizeChanged(int width, int height);
    }
}

/*
 * Mutable holder for a bitmap with its offset, bounds rectangle, touch point and scale and
 * rotation step counters. The constructor zeroes the offsets, steps and bounds; touchX and touchY
 * keep Java's default of 0.
 */
package image.state;

import android.graphics.Bitmap;
import android.graphics.Rect;

    /**
     * 비트맵과 그 위치, 영역, 단계 값을 가진 클래스
     */
    public class BitmapState {
        public Bitmap bitmap;
        public int offsetX, offsetY;
        public Rect bounds;
        public int touchX, touchY;
        public int scaleStep, rotateStep;

        public BitmapState(Bitmap bitmap) {
            this.bitmap = bitmap;
            offsetX = 0;
            offsetY = 0;
            bounds = new Rect(0, 0, 0, 0);
            scaleStep = 0;
            rotateStep = 0;
        }
    }

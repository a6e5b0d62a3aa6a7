// Small working replacement for PhotoView's PhotoViewAttacher (uk.co.senab PhotoView is not served): only the listener type the app uses.
package uk.co.senab.photoview;

import android.graphics.RectF;

public class PhotoViewAttacher {
    /** Told the displayed rect of the drawable whenever the zoom or pan changes. */
    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }
}

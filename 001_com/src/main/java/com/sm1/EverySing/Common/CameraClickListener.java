/*
 * Click handler for the gallery's camera tile; a tap asks the gallery behind the callback to open
 * camera capture.
 */
package com.sm1.EverySing.Common;

import android.view.View;

public class CameraClickListener implements View.OnClickListener {

    public final GalleryLoadCallback callback;

    public CameraClickListener(GalleryLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.gallery.openCameraCapture();
    }
}

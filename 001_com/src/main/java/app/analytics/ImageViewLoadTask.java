/*
 * Performs the same resource load as the Target variant but into an ImageView, using the view's
 * current size when no explicit size is given. Settings are fixed at construction and applied in
 * run, which must run on the main thread because Glide binds the request to the view there.
 */
package app.analytics;

import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class ImageViewLoadTask implements Runnable {
    public final int resourceId;
    public final ImageView view;
    public final boolean cacheEnabled;
    public final com.bumptech.glide.load.Transformation[] options;
    public final int width;
    public final int height;
    public final int placeholderId;

    public ImageViewLoadTask(Manager_Glide manager, int id, com.bumptech.glide.load.Transformation[] options, boolean cacheEnabled, int placeholderId, int width, int height, ImageView view) {
        this.resourceId = id;
        this.options = options;
        this.cacheEnabled = cacheEnabled;
        this.placeholderId = placeholderId;
        this.width = width;
        this.height = height;
        this.view = view;
    }

    @Override
    public void run() {
        com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(this.resourceId);

        // Null or empty options apply no transformation.
        if (this.options != null && this.options.length > 0) {
            request.bitmapTransform(this.options);
        }

        // Both calls are needed to bypass the disk and memory caches together.
        if (!this.cacheEnabled) {
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
        }

        if (placeholderId > 0) {
            request.placeholder(placeholderId);
        }

        // Fall back to the view's laid-out size when no explicit size is given
        if (this.width > 0 && this.height > 0) {
            request.override(this.width, this.height);
        } else if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            request.override(this.view.getWidth(), this.view.getHeight());
        }

        request.into(this.view);
    }
}

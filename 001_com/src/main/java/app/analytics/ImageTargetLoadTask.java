/*
 * Loads a drawable resource id with Glide into a caller-supplied Target when run. The constructor
 * only stores the settings, and run applies each optional one only when it is set, leaving Glide's
 * defaults for the rest.
 */
package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class ImageTargetLoadTask implements Runnable {
    public final int resourceId;
    public final com.bumptech.glide.request.target.Target listener;
    public final boolean cacheEnabled;
    public final com.bumptech.glide.load.Transformation[] options;
    public final int width;
    public final int height;
    public final int placeholderId;

    public ImageTargetLoadTask(Manager_Glide manager, int id, com.bumptech.glide.load.Transformation[] options, boolean cacheEnabled, int placeholderId, int width, int height, com.bumptech.glide.request.target.Target listener) {
        this.resourceId = id;
        this.options = options;
        this.cacheEnabled = cacheEnabled;
        this.placeholderId = placeholderId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void run() {
        com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(this.resourceId);

        // A null or empty array applies no transformation, rather than passing nothing to
        // bitmapTransform.
        if (this.options != null && this.options.length > 0) {
            request.bitmapTransform(this.options);
        }

        // Turning caching off takes both calls: one bypasses the disk cache and the other the
        // memory cache.
        if (!this.cacheEnabled) {
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
        }

        // Zero or a negative value means no placeholder.
        if (placeholderId > 0) {
            request.placeholder(placeholderId);
        }

        // Both dimensions must be positive. For example, width 300 with height 0 sets no override,
        // so Glide keeps its own sizing.
        if (this.width > 0 && this.height > 0) {
            request.override(this.width, this.height);
        }

        request.into(this.listener);
    }
}

/*
 * Loads a Uri into an ImageView with Glide, optionally without caching, sized to an explicit size
 * or to the view's laid-out size. When loading fails or yields no resource, a request listener
 * passes 0 and the view to StringUtils.setColorDrawable and then lets Glide continue its normal
 * handling.
 */
package app.analytics;

import android.net.Uri;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class UriImageLoadTask implements Runnable {
    public final Uri uri;
    public final ImageView view;
    public final boolean cacheEnabled;
    public final int width;
    public final int height;

    public UriImageLoadTask(Manager_Glide manager, Uri uri, ImageView view, boolean cacheEnabled, int width, int height) {
        this.uri = uri;
        this.view = view;
        this.cacheEnabled = cacheEnabled;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(this.uri);
        request.listener(new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                app.util.text.StringUtils.setColorDrawable(0, view);
                // Returning false tells Glide the event is not consumed, so its usual error
                // handling for the target still runs.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFromMemoryCache, boolean isFirstResource) {

                if (resource == null) {
                    app.util.text.StringUtils.setColorDrawable(0, view);
                }
                // Returning false lets Glide set the loaded resource on the view as usual.
                return false;
            }
        });

        // Both calls are needed to skip disk and memory caching together.
        if (!this.cacheEnabled) {
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
        }

        // Fall back to the view's laid-out size when no explicit size is given
        if (this.width > 0 && this.height > 0) {
            request.override(this.width, this.height);
        } else if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            request.override(this.view.getWidth(), this.view.getHeight());
        }

        try {
            request.into(this.view);
        } catch (NullPointerException e) {
            // ignored
        }

    }
}

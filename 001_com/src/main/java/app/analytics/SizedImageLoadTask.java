/*
 * Loads an image URL with Glide at a fixed size and hands the resulting drawable to a
 * Manager_Glide callback instead of a view.
 */
package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class SizedImageLoadTask implements Runnable {
    public final int width;
    public final int height;
    public final String url;
    public final Manager_Glide.DrawableCallback callback;

    public SizedImageLoadTask(Manager_Glide manager, String url, int width, int height, Manager_Glide.DrawableCallback callback) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void run() {
        com.bumptech.glide.DrawableRequestBuilder<String> request = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(this.url);
        // Applied unconditionally, unlike the other load tasks, which skip override when a size is
        // not positive.
        request.override(this.width, this.height);
        // Only onResourceReady is overridden, so the callback hears only about successful loads,
        // and a failed load never reaches it.
        request.into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                // With a null callback the load is fire-and-forget. The first argument reports
                // whether a drawable was actually delivered.
                if (SizedImageLoadTask.this.callback != null)
                    SizedImageLoadTask.this.callback.onDrawable(resource != null, resource);
            }
        });
    }
}

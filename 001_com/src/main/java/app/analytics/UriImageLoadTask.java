package app.analytics;

import android.net.Uri;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

/**
 * Loads a Uri into an ImageView, sizing it like ImageViewLoadTask but without options or
 * placeholder.
 */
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
        d.c.a.d_2 request = d.c.a.g_2.i(JMProject_AndroidApp.getContext()).a(this.uri);
        request.m = new d.c.a.s.c() {
            @Override
            public boolean a(Exception e, Object model, d.c.a.s.g.a target, boolean isFirstResource) {
                // A failed load and a ready callback with a null resource take the same path on
                // the view.
                d.b.c.a.a.r0(0, view);
                return false;
            }

            @Override
            public boolean b(Object resource, Object model, d.c.a.s.g.a target, boolean isFromMemoryCache, boolean isFirstResource) {

                if (resource == null) {
                    d.b.c.a.a.r0(0, view);
                }
                // Both handlers return false after their own work.
                return false;
            }
        };

        if (!this.cacheEnabled) {
            request.t = d.c.a.o.i.b.NONE;
            request.p = false;
        }

        // Fall back to the view's laid-out size when no explicit size is given
        if (this.width > 0 && this.height > 0) {
            // Both sides must be positive, otherwise the view's current size is used, if it has
            // one.
            request.k(this.width, this.height);
        } else if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            request.k(this.view.getWidth(), this.view.getHeight());
        }

        try {
            // A NullPointerException from this call is swallowed, so run() just returns.
            request.d(this.view);
        } catch (NullPointerException e) {
            // ignored
        }

    }
}

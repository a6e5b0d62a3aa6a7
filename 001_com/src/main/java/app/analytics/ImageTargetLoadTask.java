package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

/**
 * Same as ImageViewLoadTask but delivers to a listener instead of a view.
 */
public class ImageTargetLoadTask implements Runnable {
    public final int resourceId;
    public final d.c.a.s.g.a listener;
    public final boolean cacheEnabled;
    public final d.c.a.o.g_2[] options;
    public final int width;
    public final int height;
    public final int placeholderId;

    public ImageTargetLoadTask(Manager_Glide manager, int id, d.c.a.o.g_2[] options, boolean cacheEnabled, int placeholderId, int width, int height, d.c.a.s.g.a listener) {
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
        d.c.a.d_2 request = d.c.a.g_2.i(JMProject_AndroidApp.getContext()).c(this.resourceId);

        // A null or empty options array leaves the request's options untouched.
        if (this.options != null && this.options.length > 0) {
            request.j(this.options);
        }

        if (!this.cacheEnabled) {
            request.t = d.c.a.o.i.b.NONE;
            request.p = false;
        }

        // Zero or a negative id means no placeholder is set.
        if (placeholderId > 0) {
            request.k = placeholderId;
        }

        // With no view to measure there is no fallback: unless both sides are positive, no size is
        // passed.
        if (this.width > 0 && this.height > 0) {
            request.k(this.width, this.height);
        }

        request.e(this.listener);
    }
}

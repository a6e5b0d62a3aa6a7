/*
 * When run, loads the current user's profile image as a bitmap from its CloudFront URL and
 * preloads it into Glide's cache without showing it, so a later display of the same URL can be
 * served from cache.
 */
package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_User;

public class ProfileImageLoader implements Runnable {
    public ProfileImageLoader(){

    }

    @Override
    public void run() {
        {
            // Reads Manager_User.userData.mUser directly, so user data must already be loaded
            // before this runs.
            com.bumptech.glide.BitmapRequestBuilder glideRequest = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl).asBitmap();
            // SOURCE keeps the original downloaded data on disk rather than a transformed result.
            glideRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            // Both callbacks return false, so Glide carries on with its default handling of errors
            // and results.
            glideRequest.listener(new com.bumptech.glide.request.RequestListener() {
                @Override
                public boolean onException(Exception e, Object o2, com.bumptech.glide.request.target.Target target, boolean z) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object o2, Object o3, com.bumptech.glide.request.target.Target target, boolean z, boolean z2) {
                    return false;
                }
            });
            glideRequest.preload();
        }


    }
}

package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_User;

/**
 * Runnable that builds a request for the current user's profile image URL. Manager_User.userData
 * and its mUser must be non-null when it runs.
 */
public class ProfileImageLoader implements Runnable {
    public ProfileImageLoader(){

    }

    @Override
    public void run() {
        {
            d.c.a.e_2 glideRequest = d.c.a.g_2.i(JMProject_AndroidApp.getContext()).d(Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl).m();
            glideRequest.t = d.c.a.o.i.b.SOURCE;
            glideRequest.m = new d.c.a.s.c() {
                @Override
                public boolean a(Exception e, Object o2, d.c.a.s.g.a target, boolean z) {
                    return false;
                }

                @Override
                public boolean b(Object o2, Object o3, d.c.a.s.g.a target, boolean z, boolean z2) {
                    return false;
                }
            };
        }


    }
}

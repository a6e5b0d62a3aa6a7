package app.singing.eval;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import app.analytics.PermissionRequester;

import d.i.a.b;

import java.util.ArrayList;

/**
 * A single storage request, posted before it is made. Completion is passed to the delegate.
 */
public class SaveChainSecondListener implements b {
    public final b delegate;

    /**
     * The activity argument is not kept.
     */
    public SaveChainSecondListener(SingOptionMain activity, b delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(ArrayList<String> requestdPermissions) {
        delegate.a(requestdPermissions);
    }

    @Override
    public void b() {
        // Posting delays the request until after this callback returns.
        JMProject_AndroidApp.post(new Runnable() {
            @Override
            public void run() {
                PermissionRequester.requestStorage(new b() {
                    @Override
                    public void a(ArrayList<String> requestdPermissions) {
                        delegate.a(requestdPermissions);
                    }

                    @Override
                    public void b() {
                        delegate.b();
                    }
                }, PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
            }
        });
    }
}

/*
 * Permission listener that, after its own grant, makes a single storage request in
 * SAVE_RECORDED_SONG mode. It reports success to delegate only if that request is granted too, and
 * a denial from either request reaches delegate with its own list.
 */
package app.singing.eval;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import app.analytics.PermissionRequester;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class SaveChainSecondListener implements PermissionListener {
    public final PermissionListener delegate;

    public SaveChainSecondListener(SingOptionMain activity, PermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> requestdPermissions) {
        delegate.onPermissionDenied(requestdPermissions);
    }

    @Override
    public void onPermissionGranted() {
        // Unlike the first save chain, there is no record-audio step. The storage request is made
        // from a runnable handed to JMProject_AndroidApp.post.
        JMProject_AndroidApp.post(new Runnable() {
            @Override
            public void run() {
                PermissionRequester.requestStorage(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(ArrayList<String> requestdPermissions) {
                        delegate.onPermissionDenied(requestdPermissions);
                    }

                    @Override
                    public void onPermissionGranted() {
                        delegate.onPermissionGranted();
                    }
                }, PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
            }
        });
    }
}

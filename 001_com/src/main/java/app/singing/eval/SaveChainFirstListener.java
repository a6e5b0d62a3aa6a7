/*
 * Permission listener that, once its own request is granted, requests record-audio permission and
 * then storage permission in SAVE_RECORDED_SONG mode, in that order. The first denial at any step
 * reaches delegate with that step's list, and no further request is made.
 */
package app.singing.eval;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import app.analytics.PermissionRequester;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class SaveChainFirstListener implements PermissionListener {
    public final PermissionListener delegate;

    public SaveChainFirstListener(SingOptionMain activity, PermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> requestdPermissions) {
        // onPermissionDenied from any stage forwards the same list to the delegate and ends the chain.
        delegate.onPermissionDenied(requestdPermissions);
    }

    @Override
    public void onPermissionGranted() {
        // Each next request is handed to JMProject_AndroidApp.post instead of being started inside
        // the grant callback that leads to it.
        JMProject_AndroidApp.post(new Runnable() {
            @Override
            public void run() {
                // Audio permission is asked for before storage. A denial here ends the chain
                // without any storage request.
                PermissionRequester.requestRecordAudio(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(ArrayList<String> requestdPermissions) {
                        delegate.onPermissionDenied(requestdPermissions);
                    }

                    @Override
                    public void onPermissionGranted() {
                        JMProject_AndroidApp.post(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the same SAVE_RECORDED_SONG mode as the other save chains,
                                // and its own denial list goes to delegate.
                                PermissionRequester.requestStorage(new PermissionListener() {
                                    @Override
                                    public void onPermissionDenied(ArrayList<String> requestdPermissions) {
                                        delegate.onPermissionDenied(requestdPermissions);
                                    }

                                    @Override
                                    public void onPermissionGranted() {
                                        // delegate.onPermissionGranted() is reached only after both
                                        // requests have been granted.
                                        delegate.onPermissionGranted();
                                    }
                                }, PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
                            }
                        });
                    }
                });
            }
        });
    }
}

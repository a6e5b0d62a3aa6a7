/*
 * Permission listener that, after its own grant, makes a storage request in SAVE_RECORDED_SONG
 * mode and forwards the outcome to delegate. Success reaches delegate only when both grants
 * arrive, and each denial passes its own list on.
 */
package app.singing.eval;

import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import app.analytics.PermissionRequester;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class SaveChainThirdListener implements PermissionListener {
    public final PermissionListener delegate;

    public SaveChainThirdListener(SingOptionMain activity, PermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> requestdPermissions) {
        // A denial of the first request goes straight to delegate, and no storage request is made.
        delegate.onPermissionDenied(requestdPermissions);
    }

    @Override
    public void onPermissionGranted() {
        // Runs on whatever thread called onPermissionGranted, with no post first.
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
}

/*
 * Permission listener that passes both the denied list and the granted callback unchanged to
 * delegate, and makes no permission requests of its own.
 */
package app.singing.eval;

import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class PassThroughListener implements PermissionListener {
    public final PermissionListener delegate;

    public PassThroughListener(SingOptionMain activity, PermissionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPermissionDenied(ArrayList<String> requestdPermissions) {
        // delegate must be non-null, and the list reference is passed on as it is.
        delegate.onPermissionDenied(requestdPermissions);
    }

    @Override
    public void onPermissionGranted() {
        delegate.onPermissionGranted();
    }
}

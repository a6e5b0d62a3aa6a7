// What a screen does once a permission request is answered: onGranted, or onDenied with the refused permissions.
package app.permission;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public interface ConfirmAction extends PermissionListener {
    void onGranted();

    void onDenied(ArrayList<String> noGranted);

    @Override
    default void onPermissionGranted() {
        onGranted();
    }

    @Override
    default void onPermissionDenied(ArrayList<String> deniedPermissions) {
        onDenied(deniedPermissions);
    }
}

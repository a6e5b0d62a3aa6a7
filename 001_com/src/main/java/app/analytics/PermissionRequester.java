/*
 * Wraps TedPermission to ask for camera, microphone or storage permissions, each with a localized
 * message shown on denial, and reports the outcome to the caller's listener. Camera and audio
 * requests are built and checked locally. The storage request is kept in the static pendingRequest
 * until its result arrives, so pendingRequest is non-null only while a storage check is
 * outstanding.
 */
package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class PermissionRequester {

    /**
     * Picks the denial message in requestStorage. Only SAVE_RECORDED_SONG gets the Storage_Record
     * text, and every other mode shares the Storage_Recorded text.
     */
    public enum StorageMode{
        SAVE_RECORDED_SONG,
        SAVE_SONG_TO_FOLDER,
        CHOICE_PICTURE,
        CREATE_NEW_FOLDER,
        GET_RECORED_SONG
    }

    public static TedPermission.Builder pendingRequest;

    /**
     * Builds a one-off request whose result goes straight to callback, and nothing is stored.
     */
    public static void requestCamera(PermissionListener callback) {
        TedPermission.Builder request = TedPermission.with(JMProject_AndroidApp.getContext());
        request.setPermissionListener(callback);
        request.setDeniedMessage(LSA.Permission.Camera.get());
        request.setPermissions(android.Manifest.permission.CAMERA );
        request.check();
    }

    public static void requestRecordAudio(PermissionListener callback) {
        TedPermission.Builder request = TedPermission.with(JMProject_AndroidApp.getContext());
        request.setPermissionListener(callback);
        request.setDeniedMessage(LSA.Permission.Record_Audio.get());
        request.setPermissions(android.Manifest.permission.RECORD_AUDIO);
        request.check();
    }

    public static void requestStorage(PermissionListener callback, StorageMode storageSessionMode) {
        pendingRequest = TedPermission.with(JMProject_AndroidApp.getContext());
        // Clears the pending request before forwarding the result
        pendingRequest.setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionDenied(ArrayList<String> permissions) {
                pendingRequest = null;
                callback.onPermissionDenied(permissions);
            }

            @Override
            public void onPermissionGranted() {
                pendingRequest = null;
                callback.onPermissionGranted();
            }
        });

        if (storageSessionMode == StorageMode.SAVE_RECORDED_SONG) {
            pendingRequest.setDeniedMessage(LSA.Permission.Storage_Record.get());
        } else if (storageSessionMode == StorageMode.GET_RECORED_SONG) {
            pendingRequest.setDeniedMessage(LSA.Permission.Storage_Recorded.get());
        } else {
            pendingRequest.setDeniedMessage(LSA.Permission.Storage_Recorded.get());
        }

        // Read and write storage are requested in one check. The listener is called once for the
        // pair, and on denial it receives the list of refused permissions.
        pendingRequest.setPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        pendingRequest.check();
    }

}

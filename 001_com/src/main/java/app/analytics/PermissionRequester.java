package app.analytics;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA$Permission;

import java.util.ArrayList;

/**
 * Static helpers that start permission requests from the application context.
 */
public class PermissionRequester {

    public enum StorageMode{
        SAVE_RECORDED_SONG,
        SAVE_SONG_TO_FOLDER,
        CHOICE_PICTURE,
        CREATE_NEW_FOLDER,
        GET_RECORED_SONG
    }

    public static d.i.a.e_2.b pendingRequest;

    /**
     * Camera and audio requests are local to each call; only the storage request is kept in
     * pendingRequest.
     */
    public static void requestCamera(d.i.a.b callback) {
        d.i.a.e_2.b request = d.i.a.e_2.a(JMProject_AndroidApp.getContext());
        request.a = callback;
        request.c_3 = LSA$Permission.Camera.get();
        request.b = new String[]{android.Manifest.permission.CAMERA };
        request.a();
    }

    public static void requestRecordAudio(d.i.a.b callback) {
        d.i.a.e_2.b request = d.i.a.e_2.a(JMProject_AndroidApp.getContext());
        request.a = callback;
        request.c_3 = LSA$Permission.Record_Audio.get();
        request.b = new String[]{android.Manifest.permission.RECORD_AUDIO};
        request.a();
    }

    public static void requestStorage(d.i.a.b callback, StorageMode storageSessionMode) {
        // A second storage request made before the first completes replaces pendingRequest.
        pendingRequest = d.i.a.e_2.a(JMProject_AndroidApp.getContext());
        // Clears the pending request before forwarding the result
        pendingRequest.a = new d.i.a.b() {
            @Override
            public void a(ArrayList<String> permissions) {
                // pendingRequest is cleared before the caller's callback runs, on both result
                // paths. The callback is not null-checked, so a null callback fails here.
                pendingRequest = null;
                callback.a(permissions);
            }

            @Override
            public void b() {
                pendingRequest = null;
                callback.b();
            }
        };

        // Every mode other than SAVE_RECORDED_SONG, including GET_RECORED_SONG, gets
        // Storage_Recorded.
        if (storageSessionMode == StorageMode.SAVE_RECORDED_SONG) {
            pendingRequest.c_3 =  LSA$Permission.Storage_Record.get();
        } else if (storageSessionMode == StorageMode.GET_RECORED_SONG) {
            pendingRequest.c_3 = LSA$Permission.Storage_Recorded.get();
        } else {
            pendingRequest.c_3 = LSA$Permission.Storage_Recorded.get();
        }

        // Storage is always requested as the write and read permissions together.
        pendingRequest.b = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        pendingRequest.a();
    }

}

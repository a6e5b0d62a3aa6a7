/*
 * Requests Android runtime permissions through TedPermission, and passes the grant or denial to
 * the caller's PermissionListener. Each check method builds a request for one or more permissions,
 * attaches a denied message, and starts it with check(). Storage requests are serialized through
 * the static mBuilder: while one is pending, further storage calls return without asking. The
 * field is cleared in either callback. isEnablePermission only reads the current grant state
 * through ContextCompat and never prompts.
 */
package com.sm1.EverySing.lib.manager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;

import java.util.ArrayList;

public class Manager_Permission
{
    /**
     * Non-null only while a storage request is outstanding. It is set in checkStoragePermission
     * and reset in both of that request's callbacks, so later storage checks are dropped until one
     * callback fires.
     */
    private static TedPermission.Builder mBuilder;

    /**
     * The type only chooses the denied message. SAVE_RECORDED_SONG uses Storage_Record, and every
     * other value uses Storage_Recorded.
     */
    public enum E_USE_STOARGE_TYPE
    {
        SAVE_RECORDED_SONG,
        SAVE_SONG_TO_FOLDER,
        CHOICE_PICTURE,
        CREATE_NEW_FOLDER,
        GET_RECORED_SONG
    }

    /**
     * The single-permission methods all follow this shape and share no state, so overlapping calls
     * each start their own request.
     */
    public static void checkReadPhoneStatePermission(PermissionListener pListener)
    {
        TedPermission.with(Tool_App.getContext())
                .setPermissionListener(pListener)
                .setDeniedMessage(LSA.Permission.Read_Phone_State.get())
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .check();
    }

    public static void checkRecordAudioPermission(PermissionListener pListener)
    {
        TedPermission.with(Tool_App.getContext())
                .setPermissionListener(pListener)
                .setDeniedMessage(LSA.Permission.Record_Audio.get())
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .check();
    }

    public static void checkCameraPermission(PermissionListener pListener)
    {
        TedPermission.with(Tool_App.getContext())
                .setPermissionListener(pListener)
                .setDeniedMessage(LSA.Permission.Camera.get())
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * The listener wrapper resets mBuilder before forwarding, so the caller's callback may start a
     * new storage request right away.
     */
    public static void checkStoragePermission(final PermissionListener pListener, E_USE_STOARGE_TYPE type)
    {
        // a storage request is already in progress
        if (mBuilder != null)
            return;

        // The builder is stored before check() runs, so a second call that arrives while the
        // dialog is showing hits the early return above.
        mBuilder = TedPermission.with(Tool_App.getContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        mBuilder = null;
                        pListener.onPermissionGranted();
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        mBuilder = null;
                        pListener.onPermissionDenied(deniedPermissions);
                    }
                });

        if (type == E_USE_STOARGE_TYPE.SAVE_RECORDED_SONG)
        {
            mBuilder.setDeniedMessage(LSA.Permission.Storage_Record.get());
        }
        else if (type == E_USE_STOARGE_TYPE.GET_RECORED_SONG)
        {
            mBuilder.setDeniedMessage(LSA.Permission.Storage_Recorded.get());
        }
        else
        {
            mBuilder.setDeniedMessage(LSA.Permission.Storage_Recorded.get());
        }

        // Write and read access are requested together. On denial the caller receives the list of
        // the ones refused.
        mBuilder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check();
    }

    public static void checkGetAccountsPermission(PermissionListener pListener)
    {
        TedPermission.with(Tool_App.getContext())
                .setPermissionListener(pListener)
                .setDeniedMessage(LSA.Permission.Account.get())
                .setPermissions(Manifest.permission.GET_ACCOUNTS)
                .check();
    }

    public static void checkAccessCoarseLocationPermission(PermissionListener pListener)
    {
        TedPermission.with(Tool_App.getContext())
                .setPermissionListener(pListener)
                .setDeniedMessage(LSA.Permission.Access_Location.get())
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Returns false only when checkSelfPermission reports PERMISSION_DENIED; any other result
     * counts as enabled.
     */
    public static boolean isEnablePermission(String permission)
    {
        boolean bEnable = true;
        int res = ContextCompat.checkSelfPermission(Tool_App.getContext(), permission);
        if (res == PackageManager.PERMISSION_DENIED)
            bEnable = false;

        return bEnable;
    }

    /**
     * Asks for phone state and coarse location in one request. The denied message is a fixed
     * Korean literal rather than an LSA lookup.
     */
    public static void checkMandatoryPermission(PermissionListener pListener)
    {
        TedPermission.with(Tool_App.getContext())
                .setPermissionListener(pListener)
                .setDeniedMessage("앱의 정상적인 구동을 위해 '휴대폰 설정 > 앱 > 에브리싱 > 권한' " +
                "에서 필수 권한들을 허용해 주시기 바랍니다.")
                .setPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }
}

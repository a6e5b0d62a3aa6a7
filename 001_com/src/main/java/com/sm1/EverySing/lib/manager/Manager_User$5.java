package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everysing.server.structure.SNUser;

import app.common.core.api.helper.ApiHelper;
import app.interfaces.action.ConfirmAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Runs once storage permission is granted: downloads the profile image URL into
 * getProfileImageFile(). A rejection does nothing.
 */
public class Manager_User$5 implements ConfirmAction {
    public Manager_User$5(SNUser user) {
        this.user = user;
    }

    public final SNUser user;

    @Override
    public void onConfirm() {
        new AsyncTask_Void() {
            @Override
            public void task2_InBackground() throws Throwable {
                HttpURLConnection httpURLConnection = null;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    httpURLConnection = ApiHelper.openConnection(user.mS3Key_Image.mCloudFrontUrl);
                    // Only the connect step has a 10 s timeout; no read timeout is set here.
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.connect();
                    inputStream = httpURLConnection.getInputStream();
                    byte[] buffer = new byte[8192];
                    int read = inputStream.read(buffer);
                    File profileImageFile = Manager_User.getProfileImageFile();
                    outputStream = new FileOutputStream(profileImageFile);
                    // read() returns -1 at end of stream, so chunks are copied until then.
                    while (read >= 0) {
                        outputStream.write(buffer, 0, read);
                        read = inputStream.read(buffer);
                    }
                } catch (Throwable th) {
                    // On any failure, the file chosen by getProfileImageWithDefault is deleted.
                    Manager_User.getProfileImageWithDefault().delete();
                    JMLog.ex(th);
                } finally {
                    // Each close is guarded on its own, so one failure does not skip the rest.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (httpURLConnection != null) {
                        try {
                            httpURLConnection.disconnect();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }.executeAsyncTask();
    }

    @Override
    public void onReject(ArrayList<String> arrayList) {
    }
}

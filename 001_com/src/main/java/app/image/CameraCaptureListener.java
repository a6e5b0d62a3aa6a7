/*
 * Launches a camera app to write a photo into a given file, and reports the outcome through
 * ResultCallback. captureImage stores the file's path in imagePath, registers the object with
 * mlContent as an activity-result listener, and starts the capture with request code 5457.
 * onActivityResult later reads imagePath back, so captureImage has to run before that result
 * arrives. For request code 5456 it instead resolves a content URI to a file path and copies that
 * file into a new temp file.
 */
package app.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;

import java.io.File;
import java.util.List;

/**
 * Implements the PreferenceManager result-listener interface so that mlContent can forward
 * activity results to it.
 */
public class CameraCaptureListener implements PreferenceManager.OnActivityResultListener {

    public MLContent mlContent;
    public CameraCaptureListener.ResultCallback callback;
    /**
     * Absolute path of the file given to the latest captureImage call; null until then.
     */
    public String imagePath = null;

    public interface ResultCallback {
        void onCaptured(Bitmap bitmap);
    }

    public CameraCaptureListener(MLContent content, CameraCaptureListener.ResultCallback resultCallback) {
        mlContent = content;
        callback = resultCallback;
    }

    /**
     * When no activity matches ACTION_IMAGE_CAPTURE with MATCH_DEFAULT_ONLY, it does nothing and
     * never calls the callback.
     */
    public void captureImage(File argCaptureImageFile) {
        imagePath = argCaptureImageFile.getAbsolutePath();
        PackageManager packageManager = mlContent.getMLActivity().getPackageManager();
        Intent intentCheckAbility = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intentCheckAbility, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities.size() > 0;

        if (isIntentSafe) {
            // The listener is registered only once a camera app is known to exist.
            this.mlContent.addOnActivityResultListener(this);
            Intent intentCaptureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file becomes a URI through Tool_App.getFileUri and is passed as EXTRA_OUTPUT, so
            // the camera writes the full-size image there instead of returning it.
            Uri imageUri = Tool_App.getFileUri(JMProject_AndroidApp.getApplication().getAppContext(), intentCaptureImage, argCaptureImageFile);
            intentCaptureImage.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intentCaptureImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // Before Lollipop the platform does not copy EXTRA_OUTPUT into the intent's
                // ClipData, so the URI is set as ClipData here for the write grant to cover it.
                intentCaptureImage.setClipData(ClipData.newUri(JMProject_AndroidApp.getApplication().getAppContext().getContentResolver(), "A photo", imageUri));
                intentCaptureImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            mlContent.getMLActivity().startActivityForResult(intentCaptureImage, 5457);
        }
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removing itself first makes the listener one-shot: once any result reaches it, whatever
        // the request code, it gets no more calls until it is registered again.
        this.mlContent.removeOnActivityResultListener(this);
        // Stays false for any request code other than 5456 and 5457.
        boolean resolved = false;
        switch (requestCode) {
            case 5456:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri uri = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = mlContent.getMLActivity().getContentResolver().query(uri, filePathColumn, null, null, null);

                        if (cursor != null) {
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String imagePath = cursor.getString(columnIndex);
                            String fileExt = "";
                            // A dot at index 0, or no dot, leaves the extension empty;
                            // /sdcard/a.jpg gives .jpg.
                            if (imagePath.lastIndexOf(".") > 0) {
                                int dotIndex = imagePath.lastIndexOf(".");
                                fileExt = imagePath.substring(dotIndex);
                            }

                            cursor.close();
                            File destFile = Manager_File.createTempFile();
                            // Any failure in this branch, including a null data intent, is caught
                            // and logged.
                            Manager_File.copyFile(imagePath, destFile.getPath());
                        }
                    } catch(Throwable tr) {
                        JMLog.uex(tr);
                    }
                }
                resolved = true;
                break;
            case 5457:
                // A cancelled or failed capture calls nothing back, but the code still counts as
                // resolved.
                if (resultCode != Activity.RESULT_OK) {

                } else {
                    // A media-scan broadcast for the written file lets the system media index pick
                    // it up.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(this.imagePath);
                    Uri contentUri = Tool_App.getFileUri(JMProject_AndroidApp.getApplication().getAppContext(), mediaScanIntent, f);
                    mediaScanIntent.setData(contentUri);
                    this.mlContent.getMLActivity().sendBroadcast(mediaScanIntent);

                    Bitmap photo = null;
                    // "data" is usually absent when EXTRA_OUTPUT was given, so the callback can
                    // receive null.
                    if (data != null && data.getExtras() != null) {

                        Bundle extras = data.getExtras();

                        // When present, the data extra holds a small bitmap returned by the
                        // camera.
                        photo = (Bitmap) extras.get("data");


                        this.callback.onCaptured(photo);
                    } else {
                        this.callback.onCaptured(photo);
                    }
                }
                resolved = true;
                break;
        }
        return resolved;
    }
}

/*
 * Starts the gallery picker or the camera app from the activity held by an MLContent and passes
 * the outcome to an OnImageEditorListener. pickGallary and takePicture each register this object
 * for activity results just before starting their intent, and onActivityResult unregisters it at
 * once, so each start serves one result. A gallery result is resolved through MediaStore to a file
 * path, then copied into a temporary cache file whose path is passed on. A camera result triggers
 * a media scan of the path saved by takePicture and passes on the thumbnail.
 */
package com.sm1.EverySing.lib.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;

import java.io.File;
import java.util.List;

public class LibEditImage implements PreferenceManager.OnActivityResultListener
{


    private MLContent mMLContent;
    private OnImageEditorListener mOnImageEditorListener;

    public interface OnImageEditorListener
    {

        public  void onGetFromGallary(String filePath);
        public  void onTakePicture(Bitmap thumbnail);
        public  void onCropImage(String path);

    }

    public LibEditImage(MLContent contents, OnImageEditorListener onImageEditorListener)
    {
        mMLContent = contents;
        mOnImageEditorListener = onImageEditorListener;
    }

    /**
     * Matched in onActivityResult to tell the two started requests apart; a result with any other
     * code is not handled, and false is returned.
     */
    private static  final int RequestCode_PickGallery = 5456;
    private static  final int RequestCode_takePicture = 5457;

    /**
     * Set by takePicture and read by galleryAddPic when the camera result arrives, so the scan
     * targets the file the camera was told to write.
     */
    private String mOutputFilePath = null;




    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // The listener is removed before the request code is checked, so a result with a foreign
        // code also ends this registration.
        mMLContent.removeOnActivityResultListener(this);


        boolean ret = true;

        switch ( requestCode )
        {
            case RequestCode_PickGallery:
            {
                if ( resultCode == Activity.RESULT_OK ) {
                    try {
                        Uri selectedImageUri = data.getData();

                        String[] filePathColumn = { MediaStore.Images.Media.DATA };

                        // Get the cursor
                        Cursor cursor = mMLContent.getMLActivity().getContentResolver().query(selectedImageUri,
                                filePathColumn, null, null, null);
                        // When the query returns no cursor, the listener is not called.
                        if (cursor != null)
                        {
                            // Move to first row
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String imgDecodableString = cursor.getString(columnIndex);
                            String filename;

                            if(imgDecodableString.lastIndexOf(".") > 0) {
                                filename = imgDecodableString.substring(imgDecodableString.lastIndexOf("."),imgDecodableString.length());
                            }

                            cursor.close();

                            // The picked file is copied rather than passed on directly, so the
                            // listener works on a cache copy and not on the gallery's own file.
                            File temp = Manager_File.createTempCacheFile();
                            String path = temp.getPath();
                            Manager_File.copyFile(imgDecodableString, path);

                            mOnImageEditorListener.onGetFromGallary(path);
                        }
                    } catch(Throwable e) {
                        JMLog.uex(e);
                    }
                }
            }
            break;


            case RequestCode_takePicture:
            {
                if ( resultCode == Activity.RESULT_OK ) {
                    // The scan runs before the callback and uses the path saved when the capture
                    // was started.
                    galleryAddPic();


                    Intent intent1 = data;
                    Bitmap thumbnail = null;
                    // The thumbnail stays null when the result intent or its extras are missing,
                    // and it is passed to the listener as null.
                    if(intent1 != null && intent1.getExtras() != null) {
                        thumbnail = (Bitmap) intent1.getExtras().get("data");
                    }

                    mOnImageEditorListener.onTakePicture(thumbnail);
                }
            }
            break;

            default:
                ret = false;
                break;

        }






        return ret;
    }

    public void pickGallary() {
        mMLContent.addOnActivityResultListener(this);

        Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mMLContent.getMLActivity().startActivityForResult(intent, RequestCode_PickGallery);
    }

    /**
     * The path is stored before the availability check, so it is kept even when no camera activity
     * exists and the method returns without starting anything.
     */
    public void takePicture(File path) {
        mOutputFilePath = path.getAbsolutePath();


        final String pictureActivity = "android.media.action.IMAGE_CAPTURE";

        if(!isIntentAvailable(mMLContent.getMLActivity(),pictureActivity)) {
            return;
        }

        mMLContent.addOnActivityResultListener(this);

        Intent intent = new Intent(pictureActivity);


        Uri photoURI = Tool_App.getFileUriForExternal(Tool_App.getApplication().getAppContext(),intent,path);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // From API 21 the write-grant flag alone is used. For API 16 to 20 the output URI is also
        // set as ClipData, so the flag covers it. Below 16, write permission is granted explicitly
        // to each package that can handle the intent.
        if (Build.VERSION.SDK_INT >= 21) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        else if (Build.VERSION.SDK_INT >= 16)
        {
            intent.setClipData(ClipData.newUri(Tool_App.getApplication().getAppContext().getContentResolver(), "A photo", photoURI));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        else
        {
            List<ResolveInfo> resInfoList = Tool_App.getApplication().getAppContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList)
            {
                String packageName = resolveInfo.activityInfo.packageName;
                Tool_App.getApplication().getAppContext().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        mMLContent.getMLActivity().startActivityForResult(intent, RequestCode_takePicture);

    }


    /**
     * Returns true when at least one activity resolves the action under MATCH_DEFAULT_ONLY, the
     * match that startActivity applies to implicit intents.
     */
    public boolean isIntentAvailable(Context context, String action) {

        final PackageManager packageManager = context.getPackageManager();

        final Intent intent = new Intent(action);
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Asks the media scanner to index the captured file so that it appears in the gallery; it is
     * called only from the camera branch of onActivityResult.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(mOutputFilePath);


        Uri contentUri = Tool_App.getFileUriForExternal(Tool_App.getApplication().getAppContext(), mediaScanIntent, file);


        mediaScanIntent.setData(contentUri);
        mMLContent.getMLActivity().sendBroadcast(mediaScanIntent);
    }


}

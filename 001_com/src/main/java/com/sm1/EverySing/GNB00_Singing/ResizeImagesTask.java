/*
 * Crops each of the background screen's selected images to a JPEG in the temp cache on a
 * background thread, then closes that screen. task2_InBackground walks the screen's imageItems,
 * writes each cropped bitmap to "Resized_BI<i>.jpg" and appends the file path to the screen's
 * resizedImagePaths. task9_InPostExecute then stops the loading indicator and calls
 * finishWithResult, which reads that list. An item that throws is logged and skipped, so the list
 * can hold fewer paths than there are items.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.graphics.Bitmap;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.manager.Manager_File;

import java.io.File;
import java.io.FileOutputStream;

public class ResizeImagesTask extends AsyncTask_Void
{
    private final SingUploadPostingBackground background;

    public ResizeImagesTask(SingUploadPostingBackground background)
    {
        this.background = background;
    }

    @Override
    public void task9_InPostExecute(Throwable aThrowable, boolean hasThrowable)
    {
        if(hasThrowable)
        {
            JMProject_AndroidApp.toast(new StringBuilder("Background Image Init Error : ").append(aThrowable.getMessage()).toString());
        }

        // This runs whether or not an error occurred, so the screen always closes after resizing
        // and keeps whatever paths were collected.
        this.background.stopLoading();
        SingUploadPostingBackground.finishWithResult(this.background);
    }

    @Override
    public void task2_InBackground() throws Throwable
    {
        for(int i = 0; i < this.background.imageItems.size(); i++)
        {
            Bitmap tempBitmap = null;
            FileOutputStream fout = null;
            try {
                tempBitmap = this.background.imageItems.get(i).cropBitmap();

                // The index i keeps each item's file name distinct within one run.
                File tempFile = Manager_File.getCacheFile(Manager_File.CacheSource.Temp, "Resized_BI" + i + ".jpg");
                fout = new FileOutputStream(tempFile);

                // Quality 100 is the highest JPEG setting, so the crop is the only reduction made
                // here.
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);

                // This is reached only after compress returns, so a path is recorded only for
                // items whose crop and write did not throw.
                this.background.resizedImagePaths.add(tempFile.getPath());
            }
            catch (Throwable e)
            {
                JMLog.ex(e);
            }finally
            {
                try {
                    // the bitmap is only recycled once its stream has been opened
                    if(fout != null) {
                        fout.close();
                        if(tempBitmap.isRecycled() == false) tempBitmap.recycle();
                    }
                }catch (Throwable e1){ }
            }
        }
    }
}

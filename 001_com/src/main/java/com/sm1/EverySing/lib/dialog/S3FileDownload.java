/*
 * Downloads the file addressed by errorHandler.key through a CloudFront connection into a
 * temporary cache file named "ShareTemp" on a background thread, then hands the saved path to a
 * share listener. onPreExecute creates and shows the cancelable DialogProgress before
 * doInBackground runs, which is why the download loop can write to progressDialog without a null
 * check. Cancelling the dialog cancels the task, and the read loop checks for that between chunks.
 * onPostExecute casts the handler's callback to PostingParent.ShareDownloadListener, shares the
 * video when a path came back, and dismisses the dialog.
 */
package com.sm1.EverySing.lib.dialog;

import android.os.AsyncTask;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.cyrerio.everysing.server.structure.LSA2;

import network.errors.ErrorHandler;
import com.sm1.EverySing.lib.manager.Manager_CDN;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.CancellationException;

public class S3FileDownload
        extends AsyncTask<Void, Integer, String> {
    /**
     * Created on the UI thread in onPreExecute, updated from the background thread during the
     * download, and set to null in onPostExecute.
     */
    public DialogProgress progressDialog = null;
    /**
     * The streams and the connection are fields so the finally block can close whichever of them
     * was opened before a failure.
     */
    public InputStream inputStream = null;
    public JMFileStream fileStream = null;
    public HttpURLConnection connection;
    /**
     * Set only by the dialog's cancel listener, just before the task is cancelled.
     */
    public boolean cancelledByUser;
    public final ErrorHandler errorHandler;

    public S3FileDownload(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public String doInBackground(Void... params) {
        File file = null;
        boolean failed = false;
        try
        {
            // Checks for cancellation before opening the connection; the thrown
            // CancellationException is caught below and reported like any other failure.
            if (isCancelled()) {
                throw new CancellationException();
            }
            connection = Manager_CDN.getHttpURLConnectionCloudFront(errorHandler.key);
            connection.connect();
            // HttpURLConnection returns -1 when the server sends no length, and that value then
            // becomes the dialog's total.
            int contentLength = connection.getContentLength();
            file = Manager_File.getCacheFile(Manager_File.CacheSource.Temp, "ShareTemp");
            String path = file.getPath();
            // Deletes any earlier download at the same cache path so the stream starts from a new
            // file.
            if (file.exists()) {
                file.delete();
            }
            file = new File(path);
            fileStream = new JMFileStream(file);
            inputStream = connection.getInputStream();
            progressDialog.total = contentLength;
            progressDialog.setProgressValue(0);
            byte[] buffer = new byte[8192];
            int downloaded = 0;
            // read returns -1 at end of stream, which ends the loop. Each chunk is counted, shown,
            // checked for cancellation and only then written, so a chunk read after cancel is
            // never saved. For example, a 20000-byte body might arrive as reads of 8192, 8192 and
            // 3616.
            for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer))
            {
                downloaded += read;
                progressDialog.setProgressValue(downloaded);
                if (isCancelled()) {
                    throw new CancellationException();
                }
                fileStream.write(buffer, 0, read);
                fileStream.flush();
            }
        }
        catch (Exception e)
        {
            // Every exception, cancellation included, is passed to the error handler. Setting
            // failed makes the method return null even when a partial file is left on disk.
            ErrorHandler.handleError(errorHandler, e);
            e.printStackTrace();
            failed = true;
        }
        finally
        {
            try
            {
                // Each close is guarded against null because the failure may have happened before
                // that resource was opened.
                if (fileStream != null) {
                    fileStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null)
                {
                    connection.disconnect();
                    connection = null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Returns the path only when no exception occurred and the file exists; null tells
        // onPostExecute that nothing can be shared.
        return !failed && file != null && file.exists() ? file.getPath() : null;
    }

    @Override
    public void onPostExecute(String path)
    {
        super.onPostExecute(path);
        // With no callback nothing is shared, but the dialog below is still dismissed.
        if (errorHandler.callback != null)
        {
            // The callback must be a PostingParent.ShareDownloadListener, or this cast throws.
            PostingParent.ShareDownloadListener listener = (PostingParent.ShareDownloadListener)errorHandler.callback;
            // A null path means the download failed, so no share is started.
            if (path != null) {
                Tool_App.shareVideoFile(listener.content.getMLActivity(), path, listener.shareText);
            }
        }
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = new DialogProgress(errorHandler.content, false, true);
        progressDialog.setProgressText(LSA2.Song.Point_Solo4_1.get());
        progressDialog.setInfoText(errorHandler.content.getMLActivity().getResources().getString(R.string.posting_share_prepare_message));
        progressDialog.unit = "%";
        progressDialog.setCancelListenerTyped(new OnDialogResultListener()
        {

            @Override
            public void onDialogResult(Dialog__Progenitor dialog)
            {
                cancelDownload();
            }

            public void cancelDownload()
            {
                cancelledByUser = true;
                // cancel(true) also interrupts the worker thread; the read loop's isCancelled
                // check then throws.
                S3FileDownload.this.cancel(true);
            }
        });
        progressDialog.show();
    }
}

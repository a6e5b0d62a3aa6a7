/*
 * Downloads a song's S3 keys into the local cache on a background task and reports the outcome to
 * a subclass through onResult. startDownload launches DownloadTask and keeps the screen on. The
 * task fills the per-key connection and stream arrays and a running byte total, and its
 * post-execute step calls onFinished. onFinished clears the screen flag, cancels the tasks, turns
 * any error into a toast, flips the China CDN preference on failure, calls onResult, and then
 * closes the streams and connections on a separate thread.
 */
package app.singing.eval;

import android.view.WindowManager;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

public abstract class SongDownloadBase {
    public final MLContent mlContent;
    public final SNSong song;
    public SNDuet aDuet = null;
    public final SNS3Key[] s3Keys;
    public HttpURLConnection[] connections = null;
    public InputStream[] inputStreams = null;
    public JMFileStream[] fileStreams = null;

    public long[] byteCounts = null;

    /**
     * Read once when the object is built. onFinished writes the opposite value back when a run
     * fails.
     */
    public boolean chinaCdnEnabled = Manager_Pref.CZZ_UseChinaCDNAtChina.getBoolean();
    public AsyncTask_Void downloadTask;
    public AsyncTask_Void fallbackTask;

    public abstract void onResult(boolean pa_Succ, Throwable e);

    public SongDownloadBase(MLContent mlContent, SNSong song, SNS3Key[] s3Keys) {
        this.mlContent = mlContent;
        this.song = song;
        // Each non-null key is copied field by field into a new SNS3Key, so later changes to the
        // caller's key objects do not reach this download. A null entry stays null, and the task
        // skips it.
        this.s3Keys = new SNS3Key[s3Keys.length];
        for(int i=0; i<this.s3Keys.length; i++) {
            if(s3Keys[i] != null) {
                this.s3Keys[i] = new SNS3Key();
                this.s3Keys[i].mS3Key = s3Keys[i].mS3Key;
                this.s3Keys[i].mCloudFrontUrl = s3Keys[i].mCloudFrontUrl;
            }
            else {
                this.s3Keys[i] = null;
            }
        }

        // The resource arrays have one slot per key, indexed like s3Keys. A slot stays null until
        // the task opens that key.
        connections = new HttpURLConnection[s3Keys.length];
        inputStreams = new InputStream[s3Keys.length];
        fileStreams = new JMFileStream[s3Keys.length];

        // The extra slot keeps byteCounts[0] at 0 as the base of the running total.
        byteCounts = new long[s3Keys.length + 1];
        for(int i=0; i<byteCounts.length - 1; i++) byteCounts[i] = 0;
    }

    public void startDownload() {
        downloadTask = new DownloadTask(this);
        downloadTask.executeAsyncTask();

        mlContent.getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onFinished(boolean pa_Succ, Throwable e) {
        mlContent.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(downloadTask != null){
            downloadTask.cancelAsyncTask();
        }
        if(fallbackTask != null){
            fallbackTask.cancelAsyncTask();
        }

        if(e != null) {
            String stemp = null;

            // The timeout check comes before the IOException branch because SocketTimeoutException
            // is itself an IOException. An IOException whose message matches none of the three
            // texts leaves stemp null and so shows UnknownError.
            if(e instanceof SocketTimeoutException) stemp = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            else if (e instanceof IOException) {
                if (e.getMessage() == null) stemp = LSA.Error.UnknownError.get();
                else if (e.getMessage().contains("No space")) stemp = LSA.Error.NotEnoughSpaceOnPrivateStorage.get();
                else if (e.getMessage().contains("unexpected end of stream")) stemp = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
                else if(e.getMessage().contains("No response body exists")) stemp = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            }
            else if(e instanceof SocketException) stemp = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            else if(e instanceof ConnectException) stemp = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            else if(e instanceof EOFException) stemp = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();

            if(stemp == null) stemp = LSA.Error.UnknownError.get();

            JMProject_AndroidApp.toastL(stemp);
        }

        // A cancelled run arrives with pa_Succ false and e null. It shows no toast but still flips
        // the preference: for example, a true read at construction is saved as false.
        if(!pa_Succ || e != null){
            Manager_Pref.CZZ_UseChinaCDNAtChina.setBoolean(!chinaCdnEnabled);
        }

        // onResult runs before any stream is closed, because closing happens on the thread started
        // below.
        onResult(pa_Succ, e);

        new Thread(){
            @Override
            public void run() {
                for(int i=0; i<s3Keys.length; i++) {
                    if(fileStreams[i] != null) {
                        // Each close has its own try, so one failing stream does not stop the
                        // remaining streams and connections from being closed.
                        try{
                            fileStreams[i].close();
                        }catch (Throwable tr){
                            JMLog.ex(tr);
                        }
                    }
                    if(inputStreams[i] != null) {
                        try{
                            inputStreams[i].close();
                        }catch (Throwable tr){
                            JMLog.ex(tr);
                        }
                    }
                    if(connections[i] != null) connections[i].disconnect();
                }
            }
        }.start();
    }
    /**
     * Downloads every key into its S3 cache file; a key whose cache file already has the server's
     * length is skipped. byteCounts[i + 1] holds the bytes of keys 0..i. Ends in onFinished.
     */
    public static class DownloadTask extends AsyncTask_Void {
        public final SongDownloadBase download;

        public DownloadTask(SongDownloadBase download) {
            this.download = download;
        }

        @Override
        public void task2_InBackground() throws Throwable {
            SongDownloadBase d = download;
            for (int i = 0; i < d.s3Keys.length; i++) {
                if (isAsyncTaskCancelled()) throw new CancellationException();
                SNS3Key key = d.s3Keys[i];
                long size = 0;
                // A null key or an empty mS3Key makes no request and adds 0 to the running total.
                if (key != null && key.mS3Key != null && !key.mS3Key.isEmpty()) {
                    File file = Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, key.mS3Key);
                    d.connections[i] = Manager_CDN.getHttpURLConnection(key);
                    // The connection is opened even for a cached file, to read the server's
                    // length. getContentLength gives -1 when the length is unknown, which never
                    // equals a file length, so such a key is always downloaded.
                    d.connections[i].connect();
                    long length = d.connections[i].getContentLength();
                    if (!(file.exists() && file.length() == length)) {
                        d.inputStreams[i] = d.connections[i].getInputStream();
                        d.fileStreams[i] = new JMFileStream(file);
                        byte[] buffer = new byte[8192];
                        int len;
                        // read returns -1 only at the end of the stream. Cancellation is checked
                        // before each key and after each read.
                        while ((len = d.inputStreams[i].read(buffer)) >= 0) {
                            if (isAsyncTaskCancelled()) throw new CancellationException();
                            d.fileStreams[i].write(buffer, 0, len);
                            size += len;
                        }
                        d.fileStreams[i].flush();
                    }
                }
                // Cached keys add 0. For example, downloads of 100 bytes, then a cached key, then
                // 250 bytes make the array 0, 100, 100, 350.
                d.byteCounts[i + 1] = d.byteCounts[i] + size;
            }
        }

        @Override
        public void task9_InPostExecute(Throwable aThrowable, boolean aIsTaskCancelled) {
            super.task9_InPostExecute(aThrowable, aIsTaskCancelled);
            // A CancellationException is passed on as null, so onFinished shows no toast for it.
            // Success needs both no throwable and no cancellation.
            download.onFinished(aThrowable == null && !aIsTaskCancelled, aThrowable instanceof CancellationException ? null : aThrowable);
        }
    }
}

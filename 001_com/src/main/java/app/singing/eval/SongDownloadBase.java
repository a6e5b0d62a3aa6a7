package app.singing.eval;

import android.view.WindowManager;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.Common.LSA$Error;
import com.sm1.EverySing.GNB00_Singing.dialog.SongDownload$1;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.SNSong;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Downloads one file per key, in parallel arrays that share the key's index.
 */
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
     * Read once per instance. A failure flips the stored preference for the next download.
     */
    public boolean chinaCdnEnabled = Manager_Pref.CZZ_UseChinaCDNAtChina.getBoolean();
    public AsyncTask_Void downloadTask;
    public AsyncTask_Void fallbackTask;

    public abstract void onResult(boolean pa_Succ, Throwable e);

    public SongDownloadBase(MLContent mlContent, SNSong song, SNS3Key[] s3Keys) {
        this.mlContent = mlContent;
        this.song = song;
        // Keys are copied into new objects. Null entries stay null so indexes stay aligned.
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

        connections = new HttpURLConnection[s3Keys.length];
        inputStreams = new InputStream[s3Keys.length];
        fileStreams = new JMFileStream[s3Keys.length];

        // Has one slot more than the keys. For example, 3 keys give 4 counters.
        byteCounts = new long[s3Keys.length + 1];
        for(int i=0; i<byteCounts.length - 1; i++) byteCounts[i] = 0;
    }

    public void startDownload() {
        downloadTask = new SongDownload$1(this);
        downloadTask.executeAsyncTask();

        // Paired with clearFlags in onFinished. Every path must end in onFinished, or the screen
        // stays on.
        mlContent.getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onFinished(boolean pa_Succ, Throwable e) {
        mlContent.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both tasks are cancelled, whichever one reported the result.
        if(downloadTask != null){
            downloadTask.cancelAsyncTask();
        }
        if(fallbackTask != null){
            fallbackTask.cancelAsyncTask();
        }

        if(e != null) {
            String stemp = null;

            // SocketTimeoutException is a subclass of IOException, so it must be tested before the
            // IOException branch.
            if(e instanceof SocketTimeoutException) stemp = LSA$Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            else if (e instanceof IOException) {
                // An IOException whose message matches none of these falls through to UnknownError
                // below.
                if (e.getMessage() == null) stemp = LSA$Error.UnknownError.get();
                else if (e.getMessage().contains("No space")) stemp = LSA$Error.NotEnoughSpaceOnPrivateStorage.get();
                else if (e.getMessage().contains("unexpected end of stream")) stemp = LSA$Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
                else if(e.getMessage().contains("No response body exists")) stemp = LSA$Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            }
            else if(e instanceof SocketException) stemp = LSA$Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            else if(e instanceof ConnectException) stemp = LSA$Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            else if(e instanceof EOFException) stemp = LSA$Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();

            if(stemp == null) stemp = LSA$Error.UnknownError.get();

            JMProject_AndroidApp.toastL(stemp);
        }

        // Any failure toggles the CDN preference relative to the value read at construction. For
        // example, true becomes false.
        if(!pa_Succ || e != null){
            Manager_Pref.CZZ_UseChinaCDNAtChina.setBoolean(!chinaCdnEnabled);
        }

        // The result is reported before the streams are closed below.
        onResult(pa_Succ, e);

        // Close and disconnect may block, so they run on a new thread. One failing close does not
        // stop the others.
        new Thread(){
            @Override
            public void run() {
                for(int i=0; i<s3Keys.length; i++) {
                    if(fileStreams[i] != null) {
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
}

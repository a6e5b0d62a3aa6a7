/*
 * Downloads the files for a song before playback, copying each file named by an S3 key into the
 * app's S3 cache in two background phases. Phase one opens a source for each key (a CDN
 * connection, or the saved favorite file when the song is stored locally), opens a cache output
 * stream, and totals the byte counts. It drops any key whose cached file already has the source's
 * length. Phase two, started only if some key remains, copies the remaining sources into the cache
 * while a kilobyte progress dialog runs. Both phases end in dismissFinal, which reports errors,
 * flips the China CDN preference on failure, calls onDismiss and closes every stream again.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.view.WindowManager;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Progress;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

/**
 * Subclasses receive the outcome through onDismiss; callers start the work with show.
 */
public abstract class DialogS_CPlayer_SongDownload {
    private final MLContent mMLParentContent;
    private final SNSong mSong;
    /**
     * Holds the keys in a new array owned by this object, so nulling an entry during phase one
     * never changes the caller's array. A null entry means nothing is downloaded for that slot.
     */
    private final String[] mS3Keys;
    private AsyncTask_Void mAsyncTask_1Init;
    private AsyncTask_Void mAsyncTask_2Download;
    /**
     * The connection, input and output arrays are parallel to mS3Keys and share its indexes. Phase
     * one fills them, phase two reads them, and both the phase-two finally block and dismissFinal
     * close them.
     */
    private HttpURLConnection[] con;
    private InputStream[] is;
    private JMFileStream[] os;
    /**
     * Prefix sums of the byte counts that still need downloading, one slot longer than the key
     * array. For sizes 3000 and 5000 it becomes {0, 3000, 8000}: entry i is the offset where file
     * i starts in the overall progress, and the last entry is the total.
     */
    private long[] mFileTotal;
    /**
     * Preference value read once at construction; dismissFinal stores its negation after any
     * failure, so the next attempt uses the other CDN setting.
     */
    private boolean mUseChinaCDNAAtChina = Manager_Pref.CZZ_UseChinaCDNAtChina.get();

    /**
     * Set only by the four-argument constructor.
     */
    public SNDuet aDuet;

    /**
     * Allocates every per-key array from the key count, so an empty key array gives empty arrays
     * and a one-slot total.
     */
    public DialogS_CPlayer_SongDownload(final MLContent pParent, final SNSong pSong, final String[] pS3Keys) {

        this.mMLParentContent = pParent;
        this.mSong = pSong;
        // Null entries stay null; any other key is copied into its own String.
        this.mS3Keys = new String[pS3Keys.length];
        log("initS3Keys DialogS_CPlayer_SongDownload start pS3Keys.length=" + pS3Keys.length);
        for (int i = 0; i < mS3Keys.length; i++) {
            log("initS3Keys ljh30633x DialogS_CPlayer_SongDownload idx=" + i + " pS3Keys[i]=" + pS3Keys[i]);
            if (pS3Keys[i] != null) {
                mS3Keys[i] = new String(pS3Keys[i]);
            } else {
                mS3Keys[i] = null;
            }
        }


        this.con = new HttpURLConnection[pS3Keys.length];
        this.is = new InputStream[pS3Keys.length];
        this.os = new JMFileStream[pS3Keys.length];

        // The extra slot holds the grand total once phase one has filled entries 1 through n.
        this.mFileTotal = new long[pS3Keys.length + 1];
        for (int i = 0; i < pS3Keys.length; i++) {
            mFileTotal[i] = 0;
        }
    }

    /**
     * Same setup as the three-argument constructor, plus the duet value.
     */
    public DialogS_CPlayer_SongDownload(final MLContent pParent, final SNSong pSong, final String[] pS3Keys, SNDuet pDuet) {

        aDuet = pDuet;
        this.mMLParentContent = pParent;
        this.mSong = pSong;
        this.mS3Keys = new String[pS3Keys.length];
        log("initS3Keys DialogS_CPlayer_SongDownload start pS3Keys.length=" + pS3Keys.length);
        for (int i = 0; i < mS3Keys.length; i++) {
            log("initS3Keys ljh30633x DialogS_CPlayer_SongDownload idx=" + i + " pS3Keys[i]=" + pS3Keys[i]);
            if (pS3Keys[i] != null) {
                mS3Keys[i] = new String(pS3Keys[i]);
            } else {
                mS3Keys[i] = null;
            }
        }


        this.con = new HttpURLConnection[pS3Keys.length];
        this.is = new InputStream[pS3Keys.length];
        this.os = new JMFileStream[pS3Keys.length];

        this.mFileTotal = new long[pS3Keys.length + 1];
        for (int i = 0; i < pS3Keys.length; i++) {
            mFileTotal[i] = 0;
        }
    }

    /**
     * Every log line goes out at error level with the class name as a prefix.
     */
    private static final void log(final String pLog) {
        JMLog.e("DialogS_CPlayer_SongDownload] " + pLog);
    }

    /**
     * Phase one: shows an indeterminate spinner, sizes each key in the background, then chooses
     * between phase two and an immediate finish.
     */
    private void start1Init() {
        this.mAsyncTask_1Init = new AsyncTask_Void() {
            private Dialog_Progress_Indeterminate mDP = null;
            private Throwable mE = null;
            private boolean mIsCancelled = false;

            @Override
            public void task1_InPreExecute() {
                super.task1_InPreExecute();

                this.mDP = new Dialog_Progress_Indeterminate(DialogS_CPlayer_SongDownload.this.mMLParentContent);
                // Cancelable so that back or an outside tap reaches the cancel listener below.
                this.mDP.getDialog().setCancelable(true);
                this.mDP.setOnCancelListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
                    @Override
                    public void onDialogResult(Dialog__Parent_Blank pDialog) {
                        log("ljh30633x onDialogResult Cancel");
                        // The flag is set before cancelling, so dismiss reports a cancellation
                        // even if the task's own cancelled value comes back false.
                        mIsCancelled = true;
                        cancelAsyncTask();
                        // Disconnecting on a new thread lets a blocked connect or read in the
                        // background loop fail rather than wait, and keeps this network call off
                        // the dialog's thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < mS3Keys.length; i++) {
                                        if (con[i] != null) {
                                            con[i].disconnect();
                                            con[i] = null;
                                        }
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                this.mDP.show();
            }

            @Override
            public void task2_InBackground() throws Throwable {
                try {
                    log("initS3Keys task2_InBackground " + mS3Keys.length);
                    for (int i = 0; i < mS3Keys.length; i++) {
                        // Checked once per key, so a cancel takes effect before the next source is
                        // opened.
                        if (this.isAsyncTaskCancelled()) {
                            throw new CancellationException();
                        }

                        long len = 0;
                        log("initS3Keys con [" + i + "] 0 " + mS3Keys[i]);
                        // A null or empty key keeps len at 0, so its slot just carries the
                        // previous prefix sum forward.
                        if (mS3Keys[i] != null && !mS3Keys[i].isEmpty()) {


                            long lContentLength;

                            // 로컬에 받아둔 곡이 아니면 CDN에서 받는다.
                            if (mSong == null || Manager_FavoriteLocalStorage.isDownloaded(mSong) == false) {
                                con[i] = Manager_CDN.getHttpURLConnection(mS3Keys[i]);

                                log("initS3Keys con [" + i + "] 2");
                                con[i].connect();
                                log("con [" + i + "] 3");
                                is[i] = con[i].getInputStream();

                                lContentLength = con[i].getContentLength();

                                // getContentLength returns -1 when the length is unknown; len is
                                // clamped to 0 so the prefix sums never shrink. lContentLength
                                // keeps the raw -1, which no file length can equal, so such files
                                // are always fetched again.
                                len = Math.max(con[i].getContentLength(), 0);
                            }
                            // 로컬에 받아둔 곡은 저장된 파일에서 읽는다.
                            else {
                                log("initS3Keys con [" + i + "] isDownloaded " + mS3Keys[i]);
                                // Local copies are found by S3 key, and the file length stands in
                                // for the content length.
                                File lFile = Manager_FavoriteLocalStorage.getFile_FromS3Key(mS3Keys[i]);
                                is[i] = new FileInputStream(lFile);
                                lContentLength = lFile.length();
                                len = lFile.length();
                            }



                            // The cache file for this key is where phase two writes, and its
                            // current length decides whether the download can be skipped.
                            File mRequested_Target = Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, mS3Keys[i]);
                            log("initS3Keys out file path=" + mRequested_Target);
                            os[i] = new JMFileStream(mRequested_Target);
                            if (mRequested_Target.exists()) {
                                log("initS3Keys file exists!!!");

                                // On an exact length match the key is nulled: phase two skips it,
                                // hasKeysToDownload ignores it, and len 0 keeps it out of the
                                // progress total. Its streams stay open until the cleanup passes
                                // close them.
                                if (mRequested_Target.length() == lContentLength) {
                                    log("파일길이 일치하므로 안 받아도 되는 것으로 결론");
                                    mS3Keys[i] = null;
                                    len = 0;
                                }
                            }
                        }
                        // Example: after a 3000-byte file, entry 1 is 3000; a skipped second file
                        // then gives entry 2 = 3000 + 0.
                        mFileTotal[i + 1] = mFileTotal[i] + len;
                        log("mFileTotal[" + (i) + "] = " + mFileTotal[i] + ", S3Key=" + mS3Keys[i]);
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                super.task9_InPostExecute(pE, pIsCancelled);
                this.mE = pE;
                // A cancel made through the dialog stays recorded even when the task reports no
                // cancellation.
                if (mIsCancelled == false) {
                    mIsCancelled = pIsCancelled;
                }
                // The field is cleared before dismiss so that dismissFinal does not cancel a task
                // that has already finished.
                DialogS_CPlayer_SongDownload.this.mAsyncTask_1Init = null;
                this.dismiss();
            }

            // Order matters: a cancellation wins over an error, and an error wins over continuing.
            // Phase two runs only when at least one key survived the length check.
            private void dismiss() {
                if (mDP != null) {
                    mDP.dismiss();
                    mDP = null;
                }

                if (mIsCancelled) {
                    Tool_App.toastL(LSA.Sing.CanceledPlaying.get());
                    DialogS_CPlayer_SongDownload.this.dismissFinal(false, null);
                } else if (this.mE != null) {
                    JMLog.uex(mE);
                    DialogS_CPlayer_SongDownload.this.dismissFinal(false, mE);
                } else if (DialogS_CPlayer_SongDownload.this.hasKeysToDownload()) {
                    DialogS_CPlayer_SongDownload.this.start2Download();
                } else {
                    DialogS_CPlayer_SongDownload.this.dismissFinal(true, null);
                }
            }
        };
        this.mAsyncTask_1Init.executeAsyncTask();
    }

    /**
     * Phase two: copies each remaining source into its cache file and shows progress in kilobytes.
     */
    private void start2Download() {
        this.mAsyncTask_2Download = new AsyncTask_Void() {
            private Dialog_Progress mDP = null;
            private boolean mIsCancelled;
            private Throwable mE = null;
            // The two flags form a gate: one is set by the one-second timer, the other when the
            // task finishes.
            private boolean mDismiss_TimeOvered = false;
            private boolean mDismiss_Posted = false;

            private void setProgress(int pProgress) {
            }

            private void setMaxProgress(int pMaxProgress) {
            }

            @Override
            public void task1_InPreExecute() {
                super.task1_InPreExecute();
                this.mDP = new Dialog_Progress(DialogS_CPlayer_SongDownload.this.mMLParentContent, false);
                this.mDP.setSizePostFix("KB");
                this.mDP.setOnCancelListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
                    @Override
                    public void onDialogResult(Dialog__Parent_Blank pDialog) {
                        log("Cancel ");
                        mIsCancelled = true;
                        cancelAsyncTask();
                    }
                });

                // 로컬에 받아둔 곡이 아니면 진행률을 보여준다.
                if ((mSong != null && Manager_FavoriteLocalStorage.isDownloaded(mSong)) == false) {
                    // A null song counts as not stored locally, so the dialog is shown; for
                    // locally stored songs no dialog appears, but the same timer and finish gate
                    // still apply.
                    mDP.show();
                }

                // 최소 1초가 지난 뒤에야 닫히도록 한다.
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Timer half of the gate; when it fires after the task has already
                        // finished, this call performs the final dismiss.
                        mDismiss_TimeOvered = true;
                        dismiss();
                    }
                }, 1000);
            }

            @Override
            public void task2_InBackground() throws Throwable {

                log("initS3Keys download2 mS3Keys.length=" + mS3Keys.length);

                // With an empty key array the bar is simply shown as full.
                if (mS3Keys.length <= 0) {
                    this.mDP.setMaxProgress(5);
                    this.mDP.setProgress(100);
                } else {
                    try {
                        // The maximum is the grand total in whole kilobytes, using integer
                        // division: 8000 bytes gives 7.
                        this.mDP.setMaxProgress((int) (mFileTotal[mS3Keys.length] / 1024));
                        log("setMaxProgress " + (mFileTotal[mS3Keys.length] / 1024));
                        this.mDP.setProgress(0);
                        if (this.isAsyncTaskCancelled()) {
                            throw new CancellationException();
                        }

                        for (int i = 0; i < mS3Keys.length; i++) {

                            // Keys nulled in phase one, and null or empty keys, are skipped
                            // without touching their streams.
                            if (!(mS3Keys[i] != null && !mS3Keys[i].isEmpty())) {
                                continue;
                            }

                            if (this.isAsyncTaskCancelled()) {
                                throw new CancellationException();
                            }

                            int file_current = 0;
                            // The copy runs in 8 KB chunks; read returns -1 at end of stream,
                            // which ends the loop, while a zero-byte read just continues.
                            byte[] buffer = new byte[1024 * 8];
                            int read = is[i].read(buffer);
                            log("initS3Keys download2 os[i]=" + os[i]);

                            while (read >= 0) {
                                file_current += read;
                                // Progress is in kilobytes across all files, not just this one.
                                // For example, 2000 bytes into the second file with offsets {0,
                                // 3000, 8000} gives (2000 + 3000) / 1024 = 4.
                                this.mDP.setProgress((int) ((file_current + mFileTotal[i]) / 1024));

                                if (this.isAsyncTaskCancelled()) {
                                    throw new CancellationException();
                                }

                                // Each chunk is flushed right after it is written, so the cache
                                // file grows as data arrives.
                                os[i].write(buffer, 0, read);
                                os[i].flush();
                                read = is[i].read(buffer);
                            }
                        }
                    } catch (Throwable e) {
                        throw e;
                    } finally {
                        // Runs on success, error and cancellation alike; each close failure is
                        // logged so the remaining slots still get closed.
                        for (int i = 0; i < mS3Keys.length; i++) {
                            if (os[i] != null) {
                                try {
                                    os[i].close();
                                } catch (Throwable te) {
                                    JMLog.ex(te);
                                }
                            }
                            if (is[i] != null) {
                                try {
                                    is[i].close();
                                } catch (Throwable te) {
                                    JMLog.ex(te);
                                }
                            }
                            if (con[i] != null) {
                                con[i].disconnect();
                            }
                        }
                    }
                }
            }

            @Override
            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                super.task9_InPostExecute(pE, pIsCancelled);
                this.mE = pE;
                if (!mIsCancelled) {
                    mIsCancelled = pIsCancelled;
                }
                // Task half of the gate, set before dismiss is called.
                this.mDismiss_Posted = true;
                // Cleared so that dismissFinal does not cancel the finished task.
                DialogS_CPlayer_SongDownload.this.mAsyncTask_2Download = null;
                this.dismiss();
            }

            private void dismiss() {
                // Only the second of the two events passes this check. For example, a task that
                // ends at 300 ms waits for the timer at 1000 ms, so the dialog stays up for at
                // least one second.
                if (this.mDismiss_TimeOvered && this.mDismiss_Posted) {

                    if (mDP != null) {
                        mDP.dismiss();
                        mDP = null;
                    }

                    if (this.mIsCancelled) {
                        Tool_App.toastL(LSA.Sing.CanceledPlaying.get());
                        DialogS_CPlayer_SongDownload.this.dismissFinal(false, null);
                    } else if (this.mE != null) {
                        JMLog.ex(this.mE);
                        DialogS_CPlayer_SongDownload.this.dismissFinal(false, this.mE);
                    } else {
                        DialogS_CPlayer_SongDownload.this.dismissFinal(true, null);
                    }
                }
            }
        };
        this.mAsyncTask_2Download.executeAsyncTask();
    }

    /**
     * True when any key is non-null and non-empty; keys matched in phase one are null and do not
     * count.
     */
    private boolean hasKeysToDownload() {
        for (String lKey : mS3Keys) {
            if (lKey != null && !lKey.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Called from dismissFinal with the outcome and the error, if any.
     */
    public abstract void onDismiss(boolean pSuccess, Throwable pE);

    /**
     * Starts phase one and keeps the screen on until dismissFinal clears the flag.
     */
    public void show() {
        this.start1Init();
        mMLParentContent.getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Shared exit for both phases; every success, error and cancel path ends here.
     */
    protected void dismissFinal(boolean pSuccess, Throwable pE) {
        mMLParentContent.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Each phase clears its own field before calling dismiss, so these calls cancel only a
        // task that is still set.
        if (this.mAsyncTask_1Init != null) {
            this.mAsyncTask_1Init.cancelAsyncTask();
        }
        if (this.mAsyncTask_2Download != null) {
            this.mAsyncTask_2Download.cancelAsyncTask();
        }
        // More specific exception types are checked before the general IOException branch, which
        // matches on message text. For example, an IOException whose message contains "No space"
        // maps to the storage message.
        if (pE != null) {
            String msg = null;
            if (pE instanceof SocketTimeoutException) {
                msg = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof SocketException) {
                msg = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof ConnectException) {
                msg = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof EOFException) {
                msg = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof IOException) {
                if (pE.getMessage() == null) {
                    msg = LSA.Error.UnknownError.get();
                } else if (pE.getMessage().contains("No space")) {
                    msg = LSA.Error.NotEnoughSpaceOnPrivateStorage.get();
                } else if (pE.getMessage().contains("unexpected end of stream")) {
                    msg = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
                } else if (pE.getMessage().contains("No response body exists")) {
                    msg = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
                }
            }

            // Any exception type or message not matched above falls back to the unknown-error
            // text.
            if (msg == null) {
                msg = LSA.Error.UnknownError.get();
            }

            Tool_App.toastL(msg);
        }

        // A cancellation also counts as a failure here, so it too flips the CDN preference.
        if (pSuccess == false || pE != null) {
            log("set China: " + mUseChinaCDNAAtChina);
            Manager_Pref.CZZ_UseChinaCDNAtChina.set(mUseChinaCDNAAtChina == false);
        }

        // The subclass is told the outcome before the cleanup thread below starts.
        this.onDismiss(pSuccess, pE);

        // 남아 있는 스트림과 연결을 한 번 더 정리한다.
        new Thread() {
            @Override
            public void run() {
                // A second cleanup pass covers a failed or cancelled phase one, where phase two's
                // finally block never ran; closing here is off the calling thread, and each close
                // failure is only logged.
                for (int i = 0; i < mS3Keys.length; i++) {
                    if (os[i] != null) {
                        try {
                            os[i].close();
                        } catch (Throwable te) {
                            JMLog.ex(te);
                        }
                    }
                    if (is[i] != null) {
                        try {
                            is[i].close();
                        } catch (Throwable te) {
                            JMLog.ex(te);
                        }
                    }
                    if (con[i] != null) {
                        con[i].disconnect();
                    }
                }
            }
        }.start();
    }
}

/*
 * Downloads a song's files, given as storage keys, into the local cache in two background steps,
 * each with its own dialog. The first step opens a source for every non-empty key, either a
 * locally stored favorite file or a CDN connection, together with a cache output stream. It drops
 * keys whose cache file already has the full length and records running byte totals. The second
 * step copies each remaining source into its cache file while a percentage dialog tracks progress
 * against those totals. Either step ends in dismissFinal, which reports the outcome through
 * onDismiss, shows an error message, flips the CDN preference after a failure and closes all
 * streams; show() starts the sequence.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.view.WindowManager;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.dialog.DialogPageLoadingParent;
import com.sm1.EverySing.Common.dialog.DialogProgress;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_CDN;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Pref;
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

public abstract class SongDownload {
    private final MLContent mMLParentContent;
    private final SNSong mSong;
    private final String[] mS3KeyStrings;
    /**
     * Parallel arrays indexed like the keys, holding each file's connection, source stream and
     * cache stream. Entries stay null for keys that are null or empty.
     */
    private HttpURLConnection[] con;
    private InputStream[] is;
    private JMFileStream[] os;
    /**
     * Running byte totals with one extra slot: entry i holds the bytes of all files before file i,
     * so the last entry is the whole amount to copy.
     */
    private long[] mFileTotal;
    private AsyncTask_Void mAsyncTask_1Init;
    private AsyncTask_Void mAsyncTask_2Download;
    /**
     * Preference value captured at construction; dismissFinal stores its opposite after a failed
     * attempt.
     */
    private boolean mUseChinaCDNAAtChina;
    public SNDuet aDuet;

    public SongDownload(MLContent pMLParentContent, SNSong pSong, String[] pS3KeyStrings) {
        mUseChinaCDNAAtChina = Manager_Pref.CZZ_UseChinaCDNAtChina.get();
        mMLParentContent = pMLParentContent;
        mSong = pSong;
        // The keys go into a new array because step 1 nulls the entries of already cached files,
        // and the caller's array is not changed by that.
        mS3KeyStrings = new String[pS3KeyStrings.length];
        for (int i = 0; i < mS3KeyStrings.length; i++) {
            if (pS3KeyStrings[i] != null)
                mS3KeyStrings[i] = new String(pS3KeyStrings[i]);
            else
                mS3KeyStrings[i] = null;
        }
        con = new HttpURLConnection[pS3KeyStrings.length];
        is = new InputStream[pS3KeyStrings.length];
        os = new JMFileStream[pS3KeyStrings.length];
        mFileTotal = new long[pS3KeyStrings.length + 1];
        for (int i = 0; i < pS3KeyStrings.length; i++) mFileTotal[i] = 0;
    }

    /**
     * Same setup as the other constructor, with the duet also stored in a public field.
     */
    public SongDownload(MLContent pMLParentContent, SNSong pSong, String[] pS3KeyStrings, SNDuet pDuet) {
        aDuet = pDuet;

        mUseChinaCDNAAtChina = Manager_Pref.CZZ_UseChinaCDNAtChina.get();
        mMLParentContent = pMLParentContent;
        mSong = pSong;
        mS3KeyStrings = new String[pS3KeyStrings.length];
        for (int i = 0; i < mS3KeyStrings.length; i++) {
            if (pS3KeyStrings[i] != null)
                mS3KeyStrings[i] = new String(pS3KeyStrings[i]);
            else
                mS3KeyStrings[i] = null;
        }
        con = new HttpURLConnection[pS3KeyStrings.length];
        is = new InputStream[pS3KeyStrings.length];
        os = new JMFileStream[pS3KeyStrings.length];
        mFileTotal = new long[pS3KeyStrings.length + 1];
        for (int i = 0; i < pS3KeyStrings.length; i++) mFileTotal[i] = 0;
    }

    /**
     * Step 1 prepares each file in the background behind a cancellable loading dialog, then either
     * starts step 2 or finishes.
     */
    private void start1Init() {
        mAsyncTask_1Init = new AsyncTask_Void() {
            private DialogPageLoading mDP = null;
            private Throwable mE = null;
            private boolean mIsCancelled = false;

            @Override
            public void task1_InPreExecute() {
                super.task1_InPreExecute();
                mDP = new DialogPageLoading(mMLParentContent, null);
                mDP.getDialog().setCancelable(true);
                mDP.setOnCancelListener(new OnDialogResultListener<DialogPageLoadingParent>() {
                    @Override
                    public void onDialogResult(DialogPageLoadingParent pDialog) {
                        // The flag is set here so that dismiss reports a user cancel whatever the
                        // task result says.
                        mIsCancelled = true;
                        cancelAsyncTask();
                        // Open connections are disconnected on a separate thread, so a background
                        // call waiting on the network fails instead of waiting on.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < mS3KeyStrings.length; i++) {
                                        if (con[i] != null) {
                                            con[i].disconnect();
                                            con[i] = null;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                mDP.show();
            }

            @Override
            public void task2_InBackground() throws Throwable {
                try {
                    for (int i = 0; i < mS3KeyStrings.length; i++) {
                        // Checked once per file, so a cancel takes effect before the next key is
                        // opened.
                        if (isAsyncTaskCancelled()) throw new CancellationException();

                        long aFileSize = 0;

                        // Null or empty keys add nothing to the totals and get no stream.
                        if (mS3KeyStrings[i] != null && !mS3KeyStrings[i].isEmpty()) {
                            long aEndLooppedLength = 0;
                            long aFileLength = 0;
                            // Songs saved to favorite storage are read from the local file instead
                            // of the CDN, with the file length as the expected size.
                            if (mSong != null && Manager_FavoriteLocalStorage.isDownloaded(mSong)) {
                                File aLocal = Manager_FavoriteLocalStorage.getFile_FromS3Key(mS3KeyStrings[i]);
                                is[i] = new FileInputStream(aLocal);
                                aEndLooppedLength = aLocal.length();
                                aFileLength = aLocal.length();
                            } else {
                                con[i] = Manager_CDN.getHttpURLConnection(mS3KeyStrings[i]);
                                con[i].connect();
                                is[i] = con[i].getInputStream();
                                // getContentLength returns -1 when the server sends no length.
                                // Such a file never matches the cache check below and counts as 0
                                // bytes in the totals.
                                aEndLooppedLength = con[i].getContentLength();
                                aFileLength = con[i].getContentLength();
                            }
                            File aFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, mS3KeyStrings[i]);
                            os[i] = new JMFileStream(aFile);
                            // An already complete cache file is skipped in the download step
                            if (aFile.exists() && aFile.length() == aEndLooppedLength) {
                                // Clearing the key is how later steps skip the file, since
                                // hasKeysToDownload and the copy loop ignore null keys. Its
                                // streams stay open until the copy step's cleanup or dismissFinal
                                // closes them.
                                mS3KeyStrings[i] = null;
                                aFileSize = 0;
                            } else {
                                aFileSize = Math.max(aFileLength, 0);
                            }
                        }
                        // Example with a 100-byte file, an already cached file and a 300-byte
                        // file: the totals become 0, 100, 100, 400.
                        mFileTotal[i + 1] = aFileSize + mFileTotal[i];
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                super.task9_InPostExecute(pE, pIsCancelled);
                mE = pE;
                // Keeps a cancel set by the dialog even if the task reports that it was not
                // cancelled.
                if (!mIsCancelled) mIsCancelled = pIsCancelled;
                mAsyncTask_1Init = null;
                // Closes the loading dialog and picks the outcome: a cancel outranks an error, and
                // an error outranks success.
                dismiss();
            }

            private void dismiss() {
                if (mDP != null) {
                    mDP.dismiss();
                    mDP = null;
                }
                if (mIsCancelled) {
                    Tool_App.toastL(LSA.Sing.CanceledPlaying.get());
                    dismissFinal(false, null);
                } else if (mE != null) {
                    JMLog.uex(mE);
                    dismissFinal(false, mE);
                } else {
                    // When every file is already cached or has no key, the download finishes
                    // successfully without step 2.
                    if (hasKeysToDownload()) {
                        start2Download();
                    } else {
                        dismissFinal(true, null);
                    }
                }
            }
        };
        mAsyncTask_1Init.executeAsyncTask();
    }

    /**
     * Step 2 copies every remaining source into its cache file in the background while a
     * percentage dialog runs, and finishes only through dismiss below.
     */
    private void start2Download() {
        mAsyncTask_2Download = new AsyncTask_Void() {
            private int mProgressMax = 0;
            private DialogProgress mDP = null;
            private Throwable mE = null;
            private boolean mIsCancelled;
            private boolean mDismiss_TimeOvered = false;
            private boolean mDismiss_Posted = false;

            @Override
            public void task1_InPreExecute() {
                super.task1_InPreExecute();
                mDP = new DialogProgress(mMLParentContent, false, false);
                mDP.setProgressText(LSA2.Song.Song_Download3.get());
                mDP.unit = "%";
                mDP.setOnCancelListener(new OnDialogResultListener<DialogBlank>() {
                    @Override
                    public void onDialogResult(DialogBlank pDialog) {
                        mIsCancelled = true;
                        cancelAsyncTask();
                    }
                });
                // The progress dialog is shown only when data comes from the CDN; local copies run
                // without it.
                boolean aIsDownloaded = mSong != null && Manager_FavoriteLocalStorage.isDownloaded(mSong);
                if (aIsDownloaded == false) mDP.show();
                // Sets a minimum time of one second, so dismiss waits for both this timer and the
                // end of the task.
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDismiss_TimeOvered = true;
                        dismiss();
                    }
                }, 1000);
            }

            @Override
            public void task2_InBackground() throws Throwable {
                if (mS3KeyStrings.length <= 0) {
                    mDP.total = 5;
                    mDP.setProgressValue(100);
                    return;
                }

                try {
                    {
                        // The last running total is the byte count of all files still to copy, and
                        // it serves as the 100% mark.
                        mProgressMax = (int) mFileTotal[mS3KeyStrings.length];
                        mDP.total = mProgressMax;
                        mDP.setProgressValue(0);
                    }
                    if (isAsyncTaskCancelled()) throw new CancellationException();

                    for (int i = 0; i < mS3KeyStrings.length; i++) {
                        // Keys cleared by step 1 are skipped, so their cache files are left as
                        // they are.
                        if (mS3KeyStrings[i] == null || mS3KeyStrings[i].isEmpty()) continue;
                        if (isAsyncTaskCancelled()) throw new CancellationException();
                        byte[] buffer = new byte[8192];
                        int aTotal = 0;
                        int len = is[i].read(buffer);
                        while (len >= 0) {
                            aTotal += len;
                            // Progress counts the bytes of this file plus those of all earlier
                            // files. After 50 bytes of the third file, with totals 0, 100, 100,
                            // 400, the value is 150 of 400.
                            mDP.setProgressValue((int) (aTotal + mFileTotal[i]));
                            // Checked before each chunk is written, so a cancel stops the copy
                            // within one buffer.
                            if (isAsyncTaskCancelled()) throw new CancellationException();
                            os[i].write(buffer, 0, len);
                            os[i].flush();
                            len = is[i].read(buffer);
                        }
                    }
                } catch (Throwable e) {
                    throw e;
                } finally {
                    // Closes the streams and connections of every file, including those step 1
                    // marked as cached, whether the copy ended normally, failed or was cancelled.
                    for (int i = 0; i < mS3KeyStrings.length; i++) {
                        if (os[i] != null) {
                            try {
                                os[i].close();
                            } catch (Throwable e) {
                                JMLog.ex(e);
                            }
                        }
                        if (is[i] != null) {
                            try {
                                is[i].close();
                            } catch (Throwable e) {
                                JMLog.ex(e);
                            }
                        }
                        if (con[i] != null)
                            con[i].disconnect();
                    }
                }
            }

            @Override
            public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
                super.task9_InPostExecute(pE, pIsCancelled);
                mE = pE;
                if (!mIsCancelled) mIsCancelled = pIsCancelled;
                // Marks the task as ended while the timer sets the other flag, and whichever comes
                // second finishes the step.
                mDismiss_Posted = true;

                mAsyncTask_2Download = null;
                dismiss();
            }

            // Finishes only after both the task has ended and the minimum display time has passed
            private void dismiss() {
                if (mDP != null) {
                    // Each call moves the bar to full, so it shows completion on cancel or error
                    // too.
                    mDP.setProgressValue(mProgressMax);
                }
                // Both the one-second timer and the end of the task must have happened, so the
                // first of the two calls returns here without finishing.
                if (mDismiss_TimeOvered && mDismiss_Posted) {
                    if (mDP != null) {
                        mDP.dismiss();
                        mDP = null;
                    }
                    if (mIsCancelled) {
                        Tool_App.toastL(LSA.Sing.CanceledPlaying.get());
                        dismissFinal(false, null);
                    } else if (mE != null) {
                        JMLog.ex(mE);
                        dismissFinal(false, mE);
                    } else {
                        dismissFinal(true, null);
                    }
                }
            }

            private void setMaxProgress(int pInt) {
            }

            private void setProgress(int pMS) {
            }
        };
        mAsyncTask_2Download.executeAsyncTask();
    }

    /**
     * After step 1, only the keys of files still to copy remain non-null and non-empty.
     */
    private boolean hasKeysToDownload() {
        for (String aKey : mS3KeyStrings) {
            if (aKey != null && !aKey.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Starts step 1 and keeps the screen on until dismissFinal clears the flag.
     */
    public void show() {
        start1Init();
        mMLParentContent.getMLActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Handles the final outcome of both steps. It cancels any task still referenced, turns an
     * error into a message, updates the CDN preference, calls onDismiss and closes the streams.
     */
    protected void dismissFinal(boolean pSuccess, Throwable pE) {
        mMLParentContent.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mAsyncTask_1Init != null)
            mAsyncTask_1Init.cancelAsyncTask();
        if (mAsyncTask_2Download != null)
            mAsyncTask_2Download.cancelAsyncTask();

        if (pE != null) {
            String aComment = null;
            // The socket and end-of-file exceptions are subclasses of IOException, so they are
            // tested before the general IOException branch, and all of them map to the network
            // message.
            if (pE instanceof SocketTimeoutException) {
                aComment = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof SocketException) {
                aComment = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof ConnectException) {
                aComment = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof EOFException) {
                aComment = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            } else if (pE instanceof IOException) {
                // A plain IOException is told apart by its message text: a full disk gets the
                // storage message, and a dropped stream gets the network message.
                if (pE.getMessage() == null)
                    aComment = LSA.Error.UnknownError.get();
                else if (pE.getMessage().contains("No space"))
                    aComment = LSA.Error.NotEnoughSpaceOnPrivateStorage.get();
                else if (pE.getMessage().contains("unexpected end of stream"))
                    aComment = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
                else if (pE.getMessage().contains("No response body exists"))
                    aComment = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
            }
            // Any other error, or an IOException whose message matched none of the texts, gets the
            // unknown error message.
            if (aComment == null) {
                aComment = LSA.Error.UnknownError.get();
            }
            Tool_App.toastL(aComment);
        }

        // On failure, switch the CDN choice for the next attempt
        if (pSuccess == false || pE != null)
            Manager_Pref.CZZ_UseChinaCDNAtChina.set(mUseChinaCDNAAtChina == false);

        // The callback runs before the streams are closed, which happens afterwards on a separate
        // thread.
        onDismiss(pSuccess, pE);
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < mS3KeyStrings.length; i++) {
                    if (os[i] != null) {
                        try {
                            os[i].close();
                        } catch (Throwable e) {
                            JMLog.ex(e);
                        }
                    }
                    if (is[i] != null) {
                        try {
                            is[i].close();
                        } catch (Throwable e) {
                            JMLog.ex(e);
                        }
                    }
                    if (con[i] != null)
                        con[i].disconnect();
                }
            }
        }.start();
    }

    /**
     * Receives true only when the copy finished without cancel or error, or when nothing needed
     * copying. The throwable is the error that ended a step, or null otherwise.
     */
    public abstract void onDismiss(boolean pbySuccess, Throwable pThrowable);


}

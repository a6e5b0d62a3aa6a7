/*
 * Downloads every score file of an item into a private directory keyed by user and item, and
 * answers whether those files are present. startDownload asks for storage permission, then runs a
 * progress-dialog task that walks each section's score files and the duet section. For each entry,
 * downloadItem fetches the image and sound from their CloudFront URLs and writes them under names
 * built from section index, file index and kind. One total byte count and one read byte count are
 * shared across all those calls and feed a single progress value. On cancel or error the whole
 * item directory is deleted; on success the optional listener is notified. If permission is
 * denied, nothing happens.
 */
package com.sm1.EverySing.lib.manager;

import com.gun0912.tedpermission.PermissionListener;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.listener.OnJobFinishedListner;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNItemScore;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

public class Manager_MyScoreLocalStorage {

    public static File makeDir_MyScoreLocalStorage(final long userUUID, final long itemUUID) {
        // Builds <private dir>/MyScoreLocalStorage/<user>/<item> and creates it if missing. For
        // example, user 7 and item 42 give .../MyScoreLocalStorage/7/42.
        return Manager_File.getDir_IfNotExistMKDir(Manager_File.getDir_Private().getAbsolutePath() + "/MyScoreLocalStorage/" + String.valueOf(userUUID) + "/" + String.valueOf(itemUUID));
    }

    public static File getDir_MyScoreLocalStorage(final long userUUID, final long itemUUID) {
        // Same path as makeDir_MyScoreLocalStorage but creates nothing, so reads and checks have
        // no side effects.
        return new File(Manager_File.getDir_Private().getAbsolutePath() + "/MyScoreLocalStorage/" + String.valueOf(userUUID) + "/" + String.valueOf(itemUUID));
    }

    public static void startDownload(final MLContent pMLContent, final long pUserUUID, final SNItem pItem) {
        // Variant without a completion listener.
        startDownload(pMLContent, pUserUUID, pItem, null);
    }

    public static void startDownload(final MLContent pMLContent, final long pUserUUID, final SNItem pItem, final OnJobFinishedListner pListener) {
        Manager_Permission.checkStoragePermission(new PermissionListener() {
                                                      @Override
                                                      public void onPermissionGranted() {
                                                          new AsyncTaskProgressDialog(pMLContent, false, true) {


                                                              @Override
                                                              public void task2_InBackground() throws Throwable {
                                                                  // The file count is used only to size the reserved
                                                                  // share of the progress bar.
                                                                  int fileCount = getItemFileCount(pItem);

                                                                  // One-element arrays let every downloadItem call add
                                                                  // to the same running totals. The total grows as
                                                                  // each connection reports its length, so it covers
                                                                  // only the files opened so far.
                                                                  long[] contentLength = new long[1];
                                                                  long[] readContentLength = new long[1];
                                                                  contentLength[0] = 0;
                                                                  readContentLength[0] = 0;

                                                                  // Regular sections pass their own index i as the
                                                                  // section index used in file names.
                                                                  for (int i = 0; i < pItem.mList_ItemScoreSections.size(); i++) {
                                                                      for (int j = 0; j < pItem.mList_ItemScoreSections.get(i).mList_ScoreFiles.size(); j++) {
                                                                          final SNItemScore lItemScore = pItem.mList_ItemScoreSections.get(i).mList_ScoreFiles.get(j);
                                                                          downloadItem(pUserUUID, pItem.mItemUUID, lItemScore, this, fileCount, contentLength, readContentLength, i, j);
                                                                      }
                                                                  }

                                                                  // Duet files use the number of regular sections as
                                                                  // their section index. With 3 regular sections they
                                                                  // are named with 3, after 0 to 2.
                                                                  if (pItem.mItemScoreSection_Duet != null) {
                                                                      for (int i = 0; i < pItem.mItemScoreSection_Duet.mList_ScoreFiles.size(); i++) {
                                                                          final SNItemScore lItemScore = pItem.mItemScoreSection_Duet.mList_ScoreFiles.get(i);
                                                                          downloadItem(pUserUUID, pItem.mItemUUID, lItemScore, this, fileCount, contentLength, readContentLength, pItem.mList_ItemScoreSections.size(), i);
                                                                      }
                                                                  }
                                                              }

                                                              @Override
                                                              public void task9_InPostExecute(Throwable e, boolean isCancel) {
                                                                  // The base handling runs before the cancel, error
                                                                  // and success branches.
                                                                  super.task9_InPostExecute(e, isCancel);

                                                                  // On cancel the partial files are removed and the
                                                                  // listener is not called.
                                                                  if (isCancel) {
                                                                      Tool_App.toast(LSA.Basic.Cancel.get());
                                                                      deleteFiles(pUserUUID, pItem);
                                                                      return;
                                                                  }

                                                                  // On error the whole item directory is deleted, so
                                                                  // checkStorageFiles will not report a partial
                                                                  // download as stored.
                                                                  if (e != null) {
                                                                      Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
                                                                      JMLog.uex(e);

                                                                      deleteFiles(pUserUUID, pItem);
                                                                      return;
                                                                  }

                                                                  if (pListener != null) {
                                                                      pListener.onFinished();
                                                                  }
                                                              }

                                                          }.//
                                                          setProgressLabels(false, LSA2.My.Item_Shop17_1.get(), LSA2.My.Item_Shop17_2.get()).//
                                                          executeAsyncTask();
                                                      }

                                                      // Denial is ignored: no task runs and the listener
                                                      // is not called.
                                                      @Override
                                                      public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                                      }
                                                  },
                //
                Manager_Permission.E_USE_STOARGE_TYPE.CREATE_NEW_FOLDER);
    }

    /**
     * Slot 0 is the image and slot 1 the sound. A null or empty CloudFront URL skips that slot.
     * Errors are logged and rethrown, so one failed file fails the whole item.
     */
    private static void downloadItem(final long userUUID, final long itemUUID, final SNItemScore pItemScore, final AsyncTaskProgressDialog pAsyncTaskProgressDialog, final int pFileCount, //
                                     final long[] pContentLength, final long[] pReadContentLength, final int pFileIndex, final int pItemScoreIndex) throws Throwable {
        final String[] downUrls = new String[2];

        if (pItemScore.mS3Key_Image != null) {
            if (pItemScore.mS3Key_Image.mCloudFrontUrl != null && pItemScore.mS3Key_Image.mCloudFrontUrl.isEmpty() == false) {
                downUrls[0] = pItemScore.mS3Key_Image.mCloudFrontUrl;
            } else {
                downUrls[0] = null;
            }
        } else {
            downUrls[0] = null;
        }
        if (pItemScore.mS3Key_Sound != null) {
            if (pItemScore.mS3Key_Sound.mCloudFrontUrl != null && pItemScore.mS3Key_Sound.mCloudFrontUrl.isEmpty() == false) {
                downUrls[1] = pItemScore.mS3Key_Sound.mCloudFrontUrl;
            } else {
                downUrls[1] = null;
            }
        } else {
            downUrls[1] = null;
        }

        // Each slot is fetched on its own; a null slot is skipped, and slot 0 selects the image
        // file name.
        for (int i = 0; i < 2; i++) {
            if (downUrls[i] == null)
                continue;

            HttpURLConnection connection = null;
            DataOutputStream output = null;
            FileOutputStream fileOutput = null;
            InputStream input = null;

            try {
                connection = Manager_CDN.getHttpURLConnectionCloudFront(downUrls[i]);
                // Sets only a 10-second connect timeout; reads use the connection's default.
                connection.setConnectTimeout(10000);
                connection.connect();


                // A missing length (-1) or a zero length is not added, so the total then counts
                // only files whose size was reported.
                if (connection.getContentLength() > 0)
                    pContentLength[0] += connection.getContentLength();
                input = connection.getInputStream();

                //region ===== 파일 저장 =====
                byte data[] = new byte[8192];

                // The first chunk is read before the output file is opened. If the stream is
                // already at its end, this returns -1, the loop body never runs and an empty file
                // is still created.
                int count = input.read(data);
                pReadContentLength[0] += count;
                pAsyncTaskProgressDialog.publishProgress(computeProgress(pReadContentLength[0], pContentLength[0], pFileCount));
                // getItemFile creates the item directory if needed before the file is opened.
                final File lItemFile = getItemFile(userUUID, itemUUID, pFileIndex, pItemScoreIndex, i == 0);

                fileOutput = new FileOutputStream(lItemFile);
                output = new DataOutputStream(fileOutput);

                // Writes the chunk already read and then reads the next one, stopping when read
                // returns -1.
                while (count >= 0) {
                    output.write(data, 0, count);
                    count = input.read(data);
                    pReadContentLength[0] += count;
                    pAsyncTaskProgressDialog.publishProgress(computeProgress(pReadContentLength[0], pContentLength[0], pFileCount));
                }
                //endregion
            } catch (Throwable t) {
                JMLog.ex(t);
                // The error is rethrown so that task9_InPostExecute receives it and deletes the
                // item's files.
                throw t;
            } finally {
                // Flush, sync and close the written file; close errors are ignored
                if (fileOutput != null && output != null) {
                    try {
                        output.flush();
                        fileOutput.getFD().sync();
                        output.close();
                    } catch (Throwable e) {
                    }
                }
                // The input and the connection are closed in separate try blocks so that a failure
                // in one does not skip the other.
                try {
                    if (input != null)
                        input.close();
                } catch (Throwable e) {
                }
                try {
                    if (connection != null)
                        connection.disconnect();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Reserves 5 points per file as a floor, but only when that stays under 100. Read bytes are
     * clamped to [0, total] and scaled into the remaining range. For example, 4 files reserve 20,
     * and 300 of 600 bytes gives 300*80/600+20 = 60. With 20 or more files nothing is reserved,
     * and an unknown total returns just the reserved value.
     */
    private static int computeProgress(final long pRead, final long pTotal, final int pFileCount) {
        final int reserved = pFileCount * 5 < 100 ? pFileCount * 5 : 0;
        if (pTotal <= 0)
            return reserved;
        return (int) (Math.max(0, Math.min(pRead, pTotal)) * (100 - reserved) / pTotal) + reserved;
    }

    private static void deleteFiles(final long userUUID, final SNItem pItem) {
        // Removes the whole item directory, including files from any earlier complete download.
        deleteRecursive(getDir_MyScoreLocalStorage(userUUID, pItem.mItemUUID));
    }

    private static void deleteRecursive(File fileOrDirectory) {
        // Children are deleted before their directory, because File.delete fails on a non-empty
        // directory.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Counts two files, image and sound, for each score entry in the regular sections, plus one
     * entry for the duet section whatever its size. Sections of 3 and 2 files plus a duet give (5
     * + 1) * 2 = 12.
     */
    private static int getItemFileCount(final SNItem pItem) {
        int fileCount = 0;
        for (int i = 0; i < pItem.mList_ItemScoreSections.size(); i++) {
            for (int j = 0; j < pItem.mList_ItemScoreSections.get(i).mList_ScoreFiles.size(); j++) {
                fileCount++;
            }
        }

        if (pItem.mItemScoreSection_Duet != null) {
            fileCount++;
        }

        return fileCount * 2;
    }

    /**
     * Uses the non-creating directory path, so checking leaves the file system untouched.
     */
    public static boolean isExistFile(final long userUUID, final long itemUUID, final int pItemScoreSectionIndex, final int pItemIndex, final boolean pIsImage) {
        String fileName = getItemFileName(pItemScoreSectionIndex, pItemIndex, pIsImage);

        File file = new File(getDir_MyScoreLocalStorage(userUUID, itemUUID).getPath() + "/" + fileName);
        return file.exists();
    }

    /**
     * Creates the item directory as a side effect, so it can be opened for writing at once.
     */
    public static File getItemFile(final long userUUID, final long itemUUID, final int pItemScoreSectionIndex, final int pItemIndex, final boolean pIsImage) {
        String fileName = getItemFileName(pItemScoreSectionIndex, pItemIndex, pIsImage);

        return new File(makeDir_MyScoreLocalStorage(userUUID, itemUUID).getPath() + "/" + fileName);
    }

    private static String getItemFileName(final int pItemScoreSectionIndex, final int pItemIndex, final boolean pIsImage) {
        // Section 1, file 2, sound gives "Sound1_2.png"; both kinds use the same extension.
        return (pIsImage ? "Image" : "Sound") + String.valueOf(pItemScoreSectionIndex) + "_" + String.valueOf(pItemIndex) + ".png";
    }

    public static boolean checkStorageFiles(final long userUUID, final long itemUUID) {
        File file = getDir_MyScoreLocalStorage(userUUID, itemUUID);
        // True when the directory exists and holds at least one entry; it does not check each
        // expected file.
        if (file.exists() == true && file.listFiles().length != 0) {
            return true;
        }
        return false;
    }
}

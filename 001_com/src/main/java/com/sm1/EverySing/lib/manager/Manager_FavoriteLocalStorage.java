/*
 * Keeps up to ten songs available offline. Each of a song's streaming files is downloaded into a
 * private folder, named by the Base64 form of its key's UTF-8 bytes, and the song is recorded in a
 * JSON list file in the same folder. A song counts as downloaded only while it is listed and its
 * essential files exist, and every list read re-checks those files. A progress-dialog task
 * downloads the files; on success it appends the song to the list, and on failure or cancel it
 * deletes the song's files.
 */
package com.sm1.EverySing.lib.manager;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.structure.SNSong;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

public class Manager_FavoriteLocalStorage
{
	static void log(String pLog)
	{
		JMLog.e("Manager_FavoriteLocalStorage] " + pLog);
	}

	private static File getDir_FavoriteLocalStorage()
	{
		return Manager_File.getDir_IfNotExistMKDir(Manager_File.getDir_Private().getAbsolutePath() + "/FavoriteLocalStorage");
	}

	private static File getFile_FavoriteLocalStorageList()
	{
		return new File(getDir_FavoriteLocalStorage().getPath() + "/FavoriteLocalStorageList");
	}

	/**
	 * Returns only entries whose essential files exist, dropping any entry equal to an earlier
	 * one; the filtered list is not written back. i steps back after each removal so the shifted
	 * element is checked, e.g. [A, B, A] yields [A, B]. isDownloaded gets false so it skips the
	 * list lookup, which would call this method again. Any throwable yields an empty list.
	 */
	public static JMVector<SNSong> getDownloadedSongs()
	{
		JMVector<SNSong> result = new JMVector<SNSong>(SNSong.class);
		try
		{
			String rJSON = Manager_File.readFromFileUTF8(getFile_FavoriteLocalStorageList());
			log("getDownloadedSongs " + rJSON);
			if (rJSON != null)
			{
				result.fromJSON(rJSON);
				log("getDownloadedSongs " + result.size());
			}

			for (int i = 0; i < result.size(); i++)
			{
				if (isDownloaded(result.get(i), false))
				{
					for (int j = 0; j < i; j++)
					{
						if (result.get(i).equals(result.get(j)))
						{
							result.remove(i);
							i--;
							break;
						}
					}
				}
				else
				{
					result.remove(i);
					i--;
				}
			}
		}
		catch (Throwable e)
		{
			JMLog.uex(e);
			result = new JMVector<SNSong>();
		}

		return result;
	}

	/**
	 * Appends to the filtered list without a duplicate check (the next read drops duplicates) and
	 * rewrites the whole file. On failure the list file is deleted, so every song is forgotten
	 * while its files stay on disk.
	 */
	private static void addFavoriteLocalStorageSong(SNSong pSong)
	{
		try
		{
			JMVector<SNSong> songs = getDownloadedSongs();
			songs.add(pSong);
			String rJSON = songs.toJSON();
			log("addFavoriteLocalStorageSong " + rJSON);
			Manager_File.writeUTF8ToFile(getFile_FavoriteLocalStorageList(), rJSON);
		}
		catch (Throwable e)
		{
			JMLog.uex(e);
			getFile_FavoriteLocalStorageList().delete();
		}
	}

	/**
	 * Removes only the first equal entry. A failure deletes the list file, as in the add path.
	 */
	private static void removeFavoriteLocalStorageSong(SNSong pSong)
	{
		try
		{
			JMVector<SNSong> songs = getDownloadedSongs();
			for (int i = 0; i < songs.size(); i++)
			{
				if (songs.get(i).equals(pSong))
				{
					songs.remove(i);
					break;
				}
			}
			String rJSON = songs.toJSON();
			log("addFavoriteLocalStorageSong " + rJSON);
			Manager_File.writeUTF8ToFile(getFile_FavoriteLocalStorageList(), rJSON);
		}
		catch (Throwable e)
		{
			JMLog.uex(e);
			getFile_FavoriteLocalStorageList().delete();
		}
	}

	/**
	 * The naming is deterministic, so the download and deleteFiles resolve the same key to the
	 * same file.
	 */
	public static File getFile_FromS3Key(String pS3Key) throws UnsupportedEncodingException
	{
		return new File(getDir_FavoriteLocalStorage().getPath() + "/" + JMBase64.encode(pS3Key.getBytes("UTF-8")));
	}

	public static File getFile_FromUrl(String pUrl) throws UnsupportedEncodingException
	{
		return new File(getDir_FavoriteLocalStorage().getPath() + "/" + JMBase64.encode(pUrl.getBytes("UTF-8")));
	}

	/**
	 * One key per streaming variant plus one lyrics key per JMLanguage value, so three plus the
	 * language count.
	 */
	private static JMVector<String> getS3Keys_ForSong(SNSong pSong)
	{
		JMVector<String> result = new JMVector<String>(String.class);
		result.add(pSong.getS3Key_Streaming_Original());
		result.add(pSong.getS3Key_Streaming_Easy());
		result.add(pSong.getS3Key_Streaming_OtherGender());

		for (JMLanguage lan : JMLanguage.values())
		{
			result.add(pSong.getS3Key_Streaming_Lyrics(lan));
		}
		return result;
	}

	/**
	 * A Dual song needs only its original track; any other song also needs the other-gender track.
	 * These files are named from CloudFront URLs.
	 */
	private static File[] getEssentialFiles_ForSong(SNSong pSong) throws UnsupportedEncodingException
	{
		if (pSong.mSongGender_FMD == E_SongGender_FMD.Dual)
		{
			return new File[] { getFile_FromUrl(pSong.mS3Key_Song_Original.mCloudFrontUrl), };
		}
		else
		{
			return new File[] { getFile_FromUrl(pSong.mS3Key_Song_Original.mCloudFrontUrl), getFile_FromUrl(pSong.mS3Key_Song_OtherGender.mCloudFrontUrl), };
		}
	}

	public static boolean isDownloaded(SNSong pSong)
	{
		return isDownloaded(pSong, true);
	}

	/**
	 * With pCheckFromJSON the song must first be in the list. In both modes every essential file
	 * must exist. Any throwable deletes the song's files and returns false.
	 */
	public static boolean isDownloaded(SNSong pSong, boolean pCheckFromJSON)
	{
		try
		{
			log("isDownloaded " + pSong.mSongUUID.mUUID + " pCheckFromJSON:" + pCheckFromJSON);
			if (pCheckFromJSON)
			{
				boolean rFound = false;
				for (SNSong downloadedSong : getDownloadedSongs())
				{
					log("isDownloaded " + pSong.mSongUUID.mUUID + " " + downloadedSong.mSongUUID.mUUID);
					if (downloadedSong.equals(pSong))
					{
						rFound = true;
						break;
					}
				}
				log("isDownloaded " + pSong.mSongUUID.mUUID + " pCheckFromJSON:" + pCheckFromJSON + " found:" + rFound);
				if (rFound == false)
				{
					return false;
				}
			}

			for (File file : Manager_FavoriteLocalStorage.getEssentialFiles_ForSong(pSong))
			{
				if (file.exists() == false)
				{
					log("isDownloaded " + pSong.mSongUUID.mUUID + " " + file.getAbsolutePath() + " file exist return false");
					return false;
				}
			}
			log("isDownloaded " + pSong.mSongUUID.mUUID + " return true");
			return true;
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			deleteFiles(pSong);
			return false;
		}
	}

	/**
	 * The analytics event is sent on every call. A downloaded song returns at once, and ten or
	 * more listed songs block the download with a toast.
	 */
	public static void startDownloadIfDownloadable(MLContent pContent, final SNSong pSong)
	{
		Manager_Analytics.sendEvent("SongArchive", "Archive_song", "", (long) 1);

		if (isDownloaded(pSong))
		{
			return;
		}

		if (getDownloadedSongs().size() >= 10)
		{
			Tool_App.toast(LSA.My.LocalStorage_Max10.get());
			return;
		}

		new AsyncTaskProgressDialog(pContent, false, true)
		{
			@Override
			public void task2_InBackground() throws Throwable
			{
				// The total grows as each key connects. With lengths 1000 then 3000, the total is
				// 1000 for the first key and 4000 after the second key connects, so the bar can
				// drop back.
				JMVector<String> s3Keys = getS3Keys_ForSong(pSong);
				long rWholePercent = 0;
				long rCurrentPercent = 0;

				for (String s3Key : s3Keys)
				{
					OutputStream rOutputStream = null;
					InputStream rInputStream = null;
					HttpURLConnection rHTTPConn = null;
					try
					{
						rHTTPConn = Manager_CDN.getHttpURLConnection(s3Key);
						rHTTPConn.setConnectTimeout(10000);
						rHTTPConn.connect();
						// getContentLength and read return -1 for an unknown length or end of
						// stream, so the clamp counts those as zero.
						rWholePercent += Math.max(0, rHTTPConn.getContentLength());
						rInputStream = rHTTPConn.getInputStream();

						byte[] buffer = new byte[8 * 1024];
						// The first chunk is read before the output file is opened, so a key that
						// fails at connect or getInputStream leaves no empty file.
						int bufferlen = rInputStream.read(buffer);
						rCurrentPercent += Math.max(0, bufferlen);
						publishProgress(getProgress(s3Keys.size(), rCurrentPercent, rWholePercent));
						rOutputStream = new FileOutputStream(getFile_FromS3Key(s3Key));
						while (bufferlen >= 0)
						{
							rOutputStream.write(buffer, 0, bufferlen);
							bufferlen = rInputStream.read(buffer);
							rCurrentPercent += Math.max(0, bufferlen);
							publishProgress(getProgress(s3Keys.size(), rCurrentPercent, rWholePercent));
						}
					}
					catch (Throwable e)
					{
						// A key that storage does not have (a language the song has no lyrics in) is
						// logged, and the loop goes on with the next key. Any other error fails the
						// download.
						JMLog.ex(e);
						if (e instanceof FileNotFoundException == false)
						{
							throw e;
						}
					}
					finally
					{
						// Each close has its own try, so one failing close doesn't skip the others
						// or replace the exception rethrown above.
						if (rOutputStream != null)
						{
							try
							{
								rOutputStream.close();
							}
							catch (Throwable e)
							{
							}
						}
						if (rInputStream != null)
						{
							try
							{
								rInputStream.close();
							}
							catch (Throwable e)
							{
							}
						}
						if (rHTTPConn != null)
						{
							try
							{
								rHTTPConn.disconnect();
							}
							catch (Throwable e)
							{

							}
						}
					}
				}
			}

			@Override
			public void task9_InPostExecute(Throwable pThrowable, boolean pIsCancelled)
			{
				// Cancel and failure both delete every file this song got, including complete ones
				// from earlier keys.
				super.task9_InPostExecute(pThrowable, pIsCancelled);
				if (pIsCancelled)
				{
					Tool_App.toast(LSA.Basic.Cancel.get());
					deleteFiles(pSong);
				}
				else if (pThrowable != null)
				{
					Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
					JMLog.uex(pThrowable);
					deleteFiles(pSong);
				}
				else
				{
					addFavoriteLocalStorageSong(pSong);
					Tool_App.doRefreshContents(Tool_App.RefreshContents_My_FavoriteLocalStorage_Updated);
					Tool_App.toast(LSA.My.LocalStorage_DownloadComplete.get());
				}
			}
		}.executeAsyncTask();
	}

	/**
	 * Reserves 5 points per key and spreads the rest by bytes read over the known total: 5 keys
	 * with 400 of 1000 bytes give 25 + 75 * 400 / 1000 = 55. An unknown total returns the base
	 * alone. current is capped at whole so the scaled part never exceeds its share.
	 */
	private static int getProgress(int pKeyCount, long pCurrent, long pWhole)
	{
		if (pWhole <= 0)
		{
			return 5 * pKeyCount;
		}
		return 5 * pKeyCount + (int) ((100 - pKeyCount * 5) * Math.min(pCurrent, pWhole) / pWhole);
	}

	/**
	 * File.delete skips missing files, null keys are skipped, and any throwable is only logged, so
	 * callers never see a failure.
	 */
	private static void deleteFiles(SNSong pSong)
	{
		try
		{
			File[] files = getEssentialFiles_ForSong(pSong);
			for (File file : files)
			{
				file.delete();
			}
			for (String s3Key : getS3Keys_ForSong(pSong))
			{
				if (s3Key != null)
				{
					getFile_FromS3Key(s3Key).delete();
				}
			}
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
		}
	}

	/**
	 * A song not counted as downloaded has its leftover files removed without asking. Otherwise
	 * deletion runs only on OK in the dialog; an error there shows a toast and leaves the dialog
	 * open.
	 */
	public static void deleteIfOK(MLContent pContent, final SNSong pSong)
	{
		if (isDownloaded(pSong) == false)
		{
			deleteFiles(pSong);
		}
		else
		{
			final DialogBasic mDialogBasic = new DialogBasic(pContent);
			mDialogBasic.setContentType(DialogBasic.ContentType.TEXT).setTitleText(LSA.My.LocalStorageSongDeleteTitle.get()).hideButton(DialogBasic.ButtonLayout.OnlySubmit);
			mDialogBasic.contentTextView.setText(LSA.My.LocalStorageSongDeleteText.get());
			mDialogBasic.submitButton.setText(LSA.Basic.OK.get());
			mDialogBasic.submitButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					try
					{
						Tool_App.doRefreshContents(Tool_App.RefreshContents_My_FavoriteLocalStorage_Updated);
						delete(pSong);
						mDialogBasic.dismiss();
					}
					catch (Throwable e)
					{
						JMLog.ex(e);
						Tool_App.toast(LSA.Error.InternalError.get());
					}
				}
			});
			mDialogBasic.show();
		}
	}

	/**
	 * Files go first, then the list entry, which rewrites the list file.
	 */
	public static void delete(SNSong pSong)
	{
		deleteFiles(pSong);
		removeFavoriteLocalStorageSong(pSong);
	}
}

/*
 * Manages a recording's files on local storage, where each record is a base name under the
 * Recorded directory with an .m4a audio file, an optional .mp4 video and .png thumbnail, a .json
 * metadata file, a "(2).json" local sidecar, a .temp marker and a deprecated .tag file.
 * createRecord copies the staged capture files from Manager_File into that set and builds the
 * metadata. The update methods later rewrite the metadata in a background task with a progress
 * dialog, and deleteRecord removes the whole set. listRecordNames first moves any .tag files to
 * .json and then reports the base names of the .json files, so a record is listed only once its
 * metadata has been saved. The static mListener is shared state: it fires once and is cleared when
 * creation or an update task finishes.
 */
package com.sm1.EverySing.lib.manager;

import android.os.Build;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LocalJSON;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Android_SyncMix;
import com.cyrerio.everysing.server.structure.E_FXType;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.core.audio.PlayerException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.CancellationException;
import com.cyrelix.lib.android.ml.MLContent;

public class Manager_MyRecord
{
	public static String RECORDED = "Recorded";
	public static String NOMEDIA = ".nomedia";

	/**
	 * Logs through JMLog.e with a fixed prefix, so all record file activity shows at error level
	 * whatever its outcome.
	 */
	public static void logRecord(final String aLog)
	{
		JMLog.e("Manager_MyRecord] " + aLog);
	}

	/**
	 * Removes all seven files derived from the base name. File.delete just returns false for a
	 * file that does not exist, so a partly written record is removed without errors. When aTR is
	 * non-null, the cause is also reported through JMLog.uex, wrapped in a new Throwable that
	 * carries the name.
	 */
	public static void deleteRecord(final String aRecordFileName, final Throwable aTR)
	{
		logRecord("delete_UserRecorded" + " " + aRecordFileName + " " + JMLog.getCurrentThreadStackTrace());

		if (aTR != null)
		{
			JMLog.uex(new Throwable("delete_UserRecorded" + " 불림" + aRecordFileName, aTR));
		}

		// The audio file's existence is logged before and after the deletes, so the log shows
		// whether removal took effect.
		logRecord("==============1" + getAudioFile(aRecordFileName).exists());

		getPngFile(aRecordFileName).delete();
		getMp4File(aRecordFileName).delete();
		getAudioFile(aRecordFileName).delete();
		getTagFile(aRecordFileName).delete();
		getJsonFile(aRecordFileName).delete();

		getLocalJsonFile(aRecordFileName).delete();

		getTempFile(aRecordFileName).delete();

		logRecord("=============2" + getAudioFile(aRecordFileName).exists());

	}

	/**
	 * Resolves the Recorded subfolder under Manager_File's directory through ensureDirectory;
	 * every getter below calls this each time instead of holding a path in a field.
	 */
	public static File getRecordDir()
	{
		return Manager_File.ensureDirectory(Manager_File.getEverysingDir().getAbsolutePath() + "/Recorded");
	}

	public static final String Extension_m4a = ".m4a";

	/**
	 * Every getter builds the same pattern: directory + "/" + base name + suffix. For base name x,
	 * the audio is x.m4a, the metadata x.json and the sidecar x(2).json. Only a File object is
	 * made; nothing is checked or touched on disk.
	 */
	public static File getAudioFile(final String aRecordFileName)
	{
		return new File(Manager_MyRecord.getRecordDir().getPath() + "/" + aRecordFileName + Extension_m4a);
	}

	public static File getJsonFile(final String aRecordFileName)
	{
		return new File(Manager_MyRecord.getRecordDir().getPath() + "/" + aRecordFileName + ".json");
	}

	public static File getLocalJsonFile(final String aRecordFileName)
	{
		// The "(2).json" suffix still ends with ".json", which is why listRecordNames has to
		// exclude it explicitly.
		return new File(Manager_MyRecord.getRecordDir().getPath() + "/" + aRecordFileName + "(2).json");
	}

	@Deprecated
	public static File getTagFile(final String aRecordFileName)
	{
		return new File(Manager_MyRecord.getRecordDir().getPath() + "/" + aRecordFileName + ".tag");
	}

	public static File getPngFile(final String aRecordFileName)
	{
		return new File(Manager_MyRecord.getRecordDir().getPath() + "/" + aRecordFileName + ".png");
	}

	public static File getMp4File(final String aRecordFileName)
	{
		return new File(Manager_MyRecord.getRecordDir().getPath() + "/" + aRecordFileName + ".mp4");
	}

	/**
	 * The .temp file is only a marker: setTempFlag creates or deletes it and isTempDeleted tests
	 * for it.
	 */
	public static File getTempFile(final String aRecordFileName)
	{
		return new File(Manager_MyRecord.getRecordDir().getPath() + "/" + aRecordFileName + ".temp");
	}

	// 기존 .tag 파일을 .json으로 옮긴 뒤, 모든 .json 녹음 파일 이름을 돌려준다
	public static JMVector<String> listRecordNames()
	{
		// listFiles returns null when the directory can't be read, which the null check below
		// handles.
		File[] aPath = getRecordDir().listFiles(new FileFilter()
		{
			@Override
			public boolean accept(final File aFile)
			{
				return aFile.getName().endsWith(".tag");
			}
		});

		if (aPath != null && aPath.length > 0)
		{
			for (int i = 0; i < aPath.length; i++)
			{
				// Strips the four characters of ".tag", so x.tag gives x.
				final String aRecordFileName = aPath[i].getName().substring(0, aPath[i].getName().length() - 4);

				try
				{
					JMStreamReader aSR = new JMStreamReader(new FileInputStream(getTagFile(aRecordFileName)));
					final SNUserRecorded aUR;
					try
					{
						aUR = aSR.readObject(SNUserRecorded.class);
					}
					finally
					{
						aSR.close();
					}

					// The tag object is written as .json before the .tag is deleted, so a failure
					// anywhere leaves the .tag in place and it is tried again on the next listing.
					// The catch only logs, which lets the remaining files still migrate.
					saveRecorded(aRecordFileName, aUR);
					getTagFile(aRecordFileName).delete();
				}
				catch (Throwable tr)
				{
					JMLog.ex(tr);
				}
			}
		}

		aPath = getRecordDir().listFiles(new FileFilter()
		{
			@Override
			public boolean accept(final File aFile)
			{
				// Excludes the sidecars, so x.json and x(2).json yield the single name x rather
				// than also x(2).
				return aFile.getName().endsWith(".json") && aFile.getName().endsWith("(2).json") == false;
			}
		});
		JMVector<String> aRetV = new JMVector<String>();
		if (aPath != null)
		{
			for (int i = 0; i < aPath.length; i++)
			{
				// Strips the five characters of ".json"; the order follows listFiles and is not
				// sorted.
				aRetV.add(aPath[i].getName().substring(0, aPath[i].getName().length() - 5));
			}
		}
		return aRetV;
	}


	// 해당 곡제목이 로컬파일로 녹음된 상태인지 로컬 json 체크
	public static boolean hasLocalTag(final String aRecordFileName){
		// Starts with isLocalTag false, so any path that skips parsing ends in false.
		LocalJSON mUserRecorded = new LocalJSON();
		mUserRecorded.isLocalTag = false;
		BufferedReader aBR;
		StringBuilder aSB = new StringBuilder();
		String aLine;

		// This parses the main .json metadata file, not the "(2).json" sidecar, into a LocalJSON
		// and checks only its isLocalTag value. A missing file or an IOException while reading
		// gives false.
		if(getJsonFile(aRecordFileName).exists()){
			try
			{
				aBR = new BufferedReader(new InputStreamReader(new FileInputStream(getJsonFile(aRecordFileName))));
				try
				{
					while ((aLine = aBR.readLine()) != null)
						aSB.append(aLine);
				}
				finally
				{
					aBR.close();
				}

				mUserRecorded.fromJSON(aSB.toString());

			}
			catch (IOException e)
			{
				e.printStackTrace();
				return false;
			}

		}else
			return false;

		if(mUserRecorded.isLocalTag)
			return true;
		else
			return false;

	}


	/**
	 * True once the .temp marker is gone; createRecord leaves the marker in place through
	 * setTempFlag(name, false).
	 */
	public static boolean isTempDeleted(final String aRecordFileName)
	{
		return getTempFile(aRecordFileName).exists() == false;
	}

	/**
	 * Reads the whole .json into one string, joining lines without their breaks, and parses it
	 * into a new SNUserRecorded. A missing file surfaces as an IOException from FileInputStream.
	 */
	public static SNUserRecorded loadRecorded(final String aRecordFileName) throws IOException
	{
		BufferedReader		aBR;
		StringBuilder			aSB	= new StringBuilder();
		String				aLine;

		SNUserRecorded aUR = new SNUserRecorded();
		aBR = new BufferedReader(new InputStreamReader(new FileInputStream(getJsonFile(aRecordFileName))));
		try
		{
			while ((aLine = aBR.readLine()) != null)
				aSB.append(aLine);
		}
		finally
		{
			aBR.close();
		}

		aUR.fromJSON(aSB.toString());
		// When JMDate.isNotInInterval reports false for the recorded time and a 60000 ms window,
		// the parsed record is written straight back through saveRecorded, so loading can also
		// rewrite the file.
		if (JMDate.isNotInInterval(aUR.mDateTime_Recorded.getTime(), 60000L) == false)
			saveRecorded(aRecordFileName, aUR);

		return aUR;
	}

	// 로컬 json 태그를 읽어온다. 파일이 없으면 빈 값을 돌려준다
	public static LocalJSON loadLocalJson(final String aRecordFileName) throws IOException
	{
		BufferedReader		aBR;
		StringBuilder			aSB	= new StringBuilder();
		String				aLine;

		LocalJSON aUR = new LocalJSON();

		// With no sidecar, the default LocalJSON is returned and nothing is created on disk.
		if(getLocalJsonFile(aRecordFileName).exists() == false){
			return aUR;
		}

		aBR = new BufferedReader(new InputStreamReader(new FileInputStream(getLocalJsonFile(aRecordFileName))));
		try
		{
			while ((aLine = aBR.readLine()) != null)
				aSB.append(aLine);
		}
		finally
		{
			aBR.close();
		}

		aUR.fromJSON(aSB.toString());
		// Applies the same write-back rule as loadRecorded to the sidecar, using saveLocalJson.
		if (JMDate.isNotInInterval(aUR.mDateTime_Recorded.getTime(), 60000L) == false)
			saveLocalJson(aRecordFileName, aUR);

		return aUR;
	}

	public static interface Listener
	{
		void onFinished();
	}
	/**
	 * A single static, one-shot callback shared by createRecord and the three update paths.
	 * Whichever finishes first calls onFinished and then sets it to null, so a caller must set it
	 * again before each operation it wants to hear about.
	 */
	public static Listener mListener;

	/**
	 * Copies the staged capture files from Manager_File into a new record and fills an
	 * SNUserRecorded from the song, the arguments, Tool_App and the last mix preferences. The base
	 * name comes from the clock through the yyyy-MM-dd_HH-mm-ss pattern.
	 */
	public static SNUserRecorded createRecord(final SNSong aUserRecorded_Song,
												final SNDuetSaveInfo aDuetSaveInfo,
												final int aUserRecorded_DurationInSec,
												final int aSong_ProductType,
												final int aSong_Key,
												final String aMRUrl,
												final E_RecordMode aRecordedMode,
												final int aVideoWidth,
												final int aVideoHeight,
												final int aVideoRotationDegree,
												final String aFilterID,
												final String aLiveStickerID) throws PlayerException, IOException
	{
		// The sidecar takes its Bluetooth and punch-in flags from Tool_App's static state at the
		// moment of the call.
		LocalJSON	aUR_Local = new LocalJSON();
		aUR_Local.isSingingOnBluetooth = Tool_App.isSingOnBluetooth;
		aUR_Local.isPunchinoutUsed = Tool_App.isSingPunched;

		SNUserRecorded	aUR = new SNUserRecorded();
		final String		aRecordFileName = new JMDate().format("yyyy-MM-dd_HH-mm-ss");

		aUR.mVersion					= 2;
		aUR.mCountryISO				= Tool_App.getCountryIso();
		// One JMDate object is shared by the record and the sidecar, so both carry the same
		// creation time; mDateTime_Uploaded starts at 0.
		aUR_Local.mDateTime_Recorded	= aUR.mDateTime_Recorded		= new JMDate();
		aUR.mDateTime_Uploaded			= new JMDate(0L);
		aUR.mDescription				= "";
		aUR.mDurationInSec			= aUserRecorded_DurationInSec;
		aUR.mLanguageISO				= Tool_App.getLanguageIso();
		aUR.mName						= aUserRecorded_Song.mSongName;
		aUR.mRecordFileName			= aRecordFileName;

		// For a duet that already has a record, the MR flag is carried over from that record.
		// Otherwise it is true exactly when no MR URL was passed.
		if (aDuetSaveInfo != null && aDuetSaveInfo.mUserRecorded != null)
			aUR.mRecordedWithMR = aDuetSaveInfo.mUserRecorded.mRecordedWithMR;
		else
			aUR.mRecordedWithMR = aMRUrl == null;

		aUR.mSong					= aUserRecorded_Song;
		aUR.mSong_ProductType		= aSong_ProductType;
		aUR.mSong_Key				= aSong_Key;
		aUR.mUserUUID				= Manager_User.getUserUUID();


		if (aDuetSaveInfo != null)
		{
			aUR.mDuetMode	= aDuetSaveInfo.mDuetMode;
			aUR.mPart = aDuetSaveInfo.mDuet.mPart;
			// When the posting's star status is ApplyNow and the take used MR, the effect type is
			// forced to None. Every other case, including solo, reuses the last FX type from the
			// preferences.
			if (aDuetSaveInfo.mUserPosting.mUserPosting_StarStatus == E_UserPosting_StarStatus.ApplyNow &&
				aUR.mRecordedWithMR == true)
			{
				aUR.mFXType = E_FXType.None;	// 이전 FXType을 무시하고 None으로
			}
			else
			{
				aUR.mFXType = Manager_Pref.CPlayer_Mix_Last_FXType.get();
			}
		}
		else
		{
			aUR.mDuetMode = E_DuetMode.Solo;
			aUR.mFXType = Manager_Pref.CPlayer_Mix_Last_FXType.get();
		}

		aUR.mDuetVersion			= 3;
		// Timing offset and volume come from the video or the audio preference pair depending on
		// the record mode. These are the same pairs the update methods write back, so each mode
		// starts from its own last mix. Filter and live sticker IDs are set only for video, and
		// only when non-null.
		if (aRecordedMode == E_RecordMode.Video)
		{
			aUR.mMix_Voice_TimingOffsetInMilliSecond	= Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.get();
			aUR.mMix_Voice_VolumePercent				= Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.get();

			if (aFilterID != null)
				aUR.mFilterID = aFilterID;

			if (aLiveStickerID != null)
				aUR.mLiveStickerID = aLiveStickerID;
		}
		else
		{
			aUR.mMix_Voice_TimingOffsetInMilliSecond	= Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.get();
			aUR.mMix_Voice_VolumePercent				= Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.get();
		}


		try
		{
			// Video copies audio and video, plus the thumbnail if a staged image exists. mFileSize
			// is the .m4a length for audio but the .mp4 length for video. A mode other than these
			// two copies nothing and leaves mFileSize unset.
			switch (aRecordedMode)
			{
				case Audio:
					Manager_File.copyFile(Manager_File.getTrfAudioFile().getPath(), getAudioFile(aRecordFileName).getPath());

					aUR.mFileSize				 = getAudioFile(aRecordFileName).length();
					aUR.mRecordMode				= E_RecordMode.Audio;
					
					if (aDuetSaveInfo != null)
					{
						// Metadata and sidecar are written here only for a duet whose order is not
						// 1. A solo take (no duet info) or order 1 ends without any .json, so it
						// stays out of listRecordNames until an update method saves it.
						if (aDuetSaveInfo.mDuet.mOrder != 1)
						{
							Manager_MyRecord.saveRecorded(aRecordFileName, aUR);
							Manager_MyRecord.saveLocalJson(aRecordFileName, aUR_Local);
						}
					}
					break;
				case Video:
					Manager_File.copyFile(Manager_File.getTrfAudioFile().getPath(), getAudioFile(aRecordFileName).getPath());
					Manager_File.copyFile(Manager_File.getTrfVideoFile().getPath(), getMp4File(aRecordFileName).getPath());
					if (Manager_File.getTrfImageFile().exists())
					{
						Manager_File.copyFile(Manager_File.getTrfImageFile().getPath(), getPngFile(aRecordFileName).getPath());
					}

					aUR.mFileSize				= getMp4File(aRecordFileName).length();
					aUR.mRecordMode				= E_RecordMode.Video;
					aUR.mVideo_Width				= aVideoWidth;
					aUR.mVideo_Height			= aVideoHeight;
					aUR.mVideo_RotationDegree	= aVideoRotationDegree;

					if (aDuetSaveInfo != null)
					{
						if (aDuetSaveInfo.mDuet.mOrder != 1)
						{
							Manager_MyRecord.saveRecorded(aRecordFileName, aUR);
							Manager_MyRecord.saveLocalJson(aRecordFileName, aUR_Local);
						}
					}
					break;
				default:
					break;
			}

			if (aDuetSaveInfo != null)
			{
				// Hands the new record back through the duet info, so the caller sees it there as
				// well as in the return value.
				aDuetSaveInfo.mUserRecorded = aUR;
			}

			// Passing false creates the .temp marker, which isTempDeleted then reports as present.
			Manager_MyRecord.setTempFlag(aRecordFileName, false);
		}
		catch (IOException aE)
		{
			// An IOException while copying or saving removes every file of the half-built record.
			// If its message contains ENOSPC, it is rethrown as a PlayerException with
			// Save_NotEnoughSpace; any other IOException is rethrown unchanged.
			Manager_MyRecord.deleteRecord(aRecordFileName, aE);
			if (aE.getMessage() != null && aE.getMessage().contains("ENOSPC"))
			{
				throw new PlayerException(aE, PlayerException.ErrorSource.Save_NotEnoughSpace);
			}
			else
				throw aE;
		}
		finally
		{
			// The staged image, audio and video are deleted whether or not copying succeeded, so a
			// failed save cannot be retried from them. After that, the listener fires once and is
			// cleared.
			Manager_File.getTrfImageFile().delete();
			Manager_File.getTrfAudioFile().delete();
			Manager_File.getTrfVideoFile().delete();

			if (mListener != null)
			{
				mListener.onFinished();
				mListener = null;
			}
		}

		return aUR;
	}

	/**
	 * Stores the FX type, timing and volume in the preferences for the record's mode on the
	 * calling thread, so the next createRecord starts from them, then runs the save in an
	 * AsyncTaskProgressDialog. The method returns as soon as the task starts; completion is
	 * signalled only through mListener.
	 */
	public static void updateRecorded(final SNUserRecorded aRecorded, final int aRecordedDurationInSec, final E_FXType aFXType, final int aTimingInMilliSec, final int aVolumePercent, final String aDescription, final boolean aRecordWithMR, final boolean aUserRecorded_IsSingingOnBluetooth) throws IOException
	{
		if (aRecorded.mRecordMode == E_RecordMode.Video)
		{
			Manager_Pref.CPlayer_Mix_Last_FXType.set(aFXType);
			Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.set(aTimingInMilliSec);
			Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.set(aVolumePercent);
		}
		else
		{
			Manager_Pref.CPlayer_Mix_Last_FXType.set(aFXType);
			Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.set(aTimingInMilliSec);
			Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.set(aVolumePercent);
		}

		AsyncTaskProgressDialog aATPD = new AsyncTaskProgressDialog(Tool_App.getCurrentMLContent(), false)
		{
			@Override
			public void task2_InBackground() throws Throwable
			{
				publishProgress(0);

				// syncMix only starts a sender and does not wait for it, so the 70 percent step
				// does not mean the message was delivered.
				Manager_MyRecord.syncMix(aFXType, aTimingInMilliSec, aVolumePercent);
				publishProgress(70);

				final String aFileName = aRecorded.mRecordFileName;
				// The sidecar is rebuilt from a fresh LocalJSON with only the Bluetooth flag set,
				// so saveLocalJson replaces the values createRecord wrote, such as the punch-in
				// flag and recorded time.
				LocalJSON mUR_Local = new LocalJSON();

				try
				{
					aRecorded.mVersion							= 2;
					aRecorded.mFXType							= aFXType;
					aRecorded.mMix_Voice_TimingOffsetInMilliSecond	= aTimingInMilliSec;
					aRecorded.mMix_Voice_VolumePercent			= aVolumePercent;
					aRecorded.mDescription							= aDescription;
					aRecorded.mDurationInSec						= aRecordedDurationInSec;
					aRecorded.mRecordedWithMR						= aRecordWithMR;

					mUR_Local.isSingingOnBluetooth	= aUserRecorded_IsSingingOnBluetooth;

					Manager_MyRecord.saveRecorded(aFileName, aRecorded);
					Manager_MyRecord.saveLocalJson(aFileName, mUR_Local);
					publishProgress(100);
				}
				catch (CancellationException aCCE)
				{
					// A cancellation is rethrown as is, so the task can tell a cancel from a
					// failure. Any other error, including a failed write, is wrapped in an
					// IOException.
					throw aCCE;
				}
				catch (Throwable aTR)
				{
					throw new IOException(aTR);
				}
			}

			@Override
			public void task9_InPostExecute(final Throwable aTR, final boolean aIsCancelled)
			{
				// The base post-execute runs first; then the shared listener is fired once and
				// cleared, whatever aTR and aIsCancelled hold.
				super.task9_InPostExecute(aTR, aIsCancelled);

				if (Manager_MyRecord.mListener != null)
				{
					Manager_MyRecord.mListener.onFinished();
					Manager_MyRecord.mListener = null;
				}
			}
		};

		aATPD.setProgressLabels(true, LSA2.Song.Mixing_Studio16_1.get(), LSA2.Song.Upload_Posting26.get());

		aATPD.executeAsyncTask();
	}

	// updateRecorded와 같지만 syncMix를 부르지 않고, 대회용 파일 이름을 저장한다
	public static void updateContestRecorded(final SNUserRecorded aRecorded, final int aRecordedDurationInSec, final E_FXType aFXType, final int aTimingInMilliSec, final int aVolumePercent, final String aDescription, final boolean aRecordWithMR, final boolean aUserRecorded_IsSingingOnBluetooth) throws IOException
	{
		// 저장할 값을 SP에 저장
		if (aRecorded.mRecordMode == E_RecordMode.Video)
		{
			Manager_Pref.CPlayer_Mix_Last_FXType.set(aFXType);
			Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec_Video.set(aTimingInMilliSec);
			Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent_Video.set(aVolumePercent);
		}
		else
		{
			Manager_Pref.CPlayer_Mix_Last_FXType.set(aFXType);
			Manager_Pref.CPlayer_Mix_Last_Voice_TimingInMilliSec.set(aTimingInMilliSec);
			Manager_Pref.CPlayer_Mix_Last_Voice_VolumePercent.set(aVolumePercent);
		}

		AsyncTaskProgressDialog aATPD = new AsyncTaskProgressDialog(Tool_App.getCurrentMLContent(), false)
		{
			@Override
			public void task2_InBackground() throws Throwable
			{
				// Progress jumps straight from 0 to 70 because this path has no mix sync step.
				publishProgress(0);
				publishProgress(70);

				final String aFileName = aRecorded.mRecordFileName;
				// The contest preference keeps only the last file name saved this way. It is set
				// before the record fields change, so it is stored even if the save below fails.
				Manager_Pref.CZZ_Json_Filename_For_Contest.set(aFileName);
				
				LocalJSON mUR_Local = new LocalJSON();

				try
				{
					aRecorded.mVersion							= 2;
					aRecorded.mFXType							= aFXType;
					aRecorded.mMix_Voice_TimingOffsetInMilliSecond	= aTimingInMilliSec;
					aRecorded.mMix_Voice_VolumePercent			= aVolumePercent;
					aRecorded.mDescription							= aDescription;
					aRecorded.mDurationInSec						= aRecordedDurationInSec;
					aRecorded.mRecordedWithMR						= aRecordWithMR;	 
					
					
					mUR_Local.isSingingOnBluetooth	= aUserRecorded_IsSingingOnBluetooth;
					
					
					Manager_MyRecord.saveRecorded(aFileName, aRecorded);
					Manager_MyRecord.saveLocalJson(aFileName, mUR_Local);
					publishProgress(100);
					
				}
				catch (CancellationException aCCE)
				{
					throw aCCE;
				}
				catch (Throwable aTR)
				{
					throw new IOException(aTR);
				}
			}

			@Override
			public void task9_InPostExecute(final Throwable aTR, final boolean aIsCancelled)
			{
				super.task9_InPostExecute(aTR, aIsCancelled);
				
				if (Manager_MyRecord.mListener != null)
				{
					Manager_MyRecord.mListener.onFinished();
					Manager_MyRecord.mListener = null;
				}
			}
		};

		aATPD.setProgressLabels(true, LSA2.Song.Mixing_Studio16_1.get(), LSA2.Song.Upload_Posting26.get());

		aATPD.executeAsyncTask();
	}
	
	/**
	 * Builds a sync-mix message with the app version, device brand and model, and the vocal
	 * timing, volume and FX values, then starts the sender from Tool_App without waiting for a
	 * reply.
	 */
	public static void syncMix(final E_FXType aFXType, final int aTimingInMilliSec, final int aVolumePercent)
	{
		JMM_ZZZ_Android_SyncMix	aJMM = new JMM_ZZZ_Android_SyncMix();
		aJMM.Call_AppVersionName = JMProject_AndroidApp.getAppVersionName();
		aJMM.Call_Brand = Build.BRAND;
		aJMM.Call_Model = Build.MODEL;
		aJMM.Call_Vocal_TimingOffsetInMilliSec = aTimingInMilliSec;
		aJMM.Call_Vocal_VolumePercent = aVolumePercent;
		aJMM.Call_FXType = aFXType;

		Tool_App.createJMMSender(aJMM).start();
	}

	/**
	 * True deletes the .temp marker and false creates it. createNewFile leaves an existing marker
	 * as it is, and an IOException is only printed.
	 */
	public static void setTempFlag(final String aRecordFileName, final boolean aCtrlFlag)
	{
		if (aCtrlFlag)
		{
			getTempFile(aRecordFileName).delete();
		}
		else
		{
			try
			{
				getTempFile(aRecordFileName).createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * FileOutputStream creates or truncates the .json, so the file is fully replaced by
	 * aUR.toJSON(2). This writer and the readers in this class all use the platform default
	 * charset, so both sides must stay in step.
	 */
	public static void saveRecorded(final String aRecordFileName, final SNUserRecorded aUR) throws IOException
	{
		BufferedWriter aBW = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getJsonFile(aRecordFileName))));
		try
		{
			aBW.write(aUR.toJSON(2));
			aBW.flush();
		}
		finally
		{
			aBW.close();
		}
	}

	// 로컬 json 파일을 녹음 파일 옆에 저장한다
	public static void saveLocalJson(final String aRecordFileName, final LocalJSON aUR) throws IOException
	{
		// Does the same full overwrite as saveRecorded, but for the "(2).json" sidecar.
		BufferedWriter aBW = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getLocalJsonFile(aRecordFileName))));
		try
		{
			aBW.write(aUR.toJSON(2));
			aBW.flush();
		}
		finally
		{
			aBW.close();
		}
		
		// 저장한 파일을 다시 읽어본다
		StringBuilder	aSB = new StringBuilder();
		String aLine;
		BufferedReader aBR = new BufferedReader(new InputStreamReader(new FileInputStream(getLocalJsonFile(aRecordFileName))));
		try
		{
			while ((aLine = aBR.readLine()) != null)
				aSB.append(aLine);
		}
		finally
		{
			aBR.close();
		}
	}

	/**
	 * Holds the update arguments in fields rather than captured locals. Its background step
	 * matches updateRecorded's, but it sets neither mRecordedWithMR nor the sidecar, and nothing
	 * here writes the preferences.
	 */
	public static class RecordedUpdateTask extends AsyncTaskProgressDialog {
	    public final String aRecordComment;
	    public final int aRecordedDurationInSec;
	    public final SNUserRecorded aRecorded;
	    public final E_FXType aFXType;
	    public final int aTimingInMilliSec;
	    public final int aVolumePercent;

	    public RecordedUpdateTask(MLContent content, boolean isAutoPercentage, E_FXType fxType, int timingInMilliSec, int volumePercent, SNUserRecorded recorded, String recordComment, int recordedDurationInSec) {
	        super(content, isAutoPercentage);
	        this.aFXType = fxType;
	        this.aTimingInMilliSec = timingInMilliSec;
	        this.aVolumePercent = volumePercent;
	        this.aRecorded = recorded;
	        this.aRecordComment = recordComment;
	        this.aRecordedDurationInSec = recordedDurationInSec;
	    }

	    @Override
	    public void task2_InBackground() throws Throwable {
	        publishProgress(0);
	        Manager_MyRecord.syncMix(this.aFXType, this.aTimingInMilliSec, this.aVolumePercent);
	        publishProgress(70);
	        String fileName = this.aRecorded.mRecordFileName;
	        try {
	            this.aRecorded.mVersion = 2;
	            this.aRecorded.mFXType = this.aFXType;
	            this.aRecorded.mMix_Voice_TimingOffsetInMilliSecond = this.aTimingInMilliSec;
	            this.aRecorded.mMix_Voice_VolumePercent = this.aVolumePercent;
	            this.aRecorded.mDescription = this.aRecordComment;
	            this.aRecorded.mDurationInSec = this.aRecordedDurationInSec;
	            // Only the main .json is rewritten, so the sidecar keeps whatever createRecord or
	            // an earlier update wrote.
	            Manager_MyRecord.saveRecorded(fileName, this.aRecorded);
	            publishProgress(100);
	        } catch (CancellationException e) {
	            throw e;
	        } catch (Throwable th) {
	            throw new IOException(th);
	        }
	    }

	    @Override
	    public void task9_InPostExecute(Throwable error, boolean is_cancelled) {
	        // Follows the same one-shot listener rule as the other update paths.
	        super.task9_InPostExecute(error, is_cancelled);
	        if (Manager_MyRecord.mListener != null) {
	            Manager_MyRecord.mListener.onFinished();
	            Manager_MyRecord.mListener = null;
	        }
	    }
	}

	// Names the rest of the app calls these by.
	public static File getRecordFile(String recordFileName) {return getAudioFile(recordFileName);}
	/**
	 * Each of these forwards to the method above with the same arguments; saveLocalJSON and
	 * write_UserRecorded_JSON2 are two names for the same call.
	 */
	public static File getFile_Recorded_Audio_m4a(String recordFileName) {return getAudioFile(recordFileName);}
	public static File getFile_Recorded_Video_mp4(String recordFileName) {return getMp4File(recordFileName);}
	public static File getFile_Recorded_Video_Thumnail_png(String recordFileName) {return getPngFile(recordFileName);}
	public static JMVector<String> getFiles_Recorded() {return listRecordNames();}
	public static boolean isLocalTag(String recordFileName) {return hasLocalTag(recordFileName);}
	public static SNUserRecorded read_UserRecorded_JSON(String recordFileName) throws IOException {return loadRecorded(recordFileName);}
	public static LocalJSON read_UserRecorded_JSON2(String recordFileName) throws IOException {return loadLocalJson(recordFileName);}
	public static void write_UserRecorded_JSON(String recordFileName, SNUserRecorded recorded) throws IOException {saveRecorded(recordFileName, recorded);}
	public static void write_UserRecorded_JSON2(String recordFileName, LocalJSON localJson) throws IOException {saveLocalJson(recordFileName, localJson);}
	public static void saveLocalJSON(String recordFileName, LocalJSON localJson) throws IOException {saveLocalJson(recordFileName, localJson);}
	public static void delete_UserRecorded(String recordFileName, Throwable reason) {deleteRecord(recordFileName, reason);}
}

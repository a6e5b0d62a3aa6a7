/*
 * Finds the app's storage folders (internal cache, external cache, private, and a per-country app
 * folder), creates them when missing, and builds File paths under them for cached downloads and
 * recording or mixing scratch files. getCacheDir2 and getPrivateDir keep the first folder they
 * find in static fields, trying several Context folders in turn and creating missing ones through
 * ensureDirectory. getCacheFile maps an S3 key or other name to a file in the internal cache
 * folder and refreshes its modified time. At most once per 30 minutes, tracked by a stored
 * preference timestamp, it starts a thread that deletes the oldest cached files. The one-line
 * methods at the end are other names for the same paths.
 */
package com.sm1.EverySing.lib.manager;

import android.content.Context;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNS3Key;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class Manager_File
{	
	public static File cacheDir = null;
	
	/**
	 * Copies the whole source file with a single channel transfer, then forces and syncs the
	 * output so the data reaches storage before returning. The finally block closes both streams
	 * if the copy throws; closing a stream that is already closed has no effect.
	 */
	public static void copyFile(String src, String dst) throws IOException
	{
	    FileInputStream inStream = new FileInputStream(src);
	    FileOutputStream outStream = null;
	    try
	    {
	    outStream = new FileOutputStream(dst);
	    
	    FileChannel inChannel = inStream.getChannel();
	    FileChannel outChannel = outStream.getChannel();
	    inChannel.transferTo(0, inChannel.size(), outChannel);
	    
        inChannel.close();
        inStream.close();
        
	    outChannel.force(true);
        outStream.flush();
        outStream.getFD().sync();
	    outStream.close();
        outChannel.close();		
	    }
	    finally
	    {
	        try
	        {
	            inStream.close();
	        }
	        finally
	        {
	            if(outStream != null) outStream.close();
	        }
	    }
	}
	
	/**
	 * An empty suffix gives a name with no extension, such as temp_12345, created in the internal
	 * cache folder.
	 */
	public static File createTempFile() throws IOException
	{
		File outFile = File.createTempFile("temp_", "", getCacheDir2());
		return outFile;
	}

	  
	/**
	 * Synchronized so that concurrent callers share one lookup of the shared cacheDir field. Tries
	 * the Context cache folder, then a private "Cache" folder from getDir, then the files folder.
	 * A candidate is dropped when it throws or cannot be created.
	 */
	public static synchronized File getCacheDir2()
	{
		// 1
		if(cacheDir == null)
		{
			try 
			{
				cacheDir = JMProject_AndroidApp.getApplication().getAppContext().getCacheDir();
			}
			catch(Throwable e) 
			{
				cacheDir = null;
			}
			if(cacheDir != null)
			{
				cacheDir.exists();
				if(cacheDir.exists() == false)
				{
					cacheDir.getParentFile().mkdirs();
					Manager_File.ensureDirectory(cacheDir.getPath());
					if(cacheDir.exists() == false)
					{
						cacheDir.exists();
						cacheDir = null;
					}
				}
			}
		}
		
		// 2
		if(cacheDir == null)
		{
			try 
			{
				cacheDir = JMProject_AndroidApp.getApplication().getAppContext().getDir("Cache", Context.MODE_PRIVATE);
			}
			catch(Throwable e) 
			{
				cacheDir = null;
			}
			if(cacheDir != null)
			{
				cacheDir.exists();
				if(cacheDir.exists() == false)
				{
					cacheDir.getParentFile().mkdirs();
					Manager_File.ensureDirectory(cacheDir.getPath());
					if(cacheDir.exists() == false)
					{
						cacheDir.exists();
						cacheDir = null;
					}
				}
			}
		}
		
		// 3
		if(cacheDir == null)
		{
			try 
			{
				cacheDir = JMProject_AndroidApp.getApplication().getAppContext().getFilesDir();
			}
			catch(Throwable e) 
			{
				cacheDir = null;
			}
			if(cacheDir != null)
			{
				cacheDir.exists();
				if(cacheDir.exists() == false)
				{
					cacheDir.getParentFile().mkdirs();
					Manager_File.ensureDirectory(cacheDir.getPath());
					if(cacheDir.exists() == false)
					{
						cacheDir.exists();
						cacheDir = null;
					}
				}
			}
		}
		
		
		
		// 5
		{
			// Runs on every call, including when cacheDir was already set, so a cache folder
			// removed since the last call is created again.
			if(cacheDir != null)
			{
				cacheDir.getParentFile().mkdirs();
				Manager_File.ensureDirectory(cacheDir.getPath());
			}
		}
		cacheDir.getPath();
		return cacheDir;
	}
	
	/**
	 * Not cached and not synchronized; the lookup runs again on each call. getExternalCacheDir
	 * returns null when external storage is unavailable, so it falls back to the internal cache
	 * folder. This method does not create the folder, and it returns null if both lookups fail.
	 */
	public static File getExternalCacheDir2()
	{
		File externalCacheDir = null;
		
		try
		{
			externalCacheDir = JMProject_AndroidApp.getApplication().getAppContext().getExternalCacheDir(); 
		}
		catch(Throwable e)
		{
			externalCacheDir = null;
			JMLog.ex(e);
		}
		
		try
		{
			if(externalCacheDir == null)
			{
				externalCacheDir = JMProject_AndroidApp.getApplication().getAppContext().getCacheDir();
			}
		}
		catch(Throwable e)
		{
			externalCacheDir = null;
			JMLog.ex(e);
		}
		
		
		
		return externalCacheDir;
	}
	
	/**
	 * For example, "Crop" gives <external cache>/Crop, created if it does not yet exist.
	 */
	public static File getCacheSubDir(String pSubDir)
	{
		File dir = Manager_File.ensureDirectory(Manager_File.getExternalCacheDir2().getPath() + "/" + pSubDir);
		return dir;
	}

	
	public static File getEverysingDir()
	{
		File dir = null;
		// In Japan the app folder lives in private internal storage. Everywhere else it is under
		// the external files directory, or private storage when that is unavailable.
		if(Tool_App.getCurrentCountry() == JMCountry.Japan)
		{
			dir = Manager_File.ensureDirectory(Manager_File.getPrivateDir().getPath() + "/Everysing");
		}
		else
		{
			File externalDir = JMProject_AndroidApp.getApplication().getAppContext().getExternalFilesDir(null);
			if(externalDir == null)
			{
				externalDir = Manager_File.getPrivateDir();
			}
			// Concatenating a File with a String uses its path, so this gives <external
			// files>/Everysing.
			dir = Manager_File.ensureDirectory(externalDir + "/Everysing");
		}
		
		
		return dir;
	}

	/**
	 * Returns a File for the path whether or not creation succeeded, so callers cannot tell from
	 * the result if the folder exists. When mkdir fails, it deletes whatever is at the path and
	 * tries once more. When a plain file occupies the path, that file is deleted and replaced by a
	 * folder.
	 */
	public static File ensureDirectory(String path)
	{
		File newItem = new File(path);
		if(newItem.exists() == false)
		{
			newItem.getParentFile().mkdirs();
			if(newItem.mkdir() == false)
			{
				newItem.delete();
				newItem.getAbsoluteFile().delete();
				newItem = new File(path);
				newItem.mkdir();
			}
		}
		else if(newItem.isDirectory() == false)
		{
			newItem.delete();
			newItem = new File(path);
			newItem.mkdir();
		}
		return newItem;
	}
	
	/**
	 * Set by the first successful lookup in getPrivateDir. Unlike getCacheDir2, later calls return
	 * it without checking that the folder still exists.
	 */
	public static File privateDir = null;
	/**
	 * getDir creates the "Private" folder itself, so only the two fallbacks, the cache folder and
	 * then the files folder, are checked and created here.
	 */
	public static File getPrivateDir()
	{
		// 1
		if(privateDir == null)
		{
			try 
			{
				privateDir = JMProject_AndroidApp.getApplication().getAppContext().getDir("Private", Context.MODE_PRIVATE);
			}
			catch(Throwable e) 
			{
				privateDir = null;
				JMLog.ex(e);
			}
		}
		
		// 3
		if(privateDir == null)
		{
			try 
			{
				privateDir = JMProject_AndroidApp.getContext().getCacheDir();
			}
			catch(Throwable e) 
			{
				privateDir = null;
			}
			if(privateDir != null)
			{
				privateDir.exists();
				if(privateDir.exists() == false)
				{
					privateDir.getParentFile().mkdirs();
					Manager_File.ensureDirectory(privateDir.getPath());
					if(privateDir.exists() == false)
					{
						privateDir.exists();
						privateDir = null;
					}
				}
			}
		}
		
		// 4
		if(privateDir == null)
		{
			try 
			{
				privateDir = JMProject_AndroidApp.getContext().getFilesDir();
			}
			catch(Throwable e) 
			{
				privateDir = null;
			}
			if(privateDir != null)
			{
				privateDir.exists();
				if(privateDir.exists() == false)
				{
					privateDir.getParentFile().mkdirs();
					Manager_File.ensureDirectory(privateDir.getPath());
					if(privateDir.exists() == false)
					{
						privateDir.exists();
						privateDir = null;
					}
				}
			}
		}
		
		return privateDir;
	}
	


	/**
	 * S3 entries keep a readable name taken from the last path segment of the key. Url and Temp
	 * entries get a prefixed, Base64-encoded name, so names from different sources cannot collide.
	 */
	public enum CacheSource
	{
		S3,
		Url,
		Temp
	}

	/**
	 * Rejects a null key and passes on only its mS3Key string.
	 */
	public static File getFileForKey(CacheSource pSource, SNS3Key pKey)
	{
		if(pKey == null)
		{
			throw new IllegalArgumentException("key is null");
		}
		File file = getCacheFile(pSource, pKey.mS3Key);
		return file;
	}
	


	/**
	 * Commas, apostrophes, question marks, colons and dots become underscores. Slashes are kept,
	 * so the S3 branch can still find the last path segment.
	 */
	public static File getCacheFile(CacheSource pSource, String pName)
	{
		if(pName == null)
		{
			throw new IllegalArgumentException("pName is null");
		}
		/* replace to other char */
		pName = pName.replaceAll("[,'?:.]", "_");
		
		File localFile = null;
		try
		{
			if(pSource == CacheSource.S3)
			{
				// For example, "songs/abc.mp3" has become "songs/abc_mp3", which gives "abc_mp3"
				// and the file S3_abc_mp3.
				int lastSlash = pName.lastIndexOf("/");
				String fileName = pName.substring(lastSlash + 1);
				String S3Key = "S3_" + fileName;
				localFile = new File(Manager_File.getCacheDir2() + "/" + S3Key);
			}
			else
			{
				// For example, source Url and name "x" encode "Url_x" as UTF-8 bytes in Base64.
				String name = pSource.name() + "_" + pName; 
				name = JMBase64.encode(name.getBytes("UTF-8"));
				localFile = new File(Manager_File.getCacheDir2() + "/" + name);
			}
		}
		catch(Throwable e)
		{
			localFile = null;
			JMLog.ex(e);
		}
		// If encoding fails, the sanitized name is used directly in the cache folder.
		if(localFile == null)
		{
			localFile = new File(Manager_File.getCacheDir2().getPath() + "/" + pName);
		}
		
		localFile.getParentFile().mkdirs();
		/**
		 * Updates modified date & time
		 */
		{
			long now = JMDate.getCurrentTime();

			// Touching an existing file marks it as recently used, so the cleanup below deletes it
			// after files that have not been requested lately.
			if(localFile.exists())
			{
				localFile.setLastModified(now);
			}
			
			/** check Cache data size if exceed value */
			if(JMDate.isNotInInterval(now, Manager_Pref.CZZZ_Cache_LastCheckDateTime.get(), 1800000L))
			{
				Manager_Pref.CZZZ_Cache_LastCheckDateTime.set(now);
				new Thread()
				{
					    public long totalSize = 0L;
					    public JMVector<CacheEntry> files = new JMVector<CacheEntry>();
					    
					    public class CacheEntry
					    {
					        public File file = null;
					        public long lastModified = 0L;
						}

						// Walks folders recursively. It adds each file's size to totalSize and
						// records the file with its modified time, skipping null entries.
						public final void collectFiles(final File aRootDir)
					    {
					        if(aRootDir == null)
					        {
					        	return;
					        }
					        else if(aRootDir.isDirectory() == false)
					        {
					        	return;
					        }
					        {
					            File[] items = aRootDir.listFiles();
					            for (File aItem : items)
					            {
					                if(aItem == null)
					                {
					                    continue;
					                }
					                if (aItem.isDirectory())
					                {
					                    collectFiles(aItem);
					                }
					                else if (aItem.isFile())
					                {
					                	
					                    totalSize += aItem.length();
					                    CacheEntry entry = new CacheEntry();
					                    entry.file = aItem;
					                    entry.lastModified = aItem.lastModified();
					                    files.add(entry);
					                }
					            }
					        }
					    }

					    @Override
					    public void run()
					    {
					        super.run();

					        try
					        {
					        	collectFiles(Manager_File.getCacheDir2());

					        	// 52428800 bytes is 50 MiB. Below that, nothing is deleted.
					        	if(totalSize < 52428800L) return;
					        	
					        	files.size();
					            // Sorts ascending by modified time, so index 0 is the least
					            // recently used file.
					            files.sort(new IJMComparator()
					            {
					                @Override
					                public int compare(Object o, Object o1)
					                {
					                    final CacheEntry lhs = (CacheEntry)o;
					                    final CacheEntry rhs = (CacheEntry)o1;
					                    final long value = lhs.lastModified - rhs.lastModified;
					                    return value < 0L ? -1 : value > 0L ? 1 : 0; 
					                }
					            });

					            /* Always keeps the most recent single file */
					            while(files.size() > 1)
					            {
					            	final CacheEntry entry = files.get(0);
					            	final long modified = entry.lastModified;

					            	/* Stop once the total file size no longer exceeds the lower bound */
					            	if(totalSize <= 31457280L)
					            	{
					            		return;
					            	}
				            		// The size is subtracted before deletion, while length() can
				            		// still read it.
				            		totalSize -= entry.file.length();

					                /* Delete the oldest file */
					                if(entry.file != null && entry.file.exists()) entry.file.delete();
					                files.remove(0);
					            }
					        }
					        catch(Throwable e)
					        {
					            JMLog.ex(e);
					        }
					    }
					    
					    
					}.start();
				/** Thread End */
			}
		}
		return localFile;
	}
	
	public static File getThumbnailFile(int i)
	{
		// The index is zero-padded to four digits, so 7 gives img0007.png under
		// ExtractedThumbnails.
		File file = new File(String.format(Manager_File.getCacheSubDir("ExtractedThumbnails").getPath() + "/img%04d.png", i));
		return file;
	}
	
	public static File getMixWavFile()
	{
		// The recording and mixing scratch files in the app folder all use fixed, dot-prefixed
		// names. Each call returns the same path, and a new recording overwrites the previous one.
		File _mixFile = new File(getEverysingDir().getPath() + "/.mixR.wav");
		return _mixFile;
	}
	
	public static File getTrfAudioFile()
	{
		File transferAudioFile = new File(getEverysingDir().getPath() + "/.trf_a.m4a");
		return transferAudioFile;
	}
	
	public static File getTempMixFile()
	{
		// This mix output sits in the external cache folder rather than the app folder, and it
		// uses a fixed name.
		File _tempMixFile = new File(getExternalCacheDir2().getPath() + "/tempMix.m4a");
		return _tempMixFile;
	}
	
	public static File getPunchTrfAudioFile()
	{
		File punchTransferAudioFile = new File(getEverysingDir().getPath() + "/.punch_trf_a.m4a");
		return punchTransferAudioFile;
	}

	public static File getTrfImageFile(){
		File transferImageFile = new File(getEverysingDir().getPath() + "/.trf_v.png");
		return transferImageFile;
	}
	
	public static File getTrfVideoFile(){
		File transferVideoFile = new File(getEverysingDir().getPath() + "/.trf_v.mp4");
		return transferVideoFile;
	}
	
	public static File getCheckTestAudioFile(){
		File checkTestAudioFile = new File(getEverysingDir().getPath() + "/.check_test_a.m4a");
		return checkTestAudioFile;
	}




	public static File getLastVisitedTimeFile() {
		File lastVisitedTimeFile = new File(getCacheSubDir("UserChannelInfo")+ "/last_visited_time.json");
		return lastVisitedTimeFile;
	}

	/**
	 * Returns false only when opening or writing fails. A failure to create the parent folders is
	 * logged, and the write is still attempted. Use readFromFileUTF8 to read the result back.
	 */
	public static boolean writeUtfFile(File pFile, String pString)
	{
		boolean success = true;
		try
		{
			pFile.getParentFile().mkdirs();
		}
		catch(Throwable e)
		{
			JMLog.ex(e);
		}
		JMFileStream fs = null;
		try
		{
			fs = new JMFileStream(pFile);
			fs.writeUTF(pString);
		}
		catch(Throwable e)
		{
			success = false;
			JMLog.ex(e);
		}
		finally
		{
			if(fs != null)
			{
				fs.close();
			}
		}
		return success;
	}

	// Names the rest of the app calls these files and folders by.
	public enum CacheFileType { S3, Url, Temp }
	/**
	 * Maps each constant to the CacheSource constant with the same name. A constant added to only
	 * one of the two enums would make valueOf throw IllegalArgumentException.
	 */
	public static File getFile_Cache(CacheFileType type, String name) {return getCacheFile(CacheSource.valueOf(type.name()), name);}
	/**
	 * Null keys are skipped, and an empty array gives true. Each lookup goes through getCacheFile,
	 * so it also refreshes the modified time of files that exist and may start the cleanup thread.
	 */
	public static boolean isCacheFileExistForS3Keys(String[] s3Keys) {
		for (String key : s3Keys) {
			if (key != null && !getCacheFile(CacheSource.S3, key).exists()) return false;
		}
		return true;
	}
	public static File getDir_Private() {return getPrivateDir();}
	public static File getDir_IfNotExistMKDir(String path) {return ensureDirectory(path);}
	public static File getDir_EverySing() {return getEverysingDir();}
	public static File getDir_Cache_External(String subDir) {return getCacheSubDir(subDir);}
	public static File getFile_ExternalCache(String name) {return new File(getExternalCacheDir2(), name);}
	public static File createTempCacheFile() throws IOException {return createTempFile();}
	public static File getFile_RecordTempFile_Audio_m4a() {return getTrfAudioFile();}
	public static File getFile_RecordTempFile_Video_mp4() {return getTrfVideoFile();}
	public static File getFile_RecordTempFile_Video_Thumbnail_png() {return getTrfImageFile();}
	public static File getFile_RecordTempFile_Video_ExtractedAudio_m4a() {return new File(getEverysingDir().getPath() + "/.trf_v_a.m4a");}
	public static File getFile_RecordTempFile_Audio_m4a_Mix() {return new File(getEverysingDir().getPath() + "/.trf_a_mix.m4a");}
	public static File getFile_RecorderCheckTempFile_Audio_m4a() {return getCheckTestAudioFile();}
	public static File getPunchInOutVoiceFile() {return getPunchTrfAudioFile();}
	public static File getFile_MixResultFile_wav() {return getMixWavFile();}
	public static File getFile_MixEncodeFile_m4a() {return getTempMixFile();}
	/**
	 * The index is not padded, so 2 gives tempMix2.wav.
	 */
	public static File getFile_MixTempFile(int index) {return new File(getExternalCacheDir2().getPath() + "/tempMix" + index + ".wav");}
	public static File getFile_ExtractedThumbnail(int index) {return getThumbnailFile(index);}
	public static File getFile_UserChannelInfo() {return getLastVisitedTimeFile();}
	public static File getDir_CaptureImage() {return getCacheSubDir("CaptureImage");}
	public static File getFile_CaptureImage_jpg(String name) {return new File(getDir_CaptureImage(), name + ".jpg");}
	public static File getFile_CaptureImage_bmp(String name) {return new File(getDir_CaptureImage(), name + ".bmp");}
	/**
	 * createTempFile picks a unique name, so repeated crops do not overwrite each other.
	 */
	public static File getCropOutputPath() throws IOException {return File.createTempFile("crop_", ".png", getCacheSubDir("Crop"));}
	public static File createTemp_ForBackgroundImage() throws IOException {return File.createTempFile("bg_", ".png", getCacheSubDir("BackgroundImage"));}
	public static void clear_BackgroundImageDir() {JMFileStream.recursiveDel(getCacheSubDir("BackgroundImage"));}
	/**
	 * Removes the contents of the internal cache folder but keeps the folder itself. listFiles
	 * returns null when the folder cannot be listed, and then nothing is deleted.
	 */
	public static void clearCache() {
		File[] files = getCacheDir2().listFiles();
		if (files != null) for (File file : files) JMFileStream.recursiveDel(file);
	}
	// In Japan recordings live in the private folder; cached files older than a day are removed there.
	public static void japanDelete24Hour() {
		if (Tool_App.getCurrentCountry() != JMCountry.Japan) return;
		File[] files = getCacheDir2().listFiles();
		if (files == null) return;
		// 24 × 60 × 60 × 1000 is 86,400,000 ms. Only plain files at the top level are checked, so
		// subfolders and their contents are kept.
		long limit = JMDate.getCurrentTime() - 24L * 60 * 60 * 1000;
		for (File file : files) if (file.isFile() && file.lastModified() < limit) file.delete();
	}
	public static boolean writeUTF8ToFile(File file, String text) {return writeUtfFile(file, text);}
	/**
	 * Returns null instead of throwing when the file is missing or cannot be read.
	 */
	public static String readFromFileUTF8(File file) {
		// Reads back what writeUtfFile wrote: a length, then the UTF-8 bytes.
		JMFileStream fs = null;
		try {
			fs = new JMFileStream(file, JMFileStream.MODE_Read);
			return fs.readUTF();
		} catch (Throwable e) {
			JMLog.ex(e);
			return null;
		} finally {
			if (fs != null) fs.close();
		}
	}
}

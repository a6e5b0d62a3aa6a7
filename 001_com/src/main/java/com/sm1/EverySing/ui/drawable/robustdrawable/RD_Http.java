package com.sm1.EverySing.ui.drawable.robustdrawable;

import android.os.Looper;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Drawable whose original image is fetched over HTTP GET into its cache file.
 */
public class RD_Http
		extends
			RobustDrawable
{
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Static
	///////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////// Member
	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////// Public
	/** Constructor */
	public RD_Http(String pURL)
	{
		super(new RDCS_Http(pURL));
	}
	
	/** RD_Http CS */
	public static class RDCS_Http
			extends
				RobustDrawable_ConstantState
	{
		private String mURL;
		
		public RDCS_Http(String pURL)
		{
			mURL = pURL;
		}
		
		/**
		 * New instance with the same URL. setConstantState carries over the base-class state from
		 * this one.
		 */
		@Override
		public RobustDrawable_ConstantState cloneConstantState()
		{
			RobustDrawable_ConstantState ret = new RDCS_Http(mURL);
			ret.setConstantState(this);
			return ret;
		}
		
		@Override
		protected String getGlobalKey()
		{
			// A null URL yields a null key, and download_To_CacheFile_Original then does nothing.
			return mURL == null ? null : ("URL:" + mURL);
		}
		
		@Override
		public void download_To_CacheFile_Original() throws Throwable
		{
			if (mURL != null)
			{
				log("BJ_Download download =====Start");
				log("Runnable Downloader " + ((Looper.getMainLooper().getThread() == Thread.currentThread())));
				
				HttpURLConnection c = null;
				InputStream input = null;
				OutputStream output = null;
				try
				{
					URL url = new URL(mURL);
					c = (HttpURLConnection) url.openConnection();
					c.setRequestMethod("GET");
					
					c.setConnectTimeout(10000);
					// Bypasses HttpURLConnection's response cache so the headers and body come
					// from the network.
					c.setUseCaches(false);
					c.setDefaultUseCaches(false);
					
					c.connect();
					
					input = c.getInputStream();
					
					// This is 0 when the server sends no Last-Modified header, which makes the
					// freshness check below pass for any existing file.
					long lLastModified = c.getLastModified();
					log("ContentLength: " + c.getContentLength() + " LastModified: "
							+ new JMDate(lLastModified).toStringForDateTime() + "");
					
					// This is -1 when the length is unknown, so the length comparison then never
					// matches and the file is downloaded again.
					int file_total = c.getContentLength();
					log("파일길이 비교: " + (c.getContentLength()) + ", " + (getCacheFile_Original().length())
							+ " Result: " + (lLastModified < getCacheFile_Original().lastModified()));
					// skip the download when the cached file is complete and newer than the remote one
					if (getCacheFile_Original().exists() && getCacheFile_Original().length() == file_total
							&& lLastModified < getCacheFile_Original().lastModified())
					{
						log("파일길이 일치하므로 안 받아도 되는 것으로 결론");
						return;
					}
					
					// Writes directly over the existing cache file.
					output = new FileOutputStream(getCacheFile_Original());
					
					final byte[] buffer = new byte[1024 * 8];
					int read;
					// Copies in 8 KB chunks until end of stream.
					while ((read = input.read(buffer)) >= 0)
					{
						output.write(buffer, 0, read);
					}
				}
				finally
				{
					log("BJ_Download download =====End");
					
					// Each close is wrapped separately, so one failure does not skip the others.
					// Close errors are only reported, so an exception from the try block is the
					// one that propagates.
					if (output != null)
					{
						try
						{
							output.close();
						}
						catch (Throwable e)
						{
							RobustDrawable.ex(e);
						}
					}
					if (input != null)
					{
						try
						{
							input.close();
						}
						catch (Throwable e)
						{
							RobustDrawable.ex(e);
						}
					}
					if (c != null)
					{
						try
						{
							c.disconnect();
						}
						catch (Throwable e)
						{
							RobustDrawable.ex(e);
						}
					}
				}
			}
		}
	}
}

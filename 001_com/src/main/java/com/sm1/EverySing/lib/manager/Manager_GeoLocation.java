/*
 * Holds the last known location in one shared SNGeoLocation that is saved to a private file. start
 * loads the saved value and registers for network-provider fixes. Each fix updates the shared
 * object on a new thread and rewrites the file. Readers get that live object.
 */
package com.sm1.EverySing.lib.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.lib.AppInitalValues;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNGeoLocation;

import java.io.File;

public final class Manager_GeoLocation
{
	private static SNGeoLocation sData = new SNGeoLocation();

	private static File getFile()
	{
		return new File(Manager_File.getDir_Private().getAbsolutePath() + "/location");
	}

	public static SNGeoLocation getData()
	{
		if (AppInitalValues.isGeoLocationNoDataAtKorea())
		{
			return getData(true);
		}
		else
		{
			return getData(false);
		}
	}

	/**
	 * When pKoreaNoData is set and the point lies strictly inside latitudes 33 to 38.3 and
	 * longitudes 125 to 131.53, a fresh blank SNGeoLocation is returned. Otherwise the shared
	 * object itself is returned, so callers see later updates.
	 */
	public synchronized static SNGeoLocation getData(boolean pKoreaNoData)
	{
		if (pKoreaNoData && (33 < sData.mGeoLocation_Latitude && sData.mGeoLocation_Latitude < 38.3 && 125 < sData.mGeoLocation_Longtitude && sData.mGeoLocation_Longtitude < 131.53))
		{
			return new SNGeoLocation();
		}
		return sData;
	}

	/**
	 * If the file can't be read or parsed, clearFile resets the data and deletes the file.
	 */
	private synchronized static void readFile()
	{
		if (getFile().exists() == false)
		{
			return;
		}
		JMFileStream rStream = new JMFileStream(getFile());
		try
		{
			sData = rStream.readObject(SNGeoLocation.class);
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			clearFile();
		}
		finally
		{
			rStream.close();
		}
	}

	private synchronized static void updateFile()
	{
		JMFileStream rStream = new JMFileStream(getFile());
		try
		{
			rStream.writeObject(sData);
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			clearFile();
		}
		finally
		{
			rStream.close();
		}
	}

	private static void clearFile()
	{
		sData = new SNGeoLocation();
		if (getFile().exists())
		{
			getFile().delete();
		}
	}

	private static LocationManager sLocationManager = null;

	/**
	 * The guard checks sLocationManager, which is set only when the posted runnable runs.
	 * Registration runs on the app handler, and fixes arrive with no minimum time or distance.
	 */
	public static void start()
	{
		if (sLocationManager == null)
		{
			readFile();
			JMProject_AndroidApp.getHandler().post(new Runnable()
			{
				public void run()
				{
					try
					{
						sLocationManager = (LocationManager) Tool_App.getContext().getSystemService(Context.LOCATION_SERVICE);
						// Without location permission, this call throws SecurityException, which
						// is ignored, and no fixes arrive.
						sLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, (long) 0, (float) 0, new LocationListener()
						{
							public void onLocationChanged(Location pLocation)
							{
								if (pLocation == null)
								{
									return;
								}
								new LocationUpdater(pLocation).start();
							}

							public void onProviderDisabled(String pProvider)
							{
							}

							public void onProviderEnabled(String pProvider)
							{
							}

							public void onStatusChanged(String pProvider, int pStatus, Bundle pExtras)
							{
							}
						});
					}
					catch (SecurityException e)
					{
					}
					catch (Throwable e)
					{
						JMLog.ex(e);
					}
				}
			});
		}
	}

	private static class LocationUpdater extends Thread
	{
		private Location mLocation;

		public LocationUpdater(Location pLocation)
		{
			mLocation = pLocation;
		}

		public void run()
		{
			try
			{
				// This uses the same lock as the static synchronized methods, so readers never see
				// the three fields half-updated.
				synchronized (Manager_GeoLocation.class)
				{
					sData.mGeoLocation_Known = true;
					sData.mGeoLocation_Latitude = mLocation.getLatitude();
					sData.mGeoLocation_Longtitude = mLocation.getLongitude();
					updateFile();
				}
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
			}
		}
	}
}

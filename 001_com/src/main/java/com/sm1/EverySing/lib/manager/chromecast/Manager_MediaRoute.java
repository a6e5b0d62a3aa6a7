/*
 * Tracks Cast-capable routes through the AndroidX MediaRouter. It keeps a count of routes that
 * pass onFilterRoute and the CastDevice of the selected route. When the count changes it asks
 * Manager_ChromeCast to refresh the route buttons, and it tears the session down whenever a route
 * is unselected. Instance accessors read through the static getInstance, so they return the
 * singleton's values rather than the receiving object's. start replaces the singleton after
 * removing the old callback.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.support.annotation.NonNull;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;

public class Manager_MediaRoute
{
	private MediaRouter mMediaRouter = null;
	private MediaRouter.Callback mMediaRouterCallback;
	private MediaRouteSelector mMediaRouteSelector = null;
	private CastDevice mSelectedDevice = null;

	/**
	 * Number of routes passing onFilterRoute. Callbacks adjust it, and removal clamps it at zero.
	 */
	private int mRouteCount = 0;

	public Manager_MediaRoute()
	{
		mMediaRouterCallback = new MediaRouter.Callback()
		{
			@Override
			public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info)
			{
				try
				{
					// The device stays set until an unselect arrives for a route that is neither
					// connecting nor enabled.
					mSelectedDevice = CastDevice.getFromBundle(info.getExtras());
				}
				catch (Throwable th)
				{
					JMLog.ex(th);
				}
			}



			@Override
			public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info)
			{
				try
				{
					Manager_ChromeCast lManager_ChromeCast = Manager_ChromeCast.getInstance();
					// Teardown runs on every unselect, before the device reference is checked.
					lManager_ChromeCast.teardown(true);
					if(!info.isConnecting() && !info.isEnabled())
					{
						mSelectedDevice = null;
					}
				}
				catch(Throwable th)
				{
					JMLog.ex(th);
				}
			}



			@Override
			public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info)
			{
				try
				{
					if(onFilterRoute(info))
					{
						mRouteCount++;
						Manager_ChromeCast.getInstance().updateMediaRouteButtons();
					}
				}
				catch(Throwable th)
				{
					JMLog.ex(th);
				}
			}



			@Override
			public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info)
			{
				try
				{
					if(onFilterRoute(info))
					{
						mRouteCount--;
						if(mRouteCount < 0)
						{
							mRouteCount = 0;
						}
						Manager_ChromeCast.getInstance().updateMediaRouteButtons();
					}
				}
				catch(Throwable th)
				{
					JMLog.ex(th);
				}
			}
		};

		mMediaRouter = MediaRouter.getInstance(Tool_App.getContext());
		mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast("14FC46CE")).build();
		// The callback reports only later changes, so routes the router already knows about are
		// counted once here after registration.
		mMediaRouter.addCallback(mMediaRouteSelector, mMediaRouterCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
		mRouteCount = 0;
		for(int i = 0; i < mMediaRouter.getRoutes().size(); i++)
		{
			if(onFilterRoute(mMediaRouter.getRoutes().get(i)))
			{
				mRouteCount++;
			}
		}
	}


	public boolean onFilterRoute(@NonNull MediaRouter.RouteInfo info)
	{
		// Excludes the default or Bluetooth route, disabled routes, and routes that do not match
		// the Cast selector.
		if(!info.isDefaultOrBluetooth() && info.isEnabled() && info.matchesSelector(mMediaRouteSelector))
		{
			return true;
		}

		return false;
	}




	private static Manager_MediaRoute sInstance;

	/**
	 * Removes the old singleton's callback before replacing it, so only one instance keeps
	 * receiving route events.
	 */
	public void start()
	{
		if(sInstance != null)
		{
			sInstance.mMediaRouter.removeCallback(sInstance.mMediaRouterCallback);
		}
		sInstance = new Manager_MediaRoute();
	}

	public static Manager_MediaRoute getInstance()
	{
		if(sInstance == null)
		{
			sInstance = new Manager_MediaRoute();
		}

		return sInstance;
	}

	public int getMediaRouteCount()
	{
		return getInstance().mRouteCount;
	}

	public CastDevice getSelectedDevice()
	{
		return getInstance().mSelectedDevice;
	}

	/**
	 * Selecting the default route unselects any Cast route, which fires onRouteUnselected and
	 * therefore triggers teardown.
	 */
	public void selectDefaultRoute()
	{
		getInstance().mMediaRouter.selectRoute(getInstance().mMediaRouter.getDefaultRoute());
	}

	public MediaRouteSelector getRouteSelector()
	{
		return getInstance().mMediaRouteSelector;
	}

}

/*
 * Keeps one shared watcher on the media router that counts cast-capable routes and remembers the
 * device behind the selected route. The constructor builds a selector for a single cast control
 * category, registers the callback with active scanning and seeds deviceCount from the routes the
 * router already knows. Afterwards the callback keeps the count current and asks ChromecastManager
 * to refresh its button visibility whenever the count moves. Every callback body logs and swallows
 * any Throwable.
 */
package app.cast.sender;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;

import app.analytics.ChromecastManager;

import com.google.android.gms.cast.CastMediaControlIntent;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;

public class CastSessionManager {
	public MediaRouter router = null;
	public MediaRouteSelector category = null;
	public CastDevice castDevice;
	public int deviceCount = 0;
	public static CastSessionManager instance = null;
	public CastSessionManager() {
		router = MediaRouter.getInstance(JMProject_AndroidApp.getContext());
		
		String category2 = CastMediaControlIntent.categoryForCast("YOUR_CAST_APP_ID");
		
		if (category2 == null) {
			throw new IllegalArgumentException("category must not be null");
		}
		ArrayList<String> categories = new ArrayList<String>();
		if (!categories.contains(category2)) {
			categories.add(category2);
		}
		
		// route selector holding the control categories
		MediaRouteSelector selector;
		if (categories == null) {
			selector = MediaRouteSelector.EMPTY;
		} else {
			selector = new MediaRouteSelector.Builder().addControlCategories(categories).build();
		}
		this.category = selector;
		
		// The callback field is already assigned here even though it is declared further down,
		// because instance field initializers run before the constructor body.
		router.addCallback(selector, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
		deviceCount = 0;
		// Counts the routes known at registration time, using the same test the callback uses
		// later.
		for (int i = 0; i < router.getRoutes().size(); i++) {
			if (isRelevantRoute(router.getRoutes().get(i))) {
				deviceCount++;
			}
		}
	}
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards, so the
	 * router callback is registered once per instance.
	 */
	public static CastSessionManager getInstance() {
		if (instance == null) {
			instance = new CastSessionManager();
		}
		return instance;
	}
	
	// Router callback: counts matching routes and tracks the selected device
	public MediaRouter.Callback callback = new MediaRouter.Callback() {
		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
			try {
				if (isRelevantRoute(route)) {
					deviceCount++;
					ChromecastManager.getInstance().updateButtonVisibility();
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
		
		@Override
		public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
			try {
				// Recounts from scratch because a change can flip a route's enabled state or
				// selector match. For example, with deviceCount 2 and one route turning disabled,
				// count becomes 1, deviceCount is set to 1 and the button visibility is refreshed.
				int count = 0;
				for (int i = 0; i < router.getRoutes().size(); i++) {
					if (isRelevantRoute(router.getRoutes().get(i))) {
						count++;
					}
				}
				if (count != deviceCount) {
					deviceCount = count;
					ChromecastManager.getInstance().updateButtonVisibility();
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
		
		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
			try {
				if (isRelevantRoute(route)) {
					deviceCount--;
					// Keeps the count from going negative if removals outnumber counted additions.
					if (deviceCount < 0) {deviceCount = 0;}
					ChromecastManager.getInstance().updateButtonVisibility();
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
		
		@Override
		public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
			try {
				castDevice = CastDevice.getFromBundle(route.getExtras());
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
		
		@Override
		public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
			try {
				// The session is always disconnected here; the device is cleared only when the
				// route is neither connecting nor enabled.
				ChromecastManager.getInstance().disconnectSession(true);
				if (!route.isConnecting() && !route.isEnabled()) {
					castDevice = null;
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
	};
	
	/**
	 * A route counts only when it is neither the default nor a Bluetooth route, is enabled and
	 * matches the cast category selector.
	 */
	public boolean isRelevantRoute(MediaRouter.RouteInfo route) {
		if (!route.isDefaultOrBluetooth()) {
			if (route.isEnabled() && route.matchesSelector(category)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Selecting the default route moves output back to the device; the router reports this through
	 * onRouteUnselected for the route that was selected.
	 */
	public void resyncRoute() {
		getInstance().router.selectRoute(getInstance().router.getDefaultRoute());
	}
}

package app.cast.sender;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;

import app.analytics.ChromecastManager;

import f.s.k.p_2;
import f.s.l.e_2;
import f.s.l.f_2;

import java.util.ArrayList;

/**
 * Singleton that counts routes matching the app's control category and tracks the selected cast
 * device.
 */
public class CastSessionManager {
	public f_2 router = null;
	public e_2 category = null;
	public CastDevice castDevice;
	public int deviceCount = 0;
	public static CastSessionManager instance = null;
	public CastSessionManager() {
		router = f_2.e(JMProject_AndroidApp.getContext());
		
		String category2 = p_2.g("YOUR_CAST_APP_ID");
		
		if (category2 == null) {
			throw new IllegalArgumentException("category must not be null");
		}
		ArrayList<String> categories = new ArrayList<String>();
		if (!categories.contains(category2)) {
			categories.add(category2);
		}
		
		// route selector holding the control categories
		e_2 selector;
		if (categories == null) {
			selector = e_2.c;
		} else {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("controlCategories", categories);
			selector = new e_2(bundle, categories);
		}
		this.category = selector;
		
		// The callback is registered before the first count, so routes that appear later are
		// counted by the callback rather than by this loop.
		router.a(selector, callback, 1);
		deviceCount = 0;
		for (int i = 0; i < router.g().size(); i++) {
			if (isRelevantRoute((f_2.g_2) router.g().get(i))) {
				deviceCount++;
			}
		}
	}
	
	/**
	 * Created on first call; later calls return the same instance.
	 */
	public static CastSessionManager getInstance() {
		if (instance == null) {
			instance = new CastSessionManager();
		}
		return instance;
	}
	
	// Router callback: counts matching routes and tracks the selected device
	public f_2.a callback = new f_2.a() {
		@Override
		public void d(f_2 router, f_2.g_2 route) {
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
		public void e(f_2 router, f_2.g_2 route) {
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
		public void f(f_2 router, f_2.g_2 route) {
			try {
				if (isRelevantRoute(route)) {
					deviceCount--;
					// Clamped so a removal with no matching add cannot push the count below zero.
					if (deviceCount < 0) {deviceCount = 0;}
					ChromecastManager.getInstance().updateButtonVisibility();
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
		
		@Override
		public void g(f_2 router, f_2.g_2 route) {
			try {
				castDevice = CastDevice.getFromBundle(route.s);
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
		
		@Override
		public void h(f_2 router, f_2.g_2 route) {
			try {
				// The session is always disconnected here; the device is cleared only when both
				// route.h and route.g are false.
				ChromecastManager.getInstance().disconnectSession(true);
				if (!route.h && !route.g) {
					castDevice = null;
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}
		}
	};
	
	/**
	 * Checks routes against the same selector registered with the router, so the counts match what
	 * discovery reports.
	 */
	public boolean isRelevantRoute(f_2.g_2 route) {
		if (!route.b()) {
			if (route.g && route.e(category)) {
				return true;
			}
		}
		return false;
	}
	public void resyncRoute() {
		getInstance().router.k(getInstance().router.d());
	}
}

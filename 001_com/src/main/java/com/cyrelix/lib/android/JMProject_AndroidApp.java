/*
 * Holds application-wide static state for an Android app and wraps platform services so that
 * platform-independent code can reach them through one class. Initialization through init or
 * init_NoJMM registers the project object first, because nearly every helper reaches the Context
 * through getApplication. It then creates the shared Handler that all post and toast calls use.
 * Activities are tracked in a shared vector through attach and detach, and getActivityStack and
 * toLog read that vector to describe the current screen state. Several values (the tablet flag,
 * version name and code, display width and height) are computed on first request and cached in
 * static fields, so later device changes are not reflected.
 */
package com.cyrelix.lib.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMException;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.structure.JMStructureWrapper_Java;
import com.cyrelix.lib.java.structure.message.OrderJMM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;

/** 플랫폼의 통합적인 데이터를 관리하고, 도우미 기능을 제공하며,<br/>
 * 플랫폼별 기능을 플랫폼과 독립적인 코드에서 사용할 수 있게 변환하는 역할을 수행한다. */
public class JMProject_AndroidApp extends JMProject {
	
	public static final int FromUserAction				= -200;
	public static final int OnCreate					= -100;
	public static final int Logined					= -101;
	
	/**
	 * Created in init_NoJMM with the no-argument constructor, so it is bound to the Looper of the
	 * thread that ran initialization. It stays null until init has run, and until then every post
	 * or toast helper fails.
	 */
	public static Handler 								sHandler;
	/** 현재 어플리케이션에 부착(attach)된 Activity 클래스의 목록을 가진다. */
	public static JMVector<Activity> 					sAttachedActivity = new JMVector<Activity>();
	/**
	 * incrementAndGet starts from zero, so the first id issued by getNewUniqueIdForView is 1.
	 * Because the counter is atomic, concurrent callers never receive the same value before the
	 * int wraps.
	 */
	public static java.util.concurrent.atomic.AtomicInteger sUniqueIDGenerator = new java.util.concurrent.atomic.AtomicInteger();
	/**
	 * null means not yet computed; isTablet fills it once.
	 */
	public static Boolean								sIsTablet = null;
	/**
	 * Negative and null sentinels mark a value as not yet read; the getters below fill these
	 * fields on first use.
	 */
	public static int 									sAppVersionCode = -1;
	public static String								sAppVersionName = null;
	/**
	 * Both stay -1 until the first getDisplayWidth or getDisplayHeight call, which caches the
	 * portrait-oriented size.
	 */
	public static int									sDeviceWidth = -1;
	public static int									sDeviceHeight = -1;
	/**
	 * Written by getDeviceDefaultOrientation on every call; holds a Configuration.ORIENTATION_*
	 * value.
	 */
	public static int									sDeviceDefaultOrientation = -1;
	

	/**
	 * Runnable that builds and shows a Toast when run, so toast requests from any thread can be
	 * posted to the shared Handler.
	 */
	public static class Toaster implements Runnable {
		public CharSequence	mText = "";
		/**
		 * Holds Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as passed by the toast helpers.
		 */
		public int				mTime = -1;
		/**
		 * -1 means no gravity was given; run applies gravity and offsets only when this is zero or
		 * greater.
		 */
		public int				mGravity = -1;
		public View			mView = null;
		public int				mXOffset;
		public int				mYOffset;
		
		public Toaster(CharSequence _text, int _time) {
			mText = _text;
			mTime = _time;
		}
		/**
		 * The text stays at its empty default, and run replaces the Toast's view with this one.
		 */
		public Toaster(View _view, int _time) {
			mView = _view;
			mTime = _time;
		}
		public Toaster(View _view, int _time, int _gravity, int _xOffset, int _yOffset) {
			mView = _view;
			mTime = _time;
			mGravity = _gravity;
			mXOffset = _xOffset;
			mYOffset = _yOffset;
		}
		@Override
		public void run() {
			// makeText is always called, even for a custom view, which is then swapped in with
			// setView.
			Toast toast = Toast.makeText(JMProject_AndroidApp.getApplication().getAppContext(), mText, mTime);
			if (mView != null) toast.setView(mView);
			if (mGravity >= 0) toast.setGravity(mGravity, mXOffset, mYOffset);
			toast.show();
		}
	}
	
	/** 해당 어플리케이션에서 사용할 {@link IJMProject_AndroidApp} 객체 및 산하 객체 초기화 */
	public static void init_NoJMM(IJMProject_AndroidApp _project, String _name, boolean _logEnabled, boolean _handleUncaughtException) {
		// When isAllowed rejects the project's class name, all static state is left untouched.
		if (!isAllowed(_project.getClass().getName())) {
			return;
		}
		// The project must be registered before the later steps, because the exception manager and
		// every helper reach the Context through it.
		setProject(_project);
		// Must run on a thread that has a Looper, normally the main thread; toasts and posted
		// runnables will later run on that same thread.
		sHandler = new Handler();
		JMLog.init(_name, _logEnabled, new JMLogWrapper_AndroidApp());
		JMStructure.init(new JMStructureWrapper_Java());
		JMExceptionManager_AndroidApp.init(_project.getAppContext(), _handleUncaughtException);
	}
	
	/** 해당 어플리케이션에서 사용할 {@link IJMProject_AndroidApp} 객체 및 산하 객체 초기화 */
	public static void init(IJMProject_AndroidApp _project, String _projectName, String _accessCode, int _version, int _versionCompatible, OrderJMM[] _sJMM, String _name, boolean _logEnabled, boolean _handleUncaughtException) {
		if (!isAllowed(_project.getClass().getName())) {
			return;
		}
		// Runs the same base setup as init_NoJMM, then passes the given OrderJMM array to
		// OrderJMM.init.
		init_NoJMM(_project, _name, _logEnabled, _handleUncaughtException);
		OrderJMM.init(_sJMM);
	}
	
	
	
	//------------------------------------------------------ 활성화된 액티비티 관리 ------------------------------------------------------//
	
	/** 해당 액티비티를 어플리케이션에 attach한다. */
	public static void attach(Activity _activity) {
		// Appends to the shared vector that getActivityStack reads; a matching detach call removes
		// the activity again.
		sAttachedActivity.add(_activity);
	}
	
	/** 해당 액티비티 객체를 detach한다. */
	public static void 	detach(Activity _activity) {
		sAttachedActivity.removeElement(_activity);
	}
	
	public static JMVector<Activity> getAttachedActivity()			{ return sAttachedActivity; }
	
	/** 어플리케이션에 attach된 Activity와 그 컨텐츠 스택을 문자열로 출력한다. */
	public static String getActivityStack() {
		// An empty vector yields the empty string rather than a blank line.
		if (sAttachedActivity.size() > 0) {
			StringBuilder buffer = new StringBuilder();
			// Walks from the last attached activity back to the first, so the most recently
			// attached one is printed on top.
			for (int i = sAttachedActivity.size() - 1; i >= 0; i--) {
				Activity act = sAttachedActivity.get(i);
				buffer.append(act.toString() + "\n");
				if (act instanceof MLActivity) {
					for (MLContent content : ((MLActivity) act).getContentStack()) {
						// Top-level contents start at depth 1, so they sit one tab under their
						// activity line. For example, activity A holding content C with child D
						// prints A, then C after one tab, then D after two tabs, one per line.
						recursiveContentStack(1, content, buffer);
					}
				}
			}
			return buffer.toString();
		}
		return "";
	}
	
	/**
	 * Depth-first pre-order: a content's line is written before any of its children, and each
	 * child is one tab deeper.
	 */
	public static void recursiveContentStack(final int _depth, final MLContent _content, final StringBuilder _buffer) {
		for (int i = 0; i < _depth; i++) _buffer.append("\t");
		_buffer.append(_content.toString() + "\n");
		for (final Iterator<MLContent> iterator = _content.getChildContents().iterator(); iterator.hasNext();) {
			recursiveContentStack(_depth + 1, iterator.next(), _buffer);
		}
	}
	
	
	public static final String getAppVersionName() {
		// Cached after the first successful lookup. A missing package surfaces as an
		// IllegalArgumentException without a message.
		if (sAppVersionName == null)
		{
			try{
				sAppVersionName = JMProject_AndroidApp.getApplication().getAppContext().getPackageManager().getPackageInfo(JMProject_AndroidApp.getApplication().getAppContext().getPackageName(), 0).versionName;
			}catch(PackageManager.NameNotFoundException e){
				throw new IllegalArgumentException();
			}
		}
		return sAppVersionName;
	}
		
	public static final int getAppVersionCode() {
		// Any negative value means not yet read; the first call asks PackageManager and stores the
		// result.
		if (sAppVersionCode < 0) {
			try {
				sAppVersionCode = JMProject_AndroidApp.getApplication().getAppContext().getPackageManager().getPackageInfo(JMProject_AndroidApp.getApplication().getAppContext().getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				throw new IllegalArgumentException();
			}
		}
		
		return sAppVersionCode;
	}
	
	
	public static void log(String _s)
	{
		
	}
	/**
	 * Walks the view tree depth-first and invalidates every descendant before the view itself; a
	 * plain View is simply invalidated.
	 */
	public static void invalidateRecursive(View baseView) {
		if (baseView instanceof ViewGroup) {
    		ViewGroup group = (ViewGroup) baseView;
    		for (int i = 0; i < group.getChildCount(); i++) {
    			View child = group.getChildAt(i);
    			invalidateRecursive(child);
    		}
    	}
    	baseView.invalidate();
	}
	public static void clearApplicationCache(){
		// Only the contents are removed; the cache directory itself is kept.
		File cacheDir = getApplication().getAppContext().getCacheDir();
		if(cacheDir!=null)clearCache(cacheDir);
	}
	public static void clearCache(File cacheDir) {
		if (cacheDir == null) return;
		if (!cacheDir.exists()) return;
		// listFiles may return null for an unreadable directory. That case, like any delete
		// failure, is swallowed by the catch below and quietly ends the walk.
		File[] files = cacheDir.listFiles();
		try{
			for(int i=0;i<files.length;i++){
				// Subdirectories are emptied recursively, but the directories themselves are not
				// deleted.
				if(files[i].isDirectory()) clearCache(files[i]);
				else files[i].delete();
			}
		}catch(Throwable e){}
	}
	
	public static boolean isTablet() {
		if (sIsTablet != null) return sIsTablet;
		// A screen size class of LARGE or XLARGE counts as a tablet; the result is cached for the
		// life of the process.
		sIsTablet = ((JMProject_AndroidApp.getApplication().getAppContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
		return sIsTablet;
	}
	public static Context getContext() {
		return getApplication().getAppContext();
	}
	public static StateListDrawable createCheckButtonDrawable(int enabled, int depressed) {
		// The depressed drawable serves both the pressed and the selected state.
		return createCheckButtonDrawable(enabled, depressed, depressed);
	}
	/**
	 * Takes drawable resource ids and resolves them through the app's Resources.
	 */
	public static StateListDrawable createCheckButtonDrawable(int normal, int selected, int pressed) {
		return createCheckButtonDrawable(getApplication().getAppContext().getResources().getDrawable(normal), 
			getApplication().getAppContext().getResources().getDrawable(selected), 
			getApplication().getAppContext().getResources().getDrawable(pressed));
	}
	public static StateListDrawable createCheckButtonDrawable(Drawable enabled, Drawable depressed) {
		return createCheckButtonDrawable(enabled, depressed, depressed);
	}
	public static StateListDrawable createCheckButtonDrawable(Drawable normalDrawable, Drawable selectedDrawable, Drawable pressedDrawable) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		try {
			// StateListDrawable uses the first entry whose states match. Pressed is therefore
			// checked before selected, and the empty state set must come last as the fallback.
			stateListDrawable.addState(new int [] { android.R.attr.state_pressed }, pressedDrawable);
			stateListDrawable.addState(new int [] { android.R.attr.state_selected }, selectedDrawable);
			stateListDrawable.addState(new int [] {}, normalDrawable);
		} catch (Throwable e) {
			// If something fails, it is logged and the drawable is returned with whatever states
			// were added before the failure.
			JMLog.ex(e);
		}
		return stateListDrawable;
	}
	public static StateListDrawable createButtonDrawable(int enabled, int depressed) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		try {
			stateListDrawable.addState(new int [] { android.R.attr.state_pressed }, getApplication().getAppContext().getResources().getDrawable(depressed));
			stateListDrawable.addState(new int [] {}, getApplication().getAppContext().getResources().getDrawable(enabled));
		} catch (Throwable e) {
			JMLog.ex(e);
		}
		return stateListDrawable;
	}
	/**
	 * disabled is the fallback entry, used when the view is neither pressed nor enabled.
	 */
	public static StateListDrawable createButtonDrawable(int enabled, int depressed, int disabled) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		try {
			stateListDrawable.addState(new int [] { android.R.attr.state_pressed }, getApplication().getAppContext().getResources().getDrawable(depressed));
			stateListDrawable.addState(new int [] { android.R.attr.state_enabled }, getApplication().getAppContext().getResources().getDrawable(enabled));
			stateListDrawable.addState(new int [] {}, getApplication().getAppContext().getResources().getDrawable(disabled));
		} catch (Throwable e) {
			JMLog.ex(e);
		}
		return stateListDrawable;
	}
	public static StateListDrawable createButtonDrawable(Drawable enabled, Drawable depressed) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		// Same first-match order as above: pressed first, and the empty set as the fallback.
		stateListDrawable.addState(new int [] { android.R.attr.state_pressed }, depressed);
		stateListDrawable.addState(new int [] {}, enabled);
		return stateListDrawable;
	}
	public static StateListDrawable createButtonDrawable(Drawable enabled, Drawable depressed, Drawable disabled) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int [] { android.R.attr.state_pressed }, depressed);
		stateListDrawable.addState(new int [] { android.R.attr.state_enabled }, enabled);
		stateListDrawable.addState(new int [] {}, disabled);
		return stateListDrawable;
	}
	public static ColorStateList createColorDrawable(int enabled, int depressed) {
		// Colors pair with state sets by index, so depressed goes with state_pressed and enabled
		// with the catch-all empty set.
		return new ColorStateList(
	            new int[][]{
	        	    new int[]{android.R.attr.state_pressed},
	        	    new int[]{}
        	    },
	            new int[] {
	        	    depressed,
	        	    enabled
	        	}
		);
	}
	/**
	 * defaultColor is used only when the view is neither pressed nor enabled.
	 */
	public static ColorStateList createColorDrawable(int enabled, int depressed, int defaultColor) {
		return new ColorStateList(
	            new int[][]{
	        	    new int[]{android.R.attr.state_pressed},
	        	    new int[]{android.R.attr.state_enabled},
	        	    new int[]{}
        	    },
	            new int[] {
	        	    depressed,
	        	    enabled,
	        	    defaultColor
	        	}
		);
	}
	
	/** 기기의 기본 방향과 현재 Rotation을 기준으로 화면 방향({@link ActivityInfo}의 SCREEN_ORIENTATION_*)을 구한다. */
	public static int getDisplayOrientation() {
		// Maps the rotation relative to the natural orientation to an absolute orientation. For
		// example, a natural-portrait phone at ROTATION_90 gives SCREEN_ORIENTATION_LANDSCAPE,
		// while a natural-landscape tablet at ROTATION_90 gives
		// SCREEN_ORIENTATION_REVERSE_PORTRAIT.
		Display displayRef = ((WindowManager) getApplication().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		if (getDeviceDefaultOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			switch(displayRef.getRotation()) {
			case Surface.ROTATION_0: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			case Surface.ROTATION_90: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			case Surface.ROTATION_180: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			case Surface.ROTATION_270: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			}
		}
		else {
			switch(displayRef.getRotation()) {
			case Surface.ROTATION_0: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			case Surface.ROTATION_90: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			case Surface.ROTATION_180: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			case Surface.ROTATION_270: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
		}
		// Reached only for a rotation value outside the four Surface constants.
		return -1;
	}
	public static int getDisplayWidth() {
		// Cached after the first call, so later rotations do not change the returned value.
		if (sDeviceWidth > 0) return sDeviceWidth;
		Display displayRef = ((WindowManager) getApplication().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// When the configuration is not portrait, the display's height is taken as the width, so
		// the cached value is the width as seen in portrait. For a 1280x720 landscape display this
		// stores 720.
		if ((((IJMProject_AndroidApp)JMProject.getProject()).getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? false : true)
			sDeviceWidth = displayRef.getHeight();
		else sDeviceWidth = displayRef.getWidth();
		return sDeviceWidth;
	}
	public static float getDisplayWidthRate480() {
		// Scale factor against a 480-pixel-wide reference; a 720-pixel width gives 1.5.
		return getDisplayWidth() / 480f;
	}
	public static int getDisplayHeight() {
		if (sDeviceHeight > 0) return sDeviceHeight;
		Display displayRef = ((WindowManager) getApplication().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Mirrors getDisplayWidth: in any non-portrait configuration the display width is stored
		// as the height, giving 1280 for a 1280x720 landscape display.
		if ((((IJMProject_AndroidApp)JMProject.getProject()).getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? false : true)
			sDeviceHeight = displayRef.getWidth();
		else sDeviceHeight = displayRef.getHeight();
		return sDeviceHeight;
	}
	public static DisplayMetrics getDisplayMetrics() {
		return getApplication().getAppContext().getResources().getDisplayMetrics();
	}
	public static int getPixelFromDP(float dpValue) {
		DisplayMetrics metrics = getApplication().getAppContext().getResources().getDisplayMetrics();
		int scale = metrics.densityDpi;
		float density = metrics.density;
		// On a screen at least 1024 pixels tall that still reports mdpi or lower density, the
		// density is raised by half. For example, density 1.0 at 160 dpi with a height of 1280
		// becomes 1.5.
		if (getDisplayHeight() >= 1024 && scale <= 160) {
			density = density * 1.5f;
		}
		// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 11 dp at
		// density 1.5 gives 16.5, plus 0.5 is 17.0, cast to 17.
		return (int)(dpValue * density + 0.5);
	}
	/** @param _pixel 480px 기준의 픽셀 수치 */
	public static int getPixelDW(float _pixel) {
		// Scales a value designed for a 480-pixel-wide screen; with a 720-pixel width, 100 becomes
		// 150.
		return (int)(getDisplayWidthRate480() * _pixel); 
	}
	// mdpi 160dpi = hdpi 240dpi, 160 * 1.5 = 240;
	public static float getDPFromPixel(int pixelValue) {
		DisplayMetrics metrics = getApplication().getAppContext().getResources().getDisplayMetrics();
		int scale = metrics.densityDpi;
		float density = metrics.density;
		// Applies the same density boost as getPixelFromDP, so the two conversions scale by the
		// same factor in opposite directions.
		if (getDisplayHeight() >= 1024 && scale <= 160) {
			density = density * 1.5f;
		}
		// The result is rounded to a whole number before being returned as a float. For example,
		// 17 pixels at density 1.5 gives 11.33, plus 0.5 cast to 11.
		return (int)(pixelValue / density + 0.5);
	}
	public static float getDisplayWidthInDP() {
		// Divides the cached portrait width by the raw density, without the boost above; 720
		// pixels at density 2.0 gives 360.
		return getDisplayWidth() / getContext().getResources().getDisplayMetrics().density;
	}
	public static Handler getHandler() {
		return sHandler;
	}
	public static void postDelayed(Runnable _runnable, long _delayMillis) {
		// All post helpers rely on sHandler, so their runnables run on the thread init was called
		// from.
		getHandler().postDelayed(_runnable, _delayMillis);
	}
	public static void post(Runnable _runnable) {
		getHandler().post(_runnable);
	}
	public static void postCancel(Runnable _runnable) {
		getHandler().removeCallbacks(_runnable);
	}
	public static boolean isNetworkAvailable() {
		// The force flag bypasses every connectivity check.
		if (mIsNetworkForceAble) return true;
		ConnectivityManager connectivityManager = (ConnectivityManager) getApplication().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) return false;
		// Mobile, Wi-Fi and WiMAX are tried in turn; any one that is both available and connected
		// is enough.
		if (isNetworkAvailaible(connectivityManager, ConnectivityManager.TYPE_MOBILE)) return true;
		if (isNetworkAvailaible(connectivityManager, ConnectivityManager.TYPE_WIFI)) return true;
		if (isNetworkAvailaible(connectivityManager, ConnectivityManager.TYPE_WIMAX)) return true;
		return false;
	}
	public static boolean isNetworkAvailaible(ConnectivityManager connectivityManager, int type) {
		NetworkInfo info = connectivityManager.getNetworkInfo(type);
		// A null NetworkInfo, meaning the manager reports no such network type, counts as
		// unavailable.
		if (info != null) if (info.isAvailable() && info.isConnected()) return true;
		return false;
	}
	public static boolean isWifiAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getApplication().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) return false;
		NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (info == null) return false;
		if (info.isAvailable() && info.isConnected()) return true;
		return false;
	}
	/**
	 * Set through setNetworkForceAble. While it is true, isNetworkAvailable reports true
	 * regardless of the real state, but isWifiAvailable still checks.
	 */
	public static boolean mIsNetworkForceAble = false;
	public static void setNetworkForceAble(boolean _isAble) {
		mIsNetworkForceAble = _isAble;
	}
	public static void toast(int resId) {
		// The string is resolved on the calling thread, while the Toast is created later on the
		// Handler's thread.
		getHandler().post(new Toaster(getApplication().getAppContext().getString(resId), Toast.LENGTH_SHORT));
	}
	public static void toastL(int resId) {
		getHandler().post(new Toaster(getApplication().getAppContext().getString(resId), Toast.LENGTH_LONG));
	}
	public static void toast(CharSequence text) {
		getHandler().post(new Toaster(text, Toast.LENGTH_SHORT));
	}
	public static void toastL(CharSequence text) {
		getHandler().post(new Toaster(text, Toast.LENGTH_LONG));
	}
	/**
	 * A String argument picks this overload over the CharSequence one, so the text is parsed as
	 * HTML; null is ignored instead of being posted.
	 */
	public static void toast(String text) {
		if (text == null) return;
		getHandler().post(new Toaster(Html.fromHtml(text), Toast.LENGTH_SHORT));
	}
	public static void toastL(String text) {
		if (text == null) return;
		getHandler().post(new Toaster(Html.fromHtml(text), Toast.LENGTH_LONG));
	}
	public static void toast(View view) {
		getHandler().post(new Toaster(view, Toast.LENGTH_SHORT));
	}
	public static void toastL(View view) {
		getHandler().post(new Toaster(view, Toast.LENGTH_LONG));
	}
	/**
	 * gravity must be zero or greater for the placement to apply, as checked in Toaster.run.
	 */
	public static void toast(View view, int gravity, int xOffset, int yOffset) {
		getHandler().post(new Toaster(view, Toast.LENGTH_SHORT, gravity, xOffset, yOffset));
	}
	public static void toastL(View view, int gravity, int xOffset, int yOffset) {
		getHandler().post(new Toaster(view, Toast.LENGTH_LONG, gravity, xOffset, yOffset));
	}
	
	/**
	 * The int duration is widened to the long that Vibrator.vibrate expects.
	 */
	public static void vibrate(int milliseconds) {
		((Vibrator) getApplication().getAppContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
	}
	/** 뷰에 사용할 새 고유 ID를 발급한다. */
	public static int getNewUniqueIdForView() {
		return sUniqueIDGenerator.incrementAndGet();
	}
	/** 해당 어플리케이션에서 사용할 안드로이드 어플리케이션 객체를 가져온다. */
	public static IJMProject_AndroidApp getApplication() {
		// The cast relies on the registered project implementing IJMProject_AndroidApp, which init
		// ensures by taking that type.
		return (IJMProject_AndroidApp)JMProject.getProject();
	}
	
	public static File getCacheDir(String _directoryName) {
		// Creates only one directory level with mkdir; the File is returned even if creation
		// failed.
		File file = new File(JMProject_AndroidApp.getApplication().getAppContext().getCacheDir().getAbsolutePath() + "/" + _directoryName);
		if (!file.exists()) file.mkdir();
		return file;
	}
	
	public static boolean isUSIMExist() {
		TelephonyManager telManager = (TelephonyManager)JMProject_AndroidApp.getApplication().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Any SIM state other than ABSENT, including unknown or locked states, counts as present.
		return telManager.getSimState()==TelephonyManager.SIM_STATE_ABSENT?false:true;
	}
	
	public static FileInputStream openAppFileInput(String _path) throws FileNotFoundException {
		// The path names a file inside the app's private files directory, handled through the
		// Context.
		return getApplication().getAppContext().openFileInput(_path);
	}
	
	public static FileOutputStream openAppFileOutput(String _path, int _MODE) throws FileNotFoundException {
		// _MODE takes a Context file mode such as Context.MODE_PRIVATE.
		return getApplication().getAppContext().openFileOutput(_path, _MODE);
	}
	
	public static boolean deleteAppFile(String _filePath) {
		return getApplication().getAppContext().deleteFile(_filePath);
	}
	
	public static boolean isUsableSDCard() {
		File file  = android.os.Environment.getExternalStorageDirectory();
		// Both read and write access on the external storage root are required.
		if (!file.canRead()) return false;
		if (!file.canWrite()) return false;
		return true;
	}
	
	/** 첫 번째와 두 번째 token 사이의 문자열에 스타일을 적용하고 token들은 제거한다. */
	public static CharSequence setSpanBetweenTokens(CharSequence text, String token, CharacterStyle... cs){
	      //Start TAG
	      int tokenLen = token.length();
	      // start points just past the first token, and end is the second token, searched for from
	      // start. For example, text a*b*c with token * gives start 2 and end 3, so b is styled
	      // and the result reads abc.
	      int start = text.toString().indexOf(token) + tokenLen;
	      int end = text.toString().indexOf(token, start);
	      
	      if(start > -1 && end > -1){
	          SpannableStringBuilder ssb = new SpannableStringBuilder(text);
	          for(CharacterStyle c : cs) ssb.setSpan(c, start, end, 0);
	          // The closing token is deleted before the opening one. Both indices are measured in
	          // the original text, so this order keeps them valid for the second delete.
	          ssb.delete(end, end +tokenLen);
	          ssb.delete(start-tokenLen, start);
	          text = ssb;
	      }
	      return text;
	  }
	
	/** 해당 스레드가 main thread인지 여부(main thread가 아닌 경우 false 리턴) */
	public static boolean isMainThread() {
		// myLooper is null on threads without a Looper, which also yields false.
		return Looper.myLooper() == Looper.getMainLooper();
	}
	
	/** loopback이 아닌 첫 번째 네트워크 주소를 반환한다. */
	public static String getLocalIpAddress() {
		try {
			// Interfaces and their addresses are visited in the order the platform reports them;
			// the first non-loopback address, IPv4 or IPv6, wins.
			for (final java.util.Enumeration<java.net.NetworkInterface> en = java.net.NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				final java.net.NetworkInterface intf = en.nextElement();
				for (final java.util.Enumeration<java.net.InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					final java.net.InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (final java.net.SocketException ex) {
			JMLog.ex(ex);
		}
		// Returns null when no such address exists or the interface list could not be read.
		return null;
	}
	
	/** Display의 Rotation과 크기를 기반으로 한 화면 방향 계산 */
	public static int getDeviceOrientation_WithDisplaySizeAndRotation() {
		WindowManager manager = (WindowManager)getApplication().getAppContext().getSystemService(Context.WINDOW_SERVICE);
		int rotation = manager.getDefaultDisplay().getRotation();
		DisplayMetrics metrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(metrics);
		int widthSize = metrics.widthPixels;
		int heightSize = metrics.heightPixels;
		// Decides whether the natural orientation is landscape. At ROTATION_0 or ROTATION_180 the
		// sizes are read as they are; at ROTATION_90 or ROTATION_270 they are swapped. A tablet
		// showing 800x1280 at ROTATION_90 has a width not greater than its height, so the flag is
		// true and the result is SCREEN_ORIENTATION_PORTRAIT.
		boolean isLandscapeByNaturalRotation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) ? (heightSize > widthSize ? false : true) : (widthSize > heightSize ? false : true);
		switch(rotation) {
    		case Surface.ROTATION_0:
        		return isLandscapeByNaturalRotation ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    		case Surface.ROTATION_90:
        		return isLandscapeByNaturalRotation ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    		case Surface.ROTATION_180:
        		return isLandscapeByNaturalRotation ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    		case Surface.ROTATION_270:
        		return isLandscapeByNaturalRotation ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    		    default:
        			log("Unknown screen orientation. Defaulting to landscape.");
        			return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
	}
	
	@Deprecated
	public static int getDeviceDefaultOrientation() {
		// Returns a Configuration.ORIENTATION_* value rather than an ActivityInfo constant, and
		// recomputes it on every call instead of reading the cached field.
		WindowManager windowManager = (WindowManager)getApplication().getAppContext().getSystemService(Context.WINDOW_SERVICE);
		Configuration config = getApplication().getAppContext().getResources().getConfiguration();
		int rotation = windowManager.getDefaultDisplay().getRotation();
		// if the device's natural orientation is landscape:
		if (((rotation == Surface.ROTATION_0|| rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT))
			sDeviceDefaultOrientation = Configuration.ORIENTATION_LANDSCAPE;
		// otherwise the device's natural orientation is portrait:
		else sDeviceDefaultOrientation = Configuration.ORIENTATION_PORTRAIT;
	    return sDeviceDefaultOrientation;
	}
	
	/** 화면 높이에서 StatusBar 높이(보이는 영역의 top)를 뺀 값을 반환한다. */
	public static int getDisplayHeightWithoutStatusBar(final Activity _activity) {
		Rect rectgle = new Rect();
		Window window = _activity.getWindow();
		// The visible display frame starts below the status bar, so its top coordinate is taken as
		// the status bar height. With a height of 1280 and a top of 50, the result is 1230.
		window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
		int statusBarHeight = rectgle.top;
		// getDisplayHeight returns the cached portrait height, so in landscape this subtracts from
		// the long side.
		return getDisplayHeight() - statusBarHeight;
	}
	
	public static void acquireUncaughtExceptionHandler(Object _uncaughtExceptionHandler) {
		// A null list makes both this method and releaseUncaughtExceptionHandler throw
		// IllegalStateException.
		JMVector<Object> uehMaps = JMExceptionManager_AndroidApp.sUEHMaps;
		if (uehMaps != null) {
			// A handler already in the list is not added again; instead, the duplicate is reported
			// through JMLog.uex.
			if (uehMaps.indexOf(_uncaughtExceptionHandler) < 0) JMExceptionManager_AndroidApp.sUEHMaps.add(_uncaughtExceptionHandler);
			else JMLog.uex(new java.io.IOException("Duplicated acquire " + _uncaughtExceptionHandler));
		}
		else throw new IllegalStateException("AcquireMode를 사용하지 않는데 이 함수를 호출하다니!");
	}
	
	public static void releaseUncaughtExceptionHandler(Object _uncaughtExceptionHandler) {
		JMVector<Object> uehMaps = JMExceptionManager_AndroidApp.sUEHMaps;
		// Removes the handler from the same shared list that acquireUncaughtExceptionHandler adds
		// to.
		if (uehMaps != null) uehMaps.removeElement(_uncaughtExceptionHandler);
		else throw new IllegalStateException("AcquireMode를 사용하지 않는데 이 함수를 호출하다니!");
	}
	
	/** 예외와 메시지, 현재 액티비티 스택을 로그 문자열로 변환한다. */
	public static String toLog(Throwable _t, String _message) {
		// Fills a JMException with the exception manager's static app and platform info, the
		// throwable's stack trace and the current time.
		JMException exep = new JMException();
		exep.mAppInfo = JMExceptionManager_AndroidApp.sAppInfo;
		exep.mClientPlatform = JMExceptionManager_AndroidApp.sClientPlatform;
		exep.mStackTrace = JMLog.getStackTrace(_t);
		exep.mExceptionTime.updateToCurrentTime();
		// The current activity and content stack from getActivityStack is appended after the
		// message, one entry per line.
		exep.mExceptionMessage = _message + "\n" + getActivityStack();
		return exep.toLog();
	}
}

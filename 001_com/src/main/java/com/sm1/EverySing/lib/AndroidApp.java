/*
 * Serves as the Android Application for EverySing: it answers the settings the shared library asks
 * for through IJMProject_AndroidApp, runs startup once the library is found uninitialized, and
 * sends JMM messages to a server over sockets. In sendJMM, connectSocket always opens an SSL
 * socket, JMMWrapper_Java writes the message, and any failure is turned into a reply code and
 * message stored on the JMM itself. The static appContext is set in onCreate, and getAppContext
 * returns null before that. A process-wide uncaught exception handler swallows crashes tied to ad
 * or YouTube code and passes every other crash to the handler that was installed before it. Memory
 * callbacks pass straight to the Glide manager.
 */
package com.sm1.EverySing.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.JMString;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;

import app.analytics.ChromecastManager;
import app.notification.NotificationChannels;
import app.resources.KakaoInit;

import android.app.Application;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class AndroidApp extends Application implements IJMProject_AndroidApp{
	/**
	 * Static so code without a Context can reach the application; it stays null until onCreate
	 * runs.
	 */
	public static Context appContext;
	public static void log(String message) {JMLog.e("AndroidApp] " + message);}

	@Override public String format(String message, Object... arguments) {
		return String.format(message, arguments);
	}
	@Override public Context	getAppContext() {return appContext;}
	@Override public Class<? extends MLActivity>			getDefaultActivityClass() {
		return Activity_Default.class;
	}
	@Override public Class<? extends MLContent>				getDefaultMLContentClass() {
		return C00Root_View.class;
	}
	@Override public View		 getLoginLayout(MLContent whatContent) {
		return null;
	}
	@Override public JMLanguage getLanguage() {return Tool_App.getCurrentLanguage();}
	/**
	 * Always reports logged in, whatever Manager_Login holds.
	 */
	@Override public boolean isLogined() {return true;}
	/**
	 * A new SimpleDateFormat is built on each call because that class is not thread-safe; the text
	 * must match the 24-hour pattern, for example "yyyy-MM-dd HH:mm:ss", or parse throws.
	 */
	@Override public Date parseFromDateTimeFormat(String dateTime) throws Exception {return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);}

	public BroadcastReceiver configChangeReceiver = null;

	// Returns the given value unchanged
	public static int identity(int value) {
		return value;
	}

	@Override public void onCreate() 	{
		super.onCreate();
		appContext = this;
		System.setProperty("org.bytedeco.javacpp.maxphysicalbytes", "0");
		System.setProperty("org.bytedeco.javacpp.maxbytes", "0");

		// Skipped when JMProject already reports itself initialized, so library setup and the
		// handler install are not repeated.
		if (!JMProject.isInitialized()) {

			boolean isTestVersion = false;
			boolean isDebug = false;
			// A versionName ending in "test" marks a test build. Any failure here leaves the flag
			// false and shows the message as a toast.
			try{isTestVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName.endsWith("test");}
			catch(Throwable throwable){JMProject_AndroidApp.toastL(throwable.getMessage());}
			// For EverySing
			JMProject_AndroidApp.init(this, "", "", 5015, 5, Tool_JMM.OrderJMMs, String.format("EverySing_%04d_%s", 5015, "AndroidApp"), isTestVersion, false);
			// isDebug is never set to true above, so debug logging follows isTestVersion alone.
			JMLog.setDebugging(isTestVersion || isDebug);

			// CUSTOM EXCEPTION HANDLER
			previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.UncaughtExceptionHandler expectedThreadExceptionHandler = new Thread.UncaughtExceptionHandler(){
				public final String[] ignoredThreadNames =
					{
						"AdWorker",
						"com.google.android.gms.ads",
						"com.google.android.apps.youtube.api"
					};
				@Override public void uncaughtException(Thread thread, Throwable throwable) {
					boolean isExceptionThrownFromExpectedThread = false;
					// The thread name, message and stack trace are joined into one string, so a
					// match anywhere counts. For example, a crash on the main thread with a frame
					// in com.google.android.gms.ads is swallowed too.
					String checkString = thread.getName() + throwable.getMessage() + JMLog.getStackTrace(throwable);
					for (String forcheckString : ignoredThreadNames) {
						if (checkString.contains(forcheckString)) {
							isExceptionThrownFromExpectedThread = true;
							break;
						}
					}

					// A matched crash is only logged and reported through JMLog.ex. Returning here
					// keeps the previous handler from seeing it, so the process is not brought
					// down.
					if (isExceptionThrownFromExpectedThread) {
						log("ADMOB : AdWorker thread thrown an exception.\n" + JMLog.getStackTrace(throwable));
						JMLog.ex(throwable, "ThreadName: " + thread.getName() + "\nMessage: " + throwable.getMessage() + "\nStackTrace: " + JMLog.getStackTrace(throwable));
						return;
					}

					if (previousExceptionHandler != null) {
						previousExceptionHandler.uncaughtException(thread, throwable);
					}
					else {
						throw new RuntimeException("No default uncaught exception handler.", throwable);
					}
				}
			};
			Thread.setDefaultUncaughtExceptionHandler(expectedThreadExceptionHandler);
			NotificationChannels.createNotificationChannel(this);

			KakaoInit.init(this, getString(R.string.kakao_app_key));
			ChromecastManager.getInstance().registerScreenReceiver();
			Manager_Pref.CZZ_App_Initialize.set(true);
			Manager_Login.checkSavedLogin();
			new StartedActivityCounter(this);
			AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		}

		// Created and registered on every onCreate, outside the init guard. It is kept in a field
		// so onTerminate can unregister it.
		configChangeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				AndroidApp.identity(-1);
			}
		};

		registerReceiver(configChangeReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Manager_Glide.getInstance().clearAllCache();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Manager_Glide.getInstance().trimMemory(level);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if(configChangeReceiver != null)
		{
			unregisterReceiver(configChangeReceiver);
		}
	}

	public Thread.UncaughtExceptionHandler previousExceptionHandler = null;



	// SEND JMM
	@Override public boolean sendJMM(JMM jmm, String serverDomain, String serverCode, int serverPort, int timeoutMilliseconds, int serverId) {
		// Stays false unless JMMWrapper_Java reports a successful exchange.
		boolean result = false;
		Socket socket  = null;

		try {
			socket = connectSocket(jmm, serverDomain, serverPort, timeoutMilliseconds, true);
			if (socket != null) {
				result = JMMWrapper_Java.sendJMM(jmm, socket);
				socket.close();
				// already closed, nothing left for the finally block
				socket = null;
			}
		}
		catch(SocketTimeoutException socketTimeoutException)	{
			// Failures to reach the server (timeout, socket error, unknown host) set code -2.
			// Other failures set -1.
			log(JMLog.getStackTrace(socketTimeoutException));
			jmm.Reply_ZZ_ResultCode 	= -2;
			jmm.Reply_ZZ_ResultMessage = JMString.Error.CantConnectToServer.get();
		}
		catch(SocketException socketException)	{
			log(JMLog.getStackTrace(socketException));
			jmm.Reply_ZZ_ResultCode 	= -2;
			jmm.Reply_ZZ_ResultMessage = JMString.Error.CantConnectToServer.get();
		}
		catch(InterruptedIOException interruptedIOException)	{
			log(JMLog.getStackTrace(interruptedIOException));
			jmm.Reply_ZZ_ResultCode 	= -1;
			jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
		}
		catch(IllegalArgumentException illegalArgumentException)	{
			log(JMLog.getStackTrace(illegalArgumentException));
			jmm.Reply_ZZ_ResultCode 	= -1;
			jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
		}
		catch (UnknownHostException unknownHostException)
		{
			log(JMLog.getStackTrace(unknownHostException));
			jmm.Reply_ZZ_ResultCode 	= -2;
			jmm.Reply_ZZ_ResultMessage = JMString.Error.CantConnectToServer.get();
		}
		catch (Throwable e)
		{
			// Catches everything not listed above, such as SSLPeerUnverifiedException or a
			// handshake failure from connectSocket, without logging it.
			jmm.Reply_ZZ_ResultCode 	= -1;
			jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
		}
		finally	{
			// After a successful send the socket is already null, so only a socket left open by a
			// failed send is closed here.
			closeSocketAsync(socket);
		}

		if(result != true){

			// This one specific code is replaced by the generic -1 and its message.
			if(jmm.Reply_ZZ_ResultCode == -504929102) {
				jmm.Reply_ZZ_ResultCode = -1;
				jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
			}
			// Set on every failed send, whatever the reply code.
			jmm.List_Reply_DontMore = true;
		}

		return result;
	}

	// UTILITIES
	public final Socket connectSocket(JMM jmm, String serverDomain, int serverPort, int timeoutMilliseconds, boolean isSSL) throws Throwable {
		// Tool_App may replace the domain and port for this JMM, and the replaced values are used
		// for both connecting and hostname checking.
		serverDomain = Tool_App.resolveServerDomain(jmm, serverDomain);
		serverPort   = Tool_App.resolveServerPort(jmm, serverPort);
		Socket socket = null;
		if (isSSL)	{
			SSLSocketFactory sslSocketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
			Socket plainSocket = new Socket();
			SSLSocket sSLSocket = null;
			try {
				// The TCP connect gets its own timeout. SSL is then layered on top with autoClose
				// true, so closing the SSL socket also closes the plain one.
				plainSocket.connect(new InetSocketAddress(InetAddress.getByName(serverDomain), serverPort), timeoutMilliseconds);
				sSLSocket = (SSLSocket)sslSocketFactory.createSocket(plainSocket, serverDomain, serverPort, true);
				socket = sSLSocket;
				// This read timeout covers the handshake and every later read on the socket.
				sSLSocket.setSoTimeout(timeoutMilliseconds);
				sSLSocket.startHandshake();
			}
			catch (Throwable throwable) {
				(sSLSocket != null ? sSLSocket : plainSocket).close();
				throw throwable;
			}
			// A raw SSLSocket does not check the hostname by itself, so the session is checked
			// against the domain with HttpsURLConnection's default verifier.
			if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(serverDomain, sSLSocket.getSession())) {
				sSLSocket.close();
				throw new SSLPeerUnverifiedException("Hostname " + serverDomain + " not verified");
			}
		}
		else {
			socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(InetAddress.getByName(serverDomain), serverPort), timeoutMilliseconds);
			}
			catch (UnknownHostException unknownHostException) {
				// On UnknownHostException the lookup and connect are tried once more. A second
				// failure propagates to the caller.
				unknownHostException.getMessage();
				socket.connect(new InetSocketAddress(InetAddress.getByName(serverDomain), serverPort), timeoutMilliseconds);
			}
			socket.setSoTimeout(timeoutMilliseconds);
		}
		return socket;
	}
	public final void closeSocketAsync(final Socket socket){
		// Closing runs on a new thread so the caller is not blocked. An unconnected or null socket
		// is left alone.
		if (socket != null && socket.isConnected()){
			Thread thread = new Thread(){
				@Override
				public void run() {
					// isConnected stays true after close on a once-connected socket, so the break
					// is what ends the loop. A close that throws is retried.
					while (socket != null && socket.isConnected()) {
						try {
							socket.close();
							break;
						}
						catch (Throwable throwable) {}
					}
				}
			};
			thread.start();
		}
	}
}

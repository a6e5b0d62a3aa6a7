package app.network.request;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.google.gson.Gson;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.rest.Compressor;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import app.util.text.StringUtils;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests on EXECUTOR_FOR_REQUEST. Non-GET bodies are deflated and Base64-encoded by
 * RequestTask, and responses are decoded back by CompressedResponseHandler.
 */
public class RequestManager {

	//==============================================================================================
	// Constructor
	
	public RequestManager(Object config) {
		// Adds both timeout types to the retry handler's static list, which is shared by all instances
		// rather than held per manager.
		AsyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
		AsyncHttpClient.allowRetryExceptionClass(ConnectTimeoutException.class);
	}
	
	//==============================================================================================
	// Singleton
	
	public static class SingletonHolder {
		/**
		 * Built once, on first getInstance(), by class initialization without explicit locking.
		 */
		public static final RequestManager instance = new RequestManager(null);
	}
	
	public static RequestManager getInstance() {
		return SingletonHolder.instance;
	}
	
	//==============================================================================================
	// Field - Non-static
	
	public AsyncHttpClient client;
	
	/**
	 * Created lazily in RequestTask.onPostExecute, like client.
	 */
	public AsyncHttpClient secondaryClient;

	//==============================================================================================
	// Field - Static
	
	public static final int REQUEST_GET = 0;

	/**
	 * Codes for requestType. RequestTask sends nothing for a value outside 0..3, and only GET goes
	 * without a compressed body.
	 */
	public static final int REQUEST_POST = 1;
	
	public static final int REQUEST_PUT = 2;
	
	public static final int REQUEST_DELETE = 3;
	
	private static final com.google.gson.Gson gsonInstance = new com.google.gson.Gson();
	

	/** {@link RequestTask}를 수행하기 위해 사용되는 {@link ThreadPoolExecutor} */	
	public static final Executor EXECUTOR_FOR_REQUEST;
	
	
	/** 스레드 풀에 할당을 기다리는 {@link Runnable} 큐 */
	public static final BlockingQueue<Runnable> REQUEST_QUEUE = new LinkedBlockingQueue<Runnable>(128);
	
	/** 스레드 생성 도우미 */
	public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		/** Thread 번호 */
		private final AtomicInteger threadNumber;
		
		{
			threadNumber = new AtomicInteger(1);
		}

		public Thread newThread(Runnable r) {
			return new Thread(r, StringUtils.newBuilderWithString("RequestManager Thread #").append(threadNumber.getAndIncrement()).toString());
		}
	};
	
	static {
		// Same sizing as ThreadPools but with its own queue and thread names. Request encoding and
		// response decoding both run here, so a full queue can drop the oldest task of either
		// kind.
		EXECUTOR_FOR_REQUEST = new ThreadPoolExecutor(ThreadPools.CORE_POOL_SIZE, ThreadPools.MAXIMUM_POOL_SIZE, ThreadPools.KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, REQUEST_QUEUE, THREAD_FACTORY,new ThreadPoolExecutor.DiscardOldestPolicy());
	}
	
	//==============================================================================================
	// Methods
	
	public static void addCommonMapParams(RequestManager self, Context context, RequestParams requestParams) {
		// Adds the common Call_ZZ_ fields to GET query params. All fields except the user UUID are
		// written unconditionally over any caller value with the same key.
		final String PARAM_KEY_APP_VERSION = "Call_ZZ_AppVersion";
		final String PARAM_KEY_COUNTRY_ISO = "Call_ZZ_CountryISO";
		final String PARAM_KEY_LANGUAGE_ISO = "Call_ZZ_LanguageISO";
		final String PARAM_KEY_PLATFORM = "Call_ZZ_Platform";
		
		// App version.
		int appVersion = JMProject_AndroidApp.getAppVersionCode();
		requestParams.put(PARAM_KEY_APP_VERSION, String.valueOf(appVersion));
		
		// Country iso.
		String countryIso = Tool_App.getCountryIso();
		requestParams.put(PARAM_KEY_COUNTRY_ISO, countryIso);
		
		// Language iso.
		String languageIso = Tool_App.getLanguageIso();
		requestParams.put(PARAM_KEY_LANGUAGE_ISO, languageIso);
		
		// Platform.
		requestParams.put(PARAM_KEY_PLATFORM, String.valueOf(0));
		
		// User UUID.
		final String PARAM_KEY_USER_UUID = "Call_ZZ_UserUUID";
		// A caller-supplied UUID wins if the key is present in any of the five parameter maps.
		if (!requestParams.has(PARAM_KEY_USER_UUID)) {
			requestParams.put(PARAM_KEY_USER_UUID, String.valueOf(Manager_User.getUserUUID()));
		}
		
		// Device ID.
		String deviceId = Tool_App.getDeviceId();
		requestParams.put("Call_ZZ_DeviceID", deviceId);

		// Easter Egg.
		// QA.
		requestParams.put("Call_ZZ_IsQA", Manager_Pref.CZZ_EasterEgg_IsQA.get());

		// Use test database.
		requestParams.put("Call_ZZ_IsTestDB", false);
	}
	
	
	/**
	 * JSON counterpart of addCommonMapParams. Keys must stay in step with it. Here the version and
	 * platform go as JSON numbers, not strings.
	 */
	public final void addCommonJsonParams(JSONObject jsonObject) throws JSONException {
		final String PARAM_KEY_APP_VERSION = "Call_ZZ_AppVersion";
		final String PARAM_KEY_COUNTRY_ISO = "Call_ZZ_CountryISO";
		final String PARAM_KEY_LANGUAGE_ISO = "Call_ZZ_LanguageISO";
		final String PARAM_KEY_PLATFORM = "Call_ZZ_Platform";
		
		// App version.
		int appVersion = JMProject_AndroidApp.getAppVersionCode();
		jsonObject.put(PARAM_KEY_APP_VERSION, appVersion);
		
		// Country iso.
		String countryIso = Tool_App.getCountryIso();
		jsonObject.put(PARAM_KEY_COUNTRY_ISO, countryIso);
		
		// Language iso.
		String languageIso = Tool_App.getLanguageIso();
		jsonObject.put(PARAM_KEY_LANGUAGE_ISO, languageIso);
		
		// Platform.
		jsonObject.put(PARAM_KEY_PLATFORM, 0);
		
		// User UUID.
		final String PARAM_KEY_USER_UUID = "Call_ZZ_UserUUID";
		// Keeps a caller-supplied UUID.
		if (!jsonObject.has(PARAM_KEY_USER_UUID))
			jsonObject.put(PARAM_KEY_USER_UUID, Manager_User.getUserUUID());
		
		// Device ID.
		String deviceId = Tool_App.getDeviceId();
		jsonObject.put("Call_ZZ_DeviceID", deviceId);

		// Easter Egg.
		// QA.
		jsonObject.put("Call_ZZ_IsQA", Manager_Pref.CZZ_EasterEgg_IsQA.get());

		// Use test database.
		jsonObject.put("Call_ZZ_IsTestDB", false);
	}
	
	
	/**
	 * params must be non-null. When offline, failure is posted to run later. If posting throws,
	 * onFailure runs right away on the calling thread.
	 */
	public void request(Context context, int requestType, String url, Map<String, Object> params, ResponseCallback callback) {
		// Case-1. 인터넷 연결 안 됨.
		if(JMProject_AndroidApp.isNetworkAvailable() == false) {
			try {
				JMProject_AndroidApp.post(new CallbackFailureTask(this, callback));
			} catch (Exception e) {
				callback.onFailure(null, null);
			}
			return;
		}
		
		// Case-2. 인터넷 연결 됨.
		// Append Json params.
		final Map<String, Object> jsonParams = new HashMap<String, Object>(params);
		final JSONObject jsonObject = new JSONObject(jsonParams);
		try {
			// A failure here is only logged, and the request is still sent, possibly with only
			// some of the common fields.
			addCommonJsonParams(jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Request on executor
		new RequestTask(this, requestType, false, context, callback, jsonParams, url).executeOnExecutor(EXECUTOR_FOR_REQUEST, jsonObject);
	}
	
	//==============================================================================================
	// Class  - CompressedResponseHandler
	
	public class CompressedResponseHandler extends AsyncHttpResponseHandler {

		//==========================================================================================
		// Constructor
		
		/**
		 * Creates a new handler that will handle the response
		 *
		 * @param context
		 * Context of request
		 * @param synchronous
		 * whether to wait for the result and call the callback directly, not from onPostExecute
		 * @param callback
		 * ( {@link ResponseCallback ResponseCallback } )
		 */
		public CompressedResponseHandler(Context context, boolean synchronous, ResponseCallback callback) {
			super();
			this.synchronous = synchronous;
			this.callback = callback;
		}

		//==========================================================================================
		// Field
		
		public ResponseCallback callback = null;
		
		public boolean synchronous = false;

		//==========================================================================================
		// Method
		
		/**
		 * 서버 응답 처리
		 * <ol>
		 * <li>응답 본문이 없으면 실패로 처리</li>
		 * <li>응답 본문이 있으면 압축을 풀어 {@link ResponseCallback#responseType}으로 변환</li>
		 * </ol>
		 */
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
			// Network Error
			if (bytes == null || bytes.length == 0) {
				// An empty or missing body counts as failure whatever statusCode is.
				if (callback != null)
					callback.onFailure(null, null);

				return;
			}

			// Decodes off the main thread, and onPostExecute delivers on the main thread. Expected
			// body: Base64 of zlib-deflated UTF-8 JSON.
			class Task extends AsyncTask<byte[], Void, Object> {

				@Override
				protected Object doInBackground(byte[]... params) {
					// Base64 decoding & inflating (zlib-compressed)

					String inflatedData = null;
					Object data = null;
					byte[] decodedByte = null;
					try{

						decodedByte = Base64.decode(params[0], Base64.DEFAULT);
						// Inflated as the other REST client does; null after a bad stream, which ends in onFailure.
						inflatedData = new Compressor().decompressToString(decodedByte);

						// Convert JSON to the response type.
						if (inflatedData != null && callback != null) {
							// Any exception, including a Gson parse error, leaves data null, so
							// the callback gets onFailure.
							data = gsonInstance.fromJson(inflatedData, callback.responseType);
						}
					} catch(Exception e) {
						e.printStackTrace();
					}

					return data;
				}

				@Override
				protected void onPostExecute(Object data) {
					if (synchronous == true)
						return;
					if (data != null && callback != null)
						callback.onSuccess(data);
					else if (callback != null)
						callback.onFailure(null, null);
				}
			}

			Task task = new Task();
			task.executeOnExecutor(EXECUTOR_FOR_REQUEST, bytes);
			// synchronous mode
			if (synchronous == true) {
				try {
					Object responseData;

					// Blocks the calling thread until decoding finishes.
					responseData = task.get();

					if (responseData != null && callback != null)
						callback.onSuccess(responseData);
					else if (callback != null)
						callback.onFailure(null, null);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/** A failed exchange (error status or no connection) goes to the callback as onFailure. */
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
			if (callback != null)
				callback.onFailure(error, null);
		}
	}

}

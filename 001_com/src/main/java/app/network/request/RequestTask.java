/*
 * Builds and sends one HTTP request in the two stages of an AsyncTask. On a worker thread,
 * doInBackground turns the JSON body of any non-GET request into a zlib-deflated, Base64-encoded
 * string; GET requests skip this and yield null. On the UI thread, onPostExecute picks or lazily
 * creates the manager's primary or secondary AsyncHttpClient, wraps the callback in an
 * asynchronous CompressedResponseHandler and dispatches by request type. GET sends the map params
 * plus the common map params as request params, while POST, PUT and DELETE send the encoded body
 * as an application/json entity.
 */
package app.network.request;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.zip.Deflater;

import org.json.JSONObject;

public class RequestTask extends AsyncTask<JSONObject, Void, String> {
	
	//==============================================================================================
	// Constructor
	
	public RequestTask(RequestManager manager, int requestType,	boolean useSecondaryClient, Context context, ResponseCallback callback, Map<String, Object> params, String url) {
		this.manager = manager;
		this.requestType = requestType;
		this.useSecondaryClient = useSecondaryClient;
		this.context = context;
		this.callback = callback;
		this.params = params;
		this.url = url;
	}
	
	//==============================================================================================
	// Fields

	public final RequestManager manager;
	
	public final int requestType;

	public final boolean useSecondaryClient;
	
	public final Context context;
	
	public final ResponseCallback callback;
	
	public final Map<String, Object> params;
	
	public final String url;
	
	//==============================================================================================
	// Methods
	
	@Override
	protected String doInBackground(JSONObject... params) {
		String dataJson = null;
		// Only non-GET bodies are encoded; params[0] is the JSON object passed to
		// executeOnExecutor, which RequestManager.request has already filled with the common JSON
		// params.
		if (requestType != RequestManager.REQUEST_GET) {
			dataJson = params[0].toString();

			byte[] result = null;
			try {
				byte[] inputbuff = dataJson.getBytes("UTF-8");

				// Deflates in a single call into a buffer sized to the input length plus 1000
				// bytes, then copies only the byteCnt bytes produced into an exactly sized array.
				Deflater compresser = new Deflater();
				compresser.setInput(inputbuff);
				compresser.finish();

				byte[] outputbuff = new byte[inputbuff.length + 1000];
				int byteCnt = compresser.deflate(outputbuff);
				compresser.end();

				result = new byte[byteCnt];
				System.arraycopy(outputbuff, 0, result, 0, byteCnt);

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// Base64.DEFAULT wraps lines and ends with a newline; trim strips the trailing
			// whitespace so the body ends with encoded data.
			String temp = Base64.encodeToString(result, Base64.DEFAULT).trim();
			dataJson = new StringBuffer(temp).toString();
		}
		return dataJson;
	}
	
	@Override
	protected void onPostExecute(String dataJson) {
		try {
			AsyncHttpClient client;
			// Clients are created on first use and stored on the shared manager, so later tasks
			// reuse the same instance; this runs on the UI thread.
			if (useSecondaryClient) {
				if (manager.secondaryClient == null)
					manager.secondaryClient = new AsyncHttpClient();

				client = manager.secondaryClient;
			} else {
				if (manager.client == null)
					manager.client = new AsyncHttpClient();

				client = manager.client;
			}

			RequestManager.CompressedResponseHandler handler = manager.new CompressedResponseHandler(context, false, callback);

			StringEntity stringEntity = null;
			if (requestType != RequestManager.REQUEST_GET) {
				stringEntity = new StringEntity(dataJson.toString(), ContentType.create(ContentType.APPLICATION_JSON.getMimeType(), !TextUtils.isEmpty("UTF-8") ? Charset.forName("UTF-8") : null));
				stringEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
			}

			switch (requestType) {
			case RequestManager.REQUEST_GET:
				RequestParams requestParam = new RequestParams();
				// For GET, the constructor's map supplies the params rather than the JSON object;
				// addCommonMapParams then adds the common keys, keeping any user UUID already
				// present.
				for (String key : this.params.keySet()) {
					requestParam.put(key, this.params.get(key));
				}
				RequestManager.addCommonMapParams(manager, context, requestParam);
				client.get(url, requestParam, handler);
				break;
			case RequestManager.REQUEST_POST: {
				client.post(context, url, stringEntity, null, handler);
				break;
			}
			case RequestManager.REQUEST_PUT: {
				client.put(context, url, stringEntity, null, handler);
				break;
			}
			case RequestManager.REQUEST_DELETE: {
				client.delete(context, url, stringEntity, null, handler);
				break;
			}
			}
		} catch (Exception e) {
			// Any exception while building or sending is only printed, so the callback is not told
			// of it.
			e.printStackTrace();
		}
	}
}

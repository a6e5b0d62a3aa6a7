package app.network.request;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import app.http.async.AsyncClient;
import app.http.async.DeleteRequest;
import app.http.async.QueryParams;
import app.util.common.ApiHelper;

import lib.http.client.methods.EntityRequest;
import lib.http.client.methods.PostRequest;
import lib.http.client.methods.PutRequest;
import lib.http.entity.MediaType;
import lib.http.entity.TextEntity;
import lib.http.message.SimpleHeader;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.zip.Deflater;

import org.json.JSONObject;

/**
 * Encodes the body in the background, then sends from onPostExecute on the main thread. The
 * JSONObject argument already holds the common fields, while params holds only the caller's, which
 * GET uses.
 */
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
		// GET has no body, so null is returned and onPostExecute builds query params instead.
		if (requestType != RequestManager.REQUEST_GET) {
			dataJson = params[0].toString();

			byte[] result = null;
			try {
				byte[] inputbuff = dataJson.getBytes("UTF-8");

				Deflater compresser = new Deflater();
				compresser.setInput(inputbuff);
				compresser.finish();

				// A single deflate call into a buffer 1000 bytes longer than the input. For
				// example, 5000 bytes of JSON get a 6000-byte buffer.
				byte[] outputbuff = new byte[inputbuff.length + 1000];
				int byteCnt = compresser.deflate(outputbuff);

				result = new byte[byteCnt];
				System.arraycopy(outputbuff, 0, result, 0, byteCnt);

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// Base64.DEFAULT ends with a line break, which trim() removes. Inner line breaks
			// remain.
			String temp = Base64.encodeToString(result, Base64.DEFAULT).trim();
			dataJson = new StringBuffer(temp).toString();
		}
		return dataJson;
	}
	
	@Override
	protected void onPostExecute(String dataJson) {
		try {
			AsyncClient client;
			// Clients are created on first use and kept on the manager. This always runs on the
			// main thread, so two tasks never create them at once.
			if (useSecondaryClient) {
				if (manager.secondaryClient == null)
					manager.secondaryClient = new AsyncClient();

				client = manager.secondaryClient;
			} else {
				if (manager.client == null)
					manager.client = new AsyncClient();

				client = manager.client;
			}

			// Always asynchronous here, so the callback arrives from the decoding task's
			// onPostExecute.
			RequestManager.CompressedResponseHandler handler = manager.new CompressedResponseHandler(context, false, callback);

			TextEntity stringEntity = null;
			if (requestType != RequestManager.REQUEST_GET) {
				stringEntity = new TextEntity(dataJson.toString(), MediaType.create(MediaType.APPLICATION_JSON.mimeType, !ApiHelper.isEmpty("UTF-8") ? Charset.forName("UTF-8") : null));
				stringEntity.contentType = new SimpleHeader("Content-Type", "application/json");
			}

			switch (requestType) {
			case RequestManager.REQUEST_GET:
				QueryParams requestParam = new QueryParams();
				for (String key : this.params.keySet()) {
					requestParam.putObject(key, this.params.get(key));
				}
				// Added after the caller's params, so the common fields replace same-named keys,
				// except the user UUID.
				RequestManager.addCommonMapParams(manager, context, requestParam);
				client.get(url, requestParam, handler);
				break;
			case RequestManager.REQUEST_POST: {
				EntityRequest request = new PostRequest(URI.create(url).normalize());
				if (stringEntity != null)
					request.entity = stringEntity;
				client.sendRequest(client.httpClient, client.httpContext, request, null, handler, context);
				break;
			}
			case RequestManager.REQUEST_PUT: {
				EntityRequest request = new PutRequest(URI.create(url).normalize());
				if (stringEntity != null)
					request.entity = stringEntity;
				client.sendRequest(client.httpClient, client.httpContext, request, null, handler, context);
				break;
			}
			case RequestManager.REQUEST_DELETE: {
				EntityRequest request = new DeleteRequest(URI.create(url).normalize());
				if (stringEntity != null)
					request.entity = stringEntity;
				client.sendRequest(client.httpClient, client.httpContext, request, null, handler, context);
				break;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

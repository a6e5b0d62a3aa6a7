/*
 * Sends app API requests: for every mode except GET, it zlib-compresses and Base64-encodes the
 * JSON body, and it decodes replies the same way. requestApi copies the caller's map, adds the
 * standard "Call_ZZ_" fields and runs an AsyncTask on a shared thread pool. The task's background
 * step builds the compressed body, and its onPostExecute picks one of two lazily created HTTP
 * clients and sends the request. EverysingAsyncHttpResponseHandler Base64-decodes and inflates the
 * reply, parses it with the caller's GsonHttpCompressedResponseHandler, and reports onSuccess or
 * onFailure.
 */
package com.sm1.EverySing.lib.rest;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.IOException;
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

import app.network.request.ThreadPools;

public class RequestManager {
    /**
     * The holder class is loaded only on the first call, so the single instance is created lazily.
     */
    public static RequestManager inst() {
        return SingletonHolder.single;
    }

    private static class SingletonHolder
    {
        final static RequestManager single = new RequestManager();
    }

    /**
     * The queue holds at most 128 waiting tasks.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(128);

    private static final ThreadFactory sTHreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            // Names threads "RequestManager Thread #1", "#2" and so on, from a counter shared by
            // the whole pool.
            return new Thread(r, "RequestManager Thread #" + mCount.getAndIncrement());
        }
    };

    /**
     * Keeps idle threads beyond the core size for 1 second. With all threads busy and 128 tasks
     * queued, DiscardOldestPolicy drops the oldest waiting task to admit the new one, so that
     * request's callback never fires.
     */
    public static final Executor EXECUTOR_FOR_REQUEST = new ThreadPoolExecutor(ThreadPools.CORE_POOL_SIZE,
            ThreadPools.MAXIMUM_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            sPoolWorkQueue,
            sTHreadFactory,
            new ThreadPoolExecutor.DiscardOldestPolicy());

    protected static final String TAG = "RequestManager";
    static Gson mGson = new Gson();

    /**
     * Normal-priority client, shared by getAsyncHttpClient and requestApi calls made without high
     * priority.
     */
    AsyncHttpClient mAsyncClient;
    /**
     * Separate client, created on first use, for requests made with bUseHighPriority set.
     */
    AsyncHttpClient mAsyncClientHighPriority;

    private RequestManager() {
        // Lets AsyncHttpClient retry requests that fail with socket or connect timeouts; this runs
        // once because the instance is a singleton.
        AsyncHttpClient.allowRetryExceptionClass(SocketTimeoutException.class);
        AsyncHttpClient.allowRetryExceptionClass(ConnectTimeoutException.class);
    }

    public AsyncHttpClient getAsyncHttpClient() {
        if (mAsyncClient == null)
            mAsyncClient = new AsyncHttpClient();

        return mAsyncClient;
    }

    /**
     * Values for requestMode. A value outside these four still builds a body, but no branch sends
     * it, so the callback is never invoked.
     */
    public static final int REQUEST_GET = 0;
    public static final int REQUEST_POST = 1;
    public static final int REQUEST_PUT = 2;
    public static final int REQUEST_DELETE = 3;

    public interface Response2 {
        public void onComplete(boolean bSuccess, Map<String, Object> map);
    }

    public void requestApi(Context context, int nRequestType, String url, final Map<String, Object> map, final GsonHttpCompressedResponseHandler callback) {
        requestApi(context, false, nRequestType, url, map, callback);
    }

    public void requestApi(final Context context, final boolean bUseHighPriority, final int requestMode, final String url, final Map<String, Object> map, final GsonHttpCompressedResponseHandler callback) {

        // When offline, the failure callback is posted through Tool_App.post. If posting throws,
        // it is called directly on the current thread, and no request is made.
        if (!Tool_App.isNetworkAvailable()) {

            try {
                Tool_App.post(new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onFailure(null, null);
                    }
                });
            } catch (Exception e) {
                if (callback != null)
                    callback.onFailure(null, null);
            }
            return;
        }


        // The copy fixes the request contents at call time, and the GET branch later reads it for
        // query parameters.
        final Map<String, Object> cloneMap = new HashMap<String, Object>(map);
        final JSONObject jsonData = new JSONObject(cloneMap);

        try {
            // A failure part-way through adding default fields is only printed, so the request
            // goes out with whatever fields were added.
            addDefaultParams(context, jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }


        new AsyncTask<JSONObject, Void, String>() {

            @Override
            protected String doInBackground(JSONObject... jsonObjects) {
                // GET sends no body, so onPostExecute receives null and builds no entity.
                if (requestMode == REQUEST_GET)
                    return null;

                String strResult = null;

                Compressor compressor = new Compressor();
                JSONObject jsonData1 = jsonObjects[0];
                // The JSON text is UTF-8 encoded, deflated and Base64-encoded with DEFAULT flags;
                // trim strips surrounding whitespace such as a trailing newline.
                StringBuffer compressedData = new StringBuffer(Base64.encodeToString(compressor.compress(jsonData1.toString()), Base64.DEFAULT).trim());
                strResult = compressedData.toString();
                return strResult;

            }

            @Override
            protected void onPostExecute(String compressed) {
                // onPostExecute runs on the main thread, so the clients are created and called
                // from there.
                try {

                    AsyncHttpClient client = null;


                    if (bUseHighPriority) {
                        if (mAsyncClientHighPriority == null)
                            mAsyncClientHighPriority = new AsyncHttpClient();

                        client = mAsyncClientHighPriority;
                    } else {
                        if (mAsyncClient == null)
                            mAsyncClient = new AsyncHttpClient();

                        client = mAsyncClient;
                    }

                    // bSync false means the handler delivers results only through its own
                    // background task and never blocks.
                    AsyncHttpResponseHandler httpHandler = new EverysingAsyncHttpResponseHandler(context, false, callback);

                    HttpEntity entity = null;

                    if (requestMode != REQUEST_GET) {
                        // The body is the Base64 text, sent with an application/json content type.
                        entity = new StringEntity(compressed.toString(), "UTF-8");
                        ((StringEntity) entity).setContentType("application/json");
                    }

                    // GET does not use the compressed JSON. It sends the copied map entries plus
                    // the default fields as query parameters.
                    if (requestMode == REQUEST_GET) {
                        RequestParams params = new RequestParams();

                        for (String key : cloneMap.keySet()) {
                            params.put(key, cloneMap.get(key));
                        }

                        addDefaultParams(context, params);

                        client.get(url, params, httpHandler);

                    } else if (requestMode == REQUEST_POST) {
                        client.post(context, url, entity, null, httpHandler);
                    } else if (requestMode == REQUEST_PUT) {
                        client.put(context, url, entity, null, httpHandler);
                    } else if (requestMode == REQUEST_DELETE) {
                        client.delete(context, url, entity, null, httpHandler);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(EXECUTOR_FOR_REQUEST, jsonData);

    }

    /**
     * Uses mAsyncClient directly, so that client must already exist from getAsyncHttpClient or an
     * earlier normal-priority requestApi.
     */
    private void delete(Context context, String url, RequestParams params,
                        ResponseHandlerInterface responseHandler) {
        mAsyncClient.delete(context, url, paramsToEntity(params, responseHandler),
                null, responseHandler);
    }

    /**
     * Null params give a null entity. An IOException goes to the handler as a failure with status
     * 0, or is printed when there is no handler, and in both cases the entity stays null.
     */
    private HttpEntity paramsToEntity(RequestParams params, ResponseHandlerInterface responseHandler) {
        HttpEntity entity = null;

        if (params != null) {
            try {
                entity = params.getEntity(responseHandler);
            } catch (IOException e) {
                if (responseHandler != null)
                    responseHandler.sendFailureMessage(0, null, null, e);
                else
                    e.printStackTrace();
            }
        }

        return entity;
    }

    class EverysingAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
        Context context = null;
        /**
         * Caller's callback. When it is null, results are parsed to nothing and no outcome is
         * reported.
         */
        GsonHttpCompressedResponseHandler cb = null;
        boolean bSync = false;

        public EverysingAsyncHttpResponseHandler(Context context, boolean bSync, GsonHttpCompressedResponseHandler callback) {
            this.context = context;
            this.bSync = bSync;
            this.cb = callback;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, final byte[] response) {
            // An empty or missing body counts as failure without any decoding.
            if (response == null || response.length == 0) {
                if (cb != null)
                    cb.onFailure(null, null);

                return;
            }


            AsyncTask<byte[], Void, Object> task = new AsyncTask<byte[], Void, Object>() {

                @Override
                protected Object doInBackground(byte[]... bytes) {
                    Object result = null;
                    String json = null;
                    try {

                        Compressor compressor = new Compressor();
                        byte[] bytes1 = bytes[0];

                        // Reverses the request encoding: Base64-decode, then inflate and read as
                        // UTF-8. Null from a failed inflate skips parsing and ends as failure.
                        json = compressor.decompressToString(Base64.decode(bytes1, Base64.DEFAULT));

                        if (json != null) {
                            if (cb != null)
                                result = cb.gsonParsing(json);

                            return result;
                        } else {
                            result = null;
                            return result;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = null;
                        return result;
                    }
                }

                @Override
                protected void onPostExecute(Object result) {
                    responseProcess(result);
                }
            };

            task.executeOnExecutor(EXECUTOR_FOR_REQUEST, response);

            // In sync mode, the current thread waits for the background parse and hands the result
            // on itself.
            if (bSync) {
                try {
                    Object result = task.get();

                    responseProcess(result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            if (cb != null)
                cb.onFailure(error, null);

            error.printStackTrace();
        }

        /**
         * A non-null parsed object goes to onSuccess; null goes to onFailure with no error object.
         */
        private void responseProcess(Object result) {
            if (result != null) {
                if (cb != null) {
                    cb.onSuccess(result);
                }
            } else {
                if (cb != null)
                    cb.onFailure(null, null);
            }
        }
    }

    private void addDefaultParams(Context context, JSONObject jsonData) throws JSONException {
        // Each field overwrites any caller value except the user UUID. Both the QA and
        // test-database flags take the same preference value.
        jsonData.put("Call_ZZ_AppVersion", Tool_App.getAppVersionCode());
        jsonData.put("Call_ZZ_CountryISO", Tool_App.getCountryISO());
        jsonData.put("Call_ZZ_LanguageISO", Tool_App.getLanguageISO());
        jsonData.put("Call_ZZ_Platform", 0);

        // A UUID supplied in the caller's map is kept; otherwise the current user's UUID is added.
        if (!jsonData.has("Call_ZZ_UserUUID"))
            jsonData.put("Call_ZZ_UserUUID", Manager_User.getUserUUID());

        jsonData.put("Call_ZZ_NetworkOperator", Tool_App.getNetworkOperator());
        jsonData.put("Call_ZZ_DeviceID", Tool_App.getDeviceID());
        jsonData.put("Call_ZZ_IsQA", Manager_Pref.CZZ_EasterEgg_DeVMode.get());
        jsonData.put("Call_ZZ_IsTestDB", Manager_Pref.CZZ_EasterEgg_DeVMode.get());
    }

    /**
     * 서버 호출시 default로 들어가야하는 변수 추가
     */
    private void addDefaultParams(Context context, RequestParams params) {
        // Fills the GET query with the same fields as the JSON version. The caller's map was
        // copied into params first, so a caller-supplied UUID survives the has check.
        params.put("Call_ZZ_AppVersion", Tool_App.getAppVersionCode());
        params.put("Call_ZZ_CountryISO", Tool_App.getCountryISO());
        params.put("Call_ZZ_LanguageISO", Tool_App.getLanguageISO());
        params.put("Call_ZZ_Platform", 0);

        if (!params.has("Call_ZZ_UserUUID"))
            params.put("Call_ZZ_UserUUID", Manager_User.getUserUUID());

        params.put("Call_ZZ_NetworkOperator", Tool_App.getNetworkOperator());
        params.put("Call_ZZ_DeviceID", Tool_App.getDeviceID());
        // The preference value is wrapped as a Boolean, because RequestParams takes objects.
        params.put("Call_ZZ_IsQA", Boolean.valueOf(Manager_Pref.CZZ_EasterEgg_DeVMode.get()));
        params.put("Call_ZZ_IsTestDB", Boolean.valueOf(Manager_Pref.CZZ_EasterEgg_DeVMode.get()));
    }
}

/*
 * Sends usage events for the SDK to a remote log endpoint. One shared logger reads the device
 * facts once when it is built: the SDK UUID and API key, the OS release and the locale country.
 * logEvent wraps those facts, with an action, a data string and the current time in milliseconds,
 * into a one-element JSON array. It then hands the bytes to a LogUploadTask, which POSTs them on
 * AsyncTask's background thread and turns the outcome into a status string.
 */
package com.alraro.argear;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.alraro.argearsdk.ARGearSDK;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class ApiUsageLogger {

    /**
     * Created lazily by getInstance, so the Context given on the first call is the one kept for
     * the life of the process.
     */
    public static ApiUsageLogger instance = null;
    public Context context;

    public String uuid;
    public String apiKey;
    public String osVersion;
    public String countryCode;

    /**
     * An inner, non-static class, so each task holds its logger; every logEvent call creates its
     * own one-shot task.
     */
    public class LogUploadTask extends AsyncTask<Void, Void, String> {

        public String url = null;
        public byte[] body;

        public LogUploadTask(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }

        /**
         * doInBackground delegates here, and the string returned becomes the argument that
         * onPostExecute passes to handleResult.
         */
        public String uploadInBackground(Void... unused) {
            if (postPayload()) {
                return "HTTP OK!";
            } else {
                return "HTTP FAILED!";
            }
        }

        public void handleResult(String result) {
            super.onPostExecute(result);
        }

        /**
         * Counts only status 200 as success, so any other code, including other 2xx codes, returns
         * false; an IOException is printed and also gives false.
         */
        private boolean postPayload() {
            HttpURLConnection connection = null;
            try {
                // FirebasePerfUrlConnection.instrument wraps the connection so Firebase
                // Performance Monitoring records the request; the cast assumes the URL is http or
                // https.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(this.url).openConnection());
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                // The length is taken from the encoded byte array, not from the string's character
                // count, so it matches what is written below.
                connection.setRequestProperty("Content-Length", String.valueOf(this.body.length));
                connection.setRequestProperty("Postman-Token", "e71ff8c2-5bd6-6625-9e53-e38176b050ea");
                connection.setDoOutput(true);
                connection.getOutputStream().write(this.body);
                connection.getOutputStream().flush();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return true;
                } else {
                    connection.disconnect();
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (connection != null) {
                    connection.disconnect();
                }
                return false;
            }
        }

        @Override
        public String doInBackground(Void... params) {
            return uploadInBackground(params);
        }

        @Override
        public void onPostExecute(String result) {
            handleResult(result);
        }
    }

    public ApiUsageLogger(Context c) {
        this.context = c;

        this.uuid = ARGearSDK.getUUID();
        this.apiKey = ARGearSDK.getAPIKey();

        this.osVersion = Build.VERSION.RELEASE;

        // Reads the Configuration locale once, so a later change of locale is not seen by this
        // logger.
        Locale current = context.getResources().getConfiguration().locale;

        this.countryCode = current.getCountry();
    }

    public static ApiUsageLogger getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiUsageLogger.class) {
                if (instance == null) {

                    instance = new ApiUsageLogger(context);
                }
            }
        }

        return instance;
    }

    // JSON 문자열 값 안의 역슬래시와 따옴표를 이스케이프
    private static String escapeJson(String s) {
        if (s == null)
            return null;
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void logEvent(String action, String data) {

        long now = System.currentTimeMillis();

        StringBuilder b = new StringBuilder();
        // The device fields are appended as they are; only action and data go through escapeJson.
        b.append("[{");
        b.append("\"api_key\":\"");
        b.append(this.apiKey);
        b.append("\", ");

        b.append("\"device_system\":\"");
        b.append("Android");
        b.append("\", ");

        b.append("\"device_system_version\":\"");
        b.append(this.osVersion);
        b.append("\", ");

        b.append("\"device_country\":\"");
        b.append(this.countryCode);
        b.append("\", ");

        b.append("\"device_id\": \"");
        b.append(this.uuid);
        b.append("\", ");

        b.append("\"action\": \"");
        b.append(escapeJson(action));
        b.append("\", ");

        b.append("\"data\": \"");
        b.append(escapeJson(data));
        b.append("\", ");

        b.append("\"ts\": \"");
        // The timestamp is sent as a quoted string of epoch milliseconds, not as a JSON number.
        b.append(String.valueOf(now));
        b.append("\"");
        b.append("}]");

        String payload = b.toString();

        // getBytes uses the platform default charset; execute returns at once and logEvent gets no
        // result from the upload.
        new LogUploadTask("https://log-api.example/v1/log", payload.getBytes()).execute();
    }
}

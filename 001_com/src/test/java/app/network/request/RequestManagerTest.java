/*
 * Tests how RequestManager encodes and decodes bodies. A POST body made by
 * RequestTask.doInBackground is fed straight into CompressedResponseHandler.onSuccess and must
 * decode to the same Reply, so both ends use matching formats. The other tests cover the failure
 * paths: a null or empty body, bytes that do not decode, a transport error, the offline failure
 * task, and a ResponseCallback without a type argument. Recorder counts failures and keeps every
 * decoded Reply and every error in order.
 */
package app.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The request body encoding and the response decoding / failure paths of RequestManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestManagerTest {

    /**
     * Its fields match the JSON keys "name" and "count" used below, and the decoder fills them
     * from those keys.
     */
    public static class Reply {
        public String name;
        public int count;
    }

    static class Recorder extends ResponseCallback<Reply> {
        final List<Reply> successes = new ArrayList<>();
        final List<Throwable> failures = new ArrayList<>();
        /**
         * Counted as well as stored, because a failure can carry a null error.
         */
        int failureCount = 0;

        @Override
        public void onSuccess(Reply data) {
            successes.add(data);
        }

        @Override
        public void onFailure(Throwable error, String content) {
            failureCount++;
            failures.add(error);
        }
    }

    /**
     * Runs RequestTask's body step for a POST aimed at a loopback URL and turns the resulting
     * string into US-ASCII bytes, the form onSuccess receives.
     */
    private static byte[] encodeLikeRequestTask(String json) throws Exception {
        RequestTask task = new RequestTask(null, RequestManager.REQUEST_POST, false, null, null, null, "http://127.0.0.1/");
        return task.doInBackground(new JSONObject(json)).getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void postBodyRoundTripsThroughTheResponseDecoder() throws Exception {
        RequestManager manager = new RequestManager(null);
        Recorder callback = new Recorder();
        RequestManager.CompressedResponseHandler handler = manager.new CompressedResponseHandler(null, true, callback);

        // Status 200 with null headers. The decoded Reply must hold "duet" and 3, with no failure
        // reported.
        handler.onSuccess(200, null, encodeLikeRequestTask("{\"name\":\"duet\",\"count\":3}"));

        assertEquals(1, callback.successes.size());
        assertEquals("duet", callback.successes.get(0).name);
        assertEquals(3, callback.successes.get(0).count);
        assertEquals(0, callback.failureCount);
    }

    @Test
    public void getRequestHasNoBody() {
        RequestTask task = new RequestTask(null, RequestManager.REQUEST_GET, false, null, null, null, "http://127.0.0.1/");
        // A GET has no body, so doInBackground returns null.
        assertNull(task.doInBackground(new JSONObject()));
    }

    @Test
    public void emptyOrMissingBodyIsAFailureWhateverTheStatus() {
        RequestManager manager = new RequestManager(null);
        Recorder callback = new Recorder();
        RequestManager.CompressedResponseHandler handler = manager.new CompressedResponseHandler(null, true, callback);

        // Null and zero-length bodies each count as one failure despite status 200.
        handler.onSuccess(200, null, null);
        handler.onSuccess(200, null, new byte[0]);

        assertEquals(2, callback.failureCount);
        assertTrue(callback.successes.isEmpty());
    }

    @Test
    public void undecodableBodyIsAFailure() {
        RequestManager manager = new RequestManager(null);
        Recorder callback = new Recorder();
        RequestManager.CompressedResponseHandler handler = manager.new CompressedResponseHandler(null, true, callback);

        // Valid Base64 but not zlib data.
        handler.onSuccess(200, null, "aGVsbG8gd29ybGQ=".getBytes(StandardCharsets.US_ASCII));

        assertEquals(1, callback.failureCount);
        assertTrue(callback.successes.isEmpty());
    }

    @Test
    public void transportFailurePassesTheError() {
        RequestManager manager = new RequestManager(null);
        Recorder callback = new Recorder();
        RequestManager.CompressedResponseHandler handler = manager.new CompressedResponseHandler(null, false, callback);
        IOException error = new IOException("connection reset");

        // Status 503. The very IOException object must reach onFailure.
        handler.onFailure(503, null, null, error);

        assertEquals(1, callback.failureCount);
        assertSame(error, callback.failures.get(0));
    }

    @Test
    public void offlineFailureTaskCallsOnFailureOnce() {
        Recorder callback = new Recorder();
        // run() is called directly, so the task finishes before the checks. With a null callback
        // the second run reports nothing, leaving one failure whose error is null.
        new CallbackFailureTask(null, callback).run();
        new CallbackFailureTask(null, null).run();
        assertEquals(1, callback.failureCount);
        assertNull(callback.failures.get(0));
    }

    @Test
    public void callbackWithoutTypeArgumentIsRejected() {
        try {
            // A raw ResponseCallback throws "Missing type parameter." from its constructor. A
            // subclass that names Reply gets responseType equal to Reply.class.
            new ResponseCallback();
            fail("a raw callback must be refused");
        } catch (RuntimeException e) {
            assertEquals("Missing type parameter.", e.getMessage());
        }
        assertNotNull(new Recorder().responseType);
        assertEquals(Reply.class, new Recorder().responseType);
    }
}

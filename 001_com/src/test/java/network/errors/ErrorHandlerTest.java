/*
 * Checks the toast text ErrorHandler.handleError shows for each kind of exception. A cancellation
 * shows nothing; timeouts, refused connections and stream-end IOExceptions get the network
 * message; a no-space IOException gets the storage message; anything else gets the unknown-error
 * text.
 */
package network.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sm1.EverySing.Common.LSA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

/** Which message a failed request shows, started from the app's own Application. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    /**
     * Clears earlier toasts and reports the exception through a handler built with a null first
     * argument. It then idles the main looper so a toast posted there gets shown, and returns null
     * if none appeared.
     */
    private static String toastFor(Exception e) {
        ShadowToast.reset();
        ErrorHandler.handleError(new ErrorHandler(null, "key"), e);
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /**
     * The assertions expect the toast to show the message as Html.fromHtml renders it, so markup
     * in the localized string is stripped before comparing.
     */
    private static String shown(String message) {
        return android.text.Html.fromHtml(message).toString();
    }

    @Test
    public void cancellationShowsNothing() {
        assertNull(toastFor(new CancellationException()));
    }

    @Test
    public void networkFailuresShowTheNetworkMessage() {
        String network = shown(LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
        assertEquals(network, toastFor(new SocketTimeoutException("read timed out")));
        assertEquals(network, toastFor(new ConnectException("refused")));
        // For the same IOException type, only the message text decides which branch is taken.
        assertEquals(network, toastFor(new IOException("unexpected end of stream on 127.0.0.1")));
        assertEquals(network, toastFor(new EOFException("No response body exists")));
    }

    @Test
    public void fullStorageAndUnknownFailures() {
        assertEquals(shown(LSA.Error.NotEnoughSpaceOnPrivateStorage.get()), toastFor(new IOException("write failed: ENOSPC (No space left on device)")));
        String unknown = shown(LSA.Error.UnknownError.get());
        // An IOException with no message or an unrecognized one falls to the unknown message, as
        // does an exception that is not an IOException.
        assertEquals(unknown, toastFor(new IOException()));
        assertEquals(unknown, toastFor(new IOException("disk quota")));
        assertEquals(unknown, toastFor(new IllegalStateException("bad state")));
    }
}

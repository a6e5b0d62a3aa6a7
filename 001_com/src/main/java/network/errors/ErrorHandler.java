/*
 * Turns an exception from a network or storage call into one long toast. handleError returns
 * silently for a cancellation. It maps socket, connect and end-of-stream errors, plus a few known
 * IOException messages, to localized LSA.Error texts, and falls back to the unknown-error text for
 * anything else.
 */
package network.errors;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

public class ErrorHandler {

	public final MLContent content;
	public final String key;
	public ErrorCallback callback;

	public ErrorHandler(MLContent content, String key) {
		this.content = content;
		this.key = key;
	}

	public interface ErrorCallback {
		
	}
	
	public static void handleError(ErrorHandler _this, Exception e) {
		
		if (e instanceof CancellationException) {
			// 취소시에는 아무것도 안한다.
			return;
		}
		
		String message = null;
		
		// Socket 오류 처리
		if (e instanceof SocketTimeoutException) {
			message = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
		}
		
		else if (e instanceof SocketException) {
			// 접속 실패
			message = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
		}
		
		else if (e instanceof ConnectException) {
			message = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
		}
		
		else if (e instanceof EOFException) {
			message = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
		}
		
		else if (e instanceof IOException) {
			// Messages are matched by case-sensitive substring; for example, "No space left on
			// device" gives the storage text. An unmatched message leaves message null for the
			// fallback below.
			if (e.getMessage() == null) {
				message = LSA.Error.UnknownError.get();
			} else if (e.getMessage().contains("No space")) {
				// 단말 저장공간이 부족함
				message = LSA.Error.NotEnoughSpaceOnPrivateStorage.get();
			} else if (e.getMessage().contains("unexpected end of stream")) {
				// Http 중간에 끊김
				message = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
			} else if (e.getMessage().contains("No response body exists")) {
				// Http 오류
				message = LSA.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
			}
		}
		
		if (message == null) {
			message = LSA.Error.UnknownError.get();
		}
		
		JMProject_AndroidApp.toastL(message);
	}
}

/*
 * Base for handlers of finished loads: subclasses supply onComplete. onFailed shows a toast for
 * the error type and, when a loading view is given, switches it to the empty-data or
 * network-disabled layout.
 */
package app.network.callback;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.MLContent_Loading;

public abstract class LoadingCallback {

	/**
	 * RESULT_FAIL and RESULT_MASSAGE match no branch, so they produce no toast or layout change
	 * here.
	 */
	public void onFailed(ErrorType error, MLContent_Loading l) {
		if (error == ErrorType.NO_DATA) {
			JMProject_AndroidApp.toast(LSA2.Common.Loading1.get());
			if (l != null) {
				l.showEmptyDataLayout();
			}
		} else if (error == ErrorType.NETWORK_DISABLE) {
			JMProject_AndroidApp.toast(LSA2.Common.Loading2.get());
			if (l != null) {
				l.showNetrokdisableLayout();
			}
		} else if (error == ErrorType.ETC) {
			JMProject_AndroidApp.toast(LSA2.Common.Loading1.get());
		}
	}

	public void onCompleteNoChanged() {

	}

	public abstract void onComplete(boolean bIsRefresh, MLContent_Loading l);
	
	public enum ErrorType {
		NO_DATA,
		NETWORK_DISABLE,
		RESULT_FAIL,
		ETC,
		RESULT_MASSAGE
	}
}

/*
 * Runnable that, when run, reports a failure to the given callback with a null error and null
 * content, and does nothing if the callback is null; the manager argument is not kept.
 */
package app.network.request;

public class CallbackFailureTask implements Runnable {

	//==============================================================================================
	// Constructor
	
	public CallbackFailureTask(RequestManager manager, ResponseCallback callback) {		
		this.callback = callback;
	}
	
	//==============================================================================================
	// Fields
	
	public final ResponseCallback callback;
	
	//==============================================================================================
	// Methods
	
	@Override
	public void run() {
		if (callback != null)
			callback.onFailure(null, null);
	}
	
}

/*
 * Kotlin one-argument callback given to the SDK unlink call. Its constructor keeps nothing, and
 * invoke returns null as its Unit.
 */
package app.my.listener;

public class ErrorCallback implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {

	public ErrorCallback(ActivityHolder activityHolder) { }

	// the unlink result is ignored
    @Override
    public kotlin.Unit invoke(Throwable error) {
        return null;
    }
}

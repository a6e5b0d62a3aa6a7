package app.my.listener;

/**
 * Returns null for any input, including a null error.
 */
public class ErrorCallback implements n.p.b.l_2<Throwable, n.l_2> {

	public ErrorCallback(ActivityHolder activityHolder) { }

	// the unlink result is ignored
    @Override
    public Object d(Object error) {
        return null;
    }
}

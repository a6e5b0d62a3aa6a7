package app.core.auth;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The OAuth login session's shared holder, kept through instanceRef until release().
 */
public class SessionStore {
	public static WeakReference<SessionStore> instanceRef = new WeakReference<>(null);

	public final Context context;

	public SessionStore(Context context) {
		this.context = context;
	}

	/** Drops the shared session so the next login starts a new one. */
	public static void release() {
		instanceRef = new WeakReference<>(null);
	}
}

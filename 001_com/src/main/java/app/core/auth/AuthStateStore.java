package app.core.auth;

import android.content.Context;
import android.content.SharedPreferences;

import net.openid.appauth.AuthState;

import org.json.JSONException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the Google OAuth AuthState in the app's preferences; one shared store at a time through
 * instanceRef.
 */
public class AuthStateStore {
	public static final AtomicReference<WeakReference<AuthStateStore>> instanceRef = new AtomicReference<>(new WeakReference<AuthStateStore>(null));

	private static final String STORE_NAME = "AuthState";
	private static final String KEY_STATE = "state";

	private final SharedPreferences prefs;
	private final AtomicReference<AuthState> current = new AtomicReference<>();

	public AuthStateStore(Context context) {
		prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
	}

	/** The stored state, or an empty one when nothing (or nothing readable) is stored. */
	public AuthState getCurrent() {
		AuthState state = current.get();
		if (state != null) {
			return state;
		}
		String json = prefs.getString(KEY_STATE, null);
		state = new AuthState();
		if (json != null) {
			try {
				state = AuthState.jsonDeserialize(json);
			} catch (JSONException e) {
				state = new AuthState();
			}
		}
		current.set(state);
		return state;
	}

	/** Stores the given state; null clears what is stored. */
	public AuthState replace(AuthState state) {
		SharedPreferences.Editor editor = prefs.edit();
		if (state == null) {
			editor.remove(KEY_STATE);
		} else {
			editor.putString(KEY_STATE, state.jsonSerializeString());
		}
		editor.apply();
		current.set(state);
		return state;
	}
}

/*
 * Handles a failed Volley token request by notifying the user callback, if there is one, and then
 * resetting the OAuth manager.
 */
package app.analytics;

import com.sm1.EverySing.lib.manager.Manager_OAuth;
import com.sm1.EverySing.lib.manager.Manager_User;

public class TokenErrorListener implements com.android.volley.Response.ErrorListener{
    public final Manager_OAuth auth;
    public final Manager_User.UserCallback callback;

    public TokenErrorListener(Manager_OAuth auth, Manager_User.UserCallback callback){
        this.auth = auth;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (callback != null) {
            callback.onComplete2();
        }
        // Runs after the callback, so the callback still sees the OAuth state as it was before the
        // reset.
        this.auth.reset();
    }
}

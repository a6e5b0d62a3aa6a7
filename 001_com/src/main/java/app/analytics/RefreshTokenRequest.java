/*
 * Sends an OAuth refresh-token grant as form parameters through a Volley string request, whose
 * listeners receive the response body or the error.
 */
package app.analytics;

import com.sm1.EverySing.lib.manager.Manager_OAuth;

import java.util.HashMap;
import java.util.Map;

public class RefreshTokenRequest extends com.android.volley.toolbox.StringRequest {
    public final String refreshToken;

    public RefreshTokenRequest(Manager_OAuth manager, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String refreshToken) {
        super(method, url, listener, errorListener);
        this.refreshToken = refreshToken;
    }

    @Override
    public String getBodyContentType() {
        return super.getBodyContentType();
    }


    @Override
    public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // Volley encodes this map into the request body only for POST and PUT. refreshToken must
        // be non-null, because trim is called on it when the body is built.
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID.apps.googleusercontent.com");
        params.put("refresh_token", refreshToken.trim());
        params.put("grant_type", "refresh_token");
        return params;
    }


}

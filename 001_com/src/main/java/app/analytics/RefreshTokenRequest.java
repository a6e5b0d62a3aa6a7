package app.analytics;

import com.sm1.EverySing.lib.manager.Manager_OAuth;

import java.util.HashMap;
import java.util.Map;

public class RefreshTokenRequest extends d.b.d.u.h_2 {
    public final String refreshToken;

    public RefreshTokenRequest(Manager_OAuth manager, int method, String url, d.b.d.o_2.b listener, d.b.d.o_2.a errorListener, String refreshToken) {
        super(method, url, listener, errorListener);
        this.refreshToken = refreshToken;
    }

    @Override
    public String m() {
        return super.m();
    }


    @Override
    public Map<String, String> p() throws d.b.d.a {
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID.apps.googleusercontent.com");
        // A null refreshToken throws here when the parameters are built; surrounding whitespace is
        // removed.
        params.put("refresh_token", refreshToken.trim());
        // Together these form the parameters of an OAuth 2.0 refresh_token grant.
        params.put("grant_type", "refresh_token");
        return params;
    }


}

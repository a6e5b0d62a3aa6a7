/*
 * Handles a Volley string response holding an OAuth token: the access token first drives a YouTube
 * channel check using the same request queue, then is sent with its expiry to the server through
 * Manager_OAuth.
 */
package app.analytics;

import com.sm1.EverySing.lib.manager.Manager_OAuth;
import com.sm1.EverySing.lib.manager.Manager_User;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuthResponseHandler implements com.android.volley.Response.Listener 
{
    
    public OAuthResponseHandler(Manager_OAuth pOauth, com.android.volley.RequestQueue pRequest, String pId, String pDevice, Manager_User.UserCallback pCallback){
        oauth = pOauth;
        request = pRequest;
        clientId = pId;
        deviceId = pDevice;
        callback = pCallback;
    }
    
    @Override
    public void onResponse(Object response){
        // The listener is raw, so the response is cast; a non-String response throws
        // ClassCastException here, outside the try.
        String responseValue = (String)response;
    
        try{
            JSONObject json = new JSONObject(responseValue);
            // get throws JSONException for a missing key, which is printed and ends the handler;
            // without access_token neither call runs, and without expires_in the channel check has
            // run but the token is not sent.
            String access_token = json.get("access_token").toString();
            oauth.checkYouTubeChannel(request, access_token, clientId, deviceId, callback);
            String expiration = json.get("expires_in").toString();
            oauth.sendTokenToServer(access_token, clientId, Long.valueOf(expiration), deviceId, null);
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
    
    
    public final Manager_OAuth oauth;
    public final com.android.volley.RequestQueue request;
    public final Manager_User.UserCallback callback;
    public final String clientId;
    public final String deviceId;
}

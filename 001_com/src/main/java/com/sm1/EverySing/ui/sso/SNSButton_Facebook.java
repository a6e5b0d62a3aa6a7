/*
 * Runs Facebook sign-in from a button. A click registers an activity-result listener, creates a
 * fresh callback manager and registers the login callback. It then either starts a read-permission
 * login or, if a token already exists, fetches the profile directly. A successful login and an
 * existing token both lead to fetchUserInfo, which asynchronously requests id, name, picture,
 * email and gender. getUserInfo shows a dialog for emails of three characters or fewer and
 * otherwise passes the JSON to Manager_Login.
 */
package com.sm1.EverySing.ui.sso;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Facebook_EmailInvaild;

import java.util.Arrays;

import org.json.JSONObject;

public class SNSButton_Facebook extends SNSButton {

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Define Constants
	private static final String PERMISSIONS = null;
	private static final String NAME = "name";
	private static final String ID = "id";
	private static final String FIELDS = "fields";
	private static final String EMAIL = "email";
	private static final String GENDER = "gender";
	private static final String PICTURE = "picture";
	/**
	 * Evaluates to "id,name,picture,email,gender", the fields requested from the me endpoint.
	 */
	private static final String REQUEST_FIELDS = TextUtils.join(",", new String[] { ID, NAME, PICTURE, EMAIL, GENDER });
	
	/**
	 * Only activity results carrying this request code are forwarded to the callback manager.
	 */
	private static final int REQUEST_CODE_FACEBOOK = 0xfACE;
	
    /**
     * Null until the first click and replaced on every click, so a result arriving before any
     * click is not forwarded.
     */
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;

    static void log(String pLog) {
        JMLog.d("SNSButton_Facebook] "+pLog);
    }

	public SNSButton_Facebook(MLContent pMLContent, int pBtnN, int pBtnP) {
		super(pMLContent, pBtnN, pBtnP);
	}

	private Dialog_Progress_Indeterminate mDP_Facebook		= null;
	
	private PreferenceManager.OnActivityResultListener mActivityForResult_ForFacebook = new PreferenceManager.OnActivityResultListener() {

		
		@Override
		public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
			
			log("facebook onActivityResult in requestCode="+requestCode);
			
			{
				log("facebook onActivityResult in requestCode OK");
				if( requestCode == REQUEST_CODE_FACEBOOK )
				{
					log("facebook onActivityResult in requestCode REQUEST_CODE_FACEBOOK" );
					if( callbackManager != null )
					{
						log("facebook onActivityResult in requestCode callbackManager != null" );
						callbackManager.onActivityResult(requestCode, resultCode, data);
					}				
				}
				
			}
			
			// The listener removes itself after the first result of any request code, matching or
			// not; each click adds it again. Returning false reports the result as not consumed.
			getMLActivity().removeOnActivityResultListener(mActivityForResult_ForFacebook);
			
			return false;
		}
	};

	@Override
	public void onClick(View v) {
		
		getMLActivity().addOnActivityResultListener(mActivityForResult_ForFacebook);
		
		log("tracer7 signupFacebook");

        // A new manager is created per click and registered on the shared LoginManager instance,
        // replacing the previous manager as the one this class forwards results to.
        callbackManager = CallbackManager.Factory.create();

        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

            	log( "tracer7 onSuccess : " + loginResult);
            	
            	fetchUserInfo();
            }

            @Override
            public void onCancel() {
            	log( "tracer7 onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
            	
            	log( "tracer7 onError : " + exception);
            	
            	log( "tracer7 getCurrentAccessToken : " + AccessToken.getCurrentAccessToken());
            	
            	if( AccessToken.getCurrentAccessToken() != null )
            	{
	            	AccessToken accessToken = AccessToken.getCurrentAccessToken();
	            	accessToken.getPermissions();
            	}
            }
        });

        log("tracer7 AccessToken.getCurrentAccessToken(): " + AccessToken.getCurrentAccessToken());

        // An existing token skips the login screen and goes straight to the profile request.
        if (AccessToken.getCurrentAccessToken() == null) {
        	
        	log("tracer7 AccessToken.getCurrentAccessToken() == null");
        	
        	// Asks only for the public profile and email read permissions; the outcome arrives
        	// through the callback registered above.
        	LoginManager.getInstance().logInWithReadPermissions(getMLActivity(), Arrays.asList("public_profile","email"));
        } else {
            fetchUserInfo();
        }

	}

    private void fetchUserInfo() {
    	
    	log("tracer7 fetchUserInfo");
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // With no token nothing is requested and no callback follows.
        if (accessToken != null) {
        	log("tracer7 fetchUserInfo 1 ");
            GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    getUserInfo(response);
                }
            });
            Bundle parameters = new Bundle();
            parameters.putString(FIELDS, REQUEST_FIELDS);
            request.setParameters(parameters);
            // Runs the request asynchronously; getUserInfo is called from the completion callback.
            GraphRequest.executeBatchAsync(request);
        }
    }
    
    private void getUserInfo(GraphResponse response) {

    	log("tracer7 getUserInfo");

        try {
            JSONObject obj = response.getJSONObject();
 
            // If the response carries no JSON object, obj is null and this line throws. The empty
            // catch absorbs it, so no dialog appears and no sign-in happens.
            log("tracer7 obj: " + obj.toString());
            
            String email = obj.optString(EMAIL);
            String name = obj.optString(NAME);
            String picture = obj.optString(PICTURE);
            // Expects a response shaped like {"picture":{"data":{"url":...}}}. If picture or data
            // is missing, the chained call throws and the catch skips sign-in.
            String picture_url = obj.optJSONObject(PICTURE).optJSONObject("data").optString("url");
           

            log("tracer7 email :" + email);
            log("tracer7 name :" + name);
            log("tracer7 picture_url :" + picture_url);
            
			if( obj.optString(EMAIL).length() <= 3 )
			{
				log("tracer7 이메일이 너무 짦음");
				
				new DialogS_Facebook_EmailInvaild().setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
					
					@Override
					public void onDialogResult(Dialog_Basic pDialog) {
						pDialog.dismiss();
					}
				}).show().getDialog().setCanceledOnTouchOutside(false);
			}
			else
			{
				// The whole profile object is passed on, with false as the second argument.
				Manager_Login.signInWithFacebook(obj, false);
			}
        } catch (Throwable t) {

        }
    }
    
    // Reads a value along a "/"-separated path of nested JSON objects; returns "" if any step is missing
    private static String optString(JSONObject json, String pPath) {
    	String ret = "";
    	JSONObject js = json;
    	
    	String [] lPaths = pPath.split("/");
    	
    	// Walks every segment except the last. For "picture/data/url" it steps into picture, then
    	// data, then reads url.
    	for(int i=0; i<lPaths.length-1; i++) {
        	
    		js = js.optJSONObject(lPaths[i]);

    		if( js == null )
    			break;
    	}
    	
    	// A path with no "/" skips the loop and reads the key straight from json; a missing step
    	// leaves js null and the result "".
    	if( js != null )
    		ret = js.optString(lPaths[lPaths.length-1],"");
    	
    	return ret;
    }
}

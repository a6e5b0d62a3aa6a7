package app.core;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Holds the helper it was created for.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final FacebookLoginHelper loginHelper;

    public FacebookLoginCallback(FacebookLoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }

    // A finished login goes on to ask for the user's profile; cancel and error do nothing.
    @Override
    public void onSuccess(LoginResult result) {
        FacebookLoginHelper.startRequestUserInfo(loginHelper);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }

}

package app.core;

/**
 * Holds the helper it was created for.
 */
public class FacebookLoginCallback implements d.e.h_2<d.e.m0.x> {

    public final FacebookLoginHelper loginHelper;

    public FacebookLoginCallback(FacebookLoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }

}

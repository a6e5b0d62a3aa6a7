// Stand-in for the Kakao sign-in SDK (session/usermgmt API), which is not served: a user's profile.
package com.kakao.usermgmt.response.model;

public class UserProfile {
    final long id;

    public UserProfile(long id) { this.id = id; }

    public long getId() { return id; }
}

// Stand-in for the Kakao SDK (v2), which is not served: no Kakao account is ever signed in.
package com.kakao.sdk.user.model;

public class User {
    public long id;
    public Account kakaoAccount;

    public static class Account {
        public Profile profile;
    }

    public static class Profile {
        public String nickname;
        public String profileImageUrl;
    }
}

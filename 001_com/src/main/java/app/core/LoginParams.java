/*
 * Holds the activity and tab-move flag for a Kakao login; KakaoUserCallback reads the flag through
 * KakaoTokenCallback.
 */
package app.core;

import com.cyrelix.lib.android.ml.MLActivity;

public class LoginParams {

    public MLActivity activity = null;
    public boolean aLoginAfterMoveTab;

    public LoginParams(MLActivity activity, boolean aLoginAfterMoveTab) {
        this.activity = activity;
        this.aLoginAfterMoveTab = aLoginAfterMoveTab;
    }

}

/*
 * Loading callback for the emblem change screen that closes the current content whether the
 * request completes or fails.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.ClubManageChangeEmblem;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;

public class ClubEmblemCallback extends LoadingCallback {
    public final ClubManageChangeEmblem emblemScreen;
    public ClubEmblemCallback(ClubManageChangeEmblem emblem) {
        this.emblemScreen = emblem;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        // The success flag is not read, so completion pops the content in both cases.
        ContentStack.popContentWith(true);
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loading) {
        super.onFailed(errorType, loading);
        // The base failure handling runs before the content is popped.
        ContentStack.popContentWith(true);
    }
}

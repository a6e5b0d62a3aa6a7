/*
 * Loading callback for the cover change. On success it posts the club-state-changed refresh and
 * pops the current content. On failure it runs the base failure handling first and then pops the
 * content as well, so the screen closes either way.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.ClubManageChangeCover;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;

public class ClubCoverLoadedCallback extends LoadingCallback {

    public final ClubManageChangeCover cover;

    public ClubCoverLoadedCallback(ClubManageChangeCover cover) {
        this.cover = cover;
    }

    @Override
    public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
        Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
        ContentStack.popContentWith(true);
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading contentLoading) {
        super.onFailed(errorType, contentLoading);
        ContentStack.popContentWith(true);
    }
}

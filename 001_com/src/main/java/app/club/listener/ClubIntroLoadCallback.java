/*
 * Loading callback for the introduction change screen. On completion it stops that screen's
 * loading state and pops the current content.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.ClubManageChangeIntroduction;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;

public class ClubIntroLoadCallback extends LoadingCallback {
    public final ClubManageChangeIntroduction introduction;
    public ClubIntroLoadCallback(ClubManageChangeIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        introduction.stopLoading();
        // The success flag is not checked, so the content is popped either way.
        ContentStack.popContentWith(true);
    }
}

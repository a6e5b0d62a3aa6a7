/*
 * Loading callback that finishes a club talk delete: when the request completes it posts a
 * club-state refresh, pops the current content off the stack and dismisses the confirm dialog it
 * was given.
 */
package app.town.feed;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

public class ClubTalkDeleteCallback extends LoadingCallback
{
    /**
     * Confirm dialog passed in at construction; onComplete dismisses it after the content is
     * popped.
     */
    public final DialogBasic dialog;

    public ClubTalkDeleteCallback(ClubTalkItemMenuListener.TalkDeleteSubmit submitListener, DialogBasic dialog) {
        this.dialog = dialog;
    }

    /**
     * Posts the club state refresh, then leaves the current content and closes the
     * confirm dialog.
     */
    @Override
    public void onComplete(boolean result, MLContent_Loading contents)
    {
        Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
        ContentStack.popContent();
        dialog.dismiss();
    }
}

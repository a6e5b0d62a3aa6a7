/*
 * Loading callback for a finished talk edit. On success it leaves the editor and closes the
 * dialog.
 */
package app.club.listener;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubTalkEditor;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;

public class ClubTalkEditorDoneCallback extends LoadingCallback {

    public final ClubTalkEditor editor;
    public final DialogBasic dialog;

    public ClubTalkEditorDoneCallback(ClubTalkEditor editor, DialogBasic dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
        // The content is popped before the dialog is dismissed, the reverse of the order used by
        // the click handlers.
        ContentStack.popContentWith(true);
        dialog.dismiss();
    }
}

/*
 * Cancel handler for the talk editor dialog. It closes the dialog and leaves the editor content.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubTalkEditor;

import app.core.ContentStack;

public class ClubTalkEditorCancelClick implements View.OnClickListener {

    public final ClubTalkEditor editor;
    public final DialogBasic dialog;

    public ClubTalkEditorCancelClick(ClubTalkEditor editor, DialogBasic dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the content is popped with popContentWith(true).
        dialog.dismiss();
        ContentStack.popContentWith(true);
    }
}

/*
 * Click handler that only dismisses the talk editor dialog and leaves the editor content open.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubTalkEditor;

public class ClubTalkEditorCloseClick implements View.OnClickListener {

    public final ClubTalkEditor editor;
    public final DialogBasic dialog;

    public ClubTalkEditorCloseClick(ClubTalkEditor editor, DialogBasic dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

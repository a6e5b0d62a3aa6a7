/*
 * Close handler for the talk write dialog. It dismisses the dialog and leaves the write content.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubTalkWrite;

import app.core.ContentStack;

public class ClubTalkWriteCloseClick implements View.OnClickListener {

    public final ClubTalkWrite write;
    public final DialogBasic dialog;

    public ClubTalkWriteCloseClick(ClubTalkWrite write, DialogBasic dialog) {
        this.write = write;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the content is popped with popContentWith(true).
        dialog.dismiss();
        ContentStack.popContentWith(true);
    }
}

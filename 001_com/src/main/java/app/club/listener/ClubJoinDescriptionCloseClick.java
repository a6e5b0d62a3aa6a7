/*
 * Click handler for the join description dialog. It closes the dialog and leaves the description
 * content.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubJoinDescription;

import app.core.ContentStack;

public class ClubJoinDescriptionCloseClick implements View.OnClickListener {

    public final ClubJoinDescription description;
    public final DialogBasic dialog;

    public ClubJoinDescriptionCloseClick(ClubJoinDescription description, DialogBasic dialog) {
        this.description = description;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, then the content is popped with plain popContent, unlike
        // the popContentWith(true) used by the talk editor handlers.
        dialog.dismiss();
        ContentStack.popContent();
    }
}

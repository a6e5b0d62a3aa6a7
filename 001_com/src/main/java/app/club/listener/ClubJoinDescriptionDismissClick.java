/*
 * Click handler that only dismisses the dialog and leaves the join description content open,
 * unlike ClubJoinDescriptionCloseClick, which also pops it.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubJoinDescription;

public class ClubJoinDescriptionDismissClick implements View.OnClickListener {

    public final ClubJoinDescription description;
    public final DialogBasic dialog;

    public ClubJoinDescriptionDismissClick(ClubJoinDescription description, DialogBasic dialog) {
        this.description = description;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Click handler for the join option screen that only dismisses the given dialog.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageJoinOption;

public class DialogDismissClick implements View.OnClickListener {

    public final ClubManageJoinOption view;
    public final DialogBasic dialog;

    public DialogDismissClick(ClubManageJoinOption view, DialogBasic dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

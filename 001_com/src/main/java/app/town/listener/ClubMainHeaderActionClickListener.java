/*
 * Shows a one-button dialog for the club header's action, choosing its strings by
 * header.joinRequired. When that flag is true, the title and content come from Club17 and Club18;
 * otherwise they come from Club15 and Club16. In both branches the submit button is labelled
 * Dialog5 and only dismisses the dialog.
 */
package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

public class ClubMainHeaderActionClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;

    public ClubMainHeaderActionClickListener(ListViewItemClubMainHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        ListViewItemClubMainHeader header = this.header;
        // The two branches differ only in their title and content strings; the button setup is the
        // same.
        if (header.joinRequired) {
            DialogBasic dialog = new DialogBasic(header.getMLContent());
            dialog.titleView.setText(LSA2.Town.Club17.get());
            // setContentType is not called here, unlike the other header dialogs, so the dialog
            // keeps its initial content type.
            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            dialog.submitButton.setText(LSA2.Common.Dialog5.get());
            dialog.setContentHtml(LSA2.Town.Club18.get());
            DialogDismissClickListener submitListener = new DialogDismissClickListener(header, dialog);
            TextView submitButton = dialog.submitButton;
            // The dismiss listener is attached only if the submit button view exists.
            if (submitButton != null) {
                submitButton.setOnClickListener(submitListener);
            }
            dialog.show();
        } else {
            DialogBasic dialog = new DialogBasic(header.getMLContent());
            dialog.titleView.setText(LSA2.Town.Club15.get());
            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            dialog.submitButton.setText(LSA2.Common.Dialog5.get());
            dialog.setContentHtml(LSA2.Town.Club16.get());
            DialogDismissClickListener submitListener = new DialogDismissClickListener(header, dialog);
            TextView submitButton = dialog.submitButton;
            // Same guard as in the first branch.
            if (submitButton != null) {
                submitButton.setOnClickListener(submitListener);
            }
            dialog.show();
        }
    }
}

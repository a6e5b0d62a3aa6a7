/*
 * On tap, opens a confirmation dialog for cancelling the header's join request, using the Club37
 * title and Club38 text. Its submit button, labelled Dialog5, gets a
 * ClubJoinRequestAcceptClickListener holding the header, the request UUID and the dialog. Its
 * cancel button, labelled Dialog7, only dismisses the dialog. No request is started until submit
 * is tapped.
 */
package app.town.listener;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class ClubJoinRequestDialogClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;
    public final SNClubJoinRequest request;

    public ClubJoinRequestDialogClickListener(ListViewItemClubMainHeader header, SNClubJoinRequest request) {
        this.header = header;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        ListViewItemClubMainHeader header = this.header;
        // Only the request UUID is passed on; the submit listener never receives the request
        // object.
        long requestUUID = request.mRequestUUID;
        DialogBasic dialog = new DialogBasic(header.getMLContent());
        dialog.setContentType(DialogBasic.ContentType.TEXT);
        dialog.titleView.setText(LSA2.Town.Club37.get());
        dialog.setContentHtml(LSA2.Town.Club38.get());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.submitButton.setText(LSA2.Common.Dialog5.get());
        ClubJoinRequestAcceptClickListener submitListener = new ClubJoinRequestAcceptClickListener(header, requestUUID, dialog);
        TextView submitButton = dialog.submitButton;
        // The listener is attached only when the dialog has a submit button view.
        if (submitButton != null) {
            submitButton.setOnClickListener(submitListener);
        }
        dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
        DialogCancelClickListener cancelListener = new DialogCancelClickListener(header, dialog);
        TextView cancelButton = dialog.cancelButton;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(cancelListener);
        }
        dialog.show();
    }
}

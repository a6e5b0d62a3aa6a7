/*
 * Handles a tap on a join request shown in the club header. After email verification, it runs the
 * presenter's join check for the current user. If joinReputation is then true, it builds a
 * two-button confirmation dialog: submit removes the request and cancel only closes the dialog.
 * Otherwise the header's info dialog shows. The request and club supply the UUIDs that the remove
 * step keeps.
 */
package app.town.listener;

import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.Common.LSA2;
import android.view.View;
import android.widget.TextView;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

public class ClubJoinRequestClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;
    public final SNClubJoinRequest request;
    public final SNClub club;

    public ClubJoinRequestClickListener(ListViewItemClubMainHeader header, SNClubJoinRequest request, SNClub club) {
        this.header = header;
        this.request = request;
        this.club = club;
    }

    @Override
    public void onClick(View view) {
        // Set before verification starts, so the presenter's loading field refers to this header's
        // content for the join check that follows.
        this.header.aClubInfoPresenter.loading = (MLContent_Loading)this.header.getMLContent();
        Manager_User.requireEmailVerified((new Manager_User.UserCallback() {
            @Override
            public void onComplete2() {
                ClubJoinRequestClickListener.this.header.aClubInfoPresenter.checkJoin(Manager_User.getUserUUID(), new LoadingCallback() {
                    @Override
                    public void onComplete(boolean success, MLContent_Loading caller) {
                        // This local refers to the same object as the field and is used for the
                        // dialog setup below.
                        ListViewItemClubMainHeader header = ClubJoinRequestClickListener.this.header;
                        if(header.aClubInfoPresenter.joinReputation) {
                            // Both UUIDs are copied here and handed to the remove listener, which
                            // keeps them as final fields.
                            long requestUUID = ClubJoinRequestClickListener.this.request.mRequestUUID;
                            long clubUUID = ClubJoinRequestClickListener.this.club.mClubUUID;
                            DialogBasic dialog = new DialogBasic(header.getMLContent());
                            dialog.setContentType(DialogBasic.ContentType.TEXT);
                            dialog.titleView.setText(LSA2.Town.Club31.get());
                            dialog.setContentHtml(LSA2.Town.Club40.get());
                            // SubmitAndCancel is the layout chosen; both buttons are then labelled
                            // and given listeners below.
                            dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                            dialog.submitButton.setText(LSA2.Common.Dialog8.get());
                            ClubJoinRequestRemoveClickListener submitListener = new ClubJoinRequestRemoveClickListener(header, requestUUID, clubUUID, dialog);
                            TextView submitButton = dialog.submitButton;
                            // Attaching is skipped when the dialog has no submit button view.
                            if (submitButton != null) {
                                submitButton.setOnClickListener(submitListener);
                            }
                            dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                            DialogDismissClickListener cancelListener = new DialogDismissClickListener(header, dialog);
                            TextView cancelButton = dialog.cancelButton;
                            if (cancelButton != null) {
                                cancelButton.setOnClickListener(cancelListener);
                            }
                            // The dialog is shown only after both listeners are in place.
                            dialog.show();
                        } else {
                            // No confirmation dialog is built on this path.
                            ListViewItemClubMainHeader.showInfoDialog(header);
                        }

                    }
                });
            }
        }));
    }
}

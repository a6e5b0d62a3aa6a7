/*
 * Handles the overflow menu on a club talk row. The talk's author gets edit and delete choices,
 * and anyone else gets a report choice. Delete opens a confirm dialog whose submit,
 * TalkDeleteSubmit, sends a delete request through the club presenter; ClubTalkDeleteCallback
 * completes it. Report first runs the email-verified check, then opens a report dialog whose
 * submit, TalkReportSubmit, sends a report request; ClubTalkReportCallback completes it. Both
 * submits store their request on the presenter before sending it. When there is no network, both
 * go straight to the callback's failure path with the presenter's loading view.
 */
package app.town.feed;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.presenter.TalkDeleteCallback;
import com.sm1.EverySing.GNB04_Town.presenter.TalkReportCallback;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Report;
import app.network.callback.LoadingCallback;
import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogReportPosting;
import com.sm1.EverySing.GNB04_Town.ClubTalkEditor;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNClubTalk;
import app.core.ContentStack;

public class ClubTalkItemMenuListener implements View.OnClickListener
{
    /**
     * Row whose presenter and content host the menu actions use.
     */
    public final ClubTalkItemView itemView;
    /**
     * Talk the menu acts on; its author, content and created-time/user key drive every action.
     */
    public final SNClubTalk talk;

    public ClubTalkItemMenuListener(ClubTalkItemView itemView, SNClubTalk talk) {
        this.itemView = itemView;
        this.talk = talk;
    }

    @Override
    public void onClick(View v)
    {
        // The author of the talk may edit or delete it; anyone else may report it
        if (this.talk.mUser.mUserUUID == Manager_User.getUserUUID())
        {
            // The list is final so each item's click handler can dismiss it after acting.
            final DialogList list = new DialogList(this.itemView.mMLContent);
            list.addItem(LSA2.Town.Club56.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the editor with the talk's content, its created-time/user key and its
                    // notice flag, all taken from the talk held here, then closes the menu.
                    ContentStack.openContent(new ClubTalkEditor(ClubTalkItemMenuListener.this.itemView.aClubInfoPresenter, ClubTalkItemMenuListener.this.talk.mContent, ClubTalkItemMenuListener.this.talk.mDateTime_Created_UserUUID, ClubTalkItemMenuListener.this.talk.mIsNotice));
                    list.dismiss();
                }
            }, true);
            list.addItem(LSA2.Town.Club59.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ClubTalkItemView layout = ClubTalkItemMenuListener.this.itemView;
                    SNClubTalk clubTalk = ClubTalkItemMenuListener.this.talk;
                    // Without a content host the confirm dialog is skipped, but the menu below is
                    // still dismissed.
                    if (layout.mMLContent != null)
                    {
                        DialogBasic dialog = new DialogBasic(layout.mMLContent);
                        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                        dialog.titleView.setText(LSA2.Town.Club59.get());
                        dialog.setContentHtml(LSA2.Town.Club60.get());
                        dialog.submitButton.setText(LSA2.Town.Club61.get());
                        // Only submitting the confirm dialog sends the delete; the submit listener
                        // gets the row and talk it needs to build the request.
                        dialog.setOnSubmitListener(new TalkDeleteSubmit(layout, clubTalk)).show();
                    }
                    list.dismiss();
                }
            }, false);
            list.show();
            return;
        }
        // Non-authors get a one-item menu holding only the report choice.
        final DialogList list = new DialogList(this.itemView.mMLContent);
        list.addItem(LSA2.Town.Club51.get(), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The report dialog opens only once the email-verified check calls onComplete2;
                // the menu is dismissed there too, so it stays open until that callback runs.
                Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                {
                    @Override
                    public void onComplete2()
                    {
                        ClubTalkItemView layout = ClubTalkItemMenuListener.this.itemView;
                        SNClubTalk clubTalk = ClubTalkItemMenuListener.this.talk;
                        DialogReportPosting dialog = new DialogReportPosting(layout.mMLContent);
                        // The submit listener keeps this dialog so it can read the chosen reason
                        // and typed text when submitted.
                        dialog.submitListener = new TalkReportSubmit(layout, clubTalk, dialog);
                        dialog.show();
                        list.dismiss();
                    }
                });
            }
        }, false);
        list.show();
    }

    /**
     * Submit of the delete confirmation: sends the delete of the talk; ClubTalkDeleteCallback
     * refreshes, leaves the talk and closes the dialog. Offline nothing is sent.
     */
    public static class TalkDeleteSubmit implements OnDialogResultListener<DialogBasic>
    {
        public final ClubTalkItemView layout;
        public final SNClubTalk talk;

        public TalkDeleteSubmit(ClubTalkItemView layout, SNClubTalk talk) {
            this.layout = layout;
            this.talk = talk;
        }

        @Override
        public void onDialogResult(DialogBasic dialog)
        {
            ClubInfoPresenter presenter = layout.aClubInfoPresenter;
            // The callback is built first so the offline branch and the sent request end in the
            // same completion handler.
            LoadingCallback callback = new ClubTalkDeleteCallback(this, dialog);
            // With no network no request is built, and the failure is reported against the
            // presenter's loading view.
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
                return;
            }
            JMM_Club_Talk_Delete request = new JMM_Club_Talk_Delete();
            // The request is stored on the presenter before it is sent, so the presenter refers to
            // the delete in flight.
            presenter.talkDeleteRequest = request;
            request.Call_ClubUUID = talk.mClubUUID;
            // The talk is identified by its club UUID together with its created-time/user key.
            request.Call_DateTime_Created_UserUUID = talk.mDateTime_Created_UserUUID;
            // The result listener is a TalkDeleteCallback built from the presenter and the loading
            // callback above.
            Tool_App.createJMMSender(request).setResultListener(new TalkDeleteCallback(presenter, callback)).start();
        }
    }

    /**
     * Submit of the report dialog (called once a reason is picked and text typed): sends the
     * report as "reason - text"; ClubTalkReportCallback confirms and closes the dialog.
     */
    public static class TalkReportSubmit implements OnDialogResultListener<DialogBasic>
    {
        public final ClubTalkItemView layout;
        public final SNClubTalk talk;
        public final DialogReportPosting dialog;

        public TalkReportSubmit(ClubTalkItemView layout, SNClubTalk talk, DialogReportPosting dialog) {
            this.layout = layout;
            this.talk = talk;
            this.dialog = dialog;
        }

        @Override
        public void onDialogResult(DialogBasic submitted)
        {
            ClubInfoPresenter presenter = layout.aClubInfoPresenter;
            // The callback gets the stored report dialog rather than the submitted one, and that
            // stored dialog is the one it dismisses.
            LoadingCallback callback = new ClubTalkReportCallback(this, dialog);
            if (!JMProject_AndroidApp.isNetworkAvailable()) {
                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
                return;
            }
            JMM_Club_Talk_Report request = new JMM_Club_Talk_Report();
            // As with delete, the report request is stored on the presenter before sending.
            presenter.talkReportRequest = request;
            request.Call_ClubUUID = talk.mClubUUID;
            request.Call_TalkCreatedTime_UserUUID = talk.mDateTime_Created_UserUUID;
            // Reason and text are joined with " - ": reason "Spam" and text "ads" give "Spam -
            // ads", and an empty text still leaves the separator, "Spam - ".
            request.Call_ReportComment = dialog.selectedReason + " - " + dialog.getEditText();
            Tool_App.createJMMSender(request).setResultListener(new TalkReportCallback(presenter, callback)).start();
        }
    }
}

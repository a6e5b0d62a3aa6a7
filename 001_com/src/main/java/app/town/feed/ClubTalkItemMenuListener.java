package app.town.feed;

import com.sm1.EverySing.Common.LSA2;
import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogReportPosting;
import com.sm1.EverySing.GNB04_Town.ClubTalkEditor;
import com.sm1.EverySing.GNB04_Town.view.ClubTalkItemLayout$5;
import com.sm1.EverySing.GNB04_Town.view.ClubTalkItemLayout$6;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNClubTalk;
import app.core.ContentStack;

/**
 * Menu for one club talk. The signed-in author gets edit and delete entries; any other user gets a
 * single report entry.
 */
public class ClubTalkItemMenuListener implements View.OnClickListener
{
    public final ClubTalkItemView itemView;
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
            final DialogList list = new DialogList(this.itemView.mMLContent);
            list.addItem(LSA2.Town.Club56.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The editor gets this talk's content, creation field and notice flag, not a
                    // blank draft. The menu closes only after the editor is opened.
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
                    // With no host content the confirm dialog cannot be built. The menu is still
                    // dismissed, so it never stays open.
                    if (layout.mMLContent != null)
                    {
                        DialogBasic dialog = new DialogBasic(layout.mMLContent);
                        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                        dialog.titleView.setText(LSA2.Town.Club59.get());
                        dialog.setContentHtml(LSA2.Town.Club60.get());
                        dialog.submitButton.setText(LSA2.Town.Club61.get());
                        // Deletion runs only from the confirm dialog's submit listener, never
                        // directly from this menu entry.
                        dialog.setOnSubmitListener(new ClubTalkItemLayout$5(layout, clubTalk)).show();
                    }
                    list.dismiss();
                }
            }, false);
            list.show();
            // Stops the author from also getting the report menu.
            return;
        }
        final DialogList list = new DialogList(this.itemView.mMLContent);
        list.addItem(LSA2.Town.Club51.get(), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reporting needs a verified email. The report dialog opens, and the menu closes,
                // only inside the verification callback.
                Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                {
                    @Override
                    public void onComplete()
                    {
                        ClubTalkItemView layout = ClubTalkItemMenuListener.this.itemView;
                        SNClubTalk clubTalk = ClubTalkItemMenuListener.this.talk;
                        DialogReportPosting dialog = new DialogReportPosting(layout.mMLContent);
                        dialog.submitListener = new ClubTalkItemLayout$6(layout, clubTalk, dialog);
                        dialog.show();
                        list.dismiss();
                    }
                });
            }
        }, false);
        list.show();
    }
}

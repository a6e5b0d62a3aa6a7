/*
 * Click handler for the write prompt: it runs the email-verified check and, once that check calls
 * back, opens the talk writer for the layout's club presenter.
 */
package app.town.feed;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubTalkWrite;
import com.sm1.EverySing.lib.manager.Manager_User;
import app.core.ContentStack;

public class ClubTalkWriteClickListener implements View.OnClickListener
{
    public final ClubTalkWriteLayout writeLayout;


    public ClubTalkWriteClickListener(ClubTalkWriteLayout writeLayout) {
        this.writeLayout = writeLayout;
    }

    @Override
    public void onClick(View v)
    {
        Manager_User.requireEmailVerified(new Manager_User.UserCallback()
        {
            @Override
            public void onComplete2()
            {
                // The presenter is read from the layout when the check completes, not at click
                // time.
                ContentStack.openContent(new ClubTalkWrite(writeLayout.aClubInfoPresenter));
            }
        });
    }
}

/*
 * Loading callback that the popular club screen uses before club creation. It either shows a beta
 * dialog, starts the create screen, or opens the creation conditions screen.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.CreateClubCondition;
import com.sm1.EverySing.GNB04_Town.CreateClubMain;
import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;

public class PopularClubCreateCallback extends LoadingCallback {
    public final PopularClubMain clubMain;

    public PopularClubCreateCallback(PopularClubMain clubMain) {
        this.clubMain = clubMain;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        // checkCanCreateClub runs before the checks below, even when the beta dialog is then
        // shown.
        PopularClubMain.checkCanCreateClub(clubMain);
        // With the beta preference set, only the beta dialog is shown and canCreateClub is not
        // read.
        if (Manager_Pref.CZZ_Club_Beta.getBoolean()) {
            PopularClubMain.showBetaDialog(clubMain);
        } else {
            if (clubMain.canCreateClub) {
                // The create screen is started from onComplete2 of the callback passed to
                // requireEmailVerified, not directly.
                Manager_User.requireEmailVerified(new Manager_User.UserCallback() {
                    @Override
                    public void onComplete2() {
                        clubMain.getMLActivity().startActivity(new CreateClubMain());
                    }
                });
            } else {
                ContentStack.openContent(new CreateClubCondition(clubMain.presenter));
            }
        }
    }
}

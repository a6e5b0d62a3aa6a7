/*
 * User callback that starts the create club screen through the popular club screen's activity when
 * onComplete2 is called.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.CreateClubMain;
import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.lib.manager.Manager_User;

public class CreateClubStartListener implements Manager_User.UserCallback {
    public final PopularClubMain clubMain;

    public CreateClubStartListener(PopularClubMain clubMain) {
        this.clubMain = clubMain;
    }

    @Override
    public void onComplete2() {
        // A new CreateClubMain is built on each call.
        clubMain.getMLActivity().startActivity(new CreateClubMain());
    }
}

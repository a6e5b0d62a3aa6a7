/*
 * Click handler that routes from the main screen to club content, based on the presenter's club
 * state.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.GNB05_My.presenter.MyMainPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MyClubClick implements View.OnClickListener {
    public final My_main_v myMain;

    public MyClubClick(My_main_v myMain) {
        this.myMain = myMain;
    }

    @Override
    public void onClick(View v) {
        MyMainPresenter presenter = myMain.presenter;

        // A positive club UUID means a joined club and is checked first. A positive join request
        // UUID opens the requested club; otherwise the popular clubs list opens. If both are set,
        // the joined club wins.
        if (presenter.joinedClub.mClubUUID > 0) {
            AnalyticsEvents.logEvent("more_club");
            // Posts a main-screen refresh only on the joined-club path, before the club opens.
            Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);

            ContentStack.openContent(new ClubMain(myMain.presenter.joinedClub.mClubUUID, Manager_User.getUserUUID()));
        } else if (presenter.clubJoinRequest.mRequestUUID > 0) {
            ContentStack.openContent(new ClubMain(myMain.presenter.clubJoinRequest.mClub.mClubUUID, Manager_User.getUserUUID()));
        } else {
            AnalyticsEvents.logEvent("more_club_find");
            ContentStack.openContent(new PopularClubMain());
        }
    }
}

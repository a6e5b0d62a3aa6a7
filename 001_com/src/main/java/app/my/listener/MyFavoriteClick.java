/*
 * Click handler that logs the more_my_favorite event, then opens the karaoke favorites content on
 * the shared content stack.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.GNB05_My.My_main_v;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MyFavoriteClick implements View.OnClickListener {
    public final My_main_v myMain;

    public MyFavoriteClick(My_main_v myMain) {
        this.myMain = myMain;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logEvent("more_my_favorite");
        ContentStack.openContent(new SingMyKaraokeFavoriteMain());
    }
}

package app.town.listener;

import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.network.callback.LoadingCallback;

/**
 * Refreshes contents once loading finishes. The header argument is ignored.
 */
public class ClubHeaderRefreshCallback extends LoadingCallback {

    public ClubHeaderRefreshCallback(ListViewItemClubMainHeader header) {
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        // Runs whether success is true or false, and posts both refreshes in order, club state
        // then my main.
        Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
        Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);
    }

}

/*
 * Rebuilds the club main list once its data load completes. It first updates whether the talk tab
 * is enabled. It then builds the header from the presenter's club, joined club and join request.
 * The list gets two rows, the header and a content row for the current tab, and only then are
 * refresh and loading ended.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubContentLayout;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

import app.network.callback.LoadingCallback;

public class ClubMainLoadedCallback extends LoadingCallback {
    public final ClubMain main;

    public ClubMainLoadedCallback(ClubMain main) {
        this.main = main;
    }

    @Override
    public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
        ClubMain.updateTalkTabEnabled(main);

        ClubInfoPresenter presenter = main.presenter;
        SNClub club = presenter.club;
        SNClub joinedClub = presenter.joinedClub;
        SNClubJoinRequest requestInfo = presenter.joinRequestInfo;

        // headerData is kept on the ClubMain screen as well as added to the list.
        main.headerData = new ListViewItemClubMainHeader.ListViewItem_ClubMainHeader_Data(club, joinedClub, requestInfo);

        // gettingStart and gettingEnd bracket the additions, with the header first and the content
        // layout second.
        main.listView.gettingStart();
        main.listView.addItem(main.headerData);
        main.listView.addItem(new ListViewItemClubContentLayout.ListViewItem_ClubContent_Data(main.tabIndex));
        main.listView.gettingEnd();

        // Refresh completion and stopLoading run only after the list is rebuilt.
        main.listView.onRefreshComplete();
        main.stopLoading();
    }
}

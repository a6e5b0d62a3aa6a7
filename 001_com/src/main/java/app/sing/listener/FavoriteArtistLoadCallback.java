/*
 * Fills the favorite-artist grid from the presenter's favoriteArtists list once a load completes.
 * Items are added between gettingStart and gettingEnd. The loading indicator is stopped only when
 * this load showed one, and then the grid's pull-to-refresh state is closed.
 */
package app.sing.listener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtistSmall;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteArtistMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNArtist;

import app.network.callback.LoadingCallback;

public class FavoriteArtistLoadCallback extends LoadingCallback {
    public final SingMyKaraokeFavoriteArtistMain main;
    public final boolean showLoading;
    public FavoriteArtistLoadCallback(SingMyKaraokeFavoriteArtistMain main, boolean showLoading) {
        this.main = main;
        this.showLoading = showLoading;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        // The data is read from the presenter, not from the callback, so it depends on the request
        // having filled presenter.favoriteArtists first. An empty list gives an empty grid.
        JMVector<SNArtist> array = main.presenter.favoriteArtists;
        main.artistGridView.gettingStart();
        for(int i=0; i<array.size(); i++) {
            ListViewItemSongAndArtistSmall.ListViewItem_SongAndArtist_Data aData = new ListViewItemSongAndArtistSmall.ListViewItem_SongAndArtist_Data(array.get(i));
            main.artistGridView.addItem(aData);
        }
        main.artistGridView.gettingEnd();

        // Only loads that started the loading view stop it here, which keeps silent refreshes from
        // touching it.
        if(showLoading){
            main.stopLoading();
        }
        main.artistGridView.onRefreshComplete();
    }
}

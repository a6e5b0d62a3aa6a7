/*
 * Rebuilds the genre list from the presenter's tags once a load completes. Each tag becomes one
 * row, added between gettingStart and gettingEnd, and then the refresh is closed and loading
 * stops.
 */
package app.sing.listener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB03_Sing.SingCategoryGenreMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingCategoryGanre;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNTag;

import app.network.callback.LoadingCallback;

public class GenreListLoadCallback extends LoadingCallback {
    public final SingCategoryGenreMain main;
    public GenreListLoadCallback(SingCategoryGenreMain main) {
        this.main = main;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading aLoadingProgressView) {
        final JMVector<SNTag> aSNTages = main.presenter.tags;
        main.genreList.gettingStart();
        for(int i=0;i<aSNTages.size();i++){
            final SNTag aTag = aSNTages.get(i);
            final ListViewItemSingCategoryGanre.ListViewItem_SingCategoryGanre_Data aData = new ListViewItemSingCategoryGanre.ListViewItem_SingCategoryGanre_Data(aTag);
            main.genreList.addItem(aData);
        }
        main.genreList.gettingEnd();
        main.genreList.onRefreshComplete();
        // Unlike the theme and folder callbacks, loading is stopped on every completion, with no
        // flag to check.
        main.stopLoading();
        // On failure the list still shows whatever tags the presenter holds and is marked as
        // having no more data.
        if(!success) main.genreList.setNoMoreData();
    }
}

/*
 * Rebuilds the theme list from the presenter's themes once a load completes. It stops the loading
 * view if this load showed one, records the theme count on the screen, adds one row per theme and
 * closes the refresh. On failure the list is marked as having no more data.
 */
package app.sing.listener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB03_Sing.SingCategoryThemeMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingCategoryTheme;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNTheme;

import app.network.callback.LoadingCallback;

public class ThemeListLoadCallback extends LoadingCallback {
    public final SingCategoryThemeMain main;
    public final boolean showLoading;
    public ThemeListLoadCallback(SingCategoryThemeMain main, boolean showLoading) {
        this.main = main;
        this.showLoading = showLoading;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading aLoadingProgressView) {
        if (showLoading) {
            main.stopLoading();
        }
        final JMVector<SNTheme> aSNThemes = main.presenter.themes;
        // The count is stored on the screen before the loop and also bounds it, so the screen's
        // themeCount matches the number of rows added. For example, 7 themes give 7 rows and
        // themeCount 7.
        main.themeCount = aSNThemes.size();
        main.themeList.gettingStart();
        for(int i=0; i< main.themeCount; i++){
            final SNTheme aTheme = aSNThemes.get(i);
            final ListViewItemSingCategoryTheme.ListViewItem_SingCategoryTheme_Data aData = new ListViewItemSingCategoryTheme.ListViewItem_SingCategoryTheme_Data(aTheme);
            main.themeList.addItem(aData);
        }
        main.themeList.gettingEnd();
        main.themeList.onListViewRefreshComplete();
        // Rows are built from the presenter's current themes even when success is false.
        if(!success) main.themeList.setNoMoreData();
    }
}

/*
 * Runnable that sets a list item's genre image from the song thumbnail, with Tool_App building the
 * image URL. The item and data are captured at construction and read only when run.
 */
package app.sing.listener2;

import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.sm1.EverySing.lib.Tool_App;

public class SongThumbnailLoader implements Runnable {

    public final ListViewItemSingMR listItem;
    public final ListViewItemSingMR.ListViewItem_SingMR_Data data;

    public SongThumbnailLoader(ListViewItemSingMR listItem, ListViewItemSingMR.ListViewItem_SingMR_Data data) {
        this.listItem = listItem;
        this.data = data;
    }

    @Override
    public void run() {
        listItem.genreImage.setImageCloudUrl(Tool_App.getSongImageUrl(data.aSNSongThumnail));
    }
}

/*
 * Runnable that sets a list item's artist image from the CloudFront URL held in the artist
 * thumbnail's image key. The item and data are captured at construction and read only when run.
 */
package app.sing.listener2;

import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;

public class ArtistThumbnailLoader implements Runnable {

    public final ListViewItemSingMR listItem;
    public final ListViewItemSingMR.ListViewItem_SingMR_Data data;

    public ArtistThumbnailLoader(ListViewItemSingMR listItem, ListViewItemSingMR.ListViewItem_SingMR_Data data) {
        this.listItem = listItem;
        this.data = data;
    }

    @Override
    public void run() {
        // A null anywhere in this chain throws when the runnable runs.
        listItem.artistImage.setImageCloudUrl(data.aSNArtistThumnail.mS3Key_ArtistImage.mCloudFrontUrl);
    }
}

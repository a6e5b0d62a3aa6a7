/*
 * Receives each page of gallery images and turns it into grid tiles. Loaded items are appended to
 * the gallery's shared loadedImages list, and gallery.pageIndex counts how many of them already
 * have tiles, so each call continues where the last one stopped. Every image tile gets an
 * ImageClickListener holding its list index, and the first page also gets a camera tile at
 * position 0. A page that adds fewer tiles than requested ends paging and closes the gallery's
 * cursor.
 */
package com.sm1.EverySing.Common;

import android.net.Uri;
import android.provider.MediaStore;

import com.sm1.EverySing.Common.view.listview_item.ListViewItemLocalImage;

import app.filter.data.ItemUri;

import java.util.ArrayList;

public class GalleryLoadCallback implements ImageChoiceFromGallaryParent.PageCallback {

    public final ImageOneChoiceFromGallary gallery;
    public final int requestedCount;

    /**
     * requestedCount is the page size asked for, and a call that adds fewer tiles than this is
     * taken as the last page.
     */
    public GalleryLoadCallback(ImageOneChoiceFromGallary gallery, int requestedCount) {
        this.gallery = gallery;
        this.requestedCount = requestedCount;
    }

    @Override
    public void onImagesLoaded(ArrayList<ItemUri> items, boolean isLoading) {
        gallery.gridView.gettingStart();
        gallery.loadedImages.addAll(items);

        // A call adds at most 30 tiles; for example, pageIndex 30 with 45 loaded images gives
        // loopEnd 45, so 15 tiles are added.
        int loopEnd = Math.min(gallery.loadedImages.size(), gallery.pageIndex + 30);
        int countLoad = 0;

        // pageIndex advances with i, so it ends equal to loopEnd.
        for (int i = gallery.pageIndex; i < loopEnd; i++, gallery.pageIndex++, countLoad++) {
            // The camera tile goes in front of the first image and shifts image positions by one,
            // hence i + 1 below.
            if (i == 0) {
                gallery.gridView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(0, null, -1, new CameraClickListener(this)));
            }

            String imagePath;
            // Items with a media-store id are addressed by content URI; the others use the path of
            // their original URI.
            if (gallery.loadedImages.get(i).mItemId != null) {
                imagePath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.loadedImages.get(i).mItemId).toString();
            } else {
                imagePath = gallery.loadedImages.get(i).mOriginalUri.getPath();
            }

            gallery.gridView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(i + 1, imagePath, -1, new ImageClickListener(this, i)));
        }

        gallery.gridView.gettingEnd();

        // For example, 12 tiles added against 29 requested marks the grid finished and releases
        // the cursor.
        if (countLoad < requestedCount) {
            gallery.gridView.setNoMoreData();

            if (gallery.cursor != null && !gallery.cursor.isClosed()) {
                gallery.cursor.close();
            }
        }
    }

    @Override
    public void onLoadComplete() {
        // An empty gallery delivers no page, so the camera tile is added here.
        if (gallery.pageIndex == 0 && gallery.gridView.getItemCount() == 0) {
            gallery.gridView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(0, null, -1, new CameraClickListener(this)));
        }
    }
}

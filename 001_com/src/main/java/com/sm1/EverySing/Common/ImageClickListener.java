/*
 * Click handler for one image tile in the gallery grid. A tap makes that image the gallery's only
 * selection and registers a fresh OneImageChoiceResultListener with the hosting activity. It then
 * starts the crop editor that matches the gallery's crop type, passing the page title, the image's
 * file path and an output path from Manager_File, with request code 6678.
 */
package com.sm1.EverySing.Common;

import android.view.View;

import com.sm1.EverySing.lib.manager.Manager_File;

import app.membership.OneImageChoiceResultListener;
import app.filter.data.ItemUri;

import java.io.IOException;
import java.util.ArrayList;

public class ImageClickListener implements View.OnClickListener {

    public final GalleryLoadCallback callback;
    /**
     * imageIndex indexes gallery.loadedImages, not the grid, where the tile sits one place higher
     * because of the camera tile.
     */
    public final int imageIndex;

    public ImageClickListener(GalleryLoadCallback callback, int imageIndex) {
        this.callback = callback;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(View v) {
        // Clearing before adding keeps the selection at exactly one item, so selected.get(0) below
        // is this tile's image.
        callback.gallery.selectedImages2.clear();
        callback.gallery.selectedImages2.add(callback.gallery.loadedImages.get(imageIndex));

        ImageOneChoiceFromGallary aImageOneChoiceFromGallary = callback.gallery;

        final ArrayList<ItemUri> selected = aImageOneChoiceFromGallary.selectedImages2;
        // The listener is registered before the editor starts, so it is in place when the activity
        // result arrives.
        aImageOneChoiceFromGallary.activityResultListener = new OneImageChoiceResultListener(aImageOneChoiceFromGallary);
        aImageOneChoiceFromGallary.getMLContent().getMLActivity().addOnActivityResultListener(aImageOneChoiceFromGallary.activityResultListener);
        try {
            // ordinal 0: circle, 2: quadrangle, 3: portrait quadrangle, otherwise square
            switch (aImageOneChoiceFromGallary.cropType.ordinal()) {
                case 0:
                    aImageOneChoiceFromGallary.getMLContent().getMLActivity().startActivityForResult(new PreviewCircleEditor(aImageOneChoiceFromGallary.aCropPageTitle, selected.get(0).mOriginalUri.getPath(), Manager_File.getCropOutputPath()), 6678);
                    break;
                default:
                    aImageOneChoiceFromGallary.getMLContent().getMLActivity().startActivityForResult(new PreviewSquareEditor(aImageOneChoiceFromGallary.aCropPageTitle, selected.get(0).mOriginalUri.getPath(), Manager_File.getCropOutputPath()), 6678);
                    break;
                case 2:
                    aImageOneChoiceFromGallary.getMLContent().getMLActivity().startActivityForResult(new PreviewQuadrangleEditor(aImageOneChoiceFromGallary.aCropPageTitle, selected.get(0).mOriginalUri.getPath(), Manager_File.getCropOutputPath()), 6678);
                    break;
                case 3:
                    aImageOneChoiceFromGallary.getMLContent().getMLActivity().startActivityForResult(new PreviewPortraitQuardangleEditor(aImageOneChoiceFromGallary.aCropPageTitle, selected.get(0).mOriginalUri.getPath(), Manager_File.getCropOutputPath()), 6678);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

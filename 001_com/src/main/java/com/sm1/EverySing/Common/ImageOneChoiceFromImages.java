/*
 * Single-image picker page that pages through a caller-supplied list of file paths instead of
 * querying the gallery. Each loadMoreItems call appends up to one page of tiles and advances
 * pageIndex, the shared cursor into aAllImagePaths; a camera tile goes before the first image.
 * Tapping an image makes it the only selected path, registers an ImageChoiceResultListener with
 * the activity and opens the crop editor chosen by getCropType(). In contest mode tiles get a
 * computed width, hasNoPadding reports true, and the camera tap also logs a contest event.
 * on0Create loads the first page right after the parent setup.
 */
package com.sm1.EverySing.Common;

import android.util.TypedValue;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemLocalImage;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;

import app.membership.ImageChoiceResultListener;
import app.analytics.AnalyticsEvents;

import java.io.IOException;
import java.util.ArrayList;

public class ImageOneChoiceFromImages extends ImageChoiceFromImagesParent {
    /**
     * With an empty list, the first loadMoreItems returns at once, so not even the camera tile is
     * added.
     */
    public ArrayList<String> aAllImagePaths = new ArrayList<>();

    public E_CropType aType = E_CropType.SQUARE;
    public String aCropPageTitle = null;
    /**
     * A value of zero or less leaves the contest-specific event out of the camera analytics.
     */
    public long aContestUUID = 0;
    public boolean aIsContest = false;

    public ImageOneChoiceFromImages () {
    }

    public ImageOneChoiceFromImages (ArrayList<String> aAllImagePaths, E_CropType aType, String aCropPageTitle) {
        this.aAllImagePaths = aAllImagePaths;
        this.aType = aType;
        this.aCropPageTitle = aCropPageTitle;
    }

    public ImageOneChoiceFromImages (ArrayList<String> aAllImagePaths, E_CropType aType, String aCropPageTitle, long aContestUUID, boolean aIsContest) {
        this.aAllImagePaths = aAllImagePaths;
        this.aType = aType;
        this.aCropPageTitle = aCropPageTitle;
        this.aContestUUID = aContestUUID;
        this.aIsContest = aIsContest;
    }

    @Override
    public String getTitleText() {
        return aCropPageTitle;
    }

    @Override
    public E_CropType getCropType() {
        return aType;
    }

    @Override
    public boolean hasNoPadding() {
        return aIsContest;
    }

    @Override
    public long getContestId() {
        return aContestUUID;
    }

    @Override
    public void loadMoreItems() {
        // pageIndex counts the paths already turned into tiles; once it reaches the list size,
        // nothing more is added.
        if(pageIndex == aAllImagePaths.size()) {
            return; // all images are already shown
        }

        gridView.gettingStart();

        // On the first page, 29 images plus the camera tile make 30 tiles.
        final int needListItemSize = pageIndex == 0 ? 29 : 30;
        // For example, with 40 paths the first call runs from 0 to 29, and the second from 29 to
        // min(40, 59) = 40, adding 11.
        int loopEnd = Math.min(aAllImagePaths.size(), pageIndex + needListItemSize);
        int countLoad = 0;

        final int width;
        if (aIsContest) {
            // 1.5dp is converted to pixels with the display density and rounded.
            int imagePadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, JMProject_AndroidApp.getDisplayMetrics()));
            int imageSize = Tool_App.getDisplayWidth() - imagePadding * 2;
            // Tile width is a third of the display width minus two paddings; for example, 1080 px
            // with 3 px padding gives (1080 - 6) / 3 = 358. Outside contest mode, -1 is passed
            // instead.
            width = Math.round(imageSize / 3.0f);
        } else {
            width = -1;
        }

        for (int i = pageIndex; i < loopEnd; i++, pageIndex++, countLoad++) {
            if (i == 0) {
                // The camera tile takes position 0, so image positions are shifted by one.
                gridView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(0, null, -1, width, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contest event is logged in addition to the general camera event, and
                        // only when a contest id is set.
                        if (aContestUUID > 0) {
                            AnalyticsEvents.logEventWithParam("contest_enter_detail_thumbnail_camera", Long.toString(aContestUUID));
                        }
                        AnalyticsEvents.logEvent("save_thumbnail_camera");
                        openCameraCapture();
                    }
                }));
            }

            // Copied into a final local so each listener keeps its own index, since i keeps
            // changing in the loop.
            final int position = i;
            gridView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(i + 1, aAllImagePaths.get(i), -1, width, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps exactly one selected path, which is read back below as
                    // selected.get(0).
                    selectedImagePaths.clear();
                    selectedImagePaths.add(aAllImagePaths.get(position));

                    ImageOneChoiceFromImages aImageOneChoiceFromImages = ImageOneChoiceFromImages.this;

                    final ArrayList<String> selected = aImageOneChoiceFromImages.selectedImagePaths;
                    // Registered before the editor starts with request code 6677, so it is in
                    // place when the result arrives.
                    aImageOneChoiceFromImages.pendingResultListener = new ImageChoiceResultListener(aImageOneChoiceFromImages);
                    aImageOneChoiceFromImages.getMLContent().getMLActivity().addOnActivityResultListener(aImageOneChoiceFromImages.pendingResultListener);
                    try {
                        // ordinal 0: circle, 2: quadrangle, 3: portrait quadrangle, otherwise square
                        switch (aImageOneChoiceFromImages.getCropType().ordinal()) {
                            case 0:
                                aImageOneChoiceFromImages.getMLContent().getMLActivity().startActivityForResult(new PreviewCircleEditor(aImageOneChoiceFromImages.getTitleText(), selected.get(0), Manager_File.getCropOutputPath()), 6677);
                                break;
                            default:
                                aImageOneChoiceFromImages.getMLContent().getMLActivity().startActivityForResult(new PreviewSquareEditor(aImageOneChoiceFromImages.getTitleText(), selected.get(0), Manager_File.getCropOutputPath()), 6677);
                                break;
                            case 2:
                                aImageOneChoiceFromImages.getMLContent().getMLActivity().startActivityForResult(new PreviewQuadrangleEditor(aImageOneChoiceFromImages.getTitleText(), selected.get(0), Manager_File.getCropOutputPath()), 6677);
                                break;
                            case 3:
                                aImageOneChoiceFromImages.getMLContent().getMLActivity().startActivityForResult(new PreviewPortraitQuardangleEditor(aImageOneChoiceFromImages.getTitleText(), selected.get(0), Manager_File.getCropOutputPath()), 6677);
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }));
        }

        gridView.gettingEnd();

        // countLoad counts images only; for example, 11 added against 30 needed marks the grid as
        // having no more data.
        if (countLoad < needListItemSize) {
            gridView.setNoMoreData();
        }
    }

    @Override
    public void on0Create() {
        super.on0Create();

        // The first page is built directly from aAllImagePaths, with no background query and no
        // loading indicator.
        loadMoreItems();
    }

}

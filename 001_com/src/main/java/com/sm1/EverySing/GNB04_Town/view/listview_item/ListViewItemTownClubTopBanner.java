/*
 * A list row that shows the town club banner. The static USE_TEXT_BANNER flag decides in
 * createView whether to build a ClubTopBannerLayout with title, subtext, colours and image, or a
 * bare ImageView, and setData fills only the view that was built. Either way a tap sends the
 * "town_club_banner" analytics event and opens PopularClubMain. The flag must not change between
 * createView and setData, because each branch touches only its own view and the other stays null.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.GNB04_Town.view.ClubTopBannerLayout;
import app.core.ContentStack;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNTownClubBanner;

public class ListViewItemTownClubTopBanner extends CMListItemViewParent<ListViewItemTownClubTopBanner.ListViewItem_TownClubTopBanner_Data, FrameLayout> {
    // true: text banner layout, false: image-only banner
    private static boolean USE_TEXT_BANNER = false;

    public static class ListViewItem_TownClubTopBanner_Data extends JMStructure {
        public SNTownClubBanner aTownClubBanner = null;

        public ListViewItem_TownClubTopBanner_Data(SNTownClubBanner inTownClubBanner) {
            this.aTownClubBanner = inTownClubBanner;
        }

        public ListViewItem_TownClubTopBanner_Data() { }
    }

    private ImageView mClubTopBannerImageView = null;
    private ClubTopBannerLayout mClubTopBannerLayout = null;

    @Override
    public Class<ListViewItem_TownClubTopBanner_Data> getDataClass() {
        return ListViewItem_TownClubTopBanner_Data.class;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));

        if (USE_TEXT_BANNER) {
            this.mClubTopBannerLayout = new ClubTopBannerLayout(this.getMLActivity());
            this.getView().addView(this.mClubTopBannerLayout);
        } else {
            this.mClubTopBannerImageView = new ImageView(this.getMLActivity());
            this.getView().addView(this.mClubTopBannerImageView);
        }

    }

    @Override
    public void setData(ListViewItem_TownClubTopBanner_Data inData) {
        SNTownClubBanner aTownClubBanner = inData.aTownClubBanner;

        // A null banner leaves the row as it was; nothing is cleared.
        if (aTownClubBanner != null) {

            if (USE_TEXT_BANNER) {
                this.mClubTopBannerLayout.setData(aTownClubBanner.mTitle, aTownClubBanner.mTitleColor, aTownClubBanner.mSubText, aTownClubBanner.mSubTextColor, aTownClubBanner.mS3Key_Image.mCloudFrontUrl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Manager_FAnalytics.sendEvent("town_club_banner");
                        ContentStack.openContent(new PopularClubMain());
                    }
                });
            } else {
                int displayWidth = Tool_App.getDisplayWidth();
                // Scales the banner to the full display width while keeping its aspect ratio; for
                // example, a 720x240 image on a 1080-pixel display gives 1080 * (240 / 720) = 360.
                // The float casts keep the ratio from being cut to 0 by integer division.
                int imageHeight = (int)(displayWidth * ((float)aTownClubBanner.mImageHeight/(float)aTownClubBanner.mImageWidth));

                // The view is sized before Glide loads, and Glide gets the same size, so the row's
                // height is set even before the image arrives.
                mClubTopBannerImageView.setLayoutParams(new FrameLayout.LayoutParams(displayWidth, imageHeight));
                Manager_Glide.getInstance().setImage(
                        mClubTopBannerImageView,
                        aTownClubBanner.mS3Key_Image.mCloudFrontUrl,
                        displayWidth,
                        imageHeight);

                // The listener is replaced on each bind; it uses no banner data, so every banner
                // opens the same screen.
                mClubTopBannerImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Manager_FAnalytics.sendEvent("town_club_banner");
                        ContentStack.openContent(new PopularClubMain());
                    }
                });
            }
        }
    }

}

/*
 * Supplies a list row showing one magazine's title image that opens the magazine detail screen
 * when tapped. createView inflates the item layout into a FrameLayout and keeps its image view.
 * setData loads the image through Manager_Glide and installs a click listener that builds the
 * detail URL from the magazine UUID and opens a MagazineDetail on the ContentStack.
 */
package com.sm1.EverySing.GNB01_Now.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB01_Now.MagazineDetail;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNMagazine;

public class ListViewItemMagazine
        extends CMListItemViewParent<ListViewItemMagazine.ListViewItem_Magazine_Data, FrameLayout> {
    private View                 mRootLayout  = null;
    private ImageView            mIvMagazine  = null;

    @Override
    public Class<ListViewItem_Magazine_Data> getDataClass() {
        return ListViewItem_Magazine_Data.class;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));

        // Inflated with the row FrameLayout as parent only for layout params; attachToRoot is
        // false and the addView below attaches it.
        this.mRootLayout = ((LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_item_magazine_layout, this.getView(), false);
        this.mIvMagazine = (ImageView)this.mRootLayout.findViewById(R.id.listview_item_magazine_layout_imageview);

        this.getView().addView(this.mRootLayout);
    }

    @Override
    public void setData(ListViewItem_Magazine_Data data) {
        // With a null magazine the image view keeps its previous image and click listener.
        if (data.aSNMagazine != null) {
            Manager_Glide.getInstance().setImage(this.mIvMagazine, data.aSNMagazine.mS3Key_TitleImage.mCloudFrontUrl);

            // Captured as a final local so the click listener reads the magazine bound here rather
            // than the data object.
            final SNMagazine lMagazine = data.aSNMagazine;

            this.mIvMagazine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String lMagazineUrl = "https://www.sample-host.example/magazine.sm";
                    // The detail URL carries the magazine UUID, encoded by JMUUID.encodeToUKey,
                    // as the id query parameter.
                    lMagazineUrl = lMagazineUrl + "?id=" + com.cyrelix.lib.core.structure.util.JMUUID.encodeToUKey(lMagazine.mMagazineUUID);

                    ContentStack.openContent(new MagazineDetail(lMagazineUrl));
                }
            });
        }
    }

    /**
     * Row data holding the magazine to display; it stays null with the no-argument constructor.
     */
    public static class ListViewItem_Magazine_Data extends JMStructure {
        public SNMagazine  aSNMagazine = null;

        public ListViewItem_Magazine_Data() {

        }

        public ListViewItem_Magazine_Data(SNMagazine singWithStar) {
            this.aSNMagazine = singWithStar;
        }
    }
}

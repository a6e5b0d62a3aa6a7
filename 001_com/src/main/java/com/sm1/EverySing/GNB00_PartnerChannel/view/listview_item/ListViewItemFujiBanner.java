/*
 * Shows a partner-channel banner as a list item. createView wraps one banner view in a full-width
 * frame. setData either shows the banner, attaching a click listener and loading its image from
 * the banner's URL, or hides it. The data record pairs a banner image with a visibility flag.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNBannerImage;

import app.membership.apply.view.PartnerChannelBannerView;
import app.posting.listener.BannerClickListener;

public class ListViewItemFujiBanner extends CMListItemViewParent {

    public PartnerChannelBannerView aBannerImage = null;

    public ListViewItemFujiBanner() {
        super();
    }

    @Override
    public Class<ListViewItem_Banner_Data> getDataClass() {
        return ListViewItem_Banner_Data.class;
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));
        ((FrameLayout) getView()).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        aBannerImage = new PartnerChannelBannerView(getMLActivity());
        ((FrameLayout) getView()).addView(aBannerImage);
    }

    @Override
    public void setData(Object aDataObject) {
        ListViewItem_Banner_Data aData = (ListViewItem_Banner_Data) aDataObject;
        // Null data leaves the banner as it was; visible data needs a banner image whose key and
        // URL are filled in.
        if (aData != null) {
            if (aData.aIsVisible) {
                aBannerImage.setVisibility(View.VISIBLE);
                aBannerImage.setOnClickListener(new BannerClickListener(ListViewItemFujiBanner.this, aData));
                Manager_Glide.getInstance().loadImage(aBannerImage.bannerImage, aData.aS3KeyBannerImage.mS3Key_Image.mCloudFrontUrl);
            } else {
                // GONE rather than INVISIBLE, so a hidden banner takes no space in the list.
                aBannerImage.setVisibility(View.GONE);
            }
        }
    }

    static public class ListViewItem_Banner_Data extends JMStructure {
        public SNBannerImage aS3KeyBannerImage = null;
        /**
         * Defaults to visible, so both constructors produce a banner that setData shows.
         */
        public boolean aIsVisible = true;

        public ListViewItem_Banner_Data() {

        }

        public ListViewItem_Banner_Data(SNBannerImage pS3KeyBannerImage) {
            aS3KeyBannerImage = pS3KeyBannerImage;
        }
    }
}

/*
 * Shows one full-width promotion banner image as a list row and routes each tap by redirect type.
 * createView builds a FrameLayout holding an ImageView. setData then installs a click handler and
 * loads the image for the bound item. A tap either opens a partner-channel promotion or switches
 * to the MORE tab with an event page, both keyed by the item's redirect UUID.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import app.root.tab.TabConfig;
import com.sm1.EverySing.GNB05_My.EventMain;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionBannerRedirectType;
import com.cyrerio.everysing.server.structure.SNS3Key;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class ListViewItemFatasticDuoBanner extends CMListItemViewParent<ListViewItemFatasticDuoBanner.ListViewItem_Banner_Data, FrameLayout>
{
	// View Values
	private ImageView mBannerImageView = null;


	@Override
	public Class<ListViewItem_Banner_Data> getDataClass()
	{
		return ListViewItem_Banner_Data.class;
	}

	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));

		this.mBannerImageView = new ImageView(this.getMLActivity());
		// Width fills the frame while height comes from the
		// partner_channel_promotion_banner_height dimension, so every banner row gets the same
		// height.
		this.getView().addView(this.mBannerImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) this.getMLActivity().getResources().getDimension(R.dimen.partner_channel_promotion_banner_height)));
	}

	@Override
	public void setData(final ListViewItem_Banner_Data pData)
	{
		// A null item leaves the row as it was, including any listener and image from an earlier
		// bind.
		if(pData == null) return;

		this.mBannerImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only PromotionPage opens a promotion; every other redirect type, EventPage
				// included, goes to the event-page branch.
				if(pData.aRedirectType == E_PromotionBannerRedirectType.PromotionPage)
				{
					PartnerChannelPromotionMain.openPromotion(pData.arRedirectUUID, true);
				}
				else
				{
					ContentStack.selectTabWithContent(TabConfig.TabType.MORE.ordinal(), new EventMain(Tool_Common.getEventURL_Mobile(pData.arRedirectUUID)));
				}
			}
		});

		// aS3KeyBannerImage must be set before binding, since its CloudFront URL is read without a
		// null check.
		Manager_Glide.getInstance().setImage(this.mBannerImageView, pData.aS3KeyBannerImage.mCloudFrontUrl);
	}

	public static class ListViewItem_Banner_Data extends JMStructure
	{
		public SNS3Key						aS3KeyBannerImage	= null;
		/**
		 * These defaults mean an item built with the empty constructor redirects to promotion 0
		 * unless its fields are assigned.
		 */
		public E_PromotionBannerRedirectType	aRedirectType = E_PromotionBannerRedirectType.PromotionPage;
		public long						arRedirectUUID = 0;

		public ListViewItem_Banner_Data()
		{
		}

		public ListViewItem_Banner_Data(SNS3Key pS3KeyBannerImage, E_PromotionBannerRedirectType pRedirectType, long pRedirectUUID)
		{
			this.aS3KeyBannerImage = pS3KeyBannerImage;
			this.aRedirectType = pRedirectType;
			this.arRedirectUUID = pRedirectUUID;
		}
	}
}

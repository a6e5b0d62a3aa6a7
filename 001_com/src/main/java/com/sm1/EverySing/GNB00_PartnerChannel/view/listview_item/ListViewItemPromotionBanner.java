/*
 * Binds a promotion banner row made of a FrameLayout that wraps a PartnerChannelMainBanner. Each
 * setData call passes the image URL and the first caption line to that banner. A tap opens the
 * partner-channel promotion named by the redirect UUID, but only when the redirect type is
 * PromotionPage.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_PartnerChannel.view.PartnerChannelMainBanner;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionBannerRedirectType;
import com.cyrerio.everysing.server.structure.SNS3Key;

public class ListViewItemPromotionBanner extends CMListItemViewParent<ListViewItemPromotionBanner.ListViewItem_Banner_Data, FrameLayout>
{
	// View Values
	private PartnerChannelMainBanner mBannerLayout  = null;


	@Override
	public Class<ListViewItem_Banner_Data> getDataClass()
	{
		return ListViewItem_Banner_Data.class;
	}

	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));

		this.mBannerLayout = new PartnerChannelMainBanner(this.getMLActivity());
		this.getView().addView(this.mBannerLayout);
	}

	@Override
	public void setData(final ListViewItem_Banner_Data pData)
	{
		// Null data returns early, keeping whatever click handler and banner content an earlier
		// bind set.
		if(pData == null) return;

		this.mBannerLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Redirect types other than PromotionPage and EventPage match neither branch, so
				// the tap does nothing.
				if(pData.aRedirectType == E_PromotionBannerRedirectType.PromotionPage)
				{
					PartnerChannelPromotionMain.openPromotion(pData.arRedirectUUID, true);
				}
				else if(pData.aRedirectType == E_PromotionBannerRedirectType.EventPage)
				{
					// event pages are not opened from this banner
				}
			}

		});

		// aS3KeyBannerImage must be non-null here because its CloudFront URL is read directly; of
		// the caption texts, only aBanner1stText reaches the banner.
		this.mBannerLayout.setBanner(pData.aS3KeyBannerImage.mCloudFrontUrl, pData.aBanner1stText);
	}

	public static class ListViewItem_Banner_Data extends JMStructure
	{
		public SNS3Key						aS3KeyBannerImage	= null;
		public String						aBanner1stText		= null;
		public String						aBanner2ndText		= null;
		/**
		 * With these defaults, an item built with the empty constructor is a PromotionPage
		 * redirect to UUID 0.
		 */
		public E_PromotionBannerRedirectType	aRedirectType = E_PromotionBannerRedirectType.PromotionPage;
		public long							aPartnerEventUUID = 0;
		public long							arRedirectUUID = 0;

		public ListViewItem_Banner_Data()
		{
		}

		public ListViewItem_Banner_Data(SNS3Key pS3KeyBannerImage, String pBanner1stText, String pBanner2ndText, E_PromotionBannerRedirectType pRedirectType, long pPartnerEventUUID, long pRedirectUUID)
		{
			this.aS3KeyBannerImage = pS3KeyBannerImage;
			this.aBanner1stText = pBanner1stText;
			this.aBanner2ndText = pBanner2ndText;
			this.aRedirectType = pRedirectType;
			this.aPartnerEventUUID = pPartnerEventUUID;
			this.arRedirectUUID = pRedirectUUID;
		}
	}
}

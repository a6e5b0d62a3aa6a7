/*
 * Shows a banner row. createView wraps a bare ImageView in a FrameLayout, and each setData sets
 * the same drawable resource. The data class has no fields.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

public class ListViewItemPartnerChannelBanner
		extends CMListItemViewParent<ListViewItemPartnerChannelBanner.ListViewItem_PartnerChannel_Data, FrameLayout>
{
	private ImageView mIvPartnerBanner = null;

	@Override
	public Class<ListViewItem_PartnerChannel_Data> getDataClass()
	{
		return ListViewItem_PartnerChannel_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));
		mIvPartnerBanner = new ImageView(getMLActivity());
		getView().addView(mIvPartnerBanner);
	}

	@Override
	public void setData(ListViewItem_PartnerChannel_Data data)
	{
		// The argument is never read, so any data object, null included, yields sample_banner_01.
		mIvPartnerBanner.setImageResource(R.drawable.sample_banner_01);
	}

	public static class ListViewItem_PartnerChannel_Data
			extends JMStructure
	{
		public ListViewItem_PartnerChannel_Data()
		{

		}
	}

}

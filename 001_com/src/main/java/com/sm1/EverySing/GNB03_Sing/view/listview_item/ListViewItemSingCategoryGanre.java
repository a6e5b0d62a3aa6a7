/*
 * Shows one genre tile in a list, built from an SNTag. createView creates the CommonGenreLayout
 * once. setData passes the tag name and image URL to it and attaches a GenreItemClickListener that
 * receives this row and the whole data object.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonGenreLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.SNTag;

import app.sing.listener2.GenreItemClickListener;

public class ListViewItemSingCategoryGanre extends CMListItemViewParent
{
	public static class ListViewItem_SingCategoryGanre_Data extends JMStructure
	{
		public SNTag mTag = null;
		
		public ListViewItem_SingCategoryGanre_Data()
		{
		}
		
		public ListViewItem_SingCategoryGanre_Data(SNTag tag)
		{
			this.mTag = tag;
		}
	}
	
	public CommonGenreLayout genreLayout = null;
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.genreLayout = new CommonGenreLayout(this.getMLActivity());
		((FrameLayout)this.getView()).addView(this.genreLayout);
	}
	
	@Override
	public Class<ListViewItem_SingCategoryGanre_Data> getDataClass()
	{
		return ListViewItem_SingCategoryGanre_Data.class;
	}
	
	@Override
	public void setData(Object pData)
	{
		ListViewItem_SingCategoryGanre_Data tData = ((ListViewItem_SingCategoryGanre_Data)pData);
		
		// pData, its mTag and the tag's mS3Key_Image must all be non-null, since each is read
		// without a check.
		this.genreLayout.setData(tData.mTag.mTagName, tData.mTag.mS3Key_Image.mCloudFrontUrl);
		// A new listener replaces the previous one on each bind, so a recycled row acts on its
		// latest tag.
		this.genreLayout.setOnClickListener(new GenreItemClickListener(this, tData));
	}
}

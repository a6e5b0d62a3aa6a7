/*
 * Shows one theme as a list row with its song count and a wide background image. createView builds
 * the CategoryThemeDetailView once. setData hides its title, sets the count, clears the old
 * background and loads the new one through ThemeBackgroundTarget. It then installs a
 * ThemeDetailClickListener that carries this row and its data.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNTheme;

import app.sing.mykaraoke.CategoryThemeDetailView;
import app.sing.mykaraoke.ThemeBackgroundTarget;
import app.sing.listener2.ThemeDetailClickListener;

public class ListViewItemSingCategoryTheme extends CMListItemViewParent
{
	public static class ListViewItem_SingCategoryTheme_Data extends JMStructure
	{
		public SNTheme aSNTheme = null;
		
		public ListViewItem_SingCategoryTheme_Data()
		{
			
		}
		
		public ListViewItem_SingCategoryTheme_Data(SNTheme pSNTheme)
		{
			this.aSNTheme = pSNTheme;
		}
	}
	
	public CategoryThemeDetailView themeView = null;
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		this.themeView = new CategoryThemeDetailView(this.getMLActivity());
		((FrameLayout)this.getView()).addView(this.themeView);
	}
	
	@Override
	public Class<ListViewItem_SingCategoryTheme_Data> getDataClass()
	{
		return ListViewItem_SingCategoryTheme_Data.class;
	}
	
	@Override
	public void setData(Object pData)
	{
		ListViewItem_SingCategoryTheme_Data tData = ((ListViewItem_SingCategoryTheme_Data)pData);
		
		// A null data object leaves the row as it was. A non-null one must hold an aSNTheme with a
		// non-null mS3Key_Wide.
		if(tData != null) {
			String tCount = String.valueOf(tData.aSNTheme.mCount_Songs);
			String tCloudFrontUrl = tData.aSNTheme.mS3Key_Wide.mCloudFrontUrl;
			this.themeView.titleView.setVisibility(View.GONE);
			if(tCount != null) {
				this.themeView.songCountView.setText(tCount);
			}
			// Clearing first means a null URL leaves the row blank instead of showing the previous
			// theme's image.
			this.themeView.rootView.setBackground(null);
			if(tCloudFrontUrl != null) {
				Manager_Glide.getInstance().loadTarget(new ThemeBackgroundTarget(this.themeView), tCloudFrontUrl);
			}
			// Rebinding replaces the listener, so taps act on the latest theme.
			this.themeView.setOnClickListener(new ThemeDetailClickListener(this, tData));
		}
	}
}

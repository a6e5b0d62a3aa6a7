/*
 * Adds a fixed transparent spacer row, 30 units high on a 1080-wide design grid and scaled to the
 * list's width. Its data type carries nothing and setData does nothing, so every instance looks
 * the same.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;

import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;

public class CMListItem_Blank extends CMListItemViewParent<CMListItem_Blank.CMListItemData_Blank, ScalableLayout>
{
	
	// ┌────────────────☆
	// │
	// │ 기본 정보
	// │
	// ☆──────────────┘
	public static class CMListItemData_Blank extends JMStructure
	{
		
	}
	
	// ┌────────────────☆
	// │
	// │ 요소
	// │
	// ☆──────────────┘
				
	@Override
	public Class<CMListItemData_Blank> getDataClass()
	{
		return CMListItemData_Blank.class;
	}
	
	@Override
	public void createView()
	{
		this.setView(new ScalableLayout(this.getMLActivity(), 1080.0f, 30.0f));
		this.getView().setBackgroundColor(Color.TRANSPARENT);
		this.getView().setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
		
	/**
	 * Nothing to bind; createView fixes the spacer's whole appearance.
	 */
	@Override
	public void setData(CMListItemData_Blank pData)
	{
		
	}
	
}

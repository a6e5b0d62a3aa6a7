/*
 * Holds an AlbumItemLayout inside a FrameLayout as a list row. createView builds the layout once.
 * setData casts its argument to the field-less data class and calls refreshView, whose body is
 * empty, so binding changes nothing on screen.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;

import app.sing.mykaraoke.AlbumItemLayout;

public class ListViewItemMySongKaraokeSong extends CMListItemViewParent
{
	public static class ListViewItem_KaraokeSong_Data extends JMStructure
	{
		public ListViewItem_KaraokeSong_Data()
		{
		}
	}
	
	//고유 변수//
	public AlbumItemLayout songView = null;
	
	public ListViewItemMySongKaraokeSong()
	{
		super();
	}
	
	@Override
	public Class<ListViewItem_KaraokeSong_Data> getDataClass()
	{
		return ListViewItem_KaraokeSong_Data.class;
	}
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		// Created once here and kept for the whole life of the row.
		this.songView = new AlbumItemLayout(this.getMLActivity());
		((FrameLayout)this.getView()).addView(this.songView);
	}
	
	@Override
	public void setData(Object pData)
	{
		ListViewItem_KaraokeSong_Data tData = ((ListViewItem_KaraokeSong_Data)pData);
		
		this.refreshView();
	}
	
	/////////고유 함수//
	public void refreshView()
	{
		
	}
}

/*
 * Shows a fixed banner row whose only action opens the personal karaoke screen. createView
 * inflates sing_mysong_karaoke_player_banner_layout into a FrameLayout, caches its four text views
 * and its button, and gives the button a click handler that pushes a new SingMySongKaraokeMain
 * onto ContentStack. It also sets the button label from LSA2. The data class carries no fields, so
 * setData only casts its argument and calls refreshView, whose body is empty; all visible content
 * is fixed when the view is created.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingMySongKaraokeMain;
import com.sm1.EverySing.R;

import app.core.ContentStack;

public class ListViewItemMySongKaraokeBanner extends CMListItemViewParent
{
	public static class ListViewItem_KaraokeBanner_Data extends JMStructure
	{
		public ListViewItem_KaraokeBanner_Data()
		{
		}
	}
	
	public View bannerLayout = null;
	/**
	 * Found in createView; nothing in this class writes text to them afterwards.
	 */
	public TextView textView1,textView2,textView3,textView4;
	public LinearLayout buttonLayout = null;
	public TextView buttonText = null;
	
	public ListViewItemMySongKaraokeBanner()
	{
		super();
	}
	
	@Override
	public Class<ListViewItem_KaraokeBanner_Data> getDataClass()
	{
		return ListViewItem_KaraokeBanner_Data.class;
	}
	
	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		
		LayoutInflater layoutInflater = (LayoutInflater)this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing the frame as parent with attachToRoot false lets the layout's params be resolved
		// against a FrameLayout. The addView that follows does the actual attaching.
		this.bannerLayout = layoutInflater.inflate(R.layout.sing_mysong_karaoke_player_banner_layout, (ViewGroup)this.getView(), false);
		((FrameLayout)this.getView()).addView(this.bannerLayout);
		
		//////////////////////////셋팅//
		{
			this.textView1 = (TextView)this.bannerLayout.findViewById(R.id.sing_mysong_karaoke_player_banner_layout_textview_1);
			this.textView2 = (TextView)this.bannerLayout.findViewById(R.id.sing_mysong_karaoke_player_banner_layout_textview_2);
			this.textView3 = (TextView)this.bannerLayout.findViewById(R.id.sing_mysong_karaoke_player_banner_layout_textview_3);
			this.textView4 = (TextView)this.bannerLayout.findViewById(R.id.sing_mysong_karaoke_player_banner_layout_textview_4);
			
			// The button comes from a shared button layout whose ids begin with
			// common_button_type4, not from the banner's own ids.
			this.buttonLayout = (LinearLayout)this.bannerLayout.findViewById(R.id.common_button_type4_btn1_layout);
			this.buttonLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Each tap creates a new SingMySongKaraokeMain instance.
					ContentStack.openContent(new SingMySongKaraokeMain());
				}
			});
			this.buttonText = (TextView)this.bannerLayout.findViewById(R.id.common_button_type4_btn1_layout_textview);
			this.buttonText.setText(LSA2.Sing.My2.get());
		}
	}
	
	@Override
	public void setData(Object pData)
	{
		// The cast fails for any argument that is not a ListViewItem_KaraokeBanner_Data, even
		// though the value is never used afterwards.
		ListViewItem_KaraokeBanner_Data tData = ((ListViewItem_KaraokeBanner_Data)pData);
		
		this.refreshView();
	}
	
	/////////고유 함수//
	public void refreshView()
	{
		
	}
}

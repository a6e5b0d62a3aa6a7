/*
 * Shows one text chip in the private-share nickname search list: createView inflates the chip
 * layout into a frame and keeps its text view, and setData copies the text and click listener from
 * a chip data object onto them.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

public class ListViewItemPrivateShareChip extends CMListItemViewParent {
	
	public TextView mTextView = null;

	
	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		
		LayoutInflater inflater = (LayoutInflater)getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE);
	    // Inflating with the frame as parent but attachToRoot false gives the chip layout params
	    // from the frame, and the next line adds it explicitly.
	    View v = inflater.inflate(R.layout.posting_private_share_search_nickname_chipstyle_layout, (ViewGroup) this.getView(), false);
	    ((FrameLayout) getView()).addView(v);	    
	    mTextView = (TextView) v.findViewById(R.id.posting_private_share_search_nickname_chipstyle_textview);
	}

	@Override
	public Class<ListViewItem_ChipData> getDataClass() {
		return ListViewItem_ChipData.class;
	}

	@Override
	public void setData(Object aData) {
		ListViewItem_ChipData aCastedData = (ListViewItem_ChipData) aData;
		if(aCastedData != null){
			// A null text leaves whatever the text view already shows, while the listener is
			// applied to the frame as given, null included.
			if(aCastedData.aText != null){
				mTextView.setText(aCastedData.aText);
			}
			
			((FrameLayout) getView()).setOnClickListener(aCastedData.aOnClickListener);
		}
	}
	
	public static class ListViewItem_ChipData extends JMStructure {
		public String aText = null;
		public View.OnClickListener aOnClickListener = null;
		
		public ListViewItem_ChipData() {
			super();
		}

		public ListViewItem_ChipData(
				String aText,
				View.OnClickListener aOnClickListener) {
			super();
			this.aText = aText;
			this.aOnClickListener = aOnClickListener;
		}
	}

}

/*
 * Shows one search word as a tappable chip. createView builds a wrap-content FrameLayout that
 * holds an inflated TextView, and setData fills that TextView from a ListViewItem_ChipData,
 * restyles it and attaches the data's click listener. The chip's look comes only from
 * applyChipStyle, which runs on every bind.
 */
package com.sm1.EverySing.GNB02_Search.view.listview_item;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.E_SearchWordType;

public class ListViewItemSearchChipTextView extends CMListItemViewParent {

	public TextView mTextView = null;

	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		((FrameLayout) getView()).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Inflating with attachToRoot false and then calling addView lets the FrameLayout parent
		// supply the TextView's layout params.
		mTextView = (TextView)((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_word_chipstyle_textview, (ViewGroup) getView(), false);
		((FrameLayout) getView()).addView(mTextView);
	}

	@Override
	public Class<ListViewItem_ChipData> getDataClass() {
		return ListViewItem_ChipData.class;
	}

	public final void applyChipStyle(TextView view){
		view.setTextColor(Tool_App.getCompatColorStateList(getMLActivity(), R.drawable.font_common_fs3));
		// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
		// scaling for density a second time.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getMLActivity().getResources().getDimension(R.dimen.font_common_fs2));
		view.setBackgroundResource(R.drawable.shape_btn_positive_nor);
	}

	@Override
	public void setData(Object data) {
		ListViewItem_ChipData convertedData = (ListViewItem_ChipData) data;
		// A null item is ignored and the view keeps whatever it showed before; a null aText
		// likewise leaves the earlier text in place.
		if (convertedData != null) {
			String text = convertedData.aText;
			if(text != null){
				mTextView.setText(text);
			}
			E_SearchWordType type = E_SearchWordType.Popular;
			applyChipStyle(mTextView);
			// The listener is replaced on every bind, so a reused view does not keep the previous
			// chip's handler.
			mTextView.setOnClickListener(convertedData.aOnClickListener);

		}
	}

	//==============================================================================================
	// Listview ListViewItem_ChipData Class
    //==============================================================================================
    public static class ListViewItem_ChipData extends JMStructure {
    	public String aText = null;
		public E_SearchWordType aType = E_SearchWordType.Popular;
		public View.OnClickListener aOnClickListener = null;

    	public ListViewItem_ChipData() {}
    	public ListViewItem_ChipData(String textValue, E_SearchWordType type, View.OnClickListener onClickListener) {
			aText = textValue;
			aType = type;
			aOnClickListener = onClickListener;
		}
    }
}

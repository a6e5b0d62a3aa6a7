/*
 * Contract a list view offers its rows. It covers the MLContent, item access and count, scrolling
 * and focus, item clicks, and a single drop-down position shared by the rows.
 */
package com.sm1.EverySing.ui.view.listview;

import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.ml.MLContent;

public interface ICMListItemContainer
{
	public MLContent getMLContent();

	public void setOnScrollListener(AbsListView.OnScrollListener pListener);

	public void notifyDataSetChanged();

	public Object getItem(int position);

	public int getItemCount();

	public void scrollToBottom();

	public void removeItem(Object data);

	public void requestFocus(CMListItemViewParent<?, ? extends View> pItem);
	
	public void onClick_Item(int pPosition);
	
	public int getDropDownedPosition();
	
	public void setDropDownedPosition(int pPosition);
}

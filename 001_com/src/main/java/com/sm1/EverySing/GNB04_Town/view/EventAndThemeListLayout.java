/*
 * A TownListParentLayout for the given E_TownListType that paints the list view black and leaves
 * all three list hooks empty, with addItems returning 0.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.graphics.Color;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.GNB04_Town.structure.E_TownListType;

public class EventAndThemeListLayout extends TownListParentLayout {

	public EventAndThemeListLayout(MLContent pMLContent, E_TownListType pType) {
		super(pMLContent, pType);
		mListView.getView().setBackgroundColor(Color.BLACK);
	}

	@Override
	protected void addCMLists() {
	}

	@Override
	protected void setListData(boolean pIsFocusUp) {
	}

	@Override
	protected int addItems() {
		return 0;
	}

}

/*
 * List row that shows a SingFavoriteFolderLayout inside a plain LinearLayout. Its data class has
 * no fields and setData does nothing, so every row looks the same and all of its content comes
 * from the folder layout.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.view.SingFavoriteFolderLayout;

public class ListViewItemFolder extends CMListItemViewParent<ListViewItemFolder.ListViewItem_Folder_Data, LinearLayout> {
	@Override
	public Class<ListViewItem_Folder_Data> getDataClass() {
		return ListViewItem_Folder_Data.class;
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// Data

	private SingFavoriteFolderLayout mFavoriteFolderLayout = null;
	private ContentTitleView mContentTitleView = null;

	/**
	 * Holds no fields; it exists only as the row's data type, returned by getDataClass.
	 */
	public static class ListViewItem_Folder_Data {
	}
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Create View

	@Override
	public void createView() {
		// The folder layout is created with the activity as its context and is added without
		// explicit layout params.
		setView(new LinearLayout(getMLActivity()));
		mFavoriteFolderLayout = new SingFavoriteFolderLayout(getMLActivity());
		getView().addView(mFavoriteFolderLayout);
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Initialize View and Set Data

	@Override
	public void setData(ListViewItem_Folder_Data vData) {


	}



}

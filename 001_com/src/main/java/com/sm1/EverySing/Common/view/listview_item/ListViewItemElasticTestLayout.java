/*
 * Builds a list row from a ListViewItemElasticFrameLayout holding a single
 * ListViewItemElasticImageView, sized to the list's full width and its content's height. setData
 * ignores its argument, so the row looks the same for every bound item, and its data class carries
 * no fields.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.ViewGroup;
import android.widget.AbsListView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticFrameLayout;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticImageView;

public class ListViewItemElasticTestLayout extends CMListItemViewParent<ListViewItemElasticTestLayout.ListViewItem_ElasticTest_Data, ListViewItemElasticFrameLayout> {

	@Override
	public Class<ListViewItemElasticTestLayout.ListViewItem_ElasticTest_Data> getDataClass() {
		return ListViewItemElasticTestLayout.ListViewItem_ElasticTest_Data.class;
	}

	@Override
	public void createView() {
		setView(new ListViewItemElasticFrameLayout(getMLActivity()));

		// AbsListView.LayoutParams are used because the row becomes a direct child of a list view,
		// which expects that params type on its children.
		getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ListViewItemElasticImageView	mElasticImageView = new ListViewItemElasticImageView(getMLActivity());

		getView().addView(mElasticImageView);
	}

	@Override
	public void setData(ListViewItemElasticTestLayout.ListViewItem_ElasticTest_Data data) {
	}

	public static class ListViewItem_ElasticTest_Data extends JMStructure {
		public ListViewItem_ElasticTest_Data() {
		}
	}

}

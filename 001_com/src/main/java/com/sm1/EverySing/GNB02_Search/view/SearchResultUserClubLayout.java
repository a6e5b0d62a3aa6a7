/*
 * Builds a search result section holding a user item above a club item, stacked in a vertical
 * container. The constructor only passes through to the base layout, so nothing exists until init
 * is called. init builds the container, adds it to the base layout's root, and then adds each
 * item's view to the container. scrollToTop does nothing here.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchResultClub;
import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchResultUser;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.search.listener.SearchResultBaseLayout;

public class SearchResultUserClubLayout extends SearchResultBaseLayout
{

	//+++++++++++++++++++++++++++++++++++++++++++++
	public LinearLayout containerLayout = null;
	/**
	 * Null until init runs.
	 */
	public ListViewItemSearchResultUser userItem = null;
	public ListViewItemSearchResultClub clubItem = null;
	//+++++++++++++++++++++++++++++++++++++++++++++

	//----------------------------------------------
	public SearchResultUserClubLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	//----------------------------------------------
	@Override
	public void init(MLContent_Loading _ML)
	{
		super.init(_ML);

		containerLayout = new LinearLayout(getContext());
		containerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		containerLayout.setOrientation(LinearLayout.VERTICAL);

		this.getRootLayout().addView(containerLayout);

		userItem = new ListViewItemSearchResultUser();
		// Each item gets this layout as its container and creates its view before the view is
		// added, user item first and club item second.
		userItem.setListItemContainer(this);
		userItem.createView();

		containerLayout.addView(userItem.getView());

		clubItem = new ListViewItemSearchResultClub();
		clubItem.setListItemContainer(this);
		clubItem.createView();

		containerLayout.addView(clubItem.getView());

	}

	/**
	 * Does nothing for this section.
	 */
	@Override
	public void scrollToTop()
	{

	}

}

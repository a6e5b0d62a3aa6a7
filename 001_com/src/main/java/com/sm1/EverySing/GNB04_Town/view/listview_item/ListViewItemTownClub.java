/*
 * Shows one club as a section: the club name as a title with a "more" action, above a horizontal
 * strip of the members' postings. Each posting in the strip is drawn by ListViewItemSongAndArtist.
 * createView lays out a vertical column with top padding, then the title, then the horizontal list
 * with its divider width and side padding. setData then refills the title and strip for each bind,
 * and a null posting set leaves the previous content showing.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLHorizontalListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtist;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNClubUserPosting;

import app.widget.horizontal.list.HorizontalListView;
import app.town.listener.ClubMainOpenClickListener;

public class ListViewItemTownClub extends CMListItemViewParent {
	public ContentTitleView			titleView			= null;
	public MLHorizontalListView		listView			= null;

//******************************************************************************************************************************
// 커스터마이징
//******************************************************************************************************************************
	@Override
	public void createView() {
		// Gives the row wrap-content list layout params up front, so it has a size before any data
		// is bound.
		setView(new LinearLayout(getMLActivity()));
		// 런타임 최소사이즈 초기 설정
		(
			(LinearLayout) getView()
		).setLayoutParams(
			new AbsListView.LayoutParams(
				AbsListView.LayoutParams.WRAP_CONTENT,
				AbsListView.LayoutParams.WRAP_CONTENT
			)
		);

		// 레이아웃 세팅
		((LinearLayout)getView()).setOrientation((LinearLayout.VERTICAL));
		// The top padding is applied to the whole column, above the title.
		int titleViewPadding = (int) getMLActivity().getResources().getDimension(R.dimen.now_main_content_top_padding);
		((LinearLayout)getView()).setPadding(0,titleViewPadding,0,0);

		// 그룹명
		titleView					= new ContentTitleView(getMLActivity());
		((LinearLayout)getView()).addView(titleView);

		// 가로 스크롤뷰
		listView = new MLHorizontalListView(getMLContent());

		// Sets the gap between postings in the horizontal strip.
		int divSize = (int) getMLActivity().getResources().getDimension(R.dimen.common_horizontal_listview_divider_width);
		listView.getView().setDividerWidth(divSize);

		int leftPadding 	= (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		int rightPadding 	= (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);

		HorizontalListView horizontalView = listView.getView();
		// The same side-padding dimension is read twice, so the strip's left and right padding are
		// always equal.
		horizontalView.leftPadding = leftPadding;
		horizontalView.rightPadding = rightPadding;
		// Registers the item type for the strip before any data is added, since setData only adds
		// items of that type.
		listView.addCMListItem(new ListViewItemSongAndArtist());
		((LinearLayout)getView()).addView(listView.getView());

	}

	@Override
	public Class<ListViewItem_ClubPosting_Data> getDataClass() {
		return ListViewItem_ClubPosting_Data.class;
	}

	@Override
	public void setData(Object data) {
		final SNClubUserPosting aClubUserPosting = ((ListViewItem_ClubPosting_Data) (data)).aClubUserPosting;

		if(aClubUserPosting != null) {
			titleView.setTitleText(aClubUserPosting.mClub.mClubName);
			// The "more" action opens the club's main screen using this posting set.
			titleView.setMoreClickListener(new ClubMainOpenClickListener(ListViewItemTownClub.this, aClubUserPosting));

			// Clears the strip so postings from a club shown earlier in this row do not remain.
			listView.clear();
			for (int i = 0; i < aClubUserPosting.mList_UserPostings.size(); i++)
				listView.addItem(new ListViewItemSongAndArtist.ListViewItem_SongAndArtist_Data(aClubUserPosting.mList_UserPostings.get(i)));

			// The strip's height is set after all items are added, so it is sized to the current
			// postings.
			listView.setListViewHeightBasedOnItems();
		}
	}

	public static class ListViewItem_ClubPosting_Data extends JMStructure{
		public SNClubUserPosting	aClubUserPosting ;
		public ListViewItem_ClubPosting_Data(){
			this.aClubUserPosting = null ;
		}
		public ListViewItem_ClubPosting_Data(final SNClubUserPosting aClubUserPosting) {
			this.aClubUserPosting = aClubUserPosting;
		}
	}
}

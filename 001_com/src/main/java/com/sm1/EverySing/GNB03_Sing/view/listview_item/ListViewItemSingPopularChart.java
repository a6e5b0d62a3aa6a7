/*
 * Popular chart row made of a titled header, whose more action opens the full chart, followed by a
 * paged ViewPager of ranked songs. createView builds the header once. Each setData replaces the
 * pager with a new one, sized from dimension resources and backed by PagerAdapterClass over the
 * given songs. The adapter serves three pages of five ranked rows each, and every page is its own
 * list view filled from consecutive song indexes. The header's indicator points follow the pager's
 * scroll position.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRankInst;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRankWithoutSwipe;
import com.sm1.EverySing.Common.view.slide.IndicatorPointsLayout;
import com.sm1.EverySing.GNB03_Sing.SingPopularChartMain;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNSong;

public class ListViewItemSingPopularChart extends CMListItemViewParent<ListViewItemSingPopularChart.ListViewItem_SingPopularChart_Data, LinearLayout> {
	@Override
	public Class<ListViewItem_SingPopularChart_Data> getDataClass() {
		return ListViewItem_SingPopularChart_Data.class;
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// Data

	private ContentTitleView mContentTitleView = null;
	private ViewPager mSingPopularChartViewPager = null;
	private IndicatorPointsLayout mIndicatorPoint = null;

	public static class ListViewItem_SingPopularChart_Data extends JMStructure {
		/**
		 * Songs in rank order. The adapter reads indexes 0 through 14, so the vector must hold at
		 * least 15 entries.
		 */
		public JMVector<SNSong> aSNSongPopular = null;


		public ListViewItem_SingPopularChart_Data() {
		}

		public ListViewItem_SingPopularChart_Data(JMVector<SNSong> aSNSongPopular) {
			this.aSNSongPopular = aSNSongPopular;
		}
	}

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Create View

	@Override
	public void createView() {
		setView(new LinearLayout(getMLActivity()));
		getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		getView().setOrientation(LinearLayout.VERTICAL);


		mContentTitleView = new ContentTitleView(getMLActivity());
		// The indicator is switched on here because setData later takes the indicator points
		// layout from this title view to mirror the pager's page.
		mContentTitleView.setTitleIndicatorVisible(true);
		mContentTitleView.setTitleText(LSA2.Sing.MR4.get());
		mContentTitleView.setMoreClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentStack.openContent(new SingPopularChartMain());
			}
		});
		getView().addView(mContentTitleView);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Initialize View and Set Data

	@Override
	public void setData(ListViewItem_SingPopularChart_Data vData) {
		DisplayMetrics metrics = getMLActivity().getResources().getDisplayMetrics();
		// getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX returns its
		// input unchanged, so nWidth and nHeight are the resource sizes in pixels truncated to
		// int.
		int nWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getMLActivity().getResources().getDimension(R.dimen.listview_item_sing_viewpager_width), metrics);
		int nHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getMLActivity().getResources().getDimension(R.dimen.listview_item_sing_viewpager_height), metrics);

		// Each setData discards the previous pager and builds a new one, so rebinding a recycled
		// row never stacks pagers or page listeners on it.
		if (mSingPopularChartViewPager != null) {
			getView().removeView(mSingPopularChartViewPager);
		}
		mSingPopularChartViewPager = new ViewPager(getMLActivity(), null);
		mSingPopularChartViewPager.setAdapter(new PagerAdapterClass(vData.aSNSongPopular));

		getView().addView(mSingPopularChartViewPager,new LinearLayout.LayoutParams(nWidth, nHeight));

		mIndicatorPoint = mContentTitleView.getIndicatorPointsLayout();
		// A freshly created pager is on page 0, so this resets the indicator to the first point.
		mIndicatorPoint.setIndex(mSingPopularChartViewPager.getCurrentItem());

		mSingPopularChartViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// onPageScrolled reports the leftmost visible page. A forward swipe therefore
				// moves the indicator only once it settles on the next page, while a backward
				// swipe moves it as soon as the swipe starts.
				mIndicatorPoint.setIndex(position);
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}


	private class PagerAdapterClass extends PagerAdapter {
    	JMVector<SNSong> mSNSongs = null;
		public PagerAdapterClass(JMVector<SNSong> aSNSongs) {
			mSNSongs = aSNSongs;
		}

		@Override
		public int getCount() {
			// Always three pages, however many songs were passed in.
			return 3;
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key object, so comparing
			// identity is enough.
			return view == object;
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// Each page builds a new list view and registers its row types before adding items;
			// the instrumental type is registered only when the test preference is on.
			MLListView mlListView = new MLListView(getMLContent());
			mlListView.addCMListItem(new ListViewItemSongRankWithoutSwipe());
			if (Manager_Pref.CZZ_Test_Mr.get()) {
				mlListView.addCMListItem(new ListViewItemSongRankInst());
			}
			mlListView.clear();

			mlListView.gettingStart();
			for (int nIdx=0; nIdx<5; nIdx++) {
				// Page p shows songs 5p to 5p+4. For example, page 2, row 3 gives index 13, which
				// is also passed along as the rank index.
				int nSongIdx = (position * 5) + nIdx;
				if (Manager_Pref.CZZ_Test_Mr.get()) {
					// With the test preference on, even rows (0, 2 and 4) use the plain rank item
					// and odd rows (1 and 3) use the instrumental item. For example, page 1 with
					// nIdx 3 gives song 8 as an instrumental row.
					if (nIdx % 2 == 0) {
						mlListView.addItem(new ListViewItemSongRankWithoutSwipe.ListViewItem_SongWithoutSwipe_Data(mSNSongs.get(nSongIdx),nSongIdx));
					} else {
						mlListView.addItem(new ListViewItemSongRankInst.ListViewItem_SongInst_Data(mSNSongs.get(nSongIdx),nSongIdx));
					}
				} else {
					mlListView.addItem(new ListViewItemSongRankWithoutSwipe.ListViewItem_SongWithoutSwipe_Data(mSNSongs.get(nSongIdx),nSongIdx));
				}
			}
			mlListView.gettingEnd();

			View view = mlListView.getView();
			// The page view is both added to the container and returned as the key; destroyItem
			// later removes that same view.
			container.addView(view);
			return view;

		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}

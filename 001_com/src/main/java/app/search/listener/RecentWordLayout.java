/*
 * Shows the recent-search panel. The constructor inflates the layout and finds the label, the
 * delete-all control and the empty-state views, and setRecentWords builds one bar row per stored
 * word. The row listeners either send taps to wordListener or delete rows. wordIds holds each
 * row's delete-icon id in row order, which RecentWordDeleteListener uses to find both the row and
 * the history position. resetRecentViews runs from the delete-all text or after the last row is
 * deleted; it clears the views and the stored search history and switches to the empty message.
 */
package app.search.listener;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.sm1.EverySing.lib.manager.Manager_DeviceData;
import app.search.callback.SearchWordReceiver;
import app.search.data.SearchDataHolder;

public class RecentWordLayout extends FrameLayout {
	/**
	 * Passed to SearchDataHolder.getInstance before the stored history is changed, both in
	 * resetRecentViews and in RecentWordDeleteListener.
	 */
	public MLContent_Loading contentLoader = null;

	// Text 여기선 Recent Word (터치 가능함)
	public View rootView = null;
	public LinearLayout wordContainer = null;
	public TextView recentLabel = null;
	public FrameLayout deleteAllLayout = null;
	public TextView deleteAllText = null;
	public RelativeLayout noItemLayout = null;
	public TextView noItemText = null;

	public SearchWordReceiver wordListener = null;

	/**
	 * Delete-icon ids of the form 771780 + i, index-aligned with the rows and with the stored
	 * history.
	 */
	public JMVector<Integer> wordIds = new JMVector<>();
	public JMVector<String> words = new JMVector<>();

	public RecentWordLayout ( MLContent_Loading content ) {
		super(content.getMLActivity());

		this.contentLoader = content;

		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_recent_word_layout, this, false);
		addView(rootView);

		wordContainer = (LinearLayout)rootView.findViewById(R.id.search_recent_word_layout_content);

		// Label 
		recentLabel = (TextView)rootView.findViewById(R.id.search_recommend_word_layout_recent_word_textview);
		recentLabel.setText(LSA2.Search.Search_Before3.get());

		deleteAllLayout = (FrameLayout)rootView.findViewById(R.id.search_recommend_word_layout_all_delete_layout);
		deleteAllText = (TextView)rootView.findViewById(R.id.search_recommend_word_layout_all_delete_textview);
		deleteAllText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				resetRecentViews(RecentWordLayout.this);
			}
		});
		deleteAllText.setText(LSA2.Search.Search_Before4.get());

		noItemLayout = (RelativeLayout)rootView.findViewById(R.id.search_recommend_word_layout_no_item_layout);
		noItemText = (TextView)rootView.findViewById(R.id.search_recommend_word_layout_no_item_txt);

		recentLabel.setVisibility(VISIBLE);
		deleteAllLayout.setVisibility(VISIBLE);
	}

	public final void clearRecentViews() {
		// Walks from the last child down, so each removal leaves the indices still to be visited
		// unchanged.
		for(int i=wordContainer.getChildCount()-1; i >= 0; i--) {
			View child = wordContainer.getChildAt(i);
			wordContainer.removeView(child);
		}
	}

	/**
	 * Static. RecentWordDeleteListener calls it with this layout once the last row is gone, and
	 * the delete-all text calls it directly.
	 */
	public static void resetRecentViews(RecentWordLayout searchRecentWordLayout) {
		Log.d("테스트", "resetRecentTextViews");
		searchRecentWordLayout.clearRecentViews();

		// 최근 검색어 목록 전체 삭제
		SearchDataHolder.getInstance(searchRecentWordLayout.contentLoader);
		Manager_DeviceData.clearSearch_History();

		searchRecentWordLayout.words.clear();
		searchRecentWordLayout.wordContainer.setVisibility(View.GONE);
		searchRecentWordLayout.deleteAllLayout.setVisibility(View.GONE);
		searchRecentWordLayout.noItemText.setText(LSA2.Search.Search_Before3_1.get());
		searchRecentWordLayout.noItemLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * A null list only clears the rows; the stored words, the ids and the visibility stay as they
	 * were.
	 */
	public void setRecentWords(JMVector words) {
		clearRecentViews();

		if (words == null)
			return;

		this.words.clear();
		this.wordIds.clear();
		this.words.add(words);

		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		int nSize = words.size();
		
		// An empty list shows the empty-state message in place of rows.
		if ( 0 == nSize ) {
			noItemText.setText(LSA2.Search.Search_Before3_1.get());
			wordContainer.setVisibility(View.GONE);
			noItemLayout.setVisibility(View.VISIBLE);
		}
		else {
			wordContainer.setVisibility(View.VISIBLE);
			deleteAllLayout.setVisibility(View.VISIBLE);
			noItemLayout.setVisibility(View.GONE);
		}
		
		for (int i = 0; i < nSize; i++ ) {
			final LinearLayout item = (LinearLayout)inflater.inflate(R.layout.search_word_barstyle_layout, wordContainer, false);
			// Row ids start at 767456 and delete-icon ids at 771780, with the same offset i, so
			// the delete listener can subtract 4324 to get from icon to row. For example, i = 3
			// gives row 767459 and icon 771783.
			item.setId(767456 + i);

			ColorTranslateTextView tagView = item.findViewById(R.id.search_recent_word_layout_textview);
			tagView.setText((CharSequence) words.get(i));
			// Each row gets its own listener, and each listener reads the view's text at click
			// time, so the text shown is what gets searched.
			tagView.setOnClickListener(new RecentWordClickListener(this));

			ImageView deleteView = (ImageView)item.findViewById(R.id.search_recent_word_layout_delete_imageview);
			deleteView.setId(771780 + i);
			wordIds.add(deleteView.getId());
			deleteView.setOnClickListener(new RecentWordDeleteListener(this));

			wordContainer.setVisibility(View.VISIBLE);
			wordContainer.addView(item);
		}
		
		// The container's final visibility follows nSize alone: shown for one or more words,
		// hidden for none.
		if ( 0 < nSize ) {
			wordContainer.setVisibility(View.VISIBLE);
		}
		else {
			wordContainer.setVisibility(View.GONE);
		}
	}

	public void setInputSearchWordListener(SearchWordReceiver listener) {
		wordListener = listener;
	}
}

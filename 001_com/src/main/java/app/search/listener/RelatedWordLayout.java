/*
 * Shows related search words. The constructor inflates a panel holding an inner row container and
 * an empty-state view, and setRelatedWords fills it. Each row gets a RelatedWordClickListener,
 * which searches through wordListener, and a RelatedWordTouchListener, which hides the keyboard.
 */
package app.search.listener;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNSearchWord_Related;
import app.search.callback.SearchWordReceiver;

public class RelatedWordLayout extends FrameLayout
{
	public Context context = null;
	public View rootView = null;

	public LinearLayout innerLayout = null;
	public RelativeLayout noItemLayout = null;
	public TextView noItemText = null;

	public SearchWordReceiver wordListener = null;

	public RelatedWordLayout(Context context) {
		super(context);

		this.context = context;

		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		rootView = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_relative_word_layout, this, false);
		addView(rootView);

		innerLayout = (LinearLayout) rootView.findViewById(R.id.search_relative_word_layout_inner_layout);

		noItemLayout = (RelativeLayout) rootView.findViewById(R.id.search_relative_word_layout_no_item);
		noItemText = (TextView) rootView.findViewById(R.id.search_relative_word_layout_no_item_txt);
	}

	// 단어를 받아서 innerLayout 안에 집어 넣어 줍니다. 없으면 NoItem 메시지를 보여줍니다.
	public final void setRelatedWords(JMVector words) {
		// A null list changes nothing. New rows are appended after any already in innerLayout,
		// because this method removes none.
		if (words != null) {
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			int nSize = words.size();

			// An empty list hides the rows and shows the Search_Before8 message.
			if (nSize == 0) {
				noItemText.setText(LSA2.Search.Search_Before8.get());
				innerLayout.setVisibility(GONE);
				noItemLayout.setVisibility(VISIBLE);
			}
			else {
				innerLayout.setVisibility(VISIBLE);
				noItemLayout.setVisibility(GONE);

				for (int i = 0; i < nSize; i++ ) {
					LinearLayout item = (LinearLayout)inflater.inflate(R.layout.search_word_barstyle_layout, innerLayout, false);
					// Row ids run upward from 541781, one per index, so the third row is 541783.
					item.setId(541781 + i);

					ColorTranslateTextView tagView = (ColorTranslateTextView)item.findViewById(R.id.search_recent_word_layout_textview);
					// mSearchWord is parsed as HTML, so its markup appears as styling rather than
					// as literal text.
					tagView.setText(Html.fromHtml(((SNSearchWord_Related) words.get(i)).mSearchWord));
					Tool_App.setTranslateHighlights(tagView, ((SNSearchWord_Related) words.get(i)).mSearchWord_Found);
					tagView.setOnClickListener(new RelatedWordClickListener(this));
					// The touch listener returns false, so after the keyboard is hidden the tap
					// still reaches the click listener.
					tagView.setOnTouchListener(new RelatedWordTouchListener(this));

					// The bar layout is shared with recent words; its delete icon has no use here
					// and is hidden.
					item.findViewById(R.id.search_recent_word_layout_delete_imageview).setVisibility(View.GONE);

					innerLayout.addView(item);
				}
			}
		}
	}

	public void setInputSearchWordListener(SearchWordReceiver listener) {
		wordListener = listener;
	}
}

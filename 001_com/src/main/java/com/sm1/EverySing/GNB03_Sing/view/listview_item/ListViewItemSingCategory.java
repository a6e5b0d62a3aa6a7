/*
 * List row with two image buttons, artist and genre. Each button carries a localized label and
 * opens its own category screen through ContentStack. Everything is wired once in createView. The
 * data class is empty and setData does nothing, so the row never changes after it is created.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistMain;
import com.sm1.EverySing.GNB03_Sing.SingCategoryGenreMain;
import com.sm1.EverySing.R;
import app.core.ContentStack;

public class ListViewItemSingCategory extends CMListItemViewParent<ListViewItemSingCategory.ListViewItem_SingCategory_Data, LinearLayout> {
	@Override
	public Class<ListViewItem_SingCategory_Data> getDataClass() {
		return ListViewItem_SingCategory_Data.class;
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// Data
	private View mRootLayout = null;
	private ImageView mIvArtist = null;
	private TextView mTvArtist = null;
	private ImageView mIvGenre = null;
	private TextView mTvGenre = null;

	/**
	 * Has no fields of its own; it serves only as the row's data type for getDataClass.
	 */
	public static class ListViewItem_SingCategory_Data extends JMStructure {
		public ListViewItem_SingCategory_Data() {
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////
	// Create View

	@Override
	public void createView() {
		setView(new LinearLayout(getMLActivity()));
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated against the row's LinearLayout with attachToRoot false, so the XML root gets
		// LinearLayout params; it is then added by hand.
		mRootLayout = inflater.inflate(R.layout.listview_item_sing_category_layout, getView(), false);
		getView().addView(mRootLayout);
		mIvArtist = (ImageView) mRootLayout.findViewById(R.id.listview_item_sing_category_img_artist);
		mTvArtist = (TextView) mRootLayout.findViewById(R.id.listview_item_sing_category_text_artist);
		mIvGenre = (ImageView) mRootLayout.findViewById(R.id.listview_item_sing_category_img_genre);
		mTvGenre = (TextView) mRootLayout.findViewById(R.id.listview_item_sing_category_text_genre);

		// The labels are set once here rather than in setData, so they hold the strings as they
		// were when the row view was created.
		mTvArtist.setText(LSA2.Sing.MR11.get());
		mTvGenre.setText(LSA2.Sing.MR12.get());

		// Only the two images take clicks; the text labels have no listener. Each click builds a
		// new content object and passes it to ContentStack.openContent.
		mIvArtist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentStack.openContent(new SingCategoryArtistMain());

			}
		});
		mIvGenre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentStack.openContent(new SingCategoryGenreMain());
			}
		});

	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Initialize View and Set Data

	@Override
	public void setData(ListViewItem_SingCategory_Data listViewItem_singCategory_data) {
	}

}

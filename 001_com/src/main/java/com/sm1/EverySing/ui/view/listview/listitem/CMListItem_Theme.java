/*
 * Builds a clickable list row for a theme: a scalable layout on a 720-unit-wide grid holds a
 * thumbnail with an inner shadow, a two-line bold name and a right arrow, with a border strip
 * along the bottom. createView builds the views and setData fills them from an SNTheme, so
 * createView has to run before setData can touch the fields. Tapping the row opens the song list
 * for the theme bound to the row at the moment of the tap.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.C2SongBook_List_Song_In_Theme;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNTheme;

public class CMListItem_Theme extends CMListItemViewParent<SNTheme, LinearLayout>{

	public static final int BaseWidth = 720;
	public static final int BaseTopHeight = 166;
	public static final int BaseBotHeight = 120;

	private MLScalableLayout mAB;
	private MLTextView mTV_SongName;
	private TextView mTV_ArtistName;
	private MLImageView mIV_Thumbnail;
	private ImageView mIV_ArrowRight;
	
	public CMListItem_Theme(){

	}

	@Override
	public Class<SNTheme> getDataClass() {
		return SNTheme.class;
	}
	@Override
	public void createView() {
		setView(new LinearLayout(getMLActivity()) {
		});
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		// The height is BaseTopHeight plus one unit (167), so the 1.5-unit border placed at 165.5
		// ends exactly on the bottom edge: 165.5 + 1.5 = 167.
		mAB = new MLScalableLayout(getMLContent(), BaseWidth, BaseTopHeight + 1.0f) {};
		mAB.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(226, 227, 227))));
		mAB.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getData() is read when the click happens, not when the listener is attached, so
				// the row opens whichever theme setData bound last.
				getMLContent().startContent(new C2SongBook_List_Song_In_Theme(getData()));
			}
		});
		mAB.addView(MLImageView.createBorder(getMLContent()), 0, BaseTopHeight - 0.5f, BaseWidth, 1.5f);
		getView().addView(mAB.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// The text box runs from x 190 to 644 (190 + 454), between the thumbnail ending at 156 and
		// the arrow starting at 670. Two lines with an end ellipsis keep long names inside the
		// 124-unit height.
		mTV_SongName = mAB.addNewTextView("", 36, 190.0f, 18.0f, 454.0f, 124.0f);
		mTV_SongName.setLines(2);
		mTV_SongName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_SongName.setTextBold();
		mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());

		mIV_Thumbnail = new MLImageView(getMLContent());
		mIV_Thumbnail.setDefaultResID(R.drawable.zz_common_default_theme);
		mAB.addView(mIV_Thumbnail.getView(), 28.0f, 20.0f, 128.0f, 128.0f);
		// The shadow uses the same 128 by 128 box at (28, 20) as the thumbnail and is added after
		// it, so it sits on top.
		mAB.addView(MLImageView.createInnerShadown(getMLContent()), 28.0f, 20.0f, 128.0f, 128.0f);

		mIV_ArrowRight = mAB.addNewImageView_Old(R.drawable.zl_list_icon_arrow_right, 670.0f, 68.0f, 20.0f, 32.0f);
		mIV_ArrowRight.setScaleType(ImageView.ScaleType.FIT_XY);
		
	}

	@Override
	public void setData(SNTheme pData) {
		// Each call creates a new drawable from the whole theme. The default resource set in
		// createView stays on the thumbnail until this drawable replaces it.
		mIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(pData));
		mTV_SongName.setText(pData.mThemeName);
	}
}

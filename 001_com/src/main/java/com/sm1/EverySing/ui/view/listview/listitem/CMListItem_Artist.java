/*
 * Draws one artist row and opens that artist's song list when tapped. The row has a bold title
 * line, a grey subtitle line, an optional square thumbnail and a right arrow. createView fixes the
 * layout once, choosing between a thumbnail layout and a wider text-only one by
 * Tool_App.isCountry_NoJacket. setData runs on every bind of a recycled row: it fills the
 * thumbnail if one exists, splits the artist name into the two lines and resizes the title view
 * for the case it found.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.C2SongBook_List_Song_In_Artist;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNArtist;

public class CMListItem_Artist extends CMListItemViewParent<SNArtist, LinearLayout>
{
	static void log(String pLog)
	{
		JMLog.e("CMListItem_Artist] " + pLog);
	}
	
	// ┌────────────────☆
	// │
	// │ 기본 정보
	// │
	// ☆──────────────┘
	public boolean aFromSearch = false;
	
	public CMListItem_Artist()		
	{
	}

	public CMListItem_Artist(boolean pFromSearch)		
	{
		this.aFromSearch = pFromSearch;
	}
	
	// ┌────────────────☆
	// │
	// │ 요소
	// │
	// ☆──────────────┘
	private MLScalableLayout mSL;
	private MLImageView mIV_Thumbnail;
	private MLTextView mTV_SongName;
	private MLTextView mTV_ArtistName;
	private MLImageView mIV_ArrowRight;
				
	@Override
	public Class<SNArtist> getDataClass()
	{
		return SNArtist.class;
	}
	
	@Override
	public void createView()
	{
		this.setView(new LinearLayout(this.getMLActivity()));
		this.getView().setOrientation(LinearLayout.VERTICAL);
		this.getView().setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mSL = new MLScalableLayout(this.getMLContent(), 720.0f, 167.0f);
		mSL.setBackgroundDrawable(Tool_App.createButtonDrawable(
										new ColorDrawable(Color.WHITE),
										new ColorDrawable(Color.rgb(226,227,227))
									));
		mSL.getView().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				CMListItem_Artist.this.getMLContent().startContent(new C2SongBook_List_Song_In_Artist(CMListItem_Artist.this.getData(), aFromSearch));
			}
		});
		mSL.getView().addView(MLImageView.createBorder(this.getMLContent()), 0.0f, 165.5f, 720.0f, 1.5f);
		this.getView().addView(mSL.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		{
			mTV_SongName = mSL.addNewTextView("", 36.0f, 190.0f, 23.0f, 454.0f, 80.0f);
			mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_SongName.setSingleLine();
			mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
			mTV_SongName.setTextBold();
			mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());

			mTV_ArtistName = mSL.addNewTextView("", 24.0f, 190.0f, 87.0f, 454.0f, 44.0f);
			mTV_ArtistName.setSingleLine();
			mTV_ArtistName.setEllipsize(TextUtils.TruncateAt.END);
			mTV_ArtistName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			mTV_ArtistName.setTextColor(Color.GRAY);
			
			// The thumbnail exists only when jackets are shown. Otherwise mIV_Thumbnail stays null
			// and both text views move left to x 30 and widen to 604 units, taking the thumbnail's
			// space.
			if(Tool_App.isCountry_NoJacket() == false)
			{
				mIV_Thumbnail = mSL.addNewImageView(28.0f, 20.0f, 128.0f, 128.0f);
				mIV_Thumbnail.setDefaultResID(R.drawable.aa_image);
				// Lets the thumbnail show the row's pressed state instead of handling taps itself.
				mIV_Thumbnail.getView().setDuplicateParentStateEnabled(true);
				mIV_Thumbnail.getView().setClickable(false);
				
				// Inner-shadow overlay in the same rectangle, added afterwards so it draws above
				// the thumbnail.
				mSL.addNewImageView(R.drawable.zl_list_bg_innershadow, 28.0f, 20.0f, 128.0f, 128.0f);
			}
			else
			{
				mSL.moveChildView(mTV_SongName.getView(), 30.0f, 23.0f, 604.0f, 80.0f);
				mSL.moveChildView(mTV_ArtistName.getView(), 30.0f, 87.0f, 604.0f, 44.0f);
			}
			
			mIV_ArrowRight = mSL.addNewImageView(R.drawable.zl_list_icon_arrow_right, 670.0f, 68.0f, 20.0f, 32.0f);
			mIV_ArrowRight.getView().setScaleType(ImageView.ScaleType.FIT_XY);
		}
	}
		
	@Override
	public void setData(SNArtist pData)
	{
		if(mIV_Thumbnail != null)
		{
			if(pData.isExistImage() == true)
			{
				mIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(pData));
			}
			else
			{
				mIV_Thumbnail.getView().setImageDrawable(new RD_Resource(R.drawable.aa_image));
			}
		}

		String lArtistName = pData.mArtistName;
		
		boolean set = false;
		
		// This if has no braces, and its body is the whole else-if chain below. With the English
		// language none of the branches run, set stays false, and the full name goes into the
		// title line.
		if(Tool_App.getLanguage() != JMLanguage.English)
		if(lArtistName.contains("f(x)") && lArtistName.contains("에프엑스") == true)
		{
			mTV_SongName.setText("f(x)");
			mTV_ArtistName.setText("에프엑스");
			set = true;
		}
		else if(lArtistName.contains("f(x)") == true)
		{
			mTV_SongName.setText(pData.mArtistName);
			mTV_ArtistName.setText("");
			set = true;
		}
		else if(lArtistName.lastIndexOf("(") > 0 && lArtistName.lastIndexOf(")") > lArtistName.lastIndexOf("("))
 		{
			// 곡명
			String lAN = lArtistName.substring(0, lArtistName.lastIndexOf("("));
			mTV_SongName.setText(lAN);

			// 가수
			mTV_ArtistName.setText(lArtistName.subSequence(lArtistName.lastIndexOf("(") + 1, lArtistName.lastIndexOf(")")));
			
			// Resets the title to its normal 80-unit height, since a recycled row may still carry
			// the 124-unit height set below.
			if(Tool_App.isCountry_NoJacket() == true)
				mSL.moveChildView(mTV_SongName.getView(), 30.0f, 23.0f, 604.0f, 80.0f);
			else
				mSL.moveChildView(mTV_SongName.getView(), 190.0f, 23.0f, 454.0f, 80.0f);
			
			set = true;
		}
		else if(lArtistName.contains("(") == false)
		{
			// With no subtitle, the title is stretched to 124 units so it covers both lines and
			// stays vertically centred. The fallback below sets its text.
			if(Tool_App.isCountry_NoJacket() == true)
				mSL.moveChildView(mTV_SongName.getView(), 30.0f, 23.0f, 604.0f, 124.0f);
			else
				mSL.moveChildView(mTV_SongName.getView(), 190.0f, 23.0f, 454.0f, 124.0f);
		}

		// The fallback covers English, names without "(", and names failing the split test: the
		// full name goes into the title and the subtitle is left empty.
		if(set == false)
		{
			mTV_SongName.setText(pData.mArtistName);
			mTV_ArtistName.setText("");
		}

		// Text and position changes on a recycled row need a fresh measure and layout pass.
		mTV_SongName.getView().requestLayout();
		mTV_SongName.getView().forceLayout();

		mTV_ArtistName.getView().requestLayout();
		mTV_ArtistName.getView().forceLayout();
	}
}

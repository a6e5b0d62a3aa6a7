/*
 * Shows a tag as a tappable row: the tag name in bold on one line, a right arrow, and a bottom
 * border. Tapping opens C2SongBook_List_Song_In_Tag for the tag bound at that moment. createView
 * builds the row once; setData only replaces the text.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sm1.EverySing.C2SongBook_List_Song_In_Tag;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.SNTag;

public class CMListItem_Tag extends CMListItemViewParent<SNTag, LinearLayout>
{

	@Override
	public Class<SNTag> getDataClass()
	{
		return SNTag.class;
	}

	public CMListItem_Tag()
	{
	}

	/**
	 * Only BaseWidth is read in this class, as the row's base width.
	 */
	public static final int BaseWidth = 720, BaseTopHeight = 150, BaseBotHeight = 120;

	private MLScalableLayout mAB;
	private ImageView mIV_ArrowRight;
	private MLTextView mTV_SongName;

	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()){});

		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		{
			// Base size is 720x111. The 1.5-unit border added at y 109.5 ends exactly at 111.
			mAB = new MLScalableLayout(getMLContent(), BaseWidth, 111)
			{
			};
			{
				mAB.getView().setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(226, 227, 227))));
				mAB.getView().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// getData() is read at click time, so tapping a reused row opens its
						// current tag rather than the one bound when the listener was set.
						getMLContent().startContent(new C2SongBook_List_Song_In_Tag(getData()));
					}
				});

				mAB.addView(MLImageView.createBorder(getMLContent()), 0, 109.5f, BaseWidth, 1.5f);

				getView().addView(mAB.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				{
					// Shows the tag name on one line, cut with an ellipsis at the end when too
					// long.
					mTV_SongName = mAB.addNewTextView("", 36, 46, 20, 420, 70);
					{
						mTV_SongName.setSingleLine();
						mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
						mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
						mTV_SongName.setTextBold();
						mTV_SongName.setTextColor(Color.BLACK);
					}

					// The arrow sits at x 670 with a width of 20, ending 30 units before the 720
					// edge.
					mIV_ArrowRight = mAB.addNewImageView_Old(R.drawable.zl_list_icon_arrow_right, 670, 42, 20, 32);
					{
						mIV_ArrowRight.setScaleType(ImageView.ScaleType.FIT_XY);
					}
				}
			}
		}
	}

	@Override
	public void setData(SNTag pData)
	{
		// Only the text changes per bind; the click handler reads the tag through getData().
		mTV_SongName.setText(pData.mTagName);
	}

}

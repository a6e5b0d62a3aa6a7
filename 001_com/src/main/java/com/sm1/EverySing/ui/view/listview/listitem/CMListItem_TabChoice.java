/*
 * Builds a list row holding a three-button tab strip (sort by hits, sort by date, join duet)
 * coloured from aType, and passes each selection to aType.tabSelected. mIsFirst is static and
 * shared by every instance in the process. So only the first row ever created keeps the filled
 * colour for its selected indicator; later rows use the text colour. The initial selection comes
 * from aType.getLastSelectedTabIdx, and setData binds nothing.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.lib.structure.E_TabChoice_Type;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class CMListItem_TabChoice extends CMListItemViewParent<CMListItem_TabChoice.CMListItemData_TabChoice, LinearLayout>
{
	private static final void log(String pLog)
	{
		JMLog.e("CMListItem_TabChoice] " + pLog);
	}

	public static class CMListItemData_TabChoice extends JMStructure
	{
	}

	@Override
	public Class<CMListItemData_TabChoice> getDataClass()
	{
		return CMListItemData_TabChoice.class;
	}

	private static boolean mIsFirst=true;

	/**
	 * Must be set before createView, which reads its colours and last selected index.
	 */
	public E_TabChoice_Type aType=E_TabChoice_Type.C3Town;
	private int mTxtColor, mFilledColor, mSelectedColor;
	private VS_Tab mVS_Tab;

	public CMListItem_TabChoice()
	{
	}

	public CMListItem_TabChoice(E_TabChoice_Type pType)
	{
		aType=pType;
	}

	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()){});
		mTxtColor=aType.getTxtColor();
		mFilledColor=aType.getFilledColor();
		// mSelectedColor starts as the filled colour and is lowered to the text colour further
		// down for every row after the first.
		mSelectedColor=mFilledColor;

		getView().setOrientation(LinearLayout.VERTICAL);

		getView().setBackgroundColor(Clrs.Background_Header.getARGB());
		getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		String[] lTabButtons={LSA.SongBook.SortByHits.get(), LSA.SongBook.SortByDate.get(), LSA.Posting.ParticipateDuet.get()};
		mVS_Tab=new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68)
		{
			@Override
			public void onSelected(int position)
			{
				super.onSelected(position);
				// Reapplies the colour chosen for this row at creation.
				mVS_Tab.setDrawableColor(mTxtColor, 0, mTxtColor, mTxtColor, mTxtColor, mSelectedColor);
				super.onSelected(position);
                // Passes the chosen index to the type-specific handler after the colours are
                // reapplied.
                aType.tabSelected(position);
			}
		};
		mVS_Tab.setTextColor(mTxtColor, -1, -1);
		mVS_Tab.setDrawableColor(mTxtColor, 0, mTxtColor, mTxtColor, mTxtColor, mFilledColor);
		getView().addView(mVS_Tab.getView());

		// only the first instance keeps the filled indicator colour
		if(mIsFirst)
		{
			mIsFirst=false;
		}
		else
		{
			mSelectedColor=mTxtColor;
			mVS_Tab.setDrawableColor(mTxtColor, 0, mTxtColor, mTxtColor, mTxtColor, mTxtColor);
		}

		// Runs after the colours are settled, so the initial selection is drawn with this row's
		// indicator colour.
		mVS_Tab.setSelected(aType.getLastSelectedTabIdx());
	}

	/**
	 * Left empty: the row has no per-item data, and all its state lives in aType.
	 */
	@Override
	public void setData(final CMListItemData_TabChoice pData)
	{
	}
}

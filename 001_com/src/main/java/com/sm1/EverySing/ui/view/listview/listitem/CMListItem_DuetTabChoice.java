/*
 * Builds a list row holding a two-button tab bar (sort by hits, sort by date) whose colours come
 * from the E_DuetTabChoice_Type it is given, defaulting to C3Town. createView reads the type's
 * text and filled colours, paints the tabs and restores the type's last selected index. Every
 * later selection is passed back through tabSelected, so the type object carries the selection
 * from one row instance to the next. setData ignores its argument, since the row has no per-item
 * data.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.lib.structure.E_DuetTabChoice_Type;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class CMListItem_DuetTabChoice extends CMListItemViewParent<CMListItem_DuetTabChoice.CMListItemData_DuetTabChoice, LinearLayout>
{
	private int aDefaultColor;
	private int aClickedColor;
	private int aSelectedColor;
	private VS_Tab mVS_Tab;

	public E_DuetTabChoice_Type aType = E_DuetTabChoice_Type.C3Town;

	/**
	 * Static, so it is shared by every instance for the life of the class. Once any row has run
	 * createView, all later rows take the default-colour branch, including rows built with other
	 * types.
	 */
	private static boolean mIsFirst = true;
	
	private static final void log(String pLog)
	{
		JMLog.e("CMListItem_DuetTabChoice] " + pLog);
	}
	
	@Override
	public Class<CMListItemData_DuetTabChoice> getDataClass()
	{
		return CMListItemData_DuetTabChoice.class;
	}

	public static class CMListItemData_DuetTabChoice extends JMStructure
	{

	}

	public CMListItem_DuetTabChoice()
	{

	}

	public CMListItem_DuetTabChoice(E_DuetTabChoice_Type pType)
	{
		aType = pType;
	}

	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()){{
		}});

		aDefaultColor = aType.getTxtColor();
		aClickedColor = aType.getFilledColor();
		// Starts equal to the filled colour. createView may lower it to the default colour, and
		// onSelected repaints with whatever value it holds at that moment.
		aSelectedColor = aClickedColor;

		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setBackgroundColor(Clrs.Background_Header.getARGB());
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		String[] lTabButtons = new String[] {LSA.SongBook.SortByHits.get(), LSA.SongBook.SortByDate.get() };
		
		mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080, 154, 68)
		{
			@Override
			public void onSelected(int pTabIdx)
			{
				super.onSelected(pTabIdx);
				// The last argument is the clicked colour, so this repaint keeps the selected tab
				// colour chosen for this item.
				mVS_Tab.setDrawableColor(aDefaultColor, 0, aDefaultColor, aDefaultColor, aDefaultColor, aSelectedColor);
				
				super.onSelected(pTabIdx);
				// Runs after the repaint so the type records the new index. createView reads it
				// back through getLastSelectedTabIdx when a row is built again.
				aType.tabSelected(pTabIdx);
			}
		};
		
		mVS_Tab.setTextColor(aDefaultColor, Color.WHITE, Color.WHITE);
		mVS_Tab.setDrawableColor(aDefaultColor, 0, aDefaultColor, aDefaultColor, aDefaultColor, aClickedColor);
		getView().addView(mVS_Tab.getView());
		
		// only the first created item keeps the filled color for the selected tab
		if( mIsFirst == true )
		{
			mIsFirst = false;
		}
		else
		{
			aSelectedColor = aDefaultColor;
			mVS_Tab.setDrawableColor(aDefaultColor, 0, aDefaultColor, aDefaultColor, aDefaultColor, aDefaultColor);
		}

		// Applied last, once the colours are final, so the restored selection uses this row's
		// colours.
		mVS_Tab.setSelected(aType.getLastSelectedTabIdx());
		
	}

	@Override
	public void setData(CMListItemData_DuetTabChoice pData)
	{
		
	}
}

/*
 * Builds an abstract tabbed screen: a horizontal row of equal-width tab buttons above a ViewPager
 * that has one page per tab. A subclass supplies each tab's label and each page's view. Clicking a
 * tab selects its page through the index stored in the button's tag. Selecting a page disables
 * that page's button and enables the rest, so the disabled button marks the current tab.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.Clrs;

public abstract class MLTabPager extends MLLinearLayout
{
	private TabButton[] mBTN_Tab = null;
	private ViewPager mVP = null;
	
	/**
	 * The value returned must be the View that the method added to pPager. isViewFromObject
	 * compares by identity, and destroyItem casts the value to View to remove it.
	 */
	public abstract Object instantiateItemView(ViewGroup pPager, int pPosition);
	/**
	 * This is called from this class's constructor, before a subclass's own field initialisers and
	 * constructor body have run.
	 */
	public abstract String getTabButtonText(int pPosition);
	public ViewPager getViewPager() { return mVP; }
	
	private static class TabButton extends MLButton
	{
		public TabButton(MLContent pMLContent)
		{
			super(pMLContent);
			
			// Uses transparent drawables plus the tab background image;
			// Tool_App.createButtonDrawable decides which state each one applies to.
			getView().setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Color.TRANSPARENT), getMLContent().getDrawable(R.drawable.zz_common_viewpager_tabbutton_bg)));
			getLeftIcon().setVisibility(View.GONE);
			
			//Text Color
			getTextView().getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_GrayDark.getARGB(), Color.WHITE, Color.WHITE));
					
			getTextView().getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(15f));
				
			// A width of MATCH_PARENT with weight 1 in the horizontal row makes every tab take an
			// equal share. Each tab also gets a 10 dp margin on all four sides.
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
			llp.leftMargin = Tool_App.dp(10f);
			llp.topMargin = Tool_App.dp(10f);
			llp.rightMargin = Tool_App.dp(10f);
			llp.bottomMargin = Tool_App.dp(10f);
			getView().setLayoutParams(llp);
		}
		
		@Override
		public void setOnClickListener(final View.OnClickListener pListener)
		{
			super.setOnClickListener(pListener);
			getView().setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					if(pListener != null) pListener.onClick(v);
				}
			});
		}
	}
	
	/**
	 * pTabSize must be at least 1, because the constructor disables mBTN_Tab[0] directly.
	 */
	public MLTabPager(MLContent pMLContent, int pTabSize)
	{
		super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical);
				
		MLLinearLayout lLL_Tab = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		lLL_Tab.getView().setBackgroundColor(Clrs.Background_Pressed.getARGB());
		mBTN_Tab = new TabButton[pTabSize];
		for(int i=0; i<mBTN_Tab.length; i++) {
			mBTN_Tab[i] = new TabButton(getMLContent());
			// The tab index is stored as an Integer tag, which the click handler casts back to
			// pick the page.
			mBTN_Tab[i].getView().setTag(i);
			mBTN_Tab[i].setText(getTabButtonText(i));
			mBTN_Tab[i].setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mVP.setCurrentItem((Integer) v.getTag());
				}
			}); 
			lLL_Tab.getView().addView(mBTN_Tab[i].getView());
		}
		getView().addView(lLL_Tab.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		

		mVP = new ViewPager(getMLActivity());
		// The selected tab's button is disabled and the others are enabled. Every tab button
		// is visited.
		mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
	        @Override
	        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	        @Override
	        public void onPageScrollStateChanged(int state) {}
	        @Override
	        public void onPageSelected(int position) {
	        	for(int i=0;i<mBTN_Tab.length;i++) ((LinearLayout)mBTN_Tab[i].getView()).setEnabled(i != position);
	        }
		});
		mVP.setAdapter(new PagerAdapter()
		{
			@Override
			public int getCount() {
				// The page count matches the number of tabs.
				return mBTN_Tab.length;
			}
			@Override
			public Object instantiateItem(ViewGroup pPager, int position) {
				return instantiateItemView(pPager, position);
			}
			@Override
			public void destroyItem(ViewGroup pPager, int position, Object view) {
				pPager.removeView((View)view);
			}
			@Override
			public boolean isViewFromObject(View view, Object obj) {
				return view == obj;
			}
		});
		// Weight 1 lets the pager fill the height left below the tab row.
		getView().addView(mVP, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		
		mVP.getAdapter().notifyDataSetChanged();
		// Disables the first button directly, so the first tab shows as selected without waiting
		// for the page-change listener.
		mBTN_Tab[0].getView().setEnabled(false);
		mVP.setCurrentItem(0);
	}
}

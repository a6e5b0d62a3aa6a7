/*
 * Displays a row of text tabs inside a horizontal scroll view and tracks which one is selected
 * through each button view's selected state. The constructor sizes every tab so that five fill the
 * given width minus the margin, and creates one TabButton per title. A tap on a tab looks up its
 * index, marks only that tab selected and then calls the onSelected hook, which subclasses
 * override along with onHorScrollChanged. The styling methods loop over all buttons and set text
 * size, state-based text colours or state-based backgrounds.
 */
package com.sm1.EverySing.ui.view.specific;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.structure.Tab_Type;
import com.sm1.EverySing.ui.drawable.LinearTransitionDrawable;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;

/**
 * 화면에 리스트를 좌우로
 */
public class VS_Tab_HScroll extends MLCommonView<HorizontalScrollView> {

	static void log(String pLog) {
		JMLog.e(""+"VS_Tab_HScroll] " + pLog);
	}
		
	
	/**
	 * One button per title, kept in the same order as the titles.
	 */
	private TabButton[] mCV_Buttons;
	
	private MLLinearLayout mLL_TabHost;
	/**
	 * Scale width of each tab: one fifth of the usable width.
	 */
	private float mTabWidth;
	/**
	 * Full scale height passed in; setTextSize multiplies it by a factor.
	 */
	private float mScale_Height;

	private int mMergeStart = 0;
	private int mMergeCount = 0;
	private int mBeforePosition;
	
	
    private int mStart;

	public VS_Tab_HScroll(MLContent pMLContent, String[] title, float pScale_Width, float pScale_Height, float pMargin_Width) {
		super(pMLContent);

		// Forwards every scroll change to the overridable onHorScrollChanged hook.
		setView(new HorizontalScrollView(getMLActivity()) {
			
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				onHorScrollChanged(l, t, oldl, oldt);
			}
		});
		
		// For example, width 1080 and margin 80 give (1080 - 80) / 5 = 200 per tab, so five tabs
		// fill the visible width and more tabs scroll.
		mTabWidth = (pScale_Width - pMargin_Width) / 5f;
		// The tab content is 68 scale units shorter than the full height, so a height of 168 gives
		// tabs 100 tall.
		float tab_height = pScale_Height - 68;
		mScale_Height = pScale_Height;
		getView().setHorizontalScrollBarEnabled(false);
		
		final int size = title.length;
		mCV_Buttons = new TabButton[size];
		
		log("childCnt 1="+getView().getChildCount());
		
		// Clears any children before the single horizontal LinearLayout is added, since a
		// HorizontalScrollView holds only one direct child.
		getView().removeAllViews();
		log("childCnt 2="+getView().getChildCount());
		
		mLL_TabHost = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		getView().addView(mLL_TabHost.getView(), params);
		
		for (int i = 0; i < size; i++) {
			mCV_Buttons[i] = new TabButton(getMLContent(), title[i], mTabWidth, tab_height);
			mLL_TabHost.addView(mCV_Buttons[i].getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
		}
	}
	
	public TabButton[] getButtons(){
		return mCV_Buttons;
	}

    public void merge(int pStart, int pCount) {
        mStart = pStart;
    }
	
	/**
	 * Selection state is updated before the hook runs, so an onSelected override that calls
	 * getCurPosition already sees the new index.
	 */
	public void onItemClicked(int pPosition) {
		setSelected(pPosition);
		onSelected(pPosition);
	}
	
	/**
	 * Returns the first selected index, or 0 when none is selected, so "no selection" reads the
	 * same as the first tab.
	 */
	public int getCurPosition(){
		for (int i = 0; i < mCV_Buttons.length; i++) {
			if(mCV_Buttons[i].getView().isSelected())
				return i;
		}
		return 0;
	}

	/**
	 * An index outside 0..length-1 leaves every tab unselected.
	 */
	public void setSelected(int pPosition){
		for(int i = 0; i < mCV_Buttons.length; i++){
			if(i == pPosition){
				mCV_Buttons[i].getView().setSelected(true);
			}else{
				mCV_Buttons[i].getView().setSelected(false);
			}
		}
	}
	
	public void onSelected(int pPosition) {
	}
	
	public void onHorScrollChanged(int l, int t, int oldl, int oldt){
	}

	public void setTextSize(float pSize){
		for (int i = 0; i < mCV_Buttons.length; i++) {
			// Size is relative to the full height: height 168 with factor 0.3 gives 50.4 scale
			// units.
			final float size = mScale_Height * pSize;
			mCV_Buttons[i].getScalMainView().setScale_TextSize((TextView)mCV_Buttons[i].mTV_Text.getView(), size);
		}
	}
	
	/**
	 * A ColorStateList uses the first state set that matches, so a pressed tab takes the pressed
	 * colour even if it is selected; the empty set is the fallback normal colour.
	 */
	public void setTextColor(final int pColor_Normal, final int pColor_Selected, final int pColor_Pressed){
		for (int i = 0; i < mCV_Buttons.length; i++) {
			((TextView)mCV_Buttons[i].mTV_Text.getView()).setTextColor(new ColorStateList(new int[][] {new int[] { android.R.attr.state_pressed, },
					new int[] { android.R.attr.state_selected, },
					new int[] {}},
					new int[] { pColor_Pressed, pColor_Selected, pColor_Normal }));
		}
	}
	
	public void setDrawableColor(	final int pColor_Normal_Stroke, final int pColor_Normal_Fill,
									final int pColor_Selected_Stroke, final int pColor_Selected_Fill,
									final int pColor_Pressed_Stroke, final int pColor_Pressed_Fill) {
		for (int i = 0; i < mCV_Buttons.length; i++) {
			// The first tab is Left and the last is Right. A middle tab is Center while
			// mMergeCount + i is below the button count; with mMergeCount at 0 this holds for
			// every middle index.
			Tab_Type type;
			if(i == 0){
				type = Tab_Type.Left;
			}else if(i == mCV_Buttons.length-1){
				type = Tab_Type.Right;
			}else if(mMergeCount+i < mCV_Buttons.length){
				type = Tab_Type.Center;
			}else{
				type = Tab_Type.Right;
			}
			Drawable normal = null;
			Drawable pressed = null;
			Drawable selected = null;
			
			// State order matters: pressed is checked before selected, and the empty state set
			// comes last as the default.
			StateListDrawable ret = new StateListDrawable();
			ret.addState(new int[]{android.R.attr.state_pressed}, pressed);
			ret.addState(new int[]{android.R.attr.state_selected}, new LinearTransitionDrawable(pressed, selected));
			ret.addState(new int[]{}, normal);
			mCV_Buttons[i].setBackgroundDrawable(ret);
			
		}
	}
	
	// Sub Class
	
	/**
	 * 버튼 한개에 대한 정의
	 */
	public class TabButton extends MLCommonView<LinearLayout> implements View.OnClickListener{

		private MLScalableLayout mSL_TabMain;
		private MLTextView mTV_Text = null;
		
		public MLTextView getTextView(){
			return mTV_Text;
		}
		
		public MLScalableLayout getScalMainView(){
			return mSL_TabMain;
		}
		
		
		/**
		 * Text is centred and sized to half the tab height, for example 50 for a tab 100 tall.
		 */
		public TabButton(MLContent content, String pText, float pTab_Width, float pTab_height) {
			super(content);
			setView(new LinearLayout(getMLActivity()){
			});
			
			((LinearLayout)getView()).setGravity(Gravity.CENTER_HORIZONTAL);
			((LinearLayout)getView()).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			(getView()).setOnClickListener(this);
			(getView()).setBackgroundColor(Color.TRANSPARENT);
			
			mSL_TabMain = new MLScalableLayout(content, pTab_Width, pTab_height);
			(getView()).addView(mSL_TabMain.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			mTV_Text = mSL_TabMain.addNewTextView(pText, pTab_height * 0.5f, 0, 0, pTab_Width, pTab_height);
			mTV_Text.setGravity(Gravity.CENTER);

		}
		
		/**
		 * Resizes the scale space and stretches the text to fill the new width and height.
		 */
		public void setScaleSize(float pTab_width, float pTab_height){
			mSL_TabMain.getView().setScaleSize(pTab_width, pTab_height);
			mSL_TabMain.moveChildView(mTV_Text.getView(), 0, 0, pTab_width, pTab_height);
		}

		/**
		 * Each button is its own click listener, so v is this button's view; the loop finds its
		 * index by identity and hands it to the outer view's onItemClicked.
		 */
		@Override
		public void onClick(View v) {
			for (int i = 0; i < mCV_Buttons.length; i++) {
				if(v == mCV_Buttons[i].getView()){
					onItemClicked(i);
					break;
				}
			}
		}
		
		public void setText(String pText) {
			mTV_Text.setText(pText);
		}
	}

}

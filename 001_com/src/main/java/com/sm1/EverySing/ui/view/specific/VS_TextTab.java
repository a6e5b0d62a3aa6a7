/*
 * Builds a row of fixed-width text tabs in a scalable layout, with a thin line along the bottom
 * and one TabButton per title placed side by side. Each button listens for its own clicks, finds
 * its index in the shared mCV_Buttons array and passes it to onItemClicked. That method selects
 * exactly that button and then calls the onSelected hook, which subclasses override. Selection
 * lives only in the views' selected flag. The bar drawables and text colours installed by
 * setTabHorizentalBarDrawable and setTextColor respond to that flag, and getCurPosition reads it
 * back.
 */
package com.sm1.EverySing.ui.view.specific;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.structure.Tab_Color;
import com.sm1.EverySing.lib.structure.Tab_Type;
import com.sm1.EverySing.ui.drawable.LinearTransitionDrawable;
import com.sm1.EverySing.ui.view.IDrawableClickListener;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;

public class VS_TextTab extends MLScalableLayout {
	static void log(String pLog) {
		JMLog.e("VS_TextTab] " +pLog);
	}
	
	private IDrawableClickListener mDrawableListener;
	
	private int mMergeStart = 0;
	private int mMergeCount = 0;
	/**
	 * One button per title, in title order. An element's index is its tab position, used by the
	 * click lookup, by selection and by every styling loop.
	 */
	private TabButton[] mCV_Buttons;
	
	/**
	 * A single tab holds text, an optional divider on its right edge and a bottom bar image whose
	 * drawable is swapped by setTabHorizentalBarIcon.
	 */
	public class TabButton extends MLScalableLayout implements View.OnClickListener {
		private MLImageView mIV_Option;
		private MLTextView mTV_Text = null;
		private MLImageView mIV_Bar_Horizental;
		
		private float mDividerWidth = 2.f;
		private float mDividerHeight = 44.f;
		
		private int mPosition;
		
		public TabButton(MLContent content, int pPostion, String pText, float pTab_Width, float pTab_height, boolean pDivider, Drawable pAddImage) {
			super(content, pTab_Width, pTab_height);
			
			((ScalableLayout) getView()).setOnClickListener(this);
			((ScalableLayout) getView()).setBackgroundColor(Color.TRANSPARENT);
			
			mPosition = pPostion;
			
			// The divider is flush with the right edge and centred vertically. With a tab height
			// of 100 it starts at 100/2 - 44/2 = 28 and ends at 72.
			if(pDivider == true) {
				View line = new View(Tool_App.getContext());
				line.setBackgroundColor(Color.parseColor("#59b9e8"));
				addView(line, pTab_Width - mDividerWidth, pTab_height / 2 - mDividerHeight / 2, mDividerWidth, mDividerHeight);
			}
			
			// The bar is 6 units tall along the bottom. It starts with no drawable, so it shows
			// nothing until setTabHorizentalBarIcon is called.
			mIV_Bar_Horizental = addNewImageView((Drawable)null, 0, pTab_height - 6, pTab_Width, 6);
			
			// A non-null pAddImage switches the text to left alignment. The text is shifted right
			// by a per-language indent (21 for English, 71 for Korean, 31 otherwise) and narrowed
			// by the same amount, so it still ends at the tab's right edge. Text size is half the
			// tab height in every branch.
			if(pAddImage != null) {
	        	if (Tool_App.getLanguage() == JMLanguage.English) {
	        		mTV_Text = addNewTextView(pText, pTab_height * 0.5f, 21, 0, pTab_Width - 21, pTab_height);
	        	} else if (Tool_App.getLanguage() == JMLanguage.Korean) {
	        		mTV_Text = addNewTextView(pText, pTab_height * 0.5f, 71, 0, pTab_Width - 71, pTab_height);
	        	} else {
	        		mTV_Text = addNewTextView(pText, pTab_height * 0.5f, 31, 0, pTab_Width - 31, pTab_height);
	        	}
	        	
	        	mTV_Text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	        } else {
	        	mTV_Text = addNewTextView(pText, pTab_height * 0.5f, 0, 0, pTab_Width, pTab_height);
	        	
	        	mTV_Text.setGravity(Gravity.CENTER);
	        }
		}
		
		public MLTextView getTextView() {
			return mTV_Text;
		}
		
		/**
		 * Resizes the layout's scale space and stretches the text view to cover all of it from the
		 * origin.
		 */
		public void setScaleSize(float pTab_width, float pTab_height) {
			((ScalableLayout) getView()).setScaleSize(pTab_width, pTab_height);
			((ScalableLayout) getView()).moveChildView(mTV_Text.getView(), 0, 0, pTab_width, pTab_height);
		}
		
		@Override
		public void onClick(View v) {
			for(int i = 0; i < mCV_Buttons.length; ++i) {
				if(v == mCV_Buttons[i].getView()) {
					VS_TextTab.this.onItemClicked(i);
					break;
				}
			}
		}
		
		public void setText(String pText) {
			mTV_Text.setText(pText);
		}
		
		public void setTabHorizentalBarIcon(Drawable pDrawable) {
			mIV_Bar_Horizental.setImageDrawable(pDrawable);
		}
	}
	
	public VS_TextTab(MLContent pMLContent, String[] title, float pScale_Width, float pScale_Height, float[] pTabWidth, boolean[] pDivider, Drawable[] pImageAdd) {
		super(pMLContent, pScale_Width, pScale_Height);
		
		int size = title.length;
		
		View line = new View(Tool_App.getContext());
		line.setBackgroundColor(Color.parseColor("#59b9e8"));
		// A 2-unit line spans the full width at the bottom. It is added before the buttons, so the
		// buttons are drawn over it where they overlap.
		addView(line, 0.f, pScale_Height - 2, pScale_Width, 2);
		
		mCV_Buttons = new TabButton[size];
		
		float startX = 0.f;
		
		// startX is the running sum of earlier widths: widths {120, 80, 100} place the tabs at x =
		// 0, 120 and 200. pTabWidth, pDivider and pImageAdd must each have at least title.length
		// entries, or this throws ArrayIndexOutOfBoundsException.
		for(int idx = 0; idx < size; ++idx) {
			float tab_width = pTabWidth[idx];
			float tab_height = pScale_Height;
			
			if(idx == 0) startX = 0.f;
			else startX += pTabWidth[idx - 1];
			
			mCV_Buttons[idx] = new TabButton(getMLContent(), idx, title[idx], tab_width, tab_height, pDivider[idx], pImageAdd[idx]);
			addView(mCV_Buttons[idx].getView(), startX, 0.f, tab_width, tab_height);
		}
	}
	
	public TabButton[] getButtons() {
		return mCV_Buttons;
	}
	
	public void merge(int pStart, int pCount) {
		
	}
	
	/**
	 * Selection is applied before the hook runs, so an override of onSelected already sees the new
	 * tab through getCurPosition.
	 */
	public void onItemClicked(int pPosition) {
		setSelected(pPosition);
		onSelected(pPosition);
	}
	
	public void onDrawClicked(int pPosition) {
		onDrawableClicked(pPosition);
	}
	
	/**
	 * Each button gets its own StateListDrawable, because one drawable instance tracks only a
	 * single state. The coloured bar shows only while the button is selected, because a ViewGroup
	 * passes its selected flag down to the bar image. Colours other than WHITE, GREEN and SKYBLUE
	 * leave the bars unchanged.
	 */
	public void setTabHorizentalBarDrawable(Tab_Color pColor) {
		if(pColor == Tab_Color.WHITE) {
			for(int i = 0; i < mCV_Buttons.length; ++i) {
				StateListDrawable lSLD = new StateListDrawable();
				
				lSLD.addState(new int[]{android.R.attr.state_selected }, new RD_Resource(R.drawable.zz_tap_bar_horizental_white));
				lSLD.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
				
				mCV_Buttons[i].setTabHorizentalBarIcon(lSLD);
			}
		} else if(pColor == Tab_Color.GREEN) {
			for(int i = 0; i < mCV_Buttons.length; ++i) {
				StateListDrawable lSLD = new StateListDrawable();
				
				lSLD.addState(new int[]{android.R.attr.state_selected }, new RD_Resource(R.drawable.zz_tap_bar_horizental_green));
				lSLD.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
				
				mCV_Buttons[i].setTabHorizentalBarIcon(lSLD);
			}
		} else if(pColor == Tab_Color.SKYBLUE) {
			for(int i = 0; i < mCV_Buttons.length; ++i) {
				StateListDrawable lSLD = new StateListDrawable();
				
				lSLD.addState(new int[]{android.R.attr.state_selected }, new RD_Resource(R.drawable.zz_tap_bar_horizental_skyblue));
				lSLD.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
				
				mCV_Buttons[i].setTabHorizentalBarIcon(lSLD);
			}
		}
	}

	/**
	 * Returns the index of the first selected button. When none is selected it also returns 0,
	 * which cannot be told apart from the first tab being selected.
	 */
	public int getCurPosition() {
		for(int i = 0; i < mCV_Buttons.length; ++i) {
			if(mCV_Buttons[i].getView().isSelected() == true) {
				return i;
			}
		}
		
		return 0;
	}
	
	/**
	 * Exactly one button ends up selected. A pPosition outside 0..length-1 clears every tab.
	 */
	public void setSelected(int pPosition) {
		for(int i = 0; i < mCV_Buttons.length; ++i) {
			if(i == pPosition) {
				mCV_Buttons[i].getView().setSelected(true);
			} else {
				mCV_Buttons[i].getView().setSelected(false);
			}
		}
	}
	
	/**
	 * Empty hook that subclasses override to react to a click after the selection has been
	 * updated.
	 */
	public void onSelected(int pPosition) {
		
	}
	
	public void onDrawableClicked(int pPosition) {
		
	}
	
	public void setTextSize(float pSize) {
		for(int i = 0; i < mCV_Buttons.length; ++i) {
			mCV_Buttons[i].getView().setScale_TextSize((TextView)mCV_Buttons[i].mTV_Text.getView(), pSize);
		}
	}
	
	/**
	 * ColorStateList uses the first state set that matches, so pressed wins over selected, and the
	 * empty set supplies the normal colour.
	 */
	public void setTextColor(int pColor_Normal, int pColor_Selected, int pColor_Pressed) {
		for(int i = 0; i < mCV_Buttons.length; ++i) {
			((TextView)mCV_Buttons[i].mTV_Text.getView()).setTextColor(new ColorStateList(
					new int[][] { new int[] { android.R.attr.state_pressed },
							new int[] { android.R.attr.state_selected },
							new int[] {} }, new int[] { pColor_Pressed,
							pColor_Selected, pColor_Normal }));
		}
	}
	
	/**
	 * Bolds the text of whichever tabs are currently selected. It never resets the others, so a
	 * tab that later loses selection keeps its bold face.
	 */
	public void setTextSelected() {
		for(int i = 0; i < mCV_Buttons.length; ++i) {
			if( ((TextView)mCV_Buttons[i].mTV_Text.getView()).isSelected() == true) {
				mCV_Buttons[i].mTV_Text.setTextBold();
			}
		}
	}
	
	public void setDrawableColor(final int pColor_Normal_Stroke, final int pColor_Normal_Fill, final int pColor_Selected_Stroke, final int pColor_Selected_Fill, final int pColor_Pressed_Stroke, final int pColor_Pressed_Fill) {
		for(int i = 0; i < mCV_Buttons.length; ++i) {
			Tab_Type lType = null;
			
			if(i == 0) {
				lType = Tab_Type.Left;
			} else if(i == mCV_Buttons.length - 1) {
				lType = Tab_Type.Right;
			} else if(mMergeCount + i >= mCV_Buttons.length) {
				lType = Tab_Type.Right;
			} else {
				lType = Tab_Type.Center;
			}
			
			Drawable pNormal = null;
			Drawable pPressed = null;
			Drawable pSelected = null;
			StateListDrawable ret = new StateListDrawable();
			
			// Pressed is listed before selected, so a pressed tab takes the pressed entry even
			// while selected. The empty state set is the fallback.
			ret.addState(new int[]{android.R.attr.state_pressed }, pPressed);
			ret.addState(new int[]{android.R.attr.state_selected }, new LinearTransitionDrawable(pPressed, pSelected));
			ret.addState(new int[]{}, pNormal);
			
			mCV_Buttons[i].setBackgroundDrawable(ret);
		}
	}
}

/*
 * Builds a horizontally scrolling strip of tabs whose widths follow their text. The constructor
 * wraps a horizontal linear layout in a HorizontalScrollView and adds one TabButton per title, and
 * each button measures its own title to size itself. A click on a button is mapped to its index in
 * mCV_Buttons and passed to onItemClicked, which selects only that button and then calls the
 * onSelected hook. Scroll changes go to the onHorScrollChanged hook. The views' selected flag is
 * the only selection state, and the bar and text-colour state lists installed later respond to it.
 */
package com.sm1.EverySing.ui.view.specific;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.structure.Tab_Color;
import com.sm1.EverySing.lib.structure.Tab_Type;
import com.sm1.EverySing.ui.drawable.LinearTransitionDrawable;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;

public class VS_TextTab_HScroll extends MLCommonView<HorizontalScrollView> {
	static void log(String pLog) {
		JMLog.e("VS_Tab_HScroll] " +pLog);
	}
	
	private static final float TEXT_SCAL_RATIO = 0.23f;
	
	private int mMergeCount = 0;
	/**
	 * Buttons in title order. The index is the tab position used for clicks, selection and
	 * styling.
	 */
	private TabButton[] mCV_Buttons;
	private MLLinearLayout mLL_TabHost;
	
	public class TabButton extends MLCommonView<RelativeLayout> implements View.OnClickListener {
		private TextView mTV_Text = null;
		private MLImageView mIV_Bar_Horizental;
		private float mMarginWidth = 13.75f;
		private float mTabWidth;
		private float mTabHeight;
		
		private int mPosition;
		
		private ImageView mIV_RightIcon;
		
		public TabButton(MLContent content, int position, String pText, float pTab_height, boolean pIsDividor) {
			super(content);
			setView(new RelativeLayout(getMLActivity()) {
				
			});
			
			mPosition = position;

			// first calculate
			TextView testTxt = new TextView(Tool_App.getContext());
			// mFontSize belongs to the outer view, so the outer constructor must set it before
			// creating any button. The value is in sp, because TextView.setTextSize(float) uses
			// scaled pixels.
			testTxt.setTextSize(mFontSize);
			testTxt.setText(pText);
			// measure(0, 0) passes UNSPECIFIED specs, which gives the text's natural width without
			// wrapping.
			testTxt.measure(0, 0);
				
			// The width adds both 13.75 margins plus 50 to the measured text, so text measured at
			// 100 gives 100 + 27.5 + 50 = 177.5. The height is a quarter of the given height, so
			// 200 gives 50. Both values pass through Tool_App.dp when applied.
			mTabWidth = testTxt.getMeasuredWidth() + (2 * mMarginWidth) + 50;
			mTabHeight = 0.25f * pTab_height;
			
			((RelativeLayout)getView()).setLayoutParams(new ViewGroup.LayoutParams(Tool_App.dp(mTabWidth), Tool_App.dp(mTabHeight)));
			
			((RelativeLayout)getView()).setOnClickListener(this);
			((RelativeLayout)getView()).setBackgroundColor(Color.TRANSPARENT);
			
			log("text test Tool_App.dp(mTabWidth)=" + Tool_App.dp(mTabWidth) + " Tool_App.dp(mTabHeight)=" + Tool_App.dp(mTabHeight));
			log("text test mTabWidth=" + mTabWidth);
			log("text test testTxt width=" + testTxt.getMeasuredWidth());
			
			mTV_Text = new TextView(Tool_App.getContext());
			// A generated id is needed so the icon's RIGHT_OF rule below can refer to the text
			// view.
			mTV_Text.setId(View.generateViewId());
			mTV_Text.setTextSize(mFontSize);
			mTV_Text.setText(pText);
			
			RelativeLayout.LayoutParams txt_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			txt_param.addRule(RelativeLayout.CENTER_IN_PARENT);
			// Every tab has a 12.5 left margin on its text. All tabs except the first also get it
			// on the right, while the first tab puts it on the icon instead.
			txt_param.leftMargin = Tool_App.dp(12.5f);
			
			if(mPosition != 0) {
				txt_param.rightMargin = Tool_App.dp(12.5f);
			}
			
			((RelativeLayout)getView()).addView(mTV_Text, txt_param);
			
			mIV_RightIcon = new ImageView(Tool_App.getContext());
			
			RelativeLayout.LayoutParams icon_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if(mPosition == 0) {
				icon_param.rightMargin = Tool_App.dp(12.5f);
				
			}
			icon_param.addRule(RelativeLayout.CENTER_VERTICAL);
			icon_param.addRule(RelativeLayout.RIGHT_OF, mTV_Text.getId());
			
			((RelativeLayout)getView()).addView(mIV_RightIcon, icon_param);
			// GONE takes no space, so the icon affects layout only after addRightIcon makes it
			// visible.
			mIV_RightIcon.setVisibility(View.GONE);
			
			mIV_Bar_Horizental = new MLImageView(getMLContent());
			

			// A 1.5 dp bar spanning the full width, pinned to the bottom. It stays empty until
			// setTabHorizentalBarIcon is called.
			RelativeLayout.LayoutParams line_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(1.5f));
			line_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			((RelativeLayout)getView()).addView(mIV_Bar_Horizental.getView(), line_param);
			
			if(pIsDividor) {
				View line = new View(Tool_App.getContext());
				line.setBackgroundColor(Color.parseColor("#e3e3e3"));
				RelativeLayout.LayoutParams dividor_param = new RelativeLayout.LayoutParams(Tool_App.dp(0.5f), RelativeLayout.LayoutParams.MATCH_PARENT);
				dividor_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				// Top and bottom margins of a third of the tab height each leave the 0.5 dp
				// divider on the middle third of the right edge.
				dividor_param.topMargin = Tool_App.dp(mTabHeight) / 3;
				dividor_param.bottomMargin = Tool_App.dp(mTabHeight) / 3;
				
				((RelativeLayout)getView()).addView(line, dividor_param);
			}
			
		}
		
		public TextView getTextView() {
			return mTV_Text;
		}
		
		public void setTabHorizentalBarIcon(Drawable pDrawable) {
			mIV_Bar_Horizental.setImageDrawable(pDrawable);
		}

		@Override
		public void onClick(View v) {
			// The clicked view is looked up in the outer array, so the reported index is the
			// button's slot there. A view that matches no button is ignored.
			for(int i = 0; i < mCV_Buttons.length; ++i) {
				if(v == mCV_Buttons[i].getView()) {
					VS_TextTab_HScroll.this.onItemClicked(i);
					break;
				}
			}
		}
		
		/**
		 * Shows the icon to the right of the text. Calling it again replaces the image.
		 */
		public void addRightIcon(int resId) {
			mIV_RightIcon.setVisibility(View.VISIBLE);
			mIV_RightIcon.setImageResource(resId);
		}
		
		public void setText(String pText) {
			mTV_Text.setText(pText);
		}
	}
	
	private float mScale_Height;
	/**
	 * Text size shared by every button. It is set to 14 in the constructor before any button reads
	 * it.
	 */
	private float mFontSize;
	
	public VS_TextTab_HScroll(MLContent pMLContent, String[] title, float pScale_Height) {
		super(pMLContent);
		
		// The anonymous subclass forwards each scroll change to the overridable onHorScrollChanged
		// hook.
		setView(new HorizontalScrollView(getMLActivity()) {
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				VS_TextTab_HScroll.this.onHorScrollChanged(l, t, oldl, oldt);
			}
		});
		
		mFontSize = 14f;
		mScale_Height = pScale_Height;
		
        getView().setHorizontalScrollBarEnabled(false);
        
		int size = title.length;
		
		mCV_Buttons = new TabButton[size];
		
		// HorizontalScrollView accepts only one direct child, so it is emptied before the tab host
		// is added as that child.
		getView().removeAllViews();
		
		mLL_TabHost = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		getView().addView(mLL_TabHost.getView(), params);
		
		for(int i = 0; i < size; ++i) {
			// Every tab except the last gets a right-edge divider, so dividers appear only between
			// tabs.
			boolean isDividor = true;
			if(i == size - 1) {
				isDividor = false;
			}
			
			mCV_Buttons[i] = new TabButton(getMLContent(), i, title[i], mScale_Height, isDividor);
			mLL_TabHost.addView(mCV_Buttons[i].getView(), MLLinearLayout.MLLinearLayout_LayoutType.AllMatch);
		}
	}
	
	public TabButton[] getButtons() {
		return mCV_Buttons;
	}
	
	/**
	 * Selection is updated before the hook, so an onSelected override already sees the new tab
	 * through getCurPosition.
	 */
	public void onItemClicked(int pPosition) {
		setSelected(pPosition);
		onSelected(pPosition);
	}

	
	/**
	 * Only WHITE and GREEN are handled here, and other colours leave the bars unchanged. Each
	 * button gets its own drawable instance. The bar shows only while its button is selected,
	 * because the button passes its selected flag down to its children.
	 */
	public void setTabHorizentalBarDrawable(Tab_Color pColor) {
		if (pColor == Tab_Color.WHITE) {
			for (int i = 0; i < mCV_Buttons.length; ++i) {
				StateListDrawable lSLD = new StateListDrawable();

				lSLD.addState(new int[] { android.R.attr.state_selected },
						new RD_Resource(R.drawable.zz_tap_bar_horizental_white));
				lSLD.addState(new int[] {}, new ColorDrawable(Color.TRANSPARENT));

				mCV_Buttons[i].setTabHorizentalBarIcon(lSLD);
			}
		} else if (pColor == Tab_Color.GREEN) {
			for (int i = 0; i < mCV_Buttons.length; ++i) {
				StateListDrawable lSLD = new StateListDrawable();

				lSLD.addState(new int[] { android.R.attr.state_selected },
						new RD_Resource(R.drawable.zz_tap_bar_horizental_green));
				lSLD.addState(new int[] {}, new ColorDrawable(Color.TRANSPARENT));

				mCV_Buttons[i].setTabHorizentalBarIcon(lSLD);
			}
		}
	}

	/**
	 * Returns the index of the first selected button, or 0 when none is selected, the same value
	 * as the first tab.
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
	 * Exactly one button ends up selected. An out-of-range pPosition clears all of them.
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
	
	public void onSelected(int pPosition) {
		
	}
	
	/**
	 * Empty hook that receives the current and previous scroll offsets. Subclasses override it.
	 */
	public void onHorScrollChanged(int l, int t, int oldl, int oldt) {
		
	}
	
	/**
	 * The first matching state set wins, so pressed beats selected, and the empty set gives the
	 * normal colour.
	 */
	public void setTextColor(int pColor_Normal, int pColor_Selected, int pColor_Pressed) {
		for(int i = 0; i < mCV_Buttons.length; ++i) {
			mCV_Buttons[i].mTV_Text.setTextColor(new ColorStateList(
					new int[][] { new int[] { android.R.attr.state_pressed },
							new int[] { android.R.attr.state_selected },
							new int[] {} }, new int[] { pColor_Pressed,
							pColor_Selected, pColor_Normal }));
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
			
			// Pressed comes before selected, so a pressed tab takes the pressed entry even while
			// selected. The empty set is the fallback.
			ret.addState(new int[]{android.R.attr.state_pressed }, pPressed);
			ret.addState(new int[]{android.R.attr.state_selected }, new LinearTransitionDrawable(pPressed, pSelected));
			ret.addState(new int[]{}, pNormal);
			
			mCV_Buttons[i].setBackgroundDrawable(ret);
		}
	}

}

/*
 * Turns a horizontal LinearLayout holding an icon and a label into a selectable toggle. The
 * selection lives in mIsSelected and is copied into the layout's selected state, and both children
 * duplicate that state, so the state lists a style installs change with the selection. Clicking
 * flips the state through setSelected. Buttons linked with setRadioGroup behave as a radio set: a
 * notifying change disables this button and silently deselects and re-enables its peers.
 */
package com.sm1.EverySing.ui.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.Clrs;

public class MLRadioButton extends MLCommonView<LinearLayout>{
	/**
	 * Called from the public setSelected path only, with the button and its new state; peers
	 * deselected by the group loop do not trigger their own listeners.
	 */
	static public interface OnMLCheckedChangeListener {
		void onCheckedChanged(final MLRadioButton pView, final boolean pIsChecked);
	}
	
	/**
	 * Each style puts the selected state before the empty state set, because a state list uses the
	 * first entry that matches and an empty set matches every state. Each style also relies on the
	 * constructor having already created the icon and the text view.
	 */
	public enum MLRadioButton_Style implements IMLViewStyle<MLRadioButton> {
		Orange {
			public void style(final MLRadioButton pView) {
				// Any failure while loading resources is logged and swallowed, so the button stays
				// at whatever styling was applied before the failure instead of aborting the
				// constructor.
				try {
					final StateListDrawable lSLD = new StateListDrawable();
					lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_s_orange));
					lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_n));
					pView.setLeftIcon(lSLD);
					// The params are LinearLayout params because the icon's parent is the
					// LinearLayout; they fix the icon at a 15dp square and replace the
					// wrap-content params given when it was added.
					pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(15), Tool_App.dp(15)));
					// The first color is used while the parent is selected and the second in every
					// other state, following the same first-match rule as the icon.
					pView.getTextView().setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected} ,new int[]{} }, new int[]{Color.rgb(252,135,39) ,Color.rgb(63,63,63)}));
				}
				catch(Throwable e) {
					JMLog.ex(e);
				}
			}
		},
		Pink {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_s_pink));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(15), Tool_App.dp(15)));
				pView.getTextView().setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected} ,new int[]{} }, new int[]{Color.rgb(253,125,148) ,Color.rgb(180,180,180)}));
			}
		},
		Blue {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_s_pink));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(15), Tool_App.dp(15)));
				pView.getTextView().setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected} ,new int[]{} }, new int[]{Color.rgb(95,189,234) ,Color.rgb(180,180,180)}));
			}
		},
		
		Black {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_s_pink));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(15), Tool_App.dp(15)));
				pView.getTextView().setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected} ,new int[]{} }, new int[]{Color.rgb(0,0,0) ,Color.rgb(180,180,180)}));
			}
		}
		,
		Check {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_check_s));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_check_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(25), Tool_App.dp(25)));
				// The two colors come from Clrs through a project helper whose state mapping is
				// not restated here; the text size overrides the 13.5dp constructor default.
				pView.getTextView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_Gray.getARGB(), Clrs.Text_GrayDark.getARGB()));
				pView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			}
		},
		Check_Dark {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_check_dark_s));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_check_dark_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(25), Tool_App.dp(25)));
				// Replacing the text view's params discards the ones set in the constructor; the
				// 2dp left and 1.15dp top margins apply only to this style.
				LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(Tool_App.dp(2), Tool_App.dp(1.15f), 0, 0);
				pView.getTextView().setLayoutParams(layoutParams);
				pView.getTextView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_Gray.getARGB(), Clrs.Text_GrayDark.getARGB()));
				pView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			}
		},
		Check_Pink {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_check_pink_s));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_check_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(25), Tool_App.dp(25)));
				pView.getTextView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_Gray.getARGB(), Clrs.Text_GrayDark.getARGB()));
				pView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			}
		},
		Check_Blue {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_common_radiobtn_check_blue_s));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_common_radiobtn_check_blue_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(25), Tool_App.dp(25)));
				pView.getTextView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_Gray.getARGB(), Clrs.Text_GrayDark.getARGB()));
				pView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			}
		}
		,
		LargeBlue {
			public void style(final MLRadioButton pView) {
				final StateListDrawable lSLD = new StateListDrawable();
				lSLD.addState(new int[] {android.R.attr.state_selected},  new RD_Resource(R.drawable.zz_large_radiobtn_p));
				lSLD.addState(new int[] {}, new RD_Resource(R.drawable.zz_large_radiobtn_n));
				pView.setLeftIcon(lSLD);
				pView.getLeftIcon().setLayoutParams(new LayoutParams(Tool_App.dp(25), Tool_App.dp(25)));
				pView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				// This replaces the Clrs.Text_Black default from the constructor with a selected
				// and a normal color, and the 17dp size is the largest of these styles.
				pView.getTextView().setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected} ,new int[]{} }, new int[]{Color.rgb(95,189,234) ,Color.rgb(180,180,180)}));
			}
		}
	}
	
	/**
	 * Stays null until setOnCheckedListener is called; a null listener is skipped.
	 */
	private OnMLCheckedChangeListener mListener;
	private boolean mIsSelected = false;
	/**
	 * Null means the button is not grouped; the array may contain this button itself and null
	 * entries, and both cases are handled in setSelected.
	 */
	private MLRadioButton[] mRadioGroup = null;
	private TextView mTV_Text = null;
	private ImageView mIV_LeftIcon = null;
	
	public MLRadioButton(final MLContent pMLContent, final MLRadioButton_Style pStyle, final String pText) {
		super(pMLContent);
		setView(new LinearLayout(getMLActivity()));
		getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		getView().setFocusable(true);
		// A click inverts the current state through the notifying path. Once the group loop has
		// disabled this button, a disabled view no longer delivers clicks, so a selected grouped
		// button cannot be clicked off.
		getView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelected(!mIsSelected);
				
			}
		});
		
		mIV_LeftIcon = new ImageView(getMLActivity());
		// Duplicating the parent's state is what lets the icon's state list follow the layout's
		// selected flag rather than the icon's own.
		mIV_LeftIcon.setDuplicateParentStateEnabled(true);
		getView().addView(mIV_LeftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		mTV_Text = new TextView(getMLActivity());
		mTV_Text.setDuplicateParentStateEnabled(true);
		// The default color and size below are usually overridden by the style applied at the end.
		mTV_Text.setTextColor(Clrs.Text_Black.getARGB());
		mTV_Text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_Text.setText(pText);
		mTV_Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
		mTV_Text.setPadding(Tool_App.dp(5f), Tool_App.dp(1f), Tool_App.dp(5f), Tool_App.dp(3f));
		getView().addView(mTV_Text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The style runs last because every style calls getLeftIcon and getTextView and expects
		// both children to exist.
		pStyle.style(this);
	}
	
	/**
	 * requestFocus can only succeed because the constructor made the layout focusable; clearing
	 * first drops any focus the layout already held before it asks for focus again.
	 */
	public void clearAndRequestFocus() {
		getView().clearFocus();
		getView().requestFocus();
	}
	
	/**
	 * Always notifies the listener and runs the group update, whether the new state is true or
	 * false.
	 */
	public void setSelected(final boolean pIsSelected) {
		setSelected(pIsSelected, true);
	}
	
	/**
	 * With pListener false only this button's state and view change, which the group loop uses so
	 * that peers neither fire listeners nor recurse into the loop again.
	 */
	private void setSelected(final boolean pIsSelected, final boolean pListener) {
		mIsSelected = pIsSelected;
		getView().setSelected(mIsSelected);
		if(pListener) {
			if(mListener != null) {
				// The listener runs before the group is updated, so a listener that reads peer
				// buttons still sees their previous state.
				mListener.onCheckedChanged(this, mIsSelected);
			}
			
			// The clicked button is disabled, the other group members are re-enabled and deselected
			if(mRadioGroup != null) {
				for(final MLRadioButton btn : mRadioGroup) {
					if(btn != null) {
						if(btn.equals(this)) {
							btn.getView().setEnabled(false);
						}else {
							btn.getView().setEnabled(true);
							btn.setSelected(false, false);
						}
					}
				}
			}
		}
	}
	
	public boolean isSelected() {
		return mIsSelected;
	}
	
	/**
	 * The varargs array is stored as given; each button in a set needs its own call with the set,
	 * or only the buttons that received it will update the others.
	 */
	public void setRadioGroup(final MLRadioButton... btns) {
		mRadioGroup = btns;
	}
	
	public void setText(final String pText) {
		// Showing the label again undoes any earlier hiding, so calling this is enough to make
		// text appear.
		mTV_Text.setVisibility(View.VISIBLE);
		mTV_Text.setText(pText);
	}
	
	public void setTextSize(final float pTextSize) {
		// The size is read as density-independent pixels, the same unit the constructor and the
		// styles use.
		mTV_Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pTextSize);
	}
	
	public void setTextColor(final int pColor) {
		mTV_Text.setTextColor(pColor);
	}
	
	public TextView getTextView() {
		return mTV_Text;
	}
	
	public void setLeftIcon(final Drawable pDrawable) {
		mIV_LeftIcon.setVisibility(View.VISIBLE);
		mIV_LeftIcon.setImageDrawable(pDrawable);
	}
	
	public ImageView getLeftIcon() {
		// Asking for the icon also makes it visible, so a caller that only wants to read it will
		// show it as a side effect.
		mIV_LeftIcon.setVisibility(View.VISIBLE);
		return mIV_LeftIcon;
	}

	public void setOnCheckedListener(final OnMLCheckedChangeListener pListener) {
		mListener = pListener;
	}
}

package com.sm1.EverySing.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;

// A basic dialog whose content is a column of rows (menu items): each row is 512 scale units wide and pItemHeight high.
public class Dialog_MultipleItemView extends Dialog_Basic {
	private final MLLinearLayout mLL_Items;
	private final float mItemHeight;

	public Dialog_MultipleItemView(String pTitle, float pItemHeight) {
		this(pTitle, pItemHeight, MLDialog_Basic_Style.OnlyCancel);
	}

	public Dialog_MultipleItemView(String pTitle, float pItemHeight, MLDialog_Basic_Style pStyle) {
		super(new MLContent());
		mItemHeight = pItemHeight;
		mLL_Items = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
		init(pTitle, mLL_Items.getView(), false, pStyle);
	}

	public void addView(View pView) {
		addView(pView, mItemHeight, true);
	}

	public void addView(View pView, boolean pIsButton) {
		addView(pView, mItemHeight, pIsButton);
	}

	/** Adds a row; a button row gets a pressed-state background and takes clicks. */
	public void addView(View pView, float pHeight, boolean pIsButton) {
		if (pIsButton) {
			pView.setClickable(true);
			pView.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(0x33FFFFFF)));
		}
		mLL_Items.getView().addView(pView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/** Adds a row of one text that calls pListener when tapped. */
	public MLTextView addNewTextItem(String pText, float pTextSize, View.OnClickListener pListener) {
		MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 512, mItemHeight);
		MLTextView ret = lSL.addNewTextView(pText, pTextSize, 30, 0, 452, mItemHeight);
		ret.setGravity(Gravity.CENTER_VERTICAL);
		lSL.getView().setOnClickListener(pListener);
		addView(lSL.getView(), mItemHeight, true);
		return ret;
	}
}

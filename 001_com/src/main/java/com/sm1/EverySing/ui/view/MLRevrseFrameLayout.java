/*
 * Wraps a FrameLayout whose children are drawn mirrored left to right. Size changes are forwarded
 * to onMLSizeChanged so that subclasses can react. The addView overloads fill in defaults (no
 * gravity, zero margins, appended at the end) and all of them lead to the index-based overload,
 * which builds FrameLayout params from a layout type. The style is applied after the frame is
 * created, so a style can reach getView.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;

public class MLRevrseFrameLayout extends MLCommonView<FrameLayout> {
	public enum MLFrameLayout_Style implements IMLViewStyle<MLRevrseFrameLayout> {
		Default {
			public void style(final MLRevrseFrameLayout pView) {
			}
		}
	}
	
	/**
	 * Each constant picks the width and height of the child's params; the Expand variants also
	 * pass a third constructor argument, covered below.
	 */
	public enum MLReverseFrameLayout_LayoutType {
		AllMatch, HorMatch, HorMatchExpand, VerMatch, VerMatchExpand, WrapContent, WrapContentExpand
	}
	
	public MLRevrseFrameLayout(final MLContent pMLContent) {
		this(pMLContent, MLFrameLayout_Style.Default);
	}
	
	public MLRevrseFrameLayout(final MLContent pMLContent, final MLFrameLayout_Style pStyle) {
		super(pMLContent);
		setView(new FrameLayout(getMLActivity()) {
			protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// The hook runs after the frame has stored its new size, so getView reports w and
				// h inside it.
				MLRevrseFrameLayout.this.onMLSizeChanged(w, h, oldw, oldh);
			}

			// Mirrors the children horizontally around the view center
			@Override
			protected void dispatchDraw(Canvas arg0) {
				// The scale is composed with the canvas's current transform. With width
				// 300, x 0 draws at 300 and x 300 at 0.
				final int saveCount = arg0.save();
				arg0.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
				super.dispatchDraw(arg0);
				// Restoring to the saved count undoes the mirror after the children are drawn, so
				// whatever else draws on the same canvas afterwards is not flipped.
				arg0.restoreToCount(saveCount);
			}
			
		});
		pStyle.style(this);
	}
	
	/**
	 * Empty by default; a subclass overrides it to receive the frame's new and previous width and
	 * height in pixels.
	 */
	protected void onMLSizeChanged(final int w, final int h, final int oldw, final int oldh) {
	}
	
	public void addView(final View pView) {
		getView().addView(pView);
	}
	
	public void addView(final View pView, final float pWidth_DP, final float pHeight_DP, final int pGravity) {
		final FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(Tool_App.dp(pWidth_DP), Tool_App.dp(pHeight_DP));
		// A negative gravity leaves the params' default gravity in place; the other overloads pass
		// -1 for this.
		if(pGravity >= 0) {
			llp.gravity = pGravity;
		}
		addView(pView, llp);
	}
	
	public void addView(final View pView, final MLReverseFrameLayout_LayoutType pType) {
		addView(pView, pType, -1);
	}
	
	public void addView(final View pView, final MLReverseFrameLayout_LayoutType pType, final int pGravity) {
		addView(pView, pType, pGravity, 0f, 0f, 0f, 0f);
	}
	
	public void addView(final View pView, final MLReverseFrameLayout_LayoutType pType, final float pMargin_Left_DP, final float pMargin_Top_DP, final float pMargin_Right_DP, final float pMargin_Bottom_DP) {
		addView(pView, pType, -1, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
	}
	
	public void addView(final View pView, final MLReverseFrameLayout_LayoutType pType, final int pGravity, final float pMargin_Left_DP, final float pMargin_Top_DP,
			final float pMargin_Right_DP, final float pMargin_Bottom_DP) {
		// Using the current child count as the index appends the view after all existing children.
		addView(pView, pType, pGravity, getView().getChildCount(), pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
	}
	
	public void addView(final View pView, final MLReverseFrameLayout_LayoutType pType, final int pGravity, final int pIndex, final float pMargin_Left_DP, final float pMargin_Top_DP,
			final float pMargin_Right_DP, final float pMargin_Bottom_DP) {
		FrameLayout.LayoutParams llp = null;
		// A null pType throws a NullPointerException at this switch, before any params are built.
		switch(pType) {
			case AllMatch:
				llp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				break;
			
			case HorMatch:
				llp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				break;
			
			case HorMatchExpand:
				// FrameLayout.LayoutParams takes gravity as its third argument, so the Expand
				// types start with gravity 1, which a non-negative pGravity later replaces.
				llp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
				break;
			
			case VerMatch:
				llp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				break;
			
			case VerMatchExpand:
				llp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
				break;
			
			case WrapContent:
				llp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				break;
			
			case WrapContentExpand:
				llp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
				break;
		}
		
		// Each margin is converted from dp on its own, so zero margins stay zero and a value of 8
		// becomes Tool_App.dp(8) pixels.
		llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));
		if(pGravity >= 0) {
			llp.gravity = pGravity;
		}
		// A pIndex that does not fit the current child list is passed straight to FrameLayout,
		// which decides how to handle it.
		getView().addView(pView, pIndex, llp);
	}
	
	public void addView(final View pView, final FrameLayout.LayoutParams pLayoutParams) {
		getView().addView(pView, pLayoutParams);
	}
	
	public void removeAllViews() {
		getView().removeAllViews();
	}
	
	public void setPadding(final float pLeft_DP, final float pTop_DP, final float pRight_DP, final float pBottom_DP) {
		// All four values are dp converted to pixels, matching the unit that the addView margins
		// use.
		getView().setPadding(Tool_App.dp(pLeft_DP), Tool_App.dp(pTop_DP), Tool_App.dp(pRight_DP), Tool_App.dp(pBottom_DP));
	}
}

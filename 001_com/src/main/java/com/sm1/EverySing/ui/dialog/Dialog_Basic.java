/*
 * Builds a dialog with an optional title, one content view and a strip of OK and Cancel buttons
 * beneath it. Every public constructor ends in the seven-argument init. That init stacks the title
 * and content in a vertical panel, then creates a scalable button strip sized for the chosen style
 * and has style() fill it. The shorter constructors and init overloads only supply defaults: no
 * title, margins on, HorMatch layout, SubmitAndCancel style and a width of mWidthDP. Button taps
 * call the inherited cancel() and submit().
 */
package com.sm1.EverySing.ui.dialog;

import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class Dialog_Basic extends Dialog__Parent<Dialog_Basic>
{
	private MLTextView mTV_Title;
	private MLTextView mTV_Cancel = null;
	private MLTextView mTV_Submit = null;
	private MLScalableLayout mSL_Buttons;
	private View mContentView;

	protected MLLinearLayout mLL_TitleAndContent;
	/**
	 * Read only inside the five-argument init. The public constructors call init before they
	 * return, so changing this afterwards does not resize a dialog that is already built.
	 */
	private float mWidthDP = 300.f;

	/** Width in dp of the dialog built by the next init(); 300 by default. */
	public void setWidth(float pWidthDP)
	{
		mWidthDP = pWidthDP;
	}

	private float mHeightDP = 0.f;

	/** Height in dp of the dialog built by the next init(); 0 (the default) follows the content. */
	public void setHeight(float pHeightDP)
	{
		mHeightDP = pHeightDP;
	}

	private void log(String pLog) {JMLog.e("Dialog_Basic] " + pLog);}

	/**
	 * Chooses which buttons style() creates and how tall init makes the strip. SubmitAndCancel has
	 * no case of its own and takes the default branch.
	 */
	public enum MLDialog_Basic_Style
	{
		OnlySubmit, OnlyCancel, SubmitAndCancel, HorizontalSubmitAndCancel, VerticalSubmitAndCancel
	}

	/**
	 * Fills mSL_Buttons, which must already exist, in its 506-wide scalable coordinates. Each
	 * button gets a background image with a text label laid over the same area. Only the labels
	 * for buttons this style has are assigned, so under a one-button style the other label stays
	 * null.
	 */
	private void style(MLDialog_Basic_Style pStyle)
	{
		MLImageView lIV_Cancel = null;
		MLImageView lIV_Submit = null;

		switch (pStyle) {
			case OnlySubmit:
				// A single button covers the full 506 by 85 strip.
				lIV_Submit = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialog_basic_onlysubmit_btn_n, R.drawable.zd_dialog_basic_onlysubmit_btn_p), 0, 0, 506, 85);
				mTV_Submit = mSL_Buttons.addNewTextView(LSA.Basic.OK.get(), 30, 0, 0, 506, 85);
				break;
			case OnlyCancel:
				lIV_Cancel = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialog_basic_onlycancel_btn_n, R.drawable.zd_dialog_basic_onlycancel_btn_p), 0, 0, 506, 85);
				mTV_Cancel = mSL_Buttons.addNewTextView(LSA.Basic.Cancel.get(), 30, 0, 0, 506, 85);
				break;
			case HorizontalSubmitAndCancel:
				// Side-by-side halves: 506 / 2 = 253 wide and 130 / 2 = 65 tall, which matches the
				// 65-unit strip that init creates for this style. The Cancel label starts 3 units
				// in and the OK label at x = 253.
				lIV_Cancel = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialog_basic_submitandcancel_cancel_btn_n, R.drawable.zd_dialog_basic_submitandcancel_cancel_btn_p), 0, 0, 506 / 2, 130 / 2);
				mTV_Cancel = mSL_Buttons.addNewTextView(LSA.Basic.Cancel.get(), 30, 3, 0, 500 / 2, 130 / 2);
				lIV_Submit = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialog_basic_submitandcancel_submit_btn_n, R.drawable.zd_dialog_basic_submitandcancel_submit_btn_p), 506 / 2, 0, 506 / 2, 130 / 2);
				mTV_Submit = mSL_Buttons.addNewTextView(LSA.Basic.OK.get(), 30, 506 / 2, 0, 500 / 2, 130 / 2);
				break;
			case VerticalSubmitAndCancel:
				// Two stacked rows of 85, Cancel at y 0 and OK at y 85, filling the 170-unit
				// strip. The labels are 503 wide and start at x 3.
				lIV_Cancel = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmbox_choice_btn_bg_n, R.drawable.cmbox_choice_btn_bg_p), 0, 0, 506, 85);
				mTV_Cancel = mSL_Buttons.addNewTextView(LSA.Basic.Cancel.get(), 30, 3, 0, 503, 85);
				lIV_Submit = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmbox_cancel_btn_bg_n, R.drawable.cmbox_cancel_btn_bg_p), 0, 85, 506, 85);
				mTV_Submit = mSL_Buttons.addNewTextView(LSA.Basic.OK.get(), 30, 3, 85, 503, 85);
				break;
			default:
				// SubmitAndCancel lands here: the same halves as the horizontal case but 170 / 2 =
				// 85 tall, matching the default 85-unit strip.
				lIV_Cancel = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialog_basic_submitandcancel_cancel_btn_n, R.drawable.zd_dialog_basic_submitandcancel_cancel_btn_p), 0, 0, 506 / 2, 170 / 2);
				mTV_Cancel = mSL_Buttons.addNewTextView(LSA.Basic.Cancel.get(), 30, 3, 0, 500 / 2, 170 / 2);
				lIV_Submit = mSL_Buttons.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zd_dialog_basic_submitandcancel_submit_btn_n, R.drawable.zd_dialog_basic_submitandcancel_submit_btn_p), 506 / 2, 0, 506 / 2, 170 / 2);
				mTV_Submit = mSL_Buttons.addNewTextView(LSA.Basic.OK.get(), 30, 506 / 2, 0, 500 / 2, 170 / 2);
				break;
		}

		// The click listener goes on the image behind the label. The label itself only gets white,
		// centered text.
		if (lIV_Cancel != null)
		{
			lIV_Cancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View pV)
				{
					cancel();
				}
			});

			mTV_Cancel.setTextColor(Clrs.Text_White.getARGB());
			mTV_Cancel.setGravity(Gravity.CENTER);
		}

		if (lIV_Submit != null)
		{
			lIV_Submit.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View pV)
				{
					submit();
				}
			});

			mTV_Submit.setTextColor(Clrs.Text_White.getARGB());
			mTV_Submit.setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Creates this dialog's MLContent with no parent. The constructors that use this one call init
	 * themselves afterwards.
	 */
	protected Dialog_Basic()
	{
		super(new MLContent());
	}

	/**
	 * Passes the given parent along with a new MLContent for this dialog.
	 */
	protected Dialog_Basic(MLContent pParentMLContent)
	{
		super(pParentMLContent, new MLContent());
	}

	/**
	 * Changes the title only if one was given when init ran. Otherwise mTV_Title is null and the
	 * call just returns this.
	 */
	@Override
	public Dialog_Basic setTitleText(String pTitle)
	{
		if (mTV_Title != null)
		{
			mTV_Title.setText(pTitle);
		}

		return this;
	}

	/**
	 * A String second argument picks the (CharSequence, CharSequence) constructor with a null
	 * title, so this builds a title-less SubmitAndCancel dialog.
	 */
	public Dialog_Basic(String pContent)
	{
		this(null, pContent);
	}

	public Dialog_Basic(CharSequence pContent, MLDialog_Basic_Style pStyle)
	{
		this(null, pContent, pStyle);
	}

	public Dialog_Basic(CharSequence pTitle, CharSequence pContent)
	{
		this(pTitle, pContent, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
	}

	public Dialog_Basic(CharSequence pTitle, CharSequence pContent, MLDialog_Basic_Style pStyle)
	{
		// The parent is whatever Tool_App reports as the current MLContent at construction time.
		this(Tool_App.getCurrentMLContent(), pTitle, pContent, pStyle);
	}

	/**
	 * Turns text content into a white, size-15, centered label, then builds the dialog with the
	 * default margins, layout type and width.
	 */
	public Dialog_Basic(MLContent pParentMLContent, CharSequence pTitle, CharSequence pContent, MLDialog_Basic_Style pStyle)
	{
		this(pParentMLContent);

		MLTextView lTV_Content = new MLTextView(getMLContent());
		// pContent is converted with toString() before HTML parsing, so it must not be null. Any
		// spans it already carried are dropped, and only what the markup describes gets styled.
		lTV_Content.setText(Html.fromHtml(pContent.toString()));
		lTV_Content.setTextColor(Clrs.Text_White.getARGB());
		lTV_Content.setTextSize(15);
		lTV_Content.setGravity(Gravity.CENTER);
		lTV_Content.getView().setLinkTextColor(Clrs.Text_Sky_Light.getARGB());
		// LinkMovementMethod makes links in the parsed HTML respond to taps; they are drawn in the
		// sky color set just above.
		lTV_Content.getView().setMovementMethod(LinkMovementMethod.getInstance());

		init(pTitle, lTV_Content.getView(), pStyle);
	}

	public Dialog_Basic(View pContentView, MLDialog_Basic_Style pStyle)
	{
		// Because the second argument is a View, the null title picks the (CharSequence, View,
		// style) overload.
		this(null, pContentView, pStyle);
	}

	public Dialog_Basic(CharSequence pTitle, View pContentView)
	{
		this(pTitle, pContentView, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
	}

	public Dialog_Basic(CharSequence pTitle, View pContentView, MLDialog_Basic_Style pStyle)
	{
		this(pTitle, pContentView, true, pStyle);
	}

	/**
	 * @param pWithMargin
	 *            수평 수직 여백을 넣을 것인가?
	 **/
	public Dialog_Basic(CharSequence pTitle, View pContentView, boolean pWithMargin, MLDialog_Basic_Style pStyle)
	{
		this(pTitle, pContentView, pWithMargin, MLLinearLayout_LayoutType.HorMatch, pStyle);
	}

	public Dialog_Basic(CharSequence pTitle, View pContentView, boolean pWithMargin, MLLinearLayout_LayoutType pLayoutType, MLDialog_Basic_Style pStyle)
	{
		// Unlike the text constructors, the View constructors start from this(), so the dialog's
		// MLContent gets no parent.
		this();

		init(pTitle, pContentView, pWithMargin, pLayoutType, pStyle);
	}

	/**
	 * Places the content with the caller's LinearLayout params and a fixed 300dp width that does
	 * not read mWidthDP. The layout type passed is null and is not consulted while those params
	 * are non-null.
	 */
	public Dialog_Basic(CharSequence pTitle, View pContentView, LinearLayout.LayoutParams pLP_ContentView, MLDialog_Basic_Style pStyle)
	{
		this();

		init(pTitle, pContentView, false, null, pLP_ContentView, pStyle, new ViewGroup.LayoutParams(Tool_App.dp(300.f), ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	protected void init(CharSequence pTitle, View pContentView, MLDialog_Basic_Style pStyle)
	{
		init(pTitle, pContentView, true, pStyle);
	}

	/**
	 * @param pWithMargin
	 *            수평 수직 여백을 넣을 것인가?
	 **/
	protected void init(CharSequence pTitle, View pContentView, boolean pWithMargin, MLDialog_Basic_Style pStyle)
	{
		init(pTitle, pContentView, pWithMargin, MLLinearLayout_LayoutType.HorMatch, pStyle);
	}

	protected void init(CharSequence pTitle, View pContentView, boolean pWithMargin, MLLinearLayout_LayoutType pLayoutType, MLDialog_Basic_Style pStyle)
	{
		// Default dialog width is 300dp (setWidth changes it), with height following the content.
		init(pTitle, pContentView, pWithMargin, pLayoutType, null, pStyle, new ViewGroup.LayoutParams(Tool_App.dp(mWidthDP), mHeightDP > 0 ? Tool_App.dp(mHeightDP) : ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	protected void init(CharSequence pTitle, View pContentView, boolean pWithMargin, MLLinearLayout_LayoutType pLayoutType, MLDialog_Basic_Style pStyle, ViewGroup.LayoutParams pLayoutParams)
	{
		init(pTitle, pContentView, pWithMargin, pLayoutType, null, pStyle, pLayoutParams);
	}

	/**
	 * Builds the whole view tree: a vertical panel holding the title and content, then the button
	 * strip below it in the root, then the buttons. Each call adds another panel and strip to
	 * getRoot() and overwrites the view fields.
	 */
	protected void init(CharSequence pTitle, View pContentView, boolean pWithMargin, MLLinearLayout_LayoutType pLayoutType, LinearLayout.LayoutParams pLP_ContentView, MLDialog_Basic_Style pStyle, ViewGroup.LayoutParams pLayoutParams)
	{
		log("init getRoot:" + getRoot());

		getRoot().setBackgroundColor(Color.TRANSPARENT);

		// The anonymous subclass only forwards onMLSizeChanged to super, so it behaves as a plain
		// vertical MLLinearLayout.
		mLL_TitleAndContent = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical)
		{
			@Override
			protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh)
			{
				super.onMLSizeChanged(pW, pH, pOldw, pOldh);
			}
		};
		mLL_TitleAndContent.getView().setBackgroundResource(R.drawable.zd_dialog_basic_bg);

		// The panel and the button strip each get their own copy of pLayoutParams, because a
		// LayoutParams object is tied to the view it is added with.
		getRoot().addView(mLL_TitleAndContent.getView(), new ViewGroup.LayoutParams(pLayoutParams));

		mContentView = pContentView;

		// With a title and margins, the title is padded 6/10/6/3 dp and the content 6/3/6/10.
		// Without a title and with margins, the content takes the 10dp top itself (6/10/6/10).
		if (pTitle != null)
		{
			mTV_Title = new MLTextView(getMLContent());
			mTV_Title.setText(pTitle);
			mTV_Title.setTextColor(Clrs.Text_Sky_Light.getARGB());
			mTV_Title.setTextSize(20);
			mTV_Title.setGravity(Gravity.CENTER);

			if (pWithMargin)
				mTV_Title.setPadding(Tool_App.getPixelFromDP(6), Tool_App.getPixelFromDP(10), Tool_App.getPixelFromDP(6), Tool_App.getPixelFromDP(3));
			else
				mTV_Title.setPadding(Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(6), Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(0));

			mLL_TitleAndContent.addView(mTV_Title.getView(), MLLinearLayout_LayoutType.HorMatch);

			// Explicit content params take priority over both pLayoutType and the margin flag.
			if (pLP_ContentView != null)
			{
				mLL_TitleAndContent.addView(mContentView, pLP_ContentView);
			} else
			{
				if (pWithMargin)
				{
					mLL_TitleAndContent.addView(mContentView, pLayoutType, Tool_App.getPixelFromDP(6), Tool_App.getPixelFromDP(3), Tool_App.getPixelFromDP(6), Tool_App.getPixelFromDP(10));
				} else
				{
					mLL_TitleAndContent.addView(mContentView, pLayoutType, Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(3), Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(0));
				}
			}
		} else
		{
			if (pLP_ContentView != null)
			{
				mLL_TitleAndContent.addView(mContentView, pLP_ContentView);
			} else
			{
				if (pWithMargin)
				{
					mLL_TitleAndContent.addView(mContentView, pLayoutType, Tool_App.getPixelFromDP(6), Tool_App.getPixelFromDP(10), Tool_App.getPixelFromDP(6), Tool_App.getPixelFromDP(10));
				} else
				{
					mLL_TitleAndContent.addView(mContentView, pLayoutType, Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(3), Tool_App.getPixelFromDP(0), Tool_App.getPixelFromDP(0));
				}
			}
		}

		// The strip height in scalable units must match what style() lays out: 65 for the
		// horizontal pair, 170 for two stacked rows of 85, and 85 otherwise.
		if (pStyle == MLDialog_Basic_Style.HorizontalSubmitAndCancel)
			mSL_Buttons = new MLScalableLayout(getMLContent(), 506, 65);
		else if (pStyle == MLDialog_Basic_Style.VerticalSubmitAndCancel)
			mSL_Buttons = new MLScalableLayout(getMLContent(), 506, 170);
		else
			mSL_Buttons = new MLScalableLayout(getMLContent(), 506, 85);
		getRoot().addView(mSL_Buttons.getView(), new ViewGroup.LayoutParams(pLayoutParams));

		// Must come after mSL_Buttons is created, because style() adds its children to it.
		style(pStyle);

		log("init end getRoot:" + getRoot());
		// Both roots are invalidated after the views are added, so the next layout pass measures
		// the new tree.
		getRoot().requestLayout();
		getRoot().forceLayout();
		getDialogRoot().requestLayout();
		getDialogRoot().forceLayout();
	}

	/**
	 * Does nothing for a style without a Cancel button, such as OnlySubmit, and still returns this
	 * for chaining.
	 */
	public Dialog_Basic setCancelText(String pText)
	{
		if (mTV_Cancel != null)
		{
			mTV_Cancel.setText(pText);
		}

		return this;
	}

	/**
	 * Returns null when the style created no Cancel label. The check gives the same result as
	 * returning the field directly.
	 */
	public MLTextView getCancelText()
	{
		if (mTV_Cancel != null)
		{
			return mTV_Cancel;
		}
		return null;
	}

	/**
	 * Null under OnlyCancel, the only style without an OK label.
	 */
	public MLTextView getSubmitText()
	{
		if (mTV_Submit != null)
		{
			return mTV_Submit;
		}
		return null;
	}

	public Dialog_Basic setSubmitText(String pText)
	{
		if (mTV_Submit != null)
		{
			mTV_Submit.setText(pText);
		}

		return this;
	}

	/**
	 * This is the view placed in the panel. For the text constructors, it is the generated label's
	 * underlying view.
	 */
	public View getContentView()
	{
		return mContentView;
	}

	/**
	 * Layout is invalidated again once the dialog is shown.
	 */
	@Override
	public Dialog_Basic show()
	{
		Dialog_Basic ret = super.show();

		ret.getRoot().requestLayout();
		ret.getRoot().forceLayout();
		ret.getDialogRoot().requestLayout();
		ret.getDialogRoot().forceLayout();

		// A tap outside the dialog leaves it open.
		ret.getDialog().setCanceledOnTouchOutside(false);

		return ret;
	}
}

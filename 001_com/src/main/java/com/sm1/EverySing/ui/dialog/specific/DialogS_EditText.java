/*
 * Shows a full-screen white text editor that preloads some text, lets the user change it and
 * reports the outcome through an EditTextDialogResult callback. Each constructor that takes
 * content stores the text and callback and then calls onCreate, which builds a title bar, a
 * weighted edit field and a Cancel/OK bar, then slides the root in from below. OK and a tap on the
 * title bar run isBanned first and call submitDialog only if it passes. Cancel and the back key
 * run cancelDialog. Both paths call the callback before hiding the keyboard, then start a delayed
 * slide-out and dismissal.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_EditText;
import com.sm1.EverySing.ui.dialog.Dialog_View;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLFrameLayout.MLFrameLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class DialogS_EditText extends Dialog_View<MLLinearLayout> {

	// Fields ==================================================================
	public MLEditText mET;
	/**
	 * Text put into mET by onCreate. The constructors must set it before they call onCreate.
	 */
	private String mContent = "";
	/**
	 * Read only for its mPosting text in the SNUserPosting constructor, so pData must not be null
	 * there.
	 */
	private SNUserPosting mUserPosting;
	private MLScalableLayout mSL_Title;
	/**
	 * Receives onSubmit or onCancel. It stays null with the no-argument constructor.
	 */
	private EditTextDialogResult mDialogResult;

	// Constructors ============================================================
	public DialogS_EditText() {
		// Does not call onCreate, so mET and mDialogResult stay null until a caller builds the
		// views and sets a callback.
		super();
	}

	public DialogS_EditText(SNUserPosting pData, EditTextDialogResult pDialogResult) {
		super();
		this.mUserPosting = pData;
		this.mContent = mUserPosting.mPosting;
		this.mDialogResult = pDialogResult;
		onCreate();
	}

	public DialogS_EditText(String pContent, EditTextDialogResult pDialogResult) {
		super();
		this.mContent = pContent;
		this.mDialogResult = pDialogResult;
		onCreate();
	}

	/**
	 * Opens the editor on pContent with pTitle as the hint; pIsPassword hides the input and a
	 * positive pMaxLength limits its length. The submitted text goes to pListener.
	 */
	public DialogS_EditText(MLContent pMLContent, String pTitle, String pContent, boolean pIsPassword, int pMaxLength, final Dialog_EditText.OnDialogEditTextResultListener pListener) {
		// Adapts a Dialog_EditText listener. The onCancel body is empty, so cancelling never
		// reaches pListener; only a submit passes mET's text on.
		this(pContent, new EditTextDialogResult() {
			public void onCancel(DialogS_EditText dialog) {
			}

			public void onSubmit(DialogS_EditText dialog) {
				pListener.onDialogEditTextResult(dialog.mET.getText());
			}
		});
		// mET already exists here because the delegated constructor has finished onCreate.
		mET.getView().setHint(pTitle);
		if (pIsPassword) mET.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// A zero or negative pMaxLength leaves the filters from onCreate in place. A positive one
		// replaces the whole filter array with a single length filter.
		if (pMaxLength > 0) mET.getView().setFilters(new InputFilter[] { new InputFilter.LengthFilter(pMaxLength) });
	}

	public void onCreate() {
		WindowManager.LayoutParams lpWindow = getDialog().getWindow().getAttributes();
		// Assigning flags replaces every existing window flag. With dimAmount 0 the dim-behind
		// flag has no visible shading.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.0f;
		getDialog().getWindow().setAttributes(lpWindow);

		// Make dialog full screen
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = getDialog().getWindow();
		// Copies the current attributes first, so the dim settings above survive when only width
		// and height are changed.
		lp.copyFrom(window.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);

		// -1 is MATCH_PARENT, so both the content root and the dialog root fill the window.
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		getRoot().setBackgroundColor(Color.WHITE);

		// The design space is 640 units wide, so later x positions such as 590 and widths such as
		// 640 are in these units.
		mSL_Title = new MLScalableLayout(getMLContent(), 640, 100);
		mSL_Title.getView().setBackgroundColor(Color.WHITE);
		// Tapping the title bar submits after the same banned-keyword check that OK runs.
		mSL_Title.getView().setOnClickListener(new OnClickListener() {
			public void onClick(View pV) {
				if (isBanned()) return;
				submitDialog();
			}
		});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		getRoot().addView(mSL_Title.getView(), params);
		MLTextView lTV_Title = mSL_Title.addNewTextView(LSA.Posting.Posting.get(), 30, 110, 0, 470, mSL_Title.getScaleHeight());
		lTV_Title.setTextColor(Clrs.Text_Gray.getARGB());
		lTV_Title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Centres the 68-unit icon vertically: (100 - 68) / 2 = 16.
		mSL_Title.addNewImageView_Old(R.drawable.cmbox_edittext_title_icon, 24, (mSL_Title.getScaleHeight() - 68) / 2.0f, 68, 68);
		mSL_Title.addNewImageView_Old(R.drawable.cmbox__parent_title_minus_icon, 590, 40, 24, 24);
		// A 1-unit divider at y = 99 along the bottom edge of the 100-unit title bar.
		mSL_Title.addNewImageView_Old(new ColorDrawable(Clrs.Border_Box.getARGB()), 0, mSL_Title.getScaleHeight() - 1, 640, 1.0f);

		mET = new MLEditText(getMLContent());
		mET.getView().setGravity(Gravity.TOP);
		mET.getView().setText(mContent);
		mET.getView().setTextColor(Clrs.Text_Gray.getARGB());
		// Puts the caret after the preloaded text rather than before it.
		mET.getView().setSelection(mET.getView().length());
		mET.setMaxTextLength(300);

		// Height wrap_content with weight 1 lets the edit field take the height left between the
		// title bar and the bottom bar.
		params = new LinearLayout.LayoutParams(-1, -2, 1);
		params.setMargins(Tool_App.dp(7), Tool_App.dp(7), Tool_App.dp(7), Tool_App.dp(7));
		getRoot().addView(mET.getView(), params);

		// The 800 ms delay runs past the 400 ms slide-in started at the end of onCreate.
		Tool_App.postDelayed(new Runnable() {
			@Override
			public void run() {
				mET.showKeyboard();
			}
		}, 800);

		{
			MLScalableLayout lSL_Bot = new MLScalableLayout(getMLContent(), 640, 90);
			lSL_Bot.getView().setBackgroundColor(Color.WHITE);
			lSL_Bot.addNewImageView_Old(new ColorDrawable(Color.rgb(222, 222, 222)), 0, 0, 640, 1);
			getRoot().addView(lSL_Bot.getView(), -1, -2);

			{
				// Cancel
				final MLFrameLayout lFL_Cancel = new MLFrameLayout(getMLContent());
				// y = (90 - 62) / 2 = 14 centres the button. With x 63.5 and width 193 it ends at
				// 256.5; OK at 383.5 ends at 576.5, leaving 63.5 on each side.
				lSL_Bot.addView(lFL_Cancel.getView(), 63.5f, (lSL_Bot.getScaleHeight() - 62.0f) / 2.0f, 193, 62);
				lFL_Cancel.getView().setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						cancelDialog();
					}
				});
				lFL_Cancel.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_cancel_btn_bg_n, R.drawable.cmbox_cancel_btn_bg_p));
				{
					MLLinearLayout lLL_Cancel = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
					lFL_Cancel.addView(lLL_Cancel.getView(), MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER);
					{
						MLImageView lIV_CancelIcon = new MLImageView(getMLContent());
						// Lets the icon take on the frame's pressed state, so its pressed drawable
						// shows while the button is held.
						lIV_CancelIcon.getView().setDuplicateParentStateEnabled(true);
						lIV_CancelIcon.getView().setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_cancel_btn_icon_n, R.drawable.cmbox_cancel_btn_icon_p));
						lLL_Cancel.addView(lIV_CancelIcon.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 2, 0, 0);

						MLTextView lTV_CancelText = new MLTextView(getMLContent());
						lTV_CancelText.setTextSize(14);
						lTV_CancelText.setTextColor(Color.WHITE);
						lTV_CancelText.setText(LSA.Basic.Cancel.get());
						lLL_Cancel.addView(lTV_CancelText.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 3);
					}
				}

				// OK
				final MLFrameLayout lFL_Ok = new MLFrameLayout(getMLContent());
				lSL_Bot.addView(lFL_Ok.getView(), 383.5f, (lSL_Bot.getScaleHeight() - 62.0f) / 2.0f, 193, 62);
				lFL_Ok.getView().setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Each keyword is used as a regex that must match the whole text; on a
						// match the user is warned and submitDialog is skipped, so onSubmit is not
						// called.
						if (isBanned()) return;
						submitDialog();
					}
				});
				lFL_Ok.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_choice_btn_bg_n, R.drawable.cmbox_choice_btn_bg_p));
				{
					MLLinearLayout lLL_Ok = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
					lFL_Ok.addView(lLL_Ok.getView(), MLFrameLayout_LayoutType.WrapContent, Gravity.CENTER);
					{
						MLImageView lIV_OkIcon = new MLImageView(getMLContent());
						lIV_OkIcon.getView().setDuplicateParentStateEnabled(true);
						lIV_OkIcon.getView().setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmbox_choice_btn_icon_n, R.drawable.cmbox_choice_btn_icon_p));
						lLL_Ok.addView(lIV_OkIcon.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 2, 0, 0);

						MLTextView lTV_OkText = new MLTextView(getMLContent());
						lTV_OkText.setTextSize(14);
						lTV_OkText.setTextColor(Color.WHITE);
						lTV_OkText.setText(LSA.My.Complete.get());
						lLL_Ok.addView(lTV_OkText.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 3);
					}
				}
			}
		}

		// The display height is passed as the starting offset, so the root begins one screen below
		// and slides up over 400 ms.
		int pDDHeight = getMLActivity().getWindowManager().getDefaultDisplay().getHeight();
		getRoot().startAnimation(Tool_App.animationTranslate(400, 0, 0, pDDHeight, 0, 0));
	}


	/**
	 * Checks keywords in order and stops at the first match, showing one toast. An empty keyword
	 * list returns false, so submitting is allowed.
	 */
	private boolean isBanned() {
		String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
		for (int i = 0; i < lBanned.length; i++) {
			if (mET.getText().matches(lBanned[i])) {
				Tool_App.toast(LSA.Error.BannedKeyword_Town.get());
				return true;
			}
		}
		return false;
	}

	private void submitDialog() {
		mDialogResult.onSubmit(this);
		mET.hideKeyboard();
		// The slide-out starts after a 100 ms delay and lasts 500 ms. The nested 500 ms delay then
		// dismisses, about 600 ms after the submit.
		Tool_App.postDelayed(new Runnable() {
			public void run() {
				int h = getMLActivity().getWindowManager().getDefaultDisplay().getHeight();
				if (getRoot() != null) {
					getRoot().startAnimation(Tool_App.animationTranslate(500, 0, 0, 0, h, 0));
				}
				Tool_App.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (DialogS_EditText.this != null)
							dismiss();
					}
				}, 500);
			}
		}, 100);
	}


	private void cancelDialog() {
		mDialogResult.onCancel(this);
		mET.hideKeyboard();
		Tool_App.postDelayed(new Runnable()
		{
			public void run()
			{
				// Unlike submitDialog, dismissal here is scheduled only when the root still
				// exists.
				if (getRoot() != null) {
					int h = getMLActivity().getWindowManager().getDefaultDisplay().getHeight();
					getRoot().startAnimation(Tool_App.animationTranslate(500, 0, 0, 0, h, 0));

					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (DialogS_EditText.this != null)
								dismiss();
						}
					}, 500);
				}
			}
		}, 100);
	}

	@Override
	public boolean onPressed_Back() {
		// Back goes the same way as the Cancel button, so onCancel fires before the slide-out.
		cancelDialog();
		return true;
	}

	// Inner Classes ===========================================================
	public interface EditTextDialogResult {
		/**
		 * Called from cancelDialog, for the Cancel button or the back key, before the keyboard
		 * hides.
		 */
		void onCancel(DialogS_EditText dialog);
		/**
		 * Called from submitDialog only after isBanned has passed, while mET still holds the final
		 * text.
		 */
		void onSubmit(DialogS_EditText dialg);
	}
}

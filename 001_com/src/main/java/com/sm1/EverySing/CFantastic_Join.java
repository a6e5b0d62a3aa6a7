/*
 * Shows a scrolling application form and, when the apply button is pressed, validates the required
 * entries and sends them to the server as a JMM_ZZ_FantasticDuo_Apply message. CFantastic_Join
 * owns the window setup and the ScrollView. J1_Join fills that ScrollView with thirteen Field
 * objects; each adds its own row and keeps a state value that checkValue_InBackThread sets off the
 * main thread and refreshUI_InMainThread later reads. Losing focus on some rows, or editing the
 * e-mail row, runs a background check whose refresh passes pIsSubmit false and so shows nothing.
 * Messages and refocusing therefore appear only after the apply button's check finds the first
 * failing row. Only when that first task ends without cancellation or exception does a second task
 * build an SNFantasticDuoApplyInfo from all row values, post it, and finish the activity on
 * success.
 */
package com.sm1.EverySing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Apply;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNFantasticDuoApplyInfo;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.io.IOException;

public class CFantastic_Join extends MLContent
{
	/**
	 * Writes pLog through JMLog.e with a class tag in front; requestFocus uses it for its scroll
	 * measurements and the send task for its outcome.
	 */
	static void log(String pLog)
	{
		JMLog.e("CFantastic_Join] " + pLog);
	}

	public String	aF1Email			= "";
	public boolean	mIsProfileImageSet	= false;
	/**
	 * The container that scrolls the whole form. Rows reach it through getParentJoin() to jump to
	 * the top or to bring a row into view, so it must exist before any row refresh runs.
	 */
	private ScrollView	mSV_Main = null;

	private MLButton mBTN_Join;
	/**
	 * The posting this application refers to. The send task reads its mOriginalPostingUUID, so the
	 * form relies on the two-argument constructor having set it.
	 */
	public SNUserPosting aUserPosting;
	/**
	 * Handed to J1_Join in on0Create, which keeps its own copy and sends it as mUserPostingUUID.
	 */
	public long aNewUUID;
	
	/**
	 * Leaves aUserPosting null and aNewUUID zero. Both are read later, when the form is built and
	 * when it is submitted.
	 */
	public CFantastic_Join()
	{
	}
	
	public CFantastic_Join(SNUserPosting pSNUserPosting, long pNewUUID)
	{
		this.aUserPosting = pSNUserPosting;
		this.aNewUUID = pNewUUID;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// ADJUST_RESIZE shrinks the window when the keyboard opens. The weighted ScrollView below
		// then loses height instead of being covered, so lower rows can still be scrolled into
		// view.
		getMLActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		// The same drawable is passed for both arguments, so the two button states look alike.
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));

		getRoot().setPadding(0, 0, 0, 0);
		getRoot().setBackgroundColor(Color.WHITE);

		lTitleBar.setTitle(LSA.FantasticDuo.ApplyFD.get());
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		mSV_Main = new ScrollView(getMLActivity());

		// Weight 1.0 lets the ScrollView take all the height left under the title bar, which is
		// what allows it to scroll once the keyboard resizes the window.
		getRoot().addView(mSV_Main, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		// J1_Join builds every row in its constructor, so the complete form exists before it is
		// attached below; aNewUUID must already be set at this point.
		mJoin = new J1_Join(this, aNewUUID);

		mSV_Main.addView(mJoin.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
	}

	@Override
	public boolean onPressed_Back()
	{
		// Back opens a confirmation instead of leaving at once. The cancel-side button, labelled
		// with the apply text, only dismisses the dialog and keeps the form. The submit-side OK
		// button sets RESULT_OK and finishes without sending anything.
		Dialog_Basic lDialogAsk = new Dialog_Basic(LSA.Settings.Check.get(), LSA.FantasticDuo.DoYouNotWishToApplyFD.get());

		lDialogAsk.setCancelText(LSA.FantasticDuo.Apply.get()).setSubmitText(LSA.Basic.OK.get());
		lDialogAsk.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
		{
			
			@Override
			public void onDialogResult(Dialog_Basic pDialog)
			{
				pDialog.dismiss();
			}
		});
		lDialogAsk.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
		{
			@Override
			public void onDialogResult(Dialog_Basic pDialog)
			{
				// The send task sets this same result code after a successful submission.
				getMLActivity().setResult(Activity.RESULT_OK);
				getMLActivity().finish();

			}
		}).show();

		// Returning true consumes the back press, so leaving by back goes only through the
		// dialog's OK button.
		return true;
	};

	/**
	 * Base for the form body: a vertical MLLinearLayout bound to a CFantastic_Join, with helpers
	 * for dividers and labels, and a destroy hook that on9Destroy calls before the content is torn
	 * down.
	 */
	private static abstract class Join extends MLLinearLayout
	{
		abstract void destroy();

		/**
		 * The cast holds because the only constructor takes a CFantastic_Join as the content. Rows
		 * use it to reach mSV_Main.
		 */
		public CFantastic_Join getParentJoin()
		{
			return (CFantastic_Join) getMLContent();
		}

		public Join(CFantastic_Join pContent)
		{
			super(pContent, MLLinearLayout_Style.Vertical);
		}

		/**
		 * Appends a full-width line, 1 dp high, in light gray (233, 233, 233). J1_Join places one
		 * between neighbouring rows, from the name row onward.
		 */
		protected View addDivider()
		{
			View div = new View(getMLActivity());
			div.setBackgroundColor(Color.rgb(233, 233, 233));
			getView().addView(div, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
			return div;
		}

		public TextView createGrayLabel(String pText)
		{
			return createGrayLabel(pText, Color.WHITE, 0);
		}

		/**
		 * Gray, centred 15 dp text with 30 dp of side padding and pPadding dp above and below. The
		 * one-argument form uses a white background and no vertical padding.
		 */
		public TextView createGrayLabel(String pText, int pBackgroundColor, float pPadding)
		{
			TextView lTV_SubTitle = new TextView(getMLActivity());
			lTV_SubTitle.setText(pText);
			lTV_SubTitle.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_SubTitle.setBackgroundColor(pBackgroundColor);
			lTV_SubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			lTV_SubTitle.setGravity(Gravity.CENTER);
			lTV_SubTitle.setPadding(Tool_App.dp(30), Tool_App.dp(pPadding), Tool_App.dp(30), Tool_App.dp(pPadding));
			return lTV_SubTitle;
		}
	}

	/**
	 * The single form body. It is kept so that on9Destroy can call its destroy hook and then drop
	 * the reference.
	 */
	private Join mJoin = null;

	@Override
	public void on9Destroy()
	{
		// Detaches the form views from the ScrollView before the body's hook runs; the base
		// content's own teardown comes last.
		mSV_Main.removeAllViews();
		if (mJoin != null)
		{
			mJoin.destroy();
			mJoin = null;
		}
		super.on9Destroy();
	}


	/**
	 * Form body. All Field objects are created as field initializers, which Java runs right after
	 * super(pParent) returns. They therefore already exist when the constructor body calls
	 * addViewsToJoin on each one in display order and wires up the two buttons.
	 */
	private static class J1_Join extends Join
	{
		/**
		 * The same object that getParentJoin() returns. The send task reads aUserPosting through
		 * it.
		 */
		CFantastic_Join mContent;

		/**
		 * One form row with its own validation. A subclass adds views to the enclosing J1_Join,
		 * reports its value, sets a state in checkValue_InBackThread and reacts to that state in
		 * refreshUI_InMainThread. Rows that register it as their focus listener are re-checked
		 * when their view loses focus.
		 */
		private abstract class Field<T> implements View.OnFocusChangeListener
		{
			/**
			 * Runs the check in a progress task that cannot be cancelled, then refreshes on the
			 * main thread with pIsSubmit false. Every refresh in this form acts only when
			 * pIsSubmit is true, so this path updates the row's state without showing any message.
			 */
			void checkValueAndRefreshUI()
			{
				new AsyncTask_IndeterminateProgress_OnMLContent(getMLContent(), 1000)
				{
					@Override
					public void task2_InBackground() throws Throwable
					{
						checkValue_InBackThread();
					}

					@Override
					public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
					{
						super.task9_InPostExecute(pE, pIsCancelled);
						if (pIsCancelled == false)
						{
							// An exception thrown by the check is reported as an unknown failure
							// and logged; it is not rethrown.
							if (pE != null)
							{
								Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
								JMLog.uex(pE);
							}
							else
							{
								refreshUI_InMainThread(false, true);
							}
						}
					}
				}.setCancelable(false).executeAsyncTask();
			}

			abstract void addViewsToJoin();

			/**
			 * Runs off the main thread. It sets the row's state and returns false when the entry
			 * should block submission.
			 */
			abstract boolean checkValue_InBackThread();

			abstract T getValue();

			/**
			 * Validates only when the bound view loses focus; gaining focus does nothing.
			 */
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus == false)
				{
					checkValueAndRefreshUI();
				}
			}

			/**
			 * pIsSubmit is true only for the row that the submit check found failing; that row
			 * then shows its message and takes focus.
			 */
			abstract void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus);

			/**
			 * Scrolls the ScrollView down just far enough for pView's bottom edge to be visible.
			 * It first marks the form for a new layout, then measures 100 ms later so the
			 * positions reflect that layout. Example: pView's bottom is at 1500 inside the form,
			 * the form's top is at 0 and the visible area runs from 0 to 1200, so dy = 300 and the
			 * view scrolls by 300.
			 */
			public void requestFocus(final View pView)
			{
				getView().requestLayout();
				getView().forceLayout();

				Tool_App.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{

						Rect rect = new Rect();
						
						Rect linearLayoutRect = new Rect();
						Rect scrollViewRect = new Rect();
						// getHitRect gives pView's bounds in its parent's coordinates. The rows
						// passed here, mLL_Birth and mLL_Gender, are added to the J1_Join layout.
						pView.getHitRect(rect);

						getView().getHitRect(linearLayoutRect);
						// The drawing rect is the visible window in content coordinates: its top
						// is the current scroll offset and its bottom is that offset plus the
						// view's height.
						getParentJoin().mSV_Main.getDrawingRect(scrollViewRect);

						log("rect: " + rect);
						log("linearLayoutRect: " + linearLayoutRect);
						log("scrollViewRect: " + scrollViewRect);

						// The bottom of pView in ScrollView content coordinates: the form's offset
						// inside the ScrollView plus the view's bottom within the form.
						int correct_expected_bottom_y = linearLayoutRect.top + rect.bottom;
						int dy = correct_expected_bottom_y - scrollViewRect.bottom;
						// Scrolls only downward. A row whose bottom is already above the visible
						// bottom, including one above the visible top, is left where it is.
						if (dy > 0)
						{
							getParentJoin().mSV_Main.scrollBy(0, dy);
						}
					}
				}, 100);
			}
		}

		/**
		 * Top banner row with no input. It always checks as valid, has an empty value and does
		 * nothing on refresh.
		 */
		private class Field_0Image extends Field<String>
		{
			MLScalableLayout	mSL_Image;
			MLImageView						mIV_Fantastic;


			@Override
			void addViewsToJoin()
			{
				// getView() is the whole J1_Join layout, not the banner, so this clears the
				// padding of the entire form. Field_1Agree sets that padding again afterwards, and
				// its later call is the one that stays.
				getView().setPadding(0,0,0,0);
				
				// The banner lives in a 1080 by 340 design space, and the image covers all of it,
				// stretched by FIT_XY.
				mSL_Image = new MLScalableLayout(getMLContent(), 1080.0f,340.0f);
				mIV_Fantastic = mSL_Image.addNewImageView(0.0f, 0.0f, 1080.0f, 340.0f);
				mIV_Fantastic.getView().setScaleType(ImageView.ScaleType.FIT_XY);
				addView(mSL_Image.getView(), MLLinearLayout_LayoutType.AllMatch, 0, 0, 0, 0);
				
				// Uses one banner drawable for Korean, another for Japanese, and a third for every
				// other language.
				if(Tool_App.getLanguage() == JMLanguage.Korean)
				{
					mIV_Fantastic.setImageDrawable(new RD_Resource(R.drawable.c_fantastic_pan_img_k));
				}
				else if(Tool_App.getLanguage() == JMLanguage.Japanese)
				{
					mIV_Fantastic.setImageDrawable(new RD_Resource(R.drawable.c_fantastic_pan_img_j));
				}	
				else
				{
					mIV_Fantastic.setImageDrawable(new RD_Resource(R.drawable.c_fantastic_pan_img_e));
				}
			}
			

			@Override
			String getValue()
			{
				return "";
			}

			@Override
			boolean checkValue_InBackThread()
			{
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
			}

		}
		
		/**
		 * Terms row: a tappable clause that opens the full text, the agreement check, and a gray
		 * explanatory paragraph. Its check is the first one the submit task runs.
		 */
		private class Field_1Agree extends Field<String>
		{
			private TextView mTV_Agree;
			private MLRadioButton	mRadio1;


			@Override
			void addViewsToJoin()
			{
				// These calls also apply to the whole J1_Join layout, giving the form a white
				// background and 10/5/10/0 dp padding.
				getView().setBackgroundColor(Color.WHITE);
				getView().setPadding(Tool_App.dp(10), Tool_App.dp(5), Tool_App.dp(10), Tool_App.dp(0));
				// {TOS}
				addClause(LSA.FantasticDuo.TermsOfFD.get(), "http://www.service.example/html/fd/fantasticduo_agree.jsp?lang=" + Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO());

				mRadio1 = addRadio(LSA.Audition.IHaveReadAndAgreeToAllTermsAndConditions.get());
				mRadio1.setTextColor(Color.BLACK);

				mTV_Agree = new TextView(getMLActivity());
				mTV_Agree.setText(LSA.FantasticDuo.TermsOfFD_Contents.get());
				mTV_Agree.setTextColor(Clrs.Text_Gray.getARGB());
				mTV_Agree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				addView(mTV_Agree, MLLinearLayout_LayoutType.HorMatch, 15, 0, 10, 5);
			}

			@Override
			String getValue()
			{
				return "";
			}

			@Override
			boolean checkValue_InBackThread()
			{
				// Valid only while the check is selected; isSelected is read here from the
				// background thread.
				return mRadio1.isSelected();
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				// After a failed submit, toasts the terms message, jumps to the top of the form
				// where this row sits, and moves focus to the check.
				if (pIsSubmit == true)
				{
					Tool_App.toast(LSA.Settings.YouMustAgreeToTerms.get());
					getParentJoin().mSV_Main.fullScroll(ScrollView.FOCUS_UP);
					mRadio1.clearAndRequestFocus();

				}
				
			}

			/**
			 * Adds a check-style MLRadioButton as a full-width row and returns it so the caller
			 * can keep and style it.
			 */
			private MLRadioButton addRadio(String pText)
			{
				MLRadioButton lLL = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Check_Blue, pText);
				addView(lLL.getView(), MLLinearLayout_LayoutType.HorMatch, 5, 10, 10, 5);

				return lLL;
			}

			/**
			 * Builds a tappable bordered box that opens CUser_Join_Clause with pText as its title
			 * and pUrl as its address; pUrl is also kept as the view's tag. Positions are in a
			 * 1015 by 150 design space: the text starts at x 45 and spans 850 units, and the arrow
			 * icon sits at x 950.
			 */
			private MLScalableLayout addClause(final String pText, final String pUrl)
			{
				MLScalableLayout lSL_Button = new MLScalableLayout(getMLContent(), 1015, 150);
				lSL_Button.getView().setTag(pUrl);
				lSL_Button.getView().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						getMLContent().startContent(new CUser_Join_Clause(pText, pUrl));
					}
				});

				// The same gray rounded rectangle, with 20 by 20 corners and a 2-unit inset, once
				// outlined and once filled, is given as the two states of one button drawable.
				RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1015.0f, 150.0f, new RectF(2, 2, 2, 2), Color.rgb(233, 233, 233), 20, 20, Paint.Style.STROKE);
				RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1015.0f, 150.0f, new RectF(2, 2, 2, 2), Color.rgb(233, 233, 233), 20, 20, Paint.Style.FILL_AND_STROKE);
				lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

				MLTextView lTV_Button = lSL_Button.addNewTextView(pText, 45, 40, 0, 850, 152);

				lTV_Button.setTextColor(Color.BLACK);
				lTV_Button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				MLImageView mIV_ArrowRight = new MLImageView(getMLContent());
				mIV_ArrowRight.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_arrow_right));
				lSL_Button.getView().addView(mIV_ArrowRight.getView(), 950, 57, 23, 34);

				addView(lSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);

				return lSL_Button;
			}

		}

		/**
		 * Required name row: a single line capped at 100 characters. Pressing Enter in it jumps on
		 * to the birthday picker.
		 */
		private class Field_2UserName extends Field<String>
		{
			private Field_2UserName_State	mState	= Field_2UserName_State.S0_Initial;
			private MLEditText				m4ET_UserName;

			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.Audition.Name.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m4ET_UserName = new MLEditText(getMLContent());

				m4ET_UserName.getView().setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });

				m4ET_UserName.getView().setSingleLine();
				// Returning true for Enter and D-pad centre, on both key down and key up, consumes
				// the key so the single-line box does not act on it itself.
				m4ET_UserName.getView().setOnKeyListener(new View.OnKeyListener()
				{
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent pEvent)
					{
						boolean ret = false;
						switch (pEvent.getKeyCode())
						{
							case KeyEvent.KEYCODE_ENTER:
							case KeyEvent.KEYCODE_DPAD_CENTER:
								ret = true;
								// open the date picker once per key press, not on key up as well
								if (pEvent.getAction() == KeyEvent.ACTION_DOWN)
								{
									m3Birth.showDatePicker();
								}
								break;
						}
						return ret;
					}
				});
				// Clearing the text resets the state to S0_Initial. The refresh that follows
				// passes pIsSubmit false and so shows nothing.
				m4ET_UserName.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						if (s.length() == 0)
						{
							mState = Field_2UserName_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				// Registers the Field itself, so leaving the name box runs checkValueAndRefreshUI.
				m4ET_UserName.getView().setOnFocusChangeListener(this);
				m4ET_UserName.getView().setHint(LSA.Settings.NameHint.get());
				m4ET_UserName.getView().setBackgroundColor(Color.WHITE);
				m4ET_UserName.getView().setTextSize(15);
				m4ET_UserName.getView().setTextColor(Color.BLACK);
				m4ET_UserName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(m4ET_UserName.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m4ET_UserName.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				boolean ret = true;
				String lNameStr = getValue();
				// Any non-empty text passes; for example, a single space has length 1 and yields
				// S1_Valid.
				if (lNameStr.length() < 1)
				{
					mState = Field_2UserName_State.S2_TooShort;
					ret = false;
				}
				else
				{
					mState = Field_2UserName_State.S1_Valid;
				}
				return ret;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				// Only a message longer than one character is shown, which excludes the empty
				// texts of S0_Initial and S1_Valid.
				if (str.length() > 1)
				{
					if (pIsSubmit == true)
					{
						Tool_App.toast(str);
						m4ET_UserName.clearAndRequestFocus();
						// Returning to S0_Initial means a later refresh without a fresh check
						// shows nothing.
						mState = Field_2UserName_State.S0_Initial;
					}
				}
			}

		}

		/**
		 * States for the name row. mText is the toast text, fetched once when the enum class
		 * initializes, so it keeps whatever string LSA returned at that moment.
		 */
		public enum Field_2UserName_State
		{
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(getUserNameTooShortErrorMessage()),

			;

			/**
			 * With a single append, the result equals LSA.Error.TypeYourName.get().
			 */
			private static String getUserNameTooShortErrorMessage()
			{
				StringBuilder lBuilder = new StringBuilder();
				lBuilder.append(LSA.Error.TypeYourName.get());
				return lBuilder.toString();
			}

			private String	mText;

			Field_2UserName_State(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Required birthday row: a box the user cannot type in, which opens a DatePickerDialog
		 * instead. The chosen date is kept in m5BirthDay, which stays null until a date is first
		 * set.
		 */
		private class Field_3BirthDay extends Field<JMDate>
		{
			private Field_3BirthDay()
			{
				super();
			}

			/**
			 * The picker's position, with the month counted from 0 as DatePickerDialog expects.
			 */
			private int mYear;
			private int mMonth;
			private int mDay;

			private JMDate m5BirthDay = null;
			MLLinearLayout						mLL_Birth;
			private MLEditText					m5ET_Birth;

			/**
			 * Creates the JMDate on first use, then overwrites year, month (counted from 1, as
			 * passed by onDateSet) and day, and shows the formatted date in the box.
			 */
			private void setBirthDay(int pYear, int pMonth, int pDayOfMonth)
			{
				if (m5BirthDay == null)
				{
					m5BirthDay = new JMDate();
				}
				m5BirthDay.setYear(pYear);
				m5BirthDay.setMonth(pMonth);
				m5BirthDay.setDayOfMonth(pDayOfMonth);
				m5ET_Birth.getView().setText(Tool_App.getFormattedDateTime(m5BirthDay, false));
			}

			/**
			 * Opens the picker at the stored date, or at year 2000, month index 0, day 1 when none
			 * is stored. Choosing a date stores it, and every dismissal, whether or not a date was
			 * set, runs the check again.
			 */
			private void showDatePicker()
			{
				// @formatter:off
				mYear =     m5BirthDay != null ? m5BirthDay.getYear() : 2000;
				// JMDate months here count from 1 and the picker's from 0. A stored month of 3
				// opens the picker at index 2, and onDateSet adds 1 back before storing.
				mMonth =    m5BirthDay != null ? m5BirthDay.getMonth()-1 : 0;
				mDay =      m5BirthDay != null ? m5BirthDay.getDayOfMonth() : 1;
				// @formatter:on

				// 디폴트값은 2000.1.1

				DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
				{
					// the callback received when the user "sets" the Date in the
					// DatePickerDialog
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
					{
						mYear = year;
						mMonth = monthOfYear;
						mDay = dayOfMonth;
						setBirthDay(mYear, mMonth + 1, mDay);
					}
				};
				
				DatePickerDialog dpd = new DatePickerDialog(getMLActivity(), mDateSetListener, mYear, mMonth, mDay);
				dpd.show();
				// Dismissal runs the check after both a set and a cancel, so the row's state
				// always follows m5BirthDay.
				dpd.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override
					public void onDismiss(DialogInterface dialog)
					{
						checkValueAndRefreshUI();
					}
				});
			}

			@Override
			void addViewsToJoin()
			{
				mLL_Birth = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				mLL_Birth.getView().setBackgroundColor(Color.WHITE);
				mLL_Birth.addView(createBlackLabel(LSA.Audition.DateOfBirth.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m5ET_Birth = new MLEditText(getMLContent());
				m5ET_Birth.getView().setSingleLine();
				// Not focusable, so the keyboard never opens for this box and it never takes part
				// in focus-loss checks. setOnClickListener below makes the view clickable again,
				// so taps still reach it.
				m5ET_Birth.getView().setFocusable(false);
				m5ET_Birth.getView().setClickable(false);
				// setActivated exists only from API level 11, hence the guard.
				if (android.os.Build.VERSION.SDK_INT >= 11)
				{
					m5ET_Birth.getView().setActivated(false);
				}

				m5ET_Birth.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

				m5ET_Birth.getView().setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Clearing the focused child first makes that row lose focus and run its
						// own check before the picker opens.
						if (getParentJoin().getRoot().getFocusedChild() != null)
						{
							getParentJoin().getRoot().getFocusedChild().clearFocus();
						}
						showDatePicker();
					}
				});
				m5ET_Birth.getView().setHint(LSA.Settings.RequiredInput.get());
				m5ET_Birth.getView().setBackgroundColor(Color.WHITE);
				m5ET_Birth.getView().setTextSize(15);
				m5ET_Birth.getView().setTextColor(Color.BLACK);
				m5ET_Birth.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				mLL_Birth.addView(m5ET_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(mLL_Birth.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			JMDate getValue()
			{
				return m5BirthDay;
			}

			@Override
			boolean checkValue_InBackThread()
			{
				boolean ret = true;
				// Only a missing date fails; any picked date is accepted.
				if (m5BirthDay == null)
				{
					mState = Field_3BirthDay_State.S2_TooShort;
					ret = false;
				}
				else
				{
					mState = Field_3BirthDay_State.S1_Valid;
				}
				return ret;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				// Unlike the name and e-mail rows, any non-empty message is shown here, and the
				// state is not reset afterwards.
				if (str.length() > 0)
				{
					if (pIsSubmit == true)
					{
						Tool_App.toast(str);
						getParentJoin().mSV_Main.fullScroll(ScrollView.FOCUS_UP);
						// Jumps to the top, then requestFocus scrolls back down until the birthday
						// row's bottom is visible. The box itself cannot take focus, so the row is
						// brought into view this way instead.
						requestFocus(mLL_Birth.getView());
					}
				}

			}

			/**
			 * The row's state, written by checkValue_InBackThread and read by
			 * refreshUI_InMainThread.
			 */
			private Field_3BirthDay_State	mState	= Field_3BirthDay_State.S0_Initial;
		}

		public enum Field_3BirthDay_State
		{
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.Error.EnterYourBirthDate.get()),

			;

			private String	mText;

			Field_3BirthDay_State(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Required gender row with two radio buttons. getValue is true when the first button is
		 * selected, and the send task turns that into M, otherwise F.
		 */
		private class Field_4Gender extends Field<Boolean>
		{
			private Field_5Gender mState = Field_5Gender.S0_Initial;
			private MLRadioButton	m6RB_Man;
			private MLRadioButton	m6RB_Woman;
			MLLinearLayout	mLL_Gender;
			void addViewsToJoin()
			{
				mLL_Gender = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				mLL_Gender.addView(createBlackLabel(LSA.Audition.Gender.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m6RB_Man = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, LSA.Audition.Male.get());
				mLL_Gender.addView(m6RB_Man.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);
				m6RB_Woman = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.Blue, LSA.Audition.Female.get());
				mLL_Gender.addView(m6RB_Woman.getView(), MLLinearLayout_LayoutType.WrapContent, 10, 0, 15, 0);

				m6RB_Man.setRadioGroup(m6RB_Man, m6RB_Woman);
				m6RB_Woman.setRadioGroup(m6RB_Man, m6RB_Woman);
				// Neither button takes focus and this Field is never registered as a focus
				// listener, so the row is checked only on submit.
				m6RB_Man.getView().setFocusable(false);
				m6RB_Woman.getView().setFocusable(false);

				m6RB_Man.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
				{

					@Override
					public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
					{
					}
				});
				m6RB_Woman.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener()
				{

					@Override
					public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected)
					{
					}
				});

				addView(mLL_Gender.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			Boolean getValue()
			{
				return m6RB_Man.isSelected();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				boolean ret = true;
				// Fails only when neither button is selected.
				if (m6RB_Man.isSelected() == false && m6RB_Woman.isSelected() == false)
				{
					mState = Field_5Gender.S2_TooShort;
					ret = false;
				}
				else
				{
					mState = Field_5Gender.S1_Valid;
				}
				return ret;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				// Toasts the fixed gender message directly rather than mState.mText, then scrolls
				// the row into view the same way as the birthday row.
				if (pIsSubmit == true)
				{
					Tool_App.toast(LSA.Error.SelectGender.get());
					getParentJoin().mSV_Main.fullScroll(ScrollView.FOCUS_UP);
					requestFocus(mLL_Gender.getView());
				}
			}
		}

		/**
		 * States for the gender row; each constant's message is fetched once, when the enum class
		 * initializes.
		 */
		public enum Field_5Gender
		{
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.Error.SelectGender.get()),

			;

			private String mText;

			Field_5Gender(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Required contact row: a single line whose value is sent as mPhoneNumber.
		 */
		private class Field_5Phone extends Field<String>
		{
			private MLEditText m5ET_PhoneNum;

			private Field_5Phone_State	mState	= Field_5Phone_State.S0_Initial;

			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.FantasticDuo.User_Contact.get()), 125.0f, 20.0f, 0, 0, 5, 0);

				m5ET_PhoneNum = new MLEditText(getMLContent());
				m5ET_PhoneNum.getView().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
				// Set after the input type, this key listener decides which characters are
				// accepted: digits and a decimal point, with no sign.
				m5ET_PhoneNum.getView().setKeyListener(DigitsKeyListener.getInstance(false, true));
				m5ET_PhoneNum.getView().setSingleLine();
				m5ET_PhoneNum.getView().setOnFocusChangeListener(this);
				m5ET_PhoneNum.getView().setHint(LSA.FantasticDuo.User_Contact_Hint.get());
				m5ET_PhoneNum.getView().setBackgroundColor(Color.WHITE);
				m5ET_PhoneNum.getView().setTextSize(15);
				m5ET_PhoneNum.getView().setTextColor(Color.BLACK);
				m5ET_PhoneNum.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());

				m5ET_PhoneNum.getView().addTextChangedListener(new TextWatcher()
				{

					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						if (s.length() == 0)
						{
							mState = Field_5Phone_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				lLL_Name.addView(m5ET_PhoneNum.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m5ET_PhoneNum.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				String str = getValue();
				// Empty text fails with S2_TooShort, whose message is the row's hint text; any
				// other text passes, even a single digit.
				if (str.length() < 1)
				{
					mState = Field_5Phone_State.S2_TooShort;
					return false;
				}
				mState = Field_5Phone_State.S1_Valid;
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				// Same rule as the name row: a message longer than one character is toasted once,
				// and then the state resets.
				if (str.length() > 1)
				{
					if (pIsSubmit == true)
					{
						Tool_App.toast(str);
						m5ET_PhoneNum.clearAndRequestFocus();
						mState = Field_5Phone_State.S0_Initial;
					}
				}
			}

		}

		public enum Field_5Phone_State
		{
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.FantasticDuo.User_Contact_Hint.get()),

			;

			private String	mText;

			Field_5Phone_State(String pText)
			{
				mText = pText;
			}
		}

		/**
		 * Optional e-mail row: an empty value passes, and otherwise the text must pass the format
		 * checks below. It uses its own focus listener instead of the Field's and also runs a
		 * check on every edit.
		 */
		private class Field_6Email extends Field<String>
		{
			private MLEditText m2ET_Email;

			private Field_6Email_State	mState			= Field_6Email_State.S0_Initial;
			private boolean				mIsCheckOK		= true;


			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Email = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Email.getView().setBackgroundColor(Color.WHITE);
				lLL_Email.addView(createBlackLabel(LSA.Settings.ID_Email.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m2ET_Email = new MLEditText(getMLContent(), MLEditText.MLEditText_Style.Email);
				m2ET_Email.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				// The pattern handed to Tool_App.setFilter lists ASCII letters, digits and
				// punctuation only, with no space.
				Tool_App.setFilter(m2ET_Email.getView(), "^[a-zA-Z0-9~`!@#$%^&*()\\-_+=\\[\\]{}|;:',<.>/?]+$");
				m2ET_Email.getView().setPrivateImeOptions("defaultInputmode=english;");
				m2ET_Email.getView().setHint(LSA.u("name@example.com"));
				m2ET_Email.getView().setBackgroundColor(Color.WHITE);
				m2ET_Email.getView().setTextSize(15);
				m2ET_Email.getView().setTextColor(Color.BLACK);
				m2ET_Email.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Email.addView(m2ET_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);

				m2ET_Email.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();

						if (s.length() == 0)
						{
							mState = Field_6Email_State.S0_Initial;
							mIsCheckOK = false;
						}
						else if (s.length() == 1)
						{
							mIsCheckOK = false;
						}
						else
						{
							mIsCheckOK = true;
						}
						// Every edit, including clearing the box, starts a background check with
						// its progress indicator. The resulting refresh shows nothing because
						// pIsSubmit is false.
						checkValueAndRefreshUI();
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{
					}
				});
				// Takes the place of the Field's own focus handling; leaving the box also runs the
				// check.
				m2ET_Email.getView().setOnFocusChangeListener(new View.OnFocusChangeListener()
				{
					@Override
					public void onFocusChange(View v, boolean hasFocus)
					{
						if (hasFocus == false)
						{
							mIsCheckOK = true;
							checkValueAndRefreshUI();
						}
					}
				});
			}

			@Override
			boolean checkValue_InBackThread()
			{
				boolean ret = true;

				String lStr_Email = getValue();
				if (lStr_Email.length() == 0)
				{
					// an empty e-mail is allowed
					mState = Field_6Email_State.S1_Valid;
				}
				else if (lStr_Email.length() < 3 || lStr_Email.contains("@") == false || lStr_Email.contains(".") == false || Tool_App.isEmailValid(lStr_Email) == false)
				{
					mState = Field_6Email_State.S3_NotSuitableFormat;
					ret = false;
				}
				else
				{
					mState = Field_6Email_State.S1_Valid;
				}

				return ret;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
				String str = mState.mText;
				// Of the states this row sets (S0_Initial, S1_Valid and S3_NotSuitableFormat),
				// only S3_NotSuitableFormat carries text, so only a bad format is toasted on
				// submit.
				if (str.length() > 1)
				{
					if (pIsSubmit == true)
					{
						Tool_App.toast(str);
						m2ET_Email.clearAndRequestFocus();
						mState = Field_6Email_State.S0_Initial;
					}
				}
			}

			@Override
			String getValue()
			{
				return m2ET_Email.getText();
			}

		}

		/**
		 * Message states for the e-mail row; each text is fetched once, when the enum class
		 * initializes.
		 */
		public enum Field_6Email_State
		{
			S0_Initial(""),
			S1_Valid(""),
			S2_TooShort(LSA.Error.PleaseEnterIDEmail.get()),
			S3_NotSuitableFormat(LSA.Error.EmailWrittenInNotSuitableFormat.get()),
			S4_Unusable(LSA.Settings.EmailIsAlreadyRegistered.get()),
			S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get()),

			;

			private String	mText;

			Field_6Email_State(String pText)
			{
				mText = pText;
			}
		}

		/**
		 * Optional region row: two fixed lines, at most 20 characters, always valid; its value is
		 * sent as mLocation.
		 */
		private class Field_7Address extends Field<String>
		{
			private Field_7Address_State	mState	= Field_7Address_State.S0_Initial;

			private MLEditText m7ET_Address;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.FantasticDuo.User_Region.get()), 125.0f, 20.0f,    0, 0, 5, 0);

				m7ET_Address = new MLEditText(getMLContent());	
				m7ET_Address.getView().setMaxLines(2);
				// setLines after setMaxLines fixes the box's height at exactly two lines.
				m7ET_Address.getView().setLines(2);
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(20) };				
				m7ET_Address.getView().setFilters(lFilterArray);
				m7ET_Address.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						// Clearing only resets mState, because this row's refresh does nothing.
						if (s.length() == 0)
						{
							mState = Field_7Address_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				// Losing focus still starts a background check, which always passes.
				m7ET_Address.getView().setOnFocusChangeListener(this);
				m7ET_Address.getView().setHint(LSA.FantasticDuo.User_Region_Hint.get());
				m7ET_Address.getView().setBackgroundColor(Color.WHITE);
				m7ET_Address.getView().setTextSize(15);
				m7ET_Address.getView().setTextColor(Color.BLACK);
				m7ET_Address.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(m7ET_Address.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m7ET_Address.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
			}
		}

		public enum Field_7Address_State
		{
			S0_Initial(""),
			S1_Valid(""),

			;

			private String	mText;

			Field_7Address_State(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Optional marital-status row with the same two-line, 20-character box as the region row;
		 * always valid and sent as mMarriage.
		 */
		private class Field_8Address extends Field<String>
		{
			private Field_8Wedding_State	mState	= Field_8Wedding_State.S0_Initial;

			private MLEditText m8ET_Wedding;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.FantasticDuo.User_MaritalStatus.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m8ET_Wedding = new MLEditText(getMLContent());
				m8ET_Wedding.getView().setMaxLines(2);
				m8ET_Wedding.getView().setLines(2);
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(20) };				
				m8ET_Wedding.getView().setFilters(lFilterArray);
				m8ET_Wedding.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						if (s.length() == 0)
						{
							mState = Field_8Wedding_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				m8ET_Wedding.getView().setOnFocusChangeListener(this);
				m8ET_Wedding.getView().setHint(LSA.FantasticDuo.User_MaritalStatus_Hint.get());
				m8ET_Wedding.getView().setBackgroundColor(Color.WHITE);
				m8ET_Wedding.getView().setTextSize(15);
				m8ET_Wedding.getView().setTextColor(Color.BLACK);
				m8ET_Wedding.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(m8ET_Wedding.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m8ET_Wedding.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
			}
		}

		public enum Field_8Wedding_State
		{
			S0_Initial(""),
			S1_Valid(""),

			;

			private String	mText;

			Field_8Wedding_State(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Optional occupation row: six fixed lines, up to 1000 characters, always valid and sent
		 * as mJob.
		 */
		private class Field_9Jop extends Field<String>
		{
			private Field_9Jop_State	mState	= Field_9Jop_State.S0_Initial;

			private MLEditText m9ET_Job;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.FantasticDuo.User_Occupation.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m9ET_Job = new MLEditText(getMLContent());
				m9ET_Job.getView().setMaxLines(6);
				m9ET_Job.getView().setLines(6);
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(1000) };				
				m9ET_Job.getView().setFilters(lFilterArray);
				m9ET_Job.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						if (s.length() == 0)
						{
							mState = Field_9Jop_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				m9ET_Job.getView().setOnFocusChangeListener(this);
				m9ET_Job.getView().setHint(LSA.FantasticDuo.User_Occupation_Hint.get());
				m9ET_Job.getView().setBackgroundColor(Color.WHITE);
				m9ET_Job.getView().setTextSize(15);
				m9ET_Job.getView().setTextColor(Color.BLACK);
				m9ET_Job.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(m9ET_Job.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m9ET_Job.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
			}
		}

		public enum Field_9Jop_State
		{
			S0_Initial(""),
			S1_Valid(""),

			;

			private String	mText;

			Field_9Jop_State(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Optional motive row: four lines, up to 1000 characters, always valid and sent as
		 * mApplyReason.
		 */
		private class Field_10Apply extends Field<String>
		{
			private Field_10Jop_State	mState	= Field_10Jop_State.S0_Initial;

			private MLEditText m10ET_Apply;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.FantasticDuo.User_MotiveOfApplication.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m10ET_Apply = new MLEditText(getMLContent());
				m10ET_Apply.getView().setMaxLines(4);
				m10ET_Apply.getView().setLines(4);
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(1000) };				
				m10ET_Apply.getView().setFilters(lFilterArray);
				m10ET_Apply.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						if (s.length() == 0)
						{
							mState = Field_10Jop_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				m10ET_Apply.getView().setOnFocusChangeListener(this);
				m10ET_Apply.getView().setHint(LSA.FantasticDuo.User_MotiveOfApplication_Hint.get());
				m10ET_Apply.getView().setBackgroundColor(Color.WHITE);
				m10ET_Apply.getView().setTextSize(15);
				m10ET_Apply.getView().setTextColor(Color.BLACK);
				m10ET_Apply.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(m10ET_Apply.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m10ET_Apply.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
			}
		}

		public enum Field_10Jop_State
		{
			S0_Initial(""),
			S1_Valid(""),

			;

			private String	mText;

			Field_10Jop_State(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Optional row with the same four-line, 1000-character box; its value is sent as
		 * mFavoriteSong.
		 */
		private class Field_11LikeSing extends Field<String>
		{
			private Field_11LikeSing_State	mState	= Field_11LikeSing_State.S0_Initial;

			private MLEditText m11ET_LikeSing;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.My.Favorite.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m11ET_LikeSing = new MLEditText(getMLContent());
				m11ET_LikeSing.getView().setMaxLines(4);
				m11ET_LikeSing.getView().setLines(4);
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(1000) };				
				m11ET_LikeSing.getView().setFilters(lFilterArray);
				m11ET_LikeSing.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						if (s.length() == 0)
						{
							mState = Field_11LikeSing_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				m11ET_LikeSing.getView().setOnFocusChangeListener(this);
				m11ET_LikeSing.getView().setHint(LSA.FantasticDuo.User_FavoriteSong_Hint.get());
				m11ET_LikeSing.getView().setBackgroundColor(Color.WHITE);
				m11ET_LikeSing.getView().setTextSize(15);
				m11ET_LikeSing.getView().setTextColor(Color.BLACK);
				m11ET_LikeSing.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(m11ET_LikeSing.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m11ET_LikeSing.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
			}
		}

		public enum Field_11LikeSing_State
		{
			S0_Initial(""),
			S1_Valid(""),

			;

			private String	mText;

			Field_11LikeSing_State(String pText)
			{
				mText = pText;
			}
		}
		
		/**
		 * Optional row with the same four-line, 1000-character box; its value is sent as
		 * mSpeciality.
		 */
		private class Field_12Speciality extends Field<String>
		{
			private Field_12Speciality_State	mState	= Field_12Speciality_State.S0_Initial;

			private MLEditText m12ET_Speciality;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(Color.WHITE);
				lLL_Name.addView(createBlackLabel(LSA.FantasticDuo.User_Speciality.get()), 125.0f, 20.0f,     0, 0, 5, 0);

				m12ET_Speciality = new MLEditText(getMLContent());
				m12ET_Speciality.getView().setMaxLines(4);
				m12ET_Speciality.getView().setLines(4);
				InputFilter[] lFilterArray = { new InputFilter.LengthFilter(1000) };				
				m12ET_Speciality.getView().setFilters(lFilterArray);
				m12ET_Speciality.getView().addTextChangedListener(new TextWatcher()
				{
					@Override
					public void afterTextChanged(Editable edit)
					{
						String s = edit.toString();
						if (s.length() == 0)
						{
							mState = Field_12Speciality_State.S0_Initial;
							refreshUI_InMainThread(false, true);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{

					}
				});
				m12ET_Speciality.getView().setOnFocusChangeListener(this);
				m12ET_Speciality.getView().setHint(LSA.FantasticDuo.User_Speciality_Hint.get());
				m12ET_Speciality.getView().setBackgroundColor(Color.WHITE);
				m12ET_Speciality.getView().setTextSize(15);
				m12ET_Speciality.getView().setTextColor(Color.BLACK);
				m12ET_Speciality.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				lLL_Name.addView(m12ET_Speciality.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);

				addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 8, 15, 8);
			}

			@Override
			String getValue()
			{
				return m12ET_Speciality.getText();
			}

			@Override
			boolean checkValue_InBackThread()
			{
				return true;
			}

			@Override
			void refreshUI_InMainThread(boolean pIsSubmit, boolean pRequestFocus)
			{
			}
		}

		public enum Field_12Speciality_State
		{
			S0_Initial(""),
			S1_Valid(""),

			;

			private String	mText;

			Field_12Speciality_State(String pText)
			{
				mText = pText;
			}
		}

		/**
		 * Builds the rows top to bottom, with a divider between each pair from the name row
		 * onward; the order of these calls is the order on screen. The Field objects already exist
		 * here, because field initializers run before this body.
		 */
		public J1_Join(CFantastic_Join pParent, long pUUID)
		{
			super(pParent);
			
			// Stored before any row is built; the send task reads it as mUserPostingUUID.
			aUUID = pUUID;
			mContent = pParent;
		
			m0Image.addViewsToJoin();
			m1Agree.addViewsToJoin();
			addDivider();
			m2UserName.addViewsToJoin();
			addDivider();
			m3Birth.addViewsToJoin();
			addDivider();
			m4Gender.addViewsToJoin();
			addDivider();
			m5PhoneNum.addViewsToJoin();
			addDivider();
			m6Email.addViewsToJoin();
			addDivider();
			m7Address.addViewsToJoin();
			addDivider();
			m8Wedding.addViewsToJoin();
			addDivider();
			m9Jop.addViewsToJoin();
			addDivider();
			m10Apply.addViewsToJoin();
			addDivider();
			m11LikeSing.addViewsToJoin();
			addDivider();
			m12Speciality.addViewsToJoin();

			//BTN 추가
			MLScalableLayout lSL_BtnArea = new MLScalableLayout(getMLContent(), 1080, 140);
			lSL_BtnArea.getView().setBackgroundColor(Color.WHITE);
			addView(lSL_BtnArea.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 15, 0, 15);
			
			MLButton lBT_Cancel = new MLButton(getMLContent(),  MLButton.MLButton_Style.WhiteGrad);
			MLButton lBT_Join = new MLButton(getMLContent(),  MLButton.MLButton_Style.Rect_Sky);
			// Button bar in a 1080 by 140 design space: cancel sits at x 0 and apply at x 540,
			// each 500 units wide, leaving a 40-unit gap.
			lSL_BtnArea.addView(lBT_Cancel.getView(),  0,     0,  500, 140);
			lSL_BtnArea.addView(lBT_Join.getView(),    540,   0,  500, 140);
			
			lBT_Cancel.setText(LSA.FantasticDuo.DoNotApply.get());
			lBT_Join.setText(LSA.FantasticDuo.Apply.get());
			
			lBT_Cancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Requests focus for the button. If the button takes it, the text row that had
					// focus loses it and runs its own check.
					v.requestFocus();
					
					// The same confirmation as the back key: the apply-labelled button dismisses
					// the dialog, and OK leaves with RESULT_OK and sends nothing.
					Dialog_Basic lDialogAsk = new Dialog_Basic(LSA.Settings.Check.get(), LSA.FantasticDuo.DoYouNotWishToApplyFD.get());

					lDialogAsk.setCancelText(LSA.FantasticDuo.Apply.get()).setSubmitText(LSA.Basic.OK.get());
					lDialogAsk.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
					{
						
						@Override
						public void onDialogResult(Dialog_Basic pDialog)
						{
							pDialog.dismiss();
						}
					});
					lDialogAsk.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(Dialog_Basic pDialog)
						{
							getMLActivity().setResult(Activity.RESULT_OK);
							getMLActivity().finish();

						}
					}).show();
				}
			});
			
			lBT_Join.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Requests focus for the button, as the cancel button does, before the submit
					// tasks start.
					v.requestFocus();
					submit();
				}
				
				// Two chained tasks. The first validates the required rows in order and stops at
				// the first failure. Only a first task that ends uncancelled and without an
				// exception starts the second one, which sends the form.
				private void submit()
				{
					new AsyncTask_IndeterminateDialog(getMLContent())
					{
					
						// The first failing row, set in the background and read in post-execute.
						// Each submit creates a new task, so it starts out null every time.
						private Field<?> mFailedField = null;

						@Override
						public void task2_InBackground() throws Throwable
						{
							// The else-if chain stops at the first false check, so rows after that
							// point keep their previous state. The order is agreement, name,
							// birthday, gender, contact, e-mail; the region, marital-status,
							// occupation, motive, favourite and speciality rows are never checked.
							// Example: with the agreement ticked and the name empty, mFailedField
							// becomes m2UserName and the birthday is never checked.
							if (m1Agree.checkValue_InBackThread() == false // must agree
									&& mFailedField == null)
							{
								mFailedField = m1Agree;
								// Cancels the task after recording the failure. The send branch
								// below runs only when pIsCancelled is false.
								cancelAsyncTask();
							}
							else if (m2UserName.checkValue_InBackThread() == false && mFailedField == null) {
								mFailedField = m2UserName;
								cancelAsyncTask();
							}
							else if (m3Birth.checkValue_InBackThread() == false && mFailedField == null) {
								mFailedField = m3Birth;
								cancelAsyncTask();
							}
							else if (m4Gender.checkValue_InBackThread() == false && mFailedField == null) {
								mFailedField = m4Gender;
								cancelAsyncTask();
							}
							else if (m5PhoneNum.checkValue_InBackThread() == false && mFailedField == null) {
								mFailedField = m5PhoneNum;
								cancelAsyncTask();
							}
							else if (m6Email.checkValue_InBackThread() == false && mFailedField == null) {
								mFailedField = m6Email;
								cancelAsyncTask();
							}								
							else if (mFailedField != null)
							{
								cancelAsyncTask();
							}
						}

						@Override
						public void task9_InPostExecute(final Throwable pE, final boolean pIsCancelled)
						{
							super.task9_InPostExecute(pE, pIsCancelled);

							// Each checked row is refreshed, but only the failed one gets
							// pIsSubmit true, so at most one toast appears and focus goes to that
							// row. When nothing failed, all six get false and nothing is shown.
							m1Agree.refreshUI_InMainThread(mFailedField == m1Agree, false);
							m2UserName.refreshUI_InMainThread(mFailedField == m2UserName, false);
							m3Birth.refreshUI_InMainThread(mFailedField == m3Birth, false);
							m4Gender.refreshUI_InMainThread(mFailedField == m4Gender, false);
							m5PhoneNum.refreshUI_InMainThread(mFailedField == m5PhoneNum, false);
							m6Email.refreshUI_InMainThread(mFailedField == m6Email, false);
							
							if (pIsCancelled == false)
							{
								if (pE != null)
								{
									// An exception thrown during validation is reported as an
									// unknown failure and the form stays open.
									Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
									JMLog.uex(pE);
								}
								else
								{
									//Server JMM Post.
									new AsyncTask_IndeterminateDialog(getMLContent())
									{
										JMM_ZZ_FantasticDuo_Apply	mJMM = null;
										
										// These initializers run on the main thread when the task
										// object is created. posting comes from the content's
										// aUserPosting, which the background step dereferences.
										SNUserPosting posting = mContent.aUserPosting;
										SNFantasticDuoApplyInfo	applyInfo = new SNFantasticDuoApplyInfo();
										
										public void task2_InBackground() throws Throwable
										{
											// Copies every row's value as it stands. The optional
											// rows and the e-mail may be empty strings at this
											// point.
											applyInfo.mUserPostingUUID = aUUID;
											applyInfo.mUserUUID = Manager_Login.getUserUUID();
											applyInfo.mOriginalPostingUUID = posting.mOriginalPostingUUID;
											applyInfo.mName = m2UserName.getValue();
											applyInfo.mBirthDay = m3Birth.getValue();
											// true from the gender row means the first button and
											// is sent as M; false is sent as F. Validation has
											// already required that one of the two buttons be
											// selected.
											applyInfo.mGender = m4Gender.getValue() == true ? "M" : "F";
											applyInfo.mPhoneNumber = m5PhoneNum.getValue();
											applyInfo.mEmail = m6Email.getValue();
											applyInfo.mLocation = m7Address.getValue();
											applyInfo.mMarriage = m8Wedding.getValue();
											applyInfo.mJob = m9Jop.getValue();
											applyInfo.mApplyReason = m10Apply.getValue();
											applyInfo.mFavoriteSong = m11LikeSing.getValue();
											applyInfo.mSpeciality = m12Speciality.getValue();
								

											mJMM = new JMM_ZZ_FantasticDuo_Apply();
											mJMM.Call_FD_ApplyInfo = applyInfo;
											// Both the send and the server's success flag must
											// hold. If either fails, an exception is thrown, and
											// post-execute reports it as an unknown failure.
											if (Tool_App.sendJMM(mJMM) && mJMM.isSuccess())
											{
											}
											else
											{
												throw new IOException("JMM_ZZ_FantasticDuo_Apply failure");
											}

										}

										@Override
										public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
										{
											super.task9_InPostExecute(pE, pIsCancelled);
											log("task9_InPostExecute in lJMMAdGet=" + mJMM + " pIsCancelled=" + pIsCancelled + " pE=" + pE);
											// This task can be cancelled with back but not by
											// touching outside the dialog; a cancel only toasts
											// the cancel text and keeps the form open.
											if (pIsCancelled == true)
											{
												Tool_App.toast(LSA.Basic.Cancel.get());
											}
											else
											{
												if (pE != null)
												{
													Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
													JMLog.uex(pE);
												}
												else
												{

													if (mJMM != null )
													{
														// Success closes the screen with RESULT_OK, then
														// toasts the thank-you message.
														getMLActivity().setResult(Activity.RESULT_OK);
														getMLActivity().finish();
														Tool_App.toast(LSA.FantasticDuo.ThankYouForApply.get());	//신청 접수 마무리	
													}
													else
													{
														// Reached only if no exception was thrown while mJMM
														// is still null; the user sees the long
														// unknown-failure toast and the form stays open.
														Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
													}
												}
											}
										}
									}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
								}
							}
						}
					}.setCancelable(false).executeAsyncTask();
				}	
			});
	}
		

		/**
		 * Black 15 dp text used as the left-hand label of each input row.
		 */
		private TextView createBlackLabel(String pText)
		{
			TextView ret = new TextView(getMLActivity());
			ret.setText(pText);
			ret.setTextColor(Color.BLACK);
			ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			return ret;
		}

		/**
		 * Nothing to release here; on9Destroy calls this before dropping the body.
		 */
		@Override
		void destroy()
		{
			
		}

		
		/**
		 * Created in declaration order, which differs from display order. That order does not
		 * matter, since these constructors only set initial state and the J1_Join constructor
		 * calls addViewsToJoin in display order.
		 */
		private Field_0Image	m0Image			= new Field_0Image();
		private Field_1Agree	m1Agree			= new Field_1Agree();
		private Field_6Email	m6Email = new Field_6Email();
		private Field_2UserName m2UserName = new Field_2UserName(); 
		private Field_3BirthDay m3Birth = new Field_3BirthDay();
		private Field_4Gender m4Gender = new Field_4Gender();
		private Field_5Phone m5PhoneNum = new Field_5Phone();
		private Field_7Address m7Address = new Field_7Address();
		private Field_8Address m8Wedding = new Field_8Address();
		private Field_9Jop m9Jop = new Field_9Jop();
		private Field_10Apply m10Apply = new Field_10Apply();
		private Field_11LikeSing m11LikeSing = new Field_11LikeSing();
		private Field_12Speciality m12Speciality = new Field_12Speciality();
		
		/**
		 * Posting identifier from the content, copied in the constructor and sent as
		 * mUserPostingUUID.
		 */
		public long aUUID;

	}
}

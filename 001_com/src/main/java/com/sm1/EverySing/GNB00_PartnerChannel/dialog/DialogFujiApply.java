/*
 * Builds a dialog application form for one posting: a title bar, then an inflated form with name,
 * email and phone fields, an agreement checkbox and a "more" image. Each field's validity is
 * recorded in mTextChecker.mIsCheckOK, keyed by the field's view id. Text watchers update those
 * entries while the user types, and the two inner checker classes store email and name state in
 * the same mTextChecker and set validity from it. The checkers are created only after the edit
 * texts exist, because their constructors read the field ids. The watchers call the checkers, so
 * no text change may happen before the constructor ends.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_TextChecker;
import com.sm1.EverySing.lib.manager.textchecker.AbstractEmailChecker;
import com.sm1.EverySing.lib.manager.textchecker.AbstractUserNameChecker;

public class DialogFujiApply extends Dialog__Parent<DialogFujiApply>
{

	private LinearLayout				mLLTopBanner							= null;

	private OpacityImageView			mFormMoreImageView						= null;
	private CommonCheckboxType1			mAgreeCheckBox							= null;

	private CommonEditTextParent		mNameEditText							= null;
	private CommonEditTextParent		mEmailEditText							= null;
	private CommonEditTextParent		mPhonenumberEditText					= null;

	/**
	 * Shared per-dialog state: the validity map keyed by view id, plus the current email and
	 * user-name state objects.
	 */
	private Manager_TextChecker			mTextChecker							= new Manager_TextChecker();
	private EmailChecker				mEmailChecker							= null;
	private UserNameChecker				mUserNameChecker						= null;

	public long							aPostingUUID							= 0;

	public DialogFujiApply(MLContent aParentMLContent, long includePostingID)
	{
		// The dialog body gets its own new MLContent.
		super(aParentMLContent, new MLContent());

		aPostingUUID = includePostingID;

		// 1. top
		final TitleBarLayout lTitleBarLayout = new TitleBarLayout(getMLActivity());
		lTitleBarLayout.setTitleText(LSA2.Detail.PartnerChannel46.get())//
				.setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE)//
				.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
					}
				})//
				.removeButtons()//
				.addTextButton(LSA2.My.Audition13.get(), new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
					}
				});
		getRoot().addView(lTitleBarLayout);

		// 2. form
		final LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false, so the root only provides layout params and the view
		// is added explicitly on the next line.
		final View view = inflater.inflate(R.layout.my_fuji_apply_input_layout, getRoot(), false);
		getRoot().addView(view);

		mFormMoreImageView = (OpacityImageView) view.findViewById(R.id.my_fandu_apply_input_layout_full_form_more_imageview);
		mAgreeCheckBox = (CommonCheckboxType1) view.findViewById(R.id.my_fandu_apply_input_layout_agree_checkbox);

		mAgreeCheckBox.setCheckBoxText(LSA2.Detail.PartnerChannel18.get());
		// Each click flips the checkbox's checked state. That state is never written into
		// mIsCheckOK.
		mAgreeCheckBox.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mAgreeCheckBox.setCheckBoxCheck(!mAgreeCheckBox.isCheckBoxChecked());
			}
		});

		mNameEditText = (CommonEditTextParent) view.findViewById(R.id.my_fandu_apply_input_layout_name_edittext);
		mNameEditText.setHint(LSA2.My.Setting104.get());
		mNameEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				// Empty text resets the name state to S0_Initial before the checker runs again.
				if (s.toString().length() == 0)
				{
					mTextChecker.mState_UserName = Manager_TextChecker.Field_4UserName_State.S0_Initial;
				}
				mUserNameChecker.checkValueAndRefreshUI();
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

		mEmailEditText = (CommonEditTextParent) view.findViewById(R.id.my_fandu_apply_input_layout_email_edittext);
		mEmailEditText.setHint(LSA2.My.Setting105.get());
		mEmailEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				String lText = s.toString();

				// Sets validity by length first: 0 characters resets the email state and marks it
				// invalid, 1 character marks it invalid, and 2 or more mark it valid.
				// refreshUI_InMainThread can later overwrite this entry.
				if (lText.length() == 0)
				{
					mTextChecker.mState_Email = Manager_TextChecker.Field_2Email_State.S0_Initial;
					mTextChecker.mIsCheckOK.put(mEmailEditText.getId(), false);
				}
				else if (lText.length() == 1)
				{
					mTextChecker.mIsCheckOK.put(mEmailEditText.getId(), false);
				}
				else
				{
					mTextChecker.mIsCheckOK.put(mEmailEditText.getId(), true);
				}

				mEmailChecker.checkValueAndRefreshUI();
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

		mPhonenumberEditText = (CommonEditTextParent) view.findViewById(R.id.my_fandu_apply_input_layout_phone_edittext);
		mPhonenumberEditText.setHint(LSA2.Detail.PartnerChannel22.get());
		mPhonenumberEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				// a phone number counts as valid only with exactly 11 characters
				if (s.length() == 11)
				{
					// Length counts every character, including separators. "01012345678" (11)
					// passes, while "010-1234-5678" (13) does not.
					mTextChecker.mIsCheckOK.put(mPhonenumberEditText.getId(), true);
				}
				else
				{
					mTextChecker.mIsCheckOK.put(mPhonenumberEditText.getId(), false);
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

		// 3. checkers
		mEmailChecker = new EmailChecker(Tool_App.getCurrentMLContent());
		mUserNameChecker = new UserNameChecker(Tool_App.getCurrentMLContent());

		// The phone field starts invalid until its watcher sees exactly 11 characters.
		mTextChecker.mIsCheckOK.put(mPhonenumberEditText.getId(), false);
	}

	public void setOnFormMoreImageViewClickListener(View.OnClickListener aOnClickListener)
	{
		mFormMoreImageView.setOnClickListener(aOnClickListener);
	}

	/**
	 * The getters return the raw field text, with no trimming and no validation.
	 */
	public String getName()
	{
		return mNameEditText.getText().toString();
	}

	public String getEmail()
	{
		return mEmailEditText.getText().toString();
	}

	public String getPhonenumber()
	{
		return mPhonenumberEditText.getText().toString();
	}

	@Override
	public DialogFujiApply show()
	{
		// After the base show, the root and dialog root are asked to lay out again, and touching
		// outside the dialog no longer cancels it.
		final DialogFujiApply lReturn = super.show();

		lReturn.getRoot().requestLayout();
		lReturn.getRoot().forceLayout();

		lReturn.getDialogRoot().requestLayout();
		lReturn.getDialogRoot().forceLayout();
		lReturn.getDialog().setCanceledOnTouchOutside(false);
		return lReturn;
	}

	public void applyFuji()
	{
	}

	/**
	 * Adapts AbstractEmailChecker to the email field, storing its state in mTextChecker rather
	 * than in the checker itself.
	 */
	class EmailChecker extends AbstractEmailChecker
	{
		private MLContent	aRootMLContent	= null;

		public EmailChecker(MLContent c)
		{
			super(false);
			aRootMLContent = c;
			mTextChecker.mIsCheckOK.put(mEmailEditText.getId(), false);
		}

		@Override
		protected void setState(Manager_TextChecker.Field_2Email_State state)
		{
			mTextChecker.mState_Email = state;
		}

		@Override
		protected void setStateText(String st)
		{
			// Writes onto the current state object, so mState_Email must be non-null when this is
			// called.
			mTextChecker.mState_Email.mText = st;
		}

		@Override
		protected boolean isCheckOK()
		{
			// Unboxes the map entry. The constructor's put guarantees that the entry exists.
			return mTextChecker.mIsCheckOK.get(mEmailEditText.getId());
		}

		@Override
		public MLContent getRootMLContent()
		{
			return aRootMLContent;
		}

		@Override
		public String getText()
		{
			return mEmailEditText.getText().toString();
		}

		@Override
		public void refreshUI_InMainThread(boolean isOK, boolean isUserInput)
		{
			String lText = mTextChecker.mState_Email.mText;

			// Only the state text decides validity; isOK and isUserInput are ignored. For example,
			// "" and "init" both mark the field valid, while any other message marks it invalid.
			if (lText.length() > 0 && !lText.equalsIgnoreCase("INIT"))
			{
				mTextChecker.mIsCheckOK.put(mEmailEditText.getId(), false);
			}
			else
			{
				mTextChecker.mIsCheckOK.put(mEmailEditText.getId(), true);
			}
		}

		@Override
		public String get2ndText()
		{
			return null;
		}
	}

	/**
	 * Adapts AbstractUserNameChecker to the name field in the same way as EmailChecker, but it
	 * does not override setStateText.
	 */
	class UserNameChecker extends AbstractUserNameChecker
	{
		private MLContent	aRootMLContent	= null;

		public UserNameChecker(MLContent c)
		{
			aRootMLContent = c;
			mTextChecker.mIsCheckOK.put(mNameEditText.getId(), false);
		}

		@Override
		protected void setState(Manager_TextChecker.Field_4UserName_State state)
		{
			mTextChecker.mState_UserName = state;
		}

		@Override
		public MLContent getRootMLContent()
		{
			return aRootMLContent;
		}

		@Override
		public String getText()
		{
			return mNameEditText.getText().toString();
		}

		@Override
		public void refreshUI_InMainThread(boolean isOK, boolean isUserInput)
		{
			String lText = mTextChecker.mState_UserName.mText;

			// Same rule as the email field: empty text or "INIT" in any letter case means valid,
			// and any other text means invalid.
			if (lText.length() > 0 && !lText.equalsIgnoreCase("INIT"))
			{
				mTextChecker.mIsCheckOK.put(mNameEditText.getId(), false);
			}
			else
			{
				mTextChecker.mIsCheckOK.put(mNameEditText.getId(), true);
			}
		}

		@Override
		public String get2ndText()
		{
			return null;
		}
	}

}

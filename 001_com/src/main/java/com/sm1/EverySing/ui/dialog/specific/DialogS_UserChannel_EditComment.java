/*
 * Full-screen dialog for editing a user's channel introduction text. The constructor copies the
 * comment, the town flag and the result callback from its arguments, then onCreate builds a
 * colored title bar with close and OK buttons above a multi-line edit box. It also slides the
 * content up and opens the keyboard after a delay. OK checks the text against the country's
 * banned-keyword patterns before submitDialog runs, while close and the back key go through
 * cancelDialog. Both report to the callback first, then hide the keyboard, slide the content down
 * and dismiss after timed delays.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_View;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingHeader;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class DialogS_UserChannel_EditComment extends Dialog_View<MLLinearLayout>
{
	/**
	 * Public, so the dialog passed to onSubmit or onCancel exposes the edited text.
	 */
	public MLEditText mET;
	private MLScalableLayout mSL_Title;
	
	private String mContent = "";
	private boolean mIsTown = true;
	private SNUser mUser;
	
	private PostingCommentEditTextDialogResult mDialogResult;
	
	/**
	 * Each method is called before the keyboard is hidden and before the close animation starts,
	 * while the edit box is still on screen.
	 */
	public interface PostingCommentEditTextDialogResult
	{
		public void onSubmit(DialogS_UserChannel_EditComment pDialog);
		
		public void onCancel(DialogS_UserChannel_EditComment pDialog);
	}
	
	public DialogS_UserChannel_EditComment(CMListItem_UserPostingHeader.UserPostingHeaderData pData, boolean pIsTown, PostingCommentEditTextDialogResult pDialogResult)
	{
		mUser = pData.mUser;
		mContent = pData.mChannelComment;
		mDialogResult = pDialogResult;
		mIsTown = pIsTown;
		// onCreate reads mContent and mIsTown, so these fields must be assigned before it runs.
		onCreate();
	}
	
	public void onCreate()
	{
		WindowManager.LayoutParams lpWindow = getDialog().getWindow().getAttributes();
		// The whole flags field is assigned here, not combined with existing flags, and dimAmount
		// 0 leaves the window behind undarkened.
		lpWindow.flags = 0x00000002;
		lpWindow.dimAmount = 0.0f;
		getDialog().getWindow().setAttributes(lpWindow);
		{
			// Makes the window fill the screen by copying its current attributes and changing only
			// width and height.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			Window window = getDialog().getWindow();
			lp.copyFrom(window.getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes((android.view.WindowManager.LayoutParams) lp);
		}
		
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		getRoot().setBackgroundColor(Color.WHITE);
		
		mSL_Title = new MLScalableLayout(getMLContent(), 1080, 150);
		{
			
			// Title bar colour depends on mIsTown: green for town, yellow otherwise.
			if (mIsTown)
				mSL_Title.getView().setBackgroundColor(Color.rgb(169, 200, 0));
			else
				mSL_Title.getView().setBackgroundColor(Color.rgb(255, 214, 48));
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			getRoot().addView(mSL_Title.getView(), params);
		}
		{
			// The title text spans x 121 to 121 + 838 = 959, leaving 121 units on each side for
			// the 97-unit buttons placed at x 24 and x 1080 - 24 - 97 = 959.
			MLTextView lTV_Title = mSL_Title.addNewTextView(LSA.Settings.MyIntroduction_Modify.get(), 55, 121, 0, 1080 - 242, mSL_Title.getScaleHeight());
			lTV_Title.setTextBold();
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.setGravity(Gravity.CENTER);
			
			// The vertical offset (150 - 97) / 2 = 26.5 centres the 97-unit button in the 150-unit
			// bar.
			MLImageView lIV_Closed = mSL_Title.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_closed_btn_n, R.drawable.c3town_closed_btn_p), 24, (mSL_Title.getScaleHeight() - 97) / 2.0f, 97, 97);
			lIV_Closed.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					cancelDialog();
				}
			});
			
			MLImageView lIV_Ok = mSL_Title.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_ok_btn_n, R.drawable.c3town_ok_btn_p), 1080 - 24 - 97, (mSL_Title.getScaleHeight() - 97) / 2.0f, 97, 97);
			lIV_Ok.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View pV)
				{
					{
						// If any banned entry matches, the handler shows the message and returns before
						// submitDialog(), so onSubmit never runs and the dialog stays open.
						String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
						
						for(int i = 0; i < lBanned.length; i++)
						{
							// String.matches needs the whole text to match the pattern, so a
							// banned word inside a longer comment passes unless the pattern itself
							// allows text around it.
							if(mET.getText().matches(lBanned[i]))
							{
								Tool_App.toast(LSA.Error.BannedKeyword_Town.get());
								return;
							}
						}
					}
					
					submitDialog();
					
				}
			});
		}
		{
			mET = new MLEditText(getMLContent());
			mET.getView().setGravity(Gravity.TOP);
			mET.getView().setText(mContent);
			mET.getView().setTextColor(Color.rgb(114, 114, 114));
			// Puts the cursor after the prefilled text.
			mET.getView().setSelection(mET.getView().length());
			mET.setMaxTextLength(300);
			
			// Weight 1.0 lets the edit box take all the height left under the title bar.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			params.setMargins(Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0));
			getRoot().addView(mET.getView(), params);
		}
		
		// The keyboard opens 800 ms after creation rather than immediately.
		Tool_App.postDelayed(new Runnable()
		{
			
			@Override
			public void run()
			{
				mET.showKeyboard();
				
			}
		}, 800);
		
		int height = getMLActivity().getWindowManager().getDefaultDisplay().getHeight();
		// Slides the whole content in by the display height.
		getRoot().startAnimation(Tool_App.animationTranslate(400, 0, 0, height, 0, 0));
	}
	
	private void submitDialog()
	{
		mDialogResult.onSubmit(this);
		mET.hideKeyboard();
		
		// Waits 100 ms before sliding out, then another 500 ms, matching the 500 passed to the
		// slide animation, before dismissing.
		Tool_App.postDelayed(new Runnable()
		{
			
			@Override
			public void run()
			{
				int height = getMLActivity().getWindowManager().getDefaultDisplay().getHeight();
				if(getRoot() != null)
					getRoot().startAnimation(Tool_App.animationTranslate(500, 0, 0, 0, height, 0));
				
				Tool_App.postDelayed(new Runnable()
				{
					
					@Override
					public void run()
					{
						if(DialogS_UserChannel_EditComment.this != null)
							DialogS_UserChannel_EditComment.this.dismiss();
						
					}
				}, 500);
				
			}
		}, 100);
	}
	
	/**
	 * Unlike submitDialog, the slide-out and the dismiss are scheduled only when the root view
	 * still exists.
	 */
	private void cancelDialog()
	{
		mDialogResult.onCancel(this);
		mET.hideKeyboard();
		
		Tool_App.postDelayed(new Runnable()
		{
			
			@Override
			public void run()
			{
				if(getRoot() != null)
				{
					int height = getMLActivity().getWindowManager().getDefaultDisplay().getHeight();
					getRoot().startAnimation(Tool_App.animationTranslate(500, 0, 0, 0, height, 0));
					
					Tool_App.postDelayed(new Runnable()
					{
						
						@Override
						public void run()
						{
							if(DialogS_UserChannel_EditComment.this != null)
								DialogS_UserChannel_EditComment.this.dismiss();
							
						}
					}, 500);
				}
				
			}
		}, 100);
	}
	
	/**
	 * The back key closes the dialog through cancelDialog, like the close button; returning true
	 * marks the press as handled.
	 */
	@Override
	public boolean onPressed_Back()
	{
		cancelDialog();
		return true;
	}
}

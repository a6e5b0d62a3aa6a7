/*
 * Builds a settings screen with two tabs, a one-to-one inquiry form and a song request form, and
 * shows one of them at a time inside a scroll view under the title bar and tab strip. Each tab
 * selection destroys the current panel and builds a new one. The static flags mIsChanged and
 * mIsOneToOneInquiry are shared by the screen, both panels and the leave dialog. While mIsChanged
 * is set, switching tabs or pressing back first shows Dialog_Page_Leave, and confirming it clears
 * the flag and then switches tab or leaves. On submit, each panel checks its rows in order, adds
 * app and device details to the text and sends a JMM_User_Inquiry; a zero result code shows a
 * toast, clears the flag and closes the screen.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMTable;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;
import com.cyrerio.everysing.server.message.JMM_User_Inquiry;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

/**
 * The content root holds three views stacked vertically: the title bar, the tab strip and a scroll
 * view. The scroll view holds whichever panel the tab strip built last.
 */
public class C4Settings_07CustomerCenter extends MLContent
{
	private ScrollView mSV_Main = null;
	/**
	 * The panel currently inside mSV_Main. It is replaced on every tab selection, and the old
	 * panel's destroy() is called first.
	 */
	private CustomerCenter mCenter = null;
	/**
	 * Static, so the screen, both panels and the leave dialog all share it, and it keeps its value
	 * from one instance of this screen to the next. Any text watcher in a panel sets it. A
	 * confirmed leave or a successful send clears it.
	 */
	public static boolean mIsChanged = false;
	/**
	 * Static flag for the tab on show: true for the inquiry tab, false for the song request tab.
	 * onPressed_Back reads it to choose the leave dialog type.
	 */
	public static boolean mIsOneToOneInquiry = true;
	private VS_Tab mVS_Tab;
	/**
	 * Static title text. The one-argument constructor sets it and on0Create reads it. The
	 * no-argument constructor leaves whatever value an earlier instance set.
	 */
	public static String mString;
	private Dialog_Type mState = Dialog_Type.T0_Initial;
	public String mDialog;
	public E_InquiryType mInquiryType;
	
	/**
	 * Writes to JMLog at error level with a fixed prefix.
	 */
	private static void log(String pLog)
	{
		JMLog.e("C4Settings_09CustomerCenter] " + pLog);
	}
	
	public C4Settings_07CustomerCenter()
	{}
	
	public C4Settings_07CustomerCenter(String pString)
	{
		super();
		mString = pString;
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// Starts an IgawCommon session only when the preference is enabled. on7Pause ends the
		// session under the same check, so starts and ends stay paired as long as the preference
		// does not change between them.
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
			IgawCommon.startSession(Tool_App.getContext());
	}
	
	@Override
	public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
			IgawCommon.endSession();
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();
		
		// The title bar is added to the vertical root first so that it sits at the top. Its left
		// button uses the same settings drawable for both states.
		CMTitleBar lTitleBar = new CMTitleBar(this.getMLContent());
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
		
		this.getRoot().setBackgroundColor(0xFFFFFFFF);
		
		lTitleBar.setTitle(mString);
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
		
		// Chromecast를 붙입니다.
		if (Tool_App.isAbleToChromecast())
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		
		this.getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// The order of this array fixes the tab positions used throughout the class: 0 is the
		// one-to-one inquiry and 1 is the song request.
		String[] lTabButtons = {LSA.Settings.OneToOneInquiry.get(), LSA.Settings.RequestSong.get()};
		mVS_Tab = new VS_Tab(this.getMLContent(), lTabButtons, 1080, 155, 68){
			// Rebuilds the panel. It empties the scroll view, calls destroy() on the old panel,
			// then creates a new panel for the position, so anything typed in the old panel is
			// discarded. It writes into mSV_Main, which must already exist when this runs.
			public void onSelected(int pPosition)
			{
				super.onSelected(pPosition);
				
				mSV_Main.removeAllViews();
				
				if (mCenter != null)
					mCenter.destroy();
				
				switch (pPosition)
				{
					case 0:
						mCenter = new C0_OneToOneInquiry(this.getMLContent());
						break;
					case 1:
						mCenter = new C1_RequestSong(this.getMLContent());
						break;
				}
				
				mSV_Main.addView(
						mCenter.getView(),
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			// User taps come here instead of going straight to onSelected. With unsaved edits, a
			// leave dialog is shown and the tab does not change; otherwise the tab is switched at
			// once.
			public void onItemClicked(int pPosition)
			{
				switch (pPosition) {
					case 0:
						if(mIsChanged == true) {
							new Dialog_Page_Leave(Dialog_Type.T4_RequestOneToOneInquiry);
						}
						else {
							mIsOneToOneInquiry = true;
							// setSelected moves the strip's highlight and onSelected swaps the
							// panel. Both are called so that the two stay in step.
							mVS_Tab.setSelected(0);
							mVS_Tab.onSelected(0);
						}
					break;
					case 1:
						if(mIsChanged == true) {
							new Dialog_Page_Leave(Dialog_Type.T3_RequestSong);
						}
						else {
							// The song request tab needs a logged-in user. When no user is logged
							// in, doLoginedJob is started instead, and its callback selects tab 0,
							// the inquiry tab.
							if(Manager_Login.isLogined()) {
								mIsOneToOneInquiry = false;
								mVS_Tab.setSelected(1);
								mVS_Tab.onSelected(1);
							}
							else {
								Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener(){
									public void onLoginUpdated()
									{
										mIsOneToOneInquiry = true;
										mVS_Tab.setSelected(0);
										mVS_Tab.onSelected(0);
									}
								});
							}
						}
						break;
					default:
					break;
				}
			};
		};
		
		this.getRoot().addView(
				mVS_Tab.getView(),
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		
		mVS_Tab.getView().setBackgroundColor(Color.rgb(237,237,237));
		mVS_Tab.setTextColor(Color.rgb(114,114,114), 0xFFFFFFFF, 0xFFFFFFFF);
		mVS_Tab.setDrawableColor(Color.rgb(114,114,114), 0, Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(114, 114, 114), Color.rgb(85, 85, 85));

		// Created after the tab strip but before the first onSelected call below, because that
		// call adds the panel into it. A weight of 1.0 gives it the space left under the title bar
		// and the tabs.
		mSV_Main = new ScrollView(this.getMLActivity());
		this.getRoot().addView(mSV_Main, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		
		// The screen always opens on the inquiry tab.
		mIsOneToOneInquiry = true;
		mVS_Tab.onSelected(0);
		mVS_Tab.setSelected(0);
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		switch (pRefreshContent)
		{
		// A refresh with code -101 moves to the song request tab, but only if the user is logged
		// in at that moment. All codes are also passed to the base class first.
		case -101:
			if(Manager_Login.isLogined()) {
				mIsOneToOneInquiry = false;
				mVS_Tab.setSelected(1);
				mVS_Tab.onSelected(1);
			}
			break;
		}
	}
	
	/**
	 * Returns true to consume the back press while a leave dialog is shown, and false when nothing
	 * was edited so the base handles it. With edits, the dialog type comes from
	 * mIsOneToOneInquiry: T1_RequestSong_Back when it is true, T2_OneToOneInquiry_Back when it is
	 * false.
	 */
	public boolean onPressed_Back()
	{
		if(mIsChanged == true) {
			if(mIsOneToOneInquiry == true) {
				new Dialog_Page_Leave(Dialog_Type.T1_RequestSong_Back);
			}
			else {
				new Dialog_Page_Leave(Dialog_Type.T2_OneToOneInquiry_Back);
			}
		}
		else {
			mIsChanged = false;
			return false;
		}
		return true;
	}
	
	/**
	 * Each constant carries the prompt that Dialog_Page_Leave shows. The text is read from LSA
	 * once, when the enum is first initialized. T1 and T2 lead to leaving the screen; T3 and T4
	 * lead to switching tabs.
	 */
	public static enum Dialog_Type {
		T0_Initial(""),
		T1_RequestSong_Back(LSA.Settings.InquiryCancel.get()),
		T2_OneToOneInquiry_Back(LSA.Settings.RequestSongCancel.get()),
		T3_RequestSong(LSA.Settings.InquiryCancel.get()),
		T4_RequestOneToOneInquiry(LSA.Settings.RequestSongCancel.get());
		private String mText;
		private Dialog_Type(String pText) {
			mText = pText;
		}
	};
	
    /**
     * Creating an instance shows the dialog at once, and no reference to it is kept. Touching
     * outside does not close it. The submit listener is the only code here that acts on the user's
     * answer.
     */
    public class Dialog_Page_Leave
	{
		private Dialog_Page_Leave(final Dialog_Type pType)
		{
			new Dialog_Basic(pType.mText)
			.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>(){
				public void onDialogResult(Dialog_Basic pDialog)
				{
					// The flags are cleared first, so the panel rebuilt below starts clean.
					// mIsOneToOneInquiry is reset to true and is set to false again only if the
					// song tab is actually shown.
					pDialog.dismiss();
					mIsChanged = false;
					mIsOneToOneInquiry = true;
					
					// T3 leads to the song request tab, behind the same login gate as in
					// onItemClicked.
					if(pType.equals(Dialog_Type.T3_RequestSong)) {
						if(Manager_Login.isLogined()) {
							mIsOneToOneInquiry = false;
							mVS_Tab.setSelected(1);
							mVS_Tab.onSelected(1);
						}
						else {
							Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener(){
								public void onLoginUpdated()
								{
									mIsOneToOneInquiry = true;
									mVS_Tab.setSelected(0);
									mVS_Tab.onSelected(0);
								}
							});
						}
					}
					if(pType.equals(Dialog_Type.T4_RequestOneToOneInquiry)) {
						mVS_Tab.setSelected(0);
						mVS_Tab.onSelected(0);
					}
					// The back types close the whole screen through back() instead of switching
					// tabs.
					if(pType.equals(Dialog_Type.T1_RequestSong_Back) ||
							pType.equals(Dialog_Type.T2_OneToOneInquiry_Back)) {
						C4Settings_07CustomerCenter.this.getMLContent().back();
					}
				}
			}).show().getDialog().setCanceledOnTouchOutside(false);
		}
	}
	
	/**
	 * Base for both panels: a vertical MLLinearLayout with centered content, plus helpers for
	 * dividers and gray labels. The tab strip calls destroy() before it replaces a panel.
	 */
	private static abstract class CustomerCenter extends MLLinearLayout
	{
		abstract void destroy();
		
		public C4Settings_07CustomerCenter getParentCustomerCenter()
		{
			// The cast succeeds only when the panel was built with this screen's MLContent, which
			// is how onSelected creates both panels.
			return (C4Settings_07CustomerCenter) this.getMLContent();
		}
		
		public CustomerCenter(MLContent pContent)
		{
			super(pContent, MLLinearLayout.MLLinearLayout_Style.Vertical);
			
			this.getView().setGravity(Gravity.CENTER);
		}
		
		protected void addDivider()
		{
			// A 1dp light gray line across the full width, used between form rows.
			View div = new View(this.getMLActivity());
			div.setBackgroundColor(0xFFE9E9E9);
			this.getView().addView(div, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
		}
		
		public TextView createGrayLabel(String pText)
		{
			// Uses a white background and no vertical padding.
			return createGrayLabel(pText, 0xFFFFFFFF, 0.0f);
		}
		
		/**
		 * pPadding applies only to the top and bottom; the left and right padding are a fixed 30.
		 * The text is 15dp gray and centered.
		 */
		public TextView createGrayLabel(String pText, int pBackgroundColor, float pPadding)
		{
			TextView lTV_SubTitle = new TextView(this.getMLActivity());
			lTV_SubTitle.setText(pText);
			lTV_SubTitle.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_SubTitle.setBackgroundColor(pBackgroundColor);
			lTV_SubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
			lTV_SubTitle.setGravity(Gravity.CENTER);
			lTV_SubTitle.setPadding(Tool_App.dp(30), Tool_App.dp(pPadding), Tool_App.dp(30), Tool_App.dp(pPadding));
			return lTV_SubTitle;
		}
	}
	
	/**
	 * The inquiry form panel. Its rows are built by the Field objects in this order: name, email,
	 * inquiry type, content and privacy clause, with a divider after each. The send button comes
	 * last.
	 */
	private static class C0_OneToOneInquiry extends CustomerCenter {
		/**
		 * Maps each inquiry-type label on screen to its E_InquiryType. It is filled in
		 * Field_3InquiryType.addViewsToJoin, and the picker lists its keys.
		 */
		private JMTable<String, E_InquiryType> mDialog;
		/**
		 * Sent as Call_InquiryType. It starts as Etc, which matches the Miscellaneous label the
		 * type button shows before any choice is made.
		 */
		private E_InquiryType mSelectedInquiryType = E_InquiryType.Etc;
		
		public C0_OneToOneInquiry(MLContent pContent)
		{
			// The Field objects declared further down already exist at this point, because Java
			// runs instance field initializers after super() returns and before the rest of the
			// constructor body.
			super(pContent);
			
			this.addView(createGrayLabel(LSA.Settings.PleaseWriteInquiry.get(), 0xFFFFFFFF, 15.0f), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
			this.addDivider();
			m1UserName.addViewsToJoin();
			this.addDivider();
			m2Email.addViewsToJoin();
			this.addDivider();
			m3InquiryType.addViewsToJoin();
			this.addDivider();
			m4Content.addViewsToJoin();
			this.addDivider();
			m5Clause.addViewsToJoin();
			this.addDivider();
			
			// The label box sits centered in the 1080 by 230 layout: x=380 with width 320 gives
			// 380+320+380 = 1080, and y=60 with height 110 gives 60+110+60 = 230. The two
			// RoundRectDrawables differ only in color, one for the normal state and one for the
			// pressed state.
			MLScalableLayout lSL_Button = new MLScalableLayout(this.getMLContent(), 1080, 230);
			RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080, 230, new RectF(380, 60, 380, 60), Color.rgb(83, 188, 237), 60, 60, Style.FILL_AND_STROKE);
			RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080, 230, new RectF(380, 60, 380, 60), Color.rgb(37, 93, 125), 60, 60, Style.FILL_AND_STROKE);
			lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
			MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Settings.ContactUs.get(), 50, 380, 60, 320, 110);
			lTV_Button.getView().setTextColor(Color.WHITE);
			lTV_Button.getView().setGravity(Gravity.CENTER);
			this.addView(lSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
			
			lSL_Button.getView().setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					v.requestFocus();
					
					// Validation stops at the first field that fails, and that field shows its own
					// toast.
					if (checkForm() == true)
					{
						// The content is lowercased and trimmed before sending, so "  Hello App "
						// becomes "hello app". The name and email are sent as typed.
						String content = m4Content.getValue().toLowerCase().trim();
						String lInquiry = content;
						// The progress dialog is shown before the request starts and is dismissed
						// only in the result listener.
						final Dialog_Progress_Indeterminate dp = new Dialog_Progress_Indeterminate(getMLContent());
						
						dp.show();
						
						// Device details follow the text in this order: a blank line and the app
						// version, a blank line and the model, then the brand and the OS release,
						// each on its own line.
						lInquiry += "\n\nApp Version: " + Tool_App.getAppVersionName();
						lInquiry += "\n\nModel: " + Build.MODEL;
						lInquiry += "\nBrand: " + Build.BRAND;
						lInquiry += "\nOS Version: " + Build.VERSION.RELEASE;
						
						log("inquiryType:" + mSelectedInquiryType);
						JMM_User_Inquiry jmm = new JMM_User_Inquiry();
						jmm.Call_InquiryType = mSelectedInquiryType;
						
						jmm.Call_Name = m1UserName.getValue();
						jmm.Call_Inquiry = lInquiry;
						jmm.Call_EMail = m2Email.getValue();
						
						// The request runs through the sender and reports to this listener. On a
						// non-zero result code the progress dialog closes and the form stays as
						// filled, with no message from this code.
						Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Inquiry>()
						{
							public void onResult(JMM_User_Inquiry jmm)
							{
								dp.dismiss();
								
								// Only code 0 counts as success. It shows a toast, clears
								// mIsChanged and leaves the screen.
								if (jmm.Reply_ZZ_ResultCode == 0)
								{
									Tool_App.toastL(LSA.Settings.YourQuestionHasBeenRegistered.get());
									mIsChanged = false;
									getMLContent().back();
								}
							}
						}).start();
					}
				}
			});
		}
		
		/**
		 * Row caption in black 15dp text. Each field row puts it to the left of its input.
		 */
		private TextView createBlackLabel(String pText)
		{
			TextView ret = new TextView(getMLActivity());
			ret.setText(pText);
			ret.setTextColor(Color.BLACK);
			ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
			return ret;
		}
		
		private LinearLayout createDualView(View pView1, View pView2)
		{
			LinearLayout ret = new LinearLayout(getMLActivity());
			ret.setOrientation(LinearLayout.HORIZONTAL);
			ret.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			ret.addView(pView1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
			
			LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f);
			llp2.leftMargin = Tool_App.dp(5);
			ret.addView(pView2, llp2);
			return ret;
		}
		
		void destroy()
		{}
		
		/**
		 * These are field initializers so that the constructor can call addViewsToJoin on them.
		 * Each one is an inner instance tied to this panel.
		 */
		private Field_1UserName m1UserName = new Field_1UserName();
		private Field_2Email m2Email = new Field_2Email();
		private Field_3InquiryType m3InquiryType = new Field_3InquiryType();
		private Field_4Content m4Content = new Field_4Content();
		private Field_5Clause m5Clause = new Field_5Clause();
		
		// The inquiry type always has a selection, so it is not validated here.
		private boolean checkForm()
		{
			if (m1UserName.checkValid() == false)
				return false;
			if (m2Email.checkValid() == false)
				return false;
			if (m4Content.checkValid() == false)
				return false;
			if (m5Clause.checkValid() == false)
				return false;
			return true;
		}
		
		/**
		 * A form row. addViewsToJoin builds the row's views and adds them to the panel, getValue
		 * reads the entry, and checkValid reports problems to the user. addViewsToJoin must run
		 * before the other two, because it creates the views they read.
		 */
		private abstract static class Field<T>
		{
			abstract void addViewsToJoin();
			abstract T getValue();
			abstract boolean checkValid();
			
		}
		
		private class Field_1UserName extends Field<String>
		{
			private MLEditText m1ET_UserName;
			
			@Override
			void addViewsToJoin()
			{
				// Builds a horizontal row with the caption on the left and an edit text that fills
				// the rest.
				MLLinearLayout lLL_Name = new MLLinearLayout(C0_OneToOneInquiry.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_Name.addView(C0_OneToOneInquiry.this.createBlackLabel(LSA.Audition.Name.get()), 90, 20, 0, 2, 20, 0);
				
				m1ET_UserName = new MLEditText(C0_OneToOneInquiry.this.getMLContent());
				m1ET_UserName.getView().setHint(LSA.Settings.NameHint.get());
				m1ET_UserName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				// The name is prefilled before the watcher is attached, so the prefill does not
				// set mIsChanged; any later edit does.
				m1ET_UserName.setText(Manager_Login.getUser().mName);
				m1ET_UserName.getView().setBackgroundColor(0xFFFFFFFF);
				m1ET_UserName.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m1ET_UserName.getView().setTextColor(Color.BLACK);
				
				m1ET_UserName.getView().addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});
				
				lLL_Name.addView(m1ET_UserName.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				
				C0_OneToOneInquiry.this.addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}
			
			@Override
			boolean checkValid()
			{
				// Only an empty name fails. The text is not trimmed here, so a name made of spaces
				// passes. On failure the field is cleared and focused.
				String text = m1ET_UserName.getText();
				if (text.length() < 1)
				{
					Tool_App.toastL(LSA.Error.NameTooShort.get());
					m1ET_UserName.clearAndRequestFocus();
					return false;
				}
				
				return true;
			}
			
			@Override
			String getValue()
			{
				return m1ET_UserName.getText();
			}
		}
		
		private class Field_2Email extends Field<String>
		{
			private MLEditText m2ET_Email;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Email = new MLLinearLayout(C0_OneToOneInquiry.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Email.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_Email.addView(C0_OneToOneInquiry.this.createBlackLabel(LSA.Basic.Email.get()), 90, 20, 0, 2, 20, 0);
				
				m2ET_Email = new MLEditText(C0_OneToOneInquiry.this.getMLContent());
				m2ET_Email.getView().setHint(LSA.u("name@example.com"));
				m2ET_Email.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				m2ET_Email.setText(Manager_Login.getUser().mEmail);
				m2ET_Email.getView().setBackgroundColor(0xFFFFFFFF);
				m2ET_Email.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m2ET_Email.getView().setTextColor(Color.BLACK);
				
				m2ET_Email.getView().addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});
				
				lLL_Email.addView(m2ET_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				
				C0_OneToOneInquiry.this.addView(lLL_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}
			
			@Override
			boolean checkValid()
			{
				String text = m2ET_Email.getText().toString().trim();
				if (text.length() < 1)
				{
					Tool_App.toastL(LSA.Settings.PleaseEnterAnEmailAddress.get());
					m2ET_Email.clearAndRequestFocus();
					return false;
				}
				
				if (text.contains("@") == false || text.contains(".") == false)
				{
					Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
					m2ET_Email.clearAndRequestFocus();
					return false;
				}
				
				return true;
			}
			
			@Override
			String getValue()
			{
				// Returns the text untrimmed, unlike the value checkValid tested.
				return m2ET_Email.getText();
			}
		}
		
		/**
		 * The inquiry-type row: a gray rounded button whose label shows the chosen type and opens
		 * a picker of the types in mDialog.
		 */
		private class Field_3InquiryType extends Field<String>
		{

			private MLScalableLayout mSL_Button;
			private MLTextView m3ET_InquiryType;
			@Override
			void addViewsToJoin()
			{
				// Seven label-to-type pairs. The labels come from LSA, and both the picker and the
				// lookup below use the same keys.
				mDialog = new JMTable<String, E_InquiryType>(String.class, E_InquiryType.class);
				mDialog.add(LSA.Settings.MembershipAccount.get(), E_InquiryType.Account);
				mDialog.add(LSA.Settings.Login.get(), E_InquiryType.SignIn);
				mDialog.add(LSA.Basic.Service.get(), E_InquiryType.Service);
				mDialog.add(LSA.Search.Song.get(), E_InquiryType.Song);
				mDialog.add(LSA.Basic.Audition.get(), E_InquiryType.Audition);
				mDialog.add(LSA.Settings.Ads.get(), E_InquiryType.Advertisement);
				mDialog.add(LSA.Settings.Miscellaneous.get(), E_InquiryType.Etc);
				
				MLLinearLayout lLL_InquiryType = new MLLinearLayout(C0_OneToOneInquiry.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_InquiryType.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_InquiryType.addView(C0_OneToOneInquiry.this.createBlackLabel(LSA.Settings.InquiryType.get()), 90, 20, 0, 2, 20, 0);
				
				mSL_Button = new MLScalableLayout(C0_OneToOneInquiry.this.getMLContent(), 830, 110);
				RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(830, 110, new RectF(30, 5, 250, 5), Color.rgb(162, 162, 162), 45, 45, Style.FILL_AND_STROKE);
				RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(830, 110, new RectF(30, 5, 250, 5), Color.rgb(114, 114, 114), 45, 45, Style.FILL_AND_STROKE);
				mSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
				m3ET_InquiryType = mSL_Button.addNewTextView(LSA.Settings.Miscellaneous.get(), 50, 30, 10, 550, 90);
				m3ET_InquiryType.getView().setTextColor(Color.WHITE);
				m3ET_InquiryType.getView().setGravity(Gravity.CENTER);
				m3ET_InquiryType.getView().setSingleLine();
				lLL_InquiryType.addView(mSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 0, 0, 0);
				
				// The whole row is clickable, not only the button. Opening the picker sets
				// mIsChanged even if the user then picks nothing.
				lLL_InquiryType.getView().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v)
					{
						mIsChanged = true;
						final Dialog_MultipleItemView inquiryDialog = new Dialog_MultipleItemView(LSA.Settings.InquiryType.get(), 92);

						// One 512 by 92 tappable item per label. t is final, so each item's
						// listener keeps its own label.
						for (final String t : mDialog.getKeyVector())
						{
							MLScalableLayout lSL_InquiryWrapper = new MLScalableLayout(C0_OneToOneInquiry.this.getMLContent(), 512, 92);
							lSL_InquiryWrapper.getView().setClickable(true);
							
							lSL_InquiryWrapper.getView().setOnClickListener(new OnClickListener()
							{
								public void onClick(View view)
								{
									// Choosing an item dismisses the picker, shows its label and
									// looks up its type through mDialog, so the label on screen
									// and the type sent always come from the same key.
									inquiryDialog.dismiss();
									m3ET_InquiryType.setText(t);
									mSelectedInquiryType = mDialog.getValueWithKey(t);
								}
							});
							
							MLTextView lTV_Inquiry = lSL_InquiryWrapper.addNewTextView(t, 29, 34, 28, 430, 46);
							lTV_Inquiry.setGravity(Gravity.CENTER_VERTICAL);
							lTV_Inquiry.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
							
							inquiryDialog.addView(lSL_InquiryWrapper.getView());
						}
						
						// Touching outside does not close the picker.
						inquiryDialog.show().getDialog().setCanceledOnTouchOutside(false);
					}
				});
				C0_OneToOneInquiry.this.addView(lLL_InquiryType.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}

			
			@Override
			String getValue()
			{
				return null;
			}
			
			@Override
			boolean checkValid()
			{
				return false;
			}
		}
		
		private class Field_4Content extends Field<String>
		{
			private MLEditText m4Content;
			private boolean m4Content_IsDuplicated = true;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Content = new MLLinearLayout(C0_OneToOneInquiry.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Content.getView().setBackgroundColor(0xFFFFFFFF);
				
				m4Content = new MLEditText(C0_OneToOneInquiry.this.getMLContent());
				// A multi-line box at least seven lines tall, with text starting at the top left.
				m4Content.getView().setMinLines(7);
				m4Content.getView().setHint(LSA.Settings.EnterInquiry.get());
				m4Content.getView().setGravity(Gravity.LEFT | Gravity.TOP);
				m4Content.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				m4Content.getView().setBackgroundColor(0xFFFFFFFF);
				m4Content.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m4Content.getView().setTextColor(Color.BLACK);
				
				m4Content.getView().addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});
				
				lLL_Content.addView(m4Content.getView(), MLLinearLayout_LayoutType.AllMatch, 0, 0, 0, 0);
				
				C0_OneToOneInquiry.this.addView(lLL_Content.getView(), MLLinearLayout_LayoutType.AllMatch, 8, 6, 8, 8);
			}
			
			@Override
			boolean checkValid()
			{
				// Only emptiness fails. As with the name, the text is not trimmed here.
				String text = m4Content.getText();
				if (text.length() < 1)
				{
					Tool_App.toastL(LSA.Error.YourInquiryTooShort.get());
					m4Content.clearAndRequestFocus();
					return false;
				}
				
				return true;
			}
			
			
			@Override
			String getValue()
			{
				return m4Content.getText();
			}
		}
		/**
		 * The privacy consent row. The left part toggles a check mark and the right part opens the
		 * full policy. checkForm uses only its checkValid.
		 */
		private class Field_5Clause extends Field<String>
		{
			private OnClickListener mShowPrivacyPolicyClickListener = new OnClickListener()
			{
				
				public void onClick(View v)
				{
					log("mShowPrivacyPolicyClickListener onClick");
					// Opens the policy page in a CUser_Join_Clause content, with the app's
					// language and country ISO codes added as query parameters.
					C0_OneToOneInquiry.this.getMLContent().startContent(new CUser_Join_Clause(LSA.Settings.CollectionAndUseOfPersonalInformation.get(), "http://board.service.example/user/privacy_join_agree.html" + "?lang=" + Tool_App.getLanguageISO() + "&country=" + Tool_App.getCountryISO()));
				}
			};
			private MLImageView mIV_PrivacyPolicy_CheckBox;
			/**
			 * Starts unchecked, so each newly built panel needs a fresh agreement.
			 */
			private boolean mIsCheckPrivacyPolicy = false;
			private OnClickListener mPrivacyPolicyClickListener = new OnClickListener()
			{
				
				public void onClick(View v)
				{
					// Flips the current state.
					Field_5Clause.this.setCheckPrivacyPolicy(mIsCheckPrivacyPolicy == false);
				}
			};
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Clause = new MLLinearLayout(C0_OneToOneInquiry.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Clause.getView().setBackgroundColor(0xFFFFFFFF);
				
				// This local layout hides the panel's m5Clause field for the rest of the method.
				MLScalableLayout m5Clause = new MLScalableLayout(C0_OneToOneInquiry.this.getMLContent(), 1242, 235);
				m5Clause.getView().setBackgroundColor(0xFFFFFFFF);
				{
					{
						MLScalableLayout lSL_PrivacyPolicyButton = new MLScalableLayout(C0_OneToOneInquiry.this.getMLContent(), 1242, 155);
						// The 1242 by 155 bordered box sits 40 below the top of the 235-high
						// layout, which leaves 40 below it: 40+155+40 = 235.
						m5Clause.addView(lSL_PrivacyPolicyButton.getView(), 0, 40, 1242, 155);
						
						{
							RoundRectDrawable lCD_Background_PrivacyPolicy = new RoundRectDrawable(1242, 155, new RectF(40, 2, 40, 2), Color.rgb(226, 226, 226), 20, 20, Style.STROKE);
							lSL_PrivacyPolicyButton.setBackgroundDrawable(lCD_Background_PrivacyPolicy);
						}
						// 중간 divider
						{
							View div_PrivacyPolicy = new View(C0_OneToOneInquiry.this.getMLActivity());
							div_PrivacyPolicy.setBackgroundColor(Color.rgb(226, 226, 226));
							lSL_PrivacyPolicyButton.addView(div_PrivacyPolicy, 745, 0, 2, 155);
						}
						// 왼쪽
						{
							// 전체
							MLScalableLayout lSL_PrivacyPolicyButton_Left = new MLScalableLayout(C0_OneToOneInquiry.this.getMLContent(), 695, 155);
							// The left area spans x 45 to 740 (45+695) and the right area spans
							// 740 to 1195 (740+455). The 2-wide divider at 745 therefore lies just
							// inside the right area.
							lSL_PrivacyPolicyButton.addView(lSL_PrivacyPolicyButton_Left.getView(), 45, 0, 695, 155);
							
							// Tapping anywhere in the left area toggles consent, not only the
							// check image.
							lSL_PrivacyPolicyButton_Left.getView().setOnClickListener(mPrivacyPolicyClickListener);
							{
								// 체크 박스
								mIV_PrivacyPolicy_CheckBox = lSL_PrivacyPolicyButton_Left.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_common_radiobtn_check_blue_n, R.drawable.zz_common_radiobtn_check_blue_n), 40, 47.5f, 60, 60);
								// 텍스트
								MLTextView lTV_PrivacyPolicy = lSL_PrivacyPolicyButton_Left.addNewTextView(LSA.Settings.AgreePrivacyPolicy.get(), 43, 150, 0, 540, 155);
								lTV_PrivacyPolicy.setTextColor(Clrs.Text_Clause_GrayDark.getARGB());
								lTV_PrivacyPolicy.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
							}
						}
						// 오른쪽
						{
							// 전체
							MLScalableLayout lSL_PrivacyPolicyButton_Right = new MLScalableLayout(C0_OneToOneInquiry.this.getMLContent(), 455, 155);
							lSL_PrivacyPolicyButton.addView(lSL_PrivacyPolicyButton_Right.getView(), 740, 0, 455, 155);
							
							lSL_PrivacyPolicyButton_Right.getView().setOnClickListener(mShowPrivacyPolicyClickListener);
							{
								// 텍스트
								MLTextView lTV_ShowPrivacyPolicy = lSL_PrivacyPolicyButton_Right.addNewTextView(LSA.Audition.ShowAllTerms.get(),
																						 43, 0, 0, 330, 155);
								lTV_ShowPrivacyPolicy.setTextColor(Clrs.Text_Clause_GrayDark.getARGB());
								lTV_ShowPrivacyPolicy.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
								// 화살표
								lSL_PrivacyPolicyButton_Right.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_icon_btn_policy_n, R.drawable.zz_icon_btn_policy_p), 365, 37.5f, 80, 80);
							}
						}
					}
				}
				
				lLL_Clause.addView(m5Clause.getView(), MLLinearLayout_LayoutType.AllMatch, 0, 0, 0, 0);
				
				C0_OneToOneInquiry.this.addView(lLL_Clause.getView(), MLLinearLayout_LayoutType.AllMatch, 8, 6, 8, 8);
			}
			
			@Override
			boolean checkValid()
			{
				// Fails with a toast while unchecked. There is no field to clear or focus.
				if (mIsCheckPrivacyPolicy == false)
				{
					Tool_App.toastL(LSA.Settings.AgreePrivacyPolicyToast.get());
					return false;
				}
				
				return true;
			}
			
			/**
			 * Stores the state and swaps the check image: the _n drawable when unchecked and the
			 * _s drawable when checked. The same image is used for both button states.
			 */
			private void setCheckPrivacyPolicy(boolean pIsCheckPrivacyPolicy)
			{
				mIsCheckPrivacyPolicy = pIsCheckPrivacyPolicy;
				if (mIsCheckPrivacyPolicy == false)
					mIV_PrivacyPolicy_CheckBox.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_radiobtn_check_blue_n, R.drawable.zz_common_radiobtn_check_blue_n));
				else
					mIV_PrivacyPolicy_CheckBox.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_common_radiobtn_check_blue_s, R.drawable.zz_common_radiobtn_check_blue_s));
			}
			
			
			@Override
			String getValue()
			{
				return null;
			}
		}
	}
	
	/**
	 * The song request panel. It has the same layout and flow as the inquiry panel, with rows for
	 * name, email, song title, artist name and artist country, and it always sends the
	 * RequestNewSong type.
	 */
	private static class C1_RequestSong extends CustomerCenter
	{
		public C1_RequestSong(MLContent pContent)
		{
			super(pContent);
			this.addView(createGrayLabel(LSA.Settings.PleaseApplyTheSong.get(), 0xFFFFFFFF, 15.0f), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
			this.addDivider();
			m1UserName.addViewsToJoin();
			this.addDivider();
			m2Email.addViewsToJoin();
			this.addDivider();
			m3SongTitle.addViewsToJoin();
			this.addDivider();
			m4ArtistName.addViewsToJoin();
			this.addDivider();
			m5ArtistNation.addViewsToJoin();
			this.addDivider();
			
			MLScalableLayout lSL_Button = new MLScalableLayout(this.getMLContent(), 1080, 230);
			RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1080, 230, new RectF(380, 60, 380, 60), Color.rgb(83, 188, 237), 60, 60, Style.FILL_AND_STROKE);
			RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1080, 230, new RectF(380, 60, 380, 60), Color.rgb(37, 93, 125), 60, 60, Style.FILL_AND_STROKE);
			lSL_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));
			MLTextView lTV_Button = lSL_Button.addNewTextView(LSA.Settings.Request.get(), 50, 380, 60, 320, 110);
			lTV_Button.setTextColor(Color.WHITE);
			lTV_Button.setGravity(Gravity.CENTER);
			this.addView(lSL_Button.getView(), MLLinearLayout_LayoutType.WrapContent, 0, 10, 0, 0);
			
			lSL_Button.getView().setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					v.requestFocus();
					
					if (checkForm() == true)
					{
						// All three song values are trimmed. Calling toString() on the returned
						// String leaves the value unchanged.
						String songTitle  = m3SongTitle.getValue().toString().trim();
						String artistName = m4ArtistName.getValue().toString().trim();
						String artistNation = m5ArtistNation.getValue().toString().trim();
						// Each value becomes a blank line followed by its LSA label, ": " and the
						// value. An empty country still produces its label line, with nothing
						// after the colon.
						String lInquiry = "\n\n" + LSA.Settings.SongTitle.get() + ": " 	 + songTitle
														 + "\n\n" + LSA.Settings.ArtistName.get() + ": " + artistName
														 + "\n\n" + LSA.Settings.ArtistCountry.get() + ": "   + artistNation;
						final Dialog_Progress_Indeterminate dp = new Dialog_Progress_Indeterminate(getMLContent());
						
						dp.show();
						
						lInquiry += "\n\nApp Version: " + Tool_App.getAppVersionName();
						lInquiry += "\n\nModel: " + Build.MODEL;
						lInquiry += "\nBrand: " + Build.BRAND;
						lInquiry += "\nOS Version: " + Build.VERSION.RELEASE;
						
						JMM_User_Inquiry jmm = new JMM_User_Inquiry();
						// The type is fixed, so this panel has no type picker.
						jmm.Call_InquiryType = E_InquiryType.RequestNewSong;
						jmm.Call_Name = m1UserName.getValue();
						jmm.Call_Inquiry = lInquiry;
						jmm.Call_EMail = m2Email.getValue();
						
						Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Inquiry>()
						{
							public void onResult(JMM_User_Inquiry jmm)
							{
								dp.dismiss();
								
								// Same success rule as the inquiry form: code 0 shows a toast,
								// clears mIsChanged and leaves the screen.
								if (jmm.Reply_ZZ_ResultCode == 0)
								{
									Tool_App.toastL(LSA.Settings.RequestCompleted.get());
									mIsChanged = false;
									getMLContent().back();
								}
							}
						}).start();
					}
				}
			});
		}
		
		private TextView createBlackLabel(String pText)
		{
			TextView ret = new TextView(getMLActivity());
			ret.setText(pText);
			ret.setTextColor(Color.BLACK);
			ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
			return ret;
		}
		
		private LinearLayout createDualView(View pView1, View pView2)
		{
			LinearLayout ret = new LinearLayout(getMLActivity());
			ret.setOrientation(LinearLayout.HORIZONTAL);
			ret.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			ret.addView(pView1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
			
			LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f);
			llp2.leftMargin = Tool_App.dp(5);
			ret.addView(pView2, llp2);
			return ret;
		}
		
		void destroy()
		{}
		
		private Field_1UserName m1UserName = new Field_1UserName();
		private Field_2Email m2Email = new Field_2Email();
		private Field_3SongTitle m3SongTitle = new Field_3SongTitle();
		private Field_4ArtistName m4ArtistName = new Field_4ArtistName();
		private Field_5ArtistNation m5ArtistNation = new Field_5ArtistNation();
		
		private boolean checkForm()
		{
			if (m1UserName.checkValid() == false)
				return false;
			if (m2Email.checkValid() == false)
				return false;
			if (m3SongTitle.checkValid() == false)
				return false;
			if (m4ArtistName.checkValid() == false)
				return false;
			if (m5ArtistNation.checkValid() == false)
				return false;
			return true;
		}
		
		private abstract static class Field<T>
		{
			abstract void addViewsToJoin();
			abstract T getValue();
			abstract boolean checkValid();
			
		}
		
		private class Field_1UserName extends Field<String>
		{
			private MLEditText m1ET_UserName;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Name = new MLLinearLayout(C1_RequestSong.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Name.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_Name.addView(C1_RequestSong.this.createBlackLabel(LSA.Audition.Name.get()), 110, 20, 0, 2, 20, 0);
				
				m1ET_UserName = new MLEditText(C1_RequestSong.this.getMLContent());
				m1ET_UserName.setText(Manager_Login.getUser().mName);
				m1ET_UserName.getView().setBackgroundColor(0xFFFFFFFF);
				m1ET_UserName.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m1ET_UserName.getView().setTextColor(Color.BLACK);
				
				m1ET_UserName.getView().addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});
				
				lLL_Name.addView(m1ET_UserName.getView(), MLLinearLayout_LayoutType.HorMatchExpand, 0, 0, 0, 0);
				
				C1_RequestSong.this.addView(lLL_Name.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}
			
			@Override
			boolean checkValid()
			{
				String text = m1ET_UserName.getText();
				if (text.length() < 1)
				{
					Tool_App.toastL(LSA.Error.NameTooShort.get());
					m1ET_UserName.clearAndRequestFocus();
					return false;
				}
				
				return true;
			}
			@Override
			String getValue()
			{
				return m1ET_UserName.getText();
			}
		}
		
		private class Field_2Email extends Field<String>
		{
			private MLEditText m2ET_Email;
			private MLButton mBTN_CheckDuplicate;
			private boolean m2Email_IsDuplicated = true;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_Email = new MLLinearLayout(C1_RequestSong.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_Email.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_Email.addView(C1_RequestSong.this.createBlackLabel(LSA.Basic.Email.get()), 110, 20, 0, 2, 20, 0);
				
				m2ET_Email = new MLEditText(C1_RequestSong.this.getMLContent());
				m2ET_Email.setText(Manager_Login.getUser().mEmail);
				m2ET_Email.getView().setBackgroundColor(0xFFFFFFFF);
				m2ET_Email.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m2ET_Email.getView().setTextColor(Color.BLACK);
				
				m2ET_Email.getView().addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});
				
				lLL_Email.addView(m2ET_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				
				C1_RequestSong.this.addView(lLL_Email.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}
			
			@Override
			boolean checkValid()
			{
				// Unlike the inquiry panel's email check, this one does not trim. Leading or
				// trailing spaces stay in the checked text, and a value of only spaces is not
				// treated as empty.
				String text = m2ET_Email.getText();
				if (text.length() < 1)
				{
					Tool_App.toastL(LSA.Settings.PleaseEnterAnEmailAddress.get());
					m2ET_Email.clearAndRequestFocus();
					return false;
				}
				
				if (text.contains("@") == false || text.contains(".") == false)
				{
					Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
					m2ET_Email.clearAndRequestFocus();
					return false;
				}
				
				return true;
			}
			
			@Override
			String getValue()
			{
				return m2ET_Email.getText();
			}
		}
		
		private class Field_3SongTitle extends Field<String>
		{
			private MLEditText m3ET_SongTitle;
			private boolean m3SongTitle_IsDuplicated = true;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_SongTitle = new MLLinearLayout(C1_RequestSong.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_SongTitle.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_SongTitle.addView(C1_RequestSong.this.createBlackLabel(LSA.Settings.SongTitle.get()), 110, 20, 0, 2, 20, 0);
				
				m3ET_SongTitle = new MLEditText(C1_RequestSong.this.getMLContent());
				m3ET_SongTitle.getView().setHint(LSA.Settings.RequiredFields.get());
				m3ET_SongTitle.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				m3ET_SongTitle.getView().setBackgroundColor(0xFFFFFFFF);
				m3ET_SongTitle.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m3ET_SongTitle.getView().setTextColor(Color.BLACK);
				
				m3ET_SongTitle.getView().addTextChangedListener(new TextWatcher()
				{
					
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});
				lLL_SongTitle.addView(m3ET_SongTitle.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				C1_RequestSong.this.addView(lLL_SongTitle.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}
			@Override
			boolean checkValid()
			{
				// Only emptiness fails. Trimming happens later, in the submit handler.
				String text = m3ET_SongTitle.getText();
				if (text.length() < 1)
				{
					Tool_App.toastL(LSA.Error.PleaseEnterSongTitle.get());
					m3ET_SongTitle.clearAndRequestFocus();
					return false;
				}
				
				return true;
			}
			@Override
			String getValue()
			{
				return m3ET_SongTitle.getText();
			}
		}
		
		private class Field_4ArtistName extends Field<String>
		{
			private MLEditText m4ET_ArtistName;
			private boolean m4ArtistName_IsDuplicated = true;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_ArtistName = new MLLinearLayout(C1_RequestSong.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_ArtistName.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_ArtistName.addView(C1_RequestSong.this.createBlackLabel(LSA.Settings.ArtistName.get()), 110, 20, 0, 2, 20, 0);
				
				m4ET_ArtistName = new MLEditText(C1_RequestSong.this.getMLContent());
				m4ET_ArtistName.getView().setHint(LSA.Settings.RequiredFields.get());
				m4ET_ArtistName.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				m4ET_ArtistName.getView().setBackgroundColor(0xFFFFFFFF);
				m4ET_ArtistName.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m4ET_ArtistName.getView().setTextColor(Color.BLACK);
				
				m4ET_ArtistName.getView().addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});

				lLL_ArtistName.addView(m4ET_ArtistName.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				C1_RequestSong.this.addView(lLL_ArtistName.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}
			@Override
			boolean checkValid()
			{
				String text = m4ET_ArtistName.getText();
				if (text.length() < 1)
				{
					Tool_App.toastL(LSA.Error.PleaseEnterArtistName.get());
					m4ET_ArtistName.clearAndRequestFocus();
					return false;
				}
				
				return true;
			}
			@Override
			String getValue()
			{
				return m4ET_ArtistName.getText();
			}
		}
		private class Field_5ArtistNation extends Field<String>
		{
			private MLEditText m5ET_ArtistCountry;
			private boolean m5ArtistNation_IsDuplicated = true;
			
			@Override
			void addViewsToJoin()
			{
				MLLinearLayout lLL_ArtistNation = new MLLinearLayout(C1_RequestSong.this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
				lLL_ArtistNation.getView().setBackgroundColor(0xFFFFFFFF);
				lLL_ArtistNation.addView(C1_RequestSong.this.createBlackLabel(LSA.Settings.ArtistCountry.get()), 110, 20, 0, 2, 20, 0);
				
				m5ET_ArtistCountry = new MLEditText(C1_RequestSong.this.getMLContent());
				// Hinted with ChoiceFields, while the title and artist rows use RequiredFields.
				// This matches which fields checkForm requires.
				m5ET_ArtistCountry.getView().setHint(LSA.Settings.ChoiceFields.get());
				m5ET_ArtistCountry.getView().setHintTextColor(Clrs.Text_GrayLightMore.getARGB());
				m5ET_ArtistCountry.getView().setBackgroundColor(0xFFFFFFFF);
				m5ET_ArtistCountry.getView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
				m5ET_ArtistCountry.getView().setTextColor(Color.BLACK);
				
				m5ET_ArtistCountry.getView().addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					public void afterTextChanged(Editable s)
					{
						mIsChanged = true;
					}
				});
				
				lLL_ArtistNation.addView(m5ET_ArtistCountry.getView(), MLLinearLayout_LayoutType.HorMatch, 0, 0, 0, 0);
				C1_RequestSong.this.addView(lLL_ArtistNation.getView(), MLLinearLayout_LayoutType.HorMatch, 15, 6, 15, 8);
			}
			@Override
			boolean checkValid()
			{
				// Accepts any value, including an empty one.
				return true;
			}
			@Override
			String getValue()
			{
				return m5ET_ArtistCountry.getText();
			}
		}
	}
}

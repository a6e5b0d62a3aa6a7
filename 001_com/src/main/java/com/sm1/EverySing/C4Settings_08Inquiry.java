/*
 * Builds a contact form: a title bar, then a scrolling column with name and email rows filled in
 * from the logged-in user, an inquiry-type spinner (general mode only) and a multi-line text
 * field, then a submit button. The mode depends on aString: null means a general inquiry, and
 * non-null means a request that uses the title and type passed to the constructor. When the button
 * is tapped, the click handler checks name, email and text in that order, stopping at the first
 * failure. It then appends app and device details to the text and sends a JMM_User_Inquiry while a
 * progress dialog is shown. It goes back only when the server replies with result code 0.
 */
package com.sm1.EverySing;

import android.content.res.Configuration;
import android.os.Build;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMTable;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Progress_Indeterminate;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;
import com.cyrerio.everysing.server.message.JMM_User_Inquiry;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class C4Settings_08Inquiry extends MLContent
{
	private LinearLayout mLL_Main;

	private MLEditText mET_Email;
	private MLEditText mET_Name;
	/**
	 * Created only in general mode and stays null in request mode, so setInquiryType and
	 * getSelectedInquiryTypeIDX may only run when isRequest() is false.
	 */
	private	Spinner	mSP_InquiryType;
	private MLEditText mET_Inquiry;
	/**
	 * Holds the title shown in request mode and also acts as the mode switch: the no-argument
	 * constructor leaves it null, which selects general inquiry mode.
	 */
	public	String aString;
	/**
	 * Read only in request mode; in general mode the type sent comes from the spinner instead.
	 */
	public	E_InquiryType aInquiryType;
	/**
	 * Ordered label-to-type table. Its key order fills the spinner, so a spinner position maps
	 * straight back to a type through getValue with that index.
	 */
	private	JMTable<String, E_InquiryType> mSpinners;

	public C4Settings_08Inquiry()
	{
	}

	public C4Settings_08Inquiry(String pString, E_InquiryType pInquiryType)
	{
		aString = pString;
		aInquiryType = pInquiryType;
	}

	// A non-null title means this screen is used as a request form instead of a general inquiry
	private boolean	isRequest()
	{
		return aString != null;
	}
	
	@Override
	public	void on0Create()
	{
		super.on0Create();

		// Sets how the screen animates out when it finishes: the current screen stays and the new
		// one slides out to the bottom.
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);

		// Insertion order here is the spinner order, e.g. position 0 maps to Song and position 5
		// to Etc. The table must be filled before the spinner adapter reads its keys.
		mSpinners = new JMTable<String, E_InquiryType>(String.class, E_InquiryType.class);
		mSpinners.add(LSA.Search.Song.get(), E_InquiryType.Song);
		mSpinners.add(LSA.Basic.Service.get(), E_InquiryType.Service);
		mSpinners.add(LSA.Settings.MembershipAccount.get(), E_InquiryType.Account);
		mSpinners.add(LSA.Basic.Audition.get(), E_InquiryType.Audition);
		mSpinners.add(LSA.Settings.Ads.get(), E_InquiryType.Advertisement);
		mSpinners.add(LSA.Settings.Miscellaneous.get(), E_InquiryType.Etc);
		
		
		CMTitleBar lTitleBar = new CMTitleBar(this.getMLContent());
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));

		if (this.isRequest())
			lTitleBar.setTitle(this.aString);
		else
			lTitleBar.setTitle(LSA.Settings.OneToOneInquiry.get());

	    if (Tool_App.isAbleToChromecast())
	    	lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(this.getMLContent()).getView());


		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));

		this.getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		this.getRoot().setBackgroundColor(Clrs.Background.getARGB());
		
		MLScrollView lSV_Main = new MLScrollView(this.getMLContent());
		// A weight of 1 makes the scroll area take all the height left under the title bar.
		this.getRoot().addView(lSV_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		mLL_Main = new LinearLayout(this.getMLActivity());
			mLL_Main.setOrientation(LinearLayout.VERTICAL);
			mLL_Main.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lSV_Main.setChildView(mLL_Main);

		mET_Name = new MLEditText(this.getMLContent());
		mET_Name.setText(Manager_Login.getUser().mName);
		mET_Name.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		mET_Name.getView().setTextColor(Clrs.Text_Black.getARGB());
		// Caps the name at 100 characters. The email field uses 320 and the inquiry text uses 500.
		InputFilter[] lFilterArray = new InputFilter[1];
		lFilterArray[0] = new InputFilter.LengthFilter(100);
		mET_Name.getView().setFilters(lFilterArray);

		Inquiry lName = new Inquiry(LSA.Basic.Name.get(), mET_Name.getView());
		mLL_Main.addView(lName.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		this.addDivider();
		
		mET_Email = new MLEditText(this.getMLContent());
		mET_Email.setText(Manager_Login.getUser().mEmail);
		mET_Email.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		mET_Email.getView().setTextColor(Clrs.Text_Black.getARGB());
		lFilterArray = new InputFilter[1];
		lFilterArray[0] = new InputFilter.LengthFilter(320);
		mET_Email.getView().setFilters(lFilterArray);		
		// Private IME option that asks keyboards which read it to open in English input mode.
		mET_Email.getView().setPrivateImeOptions("defaultInputmode=english;");
		mET_Email.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Inquiry lEmail = new Inquiry(LSA.Basic.Email.get(), mET_Email.getView());
		mLL_Main.addView(lEmail.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// The type spinner and its divider appear only for general inquiries; requests carry a
		// fixed type.
		if (this.isRequest() == false)
		{
			addDivider();

			mSP_InquiryType = new Spinner(this.getMLActivity());
			mSP_InquiryType.setPrompt(LSA.Settings.InquiryType.get());
			final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this.getMLActivity(), android.R.layout.simple_spinner_item, android.R.id.text1);
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSP_InquiryType.setAdapter(spinnerAdapter);
			// Fills the adapter in table key order and then notifies it, so the spinner lists the
			// six labels in the same order as mSpinners.
			for (String t : this.mSpinners.getKeyVector())
				spinnerAdapter.add(t);
			spinnerAdapter.notifyDataSetChanged();
			// Takes no action on selection; the chosen position is read only when the button is
			// tapped.
			mSP_InquiryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> pAdapterView, View pView, int pIDX, long pID) 
				{
				}

				@Override
				public void onNothingSelected(AdapterView<?> pAdapterView) 
				{

				}
			});			

			Inquiry lGrid = new Inquiry(LSA.Settings.InquiryType.get(), mSP_InquiryType);
			mLL_Main.addView(lGrid.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			// Preselects position 0 (Song), so a type is selected even if the user never touches
			// the spinner.
			this.setInquiryType(0);
		}


		

		mET_Inquiry = new MLEditText(this.getMLContent());
		mET_Inquiry.getView().setBackgroundColor(Clrs.fromRgb(240, 240, 240).getARGB());
		mET_Inquiry.getView().setMinLines(6);
		mET_Inquiry.getView().setGravity(Gravity.TOP | Gravity.LEFT);

		if (this.isRequest())
		{
			// A new-song request fills the text field with template text as well as a hint; any
			// other request type gets only a hint.
			if (this.aInquiryType == E_InquiryType.RequestNewSong)
			{
				mET_Inquiry.getView().setHint(LSA.Settings.EnterTheNameOfTheSing.get());
				mET_Inquiry.getView().setText(LSA.Settings.SongArtistNationality.get());
			}
			else
			{
				mET_Inquiry.getView().setHint(LSA.Settings.EnterTheNewFeature.get());
			}
		}
		else
		{
			mET_Inquiry.getView().setHint(LSA.Settings.PleaseWriteTheContent.get());
		}
		mET_Inquiry.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
		lFilterArray = new InputFilter[1];
		lFilterArray[0] = new InputFilter.LengthFilter(500);
		mET_Inquiry.getView().setFilters(lFilterArray);
		mET_Inquiry.getView().setPrivateImeOptions("defaultInputmode=english;");
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			llp.topMargin = Tool_App.dp(5);
			llp.bottomMargin = Tool_App.dp(10);

		mLL_Main.addView(mET_Inquiry.getView(), llp);

		
		MLButton lBTN_Inquiry = new MLButton(getMLContent(), MLButton.MLButton_Style.Orange);
		if (this.isRequest())
			lBTN_Inquiry.setText(LSA.Settings.Request.get());
		else
			lBTN_Inquiry.setText(LSA.Settings.ContactUs.get());
		lBTN_Inquiry.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View pV) 
			{
				// Each check shows a toast, clears the failing field, focuses it and returns, so
				// nothing is sent until all three checks pass.
				String lEMail = "";
				// The lowercase and trimmed copy is used only for the emptiness check, so a name
				// of spaces such as "  " trims to "" and is rejected. The value sent later is the
				// raw field text.
				String lName = mET_Name.getText().toLowerCase().trim();
				if (lName.length() < 1)
				{
					Tool_App.toastL(LSA.Error.NameTooShort.get());
					mET_Name.clearAndRequestFocus();
					return;
				}
				
				lEMail = mET_Email.getText().toString().trim();
				if (lEMail.length() < 1)
				{
					Tool_App.toastL(LSA.Settings.PleaseEnterAnEmailAddress.get());
					mET_Email.clearAndRequestFocus();
					return;
				}
				if (lEMail.contains("@") == false || lEMail.contains(".") == false)
				{
					Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
					mET_Email.clearAndRequestFocus();
					return;
				}
				
				String lInquiry = mET_Inquiry.getText().trim();
				if (lInquiry.length() < 1)
				{
					Tool_App.toastL(LSA.Error.YourInquiryTooShort.get());
					mET_Inquiry.clearAndRequestFocus();
					return;
				}

				// Shown before the send starts and dismissed in onResult, whatever the result
				// code.
				final Dialog_Progress_Indeterminate dp = new Dialog_Progress_Indeterminate(getMLContent());
				dp.show();
				
				// Device details are appended after validation, so the 500-character filter limits
				// only the typed text; the body sent can be longer.
				lInquiry = lInquiry + "\n\nApp Version: " + Tool_App.getAppVersionName();
			   	lInquiry = lInquiry + "\n\nModel: " + Build.MODEL;   
			   	lInquiry = lInquiry + "\nBrand: " + Build.BRAND;
			   	lInquiry = lInquiry + "\nOS Version: " + Build.VERSION.RELEASE;   //The User-Visible Version String.
			   			
				JMM_User_Inquiry jmm = new JMM_User_Inquiry();
					// In request mode the type comes from the constructor. Otherwise the spinner
					// position indexes the mSpinners value for that position.
					if (isRequest())
						jmm.Call_InquiryType = aInquiryType;
					else
						jmm.Call_InquiryType = mSpinners.getValue(getSelectedInquiryTypeIDX());
					
					jmm.Call_Name = mET_Name.getText();
					jmm.Call_Inquiry = lInquiry;
					jmm.Call_EMail = mET_Email.getText();
				
				// start() sends the message, and the listener runs when the reply arrives.
				Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Inquiry>()
				{
					// In general mode the server's result message is toasted for every reply. Only
					// result code 0 shows the success toast and calls back(); any other code
					// leaves the form filled so the user can resend.
					@Override
					public void onResult(JMM_User_Inquiry pJMM) 
					{
						// Dialog 닫기..
						dp.dismiss();
						
						// ResultMessage 출력.
						if (isRequest() == false)
							Tool_App.toastL(pJMM.Reply_ZZ_ResultMessage);
						
						// 성공처리인 경우..
						if (pJMM.Reply_ZZ_ResultCode == 0)
						{
							// 요청한 경우 성공 메세지 출력.
							if (isRequest())
								Tool_App.toastL(LSA.Settings.RequestCompleted.get());
							else
								Tool_App.toastL(LSA.Settings.YourQuestionHasBeenRegistered.get());
							// 성공인 경우 되돌아 가기..
							back();
						}
						
					}
				}).start();			
			}
		});
		
		// Fixed 180x50 dp button with 10 dp above and below, centred by the column's horizontal
		// gravity.
		LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(Tool_App.dp(180), Tool_App.dp(50));
			llp1.topMargin = Tool_App.dp(10);
			llp1.bottomMargin = Tool_App.dp(10);
		mLL_Main.addView(lBTN_Inquiry.getView(), llp1);
   }

	@Override
	public	void	on3Resume()
	{
		super.on3Resume();
		
		// Reports this screen view on every resume, not only on first creation.
		Manager_Analytics.sendView("/settings/inquiry");
	}

	/**
	 * Appends a 1 dp line to mLL_Main, so it must be called only after mLL_Main is created in
	 * on0Create.
	 */
	protected void addDivider()
	{
		View div = new View(this.getMLActivity());
		div.setBackgroundColor(Clrs.Divider.getARGB());
		mLL_Main.addView(div, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
	}

	// One form row: a label on the left and the given input view on the right
	private class Inquiry extends MLCommonView<LinearLayout>
	{
		/**
		 * Both children use MATCH_PARENT width with weights 4 and 1. A horizontal LinearLayout
		 * then shares out the negative leftover width, which gives the label 1/5 of the row and
		 * the input view 4/5.
		 */
		public Inquiry(String pName, View pView)
		{
			super(C4Settings_08Inquiry.this);
			this.setView(new LinearLayout(getMLActivity()));
			this.getView().setOrientation(LinearLayout.HORIZONTAL);
			this.getView().setPadding(Tool_App.dp(8), Tool_App.dp(12), Tool_App.dp(8), Tool_App.dp(9));				
			
            TextView lTV_Name = new TextView(getMLActivity());
            lTV_Name.setText(pName);
            lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            lTV_Name.setTextColor(Clrs.Text_Black.getARGB());
            lTV_Name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            this.getView().addView(lTV_Name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,4));
            this.getView().addView(pView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
		}		
	}


	/**
	 * Precondition: general mode only, since mSP_InquiryType is null in request mode.
	 */
	private void setInquiryType(int pTypeIDX)
	{
		mSP_InquiryType.setSelection(pTypeIDX);
	}

	private int getSelectedInquiryTypeIDX()
	{
		return mSP_InquiryType.getSelectedItemPosition();
	}
	
	/**
	 * Only forwards to the base class; the form is not rebuilt on a configuration change.
	 */
	@Override
	public  void 	onConfigurationChanged(Configuration newConfig)
    {
     	super.onConfigurationChanged(newConfig);
	}	
	
}

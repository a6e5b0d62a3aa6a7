/*
 * Builds an agreement screen for one audition, with a title bar, the audition's banner and
 * description, a row for each terms document, a checkbox under each row, and an apply button. The
 * clause rows and checkboxes are built only while the audition is alive. They are appended in
 * order to the shared white container mLL, so mLL must exist before addClause and addRadio run.
 * The apply button first runs a login step, then a server eligibility check, then the first
 * checkbox check, and only then opens the next audition screen.
 */
package com.sm1.EverySing;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Alert;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_Audition_CanAppliable;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNAudition;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class CAudition_1Agreement extends MLContent{

	/**
	 * Must be non-null before on0Create, which reads its name, description, image key and alive
	 * state straight away; the no-argument constructor leaves it null.
	 */
	public SNAudition					aAudition	= null;

	static void log( String pLog ){ JMLog.e( "CAudition_1Agreement] "+ pLog ); }

	public CAudition_1Agreement(){}
	public CAudition_1Agreement( final SNAudition pAudition, final SNUserRecorded pRecordTag ){

		aAudition = pAudition;
		aRecordTag = pRecordTag;
	}

	/**
	 * Optional recording already chosen for the application; when present the record-selection
	 * step is skipped.
	 */
	public SNUserRecorded				aRecordTag = null;

	@Override public void on0Create() {
		super.on0Create();
		CMTitleBar lTitleBar = new CMTitleBar( getMLContent(), CMTitleBar.ColorType.Purple );
		lTitleBar.setLHSButton( Tool_App.createButtonDrawable( R.drawable.zt_top_btn_title_audition_n, R.drawable.zt_top_btn_title_audition_n ) );
		lTitleBar.setTitle( aAudition.mName );

		// The 103 by 125 layout hosts the close icon, and the whole area acts as the tap target.
		final MLScalableLayout lSL = new MLScalableLayout( getMLContent(), 103, 125 );
		lTitleBar.addRHSView( lSL.getView() );
		lSL.addNewImageView( Tool_App.createButtonDrawable( R.drawable.zt_top_btn_close_purple_n, R.drawable.zt_top_btn_close_purple_p ), 9.956139f, 19.956f, 85.08772f, 85.08772f );
		lSL.getView().setOnClickListener( new View.OnClickListener() {

			@Override public void onClick( final View pView ) {

				// The exit animation is set before finish so the screen slides down instead of
				// using the default transition.
				getMLActivity().setFinishActivityAnimation( R.anim.stay, R.anim.slide_bottom_out );
				getMLActivity().finish();
			}
		} );

		getRoot().addView( lTitleBar.getView(), new LinearLayout.LayoutParams( MATCH_PARENT, WRAP_CONTENT ) );
		getRoot().setBackgroundColor( Clrs.Background.getARGB() );
		getRoot().setGravity( Gravity.CENTER_HORIZONTAL );


		MLScrollView lSV_Main = new MLScrollView( getMLContent() );
		lSV_Main.getView().setBackgroundColor( Clrs.Background_Audition.getARGB() );
		// Weight 1 makes the scroll view take all the height left under the title bar.
		getRoot().addView( lSV_Main.getView(), new LinearLayout.LayoutParams( MATCH_PARENT, WRAP_CONTENT, 1 ) );
		{
			MLLinearLayout lLL = new MLLinearLayout( getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical );
			lLL.setPadding( 12, 12, 12, 12 );
			lSV_Main.setChildView( lLL.getView() );

			// Everything that follows, including the rows that addClause and addRadio append
			// later, goes into this padded white container.
			mLL = new MLLinearLayout( getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical );
			mLL.getView().setGravity( Gravity.CENTER );
			mLL.getView().setBackgroundColor( Color.WHITE );
			mLL.setPadding( 8, 8, 8, 8 );
			lLL.addView( mLL.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch );
			{
				FrameLayout lFL_Title = new FrameLayout( getMLActivity() );
				{
					ImageView lIV_Audition = new ImageView( getMLActivity() );
					// Requests an image key sized for the current display width, so the banner
					// matches the screen.
					Manager_Bitmap.setS3Bitmap( getMLContent(), lIV_Audition, aAudition.getS3Key_Wide_Image( Tool_App.getDisplayWidth() ) );
					lFL_Title.addView( lIV_Audition, new FrameLayout.LayoutParams( MATCH_PARENT, MATCH_PARENT ) );

					ImageView lIV_A = new ImageView( getMLActivity() );
					lIV_A.setImageDrawable( new RD_Resource( R.drawable.theme_bg_header_bottom ) );
					lIV_A.setScaleType( ImageView.ScaleType.FIT_XY );

					// The bottom strip scales with display pixels, for example 15 x 1080 / 720 =
					// 22 pixels on a 1080-pixel-wide screen.
					lFL_Title.addView( lIV_A, new FrameLayout.LayoutParams( MATCH_PARENT, (int)(15*Tool_App.getDisplayWidth()/720.0f), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL ) );
				}
				// The banner keeps a 640:300 ratio in DP, for example 300 x 360 / 640 = 168 DP
				// high on a 360 DP wide screen.
				mLL.addView( lFL_Title, Tool_App.getDisplayWidthInDP(), (int)(300*Tool_App.getDisplayWidthInDP()/640.0f), 0, 0, 0, 0 );

				MLTextView lTV_Description = new MLTextView( getMLContent() );
				lTV_Description.setText( aAudition.mDescription );
				lTV_Description.setTextSize( 15 );
				lTV_Description.setTextColor( Clrs.Text_GrayDark.getARGB() );
				mLL.addView( lTV_Description.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch );

				// Closed auditions show only the banner and description, so mRadio1 and mRadio2
				// stay null.
				if( aAudition.isAlive() == true ){

					addClause( LSA.Audition.AgreeToApplyForAudition.get(), "http://board.karaoke.example/user/audition_agree.html?lang="+ Tool_App.getLanguageISO() +"&country="+ Tool_App.getCountryISO() );
					mRadio1 = addRadio( LSA.Audition.IHaveReadAndAgreeToAllTermsAndConditions.get() );

					// Only the second agreement changes by country; its text and confirmation
					// message name a different video service for China.
					if( Tool_App.getCountry() == JMCountry.China ){

						addClause( LSA.Audition.AgreeToUseContentsAndRegisterOnIqiyi.get(), "http://board.karaoke.example/user/youtube_agree.html?lang="+ Tool_App.getLanguageISO() +"&country="+ Tool_App.getCountryISO() );
						mRadio2 = addRadio( LSA.Audition.IHaveReadAndAgreeToAllTermsAndConditions.get(), LSA.Audition.ConsentsToUsageOfContentsAndRegisterationToIqiyi.get() );
					}
					else {

						addClause( LSA.Audition.AgreeToUseContentsAndRegisterOnYouTube.get(), "http://board.karaoke.example/user/youtube_agree.html?lang="+ Tool_App.getLanguageISO() +"&country="+ Tool_App.getCountryISO() );
						mRadio2 = addRadio( LSA.Audition.IHaveReadAndAgreeToAllTermsAndConditions.get(), LSA.Audition.ConsentsToUsageOfContentsAndRegisterationToYouTube.get() );
					}
				}
			}

			// The apply button exists only when the checkboxes were also built, which is why the
			// click path can read mRadio2 without a null check.
			if( aAudition.isAlive() == true ){
				
				MLButton lBTN_Submit = new MLButton( getMLContent(), MLButton.MLButton_Style.Orange );
				lBTN_Submit.setText( LSA.Audition.Apply.get() );
				lBTN_Submit.setOnClickListener( new View.OnClickListener() {
					@Override public void onClick( View pView ){

						// Liveness is checked again on click because the audition may have closed
						// after the screen was built.
						if( aAudition.isAlive() == false ){

							(new Dialog_Alert( LSA.Audition.ThisAuditionIsClosed_PleaseTryNextTime.get() )
								).show().getDialog().setCanceledOnTouchOutside( false );
						}
						else {

							// The eligibility request is sent only after the login job calls back,
							// so a logged-out user must log in first.
							Manager_Login.doLoginedJob( new Manager_Login.OnLoginedListener() {

								@Override public void onLoginUpdated() {

									JMM_User_Audition_CanAppliable lJMM = new JMM_User_Audition_CanAppliable();
									lJMM.Call_AuditionUUID = aAudition.mAuditionUUID;
									Tool_App.createSender( lJMM ).setResultListener( new OnJMMResultListener<JMM_User_Audition_CanAppliable>() {
										@Override public void onResult( JMM_User_Audition_CanAppliable jmm ){

											// A non-zero result code is a server or request
											// failure, and its message is shown as a short toast.
											if( jmm.Reply_ZZ_ResultCode != 0 ){

												Tool_App.toast( jmm.Reply_ZZ_ResultMessage );
											}
											else {

												// A successful reply can still refuse the
												// application; the server's message is then shown in
												// a dialog that a tap outside does not close.
												if( jmm.Reply_CanAppliable == false ){

													(new Dialog_Alert( jmm.Reply_ZZ_ResultMessage )
													).show().getDialog().setCanceledOnTouchOutside( false );
												}
												else {

													// Only the first agreement is required. The second
													// is optional, and its checked state is passed on to
													// the next screen.
													if( mRadio1 != null && mRadio1.isSelected() == false ){

														Tool_App.toastL( LSA.Audition.PleaseAgreeToTheTermAndCondition.get() );
													}
													else {

														// With no preselected recording the user picks one
														// first; otherwise the flow goes straight to the
														// apply screen.
														if( aRecordTag == null ){

															getMLContent().startContent( new CAudition_2SelectMyRecords( aAudition, mRadio2.isSelected() ) );
														}
														else {

															getMLContent().startContent( new CAudition_3ApplyToAudition( aAudition, aRecordTag, mRadio2.isSelected() ) );
														}
													}
												}
											}
										}
									} ).start();
								}
							} );
						}
					}
				} );
				// Added last, so the button sits below every clause row and checkbox.
				mLL.addView( lBTN_Submit.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 0.0f, 15.0f, 0.0f, 15.0f );
			}
		}
	}
	private MLLinearLayout mLL = null;

	@Override
	public void on3Resume()	{
		super.on3Resume();

		// Starts a tracking session on resume when the preference enables it; on7Pause ends it
		// under the same preference.
		if( Manager_Pref.CZZ_IGAWork_Enable.get() == true ){ IgawCommon.startSession( Tool_App.getContext() ); }

		// Records a screen view for this audition detail page each time it resumes.
		Manager_Analytics.sendView( "/audition/audition_detail" );
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();

		if( Manager_Pref.CZZ_IGAWork_Enable.get() == true ){ IgawCommon.endSession(); }
	}

	/**
	 * Checkbox for the required terms; null when the audition was not alive at build time.
	 */
	private MLRadioButton mRadio1 = null;
	/**
	 * Checkbox for the optional content-usage consent; null under the same condition.
	 */
	private MLRadioButton mRadio2 = null;

	private MLRadioButton addRadio( final String pText ){ return addRadio( pText, null ); }
	/**
	 * When pOnChecked is given, checking the box shows that text as a confirmation; unchecking
	 * shows nothing.
	 */
	private MLRadioButton addRadio( final String pText, final String pOnChecked ){

		MLRadioButton lRadio = new MLRadioButton( getMLContent(), MLRadioButton.MLRadioButton_Style.Check, pText );
		lRadio.setOnCheckedListener( new MLRadioButton.OnMLCheckedChangeListener() {

			@Override public void onCheckedChanged( final MLRadioButton pRB, final boolean pIsSelected ) {

				// The dialog cannot be cancelled by back or by an outside tap, so it closes only
				// through its own dismiss button.
				if( pIsSelected == true && pOnChecked != null ){

					((Dialog_Basic)( new Dialog_Alert( pOnChecked ).setCancelable( false ) ))
						.setOnDismissListener( new OnDialogResultListener<Dialog_Basic>(){

						@Override public void onDialogResult( final Dialog_Basic pDialog ) {

							pDialog.dismiss();
						}
					} ).show().getDialog().setCanceledOnTouchOutside( false );
				}
			}
		});
		// Appended right under whatever addClause added just before, which pairs each checkbox
		// with its clause row.
		mLL.addView( lRadio.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10, 10, 10, 10 );
		return lRadio;
	}

	/**
	 * Builds a row with the clause title and a button that opens the full terms document at pUrl.
	 */
	private LinearLayout addClause( final String pText, final String pUrl ){

		LinearLayout lLL = new LinearLayout( getMLActivity() );
		{
			lLL.setOrientation( LinearLayout.HORIZONTAL );
			lLL.setGravity( Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL );

			// Ten DP of padding on every side keeps the title text away from the row edges.
			int margin = Tool_App.dp( 10 );
			lLL.setPadding( margin, margin, margin, margin );
			lLL.setBackgroundColor( Clrs.Text_Settings_WhiteLight.getARGB() );
			TextView lTV_Text = new TextView( getMLActivity() );
			{
				lTV_Text.setText( pText );
				lTV_Text.setTextColor( Color.BLACK );
				lTV_Text.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 14 );
				// Weight 1 gives the title all the width the fixed-size button does not use, so
				// long titles wrap instead of pushing the button out.
				lLL.addView( lTV_Text, new LinearLayout.LayoutParams( WRAP_CONTENT, WRAP_CONTENT, 1 ) );
			}

			MLButton lBTN_Clause = new MLButton( getMLContent(), MLButton.MLButton_Style.WhiteGrad );
			lBTN_Clause.setText( LSA.Audition.ShowAllTerms.get() );
			// The URL is also stored as the button's view tag, besides being passed to the opened
			// screen.
			lBTN_Clause.getView().setTag( pUrl );
			lBTN_Clause.setOnClickListener( new View.OnClickListener() {
				@Override public void onClick( View pView ){

					getMLContent().startContent( new CUser_Join_Clause( pText, pUrl ) );
				}
			} );
			lLL.addView( lBTN_Clause.getView(), new LinearLayout.LayoutParams( Tool_App.dp( 78.7f ), Tool_App.dp( 34 ) ) );
			// The zero bottom margin lets the checkbox added next sit close under this row.
			mLL.addView( lLL, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 10, 10, 10, 0 );
		}
		return lLL;
	}
}

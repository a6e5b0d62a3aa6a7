/*
 * Lets a club manager edit the club's introduction text and send it to the server. on0Create adds
 * a title bar, inflates the edit layout and fills the widgets from the presenter's stored
 * description. The title bar's check button runs the banned-word filter over the text. If banned
 * words are marked, it shows a toast. Otherwise it starts loading and either reports a network
 * failure to ClubIntroLoadCallback or sends a JMM_Club_Modify request whose result goes to
 * ClubDescriptionModifyCallback. Back leaves at once when the text is unchanged, and otherwise
 * shows a confirmation dialog. The presenter must be given through the one-argument constructor
 * before on0Create, because widget setup and the check button both read it.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.ClubDescriptionModifyCallback;
import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonDotTextView;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Modify;

import app.network.callback.LoadingCallback;
import app.text.filter.ProhibitedWords;
import app.text.filter.BanWordFilter;
import app.club.listener.ClubIntroLoadCallback;
import app.club.listener.ClubIntroConfirmClickListener;
import app.club.listener.ClubIntroCancelClickListener;
import app.club.listener.ClubIntroTextWatcher;
import app.core.ContentStack;

public class ClubManageChangeIntroduction extends MLContent_Loading
{
	/**
	 * Inflated in on0Create. Every widget lookup in Initialize_Widgets searches inside this view,
	 * so it must exist first.
	 */
	public View												introductionLayout						= null;

	public CommonDotTextView								lengthHintText							= null;
	public CommonDotTextView								lengthNoteText							= null;

	public CommonEditTextParent								introductionEditText					= null;

	/**
	 * Shared presenter that supplies the club UUID and the current description, and receives the
	 * outgoing modify request. The no-argument constructor leaves it null.
	 */
	public ClubInfoPresenter								aClubInfoPresenter						= null;
	/**
	 * Set to true by the check button when the filter marks banned words in the text.
	 */
	public boolean											hasProhibitedWord						= false;

	/**********************************************************************************************
	 * Initialize
	 **********************************************************************************************/
	@Override
	public void on0Create()
	{
		super.on0Create();

		TitleBarLayout aTitleBarLayout = new TitleBarLayout( getMLActivity() );
		aTitleBarLayout.setTitleType( TitleBarLayout.TITLE_TYPE.BACK ).setTitleText( LSA2.Town.Club73.get() ).addCheckButton( new View.OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				// The filter gets the word list loaded from the root view's context, the error
				// text colour and the editable text. A true return sends this click to the toast
				// branch, and no request is built.
				if( BanWordFilter.INSTANCE.markBanWords( ProhibitedWords.INSTANCE.loadWords( getRoot().getContext() ), getMLActivity().getResources().getColor( R.color.error_field_text ), introductionEditText.getText() ) )
				{
					Toast.makeText( getMLActivity(), getMLActivity().getResources().getString( R.string.report_prohibited_words_msg ), Toast.LENGTH_SHORT ).show();
					hasProhibitedWord = true;
				}
				else
				{
					// Loading starts before the network check, so both branches below run with the
					// loading state on.
					startLoading();
					long mClubUUID = aClubInfoPresenter.club.mClubUUID;
					String aDescription = introductionEditText.getText().toString();
					LoadingCallback aCallback = new ClubIntroLoadCallback( ClubManageChangeIntroduction.this );
					if( !JMProject_AndroidApp.isNetworkAvailable() )
					{
						// When offline, no request is built. The failure goes straight to the
						// callback with NETWORK_DISABLE and the presenter's loading content.
						aCallback.onFailed( LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading );
					}
					else
					{
						// send only the new description of the club
						JMM_Club_Modify aModify = new JMM_Club_Modify();
						// The request is stored on the presenter as modifyRequest before it is
						// sent.
						aClubInfoPresenter.modifyRequest = aModify;
						aModify.Call_ClubUUID = mClubUUID;
						aModify.Call_IsModifyDescription = true;
						aModify.Call_ClubDescription = aDescription;
						// ClubDescriptionModifyCallback receives the result, together with the text that
						// was sent and the callback.
						Tool_App.createRequest( aModify ).setResultListener( new ClubDescriptionModifyCallback( aClubInfoPresenter, aDescription, aCallback ) ).start();
					}
				}
			}
		}
					  );
		getRoot().addView( aTitleBarLayout );
		// Passing getRoot() with attachToRoot false lets the inflater use the root's layout
		// params. The explicit addView then places the layout after the title bar.
		introductionLayout = ( (LayoutInflater)getMLActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE ) ).inflate( R.layout.club_manage_change_introduction_layout, getRoot(), false );
		getRoot().addView( introductionLayout );
		// Must run after the inflation above, since every lookup is made on introductionLayout.
		Initialize_Widgets();
	}

	/**********************************************************************************************
	 * init param
	 **********************************************************************************************/

	private void Initialize_Widgets()
	{
		lengthHintText = (CommonDotTextView)introductionLayout.findViewById( R.id.club_manage_change_introduction_layout_1 );
		lengthNoteText = (CommonDotTextView)introductionLayout.findViewById( R.id.club_manage_change_introduction_layout_2 );

		introductionEditText = (CommonEditTextParent)introductionLayout.findViewById( R.id.club_manage_change_introduction_layout_edittext );
		InputFilter[] filters = new InputFilter[1];
		// The field is capped at 2000 characters. The hint at the Club105_1 line passes the same
		// "2000" as text, so the two must change together.
		filters[0] = new InputFilter.LengthFilter( 2000 );
		introductionEditText.setFilters( filters );
		// With a null description the field stays empty and the hint set below is shown.
		if( aClubInfoPresenter.clubDescription != null )
		{
			introductionEditText.setText( aClubInfoPresenter.clubDescription );
		}
		lengthHintText.setText( LSA2.Town.Club105_1.get( "2000" ) );
		lengthNoteText.setText( LSA2.Town.Club105_2.get() );
		introductionEditText.setHint( LSA2.Town.Club106.get() );

		// The watcher is attached after setText, so filling in the stored description does not
		// trigger it.
		introductionEditText.addTextChangedListener( new ClubIntroTextWatcher( this ) );
	}

	@Override
	public boolean onPressed_Back()
	{
		// A null description counts as "". For example, a null description with an empty field
		// pops the screen with no dialog, while any typed character leads to the dialog.
		if( ( aClubInfoPresenter.clubDescription != null ? aClubInfoPresenter.clubDescription : "" ).equals( introductionEditText.getText().toString() ) )
		{
			ContentStack.popContentWith( true );
		}
		else
		{
			ClubIntroCancelClickListener aCancelClickListener = null;
			ClubIntroConfirmClickListener aConfirmClickListener = null;
			// Unsaved edits bring up a dialog with cancel (Dialog7) and submit (Dialog5) buttons.
			// Each listener receives this screen and the dialog.
			DialogBasic aConfirmDialog = new DialogBasic( getMLContent() );
			String title = LSA2.Town.Feed13.get();
			aConfirmDialog.titleView.setText( title );

			aConfirmDialog.setContentHtml( LSA2.Common.Dialog4.get() );
			aConfirmDialog.hideButton( DialogBasic.ButtonLayout.SubmitAndCancel );
			String cancelText = LSA2.Common.Dialog7.get();
			aConfirmDialog.cancelButton.setText( cancelText );

			// 在 現實按鍵 連結點擊事件
			aCancelClickListener = new ClubIntroCancelClickListener( this, aConfirmDialog );
			if( aConfirmDialog.cancelButton != null )
				aConfirmDialog.cancelButton.setOnClickListener( aCancelClickListener );

			String str = LSA2.Common.Dialog5.get();
			aConfirmDialog.submitButton.setText( str );

			aConfirmClickListener = new ClubIntroConfirmClickListener( this, aConfirmDialog );
			if( aConfirmDialog.submitButton != null )
				aConfirmDialog.submitButton.setOnClickListener( aConfirmClickListener );

			aConfirmDialog.show();
		}
		// Both branches return true, so the back press is always handled here.
		return true;
	}

	/**********************************************************************************************
	 * Constructor
	 **********************************************************************************************/
	public ClubManageChangeIntroduction( ClubInfoPresenter aClubInfoPresenter )
	{
		// This is the only place in the class where the presenter is assigned.
		this.aClubInfoPresenter = aClubInfoPresenter;
	}

	public ClubManageChangeIntroduction()
	{
	}
}

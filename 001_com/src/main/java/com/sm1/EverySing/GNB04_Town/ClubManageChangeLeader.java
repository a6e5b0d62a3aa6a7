/*
 * Lets a club manager hand club leadership to another member. on0Create builds the title bar and
 * layout and starts loading. loadLeaderList is run by reloadPage and by refresh type -100. It
 * requests JMM_Club_LeaderDelegate_Get_List through LeaderCandidatesCallback. Its onComplete
 * copies the presenter's leaderCandidates into memberList, fills the radio list and decides
 * canChangeLeader from the club's last leader-change date. The check button acts only when
 * canChangeLeader is true and candidates exist: it takes the selected member and shows a
 * confirmation dialog wired to ClubLeaderChangeClickListener. The presenter constructor registers
 * this screen as the presenter's loading content.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.LeaderCandidatesCallback;
import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonDotTextView;
import com.sm1.EverySing.Common.view.CommonEmptyDataLayout;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_LeaderDelegate_Get_List;
import com.cyrerio.everysing.server.structure.SNClubMember;

import app.network.callback.LoadingCallback;
import app.club.listener.ClubLeaderChangeClickListener;
import app.club.listener.ClubLeaderCloseClickListener;
import app.club.listener.ClubLeaderConfirmClickListener;
import app.club.listener.ClubLeaderCancelClickListener;
import app.town.feed.ClubLeaderItem;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import app.util.text.StringUtils;

public class ClubManageChangeLeader extends MLContent_Loading
{
	/**
	 * Kept as a field, unlike the back-press dialog, because the change and close listeners are
	 * given only this screen and not the dialog.
	 */
	public DialogBasic										confirmDialog							= null;
	public View												leaderLayout							= null;
	public CommonDotTextView								firstStepText							= null;
	public CommonDotTextView								secondStepText							= null;
	public CommonDotTextView								thirdStepText							= null;
	public TextView											lastChangedText							= null;
	public TextView											changedTimeText							= null;
	public CommonRadioGroupLayout							leaderRadioList							= null;
	public CommonEmptyDataLayout							emptyDataLayout							= null;

	public ClubInfoPresenter								aClubInfoPresenter						= null;

	/**
	 * Null until the first onComplete, which points it at the presenter's leaderCandidates list
	 * itself.
	 */
	public JMVector<SNClubMember>							memberList								= null;

	/**
	 * Taken from the radio group's selected index when a load finishes and again on each check
	 * press.
	 */
	public SNClubMember										selectedMember							= null;
	/**
	 * Replaced with a new JMDate on every completed load before the month comparison.
	 */
	public JMDate											today									= new JMDate();

	/**
	 * Stays false until a load completes. While it is false, the check button does nothing.
	 */
	public boolean											canChangeLeader							= false;

	public ClubManageChangeLeader()
	{
	}

	/**********************************************************************************************
	 * Initialize
	 **********************************************************************************************/
	@Override
	public void on0Create()
	{
		super.on0Create();
		AnalyticsEvents.logScreenView( "club_management_leader_delegate" );
		// title
		TitleBarLayout aTitleBarLayout = new TitleBarLayout( getMLActivity() );
		// This back button's listener calls popContent itself, so it does not show the dialog from
		// onPressed_Back.
		aTitleBarLayout.setTitleType( TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				ContentStack.popContent();
			}
		} ).setTitleText( LSA2.Town.Club164.get() ).addCheckButton( new View.OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				if ( canChangeLeader )
				{
					// With an empty list the index lookup is skipped, and selectedMember keeps its
					// earlier value.
					if ( memberList.size() != 0 )
					{
						selectedMember = memberList.get( leaderRadioList.getSelectedIndex() );
					}

					// Checks the presenter's list rather than memberList. After a load both refer
					// to the same list, so a non-empty check here means selectedMember was just
					// set above.
					if ( aClubInfoPresenter.leaderCandidates.size() > 0 )
					{
						String mNickname = "";
						ClubLeaderChangeClickListener aConfirmClickListener = null;
						ClubLeaderCloseClickListener aCancelClickListener = null;
						confirmDialog = new DialogBasic( getMLContent() );
						confirmDialog.setContentType( DialogBasic.ContentType.TEXT );
						String title = LSA2.Town.Club164.get();
						confirmDialog.titleView.setText( title );

						mNickname = selectedMember.mUser.mNickName;

						// Club170 is filled with the chosen member's nickname and the club name.
						confirmDialog.setContentHtml( LSA2.Town.Club170.get( mNickname, aClubInfoPresenter.club.mClubName ) );
						confirmDialog.hideButton( DialogBasic.ButtonLayout.SubmitAndCancel );
						String cancelText = LSA2.Common.Dialog7.get();
						confirmDialog.cancelButton.setText( cancelText );

						// 在 現實按鍵 連結點擊事件
						aCancelClickListener = new ClubLeaderCloseClickListener( ClubManageChangeLeader.this );
						if ( confirmDialog.cancelButton != null )
							confirmDialog.cancelButton.setOnClickListener( aCancelClickListener );

						String str = LSA2.Town.Club171.get();
						confirmDialog.submitButton.setText( str );

						aConfirmClickListener = new ClubLeaderChangeClickListener( ClubManageChangeLeader.this );
						if ( confirmDialog.submitButton != null )
							confirmDialog.submitButton.setOnClickListener( aConfirmClickListener );

						confirmDialog.show();
					}
				}
			}
		} );
		setTitleBar( aTitleBarLayout );
		// Loading is stopped only in loadLeaderList's onComplete.
		startLoading();

		// Must come before Init_Layout_addParam, which looks up every widget inside leaderLayout.
		Init_Layout();
		Init_Layout_addParam();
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

	private void Init_Layout()
	{
		leaderLayout = ( (LayoutInflater)getMLActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE ) ).inflate( R.layout.club_manage_change_leader_layout, getRoot(), false );
		StringUtils.addViewWithLinear( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, getRoot(), leaderLayout );
	}

	private void Init_Layout_addParam()
	{
		firstStepText = (CommonDotTextView)leaderLayout.findViewById( R.id.club_manage_change_leder_text_1st );
		secondStepText = (CommonDotTextView)leaderLayout.findViewById( R.id.club_manage_change_leader_text_2nd );
		thirdStepText = (CommonDotTextView)leaderLayout.findViewById( R.id.club_manage_change_leader_text_3th );
		lastChangedText = (TextView)leaderLayout.findViewById( R.id.club_manage_change_leader_last_changed_textview );
		changedTimeText = (TextView)leaderLayout.findViewById( R.id.club_manage_change_leader_time_textview );
		leaderRadioList = (CommonRadioGroupLayout)leaderLayout.findViewById( R.id.club_manage_change_leader_radio_list_layout );
		// Sets the row view type before onComplete calls createItems with ClubMemberData rows.
		leaderRadioList.setViewClass( new ClubLeaderItem( getMLActivity() ) );

		emptyDataLayout = (CommonEmptyDataLayout)leaderLayout.findViewById( R.id.club_manage_change_leader_empty_view );
		emptyDataLayout.setEmptyText( LSA2.Town.Club169.get() );
		firstStepText.setText( LSA2.Town.Club166_1.get() );
		secondStepText.setText( LSA2.Town.Club166_2.get() );
		thirdStepText.setText( LSA2.Town.Club166_3.get() );
	}

	/**
	 * Fetches the leader candidates for the presenter's club. With isRefresh true it always builds
	 * a new request; otherwise it resends the one stored on the presenter. The UI is updated only
	 * in the callback below.
	 */
	public final void loadLeaderList( boolean isRefresh )
	{
		long mClubUUID = aClubInfoPresenter.club.mClubUUID;
		LoadingCallback aCallback = new LoadingCallback()
		{
			@Override
			public void onComplete( boolean success, MLContent_Loading loading )
			{
				// Ends the loading started in on0Create or by the caller.
				stopLoading();
				memberList = aClubInfoPresenter.leaderCandidates;
				// Builds one ClubMemberData per candidate, in the same order, so a radio index is
				// also a memberList index.
				ClubLeaderItem.ClubMemberData[] aDataList = new ClubLeaderItem.ClubMemberData[memberList.size()];
				for( int i = 0; i < memberList.size(); i++ )
				{
					aDataList[i] = new ClubLeaderItem.ClubMemberData( memberList.get( i ) );
				}
				// The label Club167_1 is joined directly to the formatted last-change date.
				lastChangedText.setText( LSA2.Town.Club167_1.get() + Tool_App.formatYearMonthDay( aClubInfoPresenter.club.mDateTime_LastChanged_Leader ) );

				today = new JMDate();
				today.setTime( today.getTime() );

				if ( aClubInfoPresenter.club.mDateTime_LastChanged_Leader.getYear() < 2000 )
				{
					// 2000年以前, 表示可以更換
					canChangeLeader = true;
				}
				else
				{
					// The year and month fields are compared. For example, a last change in May with
					// today in June allows a change, while a last change in June with today in
					// June shows Club167_3 and blocks it.
					if ( aClubInfoPresenter.club.mDateTime_LastChanged_Leader.getMonth() != today.getMonth() || aClubInfoPresenter.club.mDateTime_LastChanged_Leader.getYear() != today.getYear() )
					{
						changedTimeText.setText( LSA2.Town.Club167_2.get() );
						canChangeLeader = true;
					}
					else
					{
						changedTimeText.setText( LSA2.Town.Club167_3.get() );
						canChangeLeader = false;
					}
				}

				// Rows are built before the selected index is read further down.
				leaderRadioList.createItems( aDataList );
				if ( memberList.size() > 0 )
				{
					emptyDataLayout.setVisibility( View.GONE );
					lastChangedText.setVisibility( View.VISIBLE );
					changedTimeText.setVisibility( View.VISIBLE );
					// Even with candidates, a year below 2000 hides both date lines.
					// canChangeLeader was already set to true for that case.
					if ( aClubInfoPresenter.club.mDateTime_LastChanged_Leader.getYear() < 2000 )
					{
						lastChangedText.setVisibility( View.GONE );
						changedTimeText.setVisibility( View.GONE );
					}
				}
				else
				{
					emptyDataLayout.setVisibility( View.VISIBLE );
					lastChangedText.setVisibility( View.GONE );
					changedTimeText.setVisibility( View.GONE );
				}

				// Sets the starting selection from the radio group so that selectedMember matches
				// what is shown.
				if ( memberList.size() != 0 )
				{
					selectedMember = memberList.get( leaderRadioList.getSelectedIndex() );
				}
			}
		};
		if ( !JMProject_AndroidApp.isNetworkAvailable() )
		{
			// When offline, onFailed gets the presenter's loading content, which the constructor
			// set to this screen.
			aCallback.onFailed( LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading );
		}
		else
		{
			// reuse the previous request unless a refresh is asked for
			if ( aClubInfoPresenter.leaderDelegateListRequest == null || isRefresh )
			{
				aClubInfoPresenter.leaderDelegateListRequest = new JMM_Club_LeaderDelegate_Get_List();
			}
			JMM_Club_LeaderDelegate_Get_List aGetList = aClubInfoPresenter.leaderDelegateListRequest;
			// The club UUID is written on every call, including when a stored request is reused.
			aGetList.Call_ClubUUID = mClubUUID;
			Tool_App.createRequest( aGetList ).setResultListener( new LeaderCandidatesCallback( aClubInfoPresenter, aCallback ) ).start();
		}
	}

	@Override
	public boolean onPressed_Back()
	{
		// Always shows a confirmation dialog, whatever has been selected. Leaving happens only
		// through the dialog's listeners.
		DialogBasic aConfirmDialog = new DialogBasic( getMLContent() );
		ClubLeaderConfirmClickListener aConfirmClickListener = null;
		ClubLeaderCancelClickListener aCancelClickListener = null;

		String title = LSA2.Town.Feed13.get();
		aConfirmDialog.titleView.setText( title );

		aConfirmDialog.setContentHtml( LSA2.Common.Dialog4.get() );
		aConfirmDialog.hideButton( DialogBasic.ButtonLayout.SubmitAndCancel );
		String cancelText = LSA2.Common.Dialog7.get();
		aConfirmDialog.cancelButton.setText( cancelText );

		// 在 現實按鍵 連結點擊事件
		aCancelClickListener = new ClubLeaderCancelClickListener( ClubManageChangeLeader.this, aConfirmDialog );
		if ( aConfirmDialog.cancelButton != null )
			aConfirmDialog.cancelButton.setOnClickListener( aCancelClickListener );

		String str = LSA2.Common.Dialog5.get();
		aConfirmDialog.submitButton.setText( str );

		aConfirmClickListener = new ClubLeaderConfirmClickListener( ClubManageChangeLeader.this, aConfirmDialog );
		if ( aConfirmDialog.submitButton != null )
			aConfirmDialog.submitButton.setOnClickListener( aConfirmClickListener );

		aConfirmDialog.show();
		// Returning true marks the back press as handled by this screen.
		return true;
	}

	@Override
	public void onRefreshContents( int refreshType, Object... params )
	{
		super.onRefreshContents( refreshType, params );
		switch( refreshType )
		{
			// Refresh type -100 reloads the candidates with a new request.
			case -100:
				loadLeaderList( true );
				break;
		}
	}

	@Override
	public void reloadPage()
	{
		super.reloadPage();
		// A page reload always forces a new request.
		loadLeaderList( true );
	}

	/**********************************************************************************************
	 * Constructor
	 **********************************************************************************************/
	public ClubManageChangeLeader( ClubInfoPresenter presenter )
	{
		this.aClubInfoPresenter = presenter;
		// Registers this screen with the presenter. The offline paths pass presenter.loading to
		// onFailed.
		aClubInfoPresenter.loading = this;
	}
}

/*
 * Shows one club talk comment in a list row and gives it a long-press menu. createView builds a
 * CommonCommentTimelineLayout inside a FrameLayout and fetches the system clipboard; setData fills
 * the layout and installs the long-click listener. When the signed-in user wrote the comment, the
 * menu offers edit and delete. For anyone else it offers copy and report, and report sends a club
 * talk comment report message through the presenter. createView must run before setData, because
 * setData uses both the layout and the clipboard that createView creates.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import com.sm1.EverySing.GNB04_Town.presenter.TalkCommentReportCallback;
import com.sm1.EverySing.Common.LSA2;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.FrameLayout;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import app.town.listener.CommentDeleteCallback;
import app.town.listener.CommentReportCallback;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.dialog.DialogReportComment;
import com.sm1.EverySing.Common.view.CommonCommentTimelineLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.ClubCommentEditor;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Report;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;

public class ListViewitemClubCommentTimeline extends CMListItemViewParent {
	/**
	 * aMLContent is the content the menu list dialogs are built on.
	 */
	public static class ListViewItem_Comment_Data extends JMStructure {
		public SNClubTalkComment aSNClubTalkComment = null;
		public int aIndex = 0;
		public MLContent aMLContent = null;

		public ListViewItem_Comment_Data() {
		}

		public ListViewItem_Comment_Data( SNClubTalkComment aSNClubTalkComment, int aIndex, MLContent aMLContent ) {
			this.aSNClubTalkComment = aSNClubTalkComment;
			this.aIndex = aIndex;
			this.aMLContent = aMLContent;
		}
	}

	public CommonCommentTimelineLayout commentLayout = null;
	public ClipboardManager clipboard = null;
	/**
	 * Edit and report both read this presenter, and only the one-argument constructor sets it.
	 */
	public ClubInfoPresenter aClubInfoPresenter = null;

	public ListViewitemClubCommentTimeline() {
	}

	public ListViewitemClubCommentTimeline( ClubInfoPresenter pClubInfoPresenter ) {
		super();

		this.aClubInfoPresenter = pClubInfoPresenter;
	}

	@Override
	public void createView() {
		this.setView( new FrameLayout( this.getMLActivity() ) );

		//Comment
		{
			this.commentLayout = new CommonCommentTimelineLayout( this.getMLActivity() );
			( ( FrameLayout ) this.getView() ).addView( this.commentLayout );
		}
		// The clipboard is fetched once per row and used by the copy action.
		this.clipboard = ( ClipboardManager ) this.getMLActivity().getSystemService( Context.CLIPBOARD_SERVICE );
	}

	@Override
	public Class<ListViewItem_Comment_Data> getDataClass() {
		return ListViewItem_Comment_Data.class;
	}

	@Override
	public void setData( Object pData ) {
		final ListViewItem_Comment_Data data = ( ListViewItem_Comment_Data ) pData;

		//데이터 셋팅
		this.commentLayout.setData( data.aSNClubTalkComment.mUser, data.aSNClubTalkComment.mContent,
			null, data.aSNClubTalkComment.mDateTime_CommentCreated, false );

		// The layout is filled with null for the extra text and false for the last flag.
		// setOnLongClickListener replaces any earlier handler, so the menu always acts on the data
		// of the latest setData call.
		this.commentLayout.setOnLongClickListener( new OnLongClickListener() {
			@Override
			public boolean onLongClick( View v ) {
				// Ownership is decided by comparing the signed-in user's UUID with the comment
				// author's UUID; this check alone picks which menu appears.
				if( Manager_User.getUserUUID() == data.aSNClubTalkComment.mUser.mUserUUID ) {
					DialogList list = new DialogList( data.aMLContent );
					list.addItem( LSA2.Common.Comment5.get(), new OnClickListener() {
						@Override
						public void onClick( View v ) {
							// The menu closes before login is required. The editor opens, with the
							// comment and the presenter, only once login completes.
							list.dismiss();
							Manager_User.requireLogin( new Manager_User.UserCallback() {
								@Override
								public void onComplete2() {
									ContentStack.openContent( new ClubCommentEditor( data.aSNClubTalkComment, ListViewitemClubCommentTimeline.this.aClubInfoPresenter ) );
								}
							} );

						}
					}, true );
					list.addItem( LSA2.Common.Comment6.get(), new OnClickListener() {
						@Override
						public void onClick( View v ) {
							// Delete first asks for confirmation; after the user submits and login
							// completes, the removal is handed to CommentDeleteCallback along with
							// that dialog.
							DialogBasic basic = new DialogBasic( ListViewitemClubCommentTimeline.this.getMLContent() );
							String title = LSA2.Common.Comment6.get();
							basic.titleView.setText( title );
							basic.setContentHtml( LSA2.Common.Comment7.get() );
							basic.setOnSubmitListener( new OnDialogResultListener<DialogBasic>() {
								@Override
								public void onDialogResult(DialogBasic aDialog ) {
									DialogBasic dialog = aDialog;
									Manager_User.requireLogin( new CommentDeleteCallback( ListViewitemClubCommentTimeline.this, data.aSNClubTalkComment, dialog ) );
								}
							} ).show();
							// The menu is dismissed only after the confirmation dialog has been
							// shown.
							list.dismiss();
						}
					}, false );
					list.show();
				} else {
					DialogList list = new DialogList( data.aMLContent );
					list.addItem( LSA2.Common.Comment3.get(), new OnClickListener() {
						@Override
						public void onClick( View v ) {
							// Copy puts the raw comment text on the clipboard under the label
							// "comment".
							ClipData clip = ClipData.newPlainText( "comment", data.aSNClubTalkComment.mContent );
							ListViewitemClubCommentTimeline.this.clipboard.setPrimaryClip( clip );
							list.dismiss();
						}
					}, true );
					list.addItem( LSA2.Common.Comment4.get(), new OnClickListener() {
						@Override
						public void onClick( View v ) {
							list.dismiss();
							Manager_User.requireLogin( new Manager_User.UserCallback() {
								@Override
								public void onComplete2() {
									SNClubTalkComment comment = data.aSNClubTalkComment;
									// Both identifiers are read before the dialog opens; the
									// request later sends them as the keys of the comment and of
									// its talk.
									final String talkCreatedTime_UserUUID = comment.mTalkCreatedTime_UserUUID;
									final String commentCreated_UserUUID = comment.mDateTime_CommentCreated_UserUUID;

									final DialogReportComment reportDialog = new DialogReportComment(
										ListViewitemClubCommentTimeline.this.getMLContent() );
									reportDialog.submitListener = new OnDialogResultListener<DialogBasic>() {
										@Override
										public void onDialogResult( DialogBasic aDialog ) {
											DialogBasic dialog = aDialog;
											ClubInfoPresenter presenter = ListViewitemClubCommentTimeline.this.aClubInfoPresenter;
											long clubUUID = presenter.club.mClubUUID;
											// The chosen reason and the free text are joined with
											// a dash; for example, reason Spam and text hi give
											// "Spam - hi".
											String reportContent = reportDialog.selectedReport + " - " + reportDialog.getEditText();
											// Here this is the dialog result listener, not the
											// list row.
											LoadingCallback callback = new CommentReportCallback( this, dialog );
											// With no network the callback fails at once with
											// NETWORK_DISABLE and the presenter's loading, and no
											// request is built.
											if( !JMProject_AndroidApp.isNetworkAvailable() ) {
												callback.onFailed( LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading );
											} else {
												JMM_Club_Talk_Comment_Report report = new JMM_Club_Talk_Comment_Report();
												// The request is stored on the presenter before it
												// starts, so the presenter keeps a reference to the
												// report being sent.
												presenter.talkCommentReportRequest = report;
												report.Call_ClubUUID = clubUUID;
												report.Call_TalkCommentCreatedTime_UserUUID = commentCreated_UserUUID;
												report.Call_TalkCreatedTime_UserUUID = talkCreatedTime_UserUUID;
												report.Call_ReportComment = reportContent;
												// TalkCommentReportCallback receives the presenter
												// and wraps the CommentReportCallback.
												Tool_App.createRequest( report )
													.setResultListener( new TalkCommentReportCallback( presenter, callback ) ).start();
											}
										}
									};
									reportDialog.show();
								}
							} );
						}
					}, false );
					list.show();
				}
				// Returning false tells Android the long press was not consumed.
				return false;
			}
		} );
	}
}

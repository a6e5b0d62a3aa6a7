/*
 * Shows one town posting with its comments and lets a logged-in user add comments. The static
 * startContent fetches a posting in the background and opens a new instance only when the viewer
 * owns the posting or it is not private; otherwise it shows a dialog. An instance builds its views
 * in create, which onRefreshContents runs for ID -100, and doOnMore then loads comment pages into
 * the list after the posting row and the More row. The send button posts a comment and appends
 * comments newer than the last one shown, while the lifecycle methods toggle a root flag and an
 * analytics session.
 */
package com.sm1.EverySing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.igaworks.IgawCommon;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLScrollViewLikeListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Blank;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment_Master;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment_More;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment_Visitor;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment__Parent;
import com.sm1.EverySing.ui.view.listview.listitem.SNUserPostingComment__Parent;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Increase;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_ViewCount_Increase;
import com.cyrerio.everysing.server.message.JMM_User_Get_Block;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.IOException;

public class C3Town_11UserPosting extends MLContent_Default implements CMListItem_UserPostingComment_More.IDoOnMore, CMListItem_UserPostingComment__Parent.ICMListItem_UserPostingCommentListener
{
	/**
	 * Writes a tagged message to the error log and is used for tracing throughout the screen.
	 */
	static void log(String pLog)
	{
		JMLog.e("C3Town_11UserPosting] " + pLog);
	}
	
	/**
	 * Leaves aUserPosting as the empty default posting.
	 */
	public C3Town_11UserPosting()
	{
		super();
	}
	
	/**
	 * Also clears the static keyboard flag, so a screen opened this way does not open the keyboard
	 * after its first comment load.
	 */
	public C3Town_11UserPosting(SNUserPosting pUserPosting)
	{
		super();
		aUserPosting = pUserPosting;
		aIsShowKeyboard = false;
	}
	
	/**
	 * pShowKeyboard is stored in a static field, so it affects whichever instance next finishes a
	 * comment load; doOnMore clears it after using it once.
	 */
	public C3Town_11UserPosting(SNUserPosting pUserPosting, boolean pShowKeyboard)
	{
		super();
		aUserPosting = pUserPosting;
		aIsShowKeyboard = pShowKeyboard;
	}
	
	/**
	 * This screen's posting. The constructors set it, and create, the list rows and comment
	 * sending all read it.
	 */
	public SNUserPosting aUserPosting = new SNUserPosting();
	/**
	 * Static, so every instance shares it. doOnMore reads it at the end of each comment load,
	 * calls showKeyboard when it is true and then resets it to false.
	 */
	public static boolean aIsShowKeyboard = false;
	
	////////////////////////////////////////
	public static boolean mIsPostingAbleToGO = false;
	/**
	 * Chooses the dialog text when startContent cannot open the posting.
	 */
	public static boolean mIsMyTown = false;
	
	/**
	 * Fetches the posting off the UI thread, then either opens it on the current content or shows
	 * a one-button dialog. The owner can open the posting whatever its privacy setting, and anyone
	 * else only when it is not Private. A nonzero result code, a null reply or another user's
	 * private posting all leave mIsPostingAbleToGO false and lead to the dialog.
	 */
	public static void startContent(final MLContent pContent, final SNUUID pUserPostingUUID, boolean pIsMyTown)
	{
		mIsMyTown = pIsMyTown;
		
		AsyncTask_Void lTask = new AsyncTask_Void()
		{
			private SNUserPosting mUserPosting;
			
			@Override
			public void task2_InBackground() throws Throwable 
			{
				// Reset first, so a failed or thrown request in this run cannot reuse a true value
				// from an earlier call.
				mIsPostingAbleToGO = false;
				JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();
				jmm.Call_Target_UserPostingUUID = pUserPostingUUID.getUUID();
				Tool_App.sendJMM(jmm);
				if(jmm.Reply_ZZ_ResultCode == 0)
				{
					if(jmm.Reply_UserPosting != null && jmm.Reply_UserPosting.mUser.mUserUUID == Manager_Login.getUserUUID())
					{
						mUserPosting = jmm.Reply_UserPosting;
						mIsPostingAbleToGO = true;
					}
					else if(jmm.Reply_UserPosting != null && jmm.Reply_UserPosting.mUserPosting_PrivacySetting != E_UserPosting_PrivacySetting.Private)
					{
						mUserPosting = jmm.Reply_UserPosting;
						mIsPostingAbleToGO = true;
					}
					else
					{
						mIsPostingAbleToGO = false;
					}
				}
			}
			
			@Override
			public void task9_InPostExecute(Throwable pThrowable, boolean pIsCanceled)
			{
				super.task9_InPostExecute(pThrowable, pIsCanceled);
				log("ljh30633x task9_InPostExecute aIsShowKeyboard=" + aIsShowKeyboard);
				// Read on the UI thread after the background step; an exception from the request
				// leaves the flag false, so the dialog shows.
				if(mIsPostingAbleToGO)
				{
					// The new screen is started from whatever content is current, and its
					// constructor clears the keyboard flag.
					Tool_App.getCurrentMLContent().startContent(new C3Town_11UserPosting(mUserPosting));
				}
				else
				{
					// mIsMyTown selects the DoesNotExist text for the user's own town and the
					// DoesNotSee text otherwise.
					String mMsg = (mIsMyTown ? LSA.Posting.DoesNotExist.get() : LSA.Posting.DoesNotSee.get());
					// The submit button dismisses the dialog, and touching outside it does not
					// close it.
					new Dialog_Basic(mMsg, Dialog_Basic.MLDialog_Basic_Style.OnlySubmit).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(Dialog_Basic pDialog)
						{
							pDialog.dismiss();
						}
					}).show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		};
		lTask.executeAsyncTask();
	}
	////////////////////////////////////////
	
	private JMM_UserPostingComment_Get_List mJMMList;
	/**
	 * Data behind the More row; doOnMore sets its mCanMore from whether the server reports more
	 * comments.
	 */
	private CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More mListItemData_More;
	
	/**
	 * Null until create runs; the callbacks and doOnMore check it for null before using it.
	 */
	private MLScrollViewLikeListView mListView;
	
	/**
	 * Input row holding the comment box and the send button; getUserCommentPolicy shows or hides
	 * it.
	 */
	private MLScalableLayout mSL_NewComment;
	private MLTextView mTV_Post;
	private MLEditText mET_Comment;
	
	////////////////////////////////////////
	private AudioManager mAudio;
	private int mCurrentVolume;
	////////////////////////////////////////
	
	@Override
	public void on0Create() 
	{
		// create is called only from onRefreshContents for ID -100, so the list and the input row
		// are not built here.
		super.on0Create();
		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Green);
		lTitleBar.setTitle(LSA.Basic.Zone_town.get());
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Set on create and on3Resume, and cleared in on7Pause.
		C00Root.get00RootInstance().setIsUserPosting(true);
		
		
		////////////////////////////////////////
		mAudio = (AudioManager) Tool_App.getApplication().getAppContext().getSystemService(Context.AUDIO_SERVICE);
		mCurrentVolume = mAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
		////////////////////////////////////////
	}
	
	/**
	 * Builds the list and the comment input row under the title bar and starts the side requests.
	 * For a viewer who is not the owner, it sends the channel and posting view-count increases and
	 * asks for the block state between the owner and the viewer. All of these requests are
	 * asynchronous, so their results can arrive in any order after create returns.
	 */
	private void create()
	{
		getRoot().setBackgroundColor(Clrs.Background_Header.getARGB());
		
		mListItemData_More = new CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More();
		
		if(Manager_Login.getUserUUID() != aUserPosting.mUser.mUserUUID)
		{
			///////////////////////////////////////////////////////
			// JMM 'UserChannel View Count Inc'
			{
				JMM_UserChannel_ViewCount_Increase jmm = new JMM_UserChannel_ViewCount_Increase();
				jmm.Call_UserUUID = aUserPosting.mUser.mUserUUID;
				// No result listener is set, so the outcome of this increase is not checked.
				Tool_App.createSender(jmm).start();
			}
			
			///////////////////////////////////////////////////////
			// JMM 'Posting View Count Inc'
			{
				JMM_UserPosting_ViewCount_Increase jmm = new JMM_UserPosting_ViewCount_Increase();
				jmm.Call_UserPostingUUID = aUserPosting.mUserPostingUUID.getUUID();
				Tool_App.createSender(jmm).start();
			}
		
			/////////////////////////////////////////////////////////////////
		
			JMM_User_Get_Block jmm_Block = new JMM_User_Get_Block(); 
			jmm_Block.Call_UserUUID = aUserPosting.mUser.mUserUUID;
			jmm_Block.Call_UserUUID_Relation = Manager_Login.getUserUUID();
			Tool_App.createSender(jmm_Block).setResultListener(new OnJMMResultListener<JMM_User_Get_Block>()
			{
				@Override
				public void onResult(JMM_User_Get_Block jmm) 
				{
					if(jmm.isSuccess())
					{
						C3Town_11UserPosting.log("jmm.Reply_IsBlock: " + jmm.Reply_IsBlock);
						// Read when the send button is pressed; a block reply that has not yet
						// arrived leaves it false.
						mIsBlock = jmm.Reply_IsBlock;
					}
				}
			}).start();
		}
		
		// One query object is reused for every page, and doOnMore resets its paging values and
		// date bounds before each send.
		mJMMList = new JMM_UserPostingComment_Get_List();
		mJMMList.Call_UserPostingUUID = aUserPosting.mUserPostingUUID.getUUID();
		
		//////////////////////////////////// ListView ////////////////////////////////////
		{
			mListView = new MLScrollViewLikeListView(getMLContent());
			// Registers the row types the list can show: the posting, a blank spacer, the More row
			// and the two comment styles.
			mListView.addCMListItem(new CMListItem_UserPosting());
			mListView.addCMListItem(new CMListItem_Blank());
			mListView.addCMListItem(new CMListItem_UserPostingComment_More());
			mListView.addCMListItem(new CMListItem_UserPostingComment_Master());
			mListView.addCMListItem(new CMListItem_UserPostingComment_Visitor());
			mListView.setFastScrollEnabled(false);
			// Loads the next page when the bottom is reached, but not while a load is running or
			// after the list has been marked as having no more data.
			mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() 
			{
				@Override
				public void onLastItemVisible() {
					if(mListView != null && (mListView.isGetting() || mListView.getNoMoreData()))
					{
						return;
					}
		
					C3Town_11UserPosting.this.doOnMore(false);
				}
			});
			// Weight 1 lets the list take the height left over by the title bar and the input row.
			getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		////////////////////////////////////////////////////////////////////////////////////////

		//////////////////////////////////// New Comment ////////////////////////////////////
		mSL_NewComment = new MLScalableLayout(getMLContent(), 1080, 61)
		{
			
		};
		
		log("SL_NewComment: " + mSL_NewComment.getView());
		mSL_NewComment.setBackgroundDrawable(new ColorDrawable(Color.rgb(0xff, 0xff, 0xff)));
		{
			MLImageView lV_Background = new MLImageView(getMLContent());
			// The rounded box is positioned in layout units and converted to pixels using the
			// ratio of canvas size to layout scale.
			lV_Background.setBackgroundDrawable(new PaintDrawable()
			{
				private Paint paint = new Paint();
				
				@Override
				public void draw(Canvas canvas)
				{
					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					paint.setAntiAlias(true);
					paint.setColor(Color.rgb(245, 245, 245));

					// Rounded input box inset from the layout edges, scaled to the canvas size
					final float left 	= (40 * 	(canvas.getClipBounds().width() 	/ (float) mSL_NewComment.getScaleWidth()));
					final float top		= (30 * 	(canvas.getClipBounds().height() 	/ (float) mSL_NewComment.getScaleHeight()));	
					final float right 	= (1030 * 	(canvas.getClipBounds().width() 	/ (float) mSL_NewComment.getScaleWidth()));
					final float bot 	= ((mSL_NewComment.getScaleHeight() - 30) *(canvas.getClipBounds().height() 	/ (float) mSL_NewComment.getScaleHeight()));
					
					/////////////////////////////	
					canvas.drawColor(Color.WHITE);
					// For a 2160 by 122 pixel canvas on the 1080 by 61 unit layout, the scale is 2
					// on both axes, so the box runs from (80, 60) to (2060, 62).
					canvas.drawRoundRect(new RectF(left, top, right, bot), 20, 20, paint);
					paint.setColor(Color.rgb(218, 218, 218));
					// A grey one-pixel line across the top separates the input row from the list.
					canvas.drawLine(0f, 1f, canvas.getClipBounds().width(), 1f, paint);
				}
			});
			// The background covers 863 of the row's 1080 units in width and its full 61 units of
			// height.
			mSL_NewComment.addView(lV_Background.getView(), 0.0f, 0.0f, 863.0f, 61.0f);
		}
		mTV_Post = mSL_NewComment.addNewTextView(LSA.Posting.SubmitComment.get(), 50, 863, 0, 217, 156);
		mTV_Post.setTextColor(Color.WHITE);
		mTV_Post.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.rgb(169,200,0)), new ColorDrawable(Color.rgb(156,183,7))));
		mTV_Post.setGravity(Gravity.CENTER);
		
		mET_Comment = mSL_NewComment.addNewEditText(40, 40, 30, 720, 1);
		mET_Comment.getView().setHint(LSA.Posting.WriteComment.get());
		mET_Comment.getView().setHintTextColor(Color.rgb(166,166,166));
		// The box grows to at most four lines, and its transparent background lets the drawn
		// rounded box show through.
		mET_Comment.getView().setMaxLines(4);
		mET_Comment.getView().setBackgroundColor(Color.TRANSPARENT);
		
		mSL_NewComment.getView().setTextView_WrapContent(mET_Comment.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);
		
		/////////////////////////////////////////////////
		mET_Comment.getView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(hasFocus && !Manager_Login.canTownJob())
				{
					mET_Comment.hideKeyboard();
					mET_Comment.getView().setFocusable(false);
					mET_Comment.getView().setFocusableInTouchMode(false);
					
					Manager_Login.doTownJob(new Manager_Login.OnLoginedListener()
					{
						@Override
						public void onLoginUpdated() {
							mET_Comment.getView().setFocusable(true);
							mET_Comment.getView().setFocusableInTouchMode(true);
							mET_Comment.showKeyboard();
						}
					});
				}
			}
		});

		mET_Comment.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps go through showKeyboard, so the login check runs before the keyboard opens.
				showKeyboard();
			}
		});
		/////////////////////////////////////////////////
		
		mTV_Post.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				// The whole send path runs inside doTownJob's callback, so it waits for the login
				// step that doTownJob handles.
				Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() 
				{
					@Override
					public void onLoginUpdated() 
					{
						// Nothing is sent before create has built the list.
						if(C3Town_11UserPosting.this.mListView == null)
						{
							return;
						}
						
						// A block found by the block check stops the send with a toast.
						if(mIsBlock == true)
						{
							Tool_App.toast(LSA.Follow.BlockedCannotProceedOnThisAction.get());
							return;
						}
						
						final String lInput = mET_Comment.getText().toString();
						// Empty input is refused locally and focus returns to the box; text made
						// only of whitespace passes this check.
						if(lInput.length() < 1)
						{
							Tool_App.toastL(LSA.Posting.WriteComment.get());
							mET_Comment.getView().requestFocus();
							return;
						}
						
						///////////////////////////////
						new AsyncTask_Void()
						{
							// Set only when both requests succeed; the success branch of task9
							// reads it.
							private JMM_UserPostingComment_Get_List mLastComments;
							
							@Override
							public void task2_InBackground() throws Throwable 
							{
								///////////////////////////// check
								{
									// Each banned keyword is used as a regular expression with
									// String.matches, so the pattern must match the whole comment
									// text, not just part of it, to stop the send.
									String[] lBannedKeywords = Tool_Common.getBannedKeywords(Tool_App.getCountry());
									for(int i = 0; i < lBannedKeywords.length; i++)
									{
										log("Banned " + lBannedKeywords[i] + " " + mET_Comment.getText());
										if(mET_Comment.getText().matches(lBannedKeywords[i]))
										{
											throw new IllegalStateException(LSA.Error.BannedKeyword_Town.get());
										}
									}
								}
		
								/////////////////////////////
								// 내가 서버에다가 글을 씁니다.
								JMM_UserPostingComment_Make jmm = new JMM_UserPostingComment_Make();
								jmm.Call_Comment = mET_Comment.getText();
								jmm.Call_UserPostingUUID = C3Town_11UserPosting.this.aUserPosting.mUserPostingUUID.getUUID();
								// A transport failure and a server refusal use different exception
								// types; the server's reply message travels in an
								// IllegalArgumentException so task9 can show it.
								if(!Tool_App.sendJMM(jmm))
								{
									throw new IllegalStateException(LSA.Error.FailedByUnknownReason.get());
								}
								if(jmm.isSuccess() == false)
								{
									throw new IllegalArgumentException(jmm.Reply_ZZ_ResultMessage);
								}
								/////////////////////////////
								// 나의 글 이후로 달린 담글 얻기
								JMM_UserPostingComment_Get_List jmm_lastcomments = new JMM_UserPostingComment_Get_List();
								jmm_lastcomments.Call_UserPostingUUID = C3Town_11UserPosting.this.aUserPosting.mUserPostingUUID.getUUID();
								// Scans up from the bottom to find the newest comment row and asks
								// only for comments from one second after it.
								if(0 < C3Town_11UserPosting.this.mListView.getItemCount())
								{
									for(int i = C3Town_11UserPosting.this.mListView.getItemCount() - 1; 0 <= i; i--)
									{
										Object lDataObject = C3Town_11UserPosting.this.mListView.getItem(i);
										if(lDataObject instanceof SNUserPostingComment__Parent)
										{
											// For example, if the lowest comment row was created
											// at 50000 ms, the query starts at 51000 ms inclusive.
											// When there is no comment row, the bound keeps its
											// default.
											jmm_lastcomments.Call_Option_UserPostingCommentDateTime_From_Inclusive = ((SNUserPostingComment__Parent)lDataObject).mDateTime_Created.getTime() + 1000;
											break;
										}
									}
								}
								// A send failure or an unsuccessful reply ends with the generic
								// error, even though the comment itself was already accepted by
								// the earlier request.
								if(!Tool_App.sendJMM(jmm_lastcomments) || jmm_lastcomments.isSuccess() == false)
								{
									throw new IllegalStateException(LSA.Error.FailedByUnknownReason.get());
								}
								mLastComments = jmm_lastcomments;
							}
							
							@Override
							public void task9_InPostExecute(Throwable pE, boolean pIsCanceled)
							{
								super.task9_InPostExecute(pE, pIsCanceled);
								if(pIsCanceled)
								{
									Tool_App.toast(LSA.Basic.Cancel.get());
								}
								else if(pE != null)
								{
									// Only an IllegalArgumentException with a non-empty message is
									// shown as it is, which is how server messages reach the user.
									// Every other error shows the generic text and is logged.
									if(pE instanceof IllegalArgumentException && pE.getMessage() != null && 0 < pE.getMessage().length())
									{
										Tool_App.toast(pE.getMessage());
									}
									else
									{
										Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
										JMLog.ex(pE);
									}
								}
								else
								{
									//////////////////////////////////
									// GA Event Log
									{
										// Records one successful comment post.
										Manager_Analytics.sendEvent("Town", "Comment_posting", "", 1L);
									}
									//////////////////////////////////
									
									mET_Comment.setText("");
									
									/////////////////////////////
									// 나의 글 이후 새로 달린 글을 목록에 채워넣습니다.
									if(0 < mLastComments.Reply_List_UserPostingComments.size())
									{
										// Walks the reply from its last element back to its first
										// and inserts each row just above the trailing blank row,
										// so the reply's first element ends up lowest. On an empty
										// list the index clamps to 0.
										for(int i = mLastComments.Reply_List_UserPostingComments.size() - 1; 0 <= i; i--)
										{
											SNUserPostingComment snUserPostingComment;
											// Rows use the Master type when the commenter is the
											// posting's owner, as in doOnMore.
											if(aUserPosting.mUser.mUserUUID == mLastComments.Reply_List_UserPostingComments.get(i).mUser_Commented.mUserUUID)
											{
												snUserPostingComment = new CMListItem_UserPostingComment_Master.SNUserPostingComment_Master(aUserPosting, mLastComments.Reply_List_UserPostingComments.get(i));
											}
											else
											{
												snUserPostingComment = new CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor(aUserPosting, mLastComments.Reply_List_UserPostingComments.get(i));
											}
											C3Town_11UserPosting.this.mListView.addItem(Math.max(0, C3Town_11UserPosting.this.mListView.getItemCount() - 1), snUserPostingComment);
										}
										// The posting's comment count grows by the number of
										// comments fetched, not by a fixed one.
										aUserPosting.mCount_Comment += mLastComments.Reply_List_UserPostingComments.size();
									}
									
									////////////////////////////////////////////////////////////////
									
									C3Town_11UserPosting.this.mListView.notifyDataSetChanged();
									// The scroll is posted with a 100 ms delay instead of running
									// at once, so it happens after this callback has returned.
									Tool_App.postDelayed(new Runnable() 
									{
										@Override
										public void run() 
										{
											C3Town_11UserPosting.this.mListView.scrollToBottom();
										}
									}, 100);
								}
							}
						}.executeAsyncTask();
					}
				});
			}
		});
		
		
		getRoot().addView(mSL_NewComment.getView(), -1, -2);
		getUserCommentPolicy();
		
		JMM_Song_Get_List jmm_song = new JMM_Song_Get_List();
		// The current song reference is sent as the lookup key; a successful non-empty reply
		// replaces aUserPosting.mSong with the first song returned.
		jmm_song.Call_SongUUIDs.add(aUserPosting.mSong);
		Tool_App.createSender(jmm_song).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
		{
			@Override
			public void onResult(JMM_Song_Get_List pJmm) 
			{
				if(pJmm.isSuccess() && 0 < pJmm.Reply_List_Songs.size())
				{
					aUserPosting.mSong = pJmm.Reply_List_Songs.get(0);
				}
			}
		}).start();
		
	}
	
	/**
	 * Both paths defer to doTownJob and then call clearAndRequestFocus, restore focusability and
	 * open the keyboard. When town actions are not yet allowed, the box first loses focus and the
	 * keyboard is hidden, so it cannot be typed into in the meantime.
	 */
	private void showKeyboard()
	{
		if(!Manager_Login.canTownJob())
		{
			mET_Comment.hideKeyboard();
			mET_Comment.getView().setFocusable(false);
			mET_Comment.getView().setFocusableInTouchMode(false);
			
			////////////////
			Manager_Login.doTownJob(new Manager_Login.OnLoginedListener()
			{
				@Override
				public void onLoginUpdated() {
					
					////////////////////
					mET_Comment.clearAndRequestFocus();
					mET_Comment.getView().setFocusable(true);
					mET_Comment.getView().setFocusableInTouchMode(true);
					mET_Comment.showKeyboard();
				}
			});
		}
		else
		{
			Manager_Login.doTownJob(new Manager_Login.OnLoginedListener()
			{
				@Override
				public void onLoginUpdated() 
				{
					////////////////////
					mET_Comment.clearAndRequestFocus();
					mET_Comment.getView().setFocusable(true);
					mET_Comment.getView().setFocusableInTouchMode(true);
					mET_Comment.showKeyboard();
				}
			});
		}
	}
	
	/**
	 * Block state from the check in create; it stays false for the posting's owner, because that
	 * check runs only for other viewers.
	 */
	private boolean mIsBlock = false;
	
	/**
	 * Shows the input row when Manager_Login allows comments on this posting and sets it to GONE
	 * otherwise. It must run after create, because it uses mSL_NewComment.
	 */
	public void getUserCommentPolicy()
	{
		log("getUserCommentPolicy: " + Manager_Login.getUserCommentPolicy(aUserPosting.mUserPostingUUID.getUUID()));
		if(Manager_Login.getUserCommentPolicy(aUserPosting.mUserPostingUUID.getUUID()) == false)
		{
			mSL_NewComment.getView().setVisibility(View.GONE);
		}
		else
		{
			mSL_NewComment.getView().setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onRefreshContents(int pRefreshBossID, Object... pInputDatas) 
	{
		super.onRefreshContents(pRefreshBossID, pInputDatas);
		
		// -100 builds the views and loads the first page, -200 reloads comments into the existing
		// views, and -101 only redraws the rows and re-applies the comment policy.
		switch (pRefreshBossID) 
		{
			case -200:
			case -100:
				
				if(pRefreshBossID == -100)
				{
					this.create();
				}
				
				if(mJMMList != null)
				{
					mJMMList.initValueForList();
				}
				if(mListView != null)
				{
					mListView.clear();
				}
				// If a load is already in progress, doOnMore returns without reloading, and the
				// list stays cleared until a later load fills it.
				this.doOnMore(true);
				break;
				
			case -101:
				if(mListView != null)
				{
					mListView.notifyDataSetChanged();
					getUserCommentPolicy();
				}
				break;
		}
	}
	
	////////////////////////////////////////
	
	@Override
	public void on3Resume() 
	{
		super.on3Resume();
		// Set again on each resume because on7Pause clears it.
		C00Root.get00RootInstance().setIsUserPosting(true);
		
		////////////////////////////////////////
		// IGAWORK START
		{
			// The analytics session opens here and closes in on7Pause under the same preference
			// check, so each resume pairs with a pause.
			if(Manager_Pref.CZZ_IGAWork_Enable.get())
			{
				IgawCommon.startSession(Tool_App.getContext());
			}
		}
		////////////////////////////////////////
	}
	
	@Override
	public void on7Pause() 
	{
		super.on7Pause();
		
		log("on7Pause");
		// mET_Comment is null when the screen pauses before create has run.
		if(mET_Comment != null)
		{
			mET_Comment.hideKeyboard();
			mET_Comment.getView().setFocusable(false);
			mET_Comment.getView().setFocusableInTouchMode(false);
		}
		
		////////////////////////////////////////
		// IGAWORK END
		{
			if(Manager_Pref.CZZ_IGAWork_Enable.get())
			{
				IgawCommon.endSession();
			}
		}
		////////////////////////////////////////
		
		C00Root.get00RootInstance().setIsUserPosting(false);
	}
	
	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		
		log("on9Destroy");
	}
	
	@Override
	public boolean onPressed_Back() 
	{
		log("onPressed_Back");
		mET_Comment.hideKeyboard();
		return super.onPressed_Back();
	}
	
	/**
	 * Loads one page of comments. A refresh also refetches the posting, and its result rebuilds
	 * the list as the posting row, the More row, the comments and a trailing blank row; a normal
	 * call fetches comments older than the top comment row. Each comment is inserted at
	 * StartIndex_Comment in turn, so the reply's last element ends up at the top. gettingStart and
	 * gettingEnd bracket the request, which is why a second call during a load returns at once.
	 */
	@Override
	public void doOnMore(boolean pIsRefresh)
	{
		// Stops overlapping loads and any call made before create has built the list.
		if(mListView == null || mListView.isGetting())
		{
			return;
		}
		
		if(pIsRefresh)
		{
			mJMMList.initValueForList();
			
			JMM_UserPosting_Get lJMM_UserPosting = new JMM_UserPosting_Get();
			lJMM_UserPosting.Call_Target_UserPostingUUID = aUserPosting.mUserPostingUUID.getUUID();
			Tool_App.createSender(lJMM_UserPosting).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get>()
			{
				@Override
				public void onResult(JMM_UserPosting_Get jmm) 
				{
					if(mListView == null || jmm.isSuccess() == false)
					{
						return;
					}
					
					try
					{
						log("posting " + jmm.Reply_UserPosting.mUserPostingUUID);
						if(0 < jmm.Reply_UserPosting.mUserPostingUUID.getUUID())
						{
							// The reply is copied into the existing object rather than
							// replacing it, so the list row that holds aUserPosting sees the new
							// values. A reply with a UUID of 0 or less is ignored.
							aUserPosting.fromJSON(jmm.Reply_UserPosting.toJSON());
							mListView.notifyDataSetChanged();
						}
					} 
					catch (IOException e) 
					{
						JMLog.ex(e);
					}
					
				}
			}).start();
			
		}
		
		// Marks the list busy until gettingEnd runs in the result callback below.
		mListView.gettingStart();
		
		// Both bounds are reset to -1 on every call, so a bound from an earlier page does not
		// carry over; only the upper bound is then set, and only for a normal page.
		mJMMList.Call_Option_UserPostingCommentDateTime_From_Inclusive = -1;
		mJMMList.Call_Option_UserPostingCommentDateTime_To_Inclusive = -1;
		mJMMList.initValueForList();
		
		if(!pIsRefresh)
		{
			if(0 < mListView.getItemCount() )
			{
				for(int i = 0; i < mListView.getItemCount(); i++)
				{
					Object lDataObject = mListView.getItem(i);
					if(lDataObject instanceof SNUserPostingComment__Parent)
					{
						// The first comment row from the top is the oldest one shown, and the next
						// page ends 1 ms before it. For example, an oldest comment created at
						// 50000 ms gives an upper bound of 49999 ms.
						mJMMList.Call_Option_UserPostingCommentDateTime_To_Inclusive = ((SNUserPostingComment__Parent)lDataObject).mDateTime_Created.getTime() - 1;
						break;
					}
				}
			}
		}
		
		Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>()
		{
			@Override
			public void onResult(JMM_UserPostingComment_Get_List jmm) 
			{
				if(mListView == null)
				{
					return;
				}
				
				// The old rows are cleared only when the reply arrives, so they stay visible while
				// a refresh is loading.
				if(pIsRefresh)
				{
					mListView.clear();
					mListView.addItem(aUserPosting);
					mListView.addItem(mListItemData_More);
				}
				
				if(jmm.Reply_ZZ_ResultCode == 0)
				{
					for(int i = 0; i < jmm.Reply_List_UserPostingComments.size(); i++)
					{
						SNUserPostingComment snUserPostingComment;
						
						if(aUserPosting.mUser.mUserUUID == jmm.Reply_List_UserPostingComments.get(i).mUser_Commented.mUserUUID)
						{
							snUserPostingComment = new CMListItem_UserPostingComment_Master.SNUserPostingComment_Master(aUserPosting, jmm.Reply_List_UserPostingComments.get(i));
						}
						else
						{
							snUserPostingComment = new CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor(aUserPosting, jmm.Reply_List_UserPostingComments.get(i));
						}
						mListView.addItem(StartIndex_Comment, snUserPostingComment);
					}
				}
				
				if(pIsRefresh)
				{
					mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());	
				}
				
				// The More row's flag follows the server's answer for this page.
				if(jmm.isNoMoreList())
				{
					mListItemData_More.mCanMore = false;
				}
				else
				{
					mListItemData_More.mCanMore = true;
				}
				
				mListView.setNoMoreData();
				mListView.gettingEnd();
				
				if(pIsRefresh == false)
				{
					// For example, after 20 older comments are inserted at index 2, the list
					// scrolls to position 22, the row that was the top comment before the load.
					mListView.smoothScrollToPosition(StartIndex_Comment + jmm.Reply_List_UserPostingComments.size());
				}
				
				// A keyboard request from the constructor is honoured once, after a load
				// completes, and then cleared.
				if(aIsShowKeyboard)
				{
					showKeyboard();
					aIsShowKeyboard = false;
				}
			}
		}).start();
	}
	
	@Override
	public void onProfileClick(
			CMListItem_UserPostingComment__Parent<?> pItem) {
		// Opens the channel screen of the user who wrote the tapped comment.
		getMLContent().startContent(new C3Town_12UserChannel(((SNUserPostingComment__Parent)pItem.getData()).mUser_Commented));
	}
	
	
	
	/**
	 * Index of the first comment row: doOnMore puts the posting at position 0 and the More row at
	 * position 1 when it rebuilds the list.
	 */
	private static final int StartIndex_Comment = 2;
}

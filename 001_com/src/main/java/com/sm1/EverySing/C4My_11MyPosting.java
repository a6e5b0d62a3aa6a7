/*
 * Shows one user posting with its comments in a pull-to-refresh list, with a bar at the bottom for
 * writing a new comment. on0Create builds the title bar, the list and the composer, and then
 * leaves loading to doOnMore. A refresh rebuilds the list as the posting row, the More row, the
 * comments and a trailing blank row. A load-more asks for comments older than the first comment
 * row and inserts them at StartIndex_Comment. Sending a comment runs in the background: it checks
 * banned patterns, creates the comment, then fetches comments newer than the newest shown one and
 * inserts them above the last row. The list and mJMMList are shared by all these paths, and the
 * list's isGetting state keeps two loads from overlapping.
 */
package com.sm1.EverySing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullScrollViewLikeListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Blank;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment_Master;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment_More;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment_Visitor;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPostingComment__Parent;
import com.sm1.EverySing.ui.view.listview.listitem.SNUserPostingComment__Parent;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class C4My_11MyPosting extends MLContent_Default implements CMListItem_UserPostingComment_More.IDoOnMore, CMListItem_UserPostingComment__Parent.ICMListItem_UserPostingCommentListener {

	// 포스팅과 More 아이템 다음, 댓글이 들어가기 시작하는 위치
	private static final int StartIndex_Comment = 2;

	/**
	 * One request object is reused for every list load. doOnMore resets its date bounds and list
	 * state before each send, so values from an earlier call never carry over.
	 */
	private JMM_UserPostingComment_Get_List mJMMList;
	private MLPullScrollViewLikeListView mListView;
	/**
	 * Data for the More row at index 1. After each load its mCanMore is set from whether the
	 * server reports that more comments exist.
	 */
	private CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More mListItemData_More;
	private MLScalableLayout mSL_NewComment;
	private MLTextView mTV_Post;
	private MLEditText mET_Comment;

	/**
	 * The posting being shown. on0Create reads its mUserPostingUUID, so it must be set before
	 * on0Create runs, whichever constructor is used.
	 */
	public SNUserPosting aUserPosting = new SNUserPosting();

	public void log(String pLog) {
		JMLog.e("C4My_11MyPosting] " + pLog);
	}

	public C4My_11MyPosting() {
		super();
	}

	public C4My_11MyPosting(SNUserPosting pUserPosting) {
		super();
		this.aUserPosting = pUserPosting;
	}

	@Override
	public void on3Resume() {
		super.on3Resume();
		// The session is started only while the preference is on, and on7Pause ends it under the
		// same check. Starts and ends stay paired as long as the preference does not change
		// between resume and pause.
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
	}

	@Override
	public void on7Pause() {
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}

	@Override
	public void on0Create() {

		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(this.getMLContent());

		// 아이템 더하기 및 설정.
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_my_recorded_n, R.drawable.zt_top_btn_title_my_recorded_n));
		lTitleBar.setTitle(LSA.My.MyChannel.get());
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
		if (Tool_App.isAbleToChromecast()) {
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}

		// 타이틀 메인 설정
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ScalableLayout.LayoutParams.FILL_PARENT, ScalableLayout.LayoutParams.WRAP_CONTENT));
		getRoot().setBackgroundColor(Clrs.Background_Header.getARGB());

		mListItemData_More = new CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More();

		mJMMList = new JMM_UserPostingComment_Get_List();
		// The posting UUID is bound here once. doOnMore changes only the date bounds and list
		// state, never this field.
		this.mJMMList.Call_UserPostingUUID = this.aUserPosting.mUserPostingUUID.getUUID();

		mListView = new MLPullScrollViewLikeListView(this.getMLContent());
		// Registers the row kinds for the data objects added later: the posting, a blank spacer,
		// the More row, and comment rows for the posting's author (Master) and for everyone else
		// (Visitor).
		mListView.addCMListItem(new CMListItem_UserPosting(false));
		mListView.addCMListItem(new CMListItem_Blank());
		mListView.addCMListItem(new CMListItem_UserPostingComment_More());
		mListView.addCMListItem(new CMListItem_UserPostingComment_Master());
		mListView.addCMListItem(new CMListItem_UserPostingComment_Visitor());

		mListView.setFastScrollEnabled(false);
		((PullToRefreshScrollView)this.mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				doOnMore(true);
			}
		});

		this.mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Reaching the last row loads older comments only when no load is running and the
				// list is not marked as having no more data.
				if (C4My_11MyPosting.this.mListView.isGetting()) {
					// 로딩중이면 무조건 스킵
				} else if (C4My_11MyPosting.this.mListView.getNoMoreData()) {
					// 리스트 다 갖고왔으면 스킵
				} else {
					doOnMore(false);
				}
			}
		});
		// Weight 1 lets the list take all the height left between the title bar and the composer
		// bar.
		getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(ScalableLayout.LayoutParams.FILL_PARENT, ScalableLayout.LayoutParams.WRAP_CONTENT, 1f));

		// The composer bar uses a 1080 by 61 design grid. Child positions and the drawing math
		// below are given in those units and scaled to real pixels.
		mSL_NewComment = new MLScalableLayout(getMLContent(), 1080, 61);
		mSL_NewComment.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		{
			final MLImageView lV_Background = new MLImageView(this.getMLContent());
			lV_Background.setBackgroundDrawable(new PaintDrawable() {
				private Paint paint = new Paint();

				@Override
				public void draw(Canvas canvas) {
					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					paint.setAntiAlias(true);

					paint.setColor(Color.rgb(0xF5, 0xF5, 0xF5));
					// Each edge is converted from grid units to pixels by the ratio of clip size
					// to scale size. With a clip width of 2160 px and a scale width of 1080 the
					// factor is 2, so the left edge lands at 80 px and the right edge at 1030 × 2
					// = 2060 px.
					float z_Left = 40 * canvas.getClipBounds().width() / C4My_11MyPosting.this.mSL_NewComment.getScaleWidth();
					float z_Top = 30 * canvas.getClipBounds().height() / C4My_11MyPosting.this.mSL_NewComment.getScaleHeight();
					float z_Right = (1080 - 50) * (canvas.getClipBounds().width() / C4My_11MyPosting.this.mSL_NewComment.getScaleWidth());
					float z_Bottom = (C4My_11MyPosting.this.mSL_NewComment.getScaleHeight() - 30) * canvas.getClipBounds().height() / C4My_11MyPosting.this.mSL_NewComment.getScaleHeight();
					canvas.drawColor(Color.WHITE);
					canvas.drawRoundRect(new RectF(z_Left, z_Top, z_Right, z_Bottom), 20, 20, paint);

					// Top border line
					paint.setColor(Color.rgb(0xDA, 0xDA, 0xDA));
					{
						// A one-pixel grey line across the top separates the composer from the
						// list above it.
						canvas.drawLine(0, 1, canvas.getClipBounds().width(), 1, paint);
					}
				}
			});
			// The background spans 863 grid units. The Post button is placed starting at x 863, to
			// its right.
			mSL_NewComment.addView(lV_Background.getView(), 0, 0, 863, 61);

			mTV_Post = mSL_NewComment.addNewTextView(LSA.Posting.SubmitComment.get(), 50, 863, 0, 217, 156);
			mTV_Post.setTextColor(Color.WHITE);
			mTV_Post.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.rgb(0xFF, 0xD6, 0x30)), new ColorDrawable(Color.rgb(0xF0, 0xAA, 0x03))));
			mTV_Post.setGravity(Gravity.CENTER);

			mET_Comment = mSL_NewComment.addNewEditText(40, 40, 30, 720, 1);
			mET_Comment.getView().setHint(LSA.Posting.WriteComment.get());
			mET_Comment.getView().setHintTextColor(Color.rgb(0xA6, 0xA6, 0xA6));
			mET_Comment.getView().setMaxLines(4);
			mET_Comment.getView().setBackgroundColor(Color.TRANSPARENT);
			// The bar grows downward with the typed text, up to the four lines allowed above.
			mSL_NewComment.getView().setTextView_WrapContent(mET_Comment.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);

			mTV_Post.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The comment is checked and sent only from inside the callback passed to
					// Manager_Login.doTownJob.
					Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
						@Override
						public void onLoginUpdated() {

							// 코멘트 업로딩 작업 체크
							final String lComment = mET_Comment.getText().toString();

							// An empty field sends nothing. The hint text is shown as a toast and
							// focus returns to the field.
							if (lComment.length() < 1) {
								log("댓글 입력되어있는지 체크");
								Tool_App.toastL(LSA.Posting.WriteComment.get());
								mET_Comment.getView().requestFocus();
							} else {
								new AsyncTask_Void() {
									// This is a field initializer, so it runs when the task is
									// created on the UI thread. The list is read there, not from
									// the background thread.
									private final SNUserPostingComment__Parent mNewestShown = findNewestShownComment();
									private final ArrayList<SNUserPostingComment> mNewComments = new ArrayList<SNUserPostingComment>();

									@Override
									public void task2_InBackground() throws Throwable {
										
										// Each banned entry is used as a regular expression with
										// String.matches, which must match the whole comment text.
										// A hit throws IllegalArgumentException, and its localized
										// message is shown as a toast later.
										String[] lBannedKeywords = Tool_Common.getBannedKeywords(Tool_App.getCountry());
										for (int j = 0; j < lBannedKeywords.length; j++) {
											log("Banned " + lBannedKeywords[j] + " " + C4My_11MyPosting.this.mET_Comment.getText());
											if (C4My_11MyPosting.this.mET_Comment.getText().matches(lBannedKeywords[j])) {
												throw new IllegalArgumentException(LSA.Error.BannedKeyword_Town.get());
											}
										}

										JMM_UserPostingComment_Make jmm = new JMM_UserPostingComment_Make();
										jmm.Call_Comment = C4My_11MyPosting.this.mET_Comment.getText();
										jmm.Call_UserPostingUUID = C4My_11MyPosting.this.aUserPosting.mUserPostingUUID.getUUID();

										// Failing to send throws IllegalStateException, which ends
										// in the generic error toast. A server rejection throws
										// IllegalArgumentException carrying the server's message,
										// which is shown as is.
										if (Tool_App.sendJMM(jmm)) {
											if (jmm.isSuccess()) {
												// 작성 완료
											} else {
												throw new IllegalArgumentException(jmm.Reply_ZZ_ResultMessage);
											}
										} else {
											throw new IllegalStateException();
										}

										// 업데이트를 해 준다.
										JMM_UserPostingComment_Get_List jmm_lastcomments = new JMM_UserPostingComment_Get_List();
										jmm_lastcomments.Call_UserPostingUUID = C4My_11MyPosting.this.aUserPosting.mUserPostingUUID.getUUID();

										if (mNewestShown != null) {
											// The newest shown comment was found by scanning from the
											// end; asking from one second after it (e.g.
											// 50,000 ms gives 51,000) fetches only comments that
											// are not on screen yet.
											jmm_lastcomments.Call_Option_UserPostingCommentDateTime_From_Inclusive = mNewestShown.mDateTime_Created.getTime() + 1000;
										}

										if (Tool_App.sendJMM(jmm_lastcomments)) {
											if (jmm_lastcomments.isSuccess()) {
												// 갖고 온 것 처리
												if (jmm_lastcomments.Reply_List_UserPostingComments.size() > 0) {
													for (int i = jmm_lastcomments.Reply_List_UserPostingComments.size() - 1; i >= 0; i--) {
														SNUserPostingComment c;
														if (C4My_11MyPosting.this.aUserPosting.mUser.mUserUUID == jmm_lastcomments.Reply_List_UserPostingComments.get(i).mUser_Commented.mUserUUID) {
															c = new CMListItem_UserPostingComment_Master.SNUserPostingComment_Master(C4My_11MyPosting.this.aUserPosting, jmm_lastcomments.Reply_List_UserPostingComments.get(i));
														} else {
															c = new CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor(C4My_11MyPosting.this.aUserPosting, jmm_lastcomments.Reply_List_UserPostingComments.get(i));
														}
														// Each new comment is later inserted at index
														// getItemCount() - 1, just above the trailing blank
														// row. Because the reply is walked backwards, its
														// last entry ends up highest.
														mNewComments.add(c);
													}
												}
											} else {
												// At this point the comment has already been
												// created. A failed refetch still takes the generic
												// error path, so the field is not cleared and no
												// rows are added.
												throw new IllegalStateException("Make 전송 실패");
											}
										} else {
											throw new IllegalStateException("Make 전송 실패");
										}
									}

									@Override
									public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
										super.task9_InPostExecute(pE, pIsCancelled);

										// Runs after the background work finishes. The cancel,
										// error and success cases each end in their own toast or
										// list update.
										if (pIsCancelled) {
											Tool_App.toast(LSA.Basic.Cancel.get());
										} else {
											if (pE != null) {
												// Banned Keyword 및 서버 오류 메시지 처리
												if (pE instanceof IllegalArgumentException) {
													// Only an IllegalArgumentException with a non-empty
													// message is shown word for word. Every other
													// failure gets the generic message and is logged.
													if (pE.getMessage() != null && pE.getMessage().length() > 0) {
														Tool_App.toast(pE.getMessage());
														return;
													}
												}
												Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
												JMLog.ex(pE);
											} else {
												Manager_Analytics.sendEvent("Town", "Comment_posting", "", 1L);
												C4My_11MyPosting.this.mET_Comment.setText("");
												for (int i = 0; i < mNewComments.size(); i++) {
													C4My_11MyPosting.this.mListView.addItem(C4My_11MyPosting.this.mListView.getItemCount() - 1, mNewComments.get(i));
												}
												// The posting's count grows by the number of rows
												// fetched, which can include comments other users
												// posted in the meantime.
												C4My_11MyPosting.this.aUserPosting.mCount_Comment += mNewComments.size();
												C4My_11MyPosting.this.mListView.notifyDataSetChanged();
												// The scroll to the bottom is posted 100 ms later
												// instead of done at once, so it runs after the
												// change notification above.
												Tool_App.postDelayed(new Runnable() {
													@Override
													public void run() {
														// ListView Scroll 포지션을 제일 아래로 내려주기
														C4My_11MyPosting.this.mListView.scrollToBottom();
													}
												}, 100);
											}
										}
									}
								}.executeAsyncTask();
							}
						}
					});
				}
			});

			getRoot().addView(mSL_NewComment.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);
		// -200 reloads, -100 resets the request and empties the list before reloading, and -101
		// only redraws the current rows. Other codes do nothing here.
		switch (pRefreshContent) {
		case -200:
			log("FromUserAction");
			doOnMore(true);
			break;
		case -100:
			mJMMList.initValueForList();
			mListView.clear();
			doOnMore(true);
			break;
		case -101:
			mListView.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public boolean onPressed_Back() {
		return super.onPressed_Back();
	}

	@Override
	public void doOnMore(final boolean pIsRefresh) {
		// A load already running wins, and the new call is dropped. The same check guards
		// pull-to-refresh and the More row.
		if (mListView.isGetting()) {
			return;
		}
		// A load-more stops early when the previous reply reported no further comments.
		// onRefreshComplete still ends the pull indicator.
		if (pIsRefresh == false) {
			if (mJMMList.isNoMoreList()) {
				mListView.onRefreshComplete();
				return;
			}
		}
		if (pIsRefresh) {
			mJMMList.initValueForList();
		}
		mListView.gettingStart();
		// Both bounds are cleared on every call, and the list state is initialised again for every
		// call. A refresh therefore goes out with no date range, and only a load-more sets the
		// upper bound below.
		mJMMList.Call_Option_UserPostingCommentDateTime_From_Inclusive = -1;
		mJMMList.Call_Option_UserPostingCommentDateTime_To_Inclusive = -1;
		mJMMList.initValueForList();
		if (pIsRefresh == false) {
			if (mListView.getItemCount() > 0) {
				// The scan goes from the top, because the first comment row is the oldest one
				// shown.
				for (int i = 0; i < mListView.getItemCount(); i++) {
					Object lDataObject = mListView.getItem(i);
					if (lDataObject instanceof SNUserPostingComment__Parent) {
						// Load-more pages backwards: the upper bound is one millisecond before the
						// first comment row, so with a first row at 50,000 ms only comments up to
						// 49,999 ms are requested.
						mJMMList.Call_Option_UserPostingCommentDateTime_To_Inclusive = ((SNUserPostingComment__Parent)lDataObject).mDateTime_Created.getTime() - 1;
						break;
					}
				}
			}
		}
		Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
			@Override
			public void onResult(JMM_UserPostingComment_Get_List jmm) {
				// On refresh the old rows stay visible until the reply arrives. The list is then
				// rebuilt with the posting at index 0 and the More row at index 1, which is why
				// comments start at StartIndex_Comment.
				if (pIsRefresh) {
					C4My_11MyPosting.this.mListView.clear();
					C4My_11MyPosting.this.mListView.addItem(C4My_11MyPosting.this.aUserPosting);
					C4My_11MyPosting.this.mListView.addItem(C4My_11MyPosting.this.mListItemData_More);
				}
				// When the result code is not 0, no comments are added, but the rest still runs:
				// the blank row on refresh, the More state and gettingEnd.
				if (jmm.Reply_ZZ_ResultCode == 0) {
					for (int i = 0; i < jmm.Reply_List_UserPostingComments.size(); i++) {
						SNUserPostingComment c;
						// Comments written by the posting's own user become Master rows, and all
						// others become Visitor rows.
						if (C4My_11MyPosting.this.aUserPosting.mUser.mUserUUID == jmm.Reply_List_UserPostingComments.get(i).mUser_Commented.mUserUUID) {
							c = new CMListItem_UserPostingComment_Master.SNUserPostingComment_Master(C4My_11MyPosting.this.aUserPosting, jmm.Reply_List_UserPostingComments.get(i));
						} else {
							c = new CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor(C4My_11MyPosting.this.aUserPosting, jmm.Reply_List_UserPostingComments.get(i));
						}
						// Each reply entry is inserted at index 2, which reverses the reply order.
						// A reply A, B, C leaves rows 2 to 4 as C, B, A.
						C4My_11MyPosting.this.mListView.addItem(StartIndex_Comment, c);
					}
				}

				if (pIsRefresh) {
					C4My_11MyPosting.this.mListView.addItem(new CMListItem_Blank.CMListItemData_Blank());
				}
				// The More row's flag follows the server's no-more answer for this reply.
				if (jmm.isNoMoreList()) {
					C4My_11MyPosting.this.mListItemData_More.mCanMore = false;
				} else {
					C4My_11MyPosting.this.mListItemData_More.mCanMore = true;
				}
				C4My_11MyPosting.this.mListView.setNoMoreData();
				C4My_11MyPosting.this.mListView.gettingEnd();
				if (!pIsRefresh) {
					// After a load-more, this scrolls to the row right after the inserted block,
					// which is the comment that was first before the load. With 10 new rows that
					// is position 2 + 10 = 12.
					C4My_11MyPosting.this.mListView.smoothScrollToPosition(StartIndex_Comment + jmm.Reply_List_UserPostingComments.size());
				}
			}
		}).start();
	}

	/**
	 * Scans from the last row upward and returns the first comment row it meets, or null if the
	 * list has no comment rows. The insert order above keeps rows oldest to newest, so this is the
	 * newest one shown.
	 */
	private SNUserPostingComment__Parent findNewestShownComment() {
		for (int i = mListView.getItemCount() - 1; i >= 0; i--) {
			Object lDataObject = mListView.getItem(i);
			if (lDataObject instanceof SNUserPostingComment__Parent) {
				return (SNUserPostingComment__Parent)lDataObject;
			}
		}
		return null;
	}

	@Override
	public void onProfileClick(CMListItem_UserPostingComment__Parent<?> pItem) {
		// Opens the commenter's channel in root tab 3, built from the user stored on the clicked
		// row's comment data.
		SNUserPostingComment__Parent lUserPostingCommentData = (SNUserPostingComment__Parent)pItem.getData();
		C00Root.setTab(3, true, new C3Town_12UserChannel(lUserPostingCommentData.mUser_Commented));
	}

}

// A posting opened from the town tab with the server stand-in answering: the lists of who gave and who liked, and the list of the givers alone (a pull-down on it while offline ends its spinner), writing a comment, paging to older comments, editing one's own comment and the owner's description past the ban-word filter, sharing its link; a secret posting opened by its link.
package com.sm1.EverySing.GNB04_Town;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Posting.PostingCommentEditor;
import com.sm1.EverySing.GNB00_Posting.PostingDescriptionEditor;
import com.sm1.EverySing.GNB00_Posting.PostingGiftUserListMain;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.PostingSolo;
import com.sm1.EverySing.GNB00_Posting.SecretPostingDuetHost;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import com.sm1.EverySing.lib.manager.Manager_User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.analytics.TabContentManager;
import app.core.ContentStack;

@RunWith(RobolectricTestRunner.class)
public class PostingFansAndCommentsTest extends SingTabTest.AtTheSingTab {
	@Before
	public void signInAsTheFirstCommenter() {
		// The first commenter of the sample posting.
		SingTabTest.signIn(7002, true, 0);
	}

	/** The first posting of the town tab's list, opened as a user opens it. */
	PostingParent openAPosting() {
		// The town tab must be open before its list is searched for the posting's title.
		mSing.openTheTownTab();
		SingTabTest.tap(SingTabTest.findText(ContentStack.contentsOfTab(2).lastElement().getRoot(), "Paper Lanterns"));
		SingTabTest.idle(1000);
		// The opened posting is read from TabContentManager's current content, not from the
		// content stack, and the cast fails if something other than a PostingParent is current.
		return (PostingParent) TabContentManager.getInstance().content;
	}

	@Test
	public void thePostingListsWhoGaveAndWhoLiked() {
		PostingParent lPosting = openAPosting();
		// The supporters counter fills donatorLikeMain, and the same view is reused for the likers
		// below.
		SingTabTest.tap(lPosting.getRoot().findViewById(R.id.fl_supporter_counting));
		// Supporters are ranked.
		View lFans = lPosting.donatorLikeMain.view.getlRootView();
		assertNotNull(SingTabTest.findText(lFans, "01"));
		assertNotNull(SingTabTest.findText(lFans, "Tamsin Reed"));
		// Ori Valen appears only among the likers, so his absence here shows the supporters list
		// holds givers alone.
		assertNull(SingTabTest.findText(lFans, "Ori Valen"));
		// Back closes the supporters list before the like counter is tapped.
		mSing.mActivity.onBackPressed();
		SingTabTest.idle(1000);
		SingTabTest.tap(lPosting.getRoot().findViewById(R.id.fl_like_counting));
		assertNotNull(SingTabTest.findText(lPosting.donatorLikeMain.view.getlRootView(), "Ori Valen"));
	}

	@Test
	public void theListOfWhoGaveShowsTheGivers() {
		// isShown below requires the row and every ancestor to be visible, so the giver is really
		// on screen, not just inflated.
		ContentStack.openContent(new PostingGiftUserListMain(3001, 7002));
		SingTabTest.idle(2000);
		assertTrue(SingTabTest.findText(ContentStack.currentContents().lastElement().getRoot(), "Tamsin Reed").isShown());
	}

	@Test
	public void aPullDownOnWhoGaveWhileOfflineEndsItsSpinner() {
		// Goes offline before the screen opens, unlike the popular-singers test, so both the first
		// load and the pull run without a network.
		JMProject_AndroidApp.setNetworkForceAble(false);
		ConnectivityManager lNet = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(lNet).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(lNet).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		ContentStack.openContent(new PostingGiftUserListMain(3001, 7002));
		SingTabTest.idle(2000);
		PullToRefreshListView lList = NowListsTest.pullList(ContentStack.currentContents().lastElement().getRoot());
		lList.setRefreshing(true);
		SingTabTest.idle(1000);
		assertFalse(lList.isRefreshing());
	}

	@Test
	public void aCommentIsWrittenUnderThePosting() {
		PostingParent lPosting = openAPosting();
		// The comment count is saved before sending so the check can show exactly one more.
		int lComments = lPosting.presenter.posting.mCount_Comment;
		TextView lInput = lPosting.commentLayout.findViewById(R.id.common_input_comment_edittext_layout_textview);
		lInput.setText("Such a calm take.");
		SingTabTest.tap(lPosting.commentLayout.findViewById(R.id.common_input_comment_edittext_layout_imagview));
		assertEquals(lComments + 1, lPosting.presenter.posting.mCount_Comment);
		// The input box must be emptied after a successful send.
		assertEquals("", lInput.getText().toString());
	}

	@Test
	public void anOwnCommentIsEditedOnlyWithoutBannedWords() {
		PostingParent lPosting = openAPosting();
		View lComment = SingTabTest.findText(lPosting.getRoot(), "Lovely warm voice!");
		while (!lComment.isLongClickable()) lComment = (View) lComment.getParent();
		lComment.performLongClick();
		SingTabTest.idle(500);
		// Picks the LSA2.Common.Comment5 menu entry, which starts the comment editor in a new
		// activity that the test then builds.
		SingTabTest.tap(SingTabTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LSA2.Common.Comment5.get()));
		MLActivity lScreen = Robolectric.buildActivity(Activity_Default.class, shadowOf(mSing.mActivity).getNextStartedActivity()).setup().get();
		SingTabTest.idle(500);
		PostingCommentEditor lEditor = (PostingCommentEditor) lScreen.getContentStack().lastElement();
		assertEquals("Lovely warm voice!", lEditor.commentEditText.getText().toString());
		lEditor.commentEditText.setText("Lovely warm voice, no badword");
		SingTabTest.tap(lScreen.findViewById(781568));
		// The text containing "badword" is refused: the flag is set, the ban-word toast shows, and
		// the screen stays open.
		assertTrue(lEditor.prohibitedWordFound);
		assertEquals(lScreen.getString(R.string.report_prohibited_words_msg), ShadowToast.getTextOfLatestToast());
		assertFalse(lScreen.isFinishing());
		lEditor.commentEditText.setText("Lovely warm voice, every time.");
		// The flag is already false once the text changes, before any second tap, so it follows
		// the text and not only the tap.
		assertFalse(lEditor.prohibitedWordFound);
		SingTabTest.tap(lScreen.findViewById(781568));
		assertTrue(lScreen.isFinishing());
	}

	@Test
	public void theNextPageOfCommentsStartsJustBeforeTheOldestShownComment() {
		PostingParent lPosting = openAPosting();
		// The last entry of the loaded comments is taken as the oldest one shown.
		long lOldest = lPosting.presenter.comments.get(lPosting.presenter.comments.size() - 1).mDateTime_Created.getTime();
		// Passing false asks for the next, older page, which sets the request's upper time bound.
		lPosting.presenter.loadComments(false, lPosting);
		// A comment posted half a second before the oldest one shown is on the next page.
		assertTrue(lOldest - 500 <= lPosting.presenter.commentListRequest.Call_Option_UserPostingCommentDateTime_To_Inclusive);
		assertTrue(lOldest > lPosting.presenter.commentListRequest.Call_Option_UserPostingCommentDateTime_To_Inclusive);
	}

	@Test
	public void sharingAPostingCopiesItsLink() {
		PostingParent lPosting = openAPosting();
		SingTabTest.tap(SingTabTest.findText(lPosting.getRoot(), "Share"));
		// Reads what the Share tap put on the system clipboard.
		String lCopied = ((ClipboardManager) mSing.mActivity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
		// The copied text must be exactly what buildShareText makes for this posting, and it must
		// carry the song's title.
		assertEquals(PostingParent.buildShareText(lPosting.getPosting()), lCopied);
		assertTrue(lCopied.contains("Paper Lanterns"));
		assertEquals(mSing.mActivity.getString(R.string.share_popup_linkcopy_done), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theOwnerEditsTheDescriptionOnlyWithoutBannedWords() {
		// The owner of the sample posting.
		Manager_User.getUser().mUserUUID = 7001;
		PostingParent lPosting = openAPosting();
		// Tapping the date line of the owner's header opens the posting's menu dialog.
		SingTabTest.tap(((PostingSolo) lPosting).soloAndDuetHeader.dateView);
		while (shadowOf(mSing.mActivity).getNextStartedActivity() != null) ;
		SingTabTest.tap(SingTabTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LSA2.Contest.Posting10.get()));
		// The description editor is started for a result, so its intent is read from the
		// for-result record.
		ShadowActivity.IntentForResult lAsked = shadowOf(mSing.mActivity).getNextStartedActivityForResult();
		MLActivity lScreen = Robolectric.buildActivity(Activity_Default.class, lAsked.intent).setup().get();
		SingTabTest.idle(500);
		PostingDescriptionEditor lEditor = (PostingDescriptionEditor) lScreen.getContentStack().lastElement();
		assertEquals("First try with the new microphone.", lEditor.editText.getText().toString());
		// "spamlink" trips the ban-word filter, so confirm must leave the editor open.
		lEditor.editText.setText("A spamlink here");
		SingTabTest.tap(lScreen.findViewById(R.id.titlebar_layout_buttons_confirm));
		assertTrue(lEditor.prohibitedWordFound);
		assertFalse(lScreen.isFinishing());
		lEditor.editText.setText("Second try, warmer.");
		SingTabTest.tap(lScreen.findViewById(R.id.titlebar_layout_buttons_confirm));
		assertTrue(lScreen.isFinishing());
		// Robolectric does not pass results between activities, so the test hands the editor's
		// result code and intent back to the posting activity itself; only then does the posting's
		// description change.
		shadowOf(mSing.mActivity).receiveResult(lAsked.intent, shadowOf(lScreen).getResultCode(), shadowOf(lScreen).getResultIntent());
		SingTabTest.idle(1000);
		assertEquals("Second try, warmer.", lPosting.getPosting().mPosting);
	}

	@Test
	public void aSecretPostingOpensByItsLink() {
		// Opens posting 3002 through the secret-posting deep link; the check reads the current tab
		// content, which must be a SecretPostingDuetHost.
		RunDeepLinkAndPush.runDeepLink(E_PageType.PostingSecret, 3002, null);
		SingTabTest.idle(3000);
		assertTrue(TabContentManager.getInstance().content instanceof SecretPostingDuetHost);
	}
}

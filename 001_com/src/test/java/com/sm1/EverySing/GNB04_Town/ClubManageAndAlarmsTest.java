// A club opened from the town tab by its leader, with the server stand-in answering: its members, each management page, its talk; a user of no club joins it; the town alarms from the title bar and from a notification link.
package com.sm1.EverySing.GNB04_Town;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonUserListSwipe;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import com.sm1.EverySing.lib.manager.Manager_User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;

@RunWith(RobolectricTestRunner.class)
public class ClubManageAndAlarmsTest extends SingTabTest.AtTheSingTab {
	@Before
	public void openTheTownTabAsTheSampleClubsLeader() {
		// Signs in with 9001 as the third argument; theLeaderKeepsTheClubAfterRemovingAMember
		// later expects the user's club UUID to be that same 9001.
		SingTabTest.signIn(5001, false, 9001);
		// The town tab's contents are read later as ContentStack.contentsOfTab(2), so this must
		// run before any test looks up "Harbor Choir".
		mSing.openTheTownTab();
	}

	@Test
	public void theLeaderSeesTheMembersAndEachManagementPage() {
		// The club name is looked up on tab 2's top content, and the tap pushes the club screen
		// onto the current stack, which the next line reads.
		SingTabTest.tap(SingTabTest.findText(ContentStack.contentsOfTab(2).lastElement().getRoot(), "Harbor Choir"));
		View lClub = ContentStack.currentContents().lastElement().getRoot();
		SingTabTest.opensShowing(lClub.findViewById(R.id.club_main_header_layout_member_layout), ClubMainMemberList.class, "Tamsin Reed");
		SingTabTest.tap(SingTabTest.findText(lClub, "CLUB Management"));
		// One management root is kept for all nine entries, so each check below taps a different
		// row of the same page.
		View lManage = ContentStack.currentContents().lastElement().getRoot();
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_change_cover_layout), ClubManageChangeCover.class, "Upload Cover Image");
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_change_emblem_layout), ClubManageChangeEmblem.class, "Upload Emblem");
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_change_introduction_layout), ClubManageChangeIntroduction.class, "A small club for evening duets.");
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_invitation_layout), ClubManageInvitation.class, "Copy URL");
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_menage_members_layout), ClubManageMembers.class, "Luna Pine");
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_manage_request_layout), ClubManageRequest.class, "Mira Cole");
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_history_layout), ClubManageHistory.class, "dana_sings has created Harbor Choir.");
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_join_option_layout), ClubManageJoinOption.class, "Private CLUB");
		// The leader-transfer page lists "Luna Pine", the same name the member-management page
		// shows above.
		SingTabTest.opensShowing(lManage.findViewById(R.id.club_manage_layout_transfer_layout), ClubManageChangeLeader.class, "Luna Pine");
	}

	@Test
	public void theTalkOpensTheWriterAndATalkWithItsComments() {
		// Marks the signed-in user's email as verified before the talk opens, so the write entry
		// is tapped with a verified user.
		Manager_User.getUser().mIsEmailVerified = true;
		SingTabTest.tap(SingTabTest.findText(ContentStack.contentsOfTab(2).lastElement().getRoot(), "Harbor Choir"));
		View lClub = ContentStack.currentContents().lastElement().getRoot();
		SingTabTest.tap(SingTabTest.findText(lClub, "Talk"));
		// The writer screen is expected to show the LSA2.Town.Club64 text rather than a fixed
		// English string.
		SingTabTest.opensShowing(lClub.findViewById(R.id.club_talk_write_layout_write_textview), ClubTalkWrite.class, LSA2.Town.Club64.get());
		SingTabTest.opensShowing(lClub.findViewById(R.id.club_talk_item_layout_comment_textview), ClubTalkDetail.class, "I will be there.");
	}

	@Test
	public void aUserOfNoClubJoinsIt() {
		// Signs in again over the @Before sign-in with 0 in the place where the @Before passed
		// 9001; the town tab it opened is still tab 2's top content.
		SingTabTest.signIn(5003, true, 0);
		SingTabTest.tap(SingTabTest.findText(ContentStack.contentsOfTab(2).lastElement().getRoot(), "Harbor Choir"));
		// The join action is found by its LSA2.Town.Club4 label, and tapping it raises a
		// confirmation dialog instead of joining at once.
		SingTabTest.tap(SingTabTest.findText(ContentStack.currentContents().lastElement().getRoot(), LSA2.Town.Club4.get()));
		// The confirmation is the latest dialog, and its decor view holds both the question text
		// and the submit button.
		View lAsk = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(SingTabTest.findText(lAsk, "Do you wish to join CLUB Harbor Choir?"));
		SingTabTest.tap(lAsk.findViewById(R.id.dialog_submit_textview));
		// Success is read from the latest toast, which must equal LSA2.Town.Club39 filled in with
		// the club's name.
		assertEquals(LSA2.Town.Club39.get("Harbor Choir"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTownAlarmsListTheUsersNotifications() {
		SingTabTest.opensShowing(mSing.mActivity.findViewById(R.id.titlebar_layout_buttons_noti), AlarmActivity.class, "Ori Valen liked your posting.");
		// Opens the notification page by deep link with id 0 and no extra data; this starts a new
		// activity instead of pushing content.
		RunDeepLinkAndPush.runDeepLink(E_PageType.Notification, 0, null);
		// Robolectric records started activities without launching them, so the test builds
		// Activity_Default from the recorded intent and reads that screen's own content stack.
		MLActivity lScreen = Robolectric.buildActivity(Activity_Default.class, shadowOf(mSing.mActivity).getNextStartedActivity()).setup().get();
		SingTabTest.idle(2000);
		MLContent lAlarms = lScreen.getContentStack().lastElement();
		assertEquals(TownAlarmMain.class, lAlarms.getClass());
		// Both the title-bar button and the deep link must list the same notification text.
		assertNotNull(SingTabTest.findText(lAlarms.getRoot(), "Ori Valen liked your posting."));
	}

	@Test
	public void aTitleBarWithNoAlarmButtonTakesTheAlarmCountsReply() {
		// Builds a title bar on its own and asks for new alarm counts; the test has no assertion,
		// so it passes as long as handling the reply during the idle throws nothing.
		new TitleBarLayout(mSing.mActivity).loadNewAlarm();
		SingTabTest.idle(2000);
	}

	@Test
	public void theLeaderKeepsTheClubAfterRemovingAMember() {
		// The presenter is built with null and driven directly; 5002 is the UUID of the member who
		// is removed, not the signed-in 5001.
		new ClubInfoPresenter(null).leaveClub(9001, 5002, true, "Gone quiet.", -1, new LoadingCallback() {
			public void onComplete(boolean pIsRefresh, MLContent_Loading pLoading) {}
		});
		SingTabTest.idle(2000);
		// After the removal reply, the signed-in user must still belong to 9001.
		assertEquals(9001, Manager_User.getUser().mClub.mClubUUID);
	}

	@Test
	public void removingAMemberCountsDownFromTheClubsTotalNotFromTheRowsLoaded() {
		LoadingCallback lDone = new LoadingCallback() {
			public void onComplete(boolean pIsRefresh, MLContent_Loading pLoading) {}
		};
		ClubInfoPresenter lPresenter = new ClubInfoPresenter(null);
		// Loads club 601's total into the presenter first, so the member screen built from the
		// same presenter starts from that total.
		lPresenter.loadClubTotal(601, 5001, lDone);
		SingTabTest.idle(2000);
		// Sharing lPresenter lets the member screen's count text follow the later leaveClub reply.
		ContentStack.openContent(new ClubManageMembers(lPresenter));
		SingTabTest.idle(2000);
		MLContent lMembers = ContentStack.currentContents().lastElement();
		lPresenter.leaveClub(601, 404, true, "Gone quiet.", 1, lDone);
		SingTabTest.idle(2000);
		// After one removal the text must read "11/50 member"; that 11 is checked against the club
		// total loaded above, not against the number of rows the list has loaded.
		assertNotNull(SingTabTest.findText(lMembers.getRoot(), "11/50 member"));
	}

	@Test
	public void aMemberRemovedAfterAnotherIsTheOneTakenOffTheList() {
		SingTabTest.tap(SingTabTest.findText(ContentStack.contentsOfTab(2).lastElement().getRoot(), "Harbor Choir"));
		SingTabTest.tap(SingTabTest.findText(ContentStack.currentContents().lastElement().getRoot(), "CLUB Management"));
		SingTabTest.tap(ContentStack.currentContents().lastElement().getRoot().findViewById(R.id.club_manage_layout_menage_members_layout));
		View lMembers = ContentStack.currentContents().lastElement().getRoot();
		// Removes two members in order, so the check tests the second removal against the list
		// that the first one left.
		for (String lName : new String[] {"Luna Pine", "Tamsin Reed"}) {
			View lRow = SingTabTest.findText(lMembers, lName);
			while (!(lRow instanceof CommonUserListSwipe)) lRow = (View) lRow.getParent();
			SingTabTest.tap(lRow.findViewById(R.id.common_user_list_swipe_layout_textview));
			View lAsk = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			((TextView) lAsk.findViewById(R.id.dialog_text_edittext_eidttext)).setText("Gone quiet.");
			SingTabTest.tap(lAsk.findViewById(R.id.dialog_submit_textview));
		}
		// findText returns null for text that is no longer shown, so this proves the second
		// member's row is gone while the leader's row stays.
		assertNull(SingTabTest.findText(lMembers, "Tamsin Reed"));
		assertNotNull(SingTabTest.findText(lMembers, "dana_sings"));
	}

	@Test
	public void backClosesTheIntroductionOfAClubThatHasNone() {
		// The presenter has loaded no club, so the introduction page opens with nothing to show.
		ContentStack.openContent(new ClubManageChangeIntroduction(new ClubInfoPresenter(null)));
		SingTabTest.idle(500);
		MLContent lIntro = ContentStack.currentContents().lastElement();
		lIntro.onPressed_Back();
		SingTabTest.idle(1000);
		// Back must take the page off the current stack within the idle, not just hide it.
		assertFalse(ContentStack.currentContents().contains(lIntro));
	}
}

// The now screen's lists with the server stand-in answering: recommended songs, popular singers and clubs from its titles, sing-with-star from the Join DUET tab (a duet there with one singer or none so far), highlighted songs from their link.
package com.sm1.EverySing.GNB04_Town;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sm1.EverySing.Common.view.CommonPopularSingerView;
import com.sm1.EverySing.GNB01_Now.HighLightSongMain;
import com.sm1.EverySing.GNB01_Now.Now_main_v;
import com.sm1.EverySing.GNB01_Now.PopularSingerMain;
import com.sm1.EverySing.GNB01_Now.RecommandSongMain;
import com.sm1.EverySing.GNB01_Now.SingWithStarMain;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemTownFeed;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import com.sm1.EverySing.lib.gcm.GCMWakeupIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.ContentStack;

@RunWith(RobolectricTestRunner.class)
public class NowListsTest extends SingTabTest.AtTheSingTab {

	@Test
	public void theNowTitlesOpenRecommendedSongsPopularSingersAndClubs() {
		// A push opens it, as in TownJobsTest.aPushOpensTheNowScreen.
		MLActivity lRoot = ContentStack.currentContents().lastElement().getMLActivity();
		// Granted before the service runs, so any check it makes for these permissions succeeds.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE");
		// Sends a push intent whose "Argument" extra is JSON with push id 31 and page type
		// SingWithStars; handleIntent runs the service's handling at once, on the test thread.
		Robolectric.buildIntentService(GCMWakeupIntentService.class, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("Argument", "{\"mPushUUID\":31,\"mPageType\":\"SingWithStars\"}")).create().handleIntent();
		SingTabTest.idle(2000);
		List<Notification> lShown = shadowOf((NotificationManager) lRoot.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// Takes the newest posted notification and builds Activity_Default from the intent saved
		// in its content PendingIntent, as Robolectric does not launch it itself.
		Robolectric.buildActivity(Activity_Default.class, shadowOf(lShown.get(lShown.size() - 1).contentIntent).getSavedIntent()).setup();
		SingTabTest.idle(3000);
		MLContent lNow = ContentStack.currentContents().lastElement();
		// A SingWithStars push lands on the now screen, whose titles the next checks tap.
		assertEquals(Now_main_v.class, lNow.getClass());
		SingTabTest.opensShowing(SingTabTest.findText(lNow.getRoot(), "Songs for a quiet evening"), RecommandSongMain.class, "Window Seat");
		SingTabTest.opensShowing(SingTabTest.findText(lNow.getRoot(), "Today's everysing Star"), PopularSingerMain.class, "Ori Valen");
		SingTabTest.opensShowing(SingTabTest.findText(lNow.getRoot(), "Today's Hot Club"), PopularClubMain.class, "Maple Street Singers");
	}

	@Test
	public void aPopularSingerRowShowsTheFollowIconOnlyForAFollowedUser() {
		CommonPopularSingerView lRow = new CommonPopularSingerView(ContentStack.currentContents().lastElement().getMLActivity());
		// An empty SNUser is enough; only the boolean decides whether the follow icon shows.
		lRow.setData(new SNUser(), true);
		assertEquals(View.VISIBLE, lRow.findViewById(R.id.listview_item_popular_singer_follow_imageview).getVisibility());
		// Calling setData again on the same row must hide the icon, so a reused row does not keep
		// it from an earlier user.
		lRow.setData(new SNUser(), false);
		assertEquals(View.GONE, lRow.findViewById(R.id.listview_item_popular_singer_follow_imageview).getVisibility());
	}

	@Test
	public void singWithStarOpensFromTheJoinDuetTab() {
		MLContent lSing = ContentStack.currentContents().lastElement();
		// The Join DUET tab must be selected first; the "Sing with Stars" title is searched for
		// only after that.
		SingTabTest.tap(SingTabTest.findText(lSing.getRoot(), "Join DUET"));
		SingTabTest.opensShowing(SingTabTest.findText(lSing.getRoot(), "Sing with Stars"), SingWithStarMain.class, "Luna Pine");
	}

	@Test
	public void aSingWithStarDuetWithOneSingerShowsThatSinger() {
		SNUserPosting lDuet = new SNUserPosting();
		SNDuet lHost = new SNDuet();
		// Only a joined user with a nickname is set; the duet has exactly this one SNDuet entry.
		lHost.mUser.mUserStatusType = E_UserStatusType.O1_Joined;
		lHost.mUser.mNickName = "Solo Host";
		lDuet.mList_Duets.add(lHost);
		SingWithStarMain lStar = singWithStarListing(lDuet);
		assertNotNull(SingTabTest.findText(lStar.getRoot(), "Two Lanterns"));
		assertNotNull(SingTabTest.findText(lStar.getRoot(), "Solo Host"));
		// The second singer's empty profile opens nothing.
		SingTabTest.tap(lStar.getRoot().findViewById(R.id.common_postlist_feed_user2_img_imageview));
		// The top content staying lStar means the tap pushed no profile screen.
		assertEquals(lStar, ContentStack.currentContents().lastElement());
	}

	@Test
	public void aSingWithStarDuetWithNoSingerYetOpensNothingFromItsProfile() {
		// A posting with no SNDuet entries at all, so even the first singer's picture has no user
		// behind it.
		SingWithStarMain lStar = singWithStarListing(new SNUserPosting());
		assertNotNull(SingTabTest.findText(lStar.getRoot(), "Two Lanterns"));
		// Taps the first singer's picture, unlike the one-singer case, which taps the second.
		SingTabTest.tap(lStar.getRoot().findViewById(R.id.common_postlist_feed_user_img_imageview));
		assertEquals(lStar, ContentStack.currentContents().lastElement());
	}

	/** Opens sing-with-star from the Join DUET tab and lists pDuet alone there, as a duet of the song "Two Lanterns". */
	private static SingWithStarMain singWithStarListing(SNUserPosting pDuet) {
		MLContent lSing = ContentStack.currentContents().lastElement();
		SingTabTest.tap(SingTabTest.findText(lSing.getRoot(), "Join DUET"));
		SingWithStarMain lStar = (SingWithStarMain) SingTabTest.opened(SingTabTest.findText(lSing.getRoot(), "Sing with Stars"));
		// Type and song name are set on pDuet here, so callers pass only the singer entries they
		// want.
		pDuet.mDuetType = E_DuetType.Duet;
		pDuet.mSong.mSongName = "Two Lanterns";
		// Clearing first drops whatever rows the screen had already loaded, so the list holds
		// pDuet alone.
		lStar.postList.clear();
		// addItem is wrapped between gettingStart and gettingEnd, the bracket this list uses
		// around added items.
		lStar.postList.gettingStart();
		lStar.postList.addItem(new ListViewItemTownFeed.ListViewItem_TownFeed_Data(pDuet, ListViewItemTownFeed.ItemType.JoinDuet));
		lStar.postList.gettingEnd();
		// Lets the new row be laid out before callers search it for text.
		SingTabTest.idle(1000);
		return lStar;
	}

	@Test
	public void highlightedSongsOpenByTheirLink() {
		// Opens the highlighted-songs list by deep link with id 0 and no extra data; unlike the
		// notification link, it is pushed onto the current stack.
		RunDeepLinkAndPush.runDeepLink(E_PageType.Highlightlist, 0, null);
		SingTabTest.idle(2000);
		MLContent lList = ContentStack.currentContents().lastElement();
		assertEquals(HighLightSongMain.class, lList.getClass());
		assertNotNull(SingTabTest.findText(lList.getRoot(), "Window Seat"));
	}

	@Test
	public void aPullDownWhileOfflineEndsTheSpinnerOfPopularSingers() {
		ContentStack.openContent(new PopularSingerMain());
		// The list first loads while still online, so the pull below is the first request made
		// without a network.
		SingTabTest.idle(2000);
		PullToRefreshListView lList = pullList(ContentStack.currentContents().lastElement().getRoot());
		// Network access is no longer forced, and both mobile and Wi-Fi report no network, so the
		// app sees no connection.
		JMProject_AndroidApp.setNetworkForceAble(false);
		ConnectivityManager lNet = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(lNet).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(lNet).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// Starts the pull-to-refresh spinner from code; the test expects it to be stopped within
		// the idle even though no reply can arrive.
		lList.setRefreshing(true);
		SingTabTest.idle(1000);
		assertFalse(lList.isRefreshing());
	}

	/**
	 * Depth-first search that returns pView itself if it is the pull list, otherwise the first
	 * match among its children in child order, or null when there is none; other tests in the
	 * package call it too.
	 */
	static PullToRefreshListView pullList(View pView) {
		if (pView instanceof PullToRefreshListView) return (PullToRefreshListView) pView;
		// The instanceof check sits in the loop condition, so a view that is not a ViewGroup skips
		// the loop and yields null.
		for (int i = 0; pView instanceof ViewGroup && i < ((ViewGroup) pView).getChildCount(); i++) {
			PullToRefreshListView lList = pullList(((ViewGroup) pView).getChildAt(i));
			if (lList != null) return lList;
		}
		return null;
	}
}

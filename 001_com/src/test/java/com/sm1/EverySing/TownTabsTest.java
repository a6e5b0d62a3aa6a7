// The town and feed tabs, opened from the root screen's tab bar.
package com.sm1.EverySing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.sm1.EverySing.GNB00_Posting.PostingSolo;
import com.sm1.EverySing.GNB04_Town.Town_main_v;
import com.sm1.EverySing.GNB07_Feed.Feed_main_v;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.analytics.TabContentManager;
import app.core.ContentStack;
import app.posting.view2.PostingSongView;

@RunWith(RobolectricTestRunner.class)
public class TownTabsTest {
	@Test
	public void townAndFeedTabsOpenFromTheRoot() throws Exception {
		Activity activity = StartRunner.launch().get();

		activity.findViewById(R.id.gnb_town_imageView).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ContentStack.currentTab);
		Town_main_v town = (Town_main_v) ContentStack.contentsOfTab(2).lastElement();
		// One page a tab: club, today, weekly, monthly and hall of fame.
		assertEquals(5, town.listLayouts.length);
		assertEquals(5, town.viewPager.getAdapter().getCount());

		activity.findViewById(R.id.gnb_feed_imageview).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ContentStack.currentTab);
		Feed_main_v feed = (Feed_main_v) ContentStack.contentsOfTab(3).lastElement();
		assertNotNull(feed.feedView);
		assertTrue(feed.getRoot().indexOfChild(feed.feedView) >= 0);
	}

	@Test
	public void aPostingOpensOverTheRootAndBackClosesIt() throws Exception {
		Activity activity = StartRunner.launch().get();
		JMM_UserPosting_Get_Total total = new JMM_UserPosting_Get_Total();
		total.Reply_UserPosting.mUserPostingUUID = new SNUUID(3001);
		total.Reply_UserPosting.mIsExist = true;
		total.Reply_UserPosting.mSong.mSongName = "Paper Lanterns";

		TabContentManager.getInstance().showContent(new PostingSolo(total));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(TabContentManager.getInstance().content instanceof PostingSolo);

		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(TabContentManager.getInstance().hasContent());
	}

	@Test
	public void aPostingInAContestShowsItsRankAndScore() throws Exception {
		StartRunner.launch().get();
		JMM_UserPosting_Get_Total total = new JMM_UserPosting_Get_Total();
		total.Reply_UserPosting.mUserPostingUUID = new SNUUID(3001);
		total.Reply_UserPosting.mIsExist = true;
		total.Reply_Contest_UserPosting_Rank = 3;
		total.Reply_Contest_UserPosting_Score = 1200;

		TabContentManager.getInstance().showContent(new PostingSolo(total));
		shadowOf(Looper.getMainLooper()).idle();
		PostingSongView songView = ((PostingSolo) TabContentManager.getInstance().content).soloAndDuetHeader.songView;
		assertTrue(songView.contestInfoLayout.isShown());
		assertEquals("Rank 3", songView.rankingTextView.getText().toString());
		assertEquals("Score 1,200", songView.scoreTextView.getText().toString());
	}

	@Test
	public void aPostingOpenedWhileTheLastSlidesOutStaysOpen() throws Exception {
		Activity activity = StartRunner.launch().get();
		JMM_UserPosting_Get_Total total = new JMM_UserPosting_Get_Total();
		total.Reply_UserPosting.mUserPostingUUID = new SNUUID(3001);
		total.Reply_UserPosting.mIsExist = true;
		total.Reply_UserPosting.mSong.mSongName = "Paper Lanterns";
		TabContentManager.getInstance().showContent(new PostingSolo(total));
		shadowOf(Looper.getMainLooper()).idle();

		// Back starts the slide-out; the next posting opens before it ends.
		activity.onBackPressed();
		TabContentManager.getInstance().showContent(new PostingSolo(total));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(TabContentManager.getInstance().hasContent());
		assertTrue(TabContentManager.getInstance().content.getRootContainer().isShown());
	}
}

// Opens the sing tab from the root screen with the server stand-in answering, then its lists through the tab's own buttons.
package com.sm1.EverySing.GNB03_Sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.cserver.Server_JMMStandIn;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonLogoutLayout;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.StartRunner;
import com.sm1.EverySing.lib.Activity_Default;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.core.ContentStack;
import app.sing.mykaraoke.SingTabLayout;

@RunWith(RobolectricTestRunner.class)
public class SingTabTest {
	static File sDir;
	static Process sServer;
	public MLActivity mActivity;
	SingTabLayout mTab;

	@BeforeClass
	public static void pointTheAppAtThisMachine() throws Exception {
		System.setProperty("everysing.server", "127.0.0.1");
		String lTrust = System.getProperty("javax.net.ssl.trustStore");
		sDir = lTrust != null ? new File(lTrust).getAbsoluteFile().getParentFile() : Files.createTempDirectory("jmm-server").toFile();
		Server_JMMStandIn.trustFrom(sDir);
		// As in StartRunner: where the ports are taken, a stand-in that trusts the same store answers.
		try { sServer = StartRunner.startServer(sDir); } catch (IllegalStateException e) { sServer = null; }
	}

	@AfterClass
	public static void stopTheServer() throws Exception {
		if (sServer != null) { sServer.destroy(); sServer.waitFor(); }
	}

	/** Test classes that extend this start the server stand-in before their tests and stop it after them. */
	public abstract static class WithTheStandIn {
		@BeforeClass
		public static void standIn() throws Exception {
			pointTheAppAtThisMachine();
		}

		@AfterClass
		public static void stop() throws Exception {
			stopTheServer();
		}
	}

	/** Test classes that extend this start each test at the sing tab and sign out and close the app after it. */
	public abstract static class AtTheSingTab extends WithTheStandIn {
		protected final SingTabTest mSing = new SingTabTest();

		@Before
		public void openTheSingTab() throws Exception {
			mSing.openTheSingTab();
		}

		@After
		public void closeTheApp() {
			Manager_Login.signOut();
			mSing.tearDown();
		}
	}

	@Before
	public void openTheSingTab() throws Exception {
		mActivity = startAtTheRoot();
		mActivity.findViewById(R.id.gnb_sing_imageview).performClick();
		idle(2000);
		mTab = find(mActivity.getWindow().getDecorView(), SingTabLayout.class);
	}

	/** Opens the town tab from the root screen. */
	public void openTheTownTab() {
		mActivity.findViewById(R.id.gnb_town_imageView).performClick();
		idle(2000);
	}

	/** Starts the app with the network on and closes what the first start shows above the root. */
	public static MLActivity startAtTheRoot() {
		JMProject_AndroidApp.setNetworkForceAble(true);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		MLActivity lActivity = Robolectric.buildActivity(Activity_Default.class).setup().get();
		idle(8000);
		// The first start shows the user guide and the login screen above the root: the user closes them.
		for (Dialog lDialog : ShadowDialog.getShownDialogs()) lDialog.dismiss();
		for (int i = 0; i < 3 && !(lActivity.getContentStack().lastElement() instanceof C00Root_View); i++) {
			lActivity.onBackPressed();
			idle(500);
		}
		return lActivity;
	}

	/** Signs in a user made by the test. */
	public static SNUser signIn(long pUserUUID, boolean pEmailVerified, long pClubUUID) {
		SNUser lUser = new SNUser();
		lUser.mUserUUID = pUserUUID;
		lUser.mIsEmailVerified = pEmailVerified;
		lUser.mClub.mClubUUID = pClubUUID;
		Manager_Login.setUser(lUser, new JMVector<SNUser_Song_Favorite>(), true);
		return lUser;
	}

	@After
	public void tearDown() {
		JMProject_AndroidApp.setNetworkForceAble(false);
	}

	/** Lets pMs pass on the main looper while the stand-in's answers come in on their own threads. */
	public static void idle(long pMs) {
		idle(pMs, 50);
	}

	/** As idle(pMs), sleeping pSleepMs in each tenth. */
	public static void idle(long pMs, long pSleepMs) {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMs / 10));
			try { Thread.sleep(pSleepMs); } catch (InterruptedException e) { throw new IllegalStateException(e); }
		}
	}

	/** A tap as a finger gives it: to the nearest view around pView that takes clicks. */
	public static void tap(View pView) {
		while (!pView.hasOnClickListeners()) pView = (View) pView.getParent();
		pView.performClick();
		idle(2000);
	}

	/** Taps pView and returns the content on top then. */
	public static MLContent opened(View pView) {
		tap(pView);
		return ContentStack.currentContents().lastElement();
	}

	/** Asserts that pContent shows pText, then closes it. */
	public static void showsAndClose(MLContent pContent, String pText) {
		assertNotNull(pText, findText(pContent.getRoot(), pText));
		ContentStack.popContent();
		idle(500);
	}

	/** Taps pView and asserts that it opens a pScreen showing pText; closes it again. */
	public static void opensShowing(View pView, Class<? extends MLContent> pScreen, String pText) {
		MLContent lOpened = opened(pView);
		assertEquals(pScreen, lOpened.getClass());
		showsAndClose(lOpened, pText);
	}

	static <T> T find(View pView, Class<T> pClass) {
		if (pClass.isInstance(pView)) return pClass.cast(pView);
		if (pView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				T lFound = find(((ViewGroup) pView).getChildAt(i), pClass);
				if (lFound != null) return lFound;
			}
		return null;
	}

	public static View findText(View pView, String pText) {
		if (pView instanceof TextView && pText.contentEquals(((TextView) pView).getText())) return pView;
		if (pView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				View lFound = findText(((ViewGroup) pView).getChildAt(i), pText);
				if (lFound != null) return lFound;
			}
		return null;
	}

	MLContent openedBy(View pButton) {
		MLContent lTop = opened(pButton);
		ContentStack.popContent();
		idle(500);
		return lTop;
	}

	@Test
	public void singTabShowsTheSongsTabWithTheStandInsLists() {
		assertNotNull(mTab);
		assertTrue(mTab.contentLoading instanceof Sing_main_v);
		assertEquals(0, mTab.currentTab);
		assertEquals(1, mTab.mrLayout.listView.getItemCount());
		assertTrue(mTab.mrLayout.songList == mTab.mrLayout.dataPresenter.songList);
		assertEquals(String.valueOf(mTab.mrLayout.theme.mCount_Songs), ((TextView) mTab.findViewById(R.id.sing_category_theme_layout_song_count_textview)).getText().toString());
	}

	@Test
	public void theSongsTabOpensEachOfItsLists() {
		View lRoot = mTab.mrLayout;
		assertEquals(SingCategoryGenreMain.class, openedBy(lRoot.findViewById(R.id.listview_item_sing_category_img_genre)).getClass());
		assertEquals(SingCategoryArtistMain.class, openedBy(lRoot.findViewById(R.id.listview_item_sing_category_img_artist)).getClass());
		assertEquals(SingPopularChartMain.class, openedBy(findText(lRoot, "HOT Chart")).getClass());
		assertEquals(SingNewSongMain.class, openedBy(findText(lRoot, "New Releases")).getClass());
		assertEquals(SingUGCMain.class, openedBy(findText(lRoot, "Hot UGC Tracks")).getClass());
		assertEquals(SingCategoryThemeMain.class, openedBy(findText(lRoot, "Recommended Themes")).getClass());
	}

	@Test
	public void theJoinDuetTabOpensItsListAndMySongsAsksToSignIn() {
		findText(mTab, "Join DUET").performClick();
		idle(2000);
		assertEquals(1, mTab.currentTab);
		assertEquals(View.VISIBLE, mTab.duetLayout.getVisibility());
		assertEquals(View.GONE, mTab.mrLayout.getVisibility());
		assertEquals(SingJoinDuetLetJoin.class, openedBy(findText(mTab.duetLayout, LSA2.Sing.Duet4.get())).getClass());
		findText(mTab, "My Songs").performClick();
		idle(1000);
		assertEquals(2, mTab.currentTab);
		assertNotNull(find(mTab.mySongLayout, CommonLogoutLayout.class));
	}

	@Test
	public void mySongsSignedInOpensFavouritesAndFavouriteArtists() {
		signIn(7, false, 0);
		try {
			findText(mTab, "My Songs").performClick();
			idle(2000);
			View lRoot = mTab.mySongLayout;
			// The recent list offers "more" only when the reply counts recent songs.
			assertEquals(mTab.mySongLayout.presenter.recentCount > 0 ? View.VISIBLE : View.GONE, lRoot.findViewById(R.id.sing_my_karaoke_recent_title).findViewById(R.id.content_title_more).getVisibility());
			assertEquals(SingMyKaraokeFavoriteMain.class, openedBy(lRoot.findViewById(R.id.sing_my_karaoke_favorite_title)).getClass());
			assertEquals(SingMyKaraokeFavoriteArtistMain.class, openedBy(lRoot.findViewById(R.id.sing_my_karaoke_favorite_artist_title)).getClass());
		} finally {
			Manager_Login.signOut();
		}
	}

	@Test
	public void aChartRowOpensTheSingOptionsOfItsSongSignedIn() {
		signIn(7, false, 0);
		try {
			mTab.mrLayout.findViewById(R.id.listview_item_song_contents_layout).performClick();
			idle(3000);
			SingOptionMain lOptions = Manager_Singing.singOptionDialog;
			assertNotNull(lOptions);
			assertEquals(lOptions.song.mSongName, lOptions.optionView.titleText.getText().toString());
			lOptions.dismiss();
		} finally {
			Manager_Login.signOut();
		}
	}

	@Test
	public void singingASongAsksToSignInFirstThenShowsTheSingOptions() {
		SNSong lSong = new SNSong();
		lSong.mSongUUID = new SNUUID(11L);
		assertNull(Manager_Singing.openSingOption(mTab.contentLoading, lSong, null));
		idle(500);
		assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LSA.Settings.Login.get()));
		ShadowDialog.getLatestDialog().dismiss();

		signIn(7, false, 0);
		try {
			SingOptionMain lOptions = Manager_Singing.openSingOption(mTab.contentLoading, lSong, null);
			assertNotNull(lOptions);
			assertNotNull(lOptions.optionView.getParent());
			lOptions.dismiss();
		} finally {
			Manager_Login.signOut();
		}
	}
}

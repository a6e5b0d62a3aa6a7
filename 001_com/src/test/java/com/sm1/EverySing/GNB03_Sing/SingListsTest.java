// The sing tab's lists lead on to songs with the server stand-in answering: a genre, an artist and a theme open their song lists; my karaoke's lists show the user's songs, folders and artists; a genre tag with songs is found to have them.
package com.sm1.EverySing.GNB03_Sing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.GNB03_Sing.presenter.SingCategoryPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Genre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContentStack;

@RunWith(RobolectricTestRunner.class)
public class SingListsTest extends SingTabTest.AtTheSingTab {

	@Test
	public void aGenreAnArtistAndAThemeOpenTheirSongs() {
		View lRoot = mSing.mTab.mrLayout;
		// opensShowing closes only the song list it opened, so the popContent calls that follow
		// close the genre and artist lists, and each lookup starts again from the tab.
		SingTabTest.opensShowing(SingTabTest.findText(SingTabTest.opened(lRoot.findViewById(R.id.listview_item_sing_category_img_genre)).getRoot(), "Ballad"), SingCategoryGenreSongList.class, "Paper Lanterns");
		ContentStack.popContent();
		SingTabTest.opensShowing(SingTabTest.findText(SingTabTest.opened(lRoot.findViewById(R.id.listview_item_sing_category_img_artist)).getRoot(), "The Quiet Hours"), SingCategoryArtistSongList.class, "Paper Lanterns");
		ContentStack.popContent();
		// The theme list is opened from its title, then the song count in that list is tapped to
		// open the theme's songs, and the class teardown closes what remains.
		SingTabTest.opensShowing(SingTabTest.opened(SingTabTest.findText(lRoot, "Recommended Themes")).getRoot().findViewById(R.id.sing_category_theme_layout_song_count_textview), SingCategoryThemeDetail.class, "Paper Lanterns");
	}

	@Test
	public void aGenresSecondTabGetsItsSongsWhenTheUserTurnsBackBeforeTheyCome() {
		SingCategoryGenreSongList lList = (SingCategoryGenreSongList) SingTabTest.opened(SingTabTest.findText(SingTabTest.opened(mSing.mTab.mrLayout.findViewById(R.id.listview_item_sing_category_img_genre)).getRoot(), "Ballad"));
		// The first tab's row count is taken before switching, so the check after the switch can
		// show that it did not change.
		int lFirst = lList.listViews[0].getItemCount();
		lList.setItemChecked(1, true);
		// Switching to the second tab and straight back means the second tab's reply arrives while
		// the first tab is showing.
		lList.setItemChecked(0, true);
		// idle(2000) advances the main looper in ten 200 ms steps with short real sleeps, which
		// gives the network threads time to answer.
		SingTabTest.idle(2000);
		assertEquals(lFirst, lList.listViews[0].getItemCount());
		assertTrue(lList.listViews[1].getItemCount() > 0);
	}

	@Test
	public void theCategoryPresenterOfASecondScreenAnswersThatScreen() {
		MLContent_Loading lGenres = (MLContent_Loading) SingTabTest.opened(mSing.mTab.mrLayout.findViewById(R.id.listview_item_sing_category_img_genre));
		// The presenter is first fetched for the genre screen, which is then closed, so any state
		// left behind belongs to a screen that is gone.
		SingCategoryPresenter.getInstance(lGenres);
		ContentStack.popContent();
		MLContent_Loading lArtists = (MLContent_Loading) SingTabTest.opened(mSing.mTab.mrLayout.findViewById(R.id.listview_item_sing_category_img_artist));
		// A one-element array lets the anonymous listener record its answer from inside an
		// effectively final variable.
		final MLContent[] lAnswered = new MLContent[1];
		SingCategoryPresenter.getInstance(lArtists).requestGenreList(new OnConnectCompleteListener() {
			@Override
			public void onComplete(boolean bIsFirstData, MLContent_Loading mlContent_Loading) {
				lAnswered[0] = mlContent_Loading;
			}
		});
		SingTabTest.idle(2000);
		// The reply must name the artist screen that asked, not the earlier genre screen.
		assertSame(lArtists, lAnswered[0]);
	}

	@Test
	public void aGenreTagWithSongsIsFoundToHaveSongs() {
		// Manager_Genre is asked directly for tag 11, without opening any screen.
		assertTrue(Manager_Genre.isExistSongTag(11));
	}

	@Test
	public void myKaraokeShowsRecentRecommendedAndFavouriteSongsAndArtists() {
		// signIn sets user 7, an unverified email and club 0 through Manager_Login.setUser with no
		// favourites, and the inherited @After signs out.
		SingTabTest.signIn(7, false, 0);
		SingTabTest.findText(mSing.mTab, "My Songs").performClick();
		mSing.idle(2000);
		// The detail rows are read from mySongLayout after the switch to My Songs.
		View lRoot = mSing.mTab.mySongLayout;
		SingTabTest.opensShowing(lRoot.findViewById(R.id.sing_my_karaoke_recent_title), SingMyKaraokeRecentMain.class, "Paper Lanterns");
		SingTabTest.opensShowing(lRoot.findViewById(R.id.sing_my_karaoke_recommended_title_textview), SingMyKaraokeRecommendedMain.class, "Window Seat");
		// The favourite list and the favourite artists are checked only by the text they show, not
		// by their screen class, and each is closed again before the next tap.
		SingTabTest.showsAndClose(SingTabTest.opened(lRoot.findViewById(R.id.sing_my_karaoke_favorite_title)), "Evening songs");
		SingTabTest.opensShowing(lRoot.findViewById(R.id.sing_favorite_folder_name_textview), SingFavoriteFolderSongList.class, "River of Glass");
		SingTabTest.showsAndClose(SingTabTest.opened(lRoot.findViewById(R.id.sing_my_karaoke_favorite_artist_title)), "Mina Orchard");
	}
}

// The Fantastic Duo channel, opened as a FantasticDuo singer's name opens it, with the server stand-in answering.
package com.sm1.EverySing.GNB00_PartnerChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sm1.EverySing.GNB03_Sing.SingTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ContentStack;

@RunWith(RobolectricTestRunner.class)
public class PartnerChannelFanduMainTest extends SingTabTest.AtTheSingTab {
	private static PartnerChannelFanduMain opened() {
		PartnerChannelFanduMain.openInChannel();
		SingTabTest.idle(3000);
		return (PartnerChannelFanduMain) ContentStack.currentContents().lastElement();
	}

	@Test
	public void theChannelOpensOnItsArtistsPostings() {
		assertNotNull(SingTabTest.findText(opened().getRoot(), "River of Glass"));
	}

	@Test
	public void theFirstEpisodeChosenIsStillChosenWhenTheListIsBuiltAgain() {
		PartnerChannelFanduMain lChannel = opened();
		SingTabTest.tap(SingTabTest.findText(lChannel.getRoot(), "everysing Stars"));
		// Tapping the sorting tab's title opens the episode dialog; the next line picks an episode
		// from the most recently shown dialog.
		SingTabTest.tap(lChannel.fanduContentItem.sortingTabView.mTitleTextView);
		SingTabTest.tap(SingTabTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Episode 1: River of Glass"));
		// The list is rebuilt without the earlier choice being passed in. After idling, the title
		// must still name the chosen episode rather than being reset by the reload.
		lChannel.reloadContents(false);
		SingTabTest.idle(3000);
		assertEquals("Episode 1: River of Glass", lChannel.fanduContentItem.sortingTabView.mTitleTextView.getText().toString());
	}
}

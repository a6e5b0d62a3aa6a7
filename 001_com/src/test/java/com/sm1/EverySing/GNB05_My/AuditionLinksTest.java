// A link to an audition's detail page, with the server stand-in answering: a tap on it opens that audition.
package com.sm1.EverySing.GNB05_My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.everysing.server.structure.SNBannerImage;
import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiBanner;
import com.sm1.EverySing.GNB03_Sing.SingTabTest;
import com.sm1.EverySing.lib.Activity_Default;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.posting.listener.BannerClickListener;

@RunWith(RobolectricTestRunner.class)
public class AuditionLinksTest extends SingTabTest.WithTheStandIn {
	/**
	 * Every test follows this same link and expects the audition with id 701 to be the one opened.
	 */
	static final String LINK = "everysing://audition/audition_detail/701";

	/** The audition whose page pFrom opens once pFollow has followed a link. */
	static long openedAudition(MLActivity pFrom, Runnable pFollow) {
		while (shadowOf(pFrom).getNextStartedActivity() != null) ;
		pFollow.run();
		// SingTabTest.idle lets the work that the link set off run, so the audition page has been
		// started by the time it is read below.
		SingTabTest.idle(2000);
		// The started intent carries the opened content under
		// MLActivity.INTENT_MLContent_MLContent, and it is cast to MyAuditionApply. A link that
		// opened another page fails with a ClassCastException, and no started activity gives a
		// NullPointerException.
		return ((MyAuditionApply) shadowOf(pFrom).getNextStartedActivity().getParcelableExtra(MLActivity.INTENT_MLContent_MLContent)).aSNAudition.mAuditionUUID;
	}

	@Test
	public void aBannerLinkToAnAuditionOpensThatAudition() {
		MLActivity lRoot = SingTabTest.startAtTheRoot();
		SNBannerImage lBanner = new SNBannerImage();
		lBanner.mURL = LINK;
		// onClick is called with a null view, so where it leads comes from the banner data built
		// around lBanner.
		assertEquals(701, openedAudition(lRoot, () -> new BannerClickListener(null, new ListViewItemFujiBanner.ListViewItem_Banner_Data(lBanner)).onClick(null)));
	}

	@Test
	public void aWebPageLinkToAnAuditionOpensThatAudition() {
		MLActivity lRoot = SingTabTest.startAtTheRoot();
		assertEquals(701, openedAudition(lRoot, () -> new CommonWebView(lRoot).shouldMLOverrideUrlLoading(null, LINK)));
	}

	@Test
	public void anEventPageLinkToAnAuditionOpensThatAudition() {
		MLActivity lRoot = SingTabTest.startAtTheRoot();
		lRoot.startActivity(new EventMain());
		// The event page is really started from the intent the root produced, so its own web view
		// is the one that handles the link.
		MLActivity lPage = Robolectric.buildActivity(Activity_Default.class, shadowOf(lRoot).getNextStartedActivity()).setup().get();
		EventMain lEvent = (EventMain) lPage.getContentStack().lastElement();
		// openedAudition watches lPage rather than the root, because the audition page is started
		// from the event page.
		assertEquals(701, openedAudition(lPage, () -> lEvent.webView.shouldMLOverrideUrlLoading(null, LINK)));
	}
}

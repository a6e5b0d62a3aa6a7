/*
 * Shows one duet or solo posting as a list row by wrapping a shared CommonPostingSoloDuetLayout in
 * a FrameLayout. createView builds that layout once, and setData fills it from a
 * ListViewItem_Posting_Data record. The record carries the posting plus optional search type and
 * text, a rank index and a weekly flag. Duet postings also get their users and badges, and every
 * bound posting gets a FanduPostingClickListener.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonPostingSoloDuetLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.posting.listener.FanduPostingClickListener;
import app.search.model.SearchTargetType;

public class ListViewItemPostingFandu extends CMListItemViewParent {

	/**
	 * Row data record whose constructors each set a subset of fields; unset fields keep the
	 * defaults (Song search type, null search text, index -1, weekly true).
	 */
	public static class ListViewItem_Posting_Data extends JMStructure {

		public SearchTargetType aSearchedType = SearchTargetType.Song;
		public String aSearchedText = null;
		public SNUserPosting aSNUserPostingDuet = null;
		/**
		 * -1 means no rank, so setData skips both rank calls for it.
		 */
		public int aIndex = -1;
		/**
		 * Only read together with a non-negative aIndex when setRankBadge is called.
		 */
		public boolean aIsWeekly = true ;

		public ListViewItem_Posting_Data() {
		}

		public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingDuet) {
			aSNUserPostingDuet = pSNUserPostingDuet;
		}

		public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingDuet, int pIndex) {
			aSNUserPostingDuet = pSNUserPostingDuet;
			aIndex = pIndex;
		}

		public ListViewItem_Posting_Data(SNUserPosting pSNUserPostingDuet, int pIndex, boolean pIsWeekly) {
			aSNUserPostingDuet = pSNUserPostingDuet;
			aIndex = pIndex;
			aIsWeekly = pIsWeekly;
		}

		public ListViewItem_Posting_Data(SearchTargetType pSearchedType, String pSearchedText, SNUserPosting pSNUserPostingDuet) {
			aSearchedType = pSearchedType;
			aSearchedText = pSearchedText;
			aSNUserPostingDuet = pSNUserPostingDuet;
		}
	}

	public CommonPostingSoloDuetLayout soloDuetLayout = null ;

	public ListViewItemPostingFandu() {
	}

	@Override
	public void createView() {
		// setData writes into soloDuetLayout, so this must run before any data is bound.
		setView(new FrameLayout(getMLActivity()));
		soloDuetLayout = new CommonPostingSoloDuetLayout(getMLActivity());
		((FrameLayout) getView()).addView(soloDuetLayout);
	}

	@Override
	public Class<ListViewItem_Posting_Data> getDataClass() {
		return ListViewItem_Posting_Data.class;
	}

	@Override
	public void setData(Object po) {
		// A null argument skips all binding; an object of another type fails this cast.
		ListViewItem_Posting_Data aData = (ListViewItem_Posting_Data) po;
		if (aData != null) {

			SNUserPosting aSNUserPostingDuet = aData.aSNUserPostingDuet;
			if (aSNUserPostingDuet != null) {

				soloDuetLayout.setType(false) ;
				// Thumbnail, song and recorded-user fields are read without null checks, so the
				// posting must carry them; the duration in seconds and both counts are turned into
				// display text by Tool_App.
				soloDuetLayout.setDuetPostingData(
						aSNUserPostingDuet.mS3Key_VideoThumbnail.mCloudFrontUrl,
						aSNUserPostingDuet.mSong.mSongName,
						Tool_App.formatClockWrapped(aSNUserPostingDuet.mUserRecorded.mDurationInSec),
						Tool_App.formatCountShort(aSNUserPostingDuet.mCount_Like),
						Tool_App.formatCountShort(aSNUserPostingDuet.mCount_View),
						aSNUserPostingDuet.isAvailable());

				soloDuetLayout.setLeftTranslateText(aData.aSearchedType, aData.aSearchedText);

				// With the default -1 no rank is shown; index 0 is a valid rank and is passed on.
				if (aData.aIndex != -1) {
					soloDuetLayout.setFanduRank(aData.aIndex);
				}

				// Only Duet postings get user and badge data; other types leave those parts of the
				// layout untouched by this call.
				if (aSNUserPostingDuet.mDuetType == E_DuetType.Duet) {

					JMVector<SNDuet> aDuets = aSNUserPostingDuet.mList_Duets;
					if( aDuets != null && aDuets.size() > 0 ) {
						// The first duet entry fills the left side.
						SNUser soloUser = aSNUserPostingDuet.mList_Duets.get(0).mUser;
						soloDuetLayout.setLeftUserData(soloUser);

						SNUser hostUser = aDuets.size() > 1 ? aSNUserPostingDuet.mList_Duets.get(1).mUser : null;
						// The right side takes the posting's own user rather than a duet entry.
						soloDuetLayout.setRightUserData(aSNUserPostingDuet.mUser);
					}

					// set badge
					if( aSNUserPostingDuet.mBadgeList.size() > 0  ) {
						// A non-empty badge list is shown; an empty one hides the badge area
						// instead.
						soloDuetLayout.setBadges( aSNUserPostingDuet.mBadgeList );
					}
					else {
						soloDuetLayout.setBadgesVisible( false );
					}
				}

				soloDuetLayout.setOnClickListener( new FanduPostingClickListener(this, aSNUserPostingDuet) ) ;
				soloDuetLayout.setLeftTranslateText(aData.aSearchedType, aData.aSearchedText);
			}

			// Runs whether or not a posting was present, for any index of 0 or more.
			if( aData.aIndex > -1 ) {
				soloDuetLayout.setRankBadge( aData.aIndex, aData.aIsWeekly );
			}
		}
	}
}

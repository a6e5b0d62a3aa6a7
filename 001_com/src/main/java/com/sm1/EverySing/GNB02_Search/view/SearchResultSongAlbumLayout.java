/*
 * Album section of the song search results: a vertical layout with a title bar and up to five
 * album rows built from SNCollection results. Each setData call first destroys any earlier ad and
 * removes every child except the title. It then hides the section when there are no results, or
 * rebuilds the rows, inserting an ad layout before the third row when ads are enabled. The ad
 * stays hidden until it loads. Row clicks go to SearchAlbumClickListener, and the more button to
 * AlbumClickListener.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonAlbumLayout;
import com.sm1.EverySing.Common.view.CommonSongNorankInstLayout;
import com.sm1.EverySing.Common.view.CommonSongParentLayout;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNCollection;

import app.analytics.AdBannerFactory;
import app.search.listener.AlbumClickListener;
import app.search.listener.SearchAlbumClickListener;
import app.search.listener.SongAdLayout;

public class SearchResultSongAlbumLayout extends LinearLayout
{
    /**
     * Input for setData. aResultCount is the total shown in the title and can exceed the number of
     * rows drawn from aCollectionResults.
     */
    public static class SearchResultAlbum_Data extends JMStructure
    {
        public JMVector<SNCollection> aCollectionResults  = null;
        public int                    aResultCount        = 0;

        public SearchResultAlbum_Data()
        {};
        public SearchResultAlbum_Data(int aCollectionCount, JMVector<SNCollection> aAlbumResults)
        {
            aResultCount    = aCollectionCount;
            aCollectionResults  = aAlbumResults;
        }
    }

    public MLContent_Loading parentContent = null;
    public ContentTitleView  titleView     = null;
    public long              contestUUID   = 0;

    /**
     * Index of the row being built; after setData it equals the number of rows drawn.
     */
    public int        albumIndex        = 0;
    /**
     * Ad view for the current results, or null. setData destroys and clears it before rebuilding.
     */
    public SongAdLayout adLayout = null;

    public SearchResultSongAlbumLayout(MLContent_Loading parentContent)
    {
        super(parentContent.getMLActivity());
        this.parentContent = parentContent;

        // AbsListView params let this layout sit as a row of a list view. The top padding comes
        // from a dimension resource, truncated to whole pixels.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, (int)(getContext().getResources().getDimension(R.dimen.search_result_content_top_padding)), 0, 0);

        titleView = new ContentTitleView(getContext());
        titleView.setMoreClickListener(new AlbumClickListener(this)); //더보기 버튼
        addView(titleView);
    }

    public void setContestUUID(long aContestUUID)
    {
        contestUUID = aContestUUID;
    }

    public void setData(SearchResultAlbum_Data aData)
    {
        // release the ad views of the previous result
        if(adLayout != null)
        {
            adLayout.installLayout.destoyAdView();
            adLayout.contentLayout.destoyAdView();
            adLayout = null;
        }

        // keep only the title view
        int childViewCount = getChildCount();
        while (--childViewCount > 0) this.removeViewAt(childViewCount);

        if(aData.aCollectionResults != null && aData.aCollectionResults.size() > 0)
        {
            setVisibility(VISIBLE);

            // The title shows the total count, not the number of rows drawn.
            titleView.setTitleText(LSA2.Search.Search_Result12.get(aData.aResultCount));

            int resultCount = aData.aCollectionResults.size();
            // At most five rows: 8 results draw 5, and 3 results draw 3.
            resultCount = Math.min(5, resultCount);

            albumIndex = 0;

            for(; albumIndex < resultCount; albumIndex++)
            {
                // The check runs on every row, but an ad is created only at index 2, after the
                // first two album rows. With two or fewer results no ad is made.
                if (AdBannerFactory.shouldShowAd()) {
                    if( albumIndex == 2 )
                    {
                        //광고를 만들어서 붙임
                        final SongAdLayout[] createdAd = new SongAdLayout[1];
                        adLayout = new SongAdLayout(getContext(), "N_AOS_SER_NA_type1_AdX", new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // Acts only on the view this listener was created for, and only
                                // while setData has not cleared or replaced it since.
                                FrameLayout ad = createdAd[0];
                                if (ad != null && ad == adLayout && ad.getVisibility() == View.GONE) {
                                    ad.setVisibility(View.VISIBLE);
                                    SearchResultSongAlbumLayout.this.requestLayout();
                                }
                            }
                        });
                        createdAd[0] = adLayout;
                        // Hidden until onAdLoaded shows it, so an ad that never loads takes no
                        // space.
                        adLayout.setVisibility(View.GONE);
                        addView(adLayout);
                        adLayout.loadAd();
                    }
                }

                CommonSongParentLayout albumLayout = null;

                if( Manager_Pref.CZZ_Test_Mr.isEnabled() ) {
                    albumLayout  = new CommonAlbumLayout(getContext());
                    CommonSongNorankInstLayout instLayout = new CommonSongNorankInstLayout(getContext());
                }
                else {
                    albumLayout  = new CommonAlbumLayout(getContext());
                }

                // A null entry still adds an empty album row, because addView below runs either
                // way.
                SNCollection item = aData.aCollectionResults.get(albumIndex);
                if( item != null )
                {
                    String contestTitle = item.mCollectionName;
                    long contestIdx = item.mCollectionUUID.getUUID();
                    // mCollectionUUID, mArtist and mS3Key_CollectionImage are dereferenced, so a
                    // null in any of them throws NullPointerException.
                    albumLayout.setData(0, item.mSearchResultText, item.mCollectionName, item.mArtist.mArtistName,
                            item.mS3Key_CollectionImage.mCloudFrontUrl, new SearchAlbumClickListener(this, item, contestTitle, contestIdx));
                }
                addView(albumLayout);
            }
        }
        else
            setVisibility(GONE);
    }

}

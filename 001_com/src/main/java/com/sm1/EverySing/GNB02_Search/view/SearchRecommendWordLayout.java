/*
 * Builds the search screen's suggestion panel: a horizontal row of recommended-word chips, a
 * RecyclerView of popular words, an optional bottom banner ad and an image banner. The constructor
 * inflates the layout and creates the ad view once. Each setData call then requests a fresh ad,
 * removes the previous chip row and rebuilds both lists. Chips read the word listener field when
 * tapped, but the popular-word adapter receives the listener when it is created, so
 * setInputSearchWordListener should be called before setData for popular taps to reach it.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.view.listview.MLHorizontalListView;
import com.sm1.EverySing.GNB02_Search.listener.IInputSearchWordListener;
import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchChipTextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Ad;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.E_SearchWordType;
import com.cyrerio.everysing.server.structure.SNSearchBanner;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class SearchRecommendWordLayout extends FrameLayout
{
    private static final int POPULAR_TEXTVIEW_ID_PREFIX = 321831;

    private MLContent_Loading mContent = null;
    private View mRootLayout = null;
    private FrameLayout mInnerAdLayout = null;
    private LinearLayout mRecommendWordsLayout = null;
    private TextView mRecommendTitleTextView = null;

    private RecyclerView mPopularList = null;
    private SearchPopularWordAdapter mPopularWordAdapter = null;

    private RoundedImageView mSearchBannerImageView = null;

    /**
     * Both lists are replaced only when setData is called with init true, so they keep the last
     * lists stored that way.
     */
    private JMVector<SNSearchWord> mRecommendStrings = new JMVector<>();
    private JMVector<SNSearchWord> mPopularStrings = new JMVector<>();
    private IInputSearchWordListener mInputSearchWordListener = null;

    /**
     * Emptied on each removeRecommendViews call.
     */
    private JMVector<Integer> mViewIndexs = new JMVector<>();
    private JMVector<String> mRecentWords = new JMVector<>();

    /**
     * Both ad fields stay null when ads are disabled, and setData checks mAdView before loading.
     */
    private AdView mAdView = null;
    private Manager_Ad.AdLayout mAdLayout = null;

    /**
     * The content's activity serves as this view's Context.
     */
    public SearchRecommendWordLayout( MLContent_Loading content )
    {
        super( content.getMLActivity() );
        mContent = content;

        initView();
    }

    private void initView()
    {
        setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflating against this view with attachToRoot false lets the XML layout attributes
        // resolve as FrameLayout params before the explicit addView.
        mRootLayout = inflater.inflate( R.layout.search_recommend_word_layout, this, false );
        addView( mRootLayout );

        mRecommendWordsLayout = (LinearLayout) mRootLayout.findViewById( R.id.search_recommend_word_layout_recommend_layout );
        mRecommendTitleTextView = (TextView) mRootLayout.findViewById( R.id.search_recommend_word_layout_recommend_word_textview );
        mRecommendTitleTextView.setText( LSA.Search.RecommendedKeyword.get() );

        mPopularList = (RecyclerView) mRootLayout.findViewById( R.id.search_recommend_word_layout_popular_list );
        // Turned off so the list does not take part in nested scrolling and moves with its
        // scrolling parent instead.
        mPopularList.setNestedScrollingEnabled( false );

        mInnerAdLayout = (FrameLayout) mRootLayout.findViewById( R.id.search_recommend_word_layout_ad_layout );

        // With ads off, the ad container stays empty and mAdView stays null.
        if ( Manager_Ad.isShowAD() )
        {
            String adUnitId;

            // The ad unit is chosen by country: Japan gets the second id, every other country the
            // first.
            if ( Tool_App.getCountry() != JMCountry.Japan )
            {
                adUnitId = "YOUR_AD_UNIT_ID";
            }
            else
            {
                adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
            }

            // Height keeps a 320:50 ratio to the screen width, e.g. a 1080 px display gives 1080 *
            // 50 / 320 = 168 px after integer division.
            mAdLayout = Manager_Ad.getBarBannerAdView(getContext(), adUnitId, Tool_App.getDisplayWidth(), Tool_App.getDisplayWidth() * 50 / 320);
            mAdView = mAdLayout.getAdView();

            LayoutParams lp = new LayoutParams(mAdLayout.getLayoutWidth(), mAdLayout.getLayoutHeight());
            // Pins the banner to the bottom of its container.
            lp.gravity = Gravity.BOTTOM;
            mInnerAdLayout.addView(mAdLayout, lp);
        }

        mSearchBannerImageView = (RoundedImageView)mRootLayout.findViewById(R.id.search_banner_image_view);
    }

    /**
     * Removes children from the last down to index 1, so the child at index 0 stays; going
     * backwards keeps the remaining indexes valid. With zero or one child the loop does not run.
     */
    private void removeRecommendViews()
    {
        for ( int i = mRecommendWordsLayout.getChildCount() - 1; i > 0; i-- )
        {
            mRecommendWordsLayout.removeView( mRecommendWordsLayout.getChildAt( i ) );
        }
        mViewIndexs.clear();
    }

    private void setPopularTextViewType( TextView t , boolean status  )
    {
        t.setTextColor( Tool_App.getColorStateListe( getContext() , R.drawable.font_common_fs3 ) );
        t.setTextSize( TypedValue.COMPLEX_UNIT_PX , getResources().getDimension( R.dimen.font_common_fs2 ) );
        t.setBackgroundResource( R.drawable.shape_btn_positive_nor );
    }

    public void setInputSearchWordListener( IInputSearchWordListener l )
    {
        mInputSearchWordListener = l;
    }

    public void setData( JMVector<SNSearchWord> recommend , JMVector<SNSearchWord> popular , boolean init )
    {

        // Each call sends a new ad request, so the banner refreshes whenever the data is reset.
        if ( mAdView != null )
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        // Removal must come first, otherwise a second chip row would be stacked under the old one.
        removeRecommendViews();
        addPopularTextView( recommend , popular , init );
    }

    /**
     * Builds the recommended chip row from the recommend argument and points the popular list at a
     * new adapter; an empty list leaves its section unchanged.
     */
    private void addPopularTextView(JMVector<SNSearchWord> recommend, JMVector<SNSearchWord> popular, boolean init)
    {
        if ( recommend.size() > 0 )
        {
            if ( init )
            {
                // The chip row below is built from the argument whether or not init is set.
                mRecommendStrings = recommend;
            }

            int count = recommend.size();

            // A new horizontal list is created on every call and appended after the kept first
            // child of the recommend layout.
            MLHorizontalListView recommendedListview = new MLHorizontalListView(Tool_App.getCurrentMLContent());
            recommendedListview.addCMListItem(new ListViewItemSearchChipTextView());
            int lrPadding = (int) getContext().getResources().getDimension(R.dimen.common_left_right_padding);
            recommendedListview.getView().setLeftRightOffset(lrPadding, lrPadding);
            mRecommendWordsLayout.addView(recommendedListview.getView(), new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT ));
            recommendedListview.clear();
            // Items are added between gettingStart and gettingEnd.
            recommendedListview.gettingStart();
            for ( int i = 0 ; i < count ; ++i )
            {
                // Final copies so the click listener can capture this item's word and type.
                final E_SearchWordType searchWordType = recommend.get(i).mSearchWordType;
                final SNSearchWord searchWord = recommend.get(i);
                ListViewItemSearchChipTextView.ListViewItem_ChipData chipData =
                        new ListViewItemSearchChipTextView.ListViewItem_ChipData(recommend.get(i).mSearchWord,
                                recommend.get(i).mSearchWordType,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The field is read at tap time, so a listener set after
                                        // setData still applies; with none set, the tap is ignored
                                        // and no analytics event is sent.
                                        if ( mInputSearchWordListener != null )
                                        {
                                            // Popular-type chips log to both analytics managers,
                                            // while other types log only to Manager_FAnalytics.
                                            if ( searchWordType == E_SearchWordType.Popular )
                                            {
                                                Manager_Analytics.sendEvent("search", "recommended", searchWord.mSearchWord, 0L);
                                                Manager_FAnalytics.sendEvent("search_popular", searchWord.mSearchWord);
                                            }
                                            else
                                            {
                                                Manager_FAnalytics.sendEvent("search_recommended", searchWord.mSearchWord);
                                            }
                                            mInputSearchWordListener.setWord( searchWord );
                                        }
                                    }
                                });

                recommendedListview.addItem(chipData);
            }
            recommendedListview.gettingEnd();
            // Run after gettingEnd so the row's height is measured from the items just added.
            recommendedListview.setListViewHeightBasedOnItems();
        }

        if ( popular.size() > 0 )
        {
            if ( init )
            {
                mPopularStrings = popular;
            }

            // Built from mPopularStrings rather than the argument, so with init false the adapter
            // shows the last list stored with init true.
            mPopularWordAdapter = new SearchPopularWordAdapter(getContext() , mPopularStrings, mInputSearchWordListener);
            mPopularList.setAdapter(mPopularWordAdapter);
        }
    }

    /**
     * Shown only when the Manager_Pref flag is on, the banner is not null and its image URL is
     * non-empty; otherwise the view is hidden with GONE.
     */
    public void setSearchBanner(SNSearchBanner banner)
    {
        if (Manager_Pref.CZZ_Test_Mr.get() && banner != null && !banner.mS3Key_Image.mCloudFrontUrl.isEmpty())
        {
            mSearchBannerImageView.setVisibility(View.VISIBLE);
            Manager_Glide.getInstance().setImage(mSearchBannerImageView, banner.mS3Key_Image.mCloudFrontUrl);
        }
        else
        {
            mSearchBannerImageView.setVisibility(View.GONE);
        }
    }

    /**
     * A null listener is ignored, so the previously set click listener stays.
     */
    public void setSearchBannerClickListener(OnClickListener listener)
    {
        if (listener != null)
        {
            mSearchBannerImageView.setOnClickListener(listener);
        }
    }
}

/*
 * Builds the My karaoke tab from one inflated layout with four sections: recent songs,
 * recommended, favorites and favorite artists. It finds each section's views, fills titles and
 * empty-state texts from LSA2 strings, and wires the "more" buttons of favorites and favorite
 * artists to their listeners. Other classes in this package use its public fields:
 * BackgroundImageTarget sets recommendedAlbumLayout's background, and RecentSongClickListener
 * reads recentContentData. After construction, callers use setDataRecentCount to decide whether
 * the recent section shows a "more" button, and setDataRecentMLContent to supply the content
 * object that recent song taps hand on.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonSongAndArtistSmallView;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeRecentMain;
import com.sm1.EverySing.R;
import app.network.callback.LoadingCallback;

/**
 * Sing > My 노래방 탭 View Class.
 */
public class MyKaraokeView extends FrameLayout {
    public Context context = null;

    /**
     * Written only by setDataRecentMLContent and read by RecentSongClickListener at the moment a
     * recent song is tapped; it stays null until set.
     */
    public MLContent recentContentData = null;

    public View rootView = null;
    public ContentTitleView recentTitleView = null;
    public LinearLayout recentListLayout = null;
    public LinearLayout recentNoContentLayout = null;
    public CommonSongAndArtistSmallView smallSongView = null;

    public ContentTitleView recommendedTitleView = null;
    public LinearLayout recommendedContentLayout = null;
    /**
     * BackgroundImageTarget draws the loaded recommended image as this layout's background.
     */
    public LinearLayout recommendedAlbumLayout = null;
    public TextView recommendedTitleText = null;
    public TextView recommendedShortText = null;
    public TextView recommendedCountText = null;

    public ContentTitleView favoriteTitleView = null;
    public LinearLayout favoriteContentLayout = null;
    public FavoriteFolderView chartSection = null;
    public FavoriteArtistView favoriteArtistView = null;

    public ContentTitleView favoriteArtistTitleView = null;
    public LinearLayout favoriteArtistContentLayout = null;
    public LinearLayout favoriteArtistNoContentLayout = null;
    public TextView favoriteArtistNoContentText = null;
    public TextView favoriteArtistNoContentSubText = null;

    public LoadingCallback loadListener = null;

    /**
     * Constructor
     *
     * @param context 상위 Context.
     */
    public MyKaraokeView(Context context) {
        super(context);

        this.context = context;
        // The tab fills its parent in both directions.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Inflated without attaching so the lookups below can run on the detached tree; the view
        // is attached once, further down, with addView.
        rootView = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sing_my_karaoke_layout, this, false);

        // 최근 부른 곡 section
        recentTitleView = (ContentTitleView) rootView.findViewById(R.id.sing_my_karaoke_recent_title);

        recentListLayout = (LinearLayout) rootView.findViewById(R.id.sing_my_karaoke_recent_content);

        recentNoContentLayout = (LinearLayout) rootView.findViewById(R.id.sing_my_karaoke_recent_no_content);
        // Kept as a local, because only its text is needed, and that is set further down together
        // with the section title.
        TextView textView = (TextView) rootView.findViewById(R.id.sing_my_karaoke_recent_no_content_textview);

        // 추천곡 section
        recommendedTitleView = (ContentTitleView) rootView.findViewById(R.id.sing_my_karaoke_recommended_title);

        recommendedContentLayout = (LinearLayout) rootView.findViewById(R.id.sing_my_karaoke_recommended_content);

        // 즐겨찾기 section
        favoriteTitleView = (ContentTitleView) rootView.findViewById(R.id.sing_my_karaoke_favorite_title);

        favoriteContentLayout = (LinearLayout) rootView.findViewById(R.id.sing_my_karaoke_favorite_content);

        // 아티스트 즐겨찾기 section
        favoriteArtistTitleView = (ContentTitleView) rootView.findViewById(R.id.sing_my_karaoke_favorite_artist_title);

        favoriteArtistContentLayout = (LinearLayout) rootView.findViewById(R.id.sing_my_karaoke_favorite_artist_content);

        favoriteArtistNoContentLayout = (LinearLayout) rootView.findViewById(R.id.sing_my_karaoke_favorite_artist_no_content);

        recommendedTitleText = (TextView) rootView.findViewById(R.id.sing_my_karaoke_recommended_title_textview);

        recommendedShortText = (TextView) rootView.findViewById(R.id.sing_my_karaoke_recommended_short_textview);
        recommendedCountText = (TextView) rootView.findViewById(R.id.sing_my_karaoke_recommended_count_textview);

        // 추천곡 이미지가 배경으로 설정될 LinearLayout
        recommendedAlbumLayout = (LinearLayout) rootView.findViewById(R.id.sing_my_karaoke_recommended_album_linear);

        // Lookups before and after this call work the same way, since findViewById searches
        // rootView's own tree either way.
        this.addView(rootView);

        // 최근 부른 곡 section
        this.recentTitleView.setTitleText(LSA2.Sing.My3.get());
        textView.setText(LSA2.Sing.My4.get());

        // 추천곡 section
        this.recommendedTitleView.setTitleText(LSA2.Sing.My5.get());
        // The recommended section gets no "more" button, unlike favorites and favorite artists,
        // which get listeners next.
        this.recommendedTitleView.setMoreBtnGone();

        // 즐겨찾기 section
        this.favoriteTitleView.setTitleText(LSA2.Sing.My19.get());
        this.favoriteTitleView.setMoreClickListener(new FavoriteMainClickListener(this));

        // 아티스트 즐겨찾기 section
        this.favoriteArtistTitleView.setTitleText(LSA2.Sing.My20.get());
        this.favoriteArtistTitleView.setMoreClickListener(new FavoriteArtistMainClickListener(this));

        // The empty-state texts for favorite artists are set once here; showing or hiding
        // favoriteArtistNoContentLayout is left to its callers.
        this.favoriteArtistNoContentText = (TextView) rootView.findViewById(R.id.sing_my_karaoke_favorite_artist_no_content_textview);
        this.favoriteArtistNoContentText.setText(LSA2.Sing.My21_1.get());
        this.favoriteArtistNoContentSubText = (TextView) rootView.findViewById(R.id.sing_my_karaoke_favorite_artist_no_content_sub_textview);
        this.favoriteArtistNoContentSubText.setText(LSA2.Sing.My21_2.get());
    }

    /**
     * A count of zero or less hides the recent "more" button; any positive count attaches a
     * listener instead. For example, count 0 gives a hidden button, and count 3 gives a button
     * that logs and then opens SingMyKaraokeRecentMain. The inner listener captures count as it
     * was at this call.
     */
    public void setDataRecentCount(int count){

        if(count < 1)
        {
            this.recentTitleView.setMoreBtnGone();
        }
        else{
            this.recentTitleView.setMoreClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    // The analytics event is sent before the screen opens, on every tap.
                    AnalyticsEvents.logEventWithParam("sing_mysong_section", "recent");

                    if(count > 0)
                    {
                        ContentStack.openContent(new SingMyKaraokeRecentMain());
                    }
                }
            });
        }
    }


    /**
     * 최근 부른 곡 클릭 시 사용할 MLContent 를 설정하는 method.
     *
     * @param content 최근 부른 곡 MLContent.
     */
    public void setDataRecentMLContent(MLContent content) {
        // Each call replaces the previous value. Listeners that already exist read this field when
        // clicked, so they pick up the newest content.
        this.recentContentData = content;
    }
}

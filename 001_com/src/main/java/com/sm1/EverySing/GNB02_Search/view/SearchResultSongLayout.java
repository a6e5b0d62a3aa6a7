/*
 * Song tab of the search results. init stacks five sections on the base layout's root, inside a
 * vertical container, in this order: titles, artists, lyrics, albums and posting parts.
 * setSearchResults hides the base layout's emptyView, wraps each count-and-list pair in the
 * matching section's data object and passes it to that section, then shows the container. The
 * artist and album sections hide themselves when their list is empty. init must run before
 * setSearchResults, because the section fields are null until then.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.search.listener.SearchResultBaseLayout;

public class SearchResultSongLayout extends SearchResultBaseLayout
{
    /**
     * Holds all five sections; setSearchResults makes it visible at the end.
     */
    public LinearLayout                   container            = null;
    public SearchResultSongTitleLayout    titleLayout          = null;
    public SearchResultSongArtistLayout   artistLayout         = null;
    public SearchResultSongLyricsLayout   lyricsLayout         = null;
    public SearchResultSongAlbumLayout    albumLayout          = null;
    public SearchResultSongPostingPartLayout    postingPartLayout          = null;


    public SearchResultSongLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    public void scrollToTop()
    {

    }

    @Override
    public void init(MLContent_Loading parentContent)
    {
        super.init(parentContent);

        container = new LinearLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        this.getRootLayout().addView(container);

        titleLayout = new SearchResultSongTitleLayout(parentContent);
        container.addView(titleLayout);


        artistLayout = new SearchResultSongArtistLayout(parentContent);
        container.addView(artistLayout);


        lyricsLayout = new SearchResultSongLyricsLayout(parentContent);
        container.addView(lyricsLayout);


        albumLayout = new SearchResultSongAlbumLayout(parentContent);
        container.addView(albumLayout);


        postingPartLayout = new SearchResultSongPostingPartLayout(parentContent);
        container.addView(postingPartLayout);
    }

    /**
     * The lists are raw JMVector. Each section expects a particular element type, such as SNArtist
     * for artists and SNCollection for albums, so a list holding the wrong type fails when that
     * section builds its rows.
     */
    public void setSearchResults(int aSongCount, JMVector aSongList, int aLyricsCount, JMVector aLyricsList,
                                 int aArtistCount, JMVector aArtistList, int aAlbumCount, JMVector aAlbumList,
                                 int aPostingPartCount, JMVector aPostingPartList)
    {
        // emptyView belongs to the base layout. It is hidden here even when every list is empty.
        emptyView.setVisibility(GONE);

        SearchResultSongTitleLayout.SearchResultSong_Data songTitleData = new SearchResultSongTitleLayout.SearchResultSong_Data(aSongCount, aSongList);
        titleLayout.setData(songTitleData);


        SearchResultSongArtistLayout.SearchResultArtist_Data artistData = new SearchResultSongArtistLayout.SearchResultArtist_Data(aArtistCount, aArtistList);
        artistLayout.setData(artistData);


        SearchResultSongLyricsLayout.SearchResultLyrics_Data lyricsData = new SearchResultSongLyricsLayout.SearchResultLyrics_Data(aLyricsCount, aLyricsList);
        lyricsLayout.setData(lyricsData);


        SearchResultSongAlbumLayout.SearchResultAlbum_Data albumData = new SearchResultSongAlbumLayout.SearchResultAlbum_Data(aAlbumCount, aAlbumList);
        albumLayout.setData(albumData);


        SearchResultSongPostingPartLayout.SearchResultPostingPart_Data postingPartData = new SearchResultSongPostingPartLayout.SearchResultPostingPart_Data(aPostingPartCount, aPostingPartList);
        postingPartLayout.setData(postingPartData);

        // Shown only after all five sections have their data.
        container.setVisibility(VISIBLE);
    }

    public void setContestUUID(long aContestUUID)
    {
        ;
    }
}

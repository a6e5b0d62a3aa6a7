/*
 * Builds a song list row: createView inflates a caller-chosen layout into this FrameLayout and
 * caches its thumbnail, badge, text, swipe and blind views in public fields, and setSwipeLayout
 * can wrap the contents in a right-edge swipe. Setters such as setData, setBadge and
 * setHighLightBadge then fill or toggle those cached views, so createView must run before any of
 * them. Whether setSwipeListener and showSwipe act depends only on mSwipeLayout, and both do
 * nothing until setSwipeLayout finds one. Subclasses call createView from their constructors with
 * their own layout and contents ids.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import com.daimajia.swipe.SwipeLayout;
import app.analytics.SwipeLayoutHolder;

public class CommonSongParentLayout extends FrameLayout implements ISwipeOpener {

    /**
     * Context from the constructor, used by createView to get the LayoutInflater.
     */
    public Context mContext = null;
    /**
     * Set only by setSwipeLayout, and stays null for rows built without a swipe layout id.
     */
    public SwipeWrapperLayout mSwipeLayout = null;

    public ViewGroup mRootLayout = null;
    public LinearLayout mContentsLayout = null;  // 컨텐츠 전체 레이아웃
    public ImageView mThumnailImageView = null;   // 썸네일 이미지
    public LinearLayout mBadgeLayout = null;
    public ImageView mFavoriteBadge = null; // 좋아요배지
    public TextView mEventbadgeTextView = null;      // 이벤트배지
    public TextView mPartbadgeTextView = null;       // 세분화배지
    public TextView mUGCbadgeTextView = null;       // UGC배지
    public TextView mHighLightTextView = null;    // 하이라이트배지
    public TextView mFreebadgeTextView = null;       // 0원배지
    public LinearLayout mTextsLayout = null;

    public ColorTranslateTextView mTitleTextView = null;
    public ColorTranslateTextView mSubTextView = null;

    public ImageView mSwipeImageView = null;
    public RelativeLayout mBlindLayout = null;
    public TextView mBlindTextView = null;
    public ImageView mBlindDeleteImageView = null;

    /**
     * Holds the songSEQ last passed to setData; it is 0 until then.
     */
    public long mSongUUID = 0;

    public CommonSongParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public CommonSongParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public CommonSongParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CommonSongParentLayout(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Inflates with attachToRoot false and then adds the root by hand, so the root gets layout
     * params generated by this FrameLayout yet is added only once. Every lookup searches inside
     * mRootLayout, so these ids must exist in the inflated layout; if the badge layout id is
     * missing, mBadgeLayout is null and the next two lookups throw a NullPointerException.
     */
    public void createView(int swipeLayout, int contentsLayout) {

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = (ViewGroup) inflater.inflate(swipeLayout, this, false);
        addView(mRootLayout);

        if (mRootLayout != null) {
            mContentsLayout = (LinearLayout) mRootLayout.findViewById(contentsLayout);
            mThumnailImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_layout_thumbnail_imageview);

            mBadgeLayout = (LinearLayout) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_badge_layout);
            // The event and part badges are searched only under mBadgeLayout, and the other views
            // under the whole root.
            mEventbadgeTextView = (TextView) mBadgeLayout.findViewById(R.id.listview_item_song_texts_layout_event_badge_textview);
            mPartbadgeTextView = (TextView) mBadgeLayout.findViewById(R.id.listview_item_song_texts_layout_part_badge_textview);

            mHighLightTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_highlight_badge_textview);
            // The badge labels are set once here, because the later setters only change the
            // visibility of these badges.
            mHighLightTextView.setText(LSA2.Sign.Highlight4.get());

            mFreebadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_free_badge_textview);
            mFreebadgeTextView.setText(LSA.Pay.Free.get());

            mTextsLayout = (LinearLayout) mRootLayout.findViewById(R.id.listview_item_song_texts_layout);
            mTitleTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_title_textview);
            mSubTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_artist_textview);

            mFavoriteBadge = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_layout_favorite_badge_imageview);

            mPartbadgeTextView.setText(LSA2.Home.everysing_Recommend1.get());
            mSwipeImageView = (ImageView) mRootLayout.findViewById(R.id.listitem_swipe_imageview);

            mBlindLayout = (RelativeLayout) mRootLayout.findViewById(R.id.listview_item_song_contents_blind_layout);
            mBlindTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_contents_blind_textview);
            mBlindDeleteImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_contents_blind_delete_imageview);

			mUGCbadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_ugc_badge_textview);
        }


    }

    /**
     * Must follow createView, because it uses mSwipeImageView and mRootLayout. Passing -1 for
     * swipeLayout skips all swipe setup and leaves mSwipeLayout null. The swipe image is brought
     * to the front so it is drawn above its siblings.
     */
    public void setSwipeLayout(int swipeLayout, int contentsLayout) {

        if (swipeLayout != -1) {

            mSwipeImageView.bringToFront();
            // Returning false consumes nothing, so touches still reach the image's own click
            // handling and its parents.
            mSwipeImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            // mSwipeLayout is assigned before setSwipeListener is called below, because
            // setSwipeListener adds nothing while mSwipeLayout is null.
            mSwipeLayout = (SwipeWrapperLayout) mRootLayout.findViewById(swipeLayout);
            // Registers the view with the contentsLayout id for the library's right drag edge.
            mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, mRootLayout.findViewById(contentsLayout));

            mSwipeLayout.setSwipeController(mSwipeImageView);

            setSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // When this row begins to open, it records its own swipe layout in the shared
                    // SwipeLayoutHolder singleton; the other callbacks are empty.
                    SwipeLayoutHolder.getInstance().setSwipeLayout(mSwipeLayout);
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                }

                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });
        }
    }

    /**
     * Whitespace-only subtitles count as empty: "  " trims to length 0, so the subtitle view is
     * hidden rather than showing blanks. A null thumbUrl starts no load, so the view keeps
     * whatever image it already shows.
     */
    private void setImageText(String songTitle, String songSubTitle, String thumbUrl) {
        mTitleTextView.setText(songTitle);

        if (songSubTitle != null && songSubTitle.trim().length() > 0) {
            mSubTextView.setVisibility(VISIBLE);
            mSubTextView.setText(songSubTitle);
        } else {
            mSubTextView.setVisibility(GONE);
        }

        if (thumbUrl != null) {
            Manager_Glide.getInstance().loadUrl(mThumnailImageView, thumbUrl);
        }
    }

    /**
     * Applies keyword highlighting to both title and subtitle, so it must run after their text is
     * set, as setData does.
     */
    private void setTranslateText(String strKeyword) {

        if (strKeyword != null) {
            Tool_App.setTranslateHighlights(mTitleTextView, strKeyword);
            Tool_App.setTranslateHighlights(mSubTextView, strKeyword);
        }
    }

    @Override
    public void setSwipeListener(SwipeLayout.SwipeListener swipeListener) {
        if (mSwipeLayout != null) {
            mSwipeLayout.addSwipeListener(swipeListener);
        }
    }

    public void setContentLayoutClickListener(View.OnClickListener listener) {

        if (mContentsLayout != null) {
            mContentsLayout.setOnClickListener(listener);
        }
    }

    /**
     * The free badge is decided only in the branch where the event badge is hidden. With
     * eventCount 3 and isEventShow true, the event badge shows and the free badge keeps its
     * previous visibility. With eventCount 0 and isFreeOnly true, the event badge hides and the
     * free badge shows. The part badge needs at least two parts: partCount 1 hides it and 2 shows
     * it.
     */
    public void setBadge(long eventCount, boolean isEventShow, int partCount, boolean isFreeOnly) {

        if (eventCount > 0 && isEventShow) {
            mEventbadgeTextView.setVisibility(VISIBLE);
        } else {
            mEventbadgeTextView.setVisibility(GONE);

            if(isFreeOnly) {
                mFreebadgeTextView.setVisibility(VISIBLE);
            } else {
                mFreebadgeTextView.setVisibility(GONE);
            }
        }

        if (partCount > 1) {
            mPartbadgeTextView.setVisibility(VISIBLE);
        } else {
            mPartbadgeTextView.setVisibility(GONE);
        }
        mPartbadgeTextView.requestLayout();
    }

    // 하이라이트
    public void setHighLightBadge(long highlightData) {
        // The highlight badge shows only when the CZZ_HighLight preference is enabled and
        // highlightData is positive; if either check fails, it is hidden.
        if (Manager_Pref.CZZ_HighLight.isEnabled()) {
            if (highlightData > 0) {
                mHighLightTextView.setVisibility(VISIBLE);
            } else {
                mHighLightTextView.setVisibility(GONE);
            }
        } else {
            mHighLightTextView.setVisibility(GONE);
        }
    }

    /**
     * Order matters: the text is set before setTranslateText so the highlights apply to the new
     * title and subtitle. mContentsLayout is used without a null check, so createView must have
     * found it. A null strTranslate leaves the text without highlights.
     */
    public void setData(long songSEQ, String strTranslate, String strTitle, String strSubTitle, String strThumbnail, View.OnClickListener pListener) {
        mContentsLayout.setOnClickListener(pListener);
        setImageText(strTitle, strSubTitle, strThumbnail);
        this.mSongUUID = songSEQ;
        if (strTranslate != null) {
            setTranslateText(strTranslate);
        }
    }

    /**
     * Loads through loadUrlInternal with the default album drawable resource and, unlike
     * setImageText, does not check the url for null.
     */
    public void setThumbnailImageView(String strThumbnail) {
        Manager_Glide.getInstance().loadUrlInternal(mThumnailImageView, strThumbnail, 0, 0, true, R.drawable.thumb_default_album_01, null);
    }

    public void setUGCBadge(boolean isShow) {
		// Same gating as setHighLightBadge but keyed on the CZZ_Test_Mr preference: the UGC badge
		// shows only when that preference is enabled and isShow is true.
		if (Manager_Pref.CZZ_Test_Mr.isEnabled()) {
            if (isShow) {
                mUGCbadgeTextView.setVisibility(VISIBLE);
            } else {
                mUGCbadgeTextView.setVisibility(GONE);
            }
        } else {
            mUGCbadgeTextView.setVisibility(GONE);
        }
    }
    /**
     * showSwipeImg and setNoDel only toggle the swipe image's visibility and leave mSwipeLayout as
     * it is.
     */
    public void showSwipeImg() {
        mSwipeImageView.setVisibility(View.VISIBLE);
    }
    public void setNoDel() {
        mSwipeImageView.setVisibility(View.GONE);
    }

    public void setFavoriteBadge(boolean isShow) {
        if (isShow) {
            mFavoriteBadge.setVisibility(VISIBLE);
        } else {
            mFavoriteBadge.setVisibility(GONE);
        }
    }

    /**
     * The swipe image doubles as the like button: its drawable switches between the selected and
     * normal like images.
     */
    public void setFavoriteHeart(boolean isFavorite) {

        if (isFavorite) {
            // 좋아요 on
            mSwipeImageView.setImageResource(R.drawable.like_btn_sel);
        } else {
            // 좋아요 off
            mSwipeImageView.setImageResource(R.drawable.like_btn_nor);
        }
    }

    /**
     * Opens or closes with the library's smooth flag set to false, so there is no animation;
     * before setSwipeLayout has set mSwipeLayout, it does nothing.
     */
    @Override
    public void showSwipe(boolean isShow) {

        if (mSwipeLayout != null) {
            if (isShow) {
                mSwipeLayout.open(false);
            } else if (!isShow) {
                mSwipeLayout.close(false);
            }
        }
    }

    public void destroy() {
    }
}

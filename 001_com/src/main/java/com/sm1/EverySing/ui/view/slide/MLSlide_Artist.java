/*
 * Shows a horizontal strip of artist tiles, one pager page per artist, and opens that artist's
 * song list when a tile is tapped. The constructor builds three things in order: a ViewPager whose
 * touch handling boosts horizontal drags and claims the gesture from parent views, layout params
 * sized to the item count, and an adapter that builds each tile from the shared item vector. With
 * four or fewer artists the strip shrinks to fit them exactly. With more, it fills the width and
 * shows about four tiles at once.
 */
package com.sm1.EverySing.ui.view.slide;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C2SongBook_List_Song_In_Artist;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNArtist;

public class MLSlide_Artist extends MLSlide__Parent {

    /**
     * A drag is taken as horizontal once it passes 4dp sideways, or as vertical once it passes
     * 40dp down or up without passing the sideways limit first.
     */
    protected final static float XLimitForHorizontalScroll = Tool_App.dp(4);
    protected final static float YLimitForHorizontalScroll = Tool_App.dp(40);

    private boolean mFromSearch;

    private JMVector<SNArtist> mItems;

    public MLSlide_Artist(MLContent pContent, JMVector<SNArtist> pItems, boolean pFromSearch) {
        super(pContent);

        mFromSearch = pFromSearch;
        mItems = pItems;

        this.setViewPager(new ViewPager(pContent.getMLActivity()) {
            private float mStartX = Float.MIN_VALUE, mStartY = Float.MIN_VALUE;
            private MLSlide_Song.SlideMode mSlideMode = MLSlide_Song.SlideMode.SlideNone;

            @Override
            public boolean onInterceptTouchEvent(android.view.MotionEvent me) {
                // Runs each event through ViewPager's own touch handling (not the override below)
                // before the normal intercept decision.
                super.onTouchEvent(me);
                return super.onInterceptTouchEvent(me);
            }

            @Override
            public boolean onTouchEvent(android.view.MotionEvent me) {
                switch (me.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Float.MIN_VALUE means no start point has been recorded, so the first
                        // DOWN or MOVE of a gesture sets it.
                        if (mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
                            mStartX = me.getX();
                            mStartY = me.getY();
                        }
                        // Moves the event sideways by its own distance from the start, times
                        // MLSlide_Song's factor times 1.3, so the pager sees a longer horizontal
                        // drag than the finger made.
                        me.offsetLocation((me.getX() - mStartX) * MLSlide_Song.XFactorForHorizontalScroll * 1.3f, 0);

                        // The mode is decided once per gesture and uses the shifted X, so the 4dp
                        // limit is reached before the finger itself has moved 4dp.
                        if (mSlideMode == MLSlide_Song.SlideMode.SlideNone) {
                            float deltaX = me.getX() - mStartX;
                            float deltaY = me.getY() - mStartY;
                            if (Math.abs(deltaX) > XLimitForHorizontalScroll) {
                                mSlideMode = MLSlide_Song.SlideMode.SlideHorizontal;
                                // Stops ancestors, such as a vertical list, from taking the rest
                                // of a gesture that has already turned horizontal.
                                getViewPager().requestDisallowInterceptTouchEvent(true);
                            } else if (Math.abs(deltaY) > YLimitForHorizontalScroll) {
                                mSlideMode = MLSlide_Song.SlideMode.SlideVertical;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Ends the gesture: parents may intercept again, and the start point and
                        // mode are cleared for the next touch.
                        getViewPager().requestDisallowInterceptTouchEvent(false);
                        mSlideMode = MLSlide_Song.SlideMode.SlideNone;
                        mStartX = mStartY = Float.MIN_VALUE;
                        break;
                }
                return super.onTouchEvent(me);
            }
        }, false);

        // Few items: the width is 23% of the screen per item and the height keeps a 150:170 tile
        // ratio. For a 1080px screen and 3 items that is 745 × 281 px.
        if(mItems.size() <= 4) {
            LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams((int) (Tool_App.getDisplayWidth() * mItems.size()*0.23f), (int) (Tool_App.getDisplayWidth() * 170.0f / 150.0f * 0.23f));
            lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            lLLP.topMargin = Tool_App.dp(8);
            lLLP.bottomMargin = Tool_App.dp(10);
            getViewPager().setLayoutParams(lLLP);
        }
        else
        {
            // Many items: the full width, with the height taken from 27% of the screen width at
            // the same ratio (330 px on a 1080px screen).
            LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (Tool_App.getDisplayWidth() * 170.0f * 0.27f / 150.0f));
            lLLP.topMargin = Tool_App.dp(8);
            lLLP.bottomMargin = Tool_App.dp(10);
            getViewPager().setLayoutParams(lLLP);
        }


        getViewPager().setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return mItems.size(); }
            @Override
            public float getPageWidth(int position)
            {
                // With up to four items each page is 1/n of the pager, so the tiles fill the
                // narrowed strip exactly. With more, each page is 0.23 of it. The size check keeps
                // an empty list from dividing by zero.
                return mItems.size() > 0 ? (mItems.size() <= 4 ? (1.0f/mItems.size()) : 0.23f) : 1;
            }
            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                // Tile laid out in a 150 × 200 unit space. The image and text coordinates below
                // are in those units.
                MLScalableLayout v = new MLScalableLayout(getMLContent(), 150, 200);

                // The position is stored as a tag so the click handler can find the artist without
                // keeping its own reference.
                v.getView().setTag(position);

                v.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.Background.getARGB()), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
                v.getView().setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The tag is read back as an Integer to pick the artist, and the current
                        // search flag is passed on to the song list.
                        getMLContent().startContent(new C2SongBook_List_Song_In_Artist(mItems.get((int)(Integer)v.getTag()), mFromSearch));
                    }});

                MLImageView lIV_Artist = v.addNewImageView(R.drawable.aa_image, 12.5f, 15.0f, 125, 125);
                lIV_Artist.setImageDrawable(new RD_S3_CloudFront((JMStructure) mItems.get(position)));

                // A shadow overlay placed over exactly the same rectangle as the artist image.
                v.addView(MLImageView.createInnerShadown(getMLContent()), 12.5f, 15.0f, 125, 125);

                // 아티스트명
                MLTextView lTV_ArtistName = v.addNewTextView(mItems.get(position).mArtistName, 20, 0, 140, 150, 60);
                lTV_ArtistName.setGravity(Gravity.CENTER);
                lTV_ArtistName.setTextColor(Clrs.Text_GrayLight.getARGB());
                lTV_ArtistName.getView().setMaxLines(2);

                // The pager owns the tile view, and that view itself is the page key, which is why
                // isViewFromObject compares identity and destroyItem removes it.
                pager.addView(v.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return v.getView();
            }
            @Override
            public void destroyItem(ViewGroup pager, int position, Object view) {
                pager.removeView((View) view);
            }
            @Override
            public boolean isViewFromObject(View view, Object obj) {
                return view == obj;
            }
        });

        // Runs after the adapter is attached, so the pager is refreshed from mItems.
        notifyDataSetChanged();
    }
}

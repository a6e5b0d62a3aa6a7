/*
 * Shows a horizontally paged strip of song-collection tiles. The constructor installs a custom
 * ViewPager, sizes the strip from the item count, and attaches an adapter that builds one tile per
 * SNCollection. The pager's touch handling amplifies horizontal drags. Once a drag passes a small
 * horizontal threshold, it asks its parents to stop intercepting, so the strip keeps the gesture.
 * Tapping a tile opens C2SongBook_List_Song_In_Collection for that collection, passing along
 * whether the list came from search.
 */
package com.sm1.EverySing.ui.view.slide;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C2SongBook_List_Song_In_Collection;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNCollection;

public class MLSlide_Collection extends MLSlide__Parent {

    /**
     * Horizontal travel in pixels after which an undecided drag is locked as a horizontal slide.
     * It is checked before the vertical limit, so a drag that exceeds both in the same event
     * counts as horizontal.
     */
    protected static final float XLimitForHorizontalScroll = Tool_App.dp(4);
    /**
     * Vertical travel past which an undecided drag is marked vertical. This only changes the mode
     * and does not touch the parent's interception.
     */
    protected static final float YLimitForHorizontalScroll = Tool_App.dp(40);

	public MLSlide_Collection(MLContent pContent, JMVector<SNCollection> pItems, final boolean pFromSearch) {
            super(pContent);
            
            setViewPager(new ViewPager(pContent.getMLActivity()) {
                    // Float.MIN_VALUE marks that no gesture start has been recorded yet. The first
                    // DOWN or MOVE replaces it, and UP or CANCEL restores it.
                    private float mStartX = Float.MIN_VALUE;
                    private float mStartY = Float.MIN_VALUE;
                    private MLSlide_Song.SlideMode mSlideMode = MLSlide_Song.SlideMode.SlideNone;

                    @Override
                    public boolean onInterceptTouchEvent(MotionEvent me) {
                            // Every event seen during interception is also run through the
                            // onTouchEvent override below. That way the start point, drag
                            // amplification and slide mode are tracked even before the pager
                            // claims the gesture.
                            super.onTouchEvent(me);
                            return super.onInterceptTouchEvent(me);
                    }

                    @Override
                    public boolean onTouchEvent(MotionEvent me) {
                            switch(me.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_MOVE:
                                if(mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
                                    mStartX = me.getX();
                                    mStartY = me.getY();
                                }
                                // Shifts the event's x by the drag distance times 1.3 times
                                // MLSlide_Song's factor, so the pager moves farther than the
                                // finger. The deltaX below is measured on the shifted value.
                                me.offsetLocation((me.getX() - mStartX) * MLSlide_Song.XFactorForHorizontalScroll * 1.3f, 0);
                                // The mode is decided once per gesture; after it leaves SlideNone
                                // it stays until UP or CANCEL resets it.
                                if(mSlideMode == MLSlide_Song.SlideMode.SlideNone) {
                                    float deltaX = me.getX() - mStartX;
                                    float deltaY = me.getY() - mStartY;
                                    if(Math.abs(deltaX) > XLimitForHorizontalScroll) {
                                        mSlideMode = MLSlide_Song.SlideMode.SlideHorizontal;
                                        // Keeps ancestors such as a vertical list from taking over
                                        // the rest of a horizontal swipe.
                                        getViewPager().requestDisallowInterceptTouchEvent(true);
                                    } else if(Math.abs(deltaY) > YLimitForHorizontalScroll) {
                                        mSlideMode = MLSlide_Song.SlideMode.SlideVertical;
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // Releases the no-intercept request and clears the gesture state,
                                // so the next touch starts fresh.
                                getView().requestDisallowInterceptTouchEvent(false);
                                mSlideMode = MLSlide_Song.SlideMode.SlideNone;
                                mStartX = Float.MIN_VALUE;
                                mStartY = Float.MIN_VALUE;
                                break;
                            }
                            return super.onTouchEvent(me);
                    }
            }, false);

            mItems = pItems;
            mFromSearch = pFromSearch;

            
            // With up to four items the strip is only as wide as its tiles, 0.23 of the display
            // width each, and left-aligned. On a 1080 px display with 3 items this gives 745 px
            // wide and 281 px tall, using the tile aspect of 170/150.
            if (mItems.size() <= 4) {
                LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams((int) (Tool_App.getDisplayWidth() * mItems.size() * 0.23f), (int) (Tool_App.getDisplayWidth() * 170f / 150f * 0.23f));
                lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                lLLP.topMargin = Tool_App.dp(8);
                lLLP.bottomMargin = Tool_App.dp(10);
                getView().setLayoutParams(lLLP);
            } else {
                // With more than four items the strip fills its parent and scrolls; its height is
                // 1080*170*0.27/150 = 330 px on a 1080 px display.
                LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (Tool_App.getDisplayWidth() * 170 * 0.27f / 150));
                lLLP.topMargin = Tool_App.dp(8);
                lLLP.bottomMargin = Tool_App.dp(10);
                getView().setLayoutParams(lLLP);
            }

            getViewPager().setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                            return mItems.size();
                    }

                    @Override
                    public float getPageWidth(int position) {
                        // Page width is a fraction of the pager width. With four or fewer items
                        // each tile gets 1/n, which matches the 0.23-per-tile strip width set
                        // above. Otherwise each page is 0.23 wide, so four tiles plus 0.08 of a
                        // fifth are visible. The empty case returns 1 instead of dividing by zero.
                        if(mItems.size() > 0) {
                            if (mItems.size() <= 4)
                                return 1f / mItems.size();
                            else
                                return 0.23f;
                        } else {
                            return 1f;
                        }
                    }

                    @Override
                    public Object instantiateItem(ViewGroup pager, int position) {
                        // Each page is a scalable layout on a 150 by 200 unit grid; the
                        // coordinates below are in those units.
                        final MLScalableLayout v = new MLScalableLayout(getMLContent(), 150, 200); 
                        // The click listener reads the collection index back from this tag.
                        v.getView().setTag(position);
                        v.getView().setBackgroundDrawable(Tool_App.createButtonDrawable(
                                new ColorDrawable(Clrs.Background.getARGB()),
                                new ColorDrawable(Clrs.Background_Pressed.getARGB())));
                        v.getView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getMLContent().startContent(new C2SongBook_List_Song_In_Collection(mItems.get((Integer)v.getTag()), mFromSearch));
                                }
                        });
                        // A placeholder image is set first. It is replaced by the
                        // CloudFront-backed drawable only when the collection reports that an
                        // image exists.
                        ImageView lIV_Artist = v.addNewImageView_Old(R.drawable.aa_image, 12.5f, 15, 125, 125);
                        if(mItems.get(position).isExistImage()) {
                        	lIV_Artist.setImageDrawable(new RD_S3_CloudFront(mItems.get(position)));
                        }
                        // The shadow overlay is added after the image at the same bounds, so it
                        // draws on top of it.
                        v.addView(MLImageView.createInnerShadown(getMLContent()), 12.5f, 15, 125, 125);
                        MLTextView lTV_ArtistName = v.addNewTextView(mItems.get(position).mCollectionName, 20, 0, 140, 150, 60);
                        lTV_ArtistName.setGravity(Gravity.CENTER);
                        lTV_ArtistName.setTextColor(Clrs.Text_GrayLight.getARGB());
                        // Collection names wrap to at most two lines.
                        lTV_ArtistName.getView().setMaxLines(2);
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
            notifyDataSetChanged();
	}

	private JMVector<SNCollection> mItems;
	private boolean mFromSearch;

}

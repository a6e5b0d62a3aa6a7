/*
 * Shows songs with lyrics as a horizontally paged list, three songs per page, where each page
 * holds expandable song rows. A custom ViewPager amplifies horizontal drags and collapses any
 * expanded row on the current page as soon as a touch goes down or moves. It claims the gesture
 * once the drag is clearly horizontal. Expanding a row on the current page calls
 * setDropDownedPosition, which calls refreshPage; changing page also calls refreshPage.
 * refreshPage runs a ResizeAnimation that grows or shrinks the pager height, and mDropped records
 * the target height so an animation starts only when that state changes.
 */
package com.sm1.EverySing.ui.view.slide;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.ICMListItemContainer;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.cyrerio.everysing.server.structure.SNSong;

public class MLSlide_Lyrics extends MLSlide__Parent {

    /**
     * The event's x is shifted by 0.7 times its distance from the gesture start before the pager
     * sees it.
     */
    public static float XFactorForHorizontalScroll = 0.7f;
    public static float XLimitForHorizontalScroll = Tool_App.dp(4);
    public static float YLimitForHorizontalScroll = Tool_App.dp(40);

    /**
     * Animates the pager height between mHeight_Normal and mHeight_Normal plus mHeight_Difference.
     * The direction is read from mDropped on every frame, so mDropped must be set before the
     * animation starts.
     */
    private class ResizeAnimation extends Animation
	{
	    private MLSlide_Lyrics mView;

		public ResizeAnimation(MLSlide_Lyrics v) 
	    {
	        mView = v;
	        setDuration(300);
	    }

	    @Override
	    protected void applyTransformation(float interpolatedTime, Transformation t) 
	    {
	    	// Replaces the layout params on every frame and requests a layout pass, so the height
	    	// change is visible during the animation.
	    	mView.getViewPager().setLayoutParams(createLLP(interpolatedTime));
	    	mView.getViewPager().requestLayout();
	    }
	}

    public enum SlideMode {
            SlideNone,
            SlideVertical,
            SlideHorizontal
    }
    
    public SNSong getItem(int pPosition)
    {
    	return mItems.get(pPosition);
    }
    
    /**
     * Initial, collapsed params. With three or fewer songs, which is a single page, the pager is
     * 0.9 of the display wide and left-aligned; otherwise it fills its parent.
     */
    private LinearLayout.LayoutParams createLLP()
    {
        LinearLayout.LayoutParams lLLP;
        if(mItems.size() <= 3)
        {
            lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth() * 0.9f), mHeight_Normal);
            lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
        else
        {
        	lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight_Normal);
        }
        return lLLP;
    }
    
    /**
     * Uses the same width rule as createLLP(), with the height interpolated. When dropped, the
     * height goes from normal at t=0 to normal plus difference at t=1; otherwise it goes the other
     * way. For example, normal 715 and difference 164 give 797 at t=0.5 in either direction.
     */
    private LinearLayout.LayoutParams createLLP(float interpolatedTime)
    {
        LinearLayout.LayoutParams lLLP;
        if(mDropped)
        {
	        if(mItems.size() <= 3)
	        {
	            lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth() * 0.9f), (int)(mHeight_Normal + mHeight_Difference * interpolatedTime));
	            lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
	        }
	        else
	        {
	        	lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight_Normal + mHeight_Difference * interpolatedTime));
	        }
        }
        else
        {
	        if(mItems.size() <= 3)
	        {
	            lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth() * 0.9f), (int)(mHeight_Normal + mHeight_Difference * (1 - interpolatedTime)));
	            lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
	        }
	        else
	        {
	        	lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight_Normal + mHeight_Difference * (1 - interpolatedTime)));
	        }
        }
        return lLLP;
    }

	public MLSlide_Lyrics(MLContent pContent, JMVector<SNSong> pItems) {
		super(pContent);
    
        setViewPager(new ViewPager(pContent.getMLActivity()) {
            // Float.MIN_VALUE means no gesture start has been recorded; UP or CANCEL resets both
            // values to it.
            private float mStartX = Float.MIN_VALUE;
            private float mStartY = Float.MIN_VALUE;
            private SlideMode mSlideMode = SlideMode.SlideNone;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent me) {
                    // Intercepted events also pass through the onTouchEvent override, so tracking,
                    // amplification and collapsing happen before the pager claims the gesture.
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
                        // Example: a start x of 100 and a current x of 110 give an offset of 7, so
                        // the pager sees x = 117 and deltaX below is 17.
                        me.offsetLocation((me.getX() - mStartX) * XFactorForHorizontalScroll, 0);
                        if(mSlideMode == SlideMode.SlideNone) {
                            float deltaX = me.getX() - mStartX;
                            float deltaY = me.getY() - mStartY;
                            if(Math.abs(deltaX) > XLimitForHorizontalScroll) {
                                mSlideMode = SlideMode.SlideHorizontal;
                                getViewPager().requestDisallowInterceptTouchEvent(true);
                            } else if(Math.abs(deltaY) > YLimitForHorizontalScroll) {
                                mSlideMode = SlideMode.SlideVertical;
                            }
                        }

                        // Any down or move collapses the expanded row on the current page. The
                        // page view is found by its page-index tag, and setDropDownedPosition(-1)
                        // then calls refreshPage, which shrinks the pager if it was dropped.
                        View v = getViewPager().findViewWithTag(getViewPager().getCurrentItem());
                        if(v != null)
                        {
	                        SNSlide_Song ss = (SNSlide_Song) SNSlide_Song.getContainer(v);
	                        ss.setDropDownedPosition(-1);
                            ss.notifyDataSetChanged();
                        }
                        
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getViewPager().requestDisallowInterceptTouchEvent(false);
                        mSlideMode = SlideMode.SlideNone;
                        mStartX = Float.MIN_VALUE;
                        mStartY = Float.MIN_VALUE;
                        break;
                    }
                    return super.onTouchEvent(me);
            }
    	}, true);

        mItems = pItems;
        mDropped = false;
        // Integer arithmetic, evaluated left to right. On a 1080 px display the normal height is
        // 1080*477/720 = 715, and the difference is 1080*118*928/1000/720 = 164, which is 118/720
        // of the width scaled by the 0.928 page width.
        mHeight_Normal = Tool_App.getDisplayWidth() * 477 / 720;
        mHeight_Difference = Tool_App.getDisplayWidth() * 118 * 928 / 1000 / 720;
    	// Starts at the collapsed height, matching mDropped = false.
    	getViewPager().setLayoutParams(createLLP());
    	getViewPager().setBackgroundColor(0xFFFFFFFF);

    	setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // A newly selected page may have a different expanded row or none, so the height
                // is re-evaluated for it.
                refreshPage();
            }
    	});

        getViewPager().setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                        // Songs are grouped three per page, rounding up: 7 songs give (7+2)/3 = 3
                        // pages, the last holding one song. For other element types, each item is
                        // its own page.
                        return mItems.getInnerType().equals(SNSong.class) ? (mItems.size() + 2) / 3 : mItems.size();
                }

                @Override
                public float getPageWidth(int position) {
                    // A width of 0.928 leaves part of the next page visible when there is more
                    // than one page.
                    return mItems.size() <= 3 ? 1.0f : 0.928f;
                }

                @Override
                public Object instantiateItem(ViewGroup pager, int position) {
                    // The page view built by SNSlide_Song carries its page index as a tag, which
                    // the touch handler and refreshPage use to find it.
                    LinearLayout v = (new SNSlide_Song(MLSlide_Lyrics.this, position)).getView();
                    pager.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2000));
                    return v;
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
	
	/**
	 * Looks at the page currently shown and expands the pager only if one of its rows is dropped
	 * down and the page holds three songs; otherwise it collapses. mDropped is flipped before the
	 * animation starts, because ResizeAnimation reads it on each frame to pick a direction.
	 * Nothing starts when the state is already correct.
	 */
	private void refreshPage() {
        SNSlide_Song ss = (SNSlide_Song) SNSlide_Song.getContainer(getViewPager().findViewWithTag(getViewPager().getCurrentItem()));
        if (ss != null) {
	        if(ss.mDropDownPosition >= 0 && ss.mSlideListItems.size() >= 3)
	        {
	        	if(!mDropped)
	        	{
	        		mDropped = true;
		            ResizeAnimation lAnim_Dropped = new ResizeAnimation(this);
		            lAnim_Dropped.setDuration(300);
		            getViewPager().startAnimation(lAnim_Dropped);
	        	}
	        } else {
	        	if(mDropped)
	        	{
	        		mDropped = false;
		            ResizeAnimation lAnim_Normal = new ResizeAnimation(this);
		            lAnim_Normal.setDuration(300);
		            getViewPager().startAnimation(lAnim_Normal);
	        	}
	        }
        }
	}

	/**
	 * One page of the pager. It builds a vertical wrapper with one expandable song row per song in
	 * its group of three, and acts as the rows' container, supplying their data and tracking which
	 * row is dropped down.
	 */
	private static class SNSlide_Song extends MLCommonView<LinearLayout> implements ICMListItemContainer {
		
		public SNSlide_Song(MLSlide_Lyrics pParent, int position) {
			super(pParent.getMLContent());

			mParent = pParent;
			
			setView(new LinearLayout(getMLActivity()));
			getView().setOrientation(LinearLayout.VERTICAL);

			getView().setPadding(Tool_App.dp(5), Tool_App.dp(10), Tool_App.dp(5), Tool_App.dp(10));
			
			LinearLayout lLL_Wrapper = new LinearLayout(getMLActivity());
			lLL_Wrapper.setOrientation(LinearLayout.VERTICAL);
	        lLL_Wrapper.setBackgroundColor(Color.rgb(240, 240, 240));
			lLL_Wrapper.setPadding(Tool_App.dp(1), Tool_App.dp(1), Tool_App.dp(1), 0);
	        LinearLayout.LayoutParams lLP_Wrapper = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        lLP_Wrapper.setMargins(Tool_App.dp(5), 0, 0, 0);
			getView().addView(lLL_Wrapper, lLP_Wrapper);

			// Covers indices from position*3 up to the end of the list, at most three of them:
			// page 2 of a 7-song list holds only index 6.
			for (int i = position * 3; i < Math.min(position * 3 + 3, mParent.mItems.size()); i++) {
				mSlideListItems.add(new CMListItem_ExpandableSong.SNSong_Expandable(mParent.mItems.get(i)));

				CMListItem_ExpandableSong lItemView = new CMListItem_ExpandableSong(
						CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Lyrics,
						getMLContent().getClass().getSimpleName());
				lItemView.setListItemContainer(this);
				lItemView.createView();
				// Row positions are local to the page, 0 to 2, and index mSlideListItems through
				// getItem.
				lItemView.setPosition(i - position * 3);
				mSlideListItemViews.add(lItemView);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				llp.bottomMargin = Tool_App.dp(1);
				lLL_Wrapper.addView(lItemView.getView(), llp);
			}
			
			notifyDataSetChanged();

			// The tag is the page index, matched by findViewWithTag(getCurrentItem()) and checked
			// in setDropDownedPosition.
			getView().setTag(position);
		}

		@Override
		public int getItemCount() {
			return -1;
		}

		@Override
		public CMListItem_ExpandableSong.SNSong_Expandable getItem(int position) {
			return mSlideListItems.get(position);
		}

        @Override
        public int getDropDownedPosition() {
        	return mDropDownPosition;
        }
        
        @Override
        public void setDropDownedPosition(int position) {
        	// Changes coming from any page other than the current one are ignored, so an
        	// off-screen page does not resize the pager.
        	if(mParent.getViewPager().getCurrentItem() == ((Integer) getView().getTag())) {
	        	mDropDownPosition = position;
		        mParent.refreshPage();
        	}
        }

		@Override
		public void notifyDataSetChanged() {
			// Rebinds each row view to the song data at its local position.
			for (CMListItem_ExpandableSong item : mSlideListItemViews) {
				item.setData(getItem(item.getPosition()));
			}
		}

		@Override
		public void removeItem(Object data) {
		}

		@Override
		public void onClick_Item(int position) {
		}

		@Override
		public void requestFocus(CMListItemViewParent<?, ? extends View> view) {
		}

		@Override
		public void scrollToBottom() {
		}

		@Override
		public void setOnScrollListener(AbsListView.OnScrollListener pListener) {
		}

		private JMVector<CMListItem_ExpandableSong.SNSong_Expandable> mSlideListItems = new JMVector<CMListItem_ExpandableSong.SNSong_Expandable>();
		private JMVector<CMListItem_ExpandableSong> mSlideListItemViews = new JMVector<CMListItem_ExpandableSong>();
		private MLSlide_Lyrics mParent;
		/**
		 * -1 means no row on this page is dropped down.
		 */
		private int mDropDownPosition = -1;
	}

    /**
     * Pixel heights, computed once from the display width in the constructor.
     */
    private int mHeight_Normal, mHeight_Difference;
    private JMVector<SNSong> mItems;
    /**
     * True when the pager is expanded or animating toward its expanded height.
     */
    private boolean mDropped;
}

/*
 * Shows artists as a pager of list pages, with up to three artist rows per page, on a white strip
 * whose height animates. Each page is an SNSlide_Artist that binds its rows through the list-item
 * container interface. When a row on the current page reports a drop-down position, the page calls
 * refreshPage. That method compares the position with mDropped and, when the state flips, runs a
 * ResizeAnimation that grows or shrinks the pager. Page lookups depend on each page view being
 * tagged with its page index. Any touch down or move on the pager resets the current page's
 * drop-down, which collapses the strip again.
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
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_Artist;
import com.cyrerio.everysing.server.structure.SNArtist;

public class MLSlide_Artist_NoJacket extends MLSlide__Parent {

    public final static float XFactorForHorizontalScroll = 0.7f;
    public final static float XLimitForHorizontalScroll = Tool_App.dp(4);
    public final static float YLimitForHorizontalScroll = Tool_App.dp(40);

    /**
     * mHeight_Normal is the collapsed pager height. mHeight_Difference is the extra height added
     * while a row is dropped down.
     */
    private int mHeight_Normal, mHeight_Difference;
    /**
     * True while the pager is expanded, or expanding. It is set before an animation starts so
     * createLLP(float) knows the direction.
     */
    private boolean mDropped;
    private JMVector<SNArtist> mItems;
    private boolean mFromSearch;

    public SNArtist getItem(int pPosition) {
        return mItems.get(pPosition);
    }

    /**
     * Collapsed layout params. Three or fewer artists fit on one page, so the strip is 90% of the
     * screen wide and left-aligned. More artists get the full width.
     */
    private LinearLayout.LayoutParams createLLP() {
        LinearLayout.LayoutParams lLLP;
        if (mItems.size() <= 3) {
            lLLP = new LinearLayout.LayoutParams((int) (Tool_App.getDisplayWidth() * 0.9f), mHeight_Normal);
            lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        } else {
            lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight_Normal);
        }
        return lLLP;
    }
    /**
     * Animated layout params. When expanding, the height runs from normal to normal + difference
     * as t goes 0→1. When collapsing, it runs the other way. On a 1080px screen at t = 0.5 that is
     * 715 + 164 × 0.5 = 797 px either way.
     */
    private LinearLayout.LayoutParams createLLP(float pInterpolatedTime) {
        LinearLayout.LayoutParams lLLP;
        if (mDropped) {
            if (mItems.size() <= 3) {
                lLLP = new LinearLayout.LayoutParams((int) (Tool_App.getDisplayWidth() * 0.9f), (int) (mHeight_Normal + mHeight_Difference * pInterpolatedTime));
                lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            } else {
                lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mHeight_Normal + mHeight_Difference * pInterpolatedTime));
            }
        } else {
            if (mItems.size() <= 3) {
                lLLP = new LinearLayout.LayoutParams((int) (Tool_App.getDisplayWidth() * 0.9f), (int) (mHeight_Normal + mHeight_Difference * (1 - pInterpolatedTime)));
                lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            } else {
                lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mHeight_Normal + mHeight_Difference * (1 - pInterpolatedTime)));
            }
        }
        return lLLP;
    }

    public MLSlide_Artist_NoJacket(MLContent pContent, JMVector<SNArtist> pItems, boolean pFromSearch) {
        super(pContent);

        mItems = pItems;
        mFromSearch = pFromSearch;

        this.setViewPager(new ViewPager(pContent.getMLActivity()) {
            private float mStartX = Float.MIN_VALUE, mStartY = Float.MIN_VALUE;
            private SlideMode mSlideMode = SlideMode.SlideNone;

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
                        // Float.MIN_VALUE marks that no start point has been recorded for this
                        // gesture yet.
                        if (mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
                            mStartX = me.getX();
                            mStartY = me.getY();
                        }
                        // Moves X by 0.7 times its distance from the start, so a 10px finger drag
                        // reaches the pager as 17px. The horizontal limit below is tested on the
                        // moved value.
                        me.offsetLocation((me.getX() - mStartX) * XFactorForHorizontalScroll, 0);

                        if (mSlideMode == SlideMode.SlideNone) {
                            float deltaX = me.getX() - mStartX;
                            float deltaY = me.getY() - mStartY;
                            if (Math.abs(deltaX) > XLimitForHorizontalScroll) {
                                mSlideMode = SlideMode.SlideHorizontal;
                                // Once a drag is horizontal, ancestors are told not to intercept
                                // the rest of the gesture.
                                getViewPager().requestDisallowInterceptTouchEvent(true);
                            } else if (Math.abs(deltaY) > YLimitForHorizontalScroll) {
                                mSlideMode = SlideMode.SlideVertical;
                            }
                        }

                        // Every DOWN or MOVE clears the current page's drop-down. That page is
                        // found by its index tag, and setDropDownedPosition then calls refreshPage
                        // to collapse the strip.
                        View v = getViewPager().findViewWithTag(getViewPager().getCurrentItem());
                        if (v != null) {
                            SNSlide_Artist ss = (SNSlide_Artist) SNSlide_Artist.getContainer(v);
                            ss.setDropDownedPosition(-1);
                            ss.notifyDataSetChanged();
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Ends the gesture: parents may intercept again, and the start point and
                        // mode are cleared.
                        getViewPager().requestDisallowInterceptTouchEvent(false);
                        mSlideMode = SlideMode.SlideNone;
                        mStartX = mStartY = Float.MIN_VALUE;
                        break;
                }
                return super.onTouchEvent(me);
            }
        }, true);

        mDropped = false;
        // Integer arithmetic left to right. For a 1080px screen, normal = 1080 × 477 / 720 = 715
        // and difference = 1080 × 118 × 928 / 1000 / 720 = 164.
        mHeight_Normal = Tool_App.getDisplayWidth() * 477 / 720;
        mHeight_Difference = Tool_App.getDisplayWidth() * 118 * 928 / 1000 / 720;

        getViewPager().setLayoutParams(createLLP());
        getViewPager().setBackgroundColor(Color.WHITE);

        // Choosing a new page refreshes the height, so it matches that page's drop-down state.
        setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {}
                    @Override
                    public void onPageSelected(int i) { refreshPage(); }
                    @Override
                    public void onPageScrollStateChanged(int i) {}
                }
        );

        getViewPager().setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With SNArtist items, this is the number of pages of three, rounded up: 7 items
                // give (7 + 2) / 3 = 3 pages, and 0 items give 0.
                return mItems.getInnerType().equals(SNArtist.class)?(mItems.size() + 2) / 3 : mItems.size();
            }
            @Override
            public float getPageWidth(int position) {
                // With more than three items there is more than one page, and each page takes
                // 92.8% of the width so the next one shows at the edge.
                return mItems.size() <= 3 ? 1.0f : 0.928f;
            }
            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                LinearLayout v = new SNSlide_Artist(MLSlide_Artist_NoJacket.this, position).getView();
                // A fixed height of 2000px lets the page's rows lay out in full. The pager's own
                // height limits what is visible.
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
     * Resizes the pager for the current page. It expands only when a row there is dropped down and
     * the page has three items, and it collapses otherwise. An animation starts only when mDropped
     * actually changes, so repeated calls in the same state do nothing.
     */
    private void refreshPage() {
        SNSlide_Artist ss = ((SNSlide_Artist) SNSlide_Artist.getContainer(getViewPager().findViewWithTag(getViewPager().getCurrentItem())));
        if (ss != null) {
            if (ss.mDropDownPosition >= 0 && ss.mSlideListItems.size() >= 3) {
                if (!mDropped) {
                    mDropped = true;
                    ResizeAnimation lAnim_Dropped = new ResizeAnimation(this);
                    lAnim_Dropped.setDuration(300);
                    getViewPager().startAnimation(lAnim_Dropped);
                }
            } else {
                if (mDropped) {
                    mDropped = false;
                    ResizeAnimation lAnim_Normal = new ResizeAnimation(this);
                    lAnim_Normal.setDuration(300);
                    getViewPager().startAnimation(lAnim_Normal);
                }
            }
        }
    }

    /**
     * Sets new pager layout params on each animation frame, built from createLLP(float) in the
     * direction given by mDropped.
     */
    private class ResizeAnimation extends Animation
    {
        private MLSlide_Artist_NoJacket mView;
        public ResizeAnimation(MLSlide_Artist_NoJacket v) {
            mView = v;
            this.setDuration(300);
        }
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            mView.getViewPager().setLayoutParams(createLLP(interpolatedTime));
            mView.getViewPager().requestLayout();
        }
    }

    public enum SlideMode {
        SlideNone, SlideVertical, SlideHorizontal
    }

    /**
     * One pager page: a vertical list of up to three artist rows that acts as the container those
     * rows report to.
     */
    private static class SNSlide_Artist extends MLCommonView<LinearLayout>implements ICMListItemContainer
    {
        private MLSlide_Artist_NoJacket mParent;
        /**
         * Which row, counting within this page, is dropped down. -1 means none.
         */
        private int mDropDownPosition = -1;
        private JMVector<SNArtist> mSlideListItems = new JMVector<SNArtist>();
        private JMVector<CMListItem_Artist> mSlideListItemViews = new JMVector<CMListItem_Artist>();

        public SNSlide_Artist(MLSlide_Artist_NoJacket pParent, int position) {
            super(pParent.getMLContent());

            mParent = pParent;
            this.setView(new LinearLayout(getMLActivity()));

            this.getView().setOrientation(LinearLayout.VERTICAL);
            this.getView().setPadding(Tool_App.dp(5), Tool_App.dp(10), Tool_App.dp(5), Tool_App.dp(10));

            // 부모 뷰 제작
            LinearLayout lLL_Wrapper = new LinearLayout(getMLActivity());
            lLL_Wrapper.setOrientation(LinearLayout.VERTICAL);
            // The gray background, the 1dp wrapper padding and the 1dp bottom margin under each
            // row make thin separator lines between rows.
            lLL_Wrapper.setBackgroundColor(Color.rgb(240, 240, 240));
            lLL_Wrapper.setPadding(Tool_App.dp(1), Tool_App.dp(1), Tool_App.dp(1), 0);
            LinearLayout.LayoutParams lLP_Wrapper = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lLP_Wrapper.setMargins(Tool_App.dp(5),0,0,0);
            this.getView().addView(lLL_Wrapper, lLP_Wrapper);

            // Takes items position*3 up to the next three or up to the end. Page 2 of 7 items
            // holds only item 6.
            for (int i = position * 3; i < Math.min(position * 3 + 3, mParent.mItems.size()); i++) {
                mSlideListItems.add(mParent.mItems.get(i));

                CMListItem_Artist lItemView = new CMListItem_Artist(mParent.mFromSearch);
                lItemView.setListItemContainer(SNSlide_Artist.this);
                lItemView.createView();
                // Row positions count within the page (0 to 2), so getItem indexes mSlideListItems
                // and not the parent's full list.
                lItemView.setPosition(i - position * 3);
                mSlideListItemViews.add(lItemView);

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.bottomMargin = Tool_App.dp(1);

                lLL_Wrapper.addView(lItemView.getView(), llp);
            }
            notifyDataSetChanged();

            // The refreshPage and touch code find this page through this tag with
            // findViewWithTag(getCurrentItem()).
            this.getView().setTag(position);
        }

        @Override public int getItemCount() { return -1; }
        @Override public SNArtist getItem(int position) { return mSlideListItems.get(position); }

        @Override public void onClick_Item(int pPosition) { }
        @Override public void removeItem(Object data) { }
        @Override public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) { }
        @Override public void setOnScrollListener(AbsListView.OnScrollListener pListener) { }

        @Override public int getDropDownedPosition() { return mDropDownPosition; }
        @Override
        public void setDropDownedPosition(int pPosition) {
            // Changes take effect only for the page currently shown, so pages kept off-screen by
            // the pager cannot resize the strip.
            if(mParent.getViewPager().getCurrentItem() == (int)(Integer)getView().getTag())
            {
                mDropDownPosition = pPosition;
                mParent.refreshPage();
            }
        }

        @Override
        public void scrollToBottom() {
        }

        @Override public void notifyDataSetChanged() {
            // Binds each row view again to the item at its position within the page.
            for(CMListItem_Artist item : mSlideListItemViews) item.setData(getItem(item.getPosition()));
        }
    }
}

/*
 * Shows a list of songs as a horizontally paged strip with three expandable song rows per page.
 * While a row on the current page is expanded, the strip grows taller. The constructor installs a
 * ViewPager subclass that adjusts drags and collapses the current page's expanded row, sizes the
 * pager, and sets an adapter that builds one SNSlide_Song per page. Selecting a page or changing a
 * row's expansion runs refreshPage. When the state changes, refreshPage flips mDropped and starts
 * a ResizeAnimation that rebuilds the pager's layout params on each frame.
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
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.ICMListItemContainer;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.cyrerio.everysing.server.structure.SNSong;

public class MLSlide_Song extends MLSlide__Parent {
	static void log(String pLog) {
		JMLog.e("MLSlide_Song] " + pLog);
	}

	/**
	 * Drag tuning in pixels; MLSlide_Tag's pager also reads the factor, so changing it affects
	 * both pagers.
	 */
	public static float XFactorForHorizontalScroll = 0.7f;
	public static float XLimitForHorizontalScroll = Tool_App.dp(4f);
	public static float YLimitForHorizontalScroll = Tool_App.dp(40f);

	public enum SlideMode {
		SlideNone,
		SlideVertical,
		SlideHorizontal
	}

	private JMVector<SNSong> mItems;
	/**
	 * Collapsed pager height in pixels; the expanded height is mHeight_Normal plus
	 * mHeight_Difference, and mDropped says which one the pager is at or animating toward.
	 */
	private int mHeight_Normal;
	private int mHeight_Difference;
	private boolean mDropped;

	public SNSong getItem(int pPosition) {
		return mItems.get(pPosition);
	}

	/**
	 * Collapsed layout params: with three or fewer songs the pager is 90% of the display wide and
	 * left-aligned, otherwise it fills the parent width.
	 */
	private LinearLayout.LayoutParams createLLP() {
		LinearLayout.LayoutParams lLLP;
		if(mItems.size() <= 3) {
			lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth() * 0.9f), mHeight_Normal);
			lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			log("ljh30633x createLLP 1 Tool_App.getDisplayWidth()*0.9f=" + Tool_App.getDisplayWidth() * 0.9f);
			log("ljh30633x createLLP 1 mItems.size()=" + mItems.size());
		} else {
			lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight_Normal);
			log("ljh30633x createLLP 2 mItems.size()=" + mItems.size());
		}
		return lLLP;
	}
	
	/**
	 * One animation frame, with interpolatedTime running from 0 to 1: growing when mDropped is
	 * set, shrinking otherwise, with the same width rules as createLLP(). On a 720 px display, t =
	 * 0.5 gives 477 + 109 * 0.5, truncated to 531 px.
	 */
	private LinearLayout.LayoutParams createLLP(float interpolatedTime) {
		log("ljh30633x createLLP interpolatedTime=" + interpolatedTime);
		log("ljh30633x createLLP mDropped=" + mDropped);
		log("ljh30633x createLLP mItems.size()=" + mItems.size());

		LinearLayout.LayoutParams lLLP;
		if(mDropped) {
			if(mItems.size() <= 3) {
				log("ljh30633x createLLP 1");
				lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth() * 0.9f),
					(int)(mHeight_Normal + mHeight_Difference * interpolatedTime));
				lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			} else {
				log("ljh30633x createLLP 12");
				lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight_Normal + mHeight_Difference * interpolatedTime));
			}
		} else {
			if(mItems.size() <= 3) {
				log("ljh30633x createLLP 13");
				lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth() * 0.9f), 
					(int)(mHeight_Normal + mHeight_Difference * (1 - interpolatedTime)));
				lLLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			} else {
				log("ljh30633x createLLP 14");
				lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight_Normal + mHeight_Difference * (1 - interpolatedTime)));
			}
		}
		return lLLP;
	}

	public MLSlide_Song(MLContent pContent, JMVector<SNSong> pItems) {
		super(pContent);

		setViewPager(new ViewPager(pContent.getMLActivity()) {
			// Float.MIN_VALUE marks the gesture's start point as not yet recorded; up or cancel
			// restores it.
			private float mStartX = Float.MIN_VALUE;
			private float mStartY = Float.MIN_VALUE;
			private SlideMode mSlideMode = SlideMode.SlideNone;

			@Override
			public boolean onInterceptTouchEvent(MotionEvent me) {
				// Runs ViewPager's own onTouchEvent, not the override below, before deciding
				// interception, so the pager follows drags even while a child still receives the
				// events.
				super.onTouchEvent(me);

				return super.onInterceptTouchEvent(me);
			}

			// Dampens horizontal movement and locks the scroll direction once a threshold is passed
			@Override
			public boolean onTouchEvent(MotionEvent me) {
				switch(me.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					if(mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
						mStartX = me.getX();
						mStartY = me.getY();
						log("ljh30633x onTouchEvent 1");
					}
					
					// Adds 70% of the distance from the start point to the event's X, so a 10 px
					// drag reaches the pager as 17 px; the direction checks below use this shifted
					// X.
					me.offsetLocation((me.getX() - mStartX) * XFactorForHorizontalScroll, 0);
					
					// Direction is decided once per gesture. A shifted sideways move beyond XLimit
					// (about 2.35 dp of real movement) locks horizontal and stops the parents from
					// intercepting. A vertical move beyond YLimit only records vertical. No
					// further checks run until up or cancel.
					if(mSlideMode == SlideMode.SlideNone) {
						log("ljh30633x onTouchEvent 12");
						float deltaX = me.getX() - mStartX;
						float deltaY = me.getY() - mStartY;

						if(Math.abs(deltaX) > XLimitForHorizontalScroll) {
							log("ljh30633x onTouchEvent 13");
							mSlideMode = SlideMode.SlideHorizontal;
							getViewPager().requestDisallowInterceptTouchEvent(true);
						} else if(Math.abs(deltaY) > YLimitForHorizontalScroll) {
							log("ljh30633x onTouchEvent 14");
							mSlideMode = SlideMode.SlideVertical;
						}
					}
						
					// Pages are tagged with their Integer position, so this finds the visible
					// page. Each down or move collapses its expanded row, which also runs
					// refreshPage, and then rebinds its rows.
					View v = getViewPager().findViewWithTag(getViewPager().getCurrentItem());
					if(v != null) {
						log("ljh30633x onTouchEvent 15");
						SNSlide_Song ss = (SNSlide_Song) SNSlide_Song.getContainer(v);
						ss.setDropDownedPosition(-1);
						ss.notifyDataSetChanged();
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					log("ljh30633x onTouchEvent 16");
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
		// Integer arithmetic scaled by display width; for 720 px, mHeight_Normal is 477 and
		// mHeight_Difference is 720 * 118 * 928 / 1000 / 720 = 109.
		mHeight_Normal		= Tool_App.getDisplayWidth() * 477 / 720;
		mHeight_Difference	= Tool_App.getDisplayWidth() * 118 * 928 / 1000 / 720;
		
		log("ljh30633x MLSong mHeight_Normal=" + mHeight_Normal);
		log("ljh30633x MLSong mHeight_Difference=" + mHeight_Difference);
		
		getViewPager().setLayoutParams(createLLP());
		
		getViewPager().setBackgroundColor(Color.WHITE);
		setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				log("ljh30633x onPageSelected position=" + position);
				refreshPage();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				log("ljh30633x onPageScrolled position=" + position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				log("ljh30633x onPageScrollStateChanged state=" + state);
			}
		});
		getViewPager().setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				int i;
				// Song data gives ceiling(size / 3) pages, so 7 songs give 3 pages; any other
				// element type gives one page per item.
				if(mItems.getInnerType().equals(SNSong.class)) {
					log("ljh30633x viewpaper adapter 1 mItems.size()=" + mItems.size());
					i = (mItems.size() + 2) / 3;
				} else {
					log("ljh30633x viewpaper adapter 2 mItems.size()=" + mItems.size());
					i = mItems.size();
				}
				
				return i;
			}

			@Override
			public float getPageWidth(int position) {
				// With more than three songs each page takes 92.8% of the width, so part of the
				// next page stays visible.
				return mItems.size() <= 3 ? 1f : 0.928f;
			}

			@Override
			public Object instantiateItem(ViewGroup pager, int position) {
				LinearLayout v = new SNSlide_Song(MLSlide_Song.this, position).getView();
				pager.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2000));
				return v;
			}

			@Override
			public void destroyItem(ViewGroup pager, int position, Object view) {
				pager.removeView((View)view);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});

		notifyDataSetChanged();
	}
	
	/**
	 * Grows the pager when the current page has an expanded row and holds at least three songs,
	 * and shrinks it otherwise. The animation starts only when mDropped actually changes, so
	 * repeated calls in the same state do nothing.
	 */
	private void refreshPage() {
		SNSlide_Song ss = (SNSlide_Song) SNSlide_Song.getContainer(getViewPager().findViewWithTag(getViewPager().getCurrentItem()));
		if(ss != null) {
			if(ss.mDropDownPosition >= 0 && ss.mSlideListItems.size() >= 3) {
				if(!mDropped) {
					mDropped = true;
					ResizeAnimation lAnim_Dropped = new ResizeAnimation(this);
					lAnim_Dropped.setDuration(300);
					getViewPager().startAnimation(lAnim_Dropped);
				}
			} else {
				if(mDropped) {
					mDropped = false;
					ResizeAnimation lAnim_Normal = new ResizeAnimation(this);
					lAnim_Normal.setDuration(300);
					getViewPager().startAnimation(lAnim_Normal);
				}
			}
		}
	}

	/**
	 * Because mDropped is set before the animation starts, this one class animates both the
	 * growing and the shrinking.
	 */
	private class ResizeAnimation extends Animation {
		private MLSlide_Song mView;
	
		public ResizeAnimation(MLSlide_Song v) {
			mView = v;
			setDuration(300);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			mView.getViewPager().setLayoutParams(createLLP(interpolatedTime));
			mView.getViewPager().requestLayout();
		}
	}

	/**
	 * One page of up to three expandable song rows inside a light grey wrapper. It is the list
	 * item container for its rows and keeps the expanded row's index in mDropDownPosition, which
	 * is -1 when no row is expanded.
	 */
	private static class SNSlide_Song extends MLCommonView<LinearLayout> implements ICMListItemContainer {
		private MLSlide_Song mParent;
		private JMVector<CMListItem_ExpandableSong.SNSong_Expandable> mSlideListItems = new JMVector<CMListItem_ExpandableSong.SNSong_Expandable>();
		private JMVector<CMListItem_ExpandableSong> mSlideListItemViews = new JMVector<CMListItem_ExpandableSong>();
		private int mDropDownPosition = -1;

		public SNSlide_Song(MLSlide_Song pParent, int position) {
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

			// Takes this page's slice of the parent's songs; for example, page 2 of 7 songs takes
			// only index 6. Each row's position is its index within the page, 0 to 2, which
			// notifyDataSetChanged uses to fetch its data.
			for (int i = position * 3; i < Math.min(position * 3 + 3, mParent.mItems.size()); i++) {
				mSlideListItems.add(new CMListItem_ExpandableSong.SNSong_Expandable(mParent.mItems.get(i)));

				CMListItem_ExpandableSong lItemView = new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Small,
					getMLContent().getClass().getSimpleName());
				lItemView.setListItemContainer(this);
				lItemView.createView();
				lItemView.setPosition(i - position * 3);
				mSlideListItemViews.add(lItemView);

				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				llp.bottomMargin = Tool_App.dp(1);
				lLL_Wrapper.addView(lItemView.getView(), llp);
			}
			notifyDataSetChanged();

			getView().setTag(position);
		}

		@Override
		public void notifyDataSetChanged() {
			// Rebinds every row to the wrapped song at its page-local position.
			for (CMListItem_ExpandableSong item : mSlideListItemViews) {
				item.setData(getItem(item.getPosition()));
			}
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
		public void requestFocus(CMListItemViewParent<?, ? extends View> pItem) {
		}

		@Override
		public void scrollToBottom() {
		}

		@Override
		public void removeItem(Object data) {
		}

		@Override
		public int getDropDownedPosition() {
			return mDropDownPosition;
		}

		@Override
		public void setDropDownedPosition(int position) {
			// Only the currently shown page accepts the change, by comparing its unboxed tag with
			// the current item. It then re-evaluates the pager height.
			if(mParent.getViewPager().getCurrentItem() == (Integer)getView().getTag()) {
				mDropDownPosition = position;
				mParent.refreshPage();
			}
		}

		@Override
		public void setOnScrollListener(AbsListView.OnScrollListener pListener) {
		}

		@Override
		public void onClick_Item(int pPosition) {
		}
	}
}

/*
 * Shows a sideways-paging strip of theme cards. Each card has a thumbnail loaded from the cloud
 * and a two-line name, and tapping a card opens that theme's song list. The constructor installs a
 * ViewPager subclass through MLSlide__Parent.setViewPager with no page indicator, sizes it by item
 * count, attaches an adapter over mItems, then calls notifyDataSetChanged. Touch handling sorts
 * each gesture into horizontal or vertical. For a horizontal gesture it keeps ancestors from
 * intercepting until the finger lifts.
 */
package com.sm1.EverySing.ui.view.slide;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C2SongBook_List_Song_In_Theme;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDGetS3KeyFromData;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNTheme;

public class MLSlide_Theme extends MLSlide__Parent {
	/**
	 * Sideways travel that commits a gesture to horizontal paging. It is measured after the touch
	 * offset below is applied. It is tested before the vertical limit, so it wins when both limits
	 * are passed.
	 */
	protected static final float XLimitForHorizontalScroll = Tool_App.dp(4.0f);
	/**
	 * Vertical travel that marks a gesture as vertical. Vertical mode only stops further sorting
	 * of the gesture and leaves interception to the parents.
	 */
	protected static final float YLimitForHorizontalScroll = Tool_App.dp(40.0f);
	//=========================================================================================================
	// Items
	//=========================================================================================================
	private JMVector<SNTheme> mItems;
	//=========================================================================================================
	// MLSlide_Theme
	//=========================================================================================================
	public MLSlide_Theme(MLContent pContent, JMVector<SNTheme> pItems) {
		super(pContent);
		setViewPager(new ViewPager(pContent.getMLActivity()){
			// Float.MIN_VALUE means no start point is recorded. It is reset on UP and CANCEL, so
			// each gesture records its own start.
			private float mStartX = Float.MIN_VALUE;
			private float mStartY = Float.MIN_VALUE;
			private MLSlide_Song.SlideMode mSlideMode = MLSlide_Song.SlideMode.SlideNone;

			@Override
			public boolean onInterceptTouchEvent(MotionEvent me) {
				// Passes every event to ViewPager's own touch handling before deciding whether to
				// intercept, so the pager sees the event even when it does not intercept.
				super.onTouchEvent(me);
				return super.onInterceptTouchEvent(me);
			}

			// Once the gesture moves far enough sideways, keep the parent from stealing it
			@Override
			public boolean onTouchEvent(MotionEvent me) {
				switch (me.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					if (mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
						mStartX = me.getX();
						mStartY = me.getY();
					}
					// Multiplies horizontal travel from the start point by
					// MLSlide_Song.XFactorForHorizontalScroll and shifts the event by that amount.
					// Both the deltas below and the pager then see the larger x movement; y is
					// left alone.
					me.offsetLocation((me.getX() - mStartX) * MLSlide_Song.XFactorForHorizontalScroll, 0);
					if (mSlideMode == MLSlide_Song.SlideMode.SlideNone) {
						float lDeltaX = me.getX() - mStartX;
						float lDeltaY = me.getY() - mStartY;
						if (Math.abs(lDeltaX) > XLimitForHorizontalScroll) {
							mSlideMode = MLSlide_Song.SlideMode.SlideHorizontal;
							// getViewPager() is this same pager, and the disallow request travels
							// up to its parents. A vertical scroller around the strip therefore
							// cannot take over a sideways drag.
							getViewPager().requestDisallowInterceptTouchEvent(true);
						} else {
							if (Math.abs(lDeltaY) > YLimitForHorizontalScroll) {
								mSlideMode = MLSlide_Song.SlideMode.SlideVertical;
							}
						}
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mSlideMode = MLSlide_Song.SlideMode.SlideNone;
					mStartX = Float.MIN_VALUE;
					mStartY = Float.MIN_VALUE;
					// Lets parents intercept again for the next gesture.
					getViewPager().requestDisallowInterceptTouchEvent(false);
					break;
				default:
					break;
				}
				return super.onTouchEvent(me);
			}
			
		}, false);
		mItems = pItems;
		if (mItems.size() <= 1) {
			// With one card or none, the pager is 60% of the display wide and centred. For
			// example, a 1080 px display gives 648 x 443 px, since 1080*260/380*0.6 = 443.
			LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth()*0.6f), (int)(Tool_App.getDisplayWidth()*260f/380f*0.6f));
			lLLP.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
			lLLP.topMargin = Tool_App.dp(8);
			lLLP.bottomMargin = Tool_App.dp(10);
			getViewPager().setLayoutParams(lLLP);
		} else {
			// With several cards the pager is full width at the same height, so neighbouring cards
			// show beside the current one.
			LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(Tool_App.getDisplayWidth()*260f/380f*0.6f));
			lLLP.topMargin = Tool_App.dp(8);
			lLLP.bottomMargin = Tool_App.dp(10);
			getViewPager().setLayoutParams(lLLP);
		}
		getViewPager().setAdapter(new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return mItems.size();
			}

			@Override
			public float getPageWidth(int position) {
				// With several items each page takes 55% of the pager width, so close to two cards
				// are visible at once. A single item fills the pager.
				return (mItems.size() <= 1) ? 1.f : 0.55f;
			}

			@Override
			public Object instantiateItem(ViewGroup pager, int position) {
				final SNTheme lItem = mItems.get(position);
				MLScalableLayout v = new MLScalableLayout(getMLContent(), 380, 270);
				// The click listener reads this position tag to find the theme to open.
				v.getView().setTag(Integer.valueOf(position));
				v.getView().setBackgroundDrawable(Tool_App.createButtonDrawable(
						new ColorDrawable(Clrs.Background.getARGB()),
						new ColorDrawable(Clrs.Background_Pressed.getARGB())
				));
				v.getView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getMLContent().startContent(new C2SongBook_List_Song_In_Theme(mItems.get((Integer) v.getTag())));
					}
				});

				// Coordinates are in the 380 x 270 design space of the scalable layout. The
				// RD_Resource given here is replaced right away by the CloudFront drawable, which
				// has its own default bitmap.
				ImageView lIV_Thumbnail = v.addNewImageView_Old(new RD_Resource(R.drawable.zz_common_default_theme),
						30, 20, 320, 170);
				lIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(new RDGetS3KeyFromData<SNTheme>(lItem) {
					@Override
					public String getS3KeyFromData(boolean pWithSize) {
						// When a size is wanted, this asks for the wide image at the larger target
						// dimension; a 600 x 319 px target asks for 600. Otherwise it passes -1.
						return ((pWithSize)
								? getRDData().getS3Key_Wide_Image(Math.max(getDstWidth(), getDstHeight()))
								: getRDData().getS3Key_Wide_Image(-1));
					}
				}).setDefaultBitmapResource(R.drawable.zz_common_default_theme));
				lIV_Thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

				MLTextView lTV_ThemeName = v.addNewTextView(lItem.mThemeName, 23, 0, 210, 380, 80);
				lTV_ThemeName.setLines(2);
				lTV_ThemeName.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
				lTV_ThemeName.setEllipsize(TextUtils.TruncateAt.END );
				lTV_ThemeName.setTextBold();
				lTV_ThemeName.setTextColor(Clrs.Text_GrayLight.getARGB());
				lTV_ThemeName.setPadding(10f, 0f, 10f, 0f);
				pager.addView(v.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// The page view itself is the key object, which is why isViewFromObject compares
				// by identity and destroyItem can remove it directly.
				return v.getView();
			}

			@Override
			public void destroyItem(ViewGroup pager, int position, Object view) {
				pager.removeView((View) view);
			}
		});
		notifyDataSetChanged();
	}
}

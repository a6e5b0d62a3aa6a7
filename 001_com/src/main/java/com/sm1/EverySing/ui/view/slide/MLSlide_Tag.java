/*
 * Shows tags as a horizontally paged list with four tappable rows per page; tapping a row opens
 * the song list for that tag. The pager subclass handles touches like MLSlide_Song's pager but
 * does not collapse rows. The constructor sizes the pager to fit the tag count before setting the
 * adapter that builds each page.
 */
package com.sm1.EverySing.ui.view.slide;

import android.graphics.Color;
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
import com.sm1.EverySing.C2SongBook_List_Song_In_Tag;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNTagWithSong;

public class MLSlide_Tag extends MLSlide__Parent {
	public static float XFactorForHorizontalScroll = 0.7f;
	public static float XLimitForHorizontalScroll = Tool_App.dp(4f);
	public static float YLimitForHorizontalScroll = Tool_App.dp(40f);

	private JMVector<SNTagWithSong> mItems;

	public MLSlide_Tag(MLContent pContent, JMVector<SNTagWithSong> pItems) {
		super(pContent);

		setViewPager(new ViewPager(pContent.getMLActivity()) {
			private float mStartX = Float.MIN_VALUE;
			private float mStartY = Float.MIN_VALUE;
			private MLSlide_Song.SlideMode mSlideMode = MLSlide_Song.SlideMode.SlideNone;

			@Override
			public boolean onInterceptTouchEvent(MotionEvent me) {
				// Feeds ViewPager's own touch handling before deciding interception, so drags are
				// tracked even while a child receives the events.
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

					// The shift factor comes from MLSlide_Song, so a 10 px drag is reported as 17
					// px here too.
					me.offsetLocation((me.getX() - mStartX) * MLSlide_Song.XFactorForHorizontalScroll, 0);

					if(mSlideMode == MLSlide_Song.SlideMode.SlideNone) {
						float deltaX = me.getX() - mStartX;
						float deltaY = me.getY() - mStartY;

						// Direction is decided once per gesture: a sideways move beyond XLimit
						// stops the parents from intercepting, and a vertical move beyond YLimit
						// only records the mode.
						if(Math.abs(deltaX) > XLimitForHorizontalScroll) {
							mSlideMode = MLSlide_Song.SlideMode.SlideHorizontal;
							getViewPager().requestDisallowInterceptTouchEvent(true);
						} else if(Math.abs(deltaY) > YLimitForHorizontalScroll) {
							mSlideMode = MLSlide_Song.SlideMode.SlideVertical;
						}
					}
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					getViewPager().requestDisallowInterceptTouchEvent(false);
					mSlideMode = MLSlide_Song.SlideMode.SlideNone;
					mStartX = Float.MIN_VALUE;
					mStartY = Float.MIN_VALUE;
					break;
				}

				return super.onTouchEvent(me);
			}
		}, true);

		mItems = pItems;
		// Each row is 96/550 of the display width times 0.928, so with up to four tags the height
		// is that times the count. For example, 2 tags on a 550 px display give 2 * 96 * 0.928, or
		// 178 px. Above four tags the height is fixed at four rows and the pager spans the full
		// width.
		if(mItems.size() <= 4) {
			LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams((int)(Tool_App.getDisplayWidth() * 0.928f),
					(int)(mItems.size() * 96.0f * Tool_App.getDisplayWidth() / 550.0f * 0.928f));
			lLLP.gravity = Gravity.CENTER;
			lLLP.topMargin = Tool_App.dp(15);
			lLLP.bottomMargin = Tool_App.dp(10);
			getViewPager().setLayoutParams(lLLP);

		} else {
			LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					(int)(384.0f * Tool_App.getDisplayWidth() / 550.0f * 0.928f));
			lLLP.topMargin = Tool_App.dp(15);
			lLLP.bottomMargin = Tool_App.dp(10);
			getViewPager().setLayoutParams(lLLP);
		}
		getViewPager().setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// Ceiling of size / 4, so 9 tags give 3 pages.
				return (mItems.size() + 3) / 4;
			}

			@Override
			public float getPageWidth(int position) {
				return mItems.size() <= 4 ? 1f : 0.928f;
			}

			@Override
			public Object instantiateItem(ViewGroup pager, int position) {
				MLLinearLayout ll = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);

				// Builds rows for tags 4p to 4p+3. Each row's view is tagged with its index in
				// mItems, so the click listener looks up the tag through the tapped view.
				for (int i = position * 4; i < Math.min(position * 4 + 4, mItems.size()); i++) {
					final SNTagWithSong item = mItems.get(i);

					MLScalableLayout ab = new MLScalableLayout(getMLContent(), 550f, 95f);
					ab.getView().setTag(i);
					ab.getView().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getMLContent().startContent(new C2SongBook_List_Song_In_Tag(mItems.get((Integer)v.getTag()).mTag));
						}
					});
					// In 550 x 95 design units: a pressable background box from x 20 to 540,
					// outlined by four 1-unit lines on its edges.
					ab.addNewImageView_Old(Tool_App.createButtonDrawable(new ColorDrawable(Clrs.Background.getARGB()), new ColorDrawable(Clrs.Background_Pressed.getARGB())),
							20f, 0f, 520f, 95f, true);
					ab.addNewImageView_Old(new ColorDrawable(Clrs.Background_Pressed.getARGB()), 20f, 0, 520f, 1f);
					ab.addNewImageView_Old(new ColorDrawable(Clrs.Background_Pressed.getARGB()), 20f, 0f, 1f, 95f);
					ab.addNewImageView_Old(new ColorDrawable(Clrs.Background_Pressed.getARGB()), 540f, 0f, 1f, 95f);
					ab.addNewImageView_Old(new ColorDrawable(Clrs.Background_Pressed.getARGB()), 20f, 94f, 520f, 1f);

					// The thumbnail starts with a default theme drawable, which is then replaced
					// by one built from the tag's song and cropped to fill.
					ImageView lIV_Thumbnail = ab.addNewImageView_Old(new RD_Resource(R.drawable.zz_common_default_theme), 30f, 10f, 75f, 75f);
					lIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(item.mSong));
					lIV_Thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

					MLTextView lTV_TagName = ab.addNewTextView(item.mTag.mTagName, 23f, 110f, 0f, 360f, 95f);
					lTV_TagName.setText(item.mTag.mTagName);
					lTV_TagName.setSingleLine();
					lTV_TagName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					lTV_TagName.setEllipsize(TextUtils.TruncateAt.END);
					lTV_TagName.setTextBold();
					lTV_TagName.setTextColor(Color.BLACK);
					lTV_TagName.setPadding(10f, 0f, 10f, 0f);

					ab.addNewImageView_Old(R.drawable.zl_list_icon_arrow_right, 505f, 30f, 15f, 25f);
	
					ll.addView(ab.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
				}
				// Each page's view is its own adapter key, which isViewFromObject and destroyItem
				// rely on.
				pager.addView(ll.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				return ll.getView();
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
}

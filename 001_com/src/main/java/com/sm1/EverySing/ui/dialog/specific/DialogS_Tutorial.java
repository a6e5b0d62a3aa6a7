/*
 * Shows a full-screen tutorial dialog that pages through five tutorial images chosen by app
 * language, with a close button, left and right arrows and a row of page dots. The constructor
 * builds the layout and fills the inner slide's list of image names. It then notifies the adapter,
 * so the pager, dots and arrows all read the same item count. Page changes go from the ViewPager
 * listener into updatePageIndex and updateArrowButton, which rely on mCurrPageIndex, the pager's
 * current item and the adapter count. A static reference to the latest instance lets isShowing
 * report state, and onDismiss clears it.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.slide.MLSlide_Song;
import com.sm1.EverySing.ui.view.slide.MLSlide__Parent;

import java.util.ArrayList;

public class DialogS_Tutorial extends Dialog__Parent_Blank
{
	static void log(String pLog)
	{
		JMLog.e("DialogS_Tutorial] " + pLog);
	}
	

	/**
	 * Pager wrapper that owns the list of image names; its adapter count is what the dots and
	 * arrows are compared against.
	 */
	private MLSlideTutorial mSlide;
	private MLLinearLayout mLL_PageIndicator;

	/**
	 * Index of the selected page, written only by onPageSelected; it starts at 0, matching the
	 * pager's first page.
	 */
	protected int mCurrPageIndex;

	/**
	 * Arrow buttons; each is disabled for 500 ms after a tap, and while either is disabled the
	 * pager's drag and hover listeners report events as handled.
	 */
	private ImageView mIV_Left;
	private ImageView mIV_Right;

	@SuppressLint("NewApi")
	public DialogS_Tutorial(final MLContent pMLContent)
	{
		super(pMLContent);
		// Records this as the latest instance for isShowing and onDismiss; constructing another
		// dialog overwrites the reference.
		sDialog = this;
		
		// Copies the current window attributes and widens them to MATCH_PARENT in both directions,
		// so the dialog covers the screen instead of wrapping its content.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = this.getDialog().getWindow();
		lp.copyFrom(window.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The same blue as each page's background, so the area around a fit-centered image shows
		// no color change.
		getRoot().setBackgroundColor(Color.rgb(89, 185, 232));
		
		// Holds all controls; the slide is added first, so the close button, arrows and dots added
		// later draw on top of it.
		RelativeLayout lRL = new RelativeLayout(this.getMLActivity());
		this.getRoot().addView(lRL, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// SLIDE
		mSlide = new MLSlideTutorial(this.getMLContent());
		
		// Stores the index before either update runs, because updateArrowButton reads
		// mCurrPageIndex.
		mSlide.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int pPageIndex)
			{
				mCurrPageIndex = pPageIndex;
				updatePageIndex();
				DialogS_Tutorial.this.updateArrowButton();
			}

			@Override
			public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels)
			{
			
			}

			@Override
			public void onPageScrollStateChanged(int pState)
			{
			
			}
		});

		// On API 11 and later, drag events are reported as handled while either arrow is in its
		// 500 ms disabled window, that is, during a scroll started by a button.
		if (Build.VERSION.SDK_INT >= 11)
		{
			mSlide.getViewPager().setOnDragListener(new View.OnDragListener()
			{
				@Override
				public boolean onDrag(View view, DragEvent drag)
				{
					return mIV_Left.isEnabled() == false || mIV_Right.isEnabled() == false;
				}
			});
		}

		// Same rule for hover events on API 14 and later, where the hover listener exists.
		if (Build.VERSION.SDK_INT >= 14)
		{
			mSlide.getViewPager().setOnHoverListener(new View.OnHoverListener()
			{
				@Override
				public boolean onHover(View pView, MotionEvent pEvent)
				{
					DialogS_Tutorial.log("onHover");
					return mIV_Left.isEnabled() == false || mIV_Right.isEnabled() == false;
				}
			});
		}
		
		// Five image names per language, giving page indices 0 to 4; any language other than
		// Korean or Japanese gets the English set.
		if (Tool_App.getLanguage() == JMLanguage.Korean)
		{
			mSlide.mItems.add("zz_tutorial_201603_kr_2.jpg");
			mSlide.mItems.add("zz_tutorial_201603_kr_3.jpg");
			mSlide.mItems.add("zz_tutorial_201603_kr_4.jpg");
			mSlide.mItems.add("zz_tutorial_201603_kr_5.jpg");
			mSlide.mItems.add("zz_tutorial_201603_kr_6.jpg");
		}
		else if (Tool_App.getLanguage() == JMLanguage.Japanese)
		{
			mSlide.mItems.add("zz_tutorial_201603_jp_2.jpg");
			mSlide.mItems.add("zz_tutorial_201603_jp_3.jpg");
			mSlide.mItems.add("zz_tutorial_201603_jp_4.jpg");
			mSlide.mItems.add("zz_tutorial_201603_jp_5.jpg");
			mSlide.mItems.add("zz_tutorial_201603_jp_6.jpg");
		}
		else
		{
			mSlide.mItems.add("zz_tutorial_201603_en_2.jpg");
			mSlide.mItems.add("zz_tutorial_201603_en_3.jpg");
			mSlide.mItems.add("zz_tutorial_201603_en_4.jpg");
			mSlide.mItems.add("zz_tutorial_201603_en_5.jpg");
			mSlide.mItems.add("zz_tutorial_201603_en_6.jpg");
		}
		
		RelativeLayout.LayoutParams lp_Slide = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp_Slide.addRule(RelativeLayout.CENTER_IN_PARENT);
		lRL.addView(mSlide.getView(), lp_Slide);

		// CLOSE
		MLScalableLayout lSL_Close = new MLScalableLayout(this.getMLContent(), 100f, 100f);
		// In the 100 by 100 scale space, the 50 by 50 image at 25,25 leaves a 25-unit border on
		// every side; the whole layout is shown as a 50 dp square at the top right.
		MLImageView lIV_Close = lSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zs_setting_tutorial_close_btn_n, R.drawable.zs_setting_tutorial_close_btn_p), 25f, 25f, 50f, 50f);
		lIV_Close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View pView)
			{
				DialogS_Tutorial.this.dismiss();
			}
		});

		RelativeLayout.LayoutParams lp_Close = new RelativeLayout.LayoutParams(Tool_App.dp(50f), Tool_App.dp(50f));
		lp_Close.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp_Close.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lRL.addView(lSL_Close.getView(), lp_Close);
		
		
		mIV_Left = new ImageView(this.getMLActivity());
		mIV_Left.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zs_setting_tutorial_left_btn_n, R.drawable.zs_setting_tutorial_left_btn_p));
		mIV_Left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View pView)
			{
				// Steps back one page with smooth scrolling, never below 0; for example, index 3
				// goes to 2, and index 0 stays at 0, where this button is hidden anyway.
				mSlide.getViewPager().setCurrentItem(Math.max(0, mCurrPageIndex - 1), true);
				
				// Disabling for 500 ms makes further taps do nothing while the scroll runs; the
				// delayed task re-enables the button only if the field is still set.
				mIV_Left.setEnabled(false);
				Tool_App.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						if (mIV_Left != null)
						{
							mIV_Left.setEnabled(true);
						}
					}
				}, 500L);
			}
		});
		
		RelativeLayout.LayoutParams lp_Left = new RelativeLayout.LayoutParams(Tool_App.dp(30f), Tool_App.dp(30f));
		lp_Left.addRule(RelativeLayout.CENTER_VERTICAL);
		lp_Left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp_Left.setMargins(Tool_App.dp(10f), 0, 0, 0);
		lRL.addView(mIV_Left, lp_Left);
		
		mIV_Right = new ImageView(this.getMLActivity());
		mIV_Right.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zs_setting_tutorial_right_btn_n, R.drawable.zs_setting_tutorial_right_btn_p));
		mIV_Right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View pView)
			{
				// Moves forward one page with smooth scrolling; for example, index 1 of five items
				// goes to 2.
				mSlide.getViewPager().setCurrentItem(Math.min(mSlide.mItems.size(), mCurrPageIndex + 1), true);
				
				mIV_Right.setEnabled(false);
				Tool_App.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						if (mIV_Right != null)
						{
							mIV_Right.setEnabled(true);
						}
					}
				}, 500L);
			}
		});
		
		RelativeLayout.LayoutParams lp_Right = new RelativeLayout.LayoutParams(Tool_App.dp(30f), Tool_App.dp(30f));
		lp_Right.addRule(RelativeLayout.CENTER_VERTICAL);
		lp_Right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp_Right.setMargins(0, 0, Tool_App.dp(10f), 0);
		lRL.addView(mIV_Right, lp_Right);
		
		// PAGEINDEX
		mLL_PageIndicator = new MLLinearLayout(this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		// The dot row spans the width, centers its dots and sits 30 dp above the bottom edge.
		mLL_PageIndicator.getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams lp_PageIndicator = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp_PageIndicator.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp_PageIndicator.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp_PageIndicator.setMargins(0, 0, 0, Tool_App.dp(30f));
		lRL.addView(mLL_PageIndicator.getView(), lp_PageIndicator);

		// The names were added after the adapter was attached in MLSlideTutorial's constructor, so
		// the pager must learn that the count went from 0 to 5 before the dots and arrows are
		// computed from it.
		mSlide.notifyDataSetChanged();
		this.updatePageIndex();
		this.updateArrowButton();
	}

	/**
	 * Hides the left arrow on the first page and the right arrow on the last; INVISIBLE keeps
	 * their layout space. With five items, index 0 hides left, index 4 hides right, and 1 to 3
	 * show both. With zero items only the left arrow hides, since 0 never equals -1.
	 */
	private void updateArrowButton()
	{
		if (mCurrPageIndex == 0)
		{
			mIV_Left.setVisibility(View.INVISIBLE);
		}
		else
		{
			mIV_Left.setVisibility(View.VISIBLE);
		}
		
		if (mCurrPageIndex == mSlide.getViewPager().getAdapter().getCount() - 1)
		{
			mIV_Right.setVisibility(View.INVISIBLE);
		}
		else
		{
			mIV_Right.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Rebuilds the dot row only when its child count differs from the adapter count, then disables
	 * the dot of the current page and enables the rest. The null check covers calls made before
	 * the dot row exists.
	 */
	private void updatePageIndex()
	{
		if (mLL_PageIndicator != null)
		{
			if (mLL_PageIndicator.getView().getChildCount() != mSlide.getViewPager().getAdapter().getCount())
			{
				mLL_PageIndicator.removeAllViews();
				for (int i = 0; i < mSlide.getViewPager().getAdapter().getCount(); i++)
				{
					ImageView lIV_Page = new ImageView(getMLActivity());
					lIV_Page.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zs_setting_tutorial_page_n, R.drawable.zs_setting_tutorial_page_p, R.drawable.zs_setting_tutorial_page_p));
					mLL_PageIndicator.addView(lIV_Page, 7f, 7f, 2f, 0f, 2f, 0f);
				}
			}
			for (int i = 0; i < mLL_PageIndicator.getView().getChildCount(); i++)
			{
				// Uses the pager's current item rather than mCurrPageIndex; on page 2 of 5 the
				// dots read enabled, enabled, disabled, enabled, enabled.
				mLL_PageIndicator.getView().getChildAt(i).setEnabled(mSlide.getViewPager().getCurrentItem() != i);
			}
		}
	}
	
	/**
	 * Latest constructed instance, set in the constructor and cleared in onDismiss only while it
	 * still refers to the dialog being dismissed.
	 */
	private static DialogS_Tutorial sDialog = null;
	/**
	 * Shows the tutorial only while the preference flag is false, and sets the flag before
	 * showing, so a later call takes the else branch. In that branch the listener is called at
	 * once with null; in the shown case it is passed to setOnDismissListener instead.
	 */
	public static void showIf(MLContent pMLContent, OnDialogResultListener<Dialog__Parent_Blank> pListener)
	{
		if (Manager_Pref.CZZ_Setting_DidTutorial.get() == false)
		{
			Manager_Pref.CZZ_Setting_DidTutorial.set(true);
			((Dialog__Parent_Blank) new DialogS_Tutorial(pMLContent).setOnDismissListener(pListener)).show();
		}
		else
		{
			pListener.onDialogResult(null);
		}
	}

	@Override
	public void onDismiss(DialogInterface pDialog)
	{
		super.onDismiss(pDialog);
		
		// Invalidates the whole view tree under the root instance's root view once the full-screen
		// dialog closes.
		Tool_App.invalidateRecursive(C00Root.get00RootInstance().getRoot());

		// The identity check stops an older dialog's dismissal from clearing the reference to a
		// newer instance.
		if (DialogS_Tutorial.sDialog == this)
			DialogS_Tutorial.sDialog = null;
	}
	
	/**
	 * Returns false when no instance is recorded, when it has no underlying dialog, or when that
	 * dialog is not on screen.
	 */
	public static boolean isShowing()
	{
		return (sDialog != null) && (sDialog.getDialog() != null) && sDialog.getDialog().isShowing();
	}
	
	/**
	 * Pager wrapper holding the image names; as an inner class, its adapter can call the dialog's
	 * updatePageIndex.
	 */
	private class MLSlideTutorial extends MLSlide__Parent
	{
		private ArrayList<String> mItems = new ArrayList<String>();
		
		public MLSlideTutorial(MLContent pContent)
		{
			super(pContent);
			this.setViewPager(new ViewPager(pContent.getMLActivity())
			{
				// Float.MIN_VALUE, the smallest positive float, marks that no gesture start is
				// recorded; UP and CANCEL put it back.
				private float mStartX = Float.MIN_VALUE;
				private float mStartY = Float.MIN_VALUE;
				@Override
				public boolean onInterceptTouchEvent(MotionEvent me)
				{
					// Every event seen during interception is also passed to the pager's own touch
					// handling, yet false is returned, so child views still receive the event.
					super.onTouchEvent(me);
					return false;
				}

				@Override
				public boolean onTouchEvent(MotionEvent me)
				{
					switch (me.getAction())
					{
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							// 터치 이벤트가 시작된 상태 : 그때의 정보를 저장해둔다.
							if (mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE)
							{
								mStartX = me.getX();
								mStartY = me.getY();
							}

							// 터치 이벤트가 시작된 위치로 부터 얼마만큼 이동하였는지를 계산해서 이 값 만큼을
							// 다른 ViewGroup이 인터셉트 가능하도록 한다. (단, 이 값은 XFactorForHorizontalScroll 만큼 가중치를 둔다.)
							me.offsetLocation((me.getX() - mStartX) * MLSlide_Song.XFactorForHorizontalScroll * 1.3F, 0f);

							// Asks ancestors not to intercept while the gesture is in progress; UP
							// or CANCEL lifts this.
							MLSlideTutorial.this.getViewPager().requestDisallowInterceptTouchEvent(true);
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							MLSlideTutorial.this.getViewPager().requestDisallowInterceptTouchEvent(false);
							// 관련된 정보들을 초기화한다.
							mStartX = Float.MIN_VALUE;
							mStartY = Float.MIN_VALUE;
							break;
					}
					// The shifted event, not the raw one, reaches the standard paging logic.
					return super.onTouchEvent(me);
				}
			}, false);

			// The count comes straight from mItems, so changes to the list reach the pager only
			// after notifyDataSetChanged.
			this.getViewPager().setAdapter(new PagerAdapter()
			{
				@Override
				public int getCount()
				{
					return mItems.size();
				}

				@Override
				public Object instantiateItem(ViewGroup pager, int position)
				{
					DialogS_Tutorial.log("instantiateItem " + position);
					// Each page builds a new view, and the dot row is refreshed whenever pages are
					// created.
					TutorialPage page = new TutorialPage(getMLContent(), position);
					pager.addView(page.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					DialogS_Tutorial.this.updatePageIndex();
					// The view itself is the page key, which is why isViewFromObject compares by
					// identity and destroyItem casts the key back to a View.
					return page.getView();
				}

				@Override
				public void destroyItem(ViewGroup pager, int position, Object view)
				{
					pager.removeView((View) view);
				}

				@Override
				public boolean isViewFromObject(View view, Object obj)
				{
					return view == obj;
				}
				
				class TutorialPage extends MLFrameLayout
				{
					private MLImageView mIV_Encoding;
					
					public TutorialPage(MLContent pMLContent, int position)
					{
						super(pMLContent, MLFrameLayout.MLFrameLayout_Style.Default);
						
						{
							MLImageView lIV_Background = new MLImageView(this.getMLContent());
							lIV_Background.setBackgroundDrawable(new ColorDrawable(Color.rgb(89, 185, 232)));
							this.addView(lIV_Background.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
						}
						{
							// Pages are laid out in a 960 by 1707 scale space centered in the
							// frame.
							MLScalableLayout lSL = new MLScalableLayout(this.getMLContent(), 960f, 1707f);
							this.addView(lSL.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, Gravity.CENTER);
						
							{
								{
									// A 300-unit spinner centered in the scale space: x = (960 -
									// 300) / 2 = 330 and y = (1707 - 300) / 2 = 703.5. The
									// tutorial image view is added after it, so that view draws on
									// top.
									mIV_Encoding = lSL.addNewImageView(R.drawable.cmuserpostingview_encoding_progress_white, (lSL.getScaleWidth() - 300f) / 2f, (lSL.getScaleHeight() - 300f) / 2f, 300f, 300f);

									// After a 100 ms delay, spins one full turn every 2200 ms
									// forever, pivoting on the image's center.
									Tool_App.postDelayed(new Runnable()
									{
										@Override
										public void run()
										{
											RotateAnimation mAnimation_Rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
											mAnimation_Rotate.setDuration(2200L);
											mAnimation_Rotate.setRepeatMode(Animation.RESTART);
											mAnimation_Rotate.setRepeatCount(Animation.INFINITE);
											((ImageView) mIV_Encoding.getView()).startAnimation(mAnimation_Rotate);
										}
									}, 100L);
								}
							}
							
							MLImageView lIV = new MLImageView(this.getMLContent());
							lSL.addView(lIV.getView(), 0f, 0f, 960f, 1707f);
							// Requests image/appv3/ plus this page's name; for example, position 0
							// in Korean gives image/appv3/zz_tutorial_201603_kr_2.jpg. It sets a
							// default bitmap resource and FIT_CENTER scaling.
							lIV.setImageDrawable(
									new RD_S3_CloudFront("image/appv3/" + mItems.get(position))
										.setDefaultBitmapResource(R.drawable.aa_transparent)
										.setScaleType(ImageView.ScaleType.FIT_CENTER));
						}
					}
				}
			});
		}
	}
}

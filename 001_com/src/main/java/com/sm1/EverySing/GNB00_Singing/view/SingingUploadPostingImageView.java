/*
 * Builds the header card for an upload posting screen. It inflates one layout that holds two
 * areas: a background slide area, and a profile area with a circle thumbnail, a title, a nickname
 * and a set-background button. setSlideBackgroundImages switches between the two areas, showing
 * the slides for a non-empty list and the profile area otherwise. Both setBackgroundBlurImage
 * overloads load a blurred image through one shared Glide target, which paints the root layout's
 * background. The page-change listener keeps mRealPosition and mSlideIndex up to date; the arrow
 * buttons step from mRealPosition, and the next slide reload starts from mSlideIndex.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.slide.CustomViewPager;
import com.sm1.EverySing.Common.view.slide.DynamicImageViewPagerAdapter;
import com.sm1.EverySing.Common.view.slide.ESwipeMotionEvent;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;
import com.sm1.EverySing.Common.view.slide.InfinitePagerAdapter;
import com.sm1.EverySing.Common.view.slide.InfiniteViewPager;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 업로드시 작성 화면 
 * 백그라운드 이미지, 업로드된 유저 정보 텍스트
 */
public class SingingUploadPostingImageView extends FrameLayout
{
	//----------------------------------------------------
	// member variables
	//----------------------------------------------------

	// [Sub layout]
	private View mRootLayout = null; // SingingUploadPostingImageView's child1
	/**
	 * Starts GONE and is shown only when setSlideBackgroundImages receives a non-empty list.
	 */
	private FrameLayout mBackgroundLayout = null; //slide bg layout
	private InfiniteViewPager mViewPager = null;
	private ImageView mLeftImageView = null;
	private ImageView mRightImageView = null;
	private TextView mPageCountTextView = null;
	private LinearLayout mThumbnailLayout = null; //프로필 썸네일 이미지 표시시
	private CommonUserCircleImageView mThumbnailImageView = null;
	private TextView mTitleTextView = null;
	private TextView mNicknameTextView = null;

	private TextView mSettingBackgroundTextView = null; //set bg btn

	// [Etc]
	//2. 업로드 sl1_card 이미지 한장, 유저 썸네일 이미지 첨부
	private DynamicImageViewPagerAdapter mRealAdapter = null;
	private InfinitePagerAdapter mInfinitePagerAdapter = null;
	/**
	 * Slide index within the real adapter, the raw pager position modulo the image count; reused
	 * as the start page when the slides are set again.
	 */
	private int mSlideIndex = 0;
	/**
	 * Raw position reported by the infinite pager; the arrow buttons move one step from it.
	 */
	private int mRealPosition = 0;

	//----------------------------------------------------
	// init
	//----------------------------------------------------
	public SingingUploadPostingImageView(Context context)
	{
		super(context);
		initView();
	}

	public SingingUploadPostingImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public SingingUploadPostingImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SingingUploadPostingImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	private void initView()
	{
		//===============================================
		// this
		this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		this.setBackgroundColor(Tool_App.getColor(getContext(), R.color.common_controller_dark_gray));




		//===============================================
		// mRootLayout
		LayoutInflater inflate = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching so the XML root's layout params can be read and adjusted
		// before the view is added below.
		mRootLayout = inflate.inflate(R.layout.singing_upload_posting_thumbnail_layout, this, false);
		FrameLayout.LayoutParams mRootParams = (FrameLayout.LayoutParams) mRootLayout.getLayoutParams();
		// The XML gave no params, so the view falls back to wrap_content in both directions.
		if ( null == mRootParams )
		{
			mRootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		mRootParams.gravity = Gravity.CENTER_HORIZONTAL;
		this.addView(mRootLayout, mRootParams);



		//===============================================
		// sub layout
		mBackgroundLayout = (FrameLayout)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout);
		mBackgroundLayout.setVisibility(View.GONE);
		mViewPager = (InfiniteViewPager)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_viewpager);

		mLeftImageView = (ImageView)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_left_imageview);
		mLeftImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Moves one page back from the last selected raw position; the infinite adapter
				// wraps the page onto a real slide.
				mViewPager.setCurrentItem(mRealPosition - 1);
			}
		});

		mRightImageView = (ImageView)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_right_imageview);
		mRightImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mViewPager.setCurrentItem(mRealPosition + 1);
			}
		});

		mPageCountTextView = (TextView)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_page_textview); //n/m

		mThumbnailLayout = (LinearLayout)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_profile_layout);
		mThumbnailImageView = (CommonUserCircleImageView)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_thumbnail_circle_imageview);
		mTitleTextView = (TextView)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_title_textview);
		mNicknameTextView = (TextView)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_nickname_textview);

		mSettingBackgroundTextView = (TextView)mRootLayout.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_setting_textview);
		mSettingBackgroundTextView.setText(LSA2.Song.Upload_Posting2.get());


		//===============================================
		//mViewPager Adapter init
		//2. 업로드 sl1_card 이미지 한장, 유저 썸네일 이미지 첨부
		mRealAdapter = new DynamicImageViewPagerAdapter(getContext(), mViewPager, new IIndicatorListener()
		{
			@Override
			public void onMove(ESwipeMotionEvent eSwipeMotionEvent) {}

			@Override
			public void onChanged(int position) {}

			@Override
			public void onClick(int position) {}
		}, false);
		// The pager is given this wrapper, while images are added to and counted on mRealAdapter.
		mInfinitePagerAdapter = new InfinitePagerAdapter(mRealAdapter);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

			@Override
			public void onPageSelected(int position)
			{
				mRealPosition = position;
				// With 3 images and raw position 7 selected, mSlideIndex = 7 % 3 = 1 and the
				// counter reads "2/3".
				mSlideIndex = position % mRealAdapter.getCount();
				mPageCountTextView.setText((mSlideIndex + 1) + "/" + mRealAdapter.getCount());
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});

		// While a fake drag runs, both arrows swallow touches so a tap cannot move the pager
		// mid-drag; onDragEnd removes the blockers.
		mViewPager.setOnFakeDragListener(new CustomViewPager.OnFakeDragListener()
		{
			@Override
			public void onDragStart()
			{
				mRightImageView.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						// Returning true consumes the event, so the arrow's click listener does
						// not fire.
						return true;
					}
				});
				mLeftImageView.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						return true;
					}
				});
			}

			@Override
			public void onDragging(){}

			@Override
			public void onDragEnd()
			{
				// Clearing the touch listeners lets arrow clicks reach their click listeners
				// again.
				mRightImageView.setOnTouchListener(null);
				mLeftImageView.setOnTouchListener(null);
			}
		});
	}


	//----------------------------------------------------
	// etc
	//----------------------------------------------------
	private SimpleTarget target = new SimpleTarget<GlideBitmapDrawable>()
	{
		@Override
		public void onResourceReady(GlideBitmapDrawable resource, GlideAnimation<? super GlideBitmapDrawable> glideAnimation)
		{
			if ( null != resource )
			{
				mRootLayout.setBackground(new BitmapDrawable(resource.getBitmap()));
			}
		}
	};


	public void setBackgroundBlurImage(File bgImageFile)
	{
		if ( null != bgImageFile && bgImageFile.exists() )
		{
			// Loads the local file with a BlurTransformation of radius 40.
			Manager_Glide.getInstance().setImage(target, bgImageFile, new BlurTransformation(getContext(), 40));
		}
		else if ( Manager_Login.isLogined() )
		{
			Manager_Glide.getInstance().setImage(target,
					Manager_User.getUser().mS3Key_Image.mCloudFrontUrl,
					new BlurTransformation(getContext(), 40)
			);
		}
	}

	public void setBackgroundBlurImage(String s3Key)
	{
		// Only null triggers the fallback; any other string, including an empty one, is passed to
		// Glide as is.
		if ( null != s3Key )
		{
			Manager_Glide.getInstance().setImage(target,
					s3Key,
					new BlurTransformation(getContext(), 40)
			);
		}
		else if ( Manager_Login.isLogined() )
		{
			Manager_Glide.getInstance().setImage(target,
					Manager_User.getUser().mS3Key_Image.mCloudFrontUrl,
					new BlurTransformation(getContext(), 40)
			);
		}
	}

	public void setSlideBackgroundImages(ArrayList<String> bgImages)
	{
		if ( null != bgImages && bgImages.size() > 0)
		{
			// The old URLs and pages are cleared first, so each call replaces the previous set
			// rather than adding to it.
			mRealAdapter.clearViewImageResUrls();
			mRealAdapter.destroyAllItem();
			// A single image hides both arrows, disables swiping and uses CENTER_CROP; two or more
			// images enable navigation and use FIT_XY.
			if (bgImages.size() == 1)
			{
				mLeftImageView.setVisibility(View.GONE);
				mRightImageView.setVisibility(View.GONE);
				mViewPager.setSwipeEnable(false);

				for (int loop = 0; loop < bgImages.size(); loop++)
				{
					mRealAdapter.addViewImageUrl(bgImages.get(loop), ImageView.ScaleType.CENTER_CROP, loop);
				}
			}
			else
			{
				mLeftImageView.setVisibility(View.VISIBLE);
				mRightImageView.setVisibility(View.VISIBLE);
				mViewPager.setSwipeEnable(true);

				for (int loop = 0; loop < bgImages.size(); loop++)
				{
					mRealAdapter.addViewImageUrl(bgImages.get(loop), ImageView.ScaleType.FIT_XY, loop);
				}
			}
			// The adapter is set again on every call, and the pager reopens at mSlideIndex, the
			// slide last selected in the previous set.
			mViewPager.setAdapter(mInfinitePagerAdapter);
			mViewPager.setCurrentItem(mSlideIndex);

			// The counter is written here as well, so it shows the new image count right after
			// loading.
			mPageCountTextView.setText((mSlideIndex + 1) + "/" + mRealAdapter.getCount());

			mBackgroundLayout.setVisibility(View.VISIBLE);
			mInfinitePagerAdapter.notifyDataSetChanged();
			// The slide area and the profile area are shown one at a time, never together.
			mThumbnailLayout.setVisibility(View.GONE);
		}
		else
		{
			// A null or empty list shows the profile area instead of the slides.
			mThumbnailLayout.setVisibility(View.VISIBLE);
			mBackgroundLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * upload card thumbnail 의 써클 프로필 이미지 변경
	 * @param profileImageFile
	 */
	public void setThumbnailImage(File profileImageFile)
	{
		// A null or missing file falls back to the logged-in user's stored profile image file;
		// when no user is logged in, the image is left unchanged.
		if ( null != profileImageFile && profileImageFile.exists() )
		{
			mThumbnailImageView.setUserProfileImage(profileImageFile);
		}
		else if ( Manager_Login.isLogined() )
		{
			mThumbnailImageView.setUserProfileImage(Manager_User.getUserProfileImageFile());
		}
	}

	public void setThumbnailImage(SNUser snUser)
	{
		// A null user falls back to the logged-in user's stored profile image file, in the same
		// way as the File overload.
		if ( null != snUser )
		{
			mThumbnailImageView.setUserProfileImage(snUser);
		}
		else if ( Manager_Login.isLogined() )
		{
			mThumbnailImageView.setUserProfileImage(Manager_User.getUserProfileImageFile());
		}
	}

	/**
	 * upload card thumbnail 에 타이틀 텍스트
	 * null 이면 INVISIBLE 로 설정.
	 * @param title
	 */
	public void setTitleText(String title)
	{
		// A null title only hides the view; a later non-null title sets the text but does not make
		// the view visible again.
		if( null != title )
		{
			mTitleTextView.setText(title);
		}
		else
		{
			mTitleTextView.setVisibility(INVISIBLE);
		}
	}

	public void setNicknameText(String nickname)
	{
		// A null nickname leaves the previous text in place.
		if( null != nickname )
		{
			mNicknameTextView.setText(nickname);
		}
	}

	/**
	 * sl1_card 업로드 시 사진 선택된 경우, 이미지만 CENTER_CROP 으로 보여줌.
	 * @param path
	 */
	public void setUserSelectedImage(String path)
	{
		if(null != path)
		{
			// Passing a one-item list makes the slide area show this single image with
			// CENTER_CROP, with the arrows hidden and swiping disabled.
			ArrayList<String> images = new ArrayList<>();
			images.add(path);

			setSlideBackgroundImages(images);

			mThumbnailImageView.setVisibility(GONE);
			// Removes any blurred background, so only the selected photo is visible.
			mRootLayout.setBackground(null);
		}
	}

	/**
	 * 배경화면 설정 버튼 클릭 리스너.
	 * Listenr가 null 일때는 INVISIBLE로 설정.
	 * @param onClickListener
	 */
	public void setOnSetBackgroundBtnClickListener(View.OnClickListener onClickListener)
	{
		// A null listener hides the button; a non-null listener attaches but does not make a
		// hidden button visible again.
		if ( null != onClickListener )
		{
			mSettingBackgroundTextView.setOnClickListener(onClickListener);
		}
		else
		{
			mSettingBackgroundTextView.setVisibility(INVISIBLE);
		}
	}
}

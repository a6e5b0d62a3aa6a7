/*
 * Builds a posting preview card. It has a profile area with a circle thumbnail, title and
 * nickname, and a background area that is either a blurred image behind the content or a swiping
 * pager of chosen images. The constructor inflates the layout, finds each view and wires the
 * arrow, page-change and fake-drag listeners, and the setters then fill the card in. Page state is
 * shared with those listeners through the public pagePosition and realPageIndex fields.
 * setSlideBackgroundImages decides whether the profile area or the background pager is shown.
 */
package app.filter.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.slide.DynamicImageViewPagerAdapter;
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

public class PostingThumbnailLayout extends FrameLayout
{
    public View contentView = null;
    public FrameLayout backgroundLayout = null;
    public InfiniteViewPager backgroundViewPager = null;
    public ImageView leftArrowView = null;
    public ImageView rightArrowView = null;
    public TextView pageTextView = null;

    public LinearLayout profileLayout = null;
    public CommonUserCircleImageView thumbnailView = null;
    public TextView titleTextView = null;
    public TextView nicknameTextView = null;
    public TextView backgroundSettingTextView = null;

    /**
     * slideAdapter holds the image pages, and infiniteAdapter wraps it and is the adapter set on
     * the pager.
     */
    public DynamicImageViewPagerAdapter slideAdapter = null;
    public InfinitePagerAdapter infiniteAdapter = null;
    /**
     * PostingPageChangeListener sets realPageIndex to pagePosition modulo the image count.
     */
    public int realPageIndex = 0, pagePosition = 0;

    /**
     * Shared Glide target for both setBackgroundBlurImage overloads. A loaded bitmap replaces
     * contentView's background, and a null resource leaves it as it was.
     */
    public com.bumptech.glide.request.target.SimpleTarget blurTarget = new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable>()
    {
        @Override
        public void onResourceReady(com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable resource, com.bumptech.glide.request.animation.GlideAnimation transition)
        {
            if (resource != null)
            {
                contentView.setBackground(new BitmapDrawable(resource.getBitmap()));
            }
        }
    };

    public PostingThumbnailLayout(Context context)
    {
        super(context);

        // Full width, with height wrapping the inflated content.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Tool_App.getCompatColor(getContext(), R.color.common_controller_dark_gray));

        {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with this as parent but not attached, so it gets FrameLayout params that
            // can be adjusted before addView below.
            contentView = inflater.inflate(R.layout.singing_upload_posting_thumbnail_layout, this, false);
            {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();
                // Falls back to wrap-content params when the inflated view carries none.
                if (layoutParams == null)
                {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                // Centres the content horizontally inside this full-width frame.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                addView(contentView, layoutParams);
            }
        }
        {
            backgroundLayout = (FrameLayout)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout);
            // The background area stays hidden until setSlideBackgroundImages gets at least one
            // image.
            backgroundLayout.setVisibility(View.GONE);
            backgroundViewPager = (InfiniteViewPager)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_viewpager);
            leftArrowView = (ImageView)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_left_imageview);
            leftArrowView.setOnClickListener(new PreviousPageClickListener(this));

            rightArrowView = (ImageView)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_right_imageview);
            rightArrowView.setOnClickListener(new NextPageClickListener(this));

            pageTextView = (TextView)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_layout_page_textview);
        }
        {
            profileLayout = (LinearLayout)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_profile_layout);
            thumbnailView = (CommonUserCircleImageView)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_thumbnail_circle_imageview);
            titleTextView = (TextView)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_title_textview);
            nicknameTextView = (TextView)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_nickname_textview);

            backgroundSettingTextView = (TextView)contentView.findViewById(R.id.singing_upload_posting_thumbnail_layout_background_setting_textview);
            backgroundSettingTextView.setText(LSA2.Song.Upload_Posting2.get());
        }
        {
            // The adapter is bound to the pager with a no-op indicator listener, and
            // infiniteAdapter is set on the pager only when images arrive.
            slideAdapter = new DynamicImageViewPagerAdapter(getContext(), backgroundViewPager, new EmptyIndicatorListener(this), false);
            infiniteAdapter = new InfinitePagerAdapter(slideAdapter);
            backgroundViewPager.setOnPageChangeListener(new PostingPageChangeListener(this));
            backgroundViewPager.setOnFakeDragListener(new PostingFakeDragListener(this));

        }
    }

    /**
     * Uses the given file when it exists. Otherwise a logged-in user gets the image from
     * Manager_User.getProfileImageWithDefault, and a logged-out user's view is left unchanged.
     */
    public void setThumbnailImage(File imagePath)
    {
        if (imagePath != null && imagePath.exists())
        {
            thumbnailView.setUserProfileImage(imagePath);
        }
        else
        {
            if (Manager_Login.isLoggedIn() == true)
            {
                thumbnailView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
            }
        }
    }

    /**
     * Same fallback as the File overload, with a null user in place of a missing file.
     */
    public void setThumbnailImage(SNUser user)
    {
        if (user != null)
        {
            thumbnailView.setUserProfileImage(user);
        }
        else
        {
            if (Manager_Login.isLoggedIn() == true)
            {
                thumbnailView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
            }
        }
    }

    /**
     * A null title makes the view INVISIBLE, keeping its space. A later non-null title sets the
     * text but does not restore visibility.
     */
    public void setTitleText(String text)
    {
        if (text != null)
        {
            titleTextView.setText(text);
        }
        else
        {
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null nickname leaves the previous text in place.
     */
    public void setNicknameText(String text)
    {
        if (text != null)
        {
            nicknameTextView.setText(text);
        }
    }

    /**
     * Loads the given path or URL with blur radius 40 into blurTarget. With a null path, a
     * logged-in user's own profile image URL is loaded, and a logged-out user gets no load.
     */
    public void setBackgroundBlurImage(String imagePath)
    {
        if (imagePath != null)
        {
            Manager_Glide.getInstance().loadTargetWithTransforms(blurTarget, imagePath, new BlurTransformation(getContext(), 40));
        }
        else
        {
            if (Manager_Login.isLoggedIn() == true)
            {
                Manager_Glide.getInstance().loadTargetWithTransforms(blurTarget, Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl, new BlurTransformation(getContext(), 40));
            }
        }
    }

    /**
     * An existing file goes through loadFileIntoTarget with the same blur. A null or missing file
     * falls back to the logged-in user's profile image URL.
     */
    public void setBackgroundBlurImage(File imagePath)
    {
        if (imagePath != null && imagePath.exists())
        {
            Manager_Glide.getInstance().loadFileIntoTarget(blurTarget, imagePath, 0, 0, true, 0, new BlurTransformation(getContext(), 40));
        }
        else
        {
            if (Manager_Login.isLoggedIn() == true)
            {
                Manager_Glide.getInstance().loadTargetWithTransforms(blurTarget, Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl, new BlurTransformation(getContext(), 40));
            }
        }
    }

    /**
     * Null makes the background-setting text INVISIBLE, and a later non-null listener is attached
     * without restoring visibility.
     */
    public void setOnSetBackgroundBtnClickListener(View.OnClickListener listener)
    {
        if (listener != null)
        {
            backgroundSettingTextView.setOnClickListener(listener);
        }
        else
        {
            backgroundSettingTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows one chosen image as a single non-swipeable page and hides the circle thumbnail and the
     * blurred content background. A null path changes nothing.
     */
    public void setUserSelectedImage(String imagePath)
    {
        if (imagePath != null)
        {
            ArrayList<String> images = new ArrayList<>();
            images.add(imagePath);

            setSlideBackgroundImages(images);

            thumbnailView.setVisibility(View.GONE);
            contentView.setBackground(null);
        }
    }

    /**
     * One or more paths rebuild the pager and show the background area in place of the profile
     * area. A null or empty list shows the profile area and hides the pager.
     */
    public void setSlideBackgroundImages(ArrayList<String> imagePath)
    {
        if (imagePath != null && imagePath.size() > 0)
        {
            // Earlier entries are cleared before the new paths are added.
            slideAdapter.clearViewImageResUrls();
            slideAdapter.destroyAllItem();

            // One image gets no arrows, no swiping and CENTER_CROP scaling. Two or more get
            // arrows, swiping and FIT_XY scaling, added in list order.
            if (imagePath.size() == 1)
            {
                leftArrowView.setVisibility(View.GONE);
                rightArrowView.setVisibility(View.GONE);
                backgroundViewPager.setSwipeEnable(false);

                for (int i = 0; i < imagePath.size(); i++)
                {
                    slideAdapter.addViewImageUrl(imagePath.get(i), ImageView.ScaleType.CENTER_CROP, i);
                }
            }
            else
            {
                leftArrowView.setVisibility(View.VISIBLE);
                rightArrowView.setVisibility(View.VISIBLE);
                backgroundViewPager.setSwipeEnable(true);

                for (int i = 0; i < imagePath.size(); i++)
                {
                    slideAdapter.addViewImageUrl(imagePath.get(i), ImageView.ScaleType.FIT_XY, i);
                }
            }

            backgroundViewPager.setAdapter(infiniteAdapter);
            // Reselects the last real page index shown before this call.
            backgroundViewPager.setCurrentItem(realPageIndex);

            // Example: realPageIndex 0 with 3 images shows 1/3.
            pageTextView.setText(realPageIndex + 1 + "/" + String.valueOf(slideAdapter.getCount()));
            backgroundLayout.setVisibility(View.VISIBLE);
            infiniteAdapter.notifyDataSetChanged();
            profileLayout.setVisibility(View.GONE);
        }
        else
        {
            // Empty input returns to the profile area.
            profileLayout.setVisibility(View.VISIBLE);
            backgroundLayout.setVisibility(View.GONE);
        }
    }

}

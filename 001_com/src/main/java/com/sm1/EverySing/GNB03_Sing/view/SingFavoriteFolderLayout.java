/*
 * A folder card with a blurred backdrop, a square cover image, a title and a song-count line.
 * initView inflates the layout once and keeps the four child views, and setData fills them
 * afterwards. The backdrop is blurred with radius 40 at the folder dimension in both branches:
 * from the given URL through Manager_Glide's loadTargetInternal, or, with no URL, from a default
 * drawable through an ImageTargetLoadTask posted with JMProject_AndroidApp.post. The cover is
 * loaded at the album dimension, from its URL or from the same default drawable.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sm1.EverySing.R;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import app.analytics.ImageTargetLoadTask;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SingFavoriteFolderLayout extends FrameLayout
{
    private View mRootLayout = null;

    /**
     * Holds the blurred image as its background, not as image content.
     */
    private LinearLayout mIvBlurBackground = null;
    private ImageView mIvAlbum = null;
    private TextView mTitleText = null;
    private TextView mSubTitleText = null;

    private Context mContext;

    public SingFavoriteFolderLayout(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }
    public SingFavoriteFolderLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }
    public SingFavoriteFolderLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    public SingFavoriteFolderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView()
    {
        // These wrap-content params hold until a parent adds this view with params of its own.
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.sing_favorite_folder_layout, this, false);
        this.addView(mRootLayout);

        // The lookups run on the inflated root, so these ids must exist in
        // sing_favorite_folder_layout for the casts to succeed.
        mIvBlurBackground = (LinearLayout)mRootLayout.findViewById(R.id.sing_favorite_folder_background_linear);
        mIvAlbum = (ImageView) mRootLayout.findViewById(R.id.sing_favorite_folder_album_imgview);
        mTitleText = (TextView) mRootLayout.findViewById(R.id.sing_favorite_folder_name_textview);
        mSubTitleText = (TextView) mRootLayout.findViewById(R.id.sing_favorite_folder_song_count_textview);
    }

    public void setData(String backgroundImageUrl, String faceImgUrl, String title, String subTile)
    {
        // Blurred background, falling back to the default image
        if(backgroundImageUrl != null && backgroundImageUrl.length() > 0)
        {
            // Width and height read the same dimension, so the backdrop is square; getDimension
            // returns pixels as a float, which the cast truncates, for example 120.6 becomes 120.
            int imgWidth = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_width_height);
            int imgHeight = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_width_height);
            // The arguments after the URL and size go straight to loadTargetInternal, and the
            // single BlurTransformation of radius 40 blurs the image before onResourceReady sets
            // it as the background.
            Manager_Glide.getInstance().loadTargetInternal(new SimpleTarget<GlideDrawable>()
            {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation)
                {
                    mIvBlurBackground.setBackground(resource);
                }
            }, backgroundImageUrl, imgWidth, imgHeight, true, 0, false, new Transformation[]{new BlurTransformation(getContext(), 40)});
        }
        else
        {
            int imgWidth = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_width_height);
            int imgHeight = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_width_height);

            // The default backdrop uses the same blur radius and size as the URL branch, so both
            // paths give a backdrop of the same size and blur.
            JMProject_AndroidApp.post(new ImageTargetLoadTask(Manager_Glide.getInstance(), R.drawable.thumb_default_post_01, new Transformation[]{new BlurTransformation(getContext(), 40)}, true, 0, imgWidth, imgHeight, new SimpleTarget<GlideDrawable>()
            {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation)
                {
                    mIvBlurBackground.setBackground(resource);
                }
            }));
        }

        // The cover size comes from the album dimension, separate from the backdrop size, and is
        // square for the same reason.
        if(faceImgUrl != null && faceImgUrl.length() > 0)
        {
            int imgWidth = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_album_width_height);
            int imgHeight = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_album_width_height);

            Manager_Glide.getInstance().setImage(mIvAlbum, faceImgUrl, imgWidth, imgHeight);
        }
        else
        {
            int imgWidth = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_album_width_height);
            int imgHeight = (int)getContext().getResources().getDimension(R.dimen.sing_favorite_folder_layout_album_width_height);

            // The cover falls back to the same default drawable as the backdrop, but without the
            // blur.
            Manager_Glide.getInstance().loadResource(mIvAlbum, R.drawable.thumb_default_post_01, imgWidth, imgHeight);
        }

        // A null title or subtitle keeps the previous text, while an empty string does set empty
        // text.
        if(title != null)
        {
            mTitleText.setText(title);
        }

        if(subTile != null)
        {
            mSubTitleText.setText(subTile);
        }
    }
}

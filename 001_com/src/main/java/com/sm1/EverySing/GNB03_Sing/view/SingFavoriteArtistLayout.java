/*
 * A tile for one favourite artist, with an artist image, a name and a favourite badge inflated
 * from a single layout. Every constructor runs initView, which builds the view once, and setData
 * fills it afterwards. The name is set only when given, and the image comes from a URL through
 * Manager_Glide or else from a bundled default thumbnail.
 */
package com.sm1.EverySing.GNB03_Sing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class SingFavoriteArtistLayout extends FrameLayout
{
    private View mRootLayout = null;
    private ImageView mIvImg = null;
    private TextView mTvArtistName = null;
    private OpacityImageView mIvFavoriteBadge = null;

    private Context mContext;

    public SingFavoriteArtistLayout(Context context)
    {
        super(context);
        mContext = context;

        initView();
    }

    public SingFavoriteArtistLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;

        initView();
    }

    public SingFavoriteArtistLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;

        initView();
    }
    public SingFavoriteArtistLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;

        initView();
    }

    private void initView()
    {
        // The tile sets its own params to wrap content; a parent that adds it with other params
        // replaces these.
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the lookups below work on the detached tree and the addView at
        // the end attaches it.
        mRootLayout = inflater.inflate(R.layout.sing_favorite_artist_layout, this, false);


        mIvImg = (ImageView)mRootLayout.findViewById(R.id.sing_favorite_artist_artistimg_imageview);
        mTvArtistName = (TextView)mRootLayout.findViewById(R.id.sing_favorite_artist_name_textview);
        mIvFavoriteBadge = (OpacityImageView)mRootLayout.findViewById(R.id.sing_favorite_artist_favorite_badge_imageview);

        this.addView(mRootLayout);
    }

    public void setData(String artistImgUrl, String artistName)
    {
        // A null name leaves the previous text in place if setData is called more than once.
        if(artistName != null)
        {
            mTvArtistName.setText(artistName);
        }
        // Only null is checked here, so an empty URL string is still handed to the loader.
        if(artistImgUrl != null)
        {
            Manager_Glide.getInstance().loadUrl(mIvImg, artistImgUrl);
        }
        else
        {
            // Without a URL the default thumbnail replaces any image an earlier call set.
            mIvImg.setImageResource(R.drawable.thumb_default_album_01);
        }
    }
}

/*
 * Shows one favorite artist as a FrameLayout that wraps an inflated layout with an image, a name
 * and a badge. The constructor finds these children and keeps them in public fields, and bind
 * fills the image and the name after construction.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class FavoriteArtistView extends FrameLayout {
    public View rootView = null;
    public ImageView artistImage = null;
    public TextView nameView = null;
    public OpacityImageView badgeImage;

    public Context context;

    public FavoriteArtistView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated detached, so the child lookups below run on rootView before
        // addView joins it to this frame.
        rootView = inflater.inflate(R.layout.sing_favorite_artist_layout, this, false);
        artistImage = (ImageView)rootView.findViewById(R.id.sing_favorite_artist_artistimg_imageview);
        nameView = (TextView)rootView.findViewById(R.id.sing_favorite_artist_name_textview);
        badgeImage = (OpacityImageView)rootView.findViewById(R.id.sing_favorite_artist_favorite_badge_imageview);
        addView(rootView);
    }

    /**
     * A null name leaves the current text as it is. A null image URL shows the default album
     * thumbnail instead of starting a Glide load.
     */
    public void bind(final String imageUrl, String name) {
        if (name != null) {
            nameView.setText(name);
        }

        if (imageUrl != null) {
            Manager_Glide.getInstance().loadUrl(this.artistImage, imageUrl);
        } else {
            artistImage.setImageResource(R.drawable.thumb_default_album_01);
        }
    }
}

/*
 * Serves as the Glide target for a BackgroundImageItem. When a load finishes, one still Bitmap
 * taken from the drawable is passed to the owner through setBitmap. The source may be a plain
 * bitmap or an animated GIF.
 */
package app.filter.view;

import android.graphics.Bitmap;

public class ImageBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>
{
    private final BackgroundImageItem owner;

    public ImageBitmapTarget(BackgroundImageItem owner)
    {
        this.owner = owner;
    }

    /**
     * Takes either a com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable resource or a com.bumptech.glide.load.resource.gif.GifDrawable one, passing its bitmap to owner.setBitmap.
     * Null resources, null bitmaps and other types change nothing.
     */
    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation transition)
    {
        if (resource == null)
        {
            //do nothing
            return;
        }
        // Plain decoded images take this branch, and the GIF branch below covers animated loads.
        if (resource instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable)
        {
            com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable imageResourceDrawable = (com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) resource;
            final Bitmap bitmap = imageResourceDrawable.getBitmap();
            if (bitmap != null)
            {
                owner.setBitmap(bitmap);
            }
        }
        else if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable)
        {
            com.bumptech.glide.load.resource.gif.GifDrawable gifResourceDrawable = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;

            // Only the GIF's first frame is used, so an animated source still yields one fixed
            // bitmap and no animation is played here.
            Bitmap bitmap = gifResourceDrawable.getFirstFrame();
            if (bitmap != null)
            {
                owner.setBitmap(bitmap);
            }
        }
    }
}

/*
 * Loads a local image file into an ImageView through Glide, center-cropped, applying any given
 * bitmap transformations, and hands colour 0 and the view to StringUtils.setColorDrawable when
 * loading fails.
 */
package app.analytics;

import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import java.io.File;

public class FileImageLoader implements Runnable
{
    public final File file;
    public final ImageView view;
    public final com.bumptech.glide.load.Transformation[] transforms;
    
    public FileImageLoader(Manager_Glide glide, File f, ImageView imageView, com.bumptech.glide.load.Transformation[] transforms){
        file = f;
        view = imageView;
        this.transforms = transforms;
    }
    
    @Override
    public void run() {
        com.bumptech.glide.DrawableRequestBuilder builder;
        builder = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(file);
        
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Transformations are applied only for a non-empty array; null or length 0 keeps Glide's
        // default processing.
        if(transforms != null && transforms.length > 0)
            builder.bitmapTransform(transforms);

        builder.listener(new com.bumptech.glide.request.RequestListener()
        {
            @Override
            public boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                app.util.text.StringUtils.setColorDrawable(0, view);
                // Returning false leaves Glide's own failure handling in place after the colour is
                // set.
                return false;
            }
    
            @Override
            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource, boolean isFromCache) {
                // A null resource also removes the view from layout with GONE.
                if(resource == null){
                    app.util.text.StringUtils.setColorDrawable(0, view);
                    view.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // The request size is fixed only once the view has been measured; a width or height of 0
        // leaves Glide to size the request itself.
        if(view.getWidth() > 0 && view.getHeight() > 0){
            builder.override(view.getWidth(), view.getHeight());
        }

        try{
            // A NullPointerException from into is swallowed, so a failed start leaves the view as
            // it was.
            builder.into(view);
        }catch(NullPointerException e) {
        }
    }
}

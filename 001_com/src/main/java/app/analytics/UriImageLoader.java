/*
 * Loads an image URL into an ImageView through Glide, center-cropped, and loads the given Uri into
 * the same view instead when the request fails or yields no resource.
 */
package app.analytics;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class UriImageLoader implements Runnable
{
    public final String url;
    public final Uri fallbackUri;
    public final ImageView view;
    
    public UriImageLoader(Manager_Glide glide, String url, ImageView imageView, Uri uri){
        this.url = url;
        view = imageView;
        fallbackUri = uri;
    }
    
    @Override
    public void run() {
        com.bumptech.glide.DrawableRequestBuilder builder;
        builder = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(url);
        
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        builder.listener(new com.bumptech.glide.request.RequestListener(){
            @Override
            public boolean onException(Exception mE, Object mUrl, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                // The fallback is a separate Glide request into the same view; returning false
                // keeps Glide's default failure handling.
                com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(fallbackUri).into(view);
                return false;
            }
    
            @Override
            public boolean onResourceReady(Object mGlideDrawable, Object s, com.bumptech.glide.request.target.Target target, boolean isFirstResource, boolean isFromCache) {
                // On a null resource the fallback is requested and the view is also set GONE.
                if(mGlideDrawable == null){
                    com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(fallbackUri).into(view);
                    view.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // The size is overridden only once the view has been measured; a width or height of 0
        // leaves Glide to size the request.
        if(view.getWidth() > 0 && view.getHeight() > 0){
            builder.override(view.getWidth(), view.getHeight());
        }

        try{
             // A NullPointerException from into is swallowed, leaving the view as it was.
             builder.into(view);
        }catch(NullPointerException e) {
        }
    }
}

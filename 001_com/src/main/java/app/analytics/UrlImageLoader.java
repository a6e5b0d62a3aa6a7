/*
 * Loads an image URL into an ImageView through Glide, center-cropped, with a second URL loaded
 * into the same view when the first request fails or yields no resource.
 */
package app.analytics;

import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class UrlImageLoader implements Runnable
{
    public final String url;
    public final ImageView view;
    public final String fallbackUrl;
    
    public UrlImageLoader(Manager_Glide glide, String url, ImageView imageView, String fallbackUrl){
        this.url = url;
        view = imageView;
        this.fallbackUrl = fallbackUrl;
    }
    
    @Override
    public void run() {
        com.bumptech.glide.DrawableRequestBuilder builder;
        builder = com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(url);
        
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        builder.listener(new com.bumptech.glide.request.RequestListener(){
            @Override
            public boolean onException(Exception mE, Object mUrl, com.bumptech.glide.request.target.Target mTarget, boolean isFirstResource) {
                // A new Glide request for fallbackUrl replaces the failed one; returning false
                // keeps Glide's default failure handling.
                com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(fallbackUrl).into(view);
                return false;
            }
    
            @Override
            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource, boolean isFromCache) {
                // A null resource triggers the fallback request and also hides the view with GONE.
                if(resource == null){
                    com.bumptech.glide.Glide.with(JMProject_AndroidApp.getContext()).load(fallbackUrl).into(view);
                    view.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Width and height are fixed only when both are above 0; an unmeasured view leaves Glide
        // to size the request itself.
        if(view.getWidth() > 0 && view.getHeight() > 0){
            builder.override(view.getWidth(), view.getHeight());
        }

        try{
            // A NullPointerException from into is swallowed, so the view keeps its current
            // content.
            builder.into(view);
        }catch(NullPointerException e) {
        }
    }
}

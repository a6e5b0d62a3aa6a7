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
        d.c.a.d_2 builder;
        builder = d.c.a.g_2.i(JMProject_AndroidApp.getContext()).d(url);
        
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // On the exception callback or a null resource, fallbackUrl is requested into the same
        // view. A null resource also sets the view to GONE.
        builder.m = new d.c.a.s.c(){
            @Override
            public boolean a(Exception mE, Object mUrl, d.c.a.s.g.a mTarget, boolean isFirstResource) {
                d.c.a.g_2.i(JMProject_AndroidApp.getContext()).d(fallbackUrl).d(view);
                return false;
            }
    
            @Override
            public boolean b(Object resource, Object model, d.c.a.s.g.a target, boolean isFirstResource, boolean isFromCache) {
                if(resource == null){
                    d.c.a.g_2.i(JMProject_AndroidApp.getContext()).d(fallbackUrl).d(view);
                    view.setVisibility(View.GONE);
                }
                return false;
            }
        };

        // The size is passed only once the view is laid out. Before layout, width and height read
        // 0.
        if(view.getWidth() > 0 && view.getHeight() > 0){
            builder.k(view.getWidth(), view.getHeight());
        }

        // A NullPointerException from the final call is swallowed, so this runnable never throws
        // it.
        try{
            builder.d(view);
        }catch(NullPointerException e) {
        }
    }
}

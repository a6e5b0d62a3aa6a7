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
    public final d.c.a.o.g_2[] transforms;
    
    public FileImageLoader(Manager_Glide glide, File f, ImageView imageView, d.c.a.o.g_2[] transforms){
        file = f;
        view = imageView;
        this.transforms = transforms;
    }
    
    @Override
    public void run() {
        d.c.a.d_2 builder;
        builder = d.c.a.g_2.i(JMProject_AndroidApp.getContext()).b(file);
        
        // Center crop is set on the view before the request is issued.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(transforms != null && transforms.length > 0)
            builder.j(transforms);

        builder.m = new d.c.a.s.c()
        {
            @Override
            public boolean a(Exception e, Object model, d.c.a.s.g.a target, boolean isFirstResource) {
                d.b.c.a.a.r0(0, view);
                return false;
            }
    
            @Override
            public boolean b(Object resource, Object model, d.c.a.s.g.a target, boolean isFirstResource, boolean isFromCache) {
                // A null resource also hides the view with GONE.
                if(resource == null){
                    d.b.c.a.a.r0(0, view);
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

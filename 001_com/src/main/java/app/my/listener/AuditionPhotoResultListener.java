/*
 * Takes the result of the gallery pick started by AuditionImagePicker: it drops the form's
 * registered result listener, stores the chosen file on the form, and loads that file through
 * Glide into the form layout's picture. The layout is updated only later, when Glide reports the
 * image ready.
 */
package app.my.listener;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.GNB05_My.MyAuditionApplyForm;
import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.ArrayList;

public class AuditionPhotoResultListener implements PreferenceManager.OnActivityResultListener
{
    public final MyAuditionApplyForm form;
    
    public AuditionPhotoResultListener(MyAuditionApplyForm form)
    {
        this.form = form;
    }
    
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Runs before the request-code check, so the form's listener is removed and cleared on
        // every result, even one for another request.
        form.getMLContent().getMLActivity().removeOnActivityResultListener(form.activityResultListener);
        form.activityResultListener = null;

        // Only the picker's request code with a non-null intent is handled; a result with no data
        // just returns.
        if (requestCode == 2222 && data != null)
        {
            ArrayList<String> imgs = data.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
            // Only the first selected path is used; an empty selection leaves pictureFile
            // unchanged.
            if (imgs.size() > 0 && imgs.get(0) != null)
            {
                form.pictureFile = new File( imgs.get(0));
                Manager_Glide.getInstance().loadFileIntoTarget(new SimpleTarget<GlideDrawable>()
                {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition)
                    {
                        // The layout is read when the image arrives, not when loading starts; if
                        // the form has none by then, the image is dropped.
                        MyAuditionApplyFormLayout formLayout = form.formLayout;
                        
                        if(formLayout != null)
                        {
                            formLayout.setPicture(resource);
                        }
                    }
                }, form.pictureFile, 0, 0, true, 0);
            }
        }
        // Returns false whatever happened, so the result is never reported as consumed.
        return false;
    }
}

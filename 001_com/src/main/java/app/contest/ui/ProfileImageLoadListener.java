/*
 * Glide request listener for the contest application's profile image. On a failed load, it loads
 * the default profile drawable, blurred, into the owner's thumbnail instead. A successful load is
 * left entirely to Glide.
 */
package app.contest.ui;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.sm1.EverySing.R;

public class ProfileImageLoadListener implements RequestListener {

    // Final
    public final ContestApplyView owner;


    public ProfileImageLoadListener( ContestApplyView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onException( Exception object_Exception, Object object_Model, Target glide_Target_For_Glide, boolean boolean_Is_First_Resource ) {
        // Load the default profile image instead
        DrawableTypeRequest<Integer> requestBuilder = Glide.with(owner.activity).load(R.drawable.thumb_default_proflie_01);
        requestBuilder.bitmapTransform(new BlurTransformation(owner.context));
        requestBuilder.into(owner.thumbnail);
        // Returning false leaves Glide's own failure handling to run as usual; true would mark the
        // failure as handled here.
        return false;

    }

    @Override
    public boolean onResourceReady(Object object_Drawable_Resource, Object object_Model, Target glide_Target_For_Glide, boolean boolean_From_Memory_Cache, boolean boolean_Is_First_Resource) {
        // False lets Glide put the loaded resource on the target as normal.
        return false;
    }
}

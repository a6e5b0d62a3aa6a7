package app.contest.ui;

import com.sm1.EverySing.R;

public class ProfileImageLoadListener implements d.c.a.s.c {

    // Final
    public final ContestApplyView owner;


    public ProfileImageLoadListener( ContestApplyView owner) {
        this.owner = owner;
    }

    /**
     * On a failed load, the bundled default profile image is loaded into the owner's thumbnail
     * instead.
     */
    @Override
    public boolean a( Exception object_Exception, Object object_Model, d.c.a.s.g.a glide_Target_For_Glide, boolean boolean_Is_First_Resource ) {
        // Load the default profile image instead
        d.c.a.c requestBuilder = d.c.a.g_2.j( owner.activity ).c(R.drawable.thumb_default_proflie_01);
        requestBuilder.j(new m.a.a.a.a(owner.context));
        requestBuilder.d(owner.thumbnail);
        // Returning false leaves the failure unhandled, so the target's own failure handling still
        // runs.
        return false;

    }

    @Override
    public boolean b(Object object_Drawable_Resource, Object object_Model, d.c.a.s.g.a glide_Target_For_Glide, boolean boolean_From_Memory_Cache, boolean boolean_Is_First_Resource) {
        // Successful loads get the default handling.
        return false;
    }
}

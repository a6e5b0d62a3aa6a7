package app.donator.drawer;

import android.view.View;

/**
 * Registering any listener makes the frame clickable, so it takes the taps.
 */
public class FrameClickListener implements View.OnClickListener {

    public final DonatorLikeDrawer drawer;

    public FrameClickListener(DonatorLikeDrawer drawer) {
        this.drawer = drawer;
    }

    //frame의 투명레인을 클릭해도 아무것도 안일어나도록 함.
    @Override
    public void onClick(View view) {
        //do nothing.
    }
}

package app.club.listener;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.CreateClubMain;

public class CreateClubFocusListener implements View.OnFocusChangeListener {

    public final CreateClubMain activity;

    public CreateClubFocusListener(CreateClubMain activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the field loses focus and nameProhibited is false; it sets
     * submitWithEmptyName before starting the name check.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && !activity.nameProhibited) {
            activity.submitWithEmptyName = true;
            activity.new NameChecker().startCheck();
        }
    }
}

/*
 * Switches a SingingOptionView between duet and solo. A selected switch shows the duet info view,
 * hides the solo one and applies duet mode; an unselected switch does the reverse and turns duet
 * mode off.
 */
package app.filter.view;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.view.SingingOptionSwitchButton;

public class OptionSwitchListener implements SingingOptionSwitchButton.SoloDuetListener {

    public final SingingOptionView owner;

    public OptionSwitchListener(SingingOptionView view) {
        this.owner = view;
    }

    @Override
    public void onSwitchChanged(boolean selected) {
        if (selected) {
            owner.duetInfoView.setVisibility(View.VISIBLE);
            owner.soloInfoView.setVisibility(View.GONE);
            SingingOptionView.applyDuetMode(owner, true);
        } else {
            owner.soloInfoView.setVisibility(View.VISIBLE);
            owner.duetInfoView.setVisibility(View.GONE);
            SingingOptionView.applyDuetMode(owner, false);
        }
    }
}

/*
 * Click listener that shows the LSA2.Contest.Apply21 string as a toast on every tap, whatever view
 * was clicked, and changes no state.
 */
package app.filter.view;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.view.SingingOptionSwitchButton;
import com.cyrerio.everysing.server.structure.LSA2;

public class ShowToastClickListener implements View.OnClickListener{
    public final SingingOptionSwitchButton button;

    public ShowToastClickListener(SingingOptionSwitchButton button){
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        JMProject_AndroidApp.toast(LSA2.Contest.Apply21.get());
    }
}

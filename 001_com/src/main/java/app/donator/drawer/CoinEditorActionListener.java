/*
 * Handles the coin field's editor action: for IME_ACTION_DONE it calls Tool_App.resetSoftInput
 * with the panel's activity and returns true to consume the action; any other action returns
 * false.
 */
package app.donator.drawer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sm1.EverySing.lib.Tool_App;

public class CoinEditorActionListener implements TextView.OnEditorActionListener {

    public final DonationView donateView;

    public CoinEditorActionListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch(actionId){
            case EditorInfo.IME_ACTION_DONE :
                Tool_App.resetSoftInput(donateView.activity);
                return true;
        }
        return false;
    }
}

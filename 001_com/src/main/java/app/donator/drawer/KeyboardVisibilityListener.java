/*
 * Reacts to the donation panel's keyboard watcher. It hides the donate button when the keyboard
 * shows while the coin or message input has focus, and restores the button after the keyboard
 * hides.
 */
package app.donator.drawer;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import app.network.callback.KeyboardWatcher;

public class KeyboardVisibilityListener implements KeyboardWatcher.KeyboardListener {
    public final DonationView donateView;

    public KeyboardVisibilityListener(DonationView donateView) {
        this.donateView = donateView;
    }

    @Override
    public void onKeyboardShow(int _keyboardHeight) {

        if(donateView.coinInput.hasFocus()) {
            donateView.donateButton.setVisibility(View.GONE);
        }

        if(donateView.messageInput.hasFocus()) {
            donateView.donateButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onKeyboardHide() {
        // The button comes back 10 ms later through a posted task rather than immediately.
        JMProject_AndroidApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                donateView.donateButton.setVisibility(View.VISIBLE);
            }
        }, 10L);

        // If rootView's y is exactly 0, as after animateTo(1) when its top is 0,
        // C00Root_View.sMainInstance gets setGnbVisible(false).
        boolean _isGnbActiveView = donateView.rootView.getY() == 0f ? true : false;
        if(_isGnbActiveView == true) {
            C00Root_View.sMainInstance.setGnbVisible(false);
        }

    }
}

/*
 * Click handler that closes the multitasking bar: it stops playback, passing false to
 * stopPlayback, and then hides the bar.
 */
package app.root.multitasking;

import android.view.View;

import com.sm1.EverySing.GNB00_Root.view.MultitaskingBar;

public class MultitaskingHideClickListener implements View.OnClickListener {

    public final MultitaskingBar multitaskingBar;

    public MultitaskingHideClickListener(MultitaskingBar multitaskingBar) {
        this.multitaskingBar = multitaskingBar;
    }

    @Override
    public void onClick(View view) {
        this.multitaskingBar.stopPlayback(false);
        this.multitaskingBar.setVisibility(View.GONE);
    }
}

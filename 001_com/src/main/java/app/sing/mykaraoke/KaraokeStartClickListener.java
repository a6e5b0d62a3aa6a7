/*
 * Click listener that holds a KaraokePlayButton. A click shows a "Karaoke Start!" toast and does
 * nothing else.
 */
package app.sing.mykaraoke;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;

public class KaraokeStartClickListener implements View.OnClickListener {
    public final KaraokePlayButton karaokeLayout;

    public KaraokeStartClickListener(KaraokePlayButton karaokePlayButton) {
        karaokeLayout = karaokePlayButton;
    }

    @Override
    public void onClick(View view) {
        JMProject_AndroidApp.toast("Karaoke Start!");
    }
}

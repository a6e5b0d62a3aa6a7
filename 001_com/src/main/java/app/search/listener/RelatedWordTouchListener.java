/*
 * Hides the keyboard for the current content whenever a related word is touched.
 */
package app.search.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.sm1.EverySing.lib.Tool_App;

/**
 * 터치하면 키보드를 숨긴다.
 */
public class RelatedWordTouchListener implements View.OnTouchListener {
    @NonNull
    public final RelatedWordLayout owner;

    public RelatedWordTouchListener(@NonNull RelatedWordLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Tool_App.hideKeyboardForContent(Tool_App.getCurrentMLContent());
        // Returning false leaves the event unconsumed, so the view's click listener still runs.
        return false;
    }
}

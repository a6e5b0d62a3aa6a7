/*
 * Base for the app's dialogs: it picks the content and theme, then dims the window behind. Each
 * constructor calls setMLContent after the superclass constructor and edits the window only when
 * both the dialog and its window exist. The deprecated no-argument constructor uses a loading
 * content, dims heavily and routes key presses to onKey. onKey turns the volume keys into
 * music-volume changes with the system volume UI shown.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

public class Dialog__Parent<T extends Dialog__Parent<?>> extends Dialog__Progenitor<T> implements DialogInterface.OnKeyListener {
    @Deprecated
    public Dialog__Parent() {
        super( new MLContent_Loading() );
        setMLContent();

        if ( getDialog() != null && getDialog().getWindow() != null ) {
            getDialog().setOnKeyListener(this);

            WindowManager.LayoutParams lpWindow = getDialog().getWindow().getAttributes();
            // Assigned rather than OR-ed, so the dim flag replaces whatever window flags were set
            // before.
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // 0.88 of full dimming; the two-content constructor uses 0.3 for a lighter backdrop.
            lpWindow.dimAmount = 0.88f;
            getDialog().getWindow().setAttributes(lpWindow);
        }
    }

    public T setDialogTitle( String title ) {
        getDialog().setTitle(title);

        // Unchecked cast to the subclass type so setters can be chained.
        return (T) this;
    }

    public T setTitleText(String title) {
        return setDialogTitle(title);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        AudioManager audio = (AudioManager) getDialog().getContext().getSystemService(Context.AUDIO_SERVICE);

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume changes only on ACTION_DOWN, but both down and up events return true. So
                // one press changes the volume once, and default key handling never sees it.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
        }

        // Any other key is left to default handling, for example back.
        return false;
    }

    public Dialog__Parent(MLContent mlContent_forStyle) {
        // Uses the app's current content as the parent content.
        this(Tool_App.getCurrentMLContent(), mlContent_forStyle);
    }

    public Dialog__Parent(MLContent mlContentParent, MLContent mlContent_forStyle) {
        super( mlContentParent, mlContent_forStyle, R.style.Theme_Dialog_Basic );
        setMLContent();

        if ( getDialog() != null && getDialog().getWindow() != null ) {
            WindowManager.LayoutParams lpWindow = getDialog().getWindow().getAttributes();
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Lighter dimming than the other two constructors; no key listener is registered here.
            lpWindow.dimAmount = 0.3f;
            getDialog().getWindow().setAttributes(lpWindow);
        }
    }

    public Dialog__Parent(MLContent mlContentForStyle, int themeResId) {
        // Like the two-content constructor but with a caller-chosen theme and the heavier 0.88
        // dimming; no key listener is registered.
        super( Tool_App.getCurrentMLContent(), mlContentForStyle, themeResId );
        setMLContent();


        if ( getDialog() != null && getDialog().getWindow() != null ) {
            WindowManager.LayoutParams lpWindow = getDialog().getWindow().getAttributes();
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lpWindow.dimAmount = 0.88f;
            getDialog().getWindow().setAttributes(lpWindow);
        }
    }
}

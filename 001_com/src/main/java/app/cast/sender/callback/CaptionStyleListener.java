package app.cast.sender.callback;

import android.view.accessibility.CaptioningManager;

import d.h.b.d.d.h0;
import d.h.b.d.d.k_2;
import d.h.b.d.f.n.e_2;
import d.h.b.e.a.a.h.n.c;
import d.h.b.e.a.a.k.b;

import java.util.Locale;

/**
 * Passes system caption setting changes on to the session's listeners and the receiver.
 */
public class CaptionStyleListener extends CaptioningManager.CaptioningChangeListener {
    public final CastSession owner;
    public CaptionStyleListener(CastSession session) {
        owner = session;
    }

    /**
     * Called when the user's preferred locale changes.
     *
     * @param locale The user's preferred captioning locale.
     */
    @Override
    public void onLocaleChanged(Locale locale) {
        b.a(CastSession.TAG, "onTextTrackLocaleChanged() reached");
        for (c listener : owner.listeners) {
            listener.j(locale);
        }
    }

    /**
     * Called when the user's font scale changes.
     *
     * @param fontScale The user's font scale, where {@code 1.0} indicates a
     *                  standard-sized font.
     */
    @Override
    public void onFontScaleChanged(float fontScale) {
        // The fontScale argument is ignored; the full current style is reread and applied again.
        owner.applyCaptionStyle(owner.captionStyle.d());
    }

    /**
     * Called when the user's preferred captioning style changes.
     *
     * @param userStyle The user's preferred captioning style.
     */
    @Override
    public void onUserStyleChanged(CaptioningManager.CaptionStyle userStyle) {
        // The userStyle argument is ignored for the same reason: the full current style is reread
        // and applied again.
        owner.applyCaptionStyle(owner.captionStyle.d());
    }

    /**
     * Called when the user's preferred captioning enabled state changes.
     *
     * @param enabled The user's preferred captioning enabled state.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        b.a(CastSession.TAG, "onTextTrackEnabledChanged() reached");
        if (!enabled) {
            // clear the active tracks on the receiver
            long[] trackIds = new long[0];
            k_2 player = owner.remoteMediaPlayer;
            // Sent only when a player exists and player.c() is non-null; otherwise only the
            // listeners hear of the change.
            if (player != null && player.c() != null) {
                k_2 currentPlayer = owner.remoteMediaPlayer;
                e_2 apiClient = owner.apiClient;
                apiClient.i(new h0(currentPlayer, apiClient, trackIds)).b(new TrackResultListener(owner));
            }
        }
        // Listeners are notified whether or not the clear request was sent.
        for (c listener : owner.listeners) {
            listener.g(enabled);
        }
    }
}

/*
 * Passes a value taken from each received result to every listener registered on the owning
 * CastSession, in list order.
 */
package app.cast.sender.callback;

import d.h.b.d.f.n.h_2;
import d.h.b.d.f.n.i_2;
import d.h.b.e.a.a.h.n.c;

public class TrackListenerNotifier implements i_2 {
    public final CastSession owner;
    public TrackListenerNotifier(CastSession session) {
        owner = session;
    }

    @Override
    public void a(h_2 result) {
        for (c listener : owner.listeners) {
            listener.s(result.i().b);
        }

    }
}

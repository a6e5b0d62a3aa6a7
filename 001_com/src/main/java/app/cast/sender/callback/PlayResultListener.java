package app.cast.sender.callback;

import com.sm1.EverySing.R;

import d.h.b.d.f.n.h_2;
import d.h.b.d.f.n.i_2;

/**
 * Success is silent; only a failed play result shows an error to the user.
 */
public class PlayResultListener implements i_2 {
    public final CastSession owner;
    public PlayResultListener(CastSession session) {
        owner = session;
    }

    @Override
    public void a(h_2 result) {
        if (!result.i().n0()) {
            owner.showError(R.string.ccl_failed_to_play, result.i().b);
        }
    }
}

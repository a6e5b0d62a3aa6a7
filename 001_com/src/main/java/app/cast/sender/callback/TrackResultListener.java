package app.cast.sender.callback;

import d.h.b.d.f.n.h_2;
import d.h.b.d.f.n.i_2;
import d.h.b.e.a.a.k.b;

import app.util.text.StringUtils;

/**
 * Only logs the track result; nothing reaches the user on failure.
 */
public class TrackResultListener implements i_2 {
	
	/**
	 * The session argument is ignored; this listener holds no owner.
	 */
	public TrackResultListener(CastSession setTrackResultListener) {
    }

    @Override
    public void a(h_2 result) {
    	
		String resultLog = StringUtils.newBuilderWithString("Setting track result was successful? ").append(result.i().n0()).toString();
		b.a(CastSession.TAG, resultLog);
		if (!result.i().n0()) {
			b.a(CastSession.TAG, StringUtils.newBuilderWithString("Failed since: ").append(result.i()).append(" and status code:").append(result.i().b).toString());
		}
    }
}

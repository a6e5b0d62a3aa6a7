/*
 * Full-screen activity that plays one video whose ID comes from the "VideoID" intent extra.
 * onCreate builds a vertical, centered LinearLayout, creates playerView and hands it a listener
 * with two callbacks. Callback a stores and configures the player, registers this activity for its
 * events and passes it the video ID. Callback b shows a toast chosen by the result's ordinal and
 * always finishes the activity.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;

public class YoutubePlayerActivity extends d.h.b.g.a.b implements d.h.b.g.a.d_2.c {
    public static final String IntentExtra_VideoID_String = "VideoID";
    public d.h.b.g.a.g_2 playerView;
    public d.h.b.g.a.d_2 player;
    public LinearLayout container = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN, so there is no title bar or
        // status bar; both calls come before setContentView, which requestWindowFeature requires.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        this.container = new LinearLayout(this);
        // 1 is LinearLayout.VERTICAL and 17 is Gravity.CENTER.
        this.container.setOrientation(1);
        this.container.setGravity(17);
        setContentView(this.container);
        this.playerView = new d.h.b.g.a.g_2(this);
        d.h.b.g.a.d_2.b initializedListener = new d.h.b.g.a.d_2.b() {
            @Override
            public void a(d.h.b.g.a.d_2.d_3 youTubePlayerProvider, d.h.b.g.a.d_2 youTubePlayer, boolean wasRestored) {
                YoutubePlayerActivity.this.player = youTubePlayer;
                try {
                    ((d.h.b.g.a.h.n_2) youTubePlayer).b.x5(1);
                } catch (RemoteException e) {
                    throw new d.h.b.g.a.h.k_2(e);
                }
                d.h.b.g.a.h.n_2 listenerTarget = (d.h.b.g.a.h.n_2) YoutubePlayerActivity.this.player;
                try {
                    // this activity receives the player's state events
                    listenerTarget.b.E4(new d.h.b.g.a.h.m_2(listenerTarget, YoutubePlayerActivity.this));
                } catch (RemoteException e) {
                    throw new d.h.b.g.a.h.k_2(e);
                }
                try {
                    ((d.h.b.g.a.h.n_2) YoutubePlayerActivity.this.player).b.U5(false);
                } catch (RemoteException e) {
                    throw new d.h.b.g.a.h.k_2(e);
                }
                // Reads the same key as IntentExtra_VideoID_String; a missing extra gives null.
                String videoId = YoutubePlayerActivity.this.getIntent().getStringExtra("VideoID");
                try {
                    ((d.h.b.g.a.h.n_2) YoutubePlayerActivity.this.player).b.t5(videoId, 0);
                } catch (RemoteException e) {
                    throw new d.h.b.g.a.h.k_2(e);
                }
            }

            @Override
            public void b(d.h.b.g.a.d_2.d_3 provider, d.h.b.g.a.c result) {
                // Ordinals 1, 2, 3, 5 and 6 show the service error; 4 shows the update-app
                // message; 7, 8, 10 and 11 show a fixed message; 9 reports an unstable connection;
                // 0 or any other value shows nothing.
                switch (result.ordinal()) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        JMProject_AndroidApp.toastL(LSA.Error.ErrorOccurredOnYoutubeService.get());
                        break;
                    case 4:
                        JMProject_AndroidApp.toastL(LSA.Error.PleaseUpdateYoutubeApplication.get());
                        break;
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                        JMProject_AndroidApp.toastL("개발단 문제 발생");
                        break;
                    case 9:
                        JMProject_AndroidApp.toastL(LSA.Error.UnstableConnection.get());
                        break;
                    default:
                        break;
                }
                // Runs for every ordinal, including those that show no toast.
                YoutubePlayerActivity.this.finish();
            }
        };
        d.h.b.d.f.u.c.c("YOUR_YOUTUBE_DEVELOPER_KEY", "Developer key cannot be null or empty");
        this.playerView.c_3.b(this.playerView, "YOUR_YOUTUBE_DEVELOPER_KEY", initializedListener);
        // -1 is MATCH_PARENT for both dimensions, so the player fills the container.
        this.container.addView(this.playerView, new LinearLayout.LayoutParams(-1, -1));
    }
}

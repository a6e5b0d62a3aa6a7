package app.singing.eval;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import app.analytics.PermissionRequester;

import d.i.a.b;

import java.util.ArrayList;

/**
 * Chains two requests: record audio first, then storage.
 */
public class SaveChainFirstListener implements b {
    public final b delegate;

    /**
     * The activity argument is not kept.
     */
    public SaveChainFirstListener(SingOptionMain activity, b delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(ArrayList<String> requestdPermissions) {
        // A(…) from any stage forwards the same list to the delegate and ends the chain.
        delegate.a(requestdPermissions);
    }

    @Override
    public void b() {
        // Each request is posted rather than run inline, so it starts from a later run of the
        // posted queue, not inside the caller's callback.
        JMProject_AndroidApp.post(new Runnable() {
            @Override
            public void run() {
                PermissionRequester.requestRecordAudio(new b() {
                    @Override
                    public void a(ArrayList<String> requestdPermissions) {
                        delegate.a(requestdPermissions);
                    }

                    @Override
                    public void b() {
                        JMProject_AndroidApp.post(new Runnable() {
                            @Override
                            public void run() {
                                PermissionRequester.requestStorage(new b() {
                                    @Override
                                    public void a(ArrayList<String> requestdPermissions) {
                                        delegate.a(requestdPermissions);
                                    }

                                    @Override
                                    public void b() {
                                        // delegate.b() is reached only after both requests have
                                        // ended in b().
                                        delegate.b();
                                    }
                                }, PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
                            }
                        });
                    }
                });
            }
        });
    }
}

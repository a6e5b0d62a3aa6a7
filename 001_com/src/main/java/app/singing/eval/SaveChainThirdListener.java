package app.singing.eval;

import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import app.analytics.PermissionRequester;

import d.i.a.b;

import java.util.ArrayList;

/**
 * Same as the second listener, but the storage request is made at once.
 */
public class SaveChainThirdListener implements b {
    public final b delegate;

    public SaveChainThirdListener(SingOptionMain activity, b delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(ArrayList<String> requestdPermissions) {
        delegate.a(requestdPermissions);
    }

    @Override
    public void b() {
        // Runs on whatever thread called b(), with no post first.
        PermissionRequester.requestStorage(new b() {
            @Override
            public void a(ArrayList<String> requestdPermissions) {
                delegate.a(requestdPermissions);
            }

            @Override
            public void b() {
                delegate.b();
            }
        }, PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
    }
}

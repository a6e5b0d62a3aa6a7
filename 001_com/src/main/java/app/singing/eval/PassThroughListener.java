package app.singing.eval;

import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;

import d.i.a.b;

import java.util.ArrayList;

/**
 * Forwards both callbacks unchanged, with no request of its own.
 */
public class PassThroughListener implements b {
    public final b delegate;

    /**
     * The activity argument is not kept.
     */
    public PassThroughListener(SingOptionMain activity, b delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(ArrayList<String> requestdPermissions) {
        delegate.a(requestdPermissions);
    }

    @Override
    public void b() {
        delegate.b();
    }
}

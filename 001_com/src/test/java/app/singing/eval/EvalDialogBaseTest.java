package app.singing.eval;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A subclass of the rating dialog base can be built on its screen and shown.
@RunWith(RobolectricTestRunner.class)
public class EvalDialogBaseTest {

    @Test
    public void subclassCanBeBuiltAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        EvalDialogBase dialog = new EvalDialogBase(activity) {};
        dialog.show();

        assertTrue(dialog.isShowing());
    }
}

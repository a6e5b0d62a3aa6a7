package app.singing.eval;

import android.app.Dialog;
import android.content.Context;

public class EvalDialogBase extends Dialog {
    /**
     * The protected constructor takes the subclass's Context, so only subclasses can create it.
     */
    protected EvalDialogBase(Context context) {
        super(context);
    }
}

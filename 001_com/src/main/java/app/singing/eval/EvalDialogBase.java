package app.singing.eval;

import android.app.Dialog;

public class EvalDialogBase extends Dialog {
    /**
     * The protected constructor passes a null Context, so only subclasses can create it.
     */
    protected EvalDialogBase() {
        super(null);
    }
}

/*
 * Click handler that builds a new booster dialog on every tap, using the main screen's content and
 * the boost description its presenter holds at tap time.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.GNB05_My.dialog.DialogBooster;

public class BoosterDialogClick implements View.OnClickListener {
    public final My_main_v myMain;

    public BoosterDialogClick(My_main_v myMain) {
        this.myMain = myMain;
    }

    @Override
    public void onClick(View view) {
        final DialogBooster boostDialog = new DialogBooster(myMain.getMLContent(), myMain.presenter.boostInfo.mDescription);
        boostDialog.show();
    }
}

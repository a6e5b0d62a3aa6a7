/*
 * Cancel button for the favorite screen's folder dialog; it only dismisses the dialog.
 */
package app.sing.listener;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;

public class FavoriteDialogCancelListener implements View.OnClickListener {
    public final SingMyKaraokeFavoriteMain main;
    public FavoriteDialogCancelListener(SingMyKaraokeFavoriteMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.dialog.dismiss();
    }
}

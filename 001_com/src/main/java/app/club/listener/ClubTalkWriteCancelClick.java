/*
 * Click handler that only dismisses the talk write dialog and leaves the write content open.
 */
package app.club.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubTalkWrite;

public class ClubTalkWriteCancelClick implements View.OnClickListener {

    public final ClubTalkWrite write;
    public final DialogBasic dialog;

    public ClubTalkWriteCancelClick(ClubTalkWrite write, DialogBasic dialog) {
        this.write = write;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

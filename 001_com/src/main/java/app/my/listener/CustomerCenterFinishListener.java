/*
 * Click handler that dismisses the dialog and then ends the customer center activity, in the same
 * order as the exit listener.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingCustomerCenter;

public class CustomerCenterFinishListener implements View.OnClickListener
{
    public final SettingCustomerCenter center;
    public final DialogBasic dialog;
    
    public CustomerCenterFinishListener(SettingCustomerCenter center, DialogBasic dialog)
    {
        this.center = center;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        // The dialog goes first, while the activity that hosts it has not yet been told to finish.
        dialog.dismiss();
        center.getMLActivity().finish();
    }
}

/*
 * Click handler that closes the given dialog and then finishes the customer center's activity.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingCustomerCenter;

public class CustomerCenterExitListener implements View.OnClickListener
{
    public final SettingCustomerCenter center;
    public final DialogBasic dialog;
    
    public CustomerCenterExitListener(SettingCustomerCenter center, DialogBasic dialog)
    {
        this.center = center;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        // Dismissing before finish() closes the dialog while its activity is still alive.
        dialog.dismiss();
        center.getMLActivity().finish();
    }
}

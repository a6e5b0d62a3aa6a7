/*
 * Click handler that only dismisses the given dialog, leaving the activity running, whereas the
 * exit and finish listeners also close it.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB05_My.SettingCustomerCenter;

public class CustomerCenterDismissListener implements View.OnClickListener
{
    public final SettingCustomerCenter center;
    public final DialogBasic dialog;
    
    public CustomerCenterDismissListener(SettingCustomerCenter center, DialogBasic dialog)
    {
        this.center = center;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}

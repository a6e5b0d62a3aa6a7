/*
 * Click handler that logs an analytics event and opens the ItemShop content, unless the user may
 * not purchase here, in which case it only shows a toast.
 */
package app.my.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class VipMonthlyClick implements View.OnClickListener
{
    public final My_main_v main;
    
    public VipMonthlyClick(My_main_v main)
    {
        this.main = main;
    }
    
    @Override
    public void onClick(View v)
    {
        // Blocks only a non-VIP user in a country not marked sellable; a VIP user passes even
        // there, and any user passes in a sellable country.
        if(!Manager_User.checkVip() && !Manager_Pref.CZZ_Is_Sellable_Country.get())
        {
            JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
            return;
        }
        
        AnalyticsEvents.logEvent("more_banner_vip_monthly");
        ContentStack.openContent(new ItemShop(false, 0, true, false));
    }
}

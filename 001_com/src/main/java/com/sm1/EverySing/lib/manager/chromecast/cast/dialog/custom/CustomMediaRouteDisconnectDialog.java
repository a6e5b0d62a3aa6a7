/*
 * Confirms ending the cast session. The title, body and submit label are all taken from LSA2
 * Chromecast strings. Submit calls disconnect on the ChromecastManager singleton and then
 * dismisses the dialog.
 */
package com.sm1.EverySing.lib.manager.chromecast.cast.dialog.custom;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;

import app.analytics.ChromecastManager;

public class CustomMediaRouteDisconnectDialog extends DialogBasic
{
    public CustomMediaRouteDisconnectDialog(MLContent where)
    {
        super(where);
        this.titleView.setText(LSA2.Chromecast.Connection3.get());
        this.setContentHtml(LSA2.Chromecast.Connection6.get());
        this.submitButton.setText(LSA2.Chromecast.Connection5.get());
        this.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
            @Override
            public void onDialogResult(DialogBasic dialog) {
                ChromecastManager.getInstance().disconnect();
                dialog.dismiss();
            }
        });
    }
}

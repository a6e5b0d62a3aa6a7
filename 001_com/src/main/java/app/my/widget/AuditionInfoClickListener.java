/*
 * Click handler for the audition apply form that only shows a localized toast when tapped.
 */
package app.my.widget;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;

public class AuditionInfoClickListener implements View.OnClickListener {
    //  Instance
    public final MyAuditionApplyFormLayout layout;

    public AuditionInfoClickListener(MyAuditionApplyFormLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The message comes from LSA2.My.Audition37_5; nothing on the form is read or changed.
        JMProject_AndroidApp.toast(LSA2.My.Audition37_5.get());
    }
}

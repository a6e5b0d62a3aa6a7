/*
 * On a click, hands the nation names of a MyAuditionApplyFormLayout and a DialogInterface callback
 * to the builder. When the callback gets an index, it records the nation and clears any chosen
 * city. It then requests that nation's city list, with the response going to
 * MyAuditionApplyFormLayout$11 built on the form, and dismisses the dialog.
 */
package app.my.widget;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;
import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout$11;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Audition_City_Get_List;

public class NationPickClickListener implements View.OnClickListener
{
    public final MyAuditionApplyFormLayout layout;

    public NationPickClickListener(MyAuditionApplyFormLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        f.b.k.g_2.a builder = new f.b.k.g_2.a( this.layout.getContext() );

        builder.a.f = LSA2.My.Audition37_3.get();

        CharSequence[] items = this.layout.nationNames;

        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // which indexes both nationNames here and countryList below, so the two must list
                // the same nations in the same order. For which 1, nationNames[1] is shown and the
                // UUID of countryList.get(1) is sent.
                NationPickClickListener.this.layout.nationPickTextView.setText(NationPickClickListener.this.layout.nationNames[which]);
                NationPickClickListener.this.layout.selectedNationIndex = which;
                // The city index drops to -1 and the city text is cleared, because any earlier
                // city belonged to the previous nation.
                NationPickClickListener.this.layout.selectedCityIndex = -1;
                NationPickClickListener.this.layout.cityPickTextView.setText(null);

                // Load the cities of the chosen nation
                MyAuditionApplyFormLayout formLayout = NationPickClickListener.this.layout;
                JMM_Audition_City_Get_List message = new JMM_Audition_City_Get_List();
                // Reads selectedNationIndex, so it depends on the assignment above running first.
                message.Call_AuditionCountryUUID = formLayout.countryList.get(formLayout.selectedNationIndex).mAuditionCountryUUID;
                message.Call_AuditionUUID = formLayout.auditionUUID;
                Tool_App.createRequest(message).setResultListener(new MyAuditionApplyFormLayout$11(formLayout)).start();
                dialog.dismiss();
            }
        };

        AlertController.b dialogParams = builder.a;
        dialogParams.q = items;
        dialogParams.s = onClickListener;

        builder.c();
    }
}

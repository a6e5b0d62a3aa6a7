/*
 * On a click, hands the city names of a MyAuditionApplyFormLayout and a DialogInterface callback
 * to the builder. When the callback gets an index, it writes that city name into the form's city
 * field, records the index as selectedCityIndex and dismisses the dialog.
 */
package app.my.widget;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;

public class CityPickClickListener implements View.OnClickListener
{
    public final MyAuditionApplyFormLayout layout;

    public CityPickClickListener(MyAuditionApplyFormLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v)
    {
        f.b.k.g_2.a builder = new f.b.k.g_2.a( this.layout.getContext() );

        // items is the same cityNames array the callback indexes, so which maps straight to a
        // name. For which 2, cityNames[2] is shown and selectedCityIndex becomes 2.
        CharSequence[] items = this.layout.cityNames;

        builder.a.f = LSA2.My.Audition37_7.get();

        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                CityPickClickListener.this.layout.cityPickTextView.setText( CityPickClickListener.this.layout.cityNames[which]);
                CityPickClickListener.this.layout.selectedCityIndex = which;
                dialog.dismiss();
            }
        };

        AlertController.b dialogParams = builder.a;;
        dialogParams.q = items;
        dialogParams.s = onClickListener;

        builder.c();
    }
}

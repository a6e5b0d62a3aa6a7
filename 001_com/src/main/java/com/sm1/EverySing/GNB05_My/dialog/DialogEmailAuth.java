/*
 * Dialog, opened on whatever MLContent is current, that asks the user to request an authentication
 * email. Its title, two HTML-formatted paragraphs and submit label come from the localized string
 * tables. Submitting sends the request for the signed-in user and closes the dialog at once.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.Common.dialog.DialogBasic2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail;
import com.cyrerio.everysing.server.structure.LSA2;

public class DialogEmailAuth extends DialogBasic2 {
    /**
     * Takes no parent because it attaches to Tool_App.getCurrentMLContent().
     */
    public DialogEmailAuth()
    {
        super( Tool_App.getCurrentMLContent() );

        setTitle2( Common.Bagde23.get() );

        // A null label hides the submit button, which leaves this dialog with no way to send the
        // request.
        String submitText = Common.Bagde25.get();
        if( submitText != null)
        {
            submitButton.setText( submitText );
        }
        else {
            submitButton.setVisibility(View.GONE);
        }


        LayoutInflater inflater = (LayoutInflater) this.getMLActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate( R.layout.dialog_email_auth_layout, getRoot(), false);

        ((TextView)view.findViewById(R.id.dialog_email_auth_layout_1st_textview)).setText(Html.fromHtml(LSA2.Common.Bagde24_1.get()));

        ((TextView)view.findViewById(R.id.dialog_email_auth_layout_2nd_textview)).setText(Html.fromHtml(LSA2.Common.Bagde24_2.get()));

        // contentLayout is the body area supplied by DialogBasic2.
        contentLayout.addView(view);

        setOnSubmitListener(new OnDialogResultListener() {
            public void submit()
            {
                JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail msg = new JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail();
                // The request carries the user object held in Manager_User.userData.
                msg.Call_User = Manager_User.userData.mUser;

                // The sender is started but not awaited, so the dialog closes before any reply,
                // and nothing here reacts to the outcome.
                Tool_App.createJMMSender( msg ).start();

                DialogEmailAuth.this.dismiss();
            }

            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                submit();
            }
        });
    }
}

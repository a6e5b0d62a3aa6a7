package com.sm1.EverySing.GNB05_My;

import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2$Common;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;

import app.my.listener.ResultStateMarker;

/**
 * Shows the donatable tambourine count once it has been fetched.
 */
public class MyTambourinePresenter$3 implements OnJMMResultListener {
    public final MyTambourinePresenter presenter;

    public MyTambourinePresenter$3(MyTambourinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(JMM _tJMM) {
        JMM_User_Tambourine_Get responseMessage = (JMM_User_Tambourine_Get) _tJMM;
        // On success the donatable count is written to the text view, but only if the root
        // container contains that view. Otherwise the result is dropped.
        if (responseMessage.isSuccess()) {
            ResultStateMarker marker = this.presenter.view;
            SNTambourineInfo info = responseMessage.Reply_TambourineInfo;
            // presenter.view must be a MyTambourineView, or this cast throws a ClassCastException.
            MLContent content = (MyTambourineView) marker;
            if (content.getRootContainer().findViewById(R.id.my_coin_main_my_tambourine_textview) != null) {
                ((TextView) content.getRootContainer().findViewById(R.id.my_coin_main_my_tambourine_textview))
                        .setText(Tool_App.formatNumber(info.mTambourine_Donatable));
            }
        } else {
            String message = responseMessage.Reply_ZZ_ResultMessage;
            // Falls back to a generic dialog message when the server message is null or empty.
            JMProject_AndroidApp.toast(message == null || message.isEmpty() ? LSA2$Common.Dialog18.get() : message);
        }
    }
}

/*
 * Turns the server's reply to a donation insert request into a listener outcome and a toast. A
 * transport failure or a nonzero result code reports NO_DATA with the presenter's content, and
 * result code 0 reports completion.
 */
package app.donator.drawer;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.lib.donation.DonationPresenter;
import com.cyrerio.everysing.server.message.JMM_Donate_Insert;
import com.cyrerio.everysing.server.structure.LSA2;

import app.network.callback.LoadingCallback;
import app.network.request.ResponseCallback;

public class DonateInsertCallback extends ResponseCallback<JMM_Donate_Insert> {

    public final DonationPresenter presenter;
    public final LoadingCallback listener;

    public DonateInsertCallback(DonationPresenter presenter, LoadingCallback listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable e, String response) {
        this.listener.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.content);
        JMProject_AndroidApp.toast(LSA2.Contest.Donate6.get());
    }

    @Override
    public void onSuccess(JMM_Donate_Insert result) {
        JMM_Donate_Insert msg = result;
        if (msg.Reply_ResultCode == 0) {
            // The false flag is passed to onComplete unchanged; success is judged only by
            // Reply_ResultCode being 0.
            this.listener.onComplete(false, this.presenter.content);
            JMProject_AndroidApp.toast(LSA2.Contest.Donate5.get());
        } else {
            this.listener.onFailed(LoadingCallback.ErrorType.NO_DATA, this.presenter.content);
            String message = msg.Reply_ZZ_ResultMessage;
            // Prefers the server's own message; a null or empty one falls back to the same generic
            // failure text that onFailure shows.
            JMProject_AndroidApp.toast(message != null && !message.isEmpty() ? message : LSA2.Contest.Donate6.get());
        }
    }
}

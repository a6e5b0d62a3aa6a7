/*
 * Presenter for the donation and reward screen: start selects the first tab and fetches the user's
 * donated tambourine figures, and a successful reply is passed to the view's two setters. Only
 * start causes work, since destroy, pause and resume are empty. The view given to the constructor
 * is used for every reply.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import android.util.Log;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB05_My.contract.DonationRewardContract;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Donated_Tambourine_Get;

public class DonationRewardPresenter implements DonationRewardContract.DonationRewardPresenter {
    private DonationRewardContract.DonationRewardView mView = null;

    public DonationRewardPresenter(DonationRewardContract.DonationRewardView pView){
        mView = pView;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

        //탭버튼 설정
        mView.showTab(0);


        // Tab selection happens before the request, so the first tab is shown even when the reply
        // fails or never comes.
        getDataFromServer();
    }

    /**
     * The reply is forwarded only when isSuccess holds, so a failed reply never reaches the view.
     * Donation data is always set before reward data.
     */
    @Override
    public void getDataFromServer() {
        // A new message is built for each call, so repeated calls send independent requests and no
        // reply is cached here.
        Tool_App.createSender(new JMM_User_Donated_Tambourine_Get())
                .setResultListener(new OnJMMResultListener<JMM_User_Donated_Tambourine_Get>() {
                    @Override
                    public void onResult(JMM_User_Donated_Tambourine_Get pResult) {
                        // This log line runs for every reply, failed ones included, because it
                        // comes before the success check.
                        Log.i("xxxx", "JMM_User_Donated_Tambourine_Get");
                        if (!pResult.isSuccess()) {
                            return;
                        }

                        Log.i("xxxx", "jmm_user_donated_tambourine_get.Reply_TotalTambourine: " + pResult.Reply_TotalTambourine);
                        Log.i("xxxx", "jmm_user_donated_tambourine_get.Reply_ExchangableTambourine: " + pResult.Reply_ExchangableTambourine);
                        Log.i("xxxx", "jmm_user_donated_tambourine_get.Reply_ExchangedTambourine: " + pResult.Reply_ExchangedTambourine);
                        Log.i("xxxx", "jmm_user_donated_tambourine_get.Reply_WillExpireTambourine: " + pResult.Reply_WillExpireTambourine);
                        Log.i("xxxx", "jmm_user_donated_tambourine_get.Reply_DonatedWebURL: " + pResult.Reply_DonatedWebURL);
                        Log.i("xxxx", "jmm_user_donated_tambourine_get.Reply_PrizeWebURL: " + pResult.Reply_PrizeWebURL);

                        // The view receives the five donation values in the order the contract
                        // declares: total, exchangeable, exchanged, will-expire, then the donated
                        // page URL.
                        mView.setDonationData(
                                pResult.Reply_TotalTambourine,
                                pResult.Reply_ExchangableTambourine,
                                pResult.Reply_ExchangedTambourine,
                                pResult.Reply_WillExpireTambourine,
                                pResult.Reply_DonatedWebURL
                        );

                        mView.setRewardData(
                                pResult.Reply_PrizeWebURL
                        );
                    }
                })
                .start();
    }




}

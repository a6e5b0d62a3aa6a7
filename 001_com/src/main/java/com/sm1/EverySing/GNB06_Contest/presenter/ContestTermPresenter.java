/*
 * Sends the two server requests of the contest terms screen: fetching a contest's terms and
 * storing which terms the user agreed to. Each request is a JMM message filled with its call
 * fields, sent through Tool_App.createSender and answered asynchronously through an
 * OnJMMResultListener. The presenter methods report results to the ContestTermView passed at
 * construction, while the two nested listeners deliver the same results to the delegate of a
 * ContestApplyViewHolder. A result code of 0 means success; on failure the terms fetch toasts the
 * server's message and the agreement store reports false.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import com.sm1.EverySing.GNB06_Contest.view.ContestTermView;

import app.contest.apply.ContestApplyViewHolder;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB06_Contest.contract.ContestTermContract;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Terms_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_User_Terms_Insert;
import com.cyrerio.everysing.server.structure.SNContestTerms;

public class ContestTermPresenter implements ContestTermContract.ContestTermPresenter {

    private ContestTermContract.ContestTermView mView = null;

    public ContestTermPresenter(ContestTermContract.ContestTermView v) {
        mView = v;
    }

    @Override
    public void getContestTermsList(long nContestUUID) {
        JMM_Contest_Terms_Get_List jmm = new JMM_Contest_Terms_Get_List();
        jmm.Call_ContestUUID = nContestUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Contest_Terms_Get_List>() {
            @Override
            public void onResult(JMM_Contest_Terms_Get_List jmm) {
                // For a non-zero result code the server message is only toasted, and the view is
                // not called.
                if(jmm.Reply_ZZ_ResultCode == 0){
                    if(jmm.Reply_Terms.size() > 0){
                        mView.setContestTerms(jmm.Reply_Terms);
                    }
                    else {
                        // An empty terms list reaches the view as null, not as an empty vector.
                        mView.setContestTerms(null);
                    }
                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }

    @Override
    public void setContestTermsAgree(long nContestUUID, JMVector<SNContestTerms> userTerms) {
        JMM_Contest_User_Terms_Insert jmm = new JMM_Contest_User_Terms_Insert();
        jmm.Call_ContestUUID = nContestUUID;
        jmm.Call_UserTerms = userTerms;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Contest_User_Terms_Insert>() {
            @Override
            public void onResult(JMM_Contest_User_Terms_Insert jmm) {
                if(jmm.Reply_ZZ_ResultCode == 0){
                    // Any non-zero result code counts as a failed agreement, and no message is
                    // shown.
                    mView.setContestAgreeResult(true);
                } else {
                    mView.setContestAgreeResult(false);
                }
            }
        }).start();
    }

    /**
     * Terms of the contest for the terms screen; an empty list reaches the screen as null.
     */
    public static class TermsListResultListener implements OnJMMResultListener<JMM_Contest_Terms_Get_List> {
        /**
         * Its delegate must be a ContestTermView, because onResult casts it without a check and
         * would throw ClassCastException otherwise.
         */
        public final ContestApplyViewHolder holder;

        public TermsListResultListener(ContestApplyViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onResult(JMM_Contest_Terms_Get_List jmm) {
            if (jmm.Reply_ZZ_ResultCode == 0) {
                ((ContestTermView) holder.delegate).showTerms(jmm.Reply_Terms.size() > 0 ? jmm.Reply_Terms : null);
            } else {
                Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
            }
        }
    }

    /**
     * The user's agreement was stored (true) or not (false); the terms screen closes with it.
     */
    public static class TermsAgreeResultListener implements OnJMMResultListener<JMM_Contest_User_Terms_Insert> {
        public final ContestApplyViewHolder holder;

        public TermsAgreeResultListener(ContestApplyViewHolder holder) {
            this.holder = holder;
        }

        /**
         * Reports only success or failure; unlike the terms listener, it shows no toast for a
         * non-zero code.
         */
        @Override
        public void onResult(JMM_Contest_User_Terms_Insert jmm) {
            ((ContestTermView) holder.delegate).finishWithResult(jmm.Reply_ZZ_ResultCode == 0);
        }
    }
}

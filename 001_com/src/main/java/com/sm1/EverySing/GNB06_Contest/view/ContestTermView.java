/*
 * Runs the contest terms-agreement step. On creation it builds the screen, wires the all-agree row
 * and the next button, and requests the term list for the static contestUuid through a message
 * task whose result listener holds the ContestApplyViewHolder. showTerms then turns each
 * SNContestTerms into an essential or optional row view. Each row is stored in termViews at the
 * same index as its entry in terms. Row clicks and the all-agree row keep allAgreeCheckBox in step
 * through updateAllAgreeState. The next button copies each row's agreement into terms and sends
 * them in a terms-insert message. The back key, finishWithResult and a failed term load all finish
 * the hosting activity with RESULT_OK and a boolean "result" extra.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestTermPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Contest_Terms_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_User_Terms_Insert;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContestTerms;

import app.contest.callback.ContestTermScreen;
import app.contest.apply.ContestApplyViewHolder;
import app.contest.ui.ContestEssentialTermView;
import app.contest.ui.ContestOptionalTermView;
import app.contest.ui.ContestTermCloseClickListener;
import app.analytics.AnalyticsEvents;

public class ContestTermView extends MLContent_Loading implements View.OnClickListener, ContestTermScreen
{
    public ContestApplyViewHolder presenter = null;
    public View rootView = null;
    public LinearLayout termContainer = null;
    public ImageView allAgreeCheckBox = null;
    /**
     * Stays null until showTerms builds the rows, so the all-agree click returns early while the
     * list is still loading.
     */
    public FrameLayout[] termViews = null;
    /**
     * Static, so every instance shares it. The one-arg constructor sets it, and the no-arg
     * constructor keeps whatever value was stored last. It is read when requesting the terms and
     * again when sending the agreements.
     */
    public static long contestUuid;
    /**
     * Holds the list passed to showTerms. Entry i belongs to termViews[i], and its mIsAgree is
     * overwritten by the next button just before the list is sent.
     */
    public JMVector<SNContestTerms> terms = null;
    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("contest_apply_step3_agreement");
        // The ContestApplyViewHolder gets this screen and is later handed to both message-task
        // result listeners.
        this.presenter = new ContestApplyViewHolder(this);
        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new ContestTermCloseClickListener(this)).setTitleText(LSA2.Contest.Apply1.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM));
        this.rootView = ((LayoutInflater)this.getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contest_term_view, null, false);
        super.addDefaultView(this.rootView);
        this.termContainer = (LinearLayout) this.rootView.findViewById(R.id.frame_contest_term_content);
        this.allAgreeCheckBox = (ImageView) this.rootView.findViewById(R.id.contest_term_view_all_agree_chb);

        this.rootView.findViewById(R.id.contest_term_view_all_agree_layout).setOnClickListener(this);

        this.rootView.findViewById(R.id.contest_term_view_next_btn).setOnClickListener(this);

        ((TextView) this.rootView.findViewById(R.id.contest_term_view_guide_txt)).setText(LSA2.Contest.Apply2.get());
        ((TextView) this.rootView.findViewById(R.id.contest_term_view_under_19)).setText(LSA2.Contest.Apply10.get());
        ((TextView) this.rootView.findViewById(R.id.contest_term_view_all_agree_txt)).setText(LSA2.Contest.Apply11.get());
        ((TextView) this.rootView.findViewById(R.id.contest_term_view_next_btn_txt)).setText(LSA2.Contest.Apply12.get());

        // Starts unchecked because no rows exist yet. updateAllAgreeState takes over once rows are
        // built.
        this.allAgreeCheckBox.setSelected(false);
        JMM_Contest_Terms_Get_List termsRequest = new JMM_Contest_Terms_Get_List();
        termsRequest.Call_ContestUUID = contestUuid;
        // The listener receives the ContestApplyViewHolder rather than this view. The request is
        // asynchronous, so termViews and terms stay null until showTerms runs.
        Tool_App.createMessageTask(termsRequest).setResultListener(new ContestTermPresenter.TermsListResultListener(this.presenter)).start();
    }

    public ContestTermView() {

    }

    public ContestTermView(long contestUuid) {
        ContestTermView.contestUuid = contestUuid;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.contest_term_view_all_agree_layout) {
            //전체동의 버튼 클릭
            if (this.termViews == null) {
                return;
            }
            // Toggles all rows together. If the box is checked, every essential and optional row
            // is cleared; otherwise every row is checked. The box is then flipped to match. Views
            // of any other type are skipped.
            if (this.allAgreeCheckBox.isSelected()) { // 현재 전체 클릭상태
                int i = 0;
                // 현재 전체동의 체크 상태이기 때문에 체크박스를 다 해제한다.
                while (i < termViews.length) {
                    if (this.termViews[i] instanceof ContestEssentialTermView) {
                        ((ContestEssentialTermView)this.termViews[i]).setSelected(false);
                    } else if (this.termViews[i] instanceof ContestOptionalTermView) {
                        ((ContestOptionalTermView)this.termViews[i]).setSelected(false);
                    }
                    i ++;
                }
                this.allAgreeCheckBox.setSelected(false);

            } else { // 현재 전체동의 해제 상태
                int i = 0;
                // 현재 전체동의 체크 해제 상태이기 때문에 체크박스를 다 체크한다.
                while (i < termViews.length) {
                    if (this.termViews[i] instanceof ContestEssentialTermView) {
                        ((ContestEssentialTermView)this.termViews[i]).setSelected(true);
                    } else if (this.termViews[i] instanceof ContestOptionalTermView) {
                        ((ContestOptionalTermView)this.termViews[i]).setSelected(true);
                    }
                    i ++;
                }
                this.allAgreeCheckBox.setSelected(true);
            }
        } else if (v.getId() == R.id.contest_term_view_next_btn) {
            //필수 약관 동의 여부를 확인한 뒤 약관 동의 내역을 서버에 전송한다.
            if (this.terms == null || this.terms.size() <= 0) {
                JMProject_AndroidApp.toast(LSA2.Common.Dialog18.get());
                return;
            }
            int i = 0;
            // Walks the rows in order and stops at the first essential row that is not selected.
            // For rows [essential selected, optional unchecked, essential unselected],
            // terms[0].mIsAgree becomes true and terms[1] becomes false. The walk then hits index
            // 2, shows the must-agree toast with that row's type string and returns without
            // sending.
            while (i < termViews.length) {
                if (this.termViews[i] instanceof ContestEssentialTermView) {
                    if (((ContestEssentialTermView)termViews[i]).isSelected() == false) { //아닌 경우가 한개라도 있다면 에러메세지를 띄움.
                        JMProject_AndroidApp.toast(String.format(getMLActivity().getString(R.string.common_must_agree), (((ContestEssentialTermView)termViews[i]).getTypeString())));
                        return;
                    } else {
                        this.terms.get(i).mIsAgree = ((ContestEssentialTermView) this.termViews[i]).selected;
                    }
                } else if (this.termViews[i] instanceof ContestOptionalTermView) {
                    this.terms.get(i).mIsAgree = ((ContestOptionalTermView) this.termViews[i]).checked;
                }
                i ++;
            }
            // Reached only when every essential row is selected, so the list being sent carries
            // agreement for all of them.
            JMM_Contest_User_Terms_Insert termsInsert = new JMM_Contest_User_Terms_Insert();
            termsInsert.Call_ContestUUID = ContestTermView.contestUuid;
            termsInsert.Call_UserTerms = this.terms;
            Tool_App.createMessageTask(termsInsert).setResultListener(new ContestTermPresenter.TermsAgreeResultListener(this.presenter)).start();
        }
    }

    @Override
    public boolean onPressed_Back() {
        // Leaving by the back key reports "result" = false to the calling activity before the
        // default back handling runs.
        Intent intent = new Intent();
        intent.putExtra("result", false);
        getMLContent().getMLActivity().setResult(Activity.RESULT_OK, intent);
        getMLContent().getMLActivity().finish();
        return super.onPressed_Back();
    }

    /**
     * Both branches set RESULT_OK, so the caller tells success from failure by the "result" extra
     * and not by the result code.
     */
    public void finishWithResult(boolean result) {
        if (result) {
            Intent intent = new Intent();
            intent.putExtra("result", true);
            getMLContent().getMLActivity().setResult(Activity.RESULT_OK, intent);
            getMLContent().getMLActivity().finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", false);
            getMLContent().getMLActivity().setResult(Activity.RESULT_OK, intent);
            getMLContent().getMLActivity().finish();
        }
    }

    public void showTerms(JMVector<SNContestTerms> termArrayList) {
        // A null list is handled like an empty one: a toast, a false result and the activity
        // finishes.
        if (termArrayList == null) {
            JMProject_AndroidApp.toast(LSA2.Common.Dialog18.get());
            Intent intent = new Intent();
            intent.putExtra("result", false);
            getMLContent().getMLActivity().setResult(Activity.RESULT_OK, intent);
            getMLContent().getMLActivity().finish();
            return;
        }
        this.terms = termArrayList;
        if (termArrayList.size() > 0) {
            // The array is sized to the list, so termViews[i] and terms.get(i) always refer to the
            // same term for the next button and the all-agree logic.
            termViews = new FrameLayout[termArrayList.size()];
            int i = 0;
            // 전체 약관을 적용한 뷰 생성
            while (i < termArrayList.size()) {
                // mIsEssential picks the row type, and the row type decides whether the next
                // button requires it to be selected.
                if (termArrayList.get(i).mIsEssential) {
                    final ContestEssentialTermView essentialView = new ContestEssentialTermView(this, termArrayList.get(i));
                    essentialView.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the checkbox child, then reads it back into the selected field
                            // so the field and the view agree. It then recomputes the all-agree
                            // box.
                            essentialView.contentView.findViewById(R.id.contest_term_view_essential_agree_chb).setSelected(!essentialView.selected);
                            essentialView.selected = essentialView.contentView.findViewById(R.id.contest_term_view_essential_agree_chb).isSelected();
                            updateAllAgreeState(ContestTermView.this);
                        }
                    });
                    this.termViews[i] = essentialView;
                    termContainer.addView(this.termViews[i]);
                } else {
                    final ContestOptionalTermView optionalView = new ContestOptionalTermView(this, termArrayList.get(i));
                    optionalView.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same toggle as the essential row, but the state is kept in the
                            // optional view's checked field.
                            optionalView.layout.findViewById(R.id.contest_term_view_optional_agree_chb).setSelected(!optionalView.checked);
                            optionalView.checked = optionalView.layout.findViewById(R.id.contest_term_view_optional_agree_chb).isSelected();
                            updateAllAgreeState(ContestTermView.this);
                        }
                    });
                    this.termViews[i] = optionalView;
                    termContainer.addView(this.termViews[i]);
                }
                i ++;
            }
        } else {
            JMProject_AndroidApp.toast(LSA2.Common.Dialog18.get());
            Intent intent = new Intent();
            intent.putExtra("result", false);
            getMLContent().getMLActivity().setResult(Activity.RESULT_OK, intent);
            getMLContent().getMLActivity().finish();
            return;
        }
    }

    /**
     * Counts the rows that report isSelected. The all-agree box is checked only when that count
     * equals the number of rows. For example, with 3 rows and 2 selected, 2 != 3, so the box is
     * cleared.
     */
    public static void updateAllAgreeState(ContestTermView contestTermView) {
        int i = 0;
        int count = 0;
        while (i < contestTermView.termViews.length) {
            if (contestTermView.termViews[i] instanceof ContestEssentialTermView) {
                if (((ContestEssentialTermView)contestTermView.termViews[i]).isSelected()) {
                    count ++;
                }
            } else if (contestTermView.termViews[i] instanceof ContestOptionalTermView) {
                if (((ContestOptionalTermView) contestTermView.termViews[i]).isSelected()) {
                    count ++;
                }
            }
            i ++;
        }
        if (count == contestTermView.termViews.length) { // 전체 체크된 상태
            contestTermView.allAgreeCheckBox.setSelected(true);
        } else {// 체크되지 않은 상태
            contestTermView.allAgreeCheckBox.setSelected(false);
        }
    }


}

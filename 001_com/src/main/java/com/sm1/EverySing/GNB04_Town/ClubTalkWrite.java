package com.sm1.EverySing.GNB04_Town;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.club.listener.ClubTalkWriteCancelClick;
import app.club.listener.ClubTalkWriteClick;
import app.club.listener.ClubTalkWriteCloseClick;
import app.club.listener.ClubTalkWriteDismissClick;
import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;
import app.core.ContentStack;

/**
 * 이 클래스는 클럽토크 작성 화면을 구현한 클래스입니다.
 */
public class ClubTalkWrite extends MLContent
{
    /**
     * 이 변수는 텍스트 입력 화면을 위한 뷰입니다.
     */
    public View descriptionView = null;

    /**
     * 이 변수는 텍스트를 입력할 수 있는 에디트 텍스트입니다.
     */
    public CommonEditTextParent descriptionEditText = null;

    /**
     * 이 변수는 공지사항 설정을 위한 레이아웃입니다.
     */
    public LinearLayout noticeLayout = null;

    /**
     * 이 변수는 공지사항 설정을 위한 체크박스입니다.
     */
    public CommonCheckboxType1 noticeCheckBox = null;

    /**
     * 이 변수는 클럽 정보에 대한 프레젠터입니다.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    /**
     * 이 변수는 입력된 클럽토크 내용을 저장합니다.
     */
    public String content = null;

    /**
     * 이 변수는 공지사항 체크 여부를 나타냅니다.
     */
    public boolean noticeChecked = false;

    /**
     * 이 변수는 금지어 존재 유무를 확인하기 위한 플래그입니다.
     */
    public boolean hasProhibitedWord = false;

    /**
     * 이 함수는 클럽 토크 작성 화면의 기본 생성자입니다.
     */
    public ClubTalkWrite()
    {
        super();
    }

    /**
     * 이 함수는 클럽 토크 작성 화면의 생성자입니다.
     * @param aClubInfoPresenter 클럽 정보
     */
    public ClubTalkWrite(ClubInfoPresenter aClubInfoPresenter)
    {
        super();
        this.aClubInfoPresenter = aClubInfoPresenter;
    }

    /**
     * 이 함수는 클럽 토크 작성 화면을 생성합니다.
     */
    @Override
    public void on0Create()
    {
        super.on0Create();

        // 상단 바 생성
        TitleBarLayout titleBarLayout = new TitleBarLayout(this.getMLActivity());
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 현재 화면 닫기
                ContentStack.popContent();
            }
        });

        String titleText = LSA2.Town.Club64.get();
        titleBarLayout.setTitleText(titleText);
        titleBarLayout.addCheckButton(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 입력된 클럽 토크 정보 저장
                content = descriptionEditText.getText().toString();
                noticeChecked = noticeCheckBox.isCheckBoxChecked();

                // 클럽 토크 내용이 있는 경우 클럽 토크 확인 다이얼로그 생성
                if (content.length() > 0)
                {
                    // 금지어 체크
                    if (BanWordFilter.INSTANCE.markBanWords(ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()),
                        getMLActivity().getResources().getColor(R.color.error_field_text),descriptionEditText.getText())) {
                        Toast.makeText(getMLActivity(), getMLActivity().getResources().getString(R.string.report_prohibited_words_msg), Toast.LENGTH_SHORT).show();
                        hasProhibitedWord = true;
                    }
                    else {
                        // 클럽 토크 확인 다이얼로그 생성
                        DialogBasic dlg = new DialogBasic(ClubTalkWrite.this.getMLContent());
                        String titleText = LSA2.Town.Club64.get();
                        dlg.titleView.setText(titleText);
                        String htmlText = LSA2.Town.Club67.get();
                        dlg.setContentHtml(htmlText);
                        dlg.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                        String cancelText = LSA2.Common.Dialog7.get();
                        dlg.cancelButton.setText(cancelText);
                        ClubTalkWriteDismissClick dismissClick = new ClubTalkWriteDismissClick(ClubTalkWrite.this, dlg);
                        TextView cancelButton = dlg.cancelButton;
                        if (cancelButton != null)
                        {
                            cancelButton.setOnClickListener(dismissClick);
                        }
                        String submitText = LSA2.Town.Club66.get();
                        dlg.submitButton.setText(submitText);
                        ClubTalkWriteClick writeClick = new ClubTalkWriteClick(ClubTalkWrite.this, dlg);
                        TextView submitButton = dlg.submitButton;
                        if (submitButton != null)
                        {
                            submitButton.setOnClickListener(writeClick);
                        }
                        dlg.show();
                    }
                }
                else
                {
                    // Club65 is also used as the edit text hint, so the toast repeats the hint.
                    String toastText = LSA2.Town.Club65.get();
                    JMProject_AndroidApp.toast(toastText);
                }
            }
        });
        this.getRoot().addView(titleBarLayout);

        // 레이아웃 인플레이터 생성
        LayoutInflater inflater = (LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.descriptionView = inflater.inflate(R.layout.club_talk_write_description, this.getRoot(), false);

        // 공지사항 설정을 위한 레이아웃 생성
        this.noticeLayout = (LinearLayout) this.descriptionView.findViewById(R.id.club_talk_description_notice_layout);

        // 공지사항 설정을 위한 체크박스 생성
        this.noticeCheckBox = (CommonCheckboxType1) this.descriptionView.findViewById(R.id.club_talk_description_notice_checkbox);

        // 클럽 토크 정보 입력을 위한 에디트 텍스트 생성
        this.descriptionEditText = (CommonEditTextParent) this.descriptionView.findViewById(R.id.club_talk_description_edittext);
        this.getRoot().addView(this.descriptionView);

        // 클럽 토크 입력 제한
        InputFilter[] filterArray = new InputFilter[1];
        // 입력 제한 글자 수 = 2000자
        filterArray[0] = new InputFilter.LengthFilter(2000);
        this.descriptionEditText.setFilters(filterArray);

        // 클럽 토크 힌트 문자열 세팅
        String hintText = LSA2.Town.Club65.get();
        this.descriptionEditText.setHint(hintText);

        //  클럽 토크 공지 여부 세팅
        String noticeCheckText = LSA2.Town.Club45.get();
        this.noticeCheckBox.setCheckBoxText(noticeCheckText);

        // 클럽 토크 공지사항 설정 클릭 이벤트 생성
        this.noticeCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The toggle reads the checkbox's own state, not the noticeChecked field.
                if (noticeCheckBox.isCheckBoxChecked())
                {
                    ClubTalkWrite.this.noticeCheckBox.setCheckBoxCheck(false);
                }
                else
                {
                    ClubTalkWrite.this.noticeCheckBox.setCheckBoxCheck(true);
                }
            }
        });

        // 공지사항 설정 여부 (클럽장만 공지사항 설정 가능)
        if (aClubInfoPresenter.club.mUser_Leader.mUserUUID == Manager_User.getUserUUID())
        {
            this.noticeLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            this.noticeLayout.setVisibility(View.GONE);
        }
        this.descriptionEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The first edit after a warning removes every mark, not only the mark on the
                // edited word.
                if (hasProhibitedWord) {
                    BanWordFilter.INSTANCE.removeBanWordSpans(editable);
                    hasProhibitedWord = false;
                }
            }
        });
    }

    /**
     * 이 함수는 클럽 토크 작성 화면에서 '뒤로 가기' 버튼을 눌렀을 때 호출됩니다.
     * @return 항상 true
     */
    @Override
    public boolean onPressed_Back()
    {
        String inputText = descriptionEditText.getText().toString();
        // Any non-empty text, even a single space, asks before discarding. Empty input closes at
        // once.
        if (inputText.length() > 0)
        {
            // 클럽 토크 작성 취소 다이얼로그 생성
            DialogBasic cancel_dlg = new DialogBasic(getMLContent());
            String titleText = LSA2.Town.Feed13.get();
            cancel_dlg.titleView.setText(titleText);
            String htmlText = LSA2.Common.Dialog4.get();
            cancel_dlg.setContentHtml(htmlText);
            cancel_dlg.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

            String cancelText = LSA2.Common.Dialog7.get();
            cancel_dlg.cancelButton.setText(cancelText);
            ClubTalkWriteCancelClick cancelClick = new ClubTalkWriteCancelClick(this, cancel_dlg);
            TextView cancelButton = cancel_dlg.cancelButton;
            if (cancelButton != null)
            {
                cancelButton.setOnClickListener(cancelClick);
            }

            String submiText = LSA2.Common.Dialog5.get();
            cancel_dlg.submitButton.setText(submiText);
            ClubTalkWriteCloseClick closeClick = new ClubTalkWriteCloseClick(this, cancel_dlg);
            TextView submitButton = cancel_dlg.submitButton;
            if (submitButton != null)
            {
                submitButton.setOnClickListener(closeClick);
            }
            cancel_dlg.show();
        }
        else
        {
            // 현재 화면을 닫기
            ContentStack.popContentWith(true);
        }
        // Returning true consumes the back press, so closing happens only through popContent or
        // the dialog listeners.
        return true;
    }
}

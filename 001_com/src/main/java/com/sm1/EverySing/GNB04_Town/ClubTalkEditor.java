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

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.club.listener.ClubTalkEditorCancelClick;
import app.club.listener.ClubTalkEditorCloseClick;
import app.club.listener.ClubTalkEditorDoneCallback;
import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;
import app.core.ContentStack;

/**
 * 이 클래스는 클럽 토크 편집 화면을 구현합니다.
 */
public class ClubTalkEditor extends MLContent_Loading
{
    /**
     * 이 변수는 클럽 토크 입력값에 대한 수정 여부를 구분하는 역할을 합니다.
     */
    public String aOriginalText = null;

    /**
     * 이 변수는 클럽 토크를 생성한 사용자 식별자를 나타냅니다.
     */
    public String aCreateUserUUID = null;

    /**
     * 이 변수는 클럽 토크 편집을 위한 뷰입니다.
     */
    public View descriptionView = null;

    /**
     * 이 변수는 클럽 토크 내용을 입력할 수 있는 에디트 텍스트입니다.
     */
    public CommonEditTextParent descriptionEditText = null;

    /**
     * 이 변수는 클럽토크 공지사항 설정을 위한 레이아웃입니다.
     */
    public LinearLayout noticeLayout = null;

    /**
     * 이 변수는 클럽 토크 공지사항 설정을 위한 체크박스입니다.
     */
    public CommonCheckboxType1 noticeCheckBox = null;

    /**
     * 이 변수는 클럽 정보 프레젠터입니다.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    /**
     * 이 변수는 클럽 토크의 공지사항 설정여부를 나타냅니다.
     */
    public boolean aInitialNoticeChecked = false;

    /**
     * 이 변수는 금지어 존재여부를 판단하기 위한 변수입니다.
     */
    public boolean hasProhibitedWord = false;

    /**
     * 이 함수는 '클럽 토크 에디터' 기본 생성자입니다.
     */
    public ClubTalkEditor()
    {
        super();
    }

    /**
     * 이 함수는 '클럽 토크 에디터' 생성자입니다.
     * @param aClubInfoPresenter 클럽 정보에 대한 프레젠터
     * @param aOriginalText 기존 클럽 토크 내용
     * @param aCreateUserUUID 사용자 UUID
     * @param initialNoticeChecked 공지사항 체크 여부
     */
    public ClubTalkEditor(ClubInfoPresenter aClubInfoPresenter ,String aOriginalText, String aCreateUserUUID, boolean initialNoticeChecked)
    {
        // aOriginalText must not be null. on0Create shows it, and both the check button and the
        // back press call equals on it.
        super();
        this.aOriginalText = aOriginalText;
        this.aCreateUserUUID = aCreateUserUUID;
        this.aInitialNoticeChecked = initialNoticeChecked;
        this.aClubInfoPresenter = aClubInfoPresenter;
    }

    /**
     * 이 함수는 클럽 토크 에디터 객체를 생성하는 역할을 합니다.
     */
    @Override
    public void on0Create()
    {
        super.on0Create();

        // 타이틀 바 생성
        TitleBarLayout titleBarLayout = new TitleBarLayout(this.getMLActivity());
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 클럽 토크 수정 창 닫기
                ContentStack.popContent();
            }
        });
        titleBarLayout.setTitleText(LSA2.Town.Club56.get());
        titleBarLayout.addCheckButton(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 클럽 토크 수정 팝업 노출
                // 수정할 내용이 없을 경우 동작 정지
                if (!aOriginalText.equals(descriptionEditText.getText().toString()))
                {
                    // 금지어 체크 (금지어 존재 시)
                    if (BanWordFilter.INSTANCE.markBanWords(ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()),
                            getMLActivity().getResources().getColor(R.color.error_field_text),descriptionEditText.getText())) {
                        Toast.makeText(getMLActivity(), getMLActivity().getResources().getString(R.string.report_prohibited_words_msg), Toast.LENGTH_SHORT).show();
                        hasProhibitedWord = true;
                        stopLoading();
                    }
                    else {
                        // 클럽 토크 수정 팝업 생성
                        DialogBasic dialog = new DialogBasic(ClubTalkEditor.this.getMLContent());
                        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                        dialog.setContentType(DialogBasic.ContentType.TEXT);
                        String titleText = LSA2.Town.Club56.get();
                        dialog.titleView.setText(titleText);
                        dialog.setContentHtml(LSA2.Town.Club62_1.get());

                        String submitText = LSA2.Town.Club63.get();
                        dialog.submitButton.setText(submitText);
                        // Only the submit button sends the change. The cancel button closes the
                        // dialog and leaves the edited text in place.
                        View.OnClickListener submitListener = (v) ->
                        {
                            // 클럽 토크에 대한 정보 변경 요청
                            submitEdit(dialog,v);
                        };
                        TextView submitButton = dialog.submitButton;
                        if (submitButton != null)
                        {
                            submitButton.setOnClickListener(submitListener);
                        }

                        String cancelText = LSA2.Common.Dialog7.get();
                        dialog.cancelButton.setText(cancelText);
                        View.OnClickListener cancelListener = (v) ->
                        {
                            dismissDialog(dialog,v);
                        };
                        TextView cancelButton = dialog.cancelButton;
                        if (cancelButton != null)
                        {
                            cancelButton.setOnClickListener(cancelListener);
                        }

                        dialog.show();
                    }
                }

            }
        });
        this.getRoot().addView(titleBarLayout);

        // 클럽 토크 편집을 위한 뷰 생성
        LayoutInflater inflater = (LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.descriptionView = inflater.inflate(R.layout.club_talk_write_description, this.getRoot(), false);

        // 클럽 토크 공지사항 설정 레이아웃
        this.noticeLayout = (LinearLayout) this.descriptionView.findViewById(R.id.club_talk_description_notice_layout);

        // 클럽 토크 공지사항 설정을 위한 체크박스
        this.noticeCheckBox = (CommonCheckboxType1) this.descriptionView.findViewById(R.id.club_talk_description_notice_checkbox);

        // 클럽 토크 편집을 위한 에디트 텍스트
        this.descriptionEditText = (CommonEditTextParent) this.descriptionView.findViewById(R.id.club_talk_description_edittext);
        this.getRoot().addView(this.descriptionView);

        // 사용자가 기존에 작성한 클럽토크 세팅
        this.descriptionEditText.setText(this.aOriginalText);

        // 클럽 토크 입력창에 글자 수 제한 설정
        InputFilter[] filterArray = new InputFilter[1];
        // Input is capped at 2000 characters. Typed or pasted text beyond that limit is dropped.
        filterArray[0] = new InputFilter.LengthFilter(2000);
        this.descriptionEditText.setFilters(filterArray);

        // 클럽 토크 내용 입력 시 힌트 문구
        String hintText = LSA2.Town.Club58.get();
        this.descriptionEditText.setHint(hintText);
        // 클럽 토크 공지사항 설정 문구
        String noticeCheckText = LSA2.Town.Club45.get();
        this.noticeCheckBox.setCheckBoxText(noticeCheckText);

        // 클럽 토크 공지사항 설정
        if (this.aInitialNoticeChecked)
        {
            this.noticeCheckBox.setCheckBoxCheck(true);
        }
        else
        {
            this.noticeCheckBox.setCheckBoxCheck(false);
        }
        this.noticeCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The new state is the inverse of whatever the checkbox currently reports.
                noticeCheckBox.setCheckBoxCheck(!isNoticeChecked());
            }
        });

        // 리더에게만 보이는 공지사항 설정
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
                // The first edit after a banned-word warning removes all marks and clears the
                // flag. A new check press is then needed to mark words again.
                if (hasProhibitedWord) {
                    BanWordFilter.INSTANCE.removeBanWordSpans(editable);
                    hasProhibitedWord = false;
                }
            }
        });
    }


    /**
     * 이 함수는 화면이 다시 표시될 때 호출됩니다.
     */
    @Override
    public void on3Resume()
    {
        super.on3Resume();
    }


    /**
     * 이 함수는 화면이 일시 정지될 때 호출됩니다.
     */
    @Override
    public void on7Pause()
    {
        super.on7Pause();
    }

    /**
     * 이 함수는 클럽 토크 편집 창을 닫거나 유지하는 역할을 합니다.
     * @return 항상 true
     */
    @Override
    public boolean onPressed_Back()
    {
        // This is the same comparison the check button uses. A changed notice state on its own
        // closes the screen without a prompt.
        if(!this.aOriginalText.equals(this.descriptionEditText.getText().toString())) {
            // 1. 수정된 내용이 있으면 확인 팝업 생성
            DialogBasic dlg = new DialogBasic(ClubTalkEditor.this.getMLContent());

            String titleText = LSA2.Town.Feed13.get();
            dlg.titleView.setText(titleText);

            String htmlText = LSA2.Common.Dialog4.get();
            dlg.setContentHtml(htmlText);

            dlg.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

            String cancelText = LSA2.Common.Dialog7.get();
            dlg.cancelButton.setText(cancelText);
            ClubTalkEditorCloseClick closeClick = new ClubTalkEditorCloseClick(this, dlg);
            TextView cancelButton = dlg.cancelButton;
            if (cancelButton != null)
            {
                cancelButton.setOnClickListener(closeClick);
            }

            String submiText = LSA2.Common.Dialog5.get();
            dlg.submitButton.setText(submiText);
            ClubTalkEditorCancelClick cancelClick = new ClubTalkEditorCancelClick(this, dlg);
            TextView submitButton = dlg.submitButton;
            if (submitButton != null)
            {
                submitButton.setOnClickListener(cancelClick);
            }
            dlg.show();
        }
        else
        {
            // 2. 변경 사항이 없으면 바로 닫기
            ContentStack.popContentWith(true);
        }

        // Returning true consumes the back press in both branches, so closing happens only through
        // popContent or the dialog.
        return true;
    }

    /**
     * 이 함수는 클럽 토크를 수정할 때 갱신하는 역할을 합니다.
     * @param contentPageCode 컨텐츠 페이지 코드
     * @param requestData 요청 데이터
     */
    @Override
    public void onRefreshContents(int contentPageCode, Object... requestData)
    {
        super.onRefreshContents(contentPageCode, requestData);
        switch (contentPageCode)
        {
            // 클럽 토크 수정 시 포커스와 키보드를 올림
            case -100:
            {
                // The cursor goes after the last character, so a 120-character talk puts it at
                // position 120.
                this.descriptionEditText.requestFocus();
                this.descriptionEditText.setSelection(this.descriptionEditText.length());
                Tool_App.showKeyboardForActivity(this.getMLContent().getMLActivity());
            }break;
        }
    }


    /**
     * 이 함수는 클럽 토크 에디터 공지사항 설정여부에 대한 상태값을 반환하는 역할을 합니다.
     * @return 공지사항 설정 여부
     */
    public final boolean isNoticeChecked()
    {
        return this.noticeCheckBox.isCheckBoxChecked();
    }


    /**
     * 이 함수는 클럽 토크 에디터 텍스트 값을 받아오는 역할을 합니다.
     * @return 클럽 토크 에디터 텍스트
     */
    public final String getDescriptionText()
    {
        return this.descriptionEditText.getText().toString();
    }


    /**
     * 이 함수는 클럽 토크 수정을 확정하는 역할을 합니다.
     * @param dialog 다이얼로그
     * @param v 클릭된 뷰
     */
    public void submitEdit(DialogBasic dialog, View v)
    {
        ClubInfoPresenter presenter = this.aClubInfoPresenter;
        // The current checkbox state is sent even when the notice layout is hidden.
        // aCreateUserUUID is the value given to the constructor.
        presenter.modifyTalk(presenter.club.mClubUUID,this.getDescriptionText(),this.aCreateUserUUID,this.isNoticeChecked(),new ClubTalkEditorDoneCallback(this,dialog));
    }


    /**
     * 이 함수는 클럽 토크 에디터 다이얼로그를 닫는 역할을 합니다.
     * @param dlg 닫을 다이얼로그
     * @param v 클릭된 뷰
     */
    public static void dismissDialog(DialogBasic dlg, View v)
    {
        dlg.dismiss();
    }

}

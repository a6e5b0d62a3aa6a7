/*
 * Lets the user edit an existing club talk comment and send the change to the server. on0Create
 * builds a title bar with a check button, fills a text field with the comment's current text and
 * caps new input at 300 characters. Pressing check first runs the ban-word filter on the text.
 * Only if no banned word is found does it build a modify request from the shared ClubInfoPresenter
 * and the comment, and send it. When the request completes, the screen closes and a club talk
 * refresh is posted.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.TalkCommentModifyCallback;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Modify;
import com.cyrerio.everysing.server.structure.SNClubTalkComment;

import app.network.callback.LoadingCallback;
import app.text.filter.ProhibitedWords;
import app.text.filter.BanWordFilter;
import app.club.listener.CommentTextWatcher;
import app.core.ContentStack;

/**
 * A content screen for one comment; the two-argument constructor must be used, because on0Create
 * and the check handler read both the comment and the presenter.
 */
public class ClubCommentEditor extends MLContent_Loading {
    // ===========================================================
    // Fields
    // ===========================================================

    public SNClubTalkComment aClubTalkComment = null;
    /**
     * The inflated editor layout that holds the text field; it is set in on0Create.
     */
    public View editorView = null;
    /**
     * The field the user edits; it is null until on0Create runs, which is why the check handler
     * tests it for null.
     */
    public CommonEditTextParent commentEditText = null;

    /**
     * Shared with other club screens; it supplies the club UUID, stores the outgoing request and
     * provides the loading screen used when the network is down.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    // 금칙어가 검출되었는지 여부
    public boolean prohibitedWordDetected = false;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ClubCommentEditor() {}

    /**
     * Both arguments are stored as given and are not checked for null.
     */
    public ClubCommentEditor(SNClubTalkComment comment, ClubInfoPresenter presenter) {
        this.aClubTalkComment = comment;
        this.aClubInfoPresenter = presenter;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void on0Create() {
        super.on0Create();

        TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
        // The check button drives the whole save: it starts the loading display, then every path
        // either sends a request or stops loading itself.
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK).setTitleText(LSA2.Common.Comment5.get()).addCheckButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //수정클릭

                startLoading();

                // The text is trimmed, so whitespace-only input such as "   " has length 0; the
                // else branch then just stops loading and sends nothing.
                if (commentEditText != null && commentEditText.getText().toString().trim().length() > 0)
                {
                    // 금칙어 필터링
                    {
                        int errorTextColor = getMLActivity().getResources().getColor(R.color.error_field_text);
                        // The filter is given the prohibited-word list loaded from the app
                        // context, the error colour and the live editable text, and returns true
                        // if any word was found.
                        boolean prohibitedWordFound = BanWordFilter.INSTANCE.markBanWords(ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()), errorTextColor, commentEditText.getText());
                        if (prohibitedWordFound)
                        {
                            Toast.makeText(getMLActivity(), getMLActivity().getResources().getString(R.string.report_prohibited_words_msg), Toast.LENGTH_SHORT).show();

                            // View.OnClickListener.onClick()가 실행되면, Loading 메시지가 나타나니, 여기서 멈추어야 함
                            stopLoading();

                            // 금칙어로 검출되었다고 표시
                            prohibitedWordDetected = true;
                            // No request is sent. CommentTextWatcher clears the flag and the marks on
                            // the next edit.
                            return;
                        }
                    }

                    final ClubInfoPresenter presenter = aClubInfoPresenter;
                    long clubUUID = presenter.club.mClubUUID;
                    // These two strings from the comment, together with the club UUID, are what
                    // the request uses to identify the comment on the server.
                    String commentCreatedUserUUID = aClubTalkComment.mDateTime_CommentCreated_UserUUID;
                    String talkCreatedUserUUID = aClubTalkComment.mTalkCreatedTime_UserUUID;
                    // The untrimmed text is sent, so leading and trailing spaces are kept exactly
                    // as typed.
                    String content = commentEditText.getText().toString();
                    LoadingCallback callback = new LoadingCallback()
                    {
                        // isLoadSuccess is not checked, so every completion stops loading, closes
                        // this screen and posts the refresh.
                        @Override
                        public void onComplete(boolean isLoadSuccess, MLContent_Loading loading)
                        {
                            // 로딩하다가 서버 응답이 왔다.
                            stopLoading();
                            ContentStack.popContent();
                            // The club talk refresh is posted after this screen is popped, so the screen
                            // below can reload.
                            Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubTalkChanged);
                        }
                    };

                    if (!JMProject_AndroidApp.isNetworkAvailable())
                    {
                        // With no network, no request is built. The failure goes to the callback's
                        // onFailed with NETWORK_DISABLE, using the presenter's loading screen
                        // rather than this one.
                        callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
                    }
                    else
                    {
                        JMM_Club_Talk_Comment_Modify modifyMessage = new JMM_Club_Talk_Comment_Modify();
                        // The outgoing message is stored on the presenter before its fields are
                        // filled and before it is sent.
                        presenter.talkCommentModifyRequest = modifyMessage;
                        modifyMessage.Call_ClubUUID = clubUUID;
                        modifyMessage.Call_DateTime_CommentCreated_UserUUID = commentCreatedUserUUID;
                        modifyMessage.Call_TalkCreatedTime_UserUUID = talkCreatedUserUUID;
                        modifyMessage.Call_Content = content;
                        // TalkCommentModifyCallback receives the presenter, the sent text and the
                        // callback above, and it is what eventually invokes that callback.
                        Tool_App.createRequest(modifyMessage).setResultListener(new TalkCommentModifyCallback(presenter, content, callback)).start();
                    }
                }
                else
                {
                    stopLoading();
                }
            }
        });
        getRoot().addView(titleBarLayout);

        final LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        editorView = inflater.inflate(R.layout.common_timeline_comment_editor_layout, getRoot(), false);

        commentEditText = editorView.findViewById(R.id.common_timeline_comment_editor_edittext);
        getRoot().addView(editorView);

        if (aClubInfoPresenter.clubDescription != null) {
            commentEditText.setText(aClubInfoPresenter.clubDescription);
        }

        // The editor starts with the comment's own stored content, which is the text being edited.
        commentEditText.setText(aClubTalkComment.mContent);
        commentEditText.setHint(LSA2.Common.Comment1.get());

        // Filters take effect on later changes, so this cap of 300 characters limits the user's
        // edits.
        InputFilter[] editFilters = new InputFilter[]{new InputFilter.LengthFilter(300)};
        commentEditText.setFilters(editFilters);

        // Added after the initial text is set, so filling the field does not trigger the watcher.
        commentEditText.addTextChangedListener(new CommentTextWatcher(this));
    }
}

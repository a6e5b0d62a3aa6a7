/*
 * Edits an existing posting comment on one screen. on0Create builds a title bar with back and
 * check buttons, inflates the shared comment editor layout, loads the comment's current text and
 * caps input at 300 characters. Pressing check runs the prohibited-word filter on the text; on a
 * hit the screen shows a toast and stays open. Otherwise it sends a modify request built from the
 * presenter's posting, the edited text and the comment's creation time, and
 * PostingPresenter.OnCommentModifyDone handles the reply. The comment passed to the constructor
 * must be non-null before on0Create runs.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.posting.view.CommentTextWatcher;
import app.posting.callback.PostingEventHandler;
import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Modify;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public class  PostingCommentEditor extends MLContent_Loading implements PostingEventHandler {
    /**
     * Comment being edited; it supplies the starting text and the creation time sent with the
     * modify request.
     */
    public SNUserPostingComment aPostingComment = null;
    /**
     * Key used to look up the PostingPresenter that holds the posting.
     */
    public long aPostingUUID = 0;

    public PostingCommentEditor() {
    }

    public PostingCommentEditor(SNUserPostingComment aComment, long postingUUID) {
        aPostingComment = aComment;
        aPostingUUID = postingUUID;
    }

    public View commentEditorView = null;
    public CommonEditTextParent commentEditText = null;
    /**
     * Set when a check press finds prohibited words.
     */
    public boolean prohibitedWordFound = false;

    @Override public void on0Create() {
        super.on0Create();

        TitleBarLayout title= new TitleBarLayout(getMLActivity());
        title.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, v->getMLActivity().finish())
                .setTitleText(LSA2.Common.Comment5.get())
                .addCheckButton(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Loading starts before validation. The ban-word, empty-text and
                        // missing-posting branches call stopLoading, while on the send path
                        // loading stays on while the request is out.
                        startLoading();

                        if(commentEditText == null){
                            return;
                        }
                        BanWordFilter filter = BanWordFilter.INSTANCE;
                        ProhibitedWords words = ProhibitedWords.INSTANCE;
                        java.util.List<String> list = words.loadWords(getRoot().getContext());
                        int positionToMark = getMLActivity().getResources().getColor(R.color.error_field_text);

                        // A true result from markBanWords blocks the save; the editable and the
                        // error colour are passed so that matches can be marked in place.
                        if(filter.markBanWords(list, positionToMark, commentEditText.getText())){
                            Toast.makeText(getMLActivity(), getMLActivity().getResources().getString(R.string.report_prohibited_words_msg), Toast.LENGTH_SHORT).show();

                            prohibitedWordFound = true;
                            stopLoading();
                        }else{
                            String string = commentEditText.getText().toString().trim();

                            // Whitespace-only text is rejected without a request. The text
                            // actually sent is read again untrimmed, so surrounding spaces are
                            // kept.
                            if (string.length() > 0) {
                                PostingPresenter presenter = PostingPresenter.getInstance(aPostingUUID);
                                SNUserPosting posting = presenter.posting;

                                // With no posting in the presenter there is nothing to attach the
                                // edit to, so the screen closes.
                                if (posting == null) {
                                    stopLoading();
                                    getMLActivity().finish();
                                    return;
                                }

                                long postingUUID = posting.mUserPostingUUID.mUUID;
                                String comment = commentEditText.getText().toString();
                                // The request carries no comment id; instead the original
                                // comment's creation time travels with the posting UUID and the
                                // new text.
                                JMDate createdDate = aPostingComment.mDateTime_Created;

                                JMM_UserPostingComment_Modify message = new JMM_UserPostingComment_Modify();
                                message.Call_UserPostingUUID = postingUUID;
                                message.Call_Comment = comment;
                                message.Call_DateTime_Created = createdDate;

                                // The reply goes to OnCommentModifyDone, which receives both the
                                // presenter and this editor.
                                Tool_App.createJMMSender(message)
                                        .setResultListener(new PostingPresenter.OnCommentModifyDone(presenter, PostingCommentEditor.this))
                                        .start();
                            } else {
                                stopLoading();
                            }
                        }
                    }
                });
        getRoot().addView(title);

        commentEditorView = ((LayoutInflater)(getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.common_timeline_comment_editor_layout, getRoot(), false);
        commentEditText = commentEditorView.findViewById(R.id.common_timeline_comment_editor_edittext);

        getRoot().addView(commentEditorView);

        // The text is set before the watcher is attached, so loading the existing comment does not
        // reach CommentTextWatcher.
        commentEditText.setText(aPostingComment.mComment);
        commentEditText.setHint(LSA2.Common.Comment1.get());

        if(commentEditText != null){
            commentEditText.addTextChangedListener(new CommentTextWatcher(this));
        }

        // setFilters replaces any filters already on the field. Because it runs after setText, an
        // existing comment longer than 300 characters is not cut on load; only later edits are
        // limited.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(300);
        commentEditText.setFilters(filters);
    }
}

/*
 * Edits a posting description and returns it to the calling activity as a result. The close button
 * finishes with RESULT_CANCELED. The check button first runs the prohibited-word filter; if the
 * text passes, the screen finishes with RESULT_OK and the full text under
 * POSTING_DESCRIPTION_EDIT_RESULT_VALUE_KEY. on0Create builds the title bar, inflates the shared
 * comment editor layout, attaches a DescriptionTextWatcher and preloads the initial text when one
 * was given.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.posting.view.DescriptionTextWatcher;
import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;

import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;

public class PostingDescriptionEditor extends MLContent_Loading {
    /**
     * Extra key under which the caller reads the edited description.
     */
    public static final String POSTING_DESCRIPTION_EDIT_RESULT_VALUE_KEY = "POSTING_DESCRIPTION";
    /**
     * Starting text; null leaves the field empty.
     */
    public String aInitText = null;

    public PostingDescriptionEditor() {
    }

    public PostingDescriptionEditor(String aInitText) {
        this.aInitText = aInitText;
    }

    public View editorView      = null;
    public CommonEditTextParent editText = null;
    public boolean prohibitedWordFound = false;

    @Override
    public void on0Create() {
        super.on0Create();

        TitleBarLayout2 title= new TitleBarLayout2(getMLActivity());
        title.setTitleType(TitleBarLayout2.TITLE_TYPE.CLOSE, new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent resultIntent = new Intent();
                // Closing discards the edits: the caller gets RESULT_CANCELED and no description
                // extra.
                getMLActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
                getMLActivity().finish();
            }
        })
                .setTitleText(LSA2.Detail.Posting9.get())
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.CHECK)
                .setCheckClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if(editText == null){
                            return;
                        }
                        BanWordFilter filter = BanWordFilter.INSTANCE;
                        ProhibitedWords words = ProhibitedWords.INSTANCE;
                        java.util.List<String> list = words.loadWords(getRoot().getContext());
                        int positionToMark = getMLActivity().getResources().getColor(R.color.error_field_text);
                        // When prohibited words are found, they are marked in the field, a toast
                        // is shown and the screen stays open for editing.
                        if(filter.markBanWords(list, positionToMark, editText.getText())){
                            Toast.makeText(getMLActivity(), getMLActivity().getResources().getString(R.string.report_prohibited_words_msg), Toast.LENGTH_SHORT).show();

                            prohibitedWordFound = true;
                            stopLoading();
                        }else{
                            // 여기다가 result
                            Intent resultIntent = new Intent();
                            // The text is returned untrimmed and may be empty; no length or blank
                            // check is applied here.
                            resultIntent.putExtra(POSTING_DESCRIPTION_EDIT_RESULT_VALUE_KEY, editText.getText().toString());
                            getMLActivity().setResult(Activity.RESULT_OK, resultIntent);
                            getMLActivity().finish();
                        }
                    }
                });

        getRoot().addView(title);

        editorView = ((LayoutInflater) (getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.common_timeline_comment_editor_layout, getRoot(), false);

        editText = editorView.findViewById(R.id.common_timeline_comment_editor_edittext);
        getRoot().addView(editorView);

        if(editText != null){
            editText.addTextChangedListener(new DescriptionTextWatcher(this));
        }

        editText.setHint(LSA2.Contest.Apply36.get());

        // The initial text is set after the watcher is attached, so DescriptionTextWatcher also
        // sees it; the cursor is then moved to the end.
        if(aInitText != null){
            editText.setText(aInitText);

            editText.setSelection(aInitText.length());
        }
    }
}

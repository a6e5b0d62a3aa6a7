/*
 * Replaces the basic dialog's text body with a suggest view that holds a header, a dropdown list
 * and an edit field. Subclasses fill the list with addItem and close it after a pick with
 * hideDropdown.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import dialog.edit.SuggestDialog;

public class DialogSuggest extends DialogBasic {
    public SuggestDialog suggestView = null;

    public DialogSuggest(MLContent mainManageListenerContent) {
        super(mainManageListenerContent);

        contentTextView.setVisibility(View.GONE);

        suggestView = new SuggestDialog(getMLActivity());
        contentLayout.removeAllViews();
        contentLayout.addView(suggestView);
    }

    @Override
    public String getEditText() {
        // Overrides the base text source so submit checks, such as the one in DialogReportComment,
        // read the suggest view's input.
        return suggestView.getEditTextMsg();
    }

    public DialogSuggest addItem(String text, View.OnClickListener onClickListener) {
        SuggestDialog suggestView = this.suggestView;
        // Inflated against suggestView for its layout params but not attached, because it is added
        // to dropdownLayout on the following lines.
        View item = ((LayoutInflater) suggestView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dropdown_item, suggestView, false);
        item.setOnClickListener(onClickListener);
        ((TextView) item.findViewById(R.id.dropdown_item_textview)).setText(text);
        suggestView.dropdownLayout.addView(item);
        // Returns this so addItem calls can be chained.
        return this;
    }

    // 항목 선택 후 드롭다운을 닫고 입력창으로 포커스 이동
    public void hideDropdown() {
        SuggestDialog suggestView = this.suggestView;
        // flag stays true from the first pick on; DialogReportComment reads it to tell whether any
        // reason was chosen.
        suggestView.flag = true;
        suggestView.dropdownLayout.setVisibility(View.GONE);
        suggestView.headerLayout.setSelected(false);
        suggestView.expanded = false;
        suggestView.editText.requestFocus();
        Tool_App.showKeyboard(suggestView.editText);
    }
}

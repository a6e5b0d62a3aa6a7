/*
 * Shows a white consent dialog for optional privacy collection, with the whole notice text
 * underlined. Tapping the text opens a terms page whose host depends on a QA preference flag, with
 * the common query parameters appended. Cancel only dismisses. Submit dismisses and then calls the
 * registered listener. show() turns off both outside-touch and back-key cancelling, so only the
 * two buttons close the dialog.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class DialogOptionalPrivacyCollect extends Dialog__Parent<DialogOptionalPrivacyCollect>
{
    public TextView privacyTextView = null;
    public CommonType2Btn2TextView cancelButton = null;
    public CommonType1Btn1TextView submitButton = null;

    /**
     * This must be set through setListener before submit is tapped, because submit calls it
     * without checking for null.
     */
    public OnPrivacyCollectListener listener = null;

    public DialogOptionalPrivacyCollect(MLContent content)
    {
        super(content, new MLContent());

        this.getRoot().setBackgroundColor(Color.WHITE);

        LayoutInflater vi = (LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = vi.inflate(R.layout.dialog_optional_privacy_collect, this.getRoot(), false);
        this.getRoot().addView(view);

        this.privacyTextView = this.getRoot().findViewById(R.id.optional_privacy);
        this.cancelButton = this.getRoot().findViewById(R.id.dialog_cancel_textview);
        this.submitButton = this.getRoot().findViewById(R.id.dialog_submit_textview);

        String text = getMLActivity().getResources().getString(R.string.optional_privacy_collect);
        SpannableString content4privacy = new SpannableString(text);
        // The span runs from 0 to the full text length, so the entire string is underlined to mark
        // it as a link.
        content4privacy.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.privacyTextView.setText(content4privacy);

        this.cancelButton.setOnClickListener(view1 -> dismiss());
        // The title is read once while the dialog is built and captured by the click lambda.
        String title = getMLActivity().getResources().getString(R.string.webview_title_require_privacy_collect);
        this.privacyTextView.setOnClickListener(view1 -> {
            // The QA flag is read on each tap, not at construction, so changing the preference
            // takes effect on the next tap.
            boolean IsQA = Manager_Pref.CZZ_EasterEgg_IsQA.getValue();
            String requireUrl = IsQA? "https://webview-test.app.example/user/privacy_collect_optional.html": "https://board.app.example/user/privacy_collect_optional.html";
            getMLActivity().startActivity(new SettingTermsDetail(title, Tool_App.appendCommonQueryParams(requireUrl), false));
        });
        this.submitButton.setOnClickListener(view1 -> {
            // The dialog is dismissed first, so onConfirm runs after it has closed.
            dismiss();
            listener.onConfirm();
        });
    }

    public interface OnPrivacyCollectListener
    {
        void onConfirm();
    }

    /**
     * Returns this so that setting the listener can be chained with show() in one expression.
     */
    public DialogOptionalPrivacyCollect setListener(OnPrivacyCollectListener listener)
    {
        this.listener = listener;
        return this;
    }

    @Override
    public DialogOptionalPrivacyCollect show()
    {
        DialogOptionalPrivacyCollect dialog = super.show();
        dialog.getRoot().requestLayout();
        dialog.getRoot().forceLayout();

        dialog.getDialogRoot().requestLayout();
        dialog.getDialogRoot().forceLayout();

        dialog.getDialog().setCanceledOnTouchOutside(false);
        // Together with the line above, this means neither an outside tap nor the back key closes
        // the dialog; only cancel or submit does.
        dialog.getDialog().setCancelable(false);
        return dialog;
    }
}

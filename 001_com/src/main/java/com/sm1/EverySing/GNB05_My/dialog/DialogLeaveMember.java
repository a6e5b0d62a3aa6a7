/*
 * Builds a white dialog by inflating its layout into the parent's root and looking up the title,
 * content, dot, input, password and button views. The two buttons get their labels from LSA2
 * strings. Cancel is wired to the parent's cancel() and submit to the parent's submit(). show()
 * lets the parent display the dialog, then forces both root views to lay out again and stops a
 * touch outside from closing it.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.R;

public class DialogLeaveMember extends Dialog__Parent<DialogLeaveMember>
{
    public TextView titleView = null;

    public LinearLayout contentLayout = null;
    public TextView dotTextView = null;
    public CommonEditText editText = null;
    public TextView passwordTextView = null;
    public CommonType1Btn1TextView submitButton = null;
    public CommonType2Btn2TextView cancelButton = null;

    public DialogLeaveMember(MLContent content)
    {
        super(content, new MLContent());

        getRoot().setBackgroundColor(Color.WHITE);

        LayoutInflater vi = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with attachToRoot false so the root's layout params are used, and
        // it is then added explicitly on the next line.
        View view = vi.inflate(R.layout.dialog_leave_member_layout, getRoot(), false);
        getRoot().addView(view);

        // findViewById searches the whole root, so the title may come from the parent's frame or
        // from the inflated layout.
        this.titleView = getRoot().findViewById(R.id.common_dialog_basic_layout_Title);

        this.contentLayout = getRoot().findViewById(R.id.dialog_content_layout);
        this.dotTextView = getRoot().findViewById(R.id.dialog_leave_member_dot_textview);
        this.editText = getRoot().findViewById(R.id.dialog_leave_member_edit_textview);
        this.passwordTextView = getRoot().findViewById(R.id.dialog_leave_member_password_textview);
        this.submitButton = getRoot().findViewById(R.id.dialog_submit_textview);
        this.cancelButton = getRoot().findViewById(R.id.dialog_cancel_textview);

        this.submitButton.setText(LSA2.Common.Dialog5.get());
        this.cancelButton.setText(LSA2.Common.Dialog7.get());

        if (this.cancelButton != null)
        {

            this.cancelButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    cancel();
                }
            });
        }

        if (this.submitButton != null)
        {
            this.submitButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    submit();
                }
            });
        }
    }

    @Override
    public DialogLeaveMember show()
    {
        // The parent's generic type parameter lets super.show() return this dialog already typed
        // as DialogLeaveMember, so the tweaks below can be chained.
        DialogLeaveMember dialog = super.show();
        // Calling requestLayout together with forceLayout marks each view for a fresh measure and
        // layout on the next pass, even if nothing about it looks changed.
        dialog.getRoot().requestLayout();
        dialog.getRoot().forceLayout();

        dialog.getDialogRoot().requestLayout();
        dialog.getDialogRoot().forceLayout();

        // Only outside touches are blocked here; this class leaves setCancelable as it is.
        dialog.getDialog().setCanceledOnTouchOutside(false);
        return dialog;
    }
}

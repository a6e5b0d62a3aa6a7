package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;

/**
 * Implements OnDismissListener itself so that onCreate can register this dialog as its own dismiss
 * listener.
 */
public class CopyrightDialog extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * Points to the dialog from onCreate until dismissal, so outside code can tell whether one is
     * showing; onDismiss or detaching from the window clears it.
     */
    public static Dialog showingDialog = null;
    public TextView titleTextView;
    public TextView contentTextView;
    public TextView naviTextView;
    public TextView naviConnectTextView;
    public TextView qaTextView;
    public TextView qaConnectTextView;
    public Button leftButton;
    public Button rightButton;
    public View.OnClickListener qaListener;
    public View.OnClickListener naviListener;
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;
    /**
     * Stays None with enable false until setIssue is called.
     */
    public E_IssueType issueType = E_IssueType.None;
    public boolean enable = false;

    /**
     * Listeners are only stored here; they are attached to views in onCreate, once the layout
     * exists.
     */
    public CopyrightDialog(Context context, View.OnClickListener leftListener, View.OnClickListener rightListener, View.OnClickListener naviListener, View.OnClickListener qaListener) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        this.naviListener = naviListener;
        this.qaListener = qaListener;
    }

    /**
     * The view fields are assigned in onCreate, so this must be called after the dialog is
     * created, or they are still null. When confirm is false, every one of the three types shows
     * Channel11_24 and hides all four link views. Other types only record type and confirm and
     * leave the views as they are.
     */
    public void setIssue(E_IssueType type, boolean confirm, String tag) {
        this.issueType = type;
        this.enable = confirm;

        if (type == E_IssueType.Copyright1) {
            if (confirm) {
                contentTextView.setText(LSA2.My.Channel11_22.get());
                naviTextView.setVisibility(View.VISIBLE);
                naviConnectTextView.setVisibility(View.VISIBLE);
                qaTextView.setVisibility(View.VISIBLE);
                qaConnectTextView.setVisibility(View.VISIBLE);
            } else {
                contentTextView.setText(LSA2.My.Channel11_24.get());
                naviTextView.setVisibility(View.GONE);
                naviConnectTextView.setVisibility(View.GONE);
                qaTextView.setVisibility(View.GONE);
                qaConnectTextView.setVisibility(View.GONE);
            }
        } else if (type == E_IssueType.Copyright2) {
            if (confirm) {
                contentTextView.setText(LSA2.My.Channel11_23.get());
                naviTextView.setVisibility(View.VISIBLE);
                naviConnectTextView.setVisibility(View.VISIBLE);
                qaTextView.setVisibility(View.VISIBLE);
                qaConnectTextView.setVisibility(View.VISIBLE);
            } else {
                contentTextView.setText(LSA2.My.Channel11_24.get());
                naviTextView.setVisibility(View.GONE);
                naviConnectTextView.setVisibility(View.GONE);
                qaTextView.setVisibility(View.GONE);
                qaConnectTextView.setVisibility(View.GONE);
            }
        } else if (type == E_IssueType.Etc) {
            // Etc fills the tag into the format string, for example a tag "abc" replaces its
            // placeholder, and shows only the QA row, keeping the navigation row hidden.
            if (confirm) {
                contentTextView.setText(String.format(LSA2.My.Channel11_25.get(), tag));
                naviTextView.setVisibility(View.GONE);
                naviConnectTextView.setVisibility(View.GONE);
                qaTextView.setVisibility(View.VISIBLE);
                qaConnectTextView.setVisibility(View.VISIBLE);
            } else {
                contentTextView.setText(LSA2.My.Channel11_24.get());
                naviTextView.setVisibility(View.GONE);
                naviConnectTextView.setVisibility(View.GONE);
                qaTextView.setVisibility(View.GONE);
                qaConnectTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showingDialog = this;
        // A fresh LayoutParams replaces the window attributes, dimming what is behind the dialog
        // to 0.8.
        final WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.dialog_copyright_layout);

        titleTextView = (TextView) findViewById(R.id.dialog_copy_right_title_textview);
        contentTextView = (TextView) findViewById(R.id.dialog_copy_right_content);
        naviTextView = (TextView) findViewById(R.id.dialog_copy_right_navi);
        qaTextView = (TextView) findViewById(R.id.dialog_copy_right_qa);
        naviConnectTextView = (TextView) findViewById(R.id.dialog_copy_right_navi_connet);
        qaConnectTextView = (TextView) findViewById(R.id.dialog_copy_right_qa_connet);
        leftButton = (Button) findViewById(R.id.bt_left);
        rightButton = (Button) findViewById(R.id.bt_right);

        contentTextView.setText(LSA2.My.Channel11_4.get());
        naviTextView.setText(LSA2.My.Channel11_5.get());
        qaTextView.setText(LSA2.My.Channel11_7.get());
        // The underline spans the full text, from 0 to its length, so each link row reads as a
        // link.
        SpannableString naviConnect = new SpannableString(LSA2.My.Channel11_6.get());
        naviConnect.setSpan(new UnderlineSpan(), 0, naviConnect.length(), 0);
        naviConnectTextView.setText(naviConnect);
        SpannableString qaConnect = new SpannableString(LSA2.My.Channel11_8.get());
        qaConnect.setSpan(new UnderlineSpan(), 0, qaConnect.length(), 0);
        qaConnectTextView.setText(qaConnect);

        titleTextView.setText(LSA2.My.Channel11_3.get());
        leftButton.setText(LSA2.My.Channel11_9.get());
        rightButton.setText(LSA2.My.Channel11_10.get());

        View.OnClickListener lastLeftListener = leftListener;
        View.OnClickListener lastRightListener = rightListener;
        // Buttons are bound only when the left listener is present: both when both exist, and only
        // the left one when right is null. When left is null neither button gets a listener, even
        // if right was given.
        if (leftListener != null && rightListener != null) {
            leftButton.setOnClickListener(lastLeftListener);
            rightButton.setOnClickListener(lastRightListener);
        } else if (leftListener != null && rightListener == null) {
            leftButton.setOnClickListener(lastLeftListener);
        }

        final View.OnClickListener lastNaviListener = naviListener;
        final View.OnClickListener lastQaListener = qaListener;

        // Bound even when null, in which case the link rows get no click action.
        naviConnectTextView.setOnClickListener(lastNaviListener);
        qaConnectTextView.setOnClickListener(lastQaListener);

        // Without this registration onDismiss would not run and showingDialog would keep pointing
        // at a dismissed dialog.
        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Cleared unconditionally, whichever dialog is current.
        showingDialog = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check keeps a dialog created later from being cleared when an older one
        // detaches.
        if (showingDialog == this) {
            showingDialog = null;
        }
    }
}

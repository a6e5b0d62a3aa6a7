/*
 * Shows a list popup inside an existing ViewGroup rather than a system dialog window. The
 * constructor builds a full-size dimmed backdrop, centres the inflated dialog inside it, adds it
 * invisibly on top of the parent's children and finds the inner list container. addItem appends
 * rows and returns this for chaining. A backdrop click calls dismiss, which detaches the views
 * and, when a dismiss listener is set, clears the activity's enterPopup.
 */
package app.contest.ui;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.R;

public class ContestListDialog
{
    public Context context = null;

    public ViewGroup parent = null;

    public View dialogView = null;
    public FrameLayout backdrop = null;

    public LinearLayout listContainer;

    public interface DismissListener
    {
    }

    public ContestListDialog(Context context, ViewGroup parent)
    {
        this.context = context;
        this.parent = parent;

        backdrop = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        backdrop.setLayoutParams(layoutParams);
        // API 20 and later request an inset pass with requestApplyInsets; older versions use
        // requestFitSystemWindows instead.
        if (android.os.Build.VERSION.SDK_INT >= 20)
        {
            backdrop.requestApplyInsets();
        }
        else
        {
            backdrop.requestFitSystemWindows();
        }
        backdrop.setBackgroundColor(context.getResources().getColor(R.color.dialog_bg_dim_color));
        backdrop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // parent is passed only for inflation, with attachToRoot false, so the dialog ends up
        // inside the backdrop rather than the parent; the layout params set next replace the
        // inflated ones.
        dialogView = layoutInflater.inflate(R.layout.dialog_list_layout, parent, false);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialogView.setLayoutParams(layoutParams2);

        backdrop.addView(dialogView);

        // The backdrop starts INVISIBLE. It is added last and raised with bringToFront so that,
        // when shown, it covers the parent's other children.
        backdrop.setVisibility(View.INVISIBLE);
        parent.addView(backdrop);
        backdrop.bringToFront();

        listContainer = dialogView.findViewById(R.id.dialog_list_inner_layout);
    }

    /**
     * Rows are appended to listContainer in call order. hasLine switches the row's separator
     * between VISIBLE and GONE, and GONE takes no space. The method returns this so calls can be
     * chained.
     */
    public ContestListDialog addItem(String title, View.OnClickListener onClickListener, boolean hasLine)
    {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View item = inflater.inflate(R.layout.dialog_list_item, parent, false);
        ((TextView) item.findViewById(R.id.dialog_list_item)).setText(title);
        item.setOnClickListener(onClickListener);

        if (hasLine)
            item.findViewById(R.id.dialog_list_item_line).setVisibility(View.VISIBLE);
        else
            item.findViewById(R.id.dialog_list_item_line).setVisibility(View.GONE);

        listContainer.addView(item);

        return this;
    }

    // [Dismiss]

    public DismissListener dismissListener = null;

    /**
     * The dialog layout's root must be a ScrollView for the cast to succeed. Both view fields are
     * null afterwards, so this must run at most once.
     */
    public void dismiss()
    {
        ((ScrollView) dialogView).removeAllViews();
        backdrop.removeView(dialogView);
        parent.removeView(backdrop);

        dialogView = null;
        backdrop = null;
        // A non-null dismissListener is cast to ContestDetailActivity.ListDialogDismissListener,
        // and the activity's enterPopup reference is cleared.
        if (dismissListener != null)
        {
            ((ContestDetailActivity.ListDialogDismissListener) dismissListener).activity.enterPopup = null;
        }
    }

}

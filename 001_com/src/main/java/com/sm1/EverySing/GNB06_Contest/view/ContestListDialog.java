/*
 * Builds an in-layout list dialog. The constructor adds a full-size dim layer to the given parent
 * right away, holding the inflated dialog in its centre, but keeps the layer invisible. Callers
 * chain addItem for each row and setOnDismissListener, then show makes the layer visible. By
 * default, tapping the dim layer calls dismiss, which detaches both views, clears their references
 * and notifies the listener. An instance cannot be reused after that, since its view fields are
 * then null.
 */
package com.sm1.EverySing.GNB06_Contest.view;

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

import com.sm1.EverySing.R;

public class ContestListDialog {
    private LinearLayout mItemsFrame;
    private Context mContext = null;
    private ViewGroup mParent = null;
    private View mDialogView = null;
    private FrameLayout mDimView = null;
    private OnDismissListener mOnDismissListener = null;


    /**
     * Called at the end of dismiss, after both views are detached.
     */
    public interface OnDismissListener {
        void onDismiss(ContestListDialog dialog);
    }

    public ContestListDialog(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
        mDimView = new FrameLayout(context);
        // FrameLayout params make the dim layer fill the parent and centre its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mDimView.setLayoutParams(params);
        // Asks for window insets to be applied again, using the call available on API 20 and later
        // and the older one before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mDimView.requestApplyInsets();
        } else {
            mDimView.requestFitSystemWindows();
        }
        mDimView.setBackgroundColor(mContext.getResources().getColor(R.color.dialog_bg_dim_color));
        mDimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogView = inflater.inflate(R.layout.dialog_list_layout, mParent, false);
        mDialogView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mDimView.addView(mDialogView);
        // Added invisible now so rows can be added before show.
        mDimView.setVisibility(View.INVISIBLE);
        mParent.addView(mDimView);
        // Draws the layer above the parent's other children.
        mDimView.bringToFront();
        mItemsFrame = (LinearLayout) mDialogView.findViewById(R.id.dialog_list_inner_layout);
    }

    public ContestListDialog addItem(String title, View.OnClickListener onClickListener, boolean hasLine) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row runs only the caller's listener; nothing here dismisses the dialog on a row tap.
        View item = inflater.inflate(R.layout.dialog_list_item, mParent, false);
        ((TextView) item.findViewById(R.id.dialog_list_item)).setText(title);
        item.setOnClickListener(onClickListener);
        // hasLine shows or hides the row's divider.
        if (hasLine) {
            item.findViewById(R.id.dialog_list_item_line).setVisibility(View.VISIBLE);
        } else {
            item.findViewById(R.id.dialog_list_item_line).setVisibility(View.GONE);
        }
        mItemsFrame.addView(item);
        return this;
    }

    public ContestListDialog setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public ContestListDialog show() {
        // A second show call has no further effect.
        if (mDimView.getVisibility() == View.INVISIBLE)
            mDimView.setVisibility(View.VISIBLE);
        return this;
    }

    public void dismiss() {
        ((ScrollView) mDialogView).removeAllViews();
        mDimView.removeView(mDialogView);
        mParent.removeView(mDimView);

        mDialogView = null;
        mDimView = null;

        if (mOnDismissListener != null)
            mOnDismissListener.onDismiss(this);
    }

    /***********************************************************************************************
     * <public>
     *
     * setOnBackgroundClickEvent
     *
     * @param onClickListener: 검은 배경 클릭시 이벤트.
     *                         기본적으로 배경을 클릭 시 dismiss.
     **********************************************************************************************/
    public ContestListDialog setOnBackgroundClickEvent(View.OnClickListener onClickListener) {
        // Replaces the default dismiss-on-tap, so the dialog then closes only through dismiss; it
        // must be called before dismiss, which nulls mDimView.
        mDimView.setOnClickListener(onClickListener);
        return this;
    }
}

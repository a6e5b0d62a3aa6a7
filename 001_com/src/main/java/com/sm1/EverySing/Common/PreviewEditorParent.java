/*
 * Base screen for the crop editors: it hides the global navigation, builds a black back-style
 * title bar with a check button, and turns the user's choice into an activity result. Subclasses
 * supply the title, the two result-intent keys and the check listener. Canceling by the back
 * button or the back arrow asks for confirmation and then finishes with RESULT_CANCELED.
 * finishWithResult finishes with RESULT_OK and carries the saved flag and the path.
 */
package com.sm1.EverySing.Common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.lib.MLContent_Loading;

public abstract class PreviewEditorParent extends MLContent_Loading {

    public TitleBarLayout titleBar = null;

    public PreviewEditorParent() {
        super();

        /******************************
         * 마스터 뷰에 추가핫하는 뷰는 안보이게 하자.
         */
        aIsShowGNB = false;
        /******************************/
    }

    public abstract String getTitle();
    public abstract String getSavedFlagKey();
    public abstract String getImagePathKey();
    public abstract View.OnClickListener getCheckClickListener();

    @Override
    public void on0Create() {
        super.on0Create();
        // getTitle and getCheckClickListener are called here, so any subclass values they read
        // must be set before on0Create, as the subclass constructors do.
        titleBar = new TitleBarLayout(getMLActivity());
        titleBar
                .setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreviewEditorParent.requestCancel(PreviewEditorParent.this);
                    }
                })
                .setTitleText(getTitle())
                .setTitleStyle(TitleBarLayout.TITLE_STYLE.BLACK)
                .addCheckButton(getCheckClickListener());

        getRoot().addView(titleBar);
    }


    @Override
    public void on3Resume() {
        super.on3Resume();
    }
    @Override
    public void on7Pause() {
        super.on7Pause();
    }
    @Override
    public boolean onPressed_Back() {
        showCancelDialog();
        return true;
    }

    public final void showCancelDialog(){
        DialogBasic dialog = new DialogBasic(getMLContent());
        dialog.setContentHtml(LSA2.My.Main18.get());
        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        dialog.setOnSubmitListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor baseDialog) {
                ((DialogBasic)baseDialog).dismiss();
                // No intent is passed, so the caller gets RESULT_CANCELED without extras.
                getMLActivity().setResult(Activity.RESULT_CANCELED, null);
                getMLActivity().finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onRefreshContents(int mode, Object... params) {
        super.onRefreshContents(mode, params);
    }

    public static void requestCancel(PreviewEditorParent context) {
        context.showCancelDialog();
    }


    public void finishWithResult(boolean isSaved, String rtnPath) {
        Intent intent = new Intent();
        // The key names come from the subclass, so each editor type's caller reads that editor's
        // keys.
        intent.putExtra(getSavedFlagKey(), isSaved);
        intent.putExtra(getImagePathKey(), rtnPath);
        getMLActivity().setResult(Activity.RESULT_OK, intent);
        getMLActivity().finish();
    }

}

/*
 * Provides a horizontal LinearLayout title bar that passes its layout's size changes to the
 * overridable onMLSizeChanged. The menu and showing queries return false and the menu hooks do
 * nothing unless a subclass overrides them.
 */
package com.cyrelix.lib.android.ml;

import android.widget.LinearLayout;

public abstract class MLTitleBar extends MLCommonView < LinearLayout > {

    /**
     * Defaults to full width and content height; setLayoutParams replaces this object.
     */
    public LinearLayout.LayoutParams mTitleBarLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                   LinearLayout.LayoutParams.WRAP_CONTENT);

    public MLTitleBar(MLContent mlContent) {
        super(mlContent);
        // An anonymous subclass forwards onSizeChanged to onMLSizeChanged after the framework
        // handles it.
        setView(new LinearLayout(getMLActivity()) {

            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);

                onMLSizeChanged(w, h, oldw, oldh);
            }

        });
        getView().setOrientation(LinearLayout.HORIZONTAL);
    }

    public LinearLayout.LayoutParams getLayoutParams() {
        return mTitleBarLLP;
    }

    public boolean isMenuExist() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public void onMLSizeChanged(int w, int h, int oldw, int oldh) {

    }

    public void hideMenu() {

    }

    public void setLayoutParams(LinearLayout.LayoutParams titleBarLLP) {
        this.mTitleBarLLP = titleBarLLP;
    }

    public void showMenu() {

    }

}

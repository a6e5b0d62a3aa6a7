/*
 * Puts a white ScrollView in the MLCommonView framework that holds a single child, replacing any
 * existing content whenever a new child is set.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;

public class MLScrollView extends MLCommonView<ScrollView> {

    public MLScrollView(MLContent pMLContent) {
        super(pMLContent);
        setView(new ScrollView(getMLActivity()) {
        });
        getView().setBackgroundColor(0x00000000);
        // This later call wins, so the background ends up white.
        getView().setBackgroundColor(Color.WHITE);
    }

    public void setChildView(View pView) {
        // -1 and -2 mean MATCH_PARENT and WRAP_CONTENT, so the child fills the width and grows in
        // height, which lets it scroll vertically.
        setChildView(pView, new ViewGroup.LayoutParams(-1, -2));

    }

    public void setChildView(View pView, ViewGroup.LayoutParams pLayoutParams) {
        // A ScrollView allows only one direct child, so the old children have to be removed first.
        removeAllViews();
        getView().addView(pView, pLayoutParams);
    }

    public void removeAllViews() {
        getView().removeAllViews();
    }

}

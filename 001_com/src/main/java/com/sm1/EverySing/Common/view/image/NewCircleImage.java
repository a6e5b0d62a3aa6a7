/*
 * Compound view that inflates one layout into itself and exposes its title text, indicator image
 * and selection overlay as public fields for toggling. The constructor runs init, so the fields
 * are set before any setter can be called.
 */
package com.sm1.EverySing.Common.view.image;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class NewCircleImage extends FrameLayout {

    public NewCircleImage(Context context) {
        super(context);
        init();
    }

    public TextView mTvTitle = null;
    public ImageView mIvNewCircle = null;
    public View mVSelectedImage = null;

    private void init() {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against this parent without attaching lets the root's layout params resolve
        // for a FrameLayout; addView then attaches it exactly once.
        View currentView = inflate.inflate(R.layout.new_circle_imageview, this, false);
        addView(currentView);

        mTvTitle = (TextView) currentView.findViewById(R.id.new_circle_title);
        mIvNewCircle = (ImageView) currentView.findViewById(R.id.new_circle_circle_imageview);
        mVSelectedImage = currentView.findViewById(R.id.new_circle_selected_view);
    }


    /**
     * GONE removes the indicator from layout, so surrounding views may shift when it is hidden.
     */
    public void setIvNewCircle(boolean newCircle) {
        if (newCircle == true) {
            mIvNewCircle.setVisibility(View.VISIBLE);
        } else {
            mIvNewCircle.setVisibility(View.GONE);
        }
    }

    public void setSelectedImg(boolean select) {
        if (select == true) {
            mVSelectedImage.setVisibility(View.VISIBLE);
            mTvTitle.setTextColor(getResources().getColor(R.color.liliac));
        } else {
            // INVISIBLE, unlike GONE above, keeps the overlay's space, so the layout does not move
            // when the selection changes.
            mVSelectedImage.setVisibility(View.INVISIBLE);
            mTvTitle.setTextColor(Color.parseColor("#4cffffff"));
        }
    }

    public void setTitleText(String titleText) {
        mTvTitle.setText(titleText);
    }
}

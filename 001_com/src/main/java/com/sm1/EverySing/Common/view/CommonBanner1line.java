/*
 * Renders a one-line banner list item: a title with an optional left or right image, chosen per
 * item by E_Banner_Type. createView builds the view tree once. setData fills it from a
 * ListViewItem_Banner_Data and installs that item's click listener. getDataClass reports the
 * accepted data type as a class token.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

public class CommonBanner1line extends CMListItemViewParent<CommonBanner1line.ListViewItem_Banner_Data, FrameLayout> {
    public View mRootLayout = null;
    public TextView mBannerTitle = null;
    public OpacityImageView mIvLeft = null;
    public OpacityImageView mIvRight = null;

    @Override
    public void createView() {
        // The inflated layout sits inside a plain FrameLayout that serves as the item's view, so
        // getView and mRootLayout are different views.
        setView(new FrameLayout(getMLActivity()));
        LayoutInflater li = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = li.inflate(R.layout.common_banner_1line, getView(), false);
        mBannerTitle = (TextView) mRootLayout.findViewById(R.id.common_banner_1line_title_textview);
        mIvLeft = (OpacityImageView) mRootLayout.findViewById(R.id.common_banner_1line_left_imageview);
        mIvRight = (OpacityImageView) mRootLayout.findViewById(R.id.common_banner_1line_right_imageview);

        getView().addView(mRootLayout);
    }

    @Override
    public Class<ListViewItem_Banner_Data> getDataClass() {
        return ListViewItem_Banner_Data.class;
    }

    /**
     * Attaches to the inner layout, whereas setData puts data.aListener on the outer FrameLayout;
     * both can be set at the same time.
     */
    public void setBannerOnClickListener(View.OnClickListener listener){
        mRootLayout.setOnClickListener(listener);
    }

    @Override
    public void setData(ListViewItem_Banner_Data data) {
        getView().setOnClickListener(data.aListener);
        mBannerTitle.setText(data.aTitle);


        // With no type the method returns after setting the title, leaving both images as a
        // previous bind left them.
        if(data.aType == null){
            return;
        } else if (data.aType == E_Banner_Type.OnlyText) {
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
        } else if (data.aType == E_Banner_Type.LeftButton) {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.GONE);
        } else if (data.aType == E_Banner_Type.RightButton) {
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.VISIBLE);
        }
    }

    public static class ListViewItem_Banner_Data extends JMStructure {
        public E_Banner_Type aType;
        public String aTitle;
        public View.OnClickListener aListener;

        public ListViewItem_Banner_Data(){

        }

        public ListViewItem_Banner_Data(String title, E_Banner_Type type, View.OnClickListener listener){
            aTitle = title;
            aType = type;
            aListener = listener;
        }
    }

    public enum E_Banner_Type{
        OnlyText,
        LeftButton,
        RightButton
    }
}

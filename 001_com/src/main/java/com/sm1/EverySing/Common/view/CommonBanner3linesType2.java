/*
 * List-row view that shows a three-line banner, a title and two subtitles, using the
 * common_banner_3lines_type2 layout and its own view IDs. getDataClass, createView and setData
 * fill the CMListItemViewParent hooks. setData relies on createView having run first, since it
 * writes into the three text views found there.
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

public class CommonBanner3linesType2 extends CMListItemViewParent<CommonBanner3linesType2.ListViewItem_Banner_Data, FrameLayout> {

    /**
     * Public-field data holder. The empty constructor leaves all three strings null, and TextView
     * renders null as empty.
     */
    public static class ListViewItem_Banner_Data extends JMStructure{
        public String aTitle;
        public String aSubTitle;
        public String aSubTitle2;

        public ListViewItem_Banner_Data(){
        }

        public ListViewItem_Banner_Data(String strTitle, String strSubTitle, String strSubTitle2){
            aTitle = strTitle;
            aSubTitle = strSubTitle;
            aSubTitle2 = strSubTitle2;
        }

    }

    private View mRootLayout = null;

    private TextView mBannerTitle = null;
    private TextView mBannerSubTitle = null;
    private TextView mBannerSubTitle2 = null;

    @Override
    public Class<ListViewItem_Banner_Data> getDataClass() {
        return ListViewItem_Banner_Data.class;
    }

    @Override
    public void createView() {
        // The FrameLayout made here is the row's root view. The banner layout is added into it
        // once its text views are found.
        setView(new FrameLayout(getMLActivity()));

        LayoutInflater layoutInflator = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = layoutInflator.inflate(R.layout.common_banner_3lines_type2,getView(),false);

        mBannerTitle = (TextView) mRootLayout.findViewById(R.id.common_banner_3lines_type2_title_textview);
        mBannerSubTitle = (TextView) mRootLayout.findViewById(R.id.common_banner_3lines_type2_subtitle1_textview);
        mBannerSubTitle2 = (TextView) mRootLayout.findViewById(R.id.common_banner_3lines_type2_subtitle2_textview);

        getView().addView(mRootLayout);
    }

    @Override
    public void setData(ListViewItem_Banner_Data data) {
        mBannerTitle.setText(data.aTitle);
        mBannerSubTitle.setText(data.aSubTitle);
        mBannerSubTitle2.setText(data.aSubTitle2);
    }

}

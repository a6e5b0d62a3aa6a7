/*
 * List-row view that shows a two-line banner, a title and a subtitle. It supplies the
 * CMListItemViewParent hooks: getDataClass names the data type, createView builds the row, and
 * setData fills it. createView has to run before setData, because setData writes into the text
 * views that createView looks up.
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

public class CommonBanner2lines extends CMListItemViewParent<CommonBanner2lines.ListViewItem_Banner_Data, FrameLayout> implements View.OnClickListener {

    /**
     * Public-field data holder. The empty constructor leaves both strings null, and TextView shows
     * null as empty text.
     */
    public static class ListViewItem_Banner_Data extends JMStructure{
        public String aTitle;
        public String aSubTitle;

        public ListViewItem_Banner_Data(){
        }

        public ListViewItem_Banner_Data(String strTitle, String strSubTitle){
            aTitle = strTitle;
            aSubTitle = strSubTitle;
        }

    }

    private View mRootLayout = null;

    private TextView mBannerTitle = null;
    private TextView mBannerSubTitle = null;


    @Override
    public Class<ListViewItem_Banner_Data> getDataClass() {
        return ListViewItem_Banner_Data.class;
    }

    @Override
    public void createView() {
        // This new FrameLayout becomes the row's root view. The inflated banner is added into it
        // at the end of createView.
        setView(new FrameLayout(getMLActivity()));

        LayoutInflater layoutInflator = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false: the root's layout params are applied, and the explicit addView
        // below does the attaching.
        mRootLayout = layoutInflator.inflate(R.layout.common_banner_2lines,getView(),false);

        mBannerTitle = (TextView) mRootLayout.findViewById(R.id.common_banner_2lines_title_textview);
        mBannerSubTitle = (TextView) mRootLayout.findViewById(R.id.common_banner_2lines_subtitle_textview);


        getView().addView(mRootLayout);
    }

    @Override
    public void setData(ListViewItem_Banner_Data data) {
        mBannerTitle.setText(data.aTitle);
        mBannerSubTitle.setText(data.aSubTitle);
    }

    @Override
    public void onClick(View v) {
    }

}

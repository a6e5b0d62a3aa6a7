/*
 * Builds one tappable filter tile: a Glide-loaded thumbnail, a title, a download badge and a
 * selection marker inflated from a layout. It also holds the ItemModel it shows and that model's
 * position in the list it came from. The category view reads both back in its click handlers, so
 * setFilterInfo must run before getItemModel returns anything but null.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.media.facedetector.model.ItemModel;

public class SingingFaceFilterItem extends FrameLayout {

    private ImageView mIvFilterThum;
    private View mIvSelected;
    private ImageView mIvDownloadIcon;
    private TextView mTvFilterName;
    /**
     * Position of the model in the list passed by the category; 0 until setFilterInfo runs.
     */
    private int mItemIndex;
    private ItemModel mItemModel;

    public SingingFaceFilterItem(Context context)
    {
        super(context);
        mIvFilterThum = null;
        mIvSelected = null;
        mIvDownloadIcon = null;
        mTvFilterName = null;
        mItemIndex = 0;
        mItemModel = null;
        init();
    }

    public SingingFaceFilterItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mIvFilterThum = null;
        mIvSelected = null;
        mIvDownloadIcon = null;
        mTvFilterName = null;
        mItemIndex = 0;
        mItemModel = null;
        init();
    }

    public SingingFaceFilterItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mIvFilterThum = null;
        mIvSelected = null;
        mIvDownloadIcon = null;
        mTvFilterName = null;
        mItemIndex = 0;
        mItemModel = null;
        init();
    }

    public SingingFaceFilterItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        mIvFilterThum = null;
        mIvSelected = null;
        mIvDownloadIcon = null;
        mTvFilterName = null;
        mItemIndex = 0;
        mItemModel = null;
        init();
    }

    /**
     * Each call inflates and adds one more copy of the layout and rebinds the fields, so it is
     * meant to run once, from a constructor.
     */
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_face_filter_item, this, false);

        mIvFilterThum = (ImageView) view.findViewById(R.id.singing_face_filter_item_thum_imageview);
        mIvSelected = view.findViewById(R.id.singing_face_filter_category_select_view);
        mIvDownloadIcon = (ImageView) view.findViewById(R.id.singing_face_filter_item_download_imageview);
        mTvFilterName = (TextView) view.findViewById(R.id.singing_face_filter_item_filter_name_textview);

        addView(view);

        requestLayout();
    }

    /**
     * A null model is ignored, and the tile keeps whatever it showed before. A downloadStatus of
     * "ok" hides the download badge. The badge is made INVISIBLE rather than GONE, so the tile's
     * size does not change.
     */
    public void setFilterInfo(ItemModel pItemModel, int pIndex)
    {
        if(pItemModel != null) {
            Manager_Glide.getInstance().setImage(mIvFilterThum, pItemModel.realmGet$thumbnail());
            if(pItemModel.realmGet$downloadStatus().equals("ok"))
                mIvDownloadIcon.setVisibility(INVISIBLE);
            else
                mIvDownloadIcon.setVisibility(VISIBLE);
            mTvFilterName.setText(pItemModel.realmGet$title());
            mItemModel = pItemModel;
            mItemIndex = pIndex;
        }
    }

    public void setDownloadIcon(boolean pFlag)
    {
        if(pFlag)
            mIvDownloadIcon.setVisibility(VISIBLE);
        else
            mIvDownloadIcon.setVisibility(INVISIBLE);
    }

    /**
     * Selection both shows the marker view and switches the title between two font colors, so both
     * always change together.
     */
    public void setIvSelected(boolean pFlag)
    {
        if(pFlag)
        {
            mIvSelected.setVisibility(VISIBLE);
            mTvFilterName.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fo29));


        }
        else
        {
            mIvSelected.setVisibility(INVISIBLE);
            mTvFilterName.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_fo44));
        }
    }


    public int getItemIndex()
    {
        return mItemIndex;
    }
    public ItemModel getItemModel()
    {
        return mItemModel;
    }
}

/*
 * Builds one list row for a collection on a scalable 720 by 167 canvas: a thumbnail with an inner
 * shadow, a two-line bold name, a grey second text line, a right arrow and a one-unit bottom
 * border. createView builds the views once and wires a tap that opens the collection's song list.
 * setData then fills them, so it must run after createView. The tap handler reads getData() and
 * aFromSearch when it fires, so it always opens the collection the row holds at that moment.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.sm1.EverySing.C2SongBook_List_Song_In_Collection;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.SNCollection;

public class CMListItem_Collection extends CMListItemViewParent<SNCollection, LinearLayout> {

    private MLScalableLayout mAB;
    private MLImageView mIV_Thumbnail;
    private MLTextView mTV_SongName;
    private MLTextView mTV_ArtistName;
    private ImageView mIV_ArrowRight;
    /**
     * Read inside the click handler at tap time, not copied in createView, so changing it after
     * the view is built still affects the next tap.
     */
    public boolean aFromSearch = false;

    @Override
    public Class<SNCollection> getDataClass() {
        return SNCollection.class;
    }

    public CMListItem_Collection(){

    }

    public CMListItem_Collection(boolean fromSearch){
        aFromSearch = fromSearch;
    }

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setOrientation(LinearLayout.VERTICAL);
        getView().setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Every position below is in this 720 by 167 design space, which the scalable layout maps
        // to its real size; for example the border at y 166 with height 1 fills the bottom unit
        // row.
        mAB = new MLScalableLayout(getMLContent(), 720.0f, 167.0f);
        mAB.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(226, 227, 227))));
        mAB.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is evaluated on each tap, so a row that has since been given another
                // collection through setData opens that newer collection.
                getMLContent().startContent(new C2SongBook_List_Song_In_Collection(getData(), aFromSearch));
            }
        });

        mAB.addView(MLImageView.createBorder(getMLContent()), 0.0f, 166.0f, 720.0f, 1.0f);
        getView().addView(mAB.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        // The name box spans x 190 to 644, which ends before the arrow at x 670, and gets two
        // lines with an end ellipsis for long names.
        mTV_SongName = mAB.addNewTextView("", 36.0f, 190.0f, 18.0f, 454, 124.0f);
        mTV_SongName.setLines(2);
        mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_SongName.setEllipsize(TruncateAt.END);
        mTV_SongName.setTextBold();
        mTV_SongName.setTextColor(Color.BLACK);

        mTV_ArtistName = mAB.addNewTextView("", 22.0f, 190.0f, 90.0f, 454, 44.0f);
        mTV_ArtistName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_ArtistName.setTextColor(Color.GRAY);

        mIV_Thumbnail = new MLImageView(getMLContent());
        mIV_Thumbnail.setDefaultResID(R.drawable.aa_image);
        // The thumbnail box starts at 28,20 and is 128 units square, so it keeps 20 units of
        // margin above and 19 below inside the 167-unit row.
        mAB.addView(mIV_Thumbnail.getView(), 28.0f, 20.0f, 128.0f, 128.0f);

        // Added after the thumbnail with the same box, so the shadow is drawn over the image;
        // adding it first would put it underneath.
        mAB.addView(MLImageView.createInnerShadown(getMLContent()), 28.0f, 20.0f, 128.0f, 128.0f);

        mIV_ArrowRight = mAB.addNewImageView_Old(R.drawable.zl_list_icon_arrow_right, 670.0f, 68.0f, 20.0f, 32.0f);
        mIV_ArrowRight.setScaleType(ImageView.ScaleType.FIT_XY);



    }

    @Override
    public void setData(SNCollection pData) {
        // The else branch sets the default image explicitly, replacing whatever an earlier setData
        // call left on this view.
        if(pData.isExistImage()){
            mIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(pData));
        }else{
            mIV_Thumbnail.getView().setImageDrawable(new RD_Resource(R.drawable.aa_image));

        }
        // Only the name is written; mTV_ArtistName keeps the empty text it was created with.
        mTV_SongName.setText(pData.mCollectionName);
    }
}

/*
 * Shows one face filter as a tile with a thumbnail, a download icon, a name and a selection
 * marker. bind fills the views from a FilterItemModel and stores the model and its index, which
 * the getters return. setIvSelected and setDownloadIcon change single parts afterwards.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.store.bundle.FilterItemModel;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class FaceFilterItemView extends FrameLayout {

    public ImageView thumbImageView = null;

    public View selectView = null;

    public ImageView downloadImageView = null;

    public TextView filterNameTextView = null;

    /**
     * Stays 0 and the model null until a bind with a non-null model.
     */
    public int itemIndex = 0;

    public FilterItemModel itemModel = null;

    public int getItemIndex() {
        return this.itemIndex;
    }

    public FilterItemModel getItemModel() {
        return this.itemModel;
    }


    /* constructor */
    public FaceFilterItemView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_face_filter_item, this, false);

        this.thumbImageView = (ImageView) view.findViewById(R.id.singing_face_filter_item_thum_imageview);
        this.selectView = view.findViewById(R.id.singing_face_filter_category_select_view);
        this.downloadImageView = (ImageView) view.findViewById(R.id.singing_face_filter_item_download_imageview);
        this.filterNameTextView = (TextView) view.findViewById(R.id.singing_face_filter_item_filter_name_textview);

        addView(view);
        requestLayout();
    }


    /* public functions */
    public void bind(FilterItemModel filterItemModel, int index) {
        // A null model is ignored, and the tile keeps whatever an earlier bind put in it.
        if (filterItemModel != null) {
            Manager_Glide.getInstance().loadUrl(this.thumbImageView, filterItemModel.getThumbnailUrl());
            // Only a download status of exactly "ok" (case-sensitive) hides the download icon; any
            // other status shows it.
            if (filterItemModel.getDownloadStatus().equals("ok")) {
                this.downloadImageView.setVisibility(INVISIBLE);
            } else {
                this.downloadImageView.setVisibility(VISIBLE);
            }
            this.filterNameTextView.setText(filterItemModel.getName());
            this.itemModel = filterItemModel;
            this.itemIndex = index;
        }
    }

    /**
     * true makes the download icon visible; false hides it with INVISIBLE, so its layout space
     * stays.
     */
    public void setDownloadIcon(boolean isDownloaded) {
        if (isDownloaded) {
            this.downloadImageView.setVisibility(VISIBLE);
        } else {
            this.downloadImageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Selection shows the marker and uses text colour fo29; deselection hides the marker with
     * INVISIBLE and switches to fo44.
     */
    public void setIvSelected(boolean isSelected) {
        if (isSelected) {
            this.selectView.setVisibility(VISIBLE);
            this.filterNameTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fo29));
            return;
        }
        this.selectView.setVisibility(INVISIBLE);
        this.filterNameTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fo44));
    }
}

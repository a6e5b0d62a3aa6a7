/*
 * Shows one face filter category: background, icon, title, "new" badge and a horizontal
 * filterLayout of FaceFilterItemView children that stays GONE until opened. setOpenFilter and
 * hideFilterList animate filterLayout in and out. setSelectedItem and clearSelectedItem mark or
 * unmark the child whose model id matches, ignoring case.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.store.bundle.FilterItemModel;

import com.sm1.EverySing.R;

public class SingingFaceFilterCategoryView extends FrameLayout {

    public ImageView backgroundImageView = null;

    public ImageView iconImageView = null;

    public ImageView newIconImageView = null;

    public TextView titleTextView = null;

    public LinearLayout filterLayout = null;

    /**
     * Wrap-content params with a left margin of the w360_9dp dimension, built once in the
     * constructor.
     */
    public LinearLayout.LayoutParams layoutParams = null;

    /**
     * Set by setSelectedItem only on a match; clearSelectedItem unmarks its view but keeps this
     * reference.
     */
    public FilterItemModel selectedItem = null;


    /* interfaces */
    public interface OnSelectedItemListener {
        void onItemSelected(FilterItemModel item);
    }


    /* constructor */
    public SingingFaceFilterCategoryView(Context context) {
        super(context);
        this.selectedItemListener = null;

        // create view
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.singing_face_filter_category, this, false);
        this.backgroundImageView = (ImageView) view.findViewById(R.id.singing_face_filter_category_background_imageview);
        this.iconImageView = (ImageView) view.findViewById(R.id.singing_face_filter_category_icon_imageview);
        this.titleTextView = (TextView) view.findViewById(R.id.singing_face_filter_category_text_textview);
        this.filterLayout = (LinearLayout) view.findViewById(R.id.singing_face_filter_filter_linear);
        this.newIconImageView = (ImageView) view.findViewById(R.id.singing_face_filter_category_new_imageview);

        addView(view);
        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.layoutParams.setMargins((int) getResources().getDimension(R.dimen.w360_9dp), 0, 0, 0);
        // Starts hidden; setOpenFilter makes it visible when the open animation starts.
        this.filterLayout.setVisibility(GONE);
    }


    /* public functions */
    public void clearSelectedItem() {
        // Nothing happens with no selection; otherwise only the first child with a matching id is
        // unmarked, and children of other types are skipped.
        if (this.selectedItem != null) {
            for (int i = 0; i < this.filterLayout.getChildCount(); i++) {
                if ((this.filterLayout.getChildAt(i) instanceof FaceFilterItemView) && ((FaceFilterItemView) this.filterLayout.getChildAt(i)).getItemModel().getId().equalsIgnoreCase(this.selectedItem.getId())) {
                    ((FaceFilterItemView) this.filterLayout.getChildAt(i)).setIvSelected(false);
                    return;
                }
            }
        }
    }

    public void setCategory(String categoryId, int iconResId, String title) {
        // Every category gets the same background drawable.
        this.backgroundImageView.setImageResource(R.drawable.img_filter_my_bg);
        // An icon resource of 0 means no icon, hidden with INVISIBLE so the title keeps its
        // position.
        if (iconResId != 0) {
            this.iconImageView.setImageResource(iconResId);
            this.iconImageView.setVisibility(VISIBLE);
        } else {
            this.iconImageView.setVisibility(INVISIBLE);
        }
        this.titleTextView.setText(title);
    }

    public void hideFilterList() {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_fast);
        this.filterLayout.startAnimation(fadeOutAnim);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout becomes GONE only after the fade-out ends, so it stays visible while
                // fading.
                SingingFaceFilterCategoryView.this.filterLayout.setVisibility(GONE);
            }
        });
    }

    public void setNewIcon(boolean isNew) {
        if (isNew) {
            this.newIconImageView.setVisibility(VISIBLE);
        } else {
            this.newIconImageView.setVisibility(GONE);
        }
    }

    /**
     * Wraps the caller's listener, which may be null, and forwards each event to it.
     */
    public void setOpenFilter(final Animation.AnimationListener animationListener) {
        Animation openAnim = AnimationUtils.loadAnimation(getContext(), R.anim.open_view_horizontal);
        this.filterLayout.startAnimation(openAnim);
        openAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (animationListener != null) {
                    animationListener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible before the caller is told of the start, so the caller sees the list
                // already shown.
                SingingFaceFilterCategoryView.this.filterLayout.setVisibility(VISIBLE);
                if (animationListener != null) {
                    animationListener.onAnimationStart(animation);
                }
            }
        });
    }

    /**
     * Marks only the first matching child and leaves other children's marks alone, so a previous
     * selection should be cleared first; with no match, selectedItem keeps its old value.
     */
    public void setSelectedItem(FilterItemModel selectedItem) {
        for (int i = 0; i < this.filterLayout.getChildCount(); i++) {
            if ((this.filterLayout.getChildAt(i) instanceof FaceFilterItemView) && ((FaceFilterItemView) this.filterLayout.getChildAt(i)).getItemModel().getId().equalsIgnoreCase(selectedItem.getId())) {
                ((FaceFilterItemView) this.filterLayout.getChildAt(i)).setIvSelected(true);
                this.selectedItem = selectedItem;
                return;
            }
        }
    }

    public void setSelectedItemListener(OnSelectedItemListener onSelectedItemListener) {
        this.selectedItemListener = onSelectedItemListener;
    }


    /**
     * Null until setSelectedItemListener stores one.
     */
    public OnSelectedItemListener selectedItemListener;

}

/*
 * Builds one face-filter category tile: a header with background, icon, name and a "new" badge,
 * plus a horizontal strip, hidden at first, that addFilter or addMyFilter fill with one
 * SingingFaceFilterItem per ItemModel. Tapping an item asks the LollicamEngineWrapper to apply its
 * filter and passes every download, finish and fail callback on to the caller's ItemStateListener.
 * Tapping the selected item again clears the engine's filter instead. mSelectedItem is the shared
 * state: the click handlers set and clear it, setSelectedItem sets it, and clearSelectedView and
 * disableSelectedItem read it, all matching items by uuid. setOpenFilter and setCloseFilter
 * animate the strip in and out.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.media.facedetector.LollicamEngineWrapper;
import com.sm1.EverySing.lib.media.facedetector.model.FilterModel;
import com.sm1.EverySing.lib.media.facedetector.model.ItemModel;

import java.util.ArrayList;

/**
 * Every constructor calls init, and the other methods depend on the child views that init finds.
 */
public class SingingFaceFilterCategory extends FrameLayout {

    private ImageView mIvCategoryBackground;
    private ImageView mIvCategoryIcon;
    private ImageView mIvCategoryNewIcon;
    private TextView mTvCategoryName;
    private LinearLayout mLLFilterLayout;
    private LinearLayout.LayoutParams mFilterParams;
    /**
     * ItemModel whose filter is currently applied from this category, or null when none is. Items
     * are matched against it by uuid, not by reference.
     */
    private ItemModel mSelectedItem;
    /**
     * Optional listener; it is told only after the engine reports onFinished for a newly applied
     * filter.
     */
    private OnSelectedItemListener mSelectedItemListener;

    public SingingFaceFilterCategory(Context context) {
        super(context);
        mIvCategoryBackground = null;
        mIvCategoryIcon = null;
        mIvCategoryNewIcon = null;
        mTvCategoryName = null;
        mLLFilterLayout = null;
        mFilterParams = null;
        mSelectedItem = null;
        mSelectedItemListener = null;
        init();
    }

    public SingingFaceFilterCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvCategoryBackground = null;
        mIvCategoryIcon = null;
        mIvCategoryNewIcon = null;
        mTvCategoryName = null;
        mLLFilterLayout = null;
        mFilterParams = null;
        mSelectedItem = null;
        mSelectedItemListener = null;
        init();
    }

    public SingingFaceFilterCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIvCategoryBackground = null;
        mIvCategoryIcon = null;
        mIvCategoryNewIcon = null;
        mTvCategoryName = null;
        mLLFilterLayout = null;
        mFilterParams = null;
        mSelectedItem = null;
        mSelectedItemListener = null;
        init();
    }

    public SingingFaceFilterCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mIvCategoryBackground = null;
        mIvCategoryIcon = null;
        mIvCategoryNewIcon = null;
        mTvCategoryName = null;
        mLLFilterLayout = null;
        mFilterParams = null;
        mSelectedItem = null;
        mSelectedItemListener = null;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false, so the call returns the layout's own
        // root. Its children are looked up on that root, and it is added with addView below.
        View view = inflater.inflate(R.layout.singing_face_filter_category, this, false);

        mIvCategoryBackground = (ImageView) view.findViewById(R.id.singing_face_filter_category_background_imageview);
        mIvCategoryIcon = (ImageView) view.findViewById(R.id.singing_face_filter_category_icon_imageview);
        mTvCategoryName = (TextView) view.findViewById(R.id.singing_face_filter_category_text_textview);
        mLLFilterLayout = (LinearLayout) view.findViewById(R.id.singing_face_filter_filter_linear);
        mIvCategoryNewIcon = (ImageView) view.findViewById(R.id.singing_face_filter_category_new_imageview);

        addView(view);

        // One LayoutParams object is shared by every item added later. Its left margin spaces the
        // items apart along the strip.
        mFilterParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFilterParams.setMargins((int) getResources().getDimension(R.dimen.w360_9dp), 0, 0, 0);

        // The strip stays GONE until setOpenFilter makes it visible in onAnimationStart.
        mLLFilterLayout.setVisibility(GONE);
    }

    /**
     * A null URL falls back to the bundled background drawable. pRID 0 means no icon; the icon is
     * then INVISIBLE, not GONE, so the header keeps its layout.
     */
    public void setCategoryInfo(String pCategoryIconURL, int pRID, String pCategoryName) {
        if(pCategoryIconURL != null)
            Manager_Glide.getInstance().setImage(mIvCategoryBackground, pCategoryIconURL);
        else
            mIvCategoryBackground.setImageResource(R.drawable.img_filter_my_bg);
        if(pRID != 0) {
            mIvCategoryIcon.setImageResource(pRID);
            mIvCategoryIcon.setVisibility(VISIBLE);
        }
        else
            mIvCategoryIcon.setVisibility(INVISIBLE);
        mTvCategoryName.setText(pCategoryName);
    }

    /**
     * Removes only the selection mark of the item whose uuid matches mSelectedItem, ignoring case,
     * and stops at the first match. mSelectedItem stays set and the engine's filter is not
     * touched. Children that are not SingingFaceFilterItem are skipped.
     */
    public void clearSelectedView() {
        if(mSelectedItem == null)
            return;

        for(int i = 0; i < mLLFilterLayout.getChildCount(); ++i) {
            if(!(mLLFilterLayout.getChildAt(i) instanceof SingingFaceFilterItem))
                continue;
            if(((SingingFaceFilterItem)mLLFilterLayout.getChildAt(i)).getItemModel().realmGet$uuid().equalsIgnoreCase(mSelectedItem.realmGet$uuid())) {
                ((SingingFaceFilterItem)mLLFilterLayout.getChildAt(i)).setIvSelected(false);
                return;
            }
        }
    }

    /**
     * Appends one item per element of the category's item list after any children already in the
     * strip. Nothing is removed first. Each item stores its position i, so the click handler can
     * look its model up again in pCategoryModel's list.
     */
    public void addFilter(LollicamEngineWrapper pLollicamWrapper, FilterModel pCategoryModel, final LollicamEngineWrapper.ItemStateListener pItemStateListener)
    {

        for(int i = 0; i <pCategoryModel.realmGet$items().size(); ++i)
        {
            SingingFaceFilterItem item = new SingingFaceFilterItem(getContext());
            item.setFilterInfo(pCategoryModel.realmGet$items().get(i), i);
            item.setLayoutParams(mFilterParams);
            mLLFilterLayout.addView(item);
            item.setOnClickListener(new OnClickListener() {
                public void onClick(View v)
                {
                    // Tapping the currently selected filter again clears it
                    if(mSelectedItem == null || !mSelectedItem.realmGet$uuid().equals(pCategoryModel.realmGet$items().get(((SingingFaceFilterItem)v).getItemIndex()).realmGet$uuid())) {
                        // The analytics event carries the filter title and is sent when the tap
                        // happens, before the engine reports whether the filter applied.
                        Manager_FAnalytics.sendEvent("face_filter_select", (((SingingFaceFilterItem) v).getItemModel()).realmGet$title());
                        // The engine callbacks are wrapped so that the caller's listener gets each
                        // one, while the tapped item updates its own badge and selection mark.
                        pLollicamWrapper.setFilter(((SingingFaceFilterItem) v).getItemModel(), new LollicamEngineWrapper.ItemStateListener() {
                            @Override
                            public void onDownloadStart() {
                                pItemStateListener.onDownloadStart();
                            }

                            // Once the filter's assets are downloaded, the item's download badge
                            // is hidden.
                            @Override
                            public void onDownloadComplete() {
                                ((SingingFaceFilterItem) v).setDownloadIcon(false);
                                pItemStateListener.onDownloadComplete();
                            }

                            // The order is fixed: the caller's listener, then the item's mark,
                            // then mSelectedItemListener, and only then mSelectedItem. While
                            // mSelectedItemListener runs, mSelectedItem therefore still holds the
                            // previous selection. The previous item's mark is not cleared here.
                            @Override
                            public void onFinished() {
                                pItemStateListener.onFinished();
                                ((SingingFaceFilterItem) v).setIvSelected(true);
                                if (mSelectedItemListener != null)
                                    mSelectedItemListener.onSelected(((SingingFaceFilterItem) v).getItemModel());
                                mSelectedItem = ((SingingFaceFilterItem) v).getItemModel();
                            }

                            @Override
                            public void onFailed() {
                                pItemStateListener.onFailed();
                            }
                        });
                    }
                    else
                    {
                        // Deselecting clears the field, the item's mark and the engine's filter.
                        // Neither listener is called on this path.
                        mSelectedItem = null;
                        SingingFaceFilterItem item = (SingingFaceFilterItem)v;
                        item.setIvSelected(false);
                        pLollicamWrapper.clearFilter();
                    }
                }
            });
        }
    }

    public void setSelectedItemListener(OnSelectedItemListener pListener)
    {
        mSelectedItemListener = pListener;
    }

    /**
     * Marks the first child whose uuid matches pItem, ignoring case, and stores pItem. The engine
     * is not called. If no child matches, both the views and mSelectedItem stay unchanged. pItem
     * must not be null.
     */
    public void setSelectedItem(ItemModel pItem)
    {
        for(int i = 0; i < mLLFilterLayout.getChildCount(); ++i)
        {
            if(!(mLLFilterLayout.getChildAt(i) instanceof SingingFaceFilterItem))
                continue;
            if(((SingingFaceFilterItem)mLLFilterLayout.getChildAt(i)).getItemModel().realmGet$uuid().equalsIgnoreCase(pItem.realmGet$uuid()))
            {
                ((SingingFaceFilterItem)mLLFilterLayout.getChildAt(i)).setIvSelected(true);
                mSelectedItem = pItem;
                break;
            }
        }
    }

    /**
     * Unmarks the view of the current selection only when pItem is a different filter. For
     * example, with A selected, disableSelectedItem(B) unchecks A's view, while
     * disableSelectedItem(A) or a null argument does nothing. mSelectedItem is left set either
     * way.
     */
    public void disableSelectedItem(ItemModel pItem)
    {
        if(mSelectedItem == null || pItem == null || mSelectedItem.realmGet$uuid().equalsIgnoreCase(pItem.realmGet$uuid()))
            return;

        for(int i = 0; i < mLLFilterLayout.getChildCount(); ++i)
        {
            if(!(mLLFilterLayout.getChildAt(i) instanceof SingingFaceFilterItem))
                continue;
            if(((SingingFaceFilterItem)mLLFilterLayout.getChildAt(i)).getItemModel().realmGet$uuid().equalsIgnoreCase(mSelectedItem.realmGet$uuid()))
            {
                ((SingingFaceFilterItem)mLLFilterLayout.getChildAt(i)).setIvSelected(false);
                break;
            }
        }

    }

    /**
     * Works like addFilter, but over the filter history list and without the analytics event. An
     * empty list adds nothing.
     */
    public void addMyFilter(LollicamEngineWrapper pLollicamWrapper, final ArrayList<ItemModel> pFilterHistory, final LollicamEngineWrapper.ItemStateListener pItemStateListener)
    {
        if(pFilterHistory.size() > 0) {
            for (int i = 0; i < pFilterHistory.size(); ++i) {
                SingingFaceFilterItem item = new SingingFaceFilterItem(getContext());
                item.setFilterInfo(pFilterHistory.get(i), i);
                item.setLayoutParams(mFilterParams);
                // Each item's view id equals its position in the history list.
                item.setId(i);
                mLLFilterLayout.addView(item);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the currently selected filter again clears it
                        if (mSelectedItem == null || !mSelectedItem.realmGet$uuid().equals(pFilterHistory.get(((SingingFaceFilterItem) v).getItemIndex()).realmGet$uuid())) {
                            pLollicamWrapper.setFilter(((SingingFaceFilterItem) v).getItemModel(), new LollicamEngineWrapper.ItemStateListener() {
                                @Override
                                public void onDownloadStart() {
                                    pItemStateListener.onDownloadStart();
                                }

                                @Override
                                public void onDownloadComplete() {
                                    ((SingingFaceFilterItem) v).setDownloadIcon(false);
                                    pItemStateListener.onDownloadComplete();
                                }

                                @Override
                                public void onFinished() {
                                    pItemStateListener.onFinished();
                                    ((SingingFaceFilterItem) v).setIvSelected(true);
                                    if (mSelectedItemListener != null)
                                        mSelectedItemListener.onSelected(((SingingFaceFilterItem) v).getItemModel());
                                    mSelectedItem = ((SingingFaceFilterItem) v).getItemModel();
                                }

                                @Override
                                public void onFailed() {
                                    pItemStateListener.onFailed();
                                }
                            });
                        } else {
                            mSelectedItem = null;
                            SingingFaceFilterItem item = (SingingFaceFilterItem) v;
                            item.setIvSelected(false);
                            pLollicamWrapper.clearFilter();
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads and starts the open animation on the strip, which becomes visible from
     * onAnimationStart. pListener is optional, and each callback is forwarded to it only when it
     * is non-null.
     */
    public void setOpenFilter(final Animation.AnimationListener pListener)
    {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.open_view_horizontal);
        mLLFilterLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLLFilterLayout.setVisibility(View.VISIBLE);
                if(pListener != null) {
                    pListener.onAnimationStart(animation);
                }


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(pListener != null) {
                    pListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if(pListener != null) {
                    pListener.onAnimationRepeat(animation);
                }

            }
        });
    }

    /**
     * Fades the strip out and sets it GONE only when the animation ends, so the strip stays
     * visible for the whole fade.
     */
    public void setCloseFilter()
    {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_fast);
        mLLFilterLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLLFilterLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * true shows the "new" badge on the header; false removes it from the layout with GONE.
     */
    public void setNewIcon(boolean pFlag)
    {
        if(pFlag)
            mIvCategoryNewIcon.setVisibility(VISIBLE);
        else
            mIvCategoryNewIcon.setVisibility(View.GONE);
    }

    /**
     * Callback for a filter that the engine has finished applying from this category.
     */
    public interface OnSelectedItemListener
    {
        void onSelected(ItemModel pSelectedModel);
    }
}

/*
 * Builds a face-sticker picker inside a FrameLayout. init inflates the menu layout and reads the
 * sticker categories from the LollicamEngineWrapper. It then creates one page and one circular tab
 * per category, plus a leading "MY" page that lists the sticker history. A ViewPager holds one
 * six-column GridView per page. Tapping a tab moves the pager to that page, and a page change
 * updates the tab highlight, the new-dot, the info message and the tab-strip scroll. Tapping a
 * grid cell asks the wrapper to apply that sticker, drives the shared loading view through
 * download callbacks and records the choice in mSelectedItem, which every page's adapter reads.
 * init must run first, since it creates every child view and array.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.image.NewCircleImage;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.media.facedetector.LollicamEngineWrapper;
import com.sm1.EverySing.lib.media.facedetector.model.CategoryModel;
import com.sm1.EverySing.lib.media.facedetector.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Page index p maps to tab p and adapter p, and for p >= 1 to category p-1 in mCategories; with
 * three categories there are four pages, numbered 0 to 3, and page 0 is the history.
 */
public class SingingFaceStickerBar extends FrameLayout {

    /**
     * Close row; it does nothing until setCloseSticker gives it a click listener.
     */
    private LinearLayout mLLCloseLayout = null;

    private FrameLayout mFLStickerLayout = null;
    private ViewPager mViewPager = null;
    private PagerAdapter mPagerAdapter = null;

    private LinearLayout mLLBotTabMenuLinear = null;
    private HorizontalScrollView mHorizontalScrollView = null;
    /**
     * One tab per page, created in init; each tab's view id is set to its page index so the shared
     * click listener can tell tabs apart.
     */
    private NewCircleImage[] mTab = null;
    private TextView mTvInfoMsg = null;

    private GridView[] mItemGridViews = null;
    /**
     * Indexed like the pages. Slot 0 keeps the history adapter built in init, while category slots
     * are replaced each time the pager instantiates that page.
     */
    private ItemAdapter[] mItemAdapters = null;

    /**
     * A single listener instance is shared by every tab and reads only the tapped view's id.
     */
    private View.OnClickListener mOnClickListener = null;

    /**
     * mNowIndex starts at the restored page in init(), and both are then updated in
     * onPageSelected. The tab click handler and the
     * tab highlight logic both read them.
     */
    private int mPreIndex = 0;
    private int mNowIndex = 1;

    /**
     * Loading view shared by every cell's click handlers: shown while a sticker is being applied,
     * hidden on deselect or clear.
     */
    private SingingFaceLoadingView mMLLoading = null;

    private LollicamEngineWrapper mLollicamWrapper = null;

    /**
     * Sticker currently applied, shared across all pages and compared by uuid, so the same sticker
     * is marked both on MY and on its category page; null means no sticker is applied.
     */
    private ItemModel mSelectedItem = null;


    /**
     * Read once in init. The tab and adapter arrays are sized from it there, while
     * PageAdapter.getCount reads its size each time it is called.
     */
    private List<CategoryModel> mCategories = null;
    /**
     * MY is page 0. NEW and LIKE are pages 1 and 2, that is categories 0 and 1, and are used only
     * to choose the analytics label.
     */
    private final static int STICKER_MY_INDEX = 0;
    private final static int STICKER_NEW_INDEX = 1;
    private final static int STICKER_LIKE_INDEX = 2;
    /**
     * Subtracted from a page index to get the category index, e.g. page 3 -> category 2.
     */
    private final static int CATEGORY_START_INDEX = 1;

    /**
     * All four constructors only call super; no child view, array or listener exists until init
     * runs.
     */
    public SingingFaceStickerBar(Context context) {
        super(context);
    }

    public SingingFaceStickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingingFaceStickerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingingFaceStickerBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * indexs lists page indices whose tabs get a "new" dot; the page to show first is restored
     * from Manager_Pref.CZZ_Sticker_index.
     */
    public void init(LollicamEngineWrapper lollicamEngineWrapper, final SingingFaceLoadingView loadingView, int indexs[]) {

        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so stickerView itself is the
        // child of this layout.
        View stickerView = layoutInflater.inflate(R.layout.singing_face_sticker_menu,this,false);
        addView(stickerView);

        mLollicamWrapper = lollicamEngineWrapper;
        mMLLoading = loadingView;


        mLLCloseLayout = stickerView.findViewById(R.id.singing_face_sticker_close_linear);

        mFLStickerLayout = stickerView.findViewById(R.id.singing_face_sticker_frame);
        mViewPager = stickerView.findViewById(R.id.singing_face_sticker_viewpager);

        mHorizontalScrollView = stickerView.findViewById(R.id.singing_face_sticker_tab_scrollview);
        mLLBotTabMenuLinear = stickerView.findViewById(R.id.singing_face_sticker_tab_linear);

        mTvInfoMsg = stickerView.findViewById(R.id.singing_face_sticker_info_textview);
        mTvInfoMsg.setText(LSA2.Song.Filter1_2.get());

        TextView textView = stickerView.findViewById(R.id.singing_face_free_info_textview);
        textView.setText(LSA2.Song.Punch_in_out27.get());

        mCategories = mLollicamWrapper.getStickerCategories();
        // One slot more than the category count for the MY page, e.g. 4 categories -> 5 tabs with
        // ids 0 to 4.
        mTab = new NewCircleImage[mCategories.size()+1];

        mItemGridViews = new GridView[mTab.length];
        mItemAdapters = new ItemAdapter[mTab.length];

        mPagerAdapter = new PageAdapter();


        // Slot 0 wraps the history list; slot i wraps category i-1.
        for( int i = 0 ; i < mItemAdapters.length; i ++){

            if( i == STICKER_MY_INDEX ) {
                mItemAdapters[i] = new ItemAdapter(mLollicamWrapper.getStickerHistory());
            } else {
                mItemAdapters[i] = new ItemAdapter( mCategories.get( i - CATEGORY_START_INDEX ) );
            }

        }

        // The adapter is set before the tabs are built and the saved page is restored, so the
        // setCurrentItem call below has pages to move to.
        mViewPager.setAdapter(mPagerAdapter);


        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tab id is the page index. The code below reads mNowIndex, which
                // onPageSelected updates when the page changes and which stays as it is when the
                // tapped tab is already current.
                mViewPager.setCurrentItem(view.getId());

                // Skips the refresh and analytics when the index has no adapter slot.
                if (mItemAdapters.length <= mNowIndex) return;

                if (mItemAdapters[mNowIndex] != null) {
                    mItemAdapters[mNowIndex].notifyDataSetChanged();
                }

                // The MY branch sends a fixed "my" label because the history adapter's
                // mCategoryModel is null; the other branches send the category title.
                if (mNowIndex == STICKER_MY_INDEX) {
                    Manager_Analytics.sendEvent("sing", "face_sticker_category", "my", 0);
                    Manager_FAnalytics.sendEvent("face_sticker_category", "my");

                } else if (mNowIndex == STICKER_NEW_INDEX) {
                    Manager_Analytics.sendEvent("sing", "face_sticker_category", "new", 0);
                    Manager_FAnalytics.sendEvent("face_sticker_category", mItemAdapters[mNowIndex].mCategoryModel.realmGet$title());

                } else if (mNowIndex == STICKER_LIKE_INDEX) {
                    Manager_Analytics.sendEvent("sing", "face_sticker_category", "like", 0);
                    Manager_FAnalytics.sendEvent("face_sticker_category", mItemAdapters[mNowIndex].mCategoryModel.realmGet$title());

                } else {
                    Manager_Analytics.sendEvent("sing", "face_sticker_category", "theme", 0);
                    Manager_FAnalytics.sendEvent("face_sticker_category", mItemAdapters[mNowIndex].mCategoryModel.realmGet$title());
                }
            }
        };

        // The tab id is its page index in the view pager.
        for (int i = 0; i < mTab.length; i++) {
            mTab[i] = new NewCircleImage(getContext());
            mTab[i].setOnClickListener(mOnClickListener);
            mTab[i].setId(i);
            // Tab 0 has no category behind it; it is titled "MY" after the loop.
            if(i > 0){
                mTab[i].setTitleText(mLollicamWrapper.getStickerCategories().get(i-1).realmGet$title());
            }
        }

        mTab[0].setTitleText("MY");

        // Marks every tab whose index appears in indexs. Values outside 0 to length-1 match no
        // tab: with 5 tabs, indexs {2, 7} marks only tab 2.
        if (indexs != null) {
            for (int i = 0; i < mTab.length; i++) {
                for (int j = 0; j < indexs.length; j++) {
                    if (i == indexs[j]) {
                        mTab[i].setIvNewCircle(true);
                    }
                }
            }
        }

        // The MY tab never shows a new dot, even when indexs contains 0.
        mTab[0].setIvNewCircle(false);

        // If the stored page is in range, its tab is highlighted and its dot cleared. For a
        // category page the wrapper is also told the category is no longer new, e.g. stored 3 ->
        // category uuid at index 2.
        if (mTab.length > Manager_Pref.CZZ_Sticker_index.get()) {
            mTab[Manager_Pref.CZZ_Sticker_index.get()].setSelectedImg(true);
            mTab[Manager_Pref.CZZ_Sticker_index.get()].setIvNewCircle(false);
            if (Manager_Pref.CZZ_Sticker_index.get() != STICKER_MY_INDEX) {
                mLollicamWrapper.disableNewCategory(mCategories.get(Manager_Pref.CZZ_Sticker_index.get()-1).realmGet$uuid());
            }
        }


        // The pager moves to the stored page before the page-change listener is attached, so
        // onPageSelected does not run for this move and mNowIndex is set directly instead.
        mViewPager.setCurrentItem(Manager_Pref.CZZ_Sticker_index.get());
        mNowIndex = mViewPager.getCurrentItem();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The "empty" info message shows only on the MY page, and only when the history is
                // null or empty.
                if(position == 0){
                    if (mLollicamWrapper.getStickerHistory() != null && mLollicamWrapper.getStickerHistory().size() != 0) {
                        mTvInfoMsg.setVisibility(GONE);
                    } else {
                        mTvInfoMsg.setVisibility(VISIBLE);
                    }
                }else{
                    mTvInfoMsg.setVisibility(GONE);
                }

                // The old index is saved before it is overwritten so that the previous tab's
                // highlight can be cleared below.
                mPreIndex = mNowIndex;
                mNowIndex = position;

                // Keep the selected tab in view by scrolling the tab strip.
                if (mNowIndex >= 2) {
                    // With the selected page at 5, the strip scrolls to 3 times the w360_90dp
                    // dimension; pages 0 and 1 never scroll the strip.
                    int point = (int) ((mNowIndex - 2) * getResources().getDimension(R.dimen.w360_90dp));
                    mHorizontalScrollView.smoothScrollTo(point, 0);
                }
                // Visiting a page clears its new dot. For a category page, the wrapper is also
                // told that the category is no longer new.
                mTab[mNowIndex].setIvNewCircle(false);
                mTab[mPreIndex].setSelectedImg(false);
                mTab[mNowIndex].setSelectedImg(true);
                if( mNowIndex != STICKER_MY_INDEX ){
                    mLollicamWrapper.disableNewCategory(mCategories.get(mNowIndex-CATEGORY_START_INDEX).realmGet$uuid());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tabs are added in page order, so the strip's child order matches the tab ids.
        for( int i = 0 ; i < mTab.length ; i++ ) {
            mLLBotTabMenuLinear.addView(mTab[i], LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }

    }


    /**
     * Needs init to have run first, since mLLCloseLayout is null until then.
     */
    public void setCloseSticker(OnClickListener clickListener){
        mLLCloseLayout.setOnClickListener(clickListener);
    }

    /**
     * Page count is categories plus one for MY, the same length as mTab and mItemAdapters.
     */
    public class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mCategories.size() + 1;
        }



        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiation builds a fresh six-column GridView with a minimum height and left
            // padding taken from dimensions.
            GridView gridView = new GridView(getContext());
            gridView.setMinimumHeight((int) getResources().getDimension(R.dimen.w360_178dp));
            gridView.setNumColumns(6);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setPadding((int) getResources().getDimension(R.dimen.w360_13dp), 0, 0, 0);
            // MY reuses the history adapter from init. A category page gets a new ItemAdapter,
            // stored back into its slot so the tab click handler refreshes the adapter of the grid
            // actually shown.
            if( position == STICKER_MY_INDEX ){
                gridView.setAdapter(mItemAdapters[position]);
            }else{
                mItemAdapters[position] = new ItemAdapter(mCategories.get(position-CATEGORY_START_INDEX));
                gridView.setAdapter(mItemAdapters[position]);
            }
            ((ViewPager) container).addView(gridView, 0);

            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((GridView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the GridView itself as the key object.
            return view == object;
        }
    }


    /**
     * Runs in one of two modes, set by the constructor used: history (a list of ItemModel) or
     * category (a CategoryModel). In both modes cell 0 is a delete button and cell n shows item
     * n-1.
     */
    public class ItemAdapter extends BaseAdapter {
        ArrayList<ItemModel> mStickerHistory = null;
        CategoryModel mCategoryModel = null;

        boolean mIsHistory = false;
        LayoutInflater inflater;

        public ItemAdapter(CategoryModel categoryModel) {
            this.mCategoryModel = categoryModel;
            this.mIsHistory = false;

            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public ItemAdapter(ArrayList<ItemModel> stickerHistory) {
            this.mStickerHistory = stickerHistory;
            this.mIsHistory = true;
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            if( mIsHistory  ){
                // A null history yields 0 cells, so not even the delete cell appears; otherwise 3
                // history stickers -> 4 cells.
                return mStickerHistory == null ? 0 : mStickerHistory.size() + 1 ;
            }else{
                // Category mode: item count plus the delete cell, e.g. 10 items -> 11 cells, with
                // position 10 showing item 9.
                return mCategoryModel.realmGet$items().size() + 1;
            }

        }

        /**
         * Returns the position rather than a model; cells look their items up directly in getView.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A recycled cell may carry state from another position, so the selection mark and
            // image visibility are reset below before each branch sets them again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.singing_face_sticker_item, parent, false);
            }

            ImageView itemImage      = convertView.findViewById(R.id.singing_face_sticker_item_imageview);
            ImageView lDownloadImage = convertView.findViewById(R.id.singing_face_sticker_download_imageview);
            ImageView selectedImage = convertView.findViewById(R.id.singing_face_sticker_selected_imageview);

            selectedImage.setVisibility(View.GONE);
            itemImage.setVisibility(View.VISIBLE);

            // Position 0 is the delete button, so items start at position 1.
            final int pRealIndex = position-1;

            if( mIsHistory ){
                // Checks the wrapper's history as returned now rather than mStickerHistory; when
                // that is null or empty, the cell hides its image.
                if (mLollicamWrapper.getStickerHistory() != null && mLollicamWrapper.getStickerHistory().size() != 0) {
                    if (position == 0) {
                        itemImage.setImageResource(R.drawable.ic_stiker_delete);
                        lDownloadImage.setVisibility(View.INVISIBLE);

                        // Delete cell: removes any applied sticker, clears the shared selection,
                        // stops and hides the loading view, and redraws so no cell shows a check
                        // mark.
                        itemImage.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mLollicamWrapper.clearStickers();
                                mSelectedItem = null;

                                mMLLoading.stopDownLoading();
                                mMLLoading.setVisibility(View.INVISIBLE);
                                notifyDataSetChanged();
                            }
                        });

                    } else {
                        Manager_Glide.getInstance().setImage(itemImage, mStickerHistory.get(pRealIndex).realmGet$thumbnail());
                        // A download status of "ok" hides the download badge; any other status
                        // shows it.
                        if (mStickerHistory.get(pRealIndex).realmGet$downloadStatus().equals("ok")) {
                            lDownloadImage.setVisibility(View.INVISIBLE);
                        } else {
                            lDownloadImage.setVisibility(View.VISIBLE);
                        }

                        // The check mark shows only when this item's uuid equals the shared
                        // selection's uuid.
                        if(mSelectedItem != null ) {
                            if (mStickerHistory.get(pRealIndex).realmGet$uuid().equals(mSelectedItem.realmGet$uuid())) {
                                selectedImage.setVisibility(View.VISIBLE);
                            } else {
                                selectedImage.setVisibility(View.GONE);
                            }
                        }else{
                            selectedImage.setVisibility(View.GONE);
                        }

                        itemImage.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // A tap acts as a toggle. Tapping the selected sticker again
                                // clears it; tapping a different sticker applies that one instead.
                                if (mSelectedItem != null) {

                                    if ( mStickerHistory.get(pRealIndex).realmGet$uuid().equals(mSelectedItem.realmGet$uuid())) {

                                        mSelectedItem = null;
                                        mMLLoading.setVisibility(View.INVISIBLE) ;
                                        mLollicamWrapper.clearStickers();
                                        notifyDataSetChanged();

                                    } else {

                                        mMLLoading.setVisibility(View.VISIBLE);

                                        // onDownloadStart spins the loader, and onDownloadComplete
                                        // hides this cell's badge and stops the spinner.
                                        // onFinished makes the item the shared selection and
                                        // redraws so the check mark moves. onFailed stops the
                                        // spinner and leaves the selection unchanged.
                                        mLollicamWrapper.setSticker(mStickerHistory.get(pRealIndex),
                                                new LollicamEngineWrapper.ItemStateListener() {

                                                    @Override
                                                    public void onDownloadStart() {
                                                        mMLLoading.startDownLoading();
                                                    }

                                                    @Override
                                                    public void onDownloadComplete() {
                                                        lDownloadImage.setVisibility(View.INVISIBLE);
                                                        mMLLoading.stopDownLoading();
                                                    }

                                                    @Override
                                                    public void onFinished() {
                                                        mSelectedItem = mStickerHistory.get(pRealIndex);
                                                        notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    public void onFailed() {
                                                        mMLLoading.stopDownLoading();
                                                    }
                                                });
                                    }
                                } else {

                                    mMLLoading.setVisibility(View.VISIBLE);

                                    mLollicamWrapper.setSticker(mStickerHistory.get(pRealIndex),
                                            new LollicamEngineWrapper.ItemStateListener() {

                                                @Override
                                                public void onDownloadStart() {
                                                    mMLLoading.startDownLoading();
                                                }

                                                @Override
                                                public void onDownloadComplete() {
                                                    lDownloadImage.setVisibility(View.INVISIBLE);
                                                    mMLLoading.stopDownLoading();
                                                }

                                                @Override
                                                public void onFinished() {
                                                    mSelectedItem = mStickerHistory.get(pRealIndex);
                                                    notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onFailed() {
                                                    mMLLoading.stopDownLoading();
                                                }
                                            });
                                    // Redraws at once. mSelectedItem is still null here, so no
                                    // cell is marked until onFinished sets it.
                                    notifyDataSetChanged();

                                }
                            }
                        });
                    }
                } else {
                    // Empty history: the cell hides its image and the badge stays invisible.
                    itemImage.setVisibility(View.GONE);
                    lDownloadImage.setVisibility(View.INVISIBLE);
                }
            }else{
                // The category delete cell behaves like the history one: it clears the sticker and
                // the selection and hides the loading view.
                if (position == 0) {
                    itemImage.setImageResource(R.drawable.ic_stiker_delete);
                    lDownloadImage.setVisibility(View.INVISIBLE);

                    itemImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mLollicamWrapper.clearStickers();
                            mSelectedItem = null;

                            mMLLoading.stopDownLoading();
                            mMLLoading.setVisibility(View.INVISIBLE);
                            notifyDataSetChanged();
                        }
                    });
                } else {

                    // The thumbnail is loaded through Manager_Glide from the item's thumbnail
                    // value.
                    Manager_Glide.getInstance().setImage(itemImage, mCategoryModel.realmGet$items().get(pRealIndex).realmGet$thumbnail());
                    if (mCategoryModel.realmGet$items().get(pRealIndex).realmGet$downloadStatus().equals("ok")) {
                        lDownloadImage.setVisibility(View.INVISIBLE);
                    } else {
                        lDownloadImage.setVisibility(View.VISIBLE);
                    }
                    if(mSelectedItem != null ) {
                        if (mCategoryModel.realmGet$items().get(pRealIndex).realmGet$uuid().equals(mSelectedItem.realmGet$uuid())) {
                            selectedImage.setVisibility(View.VISIBLE);
                        } else {
                            selectedImage.setVisibility(View.GONE);
                        }
                    }else{
                        selectedImage.setVisibility(View.GONE);
                    }





                    itemImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mSelectedItem != null) {

                                // The select event is sent on every tap of an item when a
                                // selection exists, including a tap that deselects it.
                                Manager_FAnalytics.sendEvent("face_sticker_select",mCategoryModel.realmGet$items().get(pRealIndex).realmGet$title());

                                if (mCategoryModel.realmGet$items().get(pRealIndex).realmGet$uuid().equals(mSelectedItem.realmGet$uuid())) {
                                    mMLLoading.setVisibility(View.INVISIBLE) ;
                                    mSelectedItem = null;
                                    mLollicamWrapper.clearStickers();
                                    notifyDataSetChanged();
                                } else {
                                    mMLLoading.setVisibility(View.VISIBLE);

                                    // Same listener flow as the history cells; the selection
                                    // changes only when onFinished fires.
                                    mLollicamWrapper.setSticker(mCategoryModel.realmGet$items().get(pRealIndex),
                                    new LollicamEngineWrapper.ItemStateListener() {

                                        @Override
                                        public void onDownloadStart() {
                                            mMLLoading.startDownLoading();
                                        }

                                        @Override
                                        public void onDownloadComplete() {
                                            lDownloadImage.setVisibility(View.INVISIBLE);
                                            mMLLoading.stopDownLoading();
                                        }

                                        @Override
                                        public void onFinished() {
                                            mSelectedItem = mCategoryModel.realmGet$items().get(pRealIndex);
                                            notifyDataSetChanged();

                                        }

                                        @Override
                                        public void onFailed() {
                                            mMLLoading.stopDownLoading();
                                        }
                                    });

                                }
                            } else {
                                // No current selection, so the tapped sticker is always applied,
                                // never toggled off.
                                mMLLoading.setVisibility(View.VISIBLE) ;
                                Manager_FAnalytics.sendEvent("face_sticker_select",mCategoryModel.realmGet$items().get(pRealIndex).realmGet$title());

                                mLollicamWrapper.setSticker(mCategoryModel.realmGet$items().get(pRealIndex),
                                new LollicamEngineWrapper.ItemStateListener() {

                                    @Override
                                    public void onDownloadStart() {
                                        mMLLoading.startDownLoading();
                                    }

                                    @Override
                                    public void onDownloadComplete() {
                                        lDownloadImage.setVisibility(View.INVISIBLE);
                                        mMLLoading.stopDownLoading();
                                    }

                                    @Override
                                    public void onFinished() {
                                        mSelectedItem = mCategoryModel.realmGet$items().get(pRealIndex);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailed() {
                                        mMLLoading.stopDownLoading();
                                    }
                                });
                                // Redraws at once; no cell is marked until onFinished records the
                                // new selection.
                                notifyDataSetChanged();

                            }
                        }
                    });
                }

            }

           // The same view is returned whether it was freshly inflated or recycled.
           return convertView;
        }
    }


}

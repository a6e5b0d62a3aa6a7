/*
 * Builds a sticker picker behind a ViewPager. Page 0 shows a flat sticker list through an adapter
 * the caller places in the array. Each later page shows one entry of stickerGroups through an
 * adapter that is created when the page is instantiated. Every grid puts a remove cell at index 0
 * and stickers from index 1, so cell k shows item k - 1. Tapping a sticker asks the shared manager
 * to apply it and shows the control loading view while that runs; the cell is marked once
 * onComplete fires. Tapping the marked sticker, or the remove cell, clears the selection, which
 * lives in the single outer selectedSticker field that all grids compare against.
 */
package app.filter.view;

import android.content.Context;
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsEvents;
import app.camera.ar.ArEffectManager;
import app.store.bundle.Bundle2;
import app.store.bundle.FilterItemModel;

import com.sm1.EverySing.Common.view.image.NewCircleImage;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;

import java.util.ArrayList;
import java.util.List;

public class FilterTabHolder extends FrameLayout
{
    public LinearLayout closeButton = null;
    public ViewPager viewPager = null;
    public PagerAdapter pagerAdapter = null;
    public LinearLayout stickerLayout = null;
    public HorizontalScrollView scrollView = null;
    public NewCircleImage[] profileImages = null;
    public TextView titleText = null;
    public FrameLayout container;
    /**
     * One adapter per pager page. Index 0 must be filled by the caller before page 0 is
     * instantiated. The array needs at least stickerGroups.size() + 1 slots, because
     * instantiateItem writes index position for every later page.
     */
    public StickerGridAdapter[] gridAdapters = null;
    public GridView[] gridViews;
    public OnClickListener closeListener = null;
    public int pageOffset = 0;
    public int visiblePages = 1;

    /**
     * Loading view shown while a sticker is being applied. It must be set before any cell is
     * tapped, since every click path calls it.
     */
    public FaceLoadingView control = null;

    public ArEffectManager manager = null;
    /**
     * The sticker whose cell carries the selected mark, shared by every grid adapter; null means
     * none. Cells are matched by getId(), so cells on different pages with the same id all show
     * the mark.
     */
    public FilterItemModel selectedSticker = null;
    /**
     * Must be set before the pager asks for its count. Entry i feeds page i + 1.
     */
    public List<Bundle2> stickerGroups = null;

    public FilterTabHolder(Context context)
    {
        super(context);
    }

    /**
     * closeButton is only read here, so it has to be assigned before this is called, or the call
     * throws a NullPointerException.
     */
    public void setCloseSticker(OnClickListener onClickListener)
    {
        closeButton.setOnClickListener(onClickListener);
    }

    /**
     * Each page is a GridView built fresh in instantiateItem and returned as the page key. That is
     * why destroyItem can cast the key to GridView and isViewFromObject can compare by identity.
     */
    public class StickerPagerAdapter extends PagerAdapter
    {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            ((ViewPager) container).removeView((GridView) object); // 인덱스를 뜻하는
                                                                   // position에 있는 View를
                                                                   // 제거한다.
        }

        @Override
        public int getCount()
        {
            // One page per group plus the leading page 0. For example, three groups give four
            // pages: page 0, then pages 1 to 3 for groups 0 to 2.
            return stickerGroups.size() + 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            GridView gridView = new GridView(getContext());
            gridView.setMinimumHeight((int) FilterTabHolder.this.getResources().getDimension(R.dimen.w360_178dp));
            // Six fixed columns stretched to fill the width. Height and left padding come from
            // dimension resources.
            gridView.setNumColumns(6);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setPadding((int) FilterTabHolder.this.getResources().getDimension(R.dimen.w360_13dp), 0, 0, 0);

            // Page 0 reuses the adapter already in gridAdapters[0]. Every other page gets a new
            // group adapter each time it is instantiated, replacing the array entry, so a page
            // rebuilt after being destroyed starts from a fresh adapter.
            if (position == 0)
            {
                gridView.setAdapter(gridAdapters[position]);
            }
            else
            {
                gridAdapters[position] = new StickerGridAdapter(stickerGroups.get(position - 1));
                gridView.setAdapter(gridAdapters[position]);
            }
            ((ViewPager) container).addView(gridView, 0);

            return gridView;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj)
        { // instantiateltem 함수에서 생성한 객체가 현재 뷰가 맞는지 확인하는 함수
          // 기존 ListView에서 getView 함수 내부에서 주로 사용하는 방식으로 판단하면된다.
            return view == obj;
        }
    }

    /**
     * Serves one grid in one of two modes fixed by the constructor: list mode reads stickers, and
     * group mode reads group.getItems(). Both modes use the same cell layout and tap behaviour,
     * and both work on the outer manager, control and selectedSticker.
     */
    public class StickerGridAdapter extends BaseAdapter
    {
        public LayoutInflater inflater;
        public ArrayList<FilterItemModel> stickers = null;
        public Bundle2 group = null;
        public boolean hasStickerList = false;

        /**
         * List mode. stickers may be null, in which case getCount reports no cells at all.
         */
        public StickerGridAdapter(ArrayList<FilterItemModel> stickers)
        {
            this.stickers = stickers;
            hasStickerList = true;
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Group mode. group must be non-null, because getCount and getView read its items without
         * a check.
         */
        public StickerGridAdapter(Bundle2 group)
        {
            this.group = group;
            hasStickerList = false;
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            int count = 0;
            // Example: five stickers give six cells, with cell 0 the remove button and cells 1 to
            // 5 showing stickers 0 to 4. A null list in list mode returns 0, so not even the
            // remove cell appears.
            if (hasStickerList)
            {
                if (stickers == null)
                    return 0;
                else
                    count = stickers.size();
            }
            else
            {
                count = group.getItems().size();
            }

            // One extra cell for the "remove sticker" button
            return count + 1;
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // Reuses the recycled cell when there is one, so every per-cell view state must be set
            // again below.
            View view = convertView;
            if (view == null)
            {
                view = inflater.inflate(R.layout.singing_face_sticker_item, parent, false);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.singing_face_sticker_item_imageview);
            ImageView downloadImage = (ImageView) view.findViewById(R.id.singing_face_sticker_download_imageview);
            ImageView selectedImageView = (ImageView) view.findViewById(R.id.singing_face_sticker_selected_imageview);
            // Reset first because a recycled cell may still show the mark of another sticker.
            selectedImageView.setVisibility(GONE);

            if (hasStickerList)
            {
                // When the manager has no filterItems, the cell is blanked, including the remove
                // cell, and no click listener is set during this bind.
                if (manager.filterItems == null || manager.filterItems.size() == 0)
                {
                    imageView.setVisibility(GONE);
                    downloadImage.setVisibility(INVISIBLE);
                }
                else
                {
                    imageView.setVisibility(VISIBLE);
                    // The remove cell clears the applied item and the shared selection, stops and
                    // hides the loading view, and refreshes this grid so its mark disappears.
                    if (position == 0)
                    {
                        imageView.setImageResource(R.drawable.ic_stiker_delete);
                        downloadImage.setVisibility(INVISIBLE);
                        imageView.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                manager.clearItem();
                                selectedSticker = null;
                                control.stopLoading();
                                control.setVisibility(INVISIBLE);
                                notifyDataSetChanged();
                            }
                        });
                    }
                    else
                    {
                        Manager_Glide.getInstance().loadUrl(imageView, stickers.get(position - 1).getThumbnailUrl());

                        // The download badge shows for any status other than "ok"; getStatus()
                        // must not return null here.
                        if (stickers.get(position - 1).getStatus().equals("ok"))
                        {
                            downloadImage.setVisibility(INVISIBLE);
                        }
                        else
                        {
                            downloadImage.setVisibility(VISIBLE);
                        }

                        // The mark appears only on the cell whose id equals the shared selection's
                        // id.
                        if (selectedSticker != null)
                        {
                            if (stickers.get(position - 1).getId().equals(selectedSticker.getId()))
                            {
                                selectedImageView.setVisibility(VISIBLE);
                            }
                            else
                            {
                                selectedImageView.setVisibility(GONE);
                            }
                        }
                        else
                        {
                            selectedImageView.setVisibility(GONE);
                        }

                        imageView.setOnClickListener(new OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Tapping the marked sticker toggles it off. Tapping another
                                // sticker starts applying it, while the old selection stays in
                                // place until onComplete.
                                if (selectedSticker != null)
                                {
                                    if (stickers.get(position - 1).getId().equals(selectedSticker.getId()))
                                    {
                                        selectedSticker = null;
                                        control.setVisibility(INVISIBLE);
                                        manager.clearItem();
                                        notifyDataSetChanged();
                                    }
                                    else
                                    {
                                        // The loading view is made visible before applyItem so
                                        // that onStart can animate it.
                                        control.setVisibility(VISIBLE);
                                        manager.applyItem(stickers.get(position - 1), new ArEffectManager.DownloadListener()
                                        {
                                            @Override
                                            public void onStart()
                                            {
                                                control.startLoading();
                                            }

                                            @Override
                                            public void onComplete()
                                            {
                                                selectedSticker = stickers.get(position - 1);
                                                notifyDataSetChanged();
                                                // Besides this grid, every non-null adapter in
                                                // gridAdapters is refreshed, so a mark left on
                                                // another page is cleared as well.
                                                for (StickerGridAdapter adapter : gridAdapters)
                                                {
                                                    if (adapter != null)
                                                        adapter.notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onRetry()
                                            {
                                                // On retry the badge is hidden and loading stops,
                                                // but control itself stays visible.
                                                downloadImage.setVisibility(INVISIBLE);
                                                control.stopLoading();
                                            }

                                            @Override
                                            public void onFailure()
                                            {
                                                control.stopLoading();
                                            }
                                        }, true);
                                    }

                                }
                                else
                                {
                                    // With nothing selected the tap always applies. The trailing
                                    // notifyDataSetChanged rebinds the grid at once, before any
                                    // listener callback arrives.
                                    control.setVisibility(VISIBLE);
                                    manager.applyItem(stickers.get(position - 1), new ArEffectManager.DownloadListener()
                                    {
                                        
                                        @Override
                                        public void onStart()
                                        {
                                            control.startLoading();
                                        }
                                        
                                        @Override
                                        public void onRetry()
                                        {
                                            downloadImage.setVisibility(INVISIBLE);
                                            control.stopLoading();
                                        }
                                        
                                        @Override
                                        public void onFailure()
                                        {
                                            control.stopLoading();
                                        }
                                        
                                        @Override
                                        public void onComplete()
                                        {
                                            selectedSticker = stickers.get(position - 1);
                                            notifyDataSetChanged();
                                        }
                                    }, true);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
            else
            {
                // Group mode mirrors list mode but has no check on the manager's filterItems, so
                // its cells always draw.
                if (position == 0)
                {
                    imageView.setImageResource(R.drawable.ic_stiker_delete);
                    downloadImage.setVisibility(INVISIBLE);
                    imageView.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            manager.clearItem();
                            selectedSticker = null;
                            control.stopLoading();
                            control.setVisibility(INVISIBLE);
                            notifyDataSetChanged();
                        }
                    });
                }
                else
                {
                    Manager_Glide.getInstance().loadUrl(imageView, group.getItems().get(position - 1).getThumbnailUrl());

                    if (group.getItems().get(position - 1).getStatus().equals("ok"))
                    {
                        downloadImage.setVisibility(INVISIBLE);
                    }
                    else
                    {
                        downloadImage.setVisibility(VISIBLE);
                    }

                    if (selectedSticker != null)
                    {
                        if (group.getItems().get(position - 1).getId().equals(selectedSticker.getId()))
                        {
                            selectedImageView.setVisibility(VISIBLE);
                        }
                        else
                        {
                            selectedImageView.setVisibility(GONE);
                        }
                    }
                    else
                    {
                        selectedImageView.setVisibility(GONE);
                    }

                    imageView.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (selectedSticker != null)
                            {
                                // The event is logged with the item's name on every tap of a
                                // sticker cell in group mode, including a tap that deselects.
                                AnalyticsEvents.logEventWithParam("face_sticker_select",
                                        group.getItems().get(position - 1).getName());
                                if (group.getItems().get(position - 1).getId().equals(selectedSticker.getId()))
                                {
                                    control.setVisibility(INVISIBLE);
                                    selectedSticker = null;
                                    manager.clearItem();
                                    notifyDataSetChanged();
                                }
                                else
                                {
                                    control.setVisibility(VISIBLE);
                                    manager.applyItem(group.getItems().get(position - 1), new ArEffectManager.DownloadListener()
                                    {
                                        @Override
                                        public void onStart()
                                        {
                                            control.startLoading();
                                        }

                                        @Override
                                        public void onComplete()
                                        {
                                            // Only this grid is refreshed here; other pages pick
                                            // up the new selection when their cells are next
                                            // bound.
                                            selectedSticker = group.getItems().get(position - 1);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onRetry()
                                        {
                                            downloadImage.setVisibility(INVISIBLE);
                                            control.stopLoading();
                                        }

                                        @Override
                                        public void onFailure()
                                        {
                                            control.stopLoading();
                                        }
                                    }, true);
                                }

                            }
                            else
                            {
                                control.setVisibility(VISIBLE);
                                AnalyticsEvents.logEventWithParam("face_sticker_select",
                                        group.getItems().get(position - 1).getName());
                                manager.applyItem(group.getItems().get(position - 1), new ArEffectManager.DownloadListener()
                                {
                                    
                                    @Override
                                    public void onStart()
                                    {
                                        control.startLoading();
                                    }
                                    
                                    @Override
                                    public void onRetry()
                                    {
                                        downloadImage.setVisibility(INVISIBLE);
                                        control.stopLoading();
                                    }
                                    
                                    @Override
                                    public void onFailure()
                                    {
                                        control.stopLoading();
                                    }
                                    
                                    @Override
                                    public void onComplete()
                                    {
                                        selectedSticker = group.getItems().get(position - 1);
                                        notifyDataSetChanged();
                                    }
                                }, true);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            return view;
        }
    }

}

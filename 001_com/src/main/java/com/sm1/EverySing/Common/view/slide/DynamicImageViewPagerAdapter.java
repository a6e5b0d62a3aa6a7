/*
 * Supplies ViewPager pages that each show one image, taken from a list of drawables or, when that
 * list is empty, from a list of URIs loaded through Manager_Glide. The drawable list wins in both
 * getCount and instantiateItem, so if both lists are filled only the drawables show.
 * instantiateItem builds an ImageView and records it in mViewsMap under a key from getKey(int);
 * destroyItem and getItemPosition find the page again by searching that map for the view. Clicks
 * report the page position to IIndicatorListener, and ILoadingCompleteListener hears each image as
 * it is set.
 */
package com.sm1.EverySing.Common.view.slide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sm1.EverySing.lib.manager.Manager_Glide;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.HashMap;

public class DynamicImageViewPagerAdapter extends PagerAdapter {
	public Context mContext = null;
	public IIndicatorListener mListener = null;

	/**
	 * Two image sources; the one in use is whichever is non-empty, checked drawables first.
	 */
	public ArrayList<Drawable> mViewsImageRes = new ArrayList<Drawable>();
	public ArrayList<ImageUriAndScaleType> mViewsImageFileUris = new ArrayList<ImageUriAndScaleType>();

	/**
	 * Live page views keyed by getKey(position); a key can be position plus count when that
	 * position was already mapped.
	 */
	public HashMap<Integer, View> mViewsMap = new HashMap<Integer, View>();
	public ViewGroup mViewParent = null;
	public ILoadingCompleteListener mLoadingCompleteListener = null;

	/**
	 * When false, URI images load through loadTargetInternal with fixed extra arguments instead of
	 * loadTarget.
	 */
	public boolean mIsUseCache = true;
	public class ImageUriAndScaleType {
		public String mURI = null;
		public ImageView.ScaleType mScaleType = null;
		public ImageUriAndScaleType(final String uri, final ImageView.ScaleType scaleType) {
			mURI = uri;
			mScaleType = scaleType;
		}
	}

	/**
	 * mViewParent is the pager itself; destroyAllItem removes all of its child views.
	 */
	public DynamicImageViewPagerAdapter(final Context context, final InfiniteViewPager parentView, final IIndicatorListener listener) {
		super();
		mContext = context;
		mListener = listener;
		mViewParent = parentView;
	}

	public DynamicImageViewPagerAdapter(final Context context, final InfiniteViewPager parentView, final IIndicatorListener listener, final boolean isUseCache) {
		this(context, parentView, listener);
		mIsUseCache = isUseCache;
	}

	@Override
	public int getCount() {
		if (mViewsImageRes != null && 0 < mViewsImageRes.size()) {
			return mViewsImageRes.size();
		} else if (mViewsImageFileUris != null && 0 < mViewsImageFileUris.size()) {
			return mViewsImageFileUris.size();
		} else {
			return 0;
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// The view's map key is folded back into range by the modulo. For example, key 7 with
		// count 5 gives position 2. A view that is not in the map is reported as POSITION_NONE, so
		// the pager drops it.
		Integer key = getKey(object);
		if (key != null && 0 < getCount()) {
			// Reached only while the adapter holds items.
			int position = key % getCount();
			if (position == -1) {
				return POSITION_NONE;
			} else {
				return position;
			}
		} else {
			return POSITION_NONE;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void clearViewImageResIds() {
		mViewsImageRes.clear();
	}

	public void clearViewImageResUrls() {
		mViewsImageFileUris.clear();
	}

	public int addViewImageRes(final Drawable imageViewRes) {
		return addViewImageRes(imageViewRes, mViewsImageRes.size());
	}

	public int addViewImageUrl(final String imageUri) {
		return addViewImageUrl(imageUri, ImageView.ScaleType.CENTER_CROP, mViewsImageFileUris.size());
	}

	/**
	 * index must lie between 0 and the list size, as ArrayList.add(int, E) requires; the boxed
	 * Integer unboxes to that overload.
	 */
	public int addViewImageRes(final Drawable imageViewRes, final int index) {
		mViewsImageRes.add(new Integer(index), imageViewRes);
		return index;
	}

	public int addViewImageUrl(final String imageUri, ImageView.ScaleType type, final int index) {
		mViewsImageFileUris.add(new Integer(index), new ImageUriAndScaleType(imageUri, type));
		return index;
	}

	public int removeViewImageResId(ViewPager container, final Drawable imageViewRes) {
		return removeViewImageResId(container, mViewsImageRes.indexOf(imageViewRes));
	}

	/**
	 * Detaching and reattaching the adapter makes the pager rebuild its pages after the removal; a
	 * position of -1, as indexOf gives for an unknown drawable, makes remove throw.
	 */
	public int removeViewImageResId(ViewPager container, final int position) {
		container.setAdapter(null);
		mViewsImageRes.remove(position);
		container.setAdapter(this);
		return position;
	}

	public Drawable getViewImageResId(final int position) {
		return mViewsImageRes.get(position);
	}

	/**
	 * A position that already has a mapped view gets a different key. For example, count 5 and
	 * position 2 give 7.
	 */
	private Integer getKey(int realPosition) {
		Integer returnKey = null;
		if (mViewsMap.containsKey(realPosition)) {
			returnKey = getCount() + realPosition;
		} else {
			returnKey = realPosition;
		}

		return returnKey;
	}

	/**
	 * Linear search by equals over the map; returns null when the object is not a mapped view.
	 */
	private Integer getKey(Object obj) {
		Integer returnKey = null;
		for (int key : mViewsMap.keySet()) {
			if (obj.equals(mViewsMap.get(key))) {
				returnKey = key;
				break;
			}
		}
		return returnKey;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// An object not found in the map is left in the container untouched.
		Integer key = getKey(object);
		if (key != null) {
			View view = mViewsMap.get(key);
			container.removeView(view);
			mViewsMap.remove(key);
		}
	}

	/**
	 * Empties both sources and the map but does not remove views from the pager; destroyAllItem
	 * clears only the map and the views.
	 */
	public void destroy() {
		mViewsImageRes.clear();
		mViewsImageFileUris.clear();
		mViewsMap.clear();
	}

	public void destroyAllItem() {
		mViewsMap.clear();
		mViewParent.removeAllViews();
	}

	@SuppressWarnings("deprecation")
	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		final ImageView lImageView = new ImageView(mContext);
		// position indexes whichever list getCount used, so it must be below that count.
		if (mViewsImageRes != null && 0 < mViewsImageRes.size()) {
			Drawable resourceID = mViewsImageRes.get(position);
			lImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			lImageView.setImageDrawable(resourceID);
			if (mLoadingCompleteListener != null) {
				mLoadingCompleteListener.onComplete();
			}
		} else if (mViewsImageFileUris != null && 0 < mViewsImageFileUris.size()) {
			String uri = mViewsImageFileUris.get(position).mURI;
			lImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			// The image arrives later through this target, so the view is added empty and filled
			// when loading finishes; the complete listener fires at that point rather than at
			// once.
			final SimpleTarget<GlideDrawable> target = (new SimpleTarget<GlideDrawable>()
			{
				@Override
				public void onResourceReady(final GlideDrawable resource, final GlideAnimation<? super GlideDrawable> transition)
				{
					if(lImageView != null) {
						lImageView.setImageDrawable(resource);
						if(mLoadingCompleteListener != null){
							mLoadingCompleteListener.onComplete();
						}
					}
				}
			});
			if(mIsUseCache) {
				Manager_Glide.getInstance().loadTarget(target, uri);
			} else {
				Manager_Glide.getInstance().loadTargetInternal(target, uri, 0, 0, false, 0, false);
			}
		}
		// The map does not change between this call and the put below, so the view id and its map
		// key are the same value.
		lImageView.setId(getKey(position));
		lImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mListener is called without a null check, so a listener must be set before any
				// page is clicked.
				mListener.onClick(position);
			}
		});
		container.addView(lImageView);
		mViewsMap.put(getKey(position), lImageView);
		return lImageView;
	}

	public void setIndicatorListener(final IIndicatorListener listener) {
		this.mListener = listener;
	}

	public void setLoadingCompleteListener(final ILoadingCompleteListener completeListener){
		mLoadingCompleteListener = completeListener;
	}
}

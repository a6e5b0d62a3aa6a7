/*
 * Renders the loading footer of a list. createView inflates listview_item_loading_layout into a
 * full-width FrameLayout, puts the drawable from ListLoadingDrawable into its image view and
 * starts it. setData shows that image while more data is expected and hides it once the data says
 * there is no more. doAnimation takes the same data but only queries the drawable, changing no
 * view state. ZZ_MoreData is a plain class that does not extend JMStructure.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sm1.EverySing.Common.view.drawable.ListLoadingDrawable;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

public class ListViewItemMoreData
		extends CMListItemViewParent<ListViewItemMoreData.ZZ_MoreData, FrameLayout>
{
	private View mView = null;
	private ImageView mLoadingImageView = null;
	private AnimationDrawable mLoadingDrawable = null;

	@Override
	public Class<ZZ_MoreData> getDataClass()
	{
		return ZZ_MoreData.class;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));
		getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Inflating with the parent but with attachToRoot false gives the child the layout params
		// from its XML, resolved against the FrameLayout. The next line then adds it explicitly.
		mView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_item_loading_layout, getView(), false);
		getView().addView(mView);

		mLoadingImageView = mView.findViewById(R.id.listview_item_loading_layout_imageview);

		// The drawable is started once, at view creation. setData afterwards only toggles the
		// image view's visibility.
		mLoadingDrawable = ListLoadingDrawable.getInstance();
		mLoadingImageView.setImageDrawable(mLoadingDrawable);
		mLoadingDrawable.start();
	}

	@Override
	public void setData(ListViewItemMoreData.ZZ_MoreData data)
	{
		if (data == null)
		{
			return;
		}

		if (!data.mIsNoMoreData)
		{
			// Visibility changes only when it differs from the wanted state, so rebinding in the
			// same state does nothing.
			if (mLoadingImageView != null && mLoadingImageView.getVisibility() == View.GONE)
			{
				mLoadingImageView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if (mLoadingImageView != null && mLoadingImageView.getVisibility() == View.VISIBLE)
			{
				mLoadingImageView.setVisibility(View.GONE);

				mLoadingDrawable.isRunning();
			}
		}
	}

	public void doAnimation(ZZ_MoreData data)
	{
		if (data == null)
		{
			return;
		}

		if (!data.mIsNoMoreData)
		{
			if (mLoadingImageView != null && mLoadingImageView.getVisibility() == View.VISIBLE)
			{
				mLoadingDrawable.isRunning();
			}
		}
		else
		{
			if (mLoadingImageView != null && mLoadingImageView.getVisibility() == View.GONE)
			{
				mLoadingDrawable.isRunning();
			}
		}
	}

	@Override
	public boolean useGPlusLikeAnimation()
	{
		return false;
	}

	public static class ZZ_MoreData
	{
		public boolean mIsNoMoreData = false;
		public int mHeightOnNoMoreData = 0;
	}
}

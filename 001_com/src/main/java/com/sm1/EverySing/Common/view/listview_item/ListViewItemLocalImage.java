/*
 * Builds a grid cell for choosing local images. createView inflates the cell layout and keeps
 * references to its photo, check-mark and number views, and setData fills them from one data
 * object. Index 0 is a fixed default-photo cell with no check mark. Every other index loads its
 * URI with Glide at a square size and, when selected, shows its selection number. The click
 * listener from the data is attached to the photo view for every index.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class ListViewItemLocalImage extends CMListItemViewParent<ListViewItemLocalImage.ListViewItem_LocalImage_data, FrameLayout>
{
	public static class ListViewItem_LocalImage_data extends JMStructure
	{
		public int aIndex = 0;
		public String aURI = null;
		/**
		 * Selection order shown on the cell; 0 or below means the image is not selected and hides
		 * the mark.
		 */
		public int aSelectedIndex = -1;
		/**
		 * Side of the square cell in pixels; -1 means the size comes from the dimension resource
		 * instead.
		 */
		public int aItemSize = -1;
		public View.OnClickListener aOnClickListener = null;

		public ListViewItem_LocalImage_data()
		{

		}

		public ListViewItem_LocalImage_data(int sIndex, String sURI, int sSelectedIndex, View.OnClickListener sOnClickListener)
		{
			this.aIndex = sIndex;
			this.aURI = sURI;
			this.aSelectedIndex = sSelectedIndex;
			this.aOnClickListener = sOnClickListener;
		}

		public ListViewItem_LocalImage_data(int sIndex, String sURI, int sSelectedIndex, int sItemSize, View.OnClickListener sOnClickListener)
		{
			this.aIndex = sIndex;
			this.aURI = sURI;
			this.aSelectedIndex = sSelectedIndex;
			this.aItemSize = sItemSize;
			this.aOnClickListener = sOnClickListener;
		}
	}

	public FrameLayout mRootLayout = null;
	public ImageView mImageView = null;
	public ImageView mCheckImageView = null;
	public TextView mCheckTextView = null;

	public ListViewItemLocalImage()
	{

	}

	@Override
	public void createView()
	{
		this.setView(new FrameLayout(this.getMLActivity()));
		LayoutInflater lLayoutInflater = (LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added to the frame at the end of createView.
		this.mRootLayout = (FrameLayout) lLayoutInflater.inflate(R.layout.singing_upload_image_multi_choice_grid_item_layout, null);
		this.mImageView = (ImageView) this.mRootLayout.findViewById(R.id.singing_upload_image_multi_choice_grid_item_layout_photoview);
		this.mCheckImageView = (ImageView) this.mRootLayout.findViewById(R.id.singing_upload_image_multi_choice_grid_item_layout_check_imageview);
		this.mCheckTextView = (TextView) this.mRootLayout.findViewById(R.id.singing_upload_image_multi_choice_grid_item_layout_number_textview);
		this.getView().addView(this.mRootLayout);
	}

	@Override
	public void setData(ListViewItem_LocalImage_data sListViewItem_LocalImage_data)
	{
		// Writing to the photo view's existing params object resizes it in place; with -1 the size
		// from the inflated layout stays unchanged.
		if (sListViewItem_LocalImage_data.aItemSize != -1)
		{
			this.mImageView.getLayoutParams().height = sListViewItem_LocalImage_data.aItemSize;
			this.mImageView.getLayoutParams().width = sListViewItem_LocalImage_data.aItemSize;
		}

		// lSize is the decode size for Glide: the given item size, or, when that is -1, the
		// dimension resource cut to whole pixels.
		int lSize = sListViewItem_LocalImage_data.aItemSize;

		if (lSize == -1)
		{
			lSize = (int) this.getMLActivity().getResources().getDimension(R.dimen.singing_upload_image_multi_choice_grid_item_layout_photoview_width_height);
		}


		// Index 0 never loads its URI, so aURI and aSelectedIndex are ignored for that cell.
		if (sListViewItem_LocalImage_data.aIndex == 0)
		{
			this.mImageView.setImageResource(R.drawable.thumb_default_photo);
			// Visibility is set on every branch so that a second setData on the same cell never
			// leaves an old check mark showing.
			this.mCheckImageView.setVisibility(View.GONE);
			this.mCheckTextView.setVisibility(View.GONE);
		}
		else
		{
			DrawableRequestBuilder lRequest = Glide.with(this.getMLActivity()).load(sListViewItem_LocalImage_data.aURI);
			lRequest.placeholder(R.drawable.thumb_default_post_01);
			// Asks Glide for an lSize by lSize image, for example 200x200 when the item size is
			// 200.
			lRequest.override(lSize, lSize);
			lRequest.into(this.mImageView);
			// For example, aSelectedIndex 3 shows the check image and the text "3", while 0 or -1
			// hides both.
			if (sListViewItem_LocalImage_data.aSelectedIndex > 0)
			{
				this.mCheckImageView.setVisibility(View.VISIBLE);
				this.mCheckTextView.setVisibility(View.VISIBLE);
				this.mCheckTextView.setText(String.valueOf(sListViewItem_LocalImage_data.aSelectedIndex));
			}
			else
			{
				this.mCheckImageView.setVisibility(View.GONE);
				this.mCheckTextView.setVisibility(View.GONE);
			}
		}

		// Set even when the listener is null, which replaces any listener from an earlier setData.
		this.mImageView.setOnClickListener(sListViewItem_LocalImage_data.aOnClickListener);
	}

	@Override
	public Class<ListViewItem_LocalImage_data> getDataClass()
	{
		return null;
	}
}

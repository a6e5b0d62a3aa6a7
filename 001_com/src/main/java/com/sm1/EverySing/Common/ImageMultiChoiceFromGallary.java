/*
 * Multi-select gallery grid: on0Create runs queryImages in the background and then requests the
 * first page. Each page arrives through GalleryPageCallback, which appends the items to
 * loadedImages and adds grid tiles, placing a camera tile first on the opening page. Tapping a
 * tile toggles its selection up to aChoiceCount, numbering selected tiles in pick order and
 * renumbering them when one is removed. pageIndex counts placed gallery tiles and is the start
 * index for each page; confirmation returns the selected paths through the parent class.
 */
package com.sm1.EverySing.Common;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.Common.view.listview.MLGridListView.ListViewItemRow.ListViewItem_Row_Data;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemLocalImage.ListViewItem_LocalImage_data;

import app.filter.data.ItemUri;

import java.util.ArrayList;

public class ImageMultiChoiceFromGallary extends ImageChoiceFromGallaryParent
{

	/**
	 * Crop type used when an image comes from the camera tile.
	 */
	public E_CropType aType = E_CropType.QUARDANGLE_LANDSCAPE;
	public String aCropPageTitle = "";
	/**
	 * Selection limit, 99 unless a constructor sets it.
	 */
	public int aChoiceCount = 99;

	public ImageMultiChoiceFromGallary()
	{
		super();
	}

	public ImageMultiChoiceFromGallary(int aChoiceCount)
	{
		super();
		this.aChoiceCount = aChoiceCount;
	}

	public ImageMultiChoiceFromGallary(E_CropType aType, String cropPageTitle)
	{
		super();
		this.aType = aType;
		this.aCropPageTitle = cropPageTitle;
	}

	@Override
	public String getTitleText() {
		return aCropPageTitle;
	}
	@Override
	public E_CropType getCropType() {
		return aType;
	}

	@Override
	public void loadMoreItems() {
		int loadLimit;
		// The first page asks for 29 items so that, with the camera tile, it fills 30 cells, which
		// is ten rows of three.
		if (pageIndex == 0) {
			// 0 은 카메라공간
			loadLimit = 29;
		} else {
			loadLimit = 30;
		}
		loadImagesPage(loadLimit, new GalleryPageCallback(this, loadLimit));
	}

	/**
	 * Keeps the requested count so that a short page can be recognised as the last.
	 */
	private static class GalleryPageCallback implements PageCallback {
		private final ImageMultiChoiceFromGallary owner;
		private final int requestCount;

		GalleryPageCallback(ImageMultiChoiceFromGallary owner, int requestCount) {
			this.owner = owner;
			this.requestCount = requestCount;
		}

		@Override
		public void onLoadComplete() {
			// An empty gallery delivers no page, so the camera tile is placed through an empty one.
			if (owner.pageIndex == 0 && owner.gridView.getItemCount() == 0) onImagesLoaded(new ArrayList<ItemUri>(), false);
		}

		@Override
		public void onImagesLoaded(ArrayList<ItemUri> loaded, boolean hasMore) {
			owner.gridView.gettingStart();

			owner.loadedImages.addAll(loaded);

			// At most 30 new tiles past pageIndex: with pageIndex 0 and 29 items loaded, min(29,
			// 30) = 29 tiles for indices 0 to 28.
			int aTotalSize = Math.min(owner.loadedImages.size(), owner.pageIndex + 30);

			int aPutCount = 0;

			if (owner.pageIndex == 0) {
				// The camera tile takes grid slot 0, so gallery item i sits in slot i + 1.
				owner.gridView.addItem(new ListViewItem_LocalImage_data(0, null, -1, new OnClickListener() {
					@Override
					public void onClick(View v) {
						owner.openCameraCapture();
					}
				}));
			}

			for (int i = owner.pageIndex; i < aTotalSize; i++) {

				final String aPath;
				// A content Uri built from the row id is preferred; without an id, the file path
				// is used.
				if (owner.loadedImages.get(i).mItemId != null) {
					aPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, owner.loadedImages.get(i).mItemId).toString();
				} else {
					aPath = owner.loadedImages.get(i).mOriginalUri.getPath();
				}
				final int aPosition = i;
				owner.gridView.addItem(new ListViewItem_LocalImage_data(i + 1, aPath, -1, new OnClickListener() {
					final int position = aPosition;
					@Override
					public void onClick(View v) {

						// Deselection: aIndex is the tapped item's 1-based selection number;
						// higher numbers shift down by one and the tapped tile is reset to -1.
						// With A, B and C numbered 1, 2 and 3, removing B leaves C as 2.
						if (owner.selectedImages.contains(owner.loadedImages.get(position)) == true) {
							int aIndex = owner.selectedImages.indexOf(owner.loadedImages.get(position)) + 1;
							int aItemCount = owner.gridView.getItemCount();
							int aSubCount;
							for (int i = 0; i < aItemCount; i++) {
								ListViewItem_Row_Data aListViewItem_Container_Data = (ListViewItem_Row_Data) owner.gridView.getItem(i);
								for (int j = 0; j < aListViewItem_Container_Data.mDataList.size(); j++) {
									ListViewItem_LocalImage_data aListViewItem_LocalImage_data = ((ListViewItem_LocalImage_data) aListViewItem_Container_Data.mDataList.get(j));
									if (aListViewItem_LocalImage_data.aSelectedIndex > aIndex) {
										aSubCount = aListViewItem_LocalImage_data.aSelectedIndex - 1;
										aListViewItem_LocalImage_data.aSelectedIndex = aSubCount;
									} else if (aListViewItem_LocalImage_data.aSelectedIndex == aIndex) {
										aListViewItem_LocalImage_data.aSelectedIndex = -1;
									}
								}
							}
							owner.gridView.notifyDataSetChanged();
							// The item leaves the selection only after renumbering, because
							// indexOf had to see it in place.
							owner.selectedImages.remove(owner.loadedImages.get(position));
						} else {
							// New selections are accepted only below the limit; otherwise a toast
							// is shown.
							if (owner.aChoiceCount > owner.selectedImages.size()) {
								owner.selectedImages.add(owner.loadedImages.get(position));
								int aSelectedCount = owner.selectedImages.size();
								// 배열로 처리
								ListViewItem_Row_Data aListViewItem_Container_Data
										= ((ListViewItem_Row_Data) owner.gridView.getItem((position + 1) / 3)); // 행이 바뀔 수 있음.
								// 색 칠해준다.
								ListViewItem_LocalImage_data aListViewItem_LocalImage_data = ((ListViewItem_LocalImage_data) aListViewItem_Container_Data.mDataList.get((position + 1) % 3));
								// Row is (position + 1) / 3 and column (position + 1) % 3 because
								// of the camera slot: position 4 is slot 5, row 1, column 2.
								aListViewItem_LocalImage_data.aSelectedIndex = aSelectedCount;
								owner.gridView.notifyDataSetChanged();
								owner.gridView.notifyDataSetChanged();
							} else {
								JMProject_AndroidApp.toast(LSA2.Song.Upload_Image8.get());
							}
						}
					}
				}));
				// Advanced once per placed tile, so the next page starts right after the last item
				// shown.
				owner.pageIndex++;
				aPutCount++;
			}

			owner.gridView.gettingEnd();

			// Fewer tiles than requested marks the end: paging stops and the cursor is closed, so
			// any later loadImagesPage call only reports completion.
			if (aPutCount < requestCount) {
				owner.gridView.setNoMoreData();
				if (owner.cursor != null && !owner.cursor.isClosed()) {
					owner.cursor.close();
				}
			}
		}
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// The loading indicator is hidden pageSize milliseconds after the first request, whether
		// or not the page has arrived.
		startLoading();

		new AsyncTask_Void() {
			@Override
			public void task2_InBackground() throws Throwable {
				queryImages();
			}

			@Override
			public void task9_InPostExecute(Throwable e, boolean theIsCancelled) {
				// After a failed or cancelled query the loaded list is cleared; with no cursor the
				// load only reports completion, and onLoadComplete then places the camera tile
				// alone.
				if (e != null || theIsCancelled == true) {
					loadedImages.clear();
				}
				int aLoadLimit;
				if (pageIndex == 0) {
					// 0 은 카메라공간
					aLoadLimit = 29;
				} else {
					aLoadLimit = 30;
				}
				loadImagesPage(aLoadLimit, new GalleryPageCallback(ImageMultiChoiceFromGallary.this, aLoadLimit));
				JMProject_AndroidApp.postDelayed(new Runnable() {
					@Override
					public void run() {
						stopLoading();
					}
				}, pageSize);
			}
		}.executeAsyncTask();
	}

	@Override
	public boolean hasNoPadding() {
		return false;
	}

	@Override
	public long getContestId() {
		// Returning 0 keeps the contest analytics event from being logged.
		return 0;
	}
}

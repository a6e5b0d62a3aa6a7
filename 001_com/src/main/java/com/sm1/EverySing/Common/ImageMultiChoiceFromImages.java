/*
 * Multi-select image picker that adds a list of image paths to a three-column grid in pages, with
 * a camera tile in the first cell. Tapping an image toggles it in selectedImagePaths and numbers
 * the selected cells in selection order, renumbering the rest when one is removed.
 */
package com.sm1.EverySing.Common;

import android.view.View;

import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.Common.view.listview.MLGridListView.ListViewItemRow.ListViewItem_Row_Data;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemLocalImage;

import java.util.ArrayList;

public class ImageMultiChoiceFromImages extends ImageChoiceFromImagesParent {
     public ArrayList<String> aAllImagePaths = new ArrayList<String>();
     public E_CropType aType = E_CropType.SQUARE;
     public String aCropPageTitle = null;

	public ImageMultiChoiceFromImages(){
		super();
	}

	public ImageMultiChoiceFromImages(ArrayList<String> aAllImagePaths, E_CropType aType, String aCropPageTitle){
		super();
		this.aAllImagePaths = aAllImagePaths;
		this.aType = aType;
		this.aCropPageTitle = aCropPageTitle;

	}

	@Override
	public void on0Create(){
		super.on0Create();
		loadMoreItems();
	}

	@Override
	public void loadMoreItems(){
		// pageIndex counts the images already added, so once it reaches the list size there is
		// nothing left to load.
		if(pageIndex == aAllImagePaths.size()){ return; }
		gridView.gettingStart();

		final int aInputPageSize = 30;
		// The first page reserves one slot for the camera item.
		int aDisplayPageSize = pageIndex == 0? aInputPageSize-1 : aInputPageSize;

		// With 100 images and pageIndex 29, the page covers indexes 29 to 58.
		int aLastIndex = Math.min(aAllImagePaths.size(), pageIndex+aDisplayPageSize);
		int aSetedCount = 0;
		for(int i=pageIndex; i<aLastIndex; i++){
			// The camera tile goes in before image 0, which is why each image sits one cell later
			// at i+1.
			if(i==0){
				gridView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(0, null, -1, new View.OnClickListener(){
					@Override
					public void onClick(View pView){
						openCameraCapture();
					}
				}));
			}

			{
				final int finali = i;
				gridView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(i+1, aAllImagePaths.get(i), -1, new View.OnClickListener(){
					@Override
					public void onClick(View pView){

						// Selection numbers start at 1, so list index 0 is number 1.
						if(selectedImagePaths.contains(aAllImagePaths.get(finali))){
							unSelectedIndex(selectedImagePaths.indexOf(aAllImagePaths.get(finali))+1);
							selectedImagePaths.remove(aAllImagePaths.get(finali));
						}else{
							// A new selection is appended, so its number is the new list size.
							selectedImagePaths.add(aAllImagePaths.get(finali));
							selectedIndex(finali, selectedImagePaths.size());

							gridView.notifyDataSetChanged();
						}

					}
				}));

				pageIndex++;
					aSetedCount++;
			}

		}
		gridView.gettingEnd();

		// A page shorter than its size means the list ran out, e.g. 10 images on the first page is
		// less than 29.
		if(aSetedCount < aDisplayPageSize){
			gridView.setNoMoreData();
		}
	}

	@Override
	public E_CropType getCropType(){
		return aType;
	}

	@Override
	public String getTitleText(){
		return aCropPageTitle;
	}

	@Override
	public long getContestId(){
		return 0L;

	}

	@Override
	public boolean hasNoPadding(){
		return false;
	}

	// Numbers the image at grid cell pPosition+1 (the camera tile is cell 0; a row holds 3 cells).
	private void selectedIndex(int pPosition, int pSelectedIndex){
		// Image index 4 sits in cell 5, which is row 1, column 2.
		ListViewItem_Row_Data aRow = (ListViewItem_Row_Data) gridView.getItem((pPosition + 1) / 3);
		((ListViewItemLocalImage.ListViewItem_LocalImage_data) aRow.mDataList.get((pPosition + 1) % 3)).aSelectedIndex = pSelectedIndex;
	}

	// Clears selection number pIndex and moves the later numbers down by one.
	private void unSelectedIndex(int pIndex){
		for(int i = 0; i < gridView.getItemCount(); i++){
			for(Object aData : ((ListViewItem_Row_Data) gridView.getItem(i)).mDataList){
				ListViewItemLocalImage.ListViewItem_LocalImage_data aItem = (ListViewItemLocalImage.ListViewItem_LocalImage_data) aData;
				if(aItem.aSelectedIndex > pIndex) aItem.aSelectedIndex--;
				else if(aItem.aSelectedIndex == pIndex) aItem.aSelectedIndex = -1;
			}
		}
		gridView.notifyDataSetChanged();
	}
}

package com.sm1.EverySing.Common;

import android.view.View;

import com.sm1.EverySing.Common.view.image.E_CropType;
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
		getMoreImages();
	}

	@Override
	protected void getMoreImages(){
		// Also returns at once for an empty list, since 0 equals size 0.
		if(mSetedIndex == aAllImagePaths.size()){ return; }
		mGridListView.gettingStart();

		final int aInputPageSize = 30;
		// The first page reserves one slot for the camera item.
		int aDisplayPageSize = mSetedIndex == 0? aInputPageSize-1 : aInputPageSize;

		int aLastIndex = Math.min(aAllImagePaths.size(), mSetedIndex+aDisplayPageSize);
		int aSetedCount = 0;
		for(int i=mSetedIndex; i<aLastIndex; i++){
			// The camera item occupies grid position 0, so image i is placed at position i+1.
			if(i==0){
				mGridListView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(0, null, -1, new View.OnClickListener(){
					@Override
					public void onClick(View pView){
						takePictureAndCropActivity();
					}
				}));
			}

			{
				final int finali = i;
				mGridListView.addItem(new ListViewItemLocalImage.ListViewItem_LocalImage_data(i+1, aAllImagePaths.get(i), -1, new View.OnClickListener(){
					@Override
					public void onClick(View pView){

						if(mSelectedImagePaths.contains(aAllImagePaths.get(finali))){
							// The selection number is 1-based. It is cleared before removal, while
							// indexOf still finds the path.
							unSelectedIndex(mSelectedImagePaths.indexOf(aAllImagePaths.get(finali))+1);
							mSelectedImagePaths.remove(aAllImagePaths.get(finali));
						}else{
							mSelectedImagePaths.add(aAllImagePaths.get(finali));
							// The new selection's number is the list size after adding, starting
							// at 1.
							selectedIndex(finali, mSelectedImagePaths.size());

							mGridListView.notifyDataSetChanged();
						}

					}
				}));

				// Advanced per image so the next call resumes after the last image added.
				mSetedIndex++;
					aSetedCount++;
			}

		}
		mGridListView.gettingEnd();

		// A short page means the list is exhausted. For example, 10 paths against a first page of
		// 29 stops paging. The camera item is not counted.
		if(aSetedCount < aDisplayPageSize){
			mGridListView.setNoMoreData();
		}
	}

	@Override
	protected E_CropType getCropType(){
		return aType;
	}

	@Override
	protected String getCropPageTitle(){
		return aCropPageTitle;
	}

	@Override
	protected long getContestUUID(){
		// This chooser is never tied to a contest.
		return 0L;

	}

	@Override
	protected boolean getIsContest(){
		return false;
	}
}

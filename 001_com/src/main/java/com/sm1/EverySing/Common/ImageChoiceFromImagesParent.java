/*
 * Confirming returns the strings in selectedImagePaths, in list order, with RESULT_OK under
 * IMAGE_CHOICE_IMAGES_VALUE_KEY and finishes the activity; filling the list is left to subclasses.
 */
package com.sm1.EverySing.Common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

public abstract class ImageChoiceFromImagesParent extends ImageChoiceParent
{
	public final static String IMAGE_CHOICE_IMAGES_VALUE_KEY = "SELECTED_IMAGES_IMAGE";
	public ArrayList<String> selectedImagePaths = new ArrayList<String>();

	@Override
	public void on0Create()
	{
		super.on0Create();
	}

	@Override
	public OnClickListener getConfirmClickListener()
	{
		OnClickListener aOnClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent aIntent = new Intent();
				// This list is passed to putExtra as a Serializable, not through
				// putStringArrayListExtra as the gallery variant does.
				ArrayList<CharSequence> aStrList = new ArrayList<CharSequence>();

				for (int i = 0; i < selectedImagePaths.size(); i++)
				{
					aStrList.add(selectedImagePaths.get(i));
				}
				aIntent.putExtra(IMAGE_CHOICE_IMAGES_VALUE_KEY, aStrList);
				getMLActivity().setResult(Activity.RESULT_OK, aIntent);
				getMLActivity().finish();
			}
		};
		return aOnClickListener;
	}

	@Override
	public String getExtraKey() {
		return IMAGE_CHOICE_IMAGES_VALUE_KEY;
	}
}

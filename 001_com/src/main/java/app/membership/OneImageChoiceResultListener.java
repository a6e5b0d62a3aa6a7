/*
 * One-shot result listener for an image crop request: it unregisters and clears the parent's
 * listener first. Then, for request code 6678 with data, it reads the cropped file path and
 * finishes the activity with RESULT_OK, returning that path as a one-element list.
 */
package app.membership;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;

import java.util.ArrayList;

public class OneImageChoiceResultListener implements PreferenceManager.OnActivityResultListener {
	public final ImageOneChoiceFromGallary aParent;
	public OneImageChoiceResultListener(ImageOneChoiceFromGallary parent){
		this.aParent = parent;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

		aParent.getMLContent().getMLActivity().removeOnActivityResultListener(this.aParent.activityResultListener);
		aParent.activityResultListener = null;

		if (requestCode == 6678) {
			if (data != null) {
				String imagePath;
				// picks the result path by the crop type's ordinal
				switch (this.aParent.cropType.ordinal()) {
					// Ordinal 1 and any other value fall to the default square key, so reordering
					// the crop type's constants changes which extra is read.
					case 0:
						imagePath = data.getStringExtra("SQUARE_IMAGE_FILE_PATH");
						break;
					case 2:
						imagePath = data.getStringExtra("QUADRANGLE_IMAGE_FILE_PATH");
						break;
					case 3:
						imagePath = data.getStringExtra("PORTRAIT_QUADRANGLE_IMAGE_FILE_PATH");
						break;
					default:
						imagePath = data.getStringExtra("SQUARE_IMAGE_FILE_PATH");
						break;
				}

				Intent stIntent = new Intent();
				ArrayList<String> resultImageArr = new ArrayList<>();
				// A missing extra leaves imagePath null, and the list then holds a single null.
				resultImageArr.add(imagePath);
				stIntent.putStringArrayListExtra("SELECTED_GALLARY_IMAGES", resultImageArr);
				this.aParent.getMLContent().getMLActivity().setResult(Activity.RESULT_OK, stIntent);
				this.aParent.getMLContent().getMLActivity().finish();
			}
		}
		return false;
	}
}

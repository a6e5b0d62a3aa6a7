/*
 * Base screen for picking an image: on0Create builds a title bar whose confirm button uses the
 * subclass listener, plus a three-column grid whose last-item-visible event calls loadMoreItems.
 * openCameraCapture asks for camera permission, captures to a cache file, opens a crop editor
 * chosen by the crop type, and on a result with request code 6677 returns the cropped file through
 * returnCroppedImage. Pressing back opens a dialog and finishes with RESULT_CANCELED only on
 * submit. Subclasses supply the crop type, title, extra key, padding choice, contest id and
 * paging.
 */
package com.sm1.EverySing.Common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.preference.PreferenceManager.OnActivityResultListener;
import android.util.TypedValue;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemLocalImage;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;

import app.analytics.AnalyticsEvents;
import app.analytics.BitmapUtil;
import app.analytics.PermissionRequester;
import app.image.CameraCaptureListener;
import app.permission.ConfirmAction;
import app.util.text.StringUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class ImageChoiceParent extends MLContent_Loading
{
	public abstract E_CropType getCropType();
	public abstract OnClickListener getConfirmClickListener();
	public abstract String getExtraKey();
	/**
	 * Null until on0Create builds it.
	 */
	public MLGridListView gridView = null;
	public final static String IMAGE_CHOICE_IMAGES_VALUE_KEY = "SELECTED_IMAGES_IMAGE";
	/**
	 * Set only while a crop editor started from a camera capture awaits its result.
	 */
	public OnActivityResultListener cameraResultListener = null;
	public OnActivityResultListener pendingResultListener = null;
	/**
	 * ImageMultiChoiceFromGallary uses this as the number of gallery items already placed in the
	 * grid and as the start index of the next page.
	 */
	public int pageIndex = 0;

	public void openCameraCapture() {

		PermissionRequester.requestCamera(new ConfirmAction() {
			@Override
			public void onGranted() {
				try {

					// Every capture uses the same cache file, so a new capture overwrites the
					// previous one; the file is deleted once the editor returns.
					File cachePath = new File(Manager_File.getCacheSubDir("CameraCaptureImage") +  "/.camera_capture.jpg");
					CameraCaptureListener c = new CameraCaptureListener(getMLContent(), new CameraCaptureListener.ResultCallback() {
						@Override
						public void onCaptured(Bitmap bitmap) {
							// The result listener is registered only after a capture succeeds, so
							// it waits only for the editor launched below.
							cameraResultListener = new OnActivityResultListener() {
								@Override
								public boolean onActivityResult(int theReqCode, int theResultCode, Intent theData) {
									// The listener removes itself on the first result it sees and
									// returns false, so other registered listeners still receive
									// that result.
									getMLContent().getMLActivity().removeOnActivityResultListener(cameraResultListener);
									cameraResultListener = null;
									// 6677 is the request code used for all four editors below; a
									// result with null data skips the return but still deletes the
									// cache file.
									if (theReqCode == 6677 && theData != null) {
										// The contest event is logged only when the subclass
										// reports a positive contest id.
										if (getContestId() > 0) {
											AnalyticsEvents.logEventWithParam("contest_enter_detail_thumbnail_upload", Long.toString(getContestId()));
										}
										AnalyticsEvents.logEvent("save_thumbnail_camera_upload");
										returnCroppedImage(theData);
									}
									cachePath.delete();
									return false;
								}
							};
							getMLContent().getMLActivity().addOnActivityResultListener(cameraResultListener);
							// Editors are chosen by crop type ordinal: 0 circle, 2 quadrangle, 3
							// portrait quadrangle, any other value square.
							switch (getCropType().ordinal()) {
								case 0:
									getMLContent().getMLActivity().startActivityForResult(new PreviewCircleEditor(getTitleText(), cachePath.getPath(), BitmapUtil.createCaptureFile()), 6677);
									break;
								case 2:
									getMLContent().getMLActivity().startActivityForResult(new PreviewQuadrangleEditor(getTitleText(), cachePath.getPath(), BitmapUtil.createCaptureFile()), 6677);
									break;
								case 3:
									getMLContent().getMLActivity().startActivityForResult(new PreviewPortraitQuardangleEditor(getTitleText(), cachePath.getPath(), BitmapUtil.createCaptureFile()), 6677);
									break;
								default:
									getMLContent().getMLActivity().startActivityForResult(new PreviewSquareEditor(getTitleText(), cachePath.getPath(), BitmapUtil.createCaptureFile()), 6677);
							}
						}
					});
					// The capture starts only after the callback is wired; any exception during
					// setup is printed and the screen stays as it was.
					c.captureImage(cachePath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Denial leaves the screen unchanged.
			@Override
			public void onDenied(ArrayList<String> s) {

			}
		});

	}

	public abstract String getTitleText();
	@Override
	public void on0Create()
	{
		super.on0Create();

		AnalyticsEvents.logScreenView("my_recorded_upload_bg_select");

		// A null or empty title falls back to a localized default string.
		String aTitleText = getTitleText();

		TitleBarLayout2 aTitleBar = new TitleBarLayout2(getMLActivity())
				.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
				.setTitleText((aTitleText == null || aTitleText.isEmpty()) ? LSA2.My.Channel20.get() : aTitleText)
				.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.IMAGE)
				.setCheckClickListener(getConfirmClickListener());
		aTitleBar.setUseHistoryController(false);
		this.setTitleBar(aTitleBar);

		RectF aPaddingRect;

		// Dimension-based padding applies unless the subclass asks for none.
		if (hasNoPadding() == false)
		{
			aPaddingRect = new RectF((int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding),
					(int) getMLActivity().getResources().getDimension(R.dimen.best_user_layout_top_bottom_padding),
					(int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding),
					(int) getMLActivity().getResources().getDimension(R.dimen.best_user_layout_top_bottom_padding));
		}
		else
		{
			aPaddingRect = new RectF(0,0,0,0);
		}

		// A 1.5 dp gap converted to pixels.
		int aSpace = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, JMProject_AndroidApp.getDisplayMetrics()));
		int aColumnCount = 3;

		int aImageSqaureSize;

		if (hasNoPadding() == true)
		{
			// Three tiles across the display width minus two gaps: at 1080 px and 3x density the
			// gap is round(4.5) = 5, so each tile is round(1070 / 3) = 357.
			aImageSqaureSize = Math.round((Tool_App.getDisplayWidth() - aSpace * 2) / 3f);
		}
		else
		{
			aImageSqaureSize = (int) getMLActivity().getResources().getDimension(R.dimen.singing_upload_image_multi_choice_grid_item_layout_photoview_width_height);
		}
		// Leftover width is split over the two gaps between three columns: 1080 wide, no padding
		// and 357-pixel tiles give (1080 - 1071) / 2 = 4.
		int aColumnSpace = (int) ((Tool_App.getDisplayWidth() - aPaddingRect.left - aPaddingRect.right - (aImageSqaureSize * aColumnCount))/ 2f);
		gridView = new MLGridListView(getMLContent(), E_ListviewType.REFRESH_BOTTOM, E_ListviewRefreshStyle.DEFAULT, aColumnCount, aColumnSpace, aPaddingRect);

		// Scrolling to the last item is what requests the next page.
		gridView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				loadMoreItems();
			}
		});

		// Both pull gestures do nothing; paging comes only from the last-item-visible listener.
		gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});

		// The row item type is registered before any item is added.
		gridView.addCMListItem(new ListViewItemLocalImage());
		StringUtils.addViewWithLinear(-1, -1, getRoot(), gridView.getView());
		// The grid starts empty; subclasses fill it page by page.
		gridView.clear();
	}

	public abstract void loadMoreItems();

	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
	}

	@Override
	public boolean onPressed_Back()
	{
		// Back is always consumed; the activity finishes only when the dialog's submit button is
		// pressed.
		final DialogBasic aDialog = new DialogBasic(getMLContent());
		String aHeading = LSA2.My.Main17.get();
		aDialog.titleView.setText(aHeading);
		aDialog.setContentHtml(LSA2.Song.Upload_Image6.get());
		aDialog.setOnSubmitListener(new OnDialogResultListener() {
			@Override
			public void onDialogResult(Dialog__Progenitor dialog) {
				((DialogBasic) dialog).dismiss();
				getMLActivity().setResult(Activity.RESULT_CANCELED, null);
				getMLActivity().finish();
			}
		}).show();
		return true;
	}

	public abstract boolean hasNoPadding();

	public abstract long getContestId();

	/**
	 * Reads the cropped file path from an extra chosen by crop type ordinal (3 portrait
	 * quadrangle, 2 quadrangle, any other square) and returns it as a one-element list under
	 * getExtraKey() with RESULT_OK; if the extra is absent, the list holds null.
	 */
	public void returnCroppedImage(Intent data) {
		String outFile = null;
		switch (getCropType().ordinal()) {
			case 3: {
				outFile = data.getStringExtra("PORTRAIT_QUADRANGLE_IMAGE_FILE_PATH");
				break;
			}
			case 2: {
				outFile = data.getStringExtra("QUADRANGLE_IMAGE_FILE_PATH");
				break;
			}
			case 0:
			default:
				outFile = data.getStringExtra("SQUARE_IMAGE_FILE_PATH");
				break;
		}

		final Intent aIntent = new Intent();
		ArrayList<String> aStrList = new ArrayList<String>();
		aStrList.add(outFile);
		aIntent.putStringArrayListExtra(getExtraKey(), aStrList);
		getMLContent().getMLActivity().setResult(Activity.RESULT_OK, aIntent);
		getMLContent().getMLActivity().finish();
	}
}

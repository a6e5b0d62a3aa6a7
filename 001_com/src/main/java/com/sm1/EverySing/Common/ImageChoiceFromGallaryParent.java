/*
 * Queries the device's external image store for images wider and taller than 300 pixels, newest
 * first, and keeps the open cursor as state shared with subclasses. queryImages must run before
 * loadImagesPage; otherwise the cursor is null and loadImagesPage only reports completion. Each
 * loadImagesPage call reads the next rows on a background task and hands them, with a has-more
 * flag, to a PageCallback on the UI thread. The confirm listener returns the file paths of the
 * selected items to the calling activity and finishes it.
 */
package com.sm1.EverySing.Common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import app.analytics.AnalyticsEvents;
import app.filter.data.ItemUri;

import java.util.ArrayList;

/**
 * 找 content 中的图片，并在 handler 处理
 * 返回一个 images 数组
 */
public abstract class ImageChoiceFromGallaryParent extends ImageChoiceParent
{

	/**
	 * onImagesLoaded receives one page and whether more rows remain; onLoadComplete follows every
	 * load attempt, including one that finds no cursor.
	 */
	public interface PageCallback {
		void onImagesLoaded(final ArrayList<ItemUri> theLoaded, final boolean theHasMore);
		void onLoadComplete();
	}
	/**
	 * Besides its name, ImageMultiChoiceFromGallary passes this value to postDelayed as the
	 * millisecond delay before the loading indicator is hidden.
	 */
	public static int pageSize = 1000;
	/**
	 * Every item delivered so far; subclasses append each page here, and loadImagesPage compares
	 * its size with totalCount to decide whether more remain.
	 */
	public ArrayList<ItemUri> loadedImages = new ArrayList<ItemUri>();
	public final static String IMAGE_CHOICE_GALLARY_VALUE_KEY = "SELECTED_GALLARY_IMAGES";
	public ArrayList<ItemUri> selectedImages = new ArrayList<ItemUri>();

	/**
	 * Each page moves this cursor forward, so the next page continues where the previous one
	 * stopped.
	 */
	public Cursor cursor = null;

	/**
	 * The order matters: index 0 is read as the path and index 1 as the row id.
	 */
	public String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
	/**
	 * Row count taken at query time; it stays 0 when the query returns null.
	 */
	public int totalCount = 0;

	public void queryImages() {
		cursor = getMLActivity().getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection,
				"width > 300 AND height > 300",
				null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");

		if (cursor != null) {
			totalCount = cursor.getCount();
		}
	}

	/**
	 * Example: totalCount 45, 29 items already loaded and a request for 30 reads 16 rows, stops
	 * when 29 + 16 reaches 45, and publishes them with hasMore false.
	 */
	public void loadImagesPage(int theLoadCount, final PageCallback theCallback) {

		final int aColumnIndex, aIdIndex;
		// A missing or closed cursor ends the load at once, with no page published.
		if (cursor == null || cursor.isClosed()) {
			theCallback.onLoadComplete();
			return;
		}
		// Column indices are resolved on the calling thread, before the task starts.
		aColumnIndex = cursor.getColumnIndex(projection[0]);   // uri 路径
		aIdIndex = cursor.getColumnIndex(projection[1]);

		new AsyncTask<Void, Object, Void>() {

			@Override
			protected Void doInBackground(Void... params) {

				String aOriginalUriString = "";
				String aItemId = "";

				// With no next row nothing is published; only onPostExecute runs and reports
				// completion.
				if (cursor.moveToNext()) {

					ArrayList<ItemUri> aArrayListLoadedFiles = new ArrayList<>();
					int aLoadedItem = 0;

					while (true) {
						if (cursor == null) {
							return null;
						}
						aOriginalUriString = cursor.getString(aColumnIndex);
						aItemId = cursor.getString(aIdIndex);
						Uri mUri = Uri.parse(aOriginalUriString);
						aArrayListLoadedFiles.add(new ItemUri(mUri, aItemId));
						aLoadedItem++;
						// The loop stops after exactly theLoadCount rows.
						if (aLoadedItem == theLoadCount) {
							break;
						}
						// Rows keep being read until the running total reaches totalCount; if
						// moveToNext fails first, the task returns before publishProgress, so this
						// call delivers no page.
						if ((loadedImages.size() + aArrayListLoadedFiles.size()) != totalCount) {
							if (!cursor.moveToNext()) {
								return null;
							}
						} else {
							break;
						}
					}
					// hasMore is false only when this page brings the total up to totalCount; a
					// page cut off at theLoadCount below that total reports true.
					if ((loadedImages.size() + aArrayListLoadedFiles.size()) == totalCount) {
						publishProgress(aArrayListLoadedFiles, false); // 누적된 파일 전달.
					} else {
						publishProgress(aArrayListLoadedFiles, true);
					}
					aArrayListLoadedFiles = new ArrayList<>();
					return null;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs on the UI thread after any page published by doInBackground.
				theCallback.onLoadComplete();
			}

			@Override
			protected void onProgressUpdate(Object... values) {
				// The page and its flag travel as an untyped Object pair through publishProgress.
				final ArrayList<ItemUri> aArrayListLoadedFiles = (ArrayList<ItemUri>) values[0];
				final boolean aHasMore = (boolean) values[1];
				theCallback.onImagesLoaded(aArrayListLoadedFiles, aHasMore);
			}
		}.execute();
	}


	@Override
	public void on0Create()
	{
		super.on0Create();
	}


	/**
	 * Logs the number of selected items, collects their paths in selection order, and returns them
	 * with RESULT_OK under IMAGE_CHOICE_GALLARY_VALUE_KEY.
	 */
	@Override
	public OnClickListener getConfirmClickListener()
	{
		OnClickListener aOnClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AnalyticsEvents.logEventWithValue("upload_bg_complete", selectedImages.size());
				Intent aIntent = new Intent();
				ArrayList<String> aStrList = new ArrayList<String>();
				for (int i = 0; i < selectedImages.size(); i++)
				{
					// mOriginalUri was parsed from the DATA column, so getPath yields the stored
					// file path.
					aStrList.add(selectedImages.get(i).mOriginalUri.getPath());
				}
				aIntent.putStringArrayListExtra(IMAGE_CHOICE_GALLARY_VALUE_KEY, aStrList);
				getMLActivity().setResult(Activity.RESULT_OK, aIntent);
				getMLActivity().finish();
			}
		};
		return aOnClickListener;
	}
	@Override
	public String getExtraKey() {
		return IMAGE_CHOICE_GALLARY_VALUE_KEY;
	}
}

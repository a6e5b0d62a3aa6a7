/*
 * Shows one bitmap full screen on black in a touch view that can zoom between 1x and 3x. on0Create
 * starts an asynchronous load of the bitmap for aBK, and the load callback stores the result in
 * mBitmap and sets it on the view. on9Destroy recycles mBitmap when a load has delivered one.
 */
package com.sm1.EverySing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.BitmapKeyOld;
import com.sm1.EverySing.lib.manager.Manager_Bitmap;
import com.sm1.EverySing.lib.manager.Manager_Bitmap.BJ_BitmapLoader;
import com.sm1.EverySing.lib.manager.Manager_Bitmap.OnCreatedBitmapListener;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.view.specific.VS_SmoothTouchImageView;

public class CImagePreview extends MLContent {
	/**
	 * Key of the image to preview. It must be set before on0Create, which passes it to the bitmap
	 * requester; the no-arg constructor leaves it null.
	 */
	public BitmapKeyOld aBK;
	
	private VS_SmoothTouchImageView mTouchImageView;
	/**
	 * Holds the loaded bitmap so that on9Destroy can recycle it. It stays null until the load
	 * callback runs.
	 */
	private Bitmap mBitmap;
	
	public void log(String pLog) {
		JMLog.e("CImagePreview] " + pLog);
	}
	
	public CImagePreview() {
		super();
	}
	
	public CImagePreview(BitmapKeyOld bk) {
		super();
		
		aBK = bk;
	}
	
	@Override
	public void on3Resume() {
		super.on3Resume();
		
		if(Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
	}
	
	@Override
	public void on7Pause() {
		super.on7Pause();
		
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}

	
	@Override
	public void on0Create() {
		super.on0Create();
		
		getRoot().setBackgroundColor(Color.BLACK);

		mTouchImageView = new VS_SmoothTouchImageView(getMLContent());
		mTouchImageView.setMinZoom(1);
		mTouchImageView.setMaxZoom(3);
		getRoot().addView(mTouchImageView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// The requester is bound to this content and asked for the bitmap with 680 by 680 size
		// arguments. The callback stores and shows the result when the load finishes.
		Manager_Bitmap.createRequester(this, this, aBK, null, false, 680, 680)
		.setOnCreatedListener(new OnCreatedBitmapListener<CImagePreview>() {
			@Override
			public void onCreated(CImagePreview pView, BJ_BitmapLoader<CImagePreview> pRequester) {
				mBitmap = pRequester.mBitmap;
				((ImageView)mTouchImageView.getView()).setImageBitmap(mBitmap);
			}
		}).start();
	}
	
	@Override
	public void on9Destroy() {
		super.on9Destroy();
		
		// The null check covers a screen destroyed before the load callback ran.
		if (mBitmap != null) {
			mBitmap.recycle();
		}
	}

}

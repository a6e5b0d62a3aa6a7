/*
 * Wraps a media-route cast button in an 80 by 100 scalable layout and covers it with a transparent
 * pressable overlay. A tap on the overlay first runs the login check and only then forwards the
 * click to the real button. Each instance adds itself to a static list and registers as a listener
 * on its content; it leaves the list when that content is destroyed.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.mediarouter.app.MediaRouteButton;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;

public class MLMediaRouteButton extends MLScalableLayout implements MLContent.OnMLContentStateListener {
	static void log(String pLog) {
		JMLog.e("MLMediaRouteButton] " + pLog);
	}

	/**
	 * Shared registry of live buttons: entries are added in the constructor and removed in
	 * on9Destroy.
	 */
	static JMVector<MLMediaRouteButton> sMediaRouteButtones = new JMVector<MLMediaRouteButton>();

	private MediaRouteButton mMRB;

	public MLMediaRouteButton(MLContent pMLContent) {
		super(pMLContent, 80, 100);

		Manager_ChromeCast.log("MLMediaRouteButton");

		mMRB = new MediaRouteButton(pMLContent.getMLActivity());
		addView(mMRB, 0, 0, 80, 100);

		mIV_Disable = new MLImageView(getMLContent());
		// The overlay is fully transparent normally and turns a translucent black when pressed,
		// giving press feedback over the real button.
		mIV_Disable.setImageDrawable(Tool_App.createCheckButtonDrawable(new ColorDrawable(0), new ColorDrawable(Color.argb(80, 0, 0, 0))));
		mIV_Disable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View pV) {
				Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						// Clicks the underlying button programmatically, so the route chooser
						// opens only after the login job completes.
						mMRB.performClick();
					}

				});
			}
		});
		addView(mIV_Disable.getView(), 0, 0, 80, 100);

		refreshDisable();

		sMediaRouteButtones.add(this);
		pMLContent.addOnMLContentStateListener(this);

		// Visibility is decided once, here, from the route count; nothing in this class changes it
		// later.
		if (Manager_MediaRoute.getInstance().getMediaRouteCount() > 0) {
			getView().setVisibility(View.VISIBLE);
		} else {
			getView().setVisibility(View.GONE);
		}

		mMRB.setDialogFactory(CustomMediaRouteDialogFactory.getDefault());
		mMRB.setRouteSelector(Manager_MediaRoute.getInstance().getRouteSelector());
	}

	private MLImageView mIV_Disable = null;

	@Override
	public void on2Start() {

	}

	@Override
	public void on3Resume() {

	}

	@Override
	public void on7Pause() {

	}

	@Override
	public void on8Stop() {

	}

	@Override
	public void on9Destroy() {
		sMediaRouteButtones.removeElement(this);
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pArg1) {
		Manager_ChromeCast.log("MediaRouteButton onRefreshContents:" + pRefreshContent);
		switch (pRefreshContent) {
			// Only this refresh code is acted on; all others are ignored.
			case -101:
				refreshDisable();
				break;
		}
	}

	private void refreshDisable() {
		// Only logs the login state; no view is changed.
		Manager_ChromeCast.log("MediaRouteButton refreshDisable:" + Manager_Login.isLogined());
	}
}

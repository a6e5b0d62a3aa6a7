/*
 * Shows the splash layout in fixed portrait over the lock screen with the screen kept on, then
 * closes itself after 1500 ms. The delay runs through a Handler: onCreate posts one empty message
 * with code 0, and when it arrives the handler removes any further code-0 messages and finishes
 * the activity.
 */
package com.sm1.EverySing.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.sm1.EverySing.R;

public class Activity_Splash extends Activity {
	public Handler handler = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The three flags are separate single bits, so adding them gives the same mask as OR-ing
		// them.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED + WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD + WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
		
		// Orientation을 고정한다 *****************
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Orientation을 고정한다 ^^^^^
		
		setContentView(R.layout.activity_splash_layout);
		
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				handler.removeMessages(0);
				finish();
			}
		};
		// 1500 ms is how long the splash stays on screen before the handler finishes it.
		handler.sendEmptyMessageDelayed(0, 1500);
	}
}

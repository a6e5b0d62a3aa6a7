/*
 * Test screen that fills its root layout with a black GiftFlowAnimationView once the content is
 * created.
 */
package com.sm1.EverySing.Common;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.video.GiftFlowAnimationView;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

public class GifTest extends MLContent_Loading {
	private GiftFlowAnimationView mGiftView = null;

	@Override
	public void on0Create(){
		super.on0Create();
		// The display width is passed for both of the first two size arguments.
		mGiftView = new GiftFlowAnimationView(getMLActivity(),Tool_App.getDisplayWidth(),Tool_App.getDisplayWidth(),0,0);
		mGiftView.setBackgroundColor(Color.BLACK);
		// The click listener does nothing when the view is clicked.
		mGiftView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
			}
		});
		// MATCH_PARENT on both axes makes the view fill the root.
		getRoot().addView(mGiftView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
	}


	@Override
	public void onRefreshContents(int pWhatContents, Object... pArgs){
		super.onRefreshContents(pWhatContents, pArgs);


	}


	@Override
	public void on9Destroy(){
		super.on9Destroy();
	}
}

package com.sm1.EverySing.Common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Activity_Default;

/**
 * After a delay, lays a dimmed full-screen overlay with a spinner over the activity root
 * container. It blocks touches until the task ends.
 */
public abstract class AsyncTask_IndeterminateProgress_OnMLContent extends AsyncTask_Void
{
	public FrameLayout overlay=null;
	public MLContent content;
	public ProgressBar progressBar;
	public boolean cancelled=false;
	public boolean finished;
	private Activity_Default.BackKeyListener prevBackKeyListener;
	private Activity_Default.BackKeyListener ownBackKeyListener;
	
	public AsyncTask_IndeterminateProgress_OnMLContent(MLContent content)
	{
		this(content,0);
		
	}
	public void removeOverlay()
	{
		// This is set even when no overlay exists yet, so the pending runnable returns without
		// adding one.
		cancelled=true;
		if (overlay==null)
			return;
		// The overlay is removed from the same root container it was added to.
		content.getMLActivity().getMLContent().getRootContainer().removeView(overlay);
		overlay=null;
		Activity_Default mlActivity=(Activity_Default)content.getMLActivity();
		if (mlActivity.backKeyListener==ownBackKeyListener)
			mlActivity.backKeyListener=prevBackKeyListener;
	}
	@Override
	public void task9_InPostExecute(Throwable error, boolean is_cancelled)
	{
		super.task9_InPostExecute(error, is_cancelled);
		finished=true;
		removeOverlay();
	}

	/**
	 * 로딩 작업횟수 알 수 없을 때 표시용AsyncTask 생성자
	 * @param prevent_by_delay_msec 오버레이를 표시하기 전 지연 시간(ms)
	 */
	public AsyncTask_IndeterminateProgress_OnMLContent(MLContent content, long prevent_by_delay_msec)
	{
		this.content=content;
		JMProject_AndroidApp.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (cancelled)
					return;

				overlay=new FrameLayout(AsyncTask_IndeterminateProgress_OnMLContent.this.content.getMLActivity());
				// The overlay is clickable with a no-op listener, so taps are consumed and never
				// reach the views beneath.
				overlay.setClickable(true);
				overlay.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						//비어있음. 아무짓도 하지 않기 위해 빈 리스너를 붙임.
					}
				});
				// An alpha of 120 out of 255 gives roughly 47% black.
				overlay.setBackground(new ColorDrawable(Color.argb(120, 0, 0, 0)));
				
				progressBar=new ProgressBar(AsyncTask_IndeterminateProgress_OnMLContent.this.content.getMLActivity(),null,android.R.attr.progressBarStyleLarge);
				progressBar.setIndeterminate(true);
				FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				params.gravity=Gravity.CENTER;
				overlay.addView(progressBar,params);
				
				Activity_Default mlActivity=(Activity_Default)(AsyncTask_IndeterminateProgress_OnMLContent.this.content.getMLActivity());
				// This takes over the activity's back-key listener until the overlay is removed. It returns
				// true after removing an overlay once finished is true, else defers to the previous listener.
				prevBackKeyListener=mlActivity.backKeyListener;
				mlActivity.backKeyListener=new Activity_Default.BackKeyListener()
				{
					
					@Override
					public boolean onBackKey()
					{
						if(finished)
						{
							if(overlay != null)
							{
								removeOverlay();
								return true;
							}
						}
						return prevBackKeyListener!=null && prevBackKeyListener.onBackKey();
					}
				};
				ownBackKeyListener=mlActivity.backKeyListener;
				// The overlay is added last, after the back-key listener is in place. MATCH_PARENT
				// covers the whole container.
				mlActivity.getMLContent().getRootContainer().addView(overlay, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			
			}
		}, prevent_by_delay_msec);
		
	}
}

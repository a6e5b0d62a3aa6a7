/*
 * Hosts a stack of child contents inside one frame layout, pushing new ones with a slide-right
 * transition and popping them on back with a slide-left transition. startContent pauses the
 * current top child, creates the new one without loading it and stacks its view on top; the new
 * child starts loading only after its enter animation ends, or at once if it is the first child.
 * onPressed_Back first lets the top child handle the press, otherwise pops it and resumes the one
 * below, and falls back to the default handling when one child is left. mIsMovingContent is set
 * when a transition starts and cleared by the exit listener, and startContent ignores requests
 * while it is set. Analytics sessions start on resume and end on pause when the preference enables
 * them.
 */
package com.sm1.EverySing;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class CZZ_MLContentRoot extends MLContent
{
	/**
	 * Holds the root view of every child in the stack; a view added later is drawn above the
	 * earlier ones.
	 */
	private FrameLayout mFL_TabContent;
	/**
	 * Back stack of children whose last element is the visible one; it is created in on0Create, so
	 * startContent and onPressed_Back need on0Create to have run first.
	 */
	private JMVector<MLContent> mCurrentContent = null;
	private boolean mIsMovingContent = false;
	/**
	 * First content to show, set by the one-argument constructor and handed to startContent from
	 * on0Create.
	 */
	public MLContent aMLContent;

	public void log(String pLog)
	{
		JMLog.d("CZZ_MLContentRoot] " + pLog);
	}

	public CZZ_MLContentRoot()
	{
	}

	public CZZ_MLContentRoot(MLContent pMLContent)
	{
		aMLContent = pMLContent;
	}
	
	@Override public void on3Resume()
	{
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.startSession(Tool_App.getContext());
		}
	}
	
	@Override public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.endSession();
		}
	}
	
	@Override public void on0Create()
	{
		super.on0Create();

		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
		mFL_TabContent = new FrameLayout(getMLActivity());
		// Weight 1 lets the frame take the root's remaining height.
		getRoot().addView(mFL_TabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		
		// Must exist before startContent below reads its size.
		mCurrentContent = new JMVector<MLContent>();
		
		startContent(aMLContent);
	}
	
	@Override public void startContent(MLContent pContent)
	{
		// A request made during a transition is dropped, not queued.
		if (mIsMovingContent == false)
		{
			MLContent lLastContent = null;
			if (mCurrentContent.size() > 0)
			{
				lLastContent = mCurrentContent.lastElement();
				// The previous top is paused before the new child is built; its view stays in the
				// frame until its exit animation ends.
				lLastContent.on7Pause();
			}

			try
			{
				// Created without loading; the load is started after the enter animation, or right
				// below for the first child.
				MLContent lContent = createChildContent_WithoutLoad(pContent);
				mCurrentContent.add(lContent);
				mFL_TabContent.addView(lContent.getRootContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

				// Only when a previous child exists is there something to slide out; otherwise
				// nothing animates and the flag stays false.
				if (lLastContent != null)
				{
					log("startContent 1 " + lContent);
					mIsMovingContent = true;
					Animation lEnterAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_right_in);
					lEnterAnim.setAnimationListener(new AnimationListenerForEnter(lContent));
					lContent.getRootContainer().startAnimation(lEnterAnim);
					Animation lExitAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_right_out);
					// false: the outgoing view is only hidden and stays in the stack and the frame
					// so back can return to it.
					lExitAnim.setAnimationListener(new AnimationListenerForExit(lLastContent, false));
					lLastContent.getRootContainer().startAnimation(lExitAnim);
				}
				else
				{
					log("startContent 2 " + lContent);
					lContent.startLoad();
				}
			}
			catch(Throwable e)
			{
				// Any failure while creating or attaching the child is rethrown unchecked, naming
				// the requested content.
				throw new IllegalStateException("Content 생성 실패! " + pContent, e);
			}
		}
	}
	
	@Override public boolean onPressed_Back()
	{		
		boolean lResult;
		
		// The top child gets the first chance; if it consumes the press, the stack is left
		// unchanged.
		if (mCurrentContent.size() > 0 && mCurrentContent.lastElement().onPressed_Back())
		{
			lResult = true;
		}
		else if (mCurrentContent.size() > 1)
		{
			// Popping needs at least two children so one stays visible, e.g. with stack [A, B], B
			// is paused and removed and A is shown and resumed.
			MLContent lLastContent = mCurrentContent.get(mCurrentContent.size() - 1);
			lLastContent.on7Pause();
			mCurrentContent.removeElementAt(mCurrentContent.size() - 1);

			FrameLayout.LayoutParams pLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			// If the lower child's view is still in the frame it is only brought above the popped
			// view; otherwise it is added again.
			if (mFL_TabContent.indexOfChild(mCurrentContent.lastElement().getRootContainer()) >= 0)
			{
				mCurrentContent.lastElement().getRootContainer().setLayoutParams(pLayoutParams);
				mFL_TabContent.bringChildToFront(mCurrentContent.lastElement().getRootContainer());
			}
			else
			{
				mFL_TabContent.addView(mCurrentContent.lastElement().getRootContainer(), pLayoutParams);
			}
			mCurrentContent.lastElement().on3Resume();

			mIsMovingContent = true;
			Animation lEnterAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_left_in);
			mCurrentContent.lastElement().getRootContainer().startAnimation(lEnterAnim);
			// The lower view was set GONE when it was covered by the push, so it is made visible
			// again here.
			mCurrentContent.lastElement().getRootContainer().setVisibility(View.VISIBLE);
			Animation lExitAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_left_out);
			// true: once it has slid out, the popped child is removed from the frame, stopped and
			// later destroyed.
			lExitAnim.setAnimationListener(new AnimationListenerForExit(lLastContent, true));
			lLastContent.getRootContainer().startAnimation(lExitAnim);

			lResult = true;
		}
		else
		{
			// With only one child left, back falls through to MLContent's own handling.
			lResult = super.onPressed_Back();
		}
		return lResult;
	}

	/**
	 * Hides the outgoing child's view after its slide-out and, for a pop, also detaches and tears
	 * down that child.
	 */
	private class AnimationListenerForExit implements Animation.AnimationListener
	{
		private MLContent mContent = null;
		private boolean mDestroy;

		public AnimationListenerForExit(MLContent pContent, boolean pDestroy)
		{
			mContent = pContent;
			mDestroy = pDestroy;
		}

		@Override public void onAnimationStart(Animation animation){}
		@Override public void onAnimationRepeat(Animation animation){}
		@Override public void onAnimationEnd(Animation animation)
		{
			// Clearing the flag here is what lets the next startContent call through.
			mIsMovingContent = false;
			
			Tool_App.post(new Runnable()
			{
				@Override public void run()
				{
					mContent.getRootContainer().setVisibility(View.GONE);
					if (mDestroy == true)
					{
						mFL_TabContent.removeView(mContent.getRootContainer());
						// Stopped right away, while destroy runs 3000 ms later on a delayed post.
						mContent.on8Stop();
						Tool_App.postDelayed(new Runnable(){@Override public void run(){mContent.on9Destroy();}}, 3000);
					}
				}
			});
		}
	}

	/**
	 * Starts loading the incoming child once its slide-in has finished, so loading does not run
	 * during the animation.
	 */
	private class AnimationListenerForEnter implements Animation.AnimationListener
	{
		private MLContent mContent = null;

		public AnimationListenerForEnter(MLContent pContent)
		{
			mContent = pContent;
		}

		@Override public void onAnimationStart(Animation animation){}
		@Override public void onAnimationRepeat(Animation animation){}
		@Override public void onAnimationEnd(Animation animation)
		{
			Tool_App.post(new Runnable()
			{
				@Override public void run()
				{
					mContent.startLoad();
				}
			});
		}
	}
}

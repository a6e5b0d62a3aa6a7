/*
 * Hosts a stack of MLContent screens inside one activity: each content's root container lives in
 * the vertical layout vRoot, and refreshContent makes only the last element of mContentStack
 * visible. startContent pushes and shows a new content, while the back key asks the top content
 * first and otherwise pops it, finishing the activity when only one content is left. Lifecycle,
 * key, menu, configuration and keyboard events are forwarded to the top content or to all of them,
 * and finish() or onDestroy tears every content down once through destroy_2. Starting another
 * activity shows a translucent dim dialog that onResume removes, and optional transition
 * animations are applied around starts and finish.
 */
package com.cyrelix.lib.android.ml;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// ========================================================================= //
//                                  DEFINE
// ========================================================================= //

/**
 * Activity 동작을 정의함
 */

/**
 * MLContent 스택 구조
  => history 기능 (each activity has separated history stack)
  => on click back event, pop current content and show previous content
  */
public class MLActivity extends FragmentActivity implements IMLContentContainer
{
	// variable
	// ===================================================================================== //


	public static final String INTENT_MLContent_MLContent = "INTENT_MLContent_MLContent";

	/**
	 * The last element is the visible, top content; index 0 is the first content created in
	 * onCreate.
	 */
	public JMVector<MLContent> 	mContentStack = new JMVector<MLContent>();
	public LinearLayout vRoot		= null;

	/**
	 * Set by destroy_2 so teardown runs once, although both finish() and onDestroy call it.
	 */
	public boolean mIsDestroied		= false;

	public boolean mSet_StartActivityAnimation	= false;
	/**
	 * Resource ids stay -1 until the matching setter is called; they are used only while the
	 * matching mSet_ flag is true.
	 */
	public int mStartActivityAnimation_Enter_ResId	= -1;
	public int mStartActivityAnimation_Exit_ResId	= -1;
	public boolean mSet_FinishActivityAnimation	= false;
	public int mFinishActivityAnimation_Enter_ResId	= -1;
	public int mFinishActivityAnimation_Exit_ResId	= -1;

	/**
	 * Non-null exactly while showDim has a dim dialog created and not yet dismissed.
	 */
	public Dialog mViewDim	= null;

	public OnMLPressedBackListener mOnMLPressedBackListener	= null;
	public GestureDetector mGestureDetector	= null;
	/**
	 * The list is synchronized per call, but indexOf followed by add or remove must be atomic, so
	 * every compound use also locks the list itself.
	 */
	public List<PreferenceManager.OnActivityResultListener> mOnActivityResultListeners	= Collections.synchronizedList(new JMVector<PreferenceManager.OnActivityResultListener>());


	// method
	// ===================================================================================== //

	/**
	 * create MLContent like as activity (which is according to JMProject_AndroidApp#getDefaultActivityClass())
	 */
	public static Intent createIntent_Activity(Context pContext, MLContent pContent)
	{
		// onCreate reads the content back from this extra, so the target activity class is
		// expected to be an MLActivity.
		Intent intent = new Intent(pContext, JMProject_AndroidApp.getApplication().getDefaultActivityClass());
		intent.putExtra(MLActivity.INTENT_MLContent_MLContent, pContent);
		return intent;
	}
	public static void log(String pMessage)
	{
		JMLog.e("MLActivity] " + pMessage);
	}

	/**
	 * 엑티비티 종료 시 모든 컨텐츠를 정리하고 결과 리스너를 해제한다.
	 */
	private void destroy_2()
	{
		// finish() runs this first, and onDestroy later calls it again; the flag turns the second
		// call into a no-op.
		if(mIsDestroied)
			return;
		mIsDestroied	= true;

		// Every content on the stack is destroyed bottom to top, without on7Pause or on8Stop
		// first.
		for(int i = 0; i < mContentStack.size(); ++i)
		{
			MLContent pContent = mContentStack.get(i);
			pContent.on9Destroy();
		}
		synchronized(mOnActivityResultListeners)
		{
			mOnActivityResultListeners.clear();
		}

		// Pairs with the attach call in onCreate.
		JMProject_AndroidApp.detach(this);
	}
	/**
	 * 뒤로가기 요청에 대한 엑티비티 종료 여부를 확인한다.
	 */
	private boolean isFinishState_WithBack()
	{
		log("isFinishState_WithBack 1 " + mContentStack.size());

		// Returning true means the caller should finish the activity; an empty stack always
		// finishes.
		if(mContentStack.size() <= 0)
			return true;


		log("isFinishState_WithBack 2 ");
		// 컨텐츠에서 backkey 에 대한 처리요청시 바로 리턴

		if(this.mContentStack.lastElement().onPressed_Back())
			return false;

		log("isFinishState_WithBack 3 :" + mContentStack.size());
		//  컨텐츠가 2개 이상 있으면 바로 이전 컨텐츠로 이동
		if(mContentStack.size() > 1)
		{
			if(mContentStack.size() > 0)
			{
				MLContent pContent = mContentStack.lastElement();
				// A content that is a root content view keeps its container attached to vRoot;
				// refreshContent then only hides it.
				if(!pContent.isRootContentView())
					vRoot.removeView(pContent.getRootContainer());
			}


			this.removeLastContent();

			// need to show refreshed content

			if(mContentStack.size() > 0)
			{
				this.refreshContent();
				return false;
			}
			else
			{
				return true;
			}
		}

		log("isFinishState_WithBack 4 ");
		// 컨텐츠가 2개 이상 없으면 엑티비티 종료
		return true;
	}

	private void onKeyboardChanged(boolean pIsShowKeyboard)
	{
		// Keyboard changes reach every content on the stack, not only the visible one.
		for(int i = 0; i < mContentStack.size(); ++i)
		{
			MLContent pContent = mContentStack.get(i);
			pContent.onKeyboardChanged(pIsShowKeyboard);
		}
	}

	/**
	 * top < -- to bottom 순으로 MLContent 가 추가되어 있다.
	 */
	private void refreshContent()
	{
		// An empty stack leaves vRoot unchanged.
		if(mContentStack.size() <= 0)
			return;
		// Every child of vRoot, including a title bar view added by setTitleBar, is hidden before
		// the top container is shown.
		for(int i = 0; i < vRoot.getChildCount(); ++i)
		{
			vRoot.getChildAt(i).setVisibility(View.GONE);
		}


		MLContent pChild = mContentStack.lastElement();
		// Weight 1 with WRAP_CONTENT height in the vertical vRoot makes the top content take the
		// height left over by other visible children.
		LinearLayout.LayoutParams pLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F);


		if(vRoot.indexOfChild(pChild.getRootContainer()) < 0)
		{
			vRoot.addView(pChild.getRootContainer(), pLayoutParams);
		}
		else
		{
			pChild.getRootContainer().setLayoutParams(pLayoutParams);
			// A container that is already attached is moved to the end of vRoot's child list
			// instead of being added twice.
			vRoot.bringChildToFront(pChild.getRootContainer());
		}

		pChild.getRootContainer().setVisibility(View.VISIBLE);

		vRoot.invalidate();

		// onShow runs after the view is visible, with direction Down and an empty refresh-key
		// list.
		mContentStack.lastElement().onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
	}

	private void removeLastContent()
	{
		if(this.mContentStack.size() <= 0)
			return;

		MLContent pContent_Pre = this.mContentStack.get(this.mContentStack.size() - 1);

		// The popped content receives pause, stop and destroy in that order; removing its view
		// from vRoot is left to the caller.
		pContent_Pre.on7Pause();
		pContent_Pre.on8Stop();
		pContent_Pre.on9Destroy();
		// Shutdown current Content
		// 현재 컨텐츠 종료
		this.mContentStack.remove(this.mContentStack.size() - 1);
	}


	private void showDim(boolean pIsShow)
	{
		try
		{
			log("showDim 3");
			// Dialogs are neither shown nor dismissed while the activity is finishing.
			if(isFinishing())
				return;
			log("showDim 4");

			if(pIsShow)
			{
				// A second show request while the dialog exists does nothing, so repeated calls
				// from the start methods create only one dialog.
				if(mViewDim == null)
				{
					mViewDim = new Dialog(this.getMLActivity(), android.R.style.Theme_NoTitleBar);
					// requestWindowFeature has to come before setContentView on the dialog.
					mViewDim.requestWindowFeature(Window.FEATURE_NO_TITLE);;
					mViewDim.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					mViewDim.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

					mViewDim.getWindow().setGravity(Gravity.FILL);

					WindowManager.LayoutParams lp = new WindowManager.LayoutParams( );
					// The dialog's current window attributes are copied first, so only size and
					// gravity are changed.
					lp.copyFrom( mViewDim.getWindow().getAttributes() );
					lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
					lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
					lp.gravity = Gravity.FILL;
					mViewDim.getWindow().setAttributes(lp);


					View v	= new View(getMLActivity());
					// Black at alpha 120 of 255, roughly 47 percent opacity, over the whole
					// screen.
					v.setBackgroundColor(Color.argb(120, 0, 0, 0));
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT	);

					mViewDim.setContentView(v, params);

					if(!isFinishing())
						mViewDim.show();
				}
			}
			else
			{
				if(mViewDim != null)
				{
					if(!isFinishing())
						mViewDim.dismiss();
					// The field is cleared even while finishing, so the next show request builds a
					// new dialog.
					mViewDim = null;
				}
			}
		}
		catch (Throwable e)
		{
			// Any failure while building or toggling the dialog is logged and swallowed, so the
			// caller's start or resume continues.
			JMLog.e(e);
		}
	}

	public void setGestureDetector(GestureDetector pGestureDetector)
	{
		mGestureDetector	= pGestureDetector;
	}

	/**
	 * true 이면 기본 컨텐츠 클래스 대신 MLContent 를 생성한다.
	 */
	public boolean isPureActivityMode()
	{
		// Read in onCreate: true makes a plain MLContent the first content when the intent carries
		// none.
		return false;
	}



	public MLContent getMLContent()
	{
		// Returns the top content, or null when the stack is empty.
		if(mContentStack.size() <= 0)
			return null;

		return mContentStack.lastElement();
	}



	@Override
	public void onRefreshContents(int pRequestCode, Object... pParams)
	{
		// Every content on the stack is refreshed, bottom to top.
		for(MLContent content :  this.mContentStack)
		{
			content.onRefreshContents(pRequestCode, pParams);
		}
	}

	/**
	 * startActivityForResult를 통해서 결과를 전달받을 때 해당 결과값에 대한 처리를 추가하기위해서 사용한다.
	 * @param pListener
	 */
	public void addOnActivityResultListener(PreferenceManager.OnActivityResultListener pListener)
	{
		log("addOnActivityResultListener " + pListener);
		synchronized(mOnActivityResultListeners)
		{
			// indexOf compares with equals, so an equal listener already in the list is not added
			// again.
			if(mOnActivityResultListeners.indexOf(pListener) < 0)
				mOnActivityResultListeners.add(pListener);
		}
	}

	public void removeOnActivityResultListener(PreferenceManager.OnActivityResultListener pListener)
	{
		synchronized(mOnActivityResultListeners)
		{
			int ind	= mOnActivityResultListeners.indexOf(pListener);
			log("removeOnActivityResultListener " + pListener + ", ind:" + ind);
			if(ind >= 0)
				mOnActivityResultListeners.remove(ind);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Registered listeners are called after the default handling, which includes fragment
		// result dispatch.
		super.onActivityResult(requestCode, resultCode, data);

		synchronized(mOnActivityResultListeners)
		{
			// Iterating over a copy lets a listener remove itself during the callback; the lock is
			// reentrant, so that remove on the same thread does not block.
			List<PreferenceManager.OnActivityResultListener> pListeners	= new ArrayList<PreferenceManager.OnActivityResultListener>(mOnActivityResultListeners);
			for(final PreferenceManager.OnActivityResultListener pListener : pListeners)
			{
				log("pListener " + pListener);
				pListener.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public boolean isShowing(MLContent pContent)
	{
		if(this.mContentStack.size() > 0)
		{
			// Only the top content counts as showing, compared with equals.
			return this.mContentStack.lastElement().equals(pContent);
		}

		return false;
	}
	@Override
	public MLActivity getMLActivity()
	{
		return this;
	}

	@Override
	public MLContent getParentMLContent()
	{
		return null;
	}

	@Override
	public void back()
	{
		// Uses the same stack logic as the back key but calls finish() directly and skips
		// mOnMLPressedBackListener.
		if(isFinishState_WithBack())
		{
			finish();
		}
	}

	/**
	 * 뒤로가기 입력을 컨텐츠보다 먼저 처리할 리스너를 설정한다.
	 * @param pListener
	 */
	public void setOnMLPressedBackListener(OnMLPressedBackListener pListener)
	{
		mOnMLPressedBackListener = pListener;
	}

	public void removeOnMLPressedBackListener()
	{
		mOnMLPressedBackListener = null;
	}

	@Override
	public void startContent(MLContent pContentToStart)
	{
		try
		{
			// The object pushed and driven through startLoad, on2Start and on3Resume is the one
			// createContent returns.
			MLContent content = MLContent.createContent(this, pContentToStart);
			content.startLoad();
			mContentStack.add(content);
			content.on2Start();
			content.on3Resume();
			// refreshContent runs last, so the new content is already on the stack and resumed
			// when it becomes visible and gets onShow.
			this.refreshContent();

		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			// Any failure while creating or starting the content closes the whole activity and
			// shows a toast.
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}

	@Override
	public void onChildContentDeployed(MLContent pContent)
	{
	}

	@Override
	public void onCreate(Bundle pBundle)
	{
		// Window features and format have to be set before super.onCreate and setContentView,
		// otherwise requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

		super.onCreate(pBundle);
		JMProject_AndroidApp.attach(this);

		// kakao talk 처럼 키보드가 올라온것 감지
		vRoot	= new LinearLayout(getMLActivity())
		{
			// Remembers the last reported state, so each keyboard transition is reported once even
			// though onMeasure runs often.
			boolean	mIsKeyboardShown	= false;
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
			{
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				// getHeight is the height from the previous layout, while the measure spec is the
				// newly offered height.
				int height = this.getHeight();
				int lDiff	= height - MeasureSpec.getSize(heightMeasureSpec);

				// Example: a previous height of 1000 offered 600 gives lDiff 400, above 1000 / 5 =
				// 200, so the keyboard counts as shown; from 600 back to 1000 gives -400, below
				// -600 / 5 = -120, so it counts as hidden.
				if (lDiff > height/5)
				{
					// Keyboard Show
					if(!mIsKeyboardShown)
					{
						mIsKeyboardShown	= true;
						MLActivity.this.onKeyboardChanged(true);
					}
				}
				else if(lDiff < -height/5)
				{
					// Keyboard Hide
					if(mIsKeyboardShown)
					{
						mIsKeyboardShown	= false;
						MLActivity.this.onKeyboardChanged(false);
					}
				}
			}
		};


		vRoot.setOrientation(LinearLayout.VERTICAL);
		setContentView(vRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// vRoot 컨테이너에 각 콘텐츠의 루트 레이아웃을 붙여준다.


		Intent lIntent	= this.getIntent();
		try
		{
			MLContent content	= (MLContent) lIntent.getParcelableExtra(INTENT_MLContent_MLContent);
			if(content == null)
			{
				// No content in the intent means a fresh instance of either MLContent or the
				// application's default content class, which therefore needs a no-argument
				// constructor.
				content	= (MLContent) ((isPureActivityMode()) ? MLContent.class : JMProject_AndroidApp.getApplication().getDefaultMLContentClass()).newInstance();
			}
			log("MLActivity onCreate: " + content.getClass().getSimpleName());

			// Here the pushed object is the content read from the intent or just created, while
			// startLoad is called on the object createContent returns.
			this.mContentStack.add(content);

			MLContent content_Show	= MLContent.createContent(this, content);
			content_Show.startLoad();
			// The first content gets no on2Start or on3Resume here; the activity's own onStart and
			// onResume forward those to the top content afterwards.
			refreshContent();
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}

	@Override
	public void onDestroy()
	{
		log("onDestory " + mContentStack.size());

		// The dim dialog is dismissed before teardown so it does not outlive the activity window.
		if(mViewDim != null)
		{
			mViewDim.dismiss();
			mViewDim = null;
		}
		// A no-op when finish() has already torn the contents down.
		this.destroy_2();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The top content sees key presses first; returning true from it consumes the event.
		if(this.mContentStack.size() > 0)
		{
			MLContent pContent	= mContentStack.lastElement();
			if(pContent != null)
			{
				if(pContent.onKeyDown(keyCode, event))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause()
	{
		log("onPause " + mContentStack.size());

		// Only the top content is paused, while onStop stops every content on the stack.
		if(this.mContentStack.size() > 0 &&  this.mContentStack.lastElement() != null)
			this.mContentStack.lastElement().on7Pause();
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu pMenu)
	{
		if(this.mContentStack.size() <= 0)
			return super.onPrepareOptionsMenu(pMenu);

		// A true result from the top content replaces the default menu preparation.
		if (this.mContentStack.lastElement().onPressed_Menu())
		{
			return true;
		} else
		{
			return super.onPrepareOptionsMenu(pMenu);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Removes the dim dialog shown when this activity started another one.
		showDim(false);
		if(this.mContentStack.size() > 0 &&  this.mContentStack.lastElement() != null)
			this.mContentStack.lastElement().on3Resume();
	}

	@Override
	public void onBackPressed()
	{
		// The registered listener sees the back key before any content and can consume it.
		if(mOnMLPressedBackListener != null)
		{
			if(mOnMLPressedBackListener.onPressed_Back())
				return;
		}

		if(isFinishState_WithBack())
		{
			// The default back handling finishes the activity, which reaches finish() and so
			// destroy_2.
			super.onBackPressed();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if(this.mContentStack.size() > 0)
		{
			// Every content on the stack receives the new configuration, not only the visible one.
			for(int i = 0; i < mContentStack.size(); ++i)
			{
				MLContent pContent = mContentStack.get(i);
				pContent.onConfigurationChanged(newConfig);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(this.mGestureDetector != null)
		{
			// With a gesture detector set, its result replaces the default touch handling
			// entirely.
			return this.mGestureDetector.onTouchEvent(event);
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Only the top content is started, mirroring onResume.
		if(this.mContentStack.size() > 0 &&  this.mContentStack.lastElement() != null)
			this.mContentStack.lastElement().on2Start();
	}

	@Override
	public void onStop()
	{
		log("onStop " + mContentStack.size());


		for(int i = 0; i < mContentStack.size(); ++i)
		{
			MLContent pContent = mContentStack.get(i);
			pContent.on8Stop();
		}

		super.onStop();
	}


	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim)
	{
		super.overridePendingTransition(enterAnim, exitAnim);
		log("overridePendingTransition Intent " + enterAnim + ", " + exitAnim);
	}

	public void setFinishActivityAnimation(int pFinishActivityAnimation_Enter_ResId, int pFinishActivityAnimation_Exit_ResId)
	{
		this.mSet_FinishActivityAnimation	= true;
		this.mFinishActivityAnimation_Enter_ResId	= pFinishActivityAnimation_Enter_ResId;
		this.mFinishActivityAnimation_Exit_ResId	= pFinishActivityAnimation_Exit_ResId;
	}

	public void setStartActivityAnimation(int pStartActivityAnimation_Enter_ResId, int pStartActivityAnimation_Exit_ResId)
	{
		log("setStartActivityAnimation " + pStartActivityAnimation_Enter_ResId + ", " + pStartActivityAnimation_Exit_ResId);
		this.mSet_StartActivityAnimation	= true;
		this.mStartActivityAnimation_Enter_ResId	= pStartActivityAnimation_Enter_ResId;
		this.mStartActivityAnimation_Exit_ResId	= pStartActivityAnimation_Exit_ResId;

		// The transition is applied immediately as well as stored for later starts.
		this.overridePendingTransition(this.mStartActivityAnimation_Enter_ResId, this.mStartActivityAnimation_Exit_ResId);
	}

	public void clearFinishActivityAnimation()
	{
		this.mSet_FinishActivityAnimation = false;
	}

	public void clearStartActivityAnimation()
	{
		log("clearStartActivityAnimation ");
		this.mSet_StartActivityAnimation = false;
	}

	@Override
	public void startActivity(Intent intent)
	{
		showDim(true);

		log("startActivity Intent " + intent + " " + mSet_StartActivityAnimation + ", " + mStartActivityAnimation_Enter_ResId + ", " + mStartActivityAnimation_Exit_ResId);
		if(mSet_StartActivityAnimation)
		{
			// The transition is overridden both before and after the launch whenever start
			// animations are set.
			this.overridePendingTransition(this.mStartActivityAnimation_Enter_ResId, this.mStartActivityAnimation_Exit_ResId);
			super.startActivity(intent);
			this.overridePendingTransition(this.mStartActivityAnimation_Enter_ResId, this.mStartActivityAnimation_Exit_ResId);
		}
		else
		{
			super.startActivity(intent);
		}
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		showDim(true);
		super.startActivityForResult(intent, requestCode);
		if(mSet_StartActivityAnimation)
		{
			this.overridePendingTransition(this.mStartActivityAnimation_Enter_ResId, this.mStartActivityAnimation_Exit_ResId);
		}
	}

	@Override
	public void startActivities(Intent[] intents)
	{
		showDim(true);
		super.startActivities(intents);
		if(mSet_StartActivityAnimation)
		{
			this.overridePendingTransition(this.mStartActivityAnimation_Enter_ResId, this.mStartActivityAnimation_Exit_ResId);
		}
	}

	public void startActivity(MLContent pContent)
	{
		// startActivity(Intent) calls showDim(true) again, which does nothing while the dialog
		// exists.
		showDim(true);

		this.startActivity(this.createIntent_Activity(getMLActivity(), pContent));
	}
	public void startActivityForResult(MLContent pContent, int requestCode)
	{
		showDim(true);
		this.startActivityForResult(this.createIntent_Activity(getMLActivity(), pContent), requestCode);
	}
	@Override
	public void finish()
	{
		super.finish();
		// overridePendingTransition has to follow super.finish() directly to apply to this
		// activity's exit.
		if(this.mSet_FinishActivityAnimation)
		{
			this.overridePendingTransition(this.mFinishActivityAnimation_Enter_ResId, this.mFinishActivityAnimation_Exit_ResId);
		}


		// Contents are destroyed here, before onDestroy runs, which then finds the work already
		// done.
		destroy_2();
	}

	public JMVector<MLContent> getContentStack()
	{
		// Returns the stack field itself, so changes made by the caller affect this activity.
		return mContentStack;
	}

	private View vTitleBar = null;
	@Override
	public void setTitleBar(MLTitleBar pTitleBar)
	{
		// The title bar sits at index 0. Only the title bar view added here is removed.
		if(this.vTitleBar != null)
			this.vRoot.removeView(this.vTitleBar);

		this.vTitleBar = null;
		if(pTitleBar != null)
		{
			this.vTitleBar = pTitleBar.getView();
			// Added at index 0 so the title bar stays above the content containers in the vertical
			// layout.
			this.vRoot.addView(this.vTitleBar, 0, pTitleBar.getLayoutParams());
		}
	}

	@Override
	public void onShow(MLContent.E_OnShowDirection pDirection, JMVector<String> pKeyList_RefreshTarget)
	{
		// The title bar is removed unless the refresh keys include "TitleBar".
		if(pKeyList_RefreshTarget.indexOf("TitleBar") < 0)
		{
			setTitleBar(null);
		}
	}

	@Override
	public String toString()
	{
		return new StringBuilder(this.getClass().getSimpleName()).append(" ").toString();
	}

	public static interface OnMLPressedBackListener
	{
		/**
		 * Returning true consumes the back press, so the content stack is left untouched.
		 */
		boolean onPressed_Back();
	}




}

/*
 * Hosts a stack of MLContent pages inside one activity, keeping each page's view in a vertical
 * LinearLayout root and making only the top page visible. onCreate seeds the stack from the
 * intent's parcelable extra or from a default content class, startContent pushes further pages,
 * and back navigation pops them through isFinishState_WithBack until one page is left, when the
 * activity finishes. Activity lifecycle, key, menu, keyboard, configuration, refresh and
 * activity-result events are forwarded to the top page or to every page. Launching another
 * activity raises a translucent dim dialog that onResume dismisses, and optional animation
 * resource ids are applied around starts and finish. destroy_2 tears everything down once, whether
 * it is reached from finish or from onDestroy.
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
import android.support.v4.app.FragmentActivity;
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

import java.util.Collections;
import java.util.List;

/*
	Activity에서 새로 열리는 모든 Activity들은 startActivity (MLContent) 로 열어야 한다. 이 Activity는 여러개의 Content(MLContent)를 페이지이동 할 수 있게 해주며,
	Activity 자체의 생명주기와 관련된 함수들을 각각의 MLContent에 전달해 준다.
*/

public class MLActivity extends FragmentActivity implements IMLContentContainer {

	/**
	 * Every message goes through JMLog.e with an "MLActivity] " prefix, so lifecycle tracing is
	 * logged at error level.
	 */
	private static void log(String pLog) {
		JMLog.e("MLActivity] "+pLog);
	}

	@Override
	public String toString() {
		return (this.getClass().getSimpleName()+" ");
	}
	
	/**
	 * The last element is the page on screen and the only one that receives start, resume, pause,
	 * key and menu events. Stop, destroy, keyboard, configuration and refresh events go to every
	 * element from bottom to top.
	 */
	private JMVector<MLContent> mContentStack = new JMVector<MLContent>();
	public JMVector<MLContent> getContentStack() {
		return mContentStack;
	}

	
	public MLContent getMLContent() {
		// An empty stack yields null instead of letting lastElement throw.
		if (mContentStack.size()<=0) return null;
		return mContentStack.lastElement();
	}

	
	/**
	 * Assigned in onCreate, so every method that touches the root view depends on onCreate having
	 * run first.
	 */
	private LinearLayout vRoot = null; 
	
	
	
	/**
	 * Pages below the top are hidden, not removed, so their views keep their state while covered.
	 * The top page's container is re-added or reused with weight 1.0, so it fills the height left
	 * over by the title bar. An empty stack returns before any view is touched.
	 */
	private void refreshContent() {
		if (mContentStack.size()<=0) return;
		
		// ContainerView를 지우지 않고 Visibility만 변경해 준다.
		for (int i=0; i<vRoot.getChildCount(); i++) vRoot.getChildAt(i).setVisibility(View.GONE); 

		MLContent pContent = mContentStack.lastElement();
		LinearLayout.LayoutParams pLayoutParams = new LinearLayout.LayoutParams (
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT,
				1.0f);
		// bringChildToFront moves the existing container to the end of the child list, so it is
		// laid out after the title bar at index 0.
		if (vRoot.indexOfChild(pContent.getRootContainer())>=0) { // 이미 Add 되어있는 Content 
			pContent.getRootContainer().setLayoutParams(pLayoutParams);
			vRoot.bringChildToFront(pContent.getRootContainer());
		} else vRoot.addView(pContent.getRootContainer(), pLayoutParams); // Add 되지 않은 새로운 Content
			
		pContent.getRootContainer().setVisibility(View.VISIBLE); // 맨끝에 Visible 

		vRoot.invalidate();
		// The direction passed is always Down with an empty settled list, including when this is
		// reached by popping a page on back.
		mContentStack.lastElement().onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content is set, which is why it comes
		// ahead of super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		

		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
		super.onCreate(savedInstanceState);

		JMProject_AndroidApp.attach(this);
		
		// 높이 변화로 키보드가 보이는지 감지해서 각 Content에 알려준다.
		vRoot = new LinearLayout(getMLActivity()) {
			private boolean mIsKeyboardShown = false;
			
			@Override
		    protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
				super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
				final int lActualHeight = getHeight();
				final int lProposedHeight = MeasureSpec.getSize(pHeightMeasureSpec);
				final int heightDiff = lActualHeight - lProposedHeight;
				if (heightDiff > lActualHeight/5) {
					// The flag makes pages hear only about transitions, not about every measure
					// pass.
					if (!mIsKeyboardShown) {
						mIsKeyboardShown = true;
						onKeyboardChanged(mIsKeyboardShown);
					}
				} else if (
						(heightDiff < -lActualHeight/5)
				) {
					if (mIsKeyboardShown) {
						mIsKeyboardShown = false;
						onKeyboardChanged(mIsKeyboardShown);
					}
				}
			}
		};
		vRoot.setOrientation(LinearLayout.VERTICAL);
		setContentView(vRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		try {
			MLContent lContent;
			// The extra is the one written by createIntent_Activity. When it is absent, the class
			// is either the base MLContent in pure-activity mode or the application's default, and
			// newInstance needs a public no-argument constructor. Any failure here finishes the
			// activity and shows a toast.
			lContent = getIntent().getParcelableExtra(INTENT_MLContent_MLContent);
			if (lContent==null) {
				Class<? extends MLContent> lContentClass;
				if(isPureActivityMode()) lContentClass = MLContent.class;
				else lContentClass = JMProject_AndroidApp.getApplication().getDefaultMLContentClass();
				lContent = lContentClass.newInstance();
			}
			
			log("MLActivity onCreate: "+lContent.getClass().getSimpleName());
			mContentStack.add(lContent);
			MLContent lContentInstance = MLContent.createContent(this, lContent);
			lContentInstance.startLoad();
			refreshContent();
		}
		catch(Throwable e) {
			JMLog.ex(e);
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}
	

	private void onKeyboardChanged(boolean pIsShown) {
		// Every page is told, not only the visible one.
		for (int i=0; i<mContentStack.size(); i++) mContentStack.get(i).onKeyboardChanged(pIsShown);
	}
	
	
	
	
	

	/**
	 * Subclasses return true to start with a plain MLContent instead of the application's default
	 * content class.
	 */
	protected boolean isPureActivityMode() {
		return false;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (mContentStack.size()>0) {
			if (mContentStack.lastElement()!=null) {
				mContentStack.lastElement().on2Start();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Dismisses the dim dialog raised when another activity was launched, so returning to this
		// one uncovers the page.
		showDim(false);
		if (mContentStack.size()>0) {
			if (mContentStack.lastElement()!=null) {
				mContentStack.lastElement().on3Resume();
			}
		}
	}
	

	@Override
	protected void onPause() {
		log("onPause "+mContentStack.size());
		if (mContentStack.size()>0) {
			if (mContentStack.lastElement()!=null) mContentStack.lastElement().on7Pause();
		}

		super.onPause();
	}
	
	@Override
	protected void onStop() {
		log("onStop "+mContentStack.size());
		// Only the top page was paused, but every page is stopped.
		for (int i=0; i<mContentStack.size(); i++) mContentStack.get(i).on8Stop();
		super.onStop();
	}
	
	/**
	 * This guard lets finish and the later onDestroy both call destroy_2 while teardown runs only
	 * once. That single run calls on9Destroy on every page, drops all result listeners and
	 * detaches from the application.
	 */
	private boolean mIsDestroied = false;
	private void destroy_2() {
		if (mIsDestroied==false) {
			mIsDestroied = true;
			for (int i=0; i<mContentStack.size(); i++) mContentStack.get(i).on9Destroy();
			
			synchronized (mOnActivityResultListeners) { 
				mOnActivityResultListeners.clear();
			}
			
			JMProject_AndroidApp.detach(this);
		}
	}
	@Override
	protected void onDestroy() {
		log("onDestory "+mContentStack.size());
		// showDim returns early while finishing, so onDestroy has to dismiss the dialog itself.
		if (mViewDim!=null) {
			mViewDim.dismiss();
			mViewDim = null;
		}
		destroy_2();
		super.onDestroy();
	}

	
	
	
	
	@Override
	public void overridePendingTransition(int pEnterAnim, int pExitAnim) {
		super.overridePendingTransition(pEnterAnim, pExitAnim);
		log("overridePendingTransition Intent "+pEnterAnim+", "+pExitAnim);
	}		
	
	
	

	
	
	
	
	
	/**
	 * Once set, the start animation applies to every later launch until
	 * clearStartActivityAnimation is called.
	 */
	private boolean mSet_StartActivityAnimation = false;
	private int 	mStartActivityAnimation_Enter_ResId = -1;
	private int 	mStartActivityAnimation_Exit_ResId = -1;
	
	public void clearStartActivityAnimation() {
		log("clearStartActivityAnimation ");
		mSet_StartActivityAnimation = false;
	}
	
	/**
	 * 다른 Activity가 실행될 때 애니메이션을 설정한다. 
	 * 
	 * @param pEnterResId
	 * @param pExitResId
	 */
	public void setStartActivityAnimation(int pEnterResId, int pExitResId) {
		log("setStartActivityAnimation "+pEnterResId+", "+pExitResId);
		mSet_StartActivityAnimation = true;
		mStartActivityAnimation_Enter_ResId = pEnterResId;
		mStartActivityAnimation_Exit_ResId = pExitResId;
		// Besides being stored, the pair is applied immediately to any pending transition.
		overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
	}
	
	private boolean mSet_FinishActivityAnimation = false;
	private int 	mFinishActivityAnimation_Enter_ResId = -1;
	private int 	mFinishActivityAnimation_Exit_ResId = -1; 
	public void clearFinishActivityAnimation() {
		mSet_FinishActivityAnimation = false;
	}
	/**
	 * Only stored here; finish applies the pair after super.finish.
	 */
	public void setFinishActivityAnimation(int pEnterResId, int pExitResId) {
		mSet_FinishActivityAnimation = true;
		mFinishActivityAnimation_Enter_ResId = pEnterResId;
		mFinishActivityAnimation_Exit_ResId = pExitResId;
	}
	
	
	// 다른 화면이 열릴때 Dim 처리하기 위한 부분
	private Dialog mViewDim = null;
	/**
	 * The dialog is built only when none exists, so repeated calls during one launch add nothing.
	 * Its window is transparent and full screen, and it holds a view of alpha 120 out of 255,
	 * about 47 percent black. The method does nothing while finishing, and any error is only
	 * logged.
	 */
	private void showDim(boolean pDim) {
		try {
			log("showDim 3");
			if (isFinishing()) return;
			log("showDim 4");
			
			if (pDim) {
				if (mViewDim==null) {
					mViewDim = new Dialog(getMLActivity(), android.R.style.Theme_NoTitleBar);
					mViewDim.requestWindowFeature(Window.FEATURE_NO_TITLE);
					mViewDim.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
					mViewDim.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					mViewDim.getWindow().setGravity(Gravity.FILL);
					
					WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
					lp.copyFrom(mViewDim.getWindow().getAttributes());
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = WindowManager.LayoutParams.MATCH_PARENT;
					lp.gravity = Gravity.FILL;
					mViewDim.getWindow().setAttributes(lp);
					
					View v = new View(getMLActivity());
					v.setBackgroundColor(Color.argb(120, 0, 0, 0));
					mViewDim.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					if (isFinishing()==false) mViewDim.show();
				}
			}
			else {
				if (mViewDim!=null) {
					if (isFinishing()==false) mViewDim.dismiss();
					mViewDim = null;
				}
			}
		}
		catch(Throwable e) {
			JMLog.e(e);
		}
	}
	
	
	
	
	@Override
	public void startActivity(Intent intent) {
		showDim(true);
		log("startActivity Intent "+intent+" "+mSet_StartActivityAnimation+", "+mStartActivityAnimation_Enter_ResId+", "+mStartActivityAnimation_Exit_ResId);

		/* 시작 애니메이션이 설정되어 있으면 startActivity 전후로 overridePendingTransition을 호출해 준다. */
		if(mSet_StartActivityAnimation) {
			// The transition is overridden both before and after the launch, using the same
			// resource pair.
			overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
			super.startActivity(intent);
			overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
		}
		else super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		showDim(true);
		super.startActivityForResult(intent, requestCode);
		// Unlike startActivity(Intent), the transition is applied only after the launch.
		if(mSet_StartActivityAnimation) overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
	}

	@Override
	public void startActivities(Intent[] intents) {
		showDim(true);
		super.startActivities(intents);
		if(mSet_StartActivityAnimation) overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
	}
	
	public static Intent createIntent_Activity(Context pContext, MLContent pContent) {
		// The target is the application's default activity class, and the content travels as the
		// extra that onCreate reads back with getParcelableExtra.
		Intent intent = new Intent(pContext, JMProject_AndroidApp.getApplication().getDefaultActivityClass());
		intent.putExtra(INTENT_MLContent_MLContent, pContent);
		return intent;
	}
    

	/**
	 * startActivity(MLContent)를 사용하면, 새로운 MLActivity로 진입한다. 
	 */
	public void startActivity(MLContent pContent) {
		// The startActivity(Intent) override calls showDim again, but that call finds the dialog
		// already present and does nothing.
		showDim(true);
		startActivity(createIntent_Activity(getMLActivity(), pContent));
	}
	/**
	 * startActivityForResult(MLContent, int)를 사용하면, 새로운 MLActivity로 진입한다. 
	 */
	public void startActivityForResult(MLContent pContent, int pRequestCode) {
		showDim(true);
		startActivityForResult(createIntent_Activity(getMLActivity(), pContent), pRequestCode);
	}
	
    

	@Override
	public void finish() {
		super.finish();
		// destroy_2 then destroys every page immediately, rather than waiting for onDestroy.
		if (mSet_FinishActivityAnimation) overridePendingTransition(mFinishActivityAnimation_Enter_ResId, mFinishActivityAnimation_Exit_ResId);
		destroy_2();
	}
	
	

	public static final String INTENT_MLContent_MLContent = "INTENT_MLContent_MLContent";
	
	
	
	
	
	

	@Override
	public void startContent(MLContent pContent) {
		try {
			MLContent content = MLContent.createContent(this, pContent);
			content.startLoad();
			mContentStack.add(content);
			content.on2Start();
			content.on3Resume();
			refreshContent();
		}
		catch(Throwable e) {
			JMLog.ex(e);
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}
	
	
	
	@Override
	public void onChildContentDeployed(MLContent pChildContent) {
		
	}
	

	
	@Override
	public MLActivity getMLActivity() {
		return this;
	}
	
	@Override
	public MLContent getParentMLContent() {
		return null;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * 마지막 Content를 제거하고 on7Pause(), on8Stop(), on9Destroy() 함수를 호출한다.
	 */
	private void removeLastContent() {
		if (mContentStack.size()<=0) return;
		MLContent cont = mContentStack.get(mContentStack.size()-1);
		cont.on7Pause();
		cont.on8Stop();
		cont.on9Destroy();
		mContentStack.remove(mContentStack.size()-1);
	}
	

	/**
	 * 백버튼을 눌렀을 때 ContentStack를 팝하면서 trace를 한다. 
	 * trace를 하는 중에 앱이 끝날지 확인되면 true를 리턴한다.
	 */
	private boolean isFinishState_WithBack() {
		log("isFinishState_WithBack 1 "+mContentStack.size());
		if (mContentStack.size()<=0) return true;
		log("isFinishState_WithBack 2 ");
		
		if (mContentStack.lastElement().onPressed_Back()==true) return false;
		log("isFinishState_WithBack 3 :"+mContentStack.size());
		
		if (mContentStack.size()>1) {
			MLContent cont = null;
			if (mContentStack.size()>0) {
				cont = mContentStack.lastElement();			
				if (cont.isRootContentView()==false) vRoot.removeView(cont.getRootContainer());
			}
			removeLastContent();
			if (mContentStack.size()>0) {
				refreshContent();
				
				return false;
			}
			return true;
		}
		
		log("isFinishState_WithBack 4 ");
		return true;
	}
	

	@Override
	public void back() {
		// Unlike onBackPressed, this path finishes through finish(), so the finish animation and
		// destroy_2 apply, and the pressed-back listener is not consulted.
		if (isFinishState_WithBack()) finish();
	}
	

	
	
	@Override
	public void onBackPressed() {
		// The listener gets the first chance and can keep back from reaching any page.
		if (mOnMLPressedBackListener!=null) {
			if (mOnMLPressedBackListener.onPressed_Back()) return;
		}

		if (isFinishState_WithBack()) super.onBackPressed();
	}

	
	
	private OnMLPressedBackListener mOnMLPressedBackListener = null;
	public void removeOnMLPressedBackListener() {
		mOnMLPressedBackListener = null;
	}
	public void setOnMLPressedBackListener(OnMLPressedBackListener pOnMLPressedBackListener) {
		mOnMLPressedBackListener = pOnMLPressedBackListener;
	}
    
	public interface OnMLPressedBackListener {
		public boolean onPressed_Back();
	}
	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mContentStack.size()>0) {
			MLContent c = mContentStack.lastElement();
			// The top page can consume the key before default handling.
			if (c!=null) if (c.onKeyDown(keyCode, event)) return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (mContentStack.size()<=0)	return super.onPrepareOptionsMenu(menu);
		// When the top page handles the menu, super is skipped and true is returned.
		if (mContentStack.lastElement().onPressed_Menu()) return true;
		return super.onPrepareOptionsMenu(menu);
	}
	
    
	private View vTitleBar = null;
	@Override
	public void setTitleBar(MLTitleBar pTitleBar) {
		// Index 0 is reserved for the title bar, and only the title bar view added here is
		// removed.
		if (vTitleBar!=null) vRoot.removeView(vTitleBar);
		vTitleBar = null;
		if (pTitleBar!=null) {
			vTitleBar = pTitleBar.getView();
			// Inserted at index 0 so it stays above the pages in the vertical layout.
			vRoot.addView(vTitleBar, 0, pTitleBar.getLayoutParams());
		}
	}
	
    
	@Override
	public boolean isShowing(MLContent pJMContent) {
		// Only the top page counts as showing; an empty stack gives false.
		if (mContentStack.size()>0) return mContentStack.lastElement().equals(pJMContent);
		return false;
	}


	@Override
	public void onShow(MLContent.E_OnShowDirection pDirection, JMVector<String> pSettled) {
		// The title bar is removed unless the settled list contains "TitleBar".
		if (pSettled.indexOf("TitleBar")<0) setTitleBar(null);
	}
    
	/**
	 * 스택에 있는 모든 Content에 갱신 이벤트를 전달한다.
	 */
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		for (MLContent c:mContentStack) {
			c.onRefreshContents(pRefreshContent, pVargs);
		}
	}

	
    
	
	
	
	private GestureDetector mGestureDetector = null;
	public void setGestureDetector(GestureDetector pGestureDetector) {
		mGestureDetector = pGestureDetector;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
    	// When a detector is set, its result replaces default touch handling entirely.
    	if (mGestureDetector!=null) return mGestureDetector.onTouchEvent(event);
    	return super.onTouchEvent(event);
    } 
    
	
	
	
	/**
	 * A synchronized list in which indexOf keeps duplicates out; destroy_2 clears it.
	 */
	private List<PreferenceManager.OnActivityResultListener> mOnActivityResultListeners = Collections.synchronizedList(new JMVector<PreferenceManager.OnActivityResultListener>());
	public void addOnActivityResultListener(PreferenceManager.OnActivityResultListener pListener) {
		log("addOnActivityResultListener "+pListener);
		synchronized (mOnActivityResultListeners) { 
			if (mOnActivityResultListeners.indexOf(pListener)<0)
				mOnActivityResultListeners.add(pListener);
		}
	}
	public void removeOnActivityResultListener(PreferenceManager.OnActivityResultListener pListener) {
		synchronized (mOnActivityResultListeners) { 
			int ind = mOnActivityResultListeners.indexOf(pListener);
			log("removeOnActivityResultListener "+pListener+", ind:"+ind);
			if (ind>=0) mOnActivityResultListeners.remove(ind);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Every listener gets every result, whatever its request code, and the boolean each one
	    // returns is ignored.
	    super.onActivityResult(requestCode, resultCode, data);

		synchronized (mOnActivityResultListeners) { 
			// A copy is walked: a listener may remove itself when its result arrives.
			for (PreferenceManager.OnActivityResultListener pListener:new java.util.ArrayList<>(mOnActivityResultListeners)) {
				log("pListener "+pListener);
				pListener.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mContentStack.size()>0) {
			// Configuration changes reach every page, hidden ones included.
			for (int i=0; i<mContentStack.size(); i++) mContentStack.get(i).onConfigurationChanged(newConfig);
		}
	}
}

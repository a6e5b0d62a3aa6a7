/*
 * Keeps a stack of MLContent screens inside one tab of an MLTabContent, and shows the top screen
 * in the parent's content layout. startContent pauses the current top screen, creates and loads
 * the new one, pushes it, and calls refreshContent(Front). back pops through refreshContent(Back),
 * or hands the back action to the parent container when one or no entries remain. Optional
 * transitions are built from animation XML resources, and mIsAnimating blocks back and
 * refreshContent until the enter animation ends. on3Resume and onShow are sent only while the
 * parent reports this tab as showing.
 */
package com.cyrelix.lib.android.ml;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * <PRE>
 * tab 메뉴를 사용할 경우 tab내부에 들어갈 MLContent을 관리하는 Class
 * 한개 이상의 MLContent를 추가할 수 있으며 이중 가장 나중에 추가된 MLContent가 show된다.
 * </PRE>
 */
public class MLTab implements IMLContentContainer {
	
	/**
	 * Passed to refreshContent: New re-attaches the current top, Back pops the top and reveals the
	 * one below, and Front shows a just-pushed top over the previous one.
	 */
	public enum MLContentDirection {
		New,
		Back,
		Front,
	}
	
	/***
	 * 이 Tab을 포함하는 MLTabContent
	 */
	public MLTabContent<?> mParentTabContent = null;
	
	/***
	 * MLContent들이 쌓여져 있는 Stack
	 */
	public JMVector<MLContent> mContentStack = new JMVector<MLContent>();

	/***
	 * MLContent가 뒤로 back 할경우 Animation에 대한 정보를 설정한다.
	 */
	public boolean mSet_Back_Animation = false;
	/**
	 * Both start at -1 and are read through createAnimation only on the Back path when
	 * mSet_Back_Animation is true.
	 */
	public int mBack_Animation_Enter_ResId = -1;
	public int mBack_Animation_Exit_ResId = -1;
	
	/***
	 * MLContent가 앞으로 front 할경우 Animation에 대한정보를 설정한다.
	 */
	public boolean mSet_Front_Animation = false;
	/**
	 * Read through createAnimation only on the Front path when mSet_Front_Animation is true.
	 */
	public int mFront_Enter_ResId = -1;
	public int mFront_Exit_ResId = -1;
	
	/***
	 * 화면 animation중이면 refreshContent() 호출시 반영되지 않음
	 */
	public boolean mIsAnimating = false;

	/**
	 * Latched by onChildContentDeployed, so the parent tab content hears about deployment only
	 * once, on the first child.
	 */
	public boolean mIsTabDeployed = false;
	
	/**
	 * The tab starts with exactly one entry, which is loaded right away. Any failure logs,
	 * finishes the activity and shows a toast.
	 */
	public MLTab(MLTabContent<?> parentContent, MLContent firstContent) {
		try {
			mParentTabContent = parentContent;
			
			// createContent binds the content to this container; the instance it returns is the
			// one stored.
			firstContent = MLContent.createContent(this, firstContent);
			mContentStack.add(firstContent);
			firstContent.startLoad();
		}
		catch (Throwable e) {
			JMLog.ex(e);
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}

	public JMVector<MLContent> getContentStack() {
		return mContentStack;
	}
	
	@Override
	public MLActivity getMLActivity() {
		return mParentTabContent.getMLActivity();
	}
	
	@Override
	public MLContent getParentMLContent() {
		return mParentTabContent;
	}
	
	@Override
	public void setTitleBar(MLTitleBar titleBar) {
		// A tab has no title bar of its own, so the bar goes to the container that holds the
		// parent tab content.
		mParentTabContent.getParentContainer().setTitleBar(titleBar);
	}	
	
	@Override
	public boolean isShowing(MLContent content) {
		// True only when this tab is visible and the content is the top of the stack; an empty
		// stack gives false.
		if (isShowing() && mContentStack.size() > 0) {
			return mContentStack.lastElement().equals(content);
		}
		return false;
	}
	
	@Override
	public void onChildContentDeployed(MLContent childContent) {
		if(mIsTabDeployed == false) {
			mParentTabContent.onChildTabDeployed(this);
			mIsTabDeployed = true;
		}
	}
	
	/***
	 * 모든 MLContent들에 refresh Contents 이벤트를 전달한다.
	 */
	@Override
	public void onRefreshContents(int resultCode, Object... datas) {
		// Every stacked entry is notified, not just the top, so hidden screens below are refreshed
		// too.
		for (MLContent content : mContentStack) {
			content.onRefreshContents(resultCode, datas);
		}
	}
	
	@Override
	public void onShow(MLContent.E_OnShowDirection onShowDirection, JMVector<String> historys) {
		// Up travels toward the parent tab content; Down goes only to the top entry, and does
		// nothing when the stack is empty.
		switch (onShowDirection) {
		case Up:
			mParentTabContent.onShow(onShowDirection, historys);
			break;
		case Down:
			if (mContentStack.size() > 0) {
				mContentStack.lastElement().onShow(onShowDirection, historys);
			}
			break;
		}
	}
	
	/***
	 * MLContent로 하여금 자기 자신을 종료시키라는 명령을 할때 호출하여 가장 상위에 있는 MLContent를 새로운 컨텐츠 화면으로 구성한다.
	 */
	@Override
	public void back() {
		// Ignored during a transition, so the stack cannot change while two views are animating.
		if (mIsAnimating == true) {
			return;
		}

		mParentTabContent.getContentLayout().removeAllViews();
		
		// With one entry left, it is destroyed and the parent container backs out of the whole
		// tab. With three entries, say, the Back path pops down to two instead.
		if(mContentStack.size() <= 0) {
			mParentTabContent.getParentContainer().back();
			return;
		}
		
		if(mContentStack.size() <= 1) {
			removeLastContent();
			mParentTabContent.getParentContainer().back();
		}
		else {
			refreshContent(MLContentDirection.Back);
		}
	}
	
	/***
	 * MLContentDirection이 Back일때 사용할 Animation 리소스를 설정한다.
	 */
	public void setStartActivityAnimation(int enterAnimationResId, int exitAnimationResId) {
		mBack_Animation_Enter_ResId = enterAnimationResId;
		mBack_Animation_Exit_ResId = exitAnimationResId;
	}

	/***
	 * MLContentDirection이 Front일때 사용할 Animation 리소스를 설정한다.
	 */
	public void setFinishActivityAnimation(int enterAnimationResId, int exitAnimationResId) {
		mFront_Enter_ResId = enterAnimationResId;
		mFront_Exit_ResId = exitAnimationResId;
	}

	/***
	 * MLContentDirection에 따라 MLContent를 바꾸어준다.
	 * New : 가장 상위의 Content를 새로 배치하여 Show한다.
	 * Back : 상위단계의 Content를 Show하고 하위단계의 Content를 close 한다.
	 * Front : 기존의 Content는 Close단계로 들어가고 새로운 Content로 진입한다.
	 */
	public void refreshContent(MLContentDirection direction) {
		// A call made mid-animation is dropped, not queued.
		if (mIsAnimating == true) {
			// animatiing중이면 바로 호출하지 않는다.
			return;
		}

		switch(direction) {
		case New:
			{
				// Leaves only the top entry's root view in the layout; lifecycle calls follow only
				// if the tab is visible.
				mParentTabContent.getContentLayout().removeAllViews();
				
				if(mContentStack.size() > 0) {
					mParentTabContent.getContentLayout().addView(mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
					if(isShowing() == true) {
						mContentStack.lastElement().on3Resume();
						mContentStack.lastElement().onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
					}
				}
			}
			break;
		case Back:
			try {
				// back 애니매이션 적용
				if (mSet_Back_Animation == true) {
					// This path needs at least two entries. The enter animation runs on the
					// revealed view and the exit animation on the top. Popping happens only in
					// onAnimationEnd of the enter animation, which also clears mIsAnimating.
					mIsAnimating = true;

					Animation enterAnimation = createAnimation(mBack_Animation_Enter_ResId);
					enterAnimation.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) { }
						public void onAnimationRepeat(Animation animation) { }
						public void onAnimationEnd(Animation animation) {
							content_Back();

							mIsAnimating = false;
						}
					});

					Animation exitAnimation = createAnimation(mBack_Animation_Exit_ResId);
					// With a stack [A, B, C], index size-2 is B, the screen revealed once C is
					// popped.
					FrameLayout topContentView = mContentStack.get(mContentStack.size() - 2).getRootContainer();
					// Android throws when a view that already has a parent is added again, so it
					// is detached first.
					if(topContentView.getParent() != null) {
						mParentTabContent.getContentLayout().removeView(topContentView);
					}

					mParentTabContent.getContentLayout().addView(topContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
					topContentView.startAnimation(enterAnimation);
					mContentStack.get(mContentStack.size() - 1).getRootContainer().startAnimation(exitAnimation);
				}
				else { // 일반적인 back 처리
					content_Back();
				}
			}
			catch(Throwable e) {
				// Recovery still pops the top, then rebuilds the layout around whatever entry is
				// now on top.
				JMLog.ex(e);
				mIsAnimating = false;
				
				removeLastContent();
				
				mParentTabContent.getContentLayout().removeAllViews();
				if(mContentStack.size() > 0) {
					mParentTabContent.getContentLayout().addView(mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
					if(isShowing() == true) {
						mContentStack.lastElement().on3Resume();
						mContentStack.lastElement().onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
					}
				}
			}	
			break;
		case Front:
			try {
				// The new top (size-1) is added over the previous entry (size-2), which stays in
				// the layout until content_Front clears it; this needs at least two entries.
				if (mSet_Front_Animation == true) {
					mIsAnimating = true;

					Animation enterAnimation = createAnimation(mFront_Enter_ResId);
					enterAnimation.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) { }
						public void onAnimationRepeat(Animation animation) { }
						public void onAnimationEnd(Animation animation) {
							content_Front();

							mIsAnimating = false;
						}
					});

					Animation exitAnimation = createAnimation(mFront_Exit_ResId);
					FrameLayout lastContentView = mContentStack.get(mContentStack.size() - 1).getRootContainer();
					mParentTabContent.getContentLayout().addView(lastContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
					lastContentView.startAnimation(enterAnimation);
					mContentStack.get(mContentStack.size() - 2).getRootContainer().startAnimation(exitAnimation);
				}
				else { // 일반적인 front 처리
					content_Front();
				}
			}
			catch(Throwable e) {
				// Recovery leaves the stack as it is and shows only the top entry.
				JMLog.ex(e);
				mIsAnimating = false;
				
				mParentTabContent.getContentLayout().removeAllViews();
				if(mContentStack.size() > 0) {
					mParentTabContent.getContentLayout().addView(mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
					if(isShowing() == true) {
						mContentStack.lastElement().on3Resume();
						mContentStack.lastElement().onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
					}
				}
			}
			break;
		}
	}
	
	/***
	 * Refresh Content Back 처리 (애니메이션 사용시 애니메이션 완료 후 처리)
	 */
	private void content_Back() {
		// Removes the top's view and then pops and destroys it. This method adds no view itself,
		// so the revealed view is whatever is already in the layout.
		mParentTabContent.getContentLayout().removeView(mContentStack.get(mContentStack.size() - 1).getRootContainer());

		removeLastContent();
		
		if(isShowing() == true && mContentStack.size() > 0) {
			mContentStack.lastElement().on3Resume();
			mContentStack.lastElement().onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
		}
	}

	/***
	 * Refresh Content Front 처리 (애니메이션 사용시 애니메이션 완료 후 처리)
	 */
	private void content_Front() {
		// Clears every view, including the previous screen kept for the exit animation, then
		// attaches only the top.
		mParentTabContent.getContentLayout().removeAllViews();
		
		mParentTabContent.getContentLayout().addView(mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		if(isShowing() == true && mContentStack.size() > 0) {
			mContentStack.lastElement().on3Resume();
			mContentStack.lastElement().onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
		}
	}

	/***
	 * MLContent로 하여금 새로운 MLContent를 생성하라는 명령을 할때 호출하여 화면을 가장 상위에 있는 MLContent를 show하라는 명령을 전달한다.
	 */
	@Override
	public void startContent(MLContent childContent) {
		try {
			// The outgoing top is paused before anything new is created.
			if(mContentStack.size() > 0 && mContentStack.lastElement() != null) {
				mContentStack.lastElement().on7Pause();
			}
			
			// The order is create, load, push, on2Start, then refreshContent, so the new entry is
			// already the top when Front indexes size-1.
			childContent = MLContent.createContent(this, childContent);
			childContent.startLoad();
			mContentStack.add(childContent); 
			childContent.on2Start();
		
			refreshContent(MLContentDirection.Front);
		}
		catch(Throwable e) {
			JMLog.ex(e);
			getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}

	public void removeLastContent() {
		if(mContentStack.size() <= 0){
			return;
		}
		
		// remove returns the removed entry, which is destroyed after it has left the stack.
		mContentStack.remove(mContentStack.size() - 1).on9Destroy();
	}

	private boolean isShowing() {
		// Visibility is decided by the parent tab content, not by this tab.
		return mParentTabContent.isShowingTab(this);
	}

	/***
	 * Refresh Content Animation 처리시 Animation 생성
	 */
	private Animation createAnimation(int animationResId) throws Resources.NotFoundException, XmlPullParserException, IOException {
		// Resources.getAnimation turns the id into an XML parser, and throws NotFoundException
		// when no such resource exists.
		return createAnimationFromXml(getMLActivity(), getMLActivity().getResources().getAnimation(animationResId));
	}

	/***
	 * Refresh Content Animation 처리시 Animation 생성
	 */
	private Animation createAnimationFromXml(Context context, XmlPullParser parser) throws XmlPullParserException, IOException {
		// Attributes come from the same parser, so each Animation constructor reads the tag the
		// parser is on at that moment.
		return createAnimationFromXml(context, parser, null, Xml.asAttributeSet(parser));
	}

	/***
	 * Refresh Content Animation 처리시 Animation 생성
	 */
	private Animation createAnimationFromXml(Context context, XmlPullParser parser, AnimationSet parent, AttributeSet attrs) throws XmlPullParserException, IOException {
		Animation animation = null;

		// 현재 태그의 깊이를 벗어나거나 문서가 끝날 때까지 읽는다.
		final int depth = parser.getDepth();

		// Stops at the END_TAG at the depth where this call began, or at END_DOCUMENT. For a
		// nested <set> entered at depth 1, a child's end tag at depth 2 continues the loop, and
		// </set> at depth 1 ends it.
		while (((parser.next() != XmlPullParser.END_TAG) || (parser.getDepth() > depth)) && (parser.getEventType() != XmlPullParser.END_DOCUMENT)) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String name = parser.getName();

				// The recursive call adds the set's children to it; its own return value is
				// discarded.
				if (name.equals("set")) {
					animation = new AnimationSet(context, attrs);
					createAnimationFromXml(context, parser, (AnimationSet) animation, attrs);
				}
				else if (name.equals("alpha")) {
					animation = new AlphaAnimation(context, attrs);
				}
				else if (name.equals("scale")) {
					animation = new ScaleAnimation(context, attrs);
				}
				else if (name.equals("rotate")) {
					animation = new RotateAnimation(context, attrs);
				}
				else if (name.equals("translate")) {
					animation = new TranslateAnimation(context, attrs);
				}
				else {
					// Any other tag throws, and refreshContent's catch then runs its recovery.
					throw new RuntimeException("Unknown animation name: " + parser.getName());
				}

				// Only nested calls have a parent; at top level the created animation is simply
				// returned.
				if (parent != null) {
					parent.addAnimation(animation);
				}
			}
		}

		// The last animation built at this level, which at top level is the root element; it is
		// null if no start tag was read.
		return animation;
	}
}

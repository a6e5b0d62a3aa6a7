/*
 * Wraps an Android Dialog around a child MLContent and records each open instance in the static
 * OpenedDialogs list and, for the three-argument constructor, in the parent MLContent's own list.
 * A caller constructs it with a parent, a template content and a theme, then calls setMLContent to
 * build a title-less dialog, a vertical root layout and the child content, and then calls show.
 * The real Dialog.show waits until mDeployed is true, which onChildContentDeployed sets once the
 * child is ready. Each of cancel, dismiss, submit and destroyContent first drops the instance from
 * both lists. Results reach callers through three OnDialogResultListener slots typed with T, so
 * the setters chain on subclasses.
 */
package com.cyrelix.lib.android.ml.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.IMLContentContainer;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.MLTitleBar;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

/** 다이얼로그 */
public class Dialog__Progenitor<T extends Dialog__Progenitor<?>> implements IMLContentContainer, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	public static final String TAG_Dialog="Dialog";
	/**
	 * The parent supplies the activity and the opened-dialog registry; the temp content is handed
	 * to MLContent.createContent as the template for the child.
	 */
	public MLContent mParentMLContent , mTempMLContent;
	/**
	 * Theme resource id passed to the Dialog constructor; the two-argument constructor uses
	 * android.R.style.Theme_Dialog.
	 */
	public int mDefStyle;
	/**
	 * Set as the dialog's content view; it holds an optional title bar at index 0 and the content
	 * container after it.
	 */
	public LinearLayout vDialogRoot;
	public Dialog mDialog;
	public MLContent mMLContent;
	public Object mTag=null;
	/**
	 * While false, show only sets mShown, and onChildContentDeployed later performs the real show.
	 */
	public boolean mDeployed=false;
	public boolean mShown=false;

	public OnDialogResultListener<T> mOnDismissListener=null;
	public T setOnDismissListener(OnDialogResultListener<T> l) {
		mOnDismissListener=l;
		return getThis();
	}

	public OnDialogResultListener<T> mOnSubmitListener=null;
	public T setOnSubmitListener(OnDialogResultListener<T> l) {
		mOnSubmitListener=l;
		return getThis();
	}

	public boolean mIsCanceled=false;
	public boolean isCanceled() {
		return mIsCanceled;
	}

	public OnDialogResultListener<T> mOnCancelListener=null;
	public T setOnCancelListener(OnDialogResultListener<T> l) {
		mOnCancelListener=l;
		return getThis();
	}

	/** 이 다이얼로그를 띄워 사용할 MLContent 를 가져온다.<br>
	 * MLContent 를 생성하기 전이라면 Parent MLContent 를 가져온다.
	 * @return MLContent 객체*/
	public MLContent getMLContent() {
		// Before setMLContent runs, or after destroyContent clears the field, this falls back to
		// the parent.
		return mMLContent==null? getParentMLContent() : mMLContent;
	}

	/**
	 * Shared by all dialogs in the process; setMLContent adds an entry only on success, and
	 * removeThisDialog takes it out.
	 */
	public static JMVector<Dialog__Progenitor<?>> OpenedDialogs=new JMVector<Dialog__Progenitor<?>>();

	/** 연관된 부모 MLContent 를 파라메터로 하는 생성자 */
	public Dialog__Progenitor(MLContent parentMLContent) {
		this.mParentMLContent=parentMLContent;
		// This constructor marks the dialog deployed at once and does not register with the
		// parent.
		mDeployed=true;
	}

	/** 연관된 부모 MLContent 를 파라메터로 하는 생성자
	 * @param parentMLContent 다이얼로그가 등록될 부모 MLContent */
	public Dialog__Progenitor(MLContent parentMLContent, MLContent tempMLContent) {
		this(parentMLContent, tempMLContent, android.R.style.Theme_Dialog);
	}
	/** 연관된 부모 MLContent 를 파라메터로 하는 생성자
	 * @param parentMLContent 다이얼로그가 등록될 부모 MLContent
	 * @param defStyle 다이얼로그 테마 */
	public Dialog__Progenitor(MLContent parentMLContent, MLContent tempMLContent, int defStyle) {
		this.mParentMLContent=parentMLContent;
		// Registration happens before the other fields are set, and the parent must be non-null
		// here.
		mParentMLContent.addOpenedDialog(this);
		this.mTempMLContent=tempMLContent;
		this.mDefStyle=defStyle;
	}

	/** 태그를 설정하고 이 다이얼로그를 반환한다.
	 * @param tag 여러 다이얼로그를 구분할 때 사용하는 태그객체 */
	public T setTag(Object tag) {
		mTag=tag;
		return getThis();
	}

	/** 파라메터로 넣은값을 반환한다.
	 * @return 넣은값 */
	public Object getTag() {
		return mTag;
	}

	/** 다이얼로그를 취소한다. */
	public void cancel() {
		logLib("cancel before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
		// Cancel does not destroy the child directly; when the dialog was built by setMLContent,
		// DialogImpl runs destroyContent on window detach.
		removeThisDialog();
		logLib("cancel after "+OpenedDialogs.size());
		if(mDialog!=null) {
			try {
				mDialog.cancel();
			} catch(Throwable e) {
				JMLog.uex(e);
			}
			// Cleared so that later cancel, dismiss or submit calls skip the Android dialog.
			mDialog=null;
		}
	}

	public void dismiss() {
		logLib("dismiss before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
		removeThisDialog();
		logLib("dismiss after "+OpenedDialogs.size());
		// The content is torn down before the window is dismissed; because mMLContent is then
		// null, the detach callback's second destroyContent does nothing.
		destroyContent();
		if(mDialog!=null) {
			try {
				mDialog.dismiss();
			} catch(Throwable e) {
				JMLog.uex(e);
			}
			mDialog=null;
		}
	}

	private void destroyContent() {
		logLib("destroyContent before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
		removeThisDialog();
		logLib("destroyContent after "+OpenedDialogs.size());
		if( mMLContent!=null ) {
			// The child gets the usual lifecycle order: pause, stop, then destroy.
			mMLContent.on7Pause();
			mMLContent.on8Stop();
			mMLContent.on9Destroy();
			mMLContent=null;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Set before the listener runs so that it can read isCanceled.
		mIsCanceled=true;
		if(mOnCancelListener!=null)
			mOnCancelListener.onDialogResult(getThis());
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		if(mOnDismissListener!=null)
			mOnDismissListener.onDialogResult(getThis());
	}
	/**
	 * This is not an Android callback; only submit calls it, and closing the window is left to the
	 * listener or the caller.
	 */
	public void onSubmit(DialogInterface dialog) {
		if(mOnSubmitListener!=null)
			mOnSubmitListener.onDialogResult(getThis());
	}

	public T show() {
		mShown=true;
		if(mDeployed)
			mDialog.show();
		return getThis();
	}
	/** 다이얼로그의 취소 설정 및 리스너를 등록한다. */
	public void initDialog(Dialog dialog) {
		mDialog=dialog;
		// Back and outside touches both cancel, and this instance receives the cancel and dismiss
		// events.
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnCancelListener(this);
		mDialog.setOnDismissListener(this);
	}

	public void onConfigurationChanged(Configuration config) {
		if(mMLContent!=null)
			mMLContent.onConfigurationChanged(config);
	}
	@Override
	public boolean isShowing(MLContent mlcontent) {
		// Always true, whatever content is passed.
		return true;
	}
	/** Back 버튼이 눌려졌을때 호출된다. return true 를 한경우 다이얼로그를 종료하지 않는다.*/
	public boolean onPressed_Back() {
		// Returning false lets DialogImpl fall through to Dialog's default back handling.
		return false;
	}
	public void onSizeChanged(int w, int h) {}


	public LinearLayout getRoot() {
		return mMLContent==null? null : mMLContent.getRoot();
	}

	public Dialog getDialog() {
		return mDialog;
	}

	@Override
	public void startContent(MLContent mlcontent) {
		// Always throws, so content cannot be started through the dialog.
		throw new IllegalArgumentException("\uc544\uc9c1 \ubbf8\uad6c\ud604");
	}

	@Override
	public MLContent getParentMLContent() {
		return mParentMLContent;
	}
	private void removeThisDialog() {
		OpenedDialogs.removeElement(this);
		if(mParentMLContent!=null)
			mParentMLContent.removeOpenedDialog(this);
	}
	private void logLib(String msg) {
		// The prefix shows the generic superclass, for example Dialog__Progenitor<SubDialog>, so
		// subclasses can be told apart in logs.
		JMLog.lib("Dialog__Progenitor] "+getClass().getGenericSuperclass().toString()+", "+msg);
	}

	@Override
	public void setTitleBar(MLTitleBar bar) {
		// With two children, index 0 is the old title bar and is removed; a null bar then just
		// leaves the content.
		if(getDialogRoot().getChildCount()==2)
			getDialogRoot() .removeViewAt(0);
		if(bar!=null)
			getDialogRoot() .addView(bar.getView(), 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
	public LinearLayout getDialogRoot() {
		return vDialogRoot;
	}

	/** 다이얼로그와 MLContent 를 생성하여 다이얼로그에 붙인다. */
	public void setMLContent() {
		try {

			// A local class, so it can call the enclosing instance's onPressed_Back and
			// destroyContent.
			class DialogImpl extends Dialog {
				public DialogImpl(Context context, int theme) {
					super(context, theme);
				}

				@Override
				public void onBackPressed() {
					if(!onPressed_Back()) {
						super.onBackPressed();
					}
				}

				@Override
				public void onDetachedFromWindow() {
					super.onDetachedFromWindow();
					destroyContent();
				}

				@Override
				public void onStart() {
					super.onStart();
				}
			};

			final Dialog dialog=new DialogImpl(getMLActivity(), mDefStyle);

			// Android requires this before setContentView.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			initDialog(dialog);
			logLib("con 2");

			// Forwards each size change to this dialog's onSizeChanged hook.
			vDialogRoot=new LinearLayout(getMLActivity()) {
				@Override
				public void onSizeChanged(int w, int h, int oldw, int oldh) {
					super.onSizeChanged(w, h, oldw, oldh);
					Dialog__Progenitor.this.onSizeChanged(w, h);
				}
			};


			// The child is created with this dialog as its container, and startLoad begins
			// loading; readiness comes back through onChildContentDeployed.
			mMLContent=MLContent.createContent(getThis(), mTempMLContent);
			mMLContent.startLoad();
			vDialogRoot.setOrientation(LinearLayout.VERTICAL);

			logLib("con 4");
			dialog.setContentView(vDialogRoot);
			logLib("con 5 ");
			getDialogRoot().addView(mMLContent.getRootContainer());
			logLib("con 6 getRoot:"+mMLContent.getRoot());
			// Reached only if every step above succeeded.
			OpenedDialogs.add(this);
		} catch(Throwable e) {
			JMLog.uex(e);
			// On any failure, back cancels the dialog and removes it from the lists.
			back();
		}
		// Posted to the app handler so that onShow runs after setup returns, with direction Down
		// and an empty log list; it runs even after a failure, hence the null check.
		JMProject_AndroidApp.getHandler().post(new Runnable() {
			@Override
			public void run() {
				logLib("onShow "+mMLContent);
				if(mMLContent!=null)
					mMLContent.onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
			}
		});
	}

	/** Dialog를 이전에 띄운경우 뒤로 가기 이벤트 발생, 반드시 처리하지않아도됨 */
	@Override
	public void back() {
		cancel();
	}

	public void submit() {
		logLib("submit before "+OpenedDialogs.size()+", "+OpenedDialogs.indexOf(this));
		removeThisDialog();
		logLib("submit after "+OpenedDialogs.size());
		if(mDialog!=null) {
			onSubmit(mDialog);
		}
	}
	/** 부모 MLContent 의 MLActivity 를 반환한다. */
	@Override
	public MLActivity getMLActivity() {
		// Needs a non-null parent.
		return mParentMLContent.getMLActivity();
	}
	/** 자식클래스를 이 클래스의 자식클래스로 Generic 의 T 를 리턴한다. */
	private T getThis() {
		// Unchecked cast that is correct only when T is the runtime subclass.
		return (T) this;
	}
	@Override
	public void onShow(MLContent.E_OnShowDirection direction, JMVector<String> logs) {
		// When the content's show pass logged no "TitleBar" entry, any existing title bar is
		// removed.
		if(logs.indexOf("TitleBar")<0) {
			setTitleBar(null);
		}
	}
	@Override
	public void onRefreshContents(int requestCode, Object... params) {
		if(mMLContent!=null)
			mMLContent.onRefreshContents(requestCode, params);
	}
	@Override
	public void onChildContentDeployed(MLContent mlcontent) {
		logLib("onChildContentDeployed: MLContent:"+getMLContent().getClass().getName()+", Dialog:"+this.getClass().getName());
		mDeployed=true;
		logLib("mDialog:"+mDialog+", mShown:"+mShown+" getMLActivity().isFinishing():" + getMLActivity().isFinishing());
		// Shows only if show was requested, the dialog exists and the activity is not finishing; a
		// show failure is logged, not thrown.
		if(mDialog!=null && mShown && (!getMLActivity().isFinishing()) ) {
			try {
				logLib("Dialog Show MLContent:"+getMLContent().getClass().getName()+", Dialog:"+this.getClass().getName());
				mDialog.show();
			} catch(Throwable e) {
				JMLog.ex(e, "MLContent:"+getMLContent().getClass().getName()+", Dialog:"+this.getClass().getName());
			}
		}
		// A finishing activity gets the child torn down at once.
		if(getMLActivity().isFinishing()) {
			destroyContent();
		}
	}
}

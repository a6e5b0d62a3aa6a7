/*
 * Shows a title bar and a main content area above a stack of option boxes, with a two-button bar
 * at the bottom and a dim overlay behind an opened box. Subclasses call addBox for each box, then
 * flushBox once. flushBox places the boxes in a 640-unit-wide layer and builds the bar, which
 * openBoxes and closeBoxes later move. Size changes of the container, root, title bar, main area
 * or box layer all go through refreshMainLayout. A Closed/Animating/Opened state gates opening,
 * closing and clicks, and translate animations carry one box up or back.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.structure.LSA;

import java.util.Iterator;

public abstract class CMOptionBoxContainer extends MLFrameLayout {
	/**
	 * Writes every message at error level, behind a fixed prefix.
	 */
	private static void log(String pLog) {
		JMLog.e("CMMultipleBoxContainer] " + pLog);
	}
	/**
	 * In milliseconds, as Animation.setDuration takes. It is shared by the box slides, the dim
	 * fade and the button-bar slide.
	 */
	public static final int		AnimationDuration 	= 420;
	public static final float	Box_Overlap   	= 55.0f;
	/**
	 * Added to every closed box's top, both in flushBox and at the end of Animation_ToClose, so a
	 * box returns to the slot it started in.
	 */
	public static final float	Offset_In_Close = -35.0f;
	/**
	 * Heights in box-layer units: the bar is Height_Bottom tall, and a gradient strip of
	 * Height_Bottom_Grad sits above it.
	 */
	public static final float	Height_Bottom = 100.0f;
	public static final float	Height_Bottom_Grad = 15.0f;
	public static final float	Width_MultipleBox = 640.0f;
	/**
	 * Layer height in units when the layer is 640 wide, following the display's aspect ratio. It
	 * is computed in float once, at class load. For a 1080x1920 display: 1000*1920*3/1080/4 =
	 * 1333.3.
	 */
	public static final float	Height_MultipleBox = 1000.0f * Tool_App.getDisplayHeight() * 3 / Tool_App.getDisplayWidth() / 4;
	/**
	 * The listener fires only after refreshMainLayout has applied the margins at least once, which
	 * is what mRefreshedMainLayout records.
	 */
	private OnMainSizeChangedListener mOnMainSizeChangedListener = null;
	private boolean mRefreshedMainLayout = false;
	/**
	 * Container pixel size at the last refresh; both start at 0.
	 */
	private int mLastViewWidth, mLastViewHeight = 0;
	public interface OnMainSizeChangedListener {
		public void onSizeChanged(int pW, int pH);
	}
	private MLLinearLayout mRoot;
	private MLLinearLayout mMain;
	private MLScalableLayout	mMultipleBox;
	private MLScalableLayout	mSL_BottomButtons;
	private ImageView			mIV_Dim;
	/**
	 * List order is stacking order. Index 0 sits highest, and every position formula uses (size -
	 * index).
	 */
	private JMVector<CMBox__Parent>		mBoxes = new JMVector<CMBox__Parent>();
	private State 	mState = State.Closed;
	/**
	 * Set by openBoxes and cleared by closeBoxes; the bottom buttons send cancel and submit to it.
	 */
	private CMBox__Parent			mCurrentOpenedBox = null;
	private CMTitleBar mTitleBar;
	public MLLinearLayout getRoot() {	return mRoot;	}
	public MLLinearLayout getMain() {	return mMain;	}
	/**
	 * Builds root (title bar, then main), then the dim, then the box layer. Later FrameLayout
	 * children draw on top, so the boxes sit above the dim and the dim above the root.
	 */
	public CMOptionBoxContainer(MLContent pMLContent, String pTitle) {
		super(pMLContent);
		// Each of these size overrides calls refreshMainLayout, because the root's params and
		// main's margin depend on the container and the box layer.
		mRoot = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical) {
			@Override
			protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onMLSizeChanged(pW, pH, pOldw, pOldh);
				log("mRoot onMLSizeChagned " + pW + ", " + pH);
				refreshMainLayout();
			}
		};
		addView(getRoot().getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		this.mTitleBar = new CMTitleBar(getMLContent()) {
			@Override
			public void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onMLSizeChanged(pW, pH, pOldw, pOldh);
				log("lTitleBar onMLSizeChagned " + pW + ", " + pH);
				refreshMainLayout();
			}
		};
		mTitleBar.getButton(CMTitleBar.CMTitleButtons.LHSButton).setVisibility(View.GONE);
		mTitleBar.setTitle(pTitle);
		mTitleBar.setTitleCenter();
		mTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_yellow));
		// Inserted at index 0 so the title stays above main in the vertical root.
		getRoot().addView(mTitleBar.getView(), 0, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
		mMain = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical){
			@Override
			protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onMLSizeChanged(pW, pH, pOldw, pOldh);
				log("mMain onMLSizeChagned " + pW + ", " + pH);
				refreshMainLayout();
				// refreshMainLayout has just run, so the listener hears the size as soon as the
				// first refresh has applied the margin.
				if(mOnMainSizeChangedListener != null) {
					if(mRefreshedMainLayout) {
						mOnMainSizeChangedListener.onSizeChanged(pW, pH);
					}
				}
			}
		};
		// Kept invisible until the posted layout pass in refreshMainLayout makes it visible, so it
		// never shows before its bottom margin is set.
		getMain().getView().setVisibility(View.INVISIBLE);
		getRoot().addView(getMain().getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatchExpand);
		mMultipleBox 		= new MLScalableLayout(getMLContent(), Width_MultipleBox, Height_MultipleBox) {
			@Override
			protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onMLSizeChanged(pW, pH, pOldw, pOldh);
				log("mMultipleBox onMLSizeChagned " + pW + ", " + pH);
				refreshMainLayout();
			}
		};
		// A near-opaque black overlay. Being clickable, it takes taps meant for the root beneath
		// while visible. It stays GONE until openBoxes fades it in.
		mIV_Dim				= new ImageView(getMLActivity());
		mIV_Dim.setBackgroundColor(Color.argb(230, 0, 0, 0));
		mIV_Dim.setClickable(true);
		mIV_Dim.setVisibility(View.GONE);
		mIV_Dim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				// Taps are ignored while Closed or Animating; while Opened, only the first box
				// whose isOpened is true is submitted.
				if(mState == State.Opened) {
					// submit the first opened box
					Iterator<CMBox__Parent> lIterator = mBoxes.iterator();
					while(lIterator.hasNext()) {
						CMBox__Parent lOB = lIterator.next();
						if(lOB.isOpened()) {
							lOB.onSubmit();
							return;
						}
					}
				}
			}
		});
		addView(mIV_Dim, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
		addView(mMultipleBox.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, 87);
	}
	public void setOnMainSizeChangedListener(OnMainSizeChangedListener pListener) {
		mOnMainSizeChangedListener = pListener;
	}
	/**
	 * Once root has a nonzero size, every call refreshes; before that, a call refreshes only if
	 * the container size differs from the last one stored. Root is sized to the container in
	 * pixels. Main's bottom margin reserves room for the closed box headers and the bar.
	 */
	private void refreshMainLayout() {
		log("refreshMainLayout " + mLastViewWidth + ", " + mLastViewHeight);
		if((getRoot().getView().getWidth() > 0 && getRoot().getView().getHeight() > 0)
				|| mLastViewWidth != getView().getWidth()
				|| mLastViewHeight != getView().getHeight()) {
			FrameLayout.LayoutParams lLP = (FrameLayout.LayoutParams) getRoot().getView().getLayoutParams();
			lLP.width = getView().getWidth();
			lLP.height = getView().getHeight();
			mLastViewWidth = getView().getWidth();
			mLastViewHeight = getView().getHeight();
			log("refreshMainLayout getView() size: " + getView().getWidth() + ", " + getView().getHeight());
			getRoot().getView().setLayoutParams(lLP);
			LinearLayout.LayoutParams lLP1 = (LinearLayout.LayoutParams) getMain().getView().getLayoutParams();
			// Layer units to pixels via the layer's pixel width / 640, truncated by the cast. E.g.
			// width 1080, 3 boxes, a title height of 75: 3*75+100-15 = 310, and 1080*310/640 =
			// 523.
			lLP1.bottomMargin = (int) ((mMultipleBox.getView().getWidth() * ((mBoxes.size() * CMBox__Parent.getRealHeightTitle()) + Height_Bottom - Height_Bottom_Grad)) / Width_MultipleBox);
			log("refreshMainLayout do! " + lLP1.topMargin + ", " + lLP1.bottomMargin);
			getMain().getView().setLayoutParams(lLP1);
			mRefreshedMainLayout = true;
			// Posted to run later, where layout is requested and forced on main, root and the
			// container so the new params are measured; only then is main shown.
			Tool_App.post(new Runnable() {
				
				@Override
				public void run() {
					log("refreshMainLayout layout: " + mLastViewWidth + ", " + mLastViewHeight);
					((LinearLayout) getMain().getView()).requestLayout();
					((LinearLayout) getMain().getView()).forceLayout();
					getRoot().getView().requestLayout();
					getRoot().getView().forceLayout();
					getView().requestLayout();
					getView().forceLayout();
					getRoot().getView().requestLayout();
					getRoot().getView().forceLayout();
					((LinearLayout) getMain().getView()).setVisibility(View.VISIBLE);
				}
			});
		}
	}
	@Override
	protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh) {
		super.onMLSizeChanged(pW, pH, pOldw, pOldh);
		log("this onMLSizeChagned " + pW + ", " + pH);
		refreshMainLayout();
	}
	/**
	 * Only adds to the list. Boxes enter the layer only in flushBox, but every box in the list
	 * counts toward the margin and position math.
	 */
	public void addBox(CMBox__Parent pBox) {
		mBoxes.add(pBox);
	}
	public void flushBox() {
		flushBox(BoxType.Save);
	}
	public enum BoxType {
		Save,
		SendToCh,
		;
	}
	/**
	 * Places box i at top H - 100 - (n-i)*75 - 35, with height boxHeight + 40. With n = 3 and H =
	 * 1333.3: i = 0 at 973.3 and i = 2 at 1123.3, 100 units above the bar's top of 1223.3.
	 */
	public void flushBox(BoxType pBoxType) {
		for(int i = 0 ; i < mBoxes.size() ; i++) {
			mMultipleBox.addView(mBoxes.get(i).getView(),
					0,
					(Height_MultipleBox - Height_Bottom
							- ((mBoxes.size()-i)
									* 75))
					+ Offset_In_Close, 640, (mBoxes.get(i).getBoxHeight() + 40));
		}
		// A 640 x 115 bar: the gradient fills 0..15 and a grey fill 15..115; the two buttons split
		// it at 320.
		mSL_BottomButtons = new MLScalableLayout(getMLContent(), 640, Height_Bottom + Height_Bottom_Grad);
		mSL_BottomButtons.addNewImageView(new ColorDrawable(Color.rgb(227, 227, 227)), 0,  + Height_Bottom_Grad, 640,  + Height_Bottom);
		mSL_BottomButtons.addNewImageView(R.drawable.my_favorite_folder_listitem_grade, 0, 0, 640, Height_Bottom_Grad);
		MLScalableLayout lBTN_Cancel = new MLScalableLayout(getMLContent(), 320, Height_Bottom);
		mSL_BottomButtons.addView(lBTN_Cancel.getView(), 0, Height_Bottom_Grad, 320, Height_Bottom);
		lBTN_Cancel.addNewImageView(Tool_App.createButtonDrawable(R.drawable.aa_transparent, R.drawable.cmbox_container_bot_left_btn_p), 0, 0, 320, Height_Bottom);
		lBTN_Cancel.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmbox_container_bot_close_btn_n, R.drawable.cmbox_container_bot_close_btn_p), 100, 25, 50, 50, true);
		MLTextView lTV_Cancel = lBTN_Cancel.addNewTextView(LSA.Basic.Cancel.get(), 30, 160, 0, 200, 100);
		lTV_Cancel.setTextColor(Color.rgb(108, 108, 108));
		lTV_Cancel.setTextBold();
		lBTN_Cancel.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				// Opened sends cancel to the open box. Closed leaves the activity, first asking
				// about discarding when the title is the upload-to-channel text. Animating ignores
				// the tap.
				switch (mState) {
				case Opened:
					if(mCurrentOpenedBox != null) {
						mCurrentOpenedBox.onCancel();
					}
					break;
				case Closed:
					if(mTitleBar.getTitle().compareTo(LSA.My.UploadToChannel.get()) == 0) {
						new Dialog_Basic(LSA.Posting.AreYouSureToDiscardThisPost.get(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel)
						.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
							@Override
							public void onDialogResult(Dialog_Basic pDialog) {
								pDialog.dismiss();
								getMLActivity().finish();
							}
						}).show();
					} else {
						getMLActivity().finish();
					}
					break;


				default:
					break;
				}
			}
		});
		MLScalableLayout lBTN_Submit = new MLScalableLayout(getMLContent(), 320, Height_Bottom);
		mSL_BottomButtons.addView(lBTN_Submit.getView(), 320, Height_Bottom_Grad, 320, Height_Bottom);
		lBTN_Submit.addNewImageView(Tool_App.createButtonDrawable(R.drawable.aa_transparent, R.drawable.cmbox_container_bot_left_btn_p), 0, 0, 320, Height_Bottom);
		// Only the icon and label depend on pBoxType; the click behavior below is the same for
		// both.
		if(pBoxType == BoxType.Save) {
			lBTN_Submit.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmbox_container_bot_save_btn_n, R.drawable.cmbox_container_bot_save_btn_n), 65, 25, 50, 50, true);
			MLTextView lTV_Submit = lBTN_Submit.addNewTextView(LSA.Sing.Save.get(), 30, 125, 0, 200, 100);
			lTV_Submit.setTextColor(Color.rgb(108, 108, 108));
			lTV_Submit.setTextBold();
		} else if(pBoxType == BoxType.SendToCh) {
			lBTN_Submit.addNewImageView(Tool_App.createButtonDrawable(R.drawable.cmbox_container_bot_send_btn_n, R.drawable.cmbox_container_bot_send_btn_p), 65, 25, 50, 50, true);
			MLTextView lTV_Submit = lBTN_Submit.addNewTextView(LSA.My.Upload.get(), 30, 125, 0, 200, 100);
			lTV_Submit.setTextColor(Color.rgb(108, 108, 108));
			lTV_Submit.setTextBold();
		}
		lBTN_Submit.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				// Opened submits the open box. Closed calls the subclass onSubmit, confirming
				// first in the upload case. Animating ignores the tap.
				switch (mState) {
				case Opened:
					if(mCurrentOpenedBox != null) {
						mCurrentOpenedBox.onSubmit();
					}
					break;
				case Closed:
					if(mTitleBar.getTitle().compareTo(LSA.My.UploadToChannel.get()) == 0) {
						String lMsg = "";
						// Any setting other than Public or Unlisted gets the private label in the
						// confirmation text.
						if(Manager_Pref.CSendToMyChannel_PrivacySetting.get() == E_UserPosting_PrivacySetting.Public) {
							lMsg = LSA.Posting.ReadyToPostToYourChannel.get(LSA.My.PublicAll.get());
						} else if(Manager_Pref.CSendToMyChannel_PrivacySetting.get() == E_UserPosting_PrivacySetting.Unlisted) {
							lMsg = LSA.Posting.ReadyToPostToYourChannel.get(LSA.My.UnlistedShort.get());
						} else {
							lMsg = LSA.Posting.ReadyToPostToYourChannel.get(LSA.My.Private.get());
						}
						new Dialog_Basic(lMsg, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel)
						.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
							@Override
							public void onDialogResult(Dialog_Basic pDialog) {
								pDialog.dismiss();
								onSubmit();
							}
						}).show();
					} else {
						onSubmit();
					}
					break;


				default:
					break;
				}
			}
		});
		// Top at H - 115 + 5 = H - 110, so the 115-unit bar extends 5 units past the layer's
		// bottom.
		mMultipleBox.addView(mSL_BottomButtons.getView(), 0, (Height_MultipleBox - Height_Bottom - Height_Bottom_Grad) + 5, 640, Height_Bottom + Height_Bottom_Grad);
		log("flushedBox");
	}
	/**
	 * Depth-first: each child is invalidated before its parent.
	 */
	private static void invalidateRecursive(View pView) {
		if(pView instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) pView;
			for(int i = 0 ; i < vg.getChildCount() ; i ++ ) {
				invalidateRecursive(vg.getChildAt(i));
			}
		}
		pView.invalidate();
	}
	/**
	 * Runs only from Closed. The state becomes Animating, so taps and later calls are ignored
	 * until Animation_ToOpen ends. pBox must be in mBoxes, since only that animation's end sets
	 * Opened.
	 */
	public void openBoxes(CMBox__Parent pBox) {
		if(mState == State.Closed) {
			mState = State.Animating;
			mCurrentOpenedBox = pBox;
			for(int i = 0 ; i < mBoxes.size(); i++) {
				CMBox__Parent lBox = mBoxes.get(i);
				if(lBox == pBox) {
					invalidateRecursive(lBox.getView());
					lBox.getView().startAnimation(new Animation_ToOpen(i));
				} else {
					lBox.getView().startAnimation(new Animation_Hide(i));
				}
				// A fresh fade is started on the dim on each pass of the loop. The dim becomes
				// visible when a fade starts.
				AlphaAnimation lAnim_DimShow = new AlphaAnimation(0, 1);
				lAnim_DimShow.setDuration(AnimationDuration);
				lAnim_DimShow.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation pAnimation) {
						mIV_Dim.setVisibility(View.VISIBLE);
					}
					@Override
					public void onAnimationRepeat(Animation pAnimation) {	}
					@Override
					public void onAnimationEnd(Animation pAnimation) {	}
				});
				mIV_Dim.startAnimation(lAnim_DimShow);
			}
			// Moves the bar in layout to H + 8, below the layer's bottom edge. The translate then
			// starts it one bar-height (in pixels) up, about where it was, and slides it down out
			// of view.
			mMultipleBox.getView().moveChildView(mSL_BottomButtons.getView(), 0, Height_MultipleBox + 8);
			mMultipleBox.getView().requestLayout();
			TranslateAnimation trans = new TranslateAnimation(0, 0, -mSL_BottomButtons.getView().getHeight(), 0);
			trans.setDuration(AnimationDuration);
			trans.setFillAfter(true);
			mSL_BottomButtons.getView().startAnimation(trans);
		}
	}
	/**
	 * Runs only from Opened. pBox should be the box that was opened, because Animation_ToClose
	 * reverses mBoxTranslateDelta from the last open.
	 */
	public void closeBoxes(CMBox__Parent pBox) {
		if(mState == State.Opened) {
			mState = State.Animating;
			mCurrentOpenedBox = null;
			for(int i = 0 ; i < mBoxes.size(); i++) {
				CMBox__Parent lBox = mBoxes.get(i);
				if(lBox == pBox) {
					lBox.getView().startAnimation(new Animation_ToClose(i));
				} else {
					lBox.getView().startAnimation(new Animation_Show(i));
				}
				AlphaAnimation lAnim_DimHide = new AlphaAnimation(1, 0);
				lAnim_DimHide.setDuration(AnimationDuration);
				lAnim_DimHide.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation pAnimation) {	}
					@Override
					public void onAnimationRepeat(Animation pAnimation) {	}
					@Override
					public void onAnimationEnd(Animation pAnimation) {
						// Hidden once the fade ends, so the dim stops catching taps.
						mIV_Dim.setVisibility(View.GONE);
					}
				});
				mIV_Dim.startAnimation(lAnim_DimHide);
			}
			// Returns the bar to the closed spot used in flushBox. The translate starts one height
			// lower and slides it up into place.
			mMultipleBox.getView().moveChildView(mSL_BottomButtons.getView(), 0,
					(Height_MultipleBox - Height_Bottom - Height_Bottom_Grad)
					+ 5);
			mMultipleBox.getView().requestLayout();
			TranslateAnimation trans = new TranslateAnimation(0, 0, mSL_BottomButtons.getView().getHeight(), 0);
			trans.setDuration(AnimationDuration);
			trans.setFillAfter(true);
			mSL_BottomButtons.getView().startAnimation(trans);
		}
	}
	/**
	 * Returns null here. If an override returns a view, Animation_ToOpen places it at 0,0,640,240
	 * inside a box that needs the media progress bar.
	 */
	public View detach_Media_ProgressView() {
		return null;
	}

	/**
	 * Converts layer units to pixels by display width / 640, which presumes the layer spans the
	 * display width. E.g. on a 1080-wide display, 100 units is 168.75 px. The animation is its own
	 * listener.
	 */
	private static class AnimationWithListener extends TranslateAnimation implements Animation.AnimationListener {
		protected int mIndex;
		public AnimationWithListener(int pIndex, float fromYDelta,
				float toYDelta) {
			super(0, 0, Tool_App.getDisplayWidth() * (fromYDelta) / 640,
					Tool_App.getDisplayWidth() * (toYDelta) / 640);
			mIndex = pIndex;
			setDuration(AnimationDuration);
			setAnimationListener(this);
		}
		@Override
		public void onAnimationStart(Animation pAnimation) {	}
		@Override
		public void onAnimationRepeat(Animation pAnimation) {	}
		@Override
		public void onAnimationEnd(Animation pAnimation) {	}
	}
	/**
	 * Distance a non-chosen box slides down: 75*(n-i) + 130. A closed box's top is H - 135 -
	 * 75*(n-i), so every hidden box ends with its top at H - 5.
	 */
	private float boxHideDelta(int pIndex) {
		return (75.0f * ( mBoxes.size() - pIndex))
				+ 130.0f;
	}
	/**
	 * Made visible at the start, since Animation_Hide left it GONE, then it slides from the hidden
	 * offset back to its slot.
	 */
	private class Animation_Show extends AnimationWithListener {
		public Animation_Show(int pIndex) {
			super(pIndex, boxHideDelta(pIndex), 0);
		}
		@Override
		public void onAnimationStart(Animation pAnimation) {
			super.onAnimationStart(pAnimation);
			mBoxes.get(mIndex).getView().setVisibility(View.VISIBLE);
		}
	}
	/**
	 * GONE at the end. Its layout slot is unchanged, so Animation_Show can start from the same
	 * offset.
	 */
	private class Animation_Hide extends AnimationWithListener {
		public Animation_Hide(int pIndex) {
			super(pIndex, 0, boxHideDelta(pIndex));
		}
		@Override
		public void onAnimationEnd(Animation pAnimation) {
			super.onAnimationEnd(pAnimation);
			mBoxes.get(mIndex).getView().setVisibility(View.GONE);
		}
	}
	/**
	 * Delta = 100 + 75*(n-i) + 30 - T, truncated to int and kept in mBoxTranslateDelta; negative
	 * means upward. E.g. n = 3, i = 0, T = 800: 100+225+30-800 = -445.
	 */
	private class Animation_ToOpen extends AnimationWithListener {
		public Animation_ToOpen(int pIndex) {
			super(pIndex, 0,
					mBoxTranslateDelta = (int) (Height_Bottom
							+ ( ( 75.0f
									* ( mBoxes.size() - pIndex)
									) + 60 - 30
									) - mBoxes.get(pIndex).getTotalHeight()
							));
		}
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// On the last frame the box is no longer translated; it is moved in the layer to H -
			// T, so it rests there after the animation ends.
			if(interpolatedTime < 1.0f) {
				super.applyTransformation(interpolatedTime, t);
			} else {
				float boxHeight = mBoxes.get(mIndex).getTotalHeight();
				mMultipleBox.getView().moveChildView(mBoxes.get(mIndex).getView(), 0,
						(Height_MultipleBox - boxHeight));
				mMultipleBox.getView().requestLayout();
			}
		}
		@Override
		public void onAnimationStart(Animation pAnimation) {
			// Content is shown and the box is marked opened at the start, so isOpened is already
			// true during the slide.
			mBoxes.get(mIndex).setContentVisible(true);
			mBoxes.get(mIndex).setOpened(true);
			if(mBoxes.get(mIndex).isNeedForMediaProgressbar()) {
				View v = detach_Media_ProgressView();
				if(v != null) {
					mBoxes.get(mIndex).addView(v,
							0, 0, 640,
							240);
				}
				if(mBoxes.get(mIndex).mIV_PB_Grad != null)
					mBoxes.get(mIndex).mIV_PB_Grad.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public void onAnimationEnd(Animation pAnimation) {
			// Opened is set only here; until then the buttons and dim treat the container as busy.
			mState = State.Opened;
			mBoxes.get(mIndex).onOpened();
		}
	}
	/**
	 * Written by the latest Animation_ToOpen and read by Animation_ToClose; one value for the
	 * whole container.
	 */
	float				mBoxTranslateDelta = 0;
	private class Animation_ToClose extends AnimationWithListener {
		public Animation_ToClose(int pIndex) {
			// Slides by the reverse of the last open delta, measured from the box's opened
			// position H - T.
			super(pIndex, 0, -mBoxTranslateDelta);
		}
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			if(interpolatedTime < 1.0f) {
				super.applyTransformation(interpolatedTime, t);
			} else {
				// Counts from the bottom: the last box gets 1, the first gets n. This matches
				// flushBox's (size - i), so the box snaps back to its original slot.
				int fkIdx = mBoxes.size() - mIndex;
				mMultipleBox.getView().moveChildView(mBoxes.get(mIndex).getView(), 0,
						(Height_MultipleBox - Height_Bottom - (fkIdx * 75.0f))
						+ Offset_In_Close);
				mMultipleBox.getView().requestLayout();
			}
		}
		@Override
		public void onAnimationStart(Animation pAnimation) {
			super.onAnimationStart(pAnimation);
			// Cleared at the start, so getOpenedBox returns null during the close slide.
			mBoxes.get(mIndex).setOpened(false);
		}
		@Override
		public void onAnimationEnd(Animation pAnimation) {
			// Closed only at the end, after which the buttons act on the container again.
			mState = State.Closed;
			mBoxes.get(mIndex).setContentVisible(false);
			if(mBoxes.get(mIndex).isNeedForMediaProgressbar()) {
				detach_Media_ProgressView();
			}
			if(mBoxes.get(mIndex).mIV_PB_Grad != null)
				mBoxes.get(mIndex).mIV_PB_Grad.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Animating blocks openBoxes, closeBoxes, the dim tap and both buttons.
	 */
	private enum State {
		Closed,
		Animating,
		Opened,
		;
	}
	/**
	 * Returns the first box in list order whose isOpened is true, or null. A box counts as opened
	 * from the start of its open slide to the start of its close slide.
	 */
	public CMBox__Parent getOpenedBox() {
		Iterator<CMBox__Parent> lIterator = mBoxes.iterator();
		while(lIterator.hasNext()) {
			CMBox__Parent box = lIterator.next();
			if(box.isOpened())
				return box;
		}
		return null;
	}
	/**
	 * Called by the submit button when no box is open, after the upload confirmation when the
	 * title is the upload-to-channel text.
	 */
	public abstract void onSubmit();
}

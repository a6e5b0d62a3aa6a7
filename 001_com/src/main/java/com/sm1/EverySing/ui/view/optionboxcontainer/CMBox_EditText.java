/*
 * A posting-text box whose text sits inside a scroll view. A short tap without much movement opens
 * an edit dialog filled with the current text. Confirming the dialog copies its text into the view
 * and calls onSubmit, which stores the text in mSavedContent and closes the box. Cancelling calls
 * onCancel, which puts the last saved text back.
 */
package com.sm1.EverySing.ui.view.optionboxcontainer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.ui.dialog.specific.DialogS_EditText;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class CMBox_EditText extends CMBox__Parent {

	private MLTextView mTV_Content;
	/**
	 * Text from the last submit; null until the first one, and onCancel restores it.
	 */
	public String mSavedContent = null;

	private static final int RequestTextEdit = 111;
	private static final void log(String pLog) {
		JMLog.e("CMBox_EditText] " + pLog);
	}

	public CMBox_EditText(CMOptionBoxContainer pContainer) {
		super(pContainer);
		getContent().getView().setBackgroundColor(Color.WHITE);
		setSub_Invisible();

		// Layout is 640 wide and uses the 450 height returned by getContentHeight.
		MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 640, getContentHeight());
		getContent().addView(lSL.getView(), 0, 0, lSL.getScaleWidth(), lSL.getScaleHeight());

		ScrollView lScroll = new ScrollView(getMLActivity()){
			long scrollStartTime = 0;
			float startPositionX = 0;
			float startPositionY = 0;
			
			// A short tap without much movement opens the edit dialog
			public boolean onTouchEvent(MotionEvent ev) {
				if ( ev.getAction() == MotionEvent.ACTION_DOWN )
				{
					scrollStartTime = ev.getEventTime();
					startPositionX = ev.getX();
					startPositionY = ev.getY();
				}	
				else if ( ev.getAction() == MotionEvent.ACTION_UP)
				{
					float lDeltaX = ev.getX() - startPositionX;
					float lDeltaY = ev.getY() - startPositionY;
					float lTouchDis = (float) Math.sqrt(lDeltaX*lDeltaX + lDeltaY*lDeltaY);					
					// A tap opens the dialog only if it moved under 40 px and lasted under 1 s:
					// down at (100,100) and up at (120,130) gives a distance of about 36, so it
					// opens. Longer drags count as scrolls.
					if(lTouchDis < 40 && (ev.getEventTime() - scrollStartTime) < 1000)
					{
						new DialogS_EditText(((TextView)mTV_Content.getView()).getText().toString(), new DialogS_EditText.EditTextDialogResult()
						{
							public void onSubmit(DialogS_EditText pDialig)
							{							
								// The dialog text goes into the view before onSubmit, because
								// onSubmit reads it back from the view.
								mTV_Content.setText(pDialig.mET.getText());
								CMBox_EditText.this.onSubmit();
							}
							public void onCancel(DialogS_EditText pDialig)
							{
								CMBox_EditText.this.onCancel();
							}
						}).show();							
						
					}
				}
				// The event is always passed on to the scroll view, so scrolling still works
				// alongside the tap test.
				return super.onTouchEvent(ev);
			}
		};
		lScroll.setBackgroundResource(R.drawable.bg_edittext);
		
		// Inset 15 on each side, giving a 610 by 420 scroll area.
		lSL.addView(lScroll, 15, 15, lSL.getScaleWidth() - 30, lSL.getScaleHeight() - 30);

		mTV_Content = new MLTextView(getMLContent());
		mTV_Content.setGravity(Gravity.TOP);
		mTV_Content.setPadding(0, 0, 0, 0);
		mTV_Content.setTextColor(Clrs.Text_Gray.getARGB());
		// A text view that is not clickable does not consume touches, so they reach the scroll
		// view's onTouchEvent.
		mTV_Content.getView().setClickable(false);
		lScroll.addView(mTV_Content.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean isNeedForMediaProgressbar() {
		return false;
	}

	@Override
	public float getContentHeight() {
		return 450;
	}

	@Override
	public int getTitleIconResourceID() {
		return R.drawable.cmbox_edittext_title_icon;
	}

	@Override
	public String getTitleText() {
		return LSA.Posting.Posting.get();
	}

	@Override
	public String getSubmitText() {
		return LSA.My.Complete.get();
	}

	@Override
	public void onSubmit() {
			mSavedContent = mTV_Content.getView().getText().toString();		
			
			closeBoxes();
	}

	@Override
	public void onCancel() {
		mTV_Content.setText(mSavedContent);
		closeBoxes();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}

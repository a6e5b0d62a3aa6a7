/*
 * Wraps an Android TextView with hooks and helpers. The TextView subclass passes every measure
 * pass to onMLMeasure, and after each layout it calls onLineCountChanged when the line count
 * differs from the last one seen. setText loads the bundled font "yun.ttf" when the text contains
 * Hangul and the device brand is not in a fixed list, and it restores the default typeface once
 * the text no longer contains Hangul. The style enum applies preset looks, and the click wrapper
 * blocks the view for one second after each click.
 */
package com.sm1.EverySing.ui.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class MLTextView extends MLCommonView<TextView>
{
	static void log(String pLog) { JMLog.e("MLTextView] " + pLog); }
	
	/**
	 * Holds -1 until the first layout, so the first layout always reports a change and
	 * getLineCount returns -1 before then.
	 */
	private int mLineCount = -1;
	/**
	 * Records whether "yun.ttf" is currently applied, so the font asset is loaded only when the
	 * text changes from having no Hangul to having some.
	 */
	private boolean mIsKoreanFont = false;
	private View.OnClickListener mOnClickListener = null;
	
	public MLTextView(MLContent pContent)
	{
		super(pContent);
		setView(new TextView(getMLActivity())
		{
	    	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	        {
		        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		        onMLMeasure(this, widthMeasureSpec, heightMeasureSpec);
		    }
	    	
	    	protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh)
	    	{
	    		super.onSizeChanged(pW, pH, pOldw, pOldh);
	    	}
	    	
	    	protected void onLayout(boolean changed, int left, int top, int right, int bottom) 
	    	{
	    		super.onLayout(changed, left, top, right, bottom);
	    		if(mLineCount != getView().getLineCount()) {
	    			mLineCount = getView().getLineCount();
	    			onLineCountChanged();
	    		}
	    	}
		});
		getView().setTextColor(Color.BLACK);
		getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}
	
	public int getLineCount() { return mLineCount; }
		
	public MLTextView(MLContent pContent, MLTextView_Style pStyle)
	{
		this(pContent);
		pStyle.style(this);
	}
	
	protected void onMLMeasure(TextView pTextView, int widthMeasureSpec, int heightMeasureSpec) {
	
	}
	
	protected void onLineCountChanged() {
		
	}
	
	/**
	 * Returns true at the first character in the Hangul Syllables, Hangul Compatibility Jamo or
	 * Hangul Jamo block. For example, "가a" matches at index 0. An empty string returns false.
	 */
	public static boolean containsHangul(String text) {
	    for(int i = 0; i < text.length(); i++) {
	        char c = text.charAt(i);
	        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
	        if( Character.UnicodeBlock.HANGUL_SYLLABLES.equals(unicodeBlock) 
                    || Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals(unicodeBlock) 
                    || Character.UnicodeBlock.HANGUL_JAMO.equals(unicodeBlock) ) {
	            return true;
	        }
	    }
	    return false;
	 }
	
	/**
	 * Compares the lower-cased Build.BRAND by substring, so any brand that contains one of these
	 * words counts.
	 */
	private boolean isKoreanPhone()
	{
		String lBrand = Build.BRAND.toLowerCase();
		if(lBrand.contains("samsung")) return true;
		if(lBrand.contains("lg")) return true;
		if(lBrand.contains("sky")) return true;
		if(lBrand.contains("kttech")) return true;
		if(lBrand.contains("google")) return true;
		return false;
	}
	
	public void setText(CharSequence pText)
	{
		// null is turned into an empty string, which is treated as text without Hangul.
		if(pText == null) pText = "";
		getView().setText(pText);
		if(isKoreanPhone() == false) {
			if(containsHangul(pText.toString()) == true) {
				if(mIsKoreanFont == false) {
					mIsKoreanFont = true;
					log("font set yun");
					// A failure to load the font is logged and swallowed. The flag stays true, so
					// later calls do not try again.
					try {
						setTypefaceKeepStyle(Typeface.createFromAsset(getMLActivity().getAssets(), "yun.ttf"));
					} catch (Throwable th) {
						JMLog.ex(th);
					}
				}
			} else {
				if(mIsKoreanFont == true) {
					log("font not set yun");
					mIsKoreanFont = false;
					// Typeface.DEFAULT replaces any typeface set earlier, keeping its style, such
					// as bold from a style.
					setTypefaceKeepStyle(Typeface.DEFAULT);
				}
			}
		}
	}
	
	/**
	 * Keeps a bold or italic style from the current typeface when switching fonts. With no current
	 * typeface or a NORMAL one, only the new typeface is set.
	 */
	private void setTypefaceKeepStyle(Typeface pTypeface)
	{
		Typeface lOld = getView().getTypeface();
		if(lOld != null && lOld.getStyle() != Typeface.NORMAL) getView().setTypeface(pTypeface, lOld.getStyle());
		else getView().setTypeface(pTypeface);
	}
	
	public void setTextSize(float pTextSize_DP)
	{
		getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, pTextSize_DP);
	}
	
	public void setPadding(float pLeft_DP, float pTop_DP, float pRight_DP, float pBottom_DP)
	{
		getView().setPadding(Tool_App.dp(pLeft_DP), Tool_App.dp(pTop_DP), Tool_App.dp(pRight_DP), Tool_App.dp(pBottom_DP));
	}
	
	public void setTextColor(int pColor)
	{
		getView().setTextColor(pColor);
	}
	
	public void setGravity(int pGravity)
	{
		getView().setGravity(pGravity);
	}
	
	public void setSingleLine()
	{
		getView().setMaxLines(1);
	}
	
	public void setEllipsize(TextUtils.TruncateAt where)
	{
		getView().setEllipsize(where);
	}
	
	public void setLines(int lines)
	{
		// Single-line mode is switched off first, so the fixed line count can take effect.
		getView().setSingleLine(false);
		getView().setLines(lines);
	}
	
	/**
	 * MLTextView가 두가지 역할을 가지게 됨. 
	 * 자기의 속성을 직접 바꾸기도 하고 다른 View의 스타일을 Enum으로 리턴해주기도 함.
	 */
	public enum MLTextView_Style implements IMLViewStyle<MLTextView>
	{
		ListView_Empty
		{
			@Override
			public void style(MLTextView pView)
			{
				pView.getView().setTextColor(Color.BLACK);
				pView.getView().setGravity(Gravity.CENTER);
				pView.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				pView.getView().setTypeface(null, Typeface.BOLD);
				pView.getView().setPadding(Tool_App.dp(10f), Tool_App.dp(10f), Tool_App.dp(10f), Tool_App.dp(10f));
			}
		}, 

		DialogTitle
		{
			@Override
			public void style(MLTextView pView)
			{
				pView.getView().setTextColor(Color.WHITE);
				pView.getView().setTypeface(Typeface.DEFAULT_BOLD);
				pView.getView().setGravity(Gravity.CENTER);
				pView.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_sky));
			}
		}

		;
	}

	public void setTextBold()
	{
	    // Adds the fake-bold paint flag, which thickens glyphs even when the font has no bold
	    // face.
	    getView().setPaintFlags(getView().getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}
	
	public void setTextNormal()
	{
		// Changes only the typeface style. A FAKE_BOLD_TEXT_FLAG added by setTextBold stays on the
		// paint.
		getView().setTypeface(null, Typeface.NORMAL);
	}
	
	public void setOnClickListener(View.OnClickListener pOnClickListener)
	{
		// The listener is kept in a field and read when a click happens, so a later call replaces
		// it for clicks that come afterwards.
		mOnClickListener = pOnClickListener;
		getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// Disables the view for 1000 ms before calling the listener, so further taps
				// within that second are ignored.
				setEnabled(false);
				Tool_App.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						setEnabled(true);
					}
				}, 1000);
				if(mOnClickListener != null) mOnClickListener.onClick(v);
			}
		});
	}
}

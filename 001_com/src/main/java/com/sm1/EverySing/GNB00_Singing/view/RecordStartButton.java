/*
 * Compound FrameLayout that inflates a button layout and lets callers change only its label. Each
 * constructor calls initView, so the text view reference exists before setBtnText runs.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

/**
 * 설  명 : 녹음 시작 버튼
 */
public class RecordStartButton extends FrameLayout {

	private TextView mTextView = null;
	private ImageView mBottomLine = null;

	public RecordStartButton( Context context ) {
		super( context );
		initView();
	}

	public RecordStartButton( Context context, AttributeSet attrs ) {
		super( context, attrs );
		initView();
	}

	public RecordStartButton( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		initView();
	}

	public RecordStartButton( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// attachToRoot is false, so the addView on the next line is the only place where the
		// inflated root joins this view.
		View rootLayout = inflater.inflate( R.layout.record_start_button_layout, this, false );
		addView( rootLayout );
		mTextView = (TextView) rootLayout.findViewById( R.id.posting_duetjoin_layout_btn_textview );
		mBottomLine = (ImageView) rootLayout.findViewById( R.id.posting_duetjoin_layout_bottom_line );
	}

	/**
	 * A null text is ignored and the current label stays; an empty string still replaces it.
	 */
	public void setBtnText( String pText ) {
		if( pText != null ) {
			mTextView.setText( pText );
		}
	}
}

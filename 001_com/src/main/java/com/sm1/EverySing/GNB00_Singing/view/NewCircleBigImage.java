/*
 * Compound FrameLayout that inflates one layout and exposes setters for an icon image, a caption,
 * and the visibility of two overlay images. Every constructor runs init, so the four child
 * references exist before any setter is called. The setters leave a view unchanged when given a
 * resource id of 0 or a null text.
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
 * 설  명 : 뉴서클 큰이미지
 */
public class NewCircleBigImage extends FrameLayout {

	private ImageView mIvIconImage = null;
	private ImageView mIvNewCircle = null;
	private TextView mTvText = null;
	private ImageView mIvNewIcon = null;

	public NewCircleBigImage( Context context ) {
		super( context );
		init();
	}

	public NewCircleBigImage( Context context, AttributeSet attrs ) {
		super( context, attrs );
		init();
	}

	public NewCircleBigImage( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		init();
	}

	public NewCircleBigImage( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// With attachToRoot false, the layout params come from this parent but the view is not yet
		// attached, so the addView call below is the one that adds it.
		View rootView = inflater.inflate( R.layout.new_circle_big_imageview, this, false );
		addView( rootView );

		mIvIconImage = (ImageView) rootView.findViewById( R.id.new_circle_image_imageview );
		mIvNewCircle = (ImageView) rootView.findViewById( R.id.new_circle_circle_imageview );
		mTvText = (TextView) rootView.findViewById( R.id.new_circle_textview );
		mIvNewIcon = (ImageView) rootView.findViewById( R.id.new_circle_new_icon_imageview );
	}

	public void setIvIconImage( int pResourceImage, String pText ) {
		// A resource id of 0 means no image, and the current icon is kept; an empty string, unlike
		// null, still replaces the caption.
		if( pResourceImage != 0 )
			mIvIconImage.setImageResource( pResourceImage );
		if( pText != null ) {
			mTvText.setText( pText );
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden badge gives up its space in the layout.
	 */
	public void setInitalValuesNewIcon( boolean pIsVisible ) {
		if( pIsVisible )
			mIvNewIcon.setVisibility( View.VISIBLE );
		else
			mIvNewIcon.setVisibility( View.GONE );
	}

	/**
	 * Same rule as the badge: hidden means GONE, so the circle takes no space when off.
	 */
	public void setIvNewCircle( boolean pIsVisible ) {
		if( pIsVisible ) {
			mIvNewCircle.setVisibility( View.VISIBLE );
		} else
			mIvNewCircle.setVisibility( View.GONE );
	}
}

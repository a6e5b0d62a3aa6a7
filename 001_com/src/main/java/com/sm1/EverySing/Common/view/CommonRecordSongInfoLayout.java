/*
 * Shows a song's title and artist, a duet section for any mode other than Solo, and a "more" icon
 * whose visibility and click handler the caller controls. Each constructor inflates the layout
 * resource into this frame and caches its child views. setData then fills them.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.structure.SNSong;

public class CommonRecordSongInfoLayout extends FrameLayout
{
	public TextView mTitleTextView = null;
	public TextView mArtistTextView = null;
	
	public LinearLayout mDuetLayout = null;
	public TextView mDuetTypeTextView = null;
	public TextView mDuetStyleTextView = null;
	
	public ImageView mMoreImageView = null;

	public CommonRecordSongInfoLayout(Context context)
	{
		super(context);
		initView();
	}
	
	public CommonRecordSongInfoLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView();
	}

	public CommonRecordSongInfoLayout( Context context, AttributeSet attrs )
	{
		super(context, attrs);
		initView();
	}

	public CommonRecordSongInfoLayout( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}
	
	private void initView()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Inflated against this parent with attachToRoot false, so the XML layout params are built
		// for a FrameLayout; the view is then added as the only child.
		View root = inflater.inflate( R.layout.common_record_song_info_layout, this, false );
		addView( root );
		
		mTitleTextView = (TextView) root.findViewById( R.id.my_record_detail_layout_title_textview );
		mArtistTextView = (TextView) root.findViewById( R.id.my_record_detail_layout_artist_textview );
		
		mDuetLayout = (LinearLayout) root.findViewById( R.id.my_record_detail_layout_duet_layout );
		mDuetTypeTextView = (TextView) root.findViewById( R.id.my_record_detail_layout_duet_type_textview );
		mDuetStyleTextView = (TextView) root.findViewById( R.id.my_record_detail_layout_duet_style_textview );
		
		mMoreImageView = (ImageView) root.findViewById( R.id.my_record_detail_layout_more_imageview );
	}
	
	public void setData( SNSong data, E_DuetMode duetmode, int duetPartIndex )
	{
		mTitleTextView.setText( data.mSongName );
		mArtistTextView.setText( data.mArtist.mArtistName );
		
		// Only Solo hides the duet section; any other value, including null, shows it.
		if ( duetmode == E_DuetMode.Solo )
		{
			mDuetLayout.setVisibility( View.GONE );
		}
		else
		{
			mDuetLayout.setVisibility( View.VISIBLE );
			
			// The style text must be set first, because the type text is built from it through
			// LSA2.My.Record3. duetPartIndex is used only in this branch.
			Tool_App.setDuetPartText( mDuetStyleTextView, data, duetPartIndex );
			
			mDuetTypeTextView.setText( LSA2.My.Record3.get(mDuetStyleTextView.getText()));
		}
	}
	
	public void setMoreClickListener( OnClickListener onCli )
	{
		mMoreImageView.setOnClickListener( onCli );
	}
	
	public void showMore( boolean isShow )
	{
		// GONE removes the icon's space from the layout, not just its drawing.
		if ( isShow )
			mMoreImageView.setVisibility( View.VISIBLE );
		else
			mMoreImageView.setVisibility( View.GONE );
	}
}

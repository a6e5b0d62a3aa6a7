/*
 * Shows a song title and an artist line from an inflated layout. setTitle and setArtist each fill
 * one line, and setPart rewrites the artist line by combining its current text with a part name
 * through LSA2.Song.Mixing_Studio3. For that reason, setPart should be called after setArtist.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonMaruqeeText;
import com.sm1.EverySing.R;

public class SingingTitleAndArtistTextLayout extends FrameLayout
{
	public TextView titleView;
	public CommonMaruqeeText artistView;

	public SingingTitleAndArtistTextLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		titleView = null;
		artistView = null;
		// Sets its own params to full width and wrap-content height; a parent that adds this view
		// with other params replaces them.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View text = vi.inflate(R.layout.sing_option_actionbar_text_layout, this, false);
		addView(text);
		titleView = (TextView)text.findViewById(R.id.sing_option_main_layout_actionbar_layout_title_textview);
		artistView = (CommonMaruqeeText)text.findViewById(R.id.sing_option_main_layout_actionbar_layout_artist_textview);
		// The artist line is centred horizontally until setPart switches it to vertical centering.
		artistView.setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setArtist(String artist)
	{
		artistView.setText(artist);
	}
	
	public void setPart(String part)
	{
		// Reads back whatever the artist line shows now, so calling setPart twice feeds the
		// already combined text in again; an empty name is used when getText returns null.
		if (artistView.getText() != null)
		{
			String artistName = artistView.getText().toString();
			artistView.setText(LSA2.Song.Mixing_Studio3.get(artistName, part));
			artistView.setGravity(Gravity.CENTER_VERTICAL);
			artistView.setSelected(true);
		}
		else
		{
			artistView.setText(LSA2.Song.Mixing_Studio3.get("",part));
			artistView.setGravity(Gravity.CENTER_VERTICAL);
			artistView.setSelected(true);
		}
	}

	public void setTitle(String songName)
	{
		titleView.setText(songName);
		// Marking the title selected gives it the selected state a TextView needs for marquee
		// scrolling; setPart does the same for the artist line.
		titleView.setSelected(true);
	}
}

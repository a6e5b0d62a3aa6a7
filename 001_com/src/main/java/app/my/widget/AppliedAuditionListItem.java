/*
 * A list row for an applied audition. It inflates its row layout once, keeps the two text views as
 * public fields, and offers setters that write plain strings into them.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class AppliedAuditionListItem extends FrameLayout
{
    public TextView             titleTextView = null;
    public TextView       	  	dateTextView = null;
    
    public AppliedAuditionListItem(Context context)
    {
        super(context);
        
        LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the inflated row itself is returned and then added by hand.
        // The FrameLayout only wraps it.
        View localView = vi.inflate(R.layout.listview_item_my_applied_audition_layout, this, false);
        addView(localView);
        
        this.titleTextView = (TextView)localView.findViewById(R.id.listview_item_my_applied_audition_layout_title_textview);
        this.dateTextView = (TextView)localView.findViewById(R.id.listview_item_my_applied_audition_layout_date_textview);
    }
    
    public void setTitleText(String title)
	{
    	this.titleTextView.setText(title);
	}
    
    public void setSongTitleText(String songTitle)
	{
    	this.dateTextView.setText(songTitle);
	}

}

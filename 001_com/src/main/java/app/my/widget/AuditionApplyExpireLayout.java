/*
 * Inflates a layout with year, title, date and content text views and keeps each as a public field
 * for the owner to fill. The constructor holds no data of its own. It only looks the views up and
 * sets one fixed label.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class AuditionApplyExpireLayout extends FrameLayout
{
    public TextView           yearTextView                 = null;
    public TextView           titleTextView                = null;
    public TextView           releasedDateTextView                 = null;
    public TextView           endDateTextView                 = null;
    
    public TextView           smallTitleTextView          = null;
    public TextView           contentTextView             = null;
    public TextView			  contentMoreTextView             = null;
 
    public AuditionApplyExpireLayout(final Context context)
    {
        super(context);
        
        LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this with attachToRoot false, then added by hand, so localView stays
        // the layout root that the lookups below search.
        View localView = vi.inflate(R.layout.my_audition_apply_expire_layout, this, false);
        addView(localView);
        
        this.yearTextView = (TextView)localView.findViewById(R.id.my_audition_apply_expire_layout_year_textview);
        this.titleTextView = (TextView)localView.findViewById(R.id.my_audition_apply_expire_layout_title_textview);
        this.releasedDateTextView = (TextView)localView.findViewById(R.id.my_audition_apply_expire_layout_released_date_textview);
        // This label is a fixed literal set once here. The other fields show whatever the layout
        // defines until the owner sets them.
        this.releasedDateTextView.setText("발표일");
        this.endDateTextView = (TextView)localView.findViewById(R.id.my_audition_apply_expire_layout_end_date_textview);
        
        this.smallTitleTextView = (TextView)localView.findViewById(R.id.my_audition_apply_expire_layout_small_title_textview);
        this.contentTextView = (TextView)localView.findViewById(R.id.my_audition_apply_expire_layout_content_textview);
        this.contentMoreTextView = (TextView)localView.findViewById(R.id.my_audition_apply_expire_layout_content_more_textview);
    }
}

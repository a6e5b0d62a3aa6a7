/*
 * Click handler for one recording row that stores the row's SNUserRecorded as the screen's
 * userRecorded choice; a later click on another row replaces it, and nothing else happens.
 */
package app.my.listener;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyAuditionChoiceRecorded;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class RecordedSelectListener implements View.OnClickListener
{
    public final MyAuditionChoiceRecorded recorded;
    public final SNUserRecorded item;
    
    public RecordedSelectListener(MyAuditionChoiceRecorded recorded, SNUserRecorded item)
    {
        this.recorded = recorded;
        this.item = item;
    }
    
    @Override
    public void onClick(View v)
    {
        recorded.userRecorded = item;
    }
}

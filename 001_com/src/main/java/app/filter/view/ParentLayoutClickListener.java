/*
 * Click listener that holds a SingingOptionView and does nothing on click, though setting it still
 * makes a view clickable.
 */
package app.filter.view;

import android.view.View;

public class ParentLayoutClickListener implements View.OnClickListener
{
    private final SingingOptionView parentLayout;

    public ParentLayoutClickListener(SingingOptionView parentLayout)
    {
        this.parentLayout = parentLayout;
    }

    @Override
    public void onClick(View v)
    {
    }
}

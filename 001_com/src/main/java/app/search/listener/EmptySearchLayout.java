/*
 * Empty-data view for search results whose only customisation is returning R.drawable.ic_empty_02
 * as its image.
 */
package app.search.listener;

import android.content.Context;

import com.sm1.EverySing.Common.view.CommonEmptyDataLayoutParent;
import com.sm1.EverySing.R;

public class EmptySearchLayout extends CommonEmptyDataLayoutParent{
    public EmptySearchLayout(Context context) {
        super(context);
    }

    @Override
    public int getEmptyImageRes() {
        return R.drawable.ic_empty_02;
    }
}

// Helpers from StringUtils that take the app's own screens and views: kept apart so that StringUtils
// builds without those screens.
package app.util.text;

import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.core.JMString;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.sm1.EverySing.GNB05_My.view.DonationRewardView;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;

import java.util.HashMap;

public class ViewOutlines {
    public static float getDimensionPixels(ListViewItemSingMR item, int dimenId) {
        return item.getMLActivity().getResources().getDimension(dimenId);
    }

    public static View setTextAndFindRootView(JMString text, TextView textView, DonationRewardView donationRewardView, int id) {
        // The lookup runs under the root container of donationRewardView, not under textView.
        textView.setText(text.get());
        return donationRewardView.getRootContainer().findViewById(id);
    }

    public static Object getMapValueByParent(CommonEditTextParent commonEditTextParent, HashMap mMapSettings_Selected) {
        // Same Integer-key rule as StringUtils.getMapValueById.
        return mMapSettings_Selected.get(commonEditTextParent.getId());
    }

    /**
     * visibility must be View.VISIBLE, INVISIBLE or GONE. An id not under the root container
     * throws NullPointerException.
     */
    public static void setViewVisibility(ContestDetailActivity contestDetailActivity, int viewId, int visibility) {
        contestDetailActivity.getRootContainer().findViewById(viewId).setVisibility(visibility);
    }
}

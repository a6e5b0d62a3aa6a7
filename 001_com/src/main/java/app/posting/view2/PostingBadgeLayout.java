/*
 * Horizontal strip of posting badge icons with side padding and a fixed background. setBadges
 * keeps the given vector and rebuilds the children as one square ImageView per badge. Each image
 * is loaded through Manager_Glide when Tool_App.getBadgeDrawableAlt returns a resource, and is
 * left GONE when it returns 0.
 */
package app.posting.view2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPostingBadge;

public class PostingBadgeLayout extends LinearLayout {

    public JMVector<SNUserPostingBadge> badges = new JMVector<SNUserPostingBadge>();

    public PostingBadgeLayout(Context context) {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding((int) getResources().getDimension(R.dimen.common_left_right_padding), 0, (int) getResources().getDimension(R.dimen.common_left_right_padding), 0);

        setBackgroundColor(Tool_App.getCompatColor(getContext(), R.color.posting_contents_layout_bg_color));
    }

    public void setBadges(JMVector<SNUserPostingBadge> source) {
        // Stores the caller's vector itself; a null source throws at size().
        badges = source;

        removeAllViews();

        for (int i = 0; i < badges.size(); ++i) {
            ImageView aBadgeImage = new ImageView(getContext());
            int aBadgeImageSize = (int) getResources().getDimension(R.dimen.posting_badge_imageview_width_height);
            LinearLayout.LayoutParams aBadgeImageParams = new LinearLayout.LayoutParams(aBadgeImageSize, aBadgeImageSize);

            // The margin depends on index, not visible order: if the first badge is GONE, the next
            // visible one still starts with its left margin.
            if (i > 0) {
                aBadgeImageParams.leftMargin = (int) getResources().getDimension(R.dimen.posting_badge_imageview_left_margin);
            }

            int aBadgeDrawable = Tool_App.getBadgeDrawableAlt(badges.get(i).mUserPosting_Badge);
            if (aBadgeDrawable != 0)
                Manager_Glide.getInstance().loadResource(aBadgeImage, aBadgeDrawable, aBadgeImageSize, aBadgeImageSize);
            else aBadgeImage.setVisibility(View.GONE);

            // Hidden badges are still added, so the child count always equals badges.size().
            addView(aBadgeImage, aBadgeImageParams);
        }
    }
}

/*
 * Binds one hall-of-fame feed entry. The constructor inflates the layout through the inherited
 * createView and looks up the icon, the title and the badge container in mRootLayout.
 * setPeriodInfo picks an icon and a title colour for the period type and sets the title text, and
 * setBadges rebuilds the badge row from a list. Both setters use the views found in the
 * constructor, so they rely on that layout having been inflated with those ids.
 */
package app.town.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserPostingBadge;

public class TownHallOfFameItemView extends FeedPostItemLayout
{
    public ImageView icon = null;
    public TextView titleText = null;
    public FrameLayout badgesLayout = null;
    public TownHallOfFameItemView(Context context)
    {
        super(context);

        this.createView(R.layout.town_halloffame_postlist_feed);

        // The lookups are skipped when createView left no root layout, so all three fields stay
        // null, and the setters below dereference them.
        if(this.mRootLayout != null)
        {
            this.icon = (ImageView) this.mRootLayout.findViewById(R.id.town_halloffame_postlist_top_icon_imageview);
            this.titleText = (TextView) this.mRootLayout.findViewById(R.id.town_halloffame_postlist_top_text_textview);
            this.badgesLayout = (FrameLayout) this.mRootLayout.findViewById(R.id.listview_item_posting_badges_layout);
        }
    }
    public void setPeriodInfo(com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType fmaPeriod, String item)
    {
        // Each of the four period values maps to its own icon and colour. Any other value, null
        // included, leaves the icon and colour as they were set before.
        if(fmaPeriod == com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType.Half_First)
        {
            this.icon.setImageResource(R.drawable.town_honor_icon_03);
            this.titleText.setTextColor(Tool_App.getCompatColor(this.getContext(), R.color.font_common_ft19));
        }
        else if(fmaPeriod == com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType.Half_Second)
        {
            this.icon.setImageResource(R.drawable.town_honor_icon_02);
            this.titleText.setTextColor(Tool_App.getCompatColor(this.getContext(), R.color.font_common_ft20));
        }
        else if(fmaPeriod == com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType.Year)
        {
            this.icon.setImageResource(R.drawable.town_honor_icon_01);
            this.titleText.setTextColor(Tool_App.getCompatColor(this.getContext(), R.color.font_common_ft18));
        }
        else if(fmaPeriod == com.cyrerio.everysing.server.dbstr_enum.E_FamePeriodType.Promotion)
        {
            this.icon.setImageResource(R.drawable.town_honor_icon_04);
            this.titleText.setTextColor(Tool_App.getCompatColor(this.getContext(), R.color.font_common_ft17));
        }

        // A null title keeps the previous text rather than clearing it.
        if(item != null)
        {
            this.titleText.setText(item);
        }
    }
    public void setBadges(JMVector<SNUserPostingBadge> badges)
    {
        // Old badge views are removed first so repeated calls don't stack views. Visibility is not
        // reset here, so an empty list leaves the container visible or hidden as it was.
        this.badgesLayout.removeAllViews();

        ImageView badge = null;

        for(int i = 0; i < badges.size(); i++)
        {
            if (i == 0)
            {
                this.badgesLayout.setVisibility(View.VISIBLE);
            }

            // Only the first three entries become views; later entries pass through the loop with
            // no effect.
            if (i < 3) // 최대 3개만 보여준다.
            {
                int iconRes = Tool_App.getBadgeDrawableAlt(badges.get(i).mUserPosting_Badge);
                // A zero resource means there is no drawable for that badge, and the whole
                // container is hidden. Visibility is only set visible at index 0, so a zero at any
                // index hides the row, including the badges already added.
                if(iconRes != 0)
                {
                    badge = new ImageView(this.getContext());
                    badge.setImageResource(iconRes);
                }
                else
                {
                    badge = null;
                    this.badgesLayout.setVisibility(View.GONE);
                }

                if (badge != null)
                {
                    // The cast binds before the multiplication, so the margin is the truncated
                    // dimension times the index. With a 10.5 px dimension, badge 2 sits at 10 * 2
                    // = 20 px. Badges stack in the FrameLayout, each shifted by its index.
                    int leftMargin = (int)this.getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_HallOfFame_badges_left_margin) * i;
                    int width = (int)this.getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_HallOfFame_badges_width_height);
                    FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParam.gravity = Gravity.CENTER_VERTICAL;
                    layoutParam.leftMargin = leftMargin;
                    // Width and height both take the one square size dimension, which replaces the
                    // WRAP_CONTENT passed to the constructor.
                    layoutParam.height = width;
                    layoutParam.width = width;
                    badge.setLayoutParams(layoutParam);
                    this.badgesLayout.addView(badge);
                }
            }
        }
    }
}

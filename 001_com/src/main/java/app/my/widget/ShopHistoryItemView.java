/*
 * A row view for the item shop history list: it inflates the row layout, keeps its thumbnail,
 * name, expiration, badge and price views in public fields, and sets the expiration label once.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

public class ShopHistoryItemView extends FrameLayout {

    //  Instance
    public View rootView = null;
    /**
     * Each view field stays null until the constructor has inflated the layout and looked the view
     * up.
     */
    public ImageView thumbnailView = null;
    public TextView nameText = null;
    public TextView expirationText = null;
    public TextView expirationDateText = null;
    public ImageView priceIconView = null;
    public ImageView badgeView = null;
    public TextView priceText = null;

    public ShopHistoryItemView(Context context) {
        super(context);

        // Initialize views
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_shop_history_item_layout, this , false);
        // Inflating with this as parent but attachToRoot false applies the XML root's layout
        // params; the row is attached by addView at the end.
        thumbnailView = (ImageView) rootView.findViewById(R.id.item_shop_history_item_layout_thumbnail_imageview);
        nameText = (TextView) rootView.findViewById(R.id.item_shop_history_item_layout_item_name_textview);
        expirationText = (TextView) rootView.findViewById(R.id.item_shop_history_item_layout_expiration_textview);
        expirationDateText = (TextView) rootView.findViewById(R.id.item_shop_history_item_layout_expiration_date_textview);
        badgeView = (ImageView) rootView.findViewById(R.id.item_shop_history_item_layout_badge_imageview);
        priceIconView = (ImageView) rootView.findViewById(R.id.item_shop_history_item_layout_price_icon_imageview);
        priceText = (TextView) rootView.findViewById(R.id.item_shop_history_item_layout_price_textview);

        // Only the expiration label is filled here; the other views keep the layout's contents
        // until set through the fields.
        expirationText.setText(LSA2.My.Item_Shop47.get());
        addView(rootView);
    }
}

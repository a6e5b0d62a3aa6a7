/*
 * One item card of the score-effect shop. The constructor inflates the card and keeps its image,
 * badge, name, coin text and coin row in public fields, and setItemType shows the coin row for
 * coin-priced items.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemPriceType;

public class ShopScoreEffectItemView extends FrameLayout {

    public View rootView = null;
    public ImageView itemImage = null;
    public ImageView badgeImage = null;
    public TextView nameText = null;
    public TextView coinText = null;
    public LinearLayout coinLayout = null;


    public ShopScoreEffectItemView(Context context){
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Views are found on the inflated root before it is added, which works because
        // findViewById searches the detached root itself.
        rootView = inflater.inflate(R.layout.item_shop_score_effect_item_layout, this, false);

        itemImage = (ImageView)rootView.findViewById(R.id.item_shop_score_effect_item_img);
        badgeImage = (ImageView)rootView.findViewById(R.id.item_shop_score_effect_item_badge_imageview);
        nameText = (TextView)rootView.findViewById(R.id.item_shop_score_effect_item_name_textview);
        coinText = (TextView)rootView.findViewById(R.id.item_shop_score_effect_item_coin_textview);
        coinLayout = (LinearLayout)rootView.findViewById(R.id.item_shop_score_effect_coin_linear);

        addView(rootView);
    }

    /**
     * All and Coin show the coin row and Point hides it; null or any other type leaves the
     * visibility unchanged, so calling it again with such a value keeps the earlier state.
     */
    public void setItemType(E_ItemPriceType itemType){
        if(itemType == E_ItemPriceType.All){
            coinLayout.setVisibility(VISIBLE);
        }else if(itemType == E_ItemPriceType.Coin){
            coinLayout.setVisibility(VISIBLE);
        }else if(itemType == E_ItemPriceType.Point){
            coinLayout.setVisibility(GONE);
        }
    }
}

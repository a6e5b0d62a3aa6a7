/*
 * Holds the views of one tambourine purchase item. The constructor inflates the item layout, finds
 * the image, amount, bonus, price, purchase-history and seller-info texts and the buy button, and
 * adds the layout to fill this FrameLayout. Callers set the texts and the buy button's click
 * listener through the public fields.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class TambourineItemView extends FrameLayout {

    public ImageView itemImage;
    public TextView amountText;
    public TextView bonusText;
    public View buyButton;
    public TextView priceText;
    public TextView buyHistoryText;
    public TextView sellerInfoText;

    public TambourineItemView(Context context) {
        super(context, null, 0);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.item_shop_tambourine_item_layout, this, false);

        itemImage = (ImageView)contentView.findViewById(R.id.tambourine_item_img_iv);
        amountText = (TextView)contentView.findViewById(R.id.tambourine_item_amount_tv);
        bonusText = (TextView)contentView.findViewById(R.id.tambourine_item_bonus_tv);
        // Kept as a plain View, so only View methods such as setOnClickListener apply without a
        // cast.
        buyButton = contentView.findViewById(R.id.tambourine_item_buy_btn_tv);
        priceText = (TextView)contentView.findViewById(R.id.tambourine_item_price_tv);
        buyHistoryText = (TextView)contentView.findViewById(R.id.tambourine_item_buy_history_info_tv);
        sellerInfoText = (TextView)contentView.findViewById(R.id.tambourine_item_seller_info_tv);

        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

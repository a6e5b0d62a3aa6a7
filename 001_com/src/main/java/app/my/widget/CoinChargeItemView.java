/*
 * Holds the views of one coin-charge item. The constructor inflates the item layout and finds the
 * image, coin, bonus, price and purchase-history texts plus the buy button, leaving them in public
 * fields for the caller to fill and wire.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class CoinChargeItemView extends FrameLayout {

    // ui
    public View rootView = null;
    public TextView coinText = null;
    public TextView bonusText = null;
    public View buyButton = null;
    public TextView cashText = null;
    public TextView buyHistoryText = null;
    public ImageView itemImage = null;

    public CoinChargeItemView(Context context){
        super(context, null, 0);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the inflated view is added once, below, with MATCH_PARENT
        // width and height and fills this FrameLayout.
        rootView = inflater.inflate(R.layout.my_coin_charge, this, false);

        itemImage = (ImageView) rootView.findViewById(R.id.coin_item_img_iv);
        coinText = (TextView) rootView.findViewById(R.id.my_coin_charge_coin_tv);
        bonusText = (TextView) rootView.findViewById(R.id.my_coin_charge_coin_bonus_tv);
        buyButton = rootView.findViewById(R.id.my_coin_charge_coin_buy_btn_ll);
        cashText = (TextView) rootView.findViewById(R.id.my_coin_charge_coin_cash_tv);
        buyHistoryText  = (TextView) rootView.findViewById(R.id.coin_item_buy_history_info_tv);

        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

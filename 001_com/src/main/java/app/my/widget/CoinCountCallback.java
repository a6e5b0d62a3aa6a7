/*
 * Loading callback that, once coin info has loaded, writes the user's coin count into the shop
 * item's text view as bold, comma-grouped digits.
 */
package app.my.widget;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB05_My.view.ItemShopCoin;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNCoinInfo;

import java.text.DecimalFormat;

public class CoinCountCallback extends LoadingCallback {

    //  Instance
    public final ItemShopCoin coin;

    public CoinCountCallback(ItemShopCoin coin) {
        this.coin = coin;
    }

    @Override
    public void onComplete(boolean bSuccess, MLContent_Loading content) {
        // Reads the presenter's coinInfo when the callback runs, whatever bSuccess is, so coinInfo
        // must be set by then.
        SNCoinInfo info = coin.presenter.coinInfo;
        // "###,###" groups thousands, so 1234567 becomes "1,234,567".
        DecimalFormat format = new DecimalFormat("###,###");
        String countStr = format.format(info.mCoin);
        SpannableStringBuilder builder = new SpannableStringBuilder(countStr);
        // A string's index within itself is 0, so the bold span covers the whole text.
        int start = countStr.indexOf(countStr);
        int end = start + countStr.length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        coin.itemCountText.setText(builder);
    }
}

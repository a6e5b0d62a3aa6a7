/*
 * RecyclerView adapter that lists tambourine history rows. Each row is inflated from
 * my_coin_item_layout and filled with the formatted insert date, the content as plain text and the
 * display amount. The list lives in the public items field, and the row count follows it directly,
 * so after items changes the adapter must be notified before the RecyclerView shows the change.
 */
package app.my.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.text.StringUtils;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNTambourineHistory;

/**
 * Lists tambourine history rows.
 */
public class CoinHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public JMVector<SNTambourineHistory> items;

	/**
	 * The list starts empty and the given histories are added through JMVector.add.
	 */
	public CoinHistoryAdapter(Context context, JMVector<SNTambourineHistory> histories) {
		this.items = new JMVector<>();
		this.items.add(histories);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Position indexes items directly, so it must stay below getItemCount().
		SNTambourineHistory history = items.get(position);
		// The cast holds only for holders built by onCreateViewHolder().
		CoinHistoryHolder itemHolder = (CoinHistoryHolder)holder;
		// The insert time is shown as year, month and day through Tool_App.formatYearMonthDay.
		itemHolder.dateView.setText(Tool_App.formatYearMonthDay(history.mDateTime_Insert));
		itemHolder.titleView.setText(history.mContent);
		itemHolder.pointView.setText(history.mAmount_Display);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
		View view = StringUtils.inflateView(viewgroup, R.layout.my_coin_item_layout, viewgroup, false);
		return new CoinHistoryHolder(view);
	}

	/**
	 * Finds the three text views once per holder, so binding only sets text. The ids come from the
	 * shared my_coin_item_layout.
	 */
	public class CoinHistoryHolder extends RecyclerView.ViewHolder {

		public TextView dateView;
		public TextView titleView;
		public TextView pointView;

		public CoinHistoryHolder(View view) {
			super(view);
			dateView = ((TextView) view.findViewById(R.id.my_star_item_date_textview));
			titleView = ((TextView) view.findViewById(R.id.my_star_item_title_textview));
			pointView = ((TextView) view.findViewById(R.id.my_star_item_point_textview));
		}
	}
}

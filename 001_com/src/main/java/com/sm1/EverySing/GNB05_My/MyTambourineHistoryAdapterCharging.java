/*
 * RecyclerView adapter for charging history entries, each shown in my_coin_item_layout as a date,
 * a plain-text content line and a display amount. It keeps its own list, which the constructor and
 * changeList fill from the given entries. changeList replaces every row and redraws them all,
 * while addItems appends a page and reports only the inserted range.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNTambourineHistory;

public class MyTambourineHistoryAdapterCharging extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JMVector<SNTambourineHistory> mItemList;
    private Context mContext = null;

    public MyTambourineHistoryAdapterCharging(Context context , JMVector<SNTambourineHistory> itemList){
        this.mContext = context;
        this.mItemList = new JMVector<SNTambourineHistory>();
        // The adapter owns this list, and later changes go through changeList or addItems so the
        // RecyclerView is notified.
        this.mItemList.add(itemList);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_coin_item_layout, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);

        return mViewHolder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes the owned list directly, so it must be below getItemCount.
        final SNTambourineHistory tPointHistory = mItemList.get(position);

        ViewHolder mViewHolder = (ViewHolder)holder;
        mViewHolder.mDate.setText(Tool_App.getJMDateSlashFormat(tPointHistory.mDateTime_Insert));

        // The content is set as plain text, unlike the using adapter, which parses it as HTML.
        mViewHolder.mTitle.setText(tPointHistory.mContent);
        mViewHolder.mPoint.setText(tPointHistory.mAmount_Display);
    }

    @Override public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Used for a full reload: every row is replaced and notifyDataSetChanged redraws them all.
     */
    public void changeList(JMVector<SNTambourineHistory> itemList){
        mItemList.clear();
        mItemList.add(itemList);
        notifyDataSetChanged();
    }

    public void addItems(JMVector<SNTambourineHistory> itemList){

        // An empty page changes nothing and sends no notification.
        if (itemList.size() <= 0)
        {
            // DO NOTHING
            return;
        }

        // The first page into an empty adapter takes the full-reload path instead of a range
        // insert.
        if (mItemList.size() <= 0)
        {
            changeList(itemList);
            return;
        }

        mItemList.add(itemList);

        // For example, 20 rows plus a page of 10 gives 30, so the notice covers positions 20 to
        // 29.
        notifyItemRangeInserted(mItemList.size() - itemList.size(), itemList.size());
    }

    /**
     * Holds the three text views of one row, looked up once when the row view is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mDate;
        private TextView mTitle;
        private TextView mPoint;

        public ViewHolder(View view) {
            super(view);

            mDate = (TextView)view.findViewById(R.id.my_star_item_date_textview);
            mTitle = (TextView)view.findViewById(R.id.my_star_item_title_textview);
            mPoint = (TextView)view.findViewById(R.id.my_star_item_point_textview);
        }
    }

}

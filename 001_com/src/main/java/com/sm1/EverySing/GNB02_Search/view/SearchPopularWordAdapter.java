/*
 * Feeds a RecyclerView with popular search words, one numbered row each. onCreateViewHolder
 * inflates the row layout, and the ViewHolder looks up its wrapper, number and title views.
 * onBindViewHolder fills them from the word at that position and makes a tap log an analytics
 * event and pass the word to the listener. The item list given to the constructor is the one
 * shown, and getItemCount follows its size.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB02_Search.listener.IInputSearchWordListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class SearchPopularWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private JMVector<SNSearchWord> mItemList = new JMVector<>();
    private IInputSearchWordListener mListener = null;

    public SearchPopularWordAdapter(Context context, JMVector<SNSearchWord> itemList, IInputSearchWordListener listener) {
        this.mContext = context;
        this.mItemList = itemList;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View MyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_search_recommend_word_popular, parent, false);
        return new ViewHolder(MyView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;

        SNSearchWord item = mItemList.get(position);
        // Final local so the anonymous click listener can capture the word bound at this position;
        // rebinding the holder replaces the listener.
        final SNSearchWord popular = item;

        // The rank shown to the user is one-based, so position 0 displays 1.
        itemHolder.mNum.setText(String.valueOf(position+1));
        itemHolder.mTitle.setText(popular.mSearchWord);

        itemHolder.mWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before the listener is called, labelled with the
                // word text.
                Manager_FAnalytics.sendEvent("search_popular", popular.mSearchWord);
                mListener.setWord(popular);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mWrapper;
        private TextView mNum, mTitle;

        public ViewHolder(View v) {
            super(v);

            mWrapper = (RelativeLayout) v.findViewById(R.id.listview_item_search_recommend_word_popular_wrapper);
            mNum = (TextView) v.findViewById(R.id.listview_item_search_recommend_word_popular_num);
            mTitle = (TextView) v.findViewById(R.id.listview_item_search_recommend_word_popular_txt);
        }
    }
}

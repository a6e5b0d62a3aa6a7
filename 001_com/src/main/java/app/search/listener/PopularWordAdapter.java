/*
 * Feeds a RecyclerView with ranked search words. onCreateViewHolder inflates the popular-word row
 * layout, and PopularWordViewHolder caches its wrapper and two text views. onBindViewHolder fills
 * a row from the words list and wires its click. A click logs the word under "search_popular" and
 * hands the SNSearchWord to the SearchWordReceiver given to the constructor, so the list and the
 * receiver are the only state the rows share.
 */
package app.search.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.search.callback.SearchWordReceiver;
import app.util.text.StringUtils;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class PopularWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public JMVector<SNSearchWord> words = new JMVector<>();
    public SearchWordReceiver wordListener = null;

    public PopularWordAdapter(Context context, JMVector<SNSearchWord> words, SearchWordReceiver wordListener) {
        this.words = words;
        this.wordListener = wordListener;
    }

    @Override
    public int getItemCount() { return words.size(); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a PopularWordViewHolder.
        PopularWordViewHolder pw = (PopularWordViewHolder)holder;
        final SNSearchWord word = words.get(i);

        // Rank is 1-based: position 0 shows "1" and position 9 shows "10".
        pw.numberText.setText(String.valueOf(i + 1));
        pw.wordText.setText(word.mSearchWord);
        // A new listener is set on every bind so that a recycled row never keeps its previous
        // word. wordListener is called without a null check, so the adapter must be given a
        // receiver.
        pw.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEventWithParam("search_popular", word.mSearchWord);
                PopularWordAdapter.this.wordListener.setWord(word);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = StringUtils.inflateView(parent, R.layout.listview_item_search_recommend_word_popular, parent, false);

        return new PopularWordViewHolder(convertView);
    }

    public class PopularWordViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout wrapper;
        public TextView numberText, wordText;

        public PopularWordViewHolder(@NonNull View itemView) {
            super(itemView);

            wrapper = itemView.findViewById(R.id.listview_item_search_recommend_word_popular_wrapper);
            numberText = itemView.findViewById(R.id.listview_item_search_recommend_word_popular_num);
            wordText = itemView.findViewById(R.id.listview_item_search_recommend_word_popular_txt);
        }
    }
}

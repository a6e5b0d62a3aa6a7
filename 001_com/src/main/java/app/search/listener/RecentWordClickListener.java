/*
 * Turns a tap on a recent-search row into a search. It rebuilds an SNSearchWord from the tapped
 * view's text, logs it as "search_history" and passes it to the owning RecentWordLayout's
 * receiver.
 */
package app.search.listener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsEvents;
import com.cyrerio.everysing.server.structure.SNSearchWord;

/**
 * 최근 검색어 클릭시
 */
public class RecentWordClickListener implements View.OnClickListener {
    @NonNull
    public final RecentWordLayout recentWordLayout;

    public RecentWordClickListener(@NonNull RecentWordLayout recentWordLayout) {
        this.recentWordLayout = recentWordLayout;
    }

    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        // With no receiver set on the layout, the tap does nothing, not even the analytics log.
        if (recentWordLayout.wordListener != null) {
            String sTag = tv.getText().toString();

            SNSearchWord word = new SNSearchWord();
            word.mSearchWord = sTag;

            // 검색어 로깅
            AnalyticsEvents.logEventWithParam("search_history", sTag);
            // 최근 검색어
            recentWordLayout.wordListener.setWord(word);
        }
    }
}

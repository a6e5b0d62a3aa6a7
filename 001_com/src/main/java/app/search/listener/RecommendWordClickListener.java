/*
 * Click handler for a recommended or popular word, holding the word and its type fixed at
 * construction. On a tap it logs the word under an event chosen by type and passes it to the
 * owning RecommendWordLayout's receiver.
 */
package app.search.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsEvents;
import com.cyrerio.everysing.server.structure.E_SearchWordType;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class RecommendWordClickListener implements View.OnClickListener {
    @NonNull
    public final RecommendWordLayout owner;
    @NonNull
    public final E_SearchWordType type;
    @NonNull
    public final SNSearchWord word;

    public RecommendWordClickListener(@NonNull RecommendWordLayout owner,
                               @NonNull E_SearchWordType type,
                               @NonNull SNSearchWord word) {
        this.owner = owner;
        this.type = type;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        // Nothing is logged or sent until the layout has a receiver. Popular maps to
        // "search_popular" and every other type maps to "search_recommended".
        if (owner.wordListener != null) {
            // 인기 / 추천 검색어 로깅
            if (type == E_SearchWordType.Popular)
                AnalyticsEvents.logEventWithParam("search_popular", word.mSearchWord);
            else
                AnalyticsEvents.logEventWithParam("search_recommended", word.mSearchWord);

            owner.wordListener.setWord(word);
        }
    }
}

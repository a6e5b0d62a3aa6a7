/*
 * Sends a tapped related word as a search. It copies the view's text into a new SNSearchWord, logs
 * it as "search_related" and hands it to the owning RelatedWordLayout's receiver. It does nothing
 * while that receiver is null.
 */
package app.search.listener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsEvents;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class RelatedWordClickListener implements View.OnClickListener {
    @NonNull
    public final RelatedWordLayout owner;

    public RelatedWordClickListener(@NonNull RelatedWordLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        if (owner.wordListener != null) {
            // The text is read back from the view, so the HTML markup that setRelatedWords
            // rendered is not part of it.
            String tag = tv.getText().toString();
            SNSearchWord word = new SNSearchWord();
            word.mSearchWord = tag;
            // 검색어 로깅
            AnalyticsEvents.logEventWithParam("search_related",tag);
            owner.wordListener.setWord(word);
        }
    }
}

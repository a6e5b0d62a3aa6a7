/*
 * Checks two rules of ContestRankRowAdapter. getItemCount reports zero before any rows are set and
 * never more than two rows, however many rankRows holds. getDateText reads the first row and gives
 * null when that row holds no postings.
 */
package app.contest.ui;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Contest detail's daily ranking: at most two rows of three are shown, and the date comes from the first posting.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContestRankRowAdapterTest {
    @Test
    public void rowsAreCappedAtTwo() {
        ContestRankRowAdapter adapter = new ContestRankRowAdapter(true);
        // No rows assigned yet counts as zero items.
        assertEquals(0, adapter.getItemCount());
        List<ContestRankRowAdapter.RankRow> rows = new ArrayList<>();
        // Five rows of one posting each, but the count below is 2, not 5.
        for (int i = 0; i < 5; i++) rows.add(new ContestRankRowAdapter.RankRow<>(Collections.singletonList(new SNContestUserPostingRank())));
        adapter.rankRows = rows;
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void emptyFirstRowHasNoDate() {
        ContestRankRowAdapter adapter = new ContestRankRowAdapter(false);
        adapter.rankRows = new ArrayList<>();
        // The first row exists but its posting list is empty, so there is no posting to take a
        // date from.
        adapter.rankRows.add(new ContestRankRowAdapter.RankRow<>(new ArrayList<SNContestUserPostingRank>()));
        assertNull(adapter.getDateText());
    }
}

/*
 * Toggles the ordered chart's options panel, using the chart's pending flag to tell whether the
 * panel is open.
 */
package app.sing.mykaraoke;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartOrdered;

/**
 * Opens or closes the sorting options of the ordered chart
 */
public class GenderFilterClickListener implements View.OnClickListener {
    public final SingPopularChartOrdered chart;

    public GenderFilterClickListener(SingPopularChartOrdered popularChartOrdered) {
        chart = popularChartOrdered;
    }

    @Override
    public void onClick(View view) {
        // When pending is true, the panel is shown and the dropdown is selected. This click hides
        // both and clears the flag, and the else branch does the reverse.
        if(chart.pending) {
            chart.pending = false;
            chart.sortingDropdown.setSelected(false);
            chart.orderedLayout.setVisibility(View.GONE);
        } else {
            chart.pending = true;
            chart.sortingDropdown.setSelected(true);
            chart.orderedLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Picks female in the ordered chart's options by selecting the woman text, deselecting the man
 * text and setting gender to "F".
 */
package app.sing.mykaraoke;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartOrdered;

public class FemaleChartClickListener implements View.OnClickListener {
    public final SingPopularChartOrdered chart;

    public FemaleChartClickListener(SingPopularChartOrdered popularChartOrdered) {
        chart = popularChartOrdered;
    }

    @Override
    public void onClick(View view) {
        chart.womanTextView.setSelected(true);
        chart.manTextView.setSelected(false);
        // Only the pending choice changes, and nothing reloads until the apply listener runs.
        chart.gender = "F";
    }
}

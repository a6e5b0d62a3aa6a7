/*
 * Picks male in the ordered chart's options by selecting the man text, deselecting the woman text
 * and setting gender to "M".
 */
package app.sing.mykaraoke;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartOrdered;

public class MaleChartClickListener implements View.OnClickListener {
    public final SingPopularChartOrdered chart;

    public MaleChartClickListener(SingPopularChartOrdered popularChartOrdered) {
        chart = popularChartOrdered;
    }

    @Override
    public void onClick(View view) {
        chart.manTextView.setSelected(true);
        chart.womanTextView.setSelected(false);
        // Only the pending choice changes, and nothing reloads until the apply listener runs.
        chart.gender = "M";
    }
}

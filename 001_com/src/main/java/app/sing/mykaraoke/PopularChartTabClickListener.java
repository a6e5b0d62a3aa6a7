/*
 * Handles a tap on an age tab of SingPopularChartOrdered. It finds the tab whose tag matches the
 * clicked view's tag, moves the selected state from the previous tab to that one, and updates the
 * chart's saved index, selected index and age group.
 */
package app.sing.mykaraoke;

import android.view.View;

import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartOrdered;

/**
 * Popular chart 의 tab 클릭 시 동작.
 */
public class PopularChartTabClickListener implements View.OnClickListener {
    public final SingPopularChartOrdered chart;

    public PopularChartTabClickListener(SingPopularChartOrdered chart) {
        this.chart = chart;
    }

    @Override
    public void onClick(View view) {
        for(int i = 0; i < this.chart.ageTextViews.length; i++)
        {
            // Tags are compared by their string form. The first match wins, and when no tab
            // matches, nothing in the chart changes.
            if(view.getTag().toString().equals(this.chart.ageTextViews[i].getTag().toString()))
            {
                // The old selection is copied to savedIndex before selectedAgeIndex is
                // overwritten, so it can be deselected next.
                this.chart.savedIndex = this.chart.selectedAgeIndex;

                this.chart.ageTextViews[this.chart.savedIndex].setSelected(false);
                this.chart.ageTextViews[i].setSelected(true);

                // This must be updated before the age group is worked out from it; for example,
                // the third tab (i = 2) gives (2 + 1) * 10 = 30.
                this.chart.selectedAgeIndex = i;

                // 선택한 tab 위치로 연령대 계산 (10, 20, ...)
                this.chart.ageGroup = (chart.selectedAgeIndex + 1) * 10;
                break;
            }
        }
    }
}

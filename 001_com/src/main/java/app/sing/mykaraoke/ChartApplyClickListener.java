/*
 * Handles the apply button of the ordered chart's options. It turns the pending age group and
 * gender into dropdown text, saves both as preferences, closes the options panel and reloads the
 * list.
 */
package app.sing.mykaraoke;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB03_Sing.view.SingPopularChartOrdered;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import app.analytics.AnalyticsEvents;

/**
 * Stores the chosen age group and gender, closes the options and reloads the chart
 */
public class ChartApplyClickListener implements View.OnClickListener {

    public final SingPopularChartOrdered chart;

    public ChartApplyClickListener(SingPopularChartOrdered popularChartOrdered) {
        chart = popularChartOrdered;
    }

    @Override
    public void onClick(View view) {
        String agegroupText = LSA2.Sing.Popular_Chart9.get(chart.ageGroup);
        // Any gender other than "M" takes Popular_Chart7 here and "female" in the analytics value
        // below.
        String genderText = chart.gender == "M" ? LSA2.Sing.Popular_Chart6.get() : LSA2.Sing.Popular_Chart7.get();
        String dropdownText = agegroupText + " " + genderText;
        Manager_Pref.C1SingTop100_LastAgeGroup.set(chart.ageGroup);
        Manager_Pref.C1SingTop100_LastGender.set(chart.gender);
        chart.sortingDropdown.setSortingTextViewText(dropdownText);
        chart.orderedLayout.setVisibility(View.GONE);
        chart.sortingDropdown.setSelected(false);
        // Clearing pending keeps GenderFilterClickListener in step, so its next click opens the
        // panel again.
        chart.pending = false;
        // The event value joins the gender word and the age group with an underscore, so "M" gives
        // "male_" followed by the age group.
        AnalyticsEvents.logEventWithParam("sing_accompaniment_chart_custom", (chart.gender == "M" ? "male" : "female") + "_" + chart.ageGroup);
        chart.reloadList();
    }
}

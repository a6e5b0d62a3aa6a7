/*
 * Forwards tab bar selections to PopularChartTabLayout. setItemChecked switches the shown chart,
 * and selectPage is ignored.
 */
package app.sing.mykaraoke;

import app.network.callback.PositionListener;

public class PopularChartTabListener implements PositionListener {
    public final PopularChartTabLayout tabLayout;

    public PopularChartTabListener(PopularChartTabLayout popularChartTabLayout) {
        tabLayout = popularChartTabLayout;
    }

    @Override
    public void setItemChecked(int i, boolean b) {
        PopularChartTabLayout.selectTab(tabLayout, i);
    }

    @Override
    public void selectPage(int i) {

    }
}

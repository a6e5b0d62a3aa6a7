/*
 * Passes tab bar selections to SingTabLayout. setItemChecked selects tab i, and selectPage does
 * nothing.
 */
package app.sing.mykaraoke;

import app.network.callback.PositionListener;

public class SingTabListener implements PositionListener {
    public final SingTabLayout tabLayout;

    public SingTabListener(SingTabLayout singTabLayout) {
        tabLayout = singTabLayout;
    }

    @Override
    public void setItemChecked(int i, boolean b) {
        SingTabLayout.selectTab(tabLayout, i);
    }

    @Override
    public void selectPage(int i) {

    }
}

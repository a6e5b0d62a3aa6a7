package com.sm1.EverySing.Common.listener;

import app.network.callback.PositionListener;

/**
 * onClickTab reports a tap on a tab; selectedTabIndex selects one, with bAnim choosing whether to
 * animate.
 */
public interface ITabSelectedListener extends PositionListener {
    public abstract void onClickTab(int nIndex);

    public abstract void selectedTabIndex(int nIndex, boolean bAnim);

    /** A tap on the tab that is already selected. */
    @Override
    default void selectPage(int iPosition) { onClickTab(iPosition); }

    /** A tab was selected (or refused, when disabled). */
    @Override
    default void setItemChecked(int iPosition, boolean isChecked) { if (isChecked) selectedTabIndex(iPosition, true); }
}

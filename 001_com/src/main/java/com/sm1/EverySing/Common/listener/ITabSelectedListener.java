package com.sm1.EverySing.Common.listener;

/**
 * onClickTab reports a tap on a tab; selectedTabIndex selects one, with bAnim choosing whether to
 * animate.
 */
public interface ITabSelectedListener {
    public abstract void onClickTab(int nIndex);

    public abstract void selectedTabIndex(int nIndex, boolean bAnim);
}

package com.sm1.EverySing.GNB05_My.listener;

/**
 * VIP 상태가 변화했을 때를 검출하기 위한 리스너.
 */
public interface OnVIPStateChangeListener {
    /**
     * Called whenever the VIP state changes, so screens can refresh.
     */
    void OnStateChanged();
}

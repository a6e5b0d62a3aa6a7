package com.sm1.EverySing.GNB05_My.listener;

/**
 *  VIP 혜택보기를 누르면 구매 탭으로 강제이동 시키기 위한 리스너.
 */
public interface OnVIPSetTabPurchaseListener {
    /**
     * Called to force the purchase tab to open from the VIP benefits view.
     */
    void onSetTab();
}

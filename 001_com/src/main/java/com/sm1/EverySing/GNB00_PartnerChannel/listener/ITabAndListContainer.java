/*
 * Contract for a view with a main tab and a list that can be switched, paged, observed and
 * cleared.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.listener;

import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;

public interface ITabAndListContainer
{
    void setMainTabContent(int position);
    void setListCompleteListener(OnConnectCompleteListener listener);
    void loadMoreListData();
    void clear(boolean isEvent);
}

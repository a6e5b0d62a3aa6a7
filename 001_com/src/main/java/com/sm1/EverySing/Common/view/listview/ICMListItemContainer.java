/*
 * Contract a list widget offers to its row controllers and to CMListItemViewWrapper: item access
 * by position and count, data-change and scroll commands, the scroll-listener hook used by the
 * entry animator, the owning MLContent, item click and focus requests, and a stored drop-down
 * position.
 */
package com.sm1.EverySing.Common.view.listview;

import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.ml.MLContent;

public                     interface                    ICMListItemContainer {
    void     scrollToTop();
    void     setOnScrollListener(AbsListView.OnScrollListener onScrollListener);
    void     destroyListView();

    void    notifyDataSetChanged();
    void    scrollToBottom();
    void    removeItem(Object object);
    Object      getItem(int position);
    int         getItemCount();


    MLContent       getMLContent();

    boolean         isGetting();

    void            requestFocus(CMListItemViewParent<?, ? extends View> viewParent);
    void            onClick_Item(int position);


    int             getDropDownedPosition();
    void            setDropDownedPosition(int index);


}

/*
 * Base for partner channel screens: builds a title bar, a banner image and a frame holding a
 * pull-to-refresh list with a tab strip laid over it. The strip appears once the list scrolls past
 * the tab row. Subclasses supply data through the abstract methods. Whenever the list sets a row
 * view it asks bindItemView whether that row is the tab row; on true the next position becomes
 * scrollTargetPosition and the subclass's list presenter receives refreshCallback, which ends the
 * refresh and updates the load-more state. Taps on the strip come back into setItemChecked, which
 * forwards the index and scrolls.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import com.sm1.EverySing.lib.Tool_App;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLListViewParent;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.network.callback.LoadingCallback;
import app.network.callback.PositionListener;
import app.membership.apply.callback.ApplyFormListener;
import app.core.ContentStack;

public abstract class PartnerChannelParent extends MLContent_Loading implements PositionListener {

    public TitleBarLayout titleBar = null;

    /**
     * Created in on0Create with refresh from both ends; the subclass methods all use it, so none
     * may run before on0Create.
     */
    public MLPullListView listView = null;

    /**
     * Added to the same FrameLayout after the list, so it is drawn over the list at its top; it
     * starts hidden.
     */
    public CommonScrollTabLayout tabLayout = null;

    public FrameLayout contentContainer = null;

    public int scrollTargetPosition = -1;   // 탭 노출 시점을 결정해주는 좌표.
    /**
     * Main tab index, assigned at the end of setItemChecked.
     */
    public int selectedTab = 0;
    /**
     * Used for sub-tabs inside the content row: it only records selectedSubTab and ignores page
     * selection.
     */
    public PositionListener tabListener = new PositionListener() {
        @Override
        public void setItemChecked(int position, boolean isFromOwnerView) {
            selectedSubTab = position;
        }

        @Override
        public void selectPage(int tab) {

        }
    };
    /**
     * Read by subclasses when choosing load-more flags and building the content row.
     */
    public int selectedSubTab = 0;
    /**
     * Given to the list presenter on each bind; its onComplete stops the pull indicator and then
     * recomputes the load-more state.
     */
    public LoadingCallback refreshCallback = null;

    /**
     * Added to the root ahead of the content container; subclasses size and fill it.
     */
    public ImageView bannerView = null;

    @Override
    public void on0Create() {
        super.on0Create();

        this.titleBar = new TitleBarLayout(getMLActivity())
                .setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back button pops this screen off the content stack.
                        ContentStack.popContent();
                    }
                })
                .setTitleText(getChannelTitle())
                .setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE);
        this.setTitleBar(this.titleBar);


        this.bannerView = new ImageView(getMLActivity());
        getRoot().addView(this.bannerView);

        this.contentContainer = new FrameLayout(getMLActivity());
        getRoot().addView(this.contentContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        this.listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        this.contentContainer.addView(this.listView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        this.tabLayout = new CommonScrollTabLayout(getMLActivity());

        // When the CZZ_Test_Mr preference is set, the tab items are set with an extra FALSE
        // argument.
        if(Manager_Pref.CZZ_Test_Mr.get()){
            this.tabLayout.setTabItems(this.getTabTitles(),Boolean.FALSE);
        } else {
            this.tabLayout.setTabItems(this.getTabTitles());
        }

        // The screen listens to its own strip, so a tap arrives in setItemChecked.
        this.tabLayout.setTabSelectedListener(this);
        this.tabLayout.initTab(selectedTab);
        this.tabLayout.setBackgroundColor(Color.WHITE);
        this.tabLayout.setInnerLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) getMLActivity().getResources().getDimension(R.dimen.partner_channel_promotion_main_tab_height)));
        // Stays hidden until the scroll listener finds the tab row scrolled past.
        this.tabLayout.setVisibility(View.GONE);
        this.contentContainer.addView(this.tabLayout);


        this.refreshCallback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isWriteCache, MLContent_Loading aMLContent_Loading) {
                listView.onRefreshComplete();
                updateLoadMoreState();
            }
        };

        //스크롤 리스너 탭 활성/비활성 처리
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // If the tab row binds at position 2, the target is 3 and the strip shows once
                // firstVisibleItem reaches 3, hiding again when scrolled back; while the target is
                // -1 it never shows.
                if(scrollTargetPosition >= 0 && firstVisibleItem >= scrollTargetPosition){
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });

        this.listView.setItemChangedListener(new MLListViewParent.OnListItemChangedListener() {
            @Override
            public void onSetedItemView(View aListItemView, int position) {
                // Null views are skipped, so bindItemView only ever sees real rows.
                if (aListItemView == null) {
                    return;
                }

                boolean isBind = bindItemView(listView.getItem(position), aListItemView);

                // bindItemView must make getListPresenter non-null before returning true, since it
                // is called here without a check; this runs on every bind of that row, so
                // refreshCallback is passed again each time.
                if(isBind){
                    scrollTargetPosition = position+1;  //탭 좌표 저장
                    getListPresenter().onStateChanged(refreshCallback);
                }
            }
        });
        this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always does a full reload, never a background one.
                reloadContents(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up is handed to the tab-body presenter instead of reloading the screen.
                // Before the tab item is bound there is nothing to reset, so the indicator stops here.
                if (getListPresenter() != null) getListPresenter().onReset();
                else listView.onRefreshComplete();
            }
        });
    }

    @Override
    public void on9Destroy() {

        // The list is torn down before the base class's destroy runs.
        if (this.listView != null) {
            this.listView.destroyListView();
        }

        super.on9Destroy();
    }

    @Override
    public void onRefreshContents(int aRefreshType, Object... aObject) {
        super.onRefreshContents(aRefreshType, aObject);

        switch (aRefreshType) {
            // Favorite folder and file changes only redraw the existing rows; nothing is
            // refetched.
            case Tool_App.RefreshContents_FavoriteFolderChanged:
                listView.notifyDataSetChanged();
                break;
            case Tool_App.RefreshContents_FavoriteFileChanged:
                listView.notifyDataSetChanged();
                break;
            // Refresh type -100 leads to a background reload, unlike the full reload a pull-down
            // does.
            case -100:
                reloadContents(true);
                break;
        }
    }

    /**
     * Called with false on pull-down and with true for refresh type -100.
     */
    public abstract void reloadContents(boolean isBackgroundRefresh);
    public abstract void updateLoadMoreState();
    public abstract boolean bindItemView(Object aListItem, View aListItemView);
    public abstract String[] getTabTitles();
    public abstract ApplyFormListener getListPresenter();
    public abstract String getChannelTitle();

    @Override
    public void setItemChecked(int position, boolean isFromOwnerView) {
        if (position != tabLayout.getTabIndex()) {
            this.tabLayout.initTab(position);
        }

        if (getListPresenter() != null) {
            getListPresenter().onIndexSelected(position);
        }

        listView.scrollToItemTopPosition(scrollTargetPosition);
        selectedTab = position;
    }

    @Override
    public void selectPage(int page) {
        listView.scrollToItemTopPosition(scrollTargetPosition);
    }

}

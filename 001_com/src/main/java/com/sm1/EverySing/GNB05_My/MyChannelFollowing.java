/*
 * Shows a paged list of the users a channel follows. The list is backed by a shared
 * UserInfoPresenter that holds the request message, the followings gathered so far and the size of
 * the last reply. loadFollowing builds a LoadingCallback. When offline it fails at once; otherwise
 * it sends the presenter's JMM_User_Following_Get_List through FollowingListResultListener. On
 * completion, the callback appends only the rows from the newest reply. Pull-down, reloadPage and
 * code -100 clear the list and run a full load, which recreates the request; pull-up reuses the
 * request and appends.
 */
package com.sm1.EverySing.GNB05_My;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemEmptyContent;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelFollow;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Following_Get_List;
import com.cyrerio.everysing.server.structure.SNUserFollow;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class MyChannelFollowing extends MLContent_Loading
{
  public MLPullListView listView = null;
  public UserInfoPresenter aMyInfoPresenter = null;
  public long aUserUUID = 0;

  public MyChannelFollowing()
  {
  }

  /**
   * Makes this screen the presenter's loadingView, so aMyInfoPresenter must not be null. Requests
   * use aMyInfoPresenter.targetUserUuid, not aUserUUID.
   */
  public MyChannelFollowing(long aUserUUID, UserInfoPresenter aMyInfoPresenter)
  {
    this.aUserUUID = aUserUUID;
    this.aMyInfoPresenter = aMyInfoPresenter;
    this.aMyInfoPresenter.loadingView = this;
  }

  /**
   * Removes the rows first, because the callback only appends the newest reply and would otherwise
   * repeat earlier rows.
   */
  public final void reloadFollowing()
  {
    listView.clear();
    loadFollowing(true);
  }

  public static void pullDownRefresh(final MyChannelFollowing callback)
  {
    callback.reloadFollowing();
  }

  /**
   * isLoading chooses between a full reload and the next page; the pull-up listener always passes
   * false.
   */
  public static void pullUpLoad(final MyChannelFollowing callback, boolean isLoading)
  {
    callback.loadFollowing(isLoading);
  }

  /**
   * With isLoading true, the spinner shows, the presenter's request is recreated and its
   * followings cleared; with false, the existing request is sent again for more.
   */
  public final void loadFollowing(final boolean isLoading)
  {
    if (isLoading)
    {
      startLoading();
    }

    LoadingCallback callback = new LoadingCallback()
    {
      @Override
      public void onComplete(boolean hasMore, MLContent_Loading loadingContent)
      {
        JMVector<SNUserFollow> followingResults = aMyInfoPresenter.followings;

        listView.gettingStart();
        // Only the newest lastReplySize entries are new; with 25 followings stored and a last
        // reply of 5, startIndex is 20 and rows 20 to 24 are added.
        int startIndex = followingResults.size() - aMyInfoPresenter.lastReplySize;

        // The empty placeholder appears only when no followings are stored at all; a later page
        // with zero new entries adds nothing.
        if (followingResults.size() > 0)
        {
          for (int i = startIndex; i < followingResults.size(); ++i)
          {
            listView.addItem(new ListViewItemMyChannelFollow.ListViewItem_MyChannelFollow_Data(followingResults.get(i)));
          }
        }else
        {
          listView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Channel44.get(), R.drawable.ic_empty_02));
        }

        listView.gettingEnd();

        // stopLoading pairs with the startLoading that ran only when isLoading was true.
        if (isLoading) MyChannelFollowing.this.stopLoading();
        listView.onRefreshComplete();
        // When the reply reports no more data, the list stops offering pull-up paging.
        if (!hasMore) listView.setNoMoreData();
      }
    };

    if (!JMProject_AndroidApp.isNetworkAvailable())
    {
      // The failure here passes the presenter's loadingView as the loading content, like the
      // follower screen.
      listView.onRefreshComplete();
      callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aMyInfoPresenter.loadingView);
    } else
    {
      // A full reload starts a new request and drops the followings loaded so far
      if (isLoading || aMyInfoPresenter.followingList == null)
      {
        if (isLoading)
        {
          aMyInfoPresenter.followingList = null;
        }
        aMyInfoPresenter.followingList = new JMM_User_Following_Get_List();
        aMyInfoPresenter.followingList.initValueForList();
        // Clearing the stored followings lets startIndex count from zero for the first reply of a
        // new request.
        aMyInfoPresenter.followings.clear();
      }
      JMM_User_Following_Get_List message = aMyInfoPresenter.followingList;
      // The target comes from the presenter every time, so a reused message still carries the
      // current targetUserUuid.
      message.Call_UserUUID = aMyInfoPresenter.targetUserUuid;
      // The message sent is the presenter's followingList itself; the listener fills the presenter
      // before the callback reads it.
      Tool_App.createSender(message).setResultListener(new UserInfoPresenter.FollowingListResultListener(aMyInfoPresenter, callback)).start();
    }
  }

  @Override
  public void on0Create()
  {
    super.on0Create();
    AnalyticsEvents.logScreenView("channel_user_following");

    TitleBarLayout newTitle = new TitleBarLayout(getMLActivity());
    newTitle.setTitleText(LSA2.My.Channel40.get());
    newTitle.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
    setTitleBar(newTitle);

    listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);

    StringUtils.addViewWithFrame(-1, -1, getRoot(), listView.getView());
    // This follow row type is created without the presenter.
    listView.addCMListItem(new ListViewItemMyChannelFollow());
    listView.addCMListItem(new ListViewItemEmptyContent());
    listView.setFastScrollEnabled(false);
    listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
    {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
      {
        pullDownRefresh(MyChannelFollowing.this);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
      {
        pullUpLoad(MyChannelFollowing.this, false);
      }
    });
  }

  @Override
  public void onRefreshContents(int iActionParam, Object... oDatasParam)
  {
    super.onRefreshContents(iActionParam, oDatasParam);

    // Only code -100 reloads; other codes get just the superclass handling.
    if (iActionParam == -100)
    {
      reloadFollowing();
    }
  }

  @Override
  public void reloadPage()
  {
    // Runs the superclass reload first, then a full reload of the followings.
    super.reloadPage();

    reloadFollowing();
  }
}

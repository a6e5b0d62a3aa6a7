/*
 * Shows a paged list of the users who follow a channel. The list is backed by a shared
 * UserInfoPresenter that holds the request message, the followers gathered so far and the size of
 * the last reply. loadFollowers builds a LoadingCallback. When offline it fails at once; otherwise
 * it sends the presenter's JMM_User_Follower_Get_List through FollowerListResultListener. On
 * completion, the callback appends only the rows from the newest reply. Pull-down, reloadPage and
 * code -100 all clear the list and run a full load, which recreates the request; pull-up reuses
 * the request and appends.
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
import com.cyrerio.everysing.server.message.JMM_User_Follower_Get_List;
import com.cyrerio.everysing.server.structure.SNUserFollow;

import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;
import app.util.text.StringUtils;

public class MyChannelFollower extends MLContent_Loading
{
  public long aUserUUID = 0;
  public UserInfoPresenter aMyInfoPresenter = null;
  public MLPullListView listView = null;


  public MyChannelFollower()
  {
  }

  /**
   * Makes this screen the presenter's loadingView, so aMyInfoPresenter must not be null. Requests
   * use aMyInfoPresenter.targetUserUuid, not aUserUUID.
   */
  public MyChannelFollower(long aUserUUID, UserInfoPresenter aMyInfoPresenter)
  {
    this.aUserUUID = aUserUUID;
    this.aMyInfoPresenter = aMyInfoPresenter;
    this.aMyInfoPresenter.loadingView = this;
  }

  /**
   * Removes the rows first, because the callback only appends the newest reply and would otherwise
   * duplicate earlier rows.
   */
  public final void reloadFollowers()
  {
    listView.clear();
    loadFollowers(true);
  }

  public static void pullDownRefresh(final MyChannelFollower callback)
  {
    callback.reloadFollowers();
  }

  /**
   * isLoading chooses between a full reload and the next page; the pull-up listener always passes
   * false.
   */
  public static void pullUpLoad(final MyChannelFollower callback, boolean isLoading)
  {
    callback.loadFollowers(isLoading);
  }

  /**
   * With isLoading true, the spinner shows, the presenter's request is recreated and its followers
   * cleared; with false, the existing request is sent again to fetch more.
   */
  public final void loadFollowers(final boolean isLoading)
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
        JMVector<SNUserFollow> followerResults = aMyInfoPresenter.followers;

        listView.gettingStart();
        // Only the newest lastReplySize entries are new; with 30 followers stored and a last reply
        // of 10, startIndex is 20 and rows 20 to 29 are added.
        int startIndex = followerResults.size() - aMyInfoPresenter.lastReplySize;

        // The empty placeholder appears only when no followers are stored at all; a later page
        // with zero new entries adds nothing.
        if (followerResults.size() > 0)
        {
          for (int i = startIndex; i < followerResults.size(); ++i)
          {
            listView.addItem(new ListViewItemMyChannelFollow.ListViewItem_MyChannelFollow_Data(followerResults.get(i)));
          }
        } else
        {
          listView.addItem(new ListViewItemEmptyContent.ListViewItem_EmptyContent_Data(LSA2.My.Channel43.get(), R.drawable.ic_empty_02));
        }
        listView.gettingEnd();

        // stopLoading pairs with the startLoading that ran only when isLoading was true.
        if (isLoading) MyChannelFollower.this.stopLoading();
        listView.onRefreshComplete();
        // When the reply reports no more data, the list stops offering pull-up paging.
        if (!hasMore) listView.setNoMoreData();
      }
    };

    if (!JMProject_AndroidApp.isNetworkAvailable())
    {
      // The offline path sends no request, so the pull indicator is stopped here.
      listView.onRefreshComplete();
      callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aMyInfoPresenter.loadingView);
    } else
    {
      // A full reload starts a new request and drops the followers loaded so far
      if (isLoading || aMyInfoPresenter.followerList == null)
      {
        if (isLoading)
        {
          aMyInfoPresenter.followerList = null;
        }
        aMyInfoPresenter.followerList = new JMM_User_Follower_Get_List();
        aMyInfoPresenter.followerList.initValueForList();
        // Clearing the stored followers lets startIndex count from zero for the first reply of a
        // new request.
        aMyInfoPresenter.followers.clear();
      }
      JMM_User_Follower_Get_List message = aMyInfoPresenter.followerList;
      message.Call_UserUUID = aMyInfoPresenter.targetUserUuid;
      // A full reload calls initValueForList on the message; a pull-up sends it as the previous
      // reply left it.
      if (isLoading)
      {
        message.initValueForList();
      }
      Tool_App.createSender(aMyInfoPresenter.followerList).setResultListener(new UserInfoPresenter.FollowerListResultListener(aMyInfoPresenter, callback)).start();
    }
  }

  @Override
  public void on0Create()
  {
    super.on0Create();
    AnalyticsEvents.logScreenView("channel_user_follower");

    TitleBarLayout newTitle = new TitleBarLayout(getMLActivity());
    newTitle.setTitleText(LSA2.My.Channel39.get());
    newTitle.setTitleType(TitleBarLayout.TITLE_TYPE.BACK);
    setTitleBar(newTitle);

    listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);

    StringUtils.addViewWithFrame(-1, -1, getRoot(), listView.getView());
    // The follow row type is given the presenter here.
    listView.addCMListItem(new ListViewItemMyChannelFollow(aMyInfoPresenter));
    listView.addCMListItem(new ListViewItemEmptyContent());
    listView.setFastScrollEnabled(false);
    listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
    {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
      {
        pullDownRefresh(MyChannelFollower.this);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
      {
        pullUpLoad(MyChannelFollower.this, false);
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
      reloadFollowers();
    }
  }

  @Override
  public void reloadPage()
  {
    super.reloadPage();

    reloadFollowers();
  }
}

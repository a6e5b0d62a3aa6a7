/*
 * Shows a user's badges in a competition section and an activity section, and loads the badge list
 * from the server. on0Create creates the MyBadgesPresenter, sets the title bar and inflates the
 * layout. It then looks up the section views and fills the headings with the user's nickname.
 * loadBadges runs from reloadPage and from refresh code -100. It calls startLoading, then either
 * reports a network-disabled failure or sends JMM_User_Badge_Get_List for aUserUUID, with results
 * going through MyBadgesPresenter.BadgeListResultListener to a MyChannelBadgeLoadCallback.
 * onBadgeClicked asks the presenter for high/low counts and chooses a detail callback from the
 * badge type's name.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.presenter.MyBadgesPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Badge_Get_List;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNBadge;

import app.network.callback.LoadingCallback;
import app.my.listener.MyChannelBadgeLoadCallback;
import app.my.listener.MyChannelBadgeDetailLoadCallback;
import app.my.listener.MyChannelBadgeDetailStepCallback;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class MyChannelBadgeMain extends MLContent_Loading
{
  /**
   * Sent as Call_UserUUID in the badge list request.
   */
  public long aUserUUID = 0;
  /**
   * Inserted into the section headings through the localized strings Channel46 and Channel47.
   */
  public String aUserNickName = null;
  /**
   * Created in on0Create; loadBadges and onBadgeClicked dereference it, so neither may run before
   * on0Create.
   */
  public MyBadgesPresenter badgesPresenter = null;

  public View inflatedView = null;
  public LinearLayout competitionLayout = null, competitionLinear, activeLinear;
  public TextView competitionText = null, activeText = null, competitionText2 = null;
  public GridLayout competitionGrid = null, activeGrid = null;

  public MyChannelBadgeMain()
  {
  }

  public MyChannelBadgeMain(long aUserUUID, String aUserNickName)
  {
    this.aUserNickName = aUserNickName;
    this.aUserUUID = aUserUUID;
  }

  @Override
  public void on0Create()
  {
    super.on0Create();
    AnalyticsEvents.logScreenView("channel_my_badge");
    AnalyticsEvents.logEvent("user_badge_detail");
    badgesPresenter = new MyBadgesPresenter(this);

    TitleBarLayout2 newTitle = new TitleBarLayout2(getMLActivity());
    // The back action pops this content off ContentStack instead of finishing the activity.
    newTitle.setTitleText(LSA2.My.Channel45.get())
        .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            ContentStack.popContent();
          }
        })
        .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
    setTitleBar(newTitle);

    LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The root is passed only so layout parameters resolve; attachToRoot is false, so inflating
    // does not add the view to the root.
    inflatedView = inflater.inflate(R.layout.my_channel_badge_main, getRoot(), false);

    competitionLayout = (LinearLayout) inflatedView.findViewById(R.id.my_channel_badge_main_competition_layout);
    competitionText = (TextView) inflatedView.findViewById(R.id.my_channel_badge_main_competition_textview);
    competitionText2 = (TextView) inflatedView.findViewById(R.id.my_channel_badge_main_competition_textview2);
    competitionLinear = (LinearLayout) inflatedView.findViewById(R.id.my_channel_badge_competition_linear);
    competitionGrid = (GridLayout) inflatedView.findViewById(R.id.my_channel_badge_main_competition_grid);
    activeText = (TextView) inflatedView.findViewById(R.id.my_channel_badge_main_active_textview);
    activeLinear = (LinearLayout) inflatedView.findViewById(R.id.my_channel_badge_main_active_linear);
    activeGrid = (GridLayout) inflatedView.findViewById(R.id.my_channel_badge_main_active_grid);



    // Html.fromHtml lets the localized heading carry markup around the nickname.
    competitionText.setText(Html.fromHtml(LSA2.My.Channel46.get(aUserNickName)));
    activeText.setText(Html.fromHtml(LSA2.My.Channel47.get(aUserNickName)));
    competitionText2.setText(LSA2.My.Channel48_1.get());
  }

  @Override
  public void on9Destroy()
  {
    super.on9Destroy();
  }

  @Override
  public void onRefreshContents(int iActionParam, Object... oDatasParam)
  {
    super.onRefreshContents(iActionParam, oDatasParam);

    // Only code -100 reloads here; other codes get just the superclass handling.
    switch (iActionParam)
    {
      case -100:
        loadBadges();
        break;
    }
  }

  @Override
  public void reloadPage()
  {
    super.reloadPage();

    loadBadges();
  }

  /**
   * Shows the loading state first; the callback receives the outcome on both the offline path and
   * the server path.
   */
  public final void loadBadges()
  {
    startLoading();
    LoadingCallback callback = new MyChannelBadgeLoadCallback(this);
    // When offline, no request is sent and the callback's onFailed runs at once with the
    // presenter's loadingContent.
    if (!JMProject_AndroidApp.isNetworkAvailable())
    {
      callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, badgesPresenter.loadingContent);
    } else
    {
      // Request the badge list of the given user; the presenter keeps the request
      JMM_User_Badge_Get_List message = new JMM_User_Badge_Get_List();
      badgesPresenter.badgeListRequest = message;
      message.Call_UserUUID = aUserUUID;
      // The result listener gets both the presenter and the callback, so the callback can react to
      // the list the presenter received.
      Tool_App.createSender(message).setResultListener(new MyBadgesPresenter.BadgeListResultListener(badgesPresenter, callback)).start();
    }
  }

  /**
   * The two branches send the same badge arguments to loadHighLowCount and differ only in the
   * callback. The test is a case-sensitive substring match on the enum constant's name, and
   * paramBadge.mArtist must not be null.
   */
  public static void onBadgeClicked(MyChannelBadgeMain paramContent, SNBadge paramBadge)
  {
    if (paramBadge.mBadgeType.name().contains("Battle"))
    {
      paramContent.badgesPresenter.loadHighLowCount(paramBadge.mArtist.mArtistUUID.mUUID,
          paramBadge.mBadgeType,
          paramBadge.mStep,
          paramBadge.mCount,
          new MyChannelBadgeDetailLoadCallback(paramContent, paramBadge));
    } else
    {
      paramContent.badgesPresenter.loadHighLowCount(paramBadge.mArtist.mArtistUUID.mUUID,
          paramBadge.mBadgeType,
          paramBadge.mStep,
          paramBadge.mCount,
          new MyChannelBadgeDetailStepCallback(paramContent, paramBadge));
    }
  }
}

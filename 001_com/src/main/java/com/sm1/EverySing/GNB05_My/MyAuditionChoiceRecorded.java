/*
 * Lists the user's recorded songs when choosing one for an audition entry, and opens the apply
 * form once the recording flow returns successfully. on0Create builds the title bar, an info text
 * and a pull list. Pull-down reloads the whole list and pull-up adds to it. Both paths call
 * startLoading and then hand a RecordedListLoader to PermissionRequester.requestStorage in
 * SAVE_RECORDED_SONG mode. An activity-result listener is registered in on0Create and removed in
 * on9Destroy. When it sees MY_AUDITION_RECORD_REQUEST_CODE with RESULT_OK, it starts
 * MyAuditionApplyForm with aAuditionUUID, userRecorded and aIsYoutubeAccessible.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.lib.Tool_App;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonTopInfoTextLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyRecord;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import app.my.state.RecordedState;
import app.my.listener.RecordedListLoader;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;
import app.util.text.StringUtils;

public class MyAuditionChoiceRecorded extends MLContent_Loading
{
  //region Constant
  public static final int MY_AUDITION_RECORD_REQUEST_CODE = 4213;
  //endregion

  public long aAuditionUUID = 0;
  /**
   * Forwarded unchanged to MyAuditionApplyForm; false unless the two-argument constructor set it.
   */
  public boolean aIsYoutubeAccessible = false;

  public RecordedState presenter = null;
  public MLPullListView listView = null;
  /**
   * This class only reads this field, so the apply form receives whatever value it holds when the
   * OK result arrives.
   */
  public SNUserRecorded userRecorded = null;
  /**
   * Kept in a field so on9Destroy can unregister the same instance that on0Create added.
   */
  public PreferenceManager.OnActivityResultListener activityResultListener = null;


  public MyAuditionChoiceRecorded()
  {
  }

  public MyAuditionChoiceRecorded(long aAuditionUUID, boolean isYoutubeAblePost)
  {
    this.aAuditionUUID = aAuditionUUID;
    this.aIsYoutubeAccessible = isYoutubeAblePost;
  }

  /**
   * Resets the has-more state and removes the rows before loading, so the loader does not append
   * to stale rows; listView must already exist, which means on0Create has run.
   */
  public final void reloadRecordedList()
  {
    listView.setHasMoreData();
    listView.clear();

    startLoading();
    // The loader gets true here, while the pull-up listener passes false through pullUpLoad.
    PermissionRequester.requestStorage(new RecordedListLoader(this, true), PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
  }

  public static void pullDownRefresh(final MyAuditionChoiceRecorded content)
  {
    content.reloadRecordedList();
  }

  /**
   * Unlike pullDownRefresh, this keeps the current rows; startLoading runs whatever isLoading is,
   * and isLoading goes straight to the loader.
   */
  public static void pullUpLoad(final MyAuditionChoiceRecorded content, boolean isLoading)
  {
    content.startLoading();
    PermissionRequester.requestStorage(new RecordedListLoader(content, isLoading), PermissionRequester.StorageMode.SAVE_RECORDED_SONG);
  }

  public static void checkRecorder(final MyAuditionChoiceRecorded content)
  {
  }


  @Override
  public void on0Create()
  {
    super.on0Create();
    AnalyticsEvents.logScreenView("audition_apply_step1_select");

    TitleBarLayout2 newTitle = new TitleBarLayout2(getMLActivity());
    newTitle.setTitleText(LSA2.My.Audition18.get());
    // The back action finishes the hosting activity, not just this content.
    newTitle.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        getMLActivity().finish();
      }
    });
    newTitle.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
    setTitleBar(newTitle);

    getRoot().setBackgroundResource(R.color.my_audition_choice_recorded_bg_color);

    presenter = new RecordedState(this);

    CommonTopInfoTextLayout infoLayout = new CommonTopInfoTextLayout(getMLActivity());
    infoLayout.setText(LSA2.My.Audition19.get());
    // The info text spans the width at its own height and the list below takes the rest.
    getRoot().addView(infoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    listView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
    // Added after the info text, so the list sits below it in the root.
    StringUtils.addViewWithLinear(-1, -1, getRoot(), listView.getView());

    // Registers the row type used to show each recording.
    listView.addCMListItem(new ListViewItemMyRecord());
    listView.setFastScrollEnabled(false);
    // Pull-down maps to a full reload and pull-up to an append with isLoading false.
    listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
    {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
      {
        pullDownRefresh(MyAuditionChoiceRecorded.this);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
      {
        pullUpLoad(MyAuditionChoiceRecorded.this, false);
      }
    });

    activityResultListener = new PreferenceManager.OnActivityResultListener()
    {
      @Override
      public boolean onActivityResult(int requestCode, int resultCode, Intent data)
      {
        // Logged for every activity result that reaches this listener, before the request code is
        // checked.
        AnalyticsEvents.logEventWithParam("my_audition_enter_select", String.valueOf(aAuditionUUID));

        if (requestCode == MY_AUDITION_RECORD_REQUEST_CODE)
        {
          if (resultCode == Activity.RESULT_OK)
          {
            getMLContent().startActivity(new MyAuditionApplyForm(aAuditionUUID, userRecorded, aIsYoutubeAccessible));
          }
        }
        // Returns false in every case, including after opening the apply form.
        return false;
      }
    };
    addOnActivityResultListener(activityResultListener);

  }

  @Override
  public void on9Destroy()
  {
    super.on9Destroy();
    // Unregisters the listener before the field is nulled, so the stored reference is still valid
    // for the removal.
    removeOnActivityResultListener(activityResultListener);

    activityResultListener = null;
  }

  @Override
  public void onRefreshContents(int iActionParam, Object... oDatasParam)
  {
    super.onRefreshContents(iActionParam, oDatasParam);

    // Code -100 and a deleted recording both force a full reload, a finished application closes
    // the activity, and any other code gets only the superclass handling.
    switch (iActionParam)
    {
      case -100:
        reloadRecordedList();
        break;

      case Tool_App.RefreshContents_My_Record_Delete:
        reloadRecordedList();
        break;

      case Tool_App.RefreshContents_My_AuditionApplyFinish:
        getMLActivity().finish();
        break;
    }
  }

  @Override
  public void reloadPage()
  {
    super.reloadPage();

    reloadRecordedList();
  }
}

package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.preference.PreferenceManager;
import android.widget.AbsListView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticFrameLayout;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.my.widget.MyChannelHeaderView;
import app.main.core.view.my.listener.MyChannelSettingClickListener;
import app.main.core.view.my.listener.MyChannelBadgeClickListener;
import app.main.core.view.my.listener.MyChannelClubInfoClickListener;
import app.my.listener2.MyChannelFollowerClickListener;
import app.my.listener2.MyChannelFollowingClickListener;

/**
 * List row for the user's own channel header. The dialogs, the pending activity-result listener
 * and the temporary S3 key live here as public fields so the $4, $5, $8 and $10 listener classes
 * can share them.
 */
public class ListViewItemMyChannelMainHeader extends CMListItemViewParent implements MLContent.OnMLContentStateListener
{
    /////////////////////////////////////////////////////////////
    //
    //
    // 설계
    //
    //
    /////////////////////////////////////////////////////////////

    public static class ListViewItem_MyChannelMainHeader_Data extends JMStructure
    {
        /**
         * If this is null, setData returns without binding anything.
         */
        public SNUserChannel aSNUserChannel = null;

        public ListViewItem_MyChannelMainHeader_Data()
        {

        }

        public ListViewItem_MyChannelMainHeader_Data(SNUserChannel aSNUserChannel)
        {
            super();

            this.aSNUserChannel = aSNUserChannel;
        }
    }








    /////////////////////////////////////////////////////////////
    //
    //
    // 핵심
    //
    //
    /////////////////////////////////////////////////////////////

    public MyChannelHeaderView headerView = null;

    public MyInfoPresenter aMyInfoPresenter = null;

    public ListViewItemMyChannelMainHeader()
    {

    }

    /**
     * setData reads aMyInfoPresenter.headerOption on every bind, so rows built with the
     * no-argument constructor cannot be bound.
     */
    public ListViewItemMyChannelMainHeader(MyInfoPresenter aMyInfoPresenter)
    {
        this.aMyInfoPresenter = aMyInfoPresenter;
    }

    @Override
    public void createView()
    {
        // The row uses AbsListView.LayoutParams with WRAP_CONTENT in both directions because it
        // sits directly in a list view.
        setView(new ListViewItemElasticFrameLayout(getMLActivity()));
        ((ListViewItemElasticFrameLayout)getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // headerView only exists after createView, so setData must not run before it.
        headerView = new MyChannelHeaderView(getMLActivity());
        ((ListViewItemElasticFrameLayout)getView()).addView(headerView);
    }

    @Override
    public Class<ListViewItem_MyChannelMainHeader_Data> getDataClass()
    {
        return ListViewItem_MyChannelMainHeader_Data.class;
    }

    @Override
    public void setData(Object aListViewItemData)
    {
        ListViewItem_MyChannelMainHeader_Data meData = (ListViewItem_MyChannelMainHeader_Data)aListViewItemData;

        // A null item or channel leaves whatever the view showed before, such as a recycled row's
        // old content.
        if(meData == null) { return; }
        if(meData.aSNUserChannel == null) { return; }

        SNUserChannel aSNUserChannel = meData.aSNUserChannel;
        headerView.bind(aSNUserChannel.mUser, aSNUserChannel.mChannelComment, aSNUserChannel.mCount_Follower, aSNUserChannel.mCount_Following, aMyInfoPresenter.headerOption);
        // New listeners are built on every bind so each one captures the channel and data of the
        // current bind.
        headerView.setSettingClickListener(new MyChannelSettingClickListener(this));
        headerView.setBadgeLayoutClickListener(new MyChannelBadgeClickListener(this, aSNUserChannel));
        headerView.setClubInfoClickListener(new MyChannelClubInfoClickListener(this, aSNUserChannel));
        headerView.setIvBackgroundCameraClickListener(new ListViewItemMyChannelMainHeader$4(this, aSNUserChannel, meData));
        headerView.setIvUserImgCamera(new ListViewItemMyChannelMainHeader$5(this, aSNUserChannel, meData));
        headerView.setFollowerClickListener(new MyChannelFollowerClickListener(this, aSNUserChannel));
        headerView.setFollowingClickListener(new MyChannelFollowingClickListener(this, aSNUserChannel));
    }


    @Override
    public void on2Start()
    {

    }

    @Override
    public void on3Resume()
    {

    }

    @Override
    public void on7Pause()
    {

    }

    @Override
    public void on8Stop()
    {

    }

    @Override
    public void on9Destroy()
    {

    }

    @Override
    public void onRefreshContents(int aRefreshFlag, Object... aArgumentList)
    {

    }


    /**
     * There is at most one pending gallery-result listener. Each one removes itself and nulls this
     * field on its first result.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = null;
    /**
     * Non-null while the cover dialog exists. $4 uses it to refuse to open a second dialog.
     */
    public DialogList coverDialog = null;

    public DialogList profileImageDialog = null;

    /**
     * Written by the upload's background step and read in post-execute. Cover uploads and profile
     * uploads both use this one field.
     */
    public String tempS3Key = null;


    
}

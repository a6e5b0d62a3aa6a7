/*
 * Runs a screen for picking users to share one posting with privately. Search-bar events, reloads
 * and pull-up loads all go through requestSearch. requestSearch cancels any queued CustomRunnable
 * and posts a new one 1000 ms later; when it runs, it fetches a user list and rebuilds the pull
 * list from the reply. Each result row hands its clicks to a SecretShareSelectListener built with
 * this screen and that row's user. selectedUsers is the shared selection: refreshSelectedUsers
 * redraws the chip strip and turns the send button on or off. The send button posts the selected
 * user UUIDs for the posting and closes the screen on success.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.SearchBarLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLHorizontalListView;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemPrivateShareChip;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_Insert;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_UserList;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUser;

import app.posting.view.SecretShareSelectListener;
import app.search.callback.SearchCallback;
import app.widget.horizontal.list.HorizontalListView;

public class SecretShareMain extends MLContent_Loading
{
    /**
     * -1L means no posting was given, as with the no-argument constructor; the send handler does
     * nothing while it stays -1.
     */
    public long aUserPostingUUID = -1L;
    public TextView infoTextView = null;

    public SearchBarLayout searchBar = null;
    public FrameLayout selectedUserLayout = null;
    public MLHorizontalListView selectedUserListView = null;

    /**
     * Current search filter, where null means an unfiltered list; pull-up loads reuse it so later
     * pages match the last search.
     */
    public SNSearchWord searchWord = null;

    public MLPullListView userListView = null;

    /**
     * Users chosen for sharing, in the order they were added; the send handler and the chip strip
     * both read it, and on9Destroy sets it to null.
     */
    public JMVector<SNUser> selectedUsers = new JMVector<SNUser>();

    public ImageView sendButton = null;
    /**
     * Holds the most recently queued delayed search, so requestSearch and on9Destroy can cancel it
     * before it runs.
     */
    public CustomRunnable pendingSearch = null;

    public SecretShareMain()
    {
        super();
    }

    public SecretShareMain(long theUserPostingUUID)
    {
        super();

        aUserPostingUUID = theUserPostingUUID;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        // Inflated without attaching to the root (false), because addImageButton places it in the
        // title bar later.
        sendButton = (ImageView) ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.titlebar_button_layout, getRoot(), false);
        sendButton.setImageResource(R.drawable.btn_send_selector);
        sendButton.setClickable(false);
        sendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Without a posting UUID the click is ignored, so no insert message is sent.
                if (aUserPostingUUID != -1L)
                {
                    JMM_UserPosting_SecretShare_Insert aMessage = new JMM_UserPosting_SecretShare_Insert();

                    aMessage.Call_UserPostingUUID = aUserPostingUUID;

                    // Cleared first so the message carries only the current selection; each
                    // selected user's mUserUUID is wrapped in an SNUUID in selection order.
                    aMessage.Call_TargetUserUUIDs.clear();
                    for (int aLoopA = 0; aLoopA < selectedUsers.size(); aLoopA++)
                    {
                        aMessage.Call_TargetUserUUIDs.add(new SNUUID(selectedUsers.get(aLoopA).mUserUUID));
                    }

                    Tool_App.createJMMSender(aMessage).setResultListener(new OnJMMResultListener()
                    {
                        @Override
                        public void onResult(JMM theMessage)
                        {
                            JMM_UserPosting_SecretShare_Insert aMessage = (JMM_UserPosting_SecretShare_Insert)theMessage;

                            // On success a toast is shown and the screen closes; on failure the
                            // server's result message is shown and the screen stays open with the
                            // selection intact.
                            if (aMessage.isSuccess())
                            {
                                JMProject_AndroidApp.toast(LSA2.Detail.Posting40.get());
                                getMLActivity().finish();
                            }
                            else
                            {
                                JMProject_AndroidApp.toast(aMessage.Reply_ZZ_ResultMessage);
                            }
                        }
                    }).start();
                }
            }
        });
        // Set again after setOnClickListener, because Android's setOnClickListener makes a view
        // clickable; the button stays off until refreshSelectedUsers sees a selection.
        sendButton.setClickable(false);

        TitleBarLayout aTitleBar = new TitleBarLayout(getMLActivity());
        setTitleBar(aTitleBar);

        aTitleBar.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getMLActivity().finish();
            }
        }).setTitleText(LSA2.Detail.Posting36.get()).setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE).removeButtons().addImageButton(sendButton);

        View aEditLayout = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.posting_secret_share_search_editor_layout, getRoot(), false);
        getRoot().addView(aEditLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        getRoot().setFocusable(true);
        getRoot().setFocusableInTouchMode(true);

        infoTextView = (TextView) aEditLayout.findViewById(R.id.posting_private_share_search_editor_layout_info_layout_textview);
        // The Posting38 text is parsed as HTML, so its markup shows as styled text instead of raw
        // tags.
        Spanned spannedText = Html.fromHtml(LSA2.Detail.Posting38.get());
        infoTextView.setText(spannedText);

        searchBar = (SearchBarLayout) aEditLayout.findViewById(R.id.posting_private_share_search_editor_layout_searchbar);
        searchBar.setInvisibleBackButton();
        searchBar.setHint(LSA2.Detail.Posting39.get());
        searchBar.setType(SearchBarLayout.SEARCH_TYPE.EDIT);
        searchBar.setSearchStateListener(new SearchCallback()
        {
            @Override
            public void onTextSearched(String theSearchText)
            {
            }

            //
            // 리스트 비운다!
            //
            @Override
            public void clearResults()
            {
                // Clearing the bar drops the filter and asks for a fresh, unfiltered first page.
                searchWord = null;
                requestSearch(null, true);
            }

            //
            // 디자인보다는, 검색 프로세싱 돌입을 위한 지령
            //
            @Override
            public void setLoading(boolean theLoading)
            {
                // Same effect as clearResults: the word is dropped and a reset, unfiltered search
                // is queued.
                searchWord = null;
                requestSearch(null, true);
            }

            //
            // 디자인보다는, 검색 프로세싱 돌입을 위한 지령
            //
            @Override
            public void onWordSelected(SNSearchWord theSearchWord, boolean isVoice)
            {
                // A null or blank word counts as no filter; for example "  " trims to length 0, so
                // searchWord becomes null and the list is unfiltered.
                if (theSearchWord == null || theSearchWord.mSearchWord.trim().length() == 0)
                {
                    searchWord = null;
                }
                else
                {
                    searchWord = theSearchWord;
                }

                requestSearch(searchWord, true);
            }
        });

        //
        // 왼쪽으로부터 선택된 친구들을 삽입할 공간을 만든다!
        //
        selectedUserLayout = new FrameLayout(getMLActivity());
        // Hidden until refreshSelectedUsers finds at least one selected user.
        selectedUserLayout.setVisibility(View.GONE);
        selectedUserListView = new MLHorizontalListView(getMLContent());
        selectedUserListView.addCMListItem(new ListViewItemPrivateShareChip());

        // 좌우 간격
        int aLeftPadding = (int) (getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding));
        // Left and right use the same dimension, so the chip strip is inset equally on both sides.
        int aRightPadding = (int) (getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding));
        HorizontalListView aHorizontalView = selectedUserListView.getView();
        aHorizontalView.leftPadding = aLeftPadding;
        aHorizontalView.rightPadding = aRightPadding;

        // 위아래 간격
        Resources aResources = getMLActivity().getResources();
        int aTopPadding = (int) (aResources.getDimension(R.dimen.search_popular_word_textview_bottom_margin));
        int aBottomPadding = (int) (aResources.getDimension(R.dimen.posting_private_share_search_editor_layout_selected_nickname_layout_bottom_padding));
        // Vertical spacing is padding on the frame, while horizontal spacing sits inside the
        // horizontal list view.
        selectedUserLayout.setPadding(0, aTopPadding, 0, aBottomPadding);
        selectedUserLayout.addView(selectedUserListView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The chip strip has a fixed height from resources, so the user list below keeps a stable
        // position when the strip appears.
        getRoot().addView(selectedUserLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((int) getMLActivity().getResources().getDimension(R.dimen.posting_private_share_selected_user_nickname_layout_height))));

        //
        // 리스트뷰 추가
        //
        userListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTTOM, E_ListviewRefreshStyle.DEFAULT);
        // MATCH_PARENT lets the result list take all the space left below the search area and chip
        // strip.
        getRoot().addView(userListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // 아이템은 단 한가지
        userListView.addCMListItem(new ListViewItemUser(true));

        // 새로고침
        userListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Passes resetList false, so the run skips setHasMoreData and initValueForList;
                // the reply still replaces the rows shown.
                requestSearch(searchWord, false);
            }
        });
    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();

        // Cancels a queued search so it cannot run after the screen and its views are torn down.
        if (pendingSearch != null)
        {
            JMProject_AndroidApp.postCancel(pendingSearch);
            pendingSearch = null;
        }

        if (selectedUsers != null)
        {
            selectedUsers.clear();
            selectedUsers = null;
        }

        Tool_App.hideKeyboardForContent(getMLContent());
    }

    @Override
    public void onRefreshContents(int theRefreshType, Object... theParams)
    {
        super.onRefreshContents(theRefreshType, theParams);

        // Only refresh type -100 triggers extra work, an unfiltered search without reset; other
        // types go only to the superclass.
        if (theRefreshType == -100)
        {
            requestSearch(null, false);
        }
    }

    @Override
    public void reloadPage()
    {
        super.reloadPage();

        // A page reload queues an unfiltered search that starts the list over.
        requestSearch(null, true);
    }

    // 해당 아이템 찾아주는!
    public final ListViewItemUser.ListViewItem_User_Data findUserItem(SNUser theUser)
    {
        // Scans the shown rows and matches on mUserUUID, not object identity, so a user object
        // from another list still finds its row; rows of another type or with a null user are
        // skipped.
        for (int aLoopA = 0; aLoopA < userListView.getItems().size(); aLoopA++)
        {
            if (userListView.getItem(aLoopA) instanceof ListViewItemUser.ListViewItem_User_Data)
            {
                if (((ListViewItemUser.ListViewItem_User_Data) userListView.getItem(aLoopA)).aUser != null)
                {
                    if (((ListViewItemUser.ListViewItem_User_Data) userListView.getItem(aLoopA)).aUser.mUserUUID == theUser.mUserUUID)
                    {
                        return (ListViewItemUser.ListViewItem_User_Data) userListView.getItem(aLoopA);
                    }
                }
            }
        }

        // When no row matches, a new detached item is returned, so callers can set fields without
        // a null check and nothing in the list changes.
        return new ListViewItemUser.ListViewItem_User_Data();
    }

    //
    // 해당 유저를 선택에서 제거
    //
    public void removeUser(SNUser theUser)
    {
        // Unmarks the row if that user is in the current results; otherwise the change lands on
        // the detached item and has no visible effect.
        findUserItem(theUser).aIsSelected = false;

        selectedUsers.remove(theUser);
        // The chip strip is redrawn from the remaining selection, which also switches the send
        // button off when the selection becomes empty.
        refreshSelectedUsers(selectedUsers);

        // 변화 적용
        userListView.notifyDataSetChanged();
    }

    //
    // 선택된 유저들이 보이도록 알려주는!
    // 전부 다시 그려줌
    //
    public final void refreshSelectedUsers(JMVector<SNUser> theUsers)
    {
        // Any selection shows the strip and makes the send button selected and clickable; an empty
        // one hides the strip and disables sending.
        if (theUsers.size() > 0)
        {
            selectedUserLayout.setVisibility(View.VISIBLE);

            // 버튼 선택됨
            sendButton.setSelected(true);
            sendButton.setClickable(true);
        }
        else
        {
            selectedUserLayout.setVisibility(View.GONE);

            // 버튼 안선택됨
            sendButton.setSelected(false);
            sendButton.setClickable(false);
        }

        // ListViewItemPrivateShareChip
        selectedUserListView.clear();
        // The strip is cleared and rebuilt from scratch between gettingStart and gettingEnd, so
        // chips always mirror theUsers in order.
        selectedUserListView.gettingStart();

        for (int aLoopA = 0; aLoopA < theUsers.size(); aLoopA++)
        {
            // Held in a final local so each chip's click listener removes its own user.
            final SNUser user = theUsers.get(aLoopA);
            selectedUserListView.addItem(new ListViewItemPrivateShareChip.ListViewItem_ChipData(user.mNickName, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    removeUser(user);
                }
            }));
        }

        selectedUserListView.gettingEnd();
    }

    //
    // JMM할 때의 지연용!
    //
    public class CustomRunnable implements Runnable
    {
        /**
         * Search word for this run; null leaves Call_Search at the message's default.
         */
        public SNSearchWord word;
        /**
         * True when the list must start over instead of continuing paging.
         */
        public boolean resetList;

        public CustomRunnable(SNSearchWord theSearchWord, boolean theResetList)
        {
            word = theSearchWord;
            resetList = theResetList;
        }

        @Override
        public void run()
        {
            JMM_UserPosting_SecretShare_UserList aMessage = new JMM_UserPosting_SecretShare_UserList();

            if (word != null)
            {
                aMessage.Call_Search = word.mSearchWord;
            }

            // Only the club is null-checked; Manager_User.userData.mUser must already be set when
            // the search runs.
            SNClub aClub = Manager_User.userData.mUser.mClub;
            if (aClub != null)
            {
                aMessage.Call_Op1_ClubUUID = aClub.mClubUUID;
            }

            // A reset marks the list as having more data again and reinitialises the message's
            // list values before sending.
            if (resetList)
            {
                // 무조건 새 리스트 데려와야해
                userListView.setHasMoreData();
                aMessage.initValueForList();
            }

            Tool_App.createJMMSender(aMessage).setResultListener(new OnJMMResultListener()
            {
                @Override
                public void onResult(JMM theMessage)
                {
                    JMM_UserPosting_SecretShare_UserList aMessage = (JMM_UserPosting_SecretShare_UserList) theMessage;

                    // Only result code 0 updates the list; any other code leaves the current rows
                    // and loading state unchanged.
                    if (aMessage.Reply_ZZ_ResultCode == 0)
                    {
                        JMVector<SNUser> a_List_User = aMessage.Reply_List_Users;

                        //
                        // 적용하기!!!
                        //
                        userListView.clear();
                        // startLoading and stopLoading bracket the rebuild of the rows.
                        startLoading();
                        userListView.gettingStart();

                        for (int aLoopA = 0; aLoopA < a_List_User.size(); aLoopA++)
                        {
                            final SNUser user = a_List_User.get(aLoopA);
                            // Each row gets its own SecretShareSelectListener holding this screen
                            // and that row's user.
                            ListViewItemUser.ListViewItem_User_Data aUserData = new ListViewItemUser.ListViewItem_User_Data(a_List_User.get(aLoopA), false);
                            aUserData.aIsEnableClickListener = false;
                            aUserData.aClickListener = new SecretShareSelectListener(SecretShareMain.this, user);
                            userListView.addItem(aUserData);
                        }

                        userListView.gettingEnd();

                        // Focus goes back to the search bar after each successful load.
                        searchBar.setFocus();
                        stopLoading();

                        // When the reply reports no further pages, the list is marked as having no
                        // more data; a later reset run calls setHasMoreData again.
                        if (aMessage.isNoMoreList())
                        {
                            userListView.setNoMoreData();
                        }
                    }
                }
            }).start();
        }
    }

    //
    // 검색 개시 (너무 자주 검색 요청이 발생 못하게 지연큐)
    //
    public final void requestSearch(SNSearchWord theWord, boolean theResetList)
    {
        // Debounces searches: with calls at 0 ms and 400 ms, the first runnable is cancelled and
        // only the second runs, at 1400 ms.
        if (pendingSearch != null)
        {
            JMProject_AndroidApp.postCancel(pendingSearch);
        }
        // Assigned inside the call so pendingSearch always points to the latest queued runnable;
        // it is not cleared after running, so a later cancel targets one that already ran.
        JMProject_AndroidApp.postDelayed(pendingSearch = new CustomRunnable(theWord, theResetList), 1000L);
    }
}

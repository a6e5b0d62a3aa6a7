/*
 * Shows a full-screen dialog listing the followers of one user, loaded from the server page by
 * page. The constructor sets up the window, builds a header with a title and a close button, wires
 * up a pull-to-refresh list and starts the first load. Pulling down, scrolling to the last row and
 * refresh codes from the parent all go through doOnMore. doOnMore sends the one request object
 * mJMMList, fills the list view from the reply, and marks each load with gettingStart and
 * gettingEnd so that later calls return early while isGetting reports true.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.TopRoundRectDrawable;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_FollowUserInfo;
import com.cyrerio.everysing.server.message.JMM_User_Follower_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_Follower_List extends Dialog__Parent_Blank {
    //============================================================================================================
    // Etc
    //============================================================================================================
    static void log(String pLog) {
        JMLog.e("DialogS_Follower_List] " + pLog);
    }

    //============================================================================================================
    // Multi Instance
    //============================================================================================================
    public static DialogS_Follower_List mDB;
    /**
     * Each call builds a new dialog and stores it in mDB, replacing any earlier reference; each
     * close button acts on its own instance.
     */
    public static void show(MLContent pMLContent, Long pUserUUID){
        mDB = new DialogS_Follower_List(pMLContent, pUserUUID);
        mDB.show();
    }

    //============================================================================================================
    // Variable
    //============================================================================================================
    private MLPullListView mListView = null;
    /**
     * One request object is reused for every page. Its Call_UserUUID is set once in the
     * constructor, so each load asks for the same user's followers and only its paging state is
     * reset by initValueForList.
     */
    private JMM_User_Follower_Get_List mJMMList = null;

    //============================================================================================================
    // Override
    //============================================================================================================
    public DialogS_Follower_List(MLContent pMLContent, Long pUserUUID) {
        super(pMLContent);
        // The dialog is cancelable but not on an outside touch: the Back key can still close it,
        // while taps outside the content are ignored.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // The current window attributes are copied first, so only width, height and dim amount
        // change and the rest of the window setup is kept.
        wlp.copyFrom(window.getAttributes());
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wlp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        wlp.dimAmount = 0.5f;
        window.setAttributes(wlp);

        getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Whatever the parent put in the root is removed, so the vertical stack below holds only
        // the header and the list frame.
        getRoot().removeAllViews();
        getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
        getRoot().setPadding(Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0));
        getRoot().setOrientation(LinearLayout.VERTICAL);

        // Top
        final MLScalableLayout mAB = new MLScalableLayout(getMLContent(), 1080, 120);
        // The header uses a 1080 by 120 design space. The title runs from x 30 to 930 (30 +
        // 1080-180), and the close button runs from x 962 to 1060 and y 12 to 108.
        getRoot().addView(mAB.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Top Back
        final TopRoundRectDrawable lCD_BackgroundN = new TopRoundRectDrawable(1080, 230, new RectF(0, 0, 0, 0), Color.rgb(237, 237, 237), 30, 30, Paint.Style.FILL_AND_STROKE);
        mAB.setBackgroundDrawable(lCD_BackgroundN);

        // Top Title
        final MLTextView mTV_Top = mAB.addNewTextView("", 40f, 30, 0, 1080-180, 120);
        mTV_Top.setLines(2);
        mTV_Top.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_Top.setEllipsize(TextUtils.TruncateAt.END);
        mTV_Top.setTextColor(Color.rgb(66,66,66));
        mTV_Top.getView().setText(LSA.Follow.Follower.get());

        // Top Close Button
        final MLImageView mIV_Close = new MLImageView(getMLContent());
        mAB.addView(mIV_Close.getView(), 1080-150+32, 0+12, 98, 96);
        mIV_Close.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_dialog_list_close_btn_n, R.drawable.zz_dialog_list_close_btn_p));
        mIV_Close.getView().setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            DialogS_Follower_List.this.dismiss();
        }});

        // FrameLayout
        final MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
        // A weight of 1 gives the list frame the height that is left in the vertical root below
        // the header.
        getRoot().addView(lFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        mJMMList = new JMM_User_Follower_Get_List();
        mJMMList.Call_UserUUID = pUserUUID;
        mListView = new MLPullListView(getMLContent());
        mListView.setEmptyText(LSA.Follow.ThereAreNoFollowers.get());
        mListView.setFastScrollEnabled(false);
        // Registers the row type that renders each CMListItemData_FollowUserInfo added in
        // doOnMore.
        mListView.addCMListItem(new CMListItem_FollowUserInfo());

        ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull reloads from the first page. The old rows stay visible until the reply
                // arrives, because doOnMore only clears them in its result handler.
                doOnMore(true);
            }
        });
        mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Asks for the next page only when no load is pending and setNoMoreData has not
                // yet been called. doOnMore repeats the pending check and also checks the
                // request's own end flag.
                if (mListView.isGetting() == true) return;
                if (mListView.getNoMoreData() == true) return;
                doOnMore(false);
            }
        });
        lFL_Main.addView(mListView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
        mListView.getView().setBackgroundColor(Clrs.Background_Header.getARGB());

        // The first load happens as soon as the dialog is built. doOnMore(true) resets the request
        // again and clears the list a second time when its reply comes in.
        mJMMList.initValueForList();
        mListView.clear();
        doOnMore(true);
    }

    /**
     * Runs after the parent has seen the code. The "FromUserAction" code reloads from the first
     * page. The "OnCreate" code also empties the list at once, before it reloads. The "Logined"
     * code only redraws the current rows. Any other code is left to the parent.
     */
    @Override
    public void onRefreshContents(int pRefreshContent, Object... pVargs) {
        super.onRefreshContents(pRefreshContent, pVargs);
        switch (pRefreshContent){
            case -200:
                log("FromUserAction");
                doOnMore(true);
                break;
            case -100:
                log("OnCreate");
                mJMMList.initValueForList();
                mListView.clear();
                doOnMore(true);
                break;
            case -101:
                log("Logined");
                mListView.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Loads one page. true restarts from the first page and replaces the rows when the reply
     * arrives; false appends the next page. A call made while a load is pending does nothing. A
     * load-more with nothing left only calls onRefreshComplete, so a pending pull-to-refresh state
     * is still closed.
     */
    public void doOnMore(final boolean pIsRefresh) {
        log("doOnMore");
        if (mListView.isGetting() == true) return;
        if (pIsRefresh == false && mJMMList.isNoMoreList()) {
            mListView.onRefreshComplete();
            return;
        }
        if (pIsRefresh) {
            mJMMList.initValueForList();
        }

        // The load is marked as running here. The reply handler always ends with gettingEnd,
        // whatever the result code, so this mark is cleared after each reply.
        mListView.gettingStart();
        Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_User_Follower_Get_List>() { @Override
        public void onResult(JMM_User_Follower_Get_List jmm) {

            // Clearing here rather than before the request keeps the old rows on screen while
            // waiting. After a refresh whose result code is not 0, the list is left empty.
            if (pIsRefresh) mListView.clear();

            if (jmm.Reply_ZZ_ResultCode == 0) {
                for (int i = 0; i < jmm.Reply_List_Follower.size(); i++) {
                    CMListItem_FollowUserInfo.CMListItemData_FollowUserInfo s = new CMListItem_FollowUserInfo.CMListItemData_FollowUserInfo();
                    s.mUser = jmm.Reply_List_Follower.get(i).mUser;
                    s.mIsFollow = jmm.Reply_List_Follower.get(i).mIsFollow;
                    // The rank is the row count before this row is added, so ranks carry on across
                    // pages. On an empty list the first row gets 0, and if 20 rows are already
                    // shown, the next page starts at 20.
                    s.mUserRank = mListView.getItemCount();
                    mListView.addItem(s);
                }
            }

            // This is checked even when the result code is not 0. While getNoMoreData stays true,
            // onLastItemVisible requests no more pages.
            if (jmm.isNoMoreList() == true) mListView.setNoMoreData();
            mListView.gettingEnd();

        }}).start();
    }

}

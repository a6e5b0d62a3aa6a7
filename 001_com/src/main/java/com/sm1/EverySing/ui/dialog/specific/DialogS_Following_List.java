/*
 * Shows a full-screen dialog listing the users that one user follows, loaded from the server page
 * by page. The constructor sets up the window, builds a header with a title and a close button,
 * wires up a pull-to-refresh list and starts the first load. Pulling down, reaching the last row
 * and refresh codes from the parent all go through doOnMore. doOnMore sends the one request object
 * mJMMList, appends or replaces rows from the reply, and marks each load with gettingStart and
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
import com.cyrerio.everysing.server.message.JMM_User_Following_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_Following_List extends Dialog__Parent_Blank{
    //============================================================================================================
    // Etc
    //============================================================================================================
    static void log(String pLog) {
        JMLog.e("DialogS_Following_List] " + pLog);
    }

    //============================================================================================================
    // Multi Instance
    //============================================================================================================
    public static DialogS_Following_List mDB;
    /**
     * Every call makes a new dialog and puts it in mDB, replacing the earlier one; each close
     * button acts on its own instance.
     */
    public static void show(MLContent pMLContent, Long pUserUUID){
        mDB = new DialogS_Following_List(pMLContent, pUserUUID);
        mDB.show();
    }

    //============================================================================================================
    // Variable
    //============================================================================================================
    private MLPullListView mListView = null;
    /**
     * A single request object is reused for every page. Call_UserUUID is fixed in the constructor,
     * so each load concerns the same user, and initValueForList resets only its paging state.
     */
    private JMM_User_Following_Get_List mJMMList = null;

    //============================================================================================================
    // Override
    //============================================================================================================
    public DialogS_Following_List(MLContent pMLContent, Long pUserUUID) {
        super(pMLContent);
        // Back can still cancel the dialog, but a tap outside the content does not close it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // The window's existing attributes are copied before the changes, so only width, height
        // and dim amount differ from what the window already had.
        wlp.copyFrom(window.getAttributes());
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wlp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        wlp.dimAmount = 0.5f;
        window.setAttributes(wlp);

        getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The parent's root children are removed, so the vertical stack below contains only the
        // header and the list frame.
        getRoot().removeAllViews();
        getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
        getRoot().setPadding(Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0), Tool_App.dp(0));
        getRoot().setOrientation(LinearLayout.VERTICAL);

        // Top
        final MLScalableLayout mAB = new MLScalableLayout(getMLContent(), 1080, 120);
        // Header children are placed in a 1080 by 120 design space. The title covers x 30 to 930,
        // and the close button covers x 962 to 1060 (1080-150+32 plus a width of 98) and y 12 to
        // 108.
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
        mTV_Top.getView().setText(LSA.Follow.Following.get());

        // Top Close Button
        final MLImageView mIV_Close = new MLImageView(getMLContent());
        mAB.addView(mIV_Close.getView(), 1080-150+32, 0+12, 98, 96);
        mIV_Close.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_dialog_list_close_btn_n, R.drawable.zz_dialog_list_close_btn_p));
        mIV_Close.getView().setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            DialogS_Following_List.this.dismiss();
        }});

        // FrameLayout
        final MLFrameLayout lFL_Main = new MLFrameLayout(getMLContent());
        // A weight of 1 lets the list frame take the height left in the vertical root under the
        // header.
        getRoot().addView(lFL_Main.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        mJMMList = new JMM_User_Following_Get_List();
        mJMMList.Call_UserUUID = pUserUUID;
        mListView = new MLPullListView(getMLContent());
        // This text is shown while the list has no rows, which also happens after a refresh whose
        // reply has a result code other than 0.
        mListView.setEmptyText(LSA.Follow.ThereAreNoFriendsYouHaveFollowed.get());
        mListView.setFastScrollEnabled(false);
        mListView.addCMListItem(new CMListItem_FollowUserInfo());

        ((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull starts over from the first page. The current rows remain until the reply
                // comes back, and only then are they cleared in doOnMore.
                doOnMore(true);
            }
        });
        mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The next page is requested only when no load is pending and the list has not
                // been marked by setNoMoreData. doOnMore checks again against the request's own
                // end flag.
                if (mListView.isGetting() == true) return;
                if (mListView.getNoMoreData() == true) return;
                doOnMore(false);
            }
        });
        lFL_Main.addView(mListView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
        mListView.getView().setBackgroundColor(Clrs.Background_Header.getARGB());

        // The first page is loaded as soon as the dialog is built. doOnMore(true) repeats the
        // reset and clears the list again in its reply handler.
        mJMMList.initValueForList();
        mListView.clear();
        doOnMore(true);
    }

    /**
     * Runs after the parent has handled the code. "FromUserAction" reloads from the start.
     * "OnCreate" empties the list straight away, then reloads. "Logined" only redraws the existing
     * rows. Other codes are left to the parent.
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
     * Loads one page: true goes back to the first page and swaps in its rows on reply, and false
     * adds the next page after the current rows. Nothing happens while a load is pending. A
     * load-more with no pages left only calls onRefreshComplete, which closes any pull-to-refresh
     * in progress.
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

        // Marks the load as running. The result handler ends with gettingEnd on every reply,
        // whatever the result code.
        mListView.gettingStart();
        Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_User_Following_Get_List>() { @Override
        public void onResult(JMM_User_Following_Get_List jmm) {

            // The rows are cleared only when the reply arrives, so the old list stays visible
            // while waiting. A refresh whose result code is not 0 leaves the list empty.
            if (pIsRefresh) mListView.clear();

            if (jmm.Reply_ZZ_ResultCode == 0) {
                for (int i = 0; i < jmm.Reply_List_Following.size(); i++) {
                    CMListItem_FollowUserInfo.CMListItemData_FollowUserInfo s = new CMListItem_FollowUserInfo.CMListItemData_FollowUserInfo();
                    s.mUser = jmm.Reply_List_Following.get(i).mUser;
                    s.mIsFollow = jmm.Reply_List_Following.get(i).mIsFollow;
                    // The rank is taken before the add, so it continues from earlier pages. The
                    // first row of an empty list gets 0, and with 20 rows shown, the next page's
                    // first row gets 20.
                    s.mUserRank = mListView.getItemCount();
                    mListView.addItem(s);
                }
            }

            // This runs whatever the result code. While getNoMoreData is true, onLastItemVisible
            // stops asking for further pages.
            if (jmm.isNoMoreList() == true) mListView.setNoMoreData();
            mListView.gettingEnd();

        }}).start();
    }
}

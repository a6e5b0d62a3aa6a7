/*
 * Keeps a separate back stack of screens for each bottom tab and drives the root view's tab bar
 * and content area from it, through static state shared by the whole app. A constructed instance
 * supplies the root content and its two view controllers. setInit then builds one template screen
 * per tab, creates an empty stack per tab and opens the start tab, so it must run after the
 * constructor and before the static navigation methods. startContentAndSetTab and startContent
 * push or resume screens, and onContentBack pops them or falls back to another tab. A
 * soft-keyboard listener holds back a back press until the keyboard has closed, while
 * onChangedLoginState tears down every stack and rebuilds it.
 */
package com.sm1.EverySing.lib;

import android.util.SparseArray;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.listener.SoftKeyboardStateWatcher;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_Root.listener.IContentViewController;
import com.sm1.EverySing.GNB00_Root.listener.ITabViewController;
import com.sm1.EverySing.GNB00_Root.model.C00Root_Model;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB01_Chromecast.Chromecast_main_v;
import com.sm1.EverySing.GNB03_Sing.Sing_main_v;
import com.sm1.EverySing.GNB04_Town.Town_main_v;
import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.GNB06_Contest.Contest_main_v;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB07_Feed.Feed_main_v;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.structure.DeepLinkData;

import app.analytics.ChromecastManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryController {
    /**
     * Set by the constructor from one object that plays all three roles; being static, the most
     * recently constructed controller is the one every static method works through.
     */
    private static ITabViewController mTabViewController;
    private static IContentViewController mContentViewController;
    private static MLContent mRootContent;

    /**
     * One template screen per tab, indexed by tab index; the visible screens are children created
     * from these templates by mRootContent, and a template is paused or resumed directly only when
     * its tab's stack is empty.
     */
    private static MLContent[] mDefContents;
    /**
     * Maps tab index 0..n-1 to that tab's screen stack, bottom first, with the last element as the
     * visible screen. When a stack is filled through startContentAndSetTab, element 0 is the child
     * made from the tab's template. Null before setInit.
     */
    private static SparseArray<JMVector<MLContent>> mCurrentContents;
    /**
     * -1 means no tab is shown yet, which sends the next startContentAndSetTab down the tab-change
     * path and skips pausing a previous tab.
     */
    private static int mCurrentTabIndex = -1;
    /**
     * Used at the end of setInit for analytics and to run the link.
     */
    private DeepLinkData aDeepLinkData = null;

    //! 시작하는 Tab 위치.
    private int aStartTabIndex = 0;
    //! 시작하는 탭의 첫 MLContent - 없을경우 기본 뷰
    private MLContent aStartMLContent = null;
    /**
     * Last sing-option dialog handed in; dismissCurrentSingOption closes it.
     */
    private static SingOptionMain mCurrentSingOption;

    /**
     * Updated by the soft-keyboard listener registered in setInit.
     */
    private static boolean mIsOpenedKeyboard;
    /**
     * Set when back is pressed while the keyboard is open, so the hide callback can replay that
     * back press.
     */
    private static boolean mIsPressedBack;

    /**
     * One-shot listeners: each is called on the next keyboard hide and then removed, and having
     * any registered also drops a pending back press.
     */
    static List<onKeyboardHideListener> mOnKeyboardHideListenerList = new ArrayList<onKeyboardHideListener>();

    /**
     * The bounded type forces the caller to pass one object that is a content, a content-view
     * controller and a tab-view controller at once.
     */
    public <T extends MLContent & IContentViewController & ITabViewController> HistoryController(T vController) {
        mRootContent = vController;
        mContentViewController = vController;
        mTabViewController = vController;
    }

    /**
     * Returns null before setInit has built the map, or for a tab index with no stack, such as -1.
     */
    private static JMVector<MLContent> getCurrentContents(int vTabIndex) {
        if (mCurrentContents != null) {
            return mCurrentContents.get(vTabIndex);
        }
        return null;
    }

    /**
     * Reads the screen before removing it from the stack, detaches its view from the content area
     * and from the root's children, then drops it; indices above vContentIndex shift down by one.
     */
    private static void removeContent(int vTabIndex, int vContentIndex) {
        MLContent mlContent = getCurrentContents(vTabIndex).get(vContentIndex);
        mContentViewController.removeContentView(mlContent.getRootContainer());
        mRootContent.removeChildContent(mlContent);
        getCurrentContents(vTabIndex).remove(vContentIndex);
    }

    /**
     * Animates and does not clear; if the tab is already current, vMLContent is pushed onto its
     * stack.
     */
    public static void startContentAndSetTab(int vTabIndex, MLContent vMLContent) {
        startContentAndSetTab(vTabIndex, true, vMLContent, false);
    }

    /**
     * A null vMLContent means "open the tab" or, on the current tab, "go back to its first
     * screen". vIsSetClear forces the tab-change path even when vTabIndex is already current.
     */
    public static void startContentAndSetTab(int vTabIndex, boolean vIsShowAnimation, MLContent vMLContent, boolean vIsSetClear) {

        if (mRootContent ==null) {
            return;
        }

        if (vTabIndex < 0) {
            return;
        }

        // Null until setInit has created the stacks, so calls made before it do nothing.
        JMVector<MLContent> mlContents = getCurrentContents(vTabIndex);

        if (mlContents == null) {
            return;
        }

        int mlContentCount = mlContents.size();

        //! Tab 이 가만히 있는 경우 타입
        if (mCurrentTabIndex == vTabIndex && !vIsSetClear) {

            //! vMLContent 가 Back 인 경우
            if (vMLContent == null) {

                //! 이전 Content가 있는 경우
                if (mlContentCount > 1) {
                    //! 현재의 Content 및 Default Content를 제외한 나머지 Content를 다 제거
                    for (int tmpMLContentIndex = mlContentCount - 2; tmpMLContentIndex >= 1; tmpMLContentIndex--) {
                        // Counting down from the top keeps the lower indices valid. With four
                        // screens it removes indices 2 and 1, leaving the default and the current
                        // top, and onContentBack then normally pops the top so the default shows
                        // again.
                        removeContent(vTabIndex, tmpMLContentIndex);
                    }
                    onContentBack();
                }

                //! Default Content 인 경우
                else if (mlContentCount == 1 && mCurrentTabIndex > C00Root_Model.TAB_ORDINARY.SING.ordinal()) {
                    MLContent mlContent = mlContents.get(0);
                    mlContent.onPressed_Back();
                }
            }

            //! 새 Content 를 현재 Tab 에 추가하는 경우
            if (vMLContent != null) {
                // Pushes a child of vMLContent on top of the current tab's stack, pausing the
                // screen below.
                startContent(vTabIndex, vIsShowAnimation, vMLContent, vIsSetClear, true);
            }
        }

        //! Tab 이 변경되는 타입
        else {
            try {
                MLContent defContent;
                int currentIndex;
                // Marks only the target tab as selected and every other tab as unselected.
                int tabCount = mDefContents.length;
                for (currentIndex = 0; currentIndex < tabCount; currentIndex++) {
                    if (currentIndex == vTabIndex) {
                        mTabViewController.setSelectTab(currentIndex);
                    }
                    else {
                        mTabViewController.setUnSelectTab(currentIndex);
                    }
                }
                // Pauses the visible screen of the tab being left; skipped when no tab has been
                // shown yet.
                if (mCurrentTabIndex >= 0 && getCurrentContents(mCurrentTabIndex) != null && getCurrentContents(mCurrentTabIndex).size() > 0 && getCurrentContents(mCurrentTabIndex).lastElement() != null) {
                    getCurrentContents(mCurrentTabIndex).lastElement().on7Pause();
                }
                // Every screen already in the target stack is paused before one of them is shown
                // again.
                for (currentIndex = 0; currentIndex < mlContentCount; currentIndex++) {
                    mlContents.get(currentIndex).on7Pause();
                }
                // An empty stack is first seeded with a child of the tab's template, so back from
                // a pushed screen returns to the tab's default.
                if (mlContentCount == 0) {
                    defContent = mDefContents[vTabIndex];
                    // With no screen requested, startContent creates the default child itself,
                    // passing vIsSetClear as true.
                    if (vMLContent == null) {
                        startContent(vTabIndex, vIsShowAnimation, defContent, true, true);
                    }
                    else {
                        // Added to the stack and the content area here without being shown;
                        // vMLContent is then pushed on top and becomes visible.
                        defContent = mRootContent.createChildContent_WithoutLoad(defContent);
                        mlContents.add(defContent);
                        mContentViewController.addContentView(defContent.getRootContainer());
                        startContent(vTabIndex, vIsShowAnimation, vMLContent, vIsSetClear, true);
                    }
                }
                else {
                    // A requested screen is pushed, while null resumes and shows the stack's top,
                    // so returning to a tab restores the screen it was left on.
                    startContent(vTabIndex, vIsShowAnimation, vMLContent, vIsSetClear, vMLContent == null ? false : true);
                }
                // Updated only after the switch succeeded; if anything throws, the error is logged
                // and the previous index stays current.
                mCurrentTabIndex = vTabIndex;


            } catch (Throwable e) {
                JMLog.ex(e);
            }
        }

        // Runs on both paths and re-marks whichever tab is current, which is still the old one if
        // the switch failed.
        mTabViewController.setSelectTab(mCurrentTabIndex);
    }

    private static void clearTabContent(MLContent vMLContent, int vTabIndex) {

        if (vTabIndex == 4 && vMLContent != null) {

            if (getCurrentContents(vTabIndex) != null && getCurrentContents(vTabIndex).size() > 0) {
                //! vMLContent 와 View 종류가 다른경우 다, 제거
                if (vMLContent != null) {
                    for (int tmpIndex = (getCurrentContents(vTabIndex).size() - 1), count2 = 0; tmpIndex > count2; tmpIndex--) {
                        if (vMLContent.getClass() != getCurrentContents(vTabIndex).get(tmpIndex).getClass()) {
                            removeContent(vTabIndex, tmpIndex);
                        }
                    }
                }

                //! 각 View 앞쪽에 있는 View 중 종류가 다른 View 제거
                for (int tmpIndex1 = (getCurrentContents(vTabIndex).size() - 1), count3 = 1; tmpIndex1 > count3; tmpIndex1--) {
                    MLContent mlContent = getCurrentContents(vTabIndex).get(tmpIndex1);
                    for (int tmpIndex2 = tmpIndex1 - 1, count3_1 = 0; tmpIndex2 > count3_1; tmpIndex2--) {
                        if (mlContent.getClass() != getCurrentContents(vTabIndex).get(tmpIndex2).getClass()) {
                            removeContent(vTabIndex, tmpIndex2);
                        }
                    }
                }
            }
        }

        else {
            if (getCurrentContents(vTabIndex) != null && getCurrentContents(vTabIndex).size() > 0) {
                for (int tmpIndex = (getCurrentContents(vTabIndex).size() - 1), count = 0; tmpIndex > count; tmpIndex--) {
                    removeContent(vTabIndex, tmpIndex);
                }
            }
        }
    }

    /**
     * Pushes onto the current tab; while mCurrentTabIndex is -1 the call returns without doing
     * anything.
     */
    public static void startContent(MLContent vMLContent) {
        startContent(mCurrentTabIndex, true, vMLContent, false, true);
    }

    public static void startContent(int vTabIndex, MLContent vMLContent) {
        startContent(vTabIndex, true, vMLContent, false, true);
    }

    /**
     * With isAddContent, the screen below is paused and a child created from vMLContent is pushed
     * and shown. Without it nothing is pushed, and the stack's top is resumed and shown. When the
     * stack is empty, the template is paused or resumed instead.
     */
    public static void startContent(int vTabIndex, boolean vIsShowAnimation, MLContent vMLContent, boolean vIsSetClear, boolean isAddContent) {
        if (vTabIndex < 0) return;

        MLContent curMLContent = null;
        MLContent nextMLContent = null;
        try {

            if (isAddContent) {
                if (getCurrentContents(vTabIndex).size() > 0) {
                    curMLContent = getCurrentContents(vTabIndex).lastElement();
                    curMLContent.on7Pause();
                }
                else {
                    mDefContents[vTabIndex].on7Pause();
                }
                nextMLContent = mRootContent.createChildContent_WithoutLoad(vMLContent);
                getCurrentContents(vTabIndex).add(nextMLContent);
            }
            else {
                if (getCurrentContents(vTabIndex).size() > 0) {
                    nextMLContent = getCurrentContents(vTabIndex).lastElement();
                    nextMLContent.on3Resume();
                }
                else {
                    mDefContents[vTabIndex].on3Resume();
                }
            }

            nextMLContent.getRootContainer().setClickable(true);
            // The previous screen is null in the resume case; the last argument false marks a
            // forward move, while onContentBack passes true.
            mContentViewController.setContentView(nextMLContent, curMLContent, vIsShowAnimation, vIsSetClear, false);

        } catch (Throwable e) {
            // Any failure, including one from the view controller, surfaces as an
            // IllegalStateException naming the requested content.
            throw new IllegalStateException("Content 생성 실패! " + vMLContent, e);
        }
    }

    /**
     * Returns true when the back press was handled here.
     */
    public static boolean onContentBack() {
        return onContentBack(false);
    }

    /**
     * Handles a back press in order: close the keyboard, let the visible screen handle it, pop the
     * tab's stack, then fall back to another tab. isSkipContentBack skips the screen's own
     * handling.
     */
    public static boolean onContentBack(boolean isSkipContentBack) {
        // The press is remembered and false is returned; when the keyboard hide callback from
        // setInit fires with no one-shot listeners, it calls onContentBack again to finish the
        // press.
        if (mIsOpenedKeyboard) {
            mIsPressedBack = true;
            Tool_App.keyboard_Hide(mCurrentContents.get(mCurrentTabIndex).get(mCurrentContents.get(mCurrentTabIndex).size() - 1));
            return false;
        } else {
            mIsPressedBack = false;
        }

        //! 1. 현재 Content 보내기
        if (HistoryController.mCurrentTabIndex >= 0) {
            if (isSkipContentBack == false && HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).size() > 0) {
                MLContent lastContent = HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).lastElement();

                // A screen that returns true keeps its place, and nothing else happens.
                if (lastContent.onPressed_Back()) {
                    return true;
                }
            }

            //! 2. 현재 History Back
            if (HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).size() > 1) {
                MLContent oldMLContent = HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).get(HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).size() - 1);
                oldMLContent.on7Pause();
                // Only removed from the stack here, with no removeContent call; the true passed to
                // setContentView below marks the move as backward.
                HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).removeElementAt(HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).size() - 1);

                boolean isShowAnimation;
                // For these two types the popped screen decides whether the transition animates;
                // all other screens animate.
                if (oldMLContent instanceof MLContent_Default || oldMLContent instanceof MLContent_Loading) {
                    isShowAnimation = ((MLContent_Default)oldMLContent).isShowAnimation();
                }
                else {
                    isShowAnimation = true;
                }

                MLContent curMLContent = HistoryController.getCurrentContents(HistoryController.mCurrentTabIndex).lastElement();
                HistoryController.mContentViewController.setContentView(curMLContent, oldMLContent, isShowAnimation, false, true);
                curMLContent.on3Resume();

                // Returning to the My tab's main screen reloads user data.
                if (curMLContent instanceof My_main_v) {
                    Manager_User.updataUser();
                }

                return true;
            }
        }

        //! 3. Default Tab 1 페이지로 ChromeCast 세팅을 하고 있다면 PlayList로 이동. 아니면 Sing 탭으로 이동.
        if (HistoryController.mCurrentTabIndex > C00Root_Model.TAB_ORDINARY.SING.ordinal()) {
            if (ChromecastManager.getInstance().isChromecastModeOn()) {
                startContentAndSetTab(C00Root_Model.TAB_ORDINARY.CHROMECAST.ordinal(), false, null, false);
            } else {
                startContentAndSetTab(C00Root_Model.TAB_ORDINARY.SING.ordinal(), false, null, false);
            }

            return true;
        }

        return false;
    }


    /**
     * Needs the constructor to have set the root content, or the initial startContentAndSetTab
     * returns at once.
     */
    public void setInit() {
        C00Root_View.addSoftKeyboardListener(new app.main.base.common.keyboard.SoftKeyboardStateWatcher.Listener() {
            @Override
            public void onKeyboardShow(int keyboardSize) {
                mIsOpenedKeyboard = true;
            }

            @Override
            public void onKeyboardHide() {
                mIsOpenedKeyboard = false;
                // Registered one-shot listeners take priority: each fires and is removed, and a
                // pending back press is dropped.
                if (mOnKeyboardHideListenerList.size() > 0) {
                    mIsPressedBack = false;
                    // iterate over a copy so listeners can be removed while notifying
                    for (onKeyboardHideListener hideListener : new ArrayList<onKeyboardHideListener>(mOnKeyboardHideListenerList)) {
                        hideListener.onHideComplete();
                        mOnKeyboardHideListenerList.remove(hideListener);
                    }
                } else {
                    if (mIsPressedBack) {
                        onContentBack();
                    }
                }
            }
        });
        // The start tab is set to SING here, before the stacks are built and the first tab is
        // opened.
        aStartTabIndex = C00Root_Model.TAB_ORDINARY.SING.ordinal();

        mDefContents = getDefContents();
        // Stacks must exist before the first startContentAndSetTab, which returns when the target
        // stack is null; its vIsSetClear of true sends it down the tab-change path.
        mCurrentContents = new SparseArray<>(mDefContents.length);
        for (int currentTabIndex = 0; currentTabIndex < mDefContents.length; currentTabIndex++) {
            mCurrentContents.put(currentTabIndex, new JMVector<MLContent>());
        }
        startContentAndSetTab(getStartTabIndex(), false, getStartMLContent(), true);

        //! DeepLink 처리
        if (aDeepLinkData != null) {
            String gaPrefix = "";
            // Deep type 0 is reported as "deeplink" and 1 as "push"; any other type sends no
            // analytics, but the link is still run below.
            if (aDeepLinkData.mDeepType == 0) {
                gaPrefix = "deeplink";
            } else if (aDeepLinkData.mDeepType == 1) {
                gaPrefix = "push";
            }
            if (gaPrefix.isEmpty() == false) {
                Manager_Analytics.sendScreen("/" + gaPrefix);
                // A UUID of 0 is treated as absent, so the event goes out without the UUID label
                // and value.
                if (aDeepLinkData.mUUID != 0L) {
                    Manager_Analytics.sendEvent(gaPrefix, aDeepLinkData.mType.name(), "UUID", aDeepLinkData.mUUID);
                    if (aDeepLinkData.mDeepType == 0) {
                        Manager_FAnalytics.sendEvent("deeplink", String.valueOf(aDeepLinkData.mUUID), String.valueOf(aDeepLinkData.mType));
                    } else if (aDeepLinkData.mDeepType == 1) {
                        Manager_FAnalytics.sendEvent("push", String.valueOf(aDeepLinkData.mUUID), String.valueOf(aDeepLinkData.mType));
                    }
                } else {
                    Manager_Analytics.sendEvent(gaPrefix, aDeepLinkData.mType.name(), "", 0L);
                    if (aDeepLinkData.mDeepType == 0) {
                        Manager_FAnalytics.sendEvent("deeplink", String.valueOf(aDeepLinkData.mType));
                    } else if (aDeepLinkData.mDeepType == 1) {
                        Manager_FAnalytics.sendEvent("push", String.valueOf(aDeepLinkData.mType));
                    }
                }
            }

            // Runs for every deep-link type, after the start tab has been opened.
            RunDeepLinkAndPush.runDeepLink(aDeepLinkData.mType, aDeepLinkData.mUUID, null);
        }
    }

    private MLContent[] getDefContents() {
        // Slot idx holds the default for TAB_ORDINARY ordinal idx, so tab indices and enum
        // ordinals line up. TAB_COUNT must not exceed the number of enum values. Every tab gets a
        // new instance.
        MLContent[] result = new MLContent[C00Root_Model.TAB_COUNT];
        for (int idx = 0; idx < C00Root_Model.TAB_COUNT; idx++) {
            C00Root_Model.TAB_ORDINARY tabOrdinary = C00Root_Model.TAB_ORDINARY.values()[idx];
            // A constant with no case here leaves its slot null.
            switch (tabOrdinary) {
                case CHROMECAST:
                    result[idx] = new Chromecast_main_v();
                    break;

                case SING:
                    result[idx] = new Sing_main_v();
                    break;

                case CONTEST:
                    result[idx] = new Contest_main_v();
                    break;

                case TOWN:
                    result[idx] = new Town_main_v();
                    break;

                case FEED:
                    result[idx] = new Feed_main_v();
                    break;

                case MORE: {
                    My_main_v my_main_v = new My_main_v();

                    result[idx] = my_main_v;
                    break;
                }
            }
        }
        return result;
    }

    //-----------------------------------------------------------------------------------------------
    public int getStartTabIndex() {
        return aStartTabIndex;
    }

    public void setStartTabIndex(int vStartTabIndex) {
        aStartTabIndex = vStartTabIndex;
    }

    public MLContent getStartMLContent() {
        return aStartMLContent;
    }

    public void setStartMLContent(MLContent vStartMLContent) {
        aStartMLContent = vStartMLContent;
    }

    public static int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }


    //-----------------------------------------------------------------------------------------------
    public void setDeepLinkData(DeepLinkData vDeepLinkData) {
        aDeepLinkData = vDeepLinkData;
    }


    /**
     * Returns null while no tab is current, because the map has no key -1.
     */
    public static JMVector<MLContent> getCurrentContent() {
        return mCurrentContents.get(mCurrentTabIndex);
    }

    /**
     * Only the top screen of the current tab is resumed; nothing happens while no tab is current.
     */
    public static void onContentsResume() {
        JMVector<MLContent> currentContent = getCurrentContents(mCurrentTabIndex);
        if(currentContent != null) {
            if (currentContent.size() > 0)
                currentContent.lastElement().on3Resume();
        }
    }

    public static void onContentsPause() {
        JMVector<MLContent> currentContent = getCurrentContents(mCurrentTabIndex);
        if(currentContent != null) {
            if (currentContent.size() > 0)
                currentContent.lastElement().on7Pause();
        }
    }

    /**
     * Only one dialog is kept at a time; the reference stays after dismissal.
     */
    public static void setCurrentSingOption(SingOptionMain vSingOption) {
        mCurrentSingOption = vSingOption;
    }

    public static void dismissCurrentSingOption() {
        if (mCurrentSingOption != null) {
            mCurrentSingOption.dismiss();
        }
    }

    /**
     * The listener fires once, on the next keyboard hide.
     */
    public static void addKeyboardHideListener(onKeyboardHideListener keyboardHideListener) {
        mOnKeyboardHideListenerList.add(keyboardHideListener);
    }


    /**
     * Every screen in every stack is paused, stopped and destroyed in that order, and the stacks
     * are rebuilt while the template array is kept. Resetting mCurrentTabIndex to -1 makes the
     * restart take the tab-change path without pausing a destroyed screen.
     */
    public void onChangedLoginState() {

        // get(i) works for every i below size because setInit stores keys 0..n-1 with no gaps.
        for (int i = 0; i< mCurrentContents.size(); i++){
            for (int j = 0; j< mCurrentContents.get(i).size(); j++){
                mCurrentContents.get(i).get(j).on7Pause();
                mCurrentContents.get(i).get(j).on8Stop();
                mCurrentContents.get(i).get(j).on9Destroy();
            }
            mCurrentContents.get(i).clear();
        }
        mCurrentContents.clear();
        mCurrentContents = null;

        mCurrentTabIndex = -1;
        // Reset to SING as in setInit, so the rebuilt UI opens on that tab with the current start
        // content.
        aStartTabIndex = C00Root_Model.TAB_ORDINARY.SING.ordinal();

        mCurrentContents = new SparseArray<>(mDefContents.length);
        for (int currentTabIndex = 0; currentTabIndex < mDefContents.length; currentTabIndex++) {
            mCurrentContents.put(currentTabIndex, new JMVector<MLContent>());
        }
        startContentAndSetTab(getStartTabIndex(), false, getStartMLContent(), true);

    }

    /**
     * Scans the contest tab's stack from the bottom; the first ContestDetailActivity found
     * decides. Returns false when the contest tab is not current or holds no such screen.
     */
    public static boolean isContestProcess() {
        if (mCurrentTabIndex != C00Root_Model.TAB_ORDINARY.CONTEST.ordinal()) {
            return false;
        }

        if ( getCurrentContent() == null) {
            return false;
        }

        for (MLContent mlContent : getCurrentContent()) {
            if (mlContent instanceof ContestDetailActivity) {
                return ((ContestDetailActivity)mlContent).fromContestEntry;
            }
        }

        return  false;
    }


    /**
     * Same scan as isContestProcess, returning that screen's contestUuid, or 0 when there is none.
     */
    public static long getCurrentContestUUID() {
        if (mCurrentTabIndex != C00Root_Model.TAB_ORDINARY.CONTEST.ordinal()) {
            return 0;
        }

        if ( getCurrentContent() == null) {
            return 0;
        }

        for (MLContent mlContent : getCurrentContent()) {
            if (mlContent instanceof ContestDetailActivity) {
                return ((ContestDetailActivity)mlContent).contestUuid;
            }
        }

        return 0;
    }

    /**
     * Returns the lowest Contest_main_v in the contest tab's stack, or null when that tab is not
     * current or holds none.
     */
    public static Contest_main_v getContestMainView() {
        if (mCurrentTabIndex != C00Root_Model.TAB_ORDINARY.CONTEST.ordinal()) {
            return null;
        }

        if ( getCurrentContent() == null) {
            return null;
        }

        for (MLContent mlContent : getCurrentContent()) {
            if (mlContent instanceof Contest_main_v) {
                return (Contest_main_v)mlContent;
            }
        }

        return null;
    }

    /**
     * Implemented by callers of addKeyboardHideListener.
     */
    public interface onKeyboardHideListener {
        void onHideComplete();
    }
}

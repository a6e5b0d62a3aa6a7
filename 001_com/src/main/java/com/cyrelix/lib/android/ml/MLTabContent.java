/*
 * Holds a list of tabs, each with its own stack of content, and one checkable button per tab, and
 * routes the host's events into them. Start, stop, destroy and keyboard changes reach every
 * content on every tab's stack, while resume and pause reach only the top of the current tab's
 * stack. Back and menu presses are offered to the current tab's top content before this content
 * handles them. Tabs report readiness through onChildTabDeployed, and the parent is told once all
 * have reported. setTabSize has to run before setCurrentTabIndex, which walks mTabButtons.
 */
package com.cyrelix.lib.android.ml;

import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.lang.reflect.Array;

public abstract class MLTabContent<T extends MLTabButton> extends MLContent {

    public FrameLayout                mContentLayout  = null;
    /**
     * One button per tab, built by setTabSize and left null until it runs.
     */
    public T[]                        mTabButtons     = null;
    public JMVector<MLTab> mTabs           = new JMVector<MLTab>();
    /**
     * -1 means no tab is selected; getCurrentTab turns this or any other out-of-range value into
     * null.
     */
    public int                        mCurrentTabIndex  = -1;
    /**
     * Counts onChildTabDeployed calls and is compared against the number of tabs, not reset in
     * this class.
     */
    public int                        mLoadedSize     = 0;

    public MLTabContent() {
        super();
    }

    public void addTab(MLContent content) {
        try {
            // If building the tab throws, the error is logged, this content navigates back and a
            // toast is shown instead of the exception reaching the caller.
            mTabs.add(new MLTab(MLTabContent.this, content));
        }
        catch (Throwable t) {
            JMLog.ex(t);
            back();
            JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
        }

    }

    public FrameLayout getContentLayout() {
        return mContentLayout;
    }

    public MLTab getCurrentTab() {
        if (mCurrentTabIndex >= mTabs.size() || mCurrentTabIndex < 0) return null;
        return mTabs.get(mCurrentTabIndex);
    }

    public int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }

    public T getTabButton(int index) {
        return mTabButtons[index];
    }

    public JMVector<MLTab> getTabs() {
        return mTabs;
    }

    public boolean isAllTabLoaded() {
        // Uses less-than, so with no tabs this is true at once, and extra deploy calls keep it
        // true.
        if (mLoadedSize < mTabs.size()) return false;
        return true;
    }

    public boolean isShowingTab(MLTab tab) {

        if (getCurrentTabIndex() < 0) return false;

        return isShowing() && tab.equals(getCurrentTab());
    }

    @Override
    public void on0Create() {
        super.on0Create();
    }

    @Override
    public void on2Start() {
        super.on2Start();
        // Every stacked content is started, including ones on hidden tabs and below the top of a
        // stack.
        for (int i = 0; i < mTabs.size(); i++) {
            JMVector<MLContent> contentStack = mTabs.get(i).getContentStack();
            for (int j = 0; j < contentStack.size(); j++) {
                contentStack.get(j).on2Start();
            }
        }
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        if (getCurrentTab() == null) return;
        if (getCurrentTab().getContentStack().size() <= 0) return;
        // Only the visible top of the current tab resumes, after this content itself.
        if (getCurrentTab().getContentStack().size() > 0) {
            getCurrentTab().getContentStack().lastElement().on3Resume();
        }
        
    }

    @Override
    public void on7Pause() {

        // Mirrors on3Resume in reverse order: the top child pauses before this content does.
        if (getCurrentTab() != null && getCurrentTab().getContentStack().size() > 0) {
            getCurrentTab().getContentStack().lastElement().on7Pause();
        }
        
        super.on7Pause();
    }

    @Override
    public void on8Stop() {
        // Children stop before this content, the reverse of on2Start.
        for (int i = 0; i < mTabs.size(); i++) {
            JMVector<MLContent> contentStack = mTabs.get(i).getContentStack();
            for (int j = 0; j < contentStack.size(); j++) {
                contentStack.get(j).on8Stop();
            }
        }

        super.on8Stop();
    }

    @Override
    public void on9Destroy() {

        for (int i = 0; i < mTabs.size(); i++) {
            JMVector<MLContent> contentStack = mTabs.get(i).getContentStack();
            for (int j = 0; j < contentStack.size(); j++) {
                contentStack.get(j).on9Destroy();
            }
        }

        super.on9Destroy();
    }

    public void onChildTabDeployed(MLTab contentContainer) {
        mLoadedSize++;

        // With three tabs, the third call makes the count 3 and notifies the parent; a fourth call
        // would notify it again.
        if (isAllTabLoaded()) {
            getParentContainer().onChildContentDeployed(this);
        }

    }

    @Override
    public void onKeyboardChanged(boolean isShowing) {
        super.onKeyboardChanged(isShowing);

        for (int i = 0; i < mTabs.size(); i++) {
            JMVector<MLContent> contentStack = mTabs.get(i).getContentStack();
            for (int j = 0; j < contentStack.size(); j++) {
                contentStack.get(j).onKeyboardChanged(isShowing);
            }
        }
    }

    @Override
    public boolean onPressed_Back() {

        MLTab currentTab = getCurrentTab();

        // Returns false without reaching super when no tab is selected.
        if (currentTab == null) return false;

        if (currentTab.getContentStack().size() > 0) {
            if (currentTab.getContentStack().lastElement().onPressed_Back() == true) return true;
        }

        // When the top content did not consume the press and the stack holds two or more entries,
        // the tab steps back one level and the press counts as handled; a stack of one falls
        // through to this content.
        if (currentTab.getContentStack().size() > 1) {
            currentTab.refreshContent(MLTab.MLContentDirection.Back);
            return true;
        }

        return super.onPressed_Back();
    }

    @Override
    public boolean onPressed_Menu() {

        MLTab currentTab = getCurrentTab();

        // As with back, no selected tab means false without calling super.
        if (currentTab == null) return false;

        if (currentTab.getContentStack().size() > 0) {
            if (currentTab.getContentStack().lastElement().onPressed_Menu() == true) return true;
        }

        return super.onPressed_Menu();

    }

    @Override
    public void onRefreshContents(int what, Object... objs) {
        super.onRefreshContents(what, objs);

        // this code is not forwarded to the tabs
        if (what == JMProject_AndroidApp.OnCreate) return;

        for (MLTab tab : getTabs()) {
            tab.onRefreshContents(what, objs);
        }
    }

    @Override
    public void onShow(E_OnShowDirection direction, JMVector<String> settledViewLayerList) {
        switch (direction) {
            case Up:
                settleTitleBar(settledViewLayerList);
                getParentContainer().onShow(direction, settledViewLayerList);
                break;
            case Down:
                // With no tab selected, a downward show is turned into an upward one at this
                // level, so the title bar still settles and the parent is told.
                if (mCurrentTabIndex <= -1) {

                    settleTitleBar(settledViewLayerList);
                    getParentContainer().onShow(E_OnShowDirection.Up, settledViewLayerList);
                }
                else {
                    getCurrentTab().onShow(direction, settledViewLayerList);
                }
                break;
            default:
                break;
        }
    }

    public void setContentLayout(FrameLayout contentLayout) {
        this.mContentLayout = contentLayout;
    }

    public void setCurrentTabIndex(int tabIndex) {

        if (mCurrentTabIndex == tabIndex) return;

        // Pauses the outgoing tab's top content before switching, so only one tab's content is
        // active.
        if (mCurrentTabIndex >= 0 && mCurrentTabIndex < mTabs.size() && getCurrentTab().getContentStack().size() > 0) {
            if(getCurrentTab() != null && getCurrentTab().getContentStack() != null && getCurrentTab().getContentStack().lastElement() != null){
                getCurrentTab().getContentStack().lastElement().on7Pause();
            }
        }
        mCurrentTabIndex = tabIndex;

        // Each button is checked only when its index matches; the selected tab is refreshed with
        // New, and an index at or past mTabButtons.length refreshes no tab.
        for (int i = 0; i < mTabButtons.length; i++) {
            getTabButton(i).setChecked(i == mCurrentTabIndex);
            if (i == mCurrentTabIndex) {
                mTabs.get(mCurrentTabIndex).refreshContent(MLTab.MLContentDirection.New);
            }
        }

    }

    public void setTabSize(int tabSize, Class<T> tabBtnClass) {
        // T must have a public constructor taking MLContent; any reflection failure is rethrown as
        // IllegalStateException. Calling again replaces the earlier buttons.
        mTabButtons = (T[]) Array.newInstance(tabBtnClass, tabSize);

        try {
            for (int i = 0; i < mTabButtons.length; i++) {
                mTabButtons[i] = tabBtnClass.getConstructor(MLContent.class).newInstance(getMLContent());
            }
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}

/*
 * Keeps a stack of screens for each tab in static state and drives every push, pop and tab switch
 * through C00Root_View.switchContent. contentsByTab maps a tab index to its stack, whose last
 * element is the visible screen, and currentTab names the active tab; the screen being hidden gets
 * on7Pause and the one being shown gets on3Resume. contentsByTab and tabRootContents are not
 * assigned in this class, and popContentWith and showContentInTab use them without null checks, so
 * both must be filled before navigation starts. inTransition and deferredPop are shared with
 * ContentStackListener, so a pop requested while the keyboard is changing runs after it hides.
 */
package app.core;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.analytics.ChromecastManager;
import app.core.duet.PageKey;
import app.root.target.ViewTarget;
import app.root.target.ViewTargetHolder;

import java.util.ArrayList;
import java.util.List;

public class ContentStack {
    /**
     * Starts at -1; selectTabAndShow changes it only after a switch completes without throwing.
     */
    public static int currentTab = -1;
    public static boolean deferredPop;
    public static boolean inTransition;
    public static SparseArray<JMVector<MLContent>> contentsByTab;
    /**
     * ContentStackListener runs and then clears these when the keyboard hides; nothing in this
     * class adds to the list.
     */
    public static List<PendingAction> pendingActions = new ArrayList<>();
    public static MLContent rootView;
    public static SingOptionMain optionDialog;
    /**
     * Indexed by tab, this holds the screen used as a tab's root when its stack is empty, and its
     * length sets how many buttons selectTabAndShow updates.
     */
    public static MLContent[] tabRootContents;
    public static ViewTarget rootNavigator;
    public static ViewTargetHolder rootNavigatorHolder;
    public PageKey tabHost = null;
    public int stackIndex = 0;
    public MLContent currentContent = null;

    public interface PendingAction {
        void run();
    }

    /**
     * One root view serves as content parent, navigator and button holder, and later code casts
     * the navigator fields back to C00Root_View.
     */
    public ContentStack(C00Root_View rootContent) {
        rootView = rootContent;
        rootNavigator = rootContent;
        rootNavigatorHolder = rootContent;
    }

    /**
     * Dereferences contentsByTab directly; contentsOfTab is the variant that returns null when the
     * map is missing.
     */
    public static JMVector<MLContent> currentContents() {
        return contentsByTab.get(currentTab);
    }

    public static JMVector<MLContent> contentsOfTab(int tab) {
        if (contentsByTab != null) {
            return contentsByTab.get(tab);
        }
        return null;
    }

    /**
     * Searches only tab 4 and returns the contestUuid of the first ContestDetailActivity from the
     * bottom of its stack. Returns 0 on any other tab, when the stack is missing, or when no such
     * screen is found.
     */
    public static long contestId() {
        if (currentTab != 4 || currentContents() == null) {
            return 0;
        }
        for (MLContent content : currentContents()) {
            if (content instanceof ContestDetailActivity) {
                return ((ContestDetailActivity) content).contestUuid;
            }
        }
        return 0;
    }

    /**
     * Runs the same search as contestId but returns that screen's fromContestEntry flag, or false
     * in the same cases.
     */
    public static boolean contestFlag() {
        if (currentTab != 4 || currentContents() == null) {
            return false;
        }
        for (MLContent content : currentContents()) {
            if (content instanceof ContestDetailActivity) {
                return ((ContestDetailActivity) content).fromContestEntry;
            }
        }
        return false;
    }

    public static boolean popContent() {
        return popContentWith(false);
    }

    /**
     * Returns true when the back press is consumed by the top screen, by a pop or by a tab switch.
     * Returns false when the pop is deferred or when tab 1 has nothing left to pop. With
     * forceNoBack the top screen's onPressed_Back is skipped and the screen is removed directly.
     */
    public static boolean popContentWith(boolean forceNoBack) {
        // while the keyboard is changing, the pop is deferred until it is hidden
        if (inTransition) {
            deferredPop = true;
            // Needs a non-empty current stack. The keyboard is hidden for the top screen, and
            // because deferredPop is set, ContentStackListener.onKeyboardHide calls popContent
            // afterwards.
            Tool_App.hideKeyboardForContent(contentsByTab.get(currentTab).get(contentsByTab.get(currentTab).size() - 1));
            return false;
        }
        deferredPop = false;
        int nowTabIndex = currentTab;
        if (nowTabIndex >= 0) {
            if (!forceNoBack && contentsOfTab(nowTabIndex).size() > 0 && contentsOfTab(currentTab).lastElement().onPressed_Back()) {
                return true;
            }
            // The first element of a tab is never popped here; a stack of size 1 falls through to
            // the tab switch below.
            if (contentsOfTab(currentTab).size() > 1) {
                MLContent oldTopContent = contentsOfTab(currentTab).get(contentsOfTab(currentTab).size() - 1);
                oldTopContent.on7Pause();
                contentsOfTab(currentTab).removeElementAt(contentsOfTab(currentTab).size() - 1);
                boolean animation_popAnimation_Forward = true;
                // Screens of these types choose the animation through isShowAnimation; any other
                // screen pops with the default of true.
                if ((oldTopContent instanceof MLContent_Default) || (oldTopContent instanceof MLContent_Loading)) {
                    animation_popAnimation_Forward = ((MLContent_Default) oldTopContent).isShowAnimation();
                }
                MLContent newTopContent = contentsOfTab(currentTab).lastElement();
                ((C00Root_View) rootNavigator).switchContent(newTopContent, oldTopContent, animation_popAnimation_Forward, false, true);
                // The new top is resumed after switchContent has put it in place; returning to
                // My_main_v also calls Manager_User.refreshUser.
                newTopContent.on3Resume();
                if (newTopContent instanceof My_main_v) {
                    Manager_User.refreshUser();
                }
                return true;
            }
        }
        // Reached when nothing could be popped. For example, on tab 3 with only its root and
        // isChromecastModeOn() false, this switches to tab 1 and returns true; on tab 1 with only
        // its root it returns false.
        if (currentTab != 1) {
            if (ChromecastManager.getInstance().isChromecastModeOn()) {
                selectTabAndShow(0, false, null, false);
            } else {
                selectTabAndShow(1, false, null, false);
            }
            return true;
        }
        return false;
    }

    public static void pauseCurrent() {
        JMVector<MLContent> contents = contentsOfTab(currentTab);
        if (contents != null && contents.size() > 0) {
            contents.lastElement().on7Pause();
        }
    }

    public static void resumeCurrent() {
        JMVector<MLContent> contents = contentsOfTab(currentTab);
        if (contents != null && contents.size() > 0) {
            contents.lastElement().on3Resume();
        }
    }

    public static void openContentInTab(int tabIndex, MLContent content) {
        showContentInTab(tabIndex, true, content, false, true);
    }

    /**
     * With addToStack, the current top (or the tab's root screen when the stack is empty) is
     * paused and a new child built from content is pushed. Without it, the existing top is only
     * resumed and shown again. Every Throwable is rethrown as IllegalStateException naming the
     * content, so, unlike selectTabAndShow, failures reach the caller.
     */
    public static void showContentInTab(int tabIndex, boolean animation, MLContent content, boolean manually, boolean addToStack) {
        if (tabIndex < 0) {
            return;
        }
        MLContent topContent;
        MLContent oldTopContent = null;
        try {
            if (addToStack) {
                if (contentsOfTab(tabIndex).size() > 0) {
                    oldTopContent = contentsOfTab(tabIndex).lastElement();
                    oldTopContent.on7Pause();
                } else {
                    tabRootContents[tabIndex].on7Pause();
                }
                // The stack holds the object returned by createChildContent_WithoutLoad.
                topContent = rootView.createChildContent_WithoutLoad(content);
                contentsOfTab(tabIndex).add(topContent);
            } else if (contentsOfTab(tabIndex).size() > 0) {
                topContent = contentsOfTab(tabIndex).lastElement();
                topContent.on3Resume();
            } else {
                tabRootContents[tabIndex].on3Resume();
                topContent = null;
            }
            topContent.getRootContainer().setClickable(true);
            ((C00Root_View) rootNavigator).switchContent(topContent, oldTopContent, animation, manually, false);
        } catch (Throwable tr) {
            throw new IllegalStateException("Content 생성 실패! " + content, tr);
        }
    }

    public static void openContent(MLContent content) {
        showContentInTab(currentTab, true, content, false, true);
    }

    public static void selectTabWithContent(int tabIndex, MLContent content) {
        selectTabAndShow(tabIndex, true, content, false);
    }

    /**
     * The same tab without manually is a reselect; any other case, including manually on the same
     * tab, is a switch. Returns silently when there is no root view, the index is negative, or the
     * tab has no stack.
     */
    public static void selectTabAndShow(int tabIndex, boolean animation, MLContent content, boolean manually) {
        if (rootView == null) {
            return;
        }
        if (tabIndex < 0) {
            return;
        }
        JMVector<MLContent> contentStack = contentsOfTab(tabIndex);
        if (contentStack == null) {
            return;
        }
        int tabStackSize = contentStack.size();
        if (currentTab == tabIndex && !manually) {
            if (content == null) {
                if (tabStackSize > 1) {
                    // drop everything between the tab root and the top, then pop the top
                    for (int i = tabStackSize - 2; i >= 1; i--) {
                        MLContent oldTopContent = contentsOfTab(tabIndex).get(i);
                        ((C00Root_View) rootNavigator).mFL_TabContent.removeView(oldTopContent.getRootContainer());
                        rootView.removeChildContent(oldTopContent);
                        contentsOfTab(tabIndex).remove(i);
                    }
                    popContent();
                } else if (tabStackSize == 1 && currentTab != 1) {
                    contentStack.get(0).onPressed_Back();
                }
            }
            if (content != null) {
                showContentInTab(tabIndex, animation, content, manually, true);
            }
        } else {
            try {
                int i;
                // Marks only the button at tabIndex as selected among the first
                // tabRootContents.length buttons.
                for (i = 0; i < tabRootContents.length; i++) {
                    if (i == tabIndex) {
                        ((C00Root_View) rootNavigatorHolder).gnbButtons[i].setSelected(true);
                    } else {
                        ((C00Root_View) rootNavigatorHolder).gnbButtons[i].setSelected(false);
                    }
                }
                if (!(currentTab < 0 || contentsOfTab(currentTab) == null || contentsOfTab(currentTab).size() <= 0 || contentsOfTab(currentTab).lastElement() == null)) {
                    contentsOfTab(currentTab).lastElement().on7Pause();
                }
                i = 0;
                // tabStackSize was measured before any change, so this pauses every screen already
                // on the target tab.
                while (i < tabStackSize) {
                    contentStack.get(i).on7Pause();
                    i++;
                }
                // With an empty target stack and no content, the tab's root is pushed. With
                // content, the root is pushed first and its view added to mFL_TabContent at full
                // size, then content goes on top, so the root sits beneath it.
                if (tabStackSize == 0) {
                    MLContent appropriateRoot = tabRootContents[tabIndex];
                    if (content == null) {
                        showContentInTab(tabIndex, animation, appropriateRoot, true, true);
                    } else {
                        MLContent topContent = rootView.createChildContent_WithoutLoad(appropriateRoot);
                        contentStack.add(topContent);
                        ((C00Root_View) rootNavigator).mFL_TabContent.addView(topContent.getRootContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        showContentInTab(tabIndex, animation, content, manually, true);
                    }
                } else {
                    // With content null the existing top is only resumed and shown; otherwise
                    // content is pushed.
                    showContentInTab(tabIndex, animation, content, manually, content != null);
                }
                // Set only after the switch succeeds; an exception is logged and swallowed, and
                // currentTab stays on the old tab.
                currentTab = tabIndex;
            } catch (Throwable tr) {
                JMLog.ex(tr);
            }
        }
        // Marks the current tab's button as selected again after either branch.
        if (currentTab >= 0) {
            ((C00Root_View) rootNavigatorHolder).gnbButtons[currentTab].setSelected(true);
        }
    }
}

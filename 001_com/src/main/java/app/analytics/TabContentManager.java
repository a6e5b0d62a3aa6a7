/*
 * Keeps one overlay MLContent at a time in the root view's tab content frame, sliding it in from
 * the bottom and out again while coordinating with ContentStack and the multitasking bar.
 * showContent hides the bar and pauses the current ContentStack entry; hideContent recomputes bar
 * visibility from the player and resumes that entry. rootView must be set, and getInstance called,
 * before showContent or hideContent, since both read rootView and the static instance directly.
 */
package app.analytics;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_Root.view.MultitaskingBar;
import com.sm1.EverySing.R;

import app.core.ContentStack;

public class TabContentManager {
    public static TabContentManager instance;
    public C00Root_View rootView;
    public MultitaskingBar taskBar = null;
    public MLContent content = null;

    /**
     * Lazily creates the shared instance under the class lock; every call returns the same object.
     */
    public static TabContentManager getInstance() {
        synchronized (TabContentManager.class) {
            if (instance == null) {
                synchronized (TabContentManager.class) {
                    if (instance == null)
                        instance = new TabContentManager();
                }
            }
            return instance;
        }
    }

    public final void showContent(MLContent content) {

        instance.dismissTaskBar();

        // An overlay already shown is detached at once, without animation, before the new one
        // takes its place.
        if (this.content != null) {
            this.content.getRootContainer().setVisibility(View.GONE);
            rootView.mFL_TabContent.removeView(this.content.getRootContainer());
            rootView.removeChildContent(this.content);
            this.content = null;
        }

        try {
            // The content is created without loading; loading starts only when the slide-in ends,
            // through ShowAnimationListener.
            this.content = rootView.createChildContent_WithoutLoad(content);
            this.content.getRootContainer().setClickable(true);
            ContentStack.pauseCurrent();
            rootView.mFL_TabContent.addView(this.content.getRootContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } catch (Throwable t) {
            // Any failure while creating or attaching is rethrown as IllegalStateException naming
            // the content, with the cause kept.
            throw new IllegalStateException("Posting 생성 실패! " + content, t);
        }

        Animation slide = AnimationUtils.loadAnimation(JMProject_AndroidApp.getContext(), R.anim.slide_bottom_in);
        final MLContent mContent = this.content;
        slide.setAnimationListener(new ShowAnimationListener(this, mContent));
        this.content.getRootContainer().startAnimation(slide);
    }

    /**
     * Returns true only when the bar exists and was visible and is now hidden; a missing or
     * already hidden bar gives false.
     */
    public boolean dismissTaskBar() {
        if (taskBar != null) {
            if (taskBar.getVisibility() == View.VISIBLE) {
                taskBar.setVisibility(View.GONE);
                return true;
            }
            return false;
        } else
            return false;
    }

    /**
     * Returns true whenever content existed, even though the animated path finishes removal later;
     * false means nothing was shown.
     */
    public boolean hideContent(boolean IsImmediate) {
        if (content != null) {
            if (!IsImmediate) {
                final MLContent hiding = content;
                Animation slide = AnimationUtils.loadAnimation(JMProject_AndroidApp.getContext(), R.anim.slide_bottom_out);
                slide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // If showContent replaced the overlay while it slid out, this stale
                        // animation does nothing, so the new overlay is not removed and the stack
                        // is not resumed.
                        if (content != hiding)
                            return;
                        instance.updateTaskBarVisibility();

                        if (content != null) {
                            content.getRootContainer().setVisibility(View.GONE);
                            rootView.mFL_TabContent.removeView(content.getRootContainer());
                            rootView.removeChildContent(content);
                        }
                        content = null;

                        ContentStack.resumeCurrent();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                content.getRootContainer().startAnimation(slide);
            } else {
                // The immediate path does the same teardown as the animation's end, right away.
                instance.updateTaskBarVisibility();

                content.getRootContainer().setVisibility(View.GONE);
                rootView.mFL_TabContent.removeView(content.getRootContainer());
                rootView.removeChildContent(content);
                this.content = null;

                ContentStack.resumeCurrent();
            }

            return true;
        } else
            return false;
    }

    public boolean hasContent() {
        if (content != null)
            return true;
        else
            return false;
    }

    public void refreshTaskBar() {
        if (taskBar != null)
            taskBar.stopPlayback(true);
    }

    public void updateTaskBarVisibility() {
        if (taskBar == null)
            return;

        // Bar visibility follows refreshFromPlayer: VISIBLE on true, GONE on false.
        if (taskBar.refreshFromPlayer())
            taskBar.setVisibility(View.VISIBLE);
        else
            taskBar.setVisibility(View.GONE);
    }

    public void pausePlayer() {
        // Pauses only a player that is present and currently playing.
        if (taskBar != null && taskBar.managerPlayer != null && taskBar.managerPlayer.isPlaying())
            taskBar.managerPlayer.pause();
    }
}

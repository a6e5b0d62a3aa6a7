/*
 * Shows one posting screen at a time as a full-screen overlay on the root view's tab container,
 * through a single shared instance. Starting a posting hides the multitasking bar, builds the
 * child content without loading it, pauses the history contents and slides the overlay up from the
 * bottom. Loading begins only after that animation ends. Hiding removes the overlay, either at
 * once or after a slide-down, runs its pause, stop and destroy callbacks, then shows the bar again
 * and resumes the history contents. The start and hide paths call setRootContent's view and
 * setMultitasking's bar without null checks, so both setters must run first.
 */
package com.sm1.EverySing.lib.manager;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.SecretPostingParent;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_Root.view.MultitaskingBar;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.HistoryController;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;

public class Manager_Multitasking {
    /**
     * Created lazily by getInstance and reused by the animation callbacks to reach the bar.
     */
    private static Manager_Multitasking sInstance;
    /**
     * Hidden while a posting is shown and refreshed from the player when the posting goes away.
     */
    private MultitaskingBar             mMultitaskingBar       = null;
    /**
     * Its mFL_TabContent FrameLayout is the parent that the posting's root container is added to
     * and removed from.
     */
    private C00Root_View                mRootContent           = null;

    /**
     * A non-null value means a posting is on screen; only hidePosting clears it.
     */
    private MLContent                   mPosting               = null;

    /**
     * The first caller creates the instance, and every later call returns that same object.
     */
    public synchronized static Manager_Multitasking getInstance() {
        if (sInstance == null) {
            synchronized (Manager_Multitasking.class) {
                if (sInstance == null)
                    sInstance = new Manager_Multitasking();
            }
        }
        return sInstance;
    }

    public void setMultitasking(MultitaskingBar l) {
        mMultitaskingBar = l;
    }

    public void startPosting(final SecretPostingParent l) {
        createContet(l);
    }

    /**
     * Both overloads use one path; the parameter types only limit which content kinds callers can
     * pass.
     */
    public void startPosting(final PostingParent l) {
        createContet(l);
    }

    public MLContent getPosting() {
        return mPosting;
    }

    public boolean isShowPosting() {
        return mPosting != null;
    }

    /**
     * Casts the shown posting to MLContent_Default and asks it; false when no posting is shown.
     */
    public boolean isShowGNB() {
        if (isShowPosting()) {
            return ((MLContent_Default) mPosting).isShowGNB();
        }
        return false;
    }

    private void createContet(final MLContent l) {

        // Hiding the bar here is undone by showMultitaskingBar in either hidePosting path.
        sInstance.hideMultitaskingBar();

        final MLContent lContentInstance;
        try {
            // The child is created without loading; startLoad runs only once the slide-in has
            // finished.
            lContentInstance = mRootContent.createChildContent_WithoutLoad(l);

            mPosting = lContentInstance;
            // A clickable root consumes touches on the overlay, so they do not fall through to the
            // views underneath.
            lContentInstance.getRootContainer().setClickable(true);

            // Pauses the contents now being covered; hidePosting balances this with
            // onContentsResume.
            HistoryController.onContentsPause();
            mRootContent.mFL_TabContent.addView(lContentInstance.getRootContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } catch (Throwable e) {
            // Any failure is rethrown with the content in the message. If it happens after
            // mPosting was assigned, the field still points at the unattached content.
            throw new IllegalStateException("Posting 생성 실패! " + l, e);
        }

        final Animation lAnimation = AnimationUtils.loadAnimation(Tool_App.getContext(), R.anim.slide_bottom_in);
        lAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posts the load to the app's queue instead of running it inside the animation
                // callback.
                Tool_App.post(new Runnable() {

                    @Override
                    public void run() {
                        lContentInstance.startLoad();
                    }
                });
            }
        });
        lContentInstance.getRootContainer().startAnimation(lAnimation);

    }

    public void showMultitaskingBar() {
        // refreshFromPlayer decides visibility: true shows the bar, false removes it from layout.
        if (mMultitaskingBar.refreshFromPlayer()) {
            mMultitaskingBar.setVisibility(View.VISIBLE);
        } else {
            mMultitaskingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the bar was visible and has just been hidden.
     */
    public boolean hideMultitaskingBar() {

        if (mMultitaskingBar.getVisibility() == View.VISIBLE) {
            mMultitaskingBar.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void releaseMultitaskingBar() {

        mMultitaskingBar.stopPlayback(true);
    }

    /**
     * Unlike releaseMultitaskingBar, this passes false to stopPlayback and tolerates a bar that
     * was never set.
     */
    public void stopMultitaskingBar() {
        if (mMultitaskingBar != null) {
            mMultitaskingBar.stopPlayback(false);
        }
    }

    /**
     * Returns false when nothing is shown. Otherwise it returns true at once, even when the actual
     * removal waits for the slide-out to end.
     */
    public boolean hidePosting(final boolean pIsForce) {

        if (mPosting != null) {
            if (pIsForce == true) {
                sInstance.showMultitaskingBar();

                mPosting.getRootContainer().setVisibility(View.GONE);
                mRootContent.mFL_TabContent.removeView(mPosting.getRootContainer());

                // The lifecycle callbacks run after the view is detached, in pause, stop, destroy
                // order.
                mPosting.on7Pause();
                mPosting.on8Stop();
                mPosting.on9Destroy();
                mPosting = null;

                HistoryController.onContentsResume();
            } else {
                final Animation lAnimation = AnimationUtils.loadAnimation(Tool_App.getContext(), R.anim.slide_bottom_out);
                lAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        sInstance.showMultitaskingBar();

                        // Checked again because a forced hide during the slide-out may already
                        // have torn the posting down.
                        if (mPosting != null) {
                            mPosting.getRootContainer().setVisibility(View.GONE);
                            mRootContent.mFL_TabContent.removeView(mPosting.getRootContainer());

                            mPosting.on7Pause();
                            mPosting.on8Stop();
                            mPosting.on9Destroy();
                        }
                        mPosting = null;

                        HistoryController.onContentsResume();
                    }
                });
                // The animation runs on the posting's own root, and teardown happens in its end
                // callback above.
                mPosting.getRootContainer().startAnimation(lAnimation);
            }
            return true;
        }
        return false;
    }

    public void setRootContent(C00Root_View l) {
        mRootContent = l;
    }
}

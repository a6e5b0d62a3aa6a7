/*
 * Handles the result of the root main-data load. On success it first runs the app-update check and
 * then takes one of three paths: it asks a returning logged-in user to sign out, opens the app
 * when the country is served, or keeps the splash up with a not-in-service notice. On failure it
 * retries after a delay a few times, then falls back to the base error handling. After that it
 * removes the splash frame and stops loading if this was a start-up load.
 */
package app.root;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_AppUpdate;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;

public class RootUpdateLoader extends LoadingCallback {

    public final C00Root_View rootView;
    /**
     * Passed on to showUserGuideOrUpdate and onMainDataReceived; on failure it also decides
     * whether loading is stopped.
     */
    public final boolean startFlag;
    public final boolean resumeFlag;

    public RootUpdateLoader(C00Root_View rootView, boolean startFlag, boolean resumeFlag) {
        this.rootView = rootView;
        this.startFlag = startFlag;
        this.resumeFlag = resumeFlag;
    }

    @Override
    public void onComplete(final boolean result, MLContent_Loading loading) {
        new Manager_AppUpdate(rootView.getMLActivity(), rootView.mainDataPresenter.appUpdates, new Manager_AppUpdate.AppUpdateListener() {
            @Override
            public void onFinished() {
                // This branch needs all three conditions: not the first entry, a successful load
                // and a logged-in user.
                if (!Manager_Pref.CZZ_Is_Enter_First.get() && result && Manager_Login.isLoggedIn()) {
                    final DialogBasic dialogBasic = new DialogBasic(rootView.getMLContent());
                    dialogBasic.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                    dialogBasic.setContentType(DialogBasic.ContentType.TEXT);
                    dialogBasic.setContentHtml(rootView.getMLActivity().getResources().getString(R.string.login_offer_info2_text));
                    View.OnClickListener submitListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After the sign-out and the dismissal, main-data handling is entered
                            // again with the same start and resume flags.
                            Manager_Login.signOut();
                            dialogBasic.dismiss();
                            RootUpdateLoader loader = RootUpdateLoader.this;
                            C00Root_View.onMainDataReceived(loader.rootView, startFlag, resumeFlag);
                        }
                    };
                    TextView textView = dialogBasic.submitButton;
                    if (textView != null) {
                        textView.setOnClickListener(submitListener);
                    }
                    dialogBasic.show();
                } else if (Manager_Pref.CZZ_Is_Opened_Country.get()) {
                    TextView textView = rootView.notServiceCountryText;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                    C00Root_View.sMainInstance.updateChromecastTab();
                    // only on the first entrance
                    if (Manager_Pref.CZZ_Is_Enter_First.get()) {
                        // The tab selection and the flag reset happen once. Because the flag is
                        // cleared, later successful loads for a logged-in user go through the
                        // sign-out branch above.
                        ContentStack.selectTabWithContent(rootView.aStartTabIndex, null);
                        Manager_Pref.CZZ_Is_Enter_First.set(false);
                    }
                    rootView.showUserGuideOrUpdate(startFlag);
                } else {
                    FrameLayout frameLayout = rootView.splashLayout;
                    if (frameLayout != null) {
                        // swallow clicks on the splash
                        frameLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) { }
                        });
                    }
                    TextView textView2 = rootView.notServiceCountryText;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    // loading failed 이면 3~4번 retry -> 그래도 안되면 에러 처리함
    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loading) {
        // lastSelectedIndex serves as the retry counter and is incremented only inside the delayed
        // task. Starting from 0, failures retry at values 0, 1 and 2, and the fourth failure, seen
        // at 3, falls through to error handling.
        if (rootView.lastSelectedIndex < 3) {
            final C00Root_View rootContent = rootView;
            JMProject_AndroidApp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootContent.lastSelectedIndex++;
                    rootContent.showUserGuideOrUpdate(startFlag);
                }
            }, 1000L);
            // Returning here skips the error path until the retries are used up.
            return;
        }
        super.onFailed(errorType, loading);
        C00Root_View c00Root_View = C00Root_View.sMainInstance;
        // The remover targets the static main instance rather than this loader's rootView.
        JMProject_AndroidApp.postDelayed(new RootFrameRemover(c00Root_View), 500L);
        if (startFlag) {
            rootView.stopLoading();
        }
    }
}

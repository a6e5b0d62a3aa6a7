/*
 * Base screen for secret postings, plus the static openPosting that fetches a posting and decides
 * which screen shows it. A screen draws a hide-type title bar with the song name and a normal,
 * non-pulling list. On every resume or reload it clears the list and refills it through
 * addHeaderData, between gettingStart and gettingEnd. As the PlayerControls implementation it
 * works with the singleton Manager_Player: showControls and enableControls switch between a black,
 * bar-less view and the normal one, while lockControls and on3Resume register this screen with the
 * manager. Pause, destroy and back each go through the manager's handleBackPressed.
 */
package com.sm1.EverySing.GNB00_Posting;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.TabContentManager;
import d.n.a.p.e0.player.controls.PlayerControls;
import app.posting.view.DialogDismissListener;

import java.util.List;

public abstract class SecretPostingParent extends MLContent_Loading implements PlayerControls {
    public MLPullListView pullListView = null;
    /**
     * Singleton player shared with other screens. This class only sets its hybridControls and
     * content fields and asks it to release, or to handle a back press.
     */
    public Manager_Player aManagerPlayer = null;
    public TitleBarLayout titleBar = null;

    /**
     * The manager is fetched here and again in on0Create if still null, so it is set before any
     * lifecycle call uses it.
     */
    public SecretPostingParent() {
        boolean isInitSuccess = false;
        if (!isInitSuccess) {
            aManagerPlayer = Manager_Player.getInstance();
        }
    }

    // The opener under the names other screens call it by.
    public static void startContent(long userPostingUUID, boolean isOpenTab) {
        openPosting(userPostingUUID, isOpenTab);
    }

    public static void openSecretPosting(long userPostingUUID, boolean isOpenTab) {
        openPosting(userPostingUUID, isOpenTab);
    }

    /**
     * Shows a loading dialog and requests the posting with admin access. When the reply code is 0
     * it opens a screen chosen by the posting's duet type: Solo opens SecretPostingSolo, Duet
     * opens SecretPostingDuetFinished and Part opens SecretPostingDuetHost. isOpenTab true shows
     * the screen through TabContentManager; false starts it as a new activity. A non-zero code
     * shows a does-not-exist dialog instead, and any other duet type opens nothing.
     */
    public static void openPosting(final long userPostingUUID, final boolean isOpenTab) {
        final DialogPageLoading dialogLoading = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
        dialogLoading.show();

        JMM_UserPosting_Get jmmSender = new JMM_UserPosting_Get();
        jmmSender.Call_Target_UserPostingUUID = userPostingUUID;
        jmmSender.Call_IsAdmin = true;

        Tool_App.createJMMSender(jmmSender).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmmResult) {
                JMM_UserPosting_Get jmmResultCasted = (JMM_UserPosting_Get) jmmResult;
                if(jmmResultCasted.Reply_ZZ_ResultCode == 0) {
                    // The bottom slide animation is set before either the tab or the activity path
                    // runs.
                    Tool_App.getCurrentMLContent().getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                    E_DuetType userPostingDuetType = jmmResultCasted.Reply_UserPosting.mDuetType;
                    if (userPostingDuetType == E_DuetType.Solo) {
                        if (isOpenTab) {
                            TabContentManager.getInstance().showContent(new SecretPostingSolo(jmmResultCasted.Reply_UserPosting));
                        } else {
                            Tool_App.getCurrentMLContent().startActivity(new SecretPostingSolo(jmmResultCasted.Reply_UserPosting));
                        }
                    } else if (userPostingDuetType == E_DuetType.Duet) {
                        if (isOpenTab) {
                            TabContentManager.getInstance().showContent(new SecretPostingDuetFinished(jmmResultCasted.Reply_UserPosting));
                        } else {
                            Tool_App.getCurrentMLContent().startActivity(new SecretPostingDuetFinished(jmmResultCasted.Reply_UserPosting));
                        }
                    } else if (userPostingDuetType == E_DuetType.Part) {
                        if (isOpenTab) {
                            TabContentManager.getInstance().showContent(new SecretPostingDuetHost(jmmResultCasted.Reply_UserPosting));
                        } else {
                            Tool_App.getCurrentMLContent().startActivity(new SecretPostingDuetHost(jmmResultCasted.Reply_UserPosting));
                        }
                    }
                } else {
                    // open alert dialog
                    DialogBasic basicDialog = new DialogBasic(Tool_App.getCurrentMLContent());

                    // set up dialog attributes
                    String text = LSA.Posting.DoesNotExist.get();
                    basicDialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
                    // Here this refers to the anonymous result listener, not to a screen, because
                    // the code runs inside onResult.
                    DialogDismissListener listener = new DialogDismissListener(this, basicDialog);

                    if (basicDialog.submitButton != null) {
                        basicDialog.submitButton.setOnClickListener(listener);
                    }
                    basicDialog.setContentType(DialogBasic.ContentType.TEXT);
                    basicDialog.setContentHtml(text);
                    // Outside touches do not close this dialog.
                    basicDialog.show().getDialog().setCanceledOnTouchOutside(false);
                }

                // Runs after both outcomes, including a duet type with no matching screen, so the
                // loading dialog is closed in each of these cases.
                dialogLoading.dismiss();
            }
        }).start();
    }

    @Override
    public void hideControls() {

    }

    @Override
    public void showControls() {
        // Playback presentation: the title bar, the default views and the GNB are hidden and the
        // root is turned black; enableControls reverses each of these steps.
        titleBar.setVisibility(View.GONE);
        super.hideDefaultViews();
        aIsShowGNB = false;
        C00Root_View.sMainInstance.updateGnbVisibility();
        getRoot().setBackgroundColor(Color.BLACK);
    }

    @Override
    public void enableControls() {
        titleBar.setVisibility(View.VISIBLE);
        super.showDefaultViews();
        aIsShowGNB = true;
        C00Root_View.sMainInstance.updateGnbVisibility();
        getRoot().setBackground(null);
    }

    @Override
    public void lockControls() {
        TabContentManager.getInstance().dismissTaskBar();
        // Releases the player only when it holds nothing or holds a different posting, compared by
        // UUID. A posting that is already loaded keeps playing when its page takes over the
        // controls.
        if (aManagerPlayer.userPosting == null || getUserPosting().mUserPostingUUID.mUUID != aManagerPlayer.userPosting.mUserPostingUUID.mUUID) {
            aManagerPlayer.releasePlayer(false);
        }
        // Registers this screen as the controls the manager drives and as the content they belong
        // to.
        aManagerPlayer.hybridControls = this;
        aManagerPlayer.content = getMLContent();
    }

    @Override
    public void onControlsPaused() {
    }

    @Override
    public void onControlsOpened() {

    }

    @Override
    public void showSettings() {

    }

    @Override
    public List<View> getControlViews() {
        return null;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        if(aManagerPlayer == null) {
            aManagerPlayer = Manager_Player.getInstance();
        }
        aManagerPlayer.content = getMLContent();

        {
            titleBar = new TitleBarLayout(getMLActivity());
            // The HIDE button shows the GNB again and hides the tab content, rather than finishing
            // the activity.
            titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.HIDE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    C00Root_View.sMainInstance.setGnbVisible(true);
                    TabContentManager.getInstance().hideContent(false);
                }
            });
            // getUserPosting() and its mSong must be non-null by now; the subclasses' no-argument
            // constructors leave the posting null.
            titleBar.setTitleText(getUserPosting().mSong.mSongName);
            titleBar.setTitleStyle(TitleBarLayout.TITLE_STYLE.DARKGRAY);
            setTitleBar(titleBar);
        }

        // NORMAL list type, unlike the like-user list, so there are no pull gestures; its rows
        // come only from addHeaderData.
        pullListView = new MLPullListView(getMLContent(), E_ListviewType.NORMAL, E_ListviewRefreshStyle.DEFAULT);
        getRoot().addView(pullListView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The header view type is registered once at creation, while the header data is added
        // again on each resume and reload.
        addHeaderView();
    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        TabContentManager.getInstance().dismissTaskBar();
        // Same release and registration as lockControls, repeated on every resume so the manager
        // points back to this screen after another screen has used it.
        if (aManagerPlayer.userPosting == null || getUserPosting().mUserPostingUUID.mUUID != aManagerPlayer.userPosting.mUserPostingUUID.mUUID) {
            aManagerPlayer.releasePlayer(false);
        }
        aManagerPlayer.hybridControls = this;
        aManagerPlayer.content = getMLContent();
        // Rebuilds the list from scratch: clear, then add the header data between gettingStart and
        // gettingEnd, with the loading indicator around it.
        pullListView.clear();
        startLoading();
        pullListView.gettingStart();
        addHeaderData();
        pullListView.gettingEnd();
        stopLoading();
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        // Pause and destroy both let the manager handle playback as on a back press, then have the
        // tab manager recompute its task bar.
        aManagerPlayer.handleBackPressed();
        TabContentManager.getInstance().updateTaskBarVisibility();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
        aManagerPlayer.handleBackPressed();
        TabContentManager.getInstance().updateTaskBarVisibility();
    }

    @Override
    public void onRefreshContents(int iRequestCode, Object... args) {
        super.onRefreshContents(iRequestCode, args);
    }

    @Override
    public boolean onPressed_Back() {
        aManagerPlayer.handleBackPressed();
        return super.onPressed_Back();
    }

    /**
     * Posting the screen shows. It is read in on0Create for the title and in lockControls and
     * on3Resume for the UUID comparison.
     */
    public abstract SNUserPosting getUserPosting();

    public abstract void addHeaderView();

    public abstract void addHeaderData();

    @Override
    public void reloadPage() {
        super.reloadPage();

        // Same list rebuild as on3Resume, without touching the player.
        pullListView.clear();
        startLoading();
        pullListView.gettingStart();
        addHeaderData();
        pullListView.gettingEnd();
        stopLoading();
    }
}

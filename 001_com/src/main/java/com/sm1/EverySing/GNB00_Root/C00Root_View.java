/*
 * Builds and runs the root screen: a content frame above a row of tab buttons, a multitasking bar
 * and, for the first root in the process, a splash layer. on0Create inflates the layout, wires the
 * buttons and the keyboard watcher, fills the static ContentStack tables with one root content per
 * tab, shows the start tab, handles any deep link, and then posts initializeMain. initializeMain
 * sets analytics user properties and creates the presenters, then runs a start action, either at
 * once or after a permission dialog. requestMainData checks for a rooted device and asks for data,
 * and showUserGuideOrUpdate picks an intro, update, guide or push-consent dialog. switchContent
 * and addContentView swap content views in the frame, and isContentAnimating blocks new content
 * and back navigation while a slide runs.
 */
package com.sm1.EverySing.GNB00_Root;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.Common.view.GnbButtonParent;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Root.view.MultitaskingBar;
import com.sm1.EverySing.GNB01_Chromecast.Chromecast_main_v;
import com.sm1.EverySing.GNB01_Now.dialog.DialogAppAuth;
import com.sm1.EverySing.GNB01_Now.dialog.DialogEvent;
import com.sm1.EverySing.GNB01_Now.dialog.DialogGuidePopup;
import com.sm1.EverySing.GNB01_Now.dialog.DialogUserGuide;
import com.sm1.EverySing.GNB03_Sing.Sing_main_v;
import com.sm1.EverySing.GNB04_Town.Town_main_v;
import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.GNB05_My.presenter.MyMainPresenter;
import com.sm1.EverySing.GNB05_My.presenter.SettingPresenter;
import com.sm1.EverySing.GNB07_Feed.Feed_main_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_Migration;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.firebase.ESFirebaseInstanceIDService;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;

import app.core.ContentStack.PendingAction;
import app.main.base.common.keyboard.SoftKeyboardStateWatcher;
import app.now.data.NowMainDataPresenter;
import app.analytics.AnalyticsEvents;
import app.analytics.TabContentManager;
import app.cast.sender.callback.CastSession;
import app.core.ContentStack;
import app.root.RootActivityResultListener;
import app.root.RootFrameRemover;
import app.root.RootNewMarkUpdater;
import app.root.RootPermissionCallback;
import app.root.RootUpdateLoader;
import app.root.target.ViewTarget;
import app.root.target.ViewTargetHolder;
import app.root.tab.TabConfig;
import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import com.sm1.EverySing.lib.manager.Manager_Multitasking;
import d.n.a.p.e0.player.controls.PlayerControls;
import app.main.base.util.TabKeyboardListener;
import com.sm1.EverySing.lib.structure.DeepLinkData;
import app.main.base.util.network.ServerPingThread;
import app.analytics.ChromecastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class C00Root_View
extends MLContent_Loading
implements ViewTarget, ViewTargetHolder
{
   /**
    * Defaults to tab index 1 with no start content, the same index updateChromecastTab falls back
    * to.
    */
   public C00Root_View() { this(1); }
   public C00Root_View(int sTabIndex)
   {
      this(sTabIndex, null);
   }
   public C00Root_View(int sTabIndex, MLContent sMainContent)
   {
      // The constructor only stores these values. on0Create copies them into the ContentStack, so
      // changing them after creation does not change the first tab shown.
      aStartTabIndex = sTabIndex;
      aStartMLContent = sMainContent;
   }
   public C00Root_View(int sTabIndex, MLContent sMainContent, DeepLinkData sDeepLinkData)
   {
      this(sTabIndex, sMainContent);
      // Read once in on0Create, after the first tab is shown. A null value skips all deep-link
      // logging and handling.
      aDeepLinkData = sDeepLinkData;
   }

   public int aStartTabIndex = 1;
   public MLContent aStartMLContent = null;
   public DeepLinkData aDeepLinkData = null;
   /**
    * Set at the start of on0Create and never cleared in this file. The remove-animation listener,
    * get00RootInstance and on0Create itself reach the root through it.
    */
   public static C00Root_View sMainInstance = null;
   /**
    * Static, so only the first root created in the process adds the splash layer. Later roots
    * leave splashLayout null.
    */
   public static boolean sIsSplashViewed = false;

   /**
    * Tears down every tab stack and rebuilds empty ones, then reopens tab 1. A no-op until
    * on0Create has created the ContentStack.
    */
   public void resetTabs()
   {
      ContentStack tContentStack = tabManager;
      if (tContentStack == null) return;
      // Each content in each tab goes through pause, stop and destroy, in that order, before its
      // vector is emptied.
      for (int i = 0; i < ContentStack.contentsByTab.size(); ++i)
      {
         for (int j = 0; j < ContentStack.contentsByTab.get(i).size(); ++j)
         {
            ContentStack.contentsByTab.get(i).get(j).on7Pause();
            ContentStack.contentsByTab.get(i).get(j).on8Stop();
            ContentStack.contentsByTab.get(i).get(j).on9Destroy();
         }
         ContentStack.contentsByTab.get(i).clear();
      }
      ContentStack.contentsByTab.clear();
      ContentStack.contentsByTab = null;
      // The tables are rebuilt with one empty vector per tab root, the same shape on0Create
      // builds. currentTab is set to -1 and the stack index to 1 before the reselect.
      ContentStack.currentTab = -1;
      tContentStack.stackIndex = 1;
      ContentStack.contentsByTab = new SparseArray<>(ContentStack.tabRootContents.length);
      for (int i = 0; i < ContentStack.tabRootContents.length; ++i)
      {
         ContentStack.contentsByTab.put(i, new JMVector<>());
      }
      // Shows tab 1 again, with the ContentStack's currentContent as it stands after the reset.
      ContentStack.selectTabAndShow(tContentStack.stackIndex, false, tContentStack.currentContent, true);
   }

   /**
    * Created in on0Create and null until then, which resetTabs checks for.
    */
   public ContentStack tabManager = null;
   /**
    * Holds every content view. addContentView keeps only one child visible at a time.
    */
   public FrameLayout mFL_TabContent;
   /**
    * Both presenters are created in initializeMain and must exist before requestMainData runs.
    */
   public NowMainDataPresenter mainDataPresenter = null;
   public MyMainPresenter myMainPresenter = null;

   /**
    * Puts aTarget on screen and handles aSource in one of two modes. With no source, or when
    * opened from a notification, the target fades in or starts loading at once, and any source is
    * removed and destroyed right away, whatever aRemoveCurrent says. Otherwise the target slides
    * in over a source that slides out, and the source is destroyed only if aRemoveCurrent is set;
    * if not, it is hidden. A target that is a PlayerControls is locked after either path.
    */
   public void switchContent(MLContent aTarget, MLContent aSource, boolean aAnimation, boolean fromNotification, boolean aRemoveCurrent)
   {
      TabContentManager.getInstance().hideContent(true);
      
      // addContentView hides every other child, so from here on the source is already invisible.
      addContentView(aTarget, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

      if (aSource == null || fromNotification)
      {
         if (aAnimation)
         {
            // Fades from transparent to opaque over 300 ms. The listener starts loading the target
            // only when the fade ends.
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            animation.setAnimationListener(new ContentShowAnimationListener(aTarget, false));
            aTarget.getRootContainer().startAnimation(animation);
         }
         else
         {
            aTarget.startLoad();
         }
         if (aSource != null)
         {
            mFL_TabContent.removeView(aSource.getRootContainer());
            aSource.on8Stop();
            aSource.on9Destroy();
            removeChildContent(aSource);
         }
      }
      else
      {
         if (aAnimation)
         {
            // Set before the slide starts and cleared by the remove listener when the slide-out
            // ends. startContent and the back-stack pop are skipped in between.
            isContentAnimating = true;
            Animation animationIn = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_right_in);
            animationIn.setAnimationListener(new ContentShowAnimationListener(aTarget, false));
            aTarget.getRootContainer().startAnimation(animationIn);

            Animation animationOut = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_right_out);
            animationOut.setAnimationListener(new ContentRemoveAnimationListener(this, aSource, aRemoveCurrent));
            // Made visible again because addContentView has just hidden it. Without this, the
            // slide-out could not be seen.
            aSource.getRootContainer().setVisibility(View.VISIBLE);
            aSource.getRootContainer().startAnimation(animationOut);
         }
         else
         {
            aTarget.startLoad();
            // Without animation, the source stays in the frame, hidden, unless aRemoveCurrent asks
            // for it to be destroyed.
            if (aRemoveCurrent)
            {
               mFL_TabContent.removeView(aSource.getRootContainer());
               aSource.on8Stop();
               aSource.on9Destroy();
               removeChildContent(aSource);
            }
         }
      }

      if (aTarget instanceof PlayerControls)
      {
         ((PlayerControls) aTarget).lockControls();
      }
   }
   /**
    * Starts a content once its entry animation ends. resumeOnly would choose on3Resume over
    * startLoad, but every use in this file passes false.
    */
   public static class ContentShowAnimationListener implements Animation.AnimationListener
   {
      public MLContent content = null;
      public boolean resumeOnly;

      public ContentShowAnimationListener(MLContent aContent, boolean aIsResumeOnly)
      {
         content = aContent;
         resumeOnly = aIsResumeOnly;
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {
      }

      @Override
      public void onAnimationStart(Animation animation)
      {
      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
         JMProject_AndroidApp.post(new Runnable()
         {
            @Override
            public void run()
            {
               if (resumeOnly)
                  content.on3Resume();
               else
                  content.startLoad();
            }
         });
      }
   }

   /**
    * True only while a slide from switchContent runs. The fade path never sets it.
    */
   public boolean isContentAnimating = false;

   /**
    * Ends a slide-out. It clears isContentAnimating, then, depending on removeOnEnd, either
    * destroys the old content and removes its view or just hides it.
    */
   public static class ContentRemoveAnimationListener implements Animation.AnimationListener
   {
      public C00Root_View root;
      public MLContent content = null;
      public boolean removeOnEnd;

      public ContentRemoveAnimationListener(C00Root_View root, MLContent aContent, boolean aRemoveOnEnd)
      {
         this.root = root;
         content = aContent;
         removeOnEnd = aRemoveOnEnd;
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {
      }

      @Override
      public void onAnimationStart(Animation animation)
      {
      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
         // Cleared at once, before the posted removal runs.
         root.isContentAnimating = false;

         JMProject_AndroidApp.post(new Runnable()
         {
            @Override
            public void run()
            {
               if (removeOnEnd)
               {
                  // Same order as the immediate path in switchContent: the view leaves the frame,
                  // then stop, destroy, and removal as a child content.
                  root.mFL_TabContent.removeView(content.getRootContainer());
                  content.on8Stop();
                  content.on9Destroy();
                  sMainInstance.removeChildContent(content);
                  content = null;
               }
               else
               {
                  // The view stays in the frame. addContentView brings an existing child to the
                  // front rather than adding it again.
                  content.getRootContainer().setVisibility(View.GONE);
               }
            }
         });
      }
   }

   /**
    * Records the tab bar's visibility. setGnbVisible keeps it in step.
    */
   public boolean isGnbVisible = false;

   /**
    * The view is touched only when the requested state differs from the recorded one, but the
    * field is always updated. It needs mLL_TabButtons, which on0Create finds.
    */
   public void setGnbVisible(boolean aVisible)
   {
      if (aVisible && !isGnbVisible)
         mLL_TabButtons.setVisibility(View.VISIBLE);
      else if (!aVisible && isGnbVisible)
         mLL_TabButtons.setVisibility(View.GONE);
      isGnbVisible = aVisible;
   }
   /**
    * Makes aContent the only visible child of the content frame. A view already in the frame gets
    * the new layout parameters and is moved to the front instead of being added twice. The tab bar
    * is then shown or hidden according to isShowGNB for the new state.
    */
   public void addContentView(MLContent aContent, FrameLayout.LayoutParams aParams)
   {
      for (int i = 0; i < mFL_TabContent.getChildCount(); ++i)
      {
         View tChild = mFL_TabContent.getChildAt(i);
         tChild.setVisibility(View.GONE);
      }
      if (mFL_TabContent.indexOfChild(aContent.getRootContainer()) >= 0)
      {
         aContent.getRootContainer().setLayoutParams(aParams);
         mFL_TabContent.bringChildToFront(aContent.getRootContainer());
      }
      else
      {
         mFL_TabContent.addView(aContent.getRootContainer(), aParams);
      }
      aContent.getRootContainer().setVisibility(View.VISIBLE);
      mFL_TabContent.invalidate();
      updateGnbVisibility();
   }
   public LinearLayout mRL_RootMain;
   public GnbButtonParent[] gnbButtons = null;
   public LinearLayout mLL_TabButtons;

   /**
    * Screen density from the display metrics, read in on0Create. It is 0 until then.
    */
   public Float density = 0.0F;

   @Override
   public void onKeyboardChanged(boolean aIsOpened)
   {
      super.onKeyboardChanged(aIsOpened);
   }

   public int lastSelectedIndex = 0;

   /**
    * Builds the whole root screen, and the order matters. sMainInstance is set first because later
    * steps read the root through it. The keyboard watcher must exist before any listener is added.
    * The buttons must exist before updateChromecastTab touches them, and the static tab tables
    * must be filled before the first tab is shown. initializeMain is posted so that it runs after
    * this method returns.
    */
   @Override
   public void on0Create()
   {
      super.on0Create();
      sMainInstance = this;

      Display display = ((WindowManager) getMLActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      display.getWidth();
      display.getHeight();

      DisplayMetrics metrics = getMLActivity().getResources().getDisplayMetrics();
      density = metrics.density;
      // Each root gets its own ContentStack, but the tab tables it works on are static and shared.
      tabManager = new ContentStack(this);
      // Start tab, start content and deep link are handed to the ContentStack before the tabs exist.
      // They are read back further down.
      tabManager.stackIndex = aStartTabIndex;
      tabManager.currentContent = aStartMLContent;
      


      LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      mRL_RootMain = (LinearLayout) inflater.inflate(R.layout.gnb00_main_layout, getRoot(), false);
      // Inflated without attaching, then added with weight 1 so that it takes the space left in
      // the root.
      getRoot().addView(mRL_RootMain, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
      mFL_TabContent = (FrameLayout) mRL_RootMain.findViewById(R.id.root_content_layout);
      mLL_TabButtons = (LinearLayout) mRL_RootMain.findViewById(R.id.root_gnb_layout);


      // Only the first root in the process inflates the splash layer and puts it on top of its
      // root container.
      if (!sIsSplashViewed)
      {
         View splashContainer = inflater.inflate(R.layout.activity_splash_layout, getRootContainer(), false);
         splashLayout = (FrameLayout) splashContainer.findViewById(R.id.activity_splash_root_layout);
         getRootContainer().addView(splashLayout);
         notServiceCountryText = (TextView) splashLayout.findViewById(R.id.txt_not_service_country);
         sIsSplashViewed = true;
      }
      Manager_Multitasking.getInstance().setRootContent(this);
      Manager_Multitasking tManager_Multitasking = Manager_Multitasking.getInstance();
      MultitaskingBar bar = (MultitaskingBar) mRL_RootMain.findViewById(R.id.root_multitaskingbar);
      bar.mlContent = this;
      tManager_Multitasking.setMultitasking(bar);
      // Both singletons are pointed at this root and at the multitasking bar from the layout.
      TabContentManager.getInstance().rootView = this;
      TabContentManager.getInstance().taskBar = bar;

      // Created before the first addSoftKeyboardListener call, which adds to this static watcher's
      // listener list.
      softKeyboardStateWatcher = new SoftKeyboardStateWatcher(getMLActivity(),getRoot());
      addSoftKeyboardListener(new SoftKeyboardStateWatcher.Listener(){
         // Records the bar state when the keyboard opens, so closing the keyboard restores that
         // state instead of always showing the bar.
         public boolean wasGnbVisible;

         @Override
         public void onKeyboardShow(int keyboardHeight)
         {
            wasGnbVisible = isGnbVisible;
            setGnbVisible(false);
            Manager_Multitasking.getInstance().hideMultitaskingBar();
         }

         @Override
         public void onKeyboardHide()
         {
            setGnbVisible(wasGnbVisible);
         }
      }
      );

      new ServerPingThread("appserver1.karaoke.example", true, null).start();
      gnbButtons = new GnbButtonParent[TabConfig.TAB_COUNT];
      // The bar stays hidden while the buttons are wired, and is shown once the cast tab state is
      // set.
      setGnbVisible(false);
      // values()[i].ordinal() always equals i, so the switch maps indexes 0 to 4 onto the five
      // button views, in the order the tab comment gives.
      for (int i = 0; i < TabConfig.TAB_COUNT; ++i)
      {
         // tab order: chromecast, sing, town, feed, my
         switch (TabConfig.TabType.values()[i].ordinal())
         {
            case 0:
            {
               gnbButtons[i] = (GnbButtonParent) mRL_RootMain.findViewById(R.id.gnb_chromecast_imageview);
            }
            break;
            case 1:
            {
               gnbButtons[i] = (GnbButtonParent) mRL_RootMain.findViewById(R.id.gnb_sing_imageview);
            }
            break;
            case 2:
            {
               gnbButtons[i] = (GnbButtonParent) mRL_RootMain.findViewById(R.id.gnb_town_imageView);
            }
            break;
            case 3:
            {
               gnbButtons[i] = (GnbButtonParent) mRL_RootMain.findViewById(R.id.gnb_feed_imageview);
            }
            break;
            case 4:
            {
               gnbButtons[i] = (GnbButtonParent) mRL_RootMain.findViewById(R.id.gnb_more_imageview);
            }
            break;
         }
         // The listener gets the loop index, which is also the stack key in ContentStack.
         gnbButtons[i].setOnClickListener(new TabClickListener(i));
      }
      // updateChromecastTab resets aStartTabIndex to 1, so the requested start tab is saved around
      // the call. Without this, every start would land on tab 1.
      int tStartTabIndex = aStartTabIndex;
      updateChromecastTab();
      aStartTabIndex = tStartTabIndex;
      setGnbVisible(true);

      ContentStack tContentStack = tabManager;
      // TabKeyboardListener gets the same ContentStack whose tabs are built next.
      addSoftKeyboardListener(new TabKeyboardListener(tContentStack));
      // sMainInstance is this root, so this is the start tab restored just above.
      tContentStack.stackIndex = sMainInstance.aStartTabIndex;
      MLContent[] tTabContents = new MLContent[TabConfig.TAB_COUNT];
      // Uses the same index-to-tab mapping as the button loop, creating one fresh root content per
      // tab.
      for (int i = 0; i < TabConfig.TAB_COUNT; ++i)
      {
         switch (TabConfig.TabType.values()[i].ordinal())
         {
            case 0:
            {
               tTabContents[i] = new Chromecast_main_v();
            }
            break;
            case 1:
            {
               tTabContents[i] = new Sing_main_v();
            }
            break;
            case 2:
            {
               tTabContents[i] = new Town_main_v();
            }
            break;
            case 3:
            {
               tTabContents[i] = new Feed_main_v();
            }
            break;
            case 4:
            {
               tTabContents[i] = new My_main_v();
            }
            break;
         }
      }
      // The static tables are filled here. resetTabs later rebuilds contentsByTab in the same
      // one-vector-per-tab shape.
      ContentStack.tabRootContents = tTabContents;
      ContentStack.contentsByTab = new SparseArray<>(ContentStack.tabRootContents.length);
      for (int i = 0; i < ContentStack.tabRootContents.length; ++i)
      {
         ContentStack.contentsByTab.put(i, new JMVector<>());
      }
      // Shows the start tab with the start content given to the constructor, which may be null.
      ContentStack.selectTabAndShow(tContentStack.stackIndex, false, tContentStack.currentContent, true);

      DeepLinkData tDeepLinkData = aDeepLinkData;
      if (tDeepLinkData != null)
      {
         int tDeepType = tDeepLinkData.mDeepType;
         // mDeepType 0 logs a deeplink event and 1 logs a push event. Any other value logs
         // nothing, but the link is still run below.
         String tDeepTypeName = tDeepType == 0 ? "deeplink" : tDeepType == 1 ? "push" : "";
         if (!tDeepTypeName.isEmpty())
         {
            // A nonzero mUUID is sent as an extra parameter. For example, deep type 1 with UUID 42
            // logs push with 42 and mType; with UUID 0 it logs push with mType alone.
            if (tDeepLinkData.mUUID != 0L)
            {
               if (tDeepLinkData.mDeepType == 0)
               {
                  AnalyticsEvents.logEventWithTwoParams("deeplink", String.valueOf(tDeepLinkData.mUUID), String.valueOf(tDeepLinkData.mType));
               }
               else if (tDeepLinkData.mDeepType == 1)
               {
                  AnalyticsEvents.logEventWithTwoParams("push", String.valueOf(tDeepLinkData.mUUID), String.valueOf(tDeepLinkData.mType));
               }
            }
            else
            {
               if (tDeepLinkData.mDeepType == 0)
               {
                  AnalyticsEvents.logEventWithParam("deeplink", String.valueOf(tDeepLinkData.mType));
               }
               else if (tDeepLinkData.mDeepType == 1)
               {
                  AnalyticsEvents.logEventWithParam("push", String.valueOf(tDeepLinkData.mType));
               }
            }
         }
         // Runs for every deep link, whatever its deep type.
         RunDeepLinkAndPush.runDeepLink(tDeepLinkData.mType, tDeepLinkData.mUUID, null);
      }

      // Posted so that initializeMain runs after on0Create has finished.
      JMProject_AndroidApp.post(new Runnable()
      {
         @Override
         public void run()
         {
            C00Root_View.initializeMain(C00Root_View.this);
         }
      });
   }

   /**
    * Button listener for one tab. Its index is the ContentStack tab key, and a click opens that
    * tab without a specific content.
    */
   public class TabClickListener implements View.OnClickListener
   {
      public int tabIndex = -1;
      public TabClickListener(int sTabIndex) { tabIndex = sTabIndex; }
      @Override
      public void onClick(View v)
      {
         ContentStack.selectTabWithContent(tabIndex, null);
      }
   }
   /**
    * Non-null only in the first root of the process, the one that added the splash layer.
    */
   public FrameLayout splashLayout = null;
   public TextView notServiceCountryText = null;

   @Override
   public void on2Start()
   {
      super.on2Start();
   }
   /**
    * Resume and pause are passed to the current content of the active tab; the superclass versions
    * are not called.
    */
   @Override
   public void on3Resume()
   {
      ContentStack.resumeCurrent();
   }

   /**
    * Static and shared by every root. It is created in on0Create and addSoftKeyboardListener needs
    * it.
    */
   public static SoftKeyboardStateWatcher softKeyboardStateWatcher;

   public static void addSoftKeyboardListener(SoftKeyboardStateWatcher.Listener listener)
   {
      softKeyboardStateWatcher.listeners.add(listener);
   }
   
   @Override
   public void on7Pause()
   {
      ContentStack.pauseCurrent();
   }

   /**
    * Registered with the cast player in initializeMain and kept so that on9Destroy can remove it.
    */
   public ChromecastManager.ChromecastListener castListener = null;

   /**
    * Releases what this root set up: the multitasking bar, the cast listener (only if both it and
    * a cast player exist), the cast connection and the media route buttons. Glide's request
    * manager for the app context is also destroyed, all before the superclass teardown.
    */
   @Override
   public void on9Destroy()
   {
      Manager_Multitasking.getInstance().releaseMultitaskingBar();
      ChromecastManager tChromecastManager = ChromecastManager.getInstance();
      ChromecastManager.ChromecastListener tCastListener = castListener;
      if (tCastListener != null)
      {
         CastSession tController = tChromecastManager.getCastPlayer();
         if (tController != null)
         {
            tController.removeCastListener(tCastListener);
         }
      }
      ChromecastManager.getInstance().disconnect();
      ChromecastManager.mediaRouteButtons.clear();
      Manager_Glide.getInstance();
      Glide.with(JMProject_AndroidApp.getContext()).onDestroy();
      super.on9Destroy();
   }

   /**
    * The top content of the current tab gets the key first. The superclass handles it only if that
    * content returns false or the tab is empty.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      JMVector<MLContent> chain = ContentStack.currentContents();
      if (chain != null && chain.size() > 0)
      {
         MLContent topMostContent = chain.lastElement();
         if (topMostContent.onKeyDown(keyCode, event))
         {
            return true;
         }
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * The first step that takes the press handles it. A posting's donation view at the top is
    * reset; failing that, its donator list at the top is scrolled and logged. Next, content held
    * by TabContentManager gets the press, then the tab stack pops unless a slide runs. In cast
    * mode a dialog then offers to disconnect and exit; otherwise the superclass handles it.
    */
   @Override
   public boolean onPressed_Back()
   {

      boolean tBackPressHandled = false;
      MLContent ct = TabContentManager.getInstance().content;
      if (ct != null && ct instanceof PostingParent)
      {
         PostingParent posting = (PostingParent) ct;
         boolean consumedByDonation = posting.donationMain != null && posting.donationMain.isAtTop();
         if (consumedByDonation)
         {
            posting.donationMain.reset();
            tBackPressHandled = true;
         }
         else
         {
            boolean consumedByList = posting.donatorLikeMain != null && posting.donatorLikeMain.isAtTop();
            if (consumedByList)
            {
               // The last parameter is 1 when the posting belongs to a contest and 0 otherwise.
               AnalyticsEvents.logEventWithTwoParams("posting_myfans_close", String.valueOf(posting.getPosting().mUserPostingUUID), posting.getContest() == null ? "0" : "1");
               posting.donatorLikeMain.scrollToTop();
               tBackPressHandled = true;
            }
            else
            {
               tBackPressHandled = false;
            }
         }
      }
      else
      {
         tBackPressHandled = false;
      }

      if (tBackPressHandled)
      {
         return true;
      }

      if (TabContentManager.getInstance().hasContent())
      {
         TabContentManager.getInstance().content.onPressed_Back();
         return true;
      }
      
      // While a slide runs, popContent is not tried at all, so back falls through to the cast
      // check and the superclass.
      if (!isContentAnimating && ContentStack.popContent())
      {
         return true;
      }

      if (ChromecastManager.getInstance().isChromecastModeOn())
      {
         DialogBasic tDB = new DialogBasic(getMLContent());
         tDB.setContentHtml(LSA2.Chromecast.Controller20.get());
         tDB.setOnSubmitListener(new OnDialogResultListener()
         {
            @Override
            public void onDialogResult(Dialog__Progenitor aDialog)
            {
               DialogBasic tDialogBasic = (DialogBasic) aDialog;
               ChromecastManager.getInstance().disconnect();
               tDialogBasic.dismiss();
               // Confirming first disconnects the cast session, then finishes every activity in
               // the task and ends the process.
               ActivityCompat.finishAffinity(getMLActivity());
               System.exit(0);
            }
         }
         ).show();
         return true;
      }

      return super.onPressed_Back();
   }

   public void updateGnbVisibility()
   {
      setGnbVisible(isShowGNB());
   }

   /**
    * In cast mode it shows button 0 and hides button 2, and does the reverse otherwise, so the two
    * share one place in the bar. It also resets aStartTabIndex to 1, which on0Create undoes. It
    * needs gnbButtons, which on0Create creates.
    */
   public void updateChromecastTab()
   {
      aStartTabIndex = 1;
      if (ChromecastManager.getInstance().isChromecastModeOn())
      {
         AnalyticsEvents.logEvent("chromecast");
         gnbButtons[0].setVisibility(View.VISIBLE);
         gnbButtons[2].setVisibility(View.GONE);
      }
      else
      {
         gnbButtons[2].setVisibility(View.VISIBLE);
         gnbButtons[0].setVisibility(View.GONE);
      }
   }

   /**
    * Handles three commands after the superclass. -101 refreshes the push token registration with
    * true, -100 rechecks the saved login, and the cast command swaps the tab buttons and moves to
    * a tab that is shown.
    */
   @Override
   public void onRefreshContents(int subCMD, Object... params)
   {
      super.onRefreshContents(subCMD, params);
      switch (subCMD)
      {
         case -101:
         {
            ESFirebaseInstanceIDService.refreshFcmRegistration(true);
         }
         break;

         case -100:
         {
            Manager_Login.checkSavedLogin();
         }
         break;
         case Tool_App.RefreshContents_ChromeCast:
         {
            updateChromecastTab();
            // For example, with cast mode on the target is tab 0. With it off while tab 0 is
            // showing, the target is tab 1. With it off on tab 3, tab 3 stays.
            int tAimDestination = ContentStack.currentTab;
            if (ChromecastManager.getInstance().isChromecastModeOn())
            {
               tAimDestination = 0;
            }
            else if (tAimDestination == 0)
            {
               tAimDestination = 1;
            }
            ContentStack.selectTabWithContent(tAimDestination, null);
         }
         break;
      }
   }

   /**
    * Content opened from the multitasking bar decides on its own. Otherwise the top of the current
    * tab stack decides, and failing that the current bar state is returned.
    */
   @Override
   public boolean isShowGNB()
   {
      MLContent tTopMostContent = null;
      if (TabContentManager.getInstance().hasContent())
      {
         return ((MLContent_Default) TabContentManager.getInstance().content).isShowGNB();
      }
      JMVector<MLContent> tMLContentList = ContentStack.currentContents();
      if (tMLContentList != null && tMLContentList.size() > 0)
      {
         tTopMostContent = tMLContentList.lastElement();
         if (tTopMostContent instanceof MLContent_Default || tTopMostContent instanceof MLContent_Loading)
         {
            return ((MLContent_Default) tTopMostContent).isShowGNB();
         }
      }
      if (!isGnbVisible)
      {
         return false;
      }
      return true;
   }

   /**
    * Opens content in the current tab. While a slide runs the request is dropped, not queued.
    * Content of the two default types uses its own animation flag; any other content always
    * animates.
    */
   @Override
   public void startContent(MLContent content)
   {
      if (isContentAnimating)
      {
         return;
      }
      if (content instanceof MLContent_Default || content instanceof MLContent_Loading)
      {
         ContentStack.showContentInTab(ContentStack.currentTab, ((MLContent_Default) content).isShowAnimation(), content, false, true);
      }
      else
      {
         ContentStack.showContentInTab(ContentStack.currentTab, true, content, false, true);
      }
   }

   /**
    * Collects recordings from a legacy folder on external storage and hands them to
    * Activity_Migration. Files named Manager_MyRecord.NOMEDIA are deleted, both in that folder and
    * in its RECORDED subfolder. Every other plain file in the subfolder is added by absolute path,
    * and directories are skipped. An exception is logged, and any paths collected before it are
    * still handed on. No activity starts when the list is null or empty.
    */
   public static void moveLegacyRecordings(C00Root_View root)
   {
      ArrayList<String> fileList = null;
      try
      {
         String localRecordingDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/@Everysing";
         File file = new File(localRecordingDir);
         if (file.exists() && file.listFiles() != null && file.listFiles().length != 0)
         {
            for (File file1 : file.listFiles())
            {
               if (file1.isFile() && file1.getName().equals(Manager_MyRecord.NOMEDIA))
               {
                  file1.delete();
               }
            }

            File recording = new File(localRecordingDir + File.separator + Manager_MyRecord.RECORDED);
            if (recording.exists() && recording.listFiles() != null && recording.listFiles().length != 0)
            {
               File[] tFiles = recording.listFiles();
               if (tFiles != null && tFiles.length != 0)
               {
                  fileList = new ArrayList<String>();
                  for (File file1 : tFiles)
                  {
                     if (file1.isFile())
                     {
                        if (file1.getName().equals(Manager_MyRecord.NOMEDIA))
                        {
                           file1.delete();
                        }
                        else
                        {
                           fileList.add(file1.getAbsolutePath());
                        }
                     }
                  }
               }
            }
         }
      }
      catch (Exception e)
      {
         Log.e("MOVE_FILE_ERROR", "Exception : " + e.getMessage());
      }

      if (fileList != null && fileList.size() != 0)
      {
         Intent intent = new Intent(JMProject_AndroidApp.getApplication().getAppContext(), Activity_Migration.class);
         intent.putExtra(Activity_Migration.MOVED_FILE_LIST_TAG, fileList);
         root.getMLActivity().startActivity(intent);
      }
   }

   /**
    * Asks for push consent. The agree preference is set to true before the dialog shows, so
    * shouldAskPushAgree is false from then on, whichever answer is given. Each answer shows a
    * confirmation with today's date. Submitting that confirmation applies the choice through
    * PushOnConfirmListener or PushOffConfirmListener.
    */
   public void showPushAgreeDialog()
   {
      Manager_Pref.CZZ_Setting_ReceivePushAgree.set(true);
      // One SettingPresenter is shared by both confirmation listeners.
      final SettingPresenter tSettingPresenter = new SettingPresenter(this);
      DialogBasic tDialog = new DialogBasic(getMLContent());
      tDialog.titleView.setText(LSA2.Common.Push12.get());
      tDialog.submitButton.setText(LSA2.Common.Push14.get());
      tDialog.setContentHtml(LSA2.Common.Push13.get());
      tDialog.setOnSubmitListener(new OnDialogResultListener()
      {
         @Override
         public void onDialogResult(Dialog__Progenitor aDialog)
         {
            DialogBasic dialogBasic = (DialogBasic) aDialog;
            dialogBasic.dismiss();
            JMDate tNow = new JMDate(JMDate.getCurrentTime());
            // The YYYY, MM and DD placeholders are replaced with the year, month and day from
            // JMDate as unpadded numbers, so day 5 becomes 5, not 05.
            String pushAgreeOKText = LSA2.Common.Push18.get().replace("YYYY", String.valueOf(tNow.getYear()));
            pushAgreeOKText = pushAgreeOKText.replace("MM", String.valueOf(tNow.getMonth()));
            pushAgreeOKText = pushAgreeOKText.replace("DD", String.valueOf(tNow.getDayOfMonth()));

            DialogBasic tDialogOK = new DialogBasic(getMLContent());
            tDialogOK.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            tDialogOK.titleView.setText(LSA2.Common.Push17.get());
            tDialogOK.setContentHtml(pushAgreeOKText);
            tDialogOK.setOnSubmitListener(new PushOnConfirmListener(tSettingPresenter, C00Root_View.this)).show();
         }
      }
      ).setOnCancelListener(new OnDialogResultListener()
      {
         @Override
         public void onDialogResult(Dialog__Progenitor aDialog)
         {
            DialogBasic dialogBasic = (DialogBasic) aDialog;
            dialogBasic.dismiss();
            JMDate tNow = new JMDate(JMDate.getCurrentTime());
            String pushDisagreeOKText = LSA2.Common.Push16.get().replace("YYYY", String.valueOf(tNow.getYear()));
            pushDisagreeOKText = pushDisagreeOKText.replace("MM", String.valueOf(tNow.getMonth()));
            pushDisagreeOKText = pushDisagreeOKText.replace("DD", String.valueOf(tNow.getDayOfMonth()));
            DialogBasic tDialogOK = new DialogBasic(getMLContent());
            tDialogOK.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
            tDialogOK.titleView.setText(LSA2.Common.Push15.get());
            tDialogOK.setContentHtml(pushDisagreeOKText);
            tDialogOK.setOnSubmitListener(new PushOffConfirmListener(tSettingPresenter, C00Root_View.this)).show();
         }
      }
      );
      tDialog.show();
   }
   /**
    * True only in a contest country, with the guide popup enabled, while IS_APP_START is still
    * set. showUserGuideOrUpdate clears that flag when it shows the guide.
    */
   public final boolean shouldShowGuide()
   {
      return Manager_Pref.CZZ_Is_Contest_Country.get()
         && Manager_Pref.CZZ_Guide_Popup_enable.get()
         && Tool_App.IS_APP_START;
   }

   /**
    * True for a logged-in user who has not yet been asked. showPushAgreeDialog sets the preference
    * that ends this.
    */
   public final boolean shouldAskPushAgree()
   {
      return !Manager_Pref.CZZ_Setting_ReceivePushAgree.get()
         && Manager_Login.isLoggedIn();
   }

   /**
    * Attaches a cast listener when a cast player exists, and stores the listener in either case.
    * It then sets analytics user properties and creates the two presenters that requestMainData
    * needs. Finally it runs the start action: in Korea, before the permission agreement is saved,
    * a permission dialog comes first and its dismissal runs the action; elsewhere the action runs
    * at once.
    */
   public static void initializeMain(C00Root_View root)
   {
      ChromecastManager tChromecastManager = ChromecastManager.getInstance();
      ChromecastManager.ChromecastListener tCastListener = new ChromecastManager.ChromecastListener();
      CastSession tController = tChromecastManager.getCastPlayer();
      if (tController != null)
      {
         tController.addCastListener(tCastListener);
      }
      root.castListener = tCastListener;
      Manager_User.refreshUserInfo();
      AnalyticsEvents.logEvent("sing");
      // A positive user UUID counts as a member. Zero or less is a guest, and all detail
      // properties are set to unknown.
      if (Manager_User.getUserUUID() > 0L)
      {
         AnalyticsEvents.setUserProperty("user_type", "member");
         if (Manager_User.isVip())
         {
            AnalyticsEvents.setUserProperty("user_vip", "true");
         }
         else
         {
            AnalyticsEvents.setUserProperty("user_vip", "false");
         }
         SNUser tUser = Manager_User.userData.mUser;
         // The email and user verification flags combine into phone_mail, mail, phone or none.
         if (tUser.mIsEmailVerified)
         {
            if (tUser.mIsUserVerified)
            {
               AnalyticsEvents.setUserProperty("user_auth", "phone_mail");
            }
            else
            {
               AnalyticsEvents.setUserProperty("user_auth", "mail");
            }
         }
         else if (tUser.mIsUserVerified)
         {
            AnalyticsEvents.setUserProperty("user_auth", "phone");
         }
         else
         {
            AnalyticsEvents.setUserProperty("user_auth", "none");
         }
         JMDate tBirthDay = Manager_User.userData.mUser.mBirthDay;
         // A missing birthday, or a year of 1900 or earlier, is reported as unknown.
         if (tBirthDay != null && tBirthDay.getYear() > 1900)
         {
            // age group rounded down to tens
            int tAgeGroup = (Calendar.getInstance().get(Calendar.YEAR) - Manager_User.userData.mUser.mBirthDay.getYear() + 1) / 10 * 10;
            // For example, if the current year minus the birth year is 26, adding 1 gives 27, and
            // dividing by 10 then multiplying by 10 gives 20. Ages 1 to 9 give 0, which is sent as
            // 00.
            AnalyticsEvents.setUserProperty("age", tAgeGroup == 0 ? "00" : String.valueOf(tAgeGroup));
         }
         else
         {
            AnalyticsEvents.setUserProperty("age", "unknown");
         }
         // W maps to female and M to male; any other value, or an empty one, is unknown.
         if (!Manager_User.userData.mUser.mGender.isEmpty())
         {
            if (Manager_User.userData.mUser.mGender.compareTo("W") == 0)
            {
               AnalyticsEvents.setUserProperty("gender", "female");
            }
            else if (Manager_User.userData.mUser.mGender.compareTo("M") == 0)
            {
               AnalyticsEvents.setUserProperty("gender", "male");
            }
            else
            {
               AnalyticsEvents.setUserProperty("gender", "unknown");
            }
         }
         else
         {
            AnalyticsEvents.setUserProperty("gender", "unknown");
         }
      }
      else
      {
         AnalyticsEvents.setUserProperty("user_type", "guest");
         AnalyticsEvents.setUserProperty("user_auth", "none");
         AnalyticsEvents.setUserProperty("gender", "unknown");
         AnalyticsEvents.setUserProperty("age", "unknown");
      }
      AnalyticsEvents.setUserProperty("User_Country", Tool_App.getCountry().getISOCode());
      AnalyticsEvents.setUserId(Manager_User.getUserUUID());
      root.mainDataPresenter = new NowMainDataPresenter(root);
      root.myMainPresenter = new MyMainPresenter(root);
      MainStartAction tStartAction = new MainStartAction(root, true, true);
      if (!Manager_Pref.CZZ_App_Auority_Agreed.get() && Tool_App.getCountry() == JMCountry.Korea)
      {
         Dialog__Progenitor<DialogBlankWithLoading> tAuthDialog = new DialogAppAuth(root.getMLContent());
         tAuthDialog.setOnDismissListener(new LoadingDismissListener(root, tStartAction));
         tAuthDialog.show();
         AnalyticsEvents.logEvent("intro_permission");
      }
      else
      {
         tStartAction.run();
      }
   }

   /**
    * On a rooted device it shows only a non-cancelable dialog whose button ends the app, and
    * requests no data. Otherwise the loading view starts when fromLoading is set, and main info is
    * requested with a RootUpdateLoader that carries both flags. For a logged-in user, their own
    * data is also requested for the new-mark update.
    */
   public static void requestMainData(C00Root_View root, boolean fromLoading, boolean isResumeAction)
   {
      if (Tool_App.isRooted())
      {
         DialogBasic tDialog = new DialogBasic(root.getMLContent());
         tDialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
         tDialog.setContentHtml(root.getMLActivity().getResources().getString(R.string.security_android_rooting_detected));
         tDialog.getDialog().setCancelable(false);
         tDialog.setOnSubmitListener(new RootedExitListener(root)).show();
      }
      else
      {
         if (fromLoading)
         {
            root.startLoading();
         }
         root.mainDataPresenter.requestMainInfo(new RootUpdateLoader(root, fromLoading, isResumeAction));
         if (Manager_Login.isLoggedIn())
         {
            root.myMainPresenter.requestMainData(new RootNewMarkUpdater(root));
         }
      }
   }

   public static void runDismissAction(C00Root_View root, PendingAction aAction)
   {
      // A null action is ignored.
      if (aAction != null)
         aAction.run();

   }

   /**
    * Both flags are accepted, but only fromLoading is passed on.
    */
   public static void onMainDataReceived(C00Root_View root, boolean fromLoading, boolean isResumeAction)
   {
      root.showUserGuideOrUpdate(fromLoading);
   }
   /**
    * Created and registered with the activity only when showUserGuideOrUpdate shows a guide
    * dialog.
    */
   public PreferenceManager.OnActivityResultListener activityResultListener = null;
   /**
    * Shows at most one startup dialog. If the presenter holds a pending guide, version numbers
    * choose between an intro guide, an update guide or none, and a guide's dismissal goes to
    * UserGuideDismissListener. With no pending guide, or no guide chosen, the contest guide popup
    * is shown if allowed; otherwise the push consent dialog is shown if needed. On every path
    * RootFrameRemover is posted to run 500 ms later.
    */
   public final void showUserGuideOrUpdate(boolean fromLoading)
   {
      if (fromLoading)
      {
         stopLoading();
      }

      boolean needDismissCheck = false;
      if (mainDataPresenter.pendingUserGuide == null)
      {
         Log.i("xxxx", "mNowMainDataPresenter.getaSNUserGuideUpdate() is null");
      }
      else
      {
         needDismissCheck = true;

         activityResultListener = new RootActivityResultListener(this);

         int tEleventhUnderbarSecondTwoDigitCurrent = 0;
         try
         {
            // The server version becomes an integer with its dots removed, so 2.1.0 gives 210. A
            // null version, or one that does not parse, stays 0.
            tEleventhUnderbarSecondTwoDigitCurrent = mainDataPresenter.pendingUserGuide.mAndroid_Ver != null ? Integer.parseInt(mainDataPresenter.pendingUserGuide.mAndroid_Ver.replace(".", "")) : 0;
         }
         catch (NumberFormatException ex)
         {
            // a malformed version is treated as 0
         }
         int tEleventhUnderbarSecondTwoDigitHigh = 0;
         // The app version name loses its dots and the letter g, so 2.1.0g gives 210, which can be
         // compared with the saved and server values.
         tEleventhUnderbarSecondTwoDigitHigh = Integer.parseInt(JMProject_AndroidApp.getAppVersionName().replace(".", "").replace("g", ""));
         DialogUserGuide tDialog = null;
         // A saved version of 0 shows the intro guide, using the presenter's userGuide URL.
         // Otherwise the update guide shows only when the saved version differs from the app's and
         // the app's equals the server's. For example, saved 200, app 210 and server 210 shows it;
         // server 211 does not.
         if (Manager_Pref.CZZ_Setting_Version.get() == 0)
         {
            tDialog = new DialogUserGuide(getMLContent(), mainDataPresenter.userGuide.mURL);
            tDialog.show();
            AnalyticsEvents.logEvent("intro_introduce");
         }
         else if (Manager_Pref.CZZ_Setting_Version.get() != tEleventhUnderbarSecondTwoDigitHigh)
         {
            if (tEleventhUnderbarSecondTwoDigitHigh == tEleventhUnderbarSecondTwoDigitCurrent)
            {
               tDialog = new DialogUserGuide(getMLContent(), mainDataPresenter.pendingUserGuide.mURL);
               tDialog.isUpdate = true;
               tDialog.show();
               AnalyticsEvents.logEvent("intro_update");
            }
         }


         // With no guide dialog, the event list loads here and the popup checks below still run.
         if (tDialog == null)
         {
            DialogEvent.loadEventList(getMLContent());
         }


         if (tDialog != null)
         {
            getMLActivity().addOnActivityResultListener(activityResultListener);
            tDialog.setOnDismissListener(new UserGuideDismissListener(this));
         }
         else
         {
            needDismissCheck = false;
         }
      }

      if (!needDismissCheck)
      {
         {
            if (shouldShowGuide())
            {
               // The guide popup clears IS_APP_START, so shouldShowGuide is false for the rest of
               // this start.
               if (Tool_App.IS_APP_START)
               {
                  Tool_App.IS_APP_START = false;
               }

               new DialogGuidePopup(getMLContent(), Manager_Pref.CZZ_Guide_Popup_First_Enter.get()).show();
            }
            else if (shouldAskPushAgree())
            {
               showPushAgreeDialog();
            }
         }
      }
      JMProject_AndroidApp.postDelayed(new RootFrameRemover(this), 500L);
   }

   /**
    * The start step handed to the permission dialog: it runs the permission callback, which goes on
    * to the rooted check and the main data load.
    */
   public static class MainStartAction implements PendingAction
   {
      public final RootPermissionCallback callback;
      public MainStartAction(C00Root_View root, boolean rebuildRoot, boolean forceReload)
      {
         // initializeMain creates this with both flags true. run simply calls the callback's
         // onGranted.
         callback = new RootPermissionCallback(root, rebuildRoot, forceReload);
      }
      @Override
      public void run()
      {
         callback.onGranted();
      }
   }

   /**
    * Only forwards to requestMainData, where the rooted check is made.
    */
   public static void checkRootAndLoad(C00Root_View root, boolean fromLoading, boolean isResumeAction)
   {
      requestMainData(root, fromLoading, isResumeAction);
   }

   // Names other screens call the root by.
   public static C00Root_View get00RootInstance()
   {
      return sMainInstance;
   }
   public void setGNBVisibility(boolean aVisible)
   {
      setGnbVisible(aVisible);
   }
   /**
    * Runs RootFrameRemover at once, whereas showUserGuideOrUpdate posts it with a 500 ms delay.
    */
   public void dismissSplash()
   {
      new RootFrameRemover(this).run();
   }
}

/*
 * Builds the title bar shown at the top of app screens. It inflates one fixed layout, finds its
 * left title area and right-side icons, and installs default click handlers for back, settings,
 * store, notifications and search. Callers set it up through chainable setters. setTitleType picks
 * the left layout (main title, back arrow, close icon or none) and records mType, which
 * setTitleText, setTitleTextColor, setTitleStyle and setButtons then read. setButtons picks which
 * right-side icons show for a preset, and its FEED preset also asks the server about unread
 * notifications to toggle a badge. Screen-specific actions are attached through the listener
 * setters at the end.
 */
package com.sm1.EverySing.Common.view;

import android.app.Service;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB02_Search.Search_main_v;
import com.sm1.EverySing.GNB04_Town.view.AlarmActivity;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.SettingMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Notification_History_UpdateCount_Get;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.analytics.ChromecastManager;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

/**
 * A RelativeLayout whose single child is the inflated bar. All state lives in the public fields
 * below, so callers can also reach each view directly.
 */
public class TitleBarLayout2 extends RelativeLayout {

    /**
     * Root of the inflated titlebar_layout_2 tree. Every other view field is looked up from it in
     * initView, so it must be set first.
     */
    public View                          mRootLayout             = null;
    /**
     * Background container. Only setTitleStyle changes its color, and only for dark styles.
     */
    public RelativeLayout                mBgLayout               = null;
    public RelativeLayout                mMainLayout             = null;
    public TextView                      mMainTitleTextView      = null;
    public RelativeLayout                mSubLayout              = null;
    public ImageView                     mSubImageView           = null;
    public TextView                      mSubTitleTextView       = null;
    /**
     * Container for the standard right-side icons. setButtons shows either this or
     * mRightCloseLayout, never both, except in the default case, which hides both.
     */
    public View                          mRightButtonLayout      = null;
    public ImageView                     mSettingImageView       = null;
    public RelativeLayout                mChromecastLayout       = null;
    /**
     * Created at runtime by ChromecastManager rather than inflated from the layout, then added
     * into mChromecastLayout.
     */
    public ChromecastMediaRouteButton    mChromecastImageView    = null;
    public ImageView                     mStoreImageView         = null;
    public View                          mNotiLayout             = null;
    public ImageView                     mNotiImageView          = null;
    /**
     * Shown when loadNewAlarm reports unread notifications for a logged-in user, and hidden once
     * the notification screen is opened.
     */
    public View                          mNotiNewBadge           = null;
    public ImageView                     mSearchImageView        = null;
    public ImageView                     mPurchaseListImageView  = null;
    public ImageView                     mAddFolderImageView     = null;
    public ImageView                     mCheckImageView         = null;
    public RelativeLayout                mRightCloseLayout       = null;
    public ImageView                     mRightCloseImageView    = null;


    /**
     * Set by both constructors before initView runs, because the Chromecast button and the click
     * handlers built there use it.
     */
    public FragmentActivity              mActivity               = null;
    /**
     * Last style passed to setTitleStyle, and WHITE until then.
     */
    public TITLE_STYLE                   mStyle                  = TITLE_STYLE.WHITE;
    public ArrayList<TITLE_BUTTON_TYPE>  mButtonTypes            = null;
    /**
     * Null until the first setTitleType call. setButtons switches on it, so setTitleType must be
     * called before setButtons or a NullPointerException is thrown.
     */
    public TITLE_TYPE                    mType                   = null;
    /**
     * Read on each click by the default back handler. True pops the in-app content stack; false
     * hands the press to the activity's own back handling.
     */
    public boolean                       mUseHistoryController        = true;

    /**
     * Both constructors assign mActivity before initView, since setChromecastView passes it to
     * ChromecastManager.createButton.
     */
    public TitleBarLayout2 (FragmentActivity activity)
    {
        super(activity);

        mActivity = activity;
        initView();
    }
    /**
     * Overload for MLActivity hosts. The assignment to the FragmentActivity field compiles only
     * because MLActivity is a FragmentActivity subtype.
     */
    public TitleBarLayout2 (MLActivity activity)
    {
        super(activity);

        mActivity = activity;
        initView();
    }

    /**
     * Inflates the layout, binds every view field and installs the default handlers. The layout is
     * inflated against this view with attachToRoot false and then added with addView, so the root
     * keeps the layout parameters generated for this parent.
     */
    private void initView()
    {
        mButtonTypes = new ArrayList();
        // Full width, with height taken from the content, so the bar spans its parent and sizes to
        // the inflated layout.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater =  (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        mRootLayout = inflater.inflate(R.layout.titlebar_layout_2, this, false);
        this.addView(mRootLayout);

        mBgLayout           = (RelativeLayout) mRootLayout.findViewById(R.id.titlebar_layout);

        mMainLayout         = (RelativeLayout) mRootLayout.findViewById(R.id.titlebar_layout_left_main);
        mMainTitleTextView  = (TextView) mRootLayout.findViewById(R.id.titlebar_layout_left_main_title);

        mSubLayout          = (RelativeLayout) mRootLayout.findViewById(R.id.titlebar_layout_left_sub);
        mSubTitleTextView   = (TextView) mRootLayout.findViewById(R.id.titlebar_layout_left_sub_title);
        mSubImageView       = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_left_sub_back);
        // Default back or close handler. A non-null listener passed to setTitleType for SUB or
        // CLOSE replaces it.
        mSubImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The flag is checked at click time, so setUseHistoryController takes effect
                // without reinstalling this handler.
                if(mUseHistoryController) {
                    ContentStack.popContent();
                }else{
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
            }
        });

        mRightButtonLayout  = mRootLayout.findViewById(R.id.titlebar_layout_buttons_layout);
        mSettingImageView   = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_setting);
        // Logs the tap, then pushes SettingMain onto the content stack rather than starting a new
        // activity.
        mSettingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEventWithParam("top_btn_setting", "");
                ContentStack.openContent(new SettingMain());
            }
        });

        // Must run after mRootLayout is inflated, because it looks up the Chromecast container in
        // it.
        setChromecastView();


        mStoreImageView     = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_store);
        mStoreImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Logged-in users go toward the store; everyone else is sent to login.
                if(Manager_Login.isLoggedIn())
                {
                    AnalyticsEvents.logEventWithParam("top_btn_store", "");
                    // The store opens when either country preference flag is true. With both
                    // false, the user only sees an unsupported-purchase toast.
                    if(Manager_Pref.CZZ_Is_Sellable_Country.get() || Manager_Pref.CZZ_Is_Tambourine_Country.get()) {
                        ContentStack.openContent(new ItemShop(false, 0));
                    }
                    else
                    {
                        JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
                    }
                }
                else
                {
                    // An MLActivity host can start the LoginMain content directly; any other
                    // FragmentActivity needs an intent built by MLActivity.createIntent_Activity.
                    if(mActivity instanceof MLActivity)
                    {
                        ((MLActivity) mActivity).startActivity(new LoginMain(false));
                    }
                    else
                    {
                        mActivity.startActivity(MLActivity.createIntent_Activity(getContext(), new LoginMain(false)));
                    }
                }
            }
        });

        mNotiLayout = mRootLayout.findViewById(R.id.titlebar_layout_buttons_noti_layout);
        mNotiLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The callback runs once login is satisfied. The visit time is saved before the
                // alarm screen opens, so the next loadNewAlarm only asks about notifications newer
                // than this visit.
                Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
                {
                    @Override
                    public void onLoginUpdated()
                    {
                        Manager_Pref.CZZ_Club_History_Last_Visit_Time.set(JMDate.getCurrentTime());
                        ContentStack.openContent(new AlarmActivity());
                        // Hides the badge at once instead of waiting for a new server check.
                        mNotiNewBadge.setVisibility(View.INVISIBLE);

                        AnalyticsEvents.logEventWithScreen("top_btn_notification");
                    }
                });
            }
        });
        // mNotiNewBadge is assigned after the notification handler above is installed. This works
        // because the handler only reads the field when clicked.
        mNotiImageView      = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_noti);
        mNotiNewBadge       = (View) mRootLayout.findViewById(R.id.titlebar_layout_buttons_noti_new);
        mSearchImageView    = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_search);
        mSearchImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AnalyticsEvents.logEventWithScreen("top_btn_search");
                // Inside an MLActivity, search is pushed onto the content stack; other hosts
                // launch it as a new activity through an intent.
                if(mActivity instanceof MLActivity)
                {
                    ContentStack.openContent(new Search_main_v());
                }
                else
                {
                    mActivity.startActivity(MLActivity.createIntent_Activity(getContext(), new Search_main_v()));
                }
            }
        });
        // These three icons get no default handler. Screens attach one with
        // setPurhcaseListClickListener, setAddFolderClickListener and setCheckClickListener.
        mPurchaseListImageView  = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_purchase);
        mAddFolderImageView     = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_folder);
        mCheckImageView         = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_confirm);

        // Shown only by the RIGHT_CLOSE preset. Its icon's action comes from
        // setRightCloseClickListener.
        mRightCloseLayout   = (RelativeLayout) mRootLayout.findViewById(R.id.titlebar_layout_buttons_close_layout);
        mRightCloseImageView   = (ImageView) mRootLayout.findViewById(R.id.titlebar_layout_buttons_close);
    }

    /**
     * isDarkStyle treats every value except WHITE as dark.
     */
    public enum TITLE_STYLE
    {
        BLACK,
        TRANSLATE,
        WHITE,
        DARKGRAY,
        PUNCHINOUT
    }

    /**
     * Chosen by setTitleType. MAIN shows the main title area; SUB and CLOSE show the sub area with
     * a back or close icon; NONE shows the sub area with no icon.
     */
    public enum TITLE_TYPE
    {
        MAIN,
        SUB,
        CLOSE,
        NONE
    }

    /**
     * Presets for setButtons. The seven values without their own case there (NO_ITEM, MY_CLUB,
     * CREATE_CLUB, PLUS, TEXT, NEXT, FOLLOW) fall to the default and hide both right-side areas.
     */
    public enum TITLE_BUTTON_TYPE
    {
        SING,
        CONTEST,
        TOWN,
        FEED,
        MORE,
        PURCHASE,
        CHECK,
        ADD_FOLDER,
        NO_ITEM,
        IMAGE,
        CHROMECAST,
        RIGHT_CLOSE,
        MY_CLUB, //내 클럽 보기
        CREATE_CLUB, //클럽 만들기
        PLUS,
        TEXT,
        NEXT,
        FOLLOW //ADD FOLLOWING USER
    }

    /**
     * Selects the branch in setTitleStyle that switches to the fc28 text color and the _w icon
     * drawables.
     */
    private boolean isDarkStyle(TITLE_STYLE style)
    {
        return (style == TITLE_STYLE.TRANSLATE || style == TITLE_STYLE.BLACK || style == TITLE_STYLE.DARKGRAY || style == TITLE_STYLE.PUNCHINOUT);
    }

    /**
     * Dark styles set both titles to the fc28 color and bold size, and swap the back or close,
     * setting and search icons for their _w drawables; WHITE changes no view and only records the
     * style. The back icon depends on mType, so call setTitleType first. A later setTitleType or
     * setButtons call resets that icon to its default drawable, so apply the style after them.
     */
    public TitleBarLayout2 setTitleStyle(TITLE_STYLE style)
    {
        if(isDarkStyle(style))
        {
            mMainTitleTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc28));
            // getDimension returns pixels, hence COMPLEX_UNIT_PX. Passing the value as sp would
            // scale the size a second time.
            mMainTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc28_bold));
            mSubTitleTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc28));
            mSubTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc28_bold));

            // CLOSE gets the closed icon and every other type gets the back icon, matching what
            // setTitleType chose for the same type.
            if(mType == TITLE_TYPE.CLOSE)
            {
                mSubImageView.setImageResource(R.drawable.overrides_navigation_bar_left_closed_w);
            }
            else
            {
                mSubImageView.setImageResource(R.drawable.overrides_navigation_bar_left_back_w);
            }

            mSettingImageView.setImageResource(R.drawable.overrides_navigation_bar_right_setting_w);
            mSearchImageView.setImageResource(R.drawable.overrides_navigation_bar_right_search_w);

            // Background per dark style: BLACK is solid black, DARKGRAY comes from a color
            // resource, PUNCHINOUT uses fixed hex colors, and TRANSLATE falls to the transparent
            // branch.
            if(style == TITLE_STYLE.BLACK)
            {
                mBgLayout.setBackgroundColor(Color.BLACK);
            }
            else if(style == TITLE_STYLE.DARKGRAY)
            {
                mBgLayout.setBackgroundColor(Tool_App.getCompatColor(getContext(), R.color.common_controller_dark_gray));
            }
            else if(style == TITLE_STYLE.PUNCHINOUT)
            {
                // Overrides the fc28 sub title color set above, so under PUNCHINOUT the sub title
                // differs from the main title.
                mSubTitleTextView.setTextColor(Color.parseColor("#D2D5DA"));
                mBgLayout.setBackgroundColor(Color.parseColor("#17191F"));
            }
            else
            {
                mBgLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        mStyle = style;
        return this;
    }

    /**
     * Only MAIN writes the main title. SUB, CLOSE, NONE and a null mType all write the sub title,
     * so the text shows only while the matching area is visible.
     */
    public TitleBarLayout2 setTitleText(String titleText)
    {
        if(mType == TITLE_TYPE.MAIN)
        {
            mMainTitleTextView.setText(titleText);
        }
        else
        {
            mSubTitleTextView.setText(titleText);
        }

        return this;
    }

    /**
     * Unlike setTitleText, this changes nothing for CLOSE, NONE or a null mType.
     */
    public TitleBarLayout2 setTitleTextColor(int color)
    {
        if(mType == TITLE_TYPE.MAIN){
            mMainTitleTextView.setTextColor(color);
        }
        else if(mType ==  TITLE_TYPE.SUB){
            mSubTitleTextView.setTextColor(color);
        }
        return this;
    }

    /**
     * Re-applies the current title type, then sets icon visibility for the preset. For example,
     * setButtons(FEED) shows the right area with store and notification, hides the rest and starts
     * loadNewAlarm. SING, CONTEST, TOWN and CHROMECAST all show only store and search. The
     * Chromecast container is never touched here.
     */
    public TitleBarLayout2 setButtons(TITLE_BUTTON_TYPE type)
    {
        // Passing mType again with a null listener keeps the back handler but resets the back or
        // close icon to its default drawable, which replaces a _w icon set by setTitleStyle.
        setTitleType(mType);

        switch (type) {
            case SING: {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.VISIBLE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.VISIBLE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.GONE);
            }
            break;

            case CONTEST: {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.VISIBLE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.VISIBLE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.GONE);
            }
            break;

            case TOWN : {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.VISIBLE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.VISIBLE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.GONE);
            }
            break;

            case MORE: {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.VISIBLE);
                mStoreImageView.setVisibility(View.VISIBLE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.GONE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.GONE);
            }
            break;

            // Only the two containers switch. The icons inside mRightButtonLayout keep whatever
            // visibility an earlier preset gave them.
            case RIGHT_CLOSE:
                mRightButtonLayout.setVisibility(View.GONE);
                mRightCloseLayout.setVisibility(View.VISIBLE);
                break;

            case FEED:
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.VISIBLE);
                mNotiLayout.setVisibility(View.VISIBLE);
                // Starts the asynchronous badge check. The badge changes later, when the reply
                // arrives.
                loadNewAlarm();
                mSearchImageView.setVisibility(View.GONE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.GONE);
                break;

            case PURCHASE : {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.GONE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.GONE);
                mPurchaseListImageView.setVisibility(View.VISIBLE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.GONE);
            }
            break;

            case CHECK : {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.GONE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.GONE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.VISIBLE);
            }
            break;

            case ADD_FOLDER : {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.GONE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.GONE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.VISIBLE);
                mCheckImageView.setVisibility(View.GONE);
            }
            break;

            // Shows the same check icon as CHECK, so both presets act through the listener from
            // setCheckClickListener.
            case IMAGE : {
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.GONE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.GONE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.VISIBLE);
            }
            break;

            case CHROMECAST:
                mRightButtonLayout.setVisibility(View.VISIBLE);
                mRightCloseLayout.setVisibility(View.GONE);
                mSettingImageView.setVisibility(View.GONE);
                mStoreImageView.setVisibility(View.VISIBLE);
                mNotiLayout.setVisibility(View.GONE);
                mSearchImageView.setVisibility(View.VISIBLE);
                mPurchaseListImageView.setVisibility(View.GONE);
                mAddFolderImageView.setVisibility(View.GONE);
                mCheckImageView.setVisibility(View.GONE);
                break;

            // Any preset without its own case hides both right-side areas and leaves the icons
            // inside them as they were.
            default:
                mRightButtonLayout.setVisibility(View.GONE);
                mRightCloseLayout.setVisibility(View.GONE);
                break;
        }

        return this;
    }


    /**
     * Sends a count request stamped with the last notification-screen visit time and sets
     * mNotiNewBadge from the reply. FEED in setButtons calls it, and it can also be called
     * directly to refresh the badge.
     */
    public void loadNewAlarm() {
        JMM_Notification_History_UpdateCount_Get request = new JMM_Notification_History_UpdateCount_Get();
        // The time is stored by the notification click handler each time the alarm screen is
        // opened.
        request.Call_LastReadTime = new JMDate(Manager_Pref.CZZ_Club_History_Last_Visit_Time.get());

        Tool_App.createJMMSender(request).setResultListener(new OnJMMResultListener<JMM_Notification_History_UpdateCount_Get>()
        {
            @Override
            public void onResult(JMM_Notification_History_UpdateCount_Get message)
            {
                // A nonzero result code leaves the badge as it was.
                if(message.Reply_ZZ_ResultCode == 0)
                {
                    // The badge becomes visible only when new items exist and the user is logged
                    // in. Every other successful reply sets INVISIBLE, which keeps the badge's
                    // layout space.
                    if(message.Reply_IsNewExist == true) {
                        if(Manager_Login.isLoggedIn()) {
                            mNotiNewBadge.setVisibility(View.VISIBLE);
                        }else{
                            mNotiNewBadge.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        mNotiNewBadge.setVisibility(View.INVISIBLE);
                    }

                }
            }
        }).start();
    }

    public TitleBarLayout2 setTitleType(TITLE_TYPE type)
    {
        // A null listener keeps whatever back handler is already installed.
        return setTitleType(type, null);
    }


    /**
     * A null listener keeps the current click handler on the back image, which is the history or
     * onBackPressed handler from initView unless it was replaced earlier. NONE hides the back
     * image, and SUB or CLOSE shows it again.
     */
    public TitleBarLayout2 setTitleType(final TITLE_TYPE type, View.OnClickListener listener)
    {
        // Switching on a null type throws a NullPointerException. MAIN leaves mSubImageView's
        // visibility alone because the whole sub area is hidden.
        switch (type)
        {
            case MAIN : {
                mType = TITLE_TYPE.MAIN;
                mMainLayout.setVisibility(View.VISIBLE);
                mSubLayout.setVisibility(View.GONE);

            }
            break;

            case SUB: {
                mType = TITLE_TYPE.SUB;
                mSubImageView.setVisibility(View.VISIBLE);
                mMainLayout.setVisibility(View.GONE);
                mSubLayout.setVisibility(View.VISIBLE);
                // Sets the default drawable, which replaces a _w icon from setTitleStyle. Run
                // setTitleStyle again afterwards for dark bars.
                mSubImageView.setImageResource(R.drawable.overrides_navigation_bar_left_back);
                // A non-null listener replaces the default handler for good, so
                // mUseHistoryController no longer affects this button.
                if(listener != null) mSubImageView.setOnClickListener(listener);
            }
            break;

            case CLOSE: {
                mType = TITLE_TYPE.CLOSE;
                mSubImageView.setVisibility(View.VISIBLE);
                mMainLayout.setVisibility(View.GONE);
                mSubLayout.setVisibility(View.VISIBLE);
                mSubImageView.setImageResource(R.drawable.overrides_navigation_bar_left_closed);
                if(listener != null) mSubImageView.setOnClickListener(listener);
            }
            break;

            case NONE: {
                mType = TITLE_TYPE.NONE;
                mMainLayout.setVisibility(View.GONE);
                mSubLayout.setVisibility(View.VISIBLE);
                // The sub area stays visible so a sub title from setTitleText still shows, just
                // without the icon.
                mSubImageView.setVisibility(View.GONE);
            }
            break;
        }

        return this;
    }

    /**
     * Can be changed at any time, because the default back handler reads the flag on each click.
     */
    public void setUseHistoryController(boolean use)
    {
        mUseHistoryController = use;
    }

    /*******************************************************************************************************************
     * Chromecast
     *******************************************************************************************************************/

    public void setChromecastView()
    {
        // initView calls this once. Each call creates a new cast button and adds it to the
        // container.
        mChromecastLayout   = (RelativeLayout) mRootLayout.findViewById(R.id.titlebar_layout_buttons_chromecast);
        mChromecastImageView = ChromecastManager.getInstance().createButton(mActivity);
        // Adds 6 dp on the left on top of the button's existing padding. For example, if the
        // conversion gives 12 px and the left padding is 8 px, the result is 20 px.
        int padding = Tool_App.dpToPx(getContext(), 6);

        mChromecastImageView.setPadding(mChromecastImageView.getPaddingLeft() + padding, mChromecastImageView.getPaddingTop(),
                mChromecastImageView.getPaddingRight(), mChromecastImageView.getPaddingBottom());

        mChromecastLayout.addView(mChromecastImageView);

        // Checked right after creation, so it reflects the visibility createButton chose. When
        // visible, the manager's notification is hidden.
        if(mChromecastImageView.getVisibility() == View.VISIBLE)
        {
            ChromecastManager.getInstance().hideNotification();
        }
    }

    /**
     * Replaces any earlier handler on the add-folder icon. Passing null removes it.
     */
    public TitleBarLayout2 setAddFolderClickListener(View.OnClickListener listener)
    {
        mAddFolderImageView.setOnClickListener(listener);
        return this;
    }

    /**
     * Shared by the CHECK and IMAGE presets, which both show this icon.
     */
    public TitleBarLayout2 setCheckClickListener(View.OnClickListener listener)
    {
        mCheckImageView.setOnClickListener(listener);
        return this;
    }

    /**
     * The purchase list icon is shown only by the PURCHASE preset.
     */
    public TitleBarLayout2 setPurhcaseListClickListener(View.OnClickListener listener)
    {
        mPurchaseListImageView.setOnClickListener(listener);
        return this;
    }

    /**
     * Acts on the icon inside mRightCloseLayout, which only the RIGHT_CLOSE preset shows.
     */
    public TitleBarLayout2 setRightCloseClickListener(View.OnClickListener listener)
    {
        mRightCloseImageView.setOnClickListener(listener);
        return this;
    }
}

package com.sm1.EverySing;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Activity_Splash;
import com.sm1.EverySing.lib.AppInitalValues;
import com.sm1.EverySing.lib.HttpRequest;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_FavoriteLocalStorage;
import com.cyrerio.everysing.server.dbstr_enum.E_BoardType;
import com.cyrerio.everysing.server.message.JMM_Push_Clicked;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Get_ServerTime;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_CountOfUnread;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNPush;

import org.json.JSONObject;

/*
 * 하단 탭(GNB)과 탭별 Content 스택을 관리하는 루트 Content.
 */
public class C00Root extends MLContent {

    public int aStartTabIndex = 0;
    public MLContent aStartMLContent = null;
    public SNPush aPush = null;

    private static final int GNB_Height = Tool_App.dp(60f);

    public C00Root(int pStartTabIndex, MLContent pStartMLContent, SNPush pPush) {
        aStartTabIndex = pStartTabIndex;
        aStartMLContent = pStartMLContent;
        aPush = pPush;
    }

    public C00Root()
    {
        this(0);
    }

    public C00Root(int pStartTabIndex) {
        this(pStartTabIndex, null);
    }

    public C00Root(int pStartTabIndex, MLContent pStartMLContent) {
        this(pStartTabIndex, pStartMLContent, null);
    }

    /**
     * Button indices 0..4 match the keys of mCurrentContents.
     */
    private TabButton[] mTabButtons = new TabButton[5];
    private FrameLayout mFL_TabContent;
    private LinearLayout mLL_TabButtons;
    /**
     * This stays -1 until the first successful tab switch. Index -1 has no stack.
     */
    private int mCurrentTabIndex = -1;
    private SparseArray<JMVector<MLContent>> mCurrentContents = new SparseArray<JMVector<MLContent>>(
            5);
    private boolean mIsMovingContent = false;

    /*
     * 소프트 키보드가 올라와 있는지 여부. 키보드가 보이면 탭 버튼을 숨긴다.
     */
    private boolean mIsKeyboardShown = false;

    private MLImageView mIV_TabNewIcon;
    private boolean mIsUserPosting = false;
    private AudioManager mAudio;

    private static void log(String pLog) {
        JMLog.e("C00Root] " + pLog);
    }

    @Override
    public void on0Create() {
        super.on0Create();

        if (Tool_App.getCountry() == JMCountry.Korea) {
            // 스플래시 액티비티
            getMLActivity().startActivity(new Intent(getMLActivity(), Activity_Splash.class));
        }

        // Finish all activities without root
        Tool_App.finishAllActivitiesWithoutRoot();

        // The static setTab overloads do nothing until this is set, so it has to be assigned
        // before the first setTab call below.
        sMainInstance = this;

        ActivityManager lAM = ((ActivityManager) Tool_App.getApplication().getAppContext().getSystemService(Context.ACTIVITY_SERVICE));
        log("MemoryClass:" + lAM.getMemoryClass());
        log("CountryISO:" + Tool_App.getCountryISO());

        // 각 탭의 Content 를 붙일 FrameLayout 생성후 getRoot 에 붙임
        mFL_TabContent = new FrameLayout(getMLActivity());
        mFL_TabContent.setDrawingCacheEnabled(false);
        getRoot().addView(mFL_TabContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        // 각 탭버튼 붙일 LinearLayout 생성
        mLL_TabButtons = new LinearLayout(getMLActivity());
        mLL_TabButtons.setBackgroundColor(Color.rgb(34, 35, 36));

        // 멤버변수 초기화
        mTabButtons[0] = new TabButton(0, R.drawable.zg_gnb_tabbtn_0home_n, R.drawable.zg_gnb_tabbtn_0home_p);
        mTabButtons[1] = new TabButton(1, R.drawable.zg_gnb_tabbtn_1sing_n, R.drawable.zg_gnb_tabbtn_1sing_p);
        mTabButtons[2] = new TabButton(2, R.drawable.zg_gnb_tabbtn_2songbook_n, R.drawable.zg_gnb_tabbtn_2songbook_p);
        mTabButtons[3] = new TabButton(3, R.drawable.zg_gnb_tabbtn_3town_n, R.drawable.zg_gnb_tabbtn_3town_p);
        mTabButtons[4] = new TabButton(4, R.drawable.zg_gnb_tabbtn_4my_n, R.drawable.zg_gnb_tabbtn_4my_p);

        // 탭 버튼 리니어레이아웃에 추가
        for (int i = 0; i < mTabButtons.length; i++) {
            mLL_TabButtons.addView(mTabButtons[i]);
            if (i < mTabButtons.length - 1) {
                mLL_TabButtons.addView(createDividor());
            }
        }

        // 탭버튼 적용
        refreshTabButtons();

        // 그 탭버튼 리니어레이아웃을 getRoot 에 붙임.
        getRoot().addView(mLL_TabButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Every tab index 0..4 needs its own stack before setTab runs, because setTab returns
        // early when a tab's stack is null.
        for (int idx = 0; idx < 5; idx++) {
            mCurrentContents.put(idx, new JMVector<MLContent>());
        }

        // C00Root가 처음 실행되었을 때 시작할 탭
        setTab(aStartTabIndex, false, aStartMLContent, true);
        // The start tab is used only once. It is reset to 0 so a later read of the field does not
        // reopen the requested tab.
        aStartTabIndex = 0;

        // 서버와 클라이언트의 시간 차이가 1년이상이면 메시지를 출력한다.

        Tool_App.createSender(JMM_ZZZ_Get_ServerTime.class).setResultListener(new OnJMMResultListener<JMM_ZZZ_Get_ServerTime>() {
            @Override
            public void onResult(JMM_ZZZ_Get_ServerTime pJmm) {
                log("ServerTime: " + pJmm.Reply_ServerTime + ", LocalTime:" + JMDate.getCurrentTime() + ", Difference:"
                        + (pJmm.Reply_ServerTime - JMDate.getCurrentTime()) + ", " + pJmm.Reply_ZZ_ResultCode);

                // 31536000000 ms is 365 days × 86,400,000 ms, so the warning fires only when the
                // clocks differ by more than a year. A non-zero result code never triggers it.
                if (pJmm.Reply_ZZ_ResultCode == 0 && (Math.abs(pJmm.Reply_ServerTime - JMDate.getCurrentTime()) > 31536000000L)) {
                    Tool_App.toastL(Html.fromHtml(LSA.Error.TimeInformationIsInvalid.get()));
                    // Nothing here sets this back to true, so one large clock gap leaves it false
                    // for the rest of the process.
                    sIsTimeCorrect = false;
                }
            }
        }).start();

        // 푸시로 실행된 경우 서버에 클릭을 알림
        if (aPush != null) {
            JMM_Push_Clicked jmm = new JMM_Push_Clicked();
            jmm.Call_PushUUID = aPush.mPushUUID;
            Tool_App.createSender(jmm).start();
        }

        Manager_File.japanDelete24Hour();

        // 파일캐시 초기화
        if (JMLog.isDebugging()) {
            // The file cache is cleared only in debugging builds.
            Manager_File.clearCache();
        }

        // 서비스 상태 확인 후, 중단 상태이면 사유를 보여준다.
        new AsyncTask_Void() {
            JSONObject jsonObject = null;
            @Override
            public void task2_InBackground() throws Throwable {
                jsonObject = new JSONObject(HttpRequest.post("http://hold.service.example/status.sm").body());
            }

            @Override
            public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
                super.task9_InPostExecute(e, pIsCancelled);
                if (e != null) {
                    JMLog.uex(e);
                } else {
                    if (jsonObject != null) {
                        try {
                            boolean lstatus = jsonObject.optBoolean("status", true);
                            String lreason = jsonObject.optString("reason", "");
                            if (lstatus != true) {
                                // Only an explicit false status opens the notice. A missing field
                                // counts as true, and a missing reason is passed as "".
                                C00Root.this.startActivity(new CZZ_Whale(lreason));
                            }
                        } catch (Throwable e2) {
                            JMLog.uex(e2);
                        }
                    }
                }
            }
        }.executeAsyncTask();

        AppInitalValues.update();
        // The consumer added here is removed again in on9Destroy.
        mCastConsumer = Manager_ChromeCast.getInstance().addNewCastConsumer();
        log("on0Create " + Integer.toHexString(hashCode()));
    }

    @Override
    public void on2Start() {
        super.on2Start();
        log("on2Start()");
    }

    private Manager_ChromeCast.EverySingCastConsumerImpl mCastConsumer;

    /**
     * 언어와 ChromeCast 상태에 맞게 탭 버튼 아이콘을 갱신한다.
     */
    private void refreshTabButtons() {
        FrameLayout.LayoutParams fllp;

        if (Tool_App.getLanguage() == JMLanguage.Chinese || Tool_App.getLanguage() == JMLanguage.Chinese_Simplified || Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan) {
            fllp = new FrameLayout.LayoutParams(Tool_App.dp(45), Tool_App.dp(45), Gravity.CENTER);
            fllp.topMargin = Tool_App.dp(3); // 상단 마진 고려하여 추가
            mTabButtons[0].mIV_Icon.setLayoutParams(fllp);
            mTabButtons[0].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_0home_ch_n, R.drawable.zg_gnb_tabbtn_0home_ch_p));
            mTabButtons[1].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_1sing_ch_n, R.drawable.zg_gnb_tabbtn_1sing_ch_p));
            mTabButtons[2].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_2songbook_ch_n, R.drawable.zg_gnb_tabbtn_2songbook_ch_p));
            mTabButtons[3].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_3town_ch_n, R.drawable.zg_gnb_tabbtn_3town_ch_p));
            mTabButtons[4].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_4my_ch_n, R.drawable.zg_gnb_tabbtn_4my_ch_p));
        } else if (Tool_App.getLanguage() == JMLanguage.Japanese) {
            FrameLayout.LayoutParams fllp1 = new FrameLayout.LayoutParams(Tool_App.dp(45), Tool_App.dp(45), Gravity.CENTER);
            fllp1.topMargin = Tool_App.dp(3); // 상단 마진 고려하여 추가
            mTabButtons[0].mIV_Icon.setLayoutParams(fllp1);
            mTabButtons[0].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_0home_jp_n, R.drawable.zg_gnb_tabbtn_0home_jp_p));
            mTabButtons[1].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_1sing_jp_n, R.drawable.zg_gnb_tabbtn_1sing_jp_p));
            mTabButtons[2].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_2songbook_jp_n, R.drawable.zg_gnb_tabbtn_2songbook_jp_p));
            mTabButtons[3].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_3town_jp_n, R.drawable.zg_gnb_tabbtn_3town_jp_p));
            mTabButtons[4].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_4my_jp_n, R.drawable.zg_gnb_tabbtn_4my_jp_p));
        } else // All others
        {
            fllp = new FrameLayout.LayoutParams(Tool_App.dp(45), Tool_App.dp(45), Gravity.CENTER);
            fllp.topMargin = Tool_App.dp(3); // 상단 마진 고려하여 추가
            mTabButtons[0].mIV_Icon.setLayoutParams(fllp);
            mTabButtons[0].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_0home_n, R.drawable.zg_gnb_tabbtn_0home_p));
            mTabButtons[1].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_1sing_n, R.drawable.zg_gnb_tabbtn_1sing_p));
            mTabButtons[2].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_2songbook_n, R.drawable.zg_gnb_tabbtn_2songbook_p));
            mTabButtons[3].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_3town_n, R.drawable.zg_gnb_tabbtn_3town_p));
            mTabButtons[4].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_4my_n, R.drawable.zg_gnb_tabbtn_4my_p));
        }
        // ChromeCast 연결 중에는 첫 번째 탭을 ChromeCast 아이콘으로
        if (Manager_ChromeCast.getInstance().isApplicationStarted()) {
            fllp = new FrameLayout.LayoutParams(Tool_App.dp(52.13f), Tool_App.dp(45), Gravity.CENTER);
            fllp.topMargin = Tool_App.dp(3); // 상단 마진 고려하여 추가
            mTabButtons[0].mIV_Icon.setLayoutParams(fllp);
            mTabButtons[0].mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(R.drawable.zg_gnb_tabbtn_0chromecast_n, R.drawable.zg_gnb_tabbtn_0chromecast_p));
        }
    }

    private ImageView createDividor() {
        final ImageView ret = new ImageView(getMLActivity());
        ret.setImageDrawable(new RD_Resource(R.drawable.zg_gnb_gradation_line));
        ret.setLayoutParams(new LinearLayout.LayoutParams(Tool_App.dp(1.5f), GNB_Height));
        return ret;
    }

    private void refreshNewIcon() {
        getEventCount();
    }

    private void getEventCount() {
        JMM_ZZ_Setting_Get_CountOfUnread jmm = new JMM_ZZ_Setting_Get_CountOfUnread();
        jmm.Call_BoardType = E_BoardType.Event;
        jmm.Call_LastReadDateTime = new JMDate(Manager_Pref.CZZ_Setting_Events_LastReadDateTime.get());
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZ_Setting_Get_CountOfUnread>() {
            @Override
            public void onResult(JMM_ZZ_Setting_Get_CountOfUnread jmm) {
                // A pending event alone is enough to show the badge. The notice count is checked
                // only when no events are unread.
                if (0 < jmm.Reply_UnreadCount) {
                    if (mIV_TabNewIcon != null) {
                        mIV_TabNewIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIV_TabNewIcon != null) {
                        // The notice query runs only once the badge view exists, and that view
                        // exists only after tab 4 has been built.
                        getNoticeCount();
                    }
                }
            }
        }).start();
    }

    private void getNoticeCount() {
        JMM_ZZ_Setting_Get_CountOfUnread jmm = new JMM_ZZ_Setting_Get_CountOfUnread();
        jmm.Call_BoardType = E_BoardType.Notice;
        jmm.Call_LastReadDateTime = new JMDate(Manager_Pref.CZZ_Setting_Notices_LastReadDateTime.get());
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZ_Setting_Get_CountOfUnread>() {
            @Override
            public void onResult(JMM_ZZ_Setting_Get_CountOfUnread jmm) {
                if (0 < jmm.Reply_UnreadCount) {
                    if (mIV_TabNewIcon != null) {
                        mIV_TabNewIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIV_TabNewIcon != null) {
                        // The badge is hidden only when both the event and notice counts are zero.
                        mIV_TabNewIcon.setVisibility(View.GONE);
                    }
                }
            }
        }).start();
    }

    private class TabButton extends FrameLayout implements View.OnClickListener {

        private ImageView mIV_Icon;
        private int mTabIndex;

        /**
         * TabButton
         *
         * @param pTabIndex
         * @param pResID_N
         *            : Id which normal state
         * @param pResID_P
         *            : Id which pressed state
         *
         */
        public TabButton(int pTabIndex, int pResID_N, int pResID_P) {
            super(getMLActivity());
            mTabIndex = pTabIndex;
            // Width MATCH_PARENT with weight 1 makes the five buttons split the bar equally, after
            // the 1.5 dp dividers.
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, GNB_Height, 1.0f));
            setClickable(true);
            setOnClickListener(this);

            // Init Normal Text Layout
            mIV_Icon = new ImageView(getMLActivity());
            // The icon follows the button's pressed and selected states, so setSelected on the
            // button switches the icon drawable.
            mIV_Icon.setDuplicateParentStateEnabled(true);
            mIV_Icon.setImageDrawable(Tool_App.createCheckButtonDrawable(pResID_N, pResID_P));
            mIV_Icon.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams fllp;

            if (pResID_N == R.drawable.zg_gnb_tabbtn_0chromecast_n) {
                fllp = new FrameLayout.LayoutParams(Tool_App.dp(52.13f), Tool_App.dp(45), Gravity.CENTER);
            } else {
                fllp = new FrameLayout.LayoutParams(Tool_App.dp(45), Tool_App.dp(45), Gravity.CENTER);
            }

            fllp.topMargin = Tool_App.dp(3); // 상단 마진 고려하여 추가
            addView(mIV_Icon, fllp);

            // Init Pressed layout
            ImageView lIV_Pressed = new ImageView(getMLActivity());

            StateListDrawable ret_bg = new StateListDrawable();
            try {
                ret_bg.addState(new int[] { android.R.attr.state_pressed }, new RD_Resource(R.drawable.zg_gnb_btn_gradation_p));
                ret_bg.addState(new int[] { android.R.attr.state_selected }, new RD_Resource(R.drawable.zg_gnb_btn_gradation_p));
                ret_bg.addState(new int[] {}, new ColorDrawable(Color.TRANSPARENT));
            } catch (Throwable t) {
                JMLog.ex(t);
            }
            lIV_Pressed.setImageDrawable(Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.TRANSPARENT), new RD_Resource(R.drawable.zg_gnb_btn_gradation_p)));
            lIV_Pressed.setScaleType(ImageView.ScaleType.FIT_XY);
            lIV_Pressed.setDuplicateParentStateEnabled(true);
            // The highlight is an 18 dp strip along the top of the button, shown while it is
            // pressed or selected.
            addView(lIV_Pressed, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dp(18), Gravity.TOP | Gravity.FILL_HORIZONTAL));

            // 마지막 탭에는 새 소식 아이콘
            if (pTabIndex == 4) {
                FrameLayout.LayoutParams fllp2 = new FrameLayout.LayoutParams(Tool_App.dp(45), Tool_App.dp(45), Gravity.CENTER);
                fllp2.topMargin = Tool_App.dp(3); // 상단 마진 고려하여 추가
                MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 164f, 164f);
                addView(lSL.getView(), fllp2);
                mIV_TabNewIcon = lSL.addNewImageView(new RD_Resource(R.drawable.zs_setting_icon_new), 104, 10, 48, 48);
                mIV_TabNewIcon.setVisibility(View.GONE);
                // This must come after mIV_TabNewIcon is assigned, because both result callbacks
                // skip their work while it is null.
                refreshNewIcon();
            }

            // Town 탭 뱃지
            if (pTabIndex == 3) {
                FrameLayout.LayoutParams fllp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
                ImageView lIV_C3TownStar = new ImageView(getMLActivity());
                lIV_C3TownStar.setImageResource(R.drawable.zz_gnb_town_badge);
                addView(lIV_C3TownStar, fllp3);
            }
        }

        @Override
        public void onClick(View v) {
            Tool_App.keyboard_Hide(getMLContent());

            Tool_App.invalidateRecursive(mLL_TabButtons);
            Tool_App.doRefreshContents(Tool_App.RefreshContents_ClubStateChanged);

            refreshNewIcon();
            // Tapping the active tab goes to setTab's same-tab branch, which trims the stack back
            // to the tab's root.
            C00Root.setTab(mTabIndex);
        }

    }

    public static MLActivity getMLActivityInstance() {
        // Returns null until a C00Root has run on0Create.
        return sMainInstance == null ? null : sMainInstance.getMLActivity();
    }

    public static C00Root get00RootInstance() {
        return sMainInstance;
    }

    public int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }

    private JMVector<MLContent> getCurrentContents(int pTabIndex) {
        return mCurrentContents.get(pTabIndex);
    }

    public static void setTab(final int pTabIndex) {
        setTab(pTabIndex, false, null, false);
    }

    public static void setTab(final int pTabIndex, boolean pShowAnimation) {
        setTab(pTabIndex, pShowAnimation, null, false);
    }

    public static void setTab(final int pTabIndex, boolean pShowAnimation, MLContent pContent) {
        setTab(pTabIndex, pShowAnimation, pContent, false);
    }

    private static MLContent[] getDefContents() {
        MLContent[] ret = null;
        log("Manager_ChromeCast.getInstance().isApplicationStarted(): " + Manager_ChromeCast.getInstance().isApplicationStarted());
        // 오프라인 VIP, ChromeCast, 기본 순
        if (Tool_App.isCountryAbleToVIPStorage() && (Tool_App.isNetworkAvailable() == false) && Manager_Login.isVIP()) {
            ret = new MLContent[] { new C0Main(true), new C1SingTop100(), new C2SongBook_10Favorites(new CMListItem_FavoriteLocalStorage.FavoriteLocalStorage().mSong_FavoriteFolder),
                    new C3Town_00Main(), new C4My_00Main() };
        } else if (Manager_ChromeCast.getInstance().isApplicationStarted()) {
            ret = new MLContent[] { new C0Chromecast(), new C1SingTop100(), new C2SongBook_00Main(), new C3Town_00Main(), new C4My_00Main() };
        } else {
            ret = new MLContent[] { new C0Main(true), new C1SingTop100(), new C2SongBook_00Main(), new C3Town_00Main(), new C4My_00Main() };
        }
        return ret;
    }

    private static void removeContent(int pTabIndex, int pContentIndex) {
        log("removeContent pTabIndex:" + pTabIndex + " pContentIndex:" + pContentIndex);
        // This removes the view, detaches the child content, and then drops the stack entry.
        // Callers that loop must go from the highest index down.
        MLContent lRemoveContent = sMainInstance.getCurrentContents(pTabIndex).get(pContentIndex);
        sMainInstance.mFL_TabContent.removeView(lRemoveContent.getRootContainer());
        sMainInstance.removeChildContent(lRemoveContent);
        sMainInstance.getCurrentContents(pTabIndex).remove(pContentIndex);
    }

    // pFirst 는 C00Root 가 처음 생성될 때 true
    private static void setTab(final int pTabIndex, boolean pShowAnimation, MLContent pContent, boolean pFirst) {
        // Does nothing until a C00Root has been created.
        if (sMainInstance == null)
            return;
        log("============================setTab Start===========================================");
        JMVector<MLContent> lCurContent = sMainInstance.getCurrentContents(pTabIndex);
        // An index outside 0..4 has no stack, so the call is logged and ignored.
        if (lCurContent == null) {
            log("setTab lCurContent is null");
            return;
        }
        int lCurContentSize = lCurContent.size();
        log("ljh30633x setTab pTabIndex=" + pTabIndex + ", CurContent Size=" + lCurContentSize + ", first=" + pFirst);
        log("ljh30633x setTab curTabIndex=" + sMainInstance.mCurrentTabIndex + " ,pContent=" + pContent + ", pShowAnimation=" + pShowAnimation);

        // The same tab was tapped again. pFirst skips this branch, so a first build or a forced
        // rebuild always goes down the tab-switch path.
        if (sMainInstance.mCurrentTabIndex == pTabIndex && !pFirst) {
            if (pTabIndex == 0) {
                boolean lDoRefresh = false;
                for (MLContent c : lCurContent) {
                    if (c instanceof C00Root) {
                        lDoRefresh = true;
                        break;
                    }
                }
                // Tab 0 is rebuilt only when its stack holds a C00Root. Otherwise reselecting tab
                // 0 changes nothing.
                if (lDoRefresh) {
                    // Removal runs from the top down so the remaining indices stay valid while
                    // removeContent shifts the vector.
                    for (int idx = lCurContentSize - 1; idx >= 0; idx--) {
                        log("ljh30633x setTab remove 1 pTabIndex=" + pTabIndex + " idx=" + idx);
                        removeContent(pTabIndex, idx);
                    }
                    log("ljh30633x setTab pTabIndex=" + pTabIndex + " pShowAnimation=" + pShowAnimation);
                    sMainInstance.startContent(pTabIndex, pShowAnimation, getDefContents()[0], true);
                }
            } else {
                int idx = 0;
                for (idx = 0; idx < lCurContentSize; idx++) {
                    log("setTab 222 curContent=" + String.valueOf(lCurContent.get(idx)));
                }

                if (pContent == null) {
                    if (lCurContentSize > 1) {
                        // 첫 번째와 마지막 Content 만 남기고 제거
                        for (idx = lCurContentSize - 2; idx >= 1; idx--) {
                            log("ljh30633x setTab 223 remove idx=" + idx + " ,pTabIndex=" + pTabIndex);
                            removeContent(pTabIndex, idx);
                        }
                        // 마지막 Content 는 뒤로가기 애니메이션으로 제거
                        sMainInstance.onPressed_Back();
                    } else if (lCurContentSize == 1) {
                        log("ljh30633x setTab 224 press back");
                        // A single entry cannot be popped, so the back press is only forwarded to
                        // that content.
                        lCurContent.get(0).onPressed_Back();
                    }
                }

                if (pContent != null) {
                    log("ljh30633x setTab pContent=" + pContent);
                    sMainInstance.startContent(pTabIndex, pShowAnimation, pContent, pFirst);
                }
            }
        } else // 현재 Tab이 아닌 Tab이 선택되었을 경우
        {
            try {
                int lTabBtnLen = sMainInstance.mTabButtons.length;
                for (int idx = 0; idx < lTabBtnLen; idx++) {
                    sMainInstance.mTabButtons[idx].setSelected(idx == pTabIndex);
                }

                log("ljh30633x setTab sMainInstance.mCurrentTabIndex=" + sMainInstance.mCurrentTabIndex);
                log("ljh30633x setTab pTabIndex=" + pTabIndex);
                // The tab being left and the tab being entered are both trimmed to their root. On
                // the first call mCurrentTabIndex is -1, which has no stack, so the first clear
                // does nothing.
                sMainInstance.clearTabContent(pContent, sMainInstance.mCurrentTabIndex);
                sMainInstance.clearTabContent(pContent, pTabIndex);
                lCurContentSize = lCurContent.size();

                for (int idx = 0; idx < lCurContentSize; idx++) {
                    lCurContent.get(idx).on7Pause();
                }

                log("ljh30633x setTab refresh 1 size=" + lCurContentSize);
                // An empty stack means the tab was never opened or was emptied by the refresh code
                // 1000 path.
                if (lCurContentSize == 0) {
                    // This builds a fresh set of all five default contents and uses only the entry
                    // for this tab.
                    MLContent lDefContent = getDefContents()[pTabIndex];
                    log("ljh30633x setTab refresh 1.1 lDefContent=" + lDefContent + ",  pContent=" + pContent);
                    if (pContent == null) {
                        sMainInstance.startContent(pTabIndex, pShowAnimation, lDefContent, true);
                    } else {
                        // 기본 Content 를 아래에 깔아두고 잠시 후 로드한 뒤, 요청된 Content 를 띄운다.
                        final MLContent lDefContentInstance = sMainInstance.createChildContent_WithoutLoad(lDefContent);
                        lCurContent.add(lDefContentInstance);
                        sMainInstance.mFL_TabContent.addView(lDefContentInstance.getRootContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        lDefContentInstance.getRootContainer().setVisibility(View.GONE);
                        // The default content is shown and loaded 500 ms later, after the
                        // requested content has been started on top of it.
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lDefContentInstance.getRootContainer().setVisibility(View.VISIBLE);
                                lDefContentInstance.startLoad();
                            }
                        }, 500);
                        sMainInstance.startContent(pTabIndex, pShowAnimation, pContent, pFirst);
                    }
                } else {
                    log("ljh30633x Not Refresh case");
                    // When pContent is null, nothing new is created, and the existing top of the
                    // stack is resumed and shown again.
                    sMainInstance.startContent(pTabIndex, pShowAnimation, pContent, pFirst, (pContent != null));
                }

                // This is updated only after the switch succeeds. If an exception occurs, the
                // previous tab index is kept and a toast is shown.
                sMainInstance.mCurrentTabIndex = pTabIndex;
            } catch (Throwable t) {
                JMLog.ex(t);
                Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
            }
        }
        log("============================setTab End===========================================");
    }

    private void clearTabContent_All(int pTabIndex) {
        if (sMainInstance.getCurrentContents(pTabIndex) != null && sMainInstance.getCurrentContents(pTabIndex).size() > 0) {
            log("clearTabContent_All 1 " + pTabIndex);
            for (int i = sMainInstance.getCurrentContents(pTabIndex).size() - 1; i >= 0; i--) {
                log("clearTabContent_All 2 " + i);
                removeContent(pTabIndex, i);
            }
        }
    }

    private void clearTabContent(MLContent pContent, int pTabIndex) {
        // For tab 4 with content to open, entries above the root are kept when they match a class
        // already in the stack. Otherwise the tab is cut back to its root.
        if (pTabIndex == 4 && pContent != null) {
            log("clearTabContent 4");
            if (sMainInstance.getCurrentContents(pTabIndex) != null && sMainInstance.getCurrentContents(pTabIndex).size() > 0) {
                if (pContent != null) {
                    // The loops stop at idx > 0, so index 0, the tab's root, is never removed
                    // here.
                    for (int idx = sMainInstance.getCurrentContents(pTabIndex).size() - 1; idx > 0; idx--) {
                        log("clearTabContent 4 11 " + idx + " " + String.valueOf(pContent.getClass())
                                + " = " + String.valueOf(sMainInstance.getCurrentContents(pTabIndex).get(idx).getClass()));
                        // 새로 띄울 Content 와 클래스가 다르면 제거한다.
                        if (pContent.getClass() != sMainInstance.getCurrentContents(pTabIndex).get(idx).getClass()) {
                            log("clearTabContent 4 12 " + idx);
                            removeContent(pTabIndex, idx);
                        }
                    }
                }

                // This pass runs over each remaining entry from the top, and removes entries
                // between it and the root whose class differs from it.
                for (int kIdx = sMainInstance.getCurrentContents(pTabIndex).size() - 1; kIdx > 1; kIdx--) {
                    log("clearTabContent 4 21 " + kIdx);
                    final MLContent lCheckContent = sMainInstance.getCurrentContents(pTabIndex).get(kIdx);
                    for (int idx = kIdx - 1; idx > 0; idx--) {
                        log("clearTabContent 4 22 " + kIdx + " " + idx + " " + String.valueOf(lCheckContent.getClass())
                                + " = " + String.valueOf(sMainInstance.getCurrentContents(pTabIndex).get(idx).getClass()));

                        if (lCheckContent.getClass() != sMainInstance.getCurrentContents(pTabIndex).get(idx).getClass()) {
                            log("clearTabContent 4 23 " + kIdx + " " + idx);
                            removeContent(pTabIndex, idx);
                        }
                    }
                }
            }
        } else {
            log("clearTabContent2 " + pTabIndex);
            if (sMainInstance.getCurrentContents(pTabIndex) != null && sMainInstance.getCurrentContents(pTabIndex).size() > 0) {
                log("clearTabContent2.1  " + pTabIndex);
                // Index 0 is kept, so the tab returns to its root content.
                for (int idx = sMainInstance.getCurrentContents(pTabIndex).size() - 1; idx > 0; idx--) {
                    log("clearTabContent2.2 " + idx);
                    removeContent(pTabIndex, idx);
                }
            }
        }
    }

    @Override
    public void startContent(MLContent pContent) {
        log("startContent " + pContent);
        if (pContent instanceof MLContent_Default) {
            // Content started from outside is pushed onto the current tab. An MLContent_Default
            // can skip the slide, and any other content always slides.
            startContent(mCurrentTabIndex, ((MLContent_Default) pContent).isShowAnimation(), pContent, false);
        } else {
            startContent(mCurrentTabIndex, true, pContent, false);
        }
    }

    private void startContent(int pTabIndex, boolean pShowAnimation, MLContent pContent, boolean pFirst) {
        startContent(pTabIndex, pShowAnimation, pContent, pFirst, true);
    }

    private void startContent(final int pTabIndex, final boolean pShowAnimation, final MLContent pContent, final boolean pFirst, final boolean pWithCreate) {

        // Requests that arrive during a slide animation are dropped, not queued. A negative index
        // covers startContent(MLContent) being called before any tab has been set.
        if (mIsMovingContent || pTabIndex < 0) {
            // Animation 중에는 실행하지 않음
            return;
        }

        MLContent lLastContent = null;
        try {
            MLContent lContentInstance;
            // The previous top is paused before the new content is created and pushed, so at most
            // one content in the tab is running.
            if (pWithCreate) {
                if (getCurrentContents(pTabIndex).size() > 0) {
                    lLastContent = getCurrentContents(pTabIndex).lastElement();
                    lLastContent.on7Pause();
                }
                lContentInstance = createChildContent_WithoutLoad(pContent);

                getCurrentContents(pTabIndex).add(lContentInstance);
            } else {
                lContentInstance = getCurrentContents(pTabIndex).lastElement();
                lContentInstance.on3Resume();
            }

            // 아래에 깔린 Content 로 클릭이 전달되지 않도록
            lContentInstance.getRootContainer().setClickable(true);

            // On API level 10 and below, the content is given the measured tab-area height when
            // the layout has already been measured. Otherwise it uses MATCH_PARENT.
            if (Build.VERSION.SDK_INT <= 10)
            {
                // 높이를 알 수 있으면 현재 탭 영역 높이로 고정한다.
                if (mFL_TabContent.getHeight() > 0 && mLL_TabButtons.getHeight() > 0) {
                    showContent(lContentInstance, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mFL_TabContent.getHeight()));
                } else {
                    showContent(lContentInstance, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                showContent(lContentInstance, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // A push inside the same tab slides in from the right. A first build, a tab switch, or
            // a resume without create (where lLastContent stays null) fades in instead.
            if (lLastContent != null && !pFirst) {
                if (pShowAnimation == true) {
                    // This is set only on the slide path. Only AnimationListenerForExit clears it,
                    // so the exit animation must always get that listener.
                    mIsMovingContent = true;
                    Animation lEnterAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_right_in);
                    lEnterAnim.setAnimationListener(new AnimationListenerForEnter(lContentInstance, false));
                    lContentInstance.getRootContainer().startAnimation(lEnterAnim);

                    Animation lExitAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_right_out);
                    // pDestroy is false, so the covered content stays in the stack and its view
                    // stays attached after the slide.
                    lExitAnim.setAnimationListener(new AnimationListenerForExit(this, lLastContent, false));
                    lLastContent.getRootContainer().startAnimation(lExitAnim);
                }
                else {
                    // Without animation, loading starts right away. With animation, loading is
                    // deferred to AnimationListenerForEnter.
                    lContentInstance.startLoad();
                }
            }
            else { // 탭간 이동
                if (pShowAnimation == true) {
                    Animation lEnterAnim = new AlphaAnimation(0.0f, 1.0f);
                    lEnterAnim.setDuration(300);
                    lEnterAnim.setAnimationListener(new AnimationListenerForEnter(lContentInstance, false));
                    lContentInstance.getRootContainer().startAnimation(lEnterAnim);
                }
                else {
                    lContentInstance.startLoad();
                }

            }

        } catch (Throwable e) {
            // Any failure while creating or showing content is rethrown unchecked. The tab-switch
            // branch of setTab catches it and shows a toast.
            throw new IllegalStateException("Content 생성 실패! " + pContent, e);
        }
    }

    // 기존의 Content 및 View 감추고, 지정한 Content 및 View 보여주기.
    private void showContent(MLContent pContent, FrameLayout.LayoutParams pLayoutParams) {
        // Only one content view in the tab area is visible at a time. Every other child is hidden
        // before the target is shown.
        for (int i = 0; i < mFL_TabContent.getChildCount(); i++) {
            mFL_TabContent.getChildAt(i).setVisibility(View.GONE);
        }

        // 이미 붙어있는 View 라면 맨 앞으로 가져오고, 아니면 새로 붙인다.
        if (mFL_TabContent.indexOfChild(pContent.getRootContainer()) >= 0) {
            pContent.getRootContainer().setLayoutParams(pLayoutParams);
            mFL_TabContent.bringChildToFront(pContent.getRootContainer());
        } else {
            mFL_TabContent.addView(pContent.getRootContainer(), pLayoutParams);
        }

        pContent.getRootContainer().setVisibility(View.VISIBLE);

        mFL_TabContent.invalidate();
        // Whether the tab bar shows depends on the new top content, so it is re-evaluated after
        // every switch.
        updateGMB();
    }

    @Override
    public boolean onPressed_Back() {
        log("onPressed_Back mIsMovingContent=" + mIsMovingContent);
        // While a slide is running, the key is consumed so a second pop cannot start
        // mid-animation.
        if (mIsMovingContent) {
            // 화면 이동 중에는 입력을 막는다.
            return true;
        }

        if (mCurrentTabIndex >= 0) {
            log("onPressed_Back 1");
            // 현재 탭의 마지막 Content 에서 먼저 처리되었는지 확인한다.
            if (getCurrentContents(mCurrentTabIndex).size() > 0 && getCurrentContents(mCurrentTabIndex).lastElement().onPressed_Back()) {
                log("onPressed_Back 1 1");
                return true;
            }

            log("onPressed_Back 1 2");
            // 탭에 Content 가 둘 이상 쌓여 있을 때만 마지막 Content 를 제거한다.
            if (getCurrentContents(mCurrentTabIndex).size() > 1)
            {
                log("onPressed_Back 1 2 1");
                mIsMovingContent = true;
                MLContent lLastContent = getCurrentContents(mCurrentTabIndex).get(getCurrentContents(mCurrentTabIndex).size() - 1);
                lLastContent.on7Pause();
                // The entry leaves the stack before showContent, so lastElement() now refers to
                // the content underneath.
                getCurrentContents(mCurrentTabIndex).removeElementAt(getCurrentContents(mCurrentTabIndex).size() - 1);

                log("C00Root BackAnimation 1 lLastContent:" + lLastContent);
                log("C00Root BackAnimation 2 Content:" + String.valueOf(getCurrentContents(mCurrentTabIndex).lastElement()));
                showContent(getCurrentContents(mCurrentTabIndex).lastElement(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                log("C00Root BackAnimation 3 Content:" + String.valueOf(getCurrentContents(mCurrentTabIndex).lastElement()));

                // Animation is the default. Only an MLContent_Default can turn it off for its own
                // exit.
                boolean lShowAnimation = true;
                if (lLastContent instanceof MLContent_Default) {
                    log("onPressed_Back 1 2 1 1");
                    log("onPressed_Back 1 lShowAnimation:" + lShowAnimation);
                    lShowAnimation = ((MLContent_Default) lLastContent).isShowAnimation();
                    log("onPressed_Back 2 lShowAnimation:" + lShowAnimation);
                }

                log("onPressed_Back 3 lShowAnimation:" + lShowAnimation);

                if (lShowAnimation)
                {
                    log("onPressed_Back 1 2 1 1 1");
                    Animation lEnterAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_left_in);
                    // The back flag makes the revealed content resume instead of starting a new
                    // load when the slide ends.
                    lEnterAnim.setAnimationListener(new AnimationListenerForEnter(getCurrentContents(mCurrentTabIndex).lastElement(), true));
                    getCurrentContents(mCurrentTabIndex).lastElement().getRootContainer().startAnimation(lEnterAnim);

                    Animation lExitAnim = AnimationUtils.loadAnimation(getMLActivity(), R.anim.slide_left_out);
                    // pDestroy is true, so the popped content's view is removed, stopped and
                    // detached after the slide finishes.
                    lExitAnim.setAnimationListener(new AnimationListenerForExit(this, lLastContent, true));
                    lLastContent.getRootContainer().startAnimation(lExitAnim);
                } else {
                    log("onPressed_Back 1 2 1 1 2");
                    showContent(getCurrentContents(mCurrentTabIndex).lastElement(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    getCurrentContents(mCurrentTabIndex).lastElement().on3Resume();

                    // On the non-animated path the same teardown runs immediately, and the moving
                    // flag is cleared here instead of in a listener.
                    mFL_TabContent.removeView(lLastContent.getRootContainer());
                    lLastContent.on8Stop();
                    sMainInstance.removeChildContent(lLastContent);
                    mIsMovingContent = false;
                }

                return true;
            }
        }

        // On any tab other than tab 0, a back press with nothing left to pop returns to tab 0.
        // Only on tab 0 does it reach super.
        if (mCurrentTabIndex > 0) {
            log("onPressed_Back 2");
            setTab(0);
            return true;
        }
        return super.onPressed_Back();
    }

    private static class AnimationListenerForExit implements Animation.AnimationListener {
        private MLContent mContent = null;
        private C00Root mRoot;
        private boolean mDestroy;

        public AnimationListenerForExit(C00Root pRoot, MLContent pContent, boolean pDestroy) {
            mRoot = pRoot;
            mContent = pContent;
            mDestroy = pDestroy;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Do nothing...
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Do nothing...
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 애니메이션 다 끝난후 적용되는 로직
            mRoot.mIsMovingContent = false;
            // View removal is posted so it happens after this animation callback returns, not
            // inside it.
            Tool_App.post(new Runnable() {
                @Override
                public void run() {
                    if (mDestroy) {
                        mRoot.mFL_TabContent.removeView(mContent.getRootContainer());
                        mContent.on8Stop();
                        sMainInstance.removeChildContent(mContent);
                    }
                }
            });
        }
    }

    private static class AnimationListenerForEnter implements Animation.AnimationListener {
        private MLContent mContent = null;
        private boolean mBack;

        public AnimationListenerForEnter(MLContent pContent, boolean pBack) {
            mContent = pContent;
            mBack = pBack;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Do nothing...
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Do nothing...
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 애니메이션이 끝난 뒤에 로드(새 Content) 또는 재개(뒤로가기)한다.
            Tool_App.post(new Runnable() {
                @Override
                public void run() {
                    if (!mBack) {
                        mContent.startLoad();
                    } else {
                        mContent.on3Resume();
                    }
                }
            });
        }
    }

    @Override
    public void on3Resume() {
        if (Manager_Pref.CZZ_IGAWork_Enable.get())
            IgawCommon.startSession(Tool_App.getContext());

        if (mOnMLContentStateListeners != null) {
            for (OnMLContentStateListener pListener : mOnMLContentStateListeners) {
                pListener.on3Resume();
            }
        }

        log("on3Resume " + mChildContents.size());
        // Only the top content of the current tab is resumed. Covered content and other tabs stay
        // paused.
        JMVector<MLContent> lTabContents = getCurrentContents(mCurrentTabIndex);
        if (lTabContents.size() > 0) {
            lTabContents.lastElement().on3Resume();
        }
    }

    @Override
    public void on7Pause() {
        if (Manager_Pref.CZZ_IGAWork_Enable.get())
            IgawCommon.endSession();

        if (mOnMLContentStateListeners != null) {
            for (OnMLContentStateListener pListener : mOnMLContentStateListeners) {
                pListener.on7Pause();
            }
        }

        log("on3Resume " + mChildContents.size());
        // The pause goes only to the top content of the current tab, matching on3Resume.
        JMVector<MLContent> lTabContents = getCurrentContents(mCurrentTabIndex);
        if (lTabContents.size() > 0) {
            lTabContents.lastElement().on7Pause();
        }
    }

    private boolean isShowGMB() {
        // The tab bar is shown by default. Only an MLContent_Default on top of the current tab can
        // hide it.
        boolean ret = true;

        // 현재 탭의 마지막 Content 기준
        JMVector<MLContent> lMLContents = getCurrentContents(mCurrentTabIndex);
        if (lMLContents == null) {

        } else if (lMLContents.size() > 0) {
            MLContent lCurrentMLContent = lMLContents.lastElement();
            if (lCurrentMLContent instanceof MLContent_Default) {
                ret = ((MLContent_Default) lCurrentMLContent).isShowGMB();
            }
        }
        return ret;
    }

    private void updateGMB() {
        log("updateGMB isShowGMB:" + isShowGMB() + " mIsKeyboardShown:" + mIsKeyboardShown);
        log("Manager_Pref.CZZ_IsTabJoyBack.get():" + Manager_Pref.CZZ_IsTabJoyBack.get());
        log("getRoot().indexOfChild(mLL_TabButtons):" + getRoot().indexOfChild(mLL_TabButtons));

        if (!isShowGMB()) {
            // The bar is taken out of the layout rather than made invisible, so the tab content
            // area takes the freed height.
            getRoot().removeView(mLL_TabButtons);
        } else if (mIsKeyboardShown) {
            getRoot().removeView(mLL_TabButtons);
        } else {
            // The bar is re-added only when it is missing, because a view that already has a
            // parent cannot be added again. It is placed back at the end of the root.
            if (getRoot().indexOfChild(mLL_TabButtons) < 0) {
                getRoot().addView(mLL_TabButtons);
            }
        }

        getRoot().requestLayout();
        getRoot().forceLayout();
    }

    @Override
    public void onKeyboardChanged(final boolean pShown) {
        super.onKeyboardChanged(pShown);
        log("onKeyboardChanged " + pShown);
        // While this flag is set, one keyboard change is ignored and the flag is cleared. The
        // stored keyboard state is not updated for that event.
        if (Manager_Pref.CZZ_IsTabJoyBack.get()) {
            Manager_Pref.CZZ_IsTabJoyBack.set(false);
        } else {
            mIsKeyboardShown = pShown;

            // The tab bar update is posted so it runs after the current keyboard callback.
            Tool_App.post(new Runnable() {
                @Override
                public void run() {
                    updateGMB();
                }
            });
        }
    }

    @Override
    public void onRefreshContents(int pRefreshCode, Object... pParam) {
        super.onRefreshContents(pRefreshCode, pParam);

        switch (pRefreshCode) {
        case -101:
            GCMIntentService.updateReceivePush(true);
            break;
        // Code 1000 follows a ChromeCast state change. Icons are redrawn, every tab stack is
        // emptied, and the current tab is rebuilt.
        case Tool_App.RefreshContents_ChromeCast:
            log("onRefreshContents ChoromeCast");
            refreshTabButtons();
            for (int i = 0; i < mTabButtons.length; i++) {
                // 모든 탭의 Content 를 지운 뒤 현재 탭을 다시 만든다.
                clearTabContent_All(i);
            }
            // pFirst is true so the same-tab branch is bypassed and the rebuild goes through the
            // tab-switch path.
            setTab(mCurrentTabIndex, false, null, true);
            break;
        default:
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

        log("on9Destroy() " + Integer.toHexString(hashCode()));

        Manager_Pref.CZZZ_Kids_LastDestoryTime.set(JMDate.getCurrentTime());

        Manager_ChromeCast.getInstance().removeCastConsumer(mCastConsumer);
    }

    public void setIsUserPosting(boolean pIsUserPosting) {
        mIsUserPosting = pIsUserPosting;
    }

    public AudioManager getAudio() {
        return mAudio;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // mAudio is set only here, so getAudio() returns null until the first key event arrives.
        mAudio = (AudioManager) Tool_App.getApplication().getAppContext().getSystemService(Context.AUDIO_SERVICE);

        // While a cast session is running and no posting is in progress, every key is left
        // unhandled (false) so the system processes it.
        if (Manager_ChromeCast.getInstance().isApplicationStarted() && mIsUserPosting == false) {
            log("볼륨 버튼 클릭됨");
            return false;
        } else {

            JMVector<MLContent> lCurContent = getCurrentContents(mCurrentTabIndex);
            if (lCurContent != null && lCurContent.size() > 0) {
                // The top content of the current tab gets the key first. Only if it declines does
                // super handle it.
                if (lCurContent.lastElement().onKeyDown(keyCode, event)) {
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Each on0Create overwrites this, so the static helpers always act on the most recently
     * created root.
     */
    private static C00Root sMainInstance = null;
    public static boolean sIsTimeCorrect = true;
}

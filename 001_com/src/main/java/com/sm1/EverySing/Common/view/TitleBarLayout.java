/*
 * Builds a reusable title bar view. It inflates a fixed layout that holds back, close and hide
 * icons, a title text and a row of buttons, and starts that row with a CHROMECAST button made by
 * ChromecastManager. Callers set it up through chained setters for style, title text and which
 * navigation icon shows, and through add methods that insert buttons before or after the
 * CHROMECAST button. Two pieces of state must stay in step: mButtonTypes records the type of each
 * child of mButtonsLayout at the same index, and mChromecastIndex holds the CHROMECAST button's
 * position in both, or -1 once it is cleared. Set the style before adding text or check buttons,
 * because those read mStyle only when they are created.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.message.JMM_Notification_History_UpdateCount_Get;

import app.core.ContentStack;
import app.analytics.ChromecastManager;

import java.util.ArrayList;

public class TitleBarLayout extends LinearLayout {
    /**
     * Read by addTextButton and addCheckButton only when they create a button. WHITE is the one
     * style that isDarkStyle treats as light.
     */
    public TITLE_STYLE mStyle = TITLE_STYLE.WHITE;

    public ImageView mBackImageView = null;
    public ImageView mCloseImageView = null;
    public ImageView mHideImageView = null;
    public TextView mTitleTextView = null;
    public LinearLayout mButtonsLayout = null;
    /**
     * Runs parallel to the children of mButtonsLayout: entry i names the type of child i, so any
     * insert or removal by index in one must be mirrored at the same index in the other. It stays
     * null when the view is built in the layout editor.
     */
    public ArrayList<TITLE_BUTTON_TYPE> mButtonTypes = null;

    public ImageView mAlarmImageView = null;
    public ImageView mAlarmNoticeImageView = null;

    public ImageView mUnderLineImageView = null;

    public ChromecastMediaRouteButton mChromecastButton = null;
    /**
     * Added to a type's ordinal to form a button's view id. For example, TEXT (ordinal 6) gets
     * 781570, so two buttons of the same type share one id.
     */
    public final int TITLE_BUTTON_PREFIX_ID = 781564;

    /**
     * Position of the CHROMECAST button in both mButtonTypes and mButtonsLayout. It is 0 after
     * construction and -1 after removeButtons. Every public add method inserts at this index or
     * one past it.
     */
    public int mChromecastIndex = -1;

    public TitleBarLayout(Context context) {
        super(context);
        initView();
    }

    public TitleBarLayout(Context context, MLContent content) {
        super(context);
        initView();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // In the layout editor nothing is inflated and every view field stays null, so the setters
        // would hit null views on such an instance.
        if (this.isInEditMode()) {
            return;
        }

        this.mButtonTypes = new ArrayList<>();

        this.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as parent but not attaching lets the root's layout params
        // resolve against this LinearLayout, and addView then attaches it once.
        View titlebarLayout = inflater.inflate(R.layout.titlebar_layout, this, false);
        this.addView(titlebarLayout);

        this.mBackImageView = (ImageView) this.findViewById(R.id.titlebar_layout_back_imageview);
        // The default back action pops the current content off ContentStack. setTitleType(BACK,
        // listener) replaces it.
        this.mBackImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentStack.popContent();

            }
        });

        this.mCloseImageView = (ImageView) this.findViewById(R.id.titlebar_layout_close_imageview);
        // Close has no default action, so a real handler must come from setTitleType(CLOSE,
        // listener).
        this.mCloseImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        this.mHideImageView = (ImageView) this.findViewById(R.id.titlebar_layout_hide_imageview);

        this.mTitleTextView = (TextView) this.findViewById(R.id.titlebar_layout_title_textview);


        this.mButtonsLayout = (LinearLayout) this.findViewById(R.id.titlebar_layout_buttons_layout);

        this.mUnderLineImageView = (ImageView) this.findViewById(R.id.titlebar_layout_underline);


        // Runs last because it needs mButtonTypes and mButtonsLayout from the steps above. It
        // leaves the CHROMECAST button as the row's only child.
        addChromecastButton();
    }

    private TitleBarLayout addChromecastButton() {
        this.mButtonTypes.add(TITLE_BUTTON_TYPE.CHROMECAST);
        new View(getContext());
        mChromecastButton = ChromecastManager.getInstance().createButton(getContext());
        this.mButtonsLayout.addView(mChromecastButton);
        if (mChromecastButton.getVisibility() == View.VISIBLE)
            ChromecastManager.getInstance().hideNotification();
        // Called only from initView on a freshly made list, so this is always 0.
        mChromecastIndex = this.mButtonTypes.indexOf(TITLE_BUTTON_TYPE.CHROMECAST);

        return this;
    }


    /**
     * Only a result code of 0 changes the badge. On any other code the badge keeps its current
     * visibility. A logged-out user never sees the badge, even when new items exist. A bar that
     * has no badge view (nothing here creates one) is left as it is.
     */
    public void loadNewAlarm() {
        JMM_Notification_History_UpdateCount_Get jmm = new JMM_Notification_History_UpdateCount_Get();
        // The last-read time sent with the request is the stored CZZ_Club_History_Last_Visit_Time
        // preference value.
        jmm.Call_LastReadTime = new JMDate(Manager_Pref.CZZ_Club_History_Last_Visit_Time.get());
        // The request runs once start() is called, and the badge changes only inside this listener
        // when the reply arrives.
        Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener<JMM_Notification_History_UpdateCount_Get>() {
            @Override
            public void onResult(JMM_Notification_History_UpdateCount_Get jmm) {
                if (jmm.Reply_ZZ_ResultCode == 0 && mAlarmNoticeImageView != null) {
                    if (jmm.Reply_IsNewExist) {
                        if (Manager_Login.isLoggedIn()) {
                            mAlarmNoticeImageView.setVisibility(VISIBLE);
                        }
                        else {
                            mAlarmNoticeImageView.setVisibility(INVISIBLE);
                        }
                    } else {
                        mAlarmNoticeImageView.setVisibility(INVISIBLE);
                    }
                }
            }
        }).start();
    }

    /**
     * Unregisters the CHROMECAST button from ChromecastManager's shared mediaRouteButtons
     * collection. The view stays in mButtonsLayout and mButtonTypes, and mChromecastIndex keeps
     * its value. Because of the null check, a second call does nothing.
     */
    public void destroy() {

        if (mChromecastButton != null) {
            ChromecastManager.mediaRouteButtons.remove(mChromecastButton);
            mChromecastButton = null;
        }
    }

    /**
     * Only the four dark styles change anything visible: white text, white back and close icons,
     * then a background chosen per style. WHITE only records the style, so switching from a dark
     * style to WHITE keeps the dark colours. Buttons already added keep their colours.
     */
    public TitleBarLayout setTitleStyle(TITLE_STYLE style) {
        if (isDarkStyle(style)) {
            this.mTitleTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc28));
            this.mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fc28_bold));
            this.mBackImageView.setImageResource(R.drawable.ac_back_white);
            this.mCloseImageView.setImageResource(R.drawable.ac_close_white);
            if (style == TITLE_STYLE.BLACK) {
                this.setBackgroundColor(0xff000000);
            } else if (style == TITLE_STYLE.DARKGRAY) {
                this.setBackgroundColor(Tool_App.getCompatColor(getContext(), R.color.common_controller_dark_gray));
            } else if (style == TITLE_STYLE.PUNCHINOUT) {
                // PUNCHINOUT overrides the text colour set above the branch with its own fixed
                // colour.
                this.mTitleTextView.setTextColor(Color.parseColor("#D2D5DA"));
                this.setBackgroundColor(Color.parseColor("#17191F"));
            } else {
                // Reached only for TRANSLATE, which gets a fully transparent background (alpha 0).
                this.setBackgroundColor(0x00000000);
            }
        }
        this.mStyle = style;
        return this;
    }

    public TitleBarLayout setTitleText(String text) {
        this.mTitleTextView.setText(text);
        return this;
    }

    public TitleBarLayout setTitleType(TITLE_TYPE type) {
        return this.setTitleType(type, null);
    }

    /**
     * Shows exactly one of the back, close and hide icons and hides the other two. A null listener
     * keeps the icon's current click handler, such as the default pop for back. Only BACK hides
     * the underline; CLOSE and HIDE leave it as it was.
     */
    public TitleBarLayout setTitleType(TITLE_TYPE type, OnClickListener listener) {
        switch (type) {
            case BACK: {
                this.mCloseImageView.setVisibility(View.GONE);
                this.mHideImageView.setVisibility(View.GONE);
                this.mBackImageView.setVisibility(View.VISIBLE);
                this.mUnderLineImageView.setVisibility(View.GONE);
                if (listener != null) {
                    this.mBackImageView.setOnClickListener(listener);
                }
                break;
            }
            case CLOSE: {
                this.mBackImageView.setVisibility(View.GONE);
                this.mHideImageView.setVisibility(View.GONE);
                this.mCloseImageView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    this.mCloseImageView.setOnClickListener(listener);
                }
                break;
            }
            case HIDE: {
                this.mBackImageView.setVisibility(View.GONE);
                this.mCloseImageView.setVisibility(View.GONE);
                this.mHideImageView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    this.mHideImageView.setOnClickListener(listener);
                }
                break;

            }
        }
        return this;
    }

    /**
     * Inserts right after the CHROMECAST button, so mChromecastIndex does not move and earlier
     * trailing buttons shift one place later. Example: [CHROMECAST] plus a check button gives
     * [CHROMECAST, CHECK], and then this gives [CHROMECAST, TEXT, CHECK]. After removeButtons, -1
     * + 1 = 0 puts it first.
     */
    public TitleBarLayout addTextButton(String text, OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView textButton = (TextView) inflater.inflate(R.layout.titlebar_text_button_layout, this.mButtonsLayout, false);

        if (isDarkStyle(mStyle)) {
            textButton.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc50_dark));
        } else {
            textButton.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc50_default));
        }
        textButton.setText(text);
        textButton.setOnClickListener(listener);
        textButton.setId(TITLE_BUTTON_TYPE.TEXT.ordinal() + TITLE_BUTTON_PREFIX_ID);
        // The same index goes to the view row and to the type list, which keeps them aligned.
        this.mButtonsLayout.addView(textButton, mChromecastIndex + 1);
        this.mButtonTypes.add(mChromecastIndex + 1, TITLE_BUTTON_TYPE.TEXT);
        return this;
    }

    /**
     * Inserts before the cast button, which shifts it one place right. It also drops any earlier
     * MY_CLUB and any CREATE_CLUB entry, which may shift it back. Both cases are why the index is
     * recomputed at the end.
     * Requires CHROMECAST to be present, because ArrayList.add rejects index -1.
     */
    public TitleBarLayout addMyClubButton(OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView button = (ImageView) inflater.inflate(R.layout.titlebar_button_layout, this.mButtonsLayout, false);

        button.setImageResource(R.drawable.ac_myclub);
        button.setOnClickListener(listener);
        button.setId(TITLE_BUTTON_TYPE.MY_CLUB.ordinal() + TITLE_BUTTON_PREFIX_ID);
        this.mButtonsLayout.addView(button, mChromecastIndex);
        this.mButtonTypes.add(mChromecastIndex, TITLE_BUTTON_TYPE.MY_CLUB);

        // indexOf returns the first MY_CLUB. Anything before the CHROMECAST button sits before the
        // new entry, so a mismatch means an older MY_CLUB. It is removed from both the row and the
        // list, and remove(Object) also drops the first occurrence.
        if (this.mButtonTypes.indexOf(TITLE_BUTTON_TYPE.MY_CLUB) != mChromecastIndex) {
            this.mButtonsLayout.removeViewAt(this.mButtonTypes.indexOf(TITLE_BUTTON_TYPE.MY_CLUB));
            this.mButtonTypes.remove(TITLE_BUTTON_TYPE.MY_CLUB);
        }
        if (this.mButtonTypes.contains(TITLE_BUTTON_TYPE.CREATE_CLUB)) {
            this.mButtonsLayout.removeViewAt(this.mButtonTypes.indexOf(TITLE_BUTTON_TYPE.CREATE_CLUB));
            this.mButtonTypes.remove(TITLE_BUTTON_TYPE.CREATE_CLUB);
        }

        // Example: [CHROMECAST] becomes [MY_CLUB, CHROMECAST], which gives 1.
        mChromecastIndex = mButtonTypes.indexOf(TITLE_BUTTON_TYPE.CHROMECAST);
        return this;
    }

    /**
     * Inserts just before the CHROMECAST button and drops any MY_CLUB. The CHROMECAST button must
     * be present, because ArrayList.add rejects index -1. Example: [MY_CLUB, CHROMECAST] becomes
     * [MY_CLUB, CREATE_CLUB, CHROMECAST], then [CREATE_CLUB, CHROMECAST], and the index is
     * recomputed to 1.
     */
    public TitleBarLayout addCreateClubButton(OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView button = (ImageView) inflater.inflate(R.layout.titlebar_button_layout, this.mButtonsLayout, false);

        button.setImageResource(R.drawable.ac_club_add);
        button.setOnClickListener(listener);
        button.setId(TITLE_BUTTON_TYPE.CREATE_CLUB.ordinal() + TITLE_BUTTON_PREFIX_ID);
        this.mButtonsLayout.addView(button, mChromecastIndex);
        this.mButtonTypes.add(mChromecastIndex, TITLE_BUTTON_TYPE.CREATE_CLUB);

        if (this.mButtonTypes.contains(TITLE_BUTTON_TYPE.MY_CLUB)) {
            this.mButtonsLayout.removeViewAt(this.mButtonTypes.indexOf(TITLE_BUTTON_TYPE.MY_CLUB));
            this.mButtonTypes.remove(TITLE_BUTTON_TYPE.MY_CLUB);
        }

        mChromecastIndex = mButtonTypes.indexOf(TITLE_BUTTON_TYPE.CHROMECAST);
        return this;
    }

    /**
     * The icon depends on mStyle at this moment: a white check for dark styles. Like the other
     * trailing buttons, it goes right after the CHROMECAST button.
     */
    public TitleBarLayout addCheckButton(OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView checkButton = (ImageView) inflater.inflate(R.layout.titlebar_button_layout, this.mButtonsLayout, false);
        if (isDarkStyle(mStyle)) {
            checkButton.setImageResource(R.drawable.ac_check_white);
        } else {
            checkButton.setImageResource(R.drawable.ac_check);
        }
        checkButton.setOnClickListener(listener);
        checkButton.setId(TITLE_BUTTON_TYPE.CHECK.ordinal() + TITLE_BUTTON_PREFIX_ID);
        this.mButtonsLayout.addView(checkButton, mChromecastIndex + 1);
        this.mButtonTypes.add(mChromecastIndex + 1, TITLE_BUTTON_TYPE.CHECK);
        return this;
    }

    /**
     * Same placement as addTextButton: right after the CHROMECAST button, with the index
     * unchanged.
     */
    public TitleBarLayout addPlusButton(OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView addButton = (ImageView) inflater.inflate(R.layout.titlebar_button_layout, this.mButtonsLayout, false);
        addButton.setImageResource(R.drawable.ac_add);
        addButton.setOnClickListener(listener);
        addButton.setId(TITLE_BUTTON_TYPE.PLUS.ordinal() + TITLE_BUTTON_PREFIX_ID);
        this.mButtonsLayout.addView(addButton, mChromecastIndex + 1);
        this.mButtonTypes.add(mChromecastIndex + 1, TITLE_BUTTON_TYPE.PLUS);
        return this;
    }

    /**
     * Same placement as addTextButton: right after the CHROMECAST button, with the index
     * unchanged.
     */
    public TitleBarLayout addNextButton(OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView nextButton = (ImageView) inflater.inflate(R.layout.titlebar_button_layout, this.mButtonsLayout, false);
        nextButton.setImageResource(R.drawable.ac_next);
        nextButton.setOnClickListener(listener);
        nextButton.setId(TITLE_BUTTON_TYPE.NEXT.ordinal() + TITLE_BUTTON_PREFIX_ID);
        this.mButtonsLayout.addView(nextButton, mChromecastIndex + 1);
        this.mButtonTypes.add(mChromecastIndex + 1, TITLE_BUTTON_TYPE.NEXT);
        return this;
    }

    /**
     * imageSrc is a drawable resource id. Every IMAGE button gets the same view id.
     */
    public TitleBarLayout addImageButton(int imageSrc, OnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView imageButton = (ImageView) inflater.inflate(R.layout.titlebar_button_layout, this.mButtonsLayout, false);
        imageButton.setImageResource(imageSrc);
        imageButton.setOnClickListener(listener);
        imageButton.setId(TITLE_BUTTON_TYPE.IMAGE.ordinal() + TITLE_BUTTON_PREFIX_ID);
        this.mButtonsLayout.addView(imageButton, mChromecastIndex + 1);
        this.mButtonTypes.add(mChromecastIndex + 1, TITLE_BUTTON_TYPE.IMAGE);
        return this;
    }

    /**
     * Adds the caller's view as given and only overwrites its id. Any layout params it already
     * carries are used.
     */
    public TitleBarLayout addImageButton(ImageView imageView) {
        imageView.setId(TITLE_BUTTON_TYPE.IMAGE.ordinal() + TITLE_BUTTON_PREFIX_ID);
        this.mButtonsLayout.addView(imageView, mChromecastIndex + 1);
        this.mButtonTypes.add(mChromecastIndex + 1, TITLE_BUTTON_TYPE.IMAGE);
        return this;
    }

    /**
     * Also removes the CHROMECAST button, so mChromecastIndex becomes -1. After this, trailing
     * buttons go to index 0, and addMyClubButton and addCreateClubButton throw on
     * ArrayList.add(-1).
     */
    public TitleBarLayout removeButtons() {
        this.mButtonsLayout.removeAllViews();
        this.mButtonTypes.clear();
        mChromecastIndex = -1;
        return this;
    }

    /**
     * Walks from the end, so removing entry i does not shift the entries still to visit, and each
     * view is removed at the same index as its type. Example: [MY_CLUB, CHROMECAST, TEXT] loses
     * TEXT, then MY_CLUB, leaving [CHROMECAST] with index 0. Without a CHROMECAST button the index
     * becomes -1.
     */
    public TitleBarLayout removeButtonsWithoutChromecast() {
        if (mButtonTypes != null) {
            for (int i = mButtonTypes.size() - 1; i >= 0; --i) {
                TITLE_BUTTON_TYPE tibt = mButtonTypes.get(i);
                if (tibt != TITLE_BUTTON_TYPE.CHROMECAST) {
                    mButtonTypes.remove(i);
                    if (mButtonsLayout != null) {
                        this.mButtonsLayout.removeViewAt(i);
                    }
                }
            }
            mChromecastIndex = mButtonTypes.indexOf(TITLE_BUTTON_TYPE.CHROMECAST);
        }
        return this;
    }

    private boolean isDarkStyle(TITLE_STYLE style) {
        return style == TITLE_STYLE.TRANSLATE || style == TITLE_STYLE.BLACK || style == TITLE_STYLE.DARKGRAY || style == TITLE_STYLE.PUNCHINOUT;
    }

    public enum TITLE_STYLE {
        BLACK, TRANSLATE, WHITE, DARKGRAY, PUNCHINOUT;

        TITLE_STYLE() {
        }
    }

    public enum TITLE_TYPE {
        BACK, CLOSE, HIDE;

        TITLE_TYPE() {
        }
    }

    /**
     * The ordinals feed the view ids (TITLE_BUTTON_PREFIX_ID + ordinal), so reordering or
     * inserting constants changes the ids of the buttons.
     */
    public enum TITLE_BUTTON_TYPE {
        ALARM, MY_CLUB, CREATE_CLUB, CHROMECAST, CHECK, PLUS, TEXT, SETTING, IMAGE, NEXT, ADD_FOLDER, PURCHASE, FOLLOW;

        TITLE_BUTTON_TYPE() {
        }
    }
}

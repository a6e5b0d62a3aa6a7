/*
 * Builds a donation panel from layout_donate and slides it between a raised position (translationY
 * 0) and a lowered one (translationY drawerHeight) using view property animations. Five preset
 * buttons write 1, 10, 30, 50 or 100 into the amount field and keep exactly one preset selected.
 * Tapping the typing area clears every preset and opens the keyboard on the amount field. A
 * keyboard watcher hides the donate button while either field is being edited and shows it again
 * once the keyboard closes. Callers read the entered values through getDonateCoin and getMessage
 * and attach their own donate, close and charge listeners.
 */
package com.sm1.EverySing.lib.donation;

import android.animation.Animator;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.listener.SoftKeyboardStateWatcher;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;

public class DonationDrawer extends LinearLayout {
    /**
     * Typed as MLActivity rather than plain Context because initialize calls getWindow on it.
     */
    private MLActivity context;

    private static final int DRAWER_DOWN = 0;
    private static final int DRAWER_UP = 1;
    /**
     * Direction of the latest drawerMovement call. animationListener compares it with the raw
     * values 1 and 0, which equal DRAWER_UP and DRAWER_DOWN.
     */
    private static int direct;

    private EditText mCoinAmount, mMessage;
    private RelativeLayout mBtnDonate;
    private RelativeLayout mItem1Coin, mItem10Coin, mItem30Coin, mItem50Coin, mItem100Coin;
    private TextView myCoin, tvDonation;
    private ImageView Imgclose;
    private LinearLayout bodyView;
    private TextView chargeText;

    private View bottomDrawer;

    /**
     * translationY of the lowered position, in pixels. The int constructor sets it only after
     * initialize has run, which works because only drawerMovement reads it.
     */
    float drawerHeight = 1200;
    InputMethodManager imm;
    private CommonUserCircleImageView mDonateeImage = null;
    private CommonUserCircleImageView mDonateeImageDuet = null;

    SoftKeyboardStateWatcher softKeyboardStateWatcher;

    public DonationDrawer(MLActivity context){ this(context, null); }

    public DonationDrawer(MLActivity context, int drawerHeight) {
        this(context, null);
        this.drawerHeight = drawerHeight;
    }

    public DonationDrawer(MLActivity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every other constructor ends here, so initialize runs once per instance, after super has set
     * up the LinearLayout.
     */
    public DonationDrawer(MLActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize();
    }

    private void initialize() {
        LayoutInflater infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the panel is not added to this layout here; getlRootView hands
        // it out so it can be placed.
        bottomDrawer = infalter.inflate( R.layout.layout_donate, this, false );
        ((TextView) bottomDrawer.findViewById(R.id.layout_donate_title_txt)).setText(LSA2.Contest.Donate1.get());
        ((TextView) bottomDrawer.findViewById(R.id.tv_type_donation_tambourine)).setText(LSA2.Contest.Donate3_2.get());
        Imgclose = bottomDrawer.findViewById(R.id.layout_donate_title_right);
        chargeText = bottomDrawer.findViewById(R.id.layout_donate_content_charge_txt);
        chargeText.setText(LSA2.Contest.Donate2.get());
        myCoin = bottomDrawer.findViewById(R.id.layout_donate_content_my_coin_txt);
        bodyView = bottomDrawer.findViewById(R.id.layout_donate_content_layout);

        mCoinAmount = bottomDrawer.findViewById(R.id.layout_donate_content_middle_edt_coin);

        mMessage = bottomDrawer.findViewById(R.id.layout_donate_content_middle_edt_msg);
        mBtnDonate = bottomDrawer.findViewById(R.id.layout_donate_content_bottom);

        mItem1Coin = bottomDrawer.findViewById(R.id.layout_donate_content_middle_first);
        // Each preset listener refers to all five preset fields, including ones assigned further
        // down. This works because the fields are read when a click arrives, after initialize has
        // finished.
        mItem1Coin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // After this click getDonateCoin returns 1, unless the user edits the field
                // afterwards.
                mCoinAmount.setText("1");
                mItem1Coin.setSelected(true);
                mItem10Coin.setSelected(false);
                mItem30Coin.setSelected(false);
                mItem50Coin.setSelected(false);
                mItem100Coin.setSelected(false);
            }
        });
        mItem10Coin = bottomDrawer.findViewById(R.id.layout_donate_content_middle_second);
        mItem10Coin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCoinAmount.setText("10");
                mItem1Coin.setSelected(false);
                mItem10Coin.setSelected(true);
                mItem30Coin.setSelected(false);
                mItem50Coin.setSelected(false);
                mItem100Coin.setSelected(false);
            }
        });
        mItem30Coin = bottomDrawer.findViewById(R.id.layout_donate_content_middle_third);
        mItem30Coin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCoinAmount.setText("30");
                mItem1Coin.setSelected(false);
                mItem10Coin.setSelected(false);
                mItem30Coin.setSelected(true);
                mItem50Coin.setSelected(false);
                mItem100Coin.setSelected(false);
            }
        });
        mItem50Coin = bottomDrawer.findViewById(R.id.layout_donate_content_middle_forth);
        mItem50Coin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCoinAmount.setText("50");
                mItem1Coin.setSelected(false);
                mItem10Coin.setSelected(false);
                mItem30Coin.setSelected(false);
                mItem50Coin.setSelected(true);
                mItem100Coin.setSelected(false);
            }
        });
        mItem100Coin = bottomDrawer.findViewById(R.id.layout_donate_content_middle_fifth);
        mItem100Coin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCoinAmount.setText("100");
                mItem1Coin.setSelected(false);
                mItem10Coin.setSelected(false);
                mItem30Coin.setSelected(false);
                mItem50Coin.setSelected(false);
                mItem100Coin.setSelected(true);
            }
        });

        // Custom amount: clears every preset so none appears chosen, then moves focus and the
        // keyboard to the amount field.
        bottomDrawer.findViewById(R.id.layout_typing_amount_of_tambourine).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting to the field's message queue runs the focus and keyboard request after
                // the current click dispatch finishes, not inside it.
                mCoinAmount.post(new Runnable() {
                    @Override
                    public void run() {
                        mItem1Coin.setSelected(false);
                        mItem10Coin.setSelected(false);
                        mItem30Coin.setSelected(false);
                        mItem50Coin.setSelected(false);
                        mItem100Coin.setSelected(false);

                        // requestFocus from a touch succeeds only if the view is focusable in
                        // touch mode. The field then receives the keyboard shown below.
                        mCoinAmount.setFocusableInTouchMode(true);
                        mCoinAmount.requestFocus();

                        final InputMethodManager imm = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE );
                        imm.showSoftInput(mCoinAmount, 0);
                    }
                });

            }
        });


        // This affects the whole activity window, not just this panel: it asks for the keyboard to
        // stay hidden when the window is entered.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        tvDonation = bottomDrawer.findViewById(R.id.tv_layout_donate_content_bottom_donation);
        tvDonation.setText(LSA2.Contest.Donate1.get());

        mDonateeImage = bottomDrawer.findViewById(R.id.userImg_imageview);
        mDonateeImageDuet = bottomDrawer.findViewById(R.id.userImg_imageview_duet_user);
        mMessage.setHint(LSA2.Contest.Donate3.get());

        // The watcher observes the inflated panel, and both callbacks below depend on its open and
        // close reports.
        softKeyboardStateWatcher = new SoftKeyboardStateWatcher(context, bottomDrawer);
        addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override public void onSoftKeyboardOpened( int keyboardHeightInPx ) {
                // The button is hidden only when one of the two inputs has focus, for example
                // after focusing the message field.
                if (mCoinAmount.hasFocus()) mBtnDonate.setVisibility(View.GONE);
                if (mMessage.hasFocus()) mBtnDonate.setVisibility(View.GONE);
            }

            @Override public void onSoftKeyboardClosed() {
                // Restores the button through Tool_App.postDelayed with 10 instead of directly.
                // The button is hidden whichever field had focus, and this brings it back in
                // either case.
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBtnDonate.setVisibility(View.VISIBLE);
                    }
                }, 10);
                // While the panel is raised, the root view's GNB is hidden again once the keyboard
                // goes away.
                if (isOpened()) C00Root_View.get00RootInstance().setGNBVisibility(false);
            }
        });

        bottomDrawer.findViewById(R.id.donatoin_frame).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //do not perform close by click
            }
        });

        // Default close behaviour. setCloseListener replaces this listener, after which tapping
        // the close image no longer calls closeDrawer unless the new listener does so.
        Imgclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();
            }
        });

        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // DONE puts a done key on the keyboard, and NO_EXTRACT_UI stops the keyboard from
        // switching to its full-screen editor, for example in landscape.
        mCoinAmount.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mCoinAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Returning true consumes DONE after hiding the keyboard. Other actions return
                // false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Tool_App.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        mMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Tool_App.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });
        mMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // setRawInputType sets the keyboard to plain text without suggestions and leaves the
        // field's display transformation unchanged.
        mMessage.setRawInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }
    /**
     * OPEN_NOW and CLOSE_NOW mark a running animation and OPEN and CLOSE a finished one.
     * CANCELED_NOW and CANCEL track an interrupted run until it is restarted upward.
     */
    private enum AnimState { OPEN_NOW, OPEN, CLOSE_NOW, CLOSE, CANCELED_NOW, CANCEL};
    /**
     * Starts as CLOSE; only animationListener changes it after that.
     */
    private AnimState animState = AnimState.CLOSE;

    /**
     * Runs the view's single ViewPropertyAnimator over its default duration. Each call installs a
     * fresh animationListener, which replaces the previous one. direct is written after animate()
     * returns, yet the listener still sees the new value because the animator starts on a later
     * frame. Directions other than 0 and 1 do nothing.
     */
    private void drawerMovement(int direction) {
        switch (direction) {
            case DRAWER_DOWN:
                bottomDrawer.animate()
                        .translationY(drawerHeight)
                        .setListener(new animationListener());
                direct = DRAWER_DOWN;

                break;
            case DRAWER_UP:
                bottomDrawer.animate()
                        .translationY(0)
                        .setListener(new animationListener());
                direct = DRAWER_UP;

                break;
            default:
                break;
        }
    }

    private class animationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            // While a cancel is being handled, the start callbacks leave animState alone so that
            // the cancel path in onAnimationEnd still runs.
            if(direct == 1 && (animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL))
                animState = AnimState.OPEN_NOW;
            if(direct == 0 && (animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL))
                animState = AnimState.CLOSE_NOW;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if(direct == 1 && (animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL))
                animState = AnimState.OPEN;
            if(direct == 0 && (animState != AnimState.CANCELED_NOW && animState != AnimState.CANCEL))
                animState = AnimState.CLOSE;

            // Traced for a cancelled open: onAnimationCancel set CANCELED_NOW, so the updates
            // above are skipped. Since direct is UP, the drawer is sent down and animState becomes
            // CANCEL. The next block then sets OPEN_NOW and sends the drawer up, so direct ends as
            // UP. A cancelled close skips the downward move but is sent up in the same way.
            if(animState == AnimState.CANCELED_NOW) {
                if(direct == DRAWER_UP) {
                    drawerMovement(DRAWER_DOWN);
                    animState = AnimState.CANCEL;
                } else {
                    animState = AnimState.CANCEL;
                }
            }
            if(animState == AnimState.CANCEL) {
                animState = AnimState.OPEN_NOW;
                drawerMovement(DRAWER_UP);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Only records the cancel; the recovery happens in onAnimationEnd.
            animState = AnimState.CANCELED_NOW;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Both fields are cleared before lowering, so afterwards getDonateCoin returns -1 and
     * getMessage returns an empty string. Preset highlights stay as they were until initSelectors
     * runs.
     */
    public void closeDrawer() {
        mCoinAmount.setText("");
        mMessage.setText("");
        drawerMovement(DRAWER_DOWN);
        Tool_App.hideSoftKeyboard(context);
    }

    public void openDrawer() {
        drawerMovement(DRAWER_UP);
    }

    /**
     * Returns the inflated panel, which is the view that animates; this LinearLayout itself never
     * moves.
     */
    public View getlRootView() {
        return bottomDrawer;
    }

    /**
     * Shows the string exactly as given; no number formatting happens here.
     */
    public void setMyCoin(String myCoin) {
        this.myCoin.setText(myCoin);
    }

    private void addSoftKeyboardStateListener(SoftKeyboardStateWatcher.SoftKeyboardStateListener listener) {
        softKeyboardStateWatcher.addSoftKeyboardStateListener(listener);
    }

    public void setOnDonateClickListener(OnClickListener clickListener) {
        mBtnDonate.setOnClickListener(clickListener);
    }

    /**
     * Leading and trailing whitespace is trimmed, so a message made only of spaces comes back
     * empty.
     */
    public String getMessage() {
        return mMessage.getText().toString().trim();
    }

    /**
     * Returns -1 for an empty field as a no-amount marker. Otherwise it parses the text: a preset
     * gives, for example, 30, while text that Integer.parseInt rejects, such as a value beyond int
     * range, throws NumberFormatException.
     */
    public int getDonateCoin() {
        if(mCoinAmount.getText().toString().equals("")) return -1;
        else return Integer.parseInt(mCoinAmount.getText().toString());
    }

    public void initEdtCoin() {
        mCoinAmount.setText("");
    }

    public void initEdtMsg() {
        mMessage.setText("");
    }

    /**
     * Clears the preset highlights without touching the amount text; use initEdtCoin as well to
     * reset both.
     */
    public void initSelectors() {
        mItem1Coin.setSelected(false);
        mItem10Coin.setSelected(false);
        mItem30Coin.setSelected(false);
        mItem50Coin.setSelected(false);
        mItem100Coin.setSelected(false);
    }

    /**
     * getY is the layout top plus translationY, so this is true only when the two add to exactly
     * 0. Positions reached mid-animation away from 0 give false.
     */
    public boolean isOpened() {
        return bottomDrawer.getY() == 0;
    }

    public void setDonateeImage(SNUser donatedUser) {
        mDonateeImage.setUserProfileImage(donatedUser);
    }

    public void setCloseListener(OnClickListener closeListener) {
        Imgclose.setOnClickListener(closeListener);
    }

    /**
     * Looks up chare_layout on every call, and the new listener replaces any earlier one on that
     * view.
     */
    public void setChargeListener(OnClickListener chargeListener) {
        bottomDrawer.findViewById(R.id.chare_layout).setOnClickListener(chargeListener);
    }
}

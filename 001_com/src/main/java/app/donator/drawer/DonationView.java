/*
 * Builds the sliding donation panel: it inflates layout_donate, fills its texts from LSA2 strings
 * and wires each control to a listener class that holds this view. The inflated rootView is
 * created with attachToRoot false and is not added to this layout here, so the caller takes it
 * through getlRootView. animateTo slides rootView between hiddenOffsetY and 0, and
 * AnimationStateListener tracks the progress in state, guided by the static lastAnimationTarget.
 * The donate, close and charge actions are supplied from outside through the setters, and
 * getDonateCoin and getMessage read the inputs.
 */
package app.donator.drawer;

import android.animation.Animator;
import android.content.Context;
import android.text.InputType;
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

import app.network.callback.KeyboardWatcher;
import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;

public class DonationView  extends LinearLayout{
    /**
     * Pixels that rootView moves down to hide. The constructor always overwrites the 1200 default
     * with offsetHeight, so the caller decides how far the panel slides.
     */
    public float hiddenOffsetY = 1200f;
    /**
     * Static, so every DonationView shares it: 0 after a hide request, 1 after a show. The
     * listener reads it at start and end to choose between the close and open states.
     */
    public static int lastAnimationTarget;
    public ImageView closeButton;
    public View rootView;
    public EditText coinInput;
    public EditText messageInput;
    public TextView myCoinText;
    public LinearLayout contentLayout;
    public CommonUserCircleImageView donateeImage = null;
    public CommonUserCircleImageView duetUserImage = null;
    public RelativeLayout coinOption1Layout;
    public RelativeLayout coinOption10Layout;
    public RelativeLayout coinOption30Layout;
    public RelativeLayout coinOption50Layout;
    public RelativeLayout coinOption100Layout;
    public RelativeLayout donateButton;
    public TextView donateText;
    public TextView chargeText;
    public MLActivity activity;

    public enum AnimationState {
        OPEN_NOW,
        OPEN,
        CLOSE_NOW,
        CLOSE,
        CANCELED_NOW,
        CANCEL,
        ;

    }
    /**
     * Begins as CLOSE. The listener advances it from OPEN_NOW to OPEN or from CLOSE_NOW to CLOSE,
     * and leaves it untouched while it is CANCELED_NOW or CANCEL.
     */
    public AnimationState state = AnimationState.CLOSE;

    public KeyboardWatcher keyboardWatcher;

    public DonationView(MLActivity activity, int offsetHeight) {
        super(activity, null, 0);

        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = inflater.inflate(R.layout.layout_donate, this, false);

        TextView title_txt = (TextView) rootView.findViewById(R.id.layout_donate_title_txt);
        title_txt.setText(LSA2.Contest.Donate1.get());
        ((TextView) rootView.findViewById(R.id.tv_type_donation_tambourine)).setText(LSA2.Contest.Donate3_2.get());
        this.closeButton = (ImageView) rootView.findViewById(R.id.layout_donate_title_right);

        this.chargeText = (TextView) rootView.findViewById(R.id.layout_donate_content_charge_txt);
        chargeText.setText(LSA2.Contest.Donate2.get());
        this.myCoinText = (TextView) rootView.findViewById(R.id.layout_donate_content_my_coin_txt);
        this.contentLayout = (LinearLayout) rootView.findViewById(R.id.layout_donate_content_layout);
        this.coinInput = (EditText) rootView.findViewById(R.id.layout_donate_content_middle_edt_coin);
        this.messageInput = (EditText) rootView.findViewById(R.id.layout_donate_content_middle_edt_msg);
        this.donateButton = (RelativeLayout) rootView.findViewById(R.id.layout_donate_content_bottom);
        this.coinOption1Layout = (RelativeLayout) rootView.findViewById(R.id.layout_donate_content_middle_first);
        // Each preset listener writes its amount into coinInput and selects only its own layout
        // among the five.
        this.coinOption1Layout.setOnClickListener(new SetCoinOneClickListener(DonationView.this));

        this.coinOption10Layout = (RelativeLayout) rootView.findViewById(R.id.layout_donate_content_middle_second);
        this.coinOption10Layout.setOnClickListener(new SetCoinTenClickListener(DonationView.this));

        this.coinOption30Layout = (RelativeLayout) rootView.findViewById(R.id.layout_donate_content_middle_third);
        this.coinOption30Layout.setOnClickListener(new SetCoinThirtyClickListener(DonationView.this));

        this.coinOption50Layout = (RelativeLayout) rootView.findViewById(R.id.layout_donate_content_middle_forth);
        this.coinOption50Layout.setOnClickListener(new SetCoinFiftyClickListener(DonationView.this));

        this.coinOption100Layout = (RelativeLayout) rootView.findViewById(R.id.layout_donate_content_middle_fifth);
        this.coinOption100Layout.setOnClickListener(new SetCoinHundredClickListener(DonationView.this));

        ((RelativeLayout) rootView.findViewById(R.id.layout_typing_amount_of_tambourine)).setOnClickListener(new FocusCoinInputClickListener(DonationView.this));
        // This sets the mode for the whole activity window, not only this panel, so the keyboard
        // starts hidden.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        this.donateText = (TextView) rootView.findViewById(R.id.tv_layout_donate_content_bottom_donation);
        donateText.setText(LSA2.Contest.Donate1.get());

        this.donateeImage = (CommonUserCircleImageView) rootView.findViewById(R.id.userImg_imageview);
        this.duetUserImage = (CommonUserCircleImageView) rootView.findViewById(R.id.userImg_imageview_duet_user);

        this.messageInput.setHint(LSA2.Contest.Donate3.get());

        // The watcher observes rootView; its listener hides the donate button while either input
        // has the keyboard.
        this.keyboardWatcher = new KeyboardWatcher(this.activity, rootView);
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(DonationView.this);
        this.keyboardWatcher.listeners.add(keyboardVisibilityListener);

        // A click listener makes the frame clickable, so taps inside the panel are consumed there
        // instead of reaching views underneath.
        rootView.findViewById(R.id.donatoin_frame).setOnClickListener(new NoOpClickListener(DonationView.this));
        this.closeButton.setOnClickListener(new ResetClickListener(DonationView.this));
        final InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // NO_EXTRACT_UI stops the keyboard from opening its full-screen editor; ACTION_DONE gives
        // the Done action that CoinEditorActionListener handles.
        coinInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        coinInput.setOnEditorActionListener(new CoinEditorActionListener(DonationView.this));
        messageInput.setOnEditorActionListener(new MessageEditorActionListener(DonationView.this));
        messageInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        messageInput.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        this.hiddenOffsetY = offsetHeight;

    }

    /**
     * A fresh instance is set on each animateTo call and writes the enclosing view's state, which
     * callers read to know whether the panel is moving or at rest.
     */
    public class AnimationStateListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            // Example: animateTo(1) from CLOSE gives OPEN_NOW here, then OPEN in onAnimationEnd.
            if(lastAnimationTarget == 1){
                if(state != AnimationState.CANCELED_NOW && state != AnimationState.CANCEL){
                    state = AnimationState.OPEN_NOW;
                }
            }
            if(lastAnimationTarget == 0){
                if(state != AnimationState.CANCELED_NOW && state != AnimationState.CANCEL){
                    state = AnimationState.CLOSE_NOW;
                }
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if(lastAnimationTarget == 1){
                if(state != AnimationState.CANCELED_NOW && state != AnimationState.CANCEL){
                    state = AnimationState.OPEN;
                }
            }
            if(lastAnimationTarget == 0){
                if(state != AnimationState.CANCELED_NOW && state != AnimationState.CANCEL){
                    state = AnimationState.CLOSE;
                }
            }
            // After a cancel no new animation is started here; state leaves the cancel states so
            // the animation that replaced this one can update it.
            if(state == AnimationState.CANCELED_NOW){
                if(lastAnimationTarget == 1) {
                    state = AnimationState.OPEN_NOW;
                }else{
                    state = AnimationState.CLOSE_NOW;
                }
            }
            // CANCEL turns into a reopen. State is set to OPEN_NOW before animateTo(1), so the
            // next start callback keeps it at OPEN_NOW.
            if(state == AnimationState.CANCEL){
                state = AnimationState.OPEN_NOW;
                animateTo(1);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Android calls onAnimationEnd right after a cancel, so the end callback above moves
            // CANCELED_NOW on at once.
            state = AnimationState.CANCELED_NOW;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Until this is called, the donate button has no click listener.
     */
    public void setOnDonateClickListener(OnClickListener listener) {
        this.donateButton.setOnClickListener(listener);
    }

    public View getlRootView() {
        return rootView;
    }

    /**
     * Target 0 slides rootView to hiddenOffsetY and target 1 slides it to translation 0; any other
     * value does nothing. The animator starts on a later frame, so lastAnimationTarget is already
     * set when its start callback runs.
     */
    public final void animateTo(int target) {
        if(target==0) {
            rootView.animate().translationY(this.hiddenOffsetY).setListener(new AnimationStateListener());
            lastAnimationTarget = 0;
        } else if(target == 1) {
            rootView.animate().translationY(0f).setListener(new AnimationStateListener());
            lastAnimationTarget = 1;
        }
    }

    /**
     * A view keeps a single click listener, so this replaces the ResetClickListener set in the
     * constructor, and its clearing no longer runs on close.
     */
    public void setCloseListener(OnClickListener listener){
        this.closeButton.setOnClickListener(listener);
    }

    /**
     * Empty text returns -1 to mean no amount. Otherwise Integer.parseInt is used, so "30" gives
     * 30, while non-numeric or too-large text throws NumberFormatException.
     */
    public int getDonateCoin() {
        if(coinInput.getText().toString().equals("")) {
            return -1;
        }
        return Integer.parseInt(coinInput.getText().toString());
    }

    /**
     * The text is trimmed, so a message of only spaces comes back empty.
     */
    public String getMessage() {
        return this.messageInput.getText().toString().trim();
    }

    public void setDonateeImage(SNUser user) {
        this.donateeImage.setUserProfileImage(user);
    }

    /**
     * Marks the preset that matches the coin amount; any other amount (0) clears them all.
     */
    public void updateCoinSelection(int coin) {
        // Example: 30 selects only coinOption30Layout; 25 or 0 deselects all five.
        coinOption1Layout.setSelected(coin == 1);
        coinOption10Layout.setSelected(coin == 10);
        coinOption30Layout.setSelected(coin == 30);
        coinOption50Layout.setSelected(coin == 50);
        coinOption100Layout.setSelected(coin == 100);
    }

    public void setMyCoin(String myCoinText) {
        this.myCoinText.setText(myCoinText);
    }

    public void setChargeListener(OnClickListener listener) {
        // chare_layout is looked up again on each call.
        rootView.findViewById(R.id.chare_layout).setOnClickListener(listener);
    }
}

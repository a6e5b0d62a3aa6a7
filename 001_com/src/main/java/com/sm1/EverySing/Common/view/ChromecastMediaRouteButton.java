/*
 * Wraps a custom cast route button in a title-bar control and places an image over it that gates
 * casting behind login and VIP status. A tap on the overlay logs an analytics event and waits for
 * login. It then either forwards the click to the route button or sends non-VIP users to the item
 * shop or a toast. The route button's connection listener starts a frame animation while a cast
 * connects, and setSelected stops that animation while marking the overlay selected, so the
 * animation runs until some caller invokes setSelected.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.chromecast.cast.view.custom.CustomMediaRouteButton;

import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.cast.sender.CastSessionManager;
import app.chromecast.listener.ConnectionListener;

public class ChromecastMediaRouteButton extends FrameLayout {
    /**
     * The real route button; the overlay handler forwards taps to it through performClick, and its
     * route selector comes from CastSessionManager's category.
     */
    public CustomMediaRouteButton mMRB = null;
    public ImageView mDisableImageView = null;
    public ImageView mConnectionImageView = null;
    public AnimationDrawable mConnectiongDrawable = null;

    public ChromecastMediaRouteButton(Context context) {
        super(context);
        initView();
    }

    public ChromecastMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChromecastMediaRouteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public ChromecastMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
    /**
     * Inflates with this view as parent so layout params resolve, but attaches by hand through
     * addView; every constructor calls it, so all view fields are set once construction ends.
     */
    private void initView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = li.inflate(R.layout.titlebar_chromecast_button_layout, this, false);
        addView(layoutView);

        mMRB = (CustomMediaRouteButton)layoutView.findViewById(R.id.titlebar_layout_chromecast_mediaroute_button);
        // The cast means the layout must declare this view as an OpacityImageView, or a
        // ClassCastException is thrown while the control is built.
        mDisableImageView = (OpacityImageView)layoutView.findViewById(R.id.titlebar_layout_chromecast_imageview);
        mDisableImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("top_btn_chromecast");
                // The VIP check runs inside the login callback, so a user who is not logged in
                // goes through login first and is only then checked.
                Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                    @Override
                    public void onLoginUpdated() {
                        if (Manager_User.checkVip()) {
                            mMRB.performClick();
                        } else {
                            //if Non VIP, require purchase
                            if (!Manager_Pref.CZZ_Is_Sellable_Country.get()) {
                                JMProject_AndroidApp.toast(R.string.store_unsupported_purchase);
                            } else {
                                ContentStack.openContent(new ItemShop(false, 0));
                            }
                        }
                    }
                });
            }
        });
        mConnectionImageView = (ImageView) layoutView.findViewById(R.id.titlebar_layout_chromecast_connecting_imageview);

        /**
         * 연결시 애니메이션 구현을 위한 핸들러 정의
         */
        mMRB.setConnectListener(new ConnectionListener() {
            @Override
            public void onConnecting() {
                /**
                 * 연결시도 중
                 */
                startConnectingAnimation();
            }

            // Left empty: a finished connection does not stop the animation here; setSelected does
            // that.
            public void onConnected() {
            }
        });
        mMRB.setRouteSelector(CastSessionManager.getInstance().category);
    }

    /**
     * The drawable must be an AnimationDrawable or the cast throws; with no drawable the view is
     * only made visible.
     */
    private void startConnectingAnimation() {
        mConnectionImageView.setVisibility(View.VISIBLE);
        if (mConnectionImageView.getDrawable() != null) {
            ((AnimationDrawable)mConnectionImageView.getDrawable()).start();
        }
    }

    private void stopConnectingAnimation() {
        if (mConnectionImageView.getDrawable() != null) {
            ((AnimationDrawable)mConnectionImageView.getDrawable()).stop();
        }
        mConnectionImageView.setVisibility(View.GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection state goes to the overlay, not the route button, and any connecting animation
        // is stopped and hidden.
        mDisableImageView.setSelected(selected);

        stopConnectingAnimation();
    }
}

/*
 * Builds the header row shown above a feed, choosing its height, children and click action once,
 * at construction, from the feed state it is given. The layout starts 1080 scale units wide and 0
 * high. Each handled state sets its own height before adding views, since the text views are sized
 * from getScaleHeight(). Three of the states install a click handler that drives either the shared
 * Manager_FeedState singleton or the login flow. The header does not rebuild itself when the state
 * later changes.
 */
package com.sm1.EverySing.ui.view.specific;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FeedState;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class VS_EverySingStarFeedHeader extends MLScalableLayout {
    /**
     * Set once from the constructor argument; only the constructor's switch reads it in this
     * class.
     */
    public Manager_FeedState.State mState = null;

    static void log(String pLog) {
        JMLog.e("CMListItem_EverySingStarFeedHeader] " + pLog);
    }

    public VS_EverySingStarFeedHeader(MLContent pMLContent, Manager_FeedState.State pState) {
        // Height 0 here is replaced in each state branch, except Follow2, which sets none and so
        // keeps a height of 0 and no children.
        super(pMLContent, 1080, 0);

        mState = pState;
        getView().setBackgroundColor(Clrs.Background_Header.getARGB());

        switch (mState) {
            case Logout: {
                log("Logout");
                // The 111-high badge placed at y 29.5 is vertically centered in this height, since
                // (170 - 111) / 2 = 29.5.
                this.setScaleHeight(170);
                this.addNewImageView(R.drawable.c3town_feed_header_bagde_img, 80, 29.5f, 247, 111);
                // Reads getScaleHeight() after setScaleHeight(170), so the text spans the full 170
                // units; swapping these two steps would give it the earlier height of 0.
                MLTextView lTV_Title = this.addNewTextView(LSA.Follow.LogInToFollowEverysingStars.get(), 40, 350, 0, 600, getScaleHeight());
                lTV_Title.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                lTV_Title.getView().setTextColor(Color.rgb(0x83, 0x83, 0x83));
                // The arrow sits 80 units in from the right edge, so x = 1080 - 37 - 80 = 963, and
                // y 66.5 = (170 - 37) / 2 centers its 37-unit height.
                this.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_feed_right_btn_n, R.drawable.c3town_feed_right_btn_p), this.getScaleWidth() - 37 - 80, 66.5f, 23, 37);
                this.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        log("로그인 하시면 에브리싱 스타들을.. 클릭");
                        // Only starts the login flow; the listener is empty, so nothing in this
                        // header changes after login.
                        Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                            @Override
                            public void onLoginUpdated() {
                            }
                        });
                    }
                });
                break;
            }
            case Follow0: {
                log("Follow0");
                this.setScaleHeight(130);
                MLTextView lTV_Title = this.addNewTextView(LSA.Follow.FollowEverysingStars.get(), 40, 0, 0, getScaleWidth(), this.getScaleHeight());
                lTV_Title.getView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                lTV_Title.getView().setTextColor(Color.rgb(0x83, 0x83, 0x83));
                break;
            }
            case Follow1: {
                log("Follow1");
                this.setScaleHeight(150);
                this.addNewImageView(R.drawable.c3town_feed_header_bagde_img, 80, 39, 247, 111);
                MLTextView lTV_Title = this.addNewTextView(LSA.Follow.FollowEverysingStars.get(), 40, 350, 18, 600, 150);
                lTV_Title.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                lTV_Title.getView().setTextColor(Color.rgb(0x83, 0x83, 0x83));
                this.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_feed_right_btn_n, R.drawable.c3town_feed_right_btn_p), this.getScaleWidth() - 37 - 80, 71.5f, 23, 37);
                this.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks the singleton's live state rather than mState, so a click on an
                        // outdated header never sends ShowEverySingStarList from some other state;
                        // the refresh below runs either way.
                        if (Manager_FeedState.getInstance().getCurrentState() == Manager_FeedState.State.Follow1) {
                            Manager_FeedState.getInstance().processEvent(Manager_FeedState.Action.ShowEverySingStarList);
                        }
                        Tool_App.doRefreshContents(-200);
                    }
                });
                break;
            }
            case Follow1_EverySingStar: {
                log("Follow1_EverySingStar");
                this.setScaleHeight(170);
                MLTextView lTV_Title = this.addNewTextView(LSA.Follow.BackToFeed.get(), 40, 440, 0, 500, getScaleHeight());
                lTV_Title.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                lTV_Title.getView().setTextColor(Color.rgb(0x83, 0x83, 0x83));
                // The left arrow sits at x 350, just left of the label that starts at x 440, and y
                // 66.5 centers it in the 170 height as in the Logout branch.
                this.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_feed_left_btn_n, R.drawable.c3town_feed_left_btn_p), 350, 66.5f, 23, 37);
                this.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same guard as in Follow1: BackToFeed is sent only while the manager is
                        // still in Follow1_EverySingStar, and the refresh runs regardless.
                        if (Manager_FeedState.getInstance().getCurrentState() == Manager_FeedState.State.Follow1_EverySingStar) {
                            Manager_FeedState.getInstance().processEvent(Manager_FeedState.Action.BackToFeed);
                        }
                        Tool_App.doRefreshContents(-200);
                    }
                });
                break;
            }
            case Follow2: {
                log("Follow2");
                break;
            }
        }
    }
}

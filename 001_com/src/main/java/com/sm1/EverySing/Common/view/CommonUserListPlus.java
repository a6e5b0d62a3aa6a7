/*
 * A user list row with a follow button and a strip of up to three badges, built on the parent row
 * by inflating its own layout in every constructor. followUser asks requestFollow to follow or
 * unfollow a user on behalf of the signed-in user. Only when the server reports success does it
 * swap the button image, show a toast naming the user and post a my-info refresh. requestFollow
 * keeps its message object in a field, so each call replaces the previous one. setBadges rebuilds
 * the badge strip from a list of badge types, placing each icon at a growing left margin.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.message.JMM_User_Follow;

import app.network.callback.LoadingCallback;

public class CommonUserListPlus extends CommonUserListParent
{
    //------------------------------------------------------------------------//
    // Attbutes
    //------------------------------------------------------------------------//
    public FrameLayout mFLBadgesLayout = null;
    public OpacityImageView mIvUserFollow = null;
    /**
     * Holds the latest follow request message; requestFollow overwrites it on each call.
     */
    public JMM_User_Follow mJMMUserFollow = null;

    //------------------------------------------------------------------------//
    // Constructors
    //------------------------------------------------------------------------//
    public CommonUserListPlus(Context pContext)
    {
        super(pContext);
        // createView runs right after the parent constructor, which has already stored the context
        // that inflation needs.
        createView();
    }

    public CommonUserListPlus(Context pContext, AttributeSet attrs)
    {
        super(pContext, attrs);
        createView();
    }

    public CommonUserListPlus(Context pContext, AttributeSet attrs, int defStyleAttr)
    {
        super(pContext, attrs, defStyleAttr);
        createView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonUserListPlus(Context pContext, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(pContext, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    //------------------------------------------------------------------------//
    // Create
    //------------------------------------------------------------------------//
    public void createView()
    {
        super.createView(R.layout.common_user_list_plus_layout);

        // If mRootLayout were null, the follow button and badge strip fields would stay null, and
        // the setters that use them could not work.
        if(mRootLayout != null)
        {
            mIvUserFollow = (OpacityImageView)mRootLayout.findViewById(R.id.listview_item_user_layout_userfollow_imageview);
            mFLBadgesLayout = (FrameLayout)mRootLayout.findViewById(R.id.listview_item_user_layout_user_badges_layout);
        }
    }

    //------------------------------------------------------------------------//
    // Functions
    //------------------------------------------------------------------------//
    /**
     * Set Follow Click Listener
     * @param pFollowListner
     */
    public void setFollowClickListener(OnClickListener pFollowListner)
    {
        mIvUserFollow.setOnClickListener(pFollowListner);
    }

    public void setFollowVisibility(int pVISIBILITY)
    {
        // The value goes straight to View.setVisibility, so it should be VISIBLE, INVISIBLE or
        // GONE.
        mIvUserFollow.setVisibility(pVISIBILITY);
    }

    /**
     * Set User Follow
     * @param pIsFollow
     * @param pUserFollowUUID
     * @param pName
     */
    public boolean followUser(final boolean pIsFollow, long pUserFollowUUID, final String pName)
    {
        // Request
        requestFollow(pIsFollow, Manager_User.getUserUUID(), pUserFollowUUID, new LoadingCallback()
        {
            // onComplete is only called on success. This callback implements nothing else, so on
            // failure the image, toast and refresh below are all skipped.
            @Override
            public void onComplete(boolean pCheckComplete, MLContent_Loading pLoadingSave)
            {
                // Complete
                setUserFollowImg(pIsFollow);
                setUserFollowToast(pIsFollow, pName);

                // The refresh is posted only after a successful change, never on failure.
                Tool_App.postRefreshContents(Tool_App.RefreshContents_MyInfoChanged);
            }
        });
        // Returns the requested state right away, before the server answers, so the value does not
        // tell whether the request succeeded.
        return pIsFollow;
    }

    /**
     * Request User Follow
     * @param pIsFollow
     * @param pUserUUID
     * @param pUserFollowUUID
     * @param pCommunicationComplete
     */
    public void requestFollow(boolean pIsFollow, long pUserUUID, long pUserFollowUUID, final LoadingCallback pCommunicationComplete)
    {
        // A new message is built on each call. Call_UserUUID is the acting user, and
        // Call_UserUUID_Follow is the user being followed or unfollowed.
        mJMMUserFollow = new JMM_User_Follow();
        mJMMUserFollow.Call_IsFollow = pIsFollow;
        mJMMUserFollow.Call_UserUUID = pUserUUID;
        mJMMUserFollow.Call_UserUUID_Follow = pUserFollowUUID;
        Tool_App.createJMMSender(mJMMUserFollow)
                .setResultListener(new OnJMMResultListener<JMM_User_Follow>()
                {
                    @Override
                    public void onResult(JMM_User_Follow pJMM)
                    {
                        // Success calls onComplete; failure calls onFailed with RESULT_MASSAGE and
                        // then shows the server's result message as a toast.
                        if (pJMM.isSuccess())
                        {
                            // Both arguments are fixed, with pCheckComplete false and no loading
                            // content, so callers cannot learn anything more from them.
                            pCommunicationComplete.onComplete(false, null);
                        }
                        else
                        {
                            // Create failed
                            pCommunicationComplete.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, null);
                            // Create Result Toast
                            JMProject_AndroidApp.toast(pJMM.Reply_ZZ_ResultMessage);
                        }
                    }
                })
                .start();
    }

    /**
     * Set User Follow Setting Text
     * @param pIsFollow
     */
    public void setUserFollowImg(boolean pIsFollow)
    {
        // The image reflects the state just requested: true sets btn_follow and false sets
        // btn_unfollow.
        if (pIsFollow)
        {
            mIvUserFollow.setImageResource(R.drawable.btn_follow);
        }
        else
        {
            mIvUserFollow.setImageResource(R.drawable.btn_unfollow);
        }
    }

    /**
     * Set User Follow Toast Setting Text
     * @param pIsFollow
     * @param pName
     */
    public void setUserFollowToast(boolean pIsFollow, String pName)
    {
        // A null name suppresses the toast entirely. Otherwise the localized follow or unfollow
        // message is built around the name.
        if(pName != null)
        {
            if (pIsFollow)
            {
                JMProject_AndroidApp.toast(LSA2.My.Channel41.get(pName));
            }
            else
            {
                JMProject_AndroidApp.toast(LSA2.My.Channel42.get(pName));
            }
        }
    }

    /**
     * Set Badges Layout & Image
     * @param pActivity
     * @param pResult
     */
    public void setBadges(MLActivity pActivity, JMVector<E_UserPosting_BadgeType> pResult)
    {
        // pResult must not be null. Entries past index 2 are ignored. Badges from an earlier call
        // are removed first.
        mFLBadgesLayout.removeAllViews();
        for(int i = 0; i < pResult.size(); i ++)
        {
            // Badge image setting (max 3)
            if(i < 3)
            {
                // Set Visible
                mFLBadgesLayout.setVisibility(View.VISIBLE);

                ImageView lIvBadgeImageView = null;

                // Get Drawable
                int lBadgeDrawable = Tool_App.getBadgeDrawable(pResult.get(i));

                // Strip visibility is set on every pass. It is hidden only while no badge has been
                // added yet, so badges already added stay shown. An empty list leaves visibility
                // untouched.
                if(lBadgeDrawable != 0)
                {
                    // A badge type whose drawable id is 0 gets no view, but its index still counts
                    // toward the margin of later badges. For example, if index 1 has no drawable,
                    // the badge at index 2 keeps its margin of two steps and leaves a gap.
                    lIvBadgeImageView = new ImageView(getContext());
                    lIvBadgeImageView.setImageResource(lBadgeDrawable);
                }
                else
                {
                    // No drawable for this badge
                    if(mFLBadgesLayout.getChildCount() == 0)
                        mFLBadgesLayout.setVisibility(View.GONE);
                }

                // add
                if(lIvBadgeImageView != null)
                {
                    // Get Margin
                    int margin = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_badges_left_margin) * i;
                    // Worked example for the margin above: with a left-margin dimension of 10px,
                    // indices 0, 1 and 2 sit at 0, 10 and 20px. The int cast applies to the
                    // dimension before multiplying, so a fraction is dropped only once, not once
                    // per badge.
                    int lBadgeWidthHeight = (int) pActivity.getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_badges_width_height);

                    // WRAP_CONTENT is replaced at once by the fixed width and height below, so
                    // every badge is a square of the badge dimension.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = margin;
                    lp.height = lBadgeWidthHeight;
                    lp.width = lBadgeWidthHeight;
                    lIvBadgeImageView.setLayoutParams(lp);

                    // Add Badge View
                    mFLBadgesLayout.addView(lIvBadgeImageView);
                }
            }
        }
    }

    /**
     * Set Follow Gone
     */
    public void setFollowDisable()
    {
        // GONE also removes the button from layout; setFollowVisibility(VISIBLE) brings it back.
        mIvUserFollow.setVisibility(GONE);
    }
}

/*
 * Turns a reusable card view into a posting item. It inflates a layout the caller picks, keeps its
 * child views in public fields, and offers setters for the thumbnail, title, counts, thumbnail
 * badges, rank badge, encoding state, encoding-failure panel and left profile. createView must run
 * before any setter, because every setter dereferences the cached fields, which stay null until
 * then. The posting-data setters skip null strings, so a reused card keeps the earlier text for
 * those. Profile taps go through OnProfileClickListener, which opens a user channel by UUID.
 * Encoding-failure buttons report the posting UUID to a ChannelCallback.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingBadge;

import userchannel.callback.ChannelCallback;
import app.search.model.SearchTargetType;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * A FrameLayout whose only child is the layout that createView inflates. All setters write into
 * the views found under that child.
 */
public class CommonPostingParentLayout extends FrameLayout
{
    // UI.
    public Context mContext = null; // Context.

    /**
     * Set by createView and added as this FrameLayout's child. Every other view field below is
     * looked up inside it.
     */
    public  View                         mRootLayout              = null; // Root Layout.
    public  ColorTranslateTextView       mTitleTextView           = null; // Posting - Title Textview.
    public  CommonPostingEncodingLayout  mEncodingLayout          = null; // Posting - Encoding Loading.
    public  ImageView                    mThumbnailImageView      = null; // Posting - Thumbnail ImageView.
    public  TextView                     mTimeTextView            = null; // Posting - Time Textview.
    public  ImageView                    mLikeImageView           = null; // Posting - Like Imageview.
    public  TextView                     mLikeTextView            = null; // Posting - Like Textview.
    public  ImageView                    mPlayImageView           = null; // Posting - Play Imageview.
    public  TextView                     mPlayTextView            = null; // Posting - Play Textview.
    public  ImageView                    mDuetImageView           = null; // Posting - Duet Imageview.
    public  TextView                     mDuetTextView            = null; // Posting - Duet Textview.
    public  ImageView                    mRightImageView          = null; // Posting - Right Profile Background Layout Imageview.
    public  View                         mRightVIPBadge           = null; // Posting - Right Profile Badge Layout
    public  ColorTranslateTextView       mRightNicknameTextView   = null; // Posting - Right Profile Nickname Textview.
    public  TextView                     mRightSubTextView        = null; // Posting - Right Profile Sub Textview.
    public  ImageView                    mLeftImageView           = null; // Posting - Left Profile Background Layout ImageView.
    public  View                         mLeftVIPBadge            = null; // Posting - Left Profile Badge Layout
    public  ColorTranslateTextView       mLeftNicknameTextView    = null; // Posting - Left Profile Nickname Textview.
    public  TextView                     mLeftSubTextView         = null; // Posting - Left Profile Sub Textview.
    /**
     * Holds the badge ImageViews that setBadges builds at runtime, at most three at a time. Its
     * visibility is toggled by setBadges and setBadgesVisible.
     */
    public  FrameLayout                  mFlBadgesLayout          = null; // Posting - Thumbnail Badge Layout.
    public  ImageView                    mIvRankBadge             = null; // Posting - Rank Badge ImageView.
    /**
     * Shown only by setEncodingFailure, for the SZZ_Failed and S06_DNAFailed statuses. Its two
     * text views act as buttons.
     */
    public  View                         mEncodingFailureLayout   = null; // Posting - Encoding Failure Layout.
    public  TextView                     mEncodingFailureMessage  = null; // Posting - Encoding Failure Message Textview.
    public  TextView                     mEncodingFailureLeft     = null; // Posting - Encoding Failure Left Textview.
    public  TextView                     mEncodingFailureRight    = null; // Posting - Encoding Failure Right Textview.

    // Constructor.
    public CommonPostingParentLayout(Context p_context) { super(p_context); mContext = p_context; }
    /**
     * As in the one-argument constructor above, this and the next two constructors pass their
     * arguments to FrameLayout and keep the context in mContext. createView later uses mContext
     * for the inflater, and setLeftUserData uses it for the circle crop.
     */
    public CommonPostingParentLayout(Context p_context, AttributeSet p_attrs) { super(p_context, p_attrs); mContext = p_context; }
    public CommonPostingParentLayout(Context p_context, AttributeSet p_attrs, int p_defStyleAttr) { super(p_context, p_attrs, p_defStyleAttr); mContext = p_context; }
    public CommonPostingParentLayout(Context p_context, AttributeSet p_attrs, int p_defStyleAttr, int p_defStyleRes) { super(p_context, p_attrs, p_defStyleAttr, p_defStyleRes); mContext = p_context; }

    /*
     * Create View.
     */
    public void createView(int p_layoutId)
    {
        // Root Layout.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this as parent so the XML layout params resolve against a FrameLayout, but
        // attachToRoot is false. The addView call on the next line is what actually attaches the
        // root; without it the card stays empty.
        mRootLayout = inflater.inflate(p_layoutId, this, false);
        addView(mRootLayout);

        // With no root, no lookup runs and every view field stays null.
        if(mRootLayout == null)
            return;

        // Posting - Title Textview.
        mTitleTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_text_layout_title_textview);

        // Posting - Encoding Loading.
        mEncodingLayout = (CommonPostingEncodingLayout) mRootLayout.findViewById(R.id.listview_item_posting_layout_encoding_layout);

        // Posting - Thumbnail ImageView.
        mThumbnailImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_layout_thumbnail_imageview);

        // Posting - Time Textview.
        mTimeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_time_textview);

        // Posting - Like Imageview.
        mLikeImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_like_imageview);

        // Posting - Like Textview.
        mLikeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_like_textview);

        // Posting - Play Imageview.
        mPlayImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_play_imageview);

        // Posting - Play Textview.
        mPlayTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_play_textview);

        // Posting - Duet Imageview.
        mDuetImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_imageview);

        // Posting - Duet Textview.
        mDuetTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_reaction_layout_duet_textview);

        // Posting - Right Profile Background Layout Imageview.
        mRightImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_layout_profile_imageview);

        // Posting - Right Profile Badge Layout.
        mRightVIPBadge = (View) mRootLayout.findViewById(R.id.listview_item_posting_layout_profile_premium_badge);

        // Posting - Right Profile Nickname Textview.
        mRightNicknameTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_nickname_textview);

        // Posting - Right Profile Sub Textview.
        mRightSubTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_club_textview);

        // Posting - Thumbnail Badge Layout.
        mFlBadgesLayout = (FrameLayout) mRootLayout.findViewById(R.id.listview_item_posting_layout_thumbnail_badges_relativelayout);

        // Posting - Rank Badge ImageView.
        mIvRankBadge = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_layout_rank_badge_imageview);

        // Posting - Left Profile Background Layout ImageView.
        mLeftImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_imageview);

        // Posting - Left Profile Badge Layout.
        mLeftVIPBadge = (View) mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_premium_badge);

        // Posting - Left Profile Nickname Textview.
        mLeftNicknameTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_nickname_textview);

        // Posting - Left Profile Sub Textview.
        mLeftSubTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_club_textview);

        // Posting - Encoding Failure Layout.
        mEncodingFailureLayout = (View) mRootLayout.findViewById(R.id.listview_item_posting_layout_encoding_failure_layout);

        // Posting - Encoding Failure Message Textview.
        mEncodingFailureMessage = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_encoding_failure_message);

        // Posting - Encoding Failure Left Textview.
        mEncodingFailureLeft = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_encoding_failure_cancel);

        // Posting - Encoding Failure Right Textview.
        mEncodingFailureRight = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_encoding_failure_retry);
    }

    /*
     * Set Badges.
     */
    public void setBadges(JMVector<SNUserPostingBadge> p_badges)
    {
        // Clears badge views from any earlier bind first, so a reused card does not stack old and
        // new badges. p_badges must be non-null, since size() is called on it.
        mFlBadgesLayout.removeAllViews();
        ImageView iv = null;

        // Walks the whole vector, but only indices 0 to 2 do anything, so at most three badges
        // appear. An empty vector adds nothing and leaves the layout's visibility as it was.
        for(int i = 0; i < p_badges.size(); i++)
        {
            if(i < 3)
            {
                // Visibility is reset on every examined badge, so the last of the first three
                // decides the final state. For example, with [resolvable, unresolvable], badge 0
                // is added and shown, then index 1 sets the layout GONE, which hides badge 0 too.
                mFlBadgesLayout.setVisibility(View.VISIBLE);

                // A result of 0 is treated as "no drawable for this badge type."
                int r = Tool_App.getBadgeDrawable(p_badges.get(i).mUserPosting_Badge);

                if(r != 0)
                {
                    iv = new ImageView(getContext());
                    iv.setImageResource(r);
                }
                else
                {
                    // Hides the whole badge layout, not just this slot. Clearing iv keeps the
                    // ImageView from the previous index from being added a second time.
                    mFlBadgesLayout.setVisibility(View.GONE);
                    // Do not add the previous badge view a second time.
                    iv = null;
                }

                if(iv != null)
                {
                    // The cast applies to getDimension before the multiplication. So a 12.5px
                    // dimension becomes 12, and slot i=2 sits 24px from the left. An unresolvable
                    // badge still uses up its index, which leaves a gap at that position.
                    int leftMargin = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_badges_left_margin) * i;
                    int bundleWH = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_badges_width_height);

                    FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    // Each badge is a square of the configured size, anchored to the bottom of the
                    // badge layout.
                    params.gravity = Gravity.BOTTOM;
                    params.leftMargin = leftMargin;
                    params.height = bundleWH;
                    params.width = bundleWH;

                    iv.setLayoutParams(params);

                    mFlBadgesLayout.addView(iv);
                }
            }
        }
    }

    /*
     * Set Badges Visible.
     */
    public void setBadgesVisible(boolean p_isVisible)
    {
        // Only toggles the container; the badge views added by setBadges are kept as they are.
        if(!p_isVisible)
            mFlBadgesLayout.setVisibility(View.GONE);
        else
            mFlBadgesLayout.setVisibility(View.VISIBLE);
    }

    /*
     * Set Duet Host Posting Data.
     */
    public void setDuetHostPostingData(String p_thumb, String p_title, String p_time, String p_duet, String p_like, String p_play, boolean p_isEncodingSuccess)
    {
        // While encoding is still running, the loading layout animates and the thumbnail goes
        // INVISIBLE rather than GONE, so it keeps its space.
        if(!p_isEncodingSuccess)
        {
            // Show Encoding.
            mEncodingLayout.setVisibility(View.VISIBLE);
            mEncodingLayout.startLoading();

            mThumbnailImageView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Stops the loading animation before hiding its layout, so it does not keep running
            // out of sight.
            mEncodingLayout.stopLoading();
            mEncodingLayout.setVisibility(View.GONE);
            mThumbnailImageView.setVisibility(View.VISIBLE);

            // A null thumbnail URL leaves whatever image the view already had.
            if(p_thumb != null)
            {
                int width = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_width);
                int height = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_height);

                // The request size comes from dimension resources, so the image is loaded at the
                // card's fixed thumbnail size.
                Manager_Glide.getInstance().loadUrlWithoutAnimation(mThumbnailImageView, p_thumb, width, height);
            }
        }

        // Each null argument leaves the earlier text in place, which matters when a card is
        // rebound for another posting.
        if(p_title != null)
            mTitleTextView.setText(p_title);

        if(p_time != null)
        {
            // Made visible on every non-null time because setEncodingFailure sets it INVISIBLE for
            // failed postings; this setter never hides it.
            mTimeTextView.setVisibility(VISIBLE);
            mTimeTextView.setText(p_time);
        }

        // Only the host variant writes the duet count; setDuetPostingData leaves mDuetTextView
        // untouched.
        if(p_duet != null)
            mDuetTextView.setText(p_duet);

        if(p_like != null)
            mLikeTextView.setText(p_like);

        if(p_play != null)
            mPlayTextView.setText(p_play);
    }

    /*
     * Set Duet Posting Data.
     */
    public void setDuetPostingData(String p_thumb,
                                   String p_title,
                                   String p_time,
                                   String p_like,
                                   String p_play,
                                   boolean p_isEncodingSuccess)
    {
        // Same steps as setDuetHostPostingData except for the duet count. A false flag shows the
        // loading layout and hides the thumbnail while keeping its space.
        if(!p_isEncodingSuccess)
        {
            // Show Encoding.
            mEncodingLayout.setVisibility(View.VISIBLE);
            mEncodingLayout.startLoading();

            mThumbnailImageView.setVisibility(View.INVISIBLE);
        }
        else
        {
            mEncodingLayout.stopLoading();
            mEncodingLayout.setVisibility(View.GONE);
            mThumbnailImageView.setVisibility(View.VISIBLE);

            // As in the host variant, a null URL skips the Glide load and keeps the previous
            // image.
            if(p_thumb != null)
            {
                int width = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_width);
                int height = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_height);

                Manager_Glide.getInstance().loadUrlWithoutAnimation(mThumbnailImageView, p_thumb, width, height);
            }
        }

        if(p_title != null)
            mTitleTextView.setText(p_title);

        // Re-shows the time view that setEncodingFailure may have made INVISIBLE.
        if(p_time != null)
        {
            mTimeTextView.setVisibility(VISIBLE);
            mTimeTextView.setText(p_time);
        }

        if(p_like != null)
            mLikeTextView.setText(p_like);

        if(p_play != null)
            mPlayTextView.setText(p_play);
    }

    /*
     * Set Encoding Failure.
     *
     * P_POSTING : Posting Data.
     * P_LISTENER : Click Listener.
     */
    public void setEncodingFailure(SNUserPosting p_posting, ChannelCallback p_listener)
    {
        // A null posting only hides the panel. Button listeners from an earlier bind stay
        // attached, but their panel is GONE.
        if(p_posting == null)
        {
            mEncodingFailureLayout.setVisibility(GONE);
            return;
        }

        // Only SZZ_Failed and S06_DNAFailed show the panel. Both cases stop the encoding animation
        // and show the thumbnail, so this must run after the posting-data setter; otherwise a
        // later call with a false encoding flag brings the loading view back.
        switch(p_posting.mUserPosting_Status)
        {
            case SZZ_Failed:
                mEncodingFailureLayout.setVisibility(VISIBLE);
                // The panel itself gets no click handler; only the two text views below respond.
                mEncodingFailureLayout.setOnClickListener(null);

                mEncodingFailureMessage.setText(LSA2.Contest.Apply47.get());
                mEncodingLayout.stopLoading();
                mEncodingLayout.setVisibility(GONE);
                mThumbnailImageView.setVisibility(VISIBLE);
                // The time view is hidden but keeps its space. Only the posting-data setters show
                // it again.
                mTimeTextView.setVisibility(View.INVISIBLE);
                mEncodingFailureLeft.setVisibility(View.VISIBLE);
                mEncodingFailureRight.setVisibility(View.VISIBLE);
                // Contest postings get an LSA2 label on the left button; the others get the
                // Contest_Apply50 string resource.
                if(p_posting.mIsContest)
                    mEncodingFailureLeft.setText(LSA2.Contest.Apply48.get());
                else
                    mEncodingFailureLeft.setText(getResources().getString(R.string.Contest_Apply50));
                mEncodingFailureRight.setText(LSA2.Contest.Apply49.get());
                // The UUID and callback are copied into finals for the anonymous listeners. A
                // switch body is one scope, so the other case has to use different names (uuid,
                // callback).
                final long postingUUID = p_posting.mUserPostingUUID.mUUID;
                final ChannelCallback listener = p_listener;

                // Left Listener.
                mEncodingFailureLeft.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // p_posting is captured as well, so mIsContest is read when the click
                        // happens, not when the card is bound. A null callback makes the button do
                        // nothing.
                        if(listener != null)
                            listener.onLoadMore(postingUUID, p_posting.mIsContest);
                    }
                });

                // Right Listener.
                mEncodingFailureRight.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(listener != null)
                        {
                            // The listener starts its list's loading indicator and deletes the
                            // posting by its UUID.
                            listener.onDelete(postingUUID);
                        }
                    }
                });

                break;
            // Shows a single button on the right, labelled with the same Contest_Apply50 string as
            // the non-contest left button above. Like that button, it calls onLoadMore.
            case S06_DNAFailed:
                mEncodingFailureLayout.setVisibility(VISIBLE);
                mEncodingFailureLayout.setOnClickListener(null);

                mEncodingFailureMessage.setText(getResources().getString(R.string.illegal_recording_identified));
                mEncodingLayout.stopLoading();
                mEncodingLayout.setVisibility(GONE);
                mThumbnailImageView.setVisibility(VISIBLE);
                mTimeTextView.setVisibility(View.INVISIBLE);

                // The left button goes INVISIBLE instead of GONE, so its space stays reserved and
                // the right button keeps its position.
                mEncodingFailureLeft.setVisibility(View.INVISIBLE);
                mEncodingFailureRight.setVisibility(View.VISIBLE);
                mEncodingFailureRight.setText(getResources().getString(R.string.Contest_Apply50));

                final long uuid = p_posting.mUserPostingUUID.mUUID;
                final ChannelCallback callback = p_listener;

                // Left Listener.
                mEncodingFailureLeft.setOnClickListener(null);

                // Right Listener.
                mEncodingFailureRight.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Passes the posting UUID and contest flag, the same arguments the
                        // SZZ_Failed left button sends.
                        if(callback != null)
                            callback.onLoadMore(uuid, p_posting.mIsContest);
                    }
                });

                break;
            // Any other status hides the panel. Its text and button handlers from earlier binds
            // are left as they were.
            default:
                mEncodingFailureLayout.setVisibility(View.GONE);
                break;
        }


    }

    /*
     * Set Left Translate Text.
     *
     * P_SEARCHTARGETTYPE : Search Target Type.
     * P_KEYWORD : Keyword String.
     */
    public void setLeftTranslateText(SearchTargetType p_searchTargetType, String p_keyword)
    {
        // A null keyword changes nothing. Any target type other than the three checked below also
        // changes nothing.
        if(p_keyword == null)
            return;

        // Song and OnlyPostingPart searches highlight the keyword in the title.
        if(p_searchTargetType == SearchTargetType.Song ||
                p_searchTargetType == SearchTargetType.OnlyPostingPart)
        {
            Tool_App.setTranslateHighlights(mTitleTextView, p_keyword);
        }

        // A NickName search highlights the keyword in both the right and the left nickname views.
        if(p_searchTargetType == SearchTargetType.NickName)
        {
            Tool_App.setTranslateHighlights(mRightNicknameTextView, p_keyword);
        }

        if(p_searchTargetType == SearchTargetType.NickName)
        {
            Tool_App.setTranslateHighlights(mLeftNicknameTextView, p_keyword);
        }
    }

    /*
     * Set Left User Data.
     *
     * P_USER : User Data.
     */
    public void setLeftUserData(SNUser p_user)
    {
        // The VIP badge is hidden first so a reused card does not keep the previous user's badge;
        // it is shown again only for a VIP user below.
        mLeftVIPBadge.setVisibility(View.GONE);

        // A null user or a status other than O1_Joined shows the default image and the LSA2
        // placeholder nickname. The method clears the click listeners and returns.
        if(p_user == null || p_user.mUserStatusType != E_UserStatusType.O1_Joined)
        {
            mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            mLeftNicknameTextView.setText(LSA2.Common.Dialog19.get());
            mLeftSubTextView.setVisibility(View.GONE);
            mLeftImageView.setOnClickListener(null);
            mLeftVIPBadge.setOnClickListener(null);
            mLeftNicknameTextView.setOnClickListener(null);
            mLeftSubTextView.setOnClickListener(null);
            return;
        }

        // Falls back to the default image when there is no image key, no CloudFront URL, or the
        // user is flagged as using the default profile image. Only a real custom image is fetched.
        if(p_user.mS3Key_Image == null ||
                p_user.mS3Key_Image.mCloudFrontUrl == null)
        {
            mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
        }
        else
        {
            if(p_user.mIsDefaultProfileImg)
            {
                mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            }
            else
            {
                int widthSize = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_profile_layout_profile_imageview_width);
                int heightSize = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_profile_layout_profile_imageview_height);

                // Loads the profile image from its CloudFront URL, sized from dimension resources
                // and cropped to a circle.
                Manager_Glide.getInstance().loadProfileThumb(mLeftImageView, p_user.mS3Key_Image.mCloudFrontUrl, widthSize, heightSize, new CropCircleTransformation(mContext));
            }
        }

        if(Manager_User.isVipUser(p_user))
        {
            mLeftVIPBadge.setVisibility(View.VISIBLE);
        }

        // A null nickname keeps the earlier text on the view.
        if(p_user.mNickName != null)
            mLeftNicknameTextView.setText(p_user.mNickName);

        // p_user.mClub is dereferenced without a null check, so it must be set. The club line
        // shows only for a non-empty name and is GONE otherwise.
        if(p_user.mClub.mClubName != null && p_user.mClub.mClubName.length() > 0)
        {
            mLeftSubTextView.setVisibility(View.VISIBLE);
            mLeftSubTextView.setText(p_user.mClub.mClubName);
        }
        else
        {
            mLeftSubTextView.setVisibility(View.GONE);
        }

        // One listener instance is shared by the image, badge, nickname and club views, so a tap
        // on any of them opens the same user's channel.
        OnProfileClickListener p = new OnProfileClickListener(p_user.mUserUUID);
        mLeftImageView.setOnClickListener(p);
        mLeftVIPBadge.setOnClickListener(p);
        mLeftNicknameTextView.setOnClickListener(p);
        mLeftSubTextView.setOnClickListener(p);
    }

    /*
     * Set Rank Badge.
     *
     * P_RANKNUMBER : Rank Number.
     * P_ISWEEKLY : Weekly or Monthly
     */
    public void setRankBadge(int p_rankNumber, boolean p_isWeekly)
    {
        // Ranks are zero-based: 0, 1 and 2 map to the _01, _02 and _03 drawables of the weekly or
        // monthly set. Any other value, such as 3 or -1, ends with the badge GONE, after it was
        // briefly set VISIBLE.
        if(p_isWeekly)
        {
            mIvRankBadge.setVisibility(View.VISIBLE);

            if(p_rankNumber == 0)
                mIvRankBadge.setImageResource(R.drawable.badge_weekly_winner_01);
            else if(p_rankNumber == 1)
                mIvRankBadge.setImageResource(R.drawable.badge_weekly_winner_02);
            else if(p_rankNumber == 2)
                mIvRankBadge.setImageResource(R.drawable.badge_weekly_winner_03);
            else
                mIvRankBadge.setVisibility(View.GONE);
        }
        else
        {
            mIvRankBadge.setVisibility(View.VISIBLE);

            if(p_rankNumber == 0)
                mIvRankBadge.setImageResource(R.drawable.badge_monthly_winner_01);
            else if(p_rankNumber == 1)
                mIvRankBadge.setImageResource(R.drawable.badge_monthly_winner_02);
            else if(p_rankNumber == 2)
                mIvRankBadge.setImageResource(R.drawable.badge_monthly_winner_03);
            else
                mIvRankBadge.setVisibility(View.GONE);
        }
    }

    /*
     * Set Left User Data.
     *
     * P_USER : User Data.
     * P_CLICKLISTENER : Click Listener.
     */
    public void setLeftUserData(SNUser p_user, OnClickListener p_clickListener)
    {
        // Same flow as the one-argument setLeftUserData. The only difference is that the profile
        // listener also carries p_clickListener.
        mLeftVIPBadge.setVisibility(View.GONE);

        // A missing or non-joined user shows the default image and the LSA2 placeholder nickname,
        // clears all four click listeners and returns, so p_clickListener is never attached.
        if(p_user == null || p_user.mUserStatusType != E_UserStatusType.O1_Joined)
        {
            mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            mLeftNicknameTextView.setText(LSA2.Common.Dialog19.get());
            mLeftSubTextView.setVisibility(View.GONE);
            mLeftImageView.setOnClickListener(null);
            mLeftVIPBadge.setOnClickListener(null);
            mLeftNicknameTextView.setOnClickListener(null);
            mLeftSubTextView.setOnClickListener(null);
            return;
        }

        if(p_user.mS3Key_Image == null ||
                p_user.mS3Key_Image.mCloudFrontUrl == null)
        {
            mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
        }
        else
        {
            if(p_user.mIsDefaultProfileImg)
            {
                mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            }
            else
            {
                int widthSize = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_profile_layout_profile_imageview_width);
                int heightSize = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_profile_layout_profile_imageview_height);

                Manager_Glide.getInstance().loadProfileThumb(mLeftImageView, p_user.mS3Key_Image.mCloudFrontUrl, widthSize, heightSize, new CropCircleTransformation(mContext));
            }
        }

        if(Manager_User.isVipUser(p_user))
        {
            mLeftVIPBadge.setVisibility(View.VISIBLE);
        }

        // As in the one-argument version, a null nickname leaves the earlier text in place.
        if(p_user.mNickName != null)
            mLeftNicknameTextView.setText(p_user.mNickName);

        if(p_user.mClub.mClubName != null && p_user.mClub.mClubName.length() > 0)
        {
            mLeftSubTextView.setVisibility(View.VISIBLE);
            mLeftSubTextView.setText(p_user.mClub.mClubName);
        }
        else
        {
            mLeftSubTextView.setVisibility(View.GONE);
        }

        // The caller's listener runs inside OnProfileClickListener, just before the user channel
        // opens.
        OnProfileClickListener p = new OnProfileClickListener(p_user.mUserUUID, p_clickListener);
        mLeftImageView.setOnClickListener(p);
        mLeftVIPBadge.setOnClickListener(p);
        mLeftNicknameTextView.setOnClickListener(p);
        mLeftSubTextView.setOnClickListener(p);
    }

    /* ################################################################################################################
     * Click Listener.
     * ################################################################################################################ */
    public class OnProfileClickListener implements View.OnClickListener
    {
        /**
         * A value of 0 means no user; onClick then does nothing at all.
         */
        public long mUserUUID = 0L;

        /**
         * Optional. It is null when the one-argument constructor is used.
         */
        public View.OnClickListener mUserListener = null;

        public OnProfileClickListener(long p_userUUID)
        {
            mUserUUID = p_userUUID;
        }

        public OnProfileClickListener(long p_userUUID, View.OnClickListener p_userListener)
        {
            mUserUUID = p_userUUID;
            mUserListener = p_userListener;
        }

        @Override
        public void onClick(View v)
        {
            // With a zero UUID, neither the caller's listener nor the channel opening runs.
            if(mUserUUID != 0L)
            {
                if(mUserListener != null)
                {
                    // The caller's listener gets the tapped view and runs before openUserChannel,
                    // so its effects come first.
                    mUserListener.onClick(v);
                }

                // Opens the user's channel by UUID; the true flag is passed to openUserChannel as
                // is.
                UserChannelParent.openUserChannel(mUserUUID, true);
            }
        }
    }
}

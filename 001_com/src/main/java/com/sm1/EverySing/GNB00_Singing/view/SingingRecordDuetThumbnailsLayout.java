/*
 * Shows two circular profile thumbnails for a duet recording, one per part (A and B), each in a
 * small and a big version, and switches between them as the lyrics move between parts. setPartA
 * and setPartB fill the images and ring colours for each part. When the signed-in user's UUID
 * matches and the user is not signed up to the duet, they also record which part is the user's in
 * mMyPart. doPart and endAllPart then read mMyPart to decide which layouts to show, hide, dim or
 * raise. So the part setters must run before any switching; until mMyPart is set, every switching
 * call changes nothing.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sm1.EverySing.Common.view.CommonCircleImageView;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.structure.E_DuetLyricsPart;
import com.sm1.EverySing.lib.structure.E_DuetPart;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;

public class SingingRecordDuetThumbnailsLayout extends FrameLayout
{
    // ---------------------------------------------------------------------------------------------------------------------------------
    private SNSong mSong = null;

    /**
     * Small thumbnail per part: a container, the profile image and a coloured ring drawn around
     * it. The B group below mirrors this one.
     */
    private FrameLayout mLayoutPartA = null;
    private CommonUserCircleImageView mProfileImageViewPartA = null;
    private CommonCircleImageView mRingImageViewPartA = null;

    private FrameLayout mLayoutPartB = null;
    private CommonUserCircleImageView mProfileImageViewPartB = null;
    private CommonCircleImageView mRingImageViewPartB = null;

    /**
     * Big versions of the same thumbnails, shown while a part is being sung. Only the
     * not-signed-up branches of setPartA and setPartB fill them.
     */
    private FrameLayout mLayoutBigPartA = null;
    private CommonUserCircleImageView mProfileImageViewBigPartA = null;
    private CommonCircleImageView mRingImageViewBigPartA = null;

    private FrameLayout mLayoutBigPartB = null;
    private CommonUserCircleImageView mProfileImageViewBigPartB = null;
    private CommonCircleImageView mRingImageViewBigPartB = null;

    /**
     * The part the signed-in user sings, set only in the not-signed-up branch of setPartA or
     * setPartB when the UUIDs match. If both calls match, the later call wins. While null,
     * doMyPart, doPartnerPart, doTogether and endAllPart leave every layout as it is.
     */
    private E_DuetPart mMyPart = null;

    // ---------------------------------------------------------------------------------------------------------------------------------
    public SingingRecordDuetThumbnailsLayout(Context context, SNSong song)
    {
        super(context);

        mSong = song;

        initView();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    private void initView()
    {
        // Wrap-content so the view takes the size of the inflated thumbnail layout.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Inflated with attachToRoot false and added explicitly, so the inflated root keeps its
        // own layout params inside this FrameLayout.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_record_duet_thumbnail_layout, this, false);
        addView(view);

        // Part A, B
        mLayoutPartA = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_a);
        mProfileImageViewPartA = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_a_profile_imageview);
        mRingImageViewPartA = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_a_ring_imageview);

        mLayoutPartB = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_b);
        mProfileImageViewPartB = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_b_profile_imageview);
        mRingImageViewPartB = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_b_ring_imageview);

        // Together Part A, B
        mLayoutBigPartA = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_a);
        mProfileImageViewBigPartA = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_a_profile_imageview);
        mRingImageViewBigPartA = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_a_ring_imageview);

        mLayoutBigPartB = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_b);
        mProfileImageViewBigPartB = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_b_profile_imageview);
        mRingImageViewBigPartB = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_b_ring_imageview);
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    public void setPartA(SNUser user, boolean isUserSignedUp)
    {
        // Signed-up case: only the small thumbnail is filled and its ring is hidden. The big views
        // and mMyPart are left untouched, so the part-switching methods later do nothing.
        if(isUserSignedUp)
        {
            if(user != null)
            {
                // For the signed-in user, the locally held profile image file is shown instead of
                // the image referenced by the SNUser.
                if(user.mUserUUID == Manager_User.getUserUUID())
                {
                    mProfileImageViewPartA.setUserProfileImage(Manager_User.getUserProfileImageFile());
                }
                else
                {
                    mProfileImageViewPartA.setUserProfileImage(user);
                }

                mRingImageViewPartA.setVisibility(View.INVISIBLE);
            }
            else
            {
                // No user for this part yet: the default profile drawable is shown without a ring.
                mProfileImageViewPartA.setImageResource(R.drawable.thumb_default_proflie_01);

                mRingImageViewPartA.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            // Not-signed-up case: both the small and the big thumbnail are filled. The rings stay
            // visible and are tinted by whose part it is.
            if(user != null)
            {
                if(user.mUserUUID == Manager_User.getUserUUID())
                {
                    mProfileImageViewPartA.setUserProfileImage(Manager_User.getUserProfileImageFile());
                    mProfileImageViewBigPartA.setUserProfileImage(Manager_User.getUserProfileImageFile());

                    // The user's own part gets the song's part colour on both rings, and this part
                    // is remembered as mMyPart.
                    mRingImageViewPartA.setImageColor(Tool_App.getPartColor(mSong, E_DuetPart.A, true));
                    mRingImageViewBigPartA.setImageColor(Tool_App.getPartColor(mSong, E_DuetPart.A, true));

                    mMyPart = E_DuetPart.A;
                }
                else
                {
                    mProfileImageViewPartA.setUserProfileImage(user);
                    mProfileImageViewBigPartA.setUserProfileImage(user);

                    // A partner gets fixed colours instead: the base colour on the small ring and
                    // the overlap colour on the big ring.
                    mRingImageViewPartA.setImageColor(Tool_App.getColor(this.getContext(), R.color.common_lyrics_duet_other_base_color));
                    mRingImageViewBigPartA.setImageColor(Tool_App.getColor(this.getContext(), R.color.common_lyrics_duet_other_overlap_color));

                }
            }
            else
            {
                // With no user, both sizes show the default drawable and both rings are hidden.
                mProfileImageViewPartA.setImageResource(R.drawable.thumb_default_proflie_01);
                mProfileImageViewBigPartA.setImageResource(R.drawable.thumb_default_proflie_01);

                mRingImageViewPartA.setVisibility(View.INVISIBLE);
                mRingImageViewBigPartA.setVisibility(View.INVISIBLE);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    public void setPartB(SNUser user, boolean isUserSignedUp)
    {
        // Same branches as setPartA, applied to the part B views and colours, setting mMyPart to B
        // when the user matches.
        if(isUserSignedUp)
        {
            if(user != null)
            {
                if(user.mUserUUID == Manager_User.getUserUUID())
                {
                    mProfileImageViewPartB.setUserProfileImage(Manager_User.getUserProfileImageFile());
                }
                else
                {
                    mProfileImageViewPartB.setUserProfileImage(user);
                }

                mRingImageViewPartB.setVisibility(View.INVISIBLE);

            }
            else
            {
                mProfileImageViewPartB.setImageResource(R.drawable.thumb_default_proflie_01);
                mRingImageViewPartB.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            if(user != null)
            {
                if(user.mUserUUID == Manager_User.getUserUUID())
                {
                    mProfileImageViewPartB.setUserProfileImage(Manager_User.getUserProfileImageFile());
                    mProfileImageViewBigPartB.setUserProfileImage(Manager_User.getUserProfileImageFile());

                    mRingImageViewPartB.setImageColor(Tool_App.getPartColor(mSong, E_DuetPart.B, true));
                    mRingImageViewBigPartB.setImageColor(Tool_App.getPartColor(mSong, E_DuetPart.B, true));

                    mMyPart = E_DuetPart.B;
                }
                else
                {
                    mProfileImageViewPartB.setUserProfileImage(user);
                    mProfileImageViewBigPartB.setUserProfileImage(user);

                    mRingImageViewPartB.setImageColor(Tool_App.getColor(this.getContext(), R.color.common_lyrics_duet_other_base_color));
                    mRingImageViewBigPartB.setImageColor(Tool_App.getColor(this.getContext(), R.color.common_lyrics_duet_other_overlap_color));
                }
            }
            else
            {
                mProfileImageViewPartB.setImageResource(R.drawable.thumb_default_proflie_01);
                mProfileImageViewBigPartB.setImageResource(R.drawable.thumb_default_proflie_01);

                mRingImageViewPartB.setVisibility(View.INVISIBLE);
                mRingImageViewBigPartB.setVisibility(View.INVISIBLE);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    public void doPart(E_DuetLyricsPart duetPart)
    {
        // Any other E_DuetLyricsPart value, or null, changes nothing.
        if(duetPart == E_DuetLyricsPart.Partner)
        {
            doPartnerPart();
        }
        else if(duetPart == E_DuetLyricsPart.My)
        {
            doMyPart();
        }
        else if(duetPart == E_DuetLyricsPart.Together)
        {
            doTogether();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    private void doMyPart()
    {
        // When the user sings A, the big A thumbnail replaces the small one, the big B is hidden
        // and the small B is dimmed to 0.4. The hidden small A is reset to full alpha so it
        // reappears undimmed in endAllPart.
        if(mMyPart == E_DuetPart.A)
        {
            // partA, partB
            mLayoutBigPartB.setVisibility(INVISIBLE);

            mLayoutPartA.setVisibility(INVISIBLE);
            mLayoutBigPartA.setVisibility(VISIBLE);
            mLayoutPartA.setAlpha(1.0f);
            mLayoutPartB.setVisibility(VISIBLE);
            mLayoutPartB.setAlpha(0.4f);
        }
        else if(mMyPart == E_DuetPart.B)
        {
            // partA, partB
            mLayoutBigPartA.setVisibility(INVISIBLE);

            mLayoutPartB.setVisibility(INVISIBLE);
            mLayoutBigPartB.setVisibility(VISIBLE);
            mLayoutPartB.setAlpha(1.0f);
            mLayoutPartA.setVisibility(VISIBLE);
            mLayoutPartA.setAlpha(0.4f);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    private void doPartnerPart()
    {
        // Mirror of doMyPart: the partner of a B singer is A, so B here gives the same layout as A
        // in doMyPart, and the other way round.
        if(mMyPart == E_DuetPart.B)
        {
            // partA, partB
            mLayoutBigPartB.setVisibility(INVISIBLE);

            mLayoutPartA.setVisibility(INVISIBLE);
            mLayoutBigPartA.setVisibility(VISIBLE);
            mLayoutPartA.setAlpha(1.0f);
            mLayoutPartB.setVisibility(VISIBLE);
            mLayoutPartB.setAlpha(0.4f);
        }
        else if(mMyPart == E_DuetPart.A)
        {
            // partA, partB
            mLayoutBigPartA.setVisibility(INVISIBLE);

            mLayoutPartB.setVisibility(INVISIBLE);
            mLayoutBigPartB.setVisibility(VISIBLE);
            mLayoutPartB.setAlpha(1.0f);
            mLayoutPartA.setVisibility(VISIBLE);
            mLayoutPartA.setAlpha(0.4f);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    private void doTogether()
    {
        // Both big thumbnails are shown and overlap. The user's own one is raised so it is drawn
        // above the partner's.
        if(mMyPart == E_DuetPart.A)
        {
            mLayoutBigPartA.bringToFront();
        }
        else if(mMyPart == E_DuetPart.B)
        {
            mLayoutBigPartB.bringToFront();
        }
        else
        {
            // No own part known, so nothing is switched.
            return;
        }

        // Both small views are hidden at full alpha, clearing any 0.4 dimming left by a previous
        // solo part.
        mLayoutPartA.setVisibility(INVISIBLE);
        mLayoutBigPartA.setVisibility(VISIBLE);
        mLayoutPartA.setAlpha(1.0f);
        mLayoutPartB.setVisibility(INVISIBLE);
        mLayoutBigPartB.setVisibility(VISIBLE);
        mLayoutPartB.setAlpha(1.0f);
    }
    // ---------------------------------------------------------------------------------------------------------------------------------
    public void endAllPart()
    {
        // Returns before touching anything when no own part was set, matching the switching
        // methods.
        if(mMyPart == null)
        {
            return;
        }

        // Returns to the resting state: big thumbnails hidden, both small ones visible at full
        // opacity.
        mLayoutBigPartA.setVisibility(INVISIBLE);
        mLayoutPartA.setVisibility(VISIBLE);
        mLayoutPartB.setAlpha(1.0f);
        mLayoutBigPartB.setVisibility(INVISIBLE);
        mLayoutPartB.setVisibility(VISIBLE);
        mLayoutPartA.setAlpha(1.0f);
    }
}

/*
 * Stacks a fixed number of user rows vertically, each inflated from the same row layout. Each row
 * holds a profile image, a badge, a nickname, a club name and a part-and-description line. The row
 * count is fixed at construction, and initView keeps each row's views in parallel arrays indexed
 * by row. setUsers then fills row i from the i-th user, part and description, and makes each
 * profile image open that user's channel when tapped.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;

public class PostingUsersLayout extends LinearLayout
{
    private View[] mRootView = null;
    private CommonUserCircleImageView[] mProfileImageView = null;
    private ImageView[] mVipImageView = null;
    /**
     * Holds each badge view's drawable from the inflated layout so it can be restored after an
     * admin badge has replaced it.
     */
    private Drawable[] mVipDefaultDrawable = null;
    private TextView[] mNicknameTextView = null;
    private TextView[] mClubNameTextView = null;
    private PartAndDescriptionTextView[] mDescriptionTextView = null;

    /**
     * Row count, fixed at construction; it sizes every array and is the exact user count setUsers
     * accepts.
     */
    private final int USER_COUNT;

    public PostingUsersLayout(Context context, int userCount)
    {
        super(context);

        USER_COUNT = userCount;

        initView();
    }

    private void initView()
    {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding((int)getResources().getDimension(R.dimen.common_left_right_padding), 0, (int)getResources().getDimension(R.dimen.common_left_right_padding), 0);
        setBackgroundColor(Tool_App.getColor(getContext(), R.color.pale_lavender));

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.mRootView = new View[USER_COUNT];
        this.mProfileImageView = new CommonUserCircleImageView[USER_COUNT];
        this.mVipImageView = new ImageView[USER_COUNT];
        this.mVipDefaultDrawable = new Drawable[USER_COUNT];
        this.mNicknameTextView = new TextView[USER_COUNT];
        this.mClubNameTextView = new TextView[USER_COUNT];
        this.mDescriptionTextView = new PartAndDescriptionTextView[USER_COUNT];

        for (int i = 0; i < USER_COUNT; i++)
        {
            View rootView = layoutInflater.inflate(R.layout.posting_user_info_layout, this, false);
            addView(rootView);

            this.mRootView[i] = rootView;
            this.mProfileImageView[i] = ((CommonUserCircleImageView) rootView.findViewById(R.id.posting_user_info_layout_profile_imageview));
            this.mVipImageView[i] = ((ImageView) rootView.findViewById(R.id.posting_user_info_layout_vip_imageview));
            // Captured before any user is shown, so it holds the layout's own badge image.
            this.mVipDefaultDrawable[i] = this.mVipImageView[i].getDrawable();
            this.mNicknameTextView[i] = ((TextView) rootView.findViewById(R.id.posting_user_info_layout_nickname_textview));
            this.mClubNameTextView[i] = ((TextView) rootView.findViewById(R.id.posting_user_info_layout_club_textview));
            this.mDescriptionTextView[i] = ((PartAndDescriptionTextView) rootView.findViewById(R.id.posting_user_info_layout_description_textview));
        }
    }

    public void setUsers(SNUser[] arrSNUser, String[] part, String[] description)
    {
        // A null array, or one of another length, is ignored entirely and leaves all rows as they
        // were. The part and description arrays must hold at least USER_COUNT entries.
        if(arrSNUser == null || arrSNUser.length != USER_COUNT)
            return;

        for (int i = 0; i < USER_COUNT; i++)
        {
            final SNUser lUser = arrSNUser[i];

            // Only joined users get their profile, badge and nickname shown. Any other status gets
            // a reset image, no badge and a localized placeholder nickname.
            if (lUser.mUserStatusType == E_UserStatusType.O1_Joined)
            {
                this.mProfileImageView[i].setUserProfileImage(lUser);

                // Restores the default badge first, since an earlier admin user on this row may
                // have left the official badge image in place.
                this.mVipImageView[i].setImageDrawable(this.mVipDefaultDrawable[i]);
                if (Manager_User.isVipUser(arrSNUser[i]))
                    this.mVipImageView[i].setVisibility(View.VISIBLE);
                else
                    this.mVipImageView[i].setVisibility(View.GONE);

                // Checked after the VIP test, so an admin shows the official badge even when not a
                // VIP.
                if (arrSNUser[i].mUserStarType == E_UserStarType.Admin)
                {
                    this.mVipImageView[i].setVisibility(View.VISIBLE);
                    this.mVipImageView[i].setImageResource(R.drawable.badge_official_03);
                }

                this.mNicknameTextView[i].setText(lUser.mNickName);
            }
            else
            {
                this.mProfileImageView[i].resetImageView();
                this.mVipImageView[i].setVisibility(View.GONE);
                this.mNicknameTextView[i].setText(LSA2.Contest.Posting22.get());
            }

            if (arrSNUser[i].mClub != null)
            {
                this.mClubNameTextView[i].setVisibility(View.VISIBLE);

                // A club whose name is null or only whitespace hides the label, just as a missing
                // club does.
                if (arrSNUser[i].mClub.mClubName != null && lUser.mClub.mClubName.trim().length() != 0)
                    this.mClubNameTextView[i].setText(lUser.mClub.mClubName);
                else
                    this.mClubNameTextView[i].setVisibility(View.GONE);
            }
            else
                this.mClubNameTextView[i].setVisibility(View.GONE);

            // The line is hidden only when both part and description are null or blank. Otherwise
            // a present part gets a trailing space: part "Vocal" with a null description gives
            // "Vocal ", and a null part with "Solo" gives "Solo".
            if ((part[i] == null || part[i].trim().length() == 0) && (description[i] == null || description[i].trim().length() == 0))
                this.mDescriptionTextView[i].setVisibility(View.GONE);
            else
            {
                this.mDescriptionTextView[i].setText((part[i] == null ? "" : part[i] + " ") + (description[i] == null ? "" : description[i]));
                this.mDescriptionTextView[i].setVisibility(View.VISIBLE);
            }

            if(this.mProfileImageView[i] != null)
            {
                this.mProfileImageView[i].setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Uses the UUID of the user captured for this row, whatever that user's
                        // status.
                        UserChannelParent.openUserChannel(lUser.mUserUUID, true);
                    }
                });
            }
        }
    }

}

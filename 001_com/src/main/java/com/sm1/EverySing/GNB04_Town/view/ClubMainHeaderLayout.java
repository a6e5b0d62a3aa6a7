/*
 * Shows a club's main-screen header. Any constructor inflates club_main_header_layout and looks up
 * its views once. setData then fills the cover image, emblem, name, rank, level, member count,
 * description, creation date, leader nickname and lock icon from an SNClub. The caller attaches
 * click handlers for the member, rank, level and lock areas, and for a title-bar text button,
 * through setters that rely on those views already being found. destroy passes teardown on to the
 * title bar.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticImageView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNUser_ClubLeader;

public class ClubMainHeaderLayout extends FrameLayout
{
    /**
     * Kept so setData can resolve level drawables by name through this context's resources and
     * package name.
     */
    private Context mContext = null;
    private TitleBarLayout mTitleBarLayout = null;
    private TextView mClubNameTextView = null;
    private ListViewItemElasticImageView mClubCoverImageView = null;

    private CommonEmblemCircleImageView mEmblemImageView = null;

    /**
     * Shown only for ranks 1 to 3.
     */
    private ImageView mRankImageView = null;
    /**
     * Fixed label next to the rank number. Its text is set once in initView; the number itself
     * goes in mRankTextView.
     */
    private TextView mTvRankText = null;
    private RelativeLayout mRankLayout = null;
    private TextView mRankTextView = null;

    private RelativeLayout mLevelLayout = null;
    private ImageView mLevelImageView = null;
    private TextView mLevelTextView = null;

    private RelativeLayout mMemberLayout = null;
    private TextView mMemberTextView = null;
    private TextView mCommentTextView = null;
    private TextView mDateTextView = null;
    private TextView mClubMasterNicknameTextView = null;

    /**
     * Shows the lock or unlock icon chosen in setData; setPublickClickListener attaches its click
     * handler.
     */
    private ImageView mIvClubPublic = null;


    public ClubMainHeaderLayout(Context context)
    {
        super(context);
        this.mContext = context;

        initView();
    }

    public ClubMainHeaderLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;

        initView();
    }

    public ClubMainHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initView();
    }

    public ClubMainHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;

        initView();
    }

    private void initView()
    {
        LayoutInflater linflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and added with addView further down, so the layout's
        // own parameters are applied against this FrameLayout.
        View view = linflater.inflate(R.layout.club_main_header_layout, this, false);

        mTitleBarLayout = view.findViewById(R.id.club_main_titleBar);
        // The setters chain on the title bar: an empty title, type BACK and style TRANSLATE, with
        // the bg_star_title background set next.
        mTitleBarLayout.setTitleText("").setTitleType(TitleBarLayout.TITLE_TYPE.BACK).setTitleStyle(TitleBarLayout.TITLE_STYLE.TRANSLATE);
        mTitleBarLayout.setBackgroundResource(R.drawable.bg_star_title);
        mClubCoverImageView = view.findViewById(R.id.club_main_header_layout_background_imageview);
        mIvClubPublic = view.findViewById(R.id.club_main_public_imageview);
        mClubNameTextView = view.findViewById(R.id.club_main_header_layout_club_name_textview);

        mEmblemImageView = view.findViewById(R.id.club_main_header_layout_emblem_imageview);

        mRankImageView = view.findViewById(R.id.club_main_header_layout_rank_imageview);
        mTvRankText = view.findViewById(R.id.club_main_header_layout_rank_textview);
        mRankLayout = view.findViewById(R.id.club_main_header_layout_rank_relative);
        mRankTextView = view.findViewById(R.id.club_main_header_layout_rank_number_textview);

        mLevelLayout = view.findViewById(R.id.club_main_header_layout_level_relative);
        mLevelImageView = view.findViewById(R.id.club_main_header_layout_level_imageview);
        mLevelTextView = view.findViewById(R.id.club_main_header_layout_level_textview);

        mMemberLayout = view.findViewById(R.id.club_main_header_layout_member_layout);
        mMemberTextView = view.findViewById(R.id.club_main_header_layout_member_textview);
        mCommentTextView = view.findViewById(R.id.club_main_header_layout_comment_textview);
        mDateTextView = view.findViewById(R.id.club_main_header_layout_date_textview);
        mClubMasterNicknameTextView = view.findViewById(R.id.club_main_header_layout_nickname_textview);

        addView(view);

        // The rank label is set here once and setData never changes it.
        mTvRankText.setText(LSA2.Home.Club4.get());
    }


    public void setMemberLayoutClickListener(View.OnClickListener pOnClickListener)
    {
        mMemberLayout.setOnClickListener(pOnClickListener);
    }

    public void setRankLayoutClickListener(View.OnClickListener pOnClickListener)
    {
        mRankLayout.setOnClickListener(pOnClickListener);
    }

    public void setLevelLayoutClickListener(View.OnClickListener pOnClickListener)
    {
        mLevelLayout.setOnClickListener(pOnClickListener);
    }

    public void setTitleBarText(String pText, View.OnClickListener pOnClickListener)
    {
        // Old buttons are removed first, so calling this again replaces the text button instead of
        // adding a second one.
        mTitleBarLayout.removeButtons();
        mTitleBarLayout.addTextButton(pText, pOnClickListener);
    }

    public void destroy()
    {
        if(mTitleBarLayout != null)
            mTitleBarLayout.destroy();
    }

    /**
     * Every field is filled only when its value is present or non-zero. A missing value leaves
     * that view showing whatever it showed before, so reusing the header for another club can keep
     * stale text.
     */
    public void setData(final SNClub pClub, boolean pIsPublic)
    {
        // A null club leaves every view untouched.
        if(pClub != null)
        {
            mEmblemImageView.setClubEmblemImage(pClub);
            final SNUser_ClubLeader lLeader = pClub.mUser_Leader;

            if(pClub.mClubName != null)
                mClubNameTextView.setText(pClub.mClubName);

            // The cover is requested at full display width and the fixed header dimen height.
            int width = Tool_App.getDisplayWidth();
            int height = (int) getContext().getResources().getDimension(R.dimen.club_main_header_layout_background_imageview_height);

            // A default cover, or a missing CloudFront URL, sets a transparent drawable, which
            // also clears any image loaded earlier.
            if(pClub.mIsDefaultCoverImg == false && pClub.mS3Key_CoverImage.mCloudFrontUrl != null)
                Manager_Glide.getInstance().setImage(mClubCoverImageView, pClub.mS3Key_CoverImage.mCloudFrontUrl, width, height);
            else
                mClubCoverImageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Rank 0 leaves the rank views as they were. For example, rank 2 shows the icon and
            // "2" in ft21 colour, while rank 7 hides the icon with INVISIBLE, which keeps its
            // space, and shows "7" in ft23.
            if(pClub.mClubRanking != 0)
            {
                if(pClub.mClubRanking < 4)
                {
                    mRankImageView.setVisibility(VISIBLE);
                    mRankTextView.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_ft21));
                }
                else
                {
                    mRankImageView.setVisibility(INVISIBLE);
                    mRankTextView.setTextColor(Tool_App.getColor(getContext(), R.color.font_common_ft23));
                }
                mRankTextView.setText(String.valueOf(pClub.mClubRanking));
            }

            // Builds 25 drawable ids, row by row, from names of the form
            // ic_level_club{i+1}_0{j+1}. For i=1 and j=2 that gives "ic_level_club2_03" at index
            // 7. getIdentifier returns 0 for a name it cannot find. The table is rebuilt on every
            // setData call.
            int[] lLevelIcons = new int[25];
            for(int i = 0; i < 5; i++)
            {
                String lLevelName = "ic_level_club" + String.valueOf(i + 1) + "_0";
                for(int j = 0; j < 5; j++)
                    lLevelIcons[i*5 + j] = mContext.getResources().getIdentifier(lLevelName + String.valueOf(j + 1), "drawable", mContext.getPackageName());
            }

            // Level 0 leaves the level views untouched. Otherwise the icon is taken at index
            // level-1 and the text groups levels in fives. For example, level 7 uses index 6,
            // which is "ic_level_club2_02", and shows "LV 2".
            if(pClub.mClubLevel != 0)
            {
                mLevelImageView.setImageResource(lLevelIcons[pClub.mClubLevel - 1]);
                if(pClub.mClubLevel <= 5)
                    mLevelTextView.setText("LV 1");
                else if(6 <= pClub.mClubLevel && pClub.mClubLevel <= 10)
                    mLevelTextView.setText("LV 2");
                else if(11 <= pClub.mClubLevel && pClub.mClubLevel <= 15)
                    mLevelTextView.setText("LV 3");
                else if(16 <= pClub.mClubLevel && pClub.mClubLevel <= 20)
                    mLevelTextView.setText("LV 4");
                else if(21 <= pClub.mClubLevel && pClub.mClubLevel <= 25)
                    mLevelTextView.setText("LV 5");
            }

            // A zero member count leaves the previous text in place.
            if(pClub.mClubMemberNumber != 0)
                mMemberTextView.setText(String.valueOf(pClub.mClubMemberNumber));

            if(pClub.mClubDescription != null)
                mCommentTextView.setText(pClub.mClubDescription);

            if(pClub.mDateTime_Created != null)
                mDateTextView.setText(Tool_App.getJMDateSlashFormat(pClub.mDateTime_Created));

            if(lLeader != null)
                mClubMasterNicknameTextView.setText(lLeader.mNickName);


            // pIsPublic picks between the unlock and lock icons.
            if(pIsPublic == true)
                mIvClubPublic.setImageResource(R.drawable.ic_unlock);
            else
                mIvClubPublic.setImageResource(R.drawable.ic_lock);

            // A new listener replaces the old one on each setData call and captures this call's
            // club and leader. The analytics event is sent on every click, but the user channel
            // opens only when a leader exists.
            mClubMasterNicknameTextView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Manager_FAnalytics.sendEvent("channel_club_btn_leader", String.valueOf(pClub.mClubUUID));
                    if(lLeader != null)
                        UserChannelParent.openUserChannel(lLeader.mUserUUID, true);
                }
            });


        }
    }

    public void setPublickClickListener(OnClickListener pOnClickListener)
    {
        // A null listener is ignored, so any listener set earlier stays.
        if(pOnClickListener != null)
        {
            mIvClubPublic.setOnClickListener(pOnClickListener);
        }
    }
}

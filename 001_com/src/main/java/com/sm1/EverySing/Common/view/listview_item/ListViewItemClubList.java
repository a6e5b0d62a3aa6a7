/*
 * Binds one club row from an inflated layout showing the club's emblem, name, member count, level,
 * description, a lock icon and an optional rank. createView inflates the layout and caches its
 * child views, and setData must come after it to fill them. The level number picks one of 25 icons
 * and is shown as one of five tiers. Tapping the row runs the caller's optional listener and then
 * opens the club's main screen.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;
import com.cyrerio.everysing.server.structure.SNClub;

import app.core.ContentStack;

public class ListViewItemClubList extends CMListItemViewParent<ListViewItemClubList.ListViewItem_Club_Data, FrameLayout> {
    public ListViewItemClubList() {
        super();
    }


    /**
     * Row payload. aRanking is set only by the (club, useRank, rank) constructor, so the other
     * constructors leave it at 0. With aUseRank true that displays as "00".
     */
    public static class ListViewItem_Club_Data extends JMStructure {
        public SNClub aSNClub = null;
        public boolean aUseRank = false;
        public int aRanking = 0;
        public View.OnClickListener aListener = null;

        public ListViewItem_Club_Data() {
            super();
        }

        public ListViewItem_Club_Data(final SNClub pSNClub, final boolean pUseRank) {
            super();
            aSNClub = pSNClub;
            aUseRank = pUseRank;
        }

        public ListViewItem_Club_Data(final SNClub pSNClub, final boolean pUseRank, final View.OnClickListener pListener) {
            super();
            aSNClub = pSNClub;
            aUseRank = pUseRank;
            aListener = pListener;
        }

        public ListViewItem_Club_Data(final SNClub pSNClub, final boolean pUseRank, final int pRank) {
            super();
            aSNClub = pSNClub;
            aUseRank = pUseRank;
            aRanking = pRank;
        }
    }

    public View mRootLayout = null;
    public View mIvClubImageRightMargin = null;
    public CommonEmblemCircleImageView mIvClubImage = null;
    public ColorTranslateTextView mTvClubName = null;
    public ImageView mIvLock = null;
    public TextView mTvClubMember = null;
    public TextView mTvClubRank = null;
    public TextView mTvClubLevel = null;
    public TextView mTvClubComment = null;
    public ImageView mIvClubLevel = null;

    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        LayoutInflater aLayoutInflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added to the FrameLayout explicitly. All the find calls
        // below look inside this root.
        mRootLayout = aLayoutInflater.inflate(R.layout.listview_item_club_layout, getView(), false);

        getView().addView(mRootLayout);

        mIvClubImage = (CommonEmblemCircleImageView) mRootLayout.findViewById(R.id.listview_item_club_layout_club_imageview);
        mIvClubImageRightMargin = mRootLayout.findViewById(R.id.listview_item_club_layout_club_right_margin_view);
        mTvClubName = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_club_layout_clubname_textview);
        mTvClubMember = (TextView) mRootLayout.findViewById(R.id.listview_item_club_layout_clubmember_textview);
        mTvClubLevel = (TextView) mRootLayout.findViewById(R.id.listview_item_club_layout_clublevel_textview);
        mTvClubComment = (TextView) mRootLayout.findViewById(R.id.listview_item_club_layout_clubcomment_textview);
        mTvClubRank = (TextView) mRootLayout.findViewById(R.id.listview_item_club_layout_club_rank_textview);
        mIvLock = (ImageView) mRootLayout.findViewById(R.id.listview_item_club_layout_lock_imageview);
        mIvClubLevel = (ImageView) mRootLayout.findViewById(R.id.listview_item_club_layout_clublevel_imageview);
    }

    @Override
    public Class<ListViewItem_Club_Data> getDataClass() {
        return ListViewItem_Club_Data.class;
    }

    @Override
    public void setData(final ListViewItem_Club_Data pData) {
        // Nothing is updated when the data or its club is null, so the row keeps its earlier
        // contents.
        if (pData != null) {
            if (pData.aSNClub != null) {
                if (pData.aSNClub.mClubName != null) {
                        // The club name is parsed as HTML, so markup in it is rendered rather than
                        // shown as text.
                        mTvClubName.setText(Html.fromHtml(pData.aSNClub.mClubName));
                }

                if (String.valueOf(pData.aSNClub.mClubMemberNumber) != null) {
                    mTvClubMember.setText(String.valueOf(pData.aSNClub.mClubMemberNumber));
				}

                if (String.valueOf(pData.aSNClub.mClubLevel) != null) {
                    // The raw level number is written first. For levels 1 to 25 it is overwritten
                    // below with tier text, while level 0 keeps showing "0".
                    mTvClubLevel.setText(String.valueOf(pData.aSNClub.mClubLevel));
                }

                // When ranked, the spacer to the right of the emblem is hidden and the rank text
                // takes that space. Unranked rows show the spacer and hide the rank.
                if (pData.aUseRank) {
					mIvClubImageRightMargin.setVisibility(View.GONE);
					setRank(pData.aRanking);
				} else {
					mIvClubImageRightMargin.setVisibility(View.VISIBLE);
					mTvClubRank.setVisibility(View.GONE);
				}
				setTvClubComment(pData.aSNClub.mClubDescription);

                if(pData.aSNClub != null) {
                    mIvClubImage.setClubEmblemImage(pData.aSNClub);
                }
                if(pData.aSNClub.mSearchResultText != null) {
                    // Applied after the HTML name is set, so the highlight works on the text
                    // already in the view.
                    Tool_App.setTranslateHighlights(mTvClubName, pData.aSNClub.mSearchResultText);
                }

                mRootLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The caller's listener runs first. The club screen then always opens,
						// whether or not a listener was given.
						if (pData.aListener != null) {
                            pData.aListener.onClick(v);
						}
                        ContentStack.openContent(new ClubMain(pData.aSNClub.mClubUUID));
					}
				});
                //상시 오픈인지 비밀번호 입력인지 체크
                if(pData.aSNClub.mClubType == E_ClubType.Permission)
                    mIvLock.setVisibility(View.VISIBLE);
                else
                    mIvLock.setVisibility(View.GONE);

                //클럽 레벨 아이콘 처리
                int [] aClubLevelIcon = {R.drawable.ic_level_club1_01, R.drawable.ic_level_club1_02, R.drawable.ic_level_club1_03, R.drawable.ic_level_club1_04, R.drawable.ic_level_club1_05
                ,R.drawable.ic_level_club2_01, R.drawable.ic_level_club2_02, R.drawable.ic_level_club2_03, R.drawable.ic_level_club2_04, R.drawable.ic_level_club2_05
                ,R.drawable.ic_level_club3_01, R.drawable.ic_level_club3_02, R.drawable.ic_level_club3_03, R.drawable.ic_level_club3_04, R.drawable.ic_level_club3_05
                ,R.drawable.ic_level_club4_01, R.drawable.ic_level_club4_02, R.drawable.ic_level_club4_03, R.drawable.ic_level_club4_04, R.drawable.ic_level_club4_05
                ,R.drawable.ic_level_club5_01, R.drawable.ic_level_club5_02, R.drawable.ic_level_club5_03, R.drawable.ic_level_club5_04, R.drawable.ic_level_club5_05};
                // Levels 1 to 25 map to the icon at index level-1, and five consecutive levels
                // share a tier. For example, level 7 uses index 6, the second icon of the club2
                // group, and shows "LV 2".
                int aClubLevel = pData.aSNClub.mClubLevel;

                // Level 0 leaves the icon as it was and skips the tier text.
                if(aClubLevel != 0) {
                    mIvClubLevel.setImageResource(aClubLevelIcon[aClubLevel - 1]);

                    if(aClubLevel <= 5) {
                        mTvClubLevel.setText("LV 1");
                    }
                    else if(6 <= aClubLevel && aClubLevel <= 10) {
                        mTvClubLevel.setText("LV 2");
                    }
                    else if(11 <= aClubLevel && aClubLevel <= 15) {
                        mTvClubLevel.setText("LV 3");
                    }
                    else if(16 <= aClubLevel && aClubLevel <= 20) {
                        mTvClubLevel.setText("LV 4");
                    }
                    else if(21 <= aClubLevel && aClubLevel <= 25) {
                        mTvClubLevel.setText("LV 5");
                    }
                }

				mTvClubName.requestLayout();
				mRootLayout.requestLayout();
			}
		}
	}

	private void setRank(final int pRank) {
		// Ranks 1 to 3 get the fm33 colour and higher ranks get fm30. "%02d" pads to two digits,
		// so rank 3 shows "03" and rank 12 shows "12".
		if (pRank > 3) {
			mTvClubRank.setTextColor(Tool_App.getCompatColor(getMLActivity(), R.color.font_common_fm30));
		} else {
			mTvClubRank.setTextColor(Tool_App.getCompatColor(getMLActivity(), R.color.font_common_fm33));
		}
		mTvClubRank.setText(String.format("%02d", pRank));
		mTvClubRank.setVisibility(View.VISIBLE);
	}

	private void setTvClubComment(final String pComment) {
		// A null description hides the comment view entirely, so it takes no space. An empty
		// string is still shown as visible.
		if (pComment != null) {
			mTvClubComment.setVisibility(View.VISIBLE);
			mTvClubComment.setText(pComment);
		} else {
			mTvClubComment.setVisibility(View.GONE);
		}
		mTvClubComment.requestLayout();
	}
}

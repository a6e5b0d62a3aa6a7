/*
 * Builds the header row of a club screen. createView nests a ClubMainHeaderLayout in a
 * ListViewItemElasticFrameLayout, and setData fills it from the viewed club, the user's joined
 * club and the user's pending join request. setData also stores clubUUID, clubName and
 * joinRequired, so createView must run before setData, and showJoinConfirmDialog shows a real club
 * name only after setData. The static dialog methods build DialogBasic popups whose button
 * listeners receive this item. A ClubInfoPresenter is needed both for cancelling join requests and
 * for setData, which does nothing while the presenter is null.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticFrameLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import app.network.callback.LoadingCallback;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;
import com.cyrerio.everysing.server.structure.SNUser_ClubLeader;

import app.town.feed.ClubLeaderClickListener;
import app.town.feed.ClubMainHeaderLayout;
import app.town.listener.ClubApplyClick;
import app.town.listener.ClubDescriptionClick;
import app.town.listener.ClubHeaderRefreshClickListener;
import app.town.listener.ClubInformationClick;
import app.town.listener.ClubJoinAcceptClickListener;
import app.town.listener.ClubJoinRequestClickListener;
import app.town.listener.ClubJoinRequestDialogClickListener;
import app.town.listener.ClubLeaveClickListener;
import app.town.listener.ClubLevelClick;
import app.town.listener.ClubMainHeaderActionClickListener;
import app.town.listener.ClubManageClick;
import app.town.listener.ClubMemberListClick;
import app.town.listener.ClubRankingClick;
import app.town.listener.ClubTopRankClick;
import app.town.listener.DialogCancelClickListener;
import app.town.listener.DialogDismissClickListener;
import app.town.listener.LoginStartClickListener;

public class ListViewItemClubMainHeader extends CMListItemViewParent implements MLContent.OnMLContentStateListener {

	/**
	 * The object setData casts its argument to. The three-argument constructor fills all fields
	 * and the no-argument one leaves them null. setData dereferences aSNClubInfo and
	 * aSNClubJoinRequest.mClub with no check, and also aSNClubJoined when the user is logged in,
	 * so none of them may be null. "No joined club" and "no request" are told apart by a UUID of 0
	 * or less.
	 */
	public static class ListViewItem_ClubMainHeader_Data extends JMStructure {

		public SNClub aSNClubInfo = null;
        public SNClub aSNClubJoined = null;
        public SNClubJoinRequest aSNClubJoinRequest = null;

        public ListViewItem_ClubMainHeader_Data(SNClub aSNClubInfo, SNClub aSNClubJoined, SNClubJoinRequest aSNClubJoinRequest) {
            this.aSNClubInfo = aSNClubInfo;
            this.aSNClubJoined = aSNClubJoined;
            this.aSNClubJoinRequest = aSNClubJoinRequest;
        }

        public ListViewItem_ClubMainHeader_Data() {
            super();
        }

    }

	/**
	 * Null until createView runs; setData writes every header value and listener into it.
	 */
	public ClubMainHeaderLayout headerView = null;
    /**
     * Stays null with the no-argument constructor; setData then skips all work, and
     * removeJoinRequest and the cancel and leave dialogs would throw NullPointerException on it.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;
    /**
     * Set by setData from the viewed club's mClubUUID; 0 until then.
     */
    public long clubUUID = 0;
    /**
     * setData sets this to false only for E_ClubType.Permission and to true for every other club
     * type.
     */
    public boolean joinRequired = false;
    /**
     * Taken from the pending join request's club, not from the viewed club, and used as the body
     * text argument in showJoinConfirmDialog.
     */
    public String clubName = null;


    public ListViewItemClubMainHeader(ClubInfoPresenter aClubInfoPresenter) {
        this.aClubInfoPresenter = aClubInfoPresenter;
    }

	public ListViewItemClubMainHeader() {
		super();
	}

    /**
     * Cancels the user's pending request to join this club; on success a toast confirms it and the
     * club screens refresh.
     */
    public void removeJoinRequest(long requestUUID) {
        // The request goes through the presenter, so aClubInfoPresenter must be non-null. Only
        // onComplete is overridden here.
        aClubInfoPresenter.cancelJoinRequest(requestUUID, new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMore, MLContent_Loading loading) {
                JMProject_AndroidApp.toast(LSA2.Town.Club37.get());
                // This class's own onRefreshContents is empty, so this row does not redraw itself
                // in response to this code.
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
            }
        });
    }

    //DialogShow
    public static void showInfoDialog(final ListViewItemClubMainHeader listViewItemClubMainHeader) {
        final DialogBasic aDialog = new DialogBasic(listViewItemClubMainHeader.getMLContent());
        aDialog.setContentType(DialogBasic.ContentType.TEXT);
        aDialog.titleView.setText(LSA2.Town.Club35.get());
        aDialog.setContentHtml(LSA2.Town.Club42.get());
        aDialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);

        aDialog.submitButton.setText(LSA2.Common.Dialog5.get());
        if (null != aDialog.submitButton) {
            aDialog.submitButton.setOnClickListener(new DialogDismissClickListener(listViewItemClubMainHeader, aDialog));
        }

        aDialog.show();
    }

    /**
     * Identical to showInfoDialog except that the body is Club36 instead of Club42.
     */
    public static void showWarningDialog(final ListViewItemClubMainHeader listViewItemClubMainHeader) {
        final DialogBasic aDialog = new DialogBasic(listViewItemClubMainHeader.getMLContent());
        aDialog.setContentType(DialogBasic.ContentType.TEXT);
        aDialog.titleView.setText(LSA2.Town.Club35.get());
        aDialog.setContentHtml(LSA2.Town.Club36.get());
        aDialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);

        aDialog.submitButton.setText(LSA2.Common.Dialog5.get());
        if (null != aDialog.submitButton) {
            aDialog.submitButton.setOnClickListener(new DialogDismissClickListener(listViewItemClubMainHeader, aDialog));
        }

        aDialog.show();
    }

    /**
     * Reads the presenter's club name, so aClubInfoPresenter and its club must be set. The cancel
     * button gets DialogDismissClickListener and the submit button gets ClubApplyClick.
     */
    public static void showCancelRequestDialog(final ListViewItemClubMainHeader listViewItemClubMainHeader) {
        final DialogBasic aDialog = new DialogBasic(listViewItemClubMainHeader.getMLContent());
        aDialog.titleView.setText(LSA2.Town.Club31.get());
        aDialog.setContentHtml(LSA2.Town.Club32.get(listViewItemClubMainHeader.aClubInfoPresenter.club.mClubName));
        aDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

        aDialog.cancelButton.setText(LSA2.Common.Dialog7.get());
        if (null != aDialog.cancelButton) {
            aDialog.cancelButton.setOnClickListener(new DialogDismissClickListener(listViewItemClubMainHeader, aDialog));
        }

        aDialog.submitButton.setText(LSA2.Common.Dialog5.get());
        if (null != aDialog.submitButton) {
            aDialog.submitButton.setOnClickListener(new ClubApplyClick(listViewItemClubMainHeader, aDialog));
        }

        aDialog.show();
    }

    /**
     * Same title and body as showCancelRequestDialog. Only the listeners differ:
     * DialogDismissClickListener on cancel, ClubDescriptionClick on submit.
     */
    public static void showLeaveDialog(final ListViewItemClubMainHeader listViewItemClubMainHeader) {
        final DialogBasic aDialog = new DialogBasic(listViewItemClubMainHeader.getMLContent());
        aDialog.titleView.setText(LSA2.Town.Club31.get());
        aDialog.setContentHtml(LSA2.Town.Club32.get(listViewItemClubMainHeader.aClubInfoPresenter.club.mClubName));
        aDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

        aDialog.cancelButton.setText(LSA2.Common.Dialog7.get());
        if (null != aDialog.cancelButton) {
            aDialog.cancelButton.setOnClickListener(new DialogDismissClickListener(listViewItemClubMainHeader, aDialog));
        }

        aDialog.submitButton.setText(LSA2.Common.Dialog5.get());
        if (null != aDialog.submitButton) {
            aDialog.submitButton.setOnClickListener(new ClubDescriptionClick(listViewItemClubMainHeader, aDialog));
        }

        aDialog.show();
    }

    /**
     * The clubUUID parameter shadows the field, so the value passed here goes to
     * ClubJoinAcceptClickListener, not the one setData stored. The body text uses the clubName
     * field, which is null until setData has run.
     */
    public final void showJoinConfirmDialog(long clubUUID) {

        DialogBasic joinConfirmDialog = new DialogBasic(getMLContent());
        joinConfirmDialog.setContentType(DialogBasic.ContentType.TEXT);
        joinConfirmDialog.titleView.setText(LSA2.Town.Club33.get());
        joinConfirmDialog.setContentHtml(LSA2.Town.Club41.get(clubName));
        joinConfirmDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

        joinConfirmDialog.submitButton.setText(LSA2.Town.Club27.get());
        if (null != joinConfirmDialog.submitButton) {
            joinConfirmDialog.submitButton.setOnClickListener(new ClubJoinAcceptClickListener(this, clubUUID, joinConfirmDialog));
        }

        joinConfirmDialog.cancelButton.setText(LSA2.Common.Dialog7.get());
        if (null != joinConfirmDialog.cancelButton) {
            // The cancel side uses DialogCancelClickListener here, while the static dialogs use
            // DialogDismissClickListener.
            joinConfirmDialog.cancelButton.setOnClickListener(new DialogCancelClickListener(this, joinConfirmDialog));
        }

        joinConfirmDialog.show();
    }


	@Override
	public void createView() {

		// The root becomes this item's view first. AbsListView.LayoutParams are needed because the
		// row is a child of a list-type adapter view.
		ListViewItemElasticFrameLayout rootView = new ListViewItemElasticFrameLayout(getMLActivity());
		setView(rootView);
		rootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));

		// headerView is the root's only child and the target of everything setData writes.
		headerView = new ClubMainHeaderLayout(getMLActivity());
		rootView.addView(headerView);

	}

	@Override
	public Class<ListViewItem_ClubMainHeader_Data> getDataClass() {
		return ListViewItem_ClubMainHeader_Data.class;
	}

	@Override
	public void setData(Object data) {
		// Unchecked cast; getDataClass names the type callers must pass.
		ListViewItem_ClubMainHeader_Data dataItem = (ListViewItem_ClubMainHeader_Data) data;

		if (null != aClubInfoPresenter) {
            final SNClub aSNClubInfo = dataItem.aSNClubInfo;
            SNClub aSNClubJoined = dataItem.aSNClubJoined;
            SNClubJoinRequest aSNClubJoinRequest = dataItem.aSNClubJoinRequest;
            // Read without a null check, so a join request object with a club must be present even
            // when the user has no request.
            clubName = aSNClubJoinRequest.mClub.mClubName;
            clubUUID = aSNClubInfo.mClubUUID;

            // In this method the flag only selects the public/lock icon further down.
            if (E_ClubType.Permission == aSNClubInfo.mClubType) {
                joinRequired = false;
            } else {
                joinRequired = true;
            }

            headerView.setPublickClickListener(new ClubMainHeaderActionClickListener(this));
            headerView.setMemberLayoutClickListener(new ClubMemberListClick(this, aSNClubInfo));

            // Ranks above 3 get ClubRankingClick; ranks 1 to 3 and an unranked 0 get
            // ClubTopRankClick. For example, rank 4 gives ClubRankingClick and rank 2 gives
            // ClubTopRankClick.
            if (aSNClubInfo.mClubRanking > 3 ) {
                headerView.setRankLayoutClickListener(new ClubRankingClick(this, aSNClubInfo));
            } else {
                headerView.setRankLayoutClickListener(new ClubTopRankClick(this, aSNClubInfo));
            }

            headerView.setLevelLayoutClickListener(new ClubLevelClick(this, aSNClubInfo));


            //Club Info 정보 셋업
            final ClubMainHeaderLayout aHeaderView = headerView;
            final SNClub aClubInfo = aSNClubInfo;
            final SNUser_ClubLeader aLeader = aSNClubInfo.mUser_Leader;
            final boolean isJoinRequired = joinRequired;

            // 단체 이미지
            {
                aHeaderView.emblemImage.setClubEmblemImage(aClubInfo);
            }
            // 단체 명
            {
                // Here and in the blocks below, a null or zero source leaves whatever text the
                // view already had, because nothing clears it.
                if (null != aClubInfo.mClubName) {
                    aHeaderView.nameText.setText(aClubInfo.mClubName);
                }
            }

            // 백그라운드
            {
                // The cover is requested at full display width and the header's background
                // dimension height, so Glide loads it at the size it is drawn.
                int displayWidth = Tool_App.getDisplayWidth();
                int backgroundHeight = (int) aHeaderView.getContext().getResources()
                        .getDimension(R.dimen.club_main_header_layout_background_imageview_height);
                // mS3Key_CoverImage is dereferenced only for non-default covers. A default cover
                // or a null URL falls back to a fully transparent ColorDrawable.
                if (!aClubInfo.mIsDefaultCoverImg && null != aClubInfo.mS3Key_CoverImage.mCloudFrontUrl) {
                    Manager_Glide.getInstance().loadUrlSized(aHeaderView.backgroundImage, aClubInfo.mS3Key_CoverImage.mCloudFrontUrl, displayWidth, backgroundHeight);
                } else {
                    aHeaderView.backgroundImage.setImageDrawable(new ColorDrawable(0));
                }
            }

            // 순위
            {
                // Rank 0 leaves the rank views untouched. Ranks 1 to 3 show the rank image with
                // color ft21. Rank 4 and above make the image INVISIBLE, which keeps its space,
                // and use ft23. For example, rank 5 shows "5" in ft23 with no image.
                if (0 != aClubInfo.mClubRanking) {
                    if (aClubInfo.mClubRanking < 4) {
                        aHeaderView.rankImage.setVisibility(View.VISIBLE);
                        aHeaderView.rankNumber.setTextColor(Tool_App.getColor(aHeaderView.getContext(), R.color.font_common_ft21));
                    } else {
                        aHeaderView.rankImage.setVisibility(View.INVISIBLE);
                        aHeaderView.rankNumber.setTextColor(Tool_App.getColor(aHeaderView.getContext(), R.color.font_common_ft23));
                    }
                    aHeaderView.rankNumber.setText(String.valueOf(aClubInfo.mClubRanking));
                }
            }

            // Twenty-five icons in five groups of five, one for each club level from 1 to 25,
            // indexed by level minus 1.
            final int configLevelIcon[] =
                    {
                            R.drawable.ic_level_club1_01, R.drawable.ic_level_club1_02, R.drawable.ic_level_club1_03, R.drawable.ic_level_club1_04, R.drawable.ic_level_club1_05,
                            R.drawable.ic_level_club2_01, R.drawable.ic_level_club2_02, R.drawable.ic_level_club2_03, R.drawable.ic_level_club2_04, R.drawable.ic_level_club2_05,
                            R.drawable.ic_level_club3_01, R.drawable.ic_level_club3_02, R.drawable.ic_level_club3_03, R.drawable.ic_level_club3_04, R.drawable.ic_level_club3_05,
                            R.drawable.ic_level_club4_01, R.drawable.ic_level_club4_02, R.drawable.ic_level_club4_03, R.drawable.ic_level_club4_04, R.drawable.ic_level_club4_05,
                            R.drawable.ic_level_club5_01, R.drawable.ic_level_club5_02, R.drawable.ic_level_club5_03, R.drawable.ic_level_club5_04, R.drawable.ic_level_club5_05
                    };

            // 레벨
            {
                if (0 != aClubInfo.mClubLevel) {
                    // mClubLevel must be from 1 to 25 here. 0 is skipped above, and any other
                    // value falls outside the 25-entry array. Each group of five shares one label:
                    // level 7 uses index 6 (ic_level_club2_02) and the text "LV 2".
                    aHeaderView.levelImage.setImageResource(configLevelIcon[aClubInfo.mClubLevel - 1]);
                    if (aClubInfo.mClubLevel <= 5) {
                        aHeaderView.levelText.setText("LV 1");
                    } else if (6 <= aClubInfo.mClubLevel && aClubInfo.mClubLevel <= 10) {
                        aHeaderView.levelText.setText("LV 2");
                    } else if (11 <= aClubInfo.mClubLevel && aClubInfo.mClubLevel <= 15) {
                        aHeaderView.levelText.setText("LV 3");
                    } else if (16 <= aClubInfo.mClubLevel && aClubInfo.mClubLevel <= 20) {
                        aHeaderView.levelText.setText("LV 4");
                    } else if (21 <= aClubInfo.mClubLevel && aClubInfo.mClubLevel <= 25) {
                        aHeaderView.levelText.setText("LV 5");
                    }
                }
            }

            // 멤버
            {
                // A count of 0 leaves the member text unchanged instead of showing "0".
                if (0 != aClubInfo.mClubMemberNumber) {
                    aHeaderView.memberText.setText(String.valueOf(aClubInfo.mClubMemberNumber));
                }
            }

            // 소개 글
            {
                if (null != aClubInfo.mClubDescription) {
                    aHeaderView.commentText.setText(aClubInfo.mClubDescription);
                }
            }

            // 등록일
            {
                if (null != aClubInfo.mDateTime_Created) {
                    aHeaderView.dateText.setText(Tool_App.formatYearMonthDay(aClubInfo.mDateTime_Created));
                }
            }

            // 그룹장 이름
            {
                if (null != aLeader) {
                    aHeaderView.nicknameText.setText(aLeader.mNickName);
                }
            }

            // 공개단체, 승인단체
            {
                // joinRequired true, meaning any non-Permission club, shows ic_unlock; Permission
                // clubs show ic_lock.
                if (isJoinRequired) {
                    aHeaderView.publicImage.setImageResource(R.drawable.ic_unlock);
                } else {
                    aHeaderView.publicImage.setImageResource(R.drawable.ic_lock);
                }
            }

            // Leader 클릭
            {
                // aLeader may be null here; it is passed to ClubLeaderClickListener unchanged.
                aHeaderView.nicknameText.setOnClickListener(new ClubLeaderClickListener(aHeaderView, aClubInfo, aLeader));
            }

            //Club Header Button
            if (Manager_Login.isLoggedIn()) {
                // A joined UUID of 0 or less means the user has no joined club.
                if (0 < aSNClubJoined.mClubUUID) {
                    if (aSNClubInfo.mClubUUID == aSNClubJoined.mClubUUID) {
                        // Only the viewed club's leader gets Club7 with ClubManageClick; other
                        // members of this club get Club6 with ClubInformationClick.
                        if (null != aLeader && Manager_User.getUserUUID() == aLeader.mUserUUID) {
                            headerView.addTitleButton(LSA2.Town.Club7.get(), new ClubManageClick(this));
                        } else {
                            headerView.addTitleButton(LSA2.Town.Club6.get(), new ClubInformationClick(this));
                        }
                    } else {
                        // The user belongs to a different club: the label is Club4 with
                        // ClubLeaveClickListener.
                        headerView.addTitleButton(LSA2.Town.Club4.get(), new ClubLeaveClickListener(this));
                    }
                } else {
                    // No joined club: a request to this club shows Club5 with the request dialog
                    // listener. A request to another club, or no request at all (UUID 0 or less),
                    // shows Club4 with a different listener.
                    if (0 < aSNClubJoinRequest.mClub.mClubUUID) {
                        if (aSNClubInfo.mClubUUID == aSNClubJoinRequest.mClub.mClubUUID) {
                            headerView.addTitleButton(LSA2.Town.Club5.get(), new ClubJoinRequestDialogClickListener(this, aSNClubJoinRequest));
                        } else {
                            headerView.addTitleButton(LSA2.Town.Club4.get(), new ClubJoinRequestClickListener(this, aSNClubJoinRequest, aSNClubInfo));
                        }
                    } else {
                        headerView.addTitleButton(LSA2.Town.Club4.get(), new ClubHeaderRefreshClickListener(this));
                    }
                }
            } else {
                // Logged-out users get the same Club4 label, paired with LoginStartClickListener.
                headerView.addTitleButton(LSA2.Town.Club4.get(), new LoginStartClickListener(this));
            }
        }
	}



    ////////////////////////
    // MLContent Listener //
    ////////////////////////
    @Override
    public void on2Start() {}

    @Override
    public void on3Resume() {}

    @Override
    public void on7Pause() {}

    @Override
    public void on8Stop() {}

    @Override
    public void on9Destroy() {}

    /**
     * Empty, so within this class only a new setData call changes what the row shows.
     */
    @Override
    public void onRefreshContents(int refreshCode, Object... contentRefreshData) {

    }


}

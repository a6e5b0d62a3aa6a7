/*
 * Builds one row of a club's talk list from an SNClubTalk. The constructor inflates the row and
 * registers a talk-change listener on the shared ClubInfoPresenter, and setData fills in the
 * author, badges, time, text and comment count. In list mode a tap on the row opens
 * ClubTalkDetail, and long text is cut to three lines with a tap-to-expand label. In detail mode
 * the more icon is shown instead; it opens a menu that offers edit and delete to the author and
 * report to anyone else. Call setMLContent before the menu is used, because DialogList,
 * DialogBasic and DialogReportPosting are all built on mMLContent.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogReportPosting;
import com.sm1.EverySing.GNB04_Town.ClubTalkDetail;
import com.sm1.EverySing.GNB04_Town.ClubTalkEditor;
import com.sm1.EverySing.GNB04_Town.listener.OnClubTalkChangedListener;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.HistoryController;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.SNClubTalk;

/**
 * 타운 > 클럽 콘텐츠 > '토크' 탭 > 토크 아이템을 표시하는 레이아웃
 */
public class ClubTalkItemLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Host content that every dialog of this row is built on. It stays null until setMLContent is
     * called, and deleteWrite does nothing while it is null.
     */
    public MLContent mMLContent = null;
    /** 토크 정보 */
    SNClubTalk mClubTalk = null;

    /** context */
    private Context mContext = null;
    /** 리더 여부 */
    private ImageView mLeaderImageView = null;
    /** 프로필 이미지 */
    private CommonUserCircleImageView mProfileImageView = null;
    /** vip 여부 */
    private ImageView mVipBadgeImageView = null;
    /** 닉네임 */
    private TextView mNicknameTextView = null;
    /** 시간 */
    private TextView mTimeTextView = null;
    /** 내용 */
    private TextView mCommentTextView = null;
    /** more 내용 */
    private TextView mMoreTextView = null;
    /** 게스트 코멘트 이미지 */
    private OpacityImageView mGuestCommnetImageView = null;
    /** 게스트 코멘트 개수 */
    private TextView mGuestCommnetCountTextView = null;

    /**
     * More icon that opens the edit/delete or report menu. setData shows it only in detail mode.
     */
    private ImageView mIvMore = null;

    /** 클럽 정보 Presenter */
    public ClubInfoPresenter aClubInfoPresenter = null;

    /**
     * Text that reportWrite puts in front of " - " and the user's typed message in the report it
     * sends.
     */
    private String mReportText = null;

    /**
     * 생성자
     * @param context context
     * @param aClubInfoPresenter 클럽 정보 Presenter
     */
    public ClubTalkItemLayout(Context context, ClubInfoPresenter aClubInfoPresenter) {
        super(context);
        mContext = context;
        // Must be assigned before initView runs, because initView registers a listener on this
        // presenter.
        this.aClubInfoPresenter = aClubInfoPresenter;
        initView();
    }

    /** 초기화 */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated against this layout so its layout params resolve, but it is not
        // attached here; the addView below attaches it.
        View view = inflater.inflate(R.layout.club_talk_item_layout, this, false);
        addView(view);
        mLeaderImageView = (ImageView)view.findViewById(R.id.club_talk_item_layout_leader_imageview);
        mProfileImageView = (CommonUserCircleImageView)view.findViewById(R.id.club_talk_item_layout_profile_imageview);
        mVipBadgeImageView = (ImageView)view.findViewById(R.id.club_talk_item_layout_vip_badge_imageview);
        mNicknameTextView = (TextView)view.findViewById(R.id.club_talk_item_layout_nickname_textview);
        mTimeTextView = (TextView)view.findViewById(R.id.club_talk_item_layout_time_textview);
        mCommentTextView = (TextView)view.findViewById(R.id.club_talk_item_layout_comment_textview);
        mMoreTextView = (TextView)view.findViewById(R.id.club_talk_item_layout_more_textview);
        mMoreTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding hides the label and raises the three-line cap from setData to 100
                // lines.
                mMoreTextView.setVisibility(View.GONE);
                mCommentTextView.setMaxLines(100);
                mCommentTextView.requestLayout();
            }
        });
        mGuestCommnetImageView = (OpacityImageView)view.findViewById(R.id.club_talk_item_layout_guest_comment_imageview);
        mGuestCommnetCountTextView = (TextView)view.findViewById(R.id.club_talk_item_layout_guest_comment_count_textview);
        mIvMore = (ImageView) view.findViewById(R.id.club_talk_item_layout_more_imageview);

        // Whenever the talk changes, the shown text is replaced with the presenter's current
        // content and the contents are refreshed with the club state code.
        aClubInfoPresenter.setClubTalkChangedListener(new OnClubTalkChangedListener() {
            @Override
            public void OnTalkChanged() {
                ClubTalkItemLayout.this.mCommentTextView.setText(ClubTalkItemLayout.this.aClubInfoPresenter.getClubTalkContent());
                Tool_App.doRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
            }
        });
    }

    /**
     * 데이터를 셋팅하는 메소드
     * @param pClubTalk 토크 정보
     */
    public void setData(boolean isDetail, final SNClubTalk pClubTalk) {
        mClubTalk = pClubTalk;
        mIvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                final DialogList dialogList;
                // The author gets edit and delete; any other user gets only report.
                if(pClubTalk.mUser.mUserUUID == Manager_User.getUserUUID()){
                    dialogList = new DialogList(mMLContent);
                    dialogList.addItem(LSA2.Town.Club56.get(), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the editor prefilled with the current content, the notice flag
                            // and mDateTime_Created_UserUUID. Delete and report send that same
                            // value to the presenter to identify the talk.
                            HistoryController.startContent(new ClubTalkEditor(aClubInfoPresenter,
                                    pClubTalk.mContent,
                                    pClubTalk.mDateTime_Created_UserUUID,
                                    pClubTalk.mIsNotice
                                    ));
                            dialogList.dismiss();
                        }
                    }, true).addItem(LSA2.Town.Club59.get(), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // deleteWrite only opens a confirm dialog; the delete request is sent
                            // from that dialog's submit.
                            deleteWrite(pClubTalk);
                            dialogList.dismiss();
                        }
                    }, false).show();
                }else{
                    dialogList = new DialogList(mMLContent);
                    dialogList.addItem(LSA2.Town.Club51.get(), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // reportWrite and the menu dismissal run only from doWork, so
                            // doTownJob decides whether the report dialog opens.
                            Manager_User.doTownJob(new Manager_User.OnCheckAuthListener() {
                                @Override
                                public void doWork() {
                                    reportWrite(pClubTalk);
                                    dialogList.dismiss();
                                }
                            });
                        }
                    }, false).show();
                }
            }
        });
        if(isDetail){
            mIvMore.setVisibility(VISIBLE);
        }else{
            mIvMore.setVisibility(GONE);
            // Only list rows get the row click here, which routes to onClick below and opens
            // ClubTalkDetail.
            this.setOnClickListener(this);
        }

        if (pClubTalk != null) {
            // The leader mark shows when the author's UUID equals the leader UUID in the
            // presenter's SNClubInfo.
            if (aClubInfoPresenter.getSNClubInfo().mUser_Leader.mUserUUID == pClubTalk.mUser.mUserUUID) {
                mLeaderImageView.setVisibility(View.VISIBLE);
            } else {
                mLeaderImageView.setVisibility(View.GONE);
            }
            mProfileImageView.setUserProfileImage(pClubTalk.mUser);
            if (pClubTalk.mUser.mIsVIP) {
                mVipBadgeImageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                mVipBadgeImageView.setVisibility(View.INVISIBLE);
            }
            // Admin authors get the official badge image, shown even when mIsVIP is false.
            if (pClubTalk.mUser.mUserStarType == E_UserStarType.Admin) {
                mVipBadgeImageView.setVisibility(View.VISIBLE);
                mVipBadgeImageView.setImageResource(R.drawable.badge_official_01);
            }
            mNicknameTextView.setText(pClubTalk.mUser.mNickName);

            // 작성된 지 1주일이 지났으면 날짜로, 아니면 경과 시간으로 표시
            if (pClubTalk.mDateTime_Created.getTime() < JMDate.getCurrentTime() - 604800000L) {
                mTimeTextView.setText(pClubTalk.mDateTime_Created.toStringForDate());
            } else {
                mTimeTextView.setText(pClubTalk.mDateTime_Created.formatBefore());
            }
            mCommentTextView.setText(pClubTalk.mContent);
            if (!isDetail) {
                // getLineCount is only meaningful after the new text is laid out, so the check
                // runs in a posted Runnable. For example, a five-line talk is cut to 3 lines and
                // shows the more label, while a two-line talk hides the label.
                mCommentTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCommentTextView.getLineCount() > 3) {
                            mCommentTextView.setMaxLines(3);
                            mMoreTextView.setVisibility(View.VISIBLE);
                        } else {
                            mMoreTextView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // In detail mode the full text is shown and the more label is hidden.
                mMoreTextView.setVisibility(View.GONE);
            }

            // String.valueOf is needed because setText(int) would treat the count as a string
            // resource id.
            mGuestCommnetCountTextView.setText(String.valueOf(pClubTalk.mCount_Comment));
        }
    }

    /**
     * 작성 글에대한 삭제 팝업을 여는 메소드
     *
     * @param pClubTalk 작성한 토크
     */
    public void deleteWrite(final SNClubTalk pClubTalk) {
        if (mMLContent != null) {
            new DialogBasic(mMLContent).hideButton(DialogBasic.ButtonLayout.SubmitAndCancel).setTitle(LSA2.Town.Club59.get())
                    .setContents(LSA2.Town.Club60.get())
                    .setConfirmText(LSA2.Town.Club61.get()).setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {

                @Override
                public void onDialogResult(final DialogBasic dialogBasic) {
                    aClubInfoPresenter.requestClubTalkDelete(aClubInfoPresenter.getSNClubInfo().mClubUUID, pClubTalk.mDateTime_Created_UserUUID, new OnConnectCompleteListener() {

                        @Override
                        public void onComplete(boolean isSuccess, MLContent_Loading pContent) {
                            Tool_App.doRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                            HistoryController.onContentBack();

                            dialogBasic.dismiss();
                        }
                    });
                }

            }).show();
        }
    }

    /**
     * 작성 글에대한 리포트 팝업을 여는 메소드
     *
     * @param pClubTalk 작성한 토크
     */
    public void reportWrite(final SNClubTalk pClubTalk) {
        final DialogReportPosting dialogSuggest = new DialogReportPosting(mMLContent);
        dialogSuggest.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
            @Override
            public void onDialogResult(final DialogBasic dialogBasic) {
                aClubInfoPresenter.requestReportTalk(aClubInfoPresenter.getSNClubInfo().mClubUUID, pClubTalk.mDateTime_Created_UserUUID, mReportText + " - " + dialogSuggest.getEditTextMsg(), new OnConnectCompleteListener() {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading pContent) {
                        Tool_App.toast(LSA2.Common.Comment_Report14.get());
                        dialogBasic.dismiss();
                    }
                });
            }
        }).show();
    }

    /**
     * Must be called before the more menu can be opened, since every dialog here uses this
     * content.
     */
    public void setMLContent(MLContent pMLContent) {
        mMLContent = pMLContent;
    }

    @Override
    public void onClick(View v) {
        // Row click in list mode; opens the detail screen for the talk last passed to setData.
        HistoryController.startContent(new ClubTalkDetail(mClubTalk, aClubInfoPresenter));
    }
}

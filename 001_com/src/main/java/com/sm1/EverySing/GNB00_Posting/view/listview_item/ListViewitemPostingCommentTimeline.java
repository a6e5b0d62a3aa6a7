/*
 * Binds one posting comment into a CommonCommentTimelineLayout and wires its interactions. A like
 * tap updates the count locally, then asks the PostingPresenter to record the change. A long press
 * opens a menu whose entries depend on who wrote the comment and whether it is blocked. For delete
 * and unblock, the item passes itself to the presenter as the IPostingTimeline; its
 * setUnblockUser, deletedComment and onFailedDeleteComment methods show toasts, and the first two
 * also request a posting timeline refresh. The four-argument constructor must be used, because
 * createView builds views from amlActivity and every dialog is built on aMLcontent.
 */
package com.sm1.EverySing.GNB00_Posting.view.listview_item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.dialog.DialogReportComment;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonCommentTimelineLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_Posting.PostingCommentEditor;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.interfaces.IPostingTimeline;
import com.sm1.EverySing.GNB00_Posting.presenter.PostingPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public class ListViewitemPostingCommentTimeline extends CMListItemViewParent<ListViewitemPostingCommentTimeline.ListViewItem_Comment_Data, FrameLayout> implements IPostingTimeline
{
    public PostingParent aParentContent = null;
    /**
     * Handles every server request made by this item, and supplies the current posting's UUID to
     * the editor and to report analytics.
     */
    public PostingPresenter aPostingPresenter = null;
    private CommonCommentTimelineLayout mCommonCommentTimelineLayout = null;
    /**
     * Obtained in createView; used only by the copy entry of the long-press menu.
     */
    private ClipboardManager mClipboardManager = null;
    /**
     * Context for building views and for starting the comment editor. Only the four-argument
     * constructor sets it.
     */
    private MLActivity amlActivity;
    /**
     * Context on which each dialog of this item is built.
     */
    private MLContent aMLcontent;

    public ListViewitemPostingCommentTimeline(){}
    /**
     * Leaves amlActivity and aMLcontent null. createView dereferences amlActivity, so items that
     * build views need the four-argument constructor.
     */
    public ListViewitemPostingCommentTimeline(PostingParent pParentContent, PostingPresenter pPostingPresenter)
    {
        aParentContent = pParentContent;
        aPostingPresenter = pPostingPresenter;
    }

    public ListViewitemPostingCommentTimeline(PostingParent pParentContent, PostingPresenter pPostingPresenter, MLActivity amlActivity, MLContent aMLcontent)
    {
        aParentContent = pParentContent;
        aPostingPresenter = pPostingPresenter;
        this.amlActivity = amlActivity;
        this.aMLcontent = aMLcontent;
    }

    @Override
    public Class<ListViewItem_Comment_Data> getDataClass() {
        return ListViewItem_Comment_Data.class;
    }

    @Override
    public void createView()
    {
        setView(new FrameLayout(amlActivity));
        mCommonCommentTimelineLayout = new CommonCommentTimelineLayout(amlActivity);
        getView().addView(mCommonCommentTimelineLayout);
        // The clipboard service is looked up once per created view and reused for every later
        // copy.
        mClipboardManager = (ClipboardManager) amlActivity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void setData(final ListViewItem_Comment_Data pData)
    {
        // Comments by the posting's owner get a separate background selector, matched by user
        // UUID. pData, its comment and the commenter must be non-null, since all three are
        // dereferenced here.
        if(pData.aPostingComment.mUser_Commented.mUserUUID == pData.aPostingOwnerUuid)
        {
            mCommonCommentTimelineLayout.setLayoutBackgound(R.drawable.posting_owner_comment_bg_selector);
        }else
        {
            mCommonCommentTimelineLayout.setLayoutBackgound(R.drawable.posting_comment_bg_selector);
        }

        // A blocked comment shows fixed placeholder text instead of its body, and null is passed
        // for the like count and the creation date. The liked flag is still passed.
        if(pData.aPostingComment.mIsBlock)
        {
            mCommonCommentTimelineLayout.setData(pData.aPostingComment.mUser_Commented, LSA2.Common.Bagde21.get(), null, null, pData.aPostingComment.mIsLiked);
        }else
        {
            mCommonCommentTimelineLayout.setData(pData.aPostingComment.mUser_Commented, pData.aPostingComment.mComment,
                    Tool_App.countConvertToString(pData.aPostingComment.mCount_Like), pData.aPostingComment.mDateTime_Created, pData.aPostingComment.mIsLiked);
        }

        // The listeners close over pData and change its comment in place, so a later rebind of the
        // same data shows the updated like state.
        mCommonCommentTimelineLayout.setOnLikeClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // On a blocked posting, a like tap only shows a toast. Otherwise the toggle waits
                // until Manager_User confirms a verified email.
                if(pData.aIsPostingBlock)
                {
                    Tool_App.toast(LSA2.Common.Bagde22.get());
                }else
                {
                    Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                    {
                        @Override
                        public void onComplete2()
                        {
                            // The view's selected state is the like state before the tap. Example:
                            // not selected with 4 likes gives mIsLiked true and 5 likes, and the
                            // view then becomes selected; a second tap gives false and 4. The
                            // local count changes before the presenter request is made.
                            pData.aPostingComment.mIsLiked = !v.isSelected();
                            if(v.isSelected())
                                --pData.aPostingComment.mCount_Like;
                            else
                                ++pData.aPostingComment.mCount_Like;

                            v.setSelected(!v.isSelected());
                            mCommonCommentTimelineLayout.setLikeCountTextView(pData.aPostingComment.mCount_Like);
                            // The presenter identifies the comment by its creation time, not by an
                            // id.
                            aPostingPresenter.requestCommentLike(pData.aPostingComment.mIsLiked, pData.aPostingComment.mDateTime_Created);

                            // fa
                            if(pData.aPostingComment.mIsLiked == true)
                            {
                                Manager_FAnalytics.sendEvent("posting_cmt_like");
                            }else{
                                Manager_FAnalytics.sendEvent("posting_cmt_unlike");
                            }

                            // ga
                            Manager_Analytics.sendEvent("posting_comment", (pData.aPostingComment.mIsLiked == true ? "like":"unlike"), "", 0L);

                        }
                    });
                }
            }
        });

        mCommonCommentTimelineLayout.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Three menus, checked in this order. The current user's own comment offers edit
                // and delete. A blocked comment by someone else offers only unblock. Any other
                // comment offers copy and report.
                if(Manager_User.getUserUUID() == pData.aPostingComment.mUser_Commented.mUserUUID)
                {
                    final DialogList dialogList = new DialogList(aMLcontent);
                    dialogList
                            .addItem(LSA2.Common.Comment5.get(), new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            dialogList.dismiss();
                                            Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                                            {
                                                @Override
                                                public void onComplete2()
                                                {
                                                    // The editor opens with the comment and the UUID of
                                                    // the presenter's current posting, after the menu
                                                    // has closed and the email check has passed.
                                                    amlActivity.startActivity(new PostingCommentEditor(pData.aPostingComment, aPostingPresenter.posting.mUserPostingUUID.mUUID));
                                                }
                                            });
                                        }
                                    }, true)
                            .addItem(LSA2.Common.Comment6.get(), new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Delete asks for confirmation first. The request is sent only
                                    // after submit and the email check, and pResult is handed on
                                    // so the callbacks can dismiss it.
                                    final DialogBasic dialogBasic = new DialogBasic(aMLcontent);
                                    dialogBasic.titleView.setText(LSA2.Common.Comment6.get());
                                    dialogBasic
                                            .setContentHtml(LSA2.Common.Comment7.get())
                                            .setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
                                            {
                                                @Override
                                                public void onDialogResult(final DialogBasic pResult)
                                                {
                                                    Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                                                    {
                                                        @Override
                                                        public void onComplete2()
                                                        {
                                                            aPostingPresenter.requestDeleteComment(pData.aPostingComment, pResult, ListViewitemPostingCommentTimeline.this);
                                                        }
                                                    });
                                                }
                                            }).show();

                                    // The menu closes right after the confirmation dialog is
                                    // shown, not after its outcome.
                                    dialogList.dismiss();
                                }
                            }, false).show();
                } else if(pData.aPostingComment.mIsBlock) {

                    // For a blocked comment by another user, unblocking is the only option; copy
                    // and report are not offered.
                    final DialogList dialogList = new DialogList(aMLcontent);
                    dialogList
                            .addItem(LSA2.My.Setting71_1.get(), new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    dialogList.dismiss();
                                    Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                                    {
                                        @Override
                                        public void onComplete2()
                                        {
                                            // The commenter's UUID and nickname go to the
                                            // presenter; setUnblockUser later uses the nickname in
                                            // its toast.
                                            unBlockUser(pData.aPostingComment.mUser_Commented.mUserUUID, pData.aPostingComment.mUser_Commented.mNickName, pData.aPostingComment);
                                        }
                                    });
                                }
                            },false).show();

                }
                    else
                {


                    final DialogList dialogList = new DialogList(aMLcontent);
                    dialogList
                            .addItem(LSA2.Common.Comment3.get(), new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {

                                            // Copies the raw comment text under the clip label
                                            // "comment". Unlike edit, delete and report, copy
                                            // needs no email check.
                                            mClipboardManager.setPrimaryClip(ClipData.newPlainText("comment", pData.aPostingComment.mComment));

                                            // fa
                                            Manager_FAnalytics.sendEvent("posting_cmt_copy");

                                            final DialogList finalDialogList = dialogList;
                                            finalDialogList.dismiss();

                                        }
                                    }, true)
                            .addItem(LSA2.Common.Comment4.get(), new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            dialogList.dismiss();
                                            Manager_User.requireEmailVerified(new Manager_User.UserCallback()
                                            {
                                                @Override
                                                public void onComplete2()
                                                {
                                                    // The report is keyed by the comment's creation
                                                    // time, as likes are.
                                                    showSuggestDialog(pData.aPostingComment.mDateTime_Created);
                                                }
                                            });
                                        }
                                    }, false).show();

                }

                // Returning true reports the long press as consumed.
                return true;
            }
        });

    }



    /**
     * Clears the block flag on the bound comment so that a rebind shows its text. Then it shows a
     * toast with the nickname and requests a posting timeline refresh.
     */
    @Override
    public void setUnblockUser(String pNickName) {
        getData().aPostingComment.mIsBlock = false;
        Tool_App.toast(LSA2.Detail.UserChannel16_1.get(pNickName));
        Tool_App.doRefreshContents(Tool_App.RefreshContents_PostingTimelineChanged);
    }

    /**
     * Closes the confirmation dialog handed through requestDeleteComment, shows a toast, then
     * requests a posting timeline refresh.
     */
    @Override
    public void deletedComment(DialogBasic pDialog) {
        pDialog.dismiss();
        Tool_App.toast(LSA2.Common.Comment8.get());
        Tool_App.doRefreshContents(Tool_App.RefreshContents_PostingTimelineChanged);
    }

    /**
     * Failure only closes the dialog and shows a toast. No refresh is requested, so the list keeps
     * its current rows.
     */
    @Override
    public void onFailedDeleteComment(DialogBasic pDialog)
    {
        pDialog.dismiss();
        Tool_App.toast(LSA2.Common.Comment9.get());
    }

    /**
     * Passes false, the user UUID, the nickname and this item, as the IPostingTimeline, to the
     * presenter.
     */
    private void unBlockUser(long pUserUuid, String pNickName, SNUserPostingComment pCommentData)
    {
        aPostingPresenter.requestUserUnBlock(false, pUserUuid, pNickName, this);
    }

    /**
     * Opens the report dialog. On submit, the chosen reason and the free text go to the presenter
     * together with the comment's creation time.
     */
    private void showSuggestDialog(final JMDate pDateTime_Created)
    {
        final DialogReportComment dialogSuggest = new DialogReportComment(aMLcontent);
        dialogSuggest.setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
        {
            @Override
            public void onDialogResult(final DialogBasic pDialog)
            {
                aPostingPresenter.requestReportComment(pDateTime_Created, dialogSuggest.selectedReport, dialogSuggest.getEditText(), new OnConnectCompleteListener()
                {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading pLoadingDialog)
                    {
                        // On success, the chosen reason is matched by string comparison against
                        // the localized labels to pick an analytics label. Comment_Report8 and
                        // Comment_Report9 are both sent as "etc". A reason that matches none sends
                        // no event, but the toast and dismissal still follow.
                        if(dialogSuggest.selectedReport.compareTo(LSA2.Common.Comment_Report3.get()) == 0)
                        {
                            Manager_FAnalytics.sendEvent("posting_cmt_report", String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID), "violence");
                        }else if(dialogSuggest.selectedReport.compareTo(LSA2.Common.Comment_Report4.get()) == 0)
                        {
                            Manager_FAnalytics.sendEvent("posting_cmt_report", String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID), "spam");
                        }else if(dialogSuggest.selectedReport.compareTo(LSA2.Common.Comment_Report5.get()) == 0)
                        {
                            Manager_FAnalytics.sendEvent("posting_cmt_report", String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID), "obscene");
                        }else if(dialogSuggest.selectedReport.compareTo(LSA2.Common.Comment_Report6.get()) == 0)
                        {
                            Manager_FAnalytics.sendEvent("posting_cmt_report", String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID), "kid_abusing");
                        }else if(dialogSuggest.selectedReport.compareTo(LSA2.Common.Comment_Report7.get()) == 0)
                        {
                            Manager_FAnalytics.sendEvent("posting_cmt_report", String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID), "impersonation");
                        }else if(dialogSuggest.selectedReport.compareTo(LSA2.Common.Comment_Report8.get()) == 0)
                        {
                            Manager_FAnalytics.sendEvent("posting_cmt_report", String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID), "etc");
                        }else if(dialogSuggest.selectedReport.compareTo(LSA2.Common.Comment_Report9.get()) == 0)
                        {
                            Manager_FAnalytics.sendEvent("posting_cmt_report", String.valueOf(aPostingPresenter.posting.mUserPostingUUID.mUUID), "etc");
                        }

                        Tool_App.toast(LSA2.Common.Comment_Report14.get());
                        pDialog.dismiss();
                    }

                    @Override
                    public void onFailed(E_ErrorCode pCode, MLContent_Loading pLoadingDialog)
                    {
                        // After the base failure handling, only the dialog is closed; the success
                        // toast is not shown.
                        super.onFailed(pCode, pLoadingDialog);
                        pDialog.dismiss();
                    }
                });
            }
        });
        // The dialog is shown right away; nothing happens before the user submits.
        dialogSuggest.show();
    }


    /**
     * Row data: the comment, the posting owner's UUID used to pick the owner background, a
     * position index, and whether the posting itself is blocked, which turns a like tap into a
     * toast.
     */
    public static class ListViewItem_Comment_Data extends JMStructure {
        public SNUserPostingComment aPostingComment = null;
        public long aPostingOwnerUuid = 0;
        public int aIndex = 0;
        public boolean aIsPostingBlock = false;

        public ListViewItem_Comment_Data() {}
        public ListViewItem_Comment_Data(long pPostingOwnerUuid, SNUserPostingComment pData, int pIndex, boolean pIsPostingBlock) {aPostingOwnerUuid = pPostingOwnerUuid; aPostingComment = pData; aIndex = pIndex; aIsPostingBlock = pIsPostingBlock; }

    }

}

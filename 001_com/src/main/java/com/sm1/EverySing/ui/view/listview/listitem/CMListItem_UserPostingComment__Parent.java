/*
 * Builds the tap menus and follow-up dialogs for one row in a posting's comment list, and sends
 * the matching server messages. Each nested Dialog_CommentEdit_* subclass picks a title and calls
 * some of the openDialog_CommentEdit_* methods of Dialog_CommentEdit_Parent. Each of those methods
 * appends one tappable row, so the order of the calls is the order of the rows. A tapped row first
 * dismisses the menu, then acts locally (copy), opens a second dialog (modify, report) or sends a
 * JMM message through Tool_App.createSender. Result listeners change the row data from getData()
 * and refresh the list through getContainer(), and only after a successful reply.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_EditText;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Delete;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Modify;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Report;
import com.cyrerio.everysing.server.message.JMM_User_Block;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

/**
 * Abstract base for comment rows whose data type T extends SNUserPostingComment__Parent, drawn as
 * LinearLayout views. The dialogs are inner classes, so getData() and getContainer() inside them
 * resolve to the enclosing row that created them.
 */
public abstract class CMListItem_UserPostingComment__Parent<T extends SNUserPostingComment__Parent> extends CMListItemViewParent<T, LinearLayout> {

    /**
     * Writes through JMLog.e with a class-name prefix so these entries can be picked out of the
     * log; Dialog_Report has its own log with a different prefix.
     */
    static void log(String pLog) {
        JMLog.e("CMListItem_UserPostingComment__Parent] " + pLog);
    }

    /**
     * Menu for a comment written by someone else, with copy first, then report.
     */
    protected class Dialog_CommentEdit_Other extends Dialog_CommentEdit_Parent {
        public Dialog_CommentEdit_Other(SNUserPostingComment pData) {
            super(pData, LSA.Posting.ManageReply.get());
            // 복사
            openDialog_CommentEdit_Copy();
            // 신고
            openDialog_CommentEdit_Report();
        }
    }

    /**
     * Menu for the viewer's own comment, with modify, then delete.
     */
    protected class Dialog_CommentEdit_Me extends Dialog_CommentEdit_Parent {
        public Dialog_CommentEdit_Me(SNUserPostingComment pData) {
            super(pData, LSA.Posting.EditReply.get());
            openDialog_CommentEdit_Modify();
            openDialog_CommentEdit_Delete();
        }
    }

    /**
     * Menu that offers only unblocking; it shares the ManageReplyBlockUser title with
     * Dialog_CommentEdit_Master.
     */
    protected class Dialog_CommentEdit_MasterBlock extends Dialog_CommentEdit_Parent {
        public Dialog_CommentEdit_MasterBlock(SNUserPostingComment pData) {
            super(pData, LSA.Posting.ManageReplyBlockUser.get());
            openDialog_CommentEdit_UnBlock();
        }
    }

    /**
     * Fullest menu, with four rows in this order: delete, copy, report, block.
     */
    protected class Dialog_CommentEdit_Master extends Dialog_CommentEdit_Parent {
        public Dialog_CommentEdit_Master(SNUserPostingComment pData) {
            super(pData, LSA.Posting.ManageReplyBlockUser.get());
            openDialog_CommentEdit_Delete();
            openDialog_CommentEdit_Copy();
            openDialog_CommentEdit_Report();
            openDialog_CommentEdit_Block();
        }
    }

    /**
     * Callback for a tap on a comment's profile; the row passes itself so the receiver can reach
     * its data.
     */
    public interface ICMListItem_UserPostingCommentListener {
        void onProfileClick(CMListItem_UserPostingComment__Parent<?> pListItem_UserPostingComment);
    }

    /**
     * Form that lets the viewer pick one of six report reasons and sends it as a
     * JMM_UserPostingComment_Report. Code here dismisses it only when the server reports success.
     */
    class Dialog_Report extends Dialog_Basic {
        protected void log(String pLog) {
            JMLog.e("Dialog_Report]" + pLog);
        }

        /**
         * One radio button per reason. The length, six, must match the number of entries in
         * mRB_Labels, because both arrays are indexed by the same i in the constructor and in the
         * submit loop.
         */
        private MLRadioButton[] mRBs = new MLRadioButton[6];
        /**
         * Localized reason texts. The chosen text itself, not its index, is sent as the report
         * reason.
         */
        private final String[] mRB_Labels = {
                LSA.Posting.Report_Violent.get(),
                LSA.Posting.Report_Spam.get(),
                LSA.Posting.Report_Porn.get(),
                LSA.Posting.Report_Child.get(),
                LSA.Posting.Report_FalsePersonation.get(),
                LSA.Posting.Report_Etc.get(),
        };

        public Dialog_Report() {
            setWidth(300.0f);
            // All positions added below fit inside the 860 by 1130 size given here: the last
            // button (i = 5) spans y 1000 to 1100.
            MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 860.0f, 1130.0f);
            // SubmitAndCancel gives the dialog two buttons, whose texts are replaced further down
            // with Send and Cancel.
            init(LSA.Posting.CommentReport.get(), lSL.getView(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);

            MLTextView lTV_Label = lSL.addNewTextView(LSA.Posting.WhatIsTheIssue.get(), 50.0f, 30.0f, 10, 800, 60);
            lTV_Label.setTextColor(Color.WHITE);
            lTV_Label.setGravity(Gravity.CENTER_HORIZONTAL);
            // Buttons are spaced 170 apart from y 150, so the top of button i is 150 + 170 * i:
            // 150, 320, 490, 660, 830, 1000. Passing the whole array to setRadioGroup ties each of
            // the six to the others.
            for (int i = 0; i < mRBs.length; i++) {
                mRBs[i] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.LargeBlue, mRB_Labels[i]);
                mRBs[i].setRadioGroup(mRBs);
                mRBs[i].getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                lSL.addView(mRBs[i].getView(), 100, 150 + 170 * i, 600, 100);
            }

            setSubmitText(LSA.Basic.Send.get());
            setCancelText(LSA.Basic.Cancel.get());

            // Five divider lines sit 125 below the tops of the first five buttons (275, 445, 615,
            // 785, 955). Each falls in the gap between a button ending at top + 100 and the next
            // one starting at top + 170. No divider follows the last button.
            lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 100.0f, 150 + 125 + 170 * 0, 660, 2);
            lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 100.0f, 150 + 125 + 170 * 1, 660, 2);
            lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 100.0f, 150 + 125 + 170 * 2, 660, 2);
            lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 100.0f, 150 + 125 + 170 * 3, 660, 2);
            lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 100.0f, 150 + 125 + 170 * 4, 660, 2);

            setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                @Override
                public void onDialogResult(Dialog_Basic pDialog) {
                    // lCount counts the unselected buttons before the first selected one, and the
                    // loop breaks at that first selection, so a count of 6 means nothing was
                    // picked. Example: picking the third reason leaves lCount at 2 and fills jmm
                    // from mRB_Labels[2]. If several buttons report selected, only the lowest
                    // index is sent.
                    int lCount = 0;
                    JMM_UserPostingComment_Report jmm = new JMM_UserPostingComment_Report();
                    for (int i = 0; i < mRBs.length; i++) {
                        if (mRBs[i].isSelected()) {
                            jmm.Call_ReportComment = mRB_Labels[i];
                            // The comment is identified to the server by its posting UUID plus its
                            // creation time, the same pair the modify and delete messages use.
                            jmm.Call_UserPostingUUID = getData().mUserPostingUUID;
                            jmm.Call_DateTime_Created = getData().mDateTime_Created;
                            break;
                        }
                        lCount++;
                    }
                    // With no reason chosen, the question text is shown again as a toast and
                    // nothing is sent.
                    if (lCount == mRBs.length) {
                        Tool_App.toastL(LSA.Posting.WhatIsTheIssue.get());
                        return;
                    } else {
                        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Report>() {
                            @Override
                            public void onResult(JMM_UserPostingComment_Report jmm) {
                                // The server's result message is toasted on success and on failure
                                // alike; only success closes the dialog.
                                if (jmm.isSuccess() == true) {
                                    Dialog_Report.this.dismiss();
                                }
                                Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                            }
                        }).start();
                    }
                }
            });
        }
    }

    protected class Dialog_CommentEdit_Parent extends Dialog_MultipleItemView {
        /**
         * Holds the edit dialog most recently opened from the modify row. The callbacks built for
         * it read this field rather than a local, so they see whichever instance is current when
         * they run.
         */
        private Dialog_EditText mDialog_EditText;
        private SNUserPostingComment mData;

        public Dialog_CommentEdit_Parent(SNUserPostingComment pData, String pTitle) {
            super(pTitle, 100);
            mData = pData;
        }

        /**
         * Adds the modify row. Tapping it replaces the menu with a text editor prefilled with the
         * current comment, and sends the edited text as JMM_UserPostingComment_Modify.
         */
        public void openDialog_CommentEdit_Modify() {
            // 수정
            MLScalableLayout lSL_Modify = new MLScalableLayout(getMLContent(), 512.0f, 100.0f);
            addView(lSL_Modify.getView(), true);
            // Every row uses the same layout: a 512 by 100 strip with an icon built from two
            // drawables at x 60, and a label from x 150.5 whose text color is built from two
            // colors.
            lSL_Modify.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_comment_icon_modify_n, R.drawable.c3town_comment_icon_modify_p), 60, 19.75f, 60.5f, 60.5f);
            MLTextView lTV_Modify = lSL_Modify.addNewTextView(LSA.Posting.CommentModify.get(), 30.0f, 150.5f, 0.0f, 350.0f, 100.0f);
            lTV_Modify.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
            lSL_Modify.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is dismissed before the editor is built, so the two dialogs are not
                    // on screen together.
                    Dialog_CommentEdit_Parent.this.dismiss();

                    mDialog_EditText = new Dialog_EditText(LSA.Posting.EditComment.get()) {

                        // Cancel is overridden so the soft keyboard is hidden before the dialog
                        // goes away.
                        @Override
                        public void cancel() {
                            mDialog_EditText.hideKeyboard();
                            super.cancel();
                        }
                    };
                    mDialog_EditText.setEditText(getData().mComment);
                    mDialog_EditText.setSelection();

                    // The keyboard is raised in onShow, once the dialog is showing, rather than
                    // straight after construction.
                    mDialog_EditText.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            mDialog_EditText.showKeyboard();
                        }
                    });

                    mDialog_EditText.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                        @Override
                        public void onDialogResult(Dialog_Basic pDialog) {
                            String text = (mDialog_EditText.getEditText());
                            // Only an empty string is refused; the field is refocused and the
                            // editor stays up. Text made only of spaces has a length of at least 1
                            // and is sent.
                            if (text.length() < 1) {
                                Tool_App.toastL(LSA.Posting.WriteComment.get());
                                mDialog_EditText.getContentView().requestFocus();
                                return;
                            }
                            JMLog.e("수정내용:" + mDialog_EditText.getEditText());
                            JMM_UserPostingComment_Modify jmm = new JMM_UserPostingComment_Modify();
                            // pDialog is the same editor as mDialog_EditText, so both reads return
                            // the same text.
                            jmm.Call_Comment = ((Dialog_EditText) pDialog).getEditText();
                            jmm.Call_DateTime_Created = getData().mDateTime_Created;
                            jmm.Call_UserPostingUUID = getData().mUserPostingUUID;
                            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Modify>() {
                                @Override
                                public void onResult(JMM_UserPostingComment_Modify jmm) {
                                    // On success the new text is written into the local data and
                                    // the list is redrawn. On failure nothing changes and no
                                    // message is shown.
                                    if (jmm.isSuccess() == true) {
                                        pDialog.dismiss();
                                        getData().mComment = mDialog_EditText.getEditText();
                                        getContainer().notifyDataSetChanged();
                                    }
                                }
                            }).start();
                            // Runs right after the request starts, without waiting for the reply.
                            mDialog_EditText.hideKeyboard();
                        }
                    }).show().getDialog().setCanceledOnTouchOutside(false);
                }
            });
        }

        /**
         * Adds the delete row. The request is sent straight from the tap, with no confirmation
         * step.
         */
        public void openDialog_CommentEdit_Delete() {
            // 삭제
            MLScalableLayout lSL_Delete = new MLScalableLayout(getMLContent(), 512.0f, 100.0f);
            addView(lSL_Delete.getView(), true);
            lSL_Delete.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_comment_icon_delete_n, R.drawable.c3town_comment_icon_delete_p), 60, 19.75f, 60.5f, 60.5f);
            MLTextView lTV_Delete = lSL_Delete.addNewTextView(LSA.Posting.CommentDelete.get(), 30.0f, 150.5f, 0.0f, 350.0f, 100.0f);
            lTV_Delete.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
            lSL_Delete.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_CommentEdit_Parent.this.dismiss();
                    JMM_UserPostingComment_Delete jmm = new JMM_UserPostingComment_Delete();
                    jmm.Call_DateTime_Created = getData().mDateTime_Created;
                    jmm.Call_UserPostingUUID = getData().mUserPostingUUID;
                    Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Delete>() {
                        @Override
                        public void onResult(JMM_UserPostingComment_Delete jmm) {
                            if (jmm.isSuccess() == true) {
                                // On success the parent posting's comment count drops by one and
                                // the row is removed from the container. A failed reply leaves
                                // both unchanged.
                                getData().mUserPosting.mCount_Comment--;
                                getContainer().removeItem(getData());
                            }
                        }
                    }).start();
                }
            });
        }

        /**
         * Adds the copy row, which puts the comment text on the system clipboard without
         * contacting the server.
         */
        public void openDialog_CommentEdit_Copy() {
            // 복사
            MLScalableLayout lSL_Copy = new MLScalableLayout(getMLContent(), 512.0f, 100.0f);
            addView(lSL_Copy.getView(), true);
            lSL_Copy.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_comment_icon_copy_n, R.drawable.c3town_comment_icon_copy_p), 60, 19.75f, 60.5f, 60.5f);
            MLTextView lTV_Copy = lSL_Copy.addNewTextView(LSA.Posting.CommentCopy.get(), 30.0f, 150.5f, 0.0f, 350.0f, 100.0f);
            lTV_Copy.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
            lSL_Copy.getView().setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {
                    Dialog_CommentEdit_Parent.this.dismiss();
                    // Uses the older android.content.ClipboardManager.setText, hence the
                    // deprecation suppression on onClick.
                    ClipboardManager mClip = (ClipboardManager) getMLActivity().getSystemService(getMLActivity().CLIPBOARD_SERVICE);
                    mClip.setText(getData().mComment);
                }
            });
        }

        /**
         * Adds the report row. Dialog_Report is created only inside the OnLoginedListener passed
         * to Manager_Login.doTownJob.
         */
        public void openDialog_CommentEdit_Report() {
            // 신고
            MLScalableLayout lSL_Report = new MLScalableLayout(getMLContent(), 512.0f, 100.0f);
            addView(lSL_Report.getView(), true);
            lSL_Report.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_comment_icon_report_n, R.drawable.c3town_comment_icon_report_p), 60, 19.75f, 60.5f, 60.5f);
            MLTextView lTV_Report = lSL_Report.addNewTextView(LSA.Posting.CommentReport.get(), 30.0f, 150.5f, 0.0f, 350.0f, 100.0f);
            lTV_Report.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
            lSL_Report.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_CommentEdit_Parent.this.dismiss();
                    Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
                        @Override
                        public void onLoginUpdated() {
                            // A fresh Dialog_Report is built on each call, so no earlier selection
                            // carries over.
                            new Dialog_Report().show();
                        }
                    });
                }
            });
        }

        /**
         * Adds the block row. Inside the doTownJob listener it asks the server to block this
         * comment's author for the current user (Call_IsBlock true).
         */
        public void openDialog_CommentEdit_Block() {
            // 차단
            MLScalableLayout lSL_Block = new MLScalableLayout(getMLContent(), 512.0f, 100.0f);
            addView(lSL_Block.getView(), true);
            lSL_Block.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_comment_icon_block_n, R.drawable.c3town_comment_icon_block_p), 60, 19.75f, 60.5f, 60.5f);
            MLTextView lTV_Block = lSL_Block.addNewTextView(LSA.Follow.BlockUser.get(), 30.0f, 150.5f, 0.0f, 350.0f, 100.0f);
            lTV_Block.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
            lSL_Block.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_CommentEdit_Parent.this.dismiss();
                    Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
                        @Override
                        public void onLoginUpdated() {
                            JMM_User_Block jmm = new JMM_User_Block();
                            jmm.Call_IsBlock = true;
                            // Call_UserUUID is the viewer, taken from Manager_Login;
                            // Call_UserUUID_Block is the author of this comment.
                            jmm.Call_UserUUID = Manager_Login.getUserUUID();
                            jmm.Call_UserUUID_Block = getData().mUser_Commented.mUserUUID;
                            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Block>() {
                                @Override
                                public void onResult(JMM_User_Block jmm) {
                                    // A failed reply returns before any local flag changes, so the
                                    // list keeps its old state.
                                    if (jmm.isSuccess() == false) {
                                        return;
                                    }
                                    // The commenter's UUID is read once and compared with the
                                    // commenter of each item in the container.
                                    final long lCurrentUserUUID = getData().mUser_Commented.mUserUUID;
                                    for (int idx = 0; idx < getContainer().getItemCount(); idx++) {
                                        Object item = getContainer().getItem(idx);
                                        // Every Visitor item by the same commenter is flipped, not
                                        // just this one, so all of that user's comments in the
                                        // list show as blocked after one refresh. The result is
                                        // applied only when isSuccess is true.
                                        if (item instanceof CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor) {
                                            if (((CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor) item).mUser_Commented.mUserUUID == lCurrentUserUUID) {
                                                ((CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor) item).mIsBlock = true;
                                            }
                                        }
                                    }

                                    // The tapped row's own data is set as well. If it is not a
                                    // Visitor item, the loop above does not touch it.
                                    getData().mIsBlock = true;
                                    getContainer().notifyDataSetChanged();
                                    // The toast text is built from the blocked user's nickname.
                                    Tool_App.toast(LSA.Follow.Blocked.get(getData().mUser_Commented.mNickName));
                                }
                            }).start();
                        }
                    });
                }
            });
        }

        /**
         * Counterpart of the block row, with Call_IsBlock false. It reuses the block icon and
         * changes only the label.
         */
        public void openDialog_CommentEdit_UnBlock() {
            // 차단해제
            MLScalableLayout lSL_UnBlock = new MLScalableLayout(getMLContent(), 512.0f, 100.0f);
            addView(lSL_UnBlock.getView(), true);
            lSL_UnBlock.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_comment_icon_block_n, R.drawable.c3town_comment_icon_block_p), 60, 19.75f, 60.5f, 60.5f);
            MLTextView lTV_UnBlock = lSL_UnBlock.addNewTextView(LSA.Follow.UnblockUser.get(), 30.0f, 150.5f, 0.0f, 350.0f, 100.0f);
            lTV_UnBlock.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
            lSL_UnBlock.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_CommentEdit_Parent.this.dismiss();
                    Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
                        @Override
                        public void onLoginUpdated() {
                            JMM_User_Block jmm = new JMM_User_Block();
                            jmm.Call_IsBlock = false;
                            jmm.Call_UserUUID = Manager_Login.getUserUUID();
                            jmm.Call_UserUUID_Block = getData().mUser_Commented.mUserUUID;
                            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Block>() {
                                @Override
                                public void onResult(JMM_User_Block jmm) {
                                    if (jmm.isSuccess() == false) {
                                        return;
                                    }
                                    // Clears mIsBlock on every Visitor item by the same commenter,
                                    // the reverse of the block loop.
                                    final long lCurrentUserUUID = getData().mUser_Commented.mUserUUID;
                                    for (int idx = 0; idx < getContainer().getItemCount(); idx++) {
                                        Object item = getContainer().getItem(idx);
                                        if (item instanceof CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor) {
                                            if (((CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor) item).mUser_Commented.mUserUUID == lCurrentUserUUID) {
                                                ((CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor) item).mIsBlock = false;
                                            }
                                        }
                                    }

                                    // Set separately for the same reason as in the block handler:
                                    // the tapped row may not be a Visitor item.
                                    getData().mIsBlock = false;
                                    getContainer().notifyDataSetChanged();
                                    Tool_App.toast(LSA.Follow.Unblocked.get(getData().mUser_Commented.mNickName));
                                }
                            }).start();
                        }
                    });
                }
            });
        }
    }
}

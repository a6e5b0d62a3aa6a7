/*
 * Builds the posting header's more menu as a DialogList. When the posting's owner UUID equals the
 * signed-in user's UUID, the menu can hold three items. A privacy change appears only for non-duet
 * postings outside ranking and running contests. A description edit is always added, and delete
 * appears only outside ranking. Any other user gets a single report entry. The privacy entry runs
 * a chain of checks before opening DialogPrivateSetting. That dialog's click handler writes the
 * chosen value to the parent's posting, calls modifyPosting and re-binds whichever header views
 * exist.
 */
package app.posting.comment.report;

import android.view.View;

import app.core.duet.PostPrivacy;
import com.sm1.EverySing.lib.manager.Manager_Partner;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.dialog.DialogPrivateSetting;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.ReportPostingCallback;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemDuetHostPostingHeader;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNFujiApplyInfo;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class PostingMoreMenuClickListener implements View.OnClickListener {
    /**
     * The header whose presenter, contest flags and parent content drive every branch below.
     */
    public final ListViewItemSoloAndDuetPostingHeader header;

    public PostingMoreMenuClickListener(ListViewItemSoloAndDuetPostingHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        // Ownership decides which menu is built: the owner menu or the report-only menu.
        if (header.aPostingPresenter.posting.mUser.mUserUUID == Manager_User.getUserUUID()) {
            final DialogList dialog = new DialogList(header.content);

            // The privacy item is added only when all three flags are false, for example a
            // non-duet posting that is neither in a ranking nor in a running contest.
            if (header.aIsDuet == false && header.contest.mIsRanking == false && header.contest.mIsIng == false) {
                dialog.addItem(LSA2.Detail.Posting10.get(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SNUserPosting currentPosting = header.aPostingPresenter.posting;
                        // Three checks run in order, and each one that fails ends with a toast:
                        // posting not showable, an active promotion, then a FujiTV application.
                        // Only when all three pass is the settings dialog opened.
                        if (currentPosting.mIsShowable == false) {
                            JMProject_AndroidApp.toast(header.aParentContent.getMLActivity().getResources().getString(R.string.notice_cant_change_view_range_in_country));
                        } else if (Manager_Partner.isPromotionAvailableDate(currentPosting.mPromotion)) {
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel27_1.get());
                        } else {
                            // A posting applied to the current FujiTV season keeps its privacy setting
                            SNFujiApplyInfo fujiApplyInfo;
                            // All four conditions must hold: the FujiTV apply preference is on,
                            // apply info is present, its posting UUID is above 0, and its season
                            // equals the stored season. Because && short-circuits, the assigned
                            // fujiApplyInfo is never dereferenced when it is null.
                            boolean isFujiApplied = Manager_Pref.CZZ_FujiTV_Apply.getValue()
                                    && (fujiApplyInfo = currentPosting.mFujiApplyInfo) != null
                                    && fujiApplyInfo.mUserPostingUUID > 0L
                                    && fujiApplyInfo.mSeason == Manager_Pref.CZZ_FujiTV_Season.getValue();
                            if (isFujiApplied) {
                                JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel27_1.get());
                            } else {
                                // The dialog starts from the parent's current privacy setting. Its
                                // third argument is true when either a promotion or a Fandu date
                                // is available for the posting, and the next two flags are passed
                                // as true and false. The dialog is kept on the header so the click
                                // handler can read selectedPrivacy back from it.
                                header.privateSettingDialog = new DialogPrivateSetting(header.content, header.aParentContent.getPrivacySetting(), Manager_Partner.isPromotionAvailableDate(currentPosting.mPromotion) || Manager_Partner.isFanduAvailableDate(currentPosting), true, false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Store the selected privacy value and refresh the header data
                                        PostingParent parentContent = header.aParentContent;
                                        // Read through the header field set when the dialog was
                                        // created, so the handler sees the choice made in that
                                        // dialog.
                                        PostPrivacy selectedPrivacy = header.privateSettingDialog.selectedPrivacy;
                                        // Nothing is sent if the chosen value equals the current
                                        // one. Otherwise the value is written to the posting
                                        // before modifyPosting is called. Then each header
                                        // data and view that exists is given the posting and
                                        // re-bound; either may be null.
                                        if (parentContent.getPosting().mUserPosting_PrivacySetting != selectedPrivacy.mPrivateValue) {
                                            parentContent.getPosting().mUserPosting_PrivacySetting = selectedPrivacy.mPrivateValue;
                                            parentContent.presenter.modifyPosting(parentContent);
                                            ListViewItemSoloAndDuetPostingHeader.ListViewItem_PostingHeader_Data soloAndDuetHeaderData = parentContent.mHeaderDataSoloAndDuetPosting;
                                            if (soloAndDuetHeaderData != null) {
                                                soloAndDuetHeaderData.aUserPosting = parentContent.getPosting();
                                                ListViewItemSoloAndDuetPostingHeader soloAndDuetHeader = parentContent.soloAndDuetHeader;
                                                if (soloAndDuetHeader != null) {
                                                    // setData receives the parent's header data object,
                                                    // which now holds the updated posting.
                                                    soloAndDuetHeader.setData(parentContent.mHeaderDataSoloAndDuetPosting);
                                                }
                                            }
                                            ListViewItemDuetHostPostingHeader.ListViewItem_PostingHeader_Data duetHostHeaderData = parentContent.mHeaderDataDuetHost;
                                            if (duetHostHeaderData != null) {
                                                duetHostHeaderData.aUserPosting = parentContent.getPosting();
                                                ListViewItemDuetHostPostingHeader duetHostHeader = parentContent.duetHostHeader;
                                                if (duetHostHeader != null) {
                                                    duetHostHeader.setData(parentContent.mHeaderDataDuetHost);
                                                }
                                            }
                                        }
                                    }
                                });
                                header.privateSettingDialog.show();
                                // The menu is dismissed only on this path; the toast branches
                                // above leave it open.
                                dialog.dismiss();
                            }
                        }
                    }
                }, true);
            }

            // The description edit is always added for the owner; its third argument is true only
            // when the posting is not in a ranking contest.
            dialog.addItem(LSA2.Contest.Posting10.get(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    header.aParentContent.openDescriptionEditor();
                    dialog.dismiss();
                }
            }, header.contest.mIsRanking == false);

            // Delete is offered only outside a ranking contest.
            if (header.contest.mIsRanking == false) {
                dialog.addItem(LSA2.Detail.Posting11.get(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        header.aParentContent.showDeleteDialog();
                        dialog.dismiss();
                    }
                }, false);
            }

            // show is called only after all applicable items have been added.
            dialog.show();
        } else {
            // Any non-owner gets a menu with the report entry alone.
            final DialogList dialog = new DialogList(header.content);
            dialog.addItem(LSA.Posting.Report.get(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Email verification is requested here and again inside with ReportPostingCallback.
                    // The menu is dismissed only after the outer check completes.
                    Manager_User.requireEmailVerified(new Manager_User.UserCallback() {

                        @Override
                        public void onComplete2() {
                            Manager_User.requireEmailVerified(new ReportPostingCallback(header.aParentContent));
                            dialog.dismiss();
                        }
                    });
                }
            }, false);
            dialog.show();
        }
    }
}

/*
 * Drives the contest entry form: the recorded song's thumbnail, title and artist, a memo field, a
 * voice-type tag list, a preview video popup and a confirm button. The constructor inflates the
 * layout and creates and starts a ContestApplyPresenter. From then on, user actions go to the
 * presenter, and the presenter answers through the contract methods here. After confirm, the
 * callbacks checkContestParticipationAvailable, setContestTerms, setUserVerificationRepresentative
 * and setMyTambourine each choose the next presenter request or screen, ending in applyContest or
 * an item-shop prompt. setData must run before confirm, because it fills mContestUUID and
 * mEntranceFee, which later steps read.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.video.TextureVideoView;
import com.sm1.EverySing.GNB00_Root.model.C00Root_Model;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.MyChannelMain;
import com.sm1.EverySing.GNB05_My.MyRecordMain;
import com.sm1.EverySing.GNB05_My.ProtectorVerification;
import com.sm1.EverySing.GNB06_Contest.contract.ContestApplyContract;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.HistoryController;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNUserRecorded;
import com.cyrerio.everysing.server.structure.SNVoiceType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;

/**
 * Holds references to the inflated widgets, so all widget fields are usable only once onCreate has
 * run, which the constructor does.
 */
public class ContestApplyView implements ContestApplyContract.ContestApplyView {
    /**
     * Application context, used for inflation and as the presenter's context; activity-bound work
     * goes through mActivity instead.
     */
    private Context mContext = null;
    private MLActivity mActivity = null;
    private View mView = null;
    private ContestApplyContract.ContestApplyPresenter mPresenter = null;

    /**
     * Stays null until setVoiceTypeView first runs, and is replaced on every re-render; all
     * selection reads go through it.
     */
    private ContestVoiceTypeAdapter mAdapter = null;

    private ImageView mThumbnail = null;
    private TextView mSongTitle = null;
    private TextView mSinger = null;
    private TextView mChangeThumbnail = null;
    private TextView mMemoTitle = null;
    private EditText mMemoContent = null;
    private TextView mTypeTitle = null;
    private TagFlowLayout mTypeList = null;
    private RelativeLayout mTypeMoreLayout = null;
    private TextView mTypeMoreTxt = null;
    private TextView mConfirm = null;

    /**
     * Toggled by the more link; when the list is longer than the cap, true shows every voice type
     * and false shows only the first VOICE_TYPE_MAX_SIZE_IS_NOT_MORE.
     */
    private boolean mIsMore = false;
    private int mChoice = 0;
    /**
     * Number of voice tags shown while collapsed; a longer list gets the more link.
     */
    private int VOICE_TYPE_MAX_SIZE_IS_NOT_MORE = 8;

    /**
     * Starts out visible until its video surface is ready, which hides it; shown again by
     * showVideoPopup.
     */
    private ConstraintLayout mVideoPopup = null;

    private LinearLayout mSelectedVoiceArea = null;

    /**
     * Both are 0 until setData runs; the confirm handler treats a contest UUID of 0 or less as an
     * unknown error.
     */
    private int mEntranceFee = 0;
    private long mContestUUID = 0;

    /**
     * Set by the select listener and read then cleared by the tag click listener, so each tag
     * click checks only whether that click changed the selection.
     */
    private boolean mIsOnSelected = false;

    private MLContent_Loading mlContent_loading;
    private MLContent mlContent;

    /**
     * Shared by the root view and the static labels, so a tap anywhere outside the memo field
     * dismisses the keyboard.
     */
    View.OnClickListener onClickListenerHideKeyboard = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboard();
        }
    };

    /**
     * Distinct request codes let the activity-result listeners added in AgreeContestPolicy and
     * ProtectorVerification tell their own results apart.
     */
    private static final int REQUEST_CODE_AGREE_CONTEST_POLICY = 1;
    private final int REQUEST_CODE_PROTECTOR_VERIFY = 8002;

    /**
     * Calls onCreate right away, so the layout exists and the presenter has been started before
     * the constructor returns.
     */
    public ContestApplyView(@NonNull MLActivity pActivity, @NonNull MLContent_Loading pMLContent_Loading, @NonNull MLContent pMLContent) {
        mActivity = pActivity;
        mContext = mActivity.getApplicationContext();
        this.mlContent_loading = pMLContent_Loading;
        this.mlContent = pMLContent;

        onCreate();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public void onCreate() {
        Manager_FAnalytics.sendScreen("contest_apply_step2_info");

        // Inflated with no parent, so the caller must attach getView() to its own container.
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contest_apply_layout, null, false);
        mView.setOnClickListener(onClickListenerHideKeyboard);

        mThumbnail = mView.findViewById(R.id.contest_apply_info_thumbnail);
        mSongTitle = mView.findViewById(R.id.contest_apply_info_title);
        mSinger = mView.findViewById(R.id.contest_apply_info_singer);
        mSongTitle.setOnClickListener(onClickListenerHideKeyboard);
        mSinger.setOnClickListener(onClickListenerHideKeyboard);

        mChangeThumbnail = mView.findViewById(R.id.contest_apply_info_change_thumbnail);
        mChangeThumbnail.setText(LSA2.Contest.Apply28.get());
        mChangeThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                Manager_FAnalytics.sendScreen("contest_apply_step2_info_thumbnail");

                if (mContestUUID > 0)
                    Manager_FAnalytics.sendEvent("contest_enter_detail_thumbnail", Long.toString(mContestUUID));

                mPresenter.sendSelectThumbnailPage();
            }
        });

        mMemoTitle = mView.findViewById(R.id.contest_apply_memo_title);
        mMemoTitle.setText(LSA2.Contest.Apply29.get());
        mMemoTitle.setOnClickListener(onClickListenerHideKeyboard);

        mMemoContent = mView.findViewById(R.id.contest_apply_memo_content);
        mMemoContent.setHint(LSA2.Song.Dialog_Save2.get());

        // Dismisses the keyboard whenever the memo field loses focus, not only on taps.
        mMemoContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    hideKeyboard();
            }
        });

        mTypeTitle = mView.findViewById(R.id.contest_apply_type_title);
        mTypeTitle.setText(LSA2.Contest.Apply30.get());
        mTypeTitle.setOnClickListener(onClickListenerHideKeyboard);

        mTypeList = mView.findViewById(R.id.contest_apply_type_list);
        mTypeList.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                mIsOnSelected = true;
            }
        });
        // A tag click without a selection change means the selection limit was reached
        mTypeList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // No selection change happened on this click, so the user is told why the tag did
                // not toggle; returning false leaves the click to the layout's normal handling.
                if (!mIsOnSelected) {
                    Tool_App.toast(LSA2.Contest.Apply39.get());
                }
                mIsOnSelected = false;
                return false;
            }
        });

        mTypeMoreLayout = mView.findViewById(R.id.contest_apply_type_more_layout);
        mTypeMoreTxt = mView.findViewById(R.id.contest_apply_type_more_txt);
        mTypeMoreTxt.setText(LSA2.Contest.Detail4.get());
        mTypeMoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Only flips the flag; the presenter then re-renders, and setVoiceTypeView reads
                // mIsMore to decide between the collapsed and the full list.
                mIsMore = !mIsMore;
                mPresenter.setVoiceTypeView();
            }
        });

        mVideoPopup = mView.findViewById(R.id.frame_contest_apply_video_popup);
        mVideoPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mPresenter.popupVideo(mVideoPopup);
            }
        });

        TextureVideoView mTextureVideoView = mVideoPopup.findViewById(R.id.textureview_contest_video);
        // Hides the popup once the video surface exists, so the popup is laid out hidden and shown
        // only when a preview is requested.
        mTextureVideoView.setOnSurfaceReadyListener(new TextureVideoView.OnSurfaceReady() {
            @Override
            public void onReady() {
                mVideoPopup.setVisibility(View.GONE);
            }
        });

        // The video and its controller take their own clicks, so taps on them do not reach
        // mVideoPopup's listener, which would call popupVideo again.
        mVideoPopup.findViewById(R.id.textureview_contest_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });
        mVideoPopup.findViewById(R.id.controller_contest_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });


        mConfirm = mView.findViewById(R.id.contest_apply_confirm);
        mConfirm.setText(LSA2.Contest.Main6.get());

        mView.findViewById(R.id.button_contest_apply_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                // At least one voice type must be chosen; a null result means the list has not
                // been built yet.
                if (getSelectedVoiceTypeList() == null || getSelectedVoiceTypeList().size() <= 0) {
                    Tool_App.toast(LSA2.Contest.Apply38.get());

                    return;
                }

                // A UUID of 0 or less means setData has not supplied a contest, so the
                // participation check is not sent.
                if (mContestUUID <= 0) {
                    Tool_App.toast(LSA.Error.UnknownError.get());
                } else {
                    Manager_FAnalytics.sendEvent("contest_enter_detail_apply", Long.toString(mContestUUID));

                    // Starts the entry chain; the presenter's answer comes back through
                    // checkContestParticipationAvailable.
                    mPresenter.getParticipationAvailable(mContestUUID);
                }
            }
        });

        mSelectedVoiceArea = mView.findViewById(R.id.contest_apply_type_selection);
        // On the constructor path mPresenter is still null here, so the presenter is built and
        // started once; onDestroy sets it back to null.
        if (mPresenter == null) {
            mPresenter = new ContestApplyPresenter(this, mlContent_loading);
            mPresenter.start();
        }

        // Applies the Noto Sans KR typeface to every text view in the inflated tree.
        if (mView instanceof ViewGroup)
            Tool_App.setTypeFace((ViewGroup) mView, Tool_App.getTypeface(Tool_App.getContext(), "NotoSansKR-Regular.otf"));
    }

    @Override
    public void onResume() {
        if (mPresenter != null) mPresenter.resume();
    }

    @Override
    public void onPause() {
        if (mPresenter != null) mPresenter.pause();
    }

    @Override
    public void onDestroy() {
        // Clearing the presenter makes later onResume and onPause calls do nothing, because both
        // check for null.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void setData(SNUserRecorded pRecorded, SNContest pContest) {
        TextView mEntranceFeeTxt = mView.findViewById(R.id.text_contest_apply_fee);
        // A default DecimalFormat groups digits by the device locale, so a fee of 1500 shows as
        // "1,500" under comma grouping.
        DecimalFormat df = new DecimalFormat();
        mEntranceFeeTxt.setText(df.format(pContest.mEntranceFee));
        mEntranceFee = pContest.mEntranceFee;
        mContestUUID = pContest.mContestUUID.mUUID;

        // The thumbnail is loaded from the recording's stored PNG, found by the recording's file
        // name.
        Manager_Glide.getInstance().setCenterCropImage(mThumbnail, Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(pRecorded.mRecordFileName));
        mSongTitle.setText(pRecorded.mSong.mSongName);
        mSinger.setText(pRecorded.mSong.mArtist.mArtistName);

        // Bound here rather than in onCreate, so tapping the thumbnail opens the preview only once
        // a recording is shown.
        mThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                Manager_FAnalytics.sendEvent("contest_enter_detail_preview", Long.toString(mContestUUID));

                mPresenter.popupVideo(mVideoPopup);
            }
        });
    }

    @Override
    public MLActivity getMLActivity() {
        return mActivity;
    }

    @Override
    public void setSelectedThumbnail(File selectedThumbnailFile) {
        // The dimension resource is converted to pixels and truncated; the same value is used for
        // width and height, so the image is requested square.
        int iWidthPX = (int) mView.getContext().getResources().getDimension(R.dimen.singing_save_layout_change_thumbnail_imageview_width_height);
        Manager_Glide.getInstance().setImageWithoutCache(mThumbnail, selectedThumbnailFile, iWidthPX, iWidthPX);
    }

    @Override
    public void setVoiceTypeView(JMVector<SNVoiceType> voiceTypeList) {
        // Holds the first VOICE_TYPE_MAX_SIZE_IS_NOT_MORE types and is used only by the collapsed
        // branch.
        JMVector<SNVoiceType> mList = new JMVector<>();

        // With 12 types and mIsMore false, the adapter gets the first 8 and the more link shows;
        // with mIsMore true it gets all 12 and the link hides; with 5 types all 5 show and the
        // link hides.
        if (voiceTypeList.size() > VOICE_TYPE_MAX_SIZE_IS_NOT_MORE) {
            for (int i = 0; i < VOICE_TYPE_MAX_SIZE_IS_NOT_MORE; i++)
                mList.add(voiceTypeList.get(i));

            if (mIsMore) {
                mTypeMoreLayout.setVisibility(View.GONE);

                // The collapsed list is a prefix of the full list, so selected positions taken
                // from it point to the same types in the full adapter.
                Set<Integer> selectedPosSet = mTypeList.getSelectedList();

                mAdapter = new ContestVoiceTypeAdapter(mActivity, voiceTypeList, new ContestVoiceTypeAdapter.onSelectedListener() {
                    @Override
                    public void onSelected(boolean isSelected, SNVoiceType voiceType) {
                        Tool_App.hideSoftKeyboard(getMLActivity());
                        setSelectedVoice(isSelected, voiceType);
                    }
                });
                mAdapter.setSelectedList(selectedPosSet);

                mTypeList.setAdapter(mAdapter);
            } else {
                mTypeMoreLayout.setVisibility(View.VISIBLE);

                mAdapter = new ContestVoiceTypeAdapter(mActivity, mList, new ContestVoiceTypeAdapter.onSelectedListener() {
                    @Override
                    public void onSelected(boolean isSelected, SNVoiceType voiceType) {
                        Tool_App.hideSoftKeyboard(getMLActivity());
                        setSelectedVoice(isSelected, voiceType);
                    }
                });
                mTypeList.setAdapter(mAdapter);
            }
        } else {
            mTypeMoreLayout.setVisibility(View.GONE);
            mAdapter = new ContestVoiceTypeAdapter(mActivity, voiceTypeList, new ContestVoiceTypeAdapter.onSelectedListener() {
                @Override
                public void onSelected(boolean isSelected, SNVoiceType voiceType) {
                    Tool_App.hideSoftKeyboard(getMLActivity());
                    setSelectedVoice(isSelected, voiceType);
                }
            });
            mTypeList.setAdapter(mAdapter);
        }
    }

    @Override
    public String getContestMemo() {
        // Surrounding whitespace is dropped, so a memo of only spaces comes back as an empty
        // string.
        return mMemoContent.getText().toString().trim();
    }

    @Override
    public JMVector<SNUUID> getSelectedVoiceTypeList() {
        // Returns null, not an empty vector, before the voice types have been rendered; callers
        // must check for both.
        if (mAdapter == null)
            return null;

        return mAdapter.getSelectedList();
    }

    @Override
    public String getSelectedVoiceType() {
        return mAdapter.getSelectedVoiceType();
    }

    @Override
    public void showVideoPopup() {
        Manager_FAnalytics.sendScreen("contest_apply_step2_info_preview");

        mVideoPopup.setVisibility(View.VISIBLE);
        // Moves the popup to the top of its parent's drawing order, so it covers the form's other
        // children.
        mVideoPopup.bringToFront();
    }

    @Override
    public void hideVideoPopup() {
        mVideoPopup.setVisibility(View.GONE);
    }

    @Override
    public void setVideoViewSize() {
        Point mPoint = new Point();
        getMLActivity().getWindowManager().getDefaultDisplay().getSize(mPoint);
        // The video view is made square at the screen's shorter side, so a 1080x1920 display gives
        // a 1080x1080 view.
        int iSize = Math.min(mPoint.x, mPoint.y);
        mVideoPopup.findViewById(R.id.textureview_contest_video).setLayoutParams(new ConstraintLayout.LayoutParams(iSize, iSize));
    }

    @Override
    public void historyContentBack() {
        // Leaves this screen first; if the record list is then on top it is closed too, before the
        // channel screen opens on the MORE tab.
        HistoryController.onContentBack(true);

        JMVector<MLContent> currentContent = HistoryController.getCurrentContent();
        if (currentContent.size() > 0 && currentContent.get(currentContent.size() - 1).getClass().getName().equals(MyRecordMain.class.getName())) {
            HistoryController.onContentBack(true);
        }

        HistoryController.startContentAndSetTab(C00Root_Model.TAB_ORDINARY.MORE.ordinal(), new MyChannelMain(1));
    }

    @Override
    public void setMyTambourine(SNTambourineInfo pTambourineInfo) {
        // An equal balance is enough: a balance of 100 against a fee of 100 goes straight to
        // applyContest. A smaller balance opens a dialog instead.
        if (pTambourineInfo.mTambourine_Donatable >= mEntranceFee) {
            mPresenter.applyContest();
        } else {
            Manager_FAnalytics.sendEvent("contest_enter_detail_purchase", Long.toString(mContestUUID));

            ((DialogBasic) new DialogBasic(mlContent).setConfirmText(LSA2.My.Item_Shop20.get()).setContents(LSA2.Contest.Apply16.get()).setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                @Override
                public void onDialogResult(DialogBasic dialog_basic) {
                    Manager_FAnalytics.sendScreen("contest_apply_step2_info_purchase");
                    Manager_FAnalytics.sendEvent("contest_enter_detail_purchase_next", Long.toString(mContestUUID));

                    // Opens the item shop and closes the dialog; the entry is not retried here.
                    HistoryController.startContent(new ItemShop(false, 0, true, true));
                    dialog_basic.dismiss();
                }
            })).setOnCancelListener(new OnDialogResultListener<DialogBasic>() {
                @Override
                public void onDialogResult(DialogBasic dialog_basic) {
                    dialog_basic.dismiss();

                    Manager_FAnalytics.sendEvent("contest_enter_detail_purchase_cancel", Long.toString(mContestUUID));
                }
            }).show();
        }
    }

    @Override
    public void setUserVerificationRepresentative(boolean pResult) {
        // True goes on to the balance check; false sends the user through protector verification
        // first.
        if (pResult) {
            mPresenter.getMyTambourine();
        } else {
            ProtectorVerification();
        }
    }

    @Override
    public void setContestTerms(boolean isTermsAgree, boolean isProtectVerification) {
        // Both conditions met leads to the balance check. Missing terms agreement leads to the
        // terms screen, which carries isProtectVerification so it can route to verification
        // afterwards. Otherwise protector verification opens.
        if (isTermsAgree && isProtectVerification) {
            mPresenter.getMyTambourine();
        } else if (!isTermsAgree) {
            AgreeContestPolicy(isProtectVerification);
        } else if (!isProtectVerification) {
            ProtectorVerification();
        }
    }

    @Override
    public void checkContestParticipationAvailable(JMM_Contest_Participation_Available mParticipationAvailable) {
        // The checks run in order: the contest must be running, then tambourine use must be
        // allowed, and only then are the terms queried.
        if (!mParticipationAvailable.Reply_IsContestIng) {
            Tool_App.toast(LSA2.Contest.Apply20.get());
        } else if (!mParticipationAvailable.Reply_IsTambourineUse) {
            Tool_App.toast(LSA2.Contest.Posting21_2.get());
        } else
            mPresenter.getisContestTermsApplied();
    }

    @Override
    public void setProgressBarVisibility(boolean pIsShow) {
        // Loading can be null, in which case progress changes are ignored.
        if (mlContent_loading == null)
            return;

        if (pIsShow)
            mlContent_loading.startLoading();
        else
            mlContent_loading.stopLoading();
    }

    public void AgreeContestPolicy(boolean isProtectorVerification) {
        // The terms screen is started before the listener is registered. The listener removes
        // itself on its first callback whatever the request code. Returning false lets other
        // registered listeners see the same result.
        getMLActivity().startActivityForResult(new ContestTermView(mContestUUID), REQUEST_CODE_AGREE_CONTEST_POLICY);
        getMLActivity().addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                if (getMLActivity() != null) {
                    getMLActivity().removeOnActivityResultListener(this);
                }
                if (requestCode == REQUEST_CODE_AGREE_CONTEST_POLICY) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The agreement comes from the boolean extra "result" with a default of
                        // false, so a missing intent counts as not agreed.
                        boolean isAgree = false;
                        if (data != null) {
                            isAgree = data.getBooleanExtra("result", false);
                            Log.e("HAHA", "result = " + isAgree);
                        }

                        if (isAgree) {
                            Manager_FAnalytics.sendEvent("contest_enter_terms_next", Long.toString(mContestUUID));

                            // isProtectorVerification is captured from the call, so the value seen
                            // when the terms screen opened decides the next step.
                            if (!isProtectorVerification) {
                                ProtectorVerification();
                            } else {
                                mPresenter.getMyTambourine();
                            }
                        } else {
                            Manager_FAnalytics.sendEvent("contest_enter_terms_exit", Long.toString(mContestUUID));
                        }
                    }
                }

                return false;
            }
        });
    }

    public void ProtectorVerification() {
        // Arguments for the verification screen: mode 1 plus the current contest UUID.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mode", 1);
        map.put("contestUUID", mContestUUID);
        getMLActivity().startActivityForResult(new ProtectorVerification(map), REQUEST_CODE_PROTECTOR_VERIFY);
        getMLActivity().addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // Removed unconditionally, so this listener handles exactly one activity result.
                getMLActivity().removeOnActivityResultListener(this);

                // Only RESULT_OK with this request code moves on to the balance check; a cancel
                // only logs an event.
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == REQUEST_CODE_PROTECTOR_VERIFY) {
                        Manager_FAnalytics.sendEvent("contest_enter_terms_parents_next", Long.toString(mContestUUID));

                        mPresenter.getMyTambourine();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (requestCode == REQUEST_CODE_PROTECTOR_VERIFY) {
                        Manager_FAnalytics.sendEvent("contest_enter_terms_parents_exit", Long.toString(mContestUUID));
                    }
                }

                return false;
            }
        });
    }

    /**
     * Each selected type adds two views tagged with its voice-type UUID, a "#name" label and a 5
     * dp spacer. A second select of a type already present is ignored after findViewWithTag finds
     * it. Deselecting removes every view with that tag, and the area hides once it has no
     * children.
     */
    private void setSelectedVoice(boolean isSelected, SNVoiceType item) {
        if (isSelected) {
            if (mSelectedVoiceArea.getVisibility() == View.GONE)
                mSelectedVoiceArea.setVisibility(View.VISIBLE);

            View view = mSelectedVoiceArea.findViewWithTag(item.mVoiceTypeUUID);
            if (view != null)
                return;

            // Logged only for a new selection, because the duplicate check above returns first.
            Manager_FAnalytics.sendEvent("contest_enter_detail_select_type", Long.toString(mContestUUID), item.mName);

            mSelectedVoiceArea.setVisibility(View.VISIBLE);

            TextView textView = new TextView(getMLActivity());
            textView.setTextColor(getMLActivity().getResources().getColor(R.color.lighter_purple));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setText(String.format("#%s", item.mName));
            textView.setTag(item.mVoiceTypeUUID);

            Typeface typeface = Tool_App.getTypeface(Tool_App.getContext(), "NotoSansKR-Regular.otf");
            textView.setTypeface(typeface);

            mSelectedVoiceArea.addView(textView);

            // Spacer after the tag text, tagged the same so it is removed together with it
            View voidView = new View(getMLActivity());
            voidView.setLayoutParams(
                    new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getMLActivity().getResources().getDisplayMetrics()),
                                                                                                     LinearLayout.LayoutParams
                                                                                                                             .WRAP_CONTENT
            ));
            voidView.setTag(item.mVoiceTypeUUID);

            mSelectedVoiceArea.addView(voidView);
        } else {
            // Repeats the lookup until nothing with the tag remains, since findViewWithTag returns
            // one view at a time and each type owns two.
            do {
                View view = mSelectedVoiceArea.findViewWithTag(item.mVoiceTypeUUID);
                if (view == null) {
                    break;
                } else
                    mSelectedVoiceArea.removeView(view);
            } while (true);

            if (mSelectedVoiceArea.getChildCount() <= 0)
                mSelectedVoiceArea.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard 100 ms later on the calling thread's looper, letting focus changes from
     * the same tap settle first; any exception during hiding is dropped.
     */
    private void hideKeyboard() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    InputMethodManager imm = (InputMethodManager) getMLActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mMemoContent.getWindowToken(), 0);
                } catch (Exception e) {

                }
            }
        }, 100L);
    }
}

/*
 * Builds the action bar under a posting from an inflated layout holding two alternative rows: a
 * multi-button row (duet, donation, like, open chat, share) and a two-button row (like, share).
 * Each button's click is forwarded to a listener set later by its setter. set2or3BtnLayout or
 * setHostLayout chooses which row and which buttons are shown. setLikeButtonSelected depends on
 * that choice to know which like controls to update, so the row must be chosen first.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

public class PostingActionLayout extends RelativeLayout {
    Activity activity;
    private LinearLayout mDuet;
    private LinearLayout mDonation;
    private LinearLayout mLike;
    private LinearLayout mOpenChat;
    private LinearLayout mShare;

    /**
     * The two rows are alternatives; after set2or3BtnLayout or setHostLayout, exactly one of the
     * two row containers is visible.
     */
    private RelativeLayout m3BtnLayout = null;

    private RelativeLayout m2BtnLayout = null;
    private RelativeLayout m2BtnLike = null;
    private ImageView m2BtnLikeImg = null;
    private TextView m2BtnLikeTxt = null;
    private RelativeLayout m2BtnShare = null;
    private TextView m2BtnShareTxt = null;

    /**
     * All listeners start null; the click wrappers read them at click time, so setters may be
     * called before or after initView and a null listener makes the click a no-op.
     */
    private View.OnClickListener mDuetListener = null;
    private View.OnClickListener mDonationListener = null;
    private View.OnClickListener mLikeListener = null;
    private View.OnClickListener mOpenChatListener = null;
    private View.OnClickListener mShareListener = null;

    private ImageView mLikeImage = null;

    public PostingActionLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root with attachToRoot false lets the XML root's layout params be built
        // for this parent, and addView then attaches it with them.
        View view = inflater.inflate(R.layout.posting_action_layout, this, false);
        addView(view);
        ((TextView) view.findViewById(R.id.posting_action_layout_duet_textview)).setText(LSA2.Detail.Song2.get());
        ((TextView) view.findViewById(R.id.posting_action_layout_donation_textview)).setText(LSA2.Contest.Donate1.get());
        ((TextView) view.findViewById(R.id.posting_action_layout_like_textview)).setText(LSA2.Detail.Posting6.get());
        ((TextView) view.findViewById(R.id.posting_action_layout_share_textview)).setText(LSA2.Contest.Posting4.get());

        m3BtnLayout = (RelativeLayout) view.findViewById(R.id.posting_action_layout_3_btn);
        mDuet = (LinearLayout) view.findViewById(R.id.posting_action_layout_duet);
        mDonation = (LinearLayout) view.findViewById(R.id.posting_action_layout_donation);
        mLike = (LinearLayout) view.findViewById(R.id.posting_action_layout_like);
        mOpenChat = (LinearLayout) view.findViewById(R.id.posting_action_layout_openchat);
        mShare = (LinearLayout) view.findViewById(R.id.posting_action_layout_share);
        mLikeImage = (ImageView) view.findViewById(R.id.posting_action_layout_like_button);

        m2BtnLayout = (RelativeLayout) view.findViewById(R.id.posting_action_layout_2_btn);
        m2BtnLike = (RelativeLayout) view.findViewById(R.id.posting_action_layout_2_btn_like);
        m2BtnLikeImg = (ImageView) view.findViewById(R.id.posting_action_layout_2_btn_like_img);
        m2BtnLikeTxt = (TextView) view.findViewById(R.id.posting_action_layout_2_btn_like_txt);
        // The two-button like label reuses the same string as the row-of-buttons like label, while
        // the share label uses a different string source than the other row.
        m2BtnLikeTxt.setText(LSA2.Detail.Posting6.get());
        m2BtnShare = (RelativeLayout) view.findViewById(R.id.posting_action_layout_2_btn_share);
        m2BtnShareTxt = (TextView) view.findViewById(R.id.posting_action_layout_2_btn_share_txt);
        m2BtnShareTxt.setText(LSA.Posting.Share.get());

        // Each wrapper only checks for null and forwards the view it received, so callers can tell
        // buttons apart by that view.
        mDuet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDuetListener != null) {
                    mDuetListener.onClick(v);
                }
            }
        });

        mDonation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDonationListener != null) {
                    mDonationListener.onClick(v);
                }
            }
        });

        mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLikeListener != null) {
                    mLikeListener.onClick(v);
                }
            }
        });

        mOpenChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpenChatListener != null) {
                    mOpenChatListener.onClick(v);
                }
            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareListener != null) {
                    mShareListener.onClick(v);
                }
            }
        });

        // The two-button like and share forward to the same listeners as their counterparts in the
        // other row, so one setter covers both rows.
        m2BtnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLikeListener != null) {
                    mLikeListener.onClick(v);
                }
            }
        });

        m2BtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareListener != null) {
                    mShareListener.onClick(v);
                }
            }
        });
    }

    /**
     * Non-host: multi-button row with duet hidden and donation shown only when the
     * CZZ_Is_Tambourine_Country preference is true. Host: decided by setHostLayout.
     */
    public void set2or3BtnLayout(boolean hostPost, boolean isDuet) {
        if (!hostPost) {
            m3BtnLayout.setVisibility(View.VISIBLE);
            if (Manager_Pref.CZZ_Is_Tambourine_Country.get()) {
                mDonation.setVisibility(View.VISIBLE);
            } else {
                mDonation.setVisibility(View.GONE);
            }
            // Duet and the two-button row are always hidden for non-host posts, whatever the
            // preference says.
            mDuet.setVisibility(View.GONE);
            m2BtnLayout.setVisibility(View.GONE);
        } else {
            setHostLayout(isDuet);
        }
    }

    /**
     * Host duet: multi-button row without donation but with duet. Host non-duet: only the
     * two-button row.
     */
    public void setHostLayout(boolean isDuet) {
        if (isDuet) {
            m3BtnLayout.setVisibility(View.VISIBLE);
            mDonation.setVisibility(View.GONE);
            mDuet.setVisibility(View.VISIBLE);
            m2BtnLayout.setVisibility(View.GONE);
        } else {
            // In the non-duet case the multi-button row's children keep their previous visibility;
            // they are hidden only through their parent.
            m3BtnLayout.setVisibility(View.GONE);
            m2BtnLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true hides the open chat button and false shows it; it affects only the multi-button row,
     * which has no open chat in the other row.
     */
    public void GoneOpenChat(boolean chat) {
        if (chat) {
            mOpenChat.setVisibility(View.GONE);
        } else {
            mOpenChat.setVisibility(View.VISIBLE);
        }
    }

    public void setLikeButtonSelected(boolean isLiked) {
        // The target is chosen from the multi-button row's current visibility, so calling this
        // before a row is chosen updates whichever row the XML made visible.
        if (m3BtnLayout.getVisibility() == View.VISIBLE) {
            mLikeImage.setSelected(isLiked);
        } else {
            m2BtnLikeImg.setSelected(isLiked);
            m2BtnLikeTxt.setSelected(isLiked);
        }
    }

    /**
     * Each setter replaces the previous listener; passing null disables that button's action
     * without hiding it.
     */
    public void setOnClickDonation(View.OnClickListener listener) {
        mDonationListener = listener;
    }

    public void setOnClickLike(View.OnClickListener listener) {
        mLikeListener = listener;
    }

    public void setOnClickOpenChat(View.OnClickListener listener) {
        mOpenChatListener = listener;
    }

    public void setOnClickShare(View.OnClickListener listener) {
        mShareListener = listener;
    }

    public void setOnClickDuet(View.OnClickListener listener) {
        mDuetListener = listener;
    }
}

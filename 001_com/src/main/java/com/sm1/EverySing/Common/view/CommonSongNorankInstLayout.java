package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;

import app.ui.popup.CopyrightDialog;

public class CommonSongNorankInstLayout extends CommonSongInstParentLayout {

    // Shadows the parent's field; the listeners below work on this one.
    public CopyrightDialog dialogCopyRight;
    public ImageView mFavorteImageView = null;
    // Shadows the parent's field; assigned again in createView().
    public RelativeLayout mNoContentLayout = null;
    public CommonPostingEncodingLayout mCommonPostingEncodingLayout = null;

    public CommonSongNorankInstLayout(Context context) {
        super(context);
        createView();
    }

    public CommonSongNorankInstLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    public CommonSongNorankInstLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView();
    }

    public CommonSongNorankInstLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createView();
    }

    /**
     * Runs from each constructor after the parent has stored the context, which inflation needs.
     * Gives the encoding view the default album artwork as its background, so a row without a
     * thumbnail shows that artwork behind the loading state.
     */
    private void createView() {
        super.createView(R.layout.listview_item_inst_swipe_layout, R.id.listview_item_inst_norank_content_layout);
        if(mRootLayout != null) {
            mFavorteImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_song_swipe_favorite_layout_favorite_imageview);
            mNoContentLayout = (RelativeLayout) mRootLayout.findViewById(R.id.listview_item_inst_no_content_rel_layout);
            mCommonPostingEncodingLayout = (CommonPostingEncodingLayout) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_encoding_layout);
            mCommonPostingEncodingLayout.setBackgroundResource(R.drawable.thumb_default_album_01);
            mNoPlayBtn = (ImageView)mRootLayout.findViewById(R.id.no_play_btn);
            mUGCbadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_ugc_badge_textview);
        }
    }

    @Override
    public void setData(long pSongUUID, Boolean IstPartVisible, String vTranslate, String vSongName, String vSingerName, String vImageURL, String vLeftTitle, String songCount, String scoreData, Boolean vIsDelView, View.OnClickListener pListener) {
        super.setData(pSongUUID, IstPartVisible, vTranslate, vSongName, vSingerName, vImageURL, vLeftTitle, songCount, scoreData, vIsDelView, pListener);
        // Runs after super.setData, and the selected state reflects whether this same pSongUUID is
        // currently a favourite.
        mSwipeImageView.setSelected(Manager_User.isSongFavorite(pSongUUID));
    }

    /**
     * Favourites the current row's song through Manager_User with 0L as the second argument, then
     * closes the dialog. dialogCopyRight is set by the overlay click before the dialog is shown.
     */
    public View.OnClickListener rightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Manager_User.setSongFavorite(mSongUUID, 0L, true);
            dialogCopyRight.dismiss();
        }
    };
    public View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialogCopyRight.dismiss();
        }
    };
    /**
     * Each call replaces the overlay's click listener. A new dialog is built on every click,
     * shown, and only then given the issue type, ownership flag and detail text.
     */
    public void setCopyRightListener(final E_IssueType pIssueType, final boolean pIsMine, final String pIssueDetail, final View.OnClickListener mCopyRightClickListener, final View.OnClickListener mQAClickListener){
        if(mNoContentLayout != null){
            mNoContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCopyRight = new CopyrightDialog(getContext(), leftClickListener, rightClickListener, mCopyRightClickListener, mQAClickListener);
                    dialogCopyRight.show();
                    dialogCopyRight.setIssue(pIssueType, pIsMine, pIssueDetail);
                }
            });
        }
    }
    /**
     * Variant without issue details. pIsDelete true leaves the dialog as built, with all its
     * buttons and links.
     */
    public void setCopyRightListener(final boolean pIsDelete, final View.OnClickListener mCopyRightClickListener, final View.OnClickListener mQAClickListener){
        if(mNoContentLayout != null){
            mNoContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCopyRight = new CopyrightDialog(getContext(), leftClickListener, rightClickListener, mCopyRightClickListener,mQAClickListener);
                    dialogCopyRight.show();
                    // Without delete rights only the message is shown
                    if(!pIsDelete){
                        dialogCopyRight.contentTextView.setText(LSA2.My.Channel11_26.get());
                        dialogCopyRight.naviConnectTextView.setVisibility(View.GONE);
                        dialogCopyRight.leftButton.setVisibility(View.GONE);
                        dialogCopyRight.qaConnectTextView.setVisibility(View.GONE);
                        dialogCopyRight.rightButton.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    /**
     * Clicks on the swipe image go through Manager_Login.requireLogin. pListener receives the
     * tapped view only when the login update callback fires, so a null pListener fails only at
     * that point.
     */
    public void setFavoriteClickListener(final View.OnClickListener pListener){
        if(mSwipeImageView != null){
            mSwipeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
                        @Override
                        public void onLoginUpdated() {
                            pListener.onClick(v);
                        }
                    });
                }
            });
        }
    }
}
